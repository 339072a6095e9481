/*
 * Unpacks gzip data into byte arrays with one raw-deflate Inflater per instance, and also holds
 * static helpers for running scripts. Each decompress method reads the int in the input's last
 * four bytes as the output size and checks it in allocateOutput. It then rewinds the buffer and
 * calls inflateGzip, which checks the magic bytes, skips the header and trailer, and inflates into
 * the array. acquireStack and releaseStack share states and inUse as a pool of reusable
 * ScriptState objects, so calls must pair up in last-in, first-out order. The remaining statics
 * pop or push script operands.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public class GzipInflater {

	static SceneData[] decoders;

	/**
	 * Created on first use with nowrap set, because the gzip header and trailer are skipped by
	 * hand and the inflater must see bare deflate data; it is reset after every attempt so the
	 * instance can be reused.
	 */
	Inflater inflater;

	static Sprite[] buffers;

	public static int sharedCount;

	/** The script states acquireStack hands out, reused by index; inUse of them are taken (pair 1787633269 / -1517469219). */
	static ArrayList states = new ArrayList();
	static int inUse;

	/**
	 * dest must already have the exact output size: inflate fills at most dest.length bytes and
	 * its return value is not checked. A wrong magic or any inflate error ends in a wrapped
	 * RuntimeException; check is not read.
	 */
	public void inflateGzip(PacketBuffer src, byte[] dest, byte check) {
		try {
			// gzip magic bytes 0x1f 0x8b
			if (src.buffer[521316195 * src.position] == 31 && -117 == src.buffer[1 + 521316195 * src.position]) {
				if (this.inflater == null) {
					this.inflater = new Inflater(true);
				}

				try {
					// skip the 10-byte header and the 8-byte trailer
					this.inflater.setInput(src.buffer, 10 + src.position * 521316195, src.buffer.length - (8 + (521316195 * src.position + 10)));
					this.inflater.inflate(dest);
				} catch (Exception e) {
					// Reset before rethrowing so the next call does not start from a half-used
					// stream.
					this.inflater.reset();
					throw new RuntimeException("");
				}

				this.inflater.reset();
			} else {
				throw new RuntimeException("");
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.t(" + ')');
		}
	}

	GzipInflater(int minId, int bufferSize, int maxId) {
		this.configure(minId, bufferSize, maxId);
	}

	public GzipInflater() {
		this.useDefaults();
	}

	public byte[] decompressPacked(byte[] in) {
		PacketBuffer buf = new PacketBuffer(in);
		// Points the buffer at the last four bytes; for a 100-byte input the size is read from
		// indices 96 to 99.
		buf.position = (in.length - 4) * -1469312437;
		int data = buf.readIntMixed(-1435599757);
		byte[] out = allocateOutput(in, data);
		// Rewound to 0 because inflateGzip looks for the magic bytes at the current position.
		buf.position = 0;
		this.inflateGzip(buf, out, (byte) -97);
		return out;
	}

	/**
	 * Same steps as decompressPacked, but any failure is rethrown with this method's tag; check is
	 * not read.
	 */
	public byte[] decompressChecked(byte[] in, byte check) {
		try {
			PacketBuffer buf = new PacketBuffer(in);
			buf.position = (in.length - 4) * -1469312437;
			int data = buf.readIntMixed(-1435599757);
			byte[] out = allocateOutput(in, data);
			buf.position = 0;
			this.inflateGzip(buf, out, (byte) -59);
			return out;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.v(" + ')');
		}
	}

	public byte[] decompressGzip(byte[] in) {
		PacketBuffer buf = new PacketBuffer(in);
		buf.position = (in.length - 4) * -1469312437;
		int data = buf.readIntMixed(-1435599757);
		byte[] out = allocateOutput(in, data);
		buf.position = 0;
		this.inflateGzip(buf, out, (byte) -45);
		return out;
	}

	/**
	 * Same as inflateGzip without the error wrapping, so callers get the bare RuntimeException.
	 */
	public void inflateInto(PacketBuffer src, byte[] data) {
		if (src.buffer[521316195 * src.position] == 31 && -117 == src.buffer[1 + 521316195 * src.position]) {
			if (this.inflater == null) {
				this.inflater = new Inflater(true);
			}

			try {
				this.inflater.setInput(src.buffer, 10 + src.position * 521316195, src.buffer.length - (8 + (521316195 * src.position + 10)));
				this.inflater.inflate(data);
			} catch (Exception e) {
				this.inflater.reset();
				throw new RuntimeException("");
			}

			this.inflater.reset();
		} else {
			throw new RuntimeException("");
		}
	}

	/**
	 * The pool grows by one only when every state is in use, so its size never exceeds the deepest
	 * nesting reached. A handed-out state keeps whatever contents it had from its last use. With
	 * an empty pool and none in use, a new state is added, states[0] is returned, and one is now
	 * in use.
	 */
	static final ScriptState acquireStack(byte check) {
		try {
			if (-1517469219 * inUse == states.size()) {
				if (check <= -1) {
					throw new IllegalStateException();
				}

				states.add(new ScriptState());
			}

			ScriptState state = (ScriptState) states.get(-1517469219 * inUse);
			inUse += 1787633269;
			return state;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.v(" + ')');
		}
	}

	/**
	 * Gives back the state acquireStack handed out last: HostPinger.runScript calls it on every
	 * exit of a run, and RenderUtil.prepareView when it finds no script to run. The int is not read.
	 */
	static void releaseStack(int check) {
		inUse -= 1787633269;
	}

	/**
	 * CRC-32 over bytes 0 to length-1; check is not read.
	 */
	public static int hashBytes(byte[] bytes, int length, int check) {
		try {
			return TileDrawer.crc32(bytes, 0, length, 1459395485);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.t(" + ')');
		}
	}

	static final void convertTopOp(ScriptState stack, byte check) {
		try {
			// The first index pops an entity id from the int stack; the second pushes the found
			// Context's rightOffset, so the stack depth ends where it started.
			Context c = OperandDecoder.lookupEntity(stack.intStack[(stack.stackTop -= -1447397981) * -2092276213], (byte) 1);
			stack.intStack[(stack.stackTop -= 1447397981) * -2092276213 - 1] = c.rightOffset * 2084219513;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.rb(" + ')');
		}
	}

	static final void invokeReset(ScriptState stack, int check) {
		try {
			// Only closes modal interfaces; the stack is not touched.
			TileData2.closeModals(1425943036);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.afs(" + ')');
		}
	}

	private void configure(int minId, int bufferSize, int maxId) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.<init>(" + ')');
		}
	}

	// deflate cannot expand its input by more than 1032:1
	private static byte[] allocateOutput(byte[] in, int size) {
		// The long arithmetic keeps in.length * 1032 from overflowing an int. A 10-byte input
		// allows at most 10320 bytes, and a negative size read from a corrupt trailer is refused
		// before any allocation.
		if (size < 0 || (long) size > (long) in.length * 1032L) {
			throw new RuntimeException("");
		}

		return new byte[size];
	}

	private void useDefaults() {
		try {
			// Passes fixed limits to configure, whose body does nothing with them.
			this.configure(-1, 1000000, 1000000);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "vw.<init>(" + ')');
		}
	}

	/** How many matches the last name search found (pair 1387431269 / -400612243); their ids are SearchResults.indices. */
	static int bufferCount;

}
