/*
 * A script task built from two unsigned shorts, a terminated string, an int and a short read from
 * a packet. Each of its four callbacks passes these values to ItemKind.queuePacket, together with
 * ResourceCache.cachedCount and a route cost from EntryStateTask.getRouteCost.
 */
package unnamed;

public class TextWidget extends ScriptTask {

  final int x;

  final int y;

  final String label;

  final int height;

  final int width;

  @Override
  public void onStop() {
    // The route cost is recomputed on every call from x, y and the current cachedCount. Two
    // callbacks can therefore queue different costs if cachedCount changes between them.
    ItemKind.queuePacket(-1215461001 * ResourceCache.cachedCount, x * -1777789775, y * -1774061323, EntryStateTask.getRouteCost(x * -1777789775, y * -1774061323, -1215461001 * ResourceCache.cachedCount, (byte) -6), -267923105 * width, 1474844871 * height, this.label, -1600841321);
  }

  @Override
  public void onEvent(byte dummy) {
    try {
      ItemKind.queuePacket(-1215461001 * ResourceCache.cachedCount, x * -1777789775, y * -1774061323, EntryStateTask.getRouteCost(x * -1777789775, y * -1774061323, -1215461001 * ResourceCache.cachedCount, (byte) -66), -267923105 * width, 1474844871 * height, this.label, -1600841321);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ye.t(" + ')');
    }
  }

  TextWidget(PacketBuffer buffer) {
    super(buffer);
    try {
      this.x = -1563118511 * buffer.readUnsignedShort(1718585897);
      this.y = 1289286493 * buffer.readUnsignedShort(1487787786);
      // The string is read between the two shorts and the int, so its terminator sets where the
      // later reads begin.
      this.label = buffer.readStringTerminated((short) 30182);
      // height is read as a big-endian int, while width below is an unsigned short.
      this.height = -55383817 * buffer.readIntBE(-1372150821);
      this.width = buffer.readUnsignedShort(-608274066) * -1777284449;
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ye.<init>(" + ')');
    }
  }

  @Override
  public void onRender() {
    ItemKind.queuePacket(-1215461001 * ResourceCache.cachedCount, x * -1777789775, y * -1774061323, EntryStateTask.getRouteCost(x * -1777789775, y * -1774061323, -1215461001 * ResourceCache.cachedCount, (byte) -32), -267923105 * width, 1474844871 * height, this.label, -1600841321);
  }

  @Override
  public void onUpdate() {
    ItemKind.queuePacket(-1215461001 * ResourceCache.cachedCount, x * -1777789775, y * -1774061323, EntryStateTask.getRouteCost(x * -1777789775, y * -1774061323, -1215461001 * ResourceCache.cachedCount, (byte) -23), -267923105 * width, 1474844871 * height, this.label, -1600841321);
  }

  static final int scaleByFraction(int value, int fraction, int arch) {
    try {
      int result;
      // A negative fraction returns -value unscaled, so -1 and -8192 both give -value.
      if (fraction < 0) {
        if(arch == -730073567) {
          while (true) {}
        }
        result = -value;
      } else {
        // fraction is a fixed-point value with 13 fractional bits
        result = (int) ((Math.sqrt((double) fraction * 0.0001220703125) * (double) value) + 0.5);
      }
      // For example, value 100 with fraction 2048 gives sqrt(0.25) = 0.5, so 50 plus 0.5 truncates
      // to 50, and fraction 8192 returns 100. With value -100 and fraction 2048 the sum is -49.5,
      // which truncates to -49.
      return result;
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "ye.af(" + ')');
    }
  }

}
