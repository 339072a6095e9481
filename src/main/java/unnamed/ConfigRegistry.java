/*
 * Loads ChatCategory entries on demand and keeps them in a cache, so each id is read and decoded
 * once while it stays cached; the three fetch methods follow one path and differ only in exception
 * wrapping. The remaining static methods do one of three things: write single values into a script
 * state's int stack, replace the shared sharedScratch backend, or compute a component's leftOffset
 * and rightOffset inside an area of given size, with optional clamping.
 */
package unnamed;

/**
 * Resolves quick-chat categories (ChatCategory) by id through a 64-entry NodeCache3. On a miss, it reads from
 * the small or large backend depending on the id.
 */
public class ConfigRegistry {

   static ModeType modeType;
   /**
    * Keyed by the full id, so 5 and 32773 are separate entries even though both read file 5.
    */
   final NodeCache3 cache;
   final StorageBackend small;
   final StorageBackend large;
   static final int ROOT_GROUP = 0;
   // ids at or above this value are read from the large backend
   static final int LARGE_ID_FLAG = 32768;
   static int instanceCount;

   /**
    * Either backend may be null, and only a non-null one has its group 0 file count queried; that
    * count is not kept. A later fetch routed to a null backend throws a NullPointerException.
    */
   public ConfigRegistry(Language archiveSource, StorageBackend smallBackend, StorageBackend largeBackend) {
      try {
         this.cache = new NodeCache3(64);
         this.small = smallBackend;
         this.large = largeBackend;
         if(null != this.small) {
            this.small.getFileCountInGroup(0, -2110134990);
         }

         if(null != this.large) {
            this.large.getFileCountInGroup(0, -2130123872);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.<init>(").append(')').toString());
      }
   }

   /**
    * Ids of 32768 and up read file id & 32767 from the large backend and get setHighBitsOnLoad
    * after decoding: id 32770 reads large file 2 and is cached as 32770. A missing file still
    * yields a default ChatCategory, and that default is cached.
    */
   public ChatCategory fetchChecked(int id, byte dead) {
      try {
         ChatCategory definition = (ChatCategory)this.cache.getAndTouch(id);
         if(null != definition) {
            if(dead == 8) {
               throw new IllegalStateException();
            }

            return definition;
         } else {
            byte[] data;
            if(id >= 32768) {
               if(dead == 8) {
                  throw new IllegalStateException();
               }

               data = this.large.readFileRaw(0, id & 32767, -948911483);
            } else {
               data = this.small.readFileRaw(0, id, -948911483);
            }

            definition = new ChatCategory();
            if(null != data) {
               definition.readFieldsChecked(new PacketBuffer(data), -291560045);
            }

            if(id >= 32768) {
               if(dead == 8) {
                  throw new IllegalStateException();
               }

               definition.setHighBitsOnLoad(-1222445003);
            }

            this.cache.put(definition, id);
            return definition;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.v(").append(')').toString());
      }
   }

   /**
    * Uses the same lookup, backend choice and caching as fetchChecked, without the exception
    * wrapping.
    */
   public ChatCategory fetch(int configId) {
      ChatCategory definition = (ChatCategory)this.cache.getAndTouch(configId);
      if(null != definition) {
         return definition;
      } else {
         byte[] data;
         if(configId >= 32768) {
            data = this.large.readFileRaw(0, configId & 32767, -948911483);
         } else {
            data = this.small.readFileRaw(0, configId, -948911483);
         }

         definition = new ChatCategory();
         if(null != data) {
            definition.readFieldsChecked(new PacketBuffer(data), 1152755412);
         }

         if(configId >= 32768) {
            definition.setHighBitsOnLoad(-977444931);
         }

         this.cache.put(definition, configId);
         return definition;
      }
   }

   /**
    * Uses the same lookup, backend choice and caching as fetch.
    */
   public ChatCategory fetchAlt(int id) {
      ChatCategory def = (ChatCategory)this.cache.getAndTouch(id);
      if(null != def) {
         return def;
      } else {
         byte[] raw;
         if(id >= 32768) {
            raw = this.large.readFileRaw(0, id & 32767, -948911483);
         } else {
            raw = this.small.readFileRaw(0, id, -948911483);
         }

         def = new ChatCategory();
         if(null != raw) {
            def.readFieldsChecked(new PacketBuffer(raw), -1181206998);
         }

         if(id >= 32768) {
            def.setHighBitsOnLoad(2062067409);
         }

         this.cache.put(def, id);
         return def;
      }
   }

   /**
    * Writes NamedEntry.count, read through its multiplier, into the slot at the adjusted stackTop
    * index minus one.
    */
   static final void pushEntryCount(ScriptState state, byte dead) {
      try {
         int[] stack = state.intStack;
         int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
         int count = 1545684793 * NamedEntry.count;
         stack[index] = count;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.anl(").append(')').toString());
      }
   }

   /**
    * Places a component inside an area of usableWidth by usableHeight, with the horizontal
    * position stored in leftOffset and the vertical one in rightOffset. For fadeMode, 0 uses
    * heightOffsetA as given, 1 centres the component and adds it, and 2 aligns to the right edge
    * less it. Modes 3, 4 and any other value treat it as a fraction of usableWidth in 1/16384
    * steps: alone, added to the centred position, or taken from the right edge. All fields are
    * read and stored through fixed multipliers.
    */
   static void layoutContext(Context ctx, int usableWidth, int usableHeight, byte outDead) {
      try {
         if(ctx.fadeMode == 0) {
            if(outDead >= 6) {
               while(true) {
               }
            }

            ctx.leftOffset = ctx.heightOffsetA * 1780598865;
         } else if(1 == ctx.fadeMode) {
            if(outDead >= 6) {
               throw new IllegalStateException();
            }

            // Example: usableWidth 500, width 100 and heightOffsetA 20 give (500 - 100) / 2 + 20 =
            // 220.
            ctx.leftOffset = ((usableWidth - ctx.width * 205431843) / 2 + -1978991303 * ctx.heightOffsetA) * -1491256359;
         } else if(ctx.fadeMode == 2) {
            ctx.leftOffset = (usableWidth - 205431843 * ctx.width - ctx.heightOffsetA * -1978991303) * -1491256359;
         } else if(ctx.fadeMode == 3) {
            if(outDead >= 6) {
               while(true) {
               }
            }

            // Example: heightOffsetA 8192 in a 500-wide area gives 500 * 8192 >> 14 = 250.
            ctx.leftOffset = (usableWidth * (ctx.heightOffsetA * -1978991303) >> 14) * -1491256359;
         } else if(ctx.fadeMode == 4) {
            if(outDead >= 6) {
               while(true) {
               }
            }

            ctx.leftOffset = ((-1978991303 * ctx.heightOffsetA * usableWidth >> 14) + (usableWidth - 205431843 * ctx.width) / 2) * -1491256359;
         } else {
            ctx.leftOffset = -1491256359 * (usableWidth - 205431843 * ctx.width - (-1978991303 * ctx.heightOffsetA * usableWidth >> 14));
         }

         // Vertical placement follows the same six cases, using shadowFlag, usableHeight and
         // height.
         if(ctx.shadowFlag == 0) {
            if(outDead >= 6) {
               return;
            }

            ctx.rightOffset = 1177422339 * ctx.topOffset;
         } else if(ctx.shadowFlag == 1) {
            ctx.rightOffset = ((usableHeight - ctx.height * 289857179) / 2 + 1997977963 * ctx.topOffset) * 315072457;
         } else if(2 == ctx.shadowFlag) {
            ctx.rightOffset = (usableHeight - ctx.height * 289857179 - ctx.topOffset * 1997977963) * 315072457;
         } else if(3 == ctx.shadowFlag) {
            ctx.rightOffset = 315072457 * (ctx.topOffset * 1997977963 * usableHeight >> 14);
         } else if(4 == ctx.shadowFlag) {
            ctx.rightOffset = ((ctx.topOffset * 1997977963 * usableHeight >> 14) + (usableHeight - ctx.height * 289857179) / 2) * 315072457;
         } else {
            ctx.rightOffset = 315072457 * (usableHeight - ctx.height * 289857179 - (usableHeight * (1997977963 * ctx.topOffset) >> 14));
         }

         // keep the computed offsets inside the available area
         if(client.clampLayoutEnabled) {
            if(outDead >= 6) {
               return;
            }

            // When the component's flags are zero but type is not, clamping is skipped and
            // the computed offsets stay unchanged.
            if(client.getWidgetSettings(ctx).packedBits * 1849495449 == 0) {
               if(outDead >= 6) {
                  throw new IllegalStateException();
               }

               if(ctx.type * -1318990269 != 0) {
                  return;
               }

               if(outDead >= 6) {
                  return;
               }
            }

            // A negative offset is moved to 0, and one that overruns the right edge is pulled back
            // to usableWidth - width, so a left offset of 450 with width 100 in 500 becomes 400.
            // When the component is wider than the area, the result is negative.
            if(487691369 * ctx.leftOffset < 0) {
               if(outDead >= 6) {
                  return;
               }

               ctx.leftOffset = 0;
            } else if(487691369 * ctx.leftOffset + ctx.width * 205431843 > usableWidth) {
               if(outDead >= 6) {
                  throw new IllegalStateException();
               }

               ctx.leftOffset = (usableWidth - ctx.width * 205431843) * -1491256359;
            }

            // Vertical clamping follows the same rule, using usableHeight and height.
            if(2084219513 * ctx.rightOffset < 0) {
               ctx.rightOffset = 0;
            } else if(2084219513 * ctx.rightOffset + ctx.height * 289857179 > usableHeight) {
               if(outDead >= 6) {
                  return;
               }

               ctx.rightOffset = (usableHeight - ctx.height * 289857179) * 315072457;
            }
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.kb(").append(')').toString());
      }
   }

   /** The archive of the particle definitions (ModelLoader2.initStatics sets it; ConfigKind reads group 0 of it). */
   static StorageBackend sharedScratch;

   /**
    * Replaces the single ConfigRegistry.sharedScratch for every reader of that field; the argument is
    * stored as given.
    */
   public static void setSharedStorage(StorageBackend backend, byte dead) {
      try {
         ConfigRegistry.sharedScratch = backend;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.v(").append(')').toString());
      }
   }

   /**
    * Moves stackTop, then writes ConfigDefinition.sharedCounter into the freed slot of the int stack.
    */
   static final void pushSharedCounter(ScriptState state, int dead) {
      try {
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ConfigDefinition.sharedCounter * -2036375473;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("kc.anb(").append(')').toString());
      }
   }
}
