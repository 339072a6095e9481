/*
 * Mixes a set of voices into an int sample buffer, or advances them without writing output. Voices
 * are SceneRenderer nodes held in a LinkedQueue. fillSpan first lets the DelayedFilter render
 * cursors that are still fading out, then walks the queue. For each voice the mixer can end it,
 * and the span is split at the voice's frameCounter boundary, calling renderVoice between pieces.
 * Each piece goes through mixChunk, which restarts the voice's PlaybackCursor whenever its 20-bit
 * position wraps and hands the old cursor to the filter to ramp down. writeSingle and setDepth
 * follow the same path through skipNodeSamples, with no output buffer.
 */
package unnamed;

public class SoundChannel extends MixerNode {
   /**
    * Supplies the per-channel tables read here (channelFlags, channelPitchFactor, reverbSend) and
    * the voice calls tryStopVoice, renderVoice and setVoiceVolume.
    */
   MidiSynthesizer mixer;
   /**
    * Voices mixed by this channel. Each pass starts with lastNodeOrNull and continues with
    * nextFromCursorCheck until that returns null.
    */
   LinkedQueue nodes;
   /**
    * Holds cursors replaced at a position wrap that still have ramp steps left. They are rendered
    * or advanced before the live voices on every pass.
    */
   DelayedFilter outputBuffer;

   /**
    * Returns the cursor of the node from lastNodeOrNull. If that node has no cursor, it falls back
    * to getNext, which moves on through the queue. It returns null only when the queue yields no
    * node, or no later node has a cursor.
    */
   @Override
   MixerNode getPrevious() {
      try {
         SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(1404872642);
         if (node == null) {
            return null;
         } else {
            // getNext moves the shared queue cursor, so a later getNext call continues after
            // whichever node this call returned.
            return null != node.pendingQueue?node.pendingQueue:this.getNext();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.t(" + ')');
      }
   }

   @Override
   MixerNode getParent() {
      // Same lookup as getPrevious, without the ErrorWrapper wrapping.
      SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(211598874);
      return node == null?null:(null != node.pendingQueue?node.pendingQueue:this.getNext());
   }

   /**
    * Moves the queue cursor forward, skipping nodes whose pendingQueue is null, and returns the
    * first cursor it finds. It returns null once the queue is exhausted. getSibling, getChild and
    * getNext repeat this loop.
    */
   @Override
   MixerNode getSource() {
      SceneRenderer node;
      do {
         node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.pendingQueue == null);

      return node.pendingQueue;
   }

   @Override
   MixerNode getSibling() {
      SceneRenderer node;
      do {
         node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.pendingQueue == null);

      return node.pendingQueue;
   }

   @Override
   MixerNode getChild() {
      SceneRenderer node;
      do {
         node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.pendingQueue == null);

      return node.pendingQueue;
   }

   @Override
   MixerNode getNext() {
      try {
         SceneRenderer node;
         do {
            node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
            if(null == node) {
               return null;
            }
         } while(node.pendingQueue == null);

         return node.pendingQueue;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.f(" + ')');
      }
   }

   /**
    * Like getOffset, getStride and getDepth, this reports 0; the channel exposes no length of its
    * own.
    */
   @Override
   int getLength() {
      return 0;
   }

   @Override
   int getOffset() {
      try {
         return 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.c(" + ')');
      }
   }

   @Override
   int getStride() {
      return 0;
   }

   @Override
   int getDepth() {
      return 0;
   }

   /**
    * Same mixing pass as fillSpan but without the ErrorWrapper wrapping; see fillSpan for the
    * chunking rules.
    */
   @Override
   void fillSpanAlt(int[] buffer, int offset, int length) {
      // Fading-out cursors are added into the buffer first. The live voices then add on top, so
      // both are heard in the same span.
      this.outputBuffer.fillSpan(buffer, offset, length);
      SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(1121786157);

      while(null != node) {
         // A voice for which tryStopVoice returns true is skipped for this whole span.
         if(!this.mixer.tryStopVoice(node, -176657985)) {
            int position = offset;
            int remaining = length;

            do {
               // frameCounter (times its multiplier) is the number of samples left before the next
               // renderVoice call. For example, with length 256 and 100 samples left, the first
               // pass mixes 100 samples at offset. Position then moves to offset + 100, remaining
               // becomes 156, and renderVoice runs before the next pass.
               if(remaining <= node.frameCounter * 1168349339) {
                  this.mixChunk(node, buffer, position, remaining, position + remaining, -1603759185);
                  // The whole remainder fits before the boundary, so the counter is only reduced
                  // and renderVoice is not called this span.
                  node.frameCounter -= 1395035539 * remaining;
                  break;
               }

               // The end argument stays at the end of the whole span, so a cursor replaced inside
               // mixChunk can keep sounding past this piece.
               this.mixChunk(node, buffer, position, node.frameCounter * 1168349339, remaining + position, 571405680);
               position += node.frameCounter * 1168349339;
               remaining -= node.frameCounter * 1168349339;
            } while(!this.mixer.renderVoice(node, buffer, position, remaining, 1267686164));
         }

         // The walk continues from the shared cursor, so nothing inside the loop may restart
         // iteration of nodes.
         node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
      }

   }

   /**
    * Public mixing entry point. Each voice's span is cut into pieces at its frameCounter
    * boundaries, and any RuntimeException is rethrown through ErrorWrapper.wrap with a fixed
    * label.
    */
   @Override
   void fillSpan(int[] buffer, int offset, int length) {
      try {
         this.outputBuffer.fillSpan(buffer, offset, length);
         SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(497680365);

         while(null != node) {
            if(!this.mixer.tryStopVoice(node, -665351417)) {
               int position = offset;
               int remaining = length;

               do {
                  if(remaining <= node.frameCounter * 1168349339) {
                     this.mixChunk(node, buffer, position, remaining, position + remaining, -543549349);
                     node.frameCounter -= 1395035539 * remaining;
                     break;
                  }

                  this.mixChunk(node, buffer, position, node.frameCounter * 1168349339, remaining + position, 350547626);
                  position += node.frameCounter * 1168349339;
                  remaining -= node.frameCounter * 1168349339;
               } while(!this.mixer.renderVoice(node, buffer, position, remaining, 273023403));
            }

            node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.a(" + ')');
      }
   }

   /**
    * Adds length samples from the node's cursor into buffer at offset. When channel flag bit 4 is
    * set and the node's fogLevel product is negative, the cursor is replaced each time its 20-bit
    * position wraps. This body repeats mixChunk without the guard checks, reading
    * pendingState.phases where mixChunk reads offsets.
    */
   void renderNode(SceneRenderer node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         // Position advance per output sample. If channelPitchFactor for the channel is below
         // sampleRate, step is 0 and the division on the next lines throws ArithmeticException.
         int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

         while(true) {
            // Samples until the position reaches 1048576, rounded up. For example, with step 1000
            // and position 1048000, count is (1048575 + 1000 - 1048000) / 1000 = 1.
            int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
            if(count > length) {
               // No wrap inside this span: advance the position by step * length and leave the
               // loop to render the rest with the current cursor.
               node.mapHeight += 1480296147 * (step * length);
               break;
            }

            node.pendingQueue.fillSpan(buffer, offset, count);
            offset += count;
            length -= count;
            // Advances by the samples just rendered, minus 1048576, so the position restarts past
            // the wrap. In the example above, one sample moves it from 1048000 to 1049000, and it
            // is stored as 424.
            node.mapHeight += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            // Fade length is sampleRate / 100 samples, capped at 262144 / step. For example, with
            // sampleRate 22050 and step 2000, 220 is cut to 131.
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            PlaybackCursor previous = node.pendingQueue;
            if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
               // With no reverbSend for the channel, the new cursor takes the old cursor's target
               // directly, so there is no fade-in.
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-39), previous.getTarget((short)-10565), previous.getRateOrDefault((byte)51));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-102), 0, previous.getRateOrDefault((byte)-47));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2147197212);
               node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-25638), 937862908);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)43);
            }

            previous.startRamp(fade, (short)-24450);
            previous.fillSpan(buffer, offset, end - offset);
            if(previous.hasRemainingSteps(-1481662415)) {
               this.outputBuffer.addChild(previous);
            }
         }
      }

      node.pendingQueue.fillSpan(buffer, offset, length);
   }

   /**
    * Identical in body to renderNode, including the wrap handling and the use of
    * pendingState.phases.
    */
   void renderNodeAlt(SceneRenderer node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
            if(count > length) {
               node.mapHeight += 1480296147 * (step * length);
               break;
            }

            node.pendingQueue.fillSpan(buffer, offset, count);
            offset += count;
            length -= count;
            node.mapHeight += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            PlaybackCursor previous = node.pendingQueue;
            // When reverbSend is nonzero, the new cursor is created with 0 in place of the old
            // target. It is then given that target with the fade length through setTargetWithRate.
            if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-27), previous.getTarget((short)-31748), previous.getRateOrDefault((byte)9));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-68), 0, previous.getRateOrDefault((byte)-26));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2147024060);
               node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-14257), 1160063754);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)100);
            }

            previous.startRamp(fade, (short)-1804);
            previous.fillSpan(buffer, offset, end - offset);
            if(previous.hasRemainingSteps(-1708807169)) {
               this.outputBuffer.addChild(previous);
            }
         }
      }

      node.pendingQueue.fillSpan(buffer, offset, length);
   }

   /**
    * Renders length samples of one voice, called by fillSpan and fillSpanAlt with the end of the
    * whole span as end. Every call in this class passes a guard other than -1652855604, so none of
    * the guard branches below are taken.
    */
   void mixChunk(SceneRenderer node, int[] buffer, int offset, int length, int end, int guard) {
      try {
         if(0 != (this.mixer.channelFlags[node.cameraPitch * 2108329147] & 4)) {
            // If bit 4 is clear in the channel's flags, the whole block is skipped and the current
            // cursor simply renders all samples at the end.
            if(guard == -1652855604) {
               return;
            }

            if(node.fogLevel * -1341804613 < 0) {
               if(guard == -1652855604) {
                  while(true) {
                  }
               }

               // Only voices whose fogLevel product is negative reach this point. The other bit-4
               // voices render straight through without wrap handling.
               int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

               // a new buffer is started each time the 20-bit position wraps
               while(true) {
                  int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
                  if(count > length) {
                     if(guard == -1652855604) {
                        throw new IllegalStateException();
                     }

                     node.mapHeight += 1480296147 * (step * length);
                     break;
                  }

                  // Renders with the current cursor exactly up to the sample where the position
                  // wraps. The buffer window then moves past those samples.
                  node.pendingQueue.fillSpan(buffer, offset, count);
                  offset += count;
                  length -= count;
                  node.mapHeight += 1480296147 * (step * count - 1048576);
                  int fade = AudioMixer.sampleRate / 100;
                  int limit = 262144 / step;
                  if(limit < fade) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     fade = limit;
                  }

                  PlaybackCursor previous = node.pendingQueue;
                  // The new cursor comes from node.sceneBuffer, built from the old cursor's
                  // getAbsDirection and getRateOrDefault values.
                  if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-45), previous.getTarget((short)-30451), previous.getRateOrDefault((byte)6));
                  } else {
                     node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-31), 0, previous.getRateOrDefault((byte)65));
                     // For voices with reverbSend, setVoiceVolume is told whether the node's
                     // pendingState offset is negative before the new cursor gets its target.
                     MidiSynthesizer mixer = this.mixer;
                     boolean negative;
                     if(node.pendingState.offsets[node.shakeY * 1441923761] < 0) {
                        if(guard == -1652855604) {
                           return;
                        }

                        negative = true;
                     } else {
                        negative = false;
                     }

                     mixer.setVoiceVolume(node, negative, -2146997919);
                     node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-10013), 53369906);
                  }

                  // A negative offset (the loop bit, as noteOn reads it) makes the new buffer loop without end.
                  if(node.pendingState.offsets[1441923761 * node.shakeY] < 0) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     node.pendingQueue.setLoopCount(-1, (byte)59);
                  }

                  // The old cursor ramps out over the same fade length and renders into the rest
                  // of the span, up to end. This lets the two cursors overlap instead of cutting
                  // off.
                  previous.startRamp(fade, (short)-15355);
                  previous.fillSpan(buffer, offset, end - offset);
                  // If the ramp outlasts this span, the old cursor moves to outputBuffer, which
                  // keeps rendering it at the start of later passes.
                  if(previous.hasRemainingSteps(-1937427095)) {
                     this.outputBuffer.addChild(previous);
                  }
               }
            }
         }

         // Renders whatever is left after the last wrap, or the full length when no wrap handling
         // applied.
         node.pendingQueue.fillSpan(buffer, offset, length);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.p(" + ')');
      }
   }

   /**
    * Same body as renderNode: the 20-bit wrap loop, cursor replacement, fade and hand-off to
    * outputBuffer, then the final render of the remaining length.
    */
   void renderNodeLoop(SceneRenderer node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
            if(count > length) {
               node.mapHeight += 1480296147 * (step * length);
               break;
            }

            node.pendingQueue.fillSpan(buffer, offset, count);
            offset += count;
            length -= count;
            node.mapHeight += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            PlaybackCursor previous = node.pendingQueue;
            if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-58), previous.getTarget((short)-28148), previous.getRateOrDefault((byte)37));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-11), 0, previous.getRateOrDefault((byte)19));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2147201070);
               node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-19460), 1118416536);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)122);
            }

            previous.startRamp(fade, (short)-30946);
            previous.fillSpan(buffer, offset, end - offset);
            if(previous.hasRemainingSteps(-270291237)) {
               this.outputBuffer.addChild(previous);
            }
         }
      }

      node.pendingQueue.fillSpan(buffer, offset, length);
   }

   /**
    * Advances all voices by count samples without writing audio. It uses the same frameCounter
    * chunking as fillSpan, but with skipNodeSamples, and renderVoice receives a null buffer and
    * offset 0.
    */
   @Override
   void writeSingle(int count) {
      try {
         // Fading cursors advance by the same count, so they stay in step with the live voices.
         this.outputBuffer.writeSingle(count);
         SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(-2108909);

         while(node != null) {
            if(!this.mixer.tryStopVoice(node, -467202939)) {
               int remaining = count;

               do {
                  // As in fillSpan, a remainder that fits before the boundary only reduces
                  // frameCounter. Otherwise the voice is skipped up to the boundary and
                  // renderVoice decides whether to continue.
                  if(remaining <= node.frameCounter * 1168349339) {
                     this.skipNodeSamples(node, remaining, -679597077);
                     node.frameCounter -= remaining * 1395035539;
                     break;
                  }

                  this.skipNodeSamples(node, node.frameCounter * 1168349339, -2024429190);
                  remaining -= node.frameCounter * 1168349339;
               } while(!this.mixer.renderVoice(node, null, 0, remaining, -1134311402));
            }

            node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.l(" + ')');
      }
   }

   /**
    * Same skipping pass as writeSingle, without the ErrorWrapper wrapping.
    */
   @Override
   void setDepth(int count) {
      this.outputBuffer.writeSingle(count);
      SceneRenderer node = (SceneRenderer)this.nodes.lastNodeOrNull(-196645663);

      while(node != null) {
         if(!this.mixer.tryStopVoice(node, -233588770)) {
            int remaining = count;

            do {
               if(remaining <= node.frameCounter * 1168349339) {
                  this.skipNodeSamples(node, remaining, -1100383376);
                  node.frameCounter -= remaining * 1395035539;
                  break;
               }

               this.skipNodeSamples(node, node.frameCounter * 1168349339, -108217529);
               remaining -= node.frameCounter * 1168349339;
            } while(!this.mixer.renderVoice(node, null, 0, remaining, 970591615));
         }

         node = (SceneRenderer)this.nodes.nextFromCursorCheck(-1480309668);
      }
   }

   /**
    * Skip counterpart of renderNode. It advances the 20-bit position by count steps in one
    * calculation instead of looping, and it replaces the cursor at most once.
    */
   void advanceNode(SceneRenderer node, int count) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         int step = this.mixer.channelPitchFactor[node.cameraPitch * 2108329147] / AudioMixer.sampleRate;
         // Samples until the next wrap, rounded up, as in the render methods.
         int until = (1048575 + step - -1178156709 * node.mapHeight) / step;
         // New position masked to 20 bits. For example, with step 1000, position 1048000 and count
         // 10, the sum 1058000 is masked to 9424.
         node.mapHeight = (count * step + -1178156709 * node.mapHeight & 1048575) * 1480296147;
         // The wrap falls inside this skip. The old cursor is dropped without any ramp or hand-off
         // to outputBuffer, because nothing is being heard.
         if(until <= count) {
            PlaybackCursor previous = node.pendingQueue;
            if(0 == this.mixer.reverbSend[2108329147 * node.cameraPitch]) {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-92), previous.getTarget((short)-22479), previous.getRateOrDefault((byte)-2));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-93), 0, previous.getRateOrDefault((byte)-30));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2146766861);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)55);
            }

            // The new cursor skips only the samples after the wrap. In the example above that is
            // 9424 / 1000 = 9 of the 10.
            count = -1178156709 * node.mapHeight / step;
         }
      }

      // Without wrap handling, or with no wrap, the current cursor skips the full count.
      node.pendingQueue.writeSingle(count);
   }

   /**
    * Skip counterpart of mixChunk, called from writeSingle and setDepth. Those calls pass guards
    * of -679597077, -2024429190, -1100383376 and -108217529, all below -48619485, so none of the
    * early exits below are taken.
    */
   void skipNodeSamples(SceneRenderer node, int count, int guard) {
      try {
         if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0) {
            if(guard >= -48619485) {
               return;
            }

            if(node.fogLevel * -1341804613 < 0) {
               if(guard >= -48619485) {
                  throw new IllegalStateException();
               }

               int step = this.mixer.channelPitchFactor[node.cameraPitch * 2108329147] / AudioMixer.sampleRate;
               int until = (1048575 + step - -1178156709 * node.mapHeight) / step;
               // The position is always kept within 0..1048575 by the mask, even when count spans
               // more than one wrap. Only one cursor replacement happens per call.
               node.mapHeight = (count * step + -1178156709 * node.mapHeight & 1048575) * 1480296147;
               if(until <= count) {
                  PlaybackCursor previous = node.pendingQueue;
                  if(0 == this.mixer.reverbSend[2108329147 * node.cameraPitch]) {
                     node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-100), previous.getTarget((short)-25322), previous.getRateOrDefault((byte)-50));
                  } else {
                     node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-44), 0, previous.getRateOrDefault((byte)24));
                     MidiSynthesizer mixer = this.mixer;
                     boolean negative;
                     if(node.pendingState.offsets[node.shakeY * 1441923761] < 0) {
                        if(guard >= -48619485) {
                           return;
                        }

                        negative = true;
                     } else {
                        negative = false;
                     }

                     mixer.setVoiceVolume(node, negative, -2147122283);
                  }

                  if(node.pendingState.offsets[1441923761 * node.shakeY] < 0) {
                     if(guard >= -48619485) {
                        return;
                     }

                     node.pendingQueue.setLoopCount(-1, (byte)84);
                  }

                  // After a replacement, count becomes the wrapped position divided by step, the
                  // samples the new cursor must skip.
                  count = -1178156709 * node.mapHeight / step;
               }
            }
         }

         node.pendingQueue.writeSingle(count);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.af(" + ')');
      }
   }

   /**
    * Starts with an empty voice queue and an empty fade-out filter; the mixer is kept for its
    * channel tables and voice calls.
    */
   SoundChannel(MidiSynthesizer mixer) {
      try {
         this.nodes = new LinkedQueue();
         this.outputBuffer = new DelayedFilter();
         this.mixer = mixer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.<init>(" + ')');
      }
   }

   /**
    * Same body as renderNode. The fade for a wrap is at most sampleRate / 100 samples, and is
    * shorter when step is large.
    */
   void renderNodeFast(SceneRenderer node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
            if(count > length) {
               node.mapHeight += 1480296147 * (step * length);
               break;
            }

            node.pendingQueue.fillSpan(buffer, offset, count);
            offset += count;
            length -= count;
            node.mapHeight += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            PlaybackCursor previous = node.pendingQueue;
            if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-53), previous.getTarget((short)-1647), previous.getRateOrDefault((byte)-2));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-113), 0, previous.getRateOrDefault((byte)-3));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2147104886);
               node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-16026), 1497812197);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)14);
            }

            previous.startRamp(fade, (short)-4102);
            previous.fillSpan(buffer, offset, end - offset);
            if(previous.hasRemainingSteps(322119819)) {
               this.outputBuffer.addChild(previous);
            }
         }
      }

      node.pendingQueue.fillSpan(buffer, offset, length);
   }

   /**
    * Same body as renderNode. Cursors still ramping after the span goes to outputBuffer, and the
    * current cursor renders the rest.
    */
   void renderNodeSafe(SceneRenderer node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.channelFlags[2108329147 * node.cameraPitch] & 4) != 0 && node.fogLevel * -1341804613 < 0) {
         int step = this.mixer.channelPitchFactor[2108329147 * node.cameraPitch] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.mapHeight) / step;
            if(count > length) {
               node.mapHeight += 1480296147 * (step * length);
               break;
            }

            node.pendingQueue.fillSpan(buffer, offset, count);
            offset += count;
            length -= count;
            node.mapHeight += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            PlaybackCursor previous = node.pendingQueue;
            if(0 == this.mixer.reverbSend[node.cameraPitch * 2108329147]) {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-99), previous.getTarget((short)-21980), previous.getRateOrDefault((byte)34));
            } else {
               node.pendingQueue = node.sceneBuffer.getComponentAt(previous.getAbsDirection((byte)-103), 0, previous.getRateOrDefault((byte)-70));
               this.mixer.setVoiceVolume(node, node.pendingState.phases[node.shakeY * 1441923761] < 0, -2146466492);
               node.pendingQueue.setTargetWithRate(fade, previous.getTarget((short)-11117), 1591700553);
            }

            if(node.pendingState.phases[1441923761 * node.shakeY] < 0) {
               node.pendingQueue.setLoopCount(-1, (byte)64);
            }

            previous.startRamp(fade, (short)-8830);
            previous.fillSpan(buffer, offset, end - offset);
            if(previous.hasRemainingSteps(-1898479627)) {
               this.outputBuffer.addChild(previous);
            }
         }
      }

      node.pendingQueue.fillSpan(buffer, offset, length);
   }
}
