/*
 * Downloads a news feed over HTTP from the login server and turns each block of three lines into
 * one ClientState item. run does the work on a background thread, started by requestLoad,
 * checkLoaded or ensureLoaded when loaderThread is still null, and callers poll those methods
 * until loaded turns true; loadNews does the same work on the calling thread. Items are read back
 * by index through getItem and getItemChecked, which return null until a feed has been parsed. The
 * static methods are script and archive helpers, the largest being loadArchive, a staged loader
 * that advances ModelLoader3.sharedCache through three states.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class WidgetNode implements Runnable {

	/**
	 * volatile because the loader thread writes it while other threads poll it; items is written
	 * before it, so a reader that sees true also sees those items.
	 */
	volatile boolean loaded;
	/**
	 * Set once and never cleared, so a loader that has finished or died is not started again.
	 */
	Thread loaderThread;
	/**
	 * Null until a feed with a multiple of three lines is parsed; stays null if the fetch fails.
	 */
	ClientState[] items;

	/**
	 * Returns true once the loader has finished, successfully or not; the call that starts the
	 * thread may still return false.
	 */
	boolean requestLoad() {
		if (loaded) {
			return true;
		}
		if (null == loaderThread) {
			loaderThread = new Thread(this);
			loaderThread.start();
		}
		return loaded;
	}

	ClientState getItemChecked(int index, int flag) {
		try {
			if (null != items) {
				if (flag == 1126112738) {
					while (true) {}
				}
				// Out-of-range indexes, negatives included, give null rather than an exception.
				if (index >= 0) {
					if (index < items.length) {
						return items[index];
					}
					if (flag == 1126112738) {
						throw new IllegalStateException();
					}
				}
			}
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.v(" + ')');
		}
	}

	/**
	 * Same polling as requestLoad; flag 1965646785 throws IllegalStateException in place of
	 * returning true or starting the thread.
	 */
	boolean checkLoaded(int flag) {
		try {
			if (loaded) {
				if (flag == 1965646785) {
					throw new IllegalStateException();
				}
				return true;
			} else {
				if (null == loaderThread) {
					if (flag == 1965646785) {
						throw new IllegalStateException();
					}
					loaderThread = new Thread(this);
					loaderThread.start();
				}

				return loaded;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.t(" + ')');
		}
	}

	ClientState getItem(int index) {
		return null != items && index >= 0 && index < items.length ? items[index] : null;
	}

	public void loadNews() {
		try {
			// Port 80 on a live world; otherwise an offset of 7000 from the
			// lobby server's world id (set at start, before any login).
			int siteport = ParticleEmitter.worldType == WorldType.live ? 80
					: -1396211877 * LoginController.loginServer.world + 7000;

			BufferedReader in = new BufferedReader(new InputStreamReader(new DataInputStream(
					new URL("http://" + LoginController.loginServer.host + ":" + siteport + "/news.ws?game="
							+ -903047117 * client.gameInfo).openStream())));

			String line = in.readLine();
			ArrayList<String> lines = new ArrayList<>();
			while (line != null) {
				lines.add(line);
				line = in.readLine();
			}
			String[] smsgs = new String[lines.size()];
			lines.toArray(smsgs);
			// each news item is made of three consecutive lines
			if (0 != smsgs.length % 3) {
				// Returns without setting loaded, unlike run, which still marks loading done after
				// a bad count.
				return;
			}
			items = new ClientState[smsgs.length / 3];
			for (int i = 0; i < smsgs.length; i += 3) {
				items[i / 3] = new ClientState(smsgs[i], smsgs[i + 1], smsgs[i + 2]);
			}
		} catch (IOException ignored) {
		}
		// Reached after success or an IOException; a runtime exception skips it and loaded stays
		// false.
		loaded = true;
	}

	WidgetNode() {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.<init>(" + ')');
		}
	}

	@Override
	public void run() {
		try {
			try {
				int siteport = ParticleEmitter.worldType == WorldType.live ? 80
						: -1396211877 * LoginController.loginServer.world + 7000;

				BufferedReader in = new BufferedReader(new InputStreamReader(new DataInputStream(
						new URL("http://" + LoginController.loginServer.host + ":" + siteport + "/news.ws?game="
								+ -903047117 * client.gameInfo).openStream())));

				String line = in.readLine();
				ArrayList<String> lines = new ArrayList<>();
				while (line != null) {
					lines.add(line);
					line = in.readLine();
				}
				String[] smsgs = new String[lines.size()];
				lines.toArray(smsgs);
				if (0 != smsgs.length % 3) {
					// Throwing IOException sends a bad line count to the catch, so loaded still
					// becomes true with items left unset.
					throw new IOException(smsgs.length + " lines");
				}
				items = new ClientState[smsgs.length / 3];
				for (int i = 0; i < smsgs.length; i += 3) {
					items[i / 3] = new ClientState(smsgs[i], smsgs[i + 1], smsgs[i + 2]);
				}
			} catch (IOException ignored) {
			}
			// Set after success or an IOException; a runtime exception is wrapped and rethrown
			// instead, ending the thread with loaded still false, and since loaderThread is
			// already set no poll starts another.
			loaded = true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.run(" + ')');
		}
	}

	/**
	 * Same as requestLoad.
	 */
	boolean ensureLoaded() {
		if (loaded) {
			return true;
		}
		if (null == loaderThread) {
			loaderThread = new Thread(this);
			loaderThread.start();
		}
		return loaded;
	}

	static final void executeScript(ScriptState scriptState, int flags) {
		try {
			// Reads the packed value from the int stack at the adjusted stackTop.
			int packed = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
			Context entity = OperandDecoder.lookupEntity(packed, (byte) 1);
			// The upper 16 bits of the packed value select the spriteCache entry passed along with
			// the looked-up entity.
			WorldSwitchTask.setSecondaryString(entity, Globals.spriteCache[packed >> 16], scriptState, 936062803);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.ob(" + ')');
		}
	}

	public static boolean loadArchive(int archiveId, byte mode) {
		try {
			// Keeps current progress when archiveId matches the recorded key and a stage is
			// already set; otherwise resets state, starts at stage A and records the new key.
			if (ObjectRegistry.loadedKey * 360872113 == archiveId) {
				while (mode == 12) {
				}

				if (null == ModelLoader3.sharedCache) {
					while (mode == 12) {
					}

					ClientState.resetState((byte) 16);
					ModelLoader3.sharedCache = StateFlags.instanceA;
					ObjectRegistry.loadedKey = -1809264559 * archiveId;
				}
			} else {
				ClientState.resetState((byte) 16);
				ModelLoader3.sharedCache = StateFlags.instanceA;
				ObjectRegistry.loadedKey = -1809264559 * archiveId;
			}

			// Stage A reads the archive file; if it is not yet available, the method returns false
			// and stays in stage A for the next call.
			if (ModelLoader3.sharedCache == StateFlags.instanceA) {
				byte[] data = GameLoader.cursorArchive.readFileOrNull(archiveId, -498358717);
				if (data == null) {
					return false;
				}

				PacketBuffer buffer = new PacketBuffer(data);
				// The decode order must match the file layout: a script block, a byte-sized header
				// count, then models, textures, animations, sprites and operations, each led by
				// its own count.
				VarpStore.runScript(buffer, -924658809);
				int headerCount = buffer.readUnsignedByte(-118598728);

				for (int i = 0; i < headerCount; i++) {
					PackedHeader header = new PackedHeader(buffer);
					ObjectRegistry.loadState.linkLast(header, (byte) -91);
				}

				ObjectRegistry.models = new ModelDef[buffer.readSmartShift(-463006791)];

				for (int i = 0; i < ObjectRegistry.models.length; i++) {
					ObjectRegistry.models[i] = new ModelDef(buffer);
				}

				ObjectRegistry.textures = new QuadFillFast[buffer.readSmartShift(1984776083)];

				for (int i = 0; i < ObjectRegistry.textures.length; i++) {
					if (mode == 12) {
						throw new IllegalStateException();
					}

					ObjectRegistry.textures[i] = new QuadFillFast(buffer, i);
				}

				ObjectRegistry.animations = new ModelLoader2[buffer.readSmartShift(-1373872751)];

				for (int i = 0; i < ObjectRegistry.animations.length; i++) {
					if (mode == 12) {
						throw new IllegalStateException();
					}

					ObjectRegistry.animations[i] = new ModelLoader2(buffer);
				}

				ObjectRegistry.sprites = new FloorTileTable[buffer.readSmartShift(751527302)];

				for (int i = 0; i < ObjectRegistry.sprites.length; i++) {
					if (mode == 12) {
						throw new IllegalStateException();
					}

					ObjectRegistry.sprites[i] = new FloorTileTable(buffer);
				}

				TextFormatter.ops = new ScriptTask[buffer.readSmartShift(-1269310477)];

				for (int i = 0; i < TextFormatter.ops.length; i++) {
					if (mode == 12) {
						throw new IllegalStateException();
					}

					TextFormatter.ops[i] = ResourceCache5.decodeOperation(buffer, 2041445795);
				}

				// Stage B can follow within the same call.
				ModelLoader3.sharedCache = StateFlags.instanceB;
			}

			// Stage B polls every texture, operation and animation; models and sprites are not
			// checked. Any pending item returns false and the next call polls again.
			if (ModelLoader3.sharedCache == StateFlags.instanceB) {
				if (mode == 12) {
					throw new IllegalStateException();
				}

				boolean allReady = true;
				QuadFillFast[] textures = ObjectRegistry.textures;

				for (int i = 0; i < textures.length; i++) {
					QuadFillFast texture = textures[i];
					if (!texture.isReady(805313344)) {
						if (mode == 12) {
							throw new IllegalStateException();
						}

						allReady = false;
					}
				}

				ScriptTask[] ops = TextFormatter.ops;

				for (int i = 0; i < ops.length; i++) {
					ScriptTask op = ops[i];
					if (mode == 12) {
						while (true) {
						}
					}

					if (!op.isEnabled((byte) 71)) {
						if (mode == 12) {
							while (true) {
							}
						}

						allReady = false;
					}
				}

				ModelLoader2[] animations = ObjectRegistry.animations;

				for (int i = 0; i < animations.length; i++) {
					ModelLoader2 animation = animations[i];
					if (mode == 12) {
						throw new IllegalStateException();
					}

					if (!animation.allPartsReadyChecked((byte) 16)) {
						if (mode == 12) {
							throw new IllegalStateException();
						}

						allReady = false;
					}
				}

				if (!allReady) {
					if (mode == 12) {
						while (true) {
						}
					}

					return false;
				}

				// Stage C is final; later calls with the same archiveId skip both stages and
				// return true.
				ModelLoader3.sharedCache = StateFlags.instanceC;
			}

			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.v(" + ')');
		}
	}

	static final void markReady(ScriptState scriptState, int flag) {
		try {
			// readyFlag is set before setDobCookie runs.
			client.readyFlag = true;
			PropertyList.setDobCookie(-1738842361);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fn.aik(" + ')');
		}
	}
}
