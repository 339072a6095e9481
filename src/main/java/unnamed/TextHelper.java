/*
 * Holds a text entry (text, index, flags) used as a member of DefinitionGroup lists. Its static
 * helpers serve scripts and the login and command paths: they read entity attributes onto the
 * script stack, send a name change, mask a directlogin password, rebuild client state after a
 * world change and classify ASCII characters. The helpers share no state with the instance fields
 * beyond reading the client and cache globals.
 */
package unnamed;

public class TextHelper {

   /**
    * The string that sendFriendStatus sends for this entry.
    */
   public String text;
   public int index;
   /**
    * sendFriendStatus sends only entries whose flags equal -1.
    */
   public byte flags;
   static String label;

   TextHelper(){
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.<init>(" + ')');
      }
   }

   /**
    * Pops an entity id, looks the entity up and pushes its blendLevel. The result takes the slot
    * the id came from.
    */
   static final void pushStackSize(ScriptState state, int guard) {
      try {
         Context item = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte)1);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = item.blendLevel * -494404265;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.ru(" + ')');
      }
   }

   /**
    * Pops the name from the object stack. nameStatus records the outcome: -4 for a name over 20
    * characters, -1 once the request is queued, and -5 when the game state is not 12 or a login is
    * running.
    */
   static final void submitName(ScriptState state, int guard) {
      try {
         String name = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
         if(12 == 1628550475 * client.gameState) {
            if(guard != -1166889621) {
               return;
            }

            if(!AngleMover.isLoginRunning(-2045134298)) {
               // Example: a 21-character name sets -4 and sends nothing.
               if(name.length() > 20) {
                  client.nameStatus = -4;
                  return;
               }

               client.nameStatus = -1;
               NetRequest request = NetFactory.createWidget(NetOpcodes.type91, client.connection.handler, 1536335540);
               // A zero byte reserves the length slot that is filled in after the string is
               // written.
               request.buffer.writeByteRaw(0, 1524295871);
               // Recorded after the placeholder, so the measured length counts only the string
               // bytes.
               int start = request.buffer.position * 521316195;
               request.buffer.writeCStringChecked(name, (byte)7);
               // Fill in the length placeholder written before the string
               request.buffer.writeByteAtOffset(request.buffer.position * 521316195 - start, 392633029);
               client.connection.queuePacket(request, 1054866686);
               return;
            }
         }

         client.nameStatus = -5;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.abs(" + ')');
      }
   }

   /**
    * Pops an id whose upper 16 bits select the spriteCache slot. For example, 0x00050003 uses
    * spriteCache[5].
    */
   static final void runCommandWithSlot(ScriptState state, int guard) {
      try {
         int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         // The entity lookup takes the full id, while the cache index uses only its upper half.
         FrameUpdater.setNameFromStack(OperandDecoder.lookupEntity(id, (byte)1), Globals.spriteCache[id >> 16], state, 361176119);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.nn(" + ')');
      }
   }

   /**
    * Returns the command with everything after the user name replaced by '*', keeping any leading
    * "--> " marker. Example: "--> directlogin bob secret" becomes "--> directlogin bob ******". A
    * command with no space after the user name comes back unchanged.
    */
   static String maskPassword(String command, byte guard) {
      try {
         String prefix = null;
         // The marker can appear anywhere; everything up to and including it is kept aside as the
         // prefix.
         int index = command.indexOf("--> ");
         if(index >= 0) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            prefix = command.substring(0, index + 4);
            command = command.substring(index + 4);
         }

         if(command.startsWith("directlogin ")) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            // Replace every character after the user name with '*'
            index = command.indexOf(" ", "directlogin ".length());
            // The search starts after "directlogin ", so it finds the space that ends the user
            // name.
            if(index >= 0) {
               if(guard >= 0) {
                  throw new IllegalStateException();
               }

               int length = command.length();
               // One '*' is appended for each character past that space, so spaces inside the
               // password are masked too.
               command = command.substring(0, index) + " ";

               for(int i = index + 1; i < length; ++i) {
                  if(guard >= 0) {
                     throw new IllegalStateException();
                  }

                  command = command + "*";
               }
            }
         }

         if(null != prefix) {
            return prefix + command;
         } else {
            return command;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.y(" + ')');
      }
   }

   /**
    * Rebuilds client state for a new region and then sets the cycle state that matches the current
    * game state.
    */
   static void handleWorldChange(int code, String text, boolean flag, int guard) {
      try {
         // Session, scene and display are cleared before the region load, and the font cache and
         // sprites are reloaded after it.
         MaxState.clearSession(-1747336275);
         ExpiringCache.resetScene((byte)-44);
         ClientBootstrap.resetDisplay(-809903394);
         EntryStateTask.loadRegion(code, text, flag, 1286236426);
         GameLoader.fontCache.clearMap((short)3253);
         GameLoader.fontCache.reloadAll(client.decoder, (byte) -7);
         RenderUtils.loadArchiveEntries(Widget3D.sharedBuffer, -2047738577);
         ModelDefinition.loadModelSprites(Widget3D.sharedBuffer, ObjectDef.archive, -1010037450);
         OperandDecoder.resetCachedState(34930);
         Compass.reserveIconSlots(MaskTables.spriteSheets, 295449755);
         Overlay2.markAll(320688837);
         MapState.refreshClientFlags(828549570);
         // The state-to-step mapping is 15 to 6, 12 to 8, 19 to 10, 14 to 18 and 3 to 13. States
         // 16 and 9 release chunks, state 18 resets the world view, and any other state stops
         // here.
         if(15 == client.gameState * 1628550475) {
            if(guard == -1310248809) {
               throw new IllegalStateException();
            }

            PoolCounter.updateCycleState(6, 2102485281);
         } else if(12 == 1628550475 * client.gameState) {
            if(guard == -1310248809) {
               return;
            }

            PoolCounter.updateCycleState(8, 1738565784);
         } else if(client.gameState * 1628550475 == 19) {
            PoolCounter.updateCycleState(10, 261817688);
         } else if(client.gameState * 1628550475 == 14) {
            if(guard == -1310248809) {
               return;
            }

            PoolCounter.updateCycleState(18, 2132820711);
         } else {
            if(1628550475 * client.gameState != 16) {
               if(guard == -1310248809) {
                  throw new IllegalStateException();
               }

               // Game state 16 reaches here as well, because the branch above is skipped for it.
               if(9 != client.gameState * 1628550475) {
                  if(client.gameState * 1628550475 == 3) {
                     if(guard == -1310248809) {
                        while(true) {
                        }
                     }

                     PoolCounter.updateCycleState(13, 1264978600);
                     return;
                  }

                  if(18 == 1628550475 * client.gameState) {
                     if(guard == -1310248809) {
                        return;
                     }

                     Viewport.resetWorld(false);
                  }

                  return;
               }
            }

            // Reached only for game states 16 and 9.
            GameLoader.releaseChunks();
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.fp(" + ')');
      }
   }

   /**
    * Accepts only ASCII digits and letters. Example: '_' (95) passes the 65 test, fails the 90
    * upper bound and falls below 97, so it returns false; any non-ASCII letter also returns false.
    */
   public static boolean isAlphanumeric(char character, int guard) {
      try {
         if(character >= 48) {
            if(guard != -496254259) {
               throw new IllegalStateException();
            }

            if(character <= 57) {
               return true;
            }

            if(guard != -496254259) {
               throw new IllegalStateException();
            }
         }

         if(character >= 65) {
            if(character <= 90) {
               return true;
            }

            if(guard != -496254259) {
               throw new IllegalStateException();
            }
         }

         // Lower-case range 'a'..'z'.
         if(character < 97 || character > 122) {
            return false;
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "fr.d(" + ')');
      }
   }
}
