/*
 * Decodes opcode-tagged settings from a PacketBuffer into the instance fields kind and state, and
 * holds static client helpers that work on shared global state. The readers pull one opcode byte
 * at a time until a zero byte and hand each opcode to a per-entry decoder. The static methods
 * cover several jobs: a provider check, script operations that write to a ScriptState frame's int
 * stack or to VarpStore.varps, and a reader that copies id/value pairs into SizedValue.scratch.
 * The rest drain MathUtil.pendingQueue by drawing each queued sprite, and pick one of three
 * routines to draw a shape against the Compass clip bounds.
 */
package unnamed;

import java.awt.Canvas;

public class SettingsReader {
   /**
    * Opcode 1 makes readEntry and readField read one signed byte into kind, and opcode 2 sets
    * state to 0; the readers treat opcode 0 as the end of the stream.
    */
   static final int OP_SET_KIND = 1;
   public char kind;
   public static final int OP_NONE = 0;
   /**
    * Starts at a fixed nonzero value from the constructor; only opcode 2 changes it, setting it to
    * 0.
    */
   public int state;

   /**
    * Loops until a zero opcode byte, passing each other opcode to readEntry. For example, bytes 1,
    * x, 2, 0 set kind from x, set state to 0 and return.
    */
   void readEntries(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(1958522480);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buffer, opcode, (byte)-18);
      }
   }

   /**
    * Uses the same loop as readEntries; both branches on a zero opcode end the read, and a
    * RuntimeException is rethrown wrapped by ErrorWrapper with this method's tag.
    */
   void readEntriesChecked(PacketBuffer buffer, byte guard) {
      try {
         while(true) {
            int opcode = buffer.readUnsignedByte(2139465020);
            if(opcode == 0) {
               if(guard >= 0) {
                  break;
               }

               return;
            }

            this.readEntry(buffer, opcode, (byte)9);
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.v(" + ')');
      }
   }

   /**
    * Only opcodes 1 and 2 have an effect, and only opcode 1 reads a payload byte. Any other opcode
    * reads nothing, so a payload following such an opcode would be read as further opcodes.
    */
   void readEntry(PacketBuffer buffer, int opcode, byte guard) {
      try {
         if(opcode == OP_SET_KIND) {
            this.kind = ScriptState.decodeChar(buffer.readSignedByte((byte)-82), 2068390220);
         } else if(2 == opcode) {
            this.state = 0;
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.t(" + ')');
      }
   }

   SettingsReader() {
      try {
         this.state = -723453233;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.<init>(" + ')');
      }
   }

   /**
    * Uses the same zero-terminated loop as readEntries, with every entry decoded by readEntry.
    */
   void readRecords(PacketBuffer buffer) {
      while(true) {
         int opcode = buffer.readUnsignedByte(-24888863);
         if(opcode == 0) {
            return;
         }

         this.readEntry(buffer, opcode, (byte)-10);
      }
   }

   /**
    * Decodes a single entry just as readEntry does, but without wrapping exceptions.
    */
   void readField(PacketBuffer buffer, int opcode) {
      if(opcode == OP_SET_KIND) {
         this.kind = ScriptState.decodeChar(buffer.readSignedByte((byte)-17), 224576608);
      } else if(2 == opcode) {
         this.state = 0;
      }

   }

   /**
    * True only while ProviderRegistry.provider is non-null.
    */
   public static boolean isReady(int guard) {
      try {
         boolean ready;
         if(null != ProviderRegistry.provider) {
            if(guard >= 1755761324) {
               while(true) {
               }
            }

            ready = true;
         } else {
            ready = false;
         }

         return ready;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.f(" + ')');
      }
   }

   static final void executeIntOp(ScriptState frame, int guard) {
      try {
         // The variable index comes from frame.indexes at the frame's current position.
         int index = frame.indexes[frame.seed * 1416161949];
         // Writes an int taken from frame.intStack, at the slot given by the adjusted stackTop,
         // into the varp at that index through writeBits.
         VarpStore.varps.writeBits(index, frame.intStack[(frame.stackTop -= -1447397981) * -2092276213], -1944132283);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.ad(" + ')');
      }
   }

   /**
    * Pushes one int result onto the frame's int stack. Outside game state 12 the result is 1; in
    * state 12 the result follows the account test and request logic below.
    */
   static final void tryRequestOnce(ScriptState frame, byte guard) {
      try {
         if(12 == client.gameState * 1628550475) {
            if(guard >= 0) {
               while(true) {
               }
            }

            // While the account is not ready (a test no file holds: ScriptOps.absentTest), the
            // result is 0 if loaded is already set. It is 1 if lastUpdate is within 1000 of
            // Clock.now. Otherwise a new request is sent and the result is 0.
            if(!ScriptOps.absentTest()) {
               if(ItemIndex.loaded) {
                  frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 0;
               } else if(1197780589483655177L * CounterEntry.lastUpdate > Clock.now(925517696) - 1000L) {
                  if(guard >= 0) {
                     while(true) {
                     }
                  }

                  frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 1;
               } else {
                  // Setting loaded before sending means later calls return 0 without sending
                  // another request while loaded stays set.
                  ItemIndex.loaded = true;
                  // The request is built with NetOpcodes.type21 for the connection's handler,
                  // carries MapRegionLoader.extraCount as a big-endian int, and is queued on
                  // client.connection.
                  NetRequest packet = NetFactory.createWidget(NetOpcodes.type21, client.connection.handler, -114849299);
                  packet.buffer.writeIntBEE(MapRegionLoader.extraCount * -1752513881, 1184663311);
                  client.connection.queuePacket(packet, 1837693009);
                  frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 0;
               }

               return;
            }

            if(guard >= 0) {
               return;
            }
         }

         frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 1;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.aly(" + ')');
      }
   }

   /**
    * Reads one type byte; only types 0 and 1 carry entries, and larger types read nothing more.
    * Each entry is a 2-byte id and a 4-byte value, so a count of 3 needs 18 remaining bytes,
    * checked before the loop.
    */
   static void readVarConfig(PacketBuffer buffer, int guard) {
      try {
         // With no byte left, the method returns without reading.
         if(buffer.buffer.length - buffer.position * 521316195 < 1) {
            if(guard <= -1636130842) {
               while(true) {
               }
            }

            return;
         }

         int type = buffer.readUnsignedByte(-45068225);
         if(type >= 0) {
            if(type <= 1) {
               // Two bytes are needed for the unsigned short count.
               if(buffer.buffer.length - 521316195 * buffer.position < 2) {
                  return;
               }

               int count = buffer.readUnsignedShort(184996452);
               // Returns without reading any entry if the buffer holds fewer bytes than all
               // entries need, so the loop never reads past the end.
               if(buffer.buffer.length - buffer.position * 521316195 < count * 6) {
                  if(guard <= -1636130842) {
                     while(true) {
                     }
                  }

                  return;
               }

               for(int index = 0; index < count; ++index) {
                  int id = buffer.readUnsignedShort(108625244);
                  int value = buffer.readIntBE(-1952375143);
                  // Ids at or beyond the scratch length, or not set in ReferenceCache.flags, are
                  // still read but their values are dropped.
                  if(id < SizedValue.scratch.length) {
                     if(guard <= -1636130842) {
                        return;
                     }

                     if(ReferenceCache.flags[id]) {
                        // For ids whose template entry has kind 49, out-of-range values are
                        // skipped, and the earlier value stays in scratch.
                        if(DefinitionDecoder3.defaultTemplate.getEntry(id, (byte)7).kind == 49) {
                           if(guard <= -1636130842) {
                              throw new IllegalStateException();
                           }

                           // only -1, 0 and 1 are accepted for these entries
                           if(value < -1 || value > 1) {
                              continue;
                           }
                        }

                        SizedValue.scratch[id] = value;
                     }
                  }
               }

               return;
            }

            if(guard <= -1636130842) {
               throw new IllegalStateException();
            }
         }

      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.n(" + ')');
      }
   }

   /**
    * Returns false in the client states 12 and 19 (CacheAccess.isKnownType), true in every other.
    */
   static boolean isClientIdle(int guard) {
      try {
         return CacheAccess.isKnownType(client.gameState * 1628550475, -1343512711)?false:true;
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.v(" + ')');
      }
   }

   /**
    * Draws each entry of MathUtil.pendingQueue through ObjectSpawner.worldState.getSprite and
    * unlinks it, so every queued sprite is drawn once and the queue ends empty. An empty queue
    * draws nothing. A viewport height of 0 draws into context; any other height draws through a
    * cached overlay.
    */
   static void drawSprites(Graphics context, int guard) {
      try {
         if(MathUtil.pendingQueue.countNodes(-552081552) == 0) {
            if(guard == -590925458) {
               throw new IllegalStateException();
            }

         } else {
            PendingItemSprite entry;
            // With toolkit setting 0, entries draw straight into context, and every interface
            // slot is marked for redraw after the loop.
            if(ScaleMode.sharedCache.viewport.getHeight(-1366192937) == 0) {
               if(guard == -590925458) {
                  while(true) {
                  }
               }

               // Each entry supplies position, level, rotation and scale. Entries with useFont
               // pass the shared appearance helper, and all others pass null.
               for(entry = (PendingItemSprite)MathUtil.pendingQueue.getFirst(-448496028); null != entry; entry = (PendingItemSprite)MathUtil.pendingQueue.getNext(-1480309668)) {
                  ItemDefinitionLoader renderer = ObjectSpawner.worldState;
                  int posX = entry.id * 1489515261;
                  int posY = entry.amount * 884697029;
                  int level = entry.border * -1671166963;
                  int rotation = entry.color * 291055901;
                  int scale = 1870758423 * entry.mode;
                  FontRenderer observer = PingWorker.logger;
                  ModelHelper cache;
                  if(entry.useFont) {
                     if(guard == -590925458) {
                        return;
                     }

                     cache = ObjectDefinition5.sharedStore.appearance;
                  } else {
                     cache = null;
                  }

                  renderer.getSprite(context, context, posX, posY, level, rotation, false, false, scale, observer, cache, 791372138);
                  entry.unlink(-447495629);
               }

               // Runs once after the queue is drained, not once per entry.
               Overlay2.markAll(-1261984263);
            } else {
               // The overlay is built on first use and then cached in MathUtil. It is a 36 by 32
               // AWT Canvas wrapped by Graphics.create, with a font loaded from the archive for
               // client.fontId.
               if(null == MathUtil.overlayCanvas) {
                  if(guard == -590925458) {
                     return;
                  }

                  Canvas canvas = new Canvas();
                  canvas.setSize(36, 32);
                  MathUtil.overlayCanvas = Graphics.create(0, canvas, client.textureSource, client.rendererArchive, 0, 724004412);
                  MathUtil.overlayScene = MathUtil.overlayCanvas.createFont(ByteEnum.loadArchive(Slot.cacheKy, client.fontId * -1884535983, 0, 102770382), (CacheEntry2[])SpriteLoader.loadSpriteFrames(ObjectDef.archive, -1884535983 * client.fontId, 0), true);
               }

               for(entry = (PendingItemSprite)MathUtil.pendingQueue.getFirst(-357685079); null != entry; entry = (PendingItemSprite)MathUtil.pendingQueue.getNext(-1480309668)) {
                  if(guard == -590925458) {
                     throw new IllegalStateException();
                  }

                  ItemDefinitionLoader renderer = ObjectSpawner.worldState;
                  Graphics overlay = MathUtil.overlayCanvas;
                  int posX = 1489515261 * entry.id;
                  int posY = entry.amount * 884697029;
                  int level = entry.border * -1671166963;
                  int rotation = 291055901 * entry.color;
                  int scale = 1870758423 * entry.mode;
                  FontRenderer observer = MathUtil.overlayScene;
                  ModelHelper cache;
                  if(entry.useFont) {
                     if(guard == -590925458) {
                        while(true) {
                        }
                     }

                     cache = ObjectDefinition5.sharedStore.appearance;
                  } else {
                     cache = null;
                  }

                  // Unlike the other branch, the overlay is the drawing target and context goes in
                  // as the second argument.
                  renderer.getSprite(overlay, context, posX, posY, level, rotation, false, false, scale, observer, cache, 672506070);
                  entry.unlink(-1055500457);
               }

            }
         }
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.t(" + ')');
      }
   }

   /**
    * Equal radii go to fillClipped with a single radius. Otherwise a shape that fits inside the
    * clip bounds goes to drawTexturedTriangle, and any other goes to Shape.rasterize. For example,
    * radii 10 and 4 at center (50, 50), with a clip of 0 to 100 on both axes, pass both tests.
    */
   public static void drawClipped(int centerX, int centerY, int radiusX, int radiusY, int fillColor, int borderColor, int borderWidth, int guard) {
      try {
         if(radiusX == radiusY) {
            if(guard != -572483469) {
               return;
            }

            SynthFilterVoice.fillClipped(centerX, centerY, radiusX, fillColor, borderColor, borderWidth, (byte)100);
            return;
         }

         // The horizontal extent is tested first and the vertical one only after; failing either
         // falls through to Shape.rasterize.
         if(centerX - radiusX >= -988774975 * Compass.clipMinX && radiusX + centerX <= Compass.clipMaxX * -903637235) {
            if(guard != -572483469) {
               while(true) {
               }
            }

            // fully inside the clip area
            if(centerY - radiusY >= Compass.clipMinY * -186286859 && centerY + radiusY <= Compass.clipMaxY * -998384867) {
               SpotEffect.drawTexturedTriangle(centerX, centerY, radiusX, radiusY, fillColor, borderColor, borderWidth, 1985173985);
               return;
            }
         }

         Shape.rasterize(centerX, centerY, radiusX, radiusY, fillColor, borderColor, borderWidth, 1759360384);
      } catch (RuntimeException exception) {
         throw ErrorWrapper.wrap(exception, "us.ak(" + ')');
      }
   }
}
