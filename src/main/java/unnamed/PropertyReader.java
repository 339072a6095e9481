/*
 * Adapts a named group in a StorageBackend, chosen by key, to the TargetSource interface. Each
 * numeric getter reports 100 once the group is loaded, and otherwise the store's percent for that
 * name. Each SlotKind getter returns kindF. The static helpers are separate script and network
 * operations: they read operands from or write results to a ScriptState's intStack, or they build
 * and queue a request. Every method that catches RuntimeException rethrows it through
 * ErrorWrapper.wrap with a short tag, so the failing member can be told apart.
 */
package unnamed;

public class PropertyReader implements TargetSource {
   /** The login's connection (TextUtil3.updateGameState): the lobby's or the game's, as the login's starter points it. */
   static ActionHandler cache;
   final StorageBackend store;
   final String key;

   @Override
   public int getAt(int index) {
      // Follows the same rule as getSize: a loaded group reports 100, otherwise the store's
      // percent. Only the loaded branch looks at index.
      try {
      if (this.store.isNamedGroupLoaded(this.key, 1983988134)) {
         if (index >= -975291455) {
            throw new IllegalStateException();
         }
         return 100;
      }
      return this.store.getNamedFilePercent(this.key, -896298354);
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.v(" + ')');
   }
}

   @Override
   public int getSize() {
      // Returns 100 as soon as isNamedGroupLoaded is true for key, so getNamedFilePercent is
      // consulted only while the group is not yet loaded. getHeight, getWidth and getCount use the
      // same rule.
      return this.store.isNamedGroupLoaded(this.key, 1690229271) ? 100 : this.store.getNamedFilePercent(this.key, -1448705730);
   }

   @Override
   public SlotKind getByMode(byte mode) {
      try {
      // Ignores mode, since every SlotKind getter here answers kindF.
      return SlotKind.kindF;
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.t(" + ')');
   }
}

   /**
    * Keeps only the store and key. Every getter queries store afresh with this key, so results
    * follow the store's current loading state.
    */
   PropertyReader(StorageBackend store, String key) {
      try {
      this.store = store;
      this.key = key;
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.<init>(" + ')');
   }
}

   @Override
   public SlotKind getPrimary() {
      return SlotKind.kindF;
   }

   @Override
   public int getHeight() {
      return this.store.isNamedGroupLoaded(this.key, 1670233030) ? 100 : this.store.getNamedFilePercent(this.key, -657844778);
   }

   @Override
   public int getWidth() {
      return this.store.isNamedGroupLoaded(this.key, 2007559079) ? 100 : this.store.getNamedFilePercent(this.key, 295155031);
   }

   @Override
   public SlotKind getFallback() {
      return SlotKind.kindF;
   }

   @Override
   public int getCount() {
      return this.store.isNamedGroupLoaded(this.key, 1760205295) ? 100 : this.store.getNamedFilePercent(this.key, 892212715);
   }

   static final void pushComponentState(ScriptState state, int flag) {
      try {
      // Reads from secondaryQueue when state.ready is set and from primaryQueue otherwise. The
      // scaled adjOffset of that queue's current entry is written to intStack at the slot
      // addressed after stackTop is adjusted.
      Context context = (state.ready ? state.secondaryQueue : state.primaryQueue).currentEntry;
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -351798423 * context.adjOffset;
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.pg(" + ')');
   }
}

   static final void compareStack(ScriptState state, int flag) {
      try {
      state.stackTop -= 1400171334;
      // Reads two adjacent intStack slots, the second just above the first. The result of sumCosts
      // on them is written back after stackTop is adjusted again.
      int count1 = state.intStack[state.stackTop * -2092276213];
      int count2 = state.intStack[state.stackTop * -2092276213 + 1];
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SurfaceUtils.sumCosts(count1, count2, true, false, (byte) 32);
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.uc(" + ')');
   }
}

   public static final void logMessage(String data, byte target) {
      try {
      // An empty string sends nothing, because both branches return whatever target is.
      if (data.equals("")) {
         if (target <= 1) {
            return;
         }
         return;
      }

      ActionHandler actionHandler = ActionQueue.selectClientSlot((byte) -78);
      // Builds a type67 request on the selected slot's handler: a byte from measureString(data),
      // then data as a C string. The request is then queued on that same slot.
      NetRequest req = NetFactory.createWidget(NetOpcodes.type67, actionHandler.handler, 1635781969);
      req.buffer.writeByteRaw(TextFormatter.measureString(data, 28136966), -879378228);
      req.buffer.writeCString(data, (byte) 104);
      actionHandler.queuePacket(req, 418880967);
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.lj(" + ')');
   }
}

   static final void dispatchStackOp(ScriptState state, int flag) {
      try {
      int query = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
      Context head = OperandDecoder.lookupEntity(query, (byte) 1);
      // The high 16 bits of query pick the spriteCache entry, while the whole value goes to
      // lookupEntity. For example, query 0x00050003 selects spriteCache[5].
      ScriptEntryList sprite = Globals.spriteCache[query >> 16];
      ServerSync.setWidgetInt(head, sprite, state, -502864815);
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.gh(" + ')');
   }
}

   static final void findMatchingSlot(ScriptState scriptState, int flag) {
      try {
      int targetValue = 894814497 * client.pendingX;
      int targetType = 1007077015 * client.pendingY;
      // Stays -1 when DebugFlags.enabled is false or nothing matches, and that -1 is still written
      // to the stack.
      int matchIndex = -1;
      if (DebugFlags.enabled) {
         // With flag at or above this bound, the method returns before writing any result to
         // intStack.
         if (flag >= -16711936) {
            return;
         }

         ClientVarOps[] varArray = SceneUtil.getFilteredMapRegions((byte) -89);

         for (int i = 0; i < varArray.length; i++) {
            if (flag >= -16711936) {
               throw new IllegalStateException();
            }

            ClientVarOps varEntry = varArray[i];
            // An entry must equal both the scaled target value and the scaled type. The loop stops
            // at the first such index, so the earliest match wins.
            if (1521796807 * varEntry.value == targetValue) {
               if (flag >= -16711936) {
                  throw new IllegalStateException();
               }

               if (1426405979 * varEntry.typeId == targetType) {
                  matchIndex = i;
                  break;
               }
            }
         }
      }

      scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = matchIndex;
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.aff(" + ')');
   }
}

   static void sendJobRequest(int requestId, int value, byte priority) {
      try {
      // Fetches or creates the slot for requestId in group 12, marks it ready, then stores the
      // scaled value.
      FlagSlot flag = FlagSlot.lookupOrCreate(12, requestId);
      flag.markReady(672006384);
      flag.value = value * -40323523;
   } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e,"jk.as(" + ')');
   }
}

}
