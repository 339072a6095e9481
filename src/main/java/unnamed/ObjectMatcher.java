/*
 * A TargetPredicate that accepts exactly one ModelObject, compared by reference. Static helpers
 * reset a component's state, set camera preferences from two stack operands, and read a model
 * reference from a packet. removeFromList moves a component to the end of its sibling order. It
 * uses hashSeed to choose between the parent's child array and the list's top-level entries, and
 * copies childDefs before the first reorder so that array keeps its order.
 */
package unnamed;

public class ObjectMatcher implements TargetPredicate {

   /**
    * Compared with ==, so an equal but distinct object does not match.
    */
   final ModelObject target;

   /**
    * All three predicate methods give the same reference comparison; only this one routes a
    * failure through ErrorWrapper.
    */
   @Override
   public boolean matchesType(Shape2 renderable, short guard) {
      try {
         return this.target == renderable;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.v(" + ')');
      }
   }

   ObjectMatcher(ModelObject target) {
      try {
         this.target = target;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.<init>(" + ')');
      }
   }

   @Override
   public boolean isCqType(Shape2 renderable) {
      return this.target == renderable;
   }

   @Override
   public boolean isCqInstance(Shape2 renderable) {
      return this.target == renderable;
   }

   /**
    * Resets objectType and mapIconId and stamps modelSource from client.cycle on every call.
    * setDisplayMode runs only when the hashSeed term equals -1 and list is not readOnly.
    */
   static final void updateActorState(Context component, ScriptEntryList list, ScriptState state, int guard) {
      try {
         component.objectType = -419033177;
         component.modelSource = 172808685 * client.cycle;
         component.mapIconId = 0;
         if(component.hashSeed * 777757841 == -1) {
            if(guard != 1404752510) {
               while(true) {
                  ;
               }
            }

            if(!list.readOnly) {
               if(guard != 1404752510) {
                  while(true) {
                     ;
                  }
               }

               CollisionGrid.setDisplayMode(component.id * -1357486961, (byte)77);
            }
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.hs(" + ')');
      }
   }

   /**
    * Only a flag of exactly 1 keeps the default, so 0 or 2 also set keyCameraDefault to 0 after
    * the mode is stored. On every successful path the client log is saved and sentInit is cleared.
    */
   static final void opSetCameraMode(ScriptState state, int guard) {
      try {
         state.stackTop -= 1400171334;
         int mode = state.intStack[state.stackTop * -2092276213];
         boolean keepDefault = state.intStack[1 + state.stackTop * -2092276213] == 1;
         if(keepDefault && guard <= 194077389) {
            while(true) {
               ;
            }
         }

         ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.keyCameraMode, mode, 31371506);
         if(!keepDefault) {
            if(guard <= 194077389) {
               while(true) {
                  ;
               }
            }

            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.keyCameraDefault, 0, 2067077888);
         }

         StringUtil.saveClientLog(-1357361472);
         client.sentInit = false;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.ajh(" + ')');
      }
   }

   /**
    * Consumes one unsigned short (two bytes) from buffer. The header is loaded immediately, so the
    * descriptor returns with both fields set.
    */
   public static ModelDescriptor readHintMarker(PacketBuffer buffer, int guard) {
      try {
         ModelDescriptor descriptor = new ModelDescriptor();
         descriptor.cacheKey = buffer.readUnsignedShort(-1930612104) * 992617485;
         descriptor.header = NumericDefinition.cacheHolder.loadModel(1889585861 * descriptor.cacheKey, (byte)6);
         return descriptor;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.v(" + ')');
      }
   }

   /**
    * Moves component to the last position of the array that holds it and keeps the others in
    * order. A null component, a missing parent or a component not found changes nothing. A
    * hashSeed of -1 selects the list's top-level entries; otherwise the parent is found through
    * groupId.
    */
   static void removeFromList(ScriptEntryList list, Context component, int guard) {
      try {
         if(component != null) {
            if(-1 != component.hashSeed * 777757841) {
               if(guard == -1801428645) {
                  throw new IllegalStateException();
               }

               Context parent = list.findEntry(-41456705 * component.groupId, 640958031);
               if(parent != null) {
                  if(guard == -1801428645) {
                     return;
                  }

                  // When childArray is still the childDefs array, a new array is built so
                  // childDefs keeps its order. Example: childDefs [a, b, c, d] with b at index 1
                  // gives childArray [a, c, d, b].
                  if(parent.childArray != parent.childDefs) {
                     // childArray is already separate from childDefs here, so it is searched and
                     // reordered in place.
                     boolean found = false;
                     Context[] children = parent.childArray;

                     int index;
                     for(index = 0; index < children.length; ++index) {
                        if(guard == -1801428645) {
                           throw new IllegalStateException();
                        }

                        if(component == children[index]) {
                           if(guard == -1801428645) {
                              while(true) {
                                 ;
                              }
                           }

                           found = true;
                           break;
                        }
                     }

                     if(!found) {
                        if(guard == -1801428645) {
                           throw new IllegalStateException();
                        }

                        return;
                     }

                     // Shifts the later entries one place left, then puts component last: [a, c,
                     // b, d] with c at index 1 becomes [a, b, d, c].
                     ArrayUtil.copy(children, index + 1, children, index, children.length - index - 1);
                     children[parent.childArray.length - 1] = component;
                  } else {
                     if(guard == -1801428645) {
                        while(true) {
                           ;
                        }
                     }

                     parent.childArray = new Context[parent.childDefs.length];
                     parent.childArray[parent.childArray.length - 1] = component;
                     // The scaled hashSeed is taken as the component's index in childDefs, and the
                     // entries on either side are copied around that position without a search.
                     ArrayUtil.copy(parent.childDefs, 0, parent.childArray, 0, 777757841 * component.hashSeed);
                     ArrayUtil.copy(parent.childDefs, 1 + 777757841 * component.hashSeed, parent.childArray, 777757841 * component.hashSeed, parent.childDefs.length - component.hashSeed * 777757841 - 1);
                  }
               }
            } else {
               // Top-level entries come from list.ensureCopyGuarded and are reordered in the array
               // it returns.
               Context[] entries = list.ensureCopyGuarded(67110805);

               int index;
               // Stops at the first identical reference; index equals the length when there is
               // none.
               for(index = 0; index < entries.length && component != entries[index]; ++index) {
                  ;
               }

               if(index >= entries.length) {
                  return;
               }

               ArrayUtil.copy(entries, index + 1, entries, index, entries.length - index - 1);
               entries[entries.length - 1] = component;
            }
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "me.d(" + ')');
      }
   }

}
