/*
 * Runs per-frame client upkeep and a few script operations on widget contexts. The two tick
 * methods close audio streams, then, in a terminal game state, walk the connections and make each
 * session's flushState counter count up. A session whose counter has reached its limit, or any
 * session when forced, gets a packet queued and flushed, and a failed flush marks it closing.
 * setSlotLength keeps a context's hasAnimFlag in step with its per-slot key times and clip data.
 */
package unnamed;

import java.io.IOException;

public class FrameUpdater {
	protected static int updateCount;

	public static void tickClients(boolean force) {
		EffectManager.closeAudioStreams();
		if (!Viewport.isTerminalCode(client.gameState * 1628550475, -1395470251))
			return;
		ActionHandler[] sessions = client.connections;
		for (int sessionIndex = 0; sessionIndex < sessions.length; sessionIndex++) {
			ActionHandler session = sessions[sessionIndex];
			session.flushState += 725383657;
			// This return leaves the whole method, not just this session. Later sessions go
			// unvisited, and the final closeAudioStreams call is skipped on that pass.
			if (-794038695 * session.flushState < 50 && !force) {
				return;
			}
			// Resetting the counter before sending restarts the wait, whether or not the flush
			// below succeeds.
			session.flushState = 0;
			if (!session.closing && session.getStreamChecked(28011354) != null) {
				session.queuePacket(NetFactory.createWidget(NetOpcodes.type57, session.handler, -860360594), 147440550);
				try {
					session.flushLimited(213637274);
				} catch (IOException ioexception) {
					// An IOException does not propagate. The session is marked closing, and the
					// check above then skips it on later passes.
					session.closing = true;
				}
			}
		}
		EffectManager.closeAudioStreams();
	}

	FrameUpdater() throws Throwable {
		throw new Error();
	}

	/**
	 * Performs the same steps as tickClients, differing only in the constant arguments passed to
	 * the calls.
	 */
	public static void tickClientsTimed(boolean force) {
		EffectManager.closeAudioStreams();
		if (!Viewport.isTerminalCode(client.gameState * 1628550475, -400066324))
			return;
		ActionHandler[] sessions = client.connections;
		for (int sessionIndex = 0; sessionIndex < sessions.length; sessionIndex++) {
			ActionHandler session = sessions[sessionIndex];
			session.flushState += 725383657;
			if (-794038695 * session.flushState < 50 && !force) {
				return;
			}
			session.flushState = 0;
			if (!session.closing && session.getStreamChecked(-1106498693) != null) {
				session.queuePacket(NetFactory.createWidget(NetOpcodes.type57, session.handler, 1484016823), -127922322);
				try {
					session.flushLimited(228514988);
				} catch (IOException ioexception) {
					session.closing = true;
				}
			}
		}
		EffectManager.closeAudioStreams();
	}

	static void applyFrame(boolean compact, MidiSynthesizer synth, int guard) {
		try {
			// The sink is set even when compact is false. Only the store initialisation depends on
			// compact.
			SpriteDef.loader.setSink(synth);
			if (compact) {
				if (guard == -1447397981) {
					throw new IllegalStateException();
				}
				HostResolver.initStores(GameLoader.instrumentArchive, SceneObjectDef.fallbackLoader, GameLoader.effectArchive, synth, SpriteDef.loader, (byte) 14);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ln.c(").append(')').toString());
		}
	}

	static final void setSlotLength(Context ctx, int slot, int length, ScriptState script, int guard) {
		try {
			if (null == ctx.keyTimes) {
				if (guard == 748748084) {
					return;
				}
				// With no arrays allocated yet, a non-positive length returns without allocating
				// anything. The four 11-slot arrays are created only for the first positive
				// length.
				if (length <= 0) {
					return;
				}
				if (guard == 748748084) {
					throw new IllegalStateException();
				}
				ctx.clipBytesA = new byte[11][];
				ctx.clipBytesB = new byte[11][];
				ctx.keyCodes = new int[11];
				ctx.keyTimes = new int[11];
			}
			// slot must be 0 to 10. Any other index throws, and the exception leaves wrapped by
			// ErrorWrapper.
			ctx.keyTimes[slot] = length;
			// Clearing a slot recomputes the flag. It stays true if any slot still has clip bytes
			// or a positive key time. With only slot 2 set to 5, clearing slot 2 leaves the flag
			// false.
			if (length <= 0) {
				ctx.hasAnimFlag = false;
				for (int k = 0; k < ctx.clipBytesA.length; k++) {
					if (guard == 748748084) {
						throw new IllegalStateException();
					}
					if (ctx.clipBytesA[k] == null) {
						if (guard == 748748084) {
							throw new IllegalStateException();
						}
						if (ctx.keyTimes[k] <= 0) {
							continue;
						}
					}
					ctx.hasAnimFlag = true;
					break;
				}
			} else {
				if (guard == 748748084) {
					while (true) {
					}
				}
				ctx.hasAnimFlag = true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ln.kk(").append(')').toString());
		}
	}

	static final void pushLocalField(ScriptState script, int dummy) {
		try {
			script.objectStack[880789439 * (script.objectTop -= 123197377) - 1] = script.canvas.name;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ln.xi(").append(')').toString());
		}
	}

	static final void setNameFromStack(Context ctx, ScriptEntryList entries, ScriptState script, int guard) {
		try {
			// When readIntArray returns non-null, the last character is dropped before buildArgs.
			// An empty string on that path makes substring throw.
			String str = (String) script.objectStack[880789439 * (script.objectTop -= -123197377)];
			if (Globals.readIntArray(str, script, -1811196690) != null) {
				if (guard == -284466079) {
					throw new IllegalStateException();
				}
				str = str.substring(0, str.length() - 1);
			}
			ctx.paramsN = ScaleMode.buildArgs(str, script, 1920662095);
			ctx.hasAnimFlag = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ln.no(").append(')').toString());
		}
	}

	static final void dispatchIntOp(ScriptState script, byte dummy) {
		try {
			int id = script.intStack[-2092276213 * (script.stackTop -= -1447397981)];
			Context entity = OperandDecoder.lookupEntity(id, (byte) 1);
			// The high 16 bits pick the sprite cache entry, so id 0x00030007 uses spriteCache[3].
			// The shift keeps the sign, so a negative id gives a negative index.
			int spriteId = id >> 16;
			Symbol.pushFormattedString(entity, Globals.spriteCache[spriteId], script, 258605214);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ln.lb(").append(')').toString());
		}
	}
}
