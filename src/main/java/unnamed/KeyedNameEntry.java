/*
 * Holds an optional 64-bit key and a label, decoded from a packet buffer and written into a
 * property list as one record. The three onMessage variants read the same format. A leading
 * unsigned byte of 255 means no key; any other value leads to a position adjustment and a
 * big-endian long read. The label string is read in both cases. The onEvent and onInvokeAt
 * variants pass the key, multiplied by a constant, and the label to putRecord. Static helpers in
 * the same class percent-encode text, answer a script query about friend platforms, and run
 * incoming packet handling with recovery and error reporting.
 */
package unnamed;

import java.io.IOException;

public class KeyedNameEntry extends WidgetHandler {
   long key;
   String label;
   final ComponentLoader componentLoader;

   KeyedNameEntry(ComponentLoader loader) {
      super();
      this.componentLoader = loader;
      // On a 255 marker the readers leave key untouched, so this initial stored value, or whatever
      // an earlier read set, is what putRecord then receives.
      this.key = 5122269019200019819L;
      this.label = null;
   }

   @Override
   void onMessageB(PacketBuffer buffer) {
      int marker = buffer.readUnsignedByte(2086816127);
      if(marker != 255) {
         buffer.position -= -1469312437;
         this.key = buffer.readLongBE(2007006997) * -5122269019200019819L;
      }

      // The label is read whether or not a key was present; whatever readNullableString returns,
      // null included, goes straight into label and later to putRecord.
      this.label = buffer.readNullableString(-867741130);
   }

   @Override
   void onMessageA(PacketBuffer buffer) {
      int marker = buffer.readUnsignedByte(-2011091659);
      if(marker != 255) {
         buffer.position -= -1469312437;
         this.key = buffer.readLongBE(1096124953) * -5122269019200019819L;
      }

      this.label = buffer.readNullableString(1260697676);
   }

   @Override
   void onEventL(PropertyList properties) {
      // Only the key is rescaled on the way out; the label is passed as stored.
      properties.putRecord(this.key * -7686582664915150659L, this.label, -656581583);
   }

   @Override
   void onEventA(PropertyList properties) {
      properties.putRecord(this.key * -7686582664915150659L, this.label, -440080163);
   }

   @Override
   void onEventH(PropertyList properties) {
      properties.putRecord(this.key * -7686582664915150659L, this.label, 124798786);
   }

   @Override
   void onInvokeAt(PropertyList properties, int guard) {
      try {
         properties.putRecord(this.key * -7686582664915150659L, this.label, -392951305);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agu.t(" + ')');
      }
   }

   @Override
   void onMessageWithFlag(PacketBuffer buffer, byte guard) {
      try {
         int marker = buffer.readUnsignedByte(-1578668091);
         if(marker != 255) {
            if(guard != 0) {
               while(true) {
               }
            }

            buffer.position -= -1469312437;
            this.key = buffer.readLongBE(1771497101) * -5122269019200019819L;
         }

         this.label = buffer.readNullableString(-2075958236);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agu.v(" + ')');
      }
   }

   // Percent-encodes the text; letters, digits and . - * _ stay, spaces become '+'.
   public static String encodeUrl(CharSequence text, int guard) {
      try {
         // A null text fails here with a NullPointerException, which the catch rethrows wrapped;
         // an empty text yields an empty string.
         int length = text.length();
         // The capacity is only a starting size: each escaped character takes three output
         // characters, so the result can be up to three times longer than the input.
         StringBuilder builder = new StringBuilder(length);

         for(int index = 0; index < length; ++index) {
            if(guard >= 65280) {
               throw new IllegalStateException();
            }

            char ch = text.charAt(index);
            keep: {
               if(ch >= 'a') {
                  if(ch <= 'z') {
                     break keep;
                  }

                  if(guard >= 65280) {
                     throw new IllegalStateException();
                  }
               }

               if(ch >= 'A') {
                  if(ch <= 'Z') {
                     break keep;
                  }

                  if(guard >= 65280) {
                     throw new IllegalStateException();
                  }
               }

               if(ch >= '0') {
                  if(guard >= 65280) {
                     while(true) {
                     }
                  }

                  if(ch <= '9') {
                     break keep;
                  }
               }

               if('.' != ch) {
                  if(guard >= 65280) {
                     throw new IllegalStateException();
                  }

                  if(ch != '-' && '*' != ch) {
                     if(ch != '_') {
                        if(' ' == ch) {
                           if(guard >= 65280) {
                              while(true) {
                              }
                           }

                           builder.append('+');
                           continue;
                        }

                        // Anything outside the kept set is turned into one byte by
                        // ScriptState.toCp1252Byte and written as % plus two upper-case hex
                        // digits. Nibbles 0 to 9 map to 48 + n and 10 to 15 map to 55 + n, giving
                        // 'A' to 'F'. For a byte of 0x3A, the high nibble 3 gives '3' and the low
                        // nibble 10 gives 65, 'A', so the output is %3A.
                        byte encoded = ScriptState.toCp1252Byte(ch, (byte)4);
                        builder.append('%');
                        // The & 15 mask drops the sign extension from >>, so a negative byte such
                        // as -1 (0xFF) yields nibble 15 and prints F, never a negative digit.
                        int high = encoded >> 4 & 15;
                        if(high >= 10) {
                           if(guard >= 65280) {
                              throw new IllegalStateException();
                           }

                           builder.append((char)(55 + high));
                        } else {
                           builder.append((char)(high + 48));
                        }

                        int low = encoded & 15;
                        if(low >= 10) {
                           if(guard >= 65280) {
                              while(true) {
                              }
                           }

                           builder.append((char)(55 + low));
                           continue;
                        }

                        builder.append((char)(low + 48));
                        continue;
                     }

                     if(guard >= 65280) {
                        throw new IllegalStateException();
                     }
                  }
               }
            }

            builder.append(ch);
         }

         return builder.toString();
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agu.t(" + ')');
      }
   }

   /**
    * Pops an index from the int stack and, when the guard matches the value the code checks,
    * pushes a result in its place. The result is the friend's platform value when loginState is 2
    * and the index is below friendCount, and 0 otherwise. The pop and the push change stackTop by
    * opposite amounts, so the stack depth ends where it started.
    */
   static final void pushObjectValue(ScriptState state, int guard) {
      try {
         int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         if(2 == client.loginState * -956767239) {
            if(guard != -792650916) {
               return;
            }

            if(index < -1608795093 * client.friendCount) {
               if(guard != -792650916) {
                  throw new IllegalStateException();
               }

               state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -2007646083 * client.friends[index].platform;
               return;
            }
         }

         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agu.wk(" + ')');
      }
   }

   /**
    * Runs TileData2.handleIncomingPacket and returns its answer, turning failures into a recovery
    * step. An IOException while gameState is 19 clears the handler's stream and returns false. An
    * IOException in any other state calls ArchiveStore.checkClientLogin and returns true. Any
    * other exception builds a report for Logger.reportError, together with the failure, then calls
    * ClientUi.logoutAll and returns true.
    */
   static final boolean handleLoadFailure(ActionHandler handler, int guard) {
      try {
         try {
            return TileData2.handleIncomingPacket(handler, -1594713021);
         } catch (IOException ioError) {
            if(19 == client.gameState * 1628550475) {
               if(guard >= 1040836139) {
                  while(true) {
                  }
               }

               handler.clearStream(280725045);
               return false;
            } else {
               ArchiveStore.checkClientLogin(-350992035);
               return true;
            }
         } catch (Exception failure) {
            PackedPosition base = client.scene.getBase((byte)1);
            // The report lists the pending, secondLastPacket and thirdLastPacket opcodes (-1 when null), the
            // queued count, the base x and y shifted by sharedStore pathXs[0] and pathYs[0], and
            // then pool entries.
            StringBuilder builder = new StringBuilder().append(handler.pendingPacket != null?2080038811 * handler.pendingPacket.opcode:-1).append(PacketReader.separator);
            int spareId;
            if(null != handler.secondLastPacket) {
               if(guard >= 1040836139) {
                  throw new IllegalStateException();
               }

               // Uses the same -1 fallback as the opcodes beside it when no packet is recorded.
               spareId = handler.secondLastPacket.opcode * 2080038811;
            } else {
               spareId = -1;
            }

            String message = builder.append(spareId).append(PacketReader.separator).append(handler.thirdLastPacket != null?handler.thirdLastPacket.opcode * 2080038811:-1).append(" ").append(1848763153 * handler.queuedCount).append(PacketReader.separator).append(ObjectDefinition5.sharedStore.pathXs[0] + -775275395 * base.x).append(PacketReader.separator).append(150589539 * base.y + ObjectDefinition5.sharedStore.pathYs[0]).append(" ").toString();

            for(int index = 0; index < 1848763153 * handler.queuedCount; ++index) {
               if(guard >= 1040836139) {
                  throw new IllegalStateException();
               }

               // Caps the report at 50 pool entries even when queuedCount is larger; each entry is
               // followed by the separator.
               if(index >= 50) {
                  break;
               }

               if(guard >= 1040836139) {
                  while(true) {
                  }
               }

               message = message + handler.pool.buffer[index] + PacketReader.separator;
            }

            Logger.reportError(message, failure, -477713512);
            ClientUi.logoutAll(false, (byte)2);
            return true;
         }
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "agu.jx(" + ')');
      }
   }
}
