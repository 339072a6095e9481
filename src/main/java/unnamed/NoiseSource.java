/*
 * Generates per-pixel pseudo-random texture values. For a row that misses the buffer, each
 * column's value comes from hashing that column's lTable entry together with the row's zTable
 * entry, so the same table entries always give the same value. After the % 4096 in each fetch
 * method, the results fall in -4095..4095. The two static helpers, one recycling a FlagSlot entry
 * and one writing a context value onto a script int stack, share no state with the noise code.
 */
package unnamed;

public class NoiseSource extends TextureOperation {

   public NoiseSource() {
      super(0, true);
   }

   @Override
   int[] fetchRow(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int rowSeed = TrigTables.zTable[row];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            // hashNoise returns -4095..4096 and Java's % keeps the sign of the dividend, so 4096
            // becomes 0 and negative values stay negative.
            output[column] = this.hashNoise(TrigTables.lTable[column], rowSeed, 1047867615) % 4096;
         }
      }

      return output;
   }

   @Override
   int[] fetchTiles(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int rowSeed = TrigTables.zTable[row];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            output[column] = this.hashNoise(TrigTables.lTable[column], rowSeed, 523574642) % 4096;
         }
      }

      return output;
   }

   public static void refreshScriptEntry(int id, short guard) {
      try {
         // Finds or creates the FlagSlot for group 12 and this id, then queues it for recycling.
         FlagSlot.lookupOrCreate(12, id).queueForRecycle(-742032000);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahv.s(" + ')');
      }
   }

   @Override
   int[] fetchPixels(int row, byte guard) {
      try {
         int[] output = this.buffer.lookupFlagged(row, -226701169);
         if(this.buffer.missed) {
            boolean valid = guard < 14;
            if(!valid) {
               throw new IllegalStateException();
            }

            int rowSeed = TrigTables.zTable[row];

            for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
               output[column] = this.hashNoise(TrigTables.lTable[column], rowSeed, 159609996) % 4096;
            }
         }

         return output;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahv.h(" + ')');
      }
   }

   // Integer lattice hash mapped into the fixed-point range
   int hashNoise(int x, int y, int guard) {
      try {
         // The masked hash divided by 262144 lies in 0..8191, so subtracting it from 4096 gives
         // -4095..4096; e.g. a masked hash of 0 yields 4096. The & Integer.MAX_VALUE clears the
         // sign bit left by int overflow, which keeps the quotient non-negative.
         x += y * 57;
         x = x << 1 ^ x;
         return -((x * (x * x * 15731 + 789221) + 1376312589 & Integer.MAX_VALUE) / 262144) + 4096;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahv.am(" + ')');
      }
   }

   /**
    * Same arithmetic as hashNoise, without the exception wrapping.
    */
   int hashNoiseUnchecked(int x, int y) {
      x += y * 57;
      x = x << 1 ^ x;
      return -((x * (x * x * 15731 + 789221) + 1376312589 & Integer.MAX_VALUE) / 262144) + 4096;
   }

   @Override
   int[] fetchColumn(int row) {
      int[] output = this.buffer.lookupFlagged(row, -226701169);
      if(this.buffer.missed) {
         int rowSeed = TrigTables.zTable[row];

         for(int column = 0; column < TrigTables.lSize * -645957043; ++column) {
            output[column] = this.hashNoise(TrigTables.lTable[column], rowSeed, 1657319461) % 4096;
         }
      }

      return output;
   }

   // Pushes the selected context's target value onto the int stack
   static final void pushTargetValue(ScriptState state, int guard) {
      try {
         // When state.ready is set, the secondary queue's current entry is read; otherwise the
         // primary queue's is read.
         Context target = (state.ready ? state.secondaryQueue : state.primaryQueue).currentEntry;
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -494404265 * target.blendLevel;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "ahv.pk(" + ')');
      }
   }
}
