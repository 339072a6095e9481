/*
 * Widget component holding an enabled flag and four signed bytes. Three packet readers fill these
 * fields from a PacketBuffer. Four event hooks copy them into a PropertyList, mapping red to kind,
 * blue to tier, green to mode and alpha to extra. A static script handler combines two stack
 * values through sumCountForKey.
 */
package unnamed;

public class FlagComponent extends WidgetHandler {

	/**
	 * Each colour byte is signed, so wire values 128 to 255 arrive here as -128 to -1.
	 */
	byte red;

	byte green;

	byte blue;

	boolean enabled;

	byte alpha;

	final ComponentLoader loader;

	public static int sharedCount;

	@Override
	void onMessageB(PacketBuffer buf) {
		// Only a byte equal to 1 enables; 0 or any value from 2 to 255 disables.
		this.enabled = buf.readUnsignedByte(478852080) == 1;
		this.red = buf.readSignedByte((byte) 31);
		this.blue = buf.readSignedByte((byte) -41);
		this.green = buf.readSignedByte((byte) -25);
		this.alpha = buf.readSignedByte((byte) 6);
	}

	@Override
	void onMessageWithFlag(PacketBuffer buf, byte flag) {
		try {
			boolean value;
			if (buf.readUnsignedByte(-453892261) == 1) {
				// When the flag byte is 1 and the flag argument is non-zero, only that one byte is
				// consumed and every field keeps its old value. A flag byte other than 1 always
				// reads all four colour bytes.
				if (flag != 0) {
					return;
				}
				value = true;
			} else {
				value = false;
			}
			this.enabled = value;
			this.red = buf.readSignedByte((byte) -80);
			this.blue = buf.readSignedByte((byte) -125);
			this.green = buf.readSignedByte((byte) 26);
			this.alpha = buf.readSignedByte((byte) 3);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agf.v(" + ')');
		}
	}

	@Override
	void onEventL(PropertyList pl) {
		// The field names do not match: red goes to kind, blue to tier, green to mode and alpha to
		// extra, as in every other hook here.
		pl.flagged = this.enabled;
		pl.kind = this.red;
		pl.tier = this.blue;
		pl.mode = this.green;
		pl.extra = this.alpha;
	}

	@Override
	void onMessageA(PacketBuffer buf) {
		this.enabled = buf.readUnsignedByte(-916898136) == 1;
		this.red = buf.readSignedByte((byte) -23);
		this.blue = buf.readSignedByte((byte) 57);
		this.green = buf.readSignedByte((byte) -126);
		this.alpha = buf.readSignedByte((byte) 73);
	}

	@Override
	void onInvokeAt(PropertyList pl, int dummy) {
		try {
			pl.flagged = this.enabled;
			pl.kind = this.red;
			pl.tier = this.blue;
			pl.mode = this.green;
			pl.extra = this.alpha;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agf.t(" + ')');
		}
	}

	@Override
	void onEventH(PropertyList pl) {
		pl.flagged = this.enabled;
		pl.kind = this.red;
		pl.tier = this.blue;
		pl.mode = this.green;
		pl.extra = this.alpha;
	}

	@Override
	void onEventA(PropertyList pl) {
		pl.flagged = this.enabled;
		pl.kind = this.red;
		pl.tier = this.blue;
		pl.mode = this.green;
		pl.extra = this.alpha;
	}

	FlagComponent(ComponentLoader ld) {
		super();
		this.loader = ld;
	}

	/**
	 * Moves stackTop back by a fixed step, reads the two adjacent ints there as the key pair, then
	 * adjusts stackTop again and writes the sumCountForKey result into the slot just below.
	 */
	static final void addPacked(ScriptState state, int dummy) {
		try {
			state.stackTop -= 1400171334;
			int pack_a = state.intStack[state.stackTop * -2092276213];
			int pack_b = state.intStack[1 + -2092276213 * state.stackTop];
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ResourceArchive2.sumCountForKey(pack_a, pack_b, true, 695202721);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agf.ug(" + ')');
		}
	}
}
