/*
 * Gathers unrelated static client routines beside a small class whose constructor builds a
 * PathMovement for an actor. readFlags copies index and value pairs from a packet buffer into a
 * decoder table. updateSelectedTab pops a value from a script state's stack and pushPlayerName
 * pushes one onto it. isSpecialKey tests a key code against a fixed set. drawRectClipped draws an
 * ellipse, or a circle when both radii match. Every method wraps any RuntimeException with
 * ErrorWrapper and a short tag, then rethrows it.
 */
package unnamed;

public class CommandHandler {

   public int status;
   /**
    * Final, so it is set exactly once, in the constructor, to a PathMovement built for the given
    * actor with a false flag.
    */
   public final SoundSequencer handler;
   public int counter;
   public int phase;
   public int cycle;

   CommandHandler(ActorBase state) {
      try {
         this.counter = 1975707737;
         this.handler = new PathMovement(state, false);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.<init>(" + ')');
      }
   }

   /**
    * The loop count is RecycledNode.pendingFlag times a constant. Each pass reads a smart index
    * and then an unsigned short, so the buffer advances even when the decoder slot is null. If
    * page is not 1, the method returns at the first non-null slot and leaves the remaining pairs
    * unread.
    */
   static void readFlags(PacketBuffer buffer, byte page) {
      try {
         for(int i = 0; i < -421373581 * RecycledNode.pendingFlag; ++i) {
            int index = buffer.readSmartShift(-571950854);
            int value = buffer.readUnsignedShort(581863792);
            // The unsigned short 0xFFFF becomes -1, while any other value is kept as is: 65535
            // gives -1 and 12 stays 12.
            if(value == '\uffff') {
               value = -1;
            }

            if(GzipInflater.decoders[index] != null) {
               if(page != 1) {
                  return;
               }

               // Only non-null slots are written. The value is multiplied by a constant before it
               // is stored, so a -1 is stored scaled as well.
               GzipInflater.decoders[index].linkedId = -1916133927 * value;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.c(" + ')');
      }
   }

   /**
    * Pops one int and acts only when it differs from the current tab setting. It then passes the
    * int to sharedCache.handleInput, saves the client log and clears client.sentInit. An equal
    * value changes nothing, although the pop still happens.
    */
   static final void updateSelectedTab(ScriptState active, short dummy) {
      try {
         // stackTop is adjusted first, and the slot at the new, scaled top is read, so the value
         // popped is the former top entry.
         int tab = active.intStack[(active.stackTop -= -1447397981) * -2092276213];
         if(tab != ScaleMode.sharedCache.tabSetting.getValue(-741699586)) {
            if(dummy >= 462) {
               throw new IllegalStateException();
            }

            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.tabSetting, tab, -1313111850);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.aje(" + ')');
      }
   }

   /**
    * Pushes the formatted name of ObjectDefinition5.sharedStore when both the store and its name
    * are non-null, and the empty string otherwise. In either case one object is pushed.
    */
   static final void pushPlayerName(ScriptState state, int dummy) {
      try {
         String name;
         if(ObjectDefinition5.sharedStore != null && ObjectDefinition5.sharedStore.name != null) {
            if(dummy >= 586683919) {
               return;
            }

            name = ObjectDefinition5.sharedStore.formatName(false, -1730377523);
         } else {
            name = "";
         }

         // objectTop is adjusted first, and the value is written one below the new scaled top,
         // which is the slot just added.
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.ack(" + ')');
      }
   }

   /**
    * Returns true for key codes 57, 58, 1007, 25 and 30, and false for any other. Each test falls
    * through to the next on a mismatch. For example, key 25 is accepted at the 1007/25 test, while
    * key 31 reaches the test for 30 and returns false.
    */
   static boolean isSpecialKey(int key, int dummy) {
      try {
         if(57 != key) {
            if(dummy == 105281293) {
               throw new IllegalStateException();
            }

            if(58 != key) {
               if(dummy == 105281293) {
                  throw new IllegalStateException();
               }

               if(1007 != key && 25 != key) {
                  if(dummy == 105281293) {
                     throw new IllegalStateException();
                  }

                  if(30 != key) {
                     return false;
                  }

                  if(dummy == 105281293) {
                     while(true) {
                     }
                  }
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.bb(" + ')');
      }
   }

   /**
    * Equal radii go to CircleRasterizer.drawCircleRingAlt. Otherwise the box from x±radiusX and
    * y±radiusY is checked against the Compass clip bounds on each side in turn. For example, x=50
    * with radiusX=10 tests 40 against the minimum and 60 against the maximum.
    */
   public static void drawRectClipped(int x, int y, int radiusX, int radiusY, int colour, int dummy) {
      try {
         if(radiusX == radiusY) {
            CircleRasterizer.drawCircleRingAlt(x, y, radiusX, colour);
            return;
         }

         if(x - radiusX >= Compass.clipMinX * -988774975) {
            if(dummy >= 162968295) {
               throw new IllegalStateException();
            }

            if(radiusX + x <= Compass.clipMaxX * -903637235) {
               if(dummy >= 162968295) {
                  while(true) {
                  }
               }

               if(y - radiusY >= -186286859 * Compass.clipMinY) {
                  if(dummy >= 162968295) {
                     return;
                  }

                  if(radiusY + y <= Compass.clipMaxY * -998384867) {
                     if(dummy >= 162968295) {
                        while(true) {
                        }
                     }

                     // Reached only when all four edges lie inside the clip bounds.
                     FileCache.drawEllipse(x, y, radiusX, radiusY, colour, (short) 22196);
                     return;
                  }
               }
            }
         }

         // Reached when any edge falls outside the clip bounds. The geometry and colour are the
         // same as in the inside case, and only the final argument differs.
         FileCache.drawEllipse(x, y, radiusX, radiusY, colour, -1145301592);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "cg.an(" + ')');
      }
   }
}
