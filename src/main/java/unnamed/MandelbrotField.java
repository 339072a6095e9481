/*
 * Colours each texel by how many steps the recurrence z = z*z + c takes to escape, using integer
 * fixed point in which 4096 stands for 1.0. The point c comes from the column's lTable x and the
 * row's zTable y, divided by the scale and offset by the origin. fetchColumn, fetchRow, fetchTiles
 * and fetchPixels repeat the same loop into a row array taken from the shared buffer. readChild,
 * readHeader and readBody set scale, iteration cap and origin through opcodes 0 to 3. A static
 * script helper that writes an entity's adjOffset back onto the script's int stack also sits here.
 */
package unnamed;

public class MandelbrotField extends TextureOperation {
   /**
    * Each of these four fields is used only after multiplying it by its own constant. The scale
    * product is a divisor, so it must not be 0, or ArithmeticException follows.
    */
   int maxIterations;
   int originX;
   int scale;
   int originY;

   /**
    * Fills the row only when the buffer lookup reports buffer.missed; otherwise the array is
    * returned as it was found.
    */
   @Override
   int[] fetchColumn(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            // Each component of c is the texel coordinate shifted left 12 bits and divided by the
            // scale, plus the origin. cy depends only on the row, yet it is recomputed for every
            // column.
            int cx = originX * 292430765 + (TrigTables.lTable[column] << 12) / (2012412505 * scale);
            int cy = 1057684285 * this.originY + (TrigTables.zTable[row] << 12) / (scale * 2012412505);
            int zr = cx;
            int zi = cy;
            // The squares are kept alongside z so that the escape test and the next zr can reuse
            // them; each >> 12 brings a product back to 12 fractional bits.
            int zrSquared = cx * cx >> 12;
            int ziSquared = cy * cy >> 12;

            // z = z^2 + c in 4.12 fixed point until |z|^2 reaches 4
            int iterations;
            // The second bound is the iteration cap, which is maxIterations times its multiplier.
            // A cap of 0 or less means the loop body never runs.
            for(iterations = 0; zrSquared + ziSquared < 16384 && iterations < -1221164547 * maxIterations; ++iterations) {
               // zi has to be updated first, because it needs the old zr. zr then uses the squares
               // from the previous step, not the new zi.
               zi = cy + (zr * zi >> 12) * 2;
               zr = zrSquared - ziSquared + cx;
               zrSquared = zr * zr >> 12;
               ziSquared = zi * zi >> 12;
            }

            // Steps to escape map linearly onto 0 to 4096; with a cap of 20, escaping after 5
            // steps gives (5 << 12) / 20 = 1024. Counts of cap - 1 or more give 0. The division
            // runs only when iterations < cap - 1, so the cap is at least 2 there and is never
            // zero.
            output[column] = iterations < maxIterations * -1221164547 - 1?(iterations << 12) / (maxIterations * -1221164547):0;
         }
      }

      return output;
   }

   /**
    * Opcode 0 sets scale, 1 sets maxIterations, 2 sets originX and 3 sets originY, each from an
    * unsigned short times a constant. Other opcodes change nothing, and a RuntimeException is
    * wrapped by ErrorWrapper.
    */
   @Override
   void readChild(int opcode, PacketBuffer buffer, int guard) {
      try {
         switch(opcode) {
         case 0:
            this.scale = 2022485481 * buffer.readUnsignedShort(1471744395);
            break;
         case 1:
            this.maxIterations = 701129557 * buffer.readUnsignedShort(1526982350);
            break;
         case 2:
            this.originX = -515688411 * buffer.readUnsignedShort(1845378316);
            break;
         case 3:
            this.originY = 40186901 * buffer.readUnsignedShort(1603458572);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ait.q(" + ')');
      }
   }

   /**
    * Starts with the origin at 0 and with default constants for scale and the iteration cap, which
    * the read methods can replace.
    */
   public MandelbrotField() {
      super(0, true);
      try {
         this.originX = 0;
         this.originY = 0;
         this.scale = -971289763;
         this.maxIterations = 1137689252;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ait.<init>(" + ')');
      }
   }

   /**
    * Same result as fetchColumn. Here the cap test is a break inside the loop and the ternary is
    * an if/else, and any RuntimeException, such as a zero scale divisor, is wrapped by
    * ErrorWrapper.
    */
   @Override
   int[] fetchPixels(int row, byte guard) {
      try {
         int[] output = this.buffer.lookupFlagged(row, -226701169);
         if(this.buffer.missed) {
            for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
               if(guard >= 14) {
                  throw new IllegalStateException();
               }

               int cx = originX * 292430765 + (TrigTables.lTable[column] << 12) / (2012412505 * scale);
               int cy = 1057684285 * this.originY + (TrigTables.zTable[row] << 12) / (scale * 2012412505);
               int zr = cx;
               int zi = cy;
               int zrSquared = cx * cx >> 12;
               int ziSquared = cy * cy >> 12;

               // z = z^2 + c in 4.12 fixed point until |z|^2 reaches 4
               int iterations;
               for(iterations = 0; zrSquared + ziSquared < 16384; ++iterations) {
                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  if(iterations >= -1221164547 * maxIterations) {
                     break;
                  }

                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  zi = cy + (zr * zi >> 12) * 2;
                  zr = zrSquared - ziSquared + cx;
                  zrSquared = zr * zr >> 12;
                  ziSquared = zi * zi >> 12;
               }

               int value;
               if(iterations < maxIterations * -1221164547 - 1) {
                  if(guard >= 14) {
                     throw new IllegalStateException();
                  }

                  value = (iterations << 12) / (maxIterations * -1221164547);
               } else {
                  value = 0;
               }

               output[column] = value;
            }
         }

         return output;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ait.h(" + ')');
      }
   }

   /**
    * Identical copy of the fetchColumn loop.
    */
   @Override
   int[] fetchRow(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            int cx = originX * 292430765 + (TrigTables.lTable[column] << 12) / (2012412505 * scale);
            int cy = 1057684285 * this.originY + (TrigTables.zTable[row] << 12) / (scale * 2012412505);
            int zr = cx;
            int zi = cy;
            int zrSquared = cx * cx >> 12;
            int ziSquared = cy * cy >> 12;

            // z = z^2 + c in 4.12 fixed point until |z|^2 reaches 4
            int iterations;
            for(iterations = 0; zrSquared + ziSquared < 16384 && iterations < -1221164547 * maxIterations; ++iterations) {
               zi = cy + (zr * zi >> 12) * 2;
               zr = zrSquared - ziSquared + cx;
               zrSquared = zr * zr >> 12;
               ziSquared = zi * zi >> 12;
            }

            output[column] = iterations < maxIterations * -1221164547 - 1?(iterations << 12) / (maxIterations * -1221164547):0;
         }
      }

      return output;
   }

   /**
    * Another identical copy; the formula has to change in all four fetch methods together.
    */
   @Override
   int[] fetchTiles(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         for(int column = 0; column < -645957043 * TrigTables.lSize; ++column) {
            int cx = originX * 292430765 + (TrigTables.lTable[column] << 12) / (2012412505 * scale);
            int cy = 1057684285 * this.originY + (TrigTables.zTable[row] << 12) / (scale * 2012412505);
            int zr = cx;
            int zi = cy;
            int zrSquared = cx * cx >> 12;
            int ziSquared = cy * cy >> 12;

            // z = z^2 + c in 4.12 fixed point until |z|^2 reaches 4
            int iterations;
            for(iterations = 0; zrSquared + ziSquared < 16384 && iterations < -1221164547 * maxIterations; ++iterations) {
               zi = cy + (zr * zi >> 12) * 2;
               zr = zrSquared - ziSquared + cx;
               zrSquared = zr * zr >> 12;
               ziSquared = zi * zi >> 12;
            }

            output[column] = iterations < maxIterations * -1221164547 - 1?(iterations << 12) / (maxIterations * -1221164547):0;
         }
      }

      return output;
   }

   /**
    * Same opcode mapping as readChild, without the exception wrapping.
    */
   @Override
   void readHeader(int opcode, PacketBuffer buffer) {
      switch(opcode) {
      case 0:
         this.scale = 2022485481 * buffer.readUnsignedShort(789166070);
         break;
      case 1:
         this.maxIterations = 701129557 * buffer.readUnsignedShort(-1023068916);
         break;
      case 2:
         this.originX = -515688411 * buffer.readUnsignedShort(-1317899048);
         break;
      case 3:
         this.originY = 40186901 * buffer.readUnsignedShort(-1070982740);
      }

   }

   /**
    * Same opcode mapping as readHeader.
    */
   @Override
   void readBody(int opcode, PacketBuffer buffer) {
      switch(opcode) {
      case 0:
         this.scale = 2022485481 * buffer.readUnsignedShort(-943370006);
         break;
      case 1:
         this.maxIterations = 701129557 * buffer.readUnsignedShort(1565001012);
         break;
      case 2:
         this.originX = -515688411 * buffer.readUnsignedShort(-1190840007);
         break;
      case 3:
         this.originY = 40186901 * buffer.readUnsignedShort(464018888);
      }

   }

   /**
    * Script operation: it takes an int operand from state.intStack, resolves it to a Context with
    * OperandDecoder.lookupEntity, and writes entity.adjOffset times a constant into the stack. The
    * two changes to stackTop are equal and opposite, so stackTop is the same after the call as
    * before. A RuntimeException from the lookup or from the field read is wrapped by ErrorWrapper.
    */
   static final void convertScriptValue(ScriptState state, int guard) {
      try {
         Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte)1);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -351798423 * entity.adjOffset;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ait.rl(" + ')');
      }
   }
}
