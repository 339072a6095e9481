package unnamed;

/**
 * The software renderer's ContextHandle: the width and height it was asked for.
 */
public class SoftwareIntPair extends ContextHandle {

   final int width;
   final int height;

   SoftwareIntPair(int width, int height) {
      this.width = width;
      this.height = height;
   }
}
