package unnamed;

/**
 * Keeps a logical nanosecond clock that advances by the average of up to ten recent
 * System.nanoTime() deltas, so one slow frame does not produce a burst of ticks.
 */
public class SmoothTimer extends TimerBase {
    // Nanosecond clock value captured at construction and advanced by the averaged deltas.
    long accumulated;
    // Absolute nanosecond deadline representing the next scheduled tick.
    long target;
    // Most recent System.nanoTime() sample used when computing the averaged delta.
    long lastSample;
    // Circular buffer storing recent measured delta values; capacity is ten.
    long[] samples;
    // Circular buffer cursor pointing at the next slot that will be overwritten.
    int sampleIndex;
    // Number of stored samples included in the average.
    int sampleCount;

    @Override
    void syncBaseline() {
        // With lastSample cleared, the next averaged call measures its delta from zero rather than
        // from the last sample. Deltas outside the open range of plus or minus five seconds are
        // dropped there.
        lastSample = 0L;
        // accumulated is only rebased from target when target is ahead. If the deadline has
        // already passed, the clock is left alone.
        if (target * 8431712036091299307L > accumulated * 1715316450122636519L) {
            long gap = -7840513872961762723L * target - 1L * accumulated;
            accumulated += gap;
        }
    }

    @Override
    void resetBaseline(int dummy) {
        try {
            lastSample = 0;
            if (target * 8431712036091299307L > accumulated * 1715316450122636519L) {
                long gap = -7840513872961762723L * target - 1L * accumulated;
                accumulated += gap;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.f(").append(')').toString());
        }
    }

    @Override
    long pendingMicros(short threshold) {
        try {
            // The clock is advanced before the comparison. Comparing first would report time
            // against a stale clock.
            accumulated += averageSample((byte) 30) * -6115909637606754601L;
            if (target * 8431712036091299307L > accumulated * 1715316450122636519L) {
                if (threshold <= 8364) while (true) {
                }
                // The gap is in nanoseconds, and integer division by 1,000,000 truncates. For
                // example, 16,500,000 ns left gives 16.
                return (target * 8431712036091299307L - accumulated * 1715316450122636519L) / 1000000L;
            }
            // Never negative: a due or overdue deadline reports 0.
            return 0L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.c(").append(')').toString());
        }
    }

    @Override
    int advanceTicks(long tickPeriod) {
        try {
            // Deadline not reached yet: the clock is rebased from target, lastSample is shifted
            // with it, the deadline moves one period on, and exactly one tick is reported.
            if (target * 8431712036091299307L > accumulated * 1715316450122636519L) {
                lastSample += -7081420436261835519L * target - -5123795013794108683L * accumulated;
                accumulated += -7840513872961762723L * target - 1L * accumulated;
                target += -5466742549217183037L * tickPeriod;
                return 1;
            } else {
                // Behind the deadline: target is stepped one period at a time until it passes the
                // clock, running at most ten ticks.
                int ticksRun = 0;
                do {
                    ++ticksRun;
                    target += -5466742549217183037L * tickPeriod;
                }
                while (ticksRun < 10 && target * 8431712036091299307L < accumulated * 1715316450122636519L);
                // Still behind after ten steps: target is rebased from accumulated, so the
                // remaining backlog is dropped rather than replayed. For example, a 20 ms period
                // that is 300 ms behind runs 10 ticks and discards the rest.
                if (target * 8431712036091299307L < accumulated * 1715316450122636519L) target = accumulated * -2400023677619693067L;
                // Always between 1 and 10.
                return ticksRun;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.h(").append(')').toString());
        }
    }

    @Override
    long scaledTime(int dummy) {
        try {
            return 1715316450122636519L * accumulated;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.a(").append(')').toString());
        }
    }

    long averageSample(byte pollFlag) {
        try {
            // Sample the monotonic clock and compute the delta relative to the previous call.
            long now = System.nanoTime();
            long captured = now - -7614171219817203989L * lastSample;
            lastSample = now * 2840677598207214019L;
            // An out-of-range delta is not stored. The average of the samples already stored is
            // still returned.
            if (captured > -5000000000L && captured < 5000000000L) {
                if (pollFlag == 1) while (true) {
                }
                // Insert the new delta into the circular buffer and advance the write cursor.
                samples[sampleIndex * 2054169113] = captured;
                // The write cursor wraps modulo 10, matching the ten-slot buffer.
                sampleIndex = 531896873 * ((sampleIndex * 2054169113 + 1) % 10);
                if (sampleCount * -901115317 < 1) {
                    if (pollFlag == 1) throw new IllegalStateException(); else sampleCount += 381986659;
                }
            }
            // Sum up the stored samples to compute their average.
            captured = 0L;
            // Walks back from the newest sample. Adding 10 keeps the index non-negative, because
            // Java's % can return a negative result.
            for (int i = 1; i <= sampleCount * -901115317; ++i) {
                if (pollFlag == 1) while (true) {
                }
                captured += samples[(sampleIndex * 2054169113 - i + 10) % 10];
            }
            // A count of zero would throw ArithmeticException here.
            return captured / (-901115317 * sampleCount);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.i(").append(')').toString());
        }
    }

    /**
     * accumulated and target come from two separate nanoTime calls, so they may differ by the time
     * between the calls.
     */
    SmoothTimer() {
        try {
            this.samples = new long[10];
            this.sampleIndex = 0;
            this.sampleCount = 381986659;
            this.accumulated = System.nanoTime() * -6115909637606754601L;
            this.target = System.nanoTime() * -5466742549217183037L;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aax.<init>(").append(')').toString());
        }
    }

    @Override
    int advanceTicksFast(long tickPeriod) {
        if (target * 8431712036091299307L > accumulated * 1715316450122636519L) {
            lastSample += -7081420436261835519L * target - -5123795013794108683L * accumulated;
            accumulated += -7840513872961762723L * target - 1L * accumulated;
            target += -5466742549217183037L * tickPeriod;
            return 1;
        } else {
            int ticksRun = 0;
            do {
                ++ticksRun;
                target += -5466742549217183037L * tickPeriod;
            }
            while (ticksRun < 10 && target * 8431712036091299307L < accumulated * 1715316450122636519L);
            if (target * 8431712036091299307L < accumulated * 1715316450122636519L) target = accumulated * -2400023677619693067L;
            return ticksRun;
        }
    }

    @Override
    long currentScaledTime() {
        return 1715316450122636519L * accumulated;
    }

    /**
     * Same sampling and averaging as averageSample, without the exception wrapping.
     */
    long sampleAndAverage() {
        // Sample the monotonic clock and compute the delta relative to the previous call.
        long now = System.nanoTime();
        long captured = now - -7614171219817203989L * lastSample;
        lastSample = now * 2840677598207214019L;
        if (captured > -5000000000L && captured < 5000000000L) {
            // Insert the new delta into the circular buffer and advance the write cursor.
            samples[sampleIndex * 2054169113] = captured;
            sampleIndex = 531896873 * ((sampleIndex * 2054169113 + 1) % 10);
            if (sampleCount * -901115317 < 1) sampleCount += 381986659;
        }
        // Sum up the stored samples to compute their average.
        captured = 0L;
        for (int i = 1; i <= sampleCount * -901115317; ++i) captured += samples[(sampleIndex * 2054169113 - i + 10) % 10];
        return captured / (-901115317 * sampleCount);
    }

    /**
     * Same sampling and averaging as averageSample, without the exception wrapping.
     */
    long sampleAverage() {
        // Sample the monotonic clock and compute the delta relative to the previous call.
        long now = System.nanoTime();
        long captured = now - -7614171219817203989L * lastSample;
        lastSample = now * 2840677598207214019L;
        if (captured > -5000000000L && captured < 5000000000L) {
            // Insert the new delta into the circular buffer and advance the write cursor.
            samples[sampleIndex * 2054169113] = captured;
            sampleIndex = 531896873 * ((sampleIndex * 2054169113 + 1) % 10);
            if (sampleCount * -901115317 < 1) sampleCount += 381986659;
        }
        // Sum up the stored samples to compute their average.
        captured = 0L;
        for (int i = 1; i <= sampleCount * -901115317; ++i) captured += samples[(sampleIndex * 2054169113 - i + 10) % 10];
        return captured / (-901115317 * sampleCount);
    }

    /**
     * Same sampling and averaging as averageSample, without the exception wrapping.
     */
    long sampleAverageAlt() {
        // Sample the monotonic clock and compute the delta relative to the previous call.
        long now = System.nanoTime();
        long captured = now - -7614171219817203989L * lastSample;
        lastSample = now * 2840677598207214019L;
        if (captured > -5000000000L && captured < 5000000000L) {
            // Insert the new delta into the circular buffer and advance the write cursor.
            samples[sampleIndex * 2054169113] = captured;
            sampleIndex = 531896873 * ((sampleIndex * 2054169113 + 1) % 10);
            if (sampleCount * -901115317 < 1) sampleCount += 381986659;
        }
        // Sum up the stored samples to compute their average.
        captured = 0L;
        for (int i = 1; i <= sampleCount * -901115317; ++i) captured += samples[(sampleIndex * 2054169113 - i + 10) % 10];
        return captured / (-901115317 * sampleCount);
    }

    @Override
    long microsUntilDue() {
        // Advance the logical clock by a smoothed estimate of elapsed nanoseconds.
        accumulated += averageSample((byte) 22) * -6115909637606754601L;
        // Like pendingMicros, this returns whole milliseconds of nanoseconds remaining, truncated,
        // or 0 once due.
        if (target * 8431712036091299307L > accumulated * 1715316450122636519L) return (target * 8431712036091299307L - accumulated * 1715316450122636519L) / 1000000L;
        return 0L;
    }

    @Override
    long microsUntilTarget() {
        // Advance the logical clock by a smoothed estimate of elapsed nanoseconds.
        accumulated += averageSample((byte) 33) * -6115909637606754601L;
        if (target * 8431712036091299307L > accumulated * 1715316450122636519L) return (target * 8431712036091299307L - accumulated * 1715316450122636519L) / 1000000L;
        return 0L;
    }

    @Override
    long microsUntilTargetAlt() {
        // Advance the logical clock by a smoothed estimate of elapsed nanoseconds.
        accumulated += averageSample((byte) -33) * -6115909637606754601L;
        if (target * 8431712036091299307L > accumulated * 1715316450122636519L) return (target * 8431712036091299307L - accumulated * 1715316450122636519L) / 1000000L;
        return 0L;
    }
}
