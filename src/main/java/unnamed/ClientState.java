/*
 * Bundles a host name, token and file path fixed at construction, and hosts static helpers that
 * share no state with those instances. One helper stores a value read from a script frame onto
 * that frame's int stack, one scales GameLoader.bytesTotal, and one sorts a menu entry's action
 * into a small numeric category. resetState works only on global fields: it empties the
 * ObjectRegistry buffer and load state, nulls its model, texture, animation and sprite holders,
 * and, if a restore is pending, copies the saved view zoom and scale back into client.
 */
package unnamed;

public class ClientState {
	final String hostName;
	final String token;
	final String filePath;
	static int counter;

	ClientState(String hostName, String token, String filePath) {
		try {
			this.hostName = hostName;
			this.token = token;
			this.filePath = filePath;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "fw.<init>(" + ')');
		}
	}

	static final void pushStackValue(ScriptState frame, int ignored) {
		try {
			frame.intStack[(frame.stackTop -= 1447397981) * -2092276213 - 1] = frame.frame.readValue(1885274735);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.apo(" + ')');
		}
	}

	public static int getConstant(int ignoredA) {
		try {
			return GameLoader.bytesTotal * 573964247;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.m(" + ')');
		}
	}

	/**
	 * Maps the menu entry's action type (count) to a small type code: 6 when Settings2 is enabled, 0
	 * for a null entry, 5 when nothing matches.
	 */
	public static int classifyType(ParamDescriptor mouseEvent, int guard) {
		try {
			// Settings2.hideNames is tested before the null check, so while it is set even a null
			// entry gets 6.
			if (Settings2.hideNames) {
				if (guard >= -1487913137) {
					throw new IllegalStateException();
				}
				return 6;
			}
			if (null == mouseEvent) {
				if (guard >= -1487913137) {
					throw new IllegalStateException();
				}
				return 0;
			}
			// The predicates run in a fixed order and the first one that accepts the scaled count
			// decides the code, so a value accepted by two predicates gets the earlier one's code;
			// 16 gets 8 only when none of the five predicates accepts it.
			int i = 1323672993 * mouseEvent.count;
			if (CommandHandler.isSpecialKey(i, 271309998)) {
				if (guard >= -1487913137) {
					while (true) {
					}
				}
				return 1;
			}
			if (StatusBarWidget.isModifierKey(i, -1447221213)) {
				if (guard >= -1487913137) {
					while (true) {
					}
				}
				return 2;
			}
			if (SampleStream.isLocKind(i, 46513042)) {
				return 3;
			}
			if (Slot.isVariant(i, (byte) 1)) {
				if (guard >= -1487913137) {
					while (true) {
					}
				}
				return 4;
			}
			if (Symbol.isSpecialOp(i, 2060219730)) {
				return 7;
			}
			if (i == 16) {
				if (guard >= -1487913137) {
					throw new IllegalStateException();
				}
				return 8;
			}
			return 5;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.ac(" + ')');
		}
	}

	public static void resetState(byte guard) {
		try {
			ObjectRegistry.buffer.clearChecked(1601680689);
			ObjectRegistry.loadState.drain((byte) 0);
			ObjectRegistry.models = null;
			ObjectRegistry.textures = null;
			ObjectRegistry.animations = null;
			ObjectRegistry.sprites = null;
			TextFormatter.ops = null;
			ObjectRegistry.cacheKeyA = -2142215945;
			ObjectRegistry.regionCount = 0;
			ObjectRegistry.scaleFactor = 0;
			ModelLoader3.sharedCache = null;
			ObjectRegistry.loadedKey = 1809264559;
			ObjectRegistry.cacheKeyB = 520660581;
			// The saved view values are copied back only once, because the flag is cleared after
			// the copy; a second reset leaves client's zoom and scale alone.
			if (ObjectRegistry.pendingRestore) {
				if (guard != 16) {
					throw new IllegalStateException();
				}
				client.viewZoom = ObjectRegistry.savedZoom;
				client.viewZoomAlt = ObjectRegistry.savedZoomAlt;
				client.viewScale = ObjectRegistry.savedScale;
				client.viewScaleAlt = ObjectRegistry.savedScaleAlt;
				ObjectRegistry.pendingRestore = false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fw.f(" + ')');
		}
	}
}
