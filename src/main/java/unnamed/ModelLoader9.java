/*
 * Loads ModelRef entries by id from one archive group, decoding the raw bytes on a cache miss and
 * caching the result. It also offers maintenance calls that clear, expire or prefetch both of its
 * caches, each under that cache's own monitor. The static methods serve the wider client.
 * layoutClient sizes and places the game canvas for a display mode, and tickGame runs one client
 * tick of networking, camera, scene timing, queued scripts and idle animation. runQueuedScript
 * drops a queued script whose owning entity no longer holds it, and ensureEntry adds a placeholder
 * node to a hash table. Many members rethrow runtime exceptions through ErrorWrapper.wrap with a
 * short tag.
 */
package unnamed;

import java.awt.Container;
import java.awt.Insets;
import java.io.IOException;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.util.Iterator;

public class ModelLoader9
{
	final StorageBackend fileStore;
	static int instanceCount;
	/**
	 * Holds decoded ModelRef entries keyed by id and is built with 64. getModel and loadModel read
	 * and fill it only while synchronized on it.
	 */
	final NodeCache3 largeCache;
	/**
	 * Built with 2, and cleared, expired and prefetched in step with largeCache, each time under
	 * its own lock.
	 */
	final NodeCache3 smallCache;
	/**
	 * Source of the raw bytes. Every read here happens while synchronized on this backend,
	 * separately from the cache locks.
	 */
	final StorageBackend archive;

	/**
	 * Returns the cached entry for id or, on a miss, reads the bytes, decodes them into a new
	 * ModelRef owned by this loader and caches it. The cache lock and the archive lock are taken
	 * one after the other, never nested. So two threads missing on the same id may both read and
	 * decode it before either put.
	 */
	public ModelRef getModel(int id)
	{
		ModelRef modelRef = null;
		synchronized(largeCache)
		{
			modelRef = (ModelRef)largeCache.getAndTouch(id);
		}
		if(null != modelRef)
			return modelRef;
		else
		{
			byte[] data = null;
			synchronized(archive)
			{
				data = archive.readFileRaw(ConfigGroups.modelConfig.id * 2069992485, id, -948911483);
			}
			modelRef = new ModelRef();
			modelRef.owner = this;
			// With no bytes the ModelRef stays undecoded but is still cached below, so later
			// lookups of that id hit the cache instead of reading the archive again.
			if(data != null)
				modelRef.decodeAll(new PacketBuffer(data), (byte) 1);
			synchronized(largeCache)
			{
				largeCache.put(modelRef, id);
			}
			return modelRef;
		}
	}

	/**
	 * Same lookup and fill as getModel, except that a cache hit is returned only when ix equals
	 * 1926294839. Any other ix throws IllegalStateException, which the catch rethrows wrapped. A
	 * miss decodes and caches without looking at ix.
	 */
	public ModelRef loadModel(int id, int ix)
	{
		try
		{
			ModelRef modelRef = null;
			synchronized(largeCache)
			{
				modelRef = (ModelRef)largeCache.getAndTouch(id);
			}
			if(null != modelRef)
				if(ix != 1926294839)
					throw new IllegalStateException();
				else
					return modelRef;
			else
			{
				byte[] data = null;
				synchronized(archive)
				{
					data = archive.readFileRaw(ConfigGroups.modelConfig.id * 2069992485, id, -948911483);
				}
				modelRef = new ModelRef();
				modelRef.owner = this;
				if(data != null)
					modelRef.decodeAll(new PacketBuffer(data), (byte) -78);
				synchronized(largeCache)
				{
					largeCache.put(modelRef, id);
				}
				return modelRef;
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "ui.v(" + ')');
		}
	}

	/**
	 * Runs clearAllChecked on the large cache and then on the small one, taking each lock only for
	 * its own call. trimCaches does the same without the exception wrapper.
	 */
	public void flush(short s)
	{
		try
		{
			synchronized(largeCache)
			{
				largeCache.clearAllChecked((short) 21261);
			}
			synchronized(smallCache)
			{
				smallCache.clearAllChecked((short) 28549);
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "ui.t(" + ')');
		}
	}

	/**
	 * Passes id to prefetchGroup on both caches in turn. invalidate does the same inside the
	 * exception wrapper.
	 */
	public void evict(int id)
	{
		synchronized(largeCache)
		{
			largeCache.prefetchGroup(id, 2086152937);
		}
		synchronized(smallCache)
		{
			smallCache.prefetchGroup(id, -1941162031);
		}
	}

	/**
	 * Runs removeExpired on both caches inside the wrapper. clearEntries and clearCaches make the
	 * same two calls without it.
	 */
	public void resetCaches(int i)
	{
		try
		{
			synchronized(largeCache)
			{
				largeCache.removeExpired((byte) 1);
			}
			synchronized(smallCache)
			{
				smallCache.removeExpired((byte) 1);
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "ui.c(" + ')');
		}
	}

	public void clearEntries()
	{
		synchronized(largeCache)
		{
			largeCache.removeExpired((byte) 1);
		}
		synchronized(smallCache)
		{
			smallCache.removeExpired((byte) 1);
		}
	}

	public void invalidate(int i, int ix)
	{
		try
		{
			synchronized(largeCache)
			{
				largeCache.prefetchGroup(i, 1894086750);
			}
			synchronized(smallCache)
			{
				smallCache.prefetchGroup(i, 964426391);
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "ui.f(" + ')');
		}
	}

	/**
	 * The caches are created before the backends are stored. The closing group-size query's result
	 * is discarded, so a runtime failure of the archive there escapes the constructor wrapped with
	 * the init tag.
	 */
	public ModelLoader9(StateConstants target, Language options,
						 StorageBackend archiveBackend, StorageBackend fileBackend)
	{
		try
		{
			largeCache = new NodeCache3(64);
			smallCache = new NodeCache3(2);
			archive = archiveBackend;
			fileStore = fileBackend;
			this.archive
					.getFileCountInGroup(ConfigGroups.modelConfig.id * 2069992485, -2116298251);
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "ui.<init>(" + ')');
		}
	}

	public void trimCaches()
	{
		synchronized(largeCache)
		{
			largeCache.clearAllChecked((short) 16702);
		}
		synchronized(smallCache)
		{
			smallCache.clearAllChecked((short) 32426);
		}
	}

	public void clearCaches()
	{
		synchronized(largeCache)
		{
			largeCache.removeExpired((byte) 1);
		}
		synchronized(smallCache)
		{
			smallCache.removeExpired((byte) 1);
		}
	}

	/**
	 * Sizes the canvas for displayMode. Mode 3 uses a separate full-screen frame when
	 * DebugFlags.enabled allows one, mode 1 centres client.clientX horizontally, and other modes
	 * go through Delay.resizeWindow. With refresh false the canvas and its surface are resized and
	 * placed here; with refresh true GameShell.moveCanvas does the placing. Every completed call
	 * ends by marking all widgets dirty.
	 */
	static void layoutClient(int i, int displayMode, int width, int height, boolean refresh, int ix)
	{
		try
		{
			// An existing full-screen frame is kept only when mode 3 is asked for again with the
			// width and height recorded when it was created. Any other request closes it and
			// clears the reference.
			if (DebugFlags.enabled)
			{
				if (ix == 1651752875)
					while (true)
					{
					}
				if (null != GameShell.fullScreenFrame)
				{
					if (3 == displayMode && width == 894814497 * client.pendingX)
					{
						if (ix == 1651752875)
							throw new IllegalStateException();
						if (height != 1007077015 * client.pendingY)
						{
							if (ix == 1651752875)
								return;
							ZoomState.closeFrame(
									InputHandler2.sharedContext,
									GameShell.fullScreenFrame, 2076552009);
							GameShell.fullScreenFrame = null;
						}
					}
					else
					{
						ZoomState.closeFrame(
								InputHandler2.sharedContext,
								GameShell.fullScreenFrame, 2076552009);
						GameShell.fullScreenFrame = null;
					}
				}
			}
			// When mode 3 is wanted and no frame is open, one is created at the requested size.
			// Only a successful creation records that size in pendingX and pendingY and saves the
			// client log.
			if (DebugFlags.enabled)
			{
				if (ix == 1651752875)
					return;
				if (3 == displayMode)
				{
					if (ix == 1651752875)
						while (true)
						{
						}
					if (null == GameShell.fullScreenFrame)
					{
						if (ix == 1651752875)
							return;
						GameShell.fullScreenFrame = ZoomState.create(
								InputHandler2.sharedContext, width,
								height, 0, 0, (byte) 6);
						if (GameShell.fullScreenFrame != null)
						{
							if (ix == 1651752875)
								throw new IllegalStateException();
							client.pendingX = 1127283425 * width;
							client.pendingY = -396027609 * height;
							StringUtil.saveClientLog(-1357361472);
						}
					}
				}
			}
			// Mode 3 without debug support, or with a frame that could not be created, makes a
			// recursive call and then this call returns. That call takes the mode from
			// ScaleMode.sharedCache.mapData, width and height -1, and refresh true.
			if (3 == displayMode)
			{
				if (ix == 1651752875)
					return;
				if (!DebugFlags.enabled)
				{
					layoutClient(i, ScaleMode.sharedCache.mapData
									.getIndex(-531831017), -1, -1, true,
							-879178473);
					return;
				}
				if (ix == 1651752875)
					return;
				if (GameShell.fullScreenFrame == null)
				{
					if (ix == 1651752875)
						return;
					layoutClient(i, ScaleMode.sharedCache.mapData
									.getIndex(-531831017), -1, -1, true,
							-879178473);
					return;
				}
			}
			// The canvas size comes from the first of these that exists: the full-screen frame's
			// requested size, the parent frame's size minus its insets, or the container's size.
			// Example: an 800 by 600 parent frame with insets of 8 left, 8 right, 30 top and 8
			// bottom gives 784 by 562.
			Container gameContainer = GameShell
					.getContainer((byte) 87);
			if (null != GameShell.fullScreenFrame)
			{
				client.canvasWidth = -1310272941 * width;
				FrameUpdater.updateCount = 42966959 * height;
			}
			else if (SettingsDecoder.parentFrame != null)
			{
				Insets insets = SettingsDecoder.parentFrame.getInsets();
				client.canvasWidth = -1310272941
						* (-(insets.right + insets.left) + SettingsDecoder.parentFrame
								.getSize().width);
				FrameUpdater.updateCount = 42966959
						* (-(insets.bottom + insets.top) + SettingsDecoder.parentFrame
								.getSize().height);
			}
			else
			{
				client.canvasWidth = -1310272941
						* gameContainer.getSize().width;
				FrameUpdater.updateCount = 42966959
						* gameContainer.getSize().height;
			}
			// A zero or negative width or height is replaced by a fixed stored value before
			// margins and canvas bounds are derived from it.
			if (2096185819 * client.canvasWidth <= 0)
			{
				if (ix == 1651752875)
					throw new IllegalStateException();
				client.canvasWidth = -1310272941;
			}
			if (-818210993 * FrameUpdater.updateCount <= 0)
			{
				if (ix == 1651752875)
					while (true)
					{
					}
				FrameUpdater.updateCount = 42966959;
			}
			if (1 != displayMode)
				Delay.resizeWindow(-1150187774);
			else
			{
				SocketProvider.retryCount = client.clientX * -1042736711;
				// The left margin is half of the canvas width minus client.clientX, rounded toward
				// zero, and the top margin is 0. Example: 1000 and 765 give 117.
				client.leftMargin = (-150228671)
						* ((2096185819 * client.canvasWidth - -724022787
								* client.clientX) / 2);
				ByteArrayHolder.sharedCount = client.clientY
						* -452009779;
				client.topMargin = 0;
			}
			if (ParticleEmitter.worldType != WorldType.live
					&& -398703515 * SocketProvider.retryCount < 1024)
			{
				if (ix == 1651752875)
					throw new IllegalStateException();
				if (601409637 * ByteArrayHolder.sharedCount < 768)
					if (ix == 1651752875)
						while (true)
						{
						}
			}
			// The canvas and its drawing surface get the same size. When the parent frame is
			// itself the game container, its insets are added to the margins, since an AWT frame's
			// coordinates include its border.
			if (!refresh)
			{
				TextUtil3.canvas.setSize(-398703515
						* SocketProvider.retryCount, ByteArrayHolder.sharedCount
						* 601409637);
				Widget3D.sharedBuffer.resizeSurface(TextUtil3.canvas,
						-398703515 * SocketProvider.retryCount,
						601409637 * ByteArrayHolder.sharedCount);
				if (SettingsDecoder.parentFrame == gameContainer)
				{
					Insets insets = SettingsDecoder.parentFrame.getInsets();
					TextUtil3.canvas.setLocation(insets.left
							+ -449192255 * client.leftMargin, insets.top
							+ 2083495737 * client.topMargin);
				}
				else
					TextUtil3.canvas.setLocation(-449192255 * client.leftMargin,
							2083495737 * client.topMargin);
			}
			else
				GameShell.moveCanvas(1541584862);
			// Modes below 2 count as windowed, 2 and above as full screen.
			if (displayMode >= 2)
				client.fullscreen = true;
			else
				client.fullscreen = false;
			ObjectDefinition6.sendWindowSize(-921871175);
			// After the window size is sent, an open root interface is laid out again. On a
			// connection with a stream, in a state Viewport.isTerminalCode accepts, the player
			// state is sent too.
			if (-1198399587 * client.rootInterface != -1)
				if (ix == 1651752875)
					return;
				else
					ConfigDecoder2.applyDisplayMode(true, (byte) 27);
			if (client.connection.getStreamChecked(-1279370672) != null)
				if (ix == 1651752875)
					throw new IllegalStateException();
				else if (Viewport.isTerminalCode(
						client.gameState * 1628550475, -997831801))
					ModelHeader2.sendPlayerState((byte) 80);
			// Every one of the 111 widget dirty flags is set, plus the global flag, so all of them
			// are marked for redraw after the resize.
			for (int j = 0; j < 111; j++)
				client.widgetDirty[j] = true;
			client.dirtyFlag = true;
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception,
					"ui.fd(" + ')');
		}
	}


	/**
	 * Runs one client tick. A connection marked as closing is reset and handed to
	 * checkClientLogin, and everything else is skipped. Outside state 14 only the input reset,
	 * packet handling and the lobby flush run. In state 14 the tick reports ping and GC figures
	 * and updates camera, scene timers, queued scripts, idle effects and preferences, then flushes
	 * the world connection. With guard 0 none of the guard checks fire.
	 */
	static final void tickGame(byte guard) {
		try {
			// More than one pending retry adjusts the retry counter and stamps statsUpdateCycle
			// with the current cycle.
			if (-2060426235 * client.loginRetries > 1) {
				if (guard != 0)
					return;

				client.loginRetries -= 2020395213;
				client.statsUpdateCycle = -1053111233 * client.cycle;
			}

			if (client.connection.closing) {
				if (guard != 0)
					while (true)
						;

				client.connection.closing = false;
				ArchiveStore.checkClientLogin(-350992035);
			} else {
				// With no menu open, SynthVoice entries are reset every tick.
				if (!client.menuOpen) {
					if (guard != 0)
						while (true)
							;

					SynthVoice.resetAllEntries(-1074556598);
				}

				// At most 100 packets per tick, from the state's connection (ActionQueue.selectClientSlot:
				// the lobby's in the lobby states). A false result ends the loop early.
				for (int i = 0; i < 100; i++) {
					if (guard != 0)
						throw new IllegalStateException();

					if (!KeyedNameEntry.handleLoadFailure(ActionQueue.selectClientSlot((byte) 0), -1208105001)) {
						if (guard != 0)
							while (true)
								;

						break;
					}
				}

				if (client.gameState * 1628550475 != 14) {
					if (guard != 0)
						throw new IllegalStateException();

					// In the lobby the tick ends here, its connection's queue sent as the world's is below.
					if (RequestWorker.isSpecialCode(client.gameState * 1628550475, -11991137)) {
						try {
							client.lobbyConnection.flushLimited(1785561834);
						} catch (IOException ex) {
							ArchiveStore.checkClientLogin(-350992035);
						}
					}
					return;
				}

				// Sends one reflection reply packet per pass for as long as
				// PathWalker.isLoggedOutFlag stays true.
				while (PathWalker.isLoggedOutFlag(-946866727)) {
					NetRequest request = NetFactory.createWidget(NetOpcodes.type54, client.connection.handler, -327032477);
					request.buffer.writeByteRaw(0, -2065421274);
					int size = 521316195 * request.buffer.position;
					ReflectionTable.writeReply(request.buffer, 634409129);
					// size holds the position just after the placeholder byte, so the difference
					// passed here is the number of bytes the reply wrote, e.g. 40 for a 40-byte
					// reply.
					request.buffer.writeByteAtOffset(request.buffer.position * 521316195 - size, 649555999);
					client.connection.queuePacket(request, -2105708124);
				}

				if (Smoother.sharedCache != null) {
					if (guard != 0)
						while (true)
							;

					// A pending ping with a stamp of -1 is left in place and checked again next
					// tick. Any other stamp is reported once with the GC share and fps, after
					// which the ping is dropped and the next one scheduled.
					if (200463933 * Smoother.sharedCache.stamp != -1) {
						NetRequest request = NetFactory.createWidget(NetOpcodes.type58, client.connection.handler, 707841494);
						boolean forceAllocs = false;

						// A previously found GC bean is reused while it stays valid. Otherwise
						// every collector bean is scanned, the last valid one is kept, and both
						// stored samples are reset for it. Failures during the scan are swallowed.
						if (null != ScaleMode.gcBean) {
							if (guard != 0)
								throw new IllegalStateException();

							if (ScaleMode.gcBean.isValid()) {
								forceAllocs = true;
							}
						}

						if (!forceAllocs) {
							try {
								Iterator iterator = ManagementFactory.getGarbageCollectorMXBeans().iterator();

								while (iterator.hasNext()) {
									if (guard != 0)
										throw new IllegalStateException();

									GarbageCollectorMXBean garbageCollectorMXBean = (GarbageCollectorMXBean) iterator.next();
									if (garbageCollectorMXBean.isValid()) {
										if (guard != 0)
											return;

										ScaleMode.gcBean = garbageCollectorMXBean;
										client.gcPrevNow = -1135949071494102931L;
										client.gcPrevCollection = -4093977856544304139L;
									}
								}
							} catch (Throwable throwable) {

							}
						}

						long now = Clock.now(-332294555);
						int gcPercent = -1;
						if (ScaleMode.gcBean != null) {
							if (guard != 0)
								while (true)
									;

							long gcTime = ScaleMode.gcBean.getCollectionTime();

							// share of the elapsed time spent in garbage collection since the last sample
							if (client.gcPrevCollection * 6972080407554736035L != -1L) {
								if (guard != 0)
									return;

								long gcElapsed = gcTime - client.gcPrevCollection * 6972080407554736035L;
								long elapsed = now - 8227151352436799131L * client.gcPrevNow;
								if (0L != elapsed) {
									// Example: 30 of collection time during 600 of elapsed time
									// gives 5. Zero elapsed time leaves -1, as does having no bean
									// or no earlier sample.
									gcPercent = (int) (100L * gcElapsed / elapsed);
								}
							}

							client.gcPrevCollection = gcTime * 4093977856544304139L;
							client.gcPrevNow = now * 1135949071494102931L;
						}

						request.buffer.writeShortMixed(200463933 * Smoother.sharedCache.stamp, 1122010289);
						request.buffer.writeNegByteC(gcPercent, (short) 13496);
						request.buffer.writeNegByteB(-239578523 * client.fps, -212301461);

						client.connection.queuePacket(request, -1163893355);
						Smoother.sharedCache = null;
						// The next ping may be requested once Clock.now reaches 30000 past this
						// report.
						ProgressCalc.lastRefresh = (now + 30000L) * -5808418681940323483L;
					}
				} else if (Clock.now(1873103418) >= -7503173293659019667L * ProgressCalc.lastRefresh) {
					if (guard != 0)
						throw new IllegalStateException();

					Smoother.sharedCache = client.requestLoader.requestPing(ItemIndex.currentEntry.host, (short) 1001);
				}

				ServerSync.sendPlayerUpdates();
				// The most recent input node is read here and later passed to the overlay check.
				Renderable renderable = (Renderable) client.inputQueue.lastNodeOrNull(-382234132);

				if (client.scene.getLocManager(-473593340) != null) {
					if (guard != 0)
						return;

					if (4 == 322058267 * client.cameraMode) {
						if (guard != 0)
							while (true)
								;

						SurfaceUtils.updateCameraTarget(946766808);
					} else if (client.cameraMode * 322058267 == 5) {
						if (guard != 0)
							while (true)
								;

						ModeSelector.updateCamera((byte) 17);
					}
				}

				// The held arrow keys (96 to 99: left, right, up, down) spin the camera as new drag
				// input does, while the console does not take the keys: a quarter turn of yaw (4096
				// of 16384) in about a second, the pitch at half that speed.
				RenderContext2 keys = SpriteCacheEntry.sharedCache;
				if (!client.consoleOpen && keys.isHeld(96) != keys.isHeld(97)) {
					client.cameraSpinSpeedX = keys.isHeld(96) ? -24.0F : 24.0F;
					client.dragLeft = true;
				}
				if (!client.consoleOpen && keys.isHeld(98) != keys.isHeld(99)) {
					client.cameraSpinSpeedY = keys.isHeld(98) ? 12.0F : -12.0F;
					client.dragUp = true;
				}

				// A tick without drag input halves the spin speed, so 24 decays to 12, 6, 3 over
				// the following ticks.
				if (client.dragLeft) {
					if (guard != 0)
						throw new IllegalStateException();

					client.dragLeft = false;
				} else {
					client.cameraSpinSpeedX /= 2.0F;
				}

				if (client.dragUp) {
					if (guard != 0)
						return;

					client.dragUp = false;
				} else {
					client.cameraSpinSpeedY /= 2.0F;
				}

				WidgetRenderer.checkLogout(424089);

				// gameState is read again after checkLogout, so any change away from 14 ends the
				// tick before the scene work.
				if (1628550475 * client.gameState != 14) {
					return;
				}

				client.scene.getEnvironment(-2118413209).apply(client.scene, (byte) 40);
				ModelLoader8.flushPendingLists(1062374999);
				MapLoader.updateMovePaths((byte) 32);

				// More than 10 hovers adjusts the connection's retry count. Once it passes 2250,
				// the tick hands off to checkClientLogin and ends.
				if (1285377177 * client.hoverCount > 10) {
					if (guard != 0)
						throw new IllegalStateException();

					client.connection.retryCount -= 1568288699;
				}

				if (907592333 * client.connection.retryCount > 2250) {
					if (guard != 0)
						return;

					ArchiveStore.checkClientLogin(-350992035);
					return;
				}

				// sceneMode 4 only updates entities, and a match from the overlay check
				// disconnects. Only when neither applies do the mode 2, 1 and 0 steps run, in that
				// order and within this same tick.
				if (4 == 67110805 * client.sceneMode) {
					if (guard != 0)
						throw new IllegalStateException();

					SceneView.updateEntities(2022966581);
					EffectManager.notifyPlayerFrames((byte) 0);
				} else if (BlockHasher.shared.overlay.hasMatchFlag(renderable, client.locs, client.locCount * 1938346575, SpriteCacheEntry.sharedCache, 1380816680)) {
					ObjectRegistry.disconnect(false);
				} else {
					if (client.sceneMode * 67110805 == 2 && WidgetNode.loadArchive(client.playerIndex * 1489476385, (byte) 86)) {
						if (guard != 0)
							throw new IllegalStateException();

						CollisionFlags.mapLoader.enqueue(new CacheRequest(FlagPair.ENABLED_ONLY, null), 1800833116);
						client.sceneMode = -951383107;
					}

					// Leaving mode 1 for 0 restarts the timed operations, unless gameState is 18.
					// drawIndex goes back to 0 and menuStart takes the current cycle, which
					// currentTime below is measured from.
					if (1 == client.sceneMode * 67110805) {
						if (guard != 0)
							return;

						if (1628550475 * client.gameState != 18) {
							if (guard != 0)
								throw new IllegalStateException();

							ObjectRegistry.buffer.clearChecked(1329048067);
							client.sceneMode = 0;
							client.menuStart = -1869915571 * client.cycle;
							client.drawIndex = 0;
							RenderContext2.syncDisplaySize((short) 8942);
						}
					}

					if (client.sceneMode * 67110805 == 0) {
						if (guard != 0)
							while (true)
								;

						// Ops at and after drawIndex run in array order while their handleId is
						// not above currentTime. The first op not yet due stops the pass, so later
						// ops wait behind it even if they are due. Example: currentTime 50 and
						// handleIds 0, 20, 80 run the first two and leave drawIndex at the third.
						int currentTime = client.cycle * 1892272567 - client.menuStart * -457609709;

						runTasks:
						{
							if (client.drawIndex * -1274427957 < TextFormatter.ops.length) {
								if (guard != 0)
									while (true)
										;

								while (true) {
									ScriptTask task = TextFormatter.ops[-1274427957 * client.drawIndex];
									if (task.handleId * 1191718511 > currentTime) {
										if (guard != 0)
											return;

										break runTasks;
									}

									task.onEvent((byte) 126);

									// An op that changes sceneMode stops the pass at once, before
									// drawIndex moves past it.
									if (0 != 67110805 * client.sceneMode) {
										break runTasks;
									}

									if (guard != 0)
										while (true)
											;

									client.drawIndex -= 1834666013;
									if (client.drawIndex * -1274427957 >= TextFormatter.ops.length) {
										if (guard != 0)
											return;

										break;
									}
								}
							}
						}

						// Enabled texture entries are recentred only while sceneMode is still 0
						// after the ops.
						if (client.sceneMode * 67110805 == 0) {
							for (int i = 0; i < ObjectRegistry.textures.length; i++) {
								if (guard != 0)
									return;

								QuadFillFast quadFillFast = ObjectRegistry.textures[i];
								if (quadFillFast.enabled) {
									EntryStateTask.recenterEntity(quadFillFast.toLocation(891185095), true, 1461066930);
								}
							}
						}
					}
				}

				MovingActor.updateProjectiles((short) -14501);
				MovementPath.updateSpotAnims(-170622813);
				ModelLoader2.processUpdates((short) -9602);
				client.eventCount -= 1803832641;

				// A non-zero crosshair state advances crosshairCycle each tick and returns to 0
				// once the cycle reaches 400.
				if (client.crosshairState * -382017781 != 0) {
					if (guard != 0)
						throw new IllegalStateException();

					client.crosshairCycle -= 1299742324;

					if (-2040125833 * client.crosshairCycle >= 400) {
						if (guard != 0)
							throw new IllegalStateException();

						client.crosshairState = 0;
					}
				}

				// A cached definition is invalidated and cleared once effectTimerB reaches 15.
				if (SceneLoader.cachedDef != null) {
					if (guard != 0)
						throw new IllegalStateException();

					client.effectTimerB += 1087647105;
					if (1055003265 * client.effectTimerB >= 15) {
						if (guard != 0)
							throw new IllegalStateException();

						ActorUpdater.invalidate(SceneLoader.cachedDef, (byte) -83);
						SceneLoader.cachedDef = null;
					}
				}

				// These per-tick selections are cleared each tick, ahead of processRootMouse and
				// the script queues.
				client.pendingInterface = null;
				client.pendingFlagA = false;
				client.pendingFlagB = false;
				AnimationFactory.current = null;
				MapState.applyWindowState(null, -1, -1, -1777317609);

				if (!client.offlineFlag) {
					client.selectedCursor = -955498553;
				}

				client.processRootMouse(-1678420804);
				client.tickCounter += 1667377433;

				if (client.serverFlag) {
					if (guard != 0)
						throw new IllegalStateException();

					NetRequest request = NetFactory.createWidget(NetOpcodes.type85, client.connection.handler, -217252941);
					// Packs three counts into one int: cachedCount from bit 28, loadTicks from bit
					// 14 and loadCount in the low 14 bits. Example: 1, 2 and 3 give 268435456 +
					// 32768 + 3 = 268468227. A value wider than its 14 bits spills into the field
					// above.
					request.buffer.writeIntMixedB(client.cachedCount * -276732413 << 28
									| -1304880173 * client.loadTicks << 14
									| 1882502259 * ScriptOpcodes3.loadCount,
							-2105287848);
					client.connection.queuePacket(request, -361739718);
					client.serverFlag = false;
				}

				// Script queues are drained in order A, then B, then C. Once a queue is empty, the
				// earlier queues are not polled again this tick. A script whose hashSeed is
				// non-negative runs only if the entity found through groupId still holds that
				// exact script context at childDefs[hashSeed]. If the entity is gone, has no
				// childDefs, the index is out of range or the slot holds another context, the
				// script is dropped without running.
				while (true) {
					ScriptState2 poll = (ScriptState2) client.scriptQueueA.pollFirst((byte) -60);
					if (poll == null) {
						if (guard != 0)
							return;

						while (true) {
							poll = (ScriptState2) client.scriptQueueB.pollFirst((byte) -41);
							if (poll == null) {
								if (guard != 0)
									return;

								while (true) {
									poll = (ScriptState2) client.scriptQueueC.pollFirst((byte) -61);
									if (poll == null) {
										if (null == AnimationFactory.current) {
											if (guard != 0)
												throw new IllegalStateException();

											client.modeCounter = 0;
										}

										if (client.draggedComponent != null) {
											PackedState2.updateClientPlacement((byte) -88);
										}

										ComponentContainer.processInput((byte) 61);

										// For staff, when checkRange accepts both 82 and 81 and
										// esCounter is non-zero, the player is teleported to the
										// path's first tile. The plane is lowered by esCounter and
										// clamped to 0 through 3, e.g. plane 1 and esCounter 2
										// give 0.
										if (-172929445 * client.staffLevel > 0) {
											if (guard != 0)
												throw new IllegalStateException();

											if (SpriteCacheEntry.sharedCache.checkRange(82, 1033105117) && SpriteCacheEntry.sharedCache.checkRange(81, -1662743725)) {
												if (guard != 0)
													return;

												if (-897815557 * client.esCounter != 0) {
													if (guard != 0)
														throw new IllegalStateException();

													int i1 = ObjectDefinition5.sharedStore.plane - -897815557 * client.esCounter;
													if (i1 < 0) {
														if (guard != 0)
															return;

														i1 = 0;
													} else if (i1 > 3) {
														i1 = 3;
													}

													PackedPosition source = client.scene.getBase((byte) 1);
													LoginController.printTeleport(i1, source.x * -775275395 + ObjectDefinition5.sharedStore.pathXs[0], source.y * 150589539 + ObjectDefinition5.sharedStore.pathYs[0], 163581048);
												}
											}
										}

										// Each of the 5 shake cycle counters advances by one per
										// tick.
										for (int j = 0; j < 5; j++) {
											if (guard != 0)
												while (true)
													;

											client.shakeCycle[j]++;
										}

										// Changed preferences are sent only when the last save is
										// more than 60000 older than Clock.now.
										if (client.preferencesChanged) {
											if (guard != 0)
												return;

											if (client.lastPreferenceSave * -5945590900526348567L < Clock.now(621330184) - 60000L) {
												if (guard != 0)
													return;

												TileLocator.sendSettings((byte) 3);
											}
										}

										// Each notification whose timestamp is more than 5 behind
										// Clock.now divided by 1000 is reported once and unlinked.
										// A slot above 0 uses messageA, slot 0 uses messageB, and
										// a negative slot is unlinked without a message.
										for (ItemStackUtil match = (ItemStackUtil) client.friendNotifications.getHead(1330195927); null != match; match = (ItemStackUtil) client.friendNotifications.getNext((byte) -56)) {
											if (guard != 0)
												while (true)
													;

											if (match.timestamp * -1871267277 < Clock.now(807843981) / 1000L - 5L) {
												if (match.slot > 0) {
													if (guard != 0)
														while (true)
															;

													ScriptBlock.addMessage(5, 0, "", "", "", match.label + Localization.messageA.get(Logger.LABEL, 1801169573), 2092731193);
												}

												if (match.slot == 0) {
													if (guard != 0)
														return;

													ScriptBlock.addMessage(5, 0, "", "", "", match.label + Localization.messageB.get(Logger.LABEL, 1143787197), -1103345704);
												}

												match.unlinkWithCheck(487756108);
											}
										}

										// After more than 502 idle ticks, a random 0 to 7 picks by
										// its bits which wobble axes take a step: bit 1 for X, 2
										// for Y, 4 for Z. For example, 5 moves X and Z.
										client.idleTimer += 1692736295;
										if (client.idleTimer * 399025303 > 502) {
											if (guard != 0)
												return;

											client.idleTimer = 0;
											int android = (int) (Math.random() * 8.0D);
											if (1 == (android & 1)) {
												if (guard != 0)
													while (true)
														;

												client.wobbleX += 996043895 * client.wobbleXStep;
											}

											if ((android & 0x2) == 2) {
												if (guard != 0)
													return;

												client.wobbleY += -217017885 * client.wobbleYStep;
											}
											if ((android & 0x4) == 4)
												client.wobbleZ += 1357231719 * client.wobbleZStep;
										}

										// Going past a bound flips that axis's step sign. This
										// keeps X near -56 to 57, Y near -56 to 60 and Z near -40
										// to 41.
										if (client.wobbleX * -757206771 < -56) {
											if (guard != 0)
												return;

											client.wobbleXStep = -1718225594;
										}

										if (client.wobbleX * -757206771 > 57) {
											if (guard != 0)
												return;

											client.wobbleXStep = 1718225594;
										}

										if (2011011171 * client.wobbleY < -56) {
											if (guard != 0)
												while (true)
													;

											client.wobbleYStep = -1660612878;
										}

										if (2011011171 * client.wobbleY > 60) {
											if (guard != 0)
												throw new IllegalStateException();

											client.wobbleYStep = 1660612878;
										}

										if (client.wobbleZ * 290183679 < -40) {
											if (guard != 0)
												while (true)
													;

											client.wobbleZStep = -2064522071;
										}

										if (290183679 * client.wobbleZ > 41) {
											if (guard != 0)
												while (true)
													;

											client.wobbleZStep = 2064522071;
										}

										// The same pattern runs every 500 ticks for minimap
										// rotation (bit 1) and zoom (bit 2). Rotation turns back
										// past -62 and 64, and zoom past -22 and 10.
										client.shakeTimer += 1955845997;
										if (1114688101 * client.shakeTimer > 500) {
											if (guard != 0)
												return;

											client.shakeTimer = 0;
											int android = (int) (Math.random() * 8.0D);
											if (1 == (android & 1))
												client.minimapRotation += client.shakeXStep * -1438514189;
											if (2 == (android & 2)) {
												if (guard != 0)
													while (true)
														;

												client.minimapZoom += 1781180709 * client.shakeYStep;
											}
										}

										if (client.minimapRotation * -775388577 < -62) {
											if (guard != 0)
												return;

											client.shakeXStep = -910887606;
										}

										if (-775388577 * client.minimapRotation > 64) {
											if (guard != 0)
												return;

											client.shakeXStep = 910887606;
										}

										if (-1290044995 * client.minimapZoom < -22) {
											if (guard != 0)
												while (true)
													;

											client.shakeYStep = -363525199;
										}

										if (client.minimapZoom * -1290044995 > 10) {
											if (guard != 0)
												throw new IllegalStateException();

											client.shakeYStep = 363525199;
										}

										// Once flushState passes 50, a type57 packet is queued.
										client.connection.flushState += 725383657;
										if (-794038695 * client.connection.flushState > 50) {
											if (guard != 0)
												return;

											NetRequest request = NetFactory.createWidget(NetOpcodes.type57, client.connection.handler, -937148605);

											client.connection.queuePacket(request, -460146948);
										}

										if (client.statusReceived) {
											if (guard != 0)
												return;

											Position.sendPlayerRequest(-2001803021);
											client.statusReceived = false;
										}

										// The tick ends by flushing queued world packets. An
										// IOException goes to checkClientLogin instead of
										// propagating.
										try {
											client.connection.flushLimited(1785561834);
										} catch (IOException ex) {
											ArchiveStore.checkClientLogin(-350992035);
										}

										return;
									}

									runQueuedScript(poll);
								}
							}

							runQueuedScript(poll);
						}
					}

					runQueuedScript(poll);
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ui.gc(").append(')').toString());
		}
	}

	/**
	 * Runs one script request of the script queues, as the game's tick drains them (and the
	 * interface pass outside the world, client.tickInterfaces): a request whose hashSeed is
	 * non-negative runs only if the entity found through its groupId still holds that exact
	 * script context at childDefs[hashSeed]; otherwise it is dropped without running.
	 */
	static void runQueuedScript(ScriptState2 poll) {
		Context context = poll.scriptA;
		if (context.hashSeed * 777757841 >= 0) {
			Context owner = OperandDecoder.lookupEntity(context.groupId * -41456705, (byte) 1);
			if (owner == null || owner.childDefs == null) {
				return;
			}

			if (context.hashSeed * 777757841 >= owner.childDefs.length) {
				return;
			}

			// Compared by identity, so a distinct context with equal contents still counts as
			// replaced.
			if (owner.childDefs[777757841 * context.hashSeed] != context) {
				return;
			}
		}

		ScriptOpcodeTable.execute(poll, 406223063);
	}

	/**
	 * Adds an empty LinkedNode under key i unless i is -1 or the key already has an entry, so
	 * repeated calls store one node per key.
	 */
	static final void ensureEntry(int i, HashTable table, int guard) {
		try {
			if (-1 == i) {
				if (guard <= 1624107471)
					while (true)
						;

				return;
			}
			if (null != table.get(i)) {
				if (guard <= 1624107471)
					throw new IllegalStateException();

				return;
			}
			table.put(new LinkedNode(), i);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("ui.l(").append(')').toString());
		}
	}

}
