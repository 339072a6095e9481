/*
 * Plays event sequences through sample voices. The rendering calls (fillSpan, fillSpanAlt,
 * writeSingle, setDepth) cut each request at the sample where the next queued event falls and mix
 * up to that point through mixer; processQueue then dispatches that tick's events to
 * handleMidiMessage. Messages update 16 channels of controller arrays, or start and release
 * voices, which live in mixer.nodes and are indexed by key in activeVoices and by exclusive slot
 * in voiceBySlot. renderVoice advances each voice and drops finished ones, and loadTrack fills
 * patchTable before playback. Many fields are written through one constant and read through
 * another, so keep each field's pair together.
 */
package unnamed;

/**
 * A MixerNode whose audio comes entirely from mixer. The node accessors report mixer as parent and
 * previous node, and report no child, sibling, source or next node, with zero length, depth,
 * stride and offset.
 */
public class MidiSynthesizer extends MixerNode {
   /**
    * 14-bit per-channel value from controllers 16 (high 7 bits) and 48 (low 7 bits). When it is
    * non-zero, a note started afterwards begins part-way into its sample, at length * value /
    * 16384 of the way through: 8192 starts half way.
    */
   int[] reverbSend;
   /**
    * Stored scaled. setMasterVolume writes it and getMasterVolume reads it through matching
    * constants. The volume computations multiply the velocity level by it and divide by 256.
    */
   int masterVolume;
   /**
    * Tick of the next event to dispatch. queueIndex holds its track slot and queueTime its time;
    * startSequence, processQueue and fillUntil always write the three together.
    */
   int queueTick;
   /**
    * Playback speed, stored scaled. Rendering multiplies it by noteQueue.tickRate and divides by
    * AudioMixer.sampleRate to get the queue time that each output sample covers.
    */
   int tickRate;
   /**
    * Final per-channel gain out of 256. The constructors set it to 256 for every channel. A
    * channel at 0 makes each volume computation return 0 before any envelope is read.
    */
   int[] channelVolume;
   /**
    * 14-bit per-channel value from controllers 7 and 39, reset to 12800. The volume computations
    * multiply it with channelExpression.
    */
   int[] channelEnvelope;
   /**
    * Program base for program changes. Controller 0 writes bits 14-20 and controller 32 writes
    * bits 7-13. A program-change message adds its 7-bit number, so a base of 256 with program 5
    * selects patch key 261.
    */
   int[] channelBank;
   /**
    * 14-bit channel pan from controllers 10 and 42, 8192 at reset. The voicePan methods mix it
    * with each note's own pan.
    */
   int[] channelPan;
   /**
    * Program set through setChannelProgram and the methods with the same body. resetAllChannels
    * copies it into channelProgram and derives channelBank again from its bits above 7.
    */
   int[] channelPendingProgram;
   /**
    * Key looked up in patchTable when a note starts. setChannelProgramNumber changes it and also
    * empties the channel's voiceBySlot row.
    */
   int[] channelProgram;
   /**
    * Last value passed to setChannelBalance. Controllers 17 and 49 build their new 14-bit value by
    * replacing one 7-bit half of it.
    */
   int[] channelGeneralPurpose;
   /**
    * 14-bit pitch bend, where 8192 means no bend. The pitch computations add channelPitchScale *
    * (bend - 8192) >> 12.
    */
   int[] channelPitchBend;
   /**
    * 14-bit value from controllers 1 and 33. Its top 7 bits are added to the vibrato amount, and
    * any positive value turns vibrato on even when the envelope has no depth of its own.
    */
   int[] channelModulation;
   /**
    * 14-bit value from controllers 5 and 37, 8192 at reset. renderVoice turns it into how much a
    * glide shrinks per block; larger values make the glide finish sooner.
    */
   int[] channelBalance;
   /**
    * Selected parameter number. Controllers 101 and 100 store it with 16384 added, and 99 and 98
    * store it without. Only 101=0 followed by 100=0 leaves exactly 16384, the one value that lets
    * data entry (6 and 38) change channelPitchScale. The reset value 32767 selects nothing that is
    * acted on.
    */
   int[] channelRpn;
   /**
    * channelFlags bit set by controller 65 at values of 64 and above. While it is set, a new note
    * on the channel retunes an unreleased voice instead of starting one, and noteOff leaves the
    * channel's last unreleased voice sounding.
    */
   static final int MODE_SINGLE = 2;
   /**
    * Equals the channelFlags bit that controller 64 sets. While that bit is on, renderVoice does
    * not advance release envelopes on the channel.
    */
   static final int MODE_DOUBLE = 1;
   /**
    * Sequence to switch to when the queue reaches pendingTick, or when every track of the current
    * sequence has ended. processQueue and advanceQueue check it.
    */
   MidiSequence pendingTrack;
   /**
    * Per-track event cursors with their tick positions. The synth reads them slot by slot through
    * fetch, status, consume and advanceIndex.
    */
   NoteQueue noteQueue;
   /**
    * 14-bit value from controllers 11 and 43, 16383 at reset. It is multiplied with
    * channelEnvelope to form a loudness factor that is then squared.
    */
   int[] channelExpression;
   /**
    * Stored scaled; the three gain setters all use the same constant. The volume computations
    * apply it after masterVolume as a second factor over 256.
    */
   int masterGain;
   /**
    * 16 by 128 table from channel and note to the voice that a note-off for that key will release.
    * An entry is cleared when its voice is released, retuned to another note or stopped.
    */
   SceneRenderer[][] activeVoices;
   /**
    * Per-channel value 2^21 * 2^(value * 9 / 16384), written by setChannelBalance and its copies.
    */
   int[] channelPitchFactor;
   /**
    * Equals the channelFlags bit that controller 81 sets. Only while it is on does clearVoiceHold
    * zero mapHeight on the channel's voices.
    */
   static final int MODE_QUAD = 4;
   /**
    * 16 by 128 table from channel and exclusive slot (the voice's shakeX value) to the latest
    * voice started in that slot. A new voice in the slot releases the previous one, and the whole
    * row is emptied when the channel's program changes.
    */
   SceneRenderer[][] voiceBySlot;
   /**
    * Bend range, 256 at reset, written by data entry only while channelRpn is 16384. With 256, a
    * full upward bend of 16383 adds 8191*256>>12 = 511 pitch units, just under two semitones at
    * 256 units per semitone.
    */
   int[] channelPitchScale;
   /**
    * When true, reaching the end of every track seeks the queue back and keeps playing, unless the
    * end falls at tick 0.
    */
   boolean looping;
   /**
    * Track slot of the next event, stored scaled. A pending switch forces it to a fixed value.
    */
   int queueIndex;
   /**
    * Per-channel bits: 1 from controller 64, MODE_SINGLE (2) from controller 65 and 4 from
    * controller 81. Each is set at values of 64 and above and cleared below 64.
    */
   int[] channelFlags;
   /**
    * Queue time already rendered, stored scaled. Each output sample adds step to it, and the
    * rendering loops compare it with queueTime to find the sample where the next event falls.
    */
   long sampleRemainder;
   /**
    * Queue time of the next event, that is noteQueue.timeAt(queueTick), stored scaled.
    */
   long queueTime;
   /**
    * Owns the voice list (nodes) and outputBuffer, which takes streams still fading after their
    * voice has let go of them. It is created with this synth as its argument.
    */
   SoundChannel mixer;
   /**
    * Patches keyed by program number. loadTrack fills it, and any synth built by the copy
    * constructor shares the same table object.
    */
   HashTable patchTable;
   /**
    * Tick at which pendingTrack takes over. When the next event lies beyond it, processQueue moves
    * the cached position back to it.
    */
   int pendingTick;
   /**
    * Passed as the resetVoices flag when processQueue switches to pendingTrack at pendingTick.
    */
   boolean repeatAfterEnd;

   /**
    * Zeroes mapHeight on every voice of the channel, but only while flag bit 4 is set. A caller
    * turning that bit off must call this first, as controller 81 and resetChannelControllers do;
    * otherwise it does nothing.
    */
   void clearVoiceHold(int channel, int guard) {
      try {
         if((this.channelFlags[channel] & 4) != 0) {
            if(guard < -430406749) {
               for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1632959603); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
                  if(guard >= -430406749) {
                     throw new IllegalStateException();
                  }

                  if(channel == voice.cameraPitch * 2108329147) {
                     voice.mapHeight = 0;
                  }
               }
            }

         }
      } catch (RuntimeException e) {
         // Every RuntimeException leaves through ErrorWrapper.wrap, tagged with this method's
         // short name. The same pattern is used throughout the class.
         throw ErrorWrapper.wrap(e, "aiy.bs(" + ')');
      }
   }

   /**
    * Calls releasePending on every patch in patchTable, walking the table from its start.
    * releasePatches, releaseAllVoices, releaseAllPatches and clearAllPatches run the same loop.
    */
   synchronized void stopAllPatches() {
      for(SoundPatch patch = (SoundPatch)this.patchTable.rewindNext(696616354); patch != null; patch = (SoundPatch)this.patchTable.nextFromBuckets((byte)13)) {
         patch.releasePending(-696580023);
      }

   }

   /**
    * Stores the volume through the constant that getMasterVolume reverses. Because the method is
    * synchronized like the rendering methods, the change cannot land in the middle of a render.
    */
   synchronized void setMasterVolume(int volume, int guard) {
      try {
         this.masterVolume = -363605677 * volume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.p(" + ')');
      }
   }

   /**
    * Reads masterVolume back through the same constant the volume computations use.
    */
   int getMasterVolume(short guard) {
      try {
         return -1138713893 * this.masterVolume;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.af(" + ')');
      }
   }

   /**
    * Same store as setMasterGainValue and setMasterGainLevel. Each voice picks up the new gain at
    * its next volume computation.
    */
   synchronized void setMasterGain(int gain, int guard) {
      try {
         this.masterGain = 695141463 * gain;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ax(" + ')');
      }
   }

   /**
    * Mixes the channel pan with the voice's per-note pan (cameraYaw, taken from the patch's low 8
    * bits). Below centre, the channel pan is scaled by yaw/64; otherwise its distance from 16384
    * is scaled by (128 - yaw)/64, with 32 added for rounding. Yaw 64 passes the channel pan
    * through unchanged: pan 4096 gives (4096*64+32)>>6 = 4096. The result lies between 0 and
    * 16384, and voicePanRight, voicePanCentre, voicePanRatio and voicePanOffset compute the same.
    */
   int voicePanLeft(SceneRenderer voice) {
      int pan = this.channelPan[2108329147 * voice.cameraPitch];
      return pan < 8192?(pan * (1736939619 * voice.cameraYaw) + 32 >> 6) * 1:16384 - ((16384 - pan) * (128 - 1736939619 * voice.cameraYaw) + 32 >> 6);
   }

   /**
    * Same formula and result as voicePanLeft.
    */
   int voicePanRight(SceneRenderer voice) {
      int pan = this.channelPan[2108329147 * voice.cameraPitch];
      return pan < 8192?(pan * (1736939619 * voice.cameraYaw) + 32 >> 6) * 1:16384 - ((16384 - pan) * (128 - 1736939619 * voice.cameraYaw) + 32 >> 6);
   }

   /**
    * Stops the current sequence, hard or by release depending on resetVoices, and loads one queue
    * entry per track of sequence. It runs fetch, consume and advanceIndex once on every track
    * slot. sampleRemainder goes back to 0 so rendering measures from the start.
    */
   synchronized void startSequence(MidiSequence sequence, boolean loop, boolean resetVoices, byte guard) {
      try {
         this.resetSequence(resetVoices, (byte)-125);
         this.noteQueue.load(sequence.length);
         this.looping = loop;
         this.sampleRemainder = 0L;
         int count = this.noteQueue.count();

         for(int index = 0; index < count; ++index) {
            this.noteQueue.fetch(index);
            this.noteQueue.consume(index);
            this.noteQueue.advanceIndex(index);
         }

         // nextSlot picks the track whose next event comes earliest. Its slot, tick and time
         // become the first event that rendering waits for.
         this.queueIndex = this.noteQueue.nextSlot() * -1177175251;
         this.queueTick = this.noteQueue.ticks[-998159195 * this.queueIndex] * -964764645;
         this.queueTime = this.noteQueue.timeAt(470261267 * this.queueTick) * -8930156922538024579L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.aa(" + ')');
      }
   }

   /**
    * Same loop as stopAllPatches.
    */
   synchronized void releasePatches(int guard) {
      try {
         for(SoundPatch patch = (SoundPatch)this.patchTable.rewindNext(412853444); patch != null; patch = (SoundPatch)this.patchTable.nextFromBuckets((byte) -48)) {
            if(guard <= -633785497) {
               return;
            }

            patch.releasePending(-159537627);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.au(" + ')');
      }
   }

   /**
    * Builds a pitch in 1/3072 of an octave (256 units per semitone, matching note << 8 in noteOn).
    * It sums the voice's base pitch, its glide offset, the channel bend and optional vibrato. The
    * pitch then becomes a playback rate: the sample's offset term times 2^(pitch/3072), divided by
    * AudioMixer.sampleRate and rounded. Raising the pitch by 3072 doubles the rate, and the result
    * is never below 1.
    */
   int computeVoicePitch(SceneRenderer voice, int guard) {
      try {
         // The glide offset is scaled by viewY/4096 and the bend by channelPitchScale/4096. With
         // scale 256 and bend 0, the bend term is 256*(-8192)>>12 = -512, two semitones down.
         int pitch = 1696250555 * voice.cameraRoll + (voice.viewY * 870476223 * (-1048986657 * voice.mapWidth) >> 12) + (this.channelPitchScale[2108329147 * voice.cameraPitch] * (this.channelPitchBend[2108329147 * voice.cameraPitch] - 8192) >> 12);
         RawBuffer envelope = voice.sceneLayer;
         // Vibrato applies only when the envelope's frameIndex rate is positive and either the
         // envelope depth (frameHeight) or the channel modulation is positive; otherwise the
         // labelled block is left with the pitch unchanged.
         vibrato: {
            if(envelope.frameIndex * 124317413 > 0) {
               if(guard != 880789439) {
                  throw new IllegalStateException();
               }

               if(-1111188661 * envelope.frameHeight <= 0) {
                  if(guard != 880789439) {
                     throw new IllegalStateException();
                  }

                  if(this.channelModulation[2108329147 * voice.cameraPitch] <= 0) {
                     break vibrato;
                  }

                  if(guard != 880789439) {
                     throw new IllegalStateException();
                  }
               }

               // Four times the envelope depth is faded in while viewX is below the delay, which
               // is twice the envelope's flags value. At viewX equal to half the delay, the depth
               // is halved.
               int depth = -1111188661 * envelope.frameHeight << 2;
               int delay = envelope.flags * 1144270089 << 1;
               if(171791479 * voice.viewX < delay) {
                  depth = 171791479 * voice.viewX * depth / delay;
               }

               int amount = depth + (this.channelModulation[2108329147 * voice.cameraPitch] >> 7);
               // 0.01227184630308513 is 2*pi/512, so drawOffset masked to 0-511 covers one full
               // sine cycle. The pitch swings by up to plus or minus amount.
               pitch += (int)(Math.sin(0.01227184630308513D * (double)(1005624909 * voice.drawOffset & 511)) * (double)amount);
            }
         }

         // 3.255208333333333E-4 is 1/3072, one pitch unit as a fraction of an octave. Adding 0.5
         // rounds before the cast truncates.
         int rate = (int)(voice.sceneBuffer.offset * -1715682560 * Math.pow(2.0D, 3.255208333333333E-4D * (double)pitch) / (double)AudioMixer.sampleRate + 0.5D);
         int result;
         if(rate < 1) {
            if(guard != 880789439) {
               throw new IllegalStateException();
            }

            result = 1;
         } else {
            result = rate;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bf(" + ')');
      }
   }

   void ignoreEvent(int channel, int value) {
   }

   /**
    * Starts sequence, then fast-forwards it to position times noteQueue.tickRate in queue time.
    * fillUntil applies controller, bend and program events up to that point but starts no notes.
    * playSequenceAt, playSequenceSeek, playSequenceDelayed and playSequenceNoLoop do the same.
    */
   synchronized void playSequence(MidiSequence sequence, boolean loop, boolean resetVoices, long position) {
      try {
         this.startSequence(sequence, loop, resetVoices, (byte)0);
         this.fillUntil(position * this.noteQueue.tickRate);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ad(" + ')');
      }
   }

   /**
    * Returns true once the voice has no stream. If the voice is also released (fogLevel product
    * not negative), it is unlinked from mixer.nodes and removed from voiceBySlot when it still
    * owns a positive slot there. A held voice with no stream stays linked but still returns true.
    * isVoiceReleasable, isVoiceStopped, isVoiceReady, isVoiceDone and tryStopVoice behave the
    * same.
    */
   boolean isVoiceFinished(SceneRenderer voice) {
      if(null == voice.pendingQueue) {
         if(voice.fogLevel * -1341804613 >= 0) {
            voice.unlink(-2095996811);
            if(-786064949 * voice.shakeX > 0 && this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
               this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Empties the queue, drops any pending switch, then stops voices and restores channel defaults
    * through resetAllChannels. resetPlayback runs the same steps.
    */
   synchronized void resetSequence(boolean resetVoices, byte guard) {
      try {
         this.noteQueue.clear();
         this.pendingTrack = null;
         this.resetAllChannels(resetVoices, -125532546);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.an(" + ')');
      }
   }

   /**
    * True while the queue still holds events. Rendering splits its work at event times only while
    * this holds; otherwise it mixes the whole request at once.
    */
   synchronized boolean isQueueReady(int guard) {
      try {
         return this.noteQueue.hasPending();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.az(" + ')');
      }
   }

   /**
    * Public way to set a channel's program through setChannelProgram. setChannelControlValue and
    * assignChannelProgram do the same.
    */
   public synchronized void setChannelControl(int channel, int program, short guard) {
      try {
         this.setChannelProgram(channel, program, 1176309946);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.at(" + ')');
      }
   }

   /**
    * Moves a fresh voice's stream to a start position derived from reverbSend: length * reverbSend
    * >> 6, in 1/256-sample units. reverbSend 8192 on a 1000-sample buffer gives 128000, which is
    * sample 500. For a looping voice whose buffer has cursorEnabled, the fraction is taken over
    * 2*length minus the buffer's slot value instead. setVoiceVolume and updateVoiceVolumeB do the
    * same.
    */
   void updateVoiceVolume(SceneRenderer voice, boolean reversed) {
      int length = voice.sceneBuffer.getX();
      int position;
      if(reversed && voice.sceneBuffer.cursorEnabled) {
         int span = length + length - 481053327 * voice.sceneBuffer.slot;
         position = (int)((long)this.reverbSend[2108329147 * voice.cameraPitch] * (long)span >> 6);
         int limit = length << 8;
         if(position >= limit) {
            // A position past the end (length << 8) is reflected back from it, and the stream's
            // direction is toggled. Example: length 1000, slot value 200 and reverbSend 16383 give
            // span 1800 and position 16383*1800>>6 = 460771. That is past 256000, so it becomes
            // 512000-1-460771 = 51228.
            position = limit + limit - 1 - position;
            voice.pendingQueue.toggleDirection(true, (byte)15);
         }
      } else {
         position = (int)((long)length * (long)this.reverbSend[voice.cameraPitch * 2108329147] >> 6);
      }

      voice.pendingQueue.setSamplePosition(position, -1926226662);
   }

   /**
    * Same dispatch as processQueue, with the same pendingTrack checks. It plays every event at the
    * cached tick and then caches the next event.
    */
   void advanceQueue() {
      int slot = -998159195 * this.queueIndex;
      int tick = 470261267 * this.queueTick;
      long time = 9207291995992498133L * this.queueTime;
      if(this.pendingTrack != null && 1555026583 * this.pendingTick == tick) {
         this.startSequence(this.pendingTrack, this.looping, this.repeatAfterEnd, (byte)0);
         this.processQueue((byte) -107);
      } else {
         // The queueTick field still holds the tick being played while the local tick moves to the
         // next event. The outer loop therefore repeats only while another track has an event at
         // that same tick.
         while(470261267 * this.queueTick == tick) {
            while(this.noteQueue.ticks[slot] == tick) {
               this.noteQueue.fetch(slot);
               int message = this.noteQueue.status(slot);
               // A status of 1 ends that track, which is then marked done. When every track is
               // done, the synth switches to pendingTrack, or stops if not looping or if the end
               // is at tick 0, or else seeks the queue back to loop. The break leaves this track
               // without consuming another entry.
               if(message == 1) {
                  this.noteQueue.markDone();
                  this.noteQueue.advanceIndex(slot);
                  if(this.noteQueue.isDone()) {
                     if(this.pendingTrack != null) {
                        this.startSequenceInt(this.pendingTrack, this.looping, 1849422798);
                        this.processQueue((byte) -105);
                        return;
                     }

                     if(!this.looping || tick == 0) {
                        this.resetAllChannels(true, 2085331723);
                        this.noteQueue.clear();
                        return;
                     }

                     this.noteQueue.seek(time);
                  }
                  break;
               }

               // Only values with bit 128 set reach the message handler. Every entry is consumed
               // and its slot advanced either way.
               if(0 != (message & 128)) {
                  this.handleMidiMessage(message, -1162497884);
               }

               this.noteQueue.consume(slot);
               this.noteQueue.advanceIndex(slot);
            }

            slot = this.noteQueue.nextSlot();
            tick = this.noteQueue.ticks[slot];
            time = this.noteQueue.timeAt(tick);
         }

         this.queueIndex = -1177175251 * slot;
         this.queueTick = -964764645 * tick;
         this.queueTime = -8930156922538024579L * time;
         // If the pending switch point comes before the next event, the cached position is pulled
         // back to pendingTick so the switch happens at its own tick.
         if(this.pendingTrack != null && this.pendingTick * 1555026583 < tick) {
            this.queueIndex = 1177175251;
            this.queueTick = 1339488749 * this.pendingTick;
            this.queueTime = this.noteQueue.timeAt(this.queueTick * 470261267) * -8930156922538024579L;
         }

      }
   }

   /**
    * Starts a note at velocity 1-127, first releasing any voice already on that key. With
    * MODE_SINGLE set, the first unreleased voice of the channel is retuned and reused instead.
    * Otherwise the channel's program selects a patch and the note selects its sample. The new
    * voice records its channel, patch, envelope, slot, note, level, per-note pan and base pitch,
    * gets a stream from the sample, claims its slot and is linked into mixer.nodes and
    * activeVoices.
    */
   void noteOn(int channel, int note, int velocity, byte guard) {
      try {
         this.noteOff(channel, note, 64, (byte) 16);
         if(0 != (this.channelFlags[channel] & MODE_SINGLE)) {
            if(guard == 7) {
               return;
            }

            for(SceneRenderer held = (SceneRenderer)this.mixer.nodes.firstNodeOrNull(423447082); held != null; held = (SceneRenderer)this.mixer.nodes.prevFromCursorCheck((byte) -28)) {
               if(guard == 7) {
                  while(true) {
                     ;
                  }
               }

               if(channel == 2108329147 * held.cameraPitch) {
                  if(guard == 7) {
                     return;
                  }

                  if(-1341804613 * held.fogLevel < 0) {
                     if(guard == 7) {
                        return;
                     }

                     this.activeVoices[channel][1441923761 * held.shakeY] = null;
                     this.activeVoices[channel][note] = held;
                     // The reused voice keeps its sounding pitch. Its old pitch minus the new base
                     // pitch becomes the glide offset mapWidth, and viewY is set afresh.
                     // renderVoice then shrinks viewY, so the pitch slides to the new note. Going
                     // from note 60 to 62 raises the base by 2<<8 = 512 units.
                     int pitch = 1696250555 * held.cameraRoll + (held.mapWidth * -1048986657 * (held.viewY * 870476223) >> 12);
                     held.cameraRoll += ((note - 1441923761 * held.shakeY << 8) * -2106361229);
                     held.mapWidth = -1509572577 * (pitch - 1696250555 * held.cameraRoll);
                     held.viewY = 677638144;
                     held.shakeY = note * 225248849;
                     return;
                  }
               }
            }
         }

         // A channel whose program has no loaded patch, or a note with no sample in the patch,
         // produces no voice and no sound.
         SoundPatch patch = (SoundPatch)this.patchTable.get(this.channelProgram[channel]);
         if(patch == null) {
            if(guard == 7) {
               return;
            }

            return;
         }

         ComponentContainer sample = patch.entries[note];
         if(sample == null) {
            if(guard == 7) {
               while(true) {
                  ;
               }
            }

            return;
         }

         SceneRenderer voice = new SceneRenderer();
         voice.cameraPitch = -1591748493 * channel;
         voice.pendingState = patch;
         voice.sceneBuffer = sample;
         voice.sceneLayer = patch.envelopes[note];
         voice.shakeX = 304727011 * patch.phases[note];
         voice.shakeY = note * 225248849;
         // Level grows with velocity squared. If volumes[note] times count is 256, velocity 100
         // gives (256*10000 + 1024) >> 11 = 1250, and velocity 50 gives 313, about a quarter.
         voice.shakeZ = -264458527 * (patch.volumes[note] * (patch.count * -708619331 * (velocity * velocity)) + 1024 >> 11);
         voice.cameraYaw = (patch.pitches[note] & 255) * -726685365;
         // Base pitch is the note in 256ths of a semitone minus the low 15 bits of the patch's
         // offset for that note. A negative offset also marks the sample as looping further down.
         voice.cameraRoll = ((note << 8) - (patch.offsets[note] & 32767)) * -2106361229;
         voice.targetX = 0;
         voice.targetY = 0;
         voice.targetZ = 0;
         // fogLevel gets its starting value. Elsewhere a negative fogLevel product marks a voice
         // not yet released, and 0 or more is its position in the release envelope.
         voice.fogLevel = 2142257805;
         voice.lightLevel = 0;
         // With reverbSend 0, the stream starts at the sample's beginning with the computed
         // volume. Otherwise it starts at volume 0, and setVoiceVolume moves it to the offset
         // derived from reverbSend.
         if(0 == this.reverbSend[channel]) {
            if(guard == 7) {
               throw new IllegalStateException();
            }

            voice.pendingQueue = sample.getComponentAt(this.computeVoicePitch(voice, 880789439), this.computeVoiceVolume(voice, (byte)81), this.voicePanOffset(voice, (byte)38));
         } else {
            voice.pendingQueue = sample.getComponentAt(this.computeVoicePitch(voice, 880789439), 0, this.voicePanOffset(voice, (byte)61));
            boolean reversed;
            if(patch.offsets[note] < 0) {
               if(guard == 7) {
                  while(true) {
                     ;
                  }
               }

               reversed = true;
            } else {
               reversed = false;
            }

            this.setVoiceVolume(voice, reversed, -2147373819);
         }

         // A negative offsets entry makes the stream loop endlessly, with a loop count of -1.
         if(patch.offsets[note] < 0) {
            if(guard == 7) {
               throw new IllegalStateException();
            }

            voice.pendingQueue.setLoopCount(-1, (byte)99);
         }

         // A voice with a non-negative slot is exclusive within its channel. An unreleased voice
         // already holding that slot is taken out of activeVoices and released before the new
         // voice claims the slot.
         if(voice.shakeX * -786064949 >= 0) {
            if(guard == 7) {
               while(true) {
                  ;
               }
            }

            SceneRenderer previous = this.voiceBySlot[channel][voice.shakeX * -786064949];
            if(null != previous && -1341804613 * previous.fogLevel < 0) {
               if(guard == 7) {
                  while(true) {
                     ;
                  }
               }

               this.activeVoices[channel][previous.shakeY * 1441923761] = null;
               previous.fogLevel = 0;
            }

            this.voiceBySlot[channel][-786064949 * voice.shakeX] = voice;
         }

         // The voice joins the end of the mixer's voice list. activeVoices lets the matching
         // note-off find it later.
         this.mixer.nodes.linkLast(voice, (byte) -104);
         this.activeVoices[channel][note] = voice;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ay(" + ')');
      }
   }

   /**
    * Same position computation as updateVoiceVolume. The reflected, ping-pong case applies only
    * when reversed is true and the buffer has cursorEnabled.
    */
   void setVoiceVolume(SceneRenderer voice, boolean reversed, int guard) {
      try {
         int length = voice.sceneBuffer.getX();
         int position;
         if(reversed) {
            if(guard >= -2146182065) {
               throw new IllegalStateException();
            }

            if(voice.sceneBuffer.cursorEnabled) {
               if(guard >= -2146182065) {
                  while(true) {
                     ;
                  }
               }

               int span = length + length - 481053327 * voice.sceneBuffer.slot;
               position = (int)((long)this.reverbSend[2108329147 * voice.cameraPitch] * (long)span >> 6);
               int limit = length << 8;
               if(position >= limit) {
                  position = limit + limit - 1 - position;
                  voice.pendingQueue.toggleDirection(true, (byte)15);
               }
            } else {
               position = (int)((long)length * (long)this.reverbSend[voice.cameraPitch * 2108329147] >> 6);
            }
         } else {
            position = (int)((long)length * (long)this.reverbSend[voice.cameraPitch * 2108329147] >> 6);
         }

         voice.pendingQueue.setSamplePosition(position, -1926226662);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.am(" + ')');
      }
   }

   /**
    * Advances count samples without producing output. It uses the same event-splitting loop as
    * fillSpan, but each piece goes to mixer.writeSingle.
    */
   @Override
   synchronized void setDepth(int count) {
      if(this.noteQueue.hasPending()) {
         int step = this.tickRate * -607347327 * this.noteQueue.tickRate / AudioMixer.sampleRate;

         do {
            long elapsed = this.sampleRemainder * 3788592339612520841L + (long)count * (long)step;
            if(this.queueTime * 9207291995992498133L - elapsed >= 0L) {
               this.sampleRemainder = -7607140603303496519L * elapsed;
               break;
            }

            int chunk = (int)((9207291995992498133L * this.queueTime - this.sampleRemainder * 3788592339612520841L + (long)step - 1L) / (long)step);
            this.sampleRemainder += (long)step * (long)chunk * -7607140603303496519L;
            this.mixer.writeSingle(chunk);
            count -= chunk;
            this.processQueue((byte) -59);
         } while(this.noteQueue.hasPending());
      }

      this.mixer.writeSingle(count);
   }

   @Override
   synchronized MixerNode getSibling() {
      return null;
   }

   /**
    * Same test and cleanup as isVoiceFinished.
    */
   boolean isVoiceReleasable(SceneRenderer voice) {
      if(null == voice.pendingQueue) {
         if(voice.fogLevel * -1341804613 >= 0) {
            voice.unlink(-420617728);
            if(-786064949 * voice.shakeX > 0 && this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
               this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   synchronized int getStride() {
      return 0;
   }

   /**
    * Stops every voice of the channel at once, or of all channels when channel is negative. Each
    * stream fades over AudioMixer.sampleRate/100 samples (220 at 22050 Hz). If fade steps remain,
    * the stream is handed to mixer.outputBuffer so the fade finishes after the voice drops it. The
    * voice leaves activeVoices if still held and is unlinked. Controller 120 and hard resets use
    * this, and stopChannelVoices and releaseChannelVoices do the same.
    */
   void resetChannel(int channel, byte guard) {
      try {
         for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(-425720459); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
            if(guard >= 1) {
               return;
            }

            if(channel >= 0) {
               if(guard >= 1) {
                  while(true) {
                     ;
                  }
               }

               if(voice.cameraPitch * 2108329147 != channel) {
                  continue;
               }

               if(guard >= 1) {
                  throw new IllegalStateException();
               }
            }

            if(null != voice.pendingQueue) {
               voice.pendingQueue.startRamp(AudioMixer.sampleRate / 100, (short) -26328);
               if(voice.pendingQueue.hasRemainingSteps(2030671170)) {
                  this.mixer.outputBuffer.addChild(voice.pendingQueue);
               }

               voice.clearRefs((byte)61);
            }

            if(-1341804613 * voice.fogLevel < 0) {
               if(guard >= 1) {
                  return;
               }

               this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            }

            voice.unlink(-1946818604);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ai(" + ')');
      }
   }

   /**
    * Restores one channel's controls, or all 16 when channel is negative. Envelope goes to 12800;
    * pan, bend and balance to 8192; expression to 16383; modulation, flags and reverbSend to 0;
    * the parameter number to 32767; bend scale to 256; and setChannelBalance gets 8192.
    * channelVolume and the programs are left as they are.
    */
   void resetChannelControllers(int channel, byte guard) {
      try {
         if(channel < 0) {
            if(guard <= 0) {
               return;
            }

            for(int index = 0; index < 16; ++index) {
               if(guard <= 0) {
                  return;
               }

               this.resetChannelControllers(index, (byte)63);
            }

         } else {
            this.channelEnvelope[channel] = 12800;
            this.channelPan[channel] = 8192;
            this.channelExpression[channel] = 16383;
            this.channelPitchBend[channel] = 8192;
            this.channelModulation[channel] = 0;
            this.channelBalance[channel] = 8192;
            // These two calls must come before the flags are zeroed, because each acts only while
            // its flag bit is still set.
            this.releaseHeldVoices(channel, 584166666);
            this.clearVoiceHold(channel, -1285929571);
            this.channelFlags[channel] = 0;
            this.channelRpn[channel] = 32767;
            this.channelPitchScale[channel] = 256;
            this.reverbSend[channel] = 0;
            this.setChannelBalance(channel, 8192, 1651851491);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ag(" + ')');
      }
   }

   @Override
   synchronized int getLength() {
      return 0;
   }

   /**
    * Stops all voices, hard through resetChannel or by release through resetAllChannelsSoft, and
    * resets every channel's controls. It then restores each channel's program from
    * channelPendingProgram and each bank from that program's bits above 7. channelProgram is
    * assigned directly here, so voiceBySlot is not emptied. resetAllControllers, reinitChannels
    * and resetChannelsSoft run the same steps.
    */
   void resetAllChannels(boolean resetVoices, int guard) {
      try {
         if(resetVoices) {
            if(guard == -1765818911) {
               throw new IllegalStateException();
            }

            this.resetChannel(-1, (byte) -67);
         } else {
            this.resetAllChannelsSoft(-1, (byte)53);
         }

         this.resetChannelControllers(-1, (byte)48);

         int channel;
         for(channel = 0; channel < 16; ++channel) {
            if(guard == -1765818911) {
               return;
            }

            this.channelProgram[channel] = this.channelPendingProgram[channel];
         }

         for(channel = 0; channel < 16; ++channel) {
            if(guard == -1765818911) {
               return;
            }

            // & -128 keeps the bits above the 7-bit program number: a pending program of 300 gives
            // bank 256.
            this.channelBank[channel] = this.channelPendingProgram[channel] & -128;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.av(" + ')');
      }
   }

   /**
    * With MODE_SINGLE on, releases each unreleased voice of the channel that no key in
    * activeVoices points at any more; these are the voices noteOff left sounding in that mode.
    * Once the bit is off it does nothing, so callers clearing the bit call this first.
    * clearChannelVoices does the same.
    */
   void releaseHeldVoices(int channel, int guard) {
      try {
         if(0 != (this.channelFlags[channel] & MODE_SINGLE)) {
            if(guard <= 401902429) {
               while(true) {
                  ;
               }
            }

            SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1781780361);

            while(voice != null) {
               if(channel == voice.cameraPitch * 2108329147) {
                  if(guard <= 401902429) {
                     while(true) {
                        ;
                     }
                  }

                  if(null == this.activeVoices[channel][1441923761 * voice.shakeY] && -1341804613 * voice.fogLevel < 0) {
                     if(guard <= 401902429) {
                        throw new IllegalStateException();
                     }

                     voice.fogLevel = 0;
                  }
               }

               voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.aw(" + ')');
      }
   }

   /**
    * Records program as the channel's pending program and its bank, then applies it. Unlike a
    * program-change message, the whole value is used as given: 261 sets bank 256 and program 261.
    * setChannelPan, setChannelModulation and setChannelExpression have the same body.
    */
   void setChannelProgram(int channel, int program, int guard) {
      try {
         this.channelPendingProgram[channel] = program;
         this.channelBank[channel] = program & -128;
         this.setChannelProgramNumber(channel, program, 951670783);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ac(" + ')');
      }
   }

   /**
    * Unpacks an int message. The low byte is the status (type in its high nibble, channel in its
    * low nibble), bits 8-15 hold the first data byte and bits 16-23 the second, each masked to 7
    * bits. Types 0x80 to 0xE0 follow the standard MIDI meanings: note-off, note-on, key pressure,
    * controller, program change, channel pressure and pitch bend. handleMidiEvent is the same
    * dispatcher.
    */
   void handleMidiMessage(int message, int guard) {
      try {
         int status = message & 240;
         int value;
         if(status == 128) {
            this.noteOff(message & 15, message >> 8 & 127, message >> 16 & 127, (byte)76);
         } else {
            // A note-on with velocity 0 is handled as a note-off with velocity 64.
            if(144 == status) {
               if(guard != -1162497884) {
                  while(true) {
                     ;
                  }
               }

               int channel = message & 15;
               int note = message >> 8 & 127;
               value = message >> 16 & 127;
               if(value > 0) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.noteOn(channel, note, value, (byte)28);
               } else {
                  this.noteOff(channel, note, 64, (byte)45);
               }

               return;
            }

            if(160 == status) {
               if(guard != -1162497884) {
                  throw new IllegalStateException();
               }

               this.noteAftertouch(message & 15, message >> 8 & 127, message >> 16 & 127, (byte) -35);
            } else if(status == 176) {
               if(guard != -1162497884) {
                  throw new IllegalStateException();
               }

               int channel = message & 15;
               int controller = message >> 8 & 127;
               value = message >> 16 & 127;
               if(0 == controller) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.channelBank[channel] = (this.channelBank[channel] & -2080769) + (value << 14);
               }

               if(controller == 32) {
                  if(guard != -1162497884) {
                     throw new IllegalStateException();
                  }

                  this.channelBank[channel] = (value << 7) + (this.channelBank[channel] & -16257);
               }

               if(1 == controller) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.channelModulation[channel] = (this.channelModulation[channel] & -16257) + (value << 7);
               }

               if(controller == 33) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.channelModulation[channel] = value + (this.channelModulation[channel] & -128);
               }

               if(controller == 5) {
                  this.channelBalance[channel] = (this.channelBalance[channel] & -16257) + (value << 7);
               }

               if(controller == 37) {
                  if(guard != -1162497884) {
                     throw new IllegalStateException();
                  }

                  this.channelBalance[channel] = value + (this.channelBalance[channel] & -128);
               }

               if(7 == controller) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.channelEnvelope[channel] = (value << 7) + (this.channelEnvelope[channel] & -16257);
               }

               if(39 == controller) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.channelEnvelope[channel] = (this.channelEnvelope[channel] & -128) + value;
               }

               if(10 == controller) {
                  this.channelPan[channel] = (value << 7) + (this.channelPan[channel] & -16257);
               }

               if(controller == 42) {
                  this.channelPan[channel] = (this.channelPan[channel] & -128) + value;
               }

               if(controller == 11) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.channelExpression[channel] = (value << 7) + (this.channelExpression[channel] & -16257);
               }

               if(controller == 43) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.channelExpression[channel] = (this.channelExpression[channel] & -128) + value;
               }

               // Controller 64 turns flag bit 1 on at 64 and above and off below. While the bit is
               // on, renderVoice holds release envelopes where they are.
               if(controller == 64) {
                  if(value >= 64) {
                     if(guard != -1162497884) {
                        while(true) {
                           ;
                        }
                     }

                     this.channelFlags[channel] |= 1;
                  } else {
                     this.channelFlags[channel] &= -2;
                  }
               }

               // Controller 65 toggles MODE_SINGLE. Turning it off first releases the voices left
               // sounding in that mode, because releaseHeldVoices needs the bit still set.
               if(65 == controller) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  if(value >= 64) {
                     if(guard != -1162497884) {
                        throw new IllegalStateException();
                     }

                     this.channelFlags[channel] |= MODE_SINGLE;
                  } else {
                     this.releaseHeldVoices(channel, 1051978433);
                     this.channelFlags[channel] &= -3;
                  }
               }

               // From the reset value 32767, 101=0 gives 127 + 16384 = 16511. Then 100=0 gives
               // 16384 + (16511 & 16256) = 16384, which enables data entry on the bend scale.
               if(99 == controller) {
                  if(guard != -1162497884) {
                     throw new IllegalStateException();
                  }

                  this.channelRpn[channel] = (value << 7) + (this.channelRpn[channel] & 127);
               }

               if(controller == 98) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.channelRpn[channel] = (this.channelRpn[channel] & 16256) + value;
               }

               if(controller == 101) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.channelRpn[channel] = (this.channelRpn[channel] & 127) + 16384 + (value << 7);
               }

               if(controller == 100) {
                  this.channelRpn[channel] = value + (16384 + (this.channelRpn[channel] & 16256));
               }

               // Controller 120 stops the channel's voices at once, 121 resets its controls, and
               // 123 releases its voices so their release envelopes play.
               if(controller == 120) {
                  this.resetChannel(channel, (byte)0);
               }

               if(controller == 121) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.resetChannelControllers(channel, (byte)25);
               }

               if(controller == 123) {
                  this.resetAllChannelsSoft(channel, (byte)40);
               }

               // Data entry (6 for the high half, 38 for the low half) changes the bend scale only
               // while channelRpn is exactly 16384.
               if(controller == 6) {
                  if(guard != -1162497884) {
                     return;
                  }

                  if(16384 == this.channelRpn[channel]) {
                     if(guard != -1162497884) {
                        while(true) {
                           ;
                        }
                     }

                     this.channelPitchScale[channel] = (this.channelPitchScale[channel] & -16257) + (value << 7);
                  }
               }

               if(38 == controller && 16384 == this.channelRpn[channel]) {
                  if(guard != -1162497884) {
                     while(true) {
                        ;
                     }
                  }

                  this.channelPitchScale[channel] = value + (this.channelPitchScale[channel] & -128);
               }

               // reverbSend affects only notes started afterwards, by moving where they begin in
               // their sample.
               if(controller == 16) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.reverbSend[channel] = (this.reverbSend[channel] & -16257) + (value << 7);
               }

               if(controller == 48) {
                  this.reverbSend[channel] = (this.reverbSend[channel] & -128) + value;
               }

               // Controller 81 sets or clears flag bit 4. Clearing first zeroes the hold values on
               // the channel's voices, while the bit is still set.
               if(81 == controller) {
                  if(value >= 64) {
                     this.channelFlags[channel] |= 4;
                  } else {
                     this.clearVoiceHold(channel, -1079399529);
                     this.channelFlags[channel] &= -5;
                  }
               }

               // Controllers 17 and 49 replace one half of channelGeneralPurpose and pass the
               // result through setChannelBalance, which also recomputes channelPitchFactor.
               if(controller == 17) {
                  if(guard != -1162497884) {
                     return;
                  }

                  this.setChannelBalance(channel, (value << 7) + (this.channelGeneralPurpose[channel] & -16257), 1651851491);
               }

               if(controller == 49) {
                  if(guard != -1162497884) {
                     throw new IllegalStateException();
                  }

                  this.setChannelBalance(channel, value + (this.channelGeneralPurpose[channel] & -128), 1651851491);
               }

               return;
            }

            // Program change adds the 7-bit number to the channel's bank, so bank 256 with program
            // 5 selects patch key 261. channelPendingProgram is left as it is.
            if(192 == status) {
               if(guard != -1162497884) {
                  throw new IllegalStateException();
               }

               int channel = message & 15;
               this.setChannelProgramNumber(channel, this.channelBank[channel] + (message >> 8 & 127), 951670783);
               return;
            }

            // Channel pressure and key pressure go to methods whose bodies are empty.
            if(208 == status) {
               if(guard != -1162497884) {
                  return;
               }

               this.noopChannelPressure(message & 15, message >> 8 & 127, -625905820);
               return;
            }

            if(224 == status) {
               if(guard != -1162497884) {
                  while(true) {
                     ;
                  }
               }

               // Bits 8-14 give the low 7 bits. Bits 16-22, shifted right 9 and masked with 16256,
               // give the high 7 bits. Data bytes 0 and 64 give 8192, which is no bend.
               this.setChannelPitchBendValue(message & 15, (message >> 8 & 127) + (message >> 9 & 16256), 16777472);
               return;
            }

            // Any other message whose low byte is 0xFF hard-stops all voices and resets every
            // channel.
            if((message & 255) == 255) {
               if(guard != -1162497884) {
                  throw new IllegalStateException();
               }

               this.resetAllChannels(true, -582342902);
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.br(" + ')');
      }
   }

   /**
    * Same formula and result as voicePanLeft.
    */
   int voicePanCentre(SceneRenderer voice) {
      int pan = this.channelPan[2108329147 * voice.cameraPitch];
      return pan < 8192?(pan * (1736939619 * voice.cameraYaw) + 32 >> 6) * 1:16384 - ((16384 - pan) * (128 - 1736939619 * voice.cameraYaw) + 32 >> 6);
   }

   void noteAftertouch(int channel, int note, int pressure, byte guard) {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ab(" + ')');
      }
   }

   /**
    * Turns the voice's velocity level and the channel's controls into a stream volume, then
    * applies up to three envelope stages. The first stages are fixed point over 256 for master
    * volume, master gain and channel volume (adding 128 to round). The two table envelopes work
    * over 64 (adding 32). A channel volume of 256 leaves the value unchanged. computeVoiceVolumeB,
    * voiceVolume and voiceVolumeNow compute the same.
    */
   int computeVoiceVolume(SceneRenderer voice, byte guard) {
      try {
         if(0 == this.channelVolume[2108329147 * voice.cameraPitch]) {
            if(guard <= 2) {
               while(true) {
                  ;
               }
            }

            return 0;
         } else {
            RawBuffer envelope = voice.sceneLayer;
            // At the reset values 16383 and 12800, (4096 + 16383*12800) >> 13 = 25598 and (16384 +
            // 25598^2) >> 15 = 19997. The level therefore becomes about 0.61 of the voice's
            // velocity level.
            int expression = 4096 + this.channelExpression[2108329147 * voice.cameraPitch] * this.channelEnvelope[2108329147 * voice.cameraPitch] >> 13;
            int level = 1098192161 * voice.shakeZ * (16384 + expression * expression >> 15) + 16384 >> 15;
            int volume = 128 + ((128 + this.masterVolume * -1138713893 * level >> 8) * (this.masterGain * 523511655) >> 8) * this.channelVolume[voice.cameraPitch * 2108329147] >> 8;
            // Exponential decay: the volume halves for every 51200 units of frameWidth times
            // targetX, since 1.953125E-5 is 1/51200. renderVoice finishes the voice at 819200,
            // which is sixteen halvings, or 1/65536 of the start.
            if(envelope.frameWidth * -832071745 > 0) {
               if(guard <= 2) {
                  throw new IllegalStateException();
               }

               volume = (int)((double)volume * Math.pow(0.5D, (double)(envelope.frameWidth * -832071745) * (1.953125E-5D * (double)(voice.targetX * 725383321))) + 0.5D);
            }

            // rawPixels holds pairs of (position byte, level). The position byte times 256 is
            // compared with targetY, and the level is interpolated between the current pair and
            // the next, with 64 meaning unchanged. Pairs (0, 64) and (10, 0) at targetY 1280 give
            // 64 + (0-64)*1280/2560 = 32, which halves the volume. On the last pair its level is
            // used as it is.
            if(null != envelope.rawPixels) {
               if(guard <= 2) {
                  while(true) {
                     ;
                  }
               }

               int position = voice.targetY * -672846713;
               int factor = envelope.rawPixels[140600467 * voice.targetZ + 1];
               if(voice.targetZ * 140600467 < envelope.rawPixels.length - 2) {
                  if(guard <= 2) {
                     while(true) {
                        ;
                     }
                  }

                  int start = (envelope.rawPixels[voice.targetZ * 140600467] & 255) << 8;
                  int end = (envelope.rawPixels[voice.targetZ * 140600467 + 2] & 255) << 8;
                  factor += (envelope.rawPixels[3 + voice.targetZ * 140600467] - factor) * (position - start) / (end - start);
               }

               volume = volume * factor + 32 >> 6;
            }

            // Release stage: only after the voice is released and fogLevel has moved above 0.
            // alphaData is read the same way, indexed by lightLevel and positioned by fogLevel.
            if(-1341804613 * voice.fogLevel > 0 && null != envelope.alphaData) {
               if(guard <= 2) {
                  throw new IllegalStateException();
               }

               int position = -1341804613 * voice.fogLevel;
               int factor = envelope.alphaData[voice.lightLevel * 1229412825 + 1];
               if(voice.lightLevel * 1229412825 < envelope.alphaData.length - 2) {
                  if(guard <= 2) {
                     throw new IllegalStateException();
                  }

                  int start = (envelope.alphaData[1229412825 * voice.lightLevel] & 255) << 8;
                  int end = (envelope.alphaData[1229412825 * voice.lightLevel + 2] & 255) << 8;
                  factor += (position - start) * (envelope.alphaData[3 + 1229412825 * voice.lightLevel] - factor) / (end - start);
               }

               volume = factor * volume + 32 >> 6;
            }

            return volume;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bg(" + ')');
      }
   }

   /**
    * Same formula as voicePanLeft. This is the variant passed to the stream when a voice starts
    * and at each later glide.
    */
   int voicePanOffset(SceneRenderer voice, byte guard) {
      try {
         int pan = this.channelPan[2108329147 * voice.cameraPitch];
         return pan < 8192?(pan * (1736939619 * voice.cameraYaw) + 32 >> 6) * 1:16384 - ((16384 - pan) * (128 - 1736939619 * voice.cameraYaw) + 32 >> 6);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bo(" + ')');
      }
   }

   /**
    * Reports mixer as this node's neighbour; getParent returns the same object.
    */
   @Override
   synchronized MixerNode getPrevious() {
      try {
         return this.mixer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.t(" + ')');
      }
   }

   @Override
   synchronized MixerNode getNext() {
      try {
         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.f(" + ')');
      }
   }

   @Override
   synchronized int getDepth() {
      try {
         return 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.c(" + ')');
      }
   }

   /**
    * Renders length samples into buffer from offset. While events remain, step is the queue time
    * per sample. The request is cut at the first sample whose time reaches queueTime, that part is
    * mixed, processQueue plays the events at that tick, and the loop repeats. Whatever is left is
    * mixed after the loop, so each event takes effect on its own sample.
    */
   @Override
   synchronized void fillSpan(int[] buffer, int offset, int length) {
      try {
         if(this.noteQueue.hasPending()) {
            int step = this.tickRate * -607347327 * this.noteQueue.tickRate / AudioMixer.sampleRate;

            do {
               // Example: step 10, sampleRemainder 0, queueTime 25, length 8. 80 is past 25, so
               // chunk = (25 - 0 + 9) / 10 = 3, sampleRemainder becomes 30 and 5 samples remain.
               // If the next event is at 100, 30 + 50 = 80 falls short of it; sampleRemainder is
               // stored as 80 and the last 5 samples render after the loop.
               long elapsed = this.sampleRemainder * 3788592339612520841L + (long)step * (long)length;
               if(this.queueTime * 9207291995992498133L - elapsed >= 0L) {
                  this.sampleRemainder = -7607140603303496519L * elapsed;
                  break;
               }

               // Adding step - 1 rounds the division up, so the mixed part ends on or just after
               // the event time, never before it.
               int chunk = (int)((9207291995992498133L * this.queueTime - this.sampleRemainder * 3788592339612520841L + (long)step - 1L) / (long)step);
               this.sampleRemainder += (long)step * (long)chunk * -7607140603303496519L;
               this.mixer.fillSpan(buffer, offset, chunk);
               offset += chunk;
               length -= chunk;
               this.processQueue((byte) -102);
            } while(this.noteQueue.hasPending());
         }

         this.mixer.fillSpan(buffer, offset, length);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.a(" + ')');
      }
   }

   /**
    * Hard-stops every voice, empties the queue and restores channel defaults through
    * resetSequence.
    */
   synchronized void reset(byte guard) {
      try {
         this.resetSequence(true, (byte) -87);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ak(" + ')');
      }
   }

   /**
    * Fast-forwards the queue, without rendering, until the next event time exceeds limit. Events
    * run as in processQueue except that note-on messages (type 0x90) are skipped, so controls,
    * bends and programs reach their state at limit without starting notes. pendingTrack is not
    * consulted. fillUntilA, fillUntilB and fillUntilC are the same.
    */
   void fillUntil(long limit) {
      try {
         while(9207291995992498133L * this.queueTime <= limit) {
            int slot = -998159195 * this.queueIndex;
            int tick = 470261267 * this.queueTick;

            long time;
            // The loop continues while the next event's tick equals the tick being played, which
            // gathers every track's events at one tick. sampleRemainder follows each tick played,
            // so rendering resumes from there.
            for(time = 9207291995992498133L * this.queueTime; tick == this.queueTick * 470261267; time = this.noteQueue.timeAt(tick)) {
               while(this.noteQueue.ticks[slot] == tick) {
                  this.noteQueue.fetch(slot);
                  int message = this.noteQueue.status(slot);
                  if(message == 1) {
                     this.noteQueue.markDone();
                     this.noteQueue.advanceIndex(slot);
                     if(this.noteQueue.isDone()) {
                        // At the end of the last track, a sequence that does not loop, or one
                        // ending at tick 0, stops all voices and empties the queue. A looping one
                        // seeks back and carries on.
                        if(!this.looping || 0 == tick) {
                           this.resetAllChannels(true, 970227483);
                           this.noteQueue.clear();
                           return;
                        }

                        this.noteQueue.seek(time);
                     }
                     break;
                  }

                  if((message & 128) != 0 && (message & 240) != 144) {
                     this.handleMidiMessage(message, -1162497884);
                  }

                  this.noteQueue.consume(slot);
                  this.noteQueue.advanceIndex(slot);
               }

               this.sampleRemainder = -7607140603303496519L * time;
               slot = this.noteQueue.nextSlot();
               tick = this.noteQueue.ticks[slot];
            }

            this.queueIndex = -1177175251 * slot;
            this.queueTick = tick * -964764645;
            this.queueTime = time * -8930156922538024579L;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bb(" + ')');
      }
   }

   /**
    * Plays every event at the cached tick and then caches the following event. Rendering calls it
    * each time sampleRemainder reaches queueTime. If pendingTrack's tick has arrived, that
    * sequence replaces the current one, and a recursive call plays its first tick.
    */
   void processQueue(byte guard) {
      try {
         int slot = -998159195 * this.queueIndex;
         int tick = 470261267 * this.queueTick;
         long time = this.queueTime * 9207291995992498133L;
         if(this.pendingTrack != null) {
            if(guard >= 0) {
               while(true) {
                  ;
               }
            }

            if(1555026583 * this.pendingTick == tick) {
               this.startSequence(this.pendingTrack, this.looping, this.repeatAfterEnd, (byte)0);
               this.processQueue((byte) -124);
               return;
            }
         }

         while(470261267 * this.queueTick == tick) {
            if(guard >= 0) {
               return;
            }

            while(this.noteQueue.ticks[slot] == tick) {
               this.noteQueue.fetch(slot);
               int message = this.noteQueue.status(slot);
               if(message == 1) {
                  if(guard >= 0) {
                     return;
                  }

                  this.noteQueue.markDone();
                  // When every track is done, the synth either hands over to pendingTrack and
                  // recurses, or stops if not looping or ending at tick 0, or seeks the queue back
                  // to loop.
                  this.noteQueue.advanceIndex(slot);
                  if(this.noteQueue.isDone()) {
                     if(this.pendingTrack != null) {
                        this.startSequenceInt(this.pendingTrack, this.looping, 1849422798);
                        this.processQueue((byte) -72);
                        return;
                     }

                     if(!this.looping || tick == 0) {
                        this.resetAllChannels(true, -822791402);
                        this.noteQueue.clear();
                        return;
                     }

                     if(guard >= 0) {
                        return;
                     }

                     this.noteQueue.seek(time);
                  }
                  break;
               }

               if(0 != (message & 128)) {
                  if(guard >= 0) {
                     while(true) {
                        ;
                     }
                  }

                  this.handleMidiMessage(message, -1162497884);
               }

               this.noteQueue.consume(slot);
               this.noteQueue.advanceIndex(slot);
            }

            slot = this.noteQueue.nextSlot();
            tick = this.noteQueue.ticks[slot];
            time = this.noteQueue.timeAt(tick);
         }

         this.queueIndex = -1177175251 * slot;
         this.queueTick = -964764645 * tick;
         this.queueTime = -8930156922538024579L * time;
         // When the switch point comes before the next event, the cached position is pulled back
         // to pendingTick, so the next call performs the switch.
         if(this.pendingTrack != null) {
            if(guard >= 0) {
               while(true) {
                  ;
               }
            }

            if(this.pendingTick * 1555026583 < tick) {
               this.queueIndex = 1177175251;
               this.queueTick = 1339488749 * this.pendingTick;
               this.queueTime = this.noteQueue.timeAt(this.queueTick * 470261267) * -8930156922538024579L;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bq(" + ')');
      }
   }

   /**
    * Same test and cleanup as isVoiceFinished.
    */
   boolean tryStopVoice(SceneRenderer voice, int guard) {
      try {
         if(null == voice.pendingQueue) {
            if(guard >= 16777472) {
               while(true) {
                  ;
               }
            }

            if(voice.fogLevel * -1341804613 >= 0) {
               voice.unlink(-249536165);
               if(-786064949 * voice.shakeX > 0) {
                  if(guard >= 16777472) {
                     throw new IllegalStateException();
                  }

                  if(this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
                     if(guard >= 16777472) {
                        throw new IllegalStateException();
                     }

                     this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
                  }
               }
            }

            return true;
         } else {
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bu(" + ')');
      }
   }

   /**
    * Advances one voice by one block. It removes a released voice whose stream is gone or out of
    * range, fades the glide, refreshes the stream's rate, steps the vibrato and the three
    * envelopes, and decides whether the voice is finished. A finished voice returns true;
    * otherwise its stream glides to the new volume and pan and false is returned.
    */
   boolean renderVoice(SceneRenderer voice, int[] buffer, int offset, int length, int guard) {
      try {
         voice.frameCounter = 1395035539 * (AudioMixer.sampleRate / 100);
         release: {
            // A released voice whose stream is missing, or reports out of range, is dropped at
            // once, freed from its slot and reported finished.
            if(-1341804613 * voice.fogLevel >= 0) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               if(null != voice.pendingQueue) {
                  if(guard <= -1349865278) {
                     while(true) {
                        ;
                     }
                  }

                  if(!voice.pendingQueue.isOutOfRange((byte)3)) {
                     break release;
                  }
               }

               voice.clearRefs((byte)22);
               voice.unlink(-1492846270);
               if(-786064949 * voice.shakeX > 0) {
                  if(guard <= -1349865278) {
                     throw new IllegalStateException();
                  }

                  if(voice == this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949]) {
                     this.voiceBySlot[2108329147 * voice.cameraPitch][-786064949 * voice.shakeX] = null;
                  }
               }

               return true;
            }
         }

         // viewY shrinks each block by 16 * 2^(channelBalance/2032), since 4.921259842519685E-4 is
         // 1/2032, and never drops below 0. At the reset value 8192 that is 16 * 2^4.03 + 0.5,
         // about 262 per block.
         int portamento = 870476223 * voice.viewY;
         if(portamento > 0) {
            int remaining = portamento - (int)(16.0D * Math.pow(2.0D, (double)this.channelBalance[voice.cameraPitch * 2108329147] * 4.921259842519685E-4D) + 0.5D);
            if(remaining < 0) {
               if(guard <= -1349865278) {
                  while(true) {
                     ;
                  }
               }

               remaining = 0;
            }

            voice.viewY = -678263233 * remaining;
         }

         voice.pendingQueue.setDirectionFlag(this.computeVoicePitch(voice, 880789439), -785406666);
         RawBuffer envelope = voice.sceneLayer;
         int finished = 0;
         voice.viewX -= 160250553;
         voice.drawOffset += envelope.frameIndex * -1485713671;
         // rateScale makes envelope speeds follow the note. It is (note - 60) * 256 plus the
         // current glide offset, divided by 196608 (5.086263020833333E-6 is 1/196608). A rate R
         // then steps by 128 * 2^(rateScale * R): at note 72 rateScale is 1/64, so R = 64 doubles
         // the step to 256.
         double rateScale = (double)((voice.mapWidth * -1048986657 * (870476223 * voice.viewY) >> 12) + (voice.shakeY * 1441923761 - 60 << 8)) * 5.086263020833333E-6D;
         // targetX grows by the note-scaled rate, or by a fixed amount when tileX is not positive.
         // Once frameWidth times targetX reaches 819200, the voice has decayed sixteen halvings
         // and is finished.
         if(envelope.frameWidth * -832071745 > 0) {
            if(guard <= -1349865278) {
               while(true) {
                  ;
               }
            }

            if(envelope.tileX * -2077950821 > 0) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               voice.targetX += (int)(128.0D * Math.pow(2.0D, rateScale * (double)(-2077950821 * envelope.tileX)) + 0.5D) * -1146725463;
            } else {
               voice.targetX -= 751971200;
            }

            if(envelope.frameWidth * -832071745 * (725383321 * voice.targetX) >= 819200) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               finished = 1;
            }
         }

         // targetY advances the same way, and targetZ moves on pair by pair while targetY passes
         // the next pair's position. Reaching the last pair with level 0 finishes the voice.
         if(envelope.rawPixels != null) {
            if(guard <= -1349865278) {
               throw new IllegalStateException();
            }

            if(envelope.tileWidth * -657549359 > 0) {
               if(guard <= -1349865278) {
                  while(true) {
                     ;
                  }
               }

               voice.targetY += (int)(128.0D * Math.pow(2.0D, (double)(envelope.tileWidth * -657549359) * rateScale) + 0.5D) * -887891657;
            } else {
               voice.targetY -= 1980982400;
            }

            while(voice.targetZ * 140600467 < envelope.rawPixels.length - 2 && voice.targetY * -672846713 > (envelope.rawPixels[2 + voice.targetZ * 140600467] & 255) << 8) {
               voice.targetZ += 2090251062;
            }

            if(140600467 * voice.targetZ == envelope.rawPixels.length - 2) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               if(envelope.rawPixels[voice.targetZ * 140600467 + 1] == 0) {
                  finished = 1;
               }
            }
         }

         // The release envelope moves only once the voice is released. It does not move while
         // channel flag bit 1 is set or while the voice still owns its voiceBySlot entry. fogLevel
         // advances by the note-scaled rate and lightLevel walks the alphaData pairs; reaching the
         // last pair finishes the voice.
         decay: {
            if(-1341804613 * voice.fogLevel >= 0) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               if(null != envelope.alphaData) {
                  if(guard <= -1349865278) {
                     throw new IllegalStateException();
                  }

                  if(0 == (this.channelFlags[2108329147 * voice.cameraPitch] & 1)) {
                     if(guard <= -1349865278) {
                        while(true) {
                           ;
                        }
                     }

                     if(voice.shakeX * -786064949 >= 0) {
                        if(guard <= -1349865278) {
                           throw new IllegalStateException();
                        }

                        if(voice == this.voiceBySlot[2108329147 * voice.cameraPitch][-786064949 * voice.shakeX]) {
                           break decay;
                        }
                     }

                     if(envelope.tileY * -478881341 > 0) {
                        if(guard <= -1349865278) {
                           while(true) {
                              ;
                           }
                        }

                        voice.fogLevel += (int)(128.0D * Math.pow(2.0D, rateScale * (double)(-478881341 * envelope.tileY)) + 0.5D) * -2142257805;
                     } else {
                        voice.fogLevel += 668907904;
                     }

                     while(voice.lightLevel * 1229412825 < envelope.alphaData.length - 2) {
                        if(guard <= -1349865278) {
                           throw new IllegalStateException();
                        }

                        if(-1341804613 * voice.fogLevel <= (envelope.alphaData[2 + voice.lightLevel * 1229412825] & 255) << 8) {
                           break;
                        }

                        if(guard <= -1349865278) {
                           while(true) {
                              ;
                           }
                        }

                        voice.lightLevel -= 1126224686;
                     }

                     if(1229412825 * voice.lightLevel == envelope.alphaData.length - 2) {
                        if(guard <= -1349865278) {
                           throw new IllegalStateException();
                        }

                        finished = 1;
                     }
                  }
               }
            }
         }

         // The stream fades over frameCounter samples. With a buffer it mixes into it; without one
         // it only advances. A stream with fade steps left moves to mixer.outputBuffer so the fade
         // completes after the voice lets go of it, and a released voice is also unlinked and
         // freed from its slot.
         if(finished != 0) {
            if(guard <= -1349865278) {
               while(true) {
                  ;
               }
            }

            voice.pendingQueue.startRamp(1168349339 * voice.frameCounter, (short) -9471);
            if(null != buffer) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               voice.pendingQueue.fillSpan(buffer, offset, length);
            } else {
               voice.pendingQueue.writeSingle(length);
            }

            if(voice.pendingQueue.hasRemainingSteps(-1931320441)) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               this.mixer.outputBuffer.addChild(voice.pendingQueue);
            }

            voice.clearRefs((byte)1);
            if(-1341804613 * voice.fogLevel >= 0) {
               if(guard <= -1349865278) {
                  throw new IllegalStateException();
               }

               voice.unlink(-1377953173);
               if(voice.shakeX * -786064949 > 0) {
                  if(guard <= -1349865278) {
                     throw new IllegalStateException();
                  }

                  if(this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] == voice) {
                     this.voiceBySlot[voice.cameraPitch * 2108329147][-786064949 * voice.shakeX] = null;
                  }
               }
            }

            return true;
         } else {
            // An unfinished voice ramps its stream to the newly computed volume and pan over
            // frameCounter samples.
            voice.pendingQueue.startGlide(voice.frameCounter * 1168349339, this.computeVoiceVolume(voice, (byte)108), this.voicePanOffset(voice, (byte)63), 438758929);
            return false;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bc(" + ')');
      }
   }

   /**
    * Same steps as setChannelProgram: the value becomes the pending program, its high bits the
    * bank, and it is then applied.
    */
   void setChannelPan(int channel, int program) {
      this.channelPendingProgram[channel] = program;
      this.channelBank[channel] = program & -128;
      this.setChannelProgramNumber(channel, program, 951670783);
   }

   @Override
   synchronized MixerNode getSource() {
      return null;
   }

   /**
    * Calls releasePending on every loaded patch, like stopAllPatches.
    */
   synchronized void releaseAllVoices(int guard) {
      try {
         for(SoundPatch patch = (SoundPatch)this.patchTable.rewindNext(-158823406); patch != null; patch = (SoundPatch)this.patchTable.nextFromBuckets((byte)48)) {
            patch.releasePending(-1705241858);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ap(" + ')');
      }
   }

   /**
    * Allocates a 16-entry array for each channel control, the two 16 by 128 voice tables, a fresh
    * queue, a SoundChannel built around this synth and a 128-bucket patch table. It then sets
    * every channel volume to 256 and resets all channels so each control starts at its default.
    */
   public MidiSynthesizer() {
      try {
         this.masterVolume = 1406227200;
         this.masterGain = 1862555392;
         this.tickRate = -1881349568;
         this.channelVolume = new int[16];
         this.channelEnvelope = new int[16];
         this.channelPan = new int[16];
         this.channelExpression = new int[16];
         this.channelPendingProgram = new int[16];
         this.channelProgram = new int[16];
         this.channelBank = new int[16];
         this.channelPitchBend = new int[16];
         this.channelModulation = new int[16];
         this.channelBalance = new int[16];
         this.channelFlags = new int[16];
         this.channelRpn = new int[16];
         this.channelPitchScale = new int[16];
         this.reverbSend = new int[16];
         this.channelGeneralPurpose = new int[16];
         this.channelPitchFactor = new int[16];
         this.activeVoices = new SceneRenderer[16][128];
         this.voiceBySlot = new SceneRenderer[16][128];
         this.noteQueue = new NoteQueue();
         // The mixer must exist before resetAllChannels runs, because that reset walks
         // mixer.nodes.
         this.mixer = new SoundChannel(this);
         this.patchTable = new HashTable(128);
         this.setChannelVolumeAll(-1, 256, 1096774018);
         this.resetAllChannels(true, 1946357367);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.<init>(" + ')');
      }
   }

   /**
    * Same steps as setChannelProgram.
    */
   void setChannelModulation(int channel, int program) {
      this.channelPendingProgram[channel] = program;
      this.channelBank[channel] = program & -128;
      this.setChannelProgramNumber(channel, program, 951670783);
   }

   /**
    * Switches the program used for new notes. Only on an actual change, every exclusive slot of
    * the channel is forgotten, so notes of the new program do not release old voices by slot;
    * voices already sounding keep playing. setChannelProgramCheck is the same.
    */
   void setChannelProgramNumber(int channel, int program, int guard) {
      try {
         if(program != this.channelProgram[channel]) {
            if(guard != 951670783) {
               while(true) {
                  ;
               }
            }

            this.channelProgram[channel] = program;

            for(int slot = 0; slot < 128; ++slot) {
               if(guard != 951670783) {
                  while(true) {
                     ;
                  }
               }

               this.voiceBySlot[channel][slot] = null;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ah(" + ')');
      }
   }

   @Override
   synchronized int getOffset() {
      return 0;
   }

   /**
    * Same event-splitting render as fillSpan.
    */
   @Override
   synchronized void fillSpanAlt(int[] buffer, int offset, int length) {
      if(this.noteQueue.hasPending()) {
         int step = this.tickRate * -607347327 * this.noteQueue.tickRate / AudioMixer.sampleRate;

         do {
            long elapsed = this.sampleRemainder * 3788592339612520841L + (long)step * (long)length;
            if(this.queueTime * 9207291995992498133L - elapsed >= 0L) {
               this.sampleRemainder = -7607140603303496519L * elapsed;
               break;
            }

            int chunk = (int)((9207291995992498133L * this.queueTime - this.sampleRemainder * 3788592339612520841L + (long)step - 1L) / (long)step);
            this.sampleRemainder += (long)step * (long)chunk * -7607140603303496519L;
            this.mixer.fillSpan(buffer, offset, chunk);
            offset += chunk;
            length -= chunk;
            this.processQueue((byte) -119);
         } while(this.noteQueue.hasPending());
      }

      this.mixer.fillSpan(buffer, offset, length);
   }

   void noopChannelPressure(int channel, int pressure, int guard) {
      try {
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ar(" + ')');
      }
   }

   /**
    * Same formula and result as voicePanLeft.
    */
   int voicePanRatio(SceneRenderer voice) {
      int pan = this.channelPan[2108329147 * voice.cameraPitch];
      return pan < 8192?(pan * (1736939619 * voice.cameraYaw) + 32 >> 6) * 1:16384 - ((16384 - pan) * (128 - 1736939619 * voice.cameraYaw) + 32 >> 6);
   }

   int getMasterVolumeValue() {
      return -1138713893 * this.masterVolume;
   }

   synchronized void setMasterGainValue(int gain) {
      this.masterGain = 695141463 * gain;
   }

   synchronized void setMasterGainLevel(int gain) {
      this.masterGain = 695141463 * gain;
   }

   boolean isVoiceStopped(SceneRenderer voice) {
      if(null == voice.pendingQueue) {
         if(voice.fogLevel * -1341804613 >= 0) {
            voice.unlink(-339602271);
            if(-786064949 * voice.shakeX > 0 && this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
               this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same releasePending loop over patchTable as stopAllPatches.
    */
   synchronized void releaseAllPatches() {
      for(SoundPatch patch = (SoundPatch)this.patchTable.rewindNext(-1430977109); patch != null; patch = (SoundPatch)this.patchTable.nextFromBuckets((byte)26)) {
         patch.releasePending(-298277653);
      }

   }

   /**
    * Same releasePending loop over patchTable as stopAllPatches.
    */
   synchronized void clearAllPatches() {
      for(SoundPatch patch = (SoundPatch)this.patchTable.rewindNext(-1317477261); patch != null; patch = (SoundPatch)this.patchTable.nextFromBuckets((byte) -6)) {
         patch.releasePending(-802285277);
      }

   }

   /**
    * Starts sequence after a hard stop of every voice; loop chooses whether it repeats.
    */
   synchronized void startSequenceLooped(MidiSequence sequence, boolean loop) {
      this.startSequence(sequence, loop, true, (byte)0);
   }

   /**
    * Stores value as the channel's general-purpose control and derives channelPitchFactor = 2^21 *
    * 2^(value * 9/16384), rounded (5.4931640625E-4 is 9/16384). At 8192 that is 2^21 * 2^4.5,
    * about 47453133. Each further 16384/9, about 1820, doubles it.
    */
   void setChannelBalance(int channel, int value, int guard) {
      try {
         this.channelGeneralPurpose[channel] = value;
         this.channelPitchFactor[channel] = (int)(2.097152E6D * Math.pow(2.0D, (double)value * 5.4931640625E-4D) + 0.5D);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.bi(" + ')');
      }
   }

   /**
    * Same steps as startSequence.
    */
   synchronized void loadSequence(MidiSequence sequence, boolean loop, boolean resetVoices) {
      this.resetSequence(resetVoices, (byte) -82);
      this.noteQueue.load(sequence.length);
      this.looping = loop;
      this.sampleRemainder = 0L;
      int count = this.noteQueue.count();

      for(int index = 0; index < count; ++index) {
         this.noteQueue.fetch(index);
         this.noteQueue.consume(index);
         this.noteQueue.advanceIndex(index);
      }

      this.queueIndex = this.noteQueue.nextSlot() * -1177175251;
      this.queueTick = this.noteQueue.ticks[-998159195 * this.queueIndex] * -964764645;
      this.queueTime = this.noteQueue.timeAt(470261267 * this.queueTick) * -8930156922538024579L;
   }

   /**
    * Same steps as playSequence.
    */
   synchronized void playSequenceAt(MidiSequence sequence, boolean loop, boolean resetVoices, long position) {
      this.startSequence(sequence, loop, resetVoices, (byte)0);
      this.fillUntil(position * this.noteQueue.tickRate);
   }

   /**
    * Same steps as playSequence.
    */
   synchronized void playSequenceSeek(MidiSequence sequence, boolean loop, boolean resetVoices, long position) {
      this.startSequence(sequence, loop, resetVoices, (byte)0);
      this.fillUntil(position * this.noteQueue.tickRate);
   }

   /**
    * Same steps as playSequence.
    */
   synchronized void playSequenceDelayed(MidiSequence sequence, boolean loop, boolean resetVoices, long position) {
      this.startSequence(sequence, loop, resetVoices, (byte)0);
      this.fillUntil(position * this.noteQueue.tickRate);
   }

   /**
    * Same steps as playSequence; the loop argument is still honoured.
    */
   synchronized void playSequenceNoLoop(MidiSequence sequence, boolean loop, boolean resetVoices, long position) {
      this.startSequence(sequence, loop, resetVoices, (byte)0);
      this.fillUntil(position * this.noteQueue.tickRate);
   }

   /**
    * Same steps as resetSequence.
    */
   synchronized void resetPlayback(boolean resetVoices) {
      this.noteQueue.clear();
      this.pendingTrack = null;
      this.resetAllChannels(resetVoices, 790726050);
   }

   /**
    * Same result as isQueueReady.
    */
   synchronized boolean isQueueRunning() {
      return this.noteQueue.hasPending();
   }

   public synchronized void setChannelControlValue(int channel, int program) {
      this.setChannelProgram(channel, program, 1176309946);
   }

   /**
    * Same steps as resetAllChannels.
    */
   void resetAllControllers(boolean resetVoices) {
      if(resetVoices) {
         this.resetChannel(-1, (byte) -71);
      } else {
         this.resetAllChannelsSoft(-1, (byte)11);
      }

      this.resetChannelControllers(-1, (byte)87);

      int channel;
      for(channel = 0; channel < 16; ++channel) {
         this.channelProgram[channel] = this.channelPendingProgram[channel];
      }

      for(channel = 0; channel < 16; ++channel) {
         this.channelBank[channel] = this.channelPendingProgram[channel] & -128;
      }

   }

   /**
    * Sets one channel's final gain, or every channel's when channel is negative. 256 is unity, and
    * 0 makes every volume computation for that channel return 0.
    */
   synchronized void setChannelVolumeAll(int channel, int volume, int guard) {
      try {
         if(channel < 0) {
            if(guard <= -943507711) {
               throw new IllegalStateException();
            }

            for(int index = 0; index < 16; ++index) {
               this.channelVolume[index] = volume;
            }
         } else {
            this.channelVolume[channel] = volume;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.aq(" + ')');
      }
   }

   /**
    * Same computation as computeVoiceVolume.
    */
   int computeVoiceVolumeB(SceneRenderer voice) {
      if(0 == this.channelVolume[2108329147 * voice.cameraPitch]) {
         return 0;
      } else {
         RawBuffer envelope = voice.sceneLayer;
         int expression = 4096 + this.channelExpression[2108329147 * voice.cameraPitch] * this.channelEnvelope[2108329147 * voice.cameraPitch] >> 13;
         int level = 1098192161 * voice.shakeZ * (16384 + expression * expression >> 15) + 16384 >> 15;
         int volume = 128 + ((128 + this.masterVolume * -1138713893 * level >> 8) * (this.masterGain * 523511655) >> 8) * this.channelVolume[voice.cameraPitch * 2108329147] >> 8;
         if(envelope.frameWidth * -832071745 > 0) {
            volume = (int)((double)volume * Math.pow(0.5D, (double)(envelope.frameWidth * -832071745) * (1.953125E-5D * (double)(voice.targetX * 725383321))) + 0.5D);
         }

         if(null != envelope.rawPixels) {
            int position = voice.targetY * -672846713;
            int factor = envelope.rawPixels[140600467 * voice.targetZ + 1];
            if(voice.targetZ * 140600467 < envelope.rawPixels.length - 2) {
               int start = (envelope.rawPixels[voice.targetZ * 140600467] & 255) << 8;
               int end = (envelope.rawPixels[voice.targetZ * 140600467 + 2] & 255) << 8;
               factor += (envelope.rawPixels[3 + voice.targetZ * 140600467] - factor) * (position - start) / (end - start);
            }

            volume = volume * factor + 32 >> 6;
         }

         if(-1341804613 * voice.fogLevel > 0 && null != envelope.alphaData) {
            int position = -1341804613 * voice.fogLevel;
            int factor = envelope.alphaData[voice.lightLevel * 1229412825 + 1];
            if(voice.lightLevel * 1229412825 < envelope.alphaData.length - 2) {
               int start = (envelope.alphaData[1229412825 * voice.lightLevel] & 255) << 8;
               int end = (envelope.alphaData[1229412825 * voice.lightLevel + 2] & 255) << 8;
               factor += (position - start) * (envelope.alphaData[3 + 1229412825 * voice.lightLevel] - factor) / (end - start);
            }

            volume = factor * volume + 32 >> 6;
         }

         return volume;
      }
   }

   /**
    * Same steps as setChannelProgram.
    */
   void setChannelExpression(int channel, int program) {
      this.channelPendingProgram[channel] = program;
      this.channelBank[channel] = program & -128;
      this.setChannelProgramNumber(channel, program, 951670783);
   }

   /**
    * Same steps as setChannelProgramNumber.
    */
   void setChannelProgramCheck(int channel, int program) {
      if(program != this.channelProgram[channel]) {
         this.channelProgram[channel] = program;

         for(int slot = 0; slot < 128; ++slot) {
            this.voiceBySlot[channel][slot] = null;
         }
      }

   }

   /**
    * Same steps as noteOn, except that the voice's exclusive slot comes from patch.pendingIds
    * rather than patch.phases.
    */
   void noteOnTrack(int channel, int note, int velocity) {
      this.noteOff(channel, note, 64, (byte) -53);
      if(0 != (this.channelFlags[channel] & MODE_SINGLE)) {
         for(SceneRenderer held = (SceneRenderer)this.mixer.nodes.firstNodeOrNull(423447082); held != null; held = (SceneRenderer)this.mixer.nodes.prevFromCursorCheck((byte) 56)) {
            if(channel == 2108329147 * held.cameraPitch && -1341804613 * held.fogLevel < 0) {
               this.activeVoices[channel][1441923761 * held.shakeY] = null;
               this.activeVoices[channel][note] = held;
               int pitch = 1696250555 * held.cameraRoll + (held.mapWidth * -1048986657 * (held.viewY * 870476223) >> 12);
               held.cameraRoll += ((note - 1441923761 * held.shakeY << 8) * -2106361229);
               held.mapWidth = -1509572577 * (pitch - 1696250555 * held.cameraRoll);
               held.viewY = 677638144;
               held.shakeY = note * 225248849;
               return;
            }
         }
      }

      SoundPatch patch = (SoundPatch)this.patchTable.get(this.channelProgram[channel]);
      if(patch == null) {
         return;
      }

      ComponentContainer sample = patch.entries[note];
      if(sample == null) {
         return;
      }

      SceneRenderer voice = new SceneRenderer();
      voice.cameraPitch = channel * -1591748493;
      voice.pendingState = patch;
      voice.sceneBuffer = sample;
      voice.sceneLayer = patch.envelopes[note];
      voice.shakeX = 304727011 * patch.pendingIds[note];
      voice.shakeY = note * 225248849;
      voice.shakeZ = -264458527 * (patch.volumes[note] * (patch.count * -708619331 * (velocity * velocity)) + 1024 >> 11);
      voice.cameraYaw = (patch.pitches[note] & 255) * -726685365;
      voice.cameraRoll = ((note << 8) - (patch.offsets[note] & 32767)) * -2106361229;
      voice.targetX = 0;
      voice.targetY = 0;
      voice.targetZ = 0;
      voice.fogLevel = 2142257805;
      voice.lightLevel = 0;
      if(0 == this.reverbSend[channel]) {
         voice.pendingQueue = sample.getComponentAt(this.computeVoicePitch(voice, 880789439), this.computeVoiceVolume(voice, (byte)81), this.voicePanOffset(voice, (byte)96));
      } else {
         voice.pendingQueue = sample.getComponentAt(this.computeVoicePitch(voice, 880789439), 0, this.voicePanOffset(voice, (byte)48));
         this.setVoiceVolume(voice, patch.offsets[note] < 0, -2146780095);
      }

      if(patch.offsets[note] < 0) {
         voice.pendingQueue.setLoopCount(-1, (byte)76);
      }

      if(voice.shakeX * -786064949 >= 0) {
         SceneRenderer previous = this.voiceBySlot[channel][voice.shakeX * -786064949];
         if(null != previous && -1341804613 * previous.fogLevel < 0) {
            this.activeVoices[channel][previous.shakeY * 1441923761] = null;
            previous.fogLevel = 0;
         }

         this.voiceBySlot[channel][-786064949 * voice.shakeX] = voice;
      }

      this.mixer.nodes.linkLast(voice, (byte) -54);
      this.activeVoices[channel][note] = voice;
   }

   /**
    * Same position computation as updateVoiceVolume.
    */
   void updateVoiceVolumeB(SceneRenderer voice, boolean reversed) {
      int length = voice.sceneBuffer.getX();
      int position;
      if(reversed && voice.sceneBuffer.cursorEnabled) {
         int span = length + length - 481053327 * voice.sceneBuffer.slot;
         position = (int)((long)this.reverbSend[2108329147 * voice.cameraPitch] * (long)span >> 6);
         int limit = length << 8;
         if(position >= limit) {
            position = limit + limit - 1 - position;
            voice.pendingQueue.toggleDirection(true, (byte)15);
         }
      } else {
         position = (int)((long)length * (long)this.reverbSend[voice.cameraPitch * 2108329147] >> 6);
      }

      voice.pendingQueue.setSamplePosition(position, -1926226662);
   }

   /**
    * Releases every unreleased voice of the channel, or of all channels when negative, so their
    * release envelopes play. resetAllChannelsSoft, stopChannelNotes and clearChannelHoldUnused do
    * the same.
    */
   void stopChannel(int channel) {
      for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(91271997); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
         if((channel < 0 || channel == 2108329147 * voice.cameraPitch) && -1341804613 * voice.fogLevel < 0) {
            this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            voice.fogLevel = 0;
         }
      }

   }

   void noopA(int channel, int note, int value) {
   }

   void noopB(int channel, int note, int value) {
   }

   boolean isVoiceReady(SceneRenderer voice) {
      if(null == voice.pendingQueue) {
         if(voice.fogLevel * -1341804613 >= 0) {
            voice.unlink(-1677372255);
            if(-786064949 * voice.shakeX > 0 && this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
               this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   void noopC(int channel, int value) {
   }

   /**
    * Same computation as computeVoicePitch.
    */
   int computeVoicePitchB(SceneRenderer voice) {
      int pitch = 1696250555 * voice.cameraRoll + (voice.viewY * 870476223 * (-1048986657 * voice.mapWidth) >> 12) + (this.channelPitchScale[2108329147 * voice.cameraPitch] * (this.channelPitchBend[2108329147 * voice.cameraPitch] - 8192) >> 12);
      RawBuffer envelope = voice.sceneLayer;
      if(envelope.frameIndex * 124317413 > 0 && (-1111188661 * envelope.frameHeight > 0 || this.channelModulation[2108329147 * voice.cameraPitch] > 0)) {
         int depth = -1111188661 * envelope.frameHeight << 2;
         int delay = envelope.flags * 1144270089 << 1;
         if(171791479 * voice.viewX < delay) {
            depth = 171791479 * voice.viewX * depth / delay;
         }

         int amount = depth + (this.channelModulation[2108329147 * voice.cameraPitch] >> 7);
         pitch += (int)(Math.sin(0.01227184630308513D * (double)(1005624909 * voice.drawOffset & 511)) * (double)amount);
      }

      int rate = (int)(voice.sceneBuffer.offset * -1715682560 * Math.pow(2.0D, 3.255208333333333E-4D * (double)pitch) / (double)AudioMixer.sampleRate + 0.5D);
      return rate < 1?1:rate;
   }

   void noopD(int channel, int value) {
   }

   void noopE(int channel, int value) {
   }

   /**
    * Writes the channel's pitch bend directly, like setChannelPitchBendValue; 8192 means no bend.
    */
   void setChannelBalanceRaw(int channel, int value) {
      this.channelPitchBend[channel] = value;
   }

   /**
    * Same fade-and-unlink loop as resetChannel.
    */
   void stopChannelVoices(int channel) {
      for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(730184373); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
         if(channel < 0 || voice.cameraPitch * 2108329147 == channel) {
            if(null != voice.pendingQueue) {
               voice.pendingQueue.startRamp(AudioMixer.sampleRate / 100, (short) -23196);
               if(voice.pendingQueue.hasRemainingSteps(-985368125)) {
                  this.mixer.outputBuffer.addChild(voice.pendingQueue);
               }

               voice.clearRefs((byte)58);
            }

            if(-1341804613 * voice.fogLevel < 0) {
               this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            }

            voice.unlink(-824846391);
         }
      }

   }

   /**
    * Same fade-and-unlink loop as resetChannel.
    */
   void releaseChannelVoices(int channel) {
      for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(707657141); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
         if(channel < 0 || voice.cameraPitch * 2108329147 == channel) {
            if(null != voice.pendingQueue) {
               voice.pendingQueue.startRamp(AudioMixer.sampleRate / 100, (short) -24441);
               if(voice.pendingQueue.hasRemainingSteps(74789884)) {
                  this.mixer.outputBuffer.addChild(voice.pendingQueue);
               }

               voice.clearRefs((byte)29);
            }

            if(-1341804613 * voice.fogLevel < 0) {
               this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            }

            voice.unlink(-629639082);
         }
      }

   }

   /**
    * Same defaults as resetChannelControllers; a negative channel resets all 16 through that
    * method.
    */
   void resetChannelState(int channel) {
      if(channel < 0) {
         for(int index = 0; index < 16; ++index) {
            this.resetChannelControllers(index, (byte)94);
         }
      } else {
         this.channelEnvelope[channel] = 12800;
         this.channelPan[channel] = 8192;
         this.channelExpression[channel] = 16383;
         this.channelPitchBend[channel] = 8192;
         this.channelModulation[channel] = 0;
         this.channelBalance[channel] = 8192;
         this.releaseHeldVoices(channel, 1368061726);
         this.clearVoiceHold(channel, -1568181792);
         this.channelFlags[channel] = 0;
         this.channelRpn[channel] = 32767;
         this.channelPitchScale[channel] = 256;
         this.reverbSend[channel] = 0;
         this.setChannelBalance(channel, 8192, 1651851491);
      }

   }

   /**
    * Same release loop as stopChannel.
    */
   void stopChannelNotes(int channel) {
      for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1418263027); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
         if((channel < 0 || channel == 2108329147 * voice.cameraPitch) && -1341804613 * voice.fogLevel < 0) {
            this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            voice.fogLevel = 0;
         }
      }

   }

   /**
    * Builds a second synth with its own channel state, queue and mixer but the same patchTable
    * object as source. Patches loaded through either synth are therefore visible to both.
    */
   public MidiSynthesizer(MidiSynthesizer source) {
      try {
         this.masterVolume = 1406227200;
         this.masterGain = 1862555392;
         this.tickRate = -1881349568;
         this.channelVolume = new int[16];
         this.channelEnvelope = new int[16];
         this.channelPan = new int[16];
         this.channelExpression = new int[16];
         this.channelPendingProgram = new int[16];
         this.channelProgram = new int[16];
         this.channelBank = new int[16];
         this.channelPitchBend = new int[16];
         this.channelModulation = new int[16];
         this.channelBalance = new int[16];
         this.channelFlags = new int[16];
         this.channelRpn = new int[16];
         this.channelPitchScale = new int[16];
         this.reverbSend = new int[16];
         this.channelGeneralPurpose = new int[16];
         this.channelPitchFactor = new int[16];
         this.activeVoices = new SceneRenderer[16][128];
         this.voiceBySlot = new SceneRenderer[16][128];
         this.noteQueue = new NoteQueue();
         this.mixer = new SoundChannel(this);
         this.patchTable = source.patchTable;
         this.setChannelVolumeAll(-1, 256, 1582023874);
         this.resetAllChannels(true, 1876598479);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.<init>(" + ')');
      }
   }

   /**
    * Same release loop as stopChannel.
    */
   void clearChannelHoldUnused(int channel) {
      SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1177952375);

      while(voice != null) {
         if((channel < 0 || channel == 2108329147 * voice.cameraPitch) && -1341804613 * voice.fogLevel < 0) {
            this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
            voice.fogLevel = 0;
         }

         voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668);
      }

   }

   /**
    * Stores the 14-bit bend from a pitch-bend message. Voices pick it up at their next pitch
    * computation in renderVoice.
    */
   void setChannelPitchBendValue(int channel, int value, int guard) {
      try {
         this.channelPitchBend[channel] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ao(" + ')');
      }
   }

   /**
    * Same steps as resetAllChannels.
    */
   void reinitChannels(boolean resetVoices) {
      if(resetVoices) {
         this.resetChannel(-1, (byte) -115);
      } else {
         this.resetAllChannelsSoft(-1, (byte)5);
      }

      this.resetChannelControllers(-1, (byte)75);

      int channel;
      for(channel = 0; channel < 16; ++channel) {
         this.channelProgram[channel] = this.channelPendingProgram[channel];
      }

      for(channel = 0; channel < 16; ++channel) {
         this.channelBank[channel] = this.channelPendingProgram[channel] & -128;
      }

   }

   /**
    * Same steps as resetAllChannels.
    */
   void resetChannelsSoft(boolean resetVoices) {
      if(resetVoices) {
         this.resetChannel(-1, (byte) -68);
      } else {
         this.resetAllChannelsSoft(-1, (byte)106);
      }

      this.resetChannelControllers(-1, (byte)27);

      int channel;
      for(channel = 0; channel < 16; ++channel) {
         this.channelProgram[channel] = this.channelPendingProgram[channel];
      }

      for(channel = 0; channel < 16; ++channel) {
         this.channelBank[channel] = this.channelPendingProgram[channel] & -128;
      }

   }

   /**
    * Same steps as releaseHeldVoices.
    */
   void clearChannelVoices(int channel) {
      if(0 != (this.channelFlags[channel] & MODE_SINGLE)) {
         for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(569856907); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
            if(channel == voice.cameraPitch * 2108329147 && null == this.activeVoices[channel][1441923761 * voice.shakeY] && -1341804613 * voice.fogLevel < 0) {
               voice.fogLevel = 0;
            }
         }
      }

   }

   /**
    * Same steps as clearVoiceHold.
    */
   void clearChannelHold(int channel) {
      if((this.channelFlags[channel] & 4) != 0) {
         for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1731766183); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
            if(channel == voice.cameraPitch * 2108329147) {
               voice.mapHeight = 0;
            }
         }
      }

   }

   /**
    * Same steps as clearVoiceHold.
    */
   void clearChannelHoldB(int channel) {
      if((this.channelFlags[channel] & 4) != 0) {
         for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(339256354); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
            if(channel == voice.cameraPitch * 2108329147) {
               voice.mapHeight = 0;
            }
         }
      }

   }

   /**
    * Same decoding and controller handling as handleMidiMessage.
    */
   void handleMidiEvent(int message) {
      int status = message & 240;
      if(status == 128) {
         this.noteOff(message & 15, message >> 8 & 127, message >> 16 & 127, (byte)20);
      } else if(144 == status) {
         int channel = message & 15;
         int note = message >> 8 & 127;
         int velocity = message >> 16 & 127;
         if(velocity > 0) {
            this.noteOn(channel, note, velocity, (byte)111);
         } else {
            this.noteOff(channel, note, 64, (byte) -40);
         }
      } else if(160 == status) {
         this.noteAftertouch(message & 15, message >> 8 & 127, message >> 16 & 127, (byte) -49);
      } else if(status == 176) {
         int channel = message & 15;
         int controller = message >> 8 & 127;
         int value = message >> 16 & 127;
         if(0 == controller) {
            this.channelBank[channel] = (this.channelBank[channel] & -2080769) + (value << 14);
         }

         if(controller == 32) {
            this.channelBank[channel] = (value << 7) + (this.channelBank[channel] & -16257);
         }

         if(1 == controller) {
            this.channelModulation[channel] = (this.channelModulation[channel] & -16257) + (value << 7);
         }

         if(controller == 33) {
            this.channelModulation[channel] = value + (this.channelModulation[channel] & -128);
         }

         if(controller == 5) {
            this.channelBalance[channel] = (this.channelBalance[channel] & -16257) + (value << 7);
         }

         if(controller == 37) {
            this.channelBalance[channel] = value + (this.channelBalance[channel] & -128);
         }

         if(7 == controller) {
            this.channelEnvelope[channel] = (value << 7) + (this.channelEnvelope[channel] & -16257);
         }

         if(39 == controller) {
            this.channelEnvelope[channel] = (this.channelEnvelope[channel] & -128) + value;
         }

         if(10 == controller) {
            this.channelPan[channel] = (value << 7) + (this.channelPan[channel] & -16257);
         }

         if(controller == 42) {
            this.channelPan[channel] = (this.channelPan[channel] & -128) + value;
         }

         if(controller == 11) {
            this.channelExpression[channel] = (value << 7) + (this.channelExpression[channel] & -16257);
         }

         if(controller == 43) {
            this.channelExpression[channel] = (this.channelExpression[channel] & -128) + value;
         }

         if(controller == 64) {
            if(value >= 64) {
               this.channelFlags[channel] |= 1;
            } else {
               this.channelFlags[channel] &= -2;
            }
         }

         if(65 == controller) {
            if(value >= 64) {
               this.channelFlags[channel] |= MODE_SINGLE;
            } else {
               this.releaseHeldVoices(channel, 546118005);
               this.channelFlags[channel] &= -3;
            }
         }

         if(99 == controller) {
            this.channelRpn[channel] = (value << 7) + (this.channelRpn[channel] & 127);
         }

         if(controller == 98) {
            this.channelRpn[channel] = (this.channelRpn[channel] & 16256) + value;
         }

         if(controller == 101) {
            this.channelRpn[channel] = (this.channelRpn[channel] & 127) + 16384 + (value << 7);
         }

         if(controller == 100) {
            this.channelRpn[channel] = value + (16384 + (this.channelRpn[channel] & 16256));
         }

         if(controller == 120) {
            this.resetChannel(channel, (byte) -84);
         }

         if(controller == 121) {
            this.resetChannelControllers(channel, (byte)123);
         }

         if(controller == 123) {
            this.resetAllChannelsSoft(channel, (byte)97);
         }

         if(controller == 6 && 16384 == this.channelRpn[channel]) {
            this.channelPitchScale[channel] = (this.channelPitchScale[channel] & -16257) + (value << 7);
         }

         if(38 == controller && 16384 == this.channelRpn[channel]) {
            this.channelPitchScale[channel] = value + (this.channelPitchScale[channel] & -128);
         }

         if(controller == 16) {
            this.reverbSend[channel] = (this.reverbSend[channel] & -16257) + (value << 7);
         }

         if(controller == 48) {
            this.reverbSend[channel] = (this.reverbSend[channel] & -128) + value;
         }

         if(81 == controller) {
            if(value >= 64) {
               this.channelFlags[channel] |= 4;
            } else {
               this.clearVoiceHold(channel, -1340757436);
               this.channelFlags[channel] &= -5;
            }
         }

         if(controller == 17) {
            this.setChannelBalance(channel, (value << 7) + (this.channelGeneralPurpose[channel] & -16257), 1651851491);
         }

         if(controller == 49) {
            this.setChannelBalance(channel, value + (this.channelGeneralPurpose[channel] & -128), 1651851491);
         }

      } else if(192 == status) {
         int channel = message & 15;
         this.setChannelProgramNumber(channel, this.channelBank[channel] + (message >> 8 & 127), 951670783);
      } else if(208 == status) {
         this.noopChannelPressure(message & 15, message >> 8 & 127, 898825358);
      } else if(224 == status) {
         this.setChannelPitchBendValue(message & 15, (message >> 8 & 127) + (message >> 9 & 16256), 16777472);
      } else if((message & 255) == 255) {
         this.resetAllChannels(true, -1312360951);
      }

   }

   /**
    * Same computation as setChannelBalance.
    */
   void setChannelBalanceFactor(int channel, int value) {
      this.channelGeneralPurpose[channel] = value;
      this.channelPitchFactor[channel] = (int)(2.097152E6D * Math.pow(2.0D, (double)value * 5.4931640625E-4D) + 0.5D);
   }

   /**
    * Same computation as setChannelBalance.
    */
   void setChannelBalanceFactorB(int channel, int value) {
      this.channelGeneralPurpose[channel] = value;
      this.channelPitchFactor[channel] = (int)(2.097152E6D * Math.pow(2.0D, (double)value * 5.4931640625E-4D) + 0.5D);
   }

   /**
    * Same computation as setChannelBalance.
    */
   void setChannelBalanceFactorC(int channel, int value) {
      this.channelGeneralPurpose[channel] = value;
      this.channelPitchFactor[channel] = (int)(2.097152E6D * Math.pow(2.0D, (double)value * 5.4931640625E-4D) + 0.5D);
   }

   /**
    * Same computation as computeVoicePitch.
    */
   int computeVoicePitchC(SceneRenderer voice) {
      int pitch = 1696250555 * voice.cameraRoll + (voice.viewY * 870476223 * (-1048986657 * voice.mapWidth) >> 12) + (this.channelPitchScale[2108329147 * voice.cameraPitch] * (this.channelPitchBend[2108329147 * voice.cameraPitch] - 8192) >> 12);
      RawBuffer envelope = voice.sceneLayer;
      if(envelope.frameIndex * 124317413 > 0 && (-1111188661 * envelope.frameHeight > 0 || this.channelModulation[2108329147 * voice.cameraPitch] > 0)) {
         int depth = -1111188661 * envelope.frameHeight << 2;
         int delay = envelope.flags * 1144270089 << 1;
         if(171791479 * voice.viewX < delay) {
            depth = 171791479 * voice.viewX * depth / delay;
         }

         int amount = depth + (this.channelModulation[2108329147 * voice.cameraPitch] >> 7);
         pitch += (int)(Math.sin(0.01227184630308513D * (double)(1005624909 * voice.drawOffset & 511)) * (double)amount);
      }

      int rate = (int)(voice.sceneBuffer.offset * -1715682560 * Math.pow(2.0D, 3.255208333333333E-4D * (double)pitch) / (double)AudioMixer.sampleRate + 0.5D);
      return rate < 1?1:rate;
   }

   /**
    * Advances count samples with no output buffer, splitting at events the same way as fillSpan;
    * setDepth is the same.
    */
   @Override
   synchronized void writeSingle(int count) {
      try {
         if(this.noteQueue.hasPending()) {
            int step = this.tickRate * -607347327 * this.noteQueue.tickRate / AudioMixer.sampleRate;

            do {
               long elapsed = (long)step * (long)count + this.sampleRemainder * 3788592339612520841L;
               if(9207291995992498133L * this.queueTime - elapsed >= 0L) {
                  this.sampleRemainder = -7607140603303496519L * elapsed;
                  break;
               }

               int chunk = (int)(((long)step + (9207291995992498133L * this.queueTime - this.sampleRemainder * 3788592339612520841L) - 1L) / (long)step);
               this.sampleRemainder += (long)step * (long)chunk * -7607140603303496519L;
               this.mixer.writeSingle(chunk);
               count -= chunk;
               this.processQueue((byte) -96);
            } while(this.noteQueue.hasPending());
         }

         this.mixer.writeSingle(count);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.l(" + ')');
      }
   }

   /**
    * Releases the voice that activeVoices holds for this key, after clearing that entry; a key
    * with no voice does nothing. In MODE_SINGLE the voice is released only if the channel has
    * another unreleased voice. Otherwise it keeps sounding with no key pointing at it, until
    * releaseHeldVoices or a reset releases it.
    */
   void noteOff(int channel, int note, int velocity, byte guard) {
      try {
         SceneRenderer voice = this.activeVoices[channel][note];
         if(voice == null) {
            if(guard == 1) {
               while(true) {
                  ;
               }
            }

            return;
         }

         this.activeVoices[channel][note] = null;
         if(0 != (this.channelFlags[channel] & MODE_SINGLE)) {
            if(guard == 1) {
               throw new IllegalStateException();
            }

            // The scan returns at the first unreleased voice on the channel other than this one.
            // Meeting this voice itself just continues the scan.
            for(SceneRenderer other = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(-211671295); other != null; other = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
               if(guard == 1) {
                  while(true) {
                     ;
                  }
               }

               if(other.cameraPitch * 2108329147 == 2108329147 * voice.cameraPitch) {
                  if(guard == 1) {
                     while(true) {
                        ;
                     }
                  }

                  if(-1341804613 * other.fogLevel < 0) {
                     if(guard == 1) {
                        throw new IllegalStateException();
                     }

                     if(other != voice) {
                        if(guard == 1) {
                           return;
                        }

                        voice.fogLevel = 0;
                        return;
                     }
                  }
               }
            }
         } else {
            voice.fogLevel = 0;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.as(" + ')');
      }
   }

   /**
    * Same computation as computeVoiceVolume.
    */
   int voiceVolume(SceneRenderer voice) {
      if(0 == this.channelVolume[2108329147 * voice.cameraPitch]) {
         return 0;
      } else {
         RawBuffer envelope = voice.sceneLayer;
         int expression = 4096 + this.channelExpression[2108329147 * voice.cameraPitch] * this.channelEnvelope[2108329147 * voice.cameraPitch] >> 13;
         int level = 1098192161 * voice.shakeZ * (16384 + expression * expression >> 15) + 16384 >> 15;
         int volume = 128 + ((128 + this.masterVolume * -1138713893 * level >> 8) * (this.masterGain * 523511655) >> 8) * this.channelVolume[voice.cameraPitch * 2108329147] >> 8;
         if(envelope.frameWidth * -832071745 > 0) {
            volume = (int)((double)volume * Math.pow(0.5D, (double)(envelope.frameWidth * -832071745) * (1.953125E-5D * (double)(voice.targetX * 725383321))) + 0.5D);
         }

         if(null != envelope.rawPixels) {
            int position = voice.targetY * -672846713;
            int factor = envelope.rawPixels[140600467 * voice.targetZ + 1];
            if(voice.targetZ * 140600467 < envelope.rawPixels.length - 2) {
               int start = (envelope.rawPixels[voice.targetZ * 140600467] & 255) << 8;
               int end = (envelope.rawPixels[voice.targetZ * 140600467 + 2] & 255) << 8;
               factor += (envelope.rawPixels[3 + voice.targetZ * 140600467] - factor) * (position - start) / (end - start);
            }

            volume = volume * factor + 32 >> 6;
         }

         if(-1341804613 * voice.fogLevel > 0 && null != envelope.alphaData) {
            int position = -1341804613 * voice.fogLevel;
            int factor = envelope.alphaData[voice.lightLevel * 1229412825 + 1];
            if(voice.lightLevel * 1229412825 < envelope.alphaData.length - 2) {
               int start = (envelope.alphaData[1229412825 * voice.lightLevel] & 255) << 8;
               int end = (envelope.alphaData[1229412825 * voice.lightLevel + 2] & 255) << 8;
               factor += (position - start) * (envelope.alphaData[3 + 1229412825 * voice.lightLevel] - factor) / (end - start);
            }

            volume = factor * volume + 32 >> 6;
         }

         return volume;
      }
   }

   /**
    * Public way to set a channel's program through setChannelProgram.
    */
   public synchronized void assignChannelProgram(int channel, int program) {
      this.setChannelProgram(channel, program, 1176309946);
   }

   /**
    * Same computation as computeVoiceVolume.
    */
   int voiceVolumeNow(SceneRenderer voice) {
      if(0 == this.channelVolume[2108329147 * voice.cameraPitch]) {
         return 0;
      } else {
         RawBuffer envelope = voice.sceneLayer;
         int expression = 4096 + this.channelExpression[2108329147 * voice.cameraPitch] * this.channelEnvelope[2108329147 * voice.cameraPitch] >> 13;
         int level = 1098192161 * voice.shakeZ * (16384 + expression * expression >> 15) + 16384 >> 15;
         int volume = 128 + ((128 + this.masterVolume * -1138713893 * level >> 8) * (this.masterGain * 523511655) >> 8) * this.channelVolume[voice.cameraPitch * 2108329147] >> 8;
         if(envelope.frameWidth * -832071745 > 0) {
            volume = (int)((double)volume * Math.pow(0.5D, (double)(envelope.frameWidth * -832071745) * (1.953125E-5D * (double)(voice.targetX * 725383321))) + 0.5D);
         }

         if(null != envelope.rawPixels) {
            int position = voice.targetY * -672846713;
            int factor = envelope.rawPixels[140600467 * voice.targetZ + 1];
            if(voice.targetZ * 140600467 < envelope.rawPixels.length - 2) {
               int start = (envelope.rawPixels[voice.targetZ * 140600467] & 255) << 8;
               int end = (envelope.rawPixels[voice.targetZ * 140600467 + 2] & 255) << 8;
               factor += (envelope.rawPixels[3 + voice.targetZ * 140600467] - factor) * (position - start) / (end - start);
            }

            volume = volume * factor + 32 >> 6;
         }

         if(-1341804613 * voice.fogLevel > 0 && null != envelope.alphaData) {
            int position = -1341804613 * voice.fogLevel;
            int factor = envelope.alphaData[voice.lightLevel * 1229412825 + 1];
            if(voice.lightLevel * 1229412825 < envelope.alphaData.length - 2) {
               int start = (envelope.alphaData[1229412825 * voice.lightLevel] & 255) << 8;
               int end = (envelope.alphaData[1229412825 * voice.lightLevel + 2] & 255) << 8;
               factor += (position - start) * (envelope.alphaData[3 + 1229412825 * voice.lightLevel] - factor) / (end - start);
            }

            volume = factor * volume + 32 >> 6;
         }

         return volume;
      }
   }

   @Override
   synchronized MixerNode getParent() {
      return this.mixer;
   }

   /**
    * Same computation as computeVoicePitch.
    */
   int voicePitch(SceneRenderer voice) {
      int pitch = 1696250555 * voice.cameraRoll + (voice.viewY * 870476223 * (-1048986657 * voice.mapWidth) >> 12) + (this.channelPitchScale[2108329147 * voice.cameraPitch] * (this.channelPitchBend[2108329147 * voice.cameraPitch] - 8192) >> 12);
      RawBuffer envelope = voice.sceneLayer;
      if(envelope.frameIndex * 124317413 > 0 && (-1111188661 * envelope.frameHeight > 0 || this.channelModulation[2108329147 * voice.cameraPitch] > 0)) {
         int depth = -1111188661 * envelope.frameHeight << 2;
         int delay = envelope.flags * 1144270089 << 1;
         if(171791479 * voice.viewX < delay) {
            depth = 171791479 * voice.viewX * depth / delay;
         }

         int amount = depth + (this.channelModulation[2108329147 * voice.cameraPitch] >> 7);
         pitch += (int)(Math.sin(0.01227184630308513D * (double)(1005624909 * voice.drawOffset & 511)) * (double)amount);
      }

      int rate = (int)(voice.sceneBuffer.offset * -1715682560 * Math.pow(2.0D, 3.255208333333333E-4D * (double)pitch) / (double)AudioMixer.sampleRate + 0.5D);
      return rate < 1?1:rate;
   }

   /**
    * Releases the unreleased voices of the channel, or of all channels when negative. Each leaves
    * activeVoices and gets fogLevel 0, so renderVoice runs its release envelope. Controller 123
    * and soft resets use this.
    */
   void resetAllChannelsSoft(int channel, byte guard) {
      try {
         for(SceneRenderer voice = (SceneRenderer)this.mixer.nodes.lastNodeOrNull(1814637368); voice != null; voice = (SceneRenderer)this.mixer.nodes.nextFromCursorCheck(-1480309668)) {
            if(guard <= 4) {
               while(true) {
                  ;
               }
            }

            if(channel >= 0) {
               if(guard <= 4) {
                  return;
               }

               if(channel != 2108329147 * voice.cameraPitch) {
                  continue;
               }
            }

            if(-1341804613 * voice.fogLevel < 0) {
               if(guard <= 4) {
                  while(true) {
                     ;
                  }
               }

               this.activeVoices[voice.cameraPitch * 2108329147][1441923761 * voice.shakeY] = null;
               voice.fogLevel = 0;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.al(" + ')');
      }
   }

   /**
    * Starts sequence after a hard stop. processQueue calls it when every track has ended and
    * pendingTrack is set.
    */
   synchronized void startSequenceInt(MidiSequence sequence, boolean loop, int guard) {
      try {
         this.startSequence(sequence, loop, true, (byte)0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.ae(" + ')');
      }
   }

   /**
    * Same steps as fillUntil.
    */
   void fillUntilA(long limit) {
      while(9207291995992498133L * this.queueTime <= limit) {
         int slot = -998159195 * this.queueIndex;
         int tick = 470261267 * this.queueTick;

         long time;
         for(time = 9207291995992498133L * this.queueTime; tick == this.queueTick * 470261267; time = this.noteQueue.timeAt(tick)) {
            while(this.noteQueue.ticks[slot] == tick) {
               this.noteQueue.fetch(slot);
               int message = this.noteQueue.status(slot);
               if(message == 1) {
                  this.noteQueue.markDone();
                  this.noteQueue.advanceIndex(slot);
                  if(this.noteQueue.isDone()) {
                     if(!this.looping || 0 == tick) {
                        this.resetAllChannels(true, 1105229763);
                        this.noteQueue.clear();
                        return;
                     }

                     this.noteQueue.seek(time);
                  }
                  break;
               }

               if((message & 128) != 0 && (message & 240) != 144) {
                  this.handleMidiMessage(message, -1162497884);
               }

               this.noteQueue.consume(slot);
               this.noteQueue.advanceIndex(slot);
            }

            this.sampleRemainder = -7607140603303496519L * time;
            slot = this.noteQueue.nextSlot();
            tick = this.noteQueue.ticks[slot];
         }

         this.queueIndex = -1177175251 * slot;
         this.queueTick = tick * -964764645;
         this.queueTime = time * -8930156922538024579L;
      }

   }

   /**
    * Same steps as fillUntil.
    */
   void fillUntilB(long limit) {
      while(9207291995992498133L * this.queueTime <= limit) {
         int slot = -998159195 * this.queueIndex;
         int tick = 470261267 * this.queueTick;

         long time;
         for(time = 9207291995992498133L * this.queueTime; tick == this.queueTick * 470261267; time = this.noteQueue.timeAt(tick)) {
            while(this.noteQueue.ticks[slot] == tick) {
               this.noteQueue.fetch(slot);
               int message = this.noteQueue.status(slot);
               if(message == 1) {
                  this.noteQueue.markDone();
                  this.noteQueue.advanceIndex(slot);
                  if(this.noteQueue.isDone()) {
                     if(!this.looping || 0 == tick) {
                        this.resetAllChannels(true, 394607392);
                        this.noteQueue.clear();
                        return;
                     }

                     this.noteQueue.seek(time);
                  }
                  break;
               }

               if((message & 128) != 0 && (message & 240) != 144) {
                  this.handleMidiMessage(message, -1162497884);
               }

               this.noteQueue.consume(slot);
               this.noteQueue.advanceIndex(slot);
            }

            this.sampleRemainder = -7607140603303496519L * time;
            slot = this.noteQueue.nextSlot();
            tick = this.noteQueue.ticks[slot];
         }

         this.queueIndex = -1177175251 * slot;
         this.queueTick = tick * -964764645;
         this.queueTime = time * -8930156922538024579L;
      }

   }

   @Override
   synchronized MixerNode getChild() {
      return null;
   }

   /**
    * Same steps as fillUntil.
    */
   void fillUntilC(long limit) {
      while(9207291995992498133L * this.queueTime <= limit) {
         int slot = -998159195 * this.queueIndex;
         int tick = 470261267 * this.queueTick;

         long time;
         for(time = 9207291995992498133L * this.queueTime; tick == this.queueTick * 470261267; time = this.noteQueue.timeAt(tick)) {
            while(this.noteQueue.ticks[slot] == tick) {
               this.noteQueue.fetch(slot);
               int message = this.noteQueue.status(slot);
               if(message == 1) {
                  this.noteQueue.markDone();
                  this.noteQueue.advanceIndex(slot);
                  if(this.noteQueue.isDone()) {
                     if(!this.looping || 0 == tick) {
                        this.resetAllChannels(true, -1795158950);
                        this.noteQueue.clear();
                        return;
                     }

                     this.noteQueue.seek(time);
                  }
                  break;
               }

               if((message & 128) != 0 && (message & 240) != 144) {
                  this.handleMidiMessage(message, -1162497884);
               }

               this.noteQueue.consume(slot);
               this.noteQueue.advanceIndex(slot);
            }

            this.sampleRemainder = -7607140603303496519L * time;
            slot = this.noteQueue.nextSlot();
            tick = this.noteQueue.ticks[slot];
         }

         this.queueIndex = -1177175251 * slot;
         this.queueTick = tick * -964764645;
         this.queueTime = time * -8930156922538024579L;
      }

   }

   /**
    * Same test and cleanup as isVoiceFinished.
    */
   boolean isVoiceDone(SceneRenderer voice) {
      if(null == voice.pendingQueue) {
         if(voice.fogLevel * -1341804613 >= 0) {
            voice.unlink(-1425256327);
            if(-786064949 * voice.shakeX > 0 && this.voiceBySlot[voice.cameraPitch * 2108329147][voice.shakeX * -786064949] == voice) {
               this.voiceBySlot[2108329147 * voice.cameraPitch][voice.shakeX * -786064949] = null;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Makes sure every patch a sequence needs is loaded and ready. For each track node, it looks up
    * the patch key in patchTable and loads it from storage if absent. It then asks the patch to
    * resolve its samples from the track payload, passing rates as a one-entry array when
    * sampleRate is positive, otherwise null. Any patch that fails to load or resolve makes the
    * result false. Loaded patches stay in the table, so a repeated call only loads the missing
    * ones, and sequence.finish() runs only after full success.
    */
   synchronized boolean loadTrack(MidiSequence sequence, StorageBackend storage, ModelLoader5 game, int sampleRate, byte guard) {
      try {
         sequence.rewind();
         boolean complete = true;
         int[] rates = null;
         if(sampleRate > 0) {
            if(guard == 2) {
               throw new IllegalStateException();
            }

            rates = new int[]{sampleRate};
         }

         for(UiHelpers track = (UiHelpers)sequence.tracks.rewindNext(-2102936335); null != track; track = (UiHelpers)sequence.tracks.nextFromBuckets((byte) -52)) {
            if(guard == 2) {
               while(true) {
                  ;
               }
            }

            int patchId = (int)(-7065064438028054581L * track.hashKey);
            SoundPatch patch = (SoundPatch)this.patchTable.get(patchId);
            if(null == patch) {
               if(guard == 2) {
                  while(true) {
                     ;
                  }
               }

               patch = SoundPatch.load(storage, patchId);
               if(null == patch) {
                  if(guard == 2) {
                     while(true) {
                        ;
                     }
                  }

                  complete = false;
                  continue;
               }

               this.patchTable.put(patch, patchId);
            }

            if(!patch.resolvePending(game, (byte[])track.payload, rates, (byte) -112)) {
               complete = false;
            }
         }

         if(complete) {
            if(guard == 2) {
               throw new IllegalStateException();
            }

            sequence.finish();
         }

         return complete;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.aj(" + ')');
      }
   }

   /**
    * Starts sequence after a hard stop of every voice.
    */
   synchronized void startSequenceNoSeek(MidiSequence sequence, boolean loop) {
      this.startSequence(sequence, loop, true, (byte)0);
   }

   void noopF(int channel, int note, int value) {
   }

   /**
    * Same store as setMasterVolume.
    */
   synchronized void setMasterVolumeLevel(int volume) {
      this.masterVolume = -363605677 * volume;
   }

   /**
    * Returns shared client state to a fresh-session baseline. It clears per-session tables, caches
    * and counters, rebuilds interface and option state, and picks new random camera and minimap
    * offsets. It touches only static fields, none of this synth's state.
    */
   static void resetGameState(int guard) {
      try {
         // The client-state reset runs first, and only when gameState reads 1.
         if(1628550475 * client.gameState == 1) {
            if(guard <= -334573182) {
               throw new IllegalStateException();
            }

            Location2.resetClientState(-2093837676);
         }

         TextUtil2.resetState(-370595963);
         CacheRequest.sharedHandle.flush((byte) -17);
         StateType.enabled = true;
         RectFillFast.initSharedState((byte)32);

         for(int index = 0; index < client.hintArrows.length; ++index) {
            if(guard <= -334573182) {
               throw new IllegalStateException();
            }

            client.hintArrows[index] = null;
         }

         client.outFlag = false;
         ScriptDispatcher2.resetEffectQueue(-1523010009);
         // Each offset is drawn uniformly and stored through its constant: wobbleX from -50 to 49,
         // wobbleY from -55 to 54, wobbleZ from -40 to 39, rotation from -60 to 59 and zoom from
         // -20 to 9.
         client.wobbleX = ((int)(Math.random() * 100.0D) - 50) * -319732283;
         client.wobbleY = ((int)(Math.random() * 110.0D) - 55) * -553014965;
         client.wobbleZ = ((int)(Math.random() * 80.0D) - 40) * -787470849;
         client.minimapRotation = ((int)(Math.random() * 120.0D) - 60) * -77833825;
         client.minimapZoom = ((int)(Math.random() * 30.0D) - 20) * 940345749;
         // cameraYaw is masked to 0-16383 instead, so negative draws wrap: -30 becomes 16354.
         client.cameraYaw = (int)(Math.random() * 160.0D) - 80 & 16383;
         TileLocator.resetState(1206232669);

         // All 2048 player slots are emptied.
         for(int index = 0; index < 2048; ++index) {
            if(guard <= -334573182) {
               return;
            }

            client.players[index] = null;
         }

         ObjectDefinition5.sharedStore = null;
         client.entryCount = 0;
         client.entryIndex = 0;
         client.nodeCache.clearChecked(1603424379);
         client.objectCache.drain((byte)0);
         client.linkCache.clearChecked(966339657);
         client.entryCache.clearChecked(1926227757);
         client.auxCache.clearChecked(1162736007);
         TempLoc.locList = new LinkedQueue();
         TempLoc.modelLocList = new LinkedQueue();
         VarpStore.varps.resetChecked((byte)69);
         TickKey.resetStreams(-2114528053);
         ModeType2.timeFrame = 0;
         MapRegionLoader.timer = 0;
         PooledHitTester.tempCounter = 0;
         client.baseStep = 0;
         client.tickDelta = 0;
         client.cachedTotal = 0;
         ModelBase.totalLinks = 0;
         client.totalTime = 0;
         ViewportManager.threshold = 0;
         client.speedFactor = 0;

         // Each scratch entry whose ReferenceCache flag is false goes back to -1; flagged entries
         // keep their values.
         for(int index = 0; index < SizedValue.scratch.length; ++index) {
            if(guard <= -334573182) {
               while(true) {
                  ;
               }
            }

            if(!ReferenceCache.flags[index]) {
               if(guard <= -334573182) {
                  throw new IllegalStateException();
               }

               SizedValue.scratch[index] = -1;
            }
         }

         // The current root interface, if one is set (not -1), is released before the field takes
         // its reset value.
         if(-1 != client.rootInterface * -1198399587) {
            if(guard <= -334573182) {
               throw new IllegalStateException();
            }

            ResourceCache6.releaseSlot(client.rootInterface * -1198399587, (byte) -127);
         }

         // Walks every sub-interface entry and updates its linked children. An entry found
         // unlinked cannot continue the walk, so iteration restarts from the table's first entry,
         // and the walk ends when that returns null.
         for(ClientUtils entry = (ClientUtils)client.subInterfaces.rewindNext(-217645902); null != entry; entry = (ClientUtils)client.subInterfaces.nextFromBuckets((byte) -36)) {
            if(guard <= -334573182) {
               while(true) {
                  ;
               }
            }

            if(!entry.isLinkedChecked((short) -28795)) {
               if(guard <= -334573182) {
                  while(true) {
                     ;
                  }
               }

               entry = (ClientUtils)client.subInterfaces.rewindNext(1767320377);
               if(null == entry) {
                  if(guard <= -334573182) {
                     return;
                  }
                  break;
               }
            }

            NodeList.updateLinkedChildren(entry, true, false, -1322860160);
         }

         // A fresh 8-bucket table replaces the sub-interfaces only after the walk above has
         // finished.
         client.rootInterface = 31285579;
         client.subInterfaces = new HashTable(8);
         SceneEntityController.initArrays(-1476116278);
         client.pendingHold = null;

         // All eight player option slots are cleared, marked not low priority, and their cursors
         // set to -1.
         for(int index = 0; index < 8; ++index) {
            if(guard <= -334573182) {
               while(true) {
                  ;
               }
            }

            client.playerOptions[index] = null;
            client.playerOptionsLowPriority[index] = false;
            client.playerOptionCursors[index] = -1;
         }

         Session.resetSync((byte) 111);
         client.dirtyFlag = true;

         // All 111 widget flags are set to true.
         for(int index = 0; index < 111; ++index) {
            if(guard <= -334573182) {
               while(true) {
                  ;
               }
            }

            client.widgetDirty[index] = true;
         }

         // Each of the six header slots gets a new ModelHeader2.
         for(int index = 0; index < 6; ++index) {
            client.headerSlots[index] = new ModelHeader2();
         }

         client.scene.getEnvironment(-2094864382).reset(-75055544);
         client.redrawPending = true;
         // One new 256-entry array is shared by all four static fields, so a write through any of
         // them is seen through the others.
         short[] shades = new short[256];
         ObjectDefinition8.SHADE_TABLE = shades;
         ModelDefinition.SHADOW_TABLE = shades;
         LocDef.sharedTable = shades;
         ResourceCache6.spareShorts = shades;
         TextHelper.label = Localization.localeTable.get(Logger.LABEL, 140040903);
         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.prayer, ScaleMode.sharedCache.prayerBackup.getValue(1067394881), 2025035923);
         client.stateCounter = 0;
         Session.flushPendingQueues(-162925410);
         ModelHeader2.sendPlayerState((byte) -79);
         Smoother.sharedCache = null;
         ProgressCalc.lastRefresh = 0L;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiy.aj(" + ')');
      }
   }
}
