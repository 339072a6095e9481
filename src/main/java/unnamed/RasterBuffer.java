/*
 * Holds a software frame as a packed int pixel array and a float depth array, each width times
 * height long, and hands both to a RasterContext through bindBuffers. Most of the boolean state
 * overrides bind the arrays and set uploaded, while isPlaying, isFinished and isReady only clear
 * it, and all of them return true. setOrigin and setBase reallocate both arrays when the size
 * changes and re-bind only if uploaded is set, so a context that holds the old arrays is given the
 * new ones. create builds a CanvasRasterBuffer, and the static recycleBuffer files byte arrays
 * into BufferPool by length.
 */
package unnamed;

import java.awt.Canvas;

public abstract class RasterBuffer extends SceneView {
   /**
    * Becomes true after any method that calls bindBuffers and false after isPlaying, isFinished or
    * isReady. The allocate methods read it to decide whether to re-bind.
    */
   boolean uploaded;
   final Canvas canvas;
   /**
    * Width and height are written multiplied by 606453033 and -32156295 and read multiplied by
    * 312880921 and 582616265. Any new read or write must use the same multipliers, or it will
    * disagree with what the existing methods store and read.
    */
   int width;
   int height;
   int[] pixels;
   final RasterContext context;
   float[] depthBuffer;

   @Override
   public int getWidth() {
      try {
         return this.width * 312880921;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.v(" + ')');
      }
   }

   /**
    * Replaces both arrays with new ones and drops the old contents; for example 640 by 480 gives
    * 307200 ints and 307200 floats. A product past the int range wraps and can give a negative
    * length, which ends in a wrapped exception. A guard of at least 1425020867 returns before
    * re-binding, but both callers pass negative guards, so they re-bind whenever uploaded is set.
    */
   void allocateBuffersSized(int guard) {
      try {
         this.pixels = new int[312880921 * this.width * (this.height * 582616265)];
         this.depthBuffer = new float[this.height * 582616265 * (this.width * 312880921)];
         if(this.uploaded) {
            if(guard >= 1425020867) {
               return;
            }

            this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.y(" + ')');
      }
   }

   @Override
   public int getHeight() {
      try {
         return this.height * 582616265;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.t(" + ')');
      }
   }

   /**
    * Returns the height, not a frame number; getDuration below likewise returns the width.
    */
   @Override
   public int getCurrentFrame() {
      return this.height * 582616265;
   }

   @Override
   public int getDuration() {
      return this.width * 312880921;
   }

   @Override
   final boolean isEnabled() {
      try {
         // Binding the current arrays and setting uploaded is what makes later resizes re-bind the
         // new arrays.
         this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
         this.uploaded = true;
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.c(" + ')');
      }
   }

   RasterBuffer(RasterContext context, Canvas canvas, int width, int height) {
      try {
         this.canvas = canvas;
         this.context = context;
         this.width = width * 606453033;
         this.height = -32156295 * height;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.<init>(" + ')');
      }
   }

   @Override
   final void setOrigin(int width, int height) {
      try {
         // Reallocates only on a real size change. Calling it with the current size keeps the
         // arrays and their contents.
         if(width != this.width * 312880921 || height != this.height * 582616265) {
            this.width = width * 606453033;
            this.height = height * -32156295;
            this.allocateBuffersSized(-1445967127);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.r(" + ')');
      }
   }

   @Override
   final boolean isLocked() {
      this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      this.uploaded = true;
      return true;
   }

   @Override
   final boolean isLooping() {
      this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      this.uploaded = true;
      return true;
   }

   @Override
   final boolean isVisible() {
      this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      this.uploaded = true;
      return true;
   }

   @Override
   final boolean isPlaying() {
      try {
         this.uploaded = false;
         return true;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.h(" + ')');
      }
   }

   @Override
   final boolean isDirty() {
      this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      this.uploaded = true;
      return true;
   }

   @Override
   final boolean isFinished() {
      this.uploaded = false;
      return true;
   }

   @Override
   final boolean isReady() {
      this.uploaded = false;
      return true;
   }

   static RasterBuffer create(RasterContext context, Canvas canvas, int width, int height) {
      return new CanvasRasterBuffer(context, canvas, width, height);
   }

   /**
    * Same as allocateBuffersSized without the guard, as are allocateBuffersAx and
    * allocateBuffersAq below, so each re-binds whenever uploaded is set.
    */
   void allocateBuffers() {
      this.pixels = new int[this.width * 312880921 * (this.height * 582616265)];
      this.depthBuffer = new float[this.height * 582616265 * (this.width * 312880921)];
      if(this.uploaded) {
         this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      }

   }

   void allocateBuffersAx() {
      this.pixels = new int[312880921 * this.width * (this.height * 582616265)];
      this.depthBuffer = new float[this.height * 582616265 * (this.width * 312880921)];
      if(this.uploaded) {
         this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      }

   }

   void allocateBuffersAq() {
      this.pixels = new int[312880921 * this.width * (this.height * 582616265)];
      this.depthBuffer = new float[this.height * 582616265 * (312880921 * this.width)];
      if(this.uploaded) {
         this.context.bindBuffers(312880921 * this.width, this.height * 582616265, this.pixels, this.depthBuffer);
      }

   }

   @Override
   final void setBase(int width, int height) {
      // Same size check and reallocation as setOrigin, with a guard value that still leads to a
      // re-bind.
      if(width != this.width * 312880921 || height != this.height * 582616265) {
         this.width = width * 606453033;
         this.height = height * -32156295;
         this.allocateBuffersSized(-946748720);
      }

   }

   @Override
   final boolean isPaused() {
      this.context.bindBuffers(this.width * 312880921, this.height * 582616265, this.pixels, this.depthBuffer);
      this.uploaded = true;
      return true;
   }

   // returns the array to the pool for its length, if that pool has room
   public static synchronized void recycleBuffer(byte[] buffer, byte guard) {
      try {
         // Only lengths 100, 5000 and 30000 have fixed pools, capped at 1000, 250 and 50 arrays.
         // When a fixed pool is full, the array falls through to the later checks. For example, a
         // 5000-byte array with mediumCount at 250 fails the 30000 test and is then offered to the
         // custom pools.
         if(buffer.length == 100) {
            if(guard >= 0) {
               while(true) {
                  ;
               }
            }

            if(BufferPool.smallCount * -306769855 < 1000) {
               if(guard >= 0) {
                  return;
               }

               // The counter is advanced first and the slot is the new count minus one, so the
               // array lands in the slot that was the first free one before the call.
               BufferPool.smallBuffers[(BufferPool.smallCount += 2093809601) * -306769855 - 1] = buffer;
               return;
            }
         }

         if(5000 == buffer.length) {
            if(guard >= 0) {
               throw new IllegalStateException();
            }

            if(BufferPool.mediumCount * -933616269 < 250) {
               if(guard >= 0) {
                  return;
               }

               BufferPool.mediumBuffers[(BufferPool.mediumCount += 272467899) * -933616269 - 1] = buffer;
               return;
            }
         }

         if(buffer.length == 30000 && -957198179 * BufferPool.largeCount < 50) {
            BufferPool.largeBuffers[(BufferPool.largeCount -= 1610173003) * -957198179 - 1] = buffer;
         } else if(null != BufferPool.customBuffers) {
            // Custom pools are matched by customSizes, and the first pool of the same length with
            // room takes the array. If no pool matches, or every matching pool is full, the array
            // is not stored. Nothing checks whether the array is already pooled, so recycling one
            // twice stores it twice.
            for(int index = 0; index < BufferPool.customSizes.length; ++index) {
               if(guard >= 0) {
                  throw new IllegalStateException();
               }

               if(BufferPool.customSizes[index] == buffer.length && BufferPool.customCounts[index] < BufferPool.customBuffers[index].length) {
                  if(guard >= 0) {
                     while(true) {
                        ;
                     }
                  }

                  BufferPool.customBuffers[index][BufferPool.customCounts[index]++] = buffer;
                  break;
               }
            }

         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "afe.t(" + ')');
      }
   }
}
