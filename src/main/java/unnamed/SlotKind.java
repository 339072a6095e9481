/*
 * SlotKind supplies four distinct markers that ActionQueue compares by reference, plus a few
 * static helpers. The helpers include a script handler that pops an index, a calendar reader, a
 * wall-shape test and an action dispatcher.
 */
package unnamed;

public class SlotKind {

   /**
    * Instances carry no state, so only identity tells them apart.
    */
   public static final SlotKind kindV = new SlotKind();
   public static final SlotKind kindT = new SlotKind();
   public static final SlotKind kindF = new SlotKind();
   public static final SlotKind kindC = new SlotKind();


   /**
    * Pops one int from the script stack and passes it to Transform.toggleByIndex, skipping the
    * call when the value is -1.
    */
   static final void pushFlagIndex(ScriptState state, int guard) {
      try {
         // Shrinks the encoded top by one entry and reads the entry at the new top, which is the
         // popped value.
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         if(-1 != index) {
            if(guard == 1364632950) {
               return;
            }

            Transform.toggleByIndex(index, (byte)16);
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tg.anc(" + ')');
      }
   }

   SlotKind() {}

   /**
    * Returns the shared MaskTables.mouseHandler reference directly; guard is ignored.
    */
   public static ParamDescriptor getDefault(int guard) {
      try {
         return MaskTables.mouseHandler;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tg.ak(" + ')');
      }
   }

   /**
    * Sets the shared calendar to time through Drawable2.setCalendarTime, then returns its field 1.
    * The calendar keeps that time afterwards for any other reader.
    */
   public static int readCounter(long time) {
      try {
         Drawable2.setCalendarTime(time);
         return CalendarHolder.calendar.get(1);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tg.n(" + ')');
      }
   }

   /**
    * True for the wall shapes: the inclusive WALL_STRAIGHT to WALL_SQUARE_CORNER span, or
    * WALL_DIAGONAL. Everything else is false.
    */
   public static boolean inRange(int value, byte guard) {
      try {
         // Shape ids are stored scaled; each comparison multiplies by -1287919353 to get the plain
         // id.
         if(value >= LocShape.WALL_STRAIGHT.id * -1287919353) {
            if(value <= LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
               return true;
            }

            if(guard != 1) {
               throw new IllegalStateException();
            }
         }

         if(LocShape.WALL_DIAGONAL.id * -1287919353 != value) {
            return false;
         }

         if(guard != 1) {
            throw new IllegalStateException();
         }

         return true;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tg.f(" + ')');
      }
   }

   /**
    * Passes 1 and action to FlagSlot.lookupOrCreate and queues the result for recycling; guard is
    * ignored.
    */
   public static void dispatchAction(int action, int guard) {
      try {
         FlagSlot.lookupOrCreate(1, action).queueForRecycle(-742032000);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "tg.c(" + ')');
      }
   }
}
