/*
 * Builds an OpenGL-backed Graphics for an AWT canvas. It requires jaclib, loads the jaggl native
 * library, stops the canvas repainting itself and initialises an OpenGL context with fixed
 * arguments plus the setting. The context is then wrapped, with the target and storage, in a
 * RenderContext that is initialised before return. Both factory methods take the same steps, and
 * every failure surfaces as a RuntimeException.
 */
package unnamed;

import jaggl.OpenGL;

import java.awt.Canvas;

public class GlRenderer {

   /**
    * Always throws, so the class has no instances.
    */
   GlRenderer() throws Throwable {
      throw new Error();
   }

   public static Graphics createBackend(Canvas canvas, RenderTarget target, StorageBackend storage, int setting) {
      try {
         if(!InterfaceOwner.isJaclibAvailable()) {
            throw new RuntimeException("");
         } else if(!ResourceCache4.getInstance((byte)-112).loadLibrary("jaggl", -684208362)) {
            throw new RuntimeException("");
         } else {
            SpanFill.disableCanvasRepaint(canvas, -1018459803);
            OpenGL gl = new OpenGL();
            long handle = gl.init(canvas, 8, 8, 8, 24, 0, setting);
            // A zero handle from init means no context was created.
            if(handle == 0L) {
               throw new RuntimeException("");
            } else {
               RenderContext pool = new RenderContext(gl, canvas, handle, target, storage, setting);
               pool.initialize();
               return pool;
            }
         }
      } catch (RuntimeException e) {
         // RuntimeExceptions, including the empty-message ones above, pass through unchanged; any
         // other Throwable, such as an Error, is replaced by an empty RuntimeException.
         throw e;
      } catch (Throwable t) {
         throw new RuntimeException("");
      }
   }

   public static Graphics createBackendAlt(Canvas canvas, RenderTarget target, StorageBackend storage, int setting) {
      try {
         if(!InterfaceOwner.isJaclibAvailable()) {
            throw new RuntimeException("");
         } else if(!ResourceCache4.getInstance((byte)-46).loadLibrary("jaggl", -397897151)) {
            throw new RuntimeException("");
         } else {
            SpanFill.disableCanvasRepaint(canvas, 701143818);
            OpenGL gl = new OpenGL();
            long handle = gl.init(canvas, 8, 8, 8, 24, 0, setting);
            if(handle == 0L) {
               throw new RuntimeException("");
            } else {
               RenderContext pool = new RenderContext(gl, canvas, handle, target, storage, setting);
               pool.initialize();
               return pool;
            }
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Throwable t) {
         throw new RuntimeException("");
      }
   }
}
