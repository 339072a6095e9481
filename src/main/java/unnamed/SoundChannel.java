package unnamed;

public class SoundChannel extends MixerNode {
   Mixer mixer;
   LinkedQueue nodes;
   OutputBuffer outputBuffer;

   @Override
   MixerNode getCurrent() {
      try {
         SoundNode node = (SoundNode)this.nodes.first(1404872642);
         if (node == null) {
            return null;
         } else {
            return null != node.current?node.current:this.getNextActive();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.t(" + ')');
      }
   }

   @Override
   MixerNode getHead() {
      // Like getCurrent, without error wrapping.
      SoundNode node = (SoundNode)this.nodes.first(211598874);
      return node == null?null:(null != node.current?node.current:this.getNextActive());
   }

   @Override
   MixerNode getTail() {
      SoundNode node;
      do {
         node = (SoundNode)this.nodes.next(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.current == null);

      return node.current;
   }

   @Override
   MixerNode getNextReady() {
      SoundNode node;
      do {
         node = (SoundNode)this.nodes.next(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.current == null);

      return node.current;
   }

   @Override
   MixerNode getNextPending() {
      SoundNode node;
      do {
         node = (SoundNode)this.nodes.next(-1480309668);
         if(null == node) {
            return null;
         }
      } while(node.current == null);

      return node.current;
   }

   @Override
   MixerNode getNextActive() {
      try {
         SoundNode node;
         do {
            node = (SoundNode)this.nodes.next(-1480309668);
            if(null == node) {
               return null;
            }
         } while(node.current == null);

         return node.current;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.f(" + ')');
      }
   }

   @Override
   int getRemaining() {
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
   int getAvailable() {
      return 0;
   }

   @Override
   int getCapacity() {
      return 0;
   }

   @Override
   void fillOutput(int[] buffer, int offset, int length) {
      this.outputBuffer.fill(buffer, offset, length);
      SoundNode node = (SoundNode)this.nodes.first(1121786157);

      // Every node is visited through the queue cursor. The loop ends when next returns null.
      while(null != node) {
         if(!this.mixer.isSkipped(node, -176657985)) {
            int position = offset;
            int remaining = length;

            do {
               // The whole request fits in what the node has left, so it is mixed in one go and
               // the node's remaining count goes down by the same amount.
               if(remaining <= node.left * 1168349339) {
                  this.mixChunk(node, buffer, position, remaining, position + remaining, -1603759185);
                  node.left -= 1395035539 * remaining;
                  break;
               }

               // Only part fits. The node's remaining samples are mixed and the window moves past
               // them. finishNode then decides whether the node goes on; a true result ends this
               // node's loop.
               this.mixChunk(node, buffer, position, node.left * 1168349339, remaining + position, 571405680);
               position += node.left * 1168349339;
               remaining -= node.left * 1168349339;
            } while(!this.mixer.finishNode(node, buffer, position, remaining, 1267686164));
         }

         node = (SoundNode)this.nodes.next(-1480309668);
      }

   }

   @Override
   void fillSamples(int[] buffer, int offset, int length) {
      try {
         this.outputBuffer.fill(buffer, offset, length);
         SoundNode node = (SoundNode)this.nodes.first(497680365);

         while(null != node) {
            if(!this.mixer.isSkipped(node, -665351417)) {
               int position = offset;
               int remaining = length;

               do {
                  if(remaining <= node.left * 1168349339) {
                     this.mixChunk(node, buffer, position, remaining, position + remaining, -543549349);
                     node.left -= 1395035539 * remaining;
                     break;
                  }

                  this.mixChunk(node, buffer, position, node.left * 1168349339, remaining + position, 350547626);
                  position += node.left * 1168349339;
                  remaining -= node.left * 1168349339;
               } while(!this.mixer.finishNode(node, buffer, position, remaining, 273023403));
            }

            node = (SoundNode)this.nodes.next(-1480309668);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.a(" + ')');
      }
   }

   /**
    * Same algorithm as mixChunk, with no guard argument and no error wrapping.
    */
   void renderNode(SoundNode node, int[] buffer, int offset, int length, int end) {
      // Only nodes on channels with flag bit 4 set and a negative phase take the wrap path. Every
      // other node renders directly at the end.
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         // step is the fractional advance per output sample. A step of 0 would make the division
         // below throw.
         int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.fraction) / step;
            if(count > length) {
               node.fraction += 1480296147 * (step * length);
               break;
            }

            node.current.fillSamples(buffer, offset, count);
            offset += count;
            length -= count;
            node.fraction += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[node.channel * 2108329147]) {
               node.current = node.factory.create(previous.getStart((byte)-39), previous.getStep((short)-10565), previous.getEnd((byte)51));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-102), 0, previous.getEnd((byte)-47));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2147197212);
               node.current.configure(fade, previous.getStep((short)-25638), 937862908);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)43);
            }

            previous.setRate(fade, (short)-24450);
            previous.fillSamples(buffer, offset, end - offset);
            if(previous.isFinished(-1481662415)) {
               this.outputBuffer.enqueue(previous);
            }
         }
      }

      node.current.fillSamples(buffer, offset, length);
   }

   void renderNodeAlt(SoundNode node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.fraction) / step;
            if(count > length) {
               node.fraction += 1480296147 * (step * length);
               break;
            }

            node.current.fillSamples(buffer, offset, count);
            offset += count;
            length -= count;
            node.fraction += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[node.channel * 2108329147]) {
               node.current = node.factory.create(previous.getStart((byte)-27), previous.getStep((short)-31748), previous.getEnd((byte)9));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-68), 0, previous.getEnd((byte)-26));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2147024060);
               node.current.configure(fade, previous.getStep((short)-14257), 1160063754);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)100);
            }

            previous.setRate(fade, (short)-1804);
            previous.fillSamples(buffer, offset, end - offset);
            if(previous.isFinished(-1708807169)) {
               this.outputBuffer.enqueue(previous);
            }
         }
      }

      node.current.fillSamples(buffer, offset, length);
   }

   /**
    * Mixes length samples of one node into buffer from offset. When the channel's flag bit 4 is
    * set and the node's phase is negative, the node's buffer is replaced each time its 20-bit
    * position wraps.
    */
   void mixChunk(SoundNode node, int[] buffer, int offset, int length, int end, int guard) {
      try {
         if(0 != (this.mixer.flags[node.channel * 2108329147] & 4)) {
            if(guard == -1652855604) {
               return;
            }

            if(node.phase * -1341804613 < 0) {
               if(guard == -1652855604) {
                  while(true) {
                  }
               }

               int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

               // a new buffer is started each time the 20-bit position wraps
               while(true) {
                  // Samples left before the 20-bit position next reaches 1048576, rounded up. With
                  // step 4096 and a fraction of 0 this is (1048575 + 4096) / 4096 = 256.
                  int count = (1048575 + step - -1178156709 * node.fraction) / step;
                  // The wrap falls beyond this chunk, so only the fraction advances and the
                  // current buffer renders the whole chunk below.
                  if(count > length) {
                     if(guard == -1652855604) {
                        throw new IllegalStateException();
                     }

                     node.fraction += 1480296147 * (step * length);
                     break;
                  }

                  node.current.fillSamples(buffer, offset, count);
                  offset += count;
                  length -= count;
                  // Subtracting 1048576 keeps the fraction in its 20-bit range after the wrap that
                  // ends this stretch.
                  node.fraction += 1480296147 * (step * count - 1048576);
                  // By default the fade is a hundredth of the output rate, for example 441 samples
                  // at 44100.
                  int fade = AudioMixer.sampleRate / 100;
                  // The fade length is capped so it ends before the position can wrap again. With
                  // step 4096 the cap is 262144 / 4096 = 64 samples, a quarter of a wrap period.
                  int limit = 262144 / step;
                  if(limit < fade) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     fade = limit;
                  }

                  // The old buffer is kept so it can fade out over the new one and not stop
                  // abruptly.
                  SoundBuffer previous = node.current;
                  // A zero loop entry for the channel starts the new buffer where the old one was.
                  // Otherwise it starts at step 0 and is configured again by the mixer.
                  if(0 == this.mixer.loops[node.channel * 2108329147]) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     node.current = node.factory.create(previous.getStart((byte)-45), previous.getStep((short)-30451), previous.getEnd((byte)6));
                  } else {
                     node.current = node.factory.create(previous.getStart((byte)-31), 0, previous.getEnd((byte)65));
                     Mixer mixer = this.mixer;
                     boolean negative;
                     if(node.descriptor.modes[node.slot * 1441923761] < 0) {
                        if(guard == -1652855604) {
                           return;
                        }

                        negative = true;
                     } else {
                        negative = false;
                     }

                     mixer.configureNode(node, negative, -2146997919);
                     // The new buffer is given the fade length and the old buffer's step. This
                     // call comes after configureNode, so its settings apply to the configured
                     // buffer.
                     node.current.configure(fade, previous.getStep((short)-10013), 53369906);
                  }

                  // A negative mode for the slot makes the new buffer loop without end.
                  if(node.descriptor.modes[1441923761 * node.slot] < 0) {
                     if(guard == -1652855604) {
                        while(true) {
                        }
                     }

                     node.current.setLoop(-1, (byte)59);
                  }

                  // The old buffer is set to fade, then mixed to the end of the whole span (end,
                  // not offset + length), so its tail overlaps the samples the new buffer writes.
                  previous.setRate(fade, (short)-15355);
                  previous.fillSamples(buffer, offset, end - offset);
                  // Only a buffer that has finished its fade is handed to outputBuffer. This keeps
                  // it rendering in later calls.
                  if(previous.isFinished(-1937427095)) {
                     this.outputBuffer.enqueue(previous);
                  }
               }
            }
         }

         // Plain playback, and also the part of a chunk left after the last wrap.
         node.current.fillSamples(buffer, offset, length);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.p(" + ')');
      }
   }

   void renderNodeLoop(SoundNode node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.fraction) / step;
            if(count > length) {
               node.fraction += 1480296147 * (step * length);
               break;
            }

            node.current.fillSamples(buffer, offset, count);
            offset += count;
            length -= count;
            node.fraction += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[node.channel * 2108329147]) {
               node.current = node.factory.create(previous.getStart((byte)-58), previous.getStep((short)-28148), previous.getEnd((byte)37));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-11), 0, previous.getEnd((byte)19));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2147201070);
               node.current.configure(fade, previous.getStep((short)-19460), 1118416536);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)122);
            }

            previous.setRate(fade, (short)-30946);
            previous.fillSamples(buffer, offset, end - offset);
            if(previous.isFinished(-270291237)) {
               this.outputBuffer.enqueue(previous);
            }
         }
      }

      node.current.fillSamples(buffer, offset, length);
   }

   @Override
   void skipSamples(int count) {
      try {
         this.outputBuffer.skip(count);
         SoundNode node = (SoundNode)this.nodes.first(-2108909);

         while(node != null) {
            if(!this.mixer.isSkipped(node, -467202939)) {
               int remaining = count;

               do {
                  if(remaining <= node.left * 1168349339) {
                     this.skipNodeSamples(node, remaining, -679597077);
                     node.left -= remaining * 1395035539;
                     break;
                  }

                  this.skipNodeSamples(node, node.left * 1168349339, -2024429190);
                  remaining -= node.left * 1168349339;
               } while(!this.mixer.finishNode(node, null, 0, remaining, -1134311402));
            }

            node = (SoundNode)this.nodes.next(-1480309668);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.l(" + ')');
      }
   }

   @Override
   void discardSamples(int count) {
      this.outputBuffer.skip(count);
      SoundNode node = (SoundNode)this.nodes.first(-196645663);

      while(node != null) {
         if(!this.mixer.isSkipped(node, -233588770)) {
            int remaining = count;

            do {
               if(remaining <= node.left * 1168349339) {
                  this.skipNodeSamples(node, remaining, -1100383376);
                  node.left -= remaining * 1395035539;
                  break;
               }

               this.skipNodeSamples(node, node.left * 1168349339, -108217529);
               remaining -= node.left * 1168349339;
            } while(!this.mixer.finishNode(node, null, 0, remaining, 970591615));
         }

         node = (SoundNode)this.nodes.next(-1480309668);
      }
   }

   /**
    * Skip counterpart of the wrap-driven rendering: at most one buffer swap is made, and it has no
    * fade.
    */
   void advanceNode(SoundNode node, int count) {
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         int step = this.mixer.rates[node.channel * 2108329147] / AudioMixer.sampleRate;
         // Samples until the next wrap, worked out before the fraction changes. A new buffer is
         // needed only when count reaches this value.
         int until = (1048575 + step - -1178156709 * node.fraction) / step;
         // The new fraction is the old one plus count * step, masked to 20 bits. Any whole wraps
         // beyond the first are dropped.
         node.fraction = (count * step + -1178156709 * node.fraction & 1048575) * 1480296147;
         if(until <= count) {
            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[2108329147 * node.channel]) {
               node.current = node.factory.create(previous.getStart((byte)-92), previous.getStep((short)-22479), previous.getEnd((byte)-2));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-93), 0, previous.getEnd((byte)-30));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2146766861);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)55);
            }

            // The new buffer skips only the samples past the wrap, which is the masked fraction
            // divided by step.
            count = -1178156709 * node.fraction / step;
         }
      }

      node.current.skipSamples(count);
   }

   /**
    * Same as advanceNode, but errors are wrapped before they are rethrown.
    */
   void skipNodeSamples(SoundNode node, int count, int guard) {
      try {
         if((this.mixer.flags[2108329147 * node.channel] & 4) != 0) {
            if(guard >= -48619485) {
               return;
            }

            if(node.phase * -1341804613 < 0) {
               if(guard >= -48619485) {
                  throw new IllegalStateException();
               }

               int step = this.mixer.rates[node.channel * 2108329147] / AudioMixer.sampleRate;
               int until = (1048575 + step - -1178156709 * node.fraction) / step;
               node.fraction = (count * step + -1178156709 * node.fraction & 1048575) * 1480296147;
               if(until <= count) {
                  SoundBuffer previous = node.current;
                  if(0 == this.mixer.loops[2108329147 * node.channel]) {
                     node.current = node.factory.create(previous.getStart((byte)-100), previous.getStep((short)-25322), previous.getEnd((byte)-50));
                  } else {
                     node.current = node.factory.create(previous.getStart((byte)-44), 0, previous.getEnd((byte)24));
                     Mixer mixer = this.mixer;
                     boolean negative;
                     if(node.descriptor.modes[node.slot * 1441923761] < 0) {
                        if(guard >= -48619485) {
                           return;
                        }

                        negative = true;
                     } else {
                        negative = false;
                     }

                     mixer.configureNode(node, negative, -2147122283);
                  }

                  if(node.descriptor.modes[1441923761 * node.slot] < 0) {
                     if(guard >= -48619485) {
                        return;
                     }

                     node.current.setLoop(-1, (byte)84);
                  }

                  count = -1178156709 * node.fraction / step;
               }
            }
         }

         node.current.skipSamples(count);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.af(" + ')');
      }
   }

   /**
    * The node queue and outputBuffer are created here, so they are never null after construction.
    */
   SoundChannel(Mixer mixer) {
      try {
         this.nodes = new LinkedQueue();
         this.outputBuffer = new OutputBuffer();
         this.mixer = mixer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aix.<init>(" + ')');
      }
   }

   void renderNodeFast(SoundNode node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.fraction) / step;
            if(count > length) {
               node.fraction += 1480296147 * (step * length);
               break;
            }

            node.current.fillSamples(buffer, offset, count);
            offset += count;
            length -= count;
            node.fraction += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[node.channel * 2108329147]) {
               node.current = node.factory.create(previous.getStart((byte)-53), previous.getStep((short)-1647), previous.getEnd((byte)-2));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-113), 0, previous.getEnd((byte)-3));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2147104886);
               node.current.configure(fade, previous.getStep((short)-16026), 1497812197);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)14);
            }

            previous.setRate(fade, (short)-4102);
            previous.fillSamples(buffer, offset, end - offset);
            if(previous.isFinished(322119819)) {
               this.outputBuffer.enqueue(previous);
            }
         }
      }

      node.current.fillSamples(buffer, offset, length);
   }

   void renderNodeSafe(SoundNode node, int[] buffer, int offset, int length, int end) {
      if((this.mixer.flags[2108329147 * node.channel] & 4) != 0 && node.phase * -1341804613 < 0) {
         int step = this.mixer.rates[2108329147 * node.channel] / AudioMixer.sampleRate;

         while(true) {
            int count = (1048575 + step - -1178156709 * node.fraction) / step;
            if(count > length) {
               node.fraction += 1480296147 * (step * length);
               break;
            }

            node.current.fillSamples(buffer, offset, count);
            offset += count;
            length -= count;
            node.fraction += 1480296147 * (step * count - 1048576);
            int fade = AudioMixer.sampleRate / 100;
            int limit = 262144 / step;
            if(limit < fade) {
               fade = limit;
            }

            SoundBuffer previous = node.current;
            if(0 == this.mixer.loops[node.channel * 2108329147]) {
               node.current = node.factory.create(previous.getStart((byte)-99), previous.getStep((short)-21980), previous.getEnd((byte)34));
            } else {
               node.current = node.factory.create(previous.getStart((byte)-103), 0, previous.getEnd((byte)-70));
               this.mixer.configureNode(node, node.descriptor.modes[node.slot * 1441923761] < 0, -2146466492);
               node.current.configure(fade, previous.getStep((short)-11117), 1591700553);
            }

            if(node.descriptor.modes[1441923761 * node.slot] < 0) {
               node.current.setLoop(-1, (byte)64);
            }

            previous.setRate(fade, (short)-8830);
            previous.fillSamples(buffer, offset, end - offset);
            if(previous.isFinished(-1898479627)) {
               this.outputBuffer.enqueue(previous);
            }
         }
      }

      node.current.fillSamples(buffer, offset, length);
   }
}
