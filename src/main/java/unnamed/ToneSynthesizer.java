/*
 * Generates rows of tileable two-dimensional gradient noise summed over several octaves, in 12-bit
 * fixed point where 4096 stands for 1.0. A packet decoder (readChild, readHeader or readBody)
 * fills the settings. A setup hook (onEnter, reset, prepare or onExit) then loads the permutation
 * bytes, builds the per-octave amplitude and frequency tables and trims quiet trailing octaves.
 * The fetch methods take a row array from the inherited buffer and fill it through synthesizeInto
 * only when the buffer reports a miss. synthesizeInto samples each octave with interpolateSample,
 * which hashes the four lattice corners of a cell through ctrlTable. The static render helpers run
 * the same set-fields, setup and synthesize sequence to produce one standalone row.
 */
package unnamed;

public class ToneSynthesizer extends TextureOperation {

   static final boolean ENABLED = true;
   
   /**
    * Per-octave frequency multipliers 2^i, rebuilt by buildTables and read by synthesizeInto as
    * gainTable[i] << 12.
    */
   short[] gainTable;
   static final int MODE_NONE = 0;
   
   /**
    * Amplitude ratio between octaves, read through the factor 1350513043 as a 12-bit fixed value.
    * A positive value makes buildTables generate the amplitudes, and a negative one means the
    * packet supplied them explicitly.
    */
   int ratioFixed;
   /**
    * Selects which permutation TrigTables.getPermutationCached returns for ctrlTable.
    */
   int sourceIndex;
   static final int FILTER_ORDER = 4;
   /**
    * Octave count, read through the factor 1415841521. The setup hooks may lower it after the
    * tables are built.
    */
   int stageCount;
   static final int MAX_STAGES = 8;
   static final int STAGE_COUNT = 4;
   /**
    * Permutation bytes used as lattice hashes. Indexes reach at most 255 + 255 = 510, because both
    * the cell index and the row hash are masked to 0..255.
    */
   byte[]    ctrlTable;
   /**
    * Vertical period in lattice cells at octave 0. It also scales the row coordinate in
    * synthesizeInto.
    */
   int     loopLimit;
   static final int HALF_SCALE = 1638;
   /**
    * When set, the final octave's sum is halved and shifted by 2048, so output is centred instead
    * of signed.
    */
   boolean useInterpolation;
   /**
    * Horizontal period in lattice cells at octave 0. It also scales each column coordinate.
    */
   int     gainScale;
   /**
    * Per-octave amplitudes in 12-bit fixed point, so 4096 is full strength and 2048 is half.
    */
   short[] decayCoeffs;


   /**
    * Loads the permutation and builds the tables, then walks the octaves from the last one down to
    * index 1. Each trailing octave whose amplitude lies within -8..8 (at most 8/4096 of full) is
    * dropped, and the walk stops at the first louder one. Octave 0 is never dropped. This keeps
    * the last octave, which carries the centring step in synthesizeInto, from being one that
    * synthesizeInto skips.
    */
   @Override
   void onEnter() {
      this.ctrlTable = TrigTables.getPermutationCached(this.sourceIndex * 986870439, -1912285465);
      this.buildTables(1447471888);
      for (int i = this.stageCount * 1415841521 - 1; i >= 1; i--) {
         short value = this.decayCoeffs[i];
         if (value > 8 || value < -8) {
            break;
         }
         // Lowers the octave count by one. For amplitudes 4096, 2048, 5, 3 the loop ends with a
         // count of 2.
         this.stageCount -= -273143279;
      }
   }

   /**
    * Decodes one setting per opcode. Opcode 1 must arrive before opcode 2, because the explicit
    * amplitude list is sized by the count in force at that moment. Opcodes above 6 change nothing.
    */
   @Override
   void readChild(int opcode, PacketBuffer packet, int guard) {
      try {
         switch (opcode) {
            case 0:
               // Only a byte of exactly 1 turns interpolation on; 0 or any other value turns it
               // off.
               if (packet.readUnsignedByte(-1367108089) == 1) {
                  if (guard >= -919887645) {
                     throw new IllegalStateException();
                  }
                  this.useInterpolation = true;
               } else {
                  this.useInterpolation = false;
               }
               break;
            case 1:
               this.stageCount = packet.readUnsignedByte(1398219298) * -273143279;
               break;
            case 2:
               // The ratio arrives as a signed short in 12-bit fixed point, so 2048 means each
               // octave is half as loud as the one before.
               this.ratioFixed = packet.readSignedShort((byte) 0) * 1625068699;
               // Only a negative ratio is followed by an explicit amplitude list, one signed short
               // per octave. A ratio of zero or above reads nothing more, and positive ratios are
               // expanded later by buildTables.
               if (this.ratioFixed * 1350513043 < 0) {
                  this.decayCoeffs = new short[this.stageCount * 1415841521];
                  for (int i = 0; i < this.stageCount * 1415841521; i++) {
                     if (guard >= -919887645) {
                        throw new IllegalStateException();
                     }
                     this.decayCoeffs[i] = (short) packet.readSignedShort((byte) -55);
                  }
               }
               break;
            case 3:
               // One byte sets the vertical period here, and gainScale is then derived from that
               // new value, so a single opcode sets both periods.
               this.loopLimit = packet.readUnsignedByte(-1919476038) * -1932036323;
               this.gainScale = 1411189945 * this.loopLimit;
               break;
            case 4:
               this.sourceIndex = packet.readUnsignedByte(774888619) * -724560617;
               break;
            case 5:
               // Sets only the horizontal period, leaving loopLimit as it was.
               this.gainScale = -476876811 * packet.readUnsignedByte(-1337877495);
               break;
            case 6:
               // Sets only the vertical period, leaving gainScale as it was.
               this.loopLimit = packet.readUnsignedByte(-359281712) * -1932036323;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.q(" + ')');
      }
   }

   @Override
   void reset() {
      this.ctrlTable = TrigTables.getPermutationCached(this.sourceIndex * 986870439, -1915077915);
      this.buildTables(1447471888);
      for (int i = this.stageCount * 1415841521 - 1; i >= 1; i--) {
         short value = this.decayCoeffs[i];
         if (value > 8 || value < -8) {
            break;
         }
         this.stageCount -= -273143279;
      }
   }

   /**
    * Performs the same setup as onEnter. It tests the two amplitude bounds one after the other,
    * but that still stops the trim at the first octave outside -8..8.
    */
   @Override
   void prepare(int guard) {
      try {
         this.ctrlTable = TrigTables.getPermutationCached(this.sourceIndex * 986870439, -2005361081);
         this.buildTables(1447471888);
         for (int i = this.stageCount * 1415841521 - 1; i >= 1; i--) {
            if (guard == 16711935) {
               throw new IllegalStateException();
            }
            short value = this.decayCoeffs[i];
            if (value > 8) {
               break;
            }
            if (guard == 16711935) {
               return;
            }
            if (value < -8) {
               break;
            }
            this.stageCount -= -273143279;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.b(" + ')');
      }
   }

   /**
    * A positive ratio regenerates both tables from scratch. Otherwise any explicit amplitudes from
    * the packet are kept, and the frequency table is rebuilt only when their length matches the
    * current octave count. If the lengths differ, gainTable keeps its previous contents. Callers
    * in this class pass 1447471888.
    */
   void buildTables(int guard) {
      try {
         if (this.ratioFixed * 1350513043 > 0) {
            if (guard != 1447471888) {
               while (true) {
               }
            }
            this.decayCoeffs = new short[this.stageCount * 1415841521];
            this.gainTable = new short[this.stageCount * 1415841521];
            for (int i = 0; i < this.stageCount * 1415841521; i++) {
               // Computes (ratio/4096)^i * 4096 in float and double arithmetic. For ratioFixed
               // 2048 this gives 4096, 2048, 1024 and 512 for octaves 0 to 3.
               this.decayCoeffs[i] = (short) (int) (Math.pow((float) (this.ratioFixed * 1350513043) / 4096.0f, i) * 4096.0);
               // Gives frequencies 1, 2, 4, 8 and so on. The short cast keeps these exact only up
               // to octave 14, since 2^15 does not fit a short.
               this.gainTable[i] = (short) (int) Math.pow(2.0, i);
            }
         } else if (null != this.decayCoeffs) {
            if (guard != 1447471888) {
               return;
            }
            // Amplitudes read before a later change of the octave count would no longer line up
            // with the frequency table, so the rebuild is skipped in that case.
            if (this.decayCoeffs.length == 1415841521 * this.stageCount) {
               if (guard != 1447471888) {
                  throw new IllegalStateException();
               }
               this.gainTable = new short[this.stageCount * 1415841521];
               for (int i = 0; i < this.stageCount * 1415841521; i++) {
                  if (guard != 1447471888) {
                     while (true) {
                     }
                  }
                  this.gainTable[i] = (short) (int) Math.pow(2.0, i);
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.ab(" + ')');
      }

   }

   /**
    * Evaluates gradient noise at one point. phase is the x position in 12-bit fixed point, with
    * the cell number in the high bits and the fraction in the low 12 bits. scaledPos is the y
    * fraction (0..4095), tableIdx0 and tableIdx1 are the hashes of the two y rows, interpFactor is
    * the faded y weight, and phase1Frac is the x period in cells. Each corner term is a sum of two
    * values no larger than 4096 in size, so the result stays within -8192..8192.
    */
   int interpolateSample(int phase, int scaledPos, int tableIdx0, int tableIdx1, int interpFactor, int phase1Frac, int guard) {
      try {
         int idx0 = phase >> 12;
         int idx1 = 1 + idx0;
         // Wraps the right-hand cell back to 0 at the x period so the noise tiles horizontally.
         // With a period of 4, cell 3 pairs with cell 0.
         if (idx1 >= phase1Frac) {
            if (guard <= 1395270197) {
               while (true) {
               }
            }
            idx1 = 0;
         }
         // For phase 5000 this gives cell 1 and fraction 904, so the next cell is 2 unless the
         // period is 2 or less.
         int frac0 = phase & 4095;
         int tableIndex0 = idx0 & 255;
         int tableIndex1 = idx1 & 255;
         // These are offsets from the far corners, so they run from -4096 to -1.
         int oneMinusFrac0 = frac0 - 4096;
         int oneMinusScaled = scaledPos - 4096;
         // Smoothed x weight taken from the shared fade table, indexed by the 0..4095 fraction.
         int fade = PerlinNoise2.fadeTable[frac0];
         // The low two bits of the corner hash pick one of four diagonal gradients: 0 gives x+y, 1
         // gives y-x, 2 gives x-y and 3 gives -x-y.
         int sel00 = ctrlTable[tableIndex0 + tableIdx0] & 3;
         int dot00;
         if (sel00 <= 1) {
            if (guard <= 1395270197) {
               while (true) {
               }
            }
            if (sel00 == 0) {
               if (guard <= 1395270197) {
                  throw new IllegalStateException();
               }
               dot00 = frac0 + scaledPos;
            } else {
               dot00 = scaledPos - frac0;
            }
         } else if (sel00 == 2) {
            if (guard <= 1395270197) {
               while (true) {
               }
            }
            dot00 = frac0 - scaledPos;
         } else {
            dot00 = -frac0 - scaledPos;
         }
         int sel10 = ctrlTable[tableIdx0 + tableIndex1] & 3;
         int dot10;
         if (sel10 <= 1) {
            if (guard <= 1395270197) {
               while (true) {
               }
            }
            if (0 == sel10) {
               dot10 = scaledPos + oneMinusFrac0;
            } else {
               dot10 = scaledPos - oneMinusFrac0;
            }
         } else if (sel10 == 2) {
            if (guard <= 1395270197) {
               throw new IllegalStateException();
            }
            dot10 = oneMinusFrac0 - scaledPos;
         } else {
            dot10 = -oneMinusFrac0 - scaledPos;
         }
         // Blends the two lower-row corners along x. The shift by 12 undoes the 4096 scale of the
         // fade weight.
         int lerpLow = dot00 + (fade * (dot10 - dot00) >> 12);
         int sel01 = ctrlTable[tableIndex0 + tableIdx1] & 3;
         int dot01;
         if (sel01 <= 1) {
            if (0 == sel01) {
               if (guard <= 1395270197) {
                  while (true) {
                  }
               }
               dot01 = frac0 + oneMinusScaled;
            } else {
               dot01 = oneMinusScaled - frac0;
            }
         } else if (2 == sel01) {
            if (guard <= 1395270197) {
               throw new IllegalStateException();
            }
            dot01 = frac0 - oneMinusScaled;
         } else {
            dot01 = -frac0 - oneMinusScaled;
         }
         int sel11 = ctrlTable[tableIdx1 + tableIndex1] & 3;
         int dot11;
         if (sel11 <= 1) {
            if (0 == sel11) {
               if (guard <= 1395270197) {
                  throw new IllegalStateException();
               }
               dot11 = oneMinusScaled + oneMinusFrac0;
            } else {
               dot11 = oneMinusScaled - oneMinusFrac0;
            }
         } else if (2 == sel11) {
            dot11 = oneMinusFrac0 - oneMinusScaled;
         } else {
            dot11 = -oneMinusFrac0 - oneMinusScaled;
         }
         int lerpHigh = dot01 + (fade * (dot11 - dot01) >> 12);
         // Blends the lower and upper rows with the faded y weight to give the final sample.
         return lerpLow + (interpFactor * (lerpHigh - lerpLow) >> 12);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.as(" + ')');
      }
   }

   /**
    * Performs the same arithmetic as interpolateSample and returns the same value for the same
    * arguments, without the exception wrapping.
    */
   int interpolatePhase(int phase, int scaledPos, int tableIdx0, int tableIdx1, int interpFactor, int phase1Frac) {
      int idx0 = phase >> 12;
      int idx1 = 1 + idx0;
      if (idx1 >= phase1Frac) {
         idx1 = 0;
      }
      int frac0 = phase & 4095;
      int tableIndex0 = idx0 & 255;
      int tableIndex1 = idx1 & 255;
      int oneMinusFrac0 = frac0 - 4096;
      int oneMinusScaled = scaledPos - 4096;
      int fade = PerlinNoise2.fadeTable[frac0];
      int sel00 = ctrlTable[tableIndex0 + tableIdx0] & 3;
      int dot00;
      if (sel00 <= 1) {
         if (0 == sel00) {
            dot00 = frac0 + scaledPos;
         } else {
            dot00 = scaledPos - frac0;
         }
      } else if (2 == sel00) {
         dot00 = frac0 - scaledPos;
      } else {
         dot00 = -frac0 - scaledPos;
      }
      int sel10 = ctrlTable[tableIdx0 + tableIndex1] & 3;
      int dot10;
      if (sel10 <= 1) {
         if (0 == sel10) {
            dot10 = scaledPos + oneMinusFrac0;
         } else {
            dot10 = scaledPos - oneMinusFrac0;
         }
      } else if (sel10 == 2) {
         dot10 = oneMinusFrac0 - scaledPos;
      } else {
         dot10 = -oneMinusFrac0 - scaledPos;
      }
      int lerpLow = dot00 + (fade * (dot10 - dot00) >> 12);
      int sel01 = ctrlTable[tableIndex0 + tableIdx1] & 3;
      int dot01;
      if (sel01 <= 1) {
         if (0 == sel01) {
            dot01 = frac0 + oneMinusScaled;
         } else {
            dot01 = oneMinusScaled - frac0;
         }
      } else if (2 == sel01) {
         dot01 = frac0 - oneMinusScaled;
      } else {
         dot01 = -frac0 - oneMinusScaled;
      }
      int sel11 = ctrlTable[tableIndex1 + tableIdx1] & 3;
      int dot11;
      if (sel11 <= 1) {
         if (0 == sel11) {
            dot11 = oneMinusScaled + oneMinusFrac0;
         } else {
            dot11 = oneMinusScaled - oneMinusFrac0;
         }
      } else if (sel11 == 2) {
         dot11 = oneMinusFrac0 - oneMinusScaled;
      } else {
         dot11 = -oneMinusFrac0 - oneMinusScaled;
      }
      int lerpHigh = dot01 + (fade * (dot11 - dot01) >> 12);
      return lerpLow + (interpFactor * (lerpHigh - lerpLow) >> 12);
   }

   /**
    * Fills one output row, taking one entry per column up to TrigTables' column count. The row
    * coordinate is loopLimit times zTable[row]. Each octave i scales both coordinates and both
    * periods by its frequency 2^i. For example, at octave 2 frequency is 16384, so posY is four
    * times the row coordinate and the y period is four times loopLimit. The y cell, its hash and
    * its fade weight are computed once per octave, and only the x work repeats for each column.
    */
   void synthesizeInto(int row, int[] out, int guard) {
      try {
         int rowPhase = -1043659979 * this.loopLimit * TrigTables.zTable[row];
         // A single octave is always drawn, whatever its amplitude.
         if (1 == 1415841521 * this.stageCount) {
            if (guard == 1197218028) {
               throw new IllegalStateException();
            }
            short amplitude = this.decayCoeffs[0];
            int frequency = this.gainTable[0] << 12;
            int wrapY = -1043659979 * this.loopLimit * frequency >> 12;
            int wrapX = this.gainScale * 320767069 * frequency >> 12;
            int posY = frequency * rowPhase >> 12;
            int cellY = posY >> 12;
            int nextCellY = 1 + cellY;
            // Wraps the lower y cell to 0 at the vertical period, matching the x wrap inside
            // interpolateSample.
            if (nextCellY >= wrapY) {
               if (guard == 1197218028) {
                  return;
               }
               nextCellY = 0;
            }
            int fracY = posY & 4095;
            int fadeY = PerlinNoise2.fadeTable[fracY];
            // Masking the cell to 0..255 keeps the later corner index within the permutation
            // table.
            int hashY0 = this.ctrlTable[cellY & 255] & 255;
            int hashY1 = this.ctrlTable[nextCellY & 255] & 255;
            if (this.useInterpolation) {
               for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
                  if (guard == 1197218028) {
                     return;
                  }
                  int posX = this.gainScale * 320767069 * TrigTables.lTable[column] * frequency >> 12;
                  int noise = this.interpolateSample(posX, fracY, hashY0, hashY1, fadeY, wrapX, 1867621133);
                  // Centres the signed noise. With amplitude 4096 and noise 4000, the scaled value
                  // 4000 is halved to 2000 and shifted to 4048.
                  out[column] = (amplitude * noise >> 12 >> 1) + 2048;
               }
            } else {
               for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
                  if (guard == 1197218028) {
                     throw new IllegalStateException();
                  }
                  int posX = frequency * (TrigTables.lTable[column] * (320767069 * this.gainScale)) >> 12;
                  int noise = this.interpolateSample(posX, fracY, hashY0, hashY1, fadeY, wrapX, 1781997996);
                  // Without interpolation the scaled noise is stored signed and left uncentred.
                  out[column] = noise * amplitude >> 12;
               }
            }
         } else {
            // With several octaves the first one assigns the row and later octaves add onto it.
            short amplitude = this.decayCoeffs[0];
            // the first octave only writes the output when its amplitude is large enough
            firstStage: {
               if (amplitude <= 8) {
                  if (guard == 1197218028) {
                     while (true) {
                     }
                  }
                  if (amplitude >= -8) {
                     break firstStage;
                  }
                  if (guard == 1197218028) {
                     return;
                  }
               }
               int frequency = this.gainTable[0] << 12;
               int wrapY = -1043659979 * this.loopLimit * frequency >> 12;
               int wrapX = frequency * (this.gainScale * 320767069) >> 12;
               int posY = frequency * rowPhase >> 12;
               int cellY = posY >> 12;
               int nextCellY = 1 + cellY;
               if (nextCellY >= wrapY) {
                  if (guard == 1197218028) {
                     return;
                  }
                  nextCellY = 0;
               }
               int fracY = posY & 4095;
               int fadeY = PerlinNoise2.fadeTable[fracY];
               int hashY0 = this.ctrlTable[cellY & 255] & 255;
               int hashY1 = this.ctrlTable[nextCellY & 255] & 255;
               for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
                  if (guard == 1197218028) {
                     while (true) {
                     }
                  }
                  int posX = frequency * (TrigTables.lTable[column] * (this.gainScale * 320767069)) >> 12;
                  int noise = this.interpolateSample(posX, fracY, hashY0, hashY1, fadeY, wrapX, 2053837653);
                  out[column] = noise * amplitude >> 12;
               }
            }

            // Octaves with amplitude within -8..8 are skipped. The setup hooks' trim keeps such an
            // octave from being the last one.
            for (int stage = 1; stage < 1415841521 * this.stageCount; stage++) {
               if (guard == 1197218028) {
                  return;
               }
               short stageAmplitude = this.decayCoeffs[stage];
               if (stageAmplitude <= 8) {
                  if (guard == 1197218028) {
                     throw new IllegalStateException();
                  }
                  if (stageAmplitude >= -8) {
                     continue;
                  }
               }
               int frequency = this.gainTable[stage] << 12;
               int wrapY = frequency * (this.loopLimit * -1043659979) >> 12;
               int wrapX = frequency * (320767069 * this.gainScale) >> 12;
               int posY = frequency * rowPhase >> 12;
               int cellY = posY >> 12;
               int nextCellY = cellY + 1;
               if (nextCellY >= wrapY) {
                  if (guard == 1197218028) {
                     throw new IllegalStateException();
                  }
                  nextCellY = 0;
               }
               int fracY = posY & 4095;
               int fadeY = PerlinNoise2.fadeTable[fracY];
               int hashY0 = this.ctrlTable[cellY & 255] & 255;
               int hashY1 = this.ctrlTable[nextCellY & 255] & 255;

               if (this.useInterpolation) {
                  if (guard == 1197218028) {
                     throw new IllegalStateException();
                  }
                  // On the last octave with interpolation set, the running sum plus this octave is
                  // halved and shifted by 2048. For example, 3000 plus 1000 becomes 2000 + 2048 =
                  // 4048.
                  if (1415841521 * this.stageCount - 1 == stage) {
                     for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
                        if (guard == 1197218028) {
                           throw new IllegalStateException();
                        }
                        int posX = 320767069 * this.gainScale * TrigTables.lTable[column] * frequency >> 12;
                        int noise = this.interpolateSample(posX, fracY, hashY0, hashY1, fadeY, wrapX, 1731722937);
                        out[column] = (out[column] + (noise * stageAmplitude >> 12) >> 1) + 2048;
                     }
                     continue;
                  }
               }
               // Every other octave, or the last one when interpolation is off, just accumulates
               // its scaled noise.
               for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
                  if (guard == 1197218028) {
                     while (true) {
                     }
                  }
                  int posX = TrigTables.lTable[column] * (this.gainScale * 320767069) * frequency >> 12;
                  int noise = this.interpolateSample(posX, fracY, hashY0, hashY1, fadeY, wrapX, 2050435898);
                  out[column] += noise * stageAmplitude >> 12;
               }
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.am(" + ')');
      }

   }

   /**
    * The buffer's missed flag decides whether the returned array still needs computing.
    * sampleCount is passed on to synthesizeInto as the row index.
    */
   @Override
   int[] fetchRow(int sampleCount) {
      int[] audioData = this.buffer.lookupFlagged(sampleCount, -226701169);
      if (super.buffer.missed) {
         this.synthesizeInto(sampleCount, audioData, -1430420128);
      }
      return audioData;
   }

   /**
    * Works like fetchRow: synthesizes into the buffer's array only on a miss.
    */
   @Override
   int[] fetchColumn(int sampleCount) {
      int[] audioData = this.buffer.lookupFlagged(sampleCount, -226701169);
      if (super.buffer.missed) {
         this.synthesizeInto(sampleCount, audioData, 851582117);
      }
      return audioData;
   }

   /**
    * Works like fetchRow: synthesizes into the buffer's array only on a miss.
    */
   @Override
   int[] fetchTiles(int sampleCount) {
      int[] audioData = this.buffer.lookupFlagged(sampleCount, -226701169);
      if (super.buffer.missed) {
         this.synthesizeInto(sampleCount, audioData, -2072668399);
      }
      return audioData;
   }

   /**
    * Works like fetchRow, but also wraps any runtime failure through ErrorWrapper.
    */
   @Override
   int[] fetchPixels(int sampleCount, byte guard) {
      try {
         int[] audioData = this.buffer.lookupFlagged(sampleCount, -226701169);
         if (this.buffer.missed) {
            if (guard >= 14) {
               while (true) {
               }
            }
            this.synthesizeInto(sampleCount, audioData, 51724516);
         }
         return audioData;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.h(" + ')');
      }
   }

   /**
    * Repeats the onEnter setup: load permutation, build tables, trim quiet trailing octaves.
    */
   @Override
   void onExit() {
      this.ctrlTable = TrigTables.getPermutationCached(this.sourceIndex * 986870439, -1994429407);
      this.buildTables(1447471888);
      for (int i = this.stageCount * 1415841521 - 1; i >= 1; i--) {
         short value = this.decayCoeffs[i];
         if (value > 8 || value < -8) {
            break;
         }
         this.stageCount -= -273143279;
      }
   }

   /**
    * Starts from stored defaults and a 512-byte placeholder permutation, which covers the largest
    * corner index of 510. A setup hook replaces the placeholder before any sampling.
    */
   public ToneSynthesizer() {
      super(0, true);
      this.ctrlTable = new byte[512];
      this.sourceIndex = 0;
      this.gainScale = -1907507244;
      this.loopLimit = 861789300;
      this.stageCount = -1092573116;
      this.ratioFixed = -1017194558;
      this.useInterpolation = true;
   }

   /**
    * Decodes the same seven opcodes as readChild with the same ordering rule between opcodes 1 and
    * 2.
    */
   @Override
   void readHeader(int opcode, PacketBuffer packet) {
      switch (opcode) {
         case 0:
            this.useInterpolation = (packet.readUnsignedByte(1480188680) == 1);
            break;
         case 1:
            this.stageCount = packet.readUnsignedByte(-1042885326) * -273143279;
            break;
         case 2:
            this.ratioFixed = packet.readSignedShort((byte) -104) * 1625068699;
            if (this.ratioFixed * 1350513043 < 0) {
               this.decayCoeffs = new short[this.stageCount * 1415841521];
               for (int i = 0; i < this.stageCount * 1415841521; i++) {
                  this.decayCoeffs[i] = (short) packet.readSignedShort((byte) -63);
               }
            }
            break;
         case 3:
            this.loopLimit = packet.readUnsignedByte(-1473962078) * -1932036323;
            this.gainScale = 1411189945 * this.loopLimit;
            break;
         case 4:
            this.sourceIndex = packet.readUnsignedByte(525699859) * -724560617;
            break;
         case 5:
            this.gainScale = -476876811 * packet.readUnsignedByte(-55921952);
            break;
         case 6:
            this.loopLimit = packet.readUnsignedByte(1272811732) * -1932036323;
      }
   }

   /**
    * Decodes the same seven opcodes as readChild with the same ordering rule between opcodes 1 and
    * 2.
    */
   @Override
   void readBody(int opcode, PacketBuffer packet) {
      switch (opcode) {
         case 0:
            this.useInterpolation = (packet.readUnsignedByte(-1477341518) == 1);
            break;
         case 1:
            this.stageCount = packet.readUnsignedByte(353881746) * -273143279;
            break;
         case 2:
            this.ratioFixed = packet.readSignedShort((byte) -64) * 1625068699;
            if (this.ratioFixed * 1350513043 < 0) {
               this.decayCoeffs = new short[this.stageCount * 1415841521];
               for (int i = 0; i < this.stageCount * 1415841521; i++) {
                  this.decayCoeffs[i] = (short) packet.readSignedShort((byte) -107);
               }
            }
            break;
         case 3:
            this.loopLimit = packet.readUnsignedByte(-720552964) * -1932036323;
            this.gainScale = 1411189945 * this.loopLimit;
            break;
         case 4:
            this.sourceIndex = packet.readUnsignedByte(-989788040) * -724560617;
            break;
         case 5:
            this.gainScale = -476876811 * packet.readUnsignedByte(-692046320);
            break;
         case 6:
            this.loopLimit = packet.readUnsignedByte(1494364430) * -1932036323;
      }
   }

   /**
    * Sets every field directly instead of through opcodes, then runs prepare so the tables exist.
    * setTablesChecked runs before synthesizeInto, which reads TrigTables' column count and
    * coordinate tables, and row 0 is written into a fresh array of sampleCount entries.
    */
   public static int[] renderToneAlt(int sampleCount, int sourceIndex, int gainScale, int loopLimit, int stageCount, float ratio, boolean useInterpolation) {
      int[] out = new int[sampleCount];
      ToneSynthesizer synth = new ToneSynthesizer();
      synth.sourceIndex = sourceIndex * -724560617;
      synth.useInterpolation = useInterpolation;
      synth.gainScale = gainScale * -476876811;
      synth.loopLimit = loopLimit * -1932036323;
      synth.stageCount = stageCount * -273143279;
      // Converts the float ratio to 12-bit fixed point. For example, 0.5 becomes 2048, and a ratio
      // of zero or below generates no amplitudes.
      synth.ratioFixed = (int) (4096.0f * ratio) * 1625068699;
      synth.prepare(-1468494335);
      TrigTables.setTablesChecked(sampleCount, 1, 65280);
      synth.synthesizeInto(0, out, -1862268747);
      return out;
   }

   /**
    * Follows the same steps and produces the same result as renderToneAlt for the same arguments.
    */
   public static int[] renderToneFloat(int sampleCount, int sourceIndex, int gainScale, int loopLimit, int stageCount, float ratio, boolean useInterpolation) {
      int[] out = new int[sampleCount];
      ToneSynthesizer synth = new ToneSynthesizer();
      synth.sourceIndex = sourceIndex * -724560617;
      synth.useInterpolation = useInterpolation;
      synth.gainScale = gainScale * -476876811;
      synth.loopLimit = loopLimit * -1932036323;
      synth.stageCount = stageCount * -273143279;
      synth.ratioFixed = (int) (4096.0f * ratio) * 1625068699;
      synth.prepare(-1448645194);
      TrigTables.setTablesChecked(sampleCount, 1, 65280);
      synth.synthesizeInto(0, out, -1244323090);
      return out;
   }

   /**
    * Follows the same steps and produces the same result as renderToneAlt for the same arguments.
    */
   public static int[] renderTone(int sampleCount, int sourceIndex, int gainScale, int loopLimit, int stageCount, float ratio, boolean useInterpolation) {
      int[] out = new int[sampleCount];
      ToneSynthesizer synth = new ToneSynthesizer();
      synth.sourceIndex = sourceIndex * -724560617;
      synth.useInterpolation = useInterpolation;
      synth.gainScale = gainScale * -476876811;
      synth.loopLimit = loopLimit * -1932036323;
      synth.stageCount = stageCount * -273143279;
      synth.ratioFixed = (int) (4096.0f * ratio) * 1625068699;
      synth.prepare(445634568);
      TrigTables.setTablesChecked(sampleCount, 1, 65280);
      synth.synthesizeInto(0, out, -1408281781);
      return out;
   }

   /**
    * Performs the same arithmetic as interpolateSample without exception wrapping.
    */
   int interpolatePhaseB(int phase, int scaledPos, int tableIdx0, int tableIdx1, int interpFactor, int phase1Frac) {
      int idx0 = phase >> 12;
      int idx1 = 1 + idx0;
      if (idx1 >= phase1Frac) {
         idx1 = 0;
      }
      int frac0 = phase & 4095;
      int tableIndex0 = idx0 & 255;
      int tableIndex1 = idx1 & 255;
      int oneMinusFrac0 = frac0 - 4096;
      int oneMinusScaled = scaledPos - 4096;
      int fade = PerlinNoise2.fadeTable[frac0];
      int sel00 = ctrlTable[tableIndex0 + tableIdx0] & 3;
      int dot00;
      if (sel00 <= 1) {
         if (0 == sel00) {
            dot00 = frac0 + scaledPos;
         } else {
            dot00 = scaledPos - frac0;
         }
      } else if (2 == sel00) {
         dot00 = frac0 - scaledPos;
      } else {
         dot00 = -frac0 - scaledPos;
      }
      int sel10 = ctrlTable[tableIdx0 + tableIndex1] & 3;
      int dot10;
      if (sel10 <= 1) {
         if (0 == sel10) {
            dot10 = scaledPos + oneMinusFrac0;
         } else {
            dot10 = scaledPos - oneMinusFrac0;
         }
      } else if (sel10 == 2) {
         dot10 = oneMinusFrac0 - scaledPos;
      } else {
         dot10 = -oneMinusFrac0 - scaledPos;
      }
      int lerpLow = dot00 + (fade * (dot10 - dot00) >> 12);
      int sel01 = ctrlTable[tableIndex0 + tableIdx1] & 3;
      int dot01;
      if (sel01 <= 1) {
         if (0 == sel01) {
            dot01 = frac0 + oneMinusScaled;
         } else {
            dot01 = oneMinusScaled - frac0;
         }
      } else if (2 == sel01) {
         dot01 = frac0 - oneMinusScaled;
      } else {
         dot01 = -frac0 - oneMinusScaled;
      }
      int sel11 = ctrlTable[tableIndex1 + tableIdx1] & 3;
      int dot11;
      if (sel11 <= 1) {
         if (0 == sel11) {
            dot11 = oneMinusScaled + oneMinusFrac0;
         } else {
            dot11 = oneMinusScaled - oneMinusFrac0;
         }
      } else if (sel11 == 2) {
         dot11 = oneMinusFrac0 - oneMinusScaled;
      } else {
         dot11 = -oneMinusFrac0 - oneMinusScaled;
      }
      int lerpHigh = dot01 + (fade * (dot11 - dot01) >> 12);
      return lerpLow + (interpFactor * (lerpHigh - lerpLow) >> 12);
   }

   /**
    * Performs the same arithmetic as interpolateSample without exception wrapping.
    */
   int interpolatePhaseC(int phase, int scaledPos, int tableIdx0, int tableIdx1, int interpFactor, int phase1Frac) {
      int idx0 = phase >> 12;
      int idx1 = 1 + idx0;
      if (idx1 >= phase1Frac) {
         idx1 = 0;
      }
      int frac0 = phase & 4095;
      int tableIndex0 = idx0 & 255;
      int tableIndex1 = idx1 & 255;
      int oneMinusFrac0 = frac0 - 4096;
      int oneMinusScaled = scaledPos - 4096;
      int fade = PerlinNoise2.fadeTable[frac0];
      int sel00 = ctrlTable[tableIndex0 + tableIdx0] & 3;
      int dot00;
      if (sel00 <= 1) {
         if (0 == sel00) {
            dot00 = frac0 + scaledPos;
         } else {
            dot00 = scaledPos - frac0;
         }
      } else if (2 == sel00) {
         dot00 = frac0 - scaledPos;
      } else {
         dot00 = -frac0 - scaledPos;
      }
      int sel10 = ctrlTable[tableIdx0 + tableIndex1] & 3;
      int dot10;
      if (sel10 <= 1) {
         if (0 == sel10) {
            dot10 = scaledPos + oneMinusFrac0;
         } else {
            dot10 = scaledPos - oneMinusFrac0;
         }
      } else if (sel10 == 2) {
         dot10 = oneMinusFrac0 - scaledPos;
      } else {
         dot10 = -oneMinusFrac0 - scaledPos;
      }
      int lerpLow = dot00 + (fade * (dot10 - dot00) >> 12);
      int sel01 = ctrlTable[tableIndex0 + tableIdx1] & 3;
      int dot01;
      if (sel01 <= 1) {
         if (0 == sel01) {
            dot01 = frac0 + oneMinusScaled;
         } else {
            dot01 = oneMinusScaled - frac0;
         }
      } else if (2 == sel01) {
         dot01 = frac0 - oneMinusScaled;
      } else {
         dot01 = -frac0 - oneMinusScaled;
      }
      int sel11 = ctrlTable[tableIndex1 + tableIdx1] & 3;
      int dot11;
      if (sel11 <= 1) {
         if (0 == sel11) {
            dot11 = oneMinusScaled + oneMinusFrac0;
         } else {
            dot11 = oneMinusScaled - oneMinusFrac0;
         }
      } else if (sel11 == 2) {
         dot11 = oneMinusFrac0 - oneMinusScaled;
      } else {
         dot11 = -oneMinusFrac0 - oneMinusScaled;
      }
      int lerpHigh = dot01 + (fade * (dot11 - dot01) >> 12);
      return lerpLow + (interpFactor * (lerpHigh - lerpLow) >> 12);
   }

   /**
    * Performs the same table build as buildTables, with no guard argument.
    */
   void rebuildTables() {
      if (this.ratioFixed * 1350513043 > 0) {
         this.decayCoeffs = new short[this.stageCount * 1415841521];
         this.gainTable = new short[this.stageCount * 1415841521];
         for (int i = 0; i < this.stageCount * 1415841521; i++) {
            this.decayCoeffs[i] = (short) (int) (Math.pow((float) (this.ratioFixed * 1350513043) / 4096.0f, i) * 4096.0);
            this.gainTable[i] = (short) (int) Math.pow(2.0, i);
         }
      } else if (null != this.decayCoeffs && this.decayCoeffs.length == 1415841521 * this.stageCount) {
         this.gainTable = new short[this.stageCount * 1415841521];
         for (int i = 0; i < this.stageCount * 1415841521; i++) {
            this.gainTable[i] = (short) (int) Math.pow(2.0, i);
         }
      }

   }

   /**
    * Lowers stackTop first, so the two compared ints are the ones at the new top and one above it.
    * When the first is greater than or equal to the second, seed moves on by the indexes entry at
    * its current position. Equal values also take the jump.
    */
   static final void conditionalJump(ScriptState state, int guard) {
      try {
         state.stackTop -= 1400171334;
         if (state.intStack[state.stackTop * -2092276213] >= state.intStack[state.stackTop * -2092276213 + 1]) {
            if (guard != -229359573) {
               return;
            }
            state.seed += 939846581 * state.indexes[1416161949 * state.seed];
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "aiq.an(" + ')');
      }
   }

}
