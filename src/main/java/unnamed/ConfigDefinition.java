/*
 * Reads one definition from a ByteReader in a fixed order: a type index into Opcode.allOpcodes(),
 * then a group index and extra value only when the type is Opcode.OP_2, then title, description, a
 * count and that many id/value pairs. decodeFromBuffer and readFromBuffer follow the same order,
 * and only the first wraps runtime errors. The static methods work on a ScriptState's intStack or
 * pass its active location to SystemInfo.applyConfig.
 */
package unnamed;

public class ConfigDefinition {
   /**
    * Kept multiplied by a constant; the constructor's starting value and the OP_2 branch both
    * store it that way.
    */
   int extra;
   Opcode group;
   public static int sharedCounter;
   public int[] values;
   public int[] ids;
   String description;
   Opcode type;
   String title;

   void decodeFromBuffer(ByteReader buffer, byte unused) {
      try {
         // An index outside allOpcodes() throws ArrayIndexOutOfBoundsException, which the catch
         // below wraps with this method's tag.
         int typeIndex = buffer.readShort(-1712036551);
         this.type = Opcode.allOpcodes()[typeIndex];
         // For any other type, group and extra are not touched, so they keep whatever they held
         // before this call.
         if (Opcode.OP_2 == this.type) {
            int groupIndex = buffer.readShort(-346597894);
            this.group = Opcode.allOpcodes()[groupIndex];
            this.extra = buffer.readShort(-171796852) * -881382841;
         }

         this.title = buffer.readString(2111875597);
         this.description = buffer.readString(1985318841);
         int count = buffer.readShort(-354399477);
         // Both arrays share one count and are filled pairwise, so ids[i] and values[i] come from
         // adjacent reads; a count of 0 leaves both empty.
         this.ids = new int[count];
         this.values = new int[count];

         for(int i = 0; i < count; ++i) {
            this.ids[i] = buffer.readShort(-1153923403);
            this.values[i] = buffer.readShort(-851603986);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ew.v(" + ')');
      }
   }

   ConfigDefinition() {
      try {
         this.extra = 881382841;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ew.<init>(" + ')');
      }
   }

   /**
    * Reads the same layout as decodeFromBuffer, but exceptions reach the caller unwrapped.
    */
   void readFromBuffer(ByteReader buffer) {
      int typeIndex = buffer.readShort(55143440);
      this.type = Opcode.allOpcodes()[typeIndex];
      if (Opcode.OP_2 == this.type) {
         int groupIndex = buffer.readShort(2228710);
         this.group = Opcode.allOpcodes()[groupIndex];
         this.extra = buffer.readShort(-1450061577) * -881382841;
      }

      this.title = buffer.readString(2019154384);
      this.description = buffer.readString(1991533132);
      int count = buffer.readShort(-21462450);
      this.ids = new int[count];
      this.values = new int[count];

      for(int i = 0; i < count; ++i) {
         this.ids[i] = buffer.readShort(-1040383234);
         this.values[i] = buffer.readShort(-1729497986);
      }

   }

   static final void runCurrentScript(ScriptState state, int unused) {
      try {
         // When ready is set, secondaryQueue is chosen, otherwise primaryQueue; that location's
         // current entry and owner go to applyConfig together with the state.
         Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
         SystemInfo.applyConfig(location.currentEntry, location.owner, false, 2, state, -2092276213);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ew.hp(" + ')');
      }
   }

   static final void pushNrValue(ScriptState state, int guard) {
      try {
         // Only an nrCount reading 5 through 9 is written as is; 7 writes 7, while 3 or 12 fall
         // through and write 0.
         if (-138432173 * client.nrCount >= 5) {
            if (guard == -9355814) {
               while(true) {
               }
            }

            if (-138432173 * client.nrCount <= 9) {
               if (guard == -9355814) {
                  throw new IllegalStateException();
               }

               state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -138432173 * client.nrCount;
               return;
            }
         }

         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ew.ul(" + ')');
      }
   }

   static final void pushTheoraSupport(ScriptState state, int guard) {
      try {
         int[] stack = state.intStack;
         // The slot is reserved before loadLibrary runs, and it then gets 1 on success and 0 on
         // failure.
         int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
         byte value;
         if (ProviderRegistry.provider.loadLibrary("jagtheora", 1779804467)) {
            if (guard == 65280) {
               while(true) {
               }
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[slot] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ew.anv(" + ')');
      }
   }
}
