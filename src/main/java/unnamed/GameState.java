/*
 * Holds integer state codes and two shared static values, and carries two script operations that
 * read from or write to a ScriptState's int stack. It is never instantiated, since its constructor
 * always throws.
 */
package unnamed;

public class GameState {

   static final int STATE_LOADING = 1;
   static final int STATE_ACTIVE = 3;
   static final int STATE_PAUSED = 2;
   static final int STATE_NONE = 0;
   static final int STATE_CLOSED = 4;
   static final int STATE_FAILED = 6;
   static final int STATE_RESET = 7;
   public static int activeState;
   /** The length of the login reply's account block (TextUtil3 states 136 and 141: read from its one-byte prefix, then awaited whole; pair 688347831 / -1136221433). */
   static int blockLength;

   /**
    * Error is not a RuntimeException, so the catch below never wraps it and it escapes as thrown.
    */
   GameState() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kh.<init>(").append(')').toString());
      }
   }

   static final void runUpdateEntity(ScriptState state, byte dead) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // The upper bits of id pick the spriteCache entry: 196613 >> 16 is 3.
         SceneEntityRenderer.updateEntity(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], state, -2065452767);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kh.gu(").append(')').toString());
      }
   }

   static final void pushSharedCheck(ScriptState state, byte dead) {
      try {
         int[] stack = state.intStack;
         int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
         int value;
         // The slot gets 1 when the shared emotes setting is enabled and 0 otherwise.
         if(ScaleMode.sharedCache.emotes.isEnabled(353047064)) {
            if(dead <= 0) {
               throw new IllegalStateException();
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[index] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kh.aoa(").append(')').toString());
      }
   }
}
