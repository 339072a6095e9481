/*
 * A doubly linked node that counts as detached while next is null. Its unlink methods splice it
 * out by joining its neighbours and then clear both links. The static members move a ScriptState's
 * stack top and read or write int slots, search text sources, map packed flags to one-bit masks
 * and search the ignore list.
 */
package unnamed;

public class LinkedNode4 {

   /**
    * Whenever next is non-null, the unlink methods also dereference prev, so both must be set for
    * a linked node.
    */
   public LinkedNode4 prev;
   public LinkedNode4 next;

   /**
    * Same effect as unlink, and a detached node returns on either guard branch. A null prev on a
    * linked node surfaces through ErrorWrapper.
    */
   public void unlinkWithCheck(int guard) {
      try {
         if(this.next == null) {
            if(guard <= -246394754) {
               return;
            }

            return;
         }

         this.next.prev = this.prev;
         this.prev.next = this.next;
         this.prev = null;
         this.next = null;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.v(" + ')');
      }
   }

   /**
    * After the links are cleared, next is null, so a second call on the same node does nothing.
    */
   public void unlink() {
      if(this.next == null) {
         ;
      } else {
         this.next.prev = this.prev;
         this.prev.next = this.next;
         this.prev = null;
         this.next = null;
      }
   }

   /**
    * Same body as unlink.
    */
   public void unlinkQuiet() {
      if(this.next == null) {
         ;
      } else {
         this.next.prev = this.prev;
         this.prev.next = this.next;
         this.prev = null;
         this.next = null;
      }
   }

   /**
    * Reads three consecutive ints and passes them with the fixed values 255 and 256 to
    * EffectManager.queueProjectile; nothing is written back.
    */
   static final void opSetPixelColor(ScriptState state, byte guard) {
      try {
         state.stackTop -= -47226647;
         int first = state.intStack[state.stackTop * -2092276213];
         int second = state.intStack[1 + -2092276213 * state.stackTop];
         int third = state.intStack[2 + -2092276213 * state.stackTop];
         EffectManager.queueProjectile(first, second, third, 255, 256);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.tf(" + ')');
      }
   }

   /**
    * Reads a type id, a column and a row, then loads the ObjectType. If the column's cell has a
    * non-zero id it throws; otherwise it writes the type's value at that column and row.
    */
   static final void opGetPixelValue(ScriptState state, byte guard) {
      try {
         state.stackTop -= -47226647;
         int typeId = state.intStack[state.stackTop * -2092276213];
         int column = state.intStack[state.stackTop * -2092276213 + 1];
         int row = state.intStack[2 + state.stackTop * -2092276213];
         ObjectType type = ObjectTypes.definitions.getDefinition(typeId, (byte)13);
         if(type.getCell(column, -220477947).id * 568018853 != 0) {
            if(guard >= 5) {
               while(true) {
                  ;
               }
            }

            throw new RuntimeException("");
         } else {
            int value = type.getValue(column, row, -656419667);
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value;
         }
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.adi(" + ')');
      }
   }

   /**
    * Only moves stackTop; no slot is read or written.
    */
   static final void opPopFrame(ScriptState state, byte guard) {
      try {
         state.stackTop -= 1400171334;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.afy(" + ')');
      }
   }

   /**
    * Writes the scaled staffLevel when it is 2 or more, else 0: level 1 gives 0, level 3 gives 3.
    */
   static final void opGetPlayerCount(ScriptState state, int guard) {
      try {
         if(-172929445 * client.staffLevel >= 2) {
            if(guard != -2092276213) {
               return;
            }

            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -172929445 * client.staffLevel;
         } else {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.uv(" + ')');
      }
   }

   /**
    * Scans in array order and returns the first source whose scaled id equals id, or null when
    * none matches or the array is empty.
    */
   public static TextSource findTextSource(int id, short guard) {
      try {
         TextSource[] sources = PoolCounter.getSourceValues((byte)-31);

         for(int index = 0; index < sources.length; ++index) {
            if(guard >= 301) {
               throw new IllegalStateException();
            }

            if(568018853 * sources[index].id == id) {
               if(guard >= 301) {
                  while(true) {
                     ;
                  }
               }

               return sources[index];
            }
         }

         return null;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.t(" + ')');
      }
   }

   /**
    * The type is the low six bits and the slot is bits 6 and 7. Type 18 maps slots 0 to 3 onto 1,
    * 2, 4, 8, and types 19 and 21 onto 16, 32, 64, 128; any other type gives 0. Example: 82 is
    * type 18, slot 1, giving 2; 211 is type 19, slot 3, giving 128.
    */
   static final int getSlotMask(int flags, int guard) {
      try {
         int type = flags & 63;
         int slot = flags >> 6 & 3;
         if(18 == type) {
            if(0 == slot) {
               if(guard == -253380888) {
                  throw new IllegalStateException();
               }

               return 1;
            }

            if(slot == 1) {
               if(guard == -253380888) {
                  while(true) {
                     ;
                  }
               }

               return 2;
            }

            if(slot == 2) {
               if(guard == -253380888) {
                  while(true) {
                     ;
                  }
               }

               return 4;
            }

            if(slot == 3) {
               if(guard == -253380888) {
                  throw new IllegalStateException();
               }

               return 8;
            }
         } else {
            if(19 != type) {
               if(guard == -253380888) {
                  throw new IllegalStateException();
               }

               if(21 != type) {
                  return 0;
               }

               if(guard == -253380888) {
                  throw new IllegalStateException();
               }
            }

            if(slot == 0) {
               if(guard == -253380888) {
                  while(true) {
                     ;
                  }
               }

               return 16;
            }

            if(slot == 1) {
               if(guard == -253380888) {
                  throw new IllegalStateException();
               }

               return 32;
            }

            if(slot == 2) {
               if(guard == -253380888) {
                  throw new IllegalStateException();
               }

               return 64;
            }

            if(3 == slot) {
               if(guard == -253380888) {
                  while(true) {
                     ;
                  }
               }

               return 128;
            }
         }

         return 0;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.iz(" + ')');
      }
   }

   /**
    * Compares name, ignoring case, with the first ignoreCount entries of client.ignoreList and
    * returns the first matching index. A null or empty name, or no match, gives -1.
    */
   public static final int findPlayerIndex(String name, int guard) {
      try {
         if(null != name) {
            if(guard >= -708176517) {
               throw new IllegalStateException();
            }

            if(name.length() != 0) {
               for(int index = 0; index < client.ignoreCount * 1125074983; ++index) {
                  if(guard >= -708176517) {
                     while(true) {
                        ;
                     }
                  }

                  if(name.equalsIgnoreCase(client.ignoreList[index].value)) {
                     if(guard >= -708176517) {
                        throw new IllegalStateException();
                     }

                     return index;
                  }
               }

               return -1;
            }

            if(guard >= -708176517) {
               while(true) {
                  ;
               }
            }
         }

         return -1;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mi.lt(" + ')');
      }
   }
}
