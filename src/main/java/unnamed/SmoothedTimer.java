/*
 * Keeps a smoothed clock read from QueryPerformanceCounter.nanoTime. accumulatedTime is the clock,
 * and it advances by the average of recent frame durations, which sampleElapsed keeps in a
 * ten-slot ring, not by the raw elapsed time; targetTime is the point being waited for. The wait
 * queries add that average to the clock and return the remaining gap divided by 1,000,000, or 0
 * once due. advanceTicks moves the target on by whole steps, and the baseline resets move a clock
 * that is short of the target up to it. The clock, target, last-time, index and window fields are
 * stored multiplied by fixed constants and read through matching ones, so they may only be changed
 * with the same expressions.
 */
package unnamed;

import jaclib.nanotime.QueryPerformanceCounter;

public class SmoothedTimer extends TimerBase {

   /**
    * This is the count of ring slots averaged, read through its multiplier. If it ever reads as
    * zero, the averages divide by zero.
    */
   int windowLength;
   long targetTime;
   long lastTime;
   /**
    * Ring of the last ten accepted frame durations. Each is written at the slot sampleIndex reads
    * as, and the index wraps modulo 10.
    */
   long[] samples;
   long accumulatedTime;
   int sampleIndex;

   /**
    * Returns whole milliseconds left until the target, or 0 once it is reached; 16,500,000 ns
    * ahead gives 16. microsUntilTarget and microsUntilTargetAlt do the same.
    */
   @Override
   long microsUntilDue() {
      // The clock moves by the smoothed duration rather than the raw one, so one long frame shifts
      // the result only by its share of the average.
      accumulatedTime += sampleElapsed((short) -28776) * -8106203719987407883L;
      return 3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L ? (3667886171498276949L * targetTime - accumulatedTime * 5856760041375301725L) / 1000000L : 0L;
   }

   @Override
   void resetBaseline(int mode) {
      try {
         lastTime = 0L;
         if (targetTime * 3667886171498276949L > accumulatedTime * 5856760041375301725L) {
            if (mode >= 16711935) {
               while (true) {}
            }
            // Adding target minus clock leaves accumulatedTime equal to the scaled targetTime, so
            // a clock behind its target jumps to it.
            accumulatedTime += 1L * (targetTime * 3144362966820382809L - accumulatedTime * 1L);
         }
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.f(" + ')');
      }
   }

   SmoothedTimer() {
      super();
      try {
         this.accumulatedTime = 0L;
         this.targetTime = 0L;
         this.lastTime = 0L;
         this.samples = new long[10];
         this.sampleIndex = 0;
         this.windowLength = -1081398653;
         // Clock and target both start at the current counter reading. A scaled clock of exactly
         // zero makes the constructor throw.
         this.targetTime = (this.accumulatedTime = -8106203719987407883L * QueryPerformanceCounter.nanoTime()) * 2718753770667761641L;
         if (0L == accumulatedTime * 5856760041375301725L) {
            throw new RuntimeException();
         }
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.<init>(" + ')');
      }
   }

   @Override
   int advanceTicks(long step) {
      try {
         // While the target is still ahead, the clock is moved to it, the target moves on one
         // step, and one tick is reported.
         if (3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L) {
            this.lastTime += 3104376723669992523L * targetTime - 2936208432825859395L * accumulatedTime;
            this.accumulatedTime += 1L * (targetTime * 3144362966820382809L - accumulatedTime * 1L);
            this.targetTime += 3906409718619100413L * step;
            return 1;
         } else {
            int count = 0;
            // Otherwise the target steps until it passes the clock, at most ten times. In values
            // as read, with step 10 and target 0, a clock of 35 takes 4 steps to 40. A clock of
            // 500 stops at 10 steps (100), and the check below then sets the target to the clock.
            do {
               count++;
               this.targetTime += 3906409718619100413L * step;
            } while (count < 10 & 3667886171498276949L * targetTime < accumulatedTime * 5856760041375301725L);
            if (targetTime * 3667886171498276949L < accumulatedTime * 5856760041375301725L) {
               this.targetTime = accumulatedTime * 2718753770667761641L;
            }
            return count;
         }
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.h(" + ')');
      }
   }

   // Average of the last plausible frame durations (outliers beyond five seconds are dropped).
   long averageElapsed() {
      long nanoTime = QueryPerformanceCounter.nanoTime();
      long elapsed = nanoTime - lastTime * 2752254109695107551L;
      this.lastTime = -4061130467528631777L * nanoTime;
      // Durations of 5,000,000,000 or more either way are not stored, but lastTime is still
      // updated and the average is still taken over the stored slots.
      if (!(elapsed <= -5000000000L | elapsed >= 5000000000L)) {
         samples[sampleIndex * -562208395] = elapsed;
         this.sampleIndex = -1557289251 * ((sampleIndex * -562208395 + 1) % 10);
         if (-1517685717 * windowLength < 1) {
            this.windowLength -= 1081398653;
         }
      }
      long sum = 0L;
      for (int k = 1; k <= windowLength * -1517685717; k++) {
         // Walks back from the newest slot: with the slot index at 2 and a window of 3, slots 1, 0
         // and 9 are summed.
         sum += samples[(sampleIndex * -562208395 - k + 10) % 10];
      }
      return sum / (-1517685717 * windowLength);
   }

   long sampleElapsed(short flag) {
      try {
         long nanoTime = QueryPerformanceCounter.nanoTime();
         long elapsed = nanoTime - lastTime * 2752254109695107551L;
         this.lastTime = -4061130467528631777L * nanoTime;
         // Uses the same acceptance window as averageElapsed, strictly between -5,000,000,000 and
         // 5,000,000,000.
         if (elapsed > -5000000000L) {
            if (flag == 256) {
               throw new IllegalStateException();
            }
            if (elapsed < 5000000000L) {
               samples[sampleIndex * -562208395] = elapsed;
               this.sampleIndex = -1557289251 * ((sampleIndex * -562208395 + 1) % 10);
               if (-1517685717 * windowLength < 1) {
                  if (flag == 256) {
                     while (true) {}
                  }
                  this.windowLength -= 1081398653;
               }
            }
         }
         long sum = 0L;
         for (int k = 1; k <= windowLength * -1517685717; k++) {
            sum += samples[(sampleIndex * -562208395 - k + 10) % 10];
         }
         return sum / (-1517685717 * windowLength);
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.i(" + ')');
      }
   }

   /**
    * Same steps as resetBaseline.
    */
   @Override
   void syncBaseline() {
      this.lastTime = 0L;
      if (3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L) {
         this.accumulatedTime += 1L * (targetTime * 3144362966820382809L - accumulatedTime * 1L);
      }
   }

   /**
    * Same stepping rules as advanceTicks.
    */
   @Override
   int advanceTicksFast(long step) {
      if (3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L) {
         this.lastTime += 3104376723669992523L * targetTime - 2936208432825859395L * accumulatedTime;
         this.accumulatedTime += 1L * (targetTime * 3144362966820382809L - accumulatedTime * 1L);
         this.targetTime += 3906409718619100413L * step;
         return 1;
      } else {
         int count = 0;
         do {
            count++;
            this.targetTime += 3906409718619100413L * step;
         } while (count < 10 & 3667886171498276949L * targetTime < accumulatedTime * 5856760041375301725L);
         if (targetTime * 3667886171498276949L < accumulatedTime * 5856760041375301725L) {
            this.targetTime = accumulatedTime * 2718753770667761641L;
         }
         return count;
      }
   }

   @Override
   long currentScaledTime() {
      // Reads the clock without sampling, so accumulatedTime does not move.
      return accumulatedTime * 5856760041375301725L;
   }

   @Override
   long microsUntilTarget() {
      accumulatedTime += sampleElapsed((short) 4870) * -8106203719987407883L;
      return 3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L ? (3667886171498276949L * targetTime - accumulatedTime * 5856760041375301725L) / 1000000L : 0L;
   }

   @Override
   long microsUntilTargetAlt() {
      accumulatedTime += sampleElapsed((short) 17469) * -8106203719987407883L;
      return 3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L ? (3667886171498276949L * targetTime - accumulatedTime * 5856760041375301725L) / 1000000L : 0L;
   }

   @Override
   long scaledTime(int index) {
      try {
         return accumulatedTime * 5856760041375301725L;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.a(" + ')');
      }
   }

   @Override
   long pendingMicros(short flag) {
      try {
         // Samples and advances the clock as microsUntilDue does before testing the target.
         accumulatedTime += sampleElapsed((short) -4387) * -8106203719987407883L;
         if (3667886171498276949L * targetTime > accumulatedTime * 5856760041375301725L) {
            if (flag <= 8364) {
               while (true) {}
            }
            return (3667886171498276949L * targetTime - accumulatedTime * 5856760041375301725L) / 1000000L;
         }
         return 0L;
      } catch (RuntimeException runtimeexception) {
         throw ErrorWrapper.wrap(runtimeexception, "aae.c(" + ')');
      }
   }
}
