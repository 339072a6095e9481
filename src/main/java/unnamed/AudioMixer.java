/*
 * Mixes audio from a tree of MixerNode objects into an int sample buffer, and keeps an output fed
 * at a fill level that it tunes from how fast the queue drains. The static configure methods set
 * the shared sample rate, channel mode and worker priority. create or open then uses these to
 * build a SoftwareMixer, size its output and register it in one of two slots of a shared worker.
 * Each pump call catches the clock up, grows the output when the target fill does not fit, mixes
 * 256-frame blocks until the target is met, and every two seconds retunes the extra fill. The mix
 * methods rebuild a per-volume schedule of nodes at most once per sixteenth of a second of frames,
 * then ask the sink to render; the closing methods unregister the mixer and stop the worker once
 * no slot is in use.
 */
package unnamed;

import java.awt.Component;
import java.util.Arrays;

public class AudioMixer {

   /**
    * Sets the static settings read by create, open and the mix code. A rate outside 8000..48000
    * throws IllegalArgumentException and leaves the previous settings in place; create and open
    * throw IllegalStateException until one of these methods has set a non-zero rate.
    */
   public static final void configureMixer(int rate, boolean isStereo, int priority) {
      if(rate >= 8000 && rate <= 48000) {
         sampleRate = rate;
         stereo = isStereo;
         threadPriority = priority;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same check and effect as configureMixer.
    */
   public static final void configureOutput(int rate, boolean isStereo, int priority) {
      if(rate >= 8000 && rate <= 48000) {
         sampleRate = rate;
         stereo = isStereo;
         threadPriority = priority;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same check and effect as configureMixer.
    */
   public static final void configureSampler(int rate, boolean isStereo, int priority) {
      if(rate >= 8000 && rate <= 48000) {
         sampleRate = rate;
         stereo = isStereo;
         threadPriority = priority;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same check and effect as configureMixer.
    */
   public static final void configureAudio(int rate, boolean isStereo, int priority) {
      if(rate >= 8000 && rate <= 48000) {
         sampleRate = rate;
         stereo = isStereo;
         threadPriority = priority;
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Builds a mixer for slot 0 or 1; any other slot throws IllegalArgumentException, and an
    * unconfigured rate throws IllegalStateException.
    */
   public static final AudioMixer create(Component component, int slot, int requestedLength) {
      if(sampleRate == 0) {
         throw new IllegalStateException();
      } else if(slot >= 0 && slot < 2) {
         int mixLength = requestedLength;
         // Lengths under one block are raised to 256 frames, so readPos is at least 256.
         if(requestedLength < BLOCK_SIZE) {
            mixLength = BLOCK_SIZE;
         }

         if(!disabled) {
            // Any Throwable in this block, including the occupied-slot IllegalArgumentException
            // below, is swallowed, and the caller gets a plain AudioMixer whose hooks do nothing.
            try {
               AudioMixer mixer = new SoftwareMixer();
               // Holds one block, interleaved as two ints per frame in stereo: 512 ints in stereo,
               // 256 in mono.
               mixer.buffer = new int[BLOCK_SIZE * (stereo?CHANNEL_COUNT_STEREO:1)];
               mixer.readPos = mixLength;
               mixer.attach(component);
               // Rounds down to a multiple of 1024 and adds 1024, so the capacity lies above the
               // requested length until the cap: 256 gives 1024, 1024 gives 2048, 3000 gives 3072
               // and 20000 is capped to 16384.
               mixer.capacity = (mixLength & -1024)+1024;
               if(mixer.capacity > MAX_CAPACITY) {
                  mixer.capacity = MAX_CAPACITY;
               }

               mixer.allocate(mixer.capacity);
               // The worker is shared by every mixer and started only once. With a priority of
               // zero or below, no worker is started and the mixer is not registered in a slot.
               if(threadPriority > 0 && worker == null) {
                  worker = new PollThread();
                  Thread thread = new Thread(worker);
                  // Daemon, so this thread does not keep the JVM running on its own.
                  thread.setDaemon(true);
                  thread.start();
                  thread.setPriority(threadPriority);
               }

               if(worker != null) {
                  // Each slot holds one mixer; reusing a taken slot throws, and the catch below
                  // turns that into a plain AudioMixer return.
                  if(worker.mixers[slot] != null) {
                     throw new IllegalArgumentException();
                  }

                  worker.mixers[slot] = mixer;
               }

               return mixer;
            } catch (Throwable ignored) {
            }
         }

         // Reached when mixing is disabled or building the SoftwareMixer failed.
         return new AudioMixer();
      } else {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Same as create, step for step.
    */
   public static final AudioMixer open(Component component, int slot, int requestedLength) {
      if(sampleRate == 0) {
         throw new IllegalStateException();
      } else if(slot >= 0 && slot < 2) {
         int mixLength = requestedLength;
         if(requestedLength < BLOCK_SIZE) {
            mixLength = BLOCK_SIZE;
         }

         if(!disabled) {
            try {
               AudioMixer mixer = new SoftwareMixer();
               mixer.buffer = new int[BLOCK_SIZE * (stereo?CHANNEL_COUNT_STEREO:1)];
               mixer.readPos = mixLength;
               mixer.attach(component);
               mixer.capacity = (mixLength & -1024)+1024;
               if(mixer.capacity > MAX_CAPACITY) {
                  mixer.capacity = MAX_CAPACITY;
               }

               mixer.allocate(mixer.capacity);
               if(threadPriority > 0 && worker == null) {
                  worker = new PollThread();
                  Thread thread = new Thread(worker);
                  thread.setDaemon(true);
                  thread.start();
                  thread.setPriority(threadPriority);
               }

               if(worker != null) {
                  if(worker.mixers[slot] != null) {
                     throw new IllegalArgumentException();
                  }

                  worker.mixers[slot] = mixer;
               }

               return mixer;
            } catch (Throwable ignored) {
            }
         }

         return new AudioMixer();
      } else {
         throw new IllegalArgumentException();
      }
   }
   
   /**
    * Counts samples as played without mixing them. It takes them from the rebuild budget, clamped
    * at zero, and passes the count to the sink's writeSingle; pump uses consumeBlock this way to
    * skip time when mixing has fallen behind.
    */
   final void consume(int samples) {
      budget -= samples;
      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.writeSingle(samples);
      }

   }

   /**
    * Same as consume.
    */
   final void consumeBytes(int samples) {
      budget -= samples;
      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.writeSingle(samples);
      }

   }

   /**
    * Same as consume; this is the one pump calls while catching up.
    */
   final void consumeBlock(int samples) {
      budget -= samples;
      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.writeSingle(samples);
      }

   }

   /**
    * Clears this mixer's worker slot, or both slots when all is true. When no slot is left in use,
    * it asks the worker to stop and polls every 50 ms until the worker reports it is not running,
    * then drops the shared reference; this monitor stays held while it sleeps.
    */
   final synchronized void releaseSlot(boolean all) {
      if(worker != null) {
         boolean empty = true;

         for(int i = 0; i < 2; ++i) {
            if(all || worker.mixers[i] == this) {
               worker.mixers[i] = null;
            }

            if(worker.mixers[i] != null) {
               empty = false;
            }
         }

         if(empty) {
            worker.stopRequested = true;

            while(worker.running) {
               ObjectDefinition6.sleepMillis(50L);
            }

            worker = null;
         }
      }

   }

   /**
    * Same as releaseSlot.
    */
   final synchronized void unregisterSlot(boolean all) {
      if(worker != null) {
         boolean empty = true;

         for(int i = 0; i < 2; ++i) {
            if(all || worker.mixers[i] == this) {
               worker.mixers[i] = null;
            }

            if(worker.mixers[i] != null) {
               empty = false;
            }
         }

         if(empty) {
            worker.stopRequested = true;

            while(worker.running) {
               ObjectDefinition6.sleepMillis(50L);
            }

            worker = null;
         }
      }

   }

   /**
    * Variant of releaseSlot used by the close methods; it waits on the monitor instead of
    * sleeping.
    */
   final synchronized void releaseWorker(boolean all) {
      if(worker != null) {
         boolean empty = true;

         for(int i = 0; i < 2; ++i) {
            if(all || worker.mixers[i] == this) {
               worker.mixers[i] = null;
            }

            if(worker.mixers[i] != null) {
               empty = false;
            }
         }

         // The shared reference is dropped only after the worker has stopped, so a later create
         // starts a new thread.
         if(empty) {
            worker.stopRequested = true;

            while(worker.running) {
               // Waiting gives up this monitor, so a poll pass already pumping this mixer can end.
               try {
                  wait(50L);
               } catch (InterruptedException e) {
               }
            }

            worker = null;
         }
      }

   }

   /**
    * Sets the root node that the mix methods schedule and render; with null they write only
    * silence.
    */
   public final synchronized void setSink(MixerNode sink) {
      this.sink = sink;
   }

   /**
    * Same as setSink.
    */
   public final synchronized void setOutput(MixerNode sink) {
      this.sink = sink;
   }

   /**
    * Runs one fill pass; it does nothing once the mixer is closed.
    */
   public final synchronized void pump() {
      if(!closed) {
         long time = Clock.now(-221340503);

         try {
            // Limits catch-up to one second: lastTime is pulled back to six seconds before now,
            // and the loop below stops at five.
            if(time > lastTime + 6000L) {
               lastTime = time - 6000L;
            }

            // lastTime is refreshed by each mix call, so this loop runs only when nothing has been
            // mixed for over five seconds. Each step discards one block and advances lastTime by
            // 256000 / sampleRate, which is 11 at 22050 Hz, so roughly 91 steps close the gap.
            while(time > lastTime + 5000L) {
               consumeBlock(BLOCK_SIZE);
               lastTime += (long)((BLOCK_SIZE * 1000) / sampleRate);
               time = Clock.now(-352021074);
            }
         } catch (Exception e) {
            // An unconfigured rate makes the division throw ArithmeticException; any failure here
            // just resyncs lastTime to now.
            lastTime = time;
         }

         // A finished mixer has no buffer and stops here, after the catch-up.
         if(buffer == null) {
            return;
         }

         try {
            // A non-zero deadline is a back-off set after a failure or an idle output. Until it
            // passes nothing is written; after that the output is allocated again and marked
            // stalled, so the next tuning check is skipped.
            if(deadline != 0L) {
               if(time < deadline) {
                  return;
               }

               allocate(capacity);
               deadline = 0L;
               stalled = true;
            }

            // The local count is what getCapacity reports, and it is compared with target below as
            // the number of frames already queued; the field of the same name is the allocated
            // size.
            int capacity = getCapacity();
            // underrun keeps the largest drop between pumps in this window; for example, 2048
            // queued last time and 1536 now records 512.
            if(lastFill-capacity > underrun) {
               underrun = lastFill-capacity;
            }

            // target is the wanted fill: the base length plus the tuned gap, capped so that one
            // more block still fits under MAX_CAPACITY.
            int target = readPos+gap;
            if(target+BLOCK_SIZE > MAX_CAPACITY) {
               target = MAX_CAPACITY-BLOCK_SIZE;
            }

            // When the target plus one block does not fit the allocated size, the output grows by
            // 1024 frames and is reallocated from empty. For example, readPos 1024 with gap 900
            // needs 2180 frames, more than 2048, so capacity becomes 3072; if the cap stops the
            // growth, target and gap are cut to fit.
            if(target+BLOCK_SIZE > this.capacity) {
               this.capacity += 1024;
               if(this.capacity > MAX_CAPACITY) {
                  this.capacity = MAX_CAPACITY;
               }

               onRefill(false);
               allocate(this.capacity);
               // Reallocating drops the queued frames, so filling restarts from zero and the
               // window is marked stalled.
               capacity = 0;
               stalled = true;
               if(target+BLOCK_SIZE > this.capacity) {
                  target = this.capacity-BLOCK_SIZE;
                  gap = target-readPos;
               }
            }

            int[] buffer = this.buffer;

            // Mixes whole blocks, so the fill ends at most 255 frames past the target, with
            // onBlockReady called after each block.
            while(capacity < target) {
               mixChunk(buffer, BLOCK_SIZE);
               onBlockReady();
               capacity += BLOCK_SIZE;
            }

            // Every two seconds the gap is retuned: it becomes the smaller of this window's and
            // the previous window's underrun, and this window's value becomes level. For example,
            // level 300 and underrun 500 give gap 300 and level 500.
            if(time > nextCheck) {
               if(!stalled) {
                  // With no drop in either window, onRefill(false) is called and writing backs off
                  // for two seconds. underrun and nextCheck stay unchanged, and the reallocation
                  // after the back-off sets stalled, so the next check just clears the flag.
                  if(underrun == 0 && level == 0) {
                     onRefill(false);
                     deadline = time+2000L;
                     return;
                  }

                  gap = Math.min(level, underrun);
                  level = underrun;
               } else {
                  stalled = false;
               }

               underrun = 0;
               nextCheck = time+2000L;
            }

            // Kept so that the next pump can measure how far the queue dropped.
            lastFill = capacity;
         } catch (Exception e) {
            onRefill(false);
            deadline = time+2000L;
         }

      }
   }

   /**
    * Same pass as pump, step for step.
    */
   public final synchronized void pumpTimed() {
      if(!closed) {
         long time = Clock.now(919879394);

         try {
            if(time > lastTime + 6000L) {
               lastTime = time - 6000L;
            }

            while(time > lastTime + 5000L) {
               consumeBlock(BLOCK_SIZE);
               lastTime += (long)((BLOCK_SIZE * 1000) / sampleRate);
               time = Clock.now(1566211203);
            }
         } catch (Exception e) {
            lastTime = time;
         }

         if(buffer == null) {
            return;
         }

         try {
            if(deadline != 0L) {
               if(time < deadline) {
                  return;
               }

               allocate(capacity);
               deadline = 0L;
               stalled = true;
            }

            int capacity = getCapacity();
            if(lastFill-capacity > underrun) {
               underrun = lastFill-capacity;
            }

            int target = readPos+gap;
            if(target+BLOCK_SIZE > MAX_CAPACITY) {
               target = MAX_CAPACITY-BLOCK_SIZE;
            }

            if(target+BLOCK_SIZE > this.capacity) {
               this.capacity += 1024;
               if(this.capacity > MAX_CAPACITY) {
                  this.capacity = MAX_CAPACITY;
               }

               onRefill(false);
               allocate(this.capacity);
               capacity = 0;
               stalled = true;
               if(target+BLOCK_SIZE > this.capacity) {
                  target = this.capacity-BLOCK_SIZE;
                  gap = target-readPos;
               }
            }

            int[] buffer = this.buffer;

            while(capacity < target) {
               mixChunk(buffer, BLOCK_SIZE);
               onBlockReady();
               capacity += BLOCK_SIZE;
            }

            if(time > nextCheck) {
               if(!stalled) {
                  if(underrun == 0 && level == 0) {
                     onRefill(false);
                     deadline = time+2000L;
                     return;
                  }

                  gap = Math.min(level, underrun);
                  level = underrun;
               } else {
                  stalled = false;
               }

               underrun = 0;
               nextCheck = time+2000L;
            }

            lastFill = capacity;
         } catch (Exception e) {
            onRefill(false);
            deadline = time+2000L;
         }

      }
   }

   /**
    * Appends the node to bucket volume >> 5, so volumes 0..255 map to buckets 0..7 (200 goes to
    * 6), and stores the volume in rowStride for scaling its children. The node's next3 must
    * already be null, as the mix methods leave it, or its old chain would be carried into the
    * bucket.
    */
   final void insertNode(MixerNode mixerNode, int volume) {
      int slot = volume >> 5;
      MixerNode tail = tails[slot];
      if(tail == null) {
         heads[slot] = mixerNode;
      } else {
         tail.next3 = mixerNode;
      }

      tails[slot] = mixerNode;
      mixerNode.rowStride = volume;
   }

   /**
    * Before a new schedule is built, clears opaque and zeroes the counter of this node and,
    * recursively, of each child reached by getPrevious and then repeated getNext.
    */
   static final void resetNodes(MixerNode mixerNode) {
      mixerNode.opaque = false;
      if(mixerNode.node != null) {
         mixerNode.node.index = 0;
      }

      for(MixerNode child = mixerNode.getPrevious(); child != null; child = mixerNode.getNext()) {
         resetNodes(child);
      }

   }

   /**
    * Same reset as resetNodes, applied to the root and its subtree.
    */
   static final void resetChain(MixerNode mixerNode) {
      mixerNode.opaque = false;
      if(mixerNode.node != null) {
         mixerNode.node.index = 0;
      }

      for(MixerNode child = mixerNode.getPrevious(); child != null; child = mixerNode.getNext()) {
         resetNodes(child);
      }

   }

   /**
    * Same reset as resetNodes, applied to the root and its subtree.
    */
   static final void clearNodes(MixerNode mixerNode) {
      mixerNode.opaque = false;
      if(mixerNode.node != null) {
         mixerNode.node.index = 0;
      }

      for(MixerNode child = mixerNode.getPrevious(); child != null; child = mixerNode.getNext()) {
         resetNodes(child);
      }

   }

   /**
    * Same reset as resetNodes, applied to the root and its subtree.
    */
   static final void clearChain(MixerNode mixerNode) {
      mixerNode.opaque = false;
      if(mixerNode.node != null) {
         mixerNode.node.index = 0;
      }

      for(MixerNode child = mixerNode.getPrevious(); child != null; child = mixerNode.getNext()) {
         resetNodes(child);
      }

   }

   /**
    * Fills length frames: it zeroes length ints, or 2 * length in stereo, and once the frame
    * budget is spent it rebuilds the schedule before calling fillSpan on the sink.
    */
   final void mixSegment(int[] samples, int length) {
      final int count = stereo?length<<1:length;
      Arrays.fill(samples, 0, count, 0);
      budget -= length;
      if(sink != null && budget <= 0) {
         // Rebuilds at most once per sampleRate / 16 frames. At 22050 Hz the budget refills by
         // 1378, so with 256-frame calls the budget runs 1122, 866, 610, 354, 98, then -158, and
         // every sixth call rebuilds.
         budget += sampleRate >> 4;
         resetNodes(sink);
         // The root enters the bucket for its own default level; its children are scaled from
         // there.
         insertNode(sink, sink.defaultLevel());
         int work = 0;
         // Holds one bit per bucket, and all eight buckets start pending.
         int pending = 255;
         int step = 7;

         // Visit the volume buckets from the loudest down until the work threshold is reached.
         outer:
         while(pending != 0) {
            int slot;
            int pass;
            // Steps 7 down to 0 start at bucket step with pass 0. Negative steps start at bucket
            // step & 3 with pass -(step >> 2): -1 gives bucket 3 with pass 1, -4 gives bucket 0
            // with pass 1, and -5 gives bucket 3 with pass 2.
            if(step < 0) {
               slot = step & 3;
               pass = -(step >> 2);
            } else {
               slot = step;
               pass = 0;
            }

            // After each bucket the loop moves four buckets up and one pass on, so bucket slot and
            // slot + 4 are tried in one step. bits is read only once, so a bucket marked pending
            // again waits for a later step.
            int bits = pending >>> slot & NIBBLE_MASK;
            inner:
            while(true) {
               // Neither of the paired buckets is pending, so move to the next step; the outer
               // loop ends once no bucket is pending.
               if(bits == 0) {
                  --step;
                  continue outer;
               }

               if((bits & 1) != 0) {
                  pending &= ~(1 << slot);
                  MixerNode previous = null;
                  MixerNode node = heads[slot];

                  while(node != null) {
                     NodeCounter counter = node.node;
                     // A node whose counter is already above the pass number stays queued and
                     // keeps its bucket pending for a later, higher pass.
                     if(counter != null && counter.index > pass) {
                        pending |= 1 << slot;
                        previous = node;
                        node = node.next3;
                        continue;
                     }

                     // Marked opaque and charged getLength() as work. The cost is added to its
                     // counter too, so later nodes with that counter wait for a higher pass.
                     node.opaque = true;
                     int cost = node.getLength();
                     work += cost;
                     if(counter != null) {
                        counter.index += cost;
                     }

                     // Once the total work reaches threshold (32 from the constructor), scheduling
                     // stops: this break leaves the inner loop, and the break after it leaves the
                     // outer one.
                     if(work >= threshold) {
                        break inner;
                     }

                     MixerNode child = node.getPrevious();
                     if(child != null) {
                        int volume = node.rowStride;

                        while(child != null) {
                           // Each child is queued at the parent's volume scaled by its own default
                           // level over 256; a parent at 200 with a child at 128 gives 100, which
                           // is bucket 3.
                           insertNode(child, volume * child.defaultLevel() >> 8);
                           child = node.getNext();
                        }
                     }

                     // Unlinks the visited node and repairs tails when it was last in the bucket.
                     MixerNode following = node.next3;
                     node.next3 = null;
                     if(previous == null) {
                        heads[slot] = following;
                     } else {
                        previous.next3 = following;
                     }

                     if(following == null) {
                        tails[slot] = previous;
                     }

                     node = following;
                  }
               }

               slot += 4;
               ++pass;
               bits >>>= 4;
            }

            // Reached only from the threshold break above.
            break;
         }

         // Empties all eight buckets and nulls every next3 link, so insertNode starts from clean
         // lists on the next rebuild.
         for(int i = 0; i < 8; ++i) {
            MixerNode node = heads[i];
            heads[i] = tails[i] = null;

            while(node != null) {
               MixerNode following = node.next3;
               node.next3 = null;
               node = following;
            }
         }
      }

      // A span longer than sampleRate / 16 frames can leave the budget negative even after a
      // refill; with the clamp, the next call rebuilds again.
      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         // Renders the whole span through the sink, whether or not the schedule was rebuilt.
         sink.fillSpan(samples, 0, length);
      }

      // Records the time of the last mix, which pump checks to detect that mixing has fallen
      // behind.
      lastTime = Clock.now(1796138153);
   }

   /**
    * Same as mixSegment, step for step.
    */
   final void mixBuffers(int[] samples, int length) {
      final int count = stereo?length<<1:length;
      Arrays.fill(samples, 0, count, 0);
      budget -= length;
      if(sink != null && budget <= 0) {
         budget += sampleRate >> 4;
         resetNodes(sink);
         insertNode(sink, sink.defaultLevel());
         int work = 0;
         int pending = 255;
         int step = 7;

         // Visit the volume buckets from the loudest down until the work threshold is reached.
         outer:
         while(pending != 0) {
            int slot;
            int pass;
            if(step < 0) {
               slot = step & 3;
               pass = -(step >> 2);
            } else {
               slot = step;
               pass = 0;
            }

            int bits = pending >>> slot & NIBBLE_MASK;
            inner:
            while(true) {
               if(bits == 0) {
                  --step;
                  continue outer;
               }

               if((bits & 1) != 0) {
                  pending &= ~(1 << slot);
                  MixerNode previous = null;
                  MixerNode node = heads[slot];

                  while(node != null) {
                     NodeCounter counter = node.node;
                     if(counter != null && counter.index > pass) {
                        pending |= 1 << slot;
                        previous = node;
                        node = node.next3;
                        continue;
                     }

                     node.opaque = true;
                     int cost = node.getLength();
                     work += cost;
                     if(counter != null) {
                        counter.index += cost;
                     }

                     if(work >= threshold) {
                        break inner;
                     }

                     MixerNode child = node.getPrevious();
                     if(child != null) {
                        int volume = node.rowStride;

                        while(child != null) {
                           insertNode(child, volume * child.defaultLevel() >> 8);
                           child = node.getNext();
                        }
                     }

                     MixerNode following = node.next3;
                     node.next3 = null;
                     if(previous == null) {
                        heads[slot] = following;
                     } else {
                        previous.next3 = following;
                     }

                     if(following == null) {
                        tails[slot] = previous;
                     }

                     node = following;
                  }
               }

               slot += 4;
               ++pass;
               bits >>>= 4;
            }

            break;
         }

         for(int i = 0; i < 8; ++i) {
            MixerNode node = heads[i];
            heads[i] = tails[i] = null;

            while(node != null) {
               MixerNode following = node.next3;
               node.next3 = null;
               node = following;
            }
         }
      }

      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.fillSpan(samples, 0, length);
      }

      lastTime = Clock.now(823580264);
   }

   /**
    * Same as mixSegment; this is the one pump and pumpTimed call for each block.
    */
   final void mixChunk(int[] samples, int length) {
      int count = stereo?length<<1:length;
      Arrays.fill(samples, 0, count, 0);
      budget -= length;
      if(sink != null && budget <= 0) {
         budget += sampleRate >> 4;
         resetNodes(sink);
         insertNode(sink, sink.defaultLevel());
         int work = 0;
         int pending = 255;
         int step = 7;

         // Visit the volume buckets from the loudest down until the work threshold is reached.
         outer:
         while(pending != 0) {
            int slot;
            int pass;
            if(step < 0) {
               slot = step & 3;
               pass = -(step >> 2);
            } else {
               slot = step;
               pass = 0;
            }

            int bits = pending >>> slot & NIBBLE_MASK;
            inner:
            while(true) {
               if(bits == 0) {
                  --step;
                  continue outer;
               }

               if((bits & 1) != 0) {
                  pending &= ~(1 << slot);
                  MixerNode previous = null;
                  MixerNode node = heads[slot];

                  while(node != null) {
                     NodeCounter counter = node.node;
                     if(counter != null && counter.index > pass) {
                        pending |= 1 << slot;
                        previous = node;
                        node = node.next3;
                        continue;
                     }

                     node.opaque = true;
                     int cost = node.getLength();
                     work += cost;
                     if(counter != null) {
                        counter.index += cost;
                     }

                     if(work >= threshold) {
                        break inner;
                     }

                     MixerNode child = node.getPrevious();
                     if(child != null) {
                        int volume = node.rowStride;

                        while(child != null) {
                           insertNode(child, volume * child.defaultLevel() >> 8);
                           child = node.getNext();
                        }
                     }

                     MixerNode following = node.next3;
                     node.next3 = null;
                     if(previous == null) {
                        heads[slot] = following;
                     } else {
                        previous.next3 = following;
                     }

                     if(following == null) {
                        tails[slot] = previous;
                     }

                     node = following;
                  }
               }

               slot += 4;
               ++pass;
               bits >>>= 4;
            }

            break;
         }

         for(int i = 0; i < 8; ++i) {
            MixerNode node = heads[i];
            heads[i] = tails[i] = null;

            while(node != null) {
               MixerNode following = node.next3;
               node.next3 = null;
               node = following;
            }
         }
      }

      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.fillSpan(samples, 0, length);
      }

      lastTime = Clock.now(1630980090);
   }

   /**
    * Same as mixSegment, step for step.
    */
   final void mixFrames(int[] samples, int length) {
      int count = stereo?length<<1:length;
      Arrays.fill(samples, 0, count, 0);
      budget -= length;
      if(sink != null && budget <= 0) {
         budget += sampleRate >> 4;
         resetNodes(sink);
         insertNode(sink, sink.defaultLevel());
         int work = 0;
         int pending = 255;
         int step = 7;

         // Visit the volume buckets from the loudest down until the work threshold is reached.
         outer:
         while(pending != 0) {
            int slot;
            int pass;
            if(step < 0) {
               slot = step & 3;
               pass = -(step >> 2);
            } else {
               slot = step;
               pass = 0;
            }

            int bits = pending >>> slot & NIBBLE_MASK;
            inner:
            while(true) {
               if(bits == 0) {
                  --step;
                  continue outer;
               }

               if((bits & 1) != 0) {
                  pending &= ~(1 << slot);
                  MixerNode previous = null;
                  MixerNode node = heads[slot];

                  while(node != null) {
                     NodeCounter counter = node.node;
                     if(counter != null && counter.index > pass) {
                        pending |= 1 << slot;
                        previous = node;
                        node = node.next3;
                        continue;
                     }

                     node.opaque = true;
                     int cost = node.getLength();
                     work += cost;
                     if(counter != null) {
                        counter.index += cost;
                     }

                     if(work >= threshold) {
                        break inner;
                     }

                     MixerNode child = node.getPrevious();
                     if(child != null) {
                        int volume = node.rowStride;

                        while(child != null) {
                           insertNode(child, volume * child.defaultLevel() >> 8);
                           child = node.getNext();
                        }
                     }

                     MixerNode following = node.next3;
                     node.next3 = null;
                     if(previous == null) {
                        heads[slot] = following;
                     } else {
                        previous.next3 = following;
                     }

                     if(following == null) {
                        tails[slot] = previous;
                     }

                     node = following;
                  }
               }

               slot += 4;
               ++pass;
               bits >>>= 4;
            }

            break;
         }

         for(int i = 0; i < 8; ++i) {
            MixerNode node = heads[i];
            heads[i] = tails[i] = null;

            while(node != null) {
               MixerNode following = node.next3;
               node.next3 = null;
               node = following;
            }
         }
      }

      if(budget < 0) {
         budget = 0;
      }

      if(sink != null) {
         sink.fillSpan(samples, 0, length);
      }

      lastTime = Clock.now(1491072405);
   }

   /**
    * Pushes queued output through writeOutput and marks the tuning window stalled. A failure calls
    * onRefill(false) and starts the same two-second back-off that pump uses.
    */
   public final synchronized void drain() {
      stalled = true;

      try {
         writeOutput();
      } catch (Exception e) {
         onRefill(false);
         deadline = Clock.now(1787333611)+2000L;
      }

   }

   /**
    * Same as drain.
    */
   public final synchronized void flush() {
      stalled = true;

      try {
         writeOutput();
      } catch (Exception e) {
         onRefill(false);
         deadline = Clock.now(1318697613)+2000L;
      }

   }

   /**
    * Leaves this mixer's worker slot, stopping the worker if no slot remains in use, then calls
    * onRefill(true), drops the buffer and marks the mixer closed, after which pump does nothing.
    */
   public final synchronized void finish() {
      releaseWorker(false);
      onRefill(true);
      buffer = null;
      closed = true;
   }

   /**
    * Same as finish.
    */
   public final synchronized void halt() {
      releaseWorker(false);
      onRefill(true);
      buffer = null;
      closed = true;
   }

   /**
    * Same as finish.
    */
   public final synchronized void stop() {
      releaseWorker(false);
      onRefill(true);
      buffer = null;
      closed = true;
   }

   /**
    * Same as finish.
    */
   public final synchronized void release() {
      releaseWorker(false);
      onRefill(true);
      buffer = null;
      closed = true;
   }

   /**
    * Hooks called by create, pump, drain and the close methods. Here they do nothing, so a plain
    * AudioMixer mixes and renders its sink without any output.
    */
   void attach(Component component) throws Exception {
   }

   void initComponent(Component component) throws Exception {
   }

   void onInit() throws Exception {
   }

   void onDestroy() throws Exception {
   }

   void allocate(int size) throws Exception {
   }

   void onStart() throws Exception {
   }

   void onStop() throws Exception {
   }

   void writeOutput() throws Exception {
   }

   int getBufferSize() throws Exception {
      return capacity;
   }

   /**
    * pump takes this result as the number of frames queued; here it returns the allocated size.
    */
   int getCapacity() throws Exception {
      return capacity;
   }

   int getMaxSize() throws Exception {
      return capacity;
   }

   void onGainChange(int value) throws Exception {
   }

   void onMixChange(int value) throws Exception {
   }

   void onRouteChange(int value) throws Exception {
   }

   void onTempoChange(int value) throws Exception {
   }

   void onPitchChange(int value) throws Exception {
   }

   void onLevelChange(int value) throws Exception {
   }

   void onBlockReady() throws Exception {
   }

   void onRefill(boolean flag) {
   }

   void onSuspend(boolean flag) {
   }

   void onResume(boolean flag) {
   }

   void onPause(boolean flag) {
   }

   /**
    * Frees both worker slots and stops the worker, then closes this mixer. It sets the static
    * disabled flag, so every later create or open returns a plain AudioMixer.
    */
   void disableAndRelease() {
      releaseWorker(true);
      buffer = null;
      closed = true;
      disabled = true;
   }

   /**
    * Same as disableAndRelease.
    */
   void disableAndReleaseNow() {
      releaseWorker(true);
      buffer = null;
      closed = true;
      disabled = true;
   }

   /**
    * Same as disableAndRelease.
    */
   void disableAndReleaseForce() {
      releaseWorker(true);
      buffer = null;
      closed = true;
      disabled = true;
   }

   /**
    * Zero until a configure method runs; create and open check it.
    */
   public static int sampleRate;
   /**
    * Frames per mixed block, and the minimum requested length.
    */
   public static final int BLOCK_SIZE = 256;
   public static boolean stereo;
   static final int CHANNEL_COUNT_STEREO = 2;
   /**
    * Number of volume buckets, the same as the length of heads and tails.
    */
   static final int SLOT_COUNT = 8;
   static final int MODE_COUNT = 3;
   /**
    * Upper bound on capacity and on the fill target plus one block.
    */
   static final int MAX_CAPACITY = 16384;
   static final int MIN_SLEEP = 4;
   /**
    * ANDed with pending after shifting it by the start bucket; the scheduling loop then tests the
    * low bit and shifts by four.
    */
   static final int NIBBLE_MASK = 286331153;
   /**
    * Above zero, create starts the shared worker at this thread priority.
    */
   static int threadPriority;
   /**
    * Shared by all mixers; it holds the two slots and is null when no worker is running.
    */
   static MixerWorker worker;
   /**
    * Set by the disableAndRelease methods; this class never clears it.
    */
   static boolean disabled = false;
   /**
    * One block of mix output; null once the mixer is closed.
    */
   int[] buffer;
   /**
    * Requested length, at least one block, used as the base of the fill target.
    */
   int readPos;
   /**
    * Tuned extra fill added to readPos.
    */
   int gap;
   /**
    * Queued count at the end of the last pump.
    */
   int lastFill;
   boolean closed;
   /**
    * When set, the next tuning check skips adjustment.
    */
   boolean stalled;
   /**
    * Allocated output size in frames, grown in steps of 1024 up to MAX_CAPACITY.
    */
   int capacity;
   /**
    * Largest drop in the current window; level holds the previous window's value.
    */
   int underrun;
   int level;
   /**
    * Clock time when the back-off ends; zero means there is no back-off.
    */
   long deadline;
   long nextCheck;
   /**
    * Root of the node tree that is scheduled and rendered.
    */
   MixerNode sink;
   /**
    * Clock time of the last mix call.
    */
   long lastTime;
   /**
    * Per-volume bucket lists, linked through next3, that exist only during a schedule rebuild.
    */
   MixerNode[] heads;
   MixerNode[] tails;
   /**
    * Frames left before the next schedule rebuild.
    */
   int budget;
   /**
    * Work total at which a rebuild stops visiting nodes.
    */
   int threshold;

   /**
    * Starts stalled, so the first tuning check only clears the flag, and with nextCheck at zero,
    * so that check runs on the first full pump. The budget starts at zero, so the first mix
    * rebuilds the schedule.
    */
   AudioMixer() {
      this.threshold = 32;
      this.closed = false;
      this.lastTime = Clock.now(1769522292);
      this.deadline = 0L;
      this.underrun = 0;
      this.level = 0;
      this.lastFill = 0;
      this.nextCheck = 0L;
      this.stalled = true;
      this.budget = 0;
      this.heads = new MixerNode[8];
      this.tails = new MixerNode[8];
   }
}
