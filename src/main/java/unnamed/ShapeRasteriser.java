/*
 * Declares flat and textured triangle drawing with identical parameter lists for subclasses to
 * implement, and its constructor performs no work.
 */
package unnamed;

public abstract class ShapeRasteriser {

   abstract void drawFlatTriangle(int x1, int y1, int x2, int y2, float u1, float v1, float u2, float v2, float[] depthBuffer, int colour);

   abstract void drawTexturedTriangle(int x1, int y1, int x2, int y2, float u1, float v1, float u2, float v2, float[] depthBuffer, int colour);

   ShapeRasteriser() {
      try {
         ;
      } catch (RuntimeException error) {
         throw ErrorWrapper.wrap(error, "md.<init>(" + ')');
      }
   }

}
