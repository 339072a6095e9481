/*
 * Reads a position from a byte stream of opcodes and holds a set of unrelated static client
 * helpers: a sleep for one tick, two script-stack operations, a drawing benchmark, sizing the game
 * area by window mode, and switching the mouse cursor. readAllFields drives the decoding. It reads
 * one opcode byte at a time and hands each to decodePosition until it reaches a zero byte. Every
 * method that catches RuntimeException rethrows it through ErrorWrapper.wrap with a tag string, so
 * failures surface in that wrapped form. All setCursor calls share the static cursorApi instance.
 */
package unnamed;

import java.awt.Canvas;
import java.awt.Point;

public class Delay implements OpcodeHandler {
   /**
    * The position components are written only when opcode 1 is decoded, and they are stored after
    * multiplication by a fixed factor rather than as the raw values read.
    */
   public int posX;
   public int posY;
   public int posZ;
   protected static CursorManager cursorApi = new CursorManager();

   /**
    * Handles one opcode. For opcode 1 it consumes an unsigned short and then two unsigned bytes,
    * in that order, because the buffer is read sequentially. Any other opcode consumes no bytes.
    */
   void decodePosition(PacketBuffer buffer, int opcode, int guard) {
      try {
         if(opcode == 1) {
            // readAllFields passes a guard below this bound, so calls from there always go on to
            // read the position.
            if(guard >= -1492899530) {
               return;
            }

            this.posX = buffer.readUnsignedShort(511957088) * -737039589;
            this.posY = buffer.readUnsignedByte(1787596533) * 1744145779;
            this.posZ = buffer.readUnsignedByte(-1140262473) * 331713353;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.t(" + ')');
      }
   }

   Delay() {
      try {
         ;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.<init>(" + ')');
      }
   }

   /**
    * Decodes opcode 1 the same way as decodePosition, without the guard check or the exception
    * wrapping.
    */
   void readPosition(PacketBuffer buffer, int opcode) {
      if(opcode == 1) {
         this.posX = buffer.readUnsignedShort(1375440035) * -737039589;
         this.posY = buffer.readUnsignedByte(716848213) * 1744145779;
         this.posZ = buffer.readUnsignedByte(-765514420) * 331713353;
      }

   }

   /**
    * Example: the bytes 1, a two-byte X, a Y byte, a Z byte and then 0 set all three position
    * fields and return.
    */
   void readAllFields(PacketBuffer buffer, int guard) {
      try {
         // opcodes are read until a terminating zero
         while(true) {
            int opcode = buffer.readUnsignedByte(-694131815);
            if(0 == opcode) {
               return;
            }

            this.decodePosition(buffer, opcode, -2023361989);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.v(" + ')');
      }
   }

   /**
    * Returns true whenever the music engine's state is nonzero. Only in state zero does the answer
    * come from the player's queue readiness.
    */
   public static boolean isBusy(int guard) {
      try {
         if(-1536979885 * MusicEngine.state != 0) {
            if(guard >= 1887240879) {
               throw new IllegalStateException();
            }

            return true;
         } else {
            return MusicEngine.player.isQueueReady(-625750681);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.m(" + ')');
      }
   }

   public static final void scheduleTick(long millis) {
      try {
         // A zero or negative duration returns at once without sleeping.
         if(millis <= 0L) {
            return;
         }

         // multiples of ten are slept in two parts
         if(0L == millis % 10L) {
            // For example, 20 ms becomes a 19 ms sleep followed by a 1 ms sleep, while 15 ms is a
            // single 15 ms sleep; the total time is the same either way.
            ObjectDefinition6.sleepMillis(millis - 1L);
            ObjectDefinition6.sleepMillis(1L);
         } else {
            ObjectDefinition6.sleepMillis(millis);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.v(" + ')');
      }
   }

   /**
    * Pops two ints from the script stack, an id and a packed coordinate pair, and starts travel
    * with them.
    */
   static final void drawSpriteCall(ScriptState frame, byte guard) {
      try {
         frame.stackTop -= 1400171334;
         int id = frame.intStack[-2092276213 * frame.stackTop];
         int packed = frame.intStack[1 + frame.stackTop * -2092276213];
         // The packed value holds two 14-bit fields, bits 14 to 27 and bits 0 to 13. For example,
         // 3 << 14 | 5 = 49157 gives 3 and 5; any bits above 27 are dropped.
         Viewport.beginTravel(id, packed >> 14 & 0x3fff, packed & 0x3fff, true, (byte)8);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.aer(" + ')');
      }
   }

   /**
    * Times 10000 draws of the same triangle on an off-screen 100 by 100 canvas and returns the
    * Clock.now difference, truncated to int. The graphics object is disposed before the method
    * returns.
    */
   public static int benchmarkDraw(byte guard) {
      try {
         Canvas canvas = new Canvas();
         canvas.setSize(100, 100);
         Graphics graphics = Graphics.create(0, canvas, null, null, 0, -882924596);
         long start = Clock.now(773094724);

         for(int i = 0; i < 10000; ++i) {
            if(guard == -1) {
               while(true) {
               }
            }

            graphics.drawFloatQuad(5, 10, 100.0F, 75, 50, 100.0F, 15, 90, 100.0F, -65536, -65536, -65536, 1);
         }

         int elapsed = (int)(Clock.now(-204680237) - start);
         // The fill runs after the elapsed time is taken, so it is not counted in the result.
         graphics.fillRect(0, 0, 100, 100, -16777216, (byte)34);
         graphics.dispose(664185697);
         return elapsed;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.t(" + ')');
      }
   }

   /**
    * Derives the game area's width, height and left margin from the window mode setting. The mode
    * defaults to 0 when ScaleMode.sharedCache is null.
    */
   static void resizeWindow(int guard) {
      try {
         int mode = 0;
         if(null != ScaleMode.sharedCache) {
            mode = ScaleMode.sharedCache.windowMode.getValue(1623734900);
         }

         // Mode 2 caps the area at 800 by 600 and centres it horizontally. For example, a canvas
         // width of 1000 gives a width of 800 and a left margin of (1000 - 800) / 2 = 100.
         if(mode == 2) {
            int limitedWidth;
            if(2096185819 * client.canvasWidth > 800) {
               if(guard != -1150187774) {
                  while(true) {
                  }
               }

               limitedWidth = 800;
            } else {
               limitedWidth = 2096185819 * client.canvasWidth;
            }

            int width = limitedWidth;
            int limitedHeight;
            if(-818210993 * FrameUpdater.updateCount > 600) {
               if(guard != -1150187774) {
                  throw new IllegalStateException();
               }

               limitedHeight = 600;
            } else {
               limitedHeight = -818210993 * FrameUpdater.updateCount;
            }

            int height = limitedHeight;
            // The limited width and height are stored in SocketProvider.retryCount and
            // ByteArrayHolder.sharedCount, each in scaled form.
            SocketProvider.retryCount = 1730858349 * width;
            client.leftMargin = -150228671 * ((2096185819 * client.canvasWidth - width) / 2);
            ByteArrayHolder.sharedCount = height * -196564627;
            client.viewportY = 0;
         } else if(mode == 1) {
            if(guard != -1150187774) {
               while(true) {
               }
            }

            int limitedWidth;
            if(2096185819 * client.canvasWidth > 1024) {
               if(guard != -1150187774) {
                  return;
               }

               limitedWidth = 1024;
            } else {
               limitedWidth = client.canvasWidth * 2096185819;
            }

            int width = limitedWidth;
            int limitedHeight;
            if(-818210993 * FrameUpdater.updateCount > 768) {
               if(guard != -1150187774) {
                  throw new IllegalStateException();
               }

               limitedHeight = 768;
            } else {
               limitedHeight = -818210993 * FrameUpdater.updateCount;
            }

            int height = limitedHeight;
            SocketProvider.retryCount = 1730858349 * width;
            client.leftMargin = (client.canvasWidth * 2096185819 - width) / 2 * -150228671;
            ByteArrayHolder.sharedCount = -196564627 * height;
            client.viewportY = 0;
         } else {
            SocketProvider.retryCount = 1331915071 * client.canvasWidth;
            client.leftMargin = 0;
            ByteArrayHolder.sharedCount = 415503267 * FrameUpdater.updateCount;
            client.viewportY = 0;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.ft(" + ')');
      }
   }

   /**
    * Switches the custom mouse cursor to the sprite for cursorId, or back to the default cursor
    * for -1. It records the choice in client.cursorId so that a repeated request returns early.
    */
   static void setCursor(int cursorId, int guard) {
      try {
         // When the trading setting's state is 0, the custom cursor is turned off by forcing the
         // id to -1.
         if(ScaleMode.sharedCache.trading.getState(9796692) == 0) {
            if(guard != -1048473611) {
               throw new IllegalStateException();
            }

            cursorId = -1;
         }

         if(cursorId == 650810997 * client.cursorId) {
            return;
         }

         if(-1 != cursorId) {
            ModelRef cursor = ViewportManager.sharedRenderer.loadModel(cursorId, 1926294839);
            ModelRequest sprite = cursor.getModelChecked(-163456232);
            // If the sprite is not available, the request falls back to -1. The default cursor is
            // then restored below, and because the stored id is no longer this one, a later call
            // will try again.
            if(sprite != null) {
               // The cursor hotspot comes from the cursor model's width and height fields.
               cursorApi.setcustomcursor(TextUtil3.canvas, sprite.getPixels(true), sprite.getWidth(), sprite.getHeight(), new Point(1497647425 * cursor.width, 241544787 * cursor.height));
               client.cursorId = -1907750435 * cursorId;
            } else {
               cursorId = -1;
            }
         }

         if(cursorId == -1 && -1 != 650810997 * client.cursorId) {
            cursorApi.setcustomcursor(TextUtil3.canvas, null, -1, -1, new Point());
            // Stores -1907750435 * -1, the same form used when a sprite id is recorded.
            client.cursorId = 1907750435;
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.gb(" + ')');
      }
   }

   /**
    * Pops one int from the script stack into actor.dropShadowColor, then passes the actor to
    * ActorUpdater.invalidate.
    */
   static final void setBlockSize(Context actor, ScriptEntryList cache, ScriptState frame, byte guard) {
      try {
         actor.dropShadowColor = frame.intStack[-2092276213 * (frame.stackTop -= -1447397981)] * 98267327;
         ActorUpdater.invalidate(actor, (byte) -29);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "og.fb(" + ')');
      }
   }

}
