/*
 * Turns a height field from its single input into a normal map. For each output row it samples the
 * input rows above, at and below the row. It takes central differences across columns and rows,
 * scaled by strength, and writes the normalised x, y and z components into three channel arrays of
 * the buffered row set. Work happens only when the fallback buffer reports a miss. fetchRows,
 * getTexels, fetchBlock and fetchCells carry the same computation, so a change to one must be
 * copied to the others.
 */
package unnamed;

public class NormalMapFilter extends TextureOperation {

   static final int FIXED_POINT_ONE = 4096;
   /**
    * strength is kept scaled: the packet readers write it with -2071468851 and the gradient code
    * reads it with -134567931, so keep both factors when touching it.
    */
   int strength;
   /**
    * When true, each component in -4096..4096 is remapped into 0..4096; the constructor turns it
    * on.
    */
   boolean biased;
   static final boolean DEFAULT_BIASED = true;


   public NormalMapFilter() {
      super(1, false);
      this.biased = true;
      this.strength = 2118963200;
   }

   @Override
   int[][] fetchRows(int row, int guard) {
      try {
         int[][] output = this.fallbackBuffer.getRows(row, 598980384);
         if(this.fallbackBuffer.missed) {
            // Masking the neighbour rows with the scaled zLast value keeps row - 1 and row + 1 in
            // range. With a power-of-two height and its last index as the mask, row 0 reads the
            // last row as its upper neighbour and the last row reads row 0 as its lower one.
            int[] above = this.sampleSingle(0, row - 1 & TrigTables.zLast * -1065918263, 1168278667);
            int[] current = this.sampleSingle(0, row, -1525044275);
            int[] below = this.sampleSingle(0, row + 1 & -1065918263 * TrigTables.zLast, 1204085243);
            // The buffered row set must hold at least three arrays, filled here as x, y and z in
            // that order.
            int[] xChannel = output[0];
            int[] yChannel = output[1];
            int[] zChannel = output[2];

            // Builds a unit normal from the height gradients around each pixel
            for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
               // dy compares the rows below and above; dx compares the right and left neighbours
               // in the current row, whose column indices are masked with the scaled lLast value
               // in the same way.
               int dy = (below[column] - above[column]) * (-134567931 * this.strength);
               int dx = (current[column + 1 & 657919113 * TrigTables.lLast] - current[column - 1 & 657919113 * TrigTables.lLast]) * (this.strength * -134567931);
               // Shifting by 12, squaring and shifting by 12 again keeps each square on the 4096
               // scale, and the added 4096 is the unit z term. lengthSquared is therefore about
               // ((dx >> 12)^2 + (dy >> 12)^2 + 4096^2) / 4096.
               int scaledY = dy >> 12;
               int scaledX = dx >> 12;
               int squareY = scaledY * scaledY;
               int squareX = scaledX * scaledX;
               int squareSum = (squareX >> 12) + (squareY >> 12);
               int lengthSquared = 4096 + squareSum;
               // Converts back to a fixed-point length, e.g. flat input gives lengthSquared 4096
               // and sqrt(1.0) * 4096 = 4096.
               int length = (int)(Math.sqrt((float)lengthSquared / 4096.0F) * 4096.0D);
               int normalX;
               int normalY;
               int normalZ;
               // lengthSquared is at least 4096 unless the squares overflow int and drive it
               // negative. In that case Math.sqrt returns NaN, the cast yields 0, and this branch
               // emits a zero normal instead of dividing by zero.
               if(0 != length) {
                  if(guard != -2092276213) {
                     while(true) {
                     }
                  }

                  // Because length was built from dx >> 12 and dy >> 12, dx and dy carry one more
                  // factor of 4096 than length. These quotients and 16777216 / length (4096 * 4096
                  // / length) therefore land on the 4096 scale, and flat input gives (0, 0, 4096).
                  normalX = dx / length;
                  normalY = dy / length;
                  normalZ = 16777216 / length;
               } else {
                  normalX = 0;
                  normalY = 0;
                  normalZ = 0;
               }

               if(this.biased) {
                  // The arithmetic shift halves each component and 2048 recentres it, e.g. -4096
                  // gives 0, 0 gives 2048 and 4096 gives 4096, so the flat normal becomes (2048,
                  // 2048, 4096).
                  normalX = 2048 + (normalX >> 1);
                  normalY = 2048 + (normalY >> 1);
                  normalZ = 2048 + (normalZ >> 1);
               }

               xChannel[column] = normalX;
               yChannel[column] = normalY;
               zChannel[column] = normalZ;
            }
         }

         return output;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahu.a(" + ')');
      }
   }

   @Override
   void readChild(int index, PacketBuffer packet, int guard) {
      try {
         // Indices other than 0 and 1 leave the fields unchanged.
         switch(index) {
         case 0:
            // readUnsignedShort yields 0..65535, stored with strength's write factor.
            this.strength = -2071468851 * packet.readUnsignedShort(1009147776);
            break;
         case 1:
            boolean enabled;
            // Only a byte equal to 1 enables biasing; 0 or any other value disables it.
            if(packet.readUnsignedByte(-863364576) == 1) {
               if(guard >= -919887645) {
                  throw new IllegalStateException();
               }

               enabled = true;
            } else {
               enabled = false;
            }

            this.biased = enabled;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahu.q(" + ')');
      }
   }

   @Override
   int[][] getTexels(int row) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      // Same neighbour sampling, gradient and normalisation as fetchRows, without its guard check.
      if(this.fallbackBuffer.missed) {
         int[] above = this.sampleSingle(0, row - 1 & TrigTables.zLast * -1065918263, -2026709442);
         int[] current = this.sampleSingle(0, row, 570180522);
         int[] below = this.sampleSingle(0, row + 1 & -1065918263 * TrigTables.zLast, 400848979);
         int[] xChannel = output[0];
         int[] yChannel = output[1];
         int[] zChannel = output[2];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            int dy = (below[column] - above[column]) * (-134567931 * this.strength);
            int dx = (current[column + 1 & 657919113 * TrigTables.lLast] - current[column - 1 & 657919113 * TrigTables.lLast]) * (this.strength * -134567931);
            int scaledY = dy >> 12;
            int scaledX = dx >> 12;
            int squareY = scaledY * scaledY;
            int squareX = scaledX * scaledX;
            int squareSum = (squareX >> 12) + (squareY >> 12);
            int lengthSquared = 4096 + squareSum;
            int length = (int)(Math.sqrt((float)lengthSquared / 4096.0F) * 4096.0D);
            int normalX;
            int normalY;
            int normalZ;
            if(0 != length) {
               normalX = dx / length;
               normalY = dy / length;
               normalZ = 16777216 / length;
            } else {
               normalX = 0;
               normalY = 0;
               normalZ = 0;
            }

            if(this.biased) {
               normalX = 2048 + (normalX >> 1);
               normalY = 2048 + (normalY >> 1);
               normalZ = 2048 + (normalZ >> 1);
            }

            xChannel[column] = normalX;
            yChannel[column] = normalY;
            zChannel[column] = normalZ;
         }
      }

      return output;
   }

   @Override
   int[][] fetchBlock(int row) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      // Same computation as fetchRows; keep the two in step.
      if(this.fallbackBuffer.missed) {
         int[] above = this.sampleSingle(0, row - 1 & TrigTables.zLast * -1065918263, -704616408);
         int[] current = this.sampleSingle(0, row, -450427691);
         int[] below = this.sampleSingle(0, row + 1 & -1065918263 * TrigTables.zLast, -1512261727);
         int[] xChannel = output[0];
         int[] yChannel = output[1];
         int[] zChannel = output[2];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            int dy = (below[column] - above[column]) * (-134567931 * this.strength);
            int dx = (current[column + 1 & 657919113 * TrigTables.lLast] - current[column - 1 & 657919113 * TrigTables.lLast]) * (this.strength * -134567931);
            int scaledY = dy >> 12;
            int scaledX = dx >> 12;
            int squareY = scaledY * scaledY;
            int squareX = scaledX * scaledX;
            int squareSum = (squareX >> 12) + (squareY >> 12);
            int lengthSquared = 4096 + squareSum;
            int length = (int)(Math.sqrt((float)lengthSquared / 4096.0F) * 4096.0D);
            int normalX;
            int normalY;
            int normalZ;
            if(0 != length) {
               normalX = dx / length;
               normalY = dy / length;
               normalZ = 16777216 / length;
            } else {
               normalX = 0;
               normalY = 0;
               normalZ = 0;
            }

            if(this.biased) {
               normalX = 2048 + (normalX >> 1);
               normalY = 2048 + (normalY >> 1);
               normalZ = 2048 + (normalZ >> 1);
            }

            xChannel[column] = normalX;
            yChannel[column] = normalY;
            zChannel[column] = normalZ;
         }
      }

      return output;
   }

   @Override
   int[][] fetchCells(int row) {
      int[][] output = this.fallbackBuffer.getRows(row, 598980384);
      // Same computation as fetchRows; keep the two in step.
      if(this.fallbackBuffer.missed) {
         int[] above = this.sampleSingle(0, row - 1 & TrigTables.zLast * -1065918263, -1126682491);
         int[] current = this.sampleSingle(0, row, 493659439);
         int[] below = this.sampleSingle(0, row + 1 & -1065918263 * TrigTables.zLast, -1267994924);
         int[] xChannel = output[0];
         int[] yChannel = output[1];
         int[] zChannel = output[2];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            int dy = (below[column] - above[column]) * (-134567931 * this.strength);
            int dx = (current[column + 1 & 657919113 * TrigTables.lLast] - current[column - 1 & 657919113 * TrigTables.lLast]) * (this.strength * -134567931);
            int scaledY = dy >> 12;
            int scaledX = dx >> 12;
            int squareY = scaledY * scaledY;
            int squareX = scaledX * scaledX;
            int squareSum = (squareX >> 12) + (squareY >> 12);
            int lengthSquared = 4096 + squareSum;
            int length = (int)(Math.sqrt((float)lengthSquared / 4096.0F) * 4096.0D);
            int normalX;
            int normalY;
            int normalZ;
            if(0 != length) {
               normalX = dx / length;
               normalY = dy / length;
               normalZ = 16777216 / length;
            } else {
               normalX = 0;
               normalY = 0;
               normalZ = 0;
            }

            if(this.biased) {
               normalX = 2048 + (normalX >> 1);
               normalY = 2048 + (normalY >> 1);
               normalZ = 2048 + (normalZ >> 1);
            }

            xChannel[column] = normalX;
            yChannel[column] = normalY;
            zChannel[column] = normalZ;
         }
      }

      return output;
   }

   @Override
   void readBody(int index, PacketBuffer packet) {
      switch(index) {
      case 0:
         this.strength = -2071468851 * packet.readUnsignedShort(-1945337433);
         break;
      case 1:
         boolean enabled;
         // Only a byte equal to 1 enables biasing; any other value disables it.
         if(packet.readUnsignedByte(-1474808813) == 1) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.biased = enabled;
      }

   }

   @Override
   void readHeader(int index, PacketBuffer packet) {
      switch(index) {
      case 0:
         this.strength = -2071468851 * packet.readUnsignedShort(-1787039807);
         break;
      case 1:
         boolean enabled;
         // Same rule as readBody: only a byte of 1 sets biased.
         if(packet.readUnsignedByte(1605069266) == 1) {
            enabled = true;
         } else {
            enabled = false;
         }

         this.biased = enabled;
      }

   }

   public static void clearCaches(int guard) {
      try {
         // Each cache is locked on its own object only while its expired entries are removed, so
         // the two locks are never held at the same time.
         synchronized(ModelHelper.modelCache) {
            ModelHelper.modelCache.removeExpired((byte)1);
         }

         synchronized(ModelHelper.simpleModelCache) {
            ModelHelper.simpleModelCache.removeExpired((byte)1);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahu.y(" + ')');
      }
   }
}
