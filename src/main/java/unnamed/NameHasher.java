/*
 * Supplies a StringHasher whose every method forwards the text to LocLinker.hashString. The static
 * methods are script operations on a ScriptState's stacks and indexes: writing a varp value or a
 * string's index, a gated check result, sending a component op built from three ints and a
 * conditional jump on two longs, plus a two-level SceneData comparison and a reset of hover and
 * flash state on Viewport and client.
 */
package unnamed;

final class NameHasher implements StringHasher {
   /**
    * hashStringSeeded, hashString, hashStringAlt and hashStringAlt2 all return
    * LocLinker.hashString for the text; they differ only in the constant passed along, and only
    * this one wraps runtime errors.
    */
   @Override
   public long hashStringSeeded(String text, int unused) {
      try {
         return LocLinker.hashString(text, -1838584007);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.v(" + ')');
      }
   }

   @Override
   public long hashString(String text) {
      return LocLinker.hashString(text, -335966806);
   }

   @Override
   public long hashStringAlt(String text) {
      return LocLinker.hashString(text, 117490028);
   }

   @Override
   public long hashStringAlt2(String text) {
      return LocLinker.hashString(text, 1022437084);
   }

   static final void pushCacheValue(ScriptState state, int unused) {
      try {
         // The key comes from indexes at the position seed reads as, not from intStack; the
         // mixValue result is written to a new top slot.
         int key = state.indexes[1416161949 * state.seed];
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = VarpStore.varps.mixValue(key, (byte)-18);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.aa(" + ')');
      }
   }

   static final void pushHashedName(ScriptState state, short unused) {
      try {
         // The string pop inside the argument happens before the int push adjusts stackTop, so the
         // string leaves objectStack and its index lands on intStack.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = state.canvas.findStringIndex((String)state.objectStack[(state.objectTop -= -123197377) * 880789439], -638470801);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.xt(" + ')');
      }
   }

   /**
    * The int and the string are always popped first, so both are consumed even when the pushed
    * result is 0. The result is 1 only when gameState is 12, LocUpdater is not active, and the check
    * passes.
    */
   static final void pushCheckResult(ScriptState state, int guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         String text = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         if (client.gameState * 1628550475 == 12) {
            if (guard <= 321920894) {
               return;
            }

            if (!AngleMover.isLoginRunning(-1552518167)) {
               int[] stack = state.intStack;
               // openTargetAlt runs only on this path, so value and text are used only while
               // gameState reads 12 and isLoginRunning is false.
               int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
               byte result;
               if (ItemIndex.openTargetAlt(value, text)) {
                  if (guard <= 321920894) {
                     throw new IllegalStateException();
                  }

                  result = 1;
               } else {
                  result = 0;
               }

               stack[slot] = result;
               return;
            }

            if (guard <= 321920894) {
               return;
            }
         }

         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.alb(" + ')');
      }
   }

   static final void sendMessage(ScriptState state, int unused) {
      try {
         // Reads three consecutive slots from the adjusted top; the first two combine as first <<
         // 16 | second, so 5 and 10 give 327690, and the third is passed separately with op 3 and
         // an empty string.
         state.stackTop -= -47226647;
         SceneTables.sendComponentOp(3, state.intStack[state.stackTop * -2092276213] << 16 | state.intStack[state.stackTop * -2092276213 + 1], state.intStack[2 + state.stackTop * -2092276213], "", -134470655);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.ame(" + ')');
      }
   }

   /**
    * Orders by column first, negating when descending; only a tie moves to fallbackColumn with its
    * own direction, and a fallbackColumn of -1 leaves a tie at 0. A primary result of 3 with
    * descending true returns -3.
    */
   static int compareSceneData(SceneData first, SceneData second, int column, boolean descending, int fallbackColumn, boolean fallbackDescending, int guard) {
      try {
         int result = ClientTask.compareRows(first, second, column, descending, -767877379);
         if (0 != result) {
            if (descending) {
               if (guard >= 1210033060) {
                  while(true) {
                  }
               }

               return -result;
            } else {
               return result;
            }
         } else if (-1 == fallbackColumn) {
            if (guard >= 1210033060) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else {
            result = ClientTask.compareRows(first, second, fallbackColumn, fallbackDescending, -767877379);
            if (fallbackDescending) {
               if (guard >= 1210033060) {
                  while(true) {
                  }
               }

               return -result;
            } else {
               return result;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.n(" + ')');
      }
   }

   static final void jumpIfLessOrEqual(ScriptState state, int guard) {
      try {
         state.longTop += -1806484742;
         // Compares the two adjacent longStack entries at the adjusted top, lower index first;
         // when that one is <= the next, seed moves by the value indexes holds at seed, otherwise
         // seed is left as it is.
         if (state.longStack[state.longTop * 1388477483] <= state.longStack[1 + 1388477483 * state.longTop]) {
            if (guard <= -1107047880) {
               return;
            }

            state.seed += 939846581 * state.indexes[1416161949 * state.seed];
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.bc(" + ')');
      }
   }

   public static void resetCounters(int actorId, int unused) {
      try {
         // Sets hoverActorId from actorId and writes fixed constants into hoverObjId, flashesLeft
         // and ticks.
         Viewport.hoverActorId = 277768735 * actorId;
         Viewport.hoverObjId = -517526967;
         client.flashesLeft = 1050454909;
         client.ticks = -1877227620;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "ex.cq(" + ')');
      }
   }
}
