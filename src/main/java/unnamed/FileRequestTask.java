/*
 * A packet-built ScriptTask whose callbacks each pass its string, width and height to setTextInfo
 * on the texture entry picked by slot, with 0 between width and height. Static helpers sit beside
 * it: dispatchEvent hands an entry list's originalArray to NodeIterator2.drawEntity,
 * randomLogScale draws a log-uniform random int, and pushRandomFlag pushes ScriptOps.absentValue
 * onto the int stack.
 */
package unnamed;

public class FileRequestTask extends ScriptTask {
	final int width;

	final String pathName;
	
	static MidiSynthesizer hostCache;

	int slot;

	final int height;

	@Override
	public void onRender() {
		ObjectRegistry.textures[-1061262943 * this.slot].select(-731997774).setTextInfo(this.pathName, -1909804939 * this.width, 0, this.height * 1747193933, (byte) -20);
	}

	@Override
	public void onEvent(byte ignored) {
		try {
			ObjectRegistry.textures[-1061262943 * this.slot].select(882238994).setTextInfo(this.pathName, -1909804939 * this.width, 0, this.height * 1747193933, (byte) -11);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yl.t(").append(')').toString());
		}
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.textures[-1061262943 * this.slot].select(-413604520).setTextInfo(this.pathName, -1909804939 * this.width, 0, this.height * 1747193933, (byte) 12);
	}

	@Override
	public void onStop() {
		ObjectRegistry.textures[-1061262943 * this.slot].select(-1768997868).setTextInfo(this.pathName, -1909804939 * this.width, 0, this.height * 1747193933, (byte) -33);
	}

	/**
	 * Packet order is an unsigned short slot, a terminated string, a big-endian int width and an
	 * unsigned short height. Reading them in any other order misaligns every later field.
	 */
	FileRequestTask(PacketBuffer buf) {
		super(buf);
		try {
		this.slot = -415516063 * buf.readUnsignedShort(-189682491);
		this.pathName = buf.readStringTerminated((short) 16162);
		this.width = -1447452707 * buf.readIntBE(428417580);
		this.height = buf.readUnsignedShort(-1849976087) * -1789548411;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yl.<init>(").append(')').toString());
		}
	}

	public static void dispatchEvent(ScriptEntryList entity, Context renderer, boolean target, short ignored) {
		try {
		NodeIterator2.drawEntity(entity.originalArray, renderer, target, -1604064320);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yl.kd(").append(')').toString());
		}
	}

	static int randomLogScale(int min, int noResource, int noInteraction) {
		try {
		// Picks a base-2 exponent uniformly between log2(min) and log2(noResource), then rounds 2
		// raised to it, so each doubling range is equally likely. E.g. 4 and 64 give exponents in
		// [2, 6), and exponent 4.0 yields 16.
		double maxExponent = (Math.log(noResource) / Math.log(2.0));
		double minExponent = (Math.log(min) / Math.log(2.0));
		return (int) (Math.pow(2.0, Math.random() * (maxExponent - minExponent) + minExponent) + 0.5);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yl.s(").append(')').toString());
		}
	}

	static final void pushRandomFlag
			(ScriptState state, int ignored) {
		try {
		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (ScriptOps.absentValue(-1912699274));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("yl.adr(").append(')').toString());
		}
	}
}
