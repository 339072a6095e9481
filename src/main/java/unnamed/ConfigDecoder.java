/*
 * Decodes a small opcode-tagged record from a PacketBuffer into charValue and intValue, and also
 * holds static script-op helpers that take operands from a ScriptState int stack and pass them to
 * other subsystems. Each decoding loop reads one unsigned-byte opcode at a time, stops at a zero
 * byte, and hands every other opcode to readEntry, which consumes that entry's payload. The static
 * helpers share no state with decoder instances. Each helper rethrows any RuntimeException through
 * ErrorWrapper.wrap with a short tag.
 */
package unnamed;

public class ConfigDecoder implements OpcodeHandler {

   /**
    * Set only by opcode 1, from a signed byte passed through ScriptState.decodeChar.
    */
   public char charValue;
   /**
    * Set only by opcode 5, from an unsigned short; the constructor sets it to zero before any
    * entry is read.
    */
   public int intValue;
   static int activeKeyFrame;

   /**
    * Returns at the first zero opcode whatever encryptionMode is, so the record must end with a
    * zero byte or reading runs into the buffer's end.
    */
   void readAll(PacketBuffer buf, int encryptionMode) {
      try {
         while(true) {
            int opcode = buf.readUnsignedByte(1824475243);
            if(opcode == 0) {
               if(encryptionMode == -1395059409) {
                  return;
               }

               return;
            }

            this.readEntry(buf, opcode, -1985414697);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.v(" + ')');
      }
   }

   ConfigDecoder() {
      try {
         this.intValue = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.<init>(" + ')');
      }
   }

   /**
    * Opcode 1 consumes one signed byte and opcode 5 consumes two bytes. Any other opcode reads
    * nothing more, so the byte after it is taken as the next opcode. Opcode 1 throws
    * IllegalStateException only when negatedAmount equals that literal, and none of the shown
    * callers pass it.
    */
   void readEntry(PacketBuffer buf, int opcode, int negatedAmount) {
      try {
         if(1 == opcode) {
            if(negatedAmount == 1116903533) {
               throw new IllegalStateException();
            }

            this.charValue = ScriptState.decodeChar(buf.readSignedByte((byte)13), -14323478);
         } else if(5 == opcode) {
            this.intValue = buf.readUnsignedShort(842793197) * 741077569;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.t(" + ')');
      }
   }

   /**
    * readEntries, decodeEntries and parseEntries run the same zero-terminated loop as readAll and
    * differ only in the literal they pass on to readEntry.
    */
   void readEntries(PacketBuffer buf) {
      while(true) {
         int opcode = buf.readUnsignedByte(-530355460);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buf, opcode, -1924877485);
      }
   }

   void decodeEntries(PacketBuffer buf) {
      while(true) {
         int opcode = buf.readUnsignedByte(-1216092021);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buf, opcode, 338701428);
      }
   }

   void parseEntries(PacketBuffer buf) {
      while(true) {
         int opcode = buf.readUnsignedByte(773681320);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buf, opcode, -12835641);
      }
   }

   /**
    * Reads an entity id from state.intStack at the slot given by the adjusted stackTop, resolves
    * it through OperandDecoder.lookupEntity and passes the result with the state to
    * Location2.spawnPendingLoc.
    */
   static final void invokeScriptOp(ScriptState state, short opcode) {
      try {
         int entityId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         Location2.spawnPendingLoc(OperandDecoder.lookupEntity(entityId, (byte)1), state, -255930713);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.ci(" + ')');
      }
   }

   /**
    * When state.ready is set, it uses secondaryQueue but returns without dispatching for opcode 6
    * or less. Otherwise it uses primaryQueue whatever the opcode is. The chosen Location's
    * currentEntry and owner go to ScriptOps.absentOp.
    */
   static final void dispatchFrameEvent(ScriptState state, byte opcode) {
      try {
         Location location;
         if(state.ready) {
            if(opcode <= 6) {
               return;
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         Location current = location;
         ScriptOps.absentOp(current.currentEntry, current.owner, state, 599177351);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.cf(" + ')');
      }
   }

   /**
    * Chooses the queue the same way as dispatchFrameEvent, without the opcode check, and passes
    * currentEntry and owner to EntryRegistry.setItemName.
    */
   static final void dispatchFrameEventNoWait(ScriptState state, int dummy) {
      try {
         Location location;
         if(state.ready) {
            if(dummy == -973223925) {
               while(true) {
                  ;
               }
            }

            location = state.secondaryQueue;
         } else {
            location = state.primaryQueue;
         }

         Location current = location;
         EntryRegistry.setItemName(current.currentEntry, current.owner, state, (byte)56);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.ju(" + ')');
      }
   }

   /**
    * Installs ctx as WorldEntity.loader and renderer as ColorStyle.mapStore, so later code reading
    * those statics sees them; argCount is not read.
    */
   public static void setContext(StorageBackend ctx, RenderTarget renderer, int argCount) {
      try {
         WorldEntity.loader = ctx;
         ColorStyle.mapStore = renderer;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.v(" + ')');
      }
   }

   /**
    * Reads an index from the stack, then writes client.statBaseLevels[index] into the slot below
    * the readjusted top. An index outside the array throws ArrayIndexOutOfBoundsException, which
    * is wrapped like any other RuntimeException.
    */
   static final void pushIndexedValue(ScriptState state, int dummy) {
      try {
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.statBaseLevels[index];
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.tu(" + ')');
      }
   }

   /**
    * Same stack pattern as pushIndexedValue: the popped id is loaded through
    * NumericDefinition.cacheHolder, and the model's attribute replaces it on the stack.
    */
   static final void pushDefinitionAttribute(ScriptState state, int dummy) {
      try {
         int entryId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = NumericDefinition.cacheHolder.loadModel(entryId, (byte)29).getAttribute((byte)56);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.ads(" + ')');
      }
   }

   /**
    * Looks up or creates the FlagSlot for the pair (5, componentId), then queues it for recycling;
    * bytecodeIndex is not read.
    */
   public static void sendComponentMessage(int componentId, byte bytecodeIndex) {
      try {
         FlagSlot.lookupOrCreate(5, componentId).queueForRecycle(-742032000);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.b(" + ')');
      }
   }

   /**
    * Builds a new array on each call, so a caller may change it without affecting others. The
    * order is fixed: THREE, TWO, MINUS_THREE, TWENTY, MINUS_TWO, TWENTY_ONE.
    */
   public static TypeKind[] allValueKinds(int dummy) {
      try {
         return new TypeKind[]{TypeKind.THREE, TypeKind.TWO, TypeKind.MINUS_THREE, TypeKind.TWENTY, TypeKind.MINUS_TWO, TypeKind.TWENTY_ONE};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "iu.v(" + ')');
      }
   }
}
