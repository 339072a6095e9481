package unnamed;

/**
 * Plays slot with the given delay and 0 as the second argument. All four callbacks make the same
 * call.
 */
public class DelayedAction extends ScriptTask {

  final int slot;

  final int delay;

  @Override
  public void onRender() {
    NativeCalls.play(-1397518473 * this.slot, 0, 1928871577 * this.delay, -1097561116);
  }

  @Override
  public void onEvent(byte dummy) {
    try {
      NativeCalls.play(-1397518473 * this.slot, 0, 1928871577 * this.delay, 637869523);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.t(" + ')');
    }
  }

  DelayedAction(PacketBuffer buffer) {
    super(buffer);
    try {
      // slot is 0–65535 and delay is 0–255 as read.
      this.slot = -1326450105 * buffer.readUnsignedShort(-1908550638);
      this.delay = 353449385 * buffer.readUnsignedByte(1015269384);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.<init>(" + ')');
    }
  }

  @Override
  public void onUpdate() {
    NativeCalls.play(-1397518473 * this.slot, 0, 1928871577 * this.delay, -1304513928);
  }

  @Override
  public void onStop() {
    NativeCalls.play(-1397518473 * this.slot, 0, 1928871577 * this.delay, 258716123);
  }

  public static void clearOverlay(int arch) {
    try {
      NameEncoder.shutdownApplet((byte) 86);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.t(" + ')');
    }
  }

  public static void openWidget(int id, int secondaryId) {
    try {
      FlagSlot.lookupOrCreate(22, id).queueForRecycle(-742032000);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.l(" + ')');
    }
  }

}
