package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Reverse-resolves the host name of an IPv4 address
 */
public class HostResolver implements Runnable {

	/**
	 * Resolved hostname - {@code null} until looked up
	 */
	volatile String hostName;

	/**
	 * Address to reverse-lookup
	 */
	InetAddress address;

	public static Object objectStore;

	public static Object cacheUnit;

	static Object[] slotCells;
	/** Dropped by the renderer switch (EntryStateTask.loadRegion); nothing sets or reads it otherwise, nor tells what it held. */
	static Object bufferPool;
	/** The menu box's right edge sprite (ModelHeader2.drawBorderedFrame loads it; VarCondition and NumericDefinition drop it with the other box sprites). */
	static Sprite cacheManager;

	/**
	 * Create instance for a later {@link #resolveHost()} or {@link #run()}.
	 * The packed IPv4 address is converted and stored for later resolution.
	 */
	HostResolver(int ip) throws UnknownHostException {
		try {
			// Splits the packed int into four big-endian bytes; for example, 0x7F000001 becomes
			// 127.0.0.1.
			this.address = InetAddress
				.getByAddress(new byte[]{(byte) (ip >> 24 & 0xff), (byte) (ip >> 16 & 0xff), (byte) ((ip >> 8) & 0xff), (byte) (ip & 0xff)});
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "g.<init>(" + ')');
		}
	}

	/**
	 * Retrieve resolved hostname or {@code null} if not yet looked up (see {@link #resolveHost()} and {@link #run()}.
	 */
	public String getHostName(int ignored) {
		try {
			return hostName;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "g.v(" + ')');
		}
	}

	/**
	 * Reverse-lookup address to get hostname (blocking) and store it
	 */
	public void resolveHost() {
		// Runs on the calling thread and blocks it for the whole reverse lookup.
		hostName = address.getHostName();
	}

	/**
	 * Perform the blocking reverse lookup, for use on its own thread
	 */
	@Override
	public void run() {
		try {
			hostName = address.getHostName();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "g.run(" + ')');
		}
	}

	/**
	 * Returns true straight away for a slot already loaded; otherwise it computes the slot and
	 * marks it loaded only when the result is not null.
	 */
	public static boolean initSlot(int index, int[] values, byte pass) {
		try {
			if (DefinitionDecoder3.visibleFlags[index]) {
				if (pass <= 8) {
					while (true) {
					}
				}
				return true;
			}
			Globals.spriteCache[index] = ConfigTaskOp.loadGroupFiles(index, values, Globals.spriteCache[index], false, 2119553060);
			if (Globals.spriteCache[index] == null) {
				return false;
			}
			DefinitionDecoder3.visibleFlags[index] = true;
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.h(" + ')');
		}
	}

	public static CollisionFlags createGrid(int a, int b, int dummy) {
		try {
			CollisionFlags grid = new CollisionFlags();
			grid.baseX = 570212823;
			grid.baseY = 1014491369;
			// Each dimension is padded by six beyond its argument; for example, a = 10 gives a
			// size of 17 before encoding.
			grid.sizeX = -189002935 * (1 + a + 5);
			grid.sizeY = 1507785881 * (1 + b + 5);
			grid.flags = new int[1817892601 * grid.sizeX][grid.sizeY * 911579049];
			grid.initFlags();
			return grid;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.v(" + ')');
		}
	}

	public static int getStride(int ignored) {
		try {
			return -1564550723 * GameLoader.storedSize;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.u(" + ')');
		}
	}

	static final void readChannelLength(ScriptState frame, byte dummy) {
		try {
			Context ctx = OperandDecoder.lookupEntity(frame.intStack[(frame.stackTop -= -1447397981) * -2092276213], (byte) 1);
			frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 1698548865 * ctx.defaultAnim;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.sg(" + ')');
		}
	}

	static final void hasItemWithId(ScriptState frame, int guard) {
		try {
			// Drops two slots in a single step: the packed tile sits at the lower slot and the
			// wanted key sits just above it.
			frame.stackTop -= 1400171334;
			int packed = frame.intStack[frame.stackTop * -2092276213];
			int tileX = frame.intStack[1 + -2092276213 * frame.stackTop];
			LinkedQueue3 nodes = SceneRenderer2.findAreas(packed >> 14 & 0x3fff, packed & 0x3fff);
			boolean matched = false;
			// Stops at the first node whose decoded key equals the value; an empty table pushes 0.
			for (CollisionGrid node = (CollisionGrid) nodes.firstNode((byte) -7); node != null; node = (CollisionGrid) nodes.nextNode((byte) 9)) {
				if (-36325391 * node.originX == tileX) {
					if (guard != 1492696513) {
						return;
					}
					matched = true;
					break;
				}
			}

			if (matched) {
				if (guard != 1492696513) {
					throw new IllegalStateException();
				}
				frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 1;
			} else {
				frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.aeg(" + ')');
		}
	}

	static final void pushStringConstant(ScriptState ctx, int guard) {
		try {
			int operand = ctx.indexes[ctx.seed * 1416161949];
			String text = (String) MixerWorker.sharedBuffers[operand];
			// A missing string constant is pushed as an empty string, so the string stack still
			// grows by one.
			if (text == null) {
				if (guard >= -65535) {
					return;
				}
				ctx.objectStack[(ctx.objectTop -= 123197377) * 880789439 - 1] = "";
			} else {
				ctx.objectStack[(ctx.objectTop -= 123197377) * 880789439 - 1] = text;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.bx(" + ')');
		}
	}

	static final void pushBooleans(ScriptState frame, int guard) {
		try {
			// Pushes the three mouse buttons in the order left, middle, right; whoever reads them pops them in
			// reverse.
			frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = GameShell.mouse.leftDown((short) -15259) ? 1 : 0;
			int[] stack = frame.intStack;
			int index = (frame.stackTop -= 1447397981) * -2092276213 - 1;
			int active;
			if (GameShell.mouse.middleDown(1592443130)) {
				if (guard >= 710656109) {
					throw new IllegalStateException();
				}
				active = 1;
			} else {
				active = 0;
			}
			stack[index] = active;
			frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = GameShell.mouse.rightDown(-400663533) ? 1 : 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.vp(" + ')');
		}
	}

	public static boolean initStores(StorageBackend primaryStore, StorageBackend secondaryStore, StorageBackend tertiaryStore, MidiSynthesizer audioThread, AudioMixer midiThread, byte guard) {
		try {
			MusicEngine.archiveSource = primaryStore;
			MusicEngine.archive = secondaryStore;
			MusicEngine.loader = tertiaryStore;
			MusicEngine.player = audioThread;
			MusicEngine.listener = midiThread;
			// Every one of the 16 index slots starts at 255.
			SpotEffect.indexBuffer = new int[16];
			for (int i = 0; i < 16; i++) {
				if (guard <= 1) {
					throw new IllegalStateException();
				}
				SpotEffect.indexBuffer[i] = 255;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.v(" + ')');
		}
	}

	static final void dispatchLayout(ScriptState ctx, byte guard) {
		try {
			Location loc;
			if (ctx.ready) {
				if (guard >= 0) {
					return;
				}
				loc = ctx.secondaryQueue;
			} else {
				loc = ctx.primaryQueue;
			}
			Location location = loc;
			ScaleMode.opPrepareString(location.currentEntry, location.owner, ctx, 1898368675);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "g.mn(" + ')');
		}
	}
}
