/*
 * Eases the camera focus toward a target built from the shared state snapshot's position plus the
 * client wobble offsets, then advances yaw and pitch by the drag spin speeds and calls
 * CameraUpdater.update. The focus lives in two shared statics, client.focusX and
 * NumericDefinition.sceneZ, which the update then reads. trackCamera runs only the spin and update
 * steps. updateTargetIndex is a script operation that swaps a component's sequence state when it
 * is given a new index.
 */
package unnamed;

public class CameraSmoother {
   static int lastFrame;
   public static final int CHECK_STEP = 4;

   /**
    * The Error is not a RuntimeException, so it passes the catch and leaves the constructor, and
    * creating an instance always fails.
    */
   CameraSmoother() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rb.<init>(" + ')');
      }
   }

   /**
    * Each axis moves elapsed * delta / 320 toward its target, computed in long, so a longer frame
    * covers more of the gap. The step is forced to at least one unit so the focus keeps moving,
    * and it is clamped to delta so the focus stops exactly on the target.
    */
   static final void smoothCamera(long elapsed) {
      try {
         Vector3 position = ObjectDefinition5.sharedStore.getSnapshot().stateB;
         int targetX = -757206771 * client.wobbleX + (int) position.posX;
         int targetZ = (int) position.posZ + client.wobbleY * 2011011171;
         // snap instead of easing when the target is too far away
         if(client.focusX * -636303049 - targetX < -2000 || -636303049 * client.focusX - targetX > 2000 || 1946358565 * NumericDefinition.sceneZ - targetZ < -2000 || NumericDefinition.sceneZ * 1946358565 - targetZ > 2000) {
            // Both axes snap together even when only one is far off, so the easing below then
            // finds no gap left.
            client.focusX = targetX * -1442235257;
            NumericDefinition.sceneZ = 830918829 * targetZ;
         }

         int delta;
         int step;
         if(targetX != client.focusX * -636303049) {
            delta = targetX - client.focusX * -636303049;
            // Example: elapsed 20 and delta 800 give 16000 / 320 = 50, so focusX moves 50 toward
            // the target this frame.
            step = (int) (elapsed * delta / 320L);
            if(delta > 0) {
               if(step == 0) {
                  step = 1;
               } else if(step > delta) {
                  step = delta;
               }
            } else {
               // Division rounds toward zero, so a small negative gap such as delta -3 with
               // elapsed 16 gives step 0, which is replaced by -1.
               if(step == 0) {
                  step = -1;
               }

               if(step < delta) {
                  step = delta;
               }
            }

            client.focusX += -1442235257 * step;
         }

         if(NumericDefinition.sceneZ * 1946358565 != targetZ) {
            delta = targetZ - NumericDefinition.sceneZ * 1946358565;
            step = (int) (elapsed * delta / 320L);
            if(delta > 0) {
               if(step == 0) {
                  step = 1;
               } else if(step > delta) {
                  step = delta;
               }
            } else {
               if(0 == step) {
                  step = -1;
               }

               if(step < delta) {
                  step = delta;
               }
            }

            NumericDefinition.sceneZ += step * 830918829;
         }

         // Spin builds up in float at one sixth of the speed per unit of elapsed time, apart from
         // the focus easing, and comes before the update so that it uses this frame's angles.
         client.cameraYaw += client.cameraSpinSpeedX * elapsed / 6.0F;
         client.cameraPitch += client.cameraSpinSpeedY * elapsed / 6.0F;
         CameraUpdater.update(-1071557658);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rb.gx(" + ')');
      }
   }

   /**
    * The camera of mode 2 (the fixed point the camera scripts set: SceneRenderer orbits focusX and
    * sceneZ as they stand): unlike smoothCamera the focus does not follow the player; only the
    * drag spin builds up, as there, before the camera update.
    */
   static final void trackCamera(long elapsed) {
      client.cameraYaw += client.cameraSpinSpeedX * elapsed / 6.0F;
      client.cameraPitch += client.cameraSpinSpeedY * elapsed / 6.0F;
      CameraUpdater.update(-1071557658);
   }

   /**
    * Reads an index from the script int stack. Only when it differs from the stored stackLimit
    * does it replace the component's sequence state: -1 drops it, and any other value lazily
    * creates an ActionSink and starts it with that index. It then stores the index and notifies
    * CacheIndex. A component whose hashSeed reads -1 and whose entry list is not read-only also
    * gets a message sent for its id.
    */
   static final void updateTargetIndex(Context component, ScriptEntryList entries, ScriptState state, int check) {
      try {
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         if(index != component.stackLimit * -1515844841) {
            if(-1 != index) {
               if(null == component.sequenceState) {
                  if(check >= 2093476677) {
                     throw new IllegalStateException();
                  }

                  component.sequenceState = new ActionSink();
               }

               component.sequenceState.startWithDelay(index, -1775453675);
            } else {
               component.sequenceState = null;
            }

            component.stackLimit = index * -1234051929;
            CacheIndex.notifyChange(component, (byte) -113);
         }

         if(777757841 * component.hashSeed == -1) {
            if(check >= 2093476677) {
               while(true) {
                  ;
               }
            }

            if(!entries.readOnly) {
               if(check >= 2093476677) {
                  throw new IllegalStateException();
               }

               ConfigDecoder.sendComponentMessage(component.id * -1357486961, (byte) -53);
            }
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "rb.et(" + ')');
      }
   }
}
