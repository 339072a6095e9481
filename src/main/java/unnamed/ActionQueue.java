/*
 * ActionQueue offers a fixed set of 27 shared instances, each tied to a SlotKind. Each instance
 * holds an encoded int value and a TargetSource holder, and a holder can be attached only when its
 * getByMode result is that same SlotKind. The constants are static, so a value or holder set
 * through one caller is seen by every other caller. The class also hosts static script handlers
 * that push flags, strings or names onto a ScriptState's int or object stack. Most methods catch
 * RuntimeException and rethrow it through ErrorWrapper.wrap with a short method tag.
 */
package unnamed;

public class ActionQueue {

   /**
    * Each constant is built once at class load. Nineteen use kindV, the six from slotT to slotL
    * use kindC, slotR uses kindT and slotAf uses kindF.
    */
   public static final ActionQueue slotV = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotT = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotF = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotC = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotH = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotA = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotL = new ActionQueue(SlotKind.kindC);
   public static final ActionQueue slotZ = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotB = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotQ = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotN = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotU = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotM = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotY = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotD = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotW = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotE = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotG = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotI = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotJ = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotX = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotS = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotR = new ActionQueue(SlotKind.kindT);
   public static final ActionQueue slotK = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotO = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotP = new ActionQueue(SlotKind.kindV);
   public static final ActionQueue slotAf = new ActionQueue(SlotKind.kindF);
   /**
    * Fixed at construction; every holder setter compares a candidate's getByMode result with it by
    * reference, not by equality.
    */
   final SlotKind kind;
   /**
    * Stays null until a holder setter succeeds; readHolder and getHolder return it as is.
    */
   TargetSource holder;
   // stored scaled by 361730727; reads multiply by the inverse -381618921
   int value;


   /**
    * guard is ignored. Example: setValue(5, x) stores 5 * 361730727 with int overflow wrapping,
    * and getValue then multiplies it back to 5.
    */
   public void setValue(int value, int guard) {
      try {
         this.value = value * 361730727;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.f(" + ')');
      }
   }

   /**
    * A fresh instance has no holder and the stored value 361730727, which reads back as 1 through
    * getValue.
    */
   ActionQueue(SlotKind kind) {
      try {
         this.kind = kind;
         this.value = 361730727;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.<init>(" + ')');
      }
   }

   /**
    * getStoredValue, getSlotValue, getRawValue and getIndex decode the same field in the same way;
    * this one only adds error wrapping.
    */
   public int getValue(int guard) {
      try {
         return this.value * -381618921;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.t(" + ')');
      }
   }

   /**
    * On a kind mismatch this throws IllegalArgumentException and keeps the old holder. A null
    * holder fails with NullPointerException before any comparison.
    */
   public void setHolder(TargetSource holder) {
      if(holder.getByMode((byte)-113) != this.kind) {
         throw new IllegalArgumentException();
      } else {
         this.holder = holder;
      }
   }

   public TargetSource getHolder(int guard) {
      try {
         return this.holder;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.c(" + ')');
      }
   }

   public int getStoredValue() {
      return this.value * -381618921;
   }

   /**
    * Unlike setHolder, a kind mismatch throws only when guard is -492991219. Any other guard
    * returns quietly and keeps the previous holder, so only a match ever stores the new one.
    */
   public void setHolderChecked(TargetSource holder, int guard) {
      try {
         if(holder.getByMode((byte)-37) != this.kind) {
            if(guard != -492991219) {
               return;
            } else {
               throw new IllegalArgumentException();
            }
         } else {
            this.holder = holder;
         }
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.h(" + ')');
      }
   }

   /**
    * Each call builds a new array in declaration order, so callers may change the returned array
    * without touching the constants. valuesCopy and valuesList return the same contents.
    */
   public static ActionQueue[] values() {
      return new ActionQueue[]{slotV, slotT, slotF, slotC, slotH, slotA, slotL, slotZ, slotB, slotQ, slotN, slotU, slotM, slotY, slotD, slotW, slotE, slotG, slotI, slotJ, slotX, slotS, slotR, slotK, slotO, slotP, slotAf};
   }

   public static ActionQueue[] valuesCopy() {
      return new ActionQueue[]{slotV, slotT, slotF, slotC, slotH, slotA, slotL, slotZ, slotB, slotQ, slotN, slotU, slotM, slotY, slotD, slotW, slotE, slotG, slotI, slotJ, slotX, slotS, slotR, slotK, slotO, slotP, slotAf};
   }

   public static ActionQueue[] valuesList(int guard) {
      try {
         return new ActionQueue[]{slotV, slotT, slotF, slotC, slotH, slotA, slotL, slotZ, slotB, slotQ, slotN, slotU, slotM, slotY, slotD, slotW, slotE, slotG, slotI, slotJ, slotX, slotS, slotR, slotK, slotO, slotP, slotAf};
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.v(" + ')');
      }
   }

   public int getSlotValue() {
      return this.value * -381618921;
   }

   public int getRawValue() {
      return this.value * -381618921;
   }

   /**
    * This is the unwrapped twin of setValue and uses the same encoding, so getValue decodes values
    * written here.
    */
   public void setRawValue(int value) {
      this.value = value * 361730727;
   }

   public TargetSource readHolder() {
      return this.holder;
   }

   /**
    * Applies the same kind check as setHolder, but asks getByMode with mode byte -95.
    */
   public void assignHolder(TargetSource holder) {
      if(holder.getByMode((byte)-95) != this.kind) {
         throw new IllegalArgumentException();
      } else {
         this.holder = holder;
      }
   }

   /**
    * Pushes 1 onto the script int stack when client.javascriptEnabled is set, otherwise 0.
    */
   static final void pushClientFlag(ScriptState state, int guard) {
      try {
         int[] stack = state.intStack;
         // Grows the encoded stack top by one entry and takes the decoded top minus one, which is
         // the index of the new top entry where the flag is written.
         int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
         int flag;
         if(client.javascriptEnabled) {
            if(guard >= 1099106956) {
               while(true) {
                  ;
               }
            }

            flag = 1;
         } else {
            flag = 0;
         }

         stack[slot] = flag;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.ua(" + ')');
      }
   }

   public int getIndex() {
      return this.value * -381618921;
   }

   /**
    * Delegates to ResourceArchive2.isValidRadixInt with radix 10 and the flag true; guard is
    * ignored.
    */
   public static boolean isSimpleText(CharSequence text, byte guard) {
      try {
         return ResourceArchive2.isValidRadixInt(text, 10, true, (byte)39);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.f(" + ')');
      }
   }

   /**
    * Returns a new array of 31 WidgetMode constants in this fixed order on each call. Callers that
    * index into the result rely on the order.
    */
   static WidgetMode[] widgetModes(short guard) {
      try {
         return new WidgetMode[]{WidgetMode.MODE_11, WidgetMode.MODE_TOP, WidgetMode.MODE_53, WidgetMode.MODE_LEFT, WidgetMode.MODE_20, WidgetMode.MODE_2, WidgetMode.MODE_42, WidgetMode.MODE_3, WidgetMode.MODE_61, WidgetMode.MODE_10, WidgetMode.MODE_60, WidgetMode.MODE_51, WidgetMode.MODE_41, WidgetMode.MODE_13, WidgetMode.MODE_40, WidgetMode.MODE_15, WidgetMode.MODE_255, WidgetMode.MODE_52, WidgetMode.MODE_50, WidgetMode.MODE_30, WidgetMode.MODE_32, WidgetMode.MODE_17, WidgetMode.MODE_16, WidgetMode.MODE_21, WidgetMode.MODE_70, WidgetMode.MODE_31, WidgetMode.MODE_DEFAULT, WidgetMode.MODE_14, WidgetMode.MODE_33, WidgetMode.MODE_22, WidgetMode.MODE_43};
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.v(" + ')');
      }
   }

   static final void pushLookupString(ScriptState state, int guard) {
      try {
         // Replaces the top object entry in place. This line pops the string, and the next pushes
         // the escaped form into the same slot, so objectTop ends where it started. A non-String
         // top fails the cast and is rethrown wrapped.
         String text = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = RecycledNode.escapeAngleBrackets(text, 1849945487);
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.aad(" + ')');
      }
   }

   /**
    * Writes the flag with the same push pattern as pushClientFlag.
    */
   static final void pushContainsFlag(ScriptState state, byte guard) {
      try {
         // Pushes 1 when key 86 is held (the keyboard state), otherwise 0.
         if(SpriteCacheEntry.sharedCache.checkRange(86, 1030969967)) {
            if(guard != 0) {
               while(true) {
                  ;
               }
            }

            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
         } else {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
         }

      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.adq(" + ')');
      }
   }

   /**
    * Chooses client.lobbyConnection while the decoded client.gameState passes
    * RequestWorker.isSpecialCode, and client.connection otherwise. Neither is checked for null
    * here.
    */
   public static ActionHandler selectClientSlot(byte guard) {
      try {
         if(RequestWorker.isSpecialCode(1628550475 * client.gameState, -11991137)) {
            if(guard >= 2) {
               throw new IllegalStateException();
            }

            return client.lobbyConnection;
         }

         return client.connection;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.fv(" + ')');
      }
   }

   /**
    * Pushes 1 when the shared flickerOption currently reads 1, and 0 for any other value.
    */
   static final void pushSelectedFlag(ScriptState state, byte guard) {
      try {
         int[] stack = state.intStack;
         int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
         int flag;
         if(ScaleMode.sharedCache.flickerOption.getValue((byte)112) == 1) {
            if(guard <= 3) {
               throw new IllegalStateException();
            }

            flag = 1;
         } else {
            flag = 0;
         }

         stack[slot] = flag;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.akt(" + ')');
      }
   }

   /**
    * Pushes an NPC's name onto the object stack. state.scene must be an NpcEntity, or the cast
    * fails and is rethrown wrapped.
    */
   static final void pushUnitName(ScriptState state, int guard) {
      try {
         NpcEntity npc = (NpcEntity)state.scene;
         String name = npc.displayName;
         ModelDefinition definition = npc.definition;
         // When the definition carries frameIds, the name comes from the sub-definition resolved
         // against the current VarpStore.varps instead of displayName. If nothing resolves, the
         // name is empty.
         if(null != definition.frameIds) {
            if(guard >= 151881412) {
               while(true) {
                  ;
               }
            }

            ModelDefinition transformed = definition.resolveSubModel(VarpStore.varps, 859010229);
            if(null == transformed) {
               name = "";
            } else {
               name = transformed.name;
            }
         }

         // Guarantees that a non-null string is pushed, whichever branch supplied the name.
         if(name == null) {
            name = "";
         }

         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = name;
      } catch (RuntimeException ex) {
         throw ErrorWrapper.wrap(ex, "te.apr(" + ')');
      }
   }
}
