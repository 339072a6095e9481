/*
 * Implements Renderer with callbacks that mostly do nothing. drawRect and drawLine instead build a
 * Shape and add it to ServerSync.pendingQueue, holding the queue's lock. Static script ops pop
 * their inputs from a ScriptState's int or object stack and either push a result back or send a
 * packet. ensureCachesLoaded loads five sprite and archive assets once each is available, and
 * returns false while any is still missing, so callers can poll it until it returns true.
 */
package unnamed;

final class ScriptCommands implements Renderer {
   static GameFont pendingHandler;


   @Override
   public void setDebug(boolean flag) {
   }

   @Override
   public void setEnabled(boolean flag, int guard) {
      try {
         return;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.v()");
      }
   }

   /**
    * Splits packed into its upper 16 bits (arithmetic shift, so the sign is kept) and its lower 16
    * bits. Example: 0x00050003 gives high 5 and low 3. The third argument is not used.
    */
   @Override
   public void drawRect(int packed, int first, int second, int third) {
      try {
         int high = packed >> 16;
         int low = packed & 65535;

         Shape entry;
         // Getting the entry and adding it happen under the queue's monitor. Other code that locks
         // the same queue therefore never sees one without the other.
         synchronized(ServerSync.pendingQueue) {
            entry = Shape.obtain(high, low, first, second);
            ServerSync.pendingQueue.add(entry);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.t()");
      }

   }

   @Override
   public void setMuted(boolean flag) {
   }

   @Override
   public void setLocked(boolean flag) {
   }

   /**
    * Same packing and queueing as drawRect. For equal packed, first and second values, both
    * methods queue equal entries.
    */
   @Override
   public void drawLine(int packed, int first, int second) {
      int high = packed >> 16;
      int low = packed & 65535;

      Shape entry;
      synchronized(ServerSync.pendingQueue) {
         entry = Shape.obtain(high, low, first, second);
         ServerSync.pendingQueue.add(entry);
      }

   }

   /**
    * Pops a string from the object stack. When Globals.readIntArray returns non-null for it, the
    * last character is dropped. What buildArgs makes from the string goes into context.soundsC,
    * and hasAnimFlag is set. An empty string in that case would make substring throw, and the
    * exception is wrapped.
    */
   static final void setStringValue(Context context, ScriptEntryList entries, ScriptState state, byte mode) {
      try {
         String text = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         if (Globals.readIntArray(text, state, -64862028) != null) {
            if (mode >= 2) {
               for (;;) {
               }
            }
            text = text.substring(0, text.length() - 1);
         }

         context.soundsC = ScaleMode.buildArgs(text, state, 1392051626);
         context.hasAnimFlag = true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.kz()");
      }
   }

   /**
    * Pops a string and sends it as a 4-byte int on client.connection. Text that isSimpleText
    * rejects is sent as 0.
    */
   static final void sendPlayerFlag(ScriptState state, int guard) {
      try {
         String text = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         int value = 0;
         if(ActionQueue.isSimpleText(text, (byte)11)) {
            value = SizedValue.parseInt(text, 1726581499);
         }

         NetRequest request = NetFactory.createWidget(NetOpcodes.type64, client.connection.handler, -265808463);
         request.buffer.writeIntBEE(value, 1184663311);
         client.connection.queuePacket(request, -864204664);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.sf()");
      }
   }

   /**
    * Pops a definition id and pushes that definition's height in the same stack slot.
    */
   static final void loadOpField(ScriptState state, byte mode) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         ObjectDefinition2 definition = ObjectDef.opDefinitions.getOrLoadOp(id, -1790290237);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = definition.height * 1411419811;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.amh()");
      }
   }

   /**
    * Pushes 1 when Viewport.hideWorld is set, otherwise 0.
    */
   static final void pushBooleanFlag(ScriptState state, byte mode) {
      try {
         int[] stack = state.intStack;
         int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
         int value;
         if(Viewport.hideWorld) {
            if(mode == 0) {
               throw new IllegalStateException();
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[index] = value;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.aee()");
      }
   }

   /**
    * The upper 16 bits of the popped id pick the spriteCache entry. Example: 0x00030007 uses
    * spriteCache[3]. A negative id gives a negative index and throws.
    */
   static final void dispatchOpLookup(ScriptState state, int guard) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         ModelHeader2.setTextValue(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], state, (byte)0);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.lu()");
      }
   }

   /**
    * Each asset that is still null is loaded if its file is available. An unavailable file clears
    * the result but does not stop checks of the later assets, so one call loads everything that is
    * ready. Assets already loaded are skipped. loaded tracks only whether files were available: a
    * load that returns null leaves it true, and that asset is tried again on the next call.
    */
   static boolean ensureCachesLoaded(int guard) {
      try {
         boolean loaded = true;
         if(null == StateFlags.stateA) {
            if(guard <= -850423346) {
               throw new IllegalStateException();
            }

            if(ObjectDef.archive.isFileAvailableAt(BorderedTextRenderer.frameSpriteId * -1237029557, -923393556)) {
               if(guard <= -850423346) {
                  throw new IllegalStateException();
               }

               StateFlags.stateA = SpriteLoader.loadSpriteFrame(ObjectDef.archive, -1237029557 * BorderedTextRenderer.frameSpriteId);
            } else {
               loaded = false;
            }
         }

         if(StateFlags.stateB == null) {
            if(ObjectDef.archive.isFileAvailableAt(572665875 * BorderedTextRenderer.edgeSpriteId, -832833803)) {
               if(guard <= -850423346) {
                  throw new IllegalStateException();
               }

               StateFlags.stateB = SpriteLoader.loadSpriteFrame(ObjectDef.archive, BorderedTextRenderer.edgeSpriteId * 572665875);
            } else {
               loaded = false;
            }
         }

         if(BorderedTextRenderer.backgroundSprite == null) {
            if(ObjectDef.archive.isFileAvailableAt(336995617 * BorderedTextRenderer.backgroundSpriteId, -78420436)) {
               if(guard <= -850423346) {
                  throw new IllegalStateException();
               }

               BorderedTextRenderer.backgroundSprite = SpriteLoader.loadSpriteFrame(ObjectDef.archive, 336995617 * BorderedTextRenderer.backgroundSpriteId);
            } else {
               loaded = false;
            }
         }

         if(SceneBuffer.archiveLoader == null) {
            if(guard <= -850423346) {
               for (;;) {
               }
            }

            // This asset comes from Slot.cacheKy, while glyphFrames below reads the same file
            // id from ObjectDef.archive.
            if(Slot.cacheKy.isFileAvailableAt(BorderedTextRenderer.cacheId * -337184209, -1590029015)) {
               if(guard <= -850423346) {
                  throw new IllegalStateException();
               }

               SceneBuffer.archiveLoader = SceneBuffer.loadArchive(Slot.cacheKy, BorderedTextRenderer.cacheId * -337184209, (byte)49);
            } else {
               loaded = false;
            }
         }

         if(BorderedTextRenderer.glyphFrames == null) {
            if(guard <= -850423346) {
               throw new IllegalStateException();
            }

            if(ObjectDef.archive.isFileAvailableAt(BorderedTextRenderer.cacheId * -337184209, -1769638272)) {
               if(guard <= -850423346) {
                  throw new IllegalStateException();
               }

               BorderedTextRenderer.glyphFrames = (CacheEntry2[])SpriteLoader.loadSpriteFramesByFile(ObjectDef.archive, BorderedTextRenderer.cacheId * -337184209);
            } else {
               loaded = false;
            }
         }

         return loaded;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "pk.t()");
      }
   }
}
