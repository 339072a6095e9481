/*
 * Collects static text and client helpers: escaping angle brackets into tag tokens, a filter for
 * accepted printable characters, building a positioned outgoing request that also moves the map
 * marker, a reset sequence, and a script op that sends a chat string. The class has no instance
 * state and cannot be constructed.
 */
package unnamed;

public class TextUtil {

   /**
    * Makes two passes: the first counts brackets to size the builder exactly, the second writes
    * each '<' as "<lt>" and each '>' as "<gt>" and copies other characters unchanged.
    */
   public static String escapeTags(String raw) {
      int length = raw.length();
      int extra = 0;

      for (int n = 0; n < length; n++) {
         char ch = raw.charAt(n);
         if ('<' == ch || '>' == ch) {
            // Each bracket grows from one character to four, adding three; for "a<b", length 3
            // plus 3 gives capacity 6, matching "a<lt>b".
            extra += 3;
         }
      }

      StringBuilder sb = new StringBuilder(length + extra);

      for (int n = 0; n < length; n++) {
         char ch = raw.charAt(n);
         if ('<' == ch) {
            sb.append("<lt>");
         } else if ('>' == ch) {
            sb.append("<gt>");
         } else {
            sb.append(ch);
         }
      }

      return sb.toString();
   }

   TextUtil() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cp.<init>(").append(')').toString());
      }
   }

   /**
    * Identical to escapeTags; an empty string yields an empty string, and a null argument fails on
    * length().
    */
   public static String escapeAngleBrackets(String raw) {
      int length = raw.length();
      int extra = 0;

      for (int n = 0; n < length; n++) {
         char ch = raw.charAt(n);
         if ('<' == ch || '>' == ch) {
            extra += 3;
         }
      }

      StringBuilder sb = new StringBuilder(length + extra);

      for (int n = 0; n < length; n++) {
         char ch = raw.charAt(n);
         if ('<' == ch) {
            sb.append("<lt>");
         } else if ('>' == ch) {
            sb.append("<gt>");
         } else {
            sb.append(ch);
         }
      }

      return sb.toString();
   }

   static NetRequest createPacketAt(int targetX, int targetY, int direction, int sentinel) {
      try {
         NetRequest request = null;
         // Directions 0 and 1 choose between the two request types, and the request must be
         // non-null before its buffer is read below.
         if (direction == 0) {
            if (sentinel == -1283692529) {
               throw new IllegalStateException();
            }

            request = NetFactory.createWidget(NetOpcodes.type9, client.connection.handler, 2019258961);
         }

         if (direction == 1) {
            if (sentinel == -1283692529) {
               throw new IllegalStateException();
            }

            request = NetFactory.createWidget(NetOpcodes.type7, client.connection.handler, 283942560);
         }

         // After a one-byte flag that is 1 when ItemOpcode.isEnabled is true, each coordinate is
         // written as the target plus the scaled scene base, Y first.
         PackedPosition localPos = client.scene.getBase((byte) 1);
         PacketBuffer buffer = request.buffer;
         int flag;
         if (ItemOpcode.isEnabled((byte) 35)) {
            if (sentinel == -1283692529) {
               throw new IllegalStateException();
            }

            flag = 1;
         } else {
            flag = 0;
         }

         buffer.writeByteRaw(flag, 69665108);
         request.buffer.writeShortMixedB(targetY + localPos.y * 150589539, (byte) 57);
         request.buffer.writeShortMixedB(localPos.x * -775275395 + targetX, (byte) 57);
         // The same target becomes the map marker with the default sprite before the refresh, so
         // the marker follows each request built here.
         MapRenderer.markerX = targetX * 471084115;
         MapRenderer.markerY = targetY * -1172112497;
         MapRenderer.useAltSprite = false;
         IndexTable.refreshMarker(-123197377);
         return request;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cp.bx(").append(')').toString());
      }
   }

   public static void resetAll(int dummy) {
      try {
         // The four updates run in this order; a runtime failure in one skips the rest and is
         // rethrown wrapped.
         EffectManager.updateProjectiles();
         TickKey.updateLoadState(-2092276213);
         EffectManager.closeAudioStreams();
         NetOpcodes.updateCameraFade((byte) 14);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cp.a(").append(')').toString());
      }
   }

   // Accepts printable ASCII, the upper Latin-1 range and a few Windows-1252 extras.
   public static boolean isPrintableChar(char ch, byte p) {
      try {
         if (ch >= ' ') {
            if (p == 1) {
               throw new IllegalStateException();
            }

            if (ch <= '~') {
               if (p == 1) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         if (ch >= '\u00a0') {
            if (p == 1) {
               throw new IllegalStateException();
            }

            if (ch <= '\u00ff') {
               if (p == 1) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         // Outside both ranges, only the euro sign, Œ, em dash, œ and Ÿ pass; control characters
         // below space and 0x7F–0x9F return false.
         if (ch != '\u20ac') {
            if (p == 1) {
               throw new IllegalStateException();
            }

            if (ch != '\u0152') {
               if (p == 1) {
                  while (true) {
                  }
               }

               if (ch != '\u2014') {
                  if (p == 1) {
                     while (true) {
                     }
                  }

                  if ('\u0153' != ch) {
                     if (p == 1) {
                        while (true) {
                        }
                     }

                     if (ch != '\u0178') {
                        return false;
                     }

                     if (p == 1) {
                        throw new IllegalStateException();
                     }
                  }
               }
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cp.g(").append(')').toString());
      }
   }

   static final void processStackOp(ScriptState fs, int dummy) {
      try {
         // Adjusts the object-stack top, then reads the string at the new top and passes it to
         // UiHelpers.sendChat.
         fs.objectTop -= -123197377;
         String sub = (String)fs.objectStack[fs.objectTop * 880789439];
         UiHelpers.sendChat(sub, (byte) 1);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, new StringBuilder().append("cp.we(").append(')').toString());
      }
   }
}
