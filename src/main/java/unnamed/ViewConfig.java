/*
 * Plain data node for a view: origin, size, opacity, depth, visibility, and a layer starting at 5.
 */
package unnamed;

public class ViewConfig extends LinkedNode2 {
   public static final int TILE_SHIFT = 12;
   public static final int TILE_MASK = 8191;
   public byte layer = 5;
   public int originX;
   public int originY;
   public int width;
   public int height;
   public int opacity;
   public int depth;
   public boolean visible;

   ViewConfig() {}
}
