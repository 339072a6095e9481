/*
 * Holds two shared instances wrapping the values 1 and 0, and a set of static script operations
 * that take their arguments from a ScriptState's int stack and pass them on to other code.
 */
package unnamed;

public class ScriptDispatcher2 {

   public static final ScriptDispatcher2 ONE = new ScriptDispatcher2(1);
   static final ScriptDispatcher2 ZERO = new ScriptDispatcher2(0);
   final int value;

   ScriptDispatcher2(int value) {
      try {
         // The argument is stored multiplied by a fixed constant, with int overflow wrapping, not
         // as given.
         this.value = -1279728873 * value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.<init>(").append(')').toString());
      }
   }

   static final void runSetSlotLength(Context context, ScriptState state, int dead) {
      try {
         int length = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
         // The length read from the stack goes to FrameUpdater.setSlotLength with the fixed slot
         // 10.
         FrameUpdater.setSlotLength(context, 10, length, state, -105990227);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.ky(").append(')').toString());
      }
   }

   static final void runCreateTemporary(ScriptState state, int dead) {
      try {
         // stackTop moves once by a larger step, and the four slots starting at the resulting
         // index are read in order as the four arguments.
         state.stackTop -= -1494624628;
         int first = state.intStack[-2092276213 * state.stackTop];
         int second = state.intStack[-2092276213 * state.stackTop + 1];
         int third = state.intStack[2 + -2092276213 * state.stackTop];
         int fourth = state.intStack[3 + state.stackTop * -2092276213];
         OperandDecoder.createTemporaryObject(first, second, third, fourth, false, 256, -783071337);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.tw(").append(')').toString());
      }
   }

   public static void resetEffectQueue(int dead) {
      try {
         // A fresh 50-slot array replaces the old queue and the size goes back to 0, so earlier
         // projectiles are dropped.
         EffectManager.queue = new Projectile[50];
         EffectManager.queueSize = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.z(").append(')').toString());
      }
   }

   static final void pushLocationArg(ScriptState state, byte dead) {
      try {
         Location location;
         if(state.ready) {
            if(dead == 0) {
               while(true) {
               }
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         // The queue is picked from state.ready, as in the model-state operation, and its current
         // entry and owner are passed to opSetStringField.
         NetOpcodes.opSetStringField(location.currentEntry, location.owner, state, (byte)21);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.ol(").append(')').toString());
      }
   }

   static final void pushWorldField(ScriptState state, byte dead) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // The id is read first; then stackTop is adjusted again, and the definition's
         // primarySlot, through its multiplier, is written at the new index minus one.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ObjectSpawner.worldState.getDefinition(id, 532362146).primarySlot * -1710441563;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kd.abg(").append(')').toString());
      }
   }
}
