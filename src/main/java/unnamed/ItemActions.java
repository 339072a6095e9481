/*
 * Holds script operations that resolve a stack value to a component or write a value back.
 * isActionAvailable checks whether the open menu holds an entry for a component. For an action
 * index it needs an exact match; for index -1 on a type-0 component, an entry aimed at that
 * component or at anything whose parent chain reaches it also counts.
 */
package unnamed;

public class ItemActions {

   /**
    * Error escapes the RuntimeException catch, so construction always fails.
    */
   ItemActions() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mh.<init>(" + ')');
      }
   }

   /**
    * Same operand handling as FileCache.opLoadValue, but the component and its spriteCache group
    * go to ScriptOps.absentOp.
    */
   static final void opUseItem(ScriptState state, int guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         Context component = OperandDecoder.lookupEntity(value, (byte)1);
         ScriptOps.absentOp(component, Globals.spriteCache[value >> 16], state, 2006182509);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mh.kt(" + ')');
      }
   }

   /**
    * Reads no operand; it moves stackTop and writes the scaled StateRegistry.lastErrorCode one
    * slot below the scaled top.
    */
   static final void opGetCurrentTick(ScriptState state, int guard) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = StateRegistry.lastErrorCode * 1441440945;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mh.ahe(" + ')');
      }
   }

   /**
    * Returns false when no menu is open, or when the group or child named by componentHash is
    * absent. The upper 16 bits give the group and the lower 16 the child, so 0x40009 is group 4,
    * child 9.
    */
   public static boolean isActionAvailable(int componentHash, int actionIndex, int guard) {
      try {
         if(!client.menuOpen) {
            if(guard != -1496320135) {
               throw new IllegalStateException();
            }

            return false;
         }

         int groupId = componentHash >> 16;
         int childIndex = componentHash & '\uffff';
         if(Globals.spriteCache[groupId] != null) {
            if(guard != -1496320135) {
               throw new IllegalStateException();
            }

            if(Globals.spriteCache[groupId].originalArray[childIndex] != null) {
               Context component = Globals.spriteCache[groupId].originalArray[childIndex];
               if(-1 == actionIndex) {
                  if(guard != -1496320135) {
                     throw new IllegalStateException();
                  }

                  // For a type-0 component with index -1, an entry counts when its count is 58,
                  // 1007, 25, 57 or 30 and its target, or any parent reached from it, has the
                  // component's id. Other types with index -1 fall through to the loop below.
                  if(component.type * -1318990269 == 0) {
                     ParamDescriptor param;
                     for(param = (ParamDescriptor)client.menuEntries.lastNodeOrNull(-196419415); null != param; param = (ParamDescriptor)client.menuEntries.nextFromCursorCheck(-1480309668)) {
                        if(guard != -1496320135) {
                           throw new IllegalStateException();
                        }

                        if(58 != 1323672993 * param.count) {
                           if(guard != -1496320135) {
                              throw new IllegalStateException();
                           }

                           if(param.count * 1323672993 != 1007 && 1323672993 * param.count != 25 && 57 != param.count * 1323672993) {
                              if(guard != -1496320135) {
                                 throw new IllegalStateException();
                              }

                              if(30 != 1323672993 * param.count) {
                                 continue;
                              }

                              if(guard != -1496320135) {
                                 throw new IllegalStateException();
                              }
                           }
                        }

                        // Walk up the component's parents looking for a match
                        for(Context current = OperandDecoder.lookupEntity(1778610167 * param.limit, (byte)1); null != current; current = LoginController.findEntry(Globals.spriteCache[current.id * -1357486961 >> 16], current, 1745028838)) {
                           if(guard != -1496320135) {
                              while(true) {
                                 ;
                              }
                           }

                           if(current.id * -1357486961 == component.id * -1357486961) {
                              if(guard != -1496320135) {
                                 throw new IllegalStateException();
                              }

                              return true;
                           }
                        }
                     }

                     return false;
                  }

                  if(guard != -1496320135) {
                     while(true) {
                        ;
                     }
                  }
               }

               ParamDescriptor param;
               // Returns true for the first entry whose capacity equals actionIndex, whose limit
               // equals the component id and whose count is 58, 1007, 25, 57 or 30.
               for(param = (ParamDescriptor)client.menuEntries.lastNodeOrNull(1784416537); null != param; param = (ParamDescriptor)client.menuEntries.nextFromCursorCheck(-1480309668)) {
                  if(param.capacity * -478031521 == actionIndex && param.limit * 1778610167 == component.id * -1357486961) {
                     if(58 != 1323672993 * param.count && 1007 != 1323672993 * param.count) {
                        if(guard != -1496320135) {
                           while(true) {
                              ;
                           }
                        }

                        if(25 != 1323672993 * param.count) {
                           if(guard != -1496320135) {
                              throw new IllegalStateException();
                           }

                           if(57 != param.count * 1323672993) {
                              if(guard != -1496320135) {
                                 throw new IllegalStateException();
                              }

                              if(param.count * 1323672993 != 30) {
                                 continue;
                              }

                              if(guard != -1496320135) {
                                 throw new IllegalStateException();
                              }
                           }
                        }
                     }

                     return true;
                  }
               }

               return false;
            }

            if(guard != -1496320135) {
               throw new IllegalStateException();
            }
         }

         return false;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mh.ad(" + ')');
      }
   }


}
