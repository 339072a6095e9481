/*
 * Texture operation that copies rows out of another texture's pixels, scaled to the output size.
 * textureId comes from property 0 of the packet. allocate then loads that texture's pixels from
 * CounterEntry.cachedConfig at 64 or 128 square and records the size in frameCount, used as the
 * row width, and sizeLimit, used as the height. Each fetch maps the requested output row onto a
 * source row and either copies it or samples it by nearest column, splitting each packed int into
 * three channels scaled by 16. The release methods drop the pixel array, so allocate must run
 * again before rows can be filled.
 */
package unnamed;

// Field values are stored multiplied by a fixed key and multiplied by its inverse when read.
public class TextureBlock extends TextureOperation {
   /**
    * Packed 24-bit pixels of the source texture, frameCount ints per row; null until allocate
    * loads them and again after any release.
    */
   int[] indices;
   int textureId;
   int frameCount;
   int sizeLimit;

   @Override
   void readHeader(int index, PacketBuffer packet) {
      // Property 0 is the source texture id, read as an unsigned short (0 to 65535); other indices
      // are ignored.
      if (0 == index) {
         this.textureId = packet.readUnsignedShort(-1291228566) * -2105883317;
      }
   }

   @Override
   int getPriority(int guard) {
      try {
         return this.textureId * 1533320291;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.u(" + ')');
      }
   }

   public TextureBlock() {
      super(0, false);
      // Under the key that readHeader encodes with, this stored value equals -1, so allocate skips
      // loading until a real id has been read.
      this.textureId = 2105883317;
   }

   @Override
   void readBody(int index, PacketBuffer packet) {
      if (0 == index) {
         // Same property handling as readHeader.
         this.textureId = packet.readUnsignedShort(-1431486191) * -2105883317;
      }
   }

   @Override
   int[][] fetchCells(int cells) {
      int[][] buffer = fallbackBuffer.getRows(cells, 598980384);
      if (fallbackBuffer.missed) {
         // Start of the source row: the output row is scaled by sizeLimit/zSize, then multiplied
         // by the row width. With a texture 128 high and zSize 256, row 100 maps to 100*128/256 =
         // 50, giving index = 128*50 = 6400; when the heights match, the row number is used
         // unscaled.
         int index =
            this.frameCount
               * 677608179
               * (this.sizeLimit * -328006417 != TrigTables.zSize * -1289621515 ? cells * (this.sizeLimit * -328006417) / (-1289621515 * TrigTables.zSize) : cells);
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];
         // When the output width equals the texture width, pixels are copied one per column;
         // otherwise the else branch samples.
         if (-645957043 * TrigTables.lSize == this.frameCount * 677608179) {
            for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
               int value = this.indices[index++];
               // The low byte goes to channel 2, the middle byte to channel 1 and the high byte to
               // channel 0, each ending up multiplied by 16 (0..4080), the same scale ColourBlock
               // uses.
               bChannel[column] = (value & 255) << 4;
               gChannel[column] = (value & '\uff00') >> 4;
               rChannel[column] = (value & 16711680) >> 12;
            }
         } else {
            for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
               // Nearest-neighbour column. With lSize 256 and a width of 128, column 7 reads
               // 7*128/256 = 3 pixels into the source row.
               int offset = column * (this.frameCount * 677608179) / (TrigTables.lSize * -645957043);
               int sample = this.indices[index + offset];
               bChannel[column] = (sample & 255) << 4;
               gChannel[column] = (sample & '\uff00') >> 4;
               rChannel[column] = (sample & 16711680) >> 12;
            }
         }
      }

      return buffer;
   }

   @Override
   void readChild(int index, PacketBuffer packet, int guard) {
      try {
         if (0 == index) {
            // A wrong guard value hangs here.
            if (guard >= -919887645) {
               while (true) {
               }
            }

            // Same property handling as readHeader once the guard check passes.
            this.textureId = packet.readUnsignedShort(1689900781) * -2105883317;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.q(" + ')');
      }
   }

   @Override
   int[][] getTexels(int count) {
      // Same row mapping and column sampling as fetchCells.
      int[][] buffer = fallbackBuffer.getRows(count, 598980384);
      if (fallbackBuffer.missed) {
         int index =
            this.frameCount
               * 677608179
               * (this.sizeLimit * -328006417 != TrigTables.zSize * -1289621515 ? count * (this.sizeLimit * -328006417) / (-1289621515 * TrigTables.zSize) : count);
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];
         if (-645957043 * TrigTables.lSize == this.frameCount * 677608179) {
            for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
               int value = this.indices[index++];
               bChannel[column] = (value & 255) << 4;
               gChannel[column] = (value & '\uff00') >> 4;
               rChannel[column] = (value & 16711680) >> 12;
            }
         } else {
            for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
               int offset = column * (this.frameCount * 677608179) / (TrigTables.lSize * -645957043);
               int sample = this.indices[index + offset];
               bChannel[column] = (sample & 255) << 4;
               gChannel[column] = (sample & '\uff00') >> 4;
               rChannel[column] = (sample & 16711680) >> 12;
            }
         }
      }

      return buffer;
   }

   @Override
   int[][] fetchRows(int rows, int mode) {
      try {
         // Same mapping as fetchCells, but mode must equal the expected value or
         // IllegalStateException is thrown, and the catch below rethrows it wrapped. In the
         // sampling branch the check runs inside the loop, so it only fires when the row width is
         // at least one column.
         int[][] buffer = fallbackBuffer.getRows(rows, 598980384);
         if (fallbackBuffer.missed) {
            int index =
               this.frameCount
                  * 677608179
                  * (
                     this.sizeLimit * -328006417 != TrigTables.zSize * -1289621515 ? rows * (this.sizeLimit * -328006417) / (-1289621515 * TrigTables.zSize) : rows
                  );
            int[] rChannel = buffer[0];
            int[] gChannel = buffer[1];
            int[] bChannel = buffer[2];
            if (-645957043 * TrigTables.lSize != this.frameCount * 677608179) {
               for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
                  if (mode != -2092276213) {
                     throw new IllegalStateException();
                  }

                  int offset = column * (this.frameCount * 677608179) / (TrigTables.lSize * -645957043);
                  int sample = this.indices[index + offset];
                  bChannel[column] = (sample & 255) << 4;
                  gChannel[column] = (sample & '\uff00') >> 4;
                  rChannel[column] = (sample & 16711680) >> 12;
               }
            } else {
               if (mode != -2092276213) {
                  throw new IllegalStateException();
               }

               for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
                  int value = this.indices[index++];
                  bChannel[column] = (value & 255) << 4;
                  gChannel[column] = (value & '\uff00') >> 4;
                  rChannel[column] = (value & 16711680) >> 12;
               }
            }
         }

         return buffer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.a(" + ')');
      }
   }

   @Override
   int getFlag() {
      // Returns the same decoded id as getPriority.
      return this.textureId * 1533320291;
   }

   @Override
   void freeBuffer(int guard) {
      try {
         // The base buffer is freed first, then the pixels are dropped; releaseBuffer and
         // releaseAll do the same without the error wrapping.
         super.freeBuffer(-683648413);
         this.indices = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.t(" + ')');
      }
   }

   @Override
   int[][] fetchBlock(int block) {
      // Same row mapping and column sampling as fetchCells.
      int[][] buffer = fallbackBuffer.getRows(block, 598980384);
      if (fallbackBuffer.missed) {
         int index =
            this.frameCount
               * 677608179
               * (
                  this.sizeLimit * -328006417 != TrigTables.zSize * -1289621515 ? block * (this.sizeLimit * -328006417) / (-1289621515 * TrigTables.zSize) : block
               );
         int[] rChannel = buffer[0];
         int[] gChannel = buffer[1];
         int[] bChannel = buffer[2];
         if (-645957043 * TrigTables.lSize == this.frameCount * 677608179) {
            for (int column = 0; column < -645957043 * TrigTables.lSize; column++) {
               int value = this.indices[index++];
               bChannel[column] = (value & 255) << 4;
               gChannel[column] = (value & '\uff00') >> 4;
               rChannel[column] = (value & 16711680) >> 12;
            }
         } else {
            for (int column = 0; column < TrigTables.lSize * -645957043; column++) {
               int offset = column * (this.frameCount * 677608179) / (TrigTables.lSize * -645957043);
               int sample = this.indices[index + offset];
               bChannel[column] = (sample & 255) << 4;
               gChannel[column] = (sample & '\uff00') >> 4;
               rChannel[column] = (sample & 16711680) >> 12;
            }
         }
      }

      return buffer;
   }

   @Override
   void releaseBuffer() {
      super.freeBuffer(-683648413);
      this.indices = null;
   }

   @Override
   void releaseAll() {
      super.freeBuffer(-683648413);
      this.indices = null;
   }

   @Override
   void allocate(int id, int capacity, int guard) {
      try {
         // The base allocation always runs first. Pixels are loaded only when an id has been set
         // and cachedConfig is present; otherwise indices keeps whatever it held.
         super.allocate(id, capacity, 1052166769);
         if (this.textureId * 1533320291 >= 0) {
            // Whenever an id is set, guard must exceed this threshold, or IllegalStateException is
            // thrown and then wrapped.
            if (guard > 501650025) {
               if (null != CounterEntry.cachedConfig) {
                  int resolution;
                  // Entries with hasFlagC are loaded at 64 square, all others at 128. The same
                  // size becomes both frameCount, the row width, and sizeLimit, the height, which
                  // the fetches use to map rows and columns.
                  if (CounterEntry.cachedConfig.getGlyphAt(1533320291 * this.textureId, -2146348602).hasFlagC) {
                     if (guard <= 501650025) {
                        throw new IllegalStateException();
                     }

                     resolution = 64;
                  } else {
                     resolution = 128;
                  }

                  int textureSize = resolution;
                  this.indices = CounterEntry.cachedConfig.getIntsF(1533320291 * this.textureId, 1.0F, textureSize, textureSize, false, 1484512513);
                  this.sizeLimit = textureSize * -742086129;
                  this.frameCount = textureSize * 1138306619;
               }
            } else {
               throw new IllegalStateException();
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.v(" + ')');
      }
   }

   @Override
   void allocateBuffer(int id, int capacity) {
      // Same loading as allocate, without the guard check or the error wrapping.
      super.allocate(id, capacity, 1861094037);
      if (this.textureId * 1533320291 >= 0 && null != CounterEntry.cachedConfig) {
         int textureSize;
         if (CounterEntry.cachedConfig.getGlyphAt(1533320291 * this.textureId, -2146348602).hasFlagC) {
            textureSize = 64;
         } else {
            textureSize = 128;
         }

         int size = textureSize;
         this.indices = CounterEntry.cachedConfig.getIntsF(1533320291 * this.textureId, 1.0F, textureSize, textureSize, false, 1926823195);
         this.sizeLimit = size * -742086129;
         this.frameCount = size * 1138306619;
      }
   }

   static void playEffect(int id, int value, int guard) {
      try {
         // Looks up or creates the FlagSlot for group 17 and this id, marks it ready, and only
         // then stores value under the slot's key.
         FlagSlot slot = FlagSlot.lookupOrCreate(17, id);
         slot.markReady(672006384);
         slot.value = value * -40323523;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ahr.ag(" + ')');
      }
   }
}
