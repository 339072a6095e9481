/*
 * Maps names to File objects under one cache directory and memoizes them in a shared Hashtable,
 * after checking that each file opens read-write. One of the three directory setters must succeed
 * before either lookup, or the lookup throws. Beside this sit script operations that read operands
 * from a ScriptState's int and object stacks and write results back. There is also a coordinate
 * packer and a midpoint ellipse filler that writes clipped spans into Compass.rows.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public class FileCache {

   /**
    * Becomes true only through a setter whose directory exists. Nothing shown resets it, so a
    * later setter call with a missing directory throws but leaves ready as it was, while cacheDir
    * already names the missing directory.
    */
   static boolean ready;
   static File cacheDir;
   /**
    * Shared by getCacheFile and openCacheFile and keyed by the name passed in. An entry is added
    * only after its file opened read-write, and nothing shown removes one.
    */
   static Hashtable fileCache = new Hashtable(16);

   /**
    * Returns the memoized File when present. Otherwise it builds the File under cacheDir, requires
    * the parent directory to exist, opens the file read-write (which creates a missing file),
    * rewrites byte zero and memoizes the File. Any failure, a missing parent included, ends in a
    * new RuntimeException that carries no cause.
    */
   static File getCacheFile(String name) {
      if(!ready) {
         throw new RuntimeException("");
      } else {
         File file = (File)fileCache.get(name);
         if(file != null) {
            return file;
         } else {
            file = new File(cacheDir, name);
            RandomAccessFile access = null;

            try {
               // For a name like "maps/a.dat" the parent is the maps folder inside cacheDir. It is
               // not created here, so the lookup fails until that folder exists.
               File parent = new File(file.getParent());
               if(!parent.exists()) {
                  throw new RuntimeException("");
               }

               // Rewrite the first byte to make sure the file can be opened for writing
               access = new RandomAccessFile(file, "rw");
               // On an empty or just-created file, read returns -1 and write keeps only the low
               // eight bits, so such a file ends up holding the single byte 0xFF.
               int firstByte = access.read();
               access.seek(0L);
               access.write(firstByte);
               access.seek(0L);
               access.close();
               access = null;
               // Memoizing only after the write succeeded means a name that failed is tried again
               // on the next call.
               fileCache.put(name, file);
               return file;
            } catch (Exception error) {
               try {
                  // access is non-null only if the failure came after the open. A failure while
                  // closing is swallowed, so the caller sees the RuntimeException below.
                  if(access != null) {
                     access.close();
                     access = null;
                  }
               } catch (Exception closeError) {
                  ;
               }

               throw new RuntimeException();
            }
         }
      }
   }

   /**
    * cacheDir is assigned before the existence check, so it changes even when this throws.
    */
   static void setCacheDir(File directory) {
      cacheDir = directory;
      if(!cacheDir.exists()) {
         throw new RuntimeException("");
      } else {
         ready = true;
      }
   }

   /**
    * Same steps as getCacheFile on the same map, so a name resolved through either method comes
    * back from the other without reopening the file.
    */
   static File openCacheFile(String name) {
      if(!ready) {
         throw new RuntimeException("");
      } else {
         File file = (File)fileCache.get(name);
         if(file != null) {
            return file;
         } else {
            file = new File(cacheDir, name);
            RandomAccessFile access = null;

            try {
               File parent = new File(file.getParent());
               if(!parent.exists()) {
                  throw new RuntimeException("");
               }

               // Rewrite the first byte to make sure the file can be opened for writing
               access = new RandomAccessFile(file, "rw");
               int firstByte = access.read();
               access.seek(0L);
               access.write(firstByte);
               access.seek(0L);
               access.close();
               access = null;
               fileCache.put(name, file);
               return file;
            } catch (Exception error) {
               try {
                  if(access != null) {
                     access.close();
                     access = null;
                  }
               } catch (Exception closeError) {
                  ;
               }

               throw new RuntimeException();
            }
         }
      }
   }

   /**
    * Same as setCacheDir: cacheDir is assigned first, and ready is set only if the directory
    * exists.
    */
   static void setCacheDirAlt(File directory) {
      cacheDir = directory;
      if(!cacheDir.exists()) {
         throw new RuntimeException("");
      } else {
         ready = true;
      }
   }

   static void setCacheDirFallback(File directory) {
      cacheDir = directory;
      if(!cacheDir.exists()) {
         throw new RuntimeException("");
      } else {
         ready = true;
      }
   }

   /**
    * Error is not a RuntimeException, so the catch never runs and construction always fails with
    * that Error.
    */
   FileCache() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.<init>(" + ')');
      }
   }

   /**
    * Shifts worldZ right by 4, 3, 2 or 1 when renderLevel is above 243, 217, 192 or 179, and
    * leaves it alone otherwise. It then adds (worldZ >> 5) << 7, the low byte of worldX shifted
    * right 2 then left 10, and renderLevel >> 1. Example: worldX 100, worldZ 640, renderLevel 200
    * shifts worldZ to 160, giving 640 + 25600 + 100 = 26340.
    */
   public static final int packRegion(int worldX, int worldZ, int renderLevel, byte decodeMode) {
      try {
         if(renderLevel > 243) {
            worldZ >>= 4;
         } else if(renderLevel > 217) {
            if(decodeMode >= 18) {
               throw new IllegalStateException();
            }

            worldZ >>= 3;
         } else if(renderLevel > 192) {
            if(decodeMode >= 18) {
               throw new IllegalStateException();
            }

            worldZ >>= 2;
         } else if(renderLevel > 179) {
            if(decodeMode >= 18) {
               throw new IllegalStateException();
            }

            worldZ >>= 1;
         }

         return (worldZ >> 5 << 7) + ((worldX & 255) >> 2 << 10) + (renderLevel >> 1);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.m(" + ')');
      }
   }

   /**
    * Reads the int at the scaled stack slot and resolves it with OperandDecoder.lookupEntity.
    * TrackPlayer.setComponentText then receives the component and the spriteCache group picked by
    * the value's upper 16 bits; 0x00050003 selects group 5.
    */
   static final void opLoadValue(ScriptState state, int guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         Context component = OperandDecoder.lookupEntity(value, (byte)1);
         TrackPlayer.setComponentText(component, Globals.spriteCache[value >> 16], state, 2034485275);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.nz(" + ')');
      }
   }

   /**
    * The cast keeps only the low 16 bits, so 0x10041 is tested as 0x41. The slot written back gets
    * 1 if TextUtil.isPrintableChar accepts the character, else 0.
    */
   static final void opIsCharacter(ScriptState state, int guard) {
      try {
         int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         char character = (char)value;
         boolean printable = TextUtil.isPrintableChar(character, (byte)19);
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = printable?1:0;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.aac(" + ')');
      }
   }

   /**
    * Writes 0 when RequestQueue.lookupEntry finds nothing for the key, otherwise the entry's posY
    * as scaled here.
    */
   static final void opGetVarbit(ScriptState state, short guard) {
      try {
         int key = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         StringEntry entry = RequestQueue.lookupEntry(key, (short)256);
         int result = 0;
         if(null != entry) {
            if(guard <= 260) {
               throw new IllegalStateException();
            }

            result = -642040121 * entry.posY;
         }

         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = result;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.acp(" + ')');
      }
   }

   /**
    * Integer division truncates, so 90000 ms gives 1 minute.
    */
   static final void opGetPlaytimeMinutes(ScriptState state, short guard) {
      try {
         int days = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
         long millis = SocketProvider.daysToMillis(days, 1600609287);
         long minutes = millis / 60000L;
         state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int)minutes;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.alf(" + ')');
      }
   }

   /**
    * A null slot concatenates as the text "null", so "ab" with null gives "abnull". A non-String
    * entry fails the cast.
    */
   static final void opConcatStrings(ScriptState state, int guard) {
      try {
         state.objectTop -= -246394754;
         String first = (String)state.objectStack[880789439 * state.objectTop];
         String second = (String)state.objectStack[1 + 880789439 * state.objectTop];
         state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = first + second;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.zg(" + ')');
      }
   }

   /**
    * The first two ints form first << 16 | second, so 3 and 7 give 0x30007; this holds only while
    * second is within 0..65535. The connection reset runs before the widget settings are read, and
    * the component is selected with values taken from those settings.
    */
   static final void opSetLocation(ScriptState state, int guard) {
      try {
         state.stackTop -= -47226647;
         int componentHash = state.intStack[state.stackTop * -2092276213] << 16 | state.intStack[-2092276213 * state.stackTop + 1];
         int childIndex = state.intStack[state.stackTop * -2092276213 + 2];
         Context component = SceneTables.getChildComponent(componentHash, childIndex, -1973554350);
         Logger.resetClientConnection(1554065649);
         PackedState2 playerState = client.getWidgetSettings(component);
         ActionEntry.selectComponent(component, playerState.computeHash((byte)-127), playerState.packedSecond * 2116987169, -1321226860);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.amb(" + ')');
      }
   }

   /**
    * Reads nothing from state; the only effect is ClientBootstrap.opSendMessage.
    */
   static final void opNoop(ScriptState state, byte guard) {
      try {
         ClientBootstrap.opSendMessage(1698140728);
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.wi(" + ')');
      }
   }

   // Fills an ellipse row by row with the midpoint algorithm
   static void drawEllipse(int centerX, int centerY, int radiusX, int radiusY, int color, int guard) {
      try {
         int x = 0;
         int y = radiusY;
         int radiusXSquared = radiusX * radiusX;
         int radiusYSquared = radiusY * radiusY;
         int twoRadiusYSquared = radiusYSquared << 1;
         int twoRadiusXSquared = radiusXSquared << 1;
         int twoRadiusY = radiusY << 1;
         // Decisions and step terms change only by addition as x and y move. Example radiusX 2,
         // radiusY 1: decision1 starts at 2 + (1 - 2) * 4 = -2, and decision2 at 1 - 8 = -7.
         int decision1 = twoRadiusYSquared + (1 - twoRadiusY) * radiusXSquared;
         int decision2 = radiusYSquared - twoRadiusXSquared * (twoRadiusY - 1);
         int fourRadiusXSquared = radiusXSquared << 2;
         int fourRadiusYSquared = radiusYSquared << 2;
         int xIncrement1 = ((x << 1) + 3) * twoRadiusYSquared;
         int xIncrement2 = fourRadiusYSquared * (x + 1);
         int yDecrement2 = twoRadiusXSquared * ((y << 1) - 3);
         int yDecrement1 = fourRadiusXSquared * (y - 1);
         // The centre row is filled first at full width. The loop's last pass reaches y 0 and
         // fills that row again with the x it has reached.
         if(centerY >= -186286859 * Compass.clipMinY) {
            if(guard >= 1740248751) {
               return;
            }

            if(centerY <= -998384867 * Compass.clipMaxY) {
               if(guard >= 1740248751) {
                  return;
               }

               // Both ends are clamped to the horizontal clip, so a span partly off-screen is
               // shortened rather than skipped.
               int right = MathUtil.clamp(centerX + radiusX, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 1486750396);
               int left = MathUtil.clamp(centerX - radiusX, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 2041780198);
               RenderUtils.fillSpan(Compass.rows[centerY], left, right, color, -967956170);
            }
         }

         // One pass per row pair; with radiusY zero or below, only the centre row is drawn.
         while(y > 0) {
            if(guard >= 1740248751) {
               return;
            }

            if(decision1 < 0) {
               if(guard >= 1740248751) {
                  return;
               }

               // In the example, decision1 -2 plus 6 gives 4 after one step; x becomes 1 and
               // decision2 becomes -3.
               while(decision1 < 0) {
                  decision1 += xIncrement1;
                  decision2 += xIncrement2;
                  xIncrement1 += fourRadiusYSquared;
                  xIncrement2 += fourRadiusYSquared;
                  ++x;
               }
            }

            // In the example, decision2 -3 sends x to 2, so the final row spans centerX - 2 to
            // centerX + 2.
            if(decision2 < 0) {
               if(guard >= 1740248751) {
                  while(true) {
                     ;
                  }
               }

               decision1 += xIncrement1;
               decision2 += xIncrement2;
               xIncrement1 += fourRadiusYSquared;
               xIncrement2 += fourRadiusYSquared;
               ++x;
            }

            decision1 += -yDecrement1;
            decision2 += -yDecrement2;
            yDecrement2 -= fourRadiusXSquared;
            yDecrement1 -= fourRadiusXSquared;
            --y;
            int topRow = centerY - y;
            int bottomRow = centerY + y;
            // The pair is skipped only when both rows lie above or both lie below the vertical
            // clip. The inner tests then draw each row only if it is inside, since one row can be
            // in while the other is out.
            if(bottomRow >= -186286859 * Compass.clipMinY) {
               if(guard >= 1740248751) {
                  throw new IllegalStateException();
               }

               if(topRow <= -998384867 * Compass.clipMaxY) {
                  if(guard >= 1740248751) {
                     return;
                  }

                  int right = MathUtil.clamp(centerX + x, -988774975 * Compass.clipMinX, Compass.clipMaxX * -903637235, 1572511870);
                  int left = MathUtil.clamp(centerX - x, -988774975 * Compass.clipMinX, -903637235 * Compass.clipMaxX, 1557793726);
                  if(topRow >= -186286859 * Compass.clipMinY) {
                     RenderUtils.fillSpan(Compass.rows[topRow], left, right, color, -967956170);
                  }

                  if(bottomRow <= -998384867 * Compass.clipMaxY) {
                     if(guard >= 1740248751) {
                        while(true) {
                           ;
                        }
                     }

                     RenderUtils.fillSpan(Compass.rows[bottomRow], left, right, color, -967956170);
                  }
               }
            }
         }

      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "mc.ah(" + ')');
      }
   }

}
