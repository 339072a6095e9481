/*
 * Draws a text panel for a ClientState entry that the WidgetNode looks up by config.entryId. The
 * panel stacks an optional background, the host name, a separator, the token and the file path,
 * each block moved down by the height of the text drawn before it. The panel's position comes from
 * the config's alignment of its size within the client area plus fixed offsets. Readiness and
 * completion both come from the node's checkLoaded. The static helpers are separate script, chat,
 * plane, character and music operations.
 */
package unnamed;

public class WidgetRenderer implements Drawable {

   /**
    * Supplies panel size, offsets, alignment, colours and the background switch.
    */
   final Config config;
   /**
    * Provides the entry to draw and the loaded flag.
    */
   final WidgetNode context;

   /**
    * Draws text inset by pad on every side of the panel. For example, width 200 with pad 5 gives a
    * box starting at x+5 that is 190 wide. Callers multiply the returned value by 12 to move down.
    */
   int drawText(FontRenderer font, String text, int x, int y, int pad, byte tag) {
      try {
         return font.drawText(text, x + pad, pad + y, -1409606363 * config.width - pad * 2, config.height * -1485075455 - 2 * pad, config.textColor * 1034959187, config.shadowColor * 1141296579, 0, 0, 0, null, null, null, 0, 0, (byte)18);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.n(" + ')');
      }
   }

   @Override
   public void setEnabled(boolean flag) {
      // A missing entry draws nothing.
      ClientState entry = context.getItemChecked(1619145799 * config.entryId, 1775069868);
      if(null != entry) {
         // The alignment places the panel width within the client width; xOffset then shifts the
         // result.
         int x = config.horizontalAlign.computeChecked(-1409606363 * config.width, -724022787 * client.clientX, 1376732336) + 1058385699 * config.xOffset;
         int y = config.verticalAlign.computeExtent(config.height * -1485075455, client.clientY * -1300834079, 2100651395) + -2022185385 * config.yOffset;
         if(config.drawBackground) {
            Widget3D.sharedBuffer.fillRectRaw(x, y, -1409606363 * config.width, config.height * -1485075455, 430039881 * config.backgroundColor, 0);
         }

         // Each returned unit moves the next block down 12 pixels. For example, a host name that
         // returns 2 moves y down 24.
         y = y + drawText(client.defaultFont, entry.hostName, x, y, 5, (byte)-26) * 12;
         // Gap before the separator, which is drawn with equal y arguments from x to x + width -
         // 1.
         y += 8;
         if(config.drawBackground) {
            Widget3D.sharedBuffer.fillOvalRaw(x, y, x + -1409606363 * config.width - 1, y, 430039881 * config.backgroundColor, 0);
         }

         // Steps past the separator row before the token is drawn.
         ++y;
         y += drawText(client.defaultFont, entry.token, x, y, 5, (byte)-33) * 12;
         y += 5;
         y += drawText(client.defaultFont, entry.filePath, x, y, 5, (byte)52) * 12;
      }
   }

   @Override
   public void setMode(int guard) {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.v(" + ')');
      }
   }

   /**
    * Same layout as setEnabled, wrapped so any runtime failure is reported through ErrorWrapper.
    */
   @Override
   public void setState(boolean flag, int guard) {
      try {
         ClientState entry = context.getItemChecked(1619145799 * config.entryId, 1355377646);
         if(null != entry) {
            if(guard >= 65280) {
               while(true) {
               }
            }

            int x = config.horizontalAlign.computeChecked(-1409606363 * config.width, -724022787 * client.clientX, 574523917) + 1058385699 * config.xOffset;
            int y = config.verticalAlign.computeExtent(config.height * -1485075455, client.clientY * -1300834079, 1694429868) + -2022185385 * config.yOffset;
            if(config.drawBackground) {
               if(guard >= 65280) {
                  throw new IllegalStateException();
               }

               Widget3D.sharedBuffer.fillRectRaw(x, y, -1409606363 * config.width, config.height * -1485075455, 430039881 * config.backgroundColor, 0);
            }

            y = y + drawText(client.defaultFont, entry.hostName, x, y, 5, (byte)40) * 12;
            y += 8;
            if(config.drawBackground) {
               if(guard >= 65280) {
                  while(true) {
                  }
               }

               Widget3D.sharedBuffer.fillOvalRaw(x, y, x + -1409606363 * config.width - 1, y, 430039881 * config.backgroundColor, 0);
            }

            ++y;
            y += drawText(client.defaultFont, entry.token, x, y, 5, (byte)-12) * 12;
            y += 5;
            y += drawText(client.defaultFont, entry.filePath, x, y, 5, (byte)31) * 12;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.t(" + ')');
      }

   }

   @Override
   public void reset() {
      ;
   }

   /**
    * Keeps both references; drawing reads them on every call.
    */
   WidgetRenderer(WidgetNode node, Config config) {
      try {
         this.config = config;
         this.context = node;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.<init>(" + ')');
      }
   }

   /**
    * isActive and isDone report the same checkLoaded result.
    */
   @Override
   public boolean isReady() {
      return context.checkLoaded(828702742);
   }

   @Override
   public void start() {
   }

   @Override
   public void stop() {
   }

   @Override
   public void flush() {
      ;
   }

   /**
    * Reports the same readiness check that isReady and isDone use.
    */
   @Override
   public boolean isActive(int guard) {
      try {
         return this.context.checkLoaded(-1368572502);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.f(" + ')');
      }
   }

   @Override
   public boolean isDone() {
      return context.checkLoaded(-1714291449);
   }

   /**
    * Pops a friend index and pushes that friend's worldFlags when loginState is 2 and the index
    * lies in 0..friendCount-1; otherwise it pushes 0.
    */
   static final void pushItemAttr(ScriptState state, int guard) {
      try {
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         if(2 == -956767239 * client.loginState) {
            if(guard >= -1903239410) {
               throw new IllegalStateException();
            }

            if(index >= 0) {
               if(guard >= -1903239410) {
                  return;
               }

               if(index < -1608795093 * client.friendCount) {
                  if(guard >= -1903239410) {
                     throw new IllegalStateException();
                  }

                  state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1670171219 * client.friends[index].worldFlags;
                  return;
               }
            }
         }

         // Out-of-range indexes and other login states push 0 rather than failing.
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.wp(" + ')');
      }
   }

   /**
    * Reads three stack ints. The first two are joined into one value as (first << 16) | second,
    * and the third is passed on as is. Example: 12 and 4 give 786436.
    */
   static final void printChat(ScriptState state, byte guard) {
      try {
         state.stackTop -= -47226647;
         // Operation 1 with an empty string.
         SceneTables.sendComponentOp(1, state.intStack[-2092276213 * state.stackTop] << 16 | state.intStack[-2092276213 * state.stackTop + 1], state.intStack[state.stackTop * -2092276213 + 2], "", 648316635);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.amw(" + ')');
      }
   }

   /**
    * The local player's plane is not the one the view was set up for (checkLogout): the tile marks
    * that the roof hiding stamps (EntryStateTask.computeWalkPath, OperandDecoder.floodFillTiles)
    * are cleared on every level, made on first use (LocFilter2.fillTiles: nothing else makes
    * them), and client.currentMode records the new plane. The byte is a dummy.
    */
   static void updatePlaneView(byte dummy) {
      LocFilter2.fillTiles((byte) 0, 0);
      client.currentMode = ResourceCache.cachedCount * -1215461001 * 1825951885;
   }

   /**
    * Syncs the selection first, then refreshes the plane view only when currentMode no longer
    * matches the cached count.
    */
   static final void checkLogout(int guard) {
      try {
         SpanFill.syncSelection(Widget3D.sharedBuffer, 317667344);
         if(client.currentMode * 562065989 != ResourceCache.cachedCount * -1215461001) {
            if(guard <= -1732603779) {
               throw new IllegalStateException();
            }

            WidgetRenderer.updatePlaneView((byte)10);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.gq(" + ')');
      }
   }

   /**
    * Validity by code: 0 is invalid, 1..127 and 160..255 are valid, and 128..159 depend on the
    * extended table.
    */
   public static boolean isValidChar(byte character, int guard) {
      try {
         // Masking turns negative bytes into 128..255, so for example -1 is read as 255.
         int code = character & 255;
         if(0 == code) {
            if(guard >= 736567050) {
               throw new IllegalStateException();
            }

            return false;
         }

         if(code >= 128) {
            if(guard >= 736567050) {
               while(true) {
               }
            }

            if(code < 160) {
               if(guard >= 736567050) {
                  throw new IllegalStateException();
               }

               // Codes 128..159 are only valid where the extended table maps them to a character
               if(ScriptState.extendedChars[code - 128] == 0) {
                  return false;
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.f(" + ')');
      }
   }

   /**
    * Same pop and lookup as runCommandWithSlot; only the receiving call differs.
    */
   static final void dispatchCommand(ScriptState state, byte guard) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         AngleMover.setMapOffset(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], state, -664075261);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.ie(" + ')');
      }
   }

   /**
    * Same queue choice as pushSceneLayer, here applying the current entry as an option.
    */
   static final void runScript(ScriptState state, int guard) {
      try {
         Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
         GridPosition.applyOption(location.currentEntry, location.owner, state, (byte)3);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.iq(" + ')');
      }
   }

   /**
    * Plays or switches a music track. A finished pending message whose trackId matches id is
    * played directly and a packet carrying -1 is sent. Otherwise the track is started at the
    * scaled volume unless it is already the target and still busy. The target key is then updated.
    */
   public static void handleClick(int id, int volume, int offset, int guard) {
      try {
         // A pending message that has not finished, or that holds another track, falls through to
         // the normal path.
         if(null != EffectManager.activeMessage) {
            if(guard == 2013090619) {
               while(true) {
               }
            }

            if(EffectManager.activeMessage.isFinished((byte)-32)) {
               if(guard == 2013090619) {
                  throw new IllegalStateException();
               }

               if(id == EffectManager.activeMessage.trackId * 1138900317) {
                  if(guard == 2013090619) {
                     return;
                  }

                  Slot.playMusic(EffectManager.activeMessage, volume, 1723045630);
                  // The matched track becomes the target, so the checks that follow treat it as
                  // current.
                  EffectManager.targetKey = id * -1507235621;
                  EffectManager.activeMessage = null;
                  EffectManager.savedBuffer = null;
                  NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -56074282);
                  request.buffer.writeIntBEE(-1, 1184663311);
                  client.connection.queuePacket(request, -1102983365);
                  return;
               }
            }
         }

         // The volume is scaled by a 0..256-style factor: 128 times a volume of 255, shifted right
         // by 8, gives 127.
         int scaledVolume = ScaleMode.sharedCache.toolbarB.getIndexTagged((byte)16) * volume >> 8;
         play: {
            if(-1 == id) {
               if(guard == 2013090619) {
                  return;
               }

               // Stopping (id -1) resets the music state only when no reply is pending.
               if(!EffectManager.awaitingReply) {
                  if(guard == 2013090619) {
                     return;
                  }

                  DefinitionDecoder3.resetState((byte)1);
                  break play;
               }
            }

            if(-1 != id) {
               if(guard == 2013090619) {
                  while(true) {
                  }
               }

               // Asking again for the current track does not restart it while it plays.
               if(id == EffectManager.targetKey * 888951635) {
                  if(guard == 2013090619) {
                     while(true) {
                     }
                  }

                  // A busy current track keeps playing without being restarted.
                  if(Delay.isBusy(-221871046)) {
                     break play;
                  }

                  if(guard == 2013090619) {
                     return;
                  }
               }

               // A zero scaled volume or a pending reply skips starting the track, though the
               // target still changes below.
               if(0 != scaledVolume) {
                  if(guard == 2013090619) {
                     throw new IllegalStateException();
                  }

                  if(!EffectManager.awaitingReply) {
                     if(guard == 2013090619) {
                        while(true) {
                        }
                     }

                     MusicEngine.startOrQueue(offset, ResourceStreamer.cacheHolder, id, 0, scaledVolume, false, new LoadCallback());
                     FloorTileTable.clearSpriteCache((byte)8);
                  }
               }
            }
         }

         // The saved buffer belongs to the previous target, so it is dropped when the target
         // changes.
         if(id != EffectManager.targetKey * 888951635) {
            if(guard == 2013090619) {
               return;
            }

            EffectManager.savedBuffer = null;
         }

         // Runs on every path that reaches here, including stop requests, so -1 also becomes the
         // recorded target.
         EffectManager.targetKey = id * -1507235621;
         EffectManager.activeCameraPath = null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fq.i(" + ')');
      }
   }

}
