/*
 * Bridges PixelSource requests to a Graphics backend: each of the three pixel methods forwards the
 * same array and rectangle to backend.createTextureArray with false as the flag, so the backend
 * must be set before any call. The static methods are script and interface helpers that share none
 * of that instance state.
 */
package unnamed;

public class ScriptHandler implements PixelSource {
   Graphics backend;
   static ByteSource cacheSource;
   public static OverlayLoader ambient;
   /** The "cancel" menu entry (action 1006) InputHandler.createWorldFrame makes; ActionEntry.processAction ignores it. */
   static ParamDescriptor descriptor;

   @Override
   public Object getPixelsF(int[] pixels, int x, int y, int width, int height, boolean flag) {
      // The caller's flag is dropped here, as it is in the other two variants.
      return this.backend.createTextureArray(pixels, x, y, width, height, false);
   }

   @Override
   public Object getPixelsV(int[] pixels, int x, int y, int width, int height, boolean flag, byte unused) {
      try {
         return this.backend.createTextureArray(pixels, x, y, width, height, false);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rc.v(" + ')');
      }
   }

   ScriptHandler() {
   }

   @Override
   public Object getPixelsT(int[] pixels, int x, int y, int width, int height, boolean flag) {
      return this.backend.createTextureArray(pixels, x, y, width, height, false);
   }

   public static ParamDescriptor getDescriptor(int unused) {
      try {
         return ScriptHandler.descriptor;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rc.an(" + ')');
      }
   }

   /**
    * Does nothing unless a camera path is active; clearing the path also sets the area gain back
    * to 256.
    */
   static void closeInterface(int check) {
      try {
         if(EffectManager.activeCameraPath != null) {
            if(check == -1137692092) {
               throw new IllegalStateException();
            }

            EffectManager.activeCameraPath = null;
            MusicEngine.setAreaGain(256, (byte) -69);
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rc.g(" + ')');
      }
   }

   /**
    * Reads an entity id and then a 1-based action slot from the int stack, turns the slot 0-based,
    * and writes that action's name to the object stack.
    */
   static final void pushNameOrEmpty(ScriptState state, int check) {
      try {
         Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
         int slot = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         --slot;
         if(null != entity.actions) {
            if(check >= -2120661540) {
               return;
            }

            if(slot < entity.actions.length) {
               if(check >= -2120661540) {
                  return;
               }

               if(null != entity.actions[slot]) {
                  state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = entity.actions[slot];
                  return;
               }

               if(check >= -2120661540) {
                  return;
               }
            }
         }

         // Reached when the entity has no actions, the slot is past the end, or the action is
         // null, so those cases give an empty string rather than null.
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rc.sq(" + ')');
      }
   }
}
