/*
 * A drawable holding eight coordinates read as signed shorts, drawn as a Bezier curve by
 * NetFactory.drawBezier using the color given at construction. Only apply and renderFromTarget
 * draw anything; the other overridden hooks have empty bodies.
 */
package unnamed;

public class QuadDrawable extends CharTransform {

  final int minX;
  final int minY;
  final int maxX;
  final int maxY;
  final int midX;
  final int midY;
  final int endX;
  final int endY;

  static final int UNIT = 0x1;

  @Override
  void renderFromSource(int scroll, int embed, int rotation) {
    try {
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ya.f(" + ')');
    }
  }

  @Override
  void scale(int cur, int max) {

  }

  @Override
  void shift(int selected, int mouseOver) {

  }

  @Override
  void rotate(int selected, int mouseOver) {

  }

  @Override
  void apply(int drawX, int drawY) {
    // corner coordinates are scaled as 12-bit fixed point values
    NetFactory.drawBezier((drawX * (minX * 1803547437)) >> 12, (drawY * (minY * -973169391)) >> 12, (drawX * (-592820301 * maxX)) >> 12, ((maxY * 834099917) * drawY) >> 12, ((-479108139 * midX) * drawX) >> 12, ((midY * 583138657) * drawY) >> 12, ((endX * -968380253) * drawX) >> 12, (drawY * (endY * -224617881)) >> 12, this.secondary * 885008137, (byte) -16);
  }

  @Override
  void renderFromTarget(int drawX, int drawY, int tint) {
    try {
      // Scales the same way as apply: each coordinate is multiplied by drawX or drawY and then
      // shifted right by 12. A factor of 4096 leaves a coordinate unchanged, and 2048 halves it,
      // e.g. 100 * 2048 >> 12 = 50.
      NetFactory.drawBezier((drawX * (minX * 1803547437)) >> 12, (drawY * (minY * -973169391)) >> 12, (drawX * (-592820301 * maxX)) >> 12, ((maxY * 834099917) * drawY) >> 12, ((-479108139 * midX) * drawX) >> 12, ((midY * 583138657) * drawY) >> 12, ((endX * -968380253) * drawX) >> 12, (drawY * (endY * -224617881)) >> 12, this.secondary * 885008137, (byte) -62);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ya.v(" + ')');
    }
  }

  @Override
  void fade(int x, int y) {

  }

  @Override
  void renderBoth(int tick, int newSize, int oldSize) {
    try {
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ya.t(" + ')');
    }
  }

  QuadDrawable(int minX, int minY, int maxX, int maxY, int midX, int midY, int endX, int endY, int color, int arch) {
    // The superclass gets -1 as its first argument, together with color and arch.
    super(-1, color, arch);
    try {
      this.minX = minX * -903621467;
      this.minY = minY * -1798835215;
      this.maxX = maxX * -1106526341;
      this.maxY = maxY * -1697897979;
      this.midX = midX * 2083962237;
      this.midY = midY * -504666463;
      this.endX = endX * 1457029899;
      this.endY = endY * -394927785;
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ya.<init>(" + ')');
    }
  }

  static QuadDrawable decode(PacketBuffer buffer) {
    // Reads eight signed shorts in the order minX, minY, maxX, maxY, midX, midY, endX, endY, then
    // a medium color and an unsigned byte passed as arch.
    return new QuadDrawable(buffer.readSignedShort((byte) -92), buffer.readSignedShort((byte) -54),
      buffer.readSignedShort((byte) -56), buffer.readSignedShort((byte) -115),
      buffer.readSignedShort((byte) -83), buffer.readSignedShort((byte) -5),
      buffer.readSignedShort((byte) -109), buffer.readSignedShort((byte) -60),
      buffer.readMedium(265202720), buffer.readUnsignedByte(-293931908));
  }
}
