/*
 * Draws item sprites that could not be built when first requested. queueItem asks
 * ObjectSpawner.worldState for a sprite and, if it gets null, saves its parameters in
 * pendingQueue. drawPending later renders and unlinks every queued entry, either straight into the
 * given context or through a lazily created 36 by 32 canvas; the release methods free that canvas.
 * The rest are separate helpers: a colour tag for a difference, clamping, a 31-multiplier text
 * hash, bit length, resetting login state, building and sending an encrypted packet, and script
 * stack operations.
 */
package unnamed;

import java.awt.Canvas;

public class MathUtil {

   /**
    * overlayScene is created with overlayCanvas and cleared with it; each release method resets
    * both together.
    */
   static FontRenderer overlayScene;
   static Graphics overlayCanvas;
   /**
    * Holds PendingItemSprite entries from queueItem until a drawPending call renders and unlinks
    * them.
    */
   static NodeList pendingQueue = new NodeList();


   static void drawPending(Graphics context) {
      // An empty queue returns at once, so the offscreen canvas is never created for nothing.
      if(pendingQueue.countNodes(-1321049536) != 0) {
         // mode 0 draws straight into the context, otherwise through a small offscreen canvas
         if(ScaleMode.sharedCache.viewport.getHeight(-292240139) == 0) {
            // Here the context is both the target and the source, with PingWorker.logger as the
            // font. Every entry is unlinked once drawn, so the loop empties the queue.
            for(PendingItemSprite entry = (PendingItemSprite)pendingQueue.getFirst(-337132323); null != entry; entry = (PendingItemSprite)pendingQueue.getNext(-1480309668)) {
               ObjectSpawner.worldState.getSprite(context, context, entry.id * 1489515261, 884697029 * entry.amount, -1671166963 * entry.border, 291055901 * entry.color, false, false, entry.mode * 1870758423, PingWorker.logger, entry.useFont?ObjectDefinition5.sharedStore.appearance:null, -595763677);
               entry.unlink(-1036608393);
            }

            // Only this direct path calls Overlay2.markAll after drawing.
            Overlay2.markAll(-2134568091);
         } else {
            // The canvas and its font are built on first use and then reused until one of the
            // release methods disposes them.
            if(null == overlayCanvas) {
               Canvas canvas = new Canvas();
               canvas.setSize(36, 32);
               overlayCanvas = Graphics.create(0, canvas, client.textureSource, client.rendererArchive, 0, -306072794);
               overlayScene = overlayCanvas.createFont(ByteEnum.loadArchive(Slot.cacheKy, -1884535983 * client.fontId, 0, -1738629609), (CacheEntry2[])SpriteLoader.loadSpriteFrames(ObjectDef.archive, -1884535983 * client.fontId, 0), true);
            }

            for(PendingItemSprite entry = (PendingItemSprite)pendingQueue.getFirst(812921719); null != entry; entry = (PendingItemSprite)pendingQueue.getNext(-1480309668)) {
               ObjectSpawner.worldState.getSprite(overlayCanvas, context, 1489515261 * entry.id, entry.amount * 884697029, entry.border * -1671166963, 291055901 * entry.color, false, false, entry.mode * 1870758423, overlayScene, entry.useFont?ObjectDefinition5.sharedStore.appearance:null, -2117140781);
               entry.unlink(-544301583);
            }
         }

      }
   }

   static void queueItem(Graphics context, Context actor) {
      // Tries to build the sprite now; a null result means it can't yet be built.
      if(ObjectSpawner.worldState.getSprite(context, 1734665643 * actor.textEffect, actor.itemQuantity * 1288644437, actor.outline * -1937859921, -1047527617 * actor.dropShadowColor | -16777216, -477982021 * actor.hoverColor, actor.usePlayerAppearance?ObjectDefinition5.sharedStore.appearance:null, (byte)0) == null) {
         // The queued entry keeps the same, already unscaled arguments, so the later draw in
         // drawPending requests the same sprite.
         pendingQueue.insertLast(new PendingItemSprite(1734665643 * actor.textEffect, 1288644437 * actor.itemQuantity, -1937859921 * actor.outline, -1047527617 * actor.dropShadowColor | -16777216, actor.hoverColor * -477982021, actor.usePlayerAppearance), (byte)-3);
         ActorUpdater.invalidate(actor, (byte)40);
      }

   }

   /**
    * Has the same logic as drawPending.
    */
   static void drawPendingAlt(Graphics context) {
      if(pendingQueue.countNodes(-1054525413) != 0) {
         if(ScaleMode.sharedCache.viewport.getHeight(-214695790) == 0) {
            for(PendingItemSprite entry = (PendingItemSprite)pendingQueue.getFirst(738360446); null != entry; entry = (PendingItemSprite)pendingQueue.getNext(-1480309668)) {
               ObjectSpawner.worldState.getSprite(context, context, entry.id * 1489515261, 884697029 * entry.amount, -1671166963 * entry.border, 291055901 * entry.color, false, false, entry.mode * 1870758423, PingWorker.logger, entry.useFont?ObjectDefinition5.sharedStore.appearance:null, -766128474);
               entry.unlink(-743825124);
            }

            Overlay2.markAll(355227546);
         } else {
            if(null == overlayCanvas) {
               Canvas canvas = new Canvas();
               canvas.setSize(36, 32);
               overlayCanvas = Graphics.create(0, canvas, client.textureSource, client.rendererArchive, 0, 921808251);
               overlayScene = overlayCanvas.createFont(ByteEnum.loadArchive(Slot.cacheKy, -1884535983 * client.fontId, 0, -1119629437), (CacheEntry2[])SpriteLoader.loadSpriteFrames(ObjectDef.archive, -1884535983 * client.fontId, 0), true);
            }

            for(PendingItemSprite entry = (PendingItemSprite)pendingQueue.getFirst(1718120462); null != entry; entry = (PendingItemSprite)pendingQueue.getNext(-1480309668)) {
               ObjectSpawner.worldState.getSprite(overlayCanvas, context, 1489515261 * entry.id, entry.amount * 884697029, entry.border * -1671166963, 291055901 * entry.color, false, false, entry.mode * 1870758423, overlayScene, entry.useFont?ObjectDefinition5.sharedStore.appearance:null, 1738151888);
               entry.unlink(-840554456);
            }
         }

      }
   }

   /**
    * Disposes the canvas and clears both fields; the next drawPending that needs a canvas builds a
    * new one. Calling it again while the canvas is null does nothing.
    */
   static void release() {
      if(overlayCanvas != null) {
         overlayCanvas.dispose(428911525);
         overlayCanvas = null;
         overlayScene = null;
      }

   }

   /**
    * Always throws Error, which the RuntimeException handler does not catch, so the class is never
    * instantiated.
    */
   MathUtil() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.<init>(" + ')');
      }
   }

   /**
    * Does the same as release.
    */
   static void releaseCanvas() {
      if(overlayCanvas != null) {
         overlayCanvas.dispose(-1142012044);
         overlayCanvas = null;
         overlayScene = null;
      }

   }

   /**
    * Does the same as release.
    */
   static void releaseAll() {
      if(overlayCanvas != null) {
         overlayCanvas.dispose(-984021197);
         overlayCanvas = null;
         overlayScene = null;
      }

   }

   /**
    * Chooses a colour tag from the difference other minus base, working from the extremes inwards.
    */
   static String colorForDelta(int base, int other, byte guard) {
      try {
         // Bands: below -9, -9 to -7, -6 to -4 and -3 to -1 on the negative side; above 9, 7 to 9,
         // 4 to 6 and 1 to 3 on the positive side; 0 falls through to the last return. For
         // example, base 10 and other 15 give 5, the 4 to 6 band.
         int delta = other - base;
         if(delta < -9) {
            if(guard <= 16) {
               while(true) {
               }
            }

            return Widget3D.colorTag(16711680, (byte)16);
         }

         if(delta < -6) {
            if(guard <= 16) {
               while(true) {
               }
            }

            return Widget3D.colorTag(16723968, (byte)16);
         }

         if(delta < -3) {
            return Widget3D.colorTag(16740352, (byte)16);
         }

         if(delta < 0) {
            if(guard <= 16) {
               throw new IllegalStateException();
            }

            return Widget3D.colorTag(16756736, (byte)16);
         }

         if(delta > 9) {
            if(guard <= 16) {
               while(true) {
               }
            }

            return Widget3D.colorTag(65280, (byte)16);
         }

         if(delta > 6) {
            if(guard <= 16) {
               throw new IllegalStateException();
            }

            return Widget3D.colorTag(4259584, (byte)16);
         }

         if(delta > 3) {
            if(guard <= 16) {
               while(true) {
               }
            }

            return Widget3D.colorTag(8453888, (byte)16);
         }

         if(delta > 0) {
            if(guard <= 16) {
               while(true) {
               }
            }

            return Widget3D.colorTag(12648192, (byte)16);
         }

         return Widget3D.colorTag(16776960, (byte)16);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.bh(" + ')');
      }
   }

   static final int clamp(int value, int min, int max, int guard) {
      try {
         int result;
         // min is tested first, so if min exceeds max, a value below min still returns min.
         if(value < min) {
            result = min;
         } else if(value > max) {
            if(guard <= 1379978484) {
               throw new IllegalStateException();
            }

            result = max;
         } else {
            result = value;
         }

         return result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.c(" + ')');
      }
   }

   /**
    * An empty sequence hashes to 0; longer ones wrap on overflow instead of failing.
    */
   public static int hashText(CharSequence text, byte guard) {
      try {
         int length = text.length();
         int hash = 0;

         for(int index = 0; index < length; ++index) {
            if(guard <= 0) {
               throw new IllegalStateException();
            }

            // (hash << 5) - hash is hash times 31, so two bytes b0 and b1 give 31*b0 + b1.
            hash = (hash << 5) - hash + ScriptState.toCp1252Byte(text.charAt(index), (byte)4);
         }

         return hash;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.q(" + ')');
      }
   }

   /**
    * Returns how many bits are needed to hold the value, which is the index of the highest set bit
    * plus one, and 0 for 0. The halving shifts are unsigned, so any negative value gives 32.
    */
   public static int highestBitIndex(int value, byte guard) {
      try {
         int bits = 0;
         if(value >= 0) {
            if(guard >= 0) {
               while(true) {
               }
            }

            if(value >= 65536) {
               value >>>= 16;
               bits += 16;
            }
         } else {
            // A negative number always has bit 31 set, so the upper half is kept and 16 is counted
            // at once. With -1, for example, the steps go 65535, 255, 15, 3, 1, giving 32.
            value >>>= 16;
            bits += 16;
         }

         if(value >= 256) {
            if(guard >= 0) {
               while(true) {
               }
            }

            value >>>= 8;
            bits += 8;
         }

         if(value >= 16) {
            if(guard >= 0) {
               while(true) {
               }
            }

            value >>>= 4;
            bits += 4;
         }

         if(value >= 4) {
            if(guard >= 0) {
               while(true) {
               }
            }

            value >>>= 2;
            bits += 2;
         }

         if(value >= 1) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            value >>>= 1;
            ++bits;
         }

         // Trace for 5: bits reaches 2 at the >= 4 step and value becomes 1; the last step makes
         // value 0 and bits 3. For 3 the last step leaves value 1 and bits 1, so the result is 2.
         return value + bits;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.l(" + ')');
      }
   }

   /**
    * Puts all four session-related states and the login's tick and retry counters back to their
    * initial values.
    */
   static void initLookupTables(int guard) {
      try {
         LoginController.sessionState = SessionState.CONNECTING;
         LoginController.tickCounter = 0;
         LoginController.retryCount = 0;
         LoginController.loginStatus = ModeType.MINUS_THREE;
         LoginController.mode = ClientMode.DEFAULT;
         LoginController.connectionState = TypeKind.MINUS_TWO;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.t(" + ')');
      }
   }

   /**
    * Nothing is built or sent unless the game state is 3.
    */
   public static void sendTextPacket(String first, String second, int code, boolean flag, int guard) {
      try {
         // Sends nothing unless the game state equals 3.
         if(3 != 1628550475 * client.gameState) {
            return;
         }

         NetRequest packet = NetFactory.createWidget(NetOpcodes.recordRequest, client.connection.handler, -557187928);
         // length placeholder, patched once the body is written
         packet.buffer.writeShortBE(0, (byte)-86);
         // start marks where the body begins, just after the length field; the body is encrypted
         // from this point.
         int start = 521316195 * packet.buffer.position;
         packet.buffer.writeCStringChecked(first, (byte) 84);
         packet.buffer.writeCStringChecked(second, (byte) 117);
         packet.buffer.writeByteRaw(code, -2018534316);
         int flagValue;
         if(flag) {
            if(guard >= -2123545929) {
               return;
            }

            flagValue = 1;
         } else {
            flagValue = 0;
         }

         // Field order: two null-terminated strings, the code byte, then 1 or 0 for the flag.
         packet.buffer.writeByteRaw(flagValue, 55298664);
         packet.buffer.position -= 1695252467;
         // The body is encrypted with LoginController.seedKeys from start up to the current
         // position.
         packet.buffer.encryptXteaRange(LoginController.seedKeys, start, packet.buffer.position * 521316195, 1543249196);
         // The length written is the current position minus start, so it includes all of the
         // encrypted body.
         packet.buffer.writeShortAtOffset(521316195 * packet.buffer.position - start, -507950487);
         client.connection.queuePacket(packet, -158826698);
         // A code below 13 also sets client.lowVersion and opens the login screen once the packet
         // is queued.
         if(code < 13) {
            if(guard >= -2123545929) {
               throw new IllegalStateException();
            }

            client.lowVersion = true;
            ResourceTask.openLoginScreen(-1217931498);
         }

         // Set after queuing, on every path that reaches here.
         LoginController.mode = ClientMode.PENDING;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.h(" + ')');
      }
   }

   static final void runSceneOp(ScriptState frame, int guard) {
      try {
         Location target;
         // The operation runs against the secondary frame when ready is set, and against
         // the primary frame otherwise.
         if(frame.ready) {
            if(guard <= 560657191) {
               return;
            }

            target = frame.secondaryQueue;
         } else {
            target = frame.primaryQueue;
         }

         Location current = target;
         // Passes the chosen location's current entry and owner along with the whole frame.
         ScriptOps.absentOp(current.currentEntry, current.owner, frame, (byte)124);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.ct(" + ')');
      }
   }

   static final void checkStackTypes(ScriptState frame, int guard) {
      try {
         // Five ints are popped: value type, key type, table id, row and column, in ascending
         // stack order.
         frame.stackTop -= 1352944687;
         int expectedValueType = frame.intStack[-2092276213 * frame.stackTop];
         int expectedKeyType = frame.intStack[frame.stackTop * -2092276213 + 1];
         int tableId = frame.intStack[frame.stackTop * -2092276213 + 2];
         int row = frame.intStack[frame.stackTop * -2092276213 + 3];
         int column = frame.intStack[frame.stackTop * -2092276213 + 4];
         // A table id of -1 is rejected before any lookup.
         if(tableId == -1) {
            throw new RuntimeException();
         }

         ValueTable table = LoaderSlots.defaultLoader.get(tableId, -871273537);
         // Both types popped from the stack must match the loaded table, or the operation fails.
         if(expectedKeyType != table.keyType) {
            if(guard <= -976104233) {
               return;
            }

            throw new RuntimeException();
         }

         if(expectedValueType != table.valueType) {
            if(guard <= -976104233) {
               return;
            }

            throw new RuntimeException();
         }

         // Fetches the row's values; a null array, a negative column or a column past the end all
         // reach the throw below. For example, with 3 values, column 3 fails.
         int[] values = table.getValues(row, (byte)8);
         if(column >= 0) {
            if(guard <= -976104233) {
               throw new IllegalStateException();
            }

            if(values != null) {
               if(values.length > column) {
                  // Pushes the single chosen value, so five inputs are replaced by one result.
                  frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = values[column];
                  return;
               }

               if(guard <= -976104233) {
                  return;
               }
            }
         }

         // A failed lookup or failed type check reaches the caller as a wrapped RuntimeException.
         throw new RuntimeException();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.vb(" + ')');
      }
   }

   static final void pushBoolResult(ScriptState frame, byte guard) {
      try {
         int[] stack = frame.intStack;
         int slot = (frame.stackTop -= 1447397981) * -2092276213 - 1;
         int result;
         // Pushes 1 when the display option reads 2 and 0 for any other value.
         if(ScaleMode.sharedCache.displayOption.getSlotRaw(1335969312) == 2) {
            if(guard == 12) {
               while(true) {
               }
            }

            result = 1;
         } else {
            result = 0;
         }

         stack[slot] = result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "af.aja(" + ')');
      }
   }
}
