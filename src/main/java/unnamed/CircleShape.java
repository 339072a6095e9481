package unnamed;

/**
 * The fourth shape of SceneBlock's layer list (type 3, beside the line ShadedTile, the curve
 * QuadDrawable and the rectangle DrawRegion): a circle with a fill colour (primary), an edge
 * colour (secondary) and an edge width (tertiary), drawn clipped through CircleRasterizer. Its
 * record is read as DrawRegion's is: centre x and y and the radius as signed shorts, the two
 * colours as mediums, the edge width as an unsigned byte.
 */
public class CircleShape extends CharTransform {

   final int centerX;
   final int centerY;
   final int radius;

   CircleShape(int centerX, int centerY, int radius, int fillColour, int edgeColour, int edgeWidth) {
      super(fillColour, edgeColour, edgeWidth);
      this.centerX = centerX;
      this.centerY = centerY;
      this.radius = radius;
   }

   static CircleShape decode(PacketBuffer buffer, int guard) {
      return new CircleShape(buffer.readSignedShort((byte) -20), buffer.readSignedShort((byte) -70), buffer.readSignedShort((byte) -88), buffer.readMedium(265202720), buffer.readMedium(265202720), buffer.readUnsignedByte(-1883824778));
   }

   /**
    * Positions and the radius are scaled by positionScale, as DrawRegion scales its positions.
    */
   @Override
   void renderBoth(int positionScale, int sizeScale, int guard) {
      CircleRasterizer.drawClippedCircleRing(positionScale * this.centerX >> 12, positionScale * this.centerY >> 12, positionScale * this.radius >> 12, primary * 493091845, secondary * 885008137, tertiary * 1202251335);
   }

   /**
    * The disc in the fill colour alone.
    */
   @Override
   void renderFromSource(int positionScale, int sizeScale, int guard) {
      int colour = primary * 493091845;
      CircleRasterizer.drawClippedCircleRing(positionScale * this.centerX >> 12, positionScale * this.centerY >> 12, positionScale * this.radius >> 12, colour, colour, 0);
   }

   /**
    * The edge ring alone: per row, the spans between the outer circle and the inner one, clipped.
    */
   @Override
   void renderFromTarget(int positionScale, int sizeScale, int guard) {
      int cx = positionScale * this.centerX >> 12;
      int cy = positionScale * this.centerY >> 12;
      int r = positionScale * this.radius >> 12;
      int inner = r - tertiary * 1202251335;
      int colour = secondary * 885008137;
      int minX = -988774975 * Compass.clipMinX;
      int maxX = -903637235 * Compass.clipMaxX;

      for (int dy = -r; dy <= r; ++dy) {
         int y = cy + dy;
         if (y < -186286859 * Compass.clipMinY || y > -998384867 * Compass.clipMaxY) {
            continue;
         }

         int outerHalf = (int) Math.sqrt((double) (r * r - dy * dy));
         int[] row = Compass.rows[y];
         if (inner > 0 && dy > -inner && dy < inner) {
            int innerHalf = (int) Math.sqrt((double) (inner * inner - dy * dy));
            fillClipped(row, cx - outerHalf, cx - innerHalf - 1, minX, maxX, colour);
            fillClipped(row, cx + innerHalf + 1, cx + outerHalf, minX, maxX, colour);
         } else {
            fillClipped(row, cx - outerHalf, cx + outerHalf, minX, maxX, colour);
         }
      }
   }

   static void fillClipped(int[] row, int from, int to, int minX, int maxX, int colour) {
      if (from < minX) {
         from = minX;
      }

      if (to > maxX) {
         to = maxX;
      }

      if (from <= to) {
         RenderUtils.fillSpan(row, from, to, colour, -967956170);
      }
   }

   // SceneBlock draws through the three calls above only; the other passes draw nothing, as
   // ShadedTile's do.
   @Override
   void apply(int x, int y) {
   }

   @Override
   void scale(int x, int y) {
   }

   @Override
   void shift(int x, int y) {
   }

   @Override
   void rotate(int x, int y) {
   }

   @Override
   void fade(int x, int alpha) {
   }
}
