package unnamed;

import java.io.IOException;

public class ClientHelpers extends LinkedNode {

	public int seed;

	public ClientHelpers(int seed) {
		this.seed = 379700093 * seed;
	}

	static final void flushPending(ScriptState state, int guard) {
		try {
			// Takes one int from the script stack and stores it under the active key. sentInit
			// is cleared only if the upload returns without throwing.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.activeKey, state.intStack[(state.stackTop -= -1447397981) * -2092276213], -1870247842);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.aib(").append(')').toString());
		}
	}

	static final void pushSceneRef(ScriptState state, int guard) {
		try {
			if(LinkedNode3.sharedSprite != null) {
				if(guard >= -1119844346) {
					while(true) {
					}
				}
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
				state.canvas = LinkedNode3.sharedSprite;
			} else {
				state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.xd(").append(')').toString());
		}
	}

	/**
	 * Falls back to a default session if the preference file is missing, short or fails to parse.
	 * Those errors are swallowed.
	 */
	static ClientSession loadArchive(int guard) {
		try {
			ClientSession preferenceData = new ClientSession(client.gameMode, 0);
			FileBuffer cacheFile = null;
			try {
				cacheFile = CacheEntry.openPreferenceFile("", client.gameMode.name, false, (byte)-126);
				byte[] arr = new byte[(int)cacheFile.length(102476839)];
				int read;
				// read may return fewer bytes than asked, so it loops. -1 before the buffer is
				// full throws IOException, which leads to the default session.
				for(int i = 0; i < arr.length; i += read) {
					if(guard <= 34037) {
						throw new IllegalStateException();
					}
					read = cacheFile.read(arr, i, arr.length - i, -2142631188);
					if(read == -1) {
						if(guard <= 34037) {
							throw new IllegalStateException();
						}
						throw new IOException();
					}
				}
				preferenceData = new ClientSession(new PacketBuffer(arr), client.gameMode, 0);
			} catch(Exception exception) {
			}
			// Closing is tried even after a failed read, and errors from close are ignored.
			try {
				if(cacheFile != null) {
					if(guard <= 34037) {
						throw new IllegalStateException();
					}
					cacheFile.close((byte)0);
				}
			} catch(Exception exception) {
				/* empty */
			}
			return preferenceData;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.v(").append(')').toString());
		}
	}

	static final void refreshWidget(int id, int guard) {
		try {
			if(!HostResolver.initSlot(id, null, (byte)96)) {
				if(guard != 1564554392) {
					while(true) {
					}
				}
				return;
			}
			ResourceCache3.updateChildren(Globals.spriteCache[id].originalArray, -1, (short)7681);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.lc(").append(')').toString());
		}
	}

	static void drawTiles(Graphics graphics, int x, int y, Context context, int guard) {
		try {
			int lightness = 63;
			int saturation = 7;
			// Draws 64 bands, hue 63 at the top and 0 at the bottom. Each band is one pixel taller
			// than its step so adjacent bands overlap and leave no gap.
			for(int hue = 63; hue >= 0; hue--) {
				if(guard != -2138619630) {
					return;
				}
				// packed HSL: 6 bits hue, 3 bits saturation, 7 bits lightness
				int hsl = (hue & 0x3f) << 10 | (saturation & 7) << 7 | lightness & 0x7f;
				ColorPalette.decrementCounters(false, true, (byte)53);
				// hsl reaches 65471 at hue 63, saturation 7 and lightness 63, so colours must hold
				// at least that many entries.
				int colour = ToneTable.colors[hsl];
				NetOpcodes.releaseCaches(false, true, (byte)1);
				int rowY = y + (context.height * 289857179 * (63 - hue) >> 6);
				graphics.fillRectRaw(x, rowY, 205431843 * context.width, (context.height * 289857179 >> 6) + 1, colour, 0);
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.v(").append(')').toString());
		}
	}

	static final void sendPacket(ScriptState state, int guard) {
		try {
			ActionHandler handler = ActionQueue.selectClientSlot((byte)-35);
			NetRequest request = NetFactory.createWidget(NetOpcodes.type56, handler.handler, 2082732677);
			request.buffer.writeByteRaw(0, 335531995);
			// pos is taken after the first byte, so the value passed below is the byte count from
			// the 1 through the frame payload.
			int pos = 521316195 * request.buffer.position;
			request.buffer.writeByteRaw(1, -373696708);
			request.buffer.writeShortBE(1889585861 * state.frame.cacheKey, (byte)-108);
			state.frame.header.encode(request.buffer, state.frame.indices, (short)26210);
			request.buffer.writeByteAtOffset(request.buffer.position * 521316195 - pos, -618829418);
			handler.queuePacket(request, -85834810);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acg.adv(").append(')').toString());
		}
	}
}
