/*
 * A script task built from a packet's unsigned short and unsigned byte. Each callback repeats the
 * same EffectManager.beginCast call with 0 as its middle argument.
 */
package unnamed;

/**
 * Plays jingle slot at the volume read as delay (0..255), with 0 as the jingle delay: the call the
 * PLAY_JINGLE packet makes (EffectManager.beginCast). All four callbacks make the same call.
 */
public class DelayedAction extends ScriptTask {

  final int slot;

  final int delay;

  @Override
  public void onRender() {
    EffectManager.beginCast(-1397518473 * this.slot, 0, 1928871577 * this.delay);
  }

  @Override
  public void onEvent(byte dummy) {
    try {
      EffectManager.beginCast(-1397518473 * this.slot, 0, 1928871577 * this.delay);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.t(" + ')');
    }
  }

  DelayedAction(PacketBuffer buffer) {
    super(buffer);
    try {
      // slot is read before delay, so the packet must carry the short first and then the byte.
      this.slot = -1326450105 * buffer.readUnsignedShort(-1908550638);
      this.delay = 353449385 * buffer.readUnsignedByte(1015269384);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.<init>(" + ')');
    }
  }

  @Override
  public void onUpdate() {
    EffectManager.beginCast(-1397518473 * this.slot, 0, 1928871577 * this.delay);
  }

  @Override
  public void onStop() {
    EffectManager.beginCast(-1397518473 * this.slot, 0, 1928871577 * this.delay);
  }

  public static void clearOverlay(int arch) {
    try {
      // Only forwards to NameEncoder.shutdownApplet; arch plays no part.
      NameEncoder.shutdownApplet((byte) 86);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.t(" + ')');
    }
  }

  public static void openWidget(int id, int secondaryId) {
    try {
      // Only id is used: the slot for 22 and id is looked up or created, then queued for
      // recycling.
      FlagSlot.lookupOrCreate(22, id).queueForRecycle(-742032000);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yd.l(" + ')');
    }
  }

}
