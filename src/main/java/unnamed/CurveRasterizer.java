/*
 * Turns cubic Bézier curves into short straight lines using integer fixed-point math, and reads
 * one script operand to update an entity. The curve methods convert the four points into
 * polynomial coefficients, step a 12-bit curve parameter from start to end, and join each computed
 * point to the previous one with LineDrawer.plotLine or PackedState.drawLine. The three clipFill
 * methods check all eight coordinates against clip bounds held in inherited fields. They send the
 * curve to Quality.drawCurve when every point is inside and to NetFactory.drawBezier otherwise. No
 * instance state is used, and the constructor always throws, so every member is reached
 * statically.
 */
package unnamed;

public class CurveRasterizer extends LineDrawer {
   /**
    * Every construction throws, so callers can only use the static members.
    */
   CurveRasterizer() throws Throwable {
      throw new Error();
   }

   /**
    * Reads one int from the script's integer stack. The same value is the key for
    * OperandDecoder.lookupEntity, and its upper 16 bits, taken by shifting right 16, index
    * Globals.spriteCache. Both results go with the script to ObjectMatcher.updateActorState.
    */
   static final void runScriptOp(ScriptState script, int unusedParam) {
      try {
         // The read index is stackTop after it has been changed, multiplied by a fixed constant,
         // so the change to stackTop must happen before the array read.
         int value = script.intStack[(script.stackTop -= -1447397981) * -2092276213];
         ObjectMatcher.updateActorState(OperandDecoder.lookupEntity(value, (byte)1), Globals.spriteCache[value >> 16], script, 1404752510);
      } catch (RuntimeException e) {
         // Any RuntimeException, including an out-of-range stack or cache index, is rethrown
         // through ErrorWrapper.wrap with a fixed tag string.
         throw ErrorWrapper.wrap(e, "ajv.hl(" + ')');
      }
   }

   /**
    * Approximates the curve from start, through two control points, to end with a chain of line
    * calls in the given color.
    */
   static void strokeCubicBezier(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      // When each control point sits on its neighbouring endpoint, the curve is a straight
      // segment, so one line call replaces the whole loop.
      if(startX == ctrl1X && startY == ctrl1Y && endX == ctrl2X && endY == ctrl2Y) {
         LineDrawer.plotLine(startX, startY, endX, endY, color, (byte)14);
      } else {
         int prevY = startY;
         int prevX = startX;
         byte factorX = 3;
         byte factorY = 3;
         int startX3 = factorX * startX;
         int startY3 = startY * factorY;
         int ctrl1X3 = ctrl1X * factorX;
         int ctrl1Y3 = factorY * ctrl1Y;
         int ctrl2X3 = ctrl2X * factorX;
         int ctrl2Y3 = ctrl2Y * factorY;
         // These are the coefficients of B(t)=P0+3t(P1-P0)+3t²(P0-2P1+P2)+t³(P3-3P2+3P1-P0). For x
         // with start 0, ctrl1 0, ctrl2 100 and end 100, they give cubicX -200, quadX 300 and
         // linearX 0.
         int cubicX = ctrl1X3 + (endX - ctrl2X3) - startX;
         int cubicY = ctrl1Y3 + (endY - ctrl2Y3) - startY;
         int quadX = ctrl2X3 - ctrl1X3 - ctrl1X3 + startX3;
         int quadY = startY3 + (ctrl2Y3 - ctrl1Y3 - ctrl1Y3);
         int linearX = ctrl1X3 - startX3;
         int linearY = ctrl1Y3 - startY3;
         byte shift = 12;
         int step = 128;

         // Flattens the curve into 32 line segments, t in 12-bit fixed point.
         while(step <= 4096) {
            // step is t scaled by 4096, and shifting each product right by 12 keeps stepSq and
            // stepCube on that same scale. At step 2048 (t=0.5), stepSq is 1024 and stepCube is
            // 512. With the example coefficients, the x offset is (-200*512+300*1024)>>12 = 50,
            // the exact midpoint.
            int stepSq = step * step >> shift;
            int stepCube = stepSq * step >> shift;
            int cubicTermX = stepCube * cubicX;
            int cubicTermY = stepCube * cubicY;
            int quadTermX = quadX * stepSq;
            int quadTermY = quadY * stepSq;
            int linearTermX = step * linearX;
            int linearTermY = step * linearY;
            // The arithmetic right shift rounds toward negative infinity for negative sums. The
            // three summed terms stay inside int range only while coordinates are below about
            // 20000 in magnitude.
            int offsetX = cubicTermX + quadTermX + linearTermX >> shift;
            int offsetY = cubicTermY + quadTermY + linearTermY >> shift;
            int nextX = offsetX + startX;
            int nextY = offsetY + startY;
            // On the final pass step is 4096, so stepSq and stepCube are also 4096. The offset
            // then equals end minus start, and the last segment lands exactly on the end point.
            LineDrawer.plotLine(prevX, prevY, nextX, nextY, color, (byte)-4);
            prevX = nextX;
            prevY = nextY;
            step += 128;
         }
      }

   }

   /**
    * Runs the same arithmetic as strokeCubicBezier; only the byte passed to LineDrawer.plotLine
    * differs.
    */
   static void fillCubicBezier(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      if(startX == ctrl1X && startY == ctrl1Y && endX == ctrl2X && endY == ctrl2Y) {
         LineDrawer.plotLine(startX, startY, endX, endY, color, (byte)-34);
      } else {
         int prevY = startY;
         int prevX = startX;
         byte factorX = 3;
         byte factorY = 3;
         int startX3 = factorX * startX;
         int startY3 = startY * factorY;
         int ctrl1X3 = ctrl1X * factorX;
         int ctrl1Y3 = factorY * ctrl1Y;
         int ctrl2X3 = ctrl2X * factorX;
         int ctrl2Y3 = ctrl2Y * factorY;
         int cubicX = ctrl1X3 + (endX - ctrl2X3) - startX;
         int cubicY = ctrl1Y3 + (endY - ctrl2Y3) - startY;
         int quadX = ctrl2X3 - ctrl1X3 - ctrl1X3 + startX3;
         int quadY = startY3 + (ctrl2Y3 - ctrl1Y3 - ctrl1Y3);
         int linearX = ctrl1X3 - startX3;
         int linearY = ctrl1Y3 - startY3;
         byte shift = 12;
         int step = 128;

         // Flattens the curve into 32 line segments, t in 12-bit fixed point.
         while(step <= 4096) {
            int stepSq = step * step >> shift;
            int stepCube = stepSq * step >> shift;
            int cubicTermX = stepCube * cubicX;
            int cubicTermY = stepCube * cubicY;
            int quadTermX = quadX * stepSq;
            int quadTermY = quadY * stepSq;
            int linearTermX = step * linearX;
            int linearTermY = step * linearY;
            int offsetX = cubicTermX + quadTermX + linearTermX >> shift;
            int offsetY = cubicTermY + quadTermY + linearTermY >> shift;
            int nextX = offsetX + startX;
            int nextY = offsetY + startY;
            LineDrawer.plotLine(prevX, prevY, nextX, nextY, color, (byte)10);
            prevX = nextX;
            prevY = nextY;
            step += 128;
         }
      }

   }

   /**
    * Another copy of the same flattening; it differs only in the byte arguments, -26 for the
    * straight case and -12 for each segment.
    */
   static void drawCubicBezierSegments(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      if(startX == ctrl1X && startY == ctrl1Y && endX == ctrl2X && endY == ctrl2Y) {
         LineDrawer.plotLine(startX, startY, endX, endY, color, (byte)-26);
      } else {
         int prevY = startY;
         int prevX = startX;
         byte factorX = 3;
         byte factorY = 3;
         int startX3 = factorX * startX;
         int startY3 = startY * factorY;
         int ctrl1X3 = ctrl1X * factorX;
         int ctrl1Y3 = factorY * ctrl1Y;
         int ctrl2X3 = ctrl2X * factorX;
         int ctrl2Y3 = ctrl2Y * factorY;
         int cubicX = ctrl1X3 + (endX - ctrl2X3) - startX;
         int cubicY = ctrl1Y3 + (endY - ctrl2Y3) - startY;
         int quadX = ctrl2X3 - ctrl1X3 - ctrl1X3 + startX3;
         int quadY = startY3 + (ctrl2Y3 - ctrl1Y3 - ctrl1Y3);
         int linearX = ctrl1X3 - startX3;
         int linearY = ctrl1Y3 - startY3;
         byte shift = 12;
         int step = 128;

         // Flattens the curve into 32 line segments, t in 12-bit fixed point.
         while(step <= 4096) {
            int stepSq = step * step >> shift;
            int stepCube = stepSq * step >> shift;
            int cubicTermX = stepCube * cubicX;
            int cubicTermY = stepCube * cubicY;
            int quadTermX = quadX * stepSq;
            int quadTermY = quadY * stepSq;
            int linearTermX = step * linearX;
            int linearTermY = step * linearY;
            int offsetX = cubicTermX + quadTermX + linearTermX >> shift;
            int offsetY = cubicTermY + quadTermY + linearTermY >> shift;
            int nextX = offsetX + startX;
            int nextY = offsetY + startY;
            LineDrawer.plotLine(prevX, prevY, nextX, nextY, color, (byte)-12);
            prevX = nextX;
            prevY = nextY;
            step += 128;
         }
      }

   }

   /**
    * Runs the same flattening, but the straight case and every segment go through
    * PackedState.drawLine with a short argument instead of LineDrawer.plotLine.
    */
   static void strokeCubicBezierShort(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      if(ctrl1X == startX && startY == ctrl1Y && ctrl2X == endX && endY == ctrl2Y) {
         PackedState.drawLine(startX, startY, endX, endY, color, (short)15093);
      } else {
         int prevY = startY;
         int prevX = startX;
         byte factorX = 3;
         byte factorY = 3;
         int startX3 = factorX * startX;
         int startY3 = factorY * startY;
         int ctrl1X3 = factorX * ctrl1X;
         int ctrl1Y3 = factorY * ctrl1Y;
         int ctrl2X3 = ctrl2X * factorX;
         int ctrl2Y3 = factorY * ctrl2Y;
         int cubicX = ctrl1X3 + (endX - ctrl2X3) - startX;
         int cubicY = endY - ctrl2Y3 + ctrl1Y3 - startY;
         int quadX = startX3 + (ctrl2X3 - ctrl1X3 - ctrl1X3);
         int quadY = startY3 + (ctrl2Y3 - ctrl1Y3 - ctrl1Y3);
         int linearX = ctrl1X3 - startX3;
         int linearY = ctrl1Y3 - startY3;
         byte shift = 12;
         int step = 128;

         // Flattens the curve into 32 line segments, t in 12-bit fixed point.
         while(step <= 4096) {
            int stepSq = step * step >> shift;
            int stepCube = step * stepSq >> shift;
            int cubicTermX = cubicX * stepCube;
            int cubicTermY = cubicY * stepCube;
            int quadTermX = quadX * stepSq;
            int quadTermY = quadY * stepSq;
            int linearTermX = linearX * step;
            int linearTermY = linearY * step;
            // The terms are added in a different order than in the other methods, but integer
            // addition gives the same sum before the shift.
            int offsetX = linearTermX + (quadTermX + cubicTermX) >> shift;
            int offsetY = linearTermY + (quadTermY + cubicTermY) >> shift;
            int nextX = offsetX + startX;
            int nextY = offsetY + startY;
            PackedState.drawLine(prevX, prevY, nextX, nextY, color, (short)-4353);
            prevX = nextX;
            prevY = nextY;
            step += 128;
         }
      }

   }

   /**
    * Uses Quality.drawCurve when all four points lie inside the clip rectangle and
    * NetFactory.drawBezier when any one of them falls outside.
    */
   public static void clipFillSecond(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      // Each bound is an inherited clip field multiplied by a fixed constant. All sixteen
      // comparisons are inclusive, so a point exactly on an edge counts as inside. A cubic Bézier
      // stays within the hull of its four points, so passing this test means the whole curve is
      // inside the bounds.
      if(startX >= clipMinX * -988774975 && startX <= -903637235 * clipMaxX && ctrl1X >= -988774975 * clipMinX && ctrl1X <= -903637235 * clipMaxX && ctrl2X >= clipMinX * -988774975 && ctrl2X <= clipMaxX * -903637235 && endX >= clipMinX * -988774975 && endX <= clipMaxX * -903637235 && startY >= clipMinY * -186286859 && startY <= clipMaxY * -998384867 && ctrl1Y >= -186286859 * clipMinY && ctrl1Y <= -998384867 * clipMaxY && ctrl2Y >= clipMinY * -186286859 && ctrl2Y <= -998384867 * clipMaxY && endY >= -186286859 * clipMinY && endY <= -998384867 * clipMaxY) {
         Quality.drawCurve(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)73);
      } else {
         NetFactory.drawBezier(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)10);
      }

   }

   /**
    * Runs the same bounds test as clipFillSecond; only the byte arguments to the two drawing calls
    * differ.
    */
   public static void clipFillThird(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      if(startX >= clipMinX * -988774975 && startX <= -903637235 * clipMaxX && ctrl1X >= -988774975 * clipMinX && ctrl1X <= -903637235 * clipMaxX && ctrl2X >= clipMinX * -988774975 && ctrl2X <= clipMaxX * -903637235 && endX >= clipMinX * -988774975 && endX <= clipMaxX * -903637235 && startY >= clipMinY * -186286859 && startY <= clipMaxY * -998384867 && ctrl1Y >= -186286859 * clipMinY && ctrl1Y <= -998384867 * clipMaxY && ctrl2Y >= clipMinY * -186286859 && ctrl2Y <= -998384867 * clipMaxY && endY >= -186286859 * clipMinY && endY <= -998384867 * clipMaxY) {
         Quality.drawCurve(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)106);
      } else {
         NetFactory.drawBezier(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)-101);
      }

   }

   /**
    * Runs the same bounds test again, with its own byte arguments.
    */
   public static void clipFillFirst(int startX, int startY, int ctrl1X, int ctrl1Y, int ctrl2X, int ctrl2Y, int endX, int endY, int color) {
      if(startX >= clipMinX * -988774975 && startX <= -903637235 * clipMaxX && ctrl1X >= -988774975 * clipMinX && ctrl1X <= -903637235 * clipMaxX && ctrl2X >= clipMinX * -988774975 && ctrl2X <= clipMaxX * -903637235 && endX >= clipMinX * -988774975 && endX <= clipMaxX * -903637235 && startY >= clipMinY * -186286859 && startY <= clipMaxY * -998384867 && ctrl1Y >= -186286859 * clipMinY && ctrl1Y <= -998384867 * clipMaxY && ctrl2Y >= clipMinY * -186286859 && ctrl2Y <= -998384867 * clipMaxY && endY >= -186286859 * clipMinY && endY <= -998384867 * clipMaxY) {
         Quality.drawCurve(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)63);
      } else {
         // A curve whose control points stick out goes down this path even when its visible
         // portion would stay inside the bounds.
         NetFactory.drawBezier(startX, startY, ctrl1X, ctrl1Y, ctrl2X, ctrl2Y, endX, endY, color, (byte)-10);
      }

   }
}
