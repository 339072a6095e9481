/*
 * Produces rows of texture data from source 0, with optional vertical flipping and horizontal
 * mirroring, and caches the results. Each fetch method first asks a buffer for the row and samples
 * the input only when that buffer reports missed, so repeat requests for a cached row skip the
 * copy. The single-channel methods use buffer with sampleSingle, and the three-channel methods use
 * fallbackBuffer with sampleQuad and copy the first three arrays. Both flags start true, and the
 * three decode methods overwrite them from opcodes 0 and 1, while opcode 2 sets useHighDetail.
 */
package unnamed;

public class TerrainModelLoader extends TextureOperation {

   static final boolean DEBUG_UNUSED = false;
   static final boolean ENABLED_A = true;
   /**
    * When true, the source row is taken from the opposite end: the scaled TrigTables.zLast minus
    * the requested row. For example, if that scaled value is 255, row 10 reads source row 245.
    */
   boolean flipped;
   /**
    * When true, each output row is written right to left, so output[x] = input[lLast - x] with the
    * scaled lLast. For example, if the scaled lLast is 255, output[0] takes input[255] and
    * output[255] takes input[0].
    */
   boolean reversed;
   static final boolean ENABLED_B = true;

   @Override
   int[][] fetchRows(int row, int check) {
      try {
         // getRows returns the arrays held for this row. missed signals that they have no data yet
         // and must be filled here; on a hit they are returned unchanged.
         int[][] output = this.fallbackBuffer.getRows(row, 598980384);
         if(this.fallbackBuffer.missed) {
            if(check != -2092276213) {
               throw new IllegalStateException();
            }

            // Flipped reads the source row from the opposite end; reversed mirrors each row.
            int[][] input = this.sampleQuad(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, 1529516008);
            int[] srcR = input[0];
            int[] srcG = input[1];
            int[] srcB = input[2];
            int[] dstR = output[0];
            int[] dstG = output[1];
            int[] dstB = output[2];
            // Mirroring is done by index arithmetic into the existing output arrays, so no extra
            // buffer is allocated per row.
            if(this.reversed) {
               if(check != -2092276213) {
                  throw new IllegalStateException();
               }

               // The row width comes from the scaled TrigTables.lSize, and all three channels
               // share the same index, so they stay aligned pixel for pixel.
               for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
                  if(check != -2092276213) {
                     while(true);
                  }

                  dstR[x] = srcR[TrigTables.lLast * 657919113 - x];
                  dstG[x] = srcG[TrigTables.lLast * 657919113 - x];
                  dstB[x] = srcB[TrigTables.lLast * 657919113 - x];
               }
            } else {
               for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
                  if(check != -2092276213) {
                     while(true);
                  }

                  dstR[x] = srcR[x];
                  dstG[x] = srcG[x];
                  dstB[x] = srcB[x];
               }
            }
         }

         // The same cached arrays are returned on every call for a row, so a caller that writes
         // into them changes what later calls see.
         return output;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahg.a(" + ')');
      }
   }

   @Override
   int[] fetchPixels(int row, byte check) {
      try {
         // Single-channel path: lookupFlagged hands back the cached row and sets buffer.missed
         // when the row still needs filling.
         int[] output = this.buffer.lookupFlagged(row, -226701169);
         if(this.buffer.missed) {
            if(check >= 14) {
               throw new IllegalStateException();
            }

            int sourceRow;
            if(this.flipped) {
               if(check >= 14) {
                  while(true);
               }

               // Same vertical flip as in fetchRows, written as an explicit branch.
               sourceRow = TrigTables.zLast * -1065918263 - row;
            } else {
               sourceRow = row;
            }

            int[] input = this.sampleSingle(0, sourceRow, 863850531);
            if(this.reversed) {
               if(check >= 14) {
                  throw new IllegalStateException();
               }

               for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
                  if(check >= 14) {
                     while(true);
                  }

                  output[x] = input[TrigTables.lLast * 657919113 - x];
               }
            } else {
               // The unmirrored case copies the whole row in one call instead of looping per
               // pixel.
               ArrayUtil.copy(input, 0, output, 0, -645957043 * TrigTables.lSize);
            }
         }

         return output;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahg.h(" + ')');
      }
   }

   @Override
   int[] fetchColumn(int row) {
      // Same steps as fetchPixels without the check argument; only the value passed to
      // sampleSingle differs.
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int[] input = this.sampleSingle(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, -2125830215);
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               output[x] = input[TrigTables.lLast * 657919113 - x];
            }
         } else {
            ArrayUtil.copy(input, 0, output, 0, -645957043 * TrigTables.lSize);
         }
      }

      return output;
   }

   @Override
   int[] fetchRow(int row) {
      // Identical to fetchColumn: a cache lookup, then a fill on a miss, honoring the flipped and
      // reversed flags.
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int[] input = this.sampleSingle(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, -303986176);
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               output[x] = input[TrigTables.lLast * 657919113 - x];
            }
         } else {
            ArrayUtil.copy(input, 0, output, 0, -645957043 * TrigTables.lSize);
         }
      }

      return output;
   }

   @Override
   int[][] fetchBlock(int row) {
      // Same three-channel logic as fetchRows without the check argument.
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if(this.fallbackBuffer.missed) {
         int[][] input = this.sampleQuad(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, 2074651674);
         int[] srcR = input[0];
         int[] srcG = input[1];
         int[] srcB = input[2];
         int[] dstR = output[0];
         int[] dstG = output[1];
         int[] dstB = output[2];
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[TrigTables.lLast * 657919113 - x];
               dstG[x] = srcG[TrigTables.lLast * 657919113 - x];
               dstB[x] = srcB[TrigTables.lLast * 657919113 - x];
            }
         } else {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[x];
               dstG[x] = srcG[x];
               dstB[x] = srcB[x];
            }
         }
      }

      return output;
   }

   /**
    * Both flags default to true, so an instance whose data never sets opcodes 0 or 1 both flips
    * and mirrors.
    */
   public TerrainModelLoader() {
      super(1, false);
      this.reversed = true;
      this.flipped = true;
   }

   @Override
   int[] fetchTiles(int row) {
      // Another single-channel fetch with the same lookup, flip and mirror steps as fetchRow.
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int[] input = this.sampleSingle(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, 654157611);
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               output[x] = input[TrigTables.lLast * 657919113 - x];
            }
         } else {
            ArrayUtil.copy(input, 0, output, 0, -645957043 * TrigTables.lSize);
         }
      }

      return output;
   }

   @Override
   void readHeader(int opcode, PacketBuffer packet) {
      // Opcode 0 sets reversed, 1 sets flipped and 2 sets useHighDetail, each true only when the
      // byte is exactly 1, so any other byte gives false. Other opcodes read nothing and leave all
      // fields unchanged.
      switch(opcode) {
      case 0:
         this.reversed = packet.readUnsignedByte(1536562651) == 1;
         break;
      case 1:
         this.flipped = packet.readUnsignedByte(1428728319) == 1;
         break;
      case 2:
         this.useHighDetail = packet.readUnsignedByte(-1126870813) == 1;
      }

   }

   @Override
   void readBody(int opcode, PacketBuffer packet) {
      // Decodes the same three opcodes in the same way as readHeader.
      switch(opcode) {
      case 0:
         this.reversed = packet.readUnsignedByte(-1719549123) == 1;
         break;
      case 1:
         this.flipped = packet.readUnsignedByte(-916501567) == 1;
         break;
      case 2:
         this.useHighDetail = packet.readUnsignedByte(-1656857213) == 1;
      }

   }

   @Override
   int[][] fetchCells(int row) {
      // Same three-channel fill as fetchBlock, differing only in the argument passed to
      // sampleQuad.
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if(this.fallbackBuffer.missed) {
         int[][] input = this.sampleQuad(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, 1922767985);
         int[] srcR = input[0];
         int[] srcG = input[1];
         int[] srcB = input[2];
         int[] dstR = output[0];
         int[] dstG = output[1];
         int[] dstB = output[2];
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[TrigTables.lLast * 657919113 - x];
               dstG[x] = srcG[TrigTables.lLast * 657919113 - x];
               dstB[x] = srcB[TrigTables.lLast * 657919113 - x];
            }
         } else {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[x];
               dstG[x] = srcG[x];
               dstB[x] = srcB[x];
            }
         }
      }

      return output;
   }

   @Override
   int[][] getTexels(int row) {
      // Again the shared three-channel pattern: a lookup in fallbackBuffer, then a flipped source
      // row and an optionally mirrored copy on a miss.
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      if(this.fallbackBuffer.missed) {
         int[][] input = this.sampleQuad(0, this.flipped?TrigTables.zLast * -1065918263 - row:row, 1173408844);
         int[] srcR = input[0];
         int[] srcG = input[1];
         int[] srcB = input[2];
         int[] dstR = output[0];
         int[] dstG = output[1];
         int[] dstB = output[2];
         if(this.reversed) {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[TrigTables.lLast * 657919113 - x];
               dstG[x] = srcG[TrigTables.lLast * 657919113 - x];
               dstB[x] = srcB[TrigTables.lLast * 657919113 - x];
            }
         } else {
            for(int x = 0; x < -645957043 * TrigTables.lSize; ++x) {
               dstR[x] = srcR[x];
               dstG[x] = srcG[x];
               dstB[x] = srcB[x];
            }
         }
      }

      return output;
   }

   @Override
   void readChild(int opcode, PacketBuffer packet, int check) {
      try {
         switch(opcode) {
         case 0:
            this.reversed = packet.readUnsignedByte(1069444393) == 1;
            break;
         case 1:
            boolean flippedValue;
            // Same rule as readHeader, where only a byte equal to 1 yields true, written with
            // explicit branches.
            if(packet.readUnsignedByte(1324090213) == 1) {
               if(check >= -919887645) {
                  while(true);
               }

               flippedValue = true;
            } else {
               flippedValue = false;
            }

            this.flipped = flippedValue;
            break;
         case 2:
            boolean detailValue;
            if(packet.readUnsignedByte(-43216008) == 1) {
               if(check >= -919887645) {
                  return;
               }

               detailValue = true;
            } else {
               detailValue = false;
            }

            this.useHighDetail = detailValue;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahg.q(" + ')');
      }
   }

   static final void dispatchModelEvent(ScriptState state, int check) {
      try {
         Location selected;
         // When state.ready is set, the secondary queue's Location is used, otherwise the primary
         // one. Its currentEntry and owner are then passed along with the state to
         // updateBindDelay.
         if(state.ready) {
            if(check <= 1167138045) {
               while(true);
            }

            selected = state.secondaryQueue;
         } else {
            selected = state.primaryQueue;
         }

         Location location = selected;
         PooledHitTester.updateBindDelay(location.currentEntry, location.owner, state, (short)13835);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahg.du(" + ')');
      }
   }
}
