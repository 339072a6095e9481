/*
 * Redraws a loading screen in a loop, pacing each frame to at least 20 Clock.now ticks and
 * cross-fading from the previous screen after a swap. It also holds the progress values that
 * getPercent turns into a percentage. Callers write the shared state (source, previousSource,
 * startTime, stopRequested and the progress fields) in synchronized methods, and the loop reads it
 * under the same lock, so a swap or a progress update never lands in the middle of a frame.
 * finished is volatile and ends the loop. The static methods are script and game helpers that use
 * none of the instance state.
 */
package unnamed;

public class TrackPlayer implements Runnable {

	long sequence;
	/**
	 * Volatile because finish() sets it without the lock while the loop tests it outside the
	 * synchronized block; without this the loop might not see the change.
	 */
	volatile boolean finished;
	LoadingScreen source;
	/**
	 * The screen being faded out. The loop clears it once its fade time has passed, so a non-null
	 * value means a fade may still be running.
	 */
	LoadingScreen previousSource;
	/**
	 * The time the current source was set, kept in multiplied form. The fade and isReady both read
	 * it back through the same multiplier.
	 */
	long startTime;
	/**
	 * Forces a full redraw on the next frame: letterbox, clear, and true passed to
	 * drawProgressTimed. The loop resets it after every frame, so one request lasts one frame.
	 */
	boolean stopRequested;
	int counter;
	String label;
	int level;
	ScriptOpcodeTable config;

	int counterValue() {
		return counter * -198368301;
	}

	/**
	 * Asks the current screen whether it is ready, passing the time it was set. The lock keeps a
	 * concurrent swap from pairing a new screen with the old start time.
	 */
	synchronized boolean isSourceReady(int guard) {
		try {
			return source.isReady(-6521831937373811497L * startTime);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.f()");
		}
	}

	synchronized void requestStop(int guard) {
		stopRequested = true;
	}

	/**
	 * Only sets the flag. The loop ends after its current pass, and that pass's delay still runs
	 * first.
	 */
	void finish(byte guard) {
		finished = true;
	}

	public int getLevel(byte guard) {
		return level * 722138313;
	}

	/**
	 * Stores all four progress values under the lock so the drawing loop never sees a mix of old
	 * and new values. applyProgress and storeProgress do the same.
	 */
	synchronized void setProgress(long newSequence, String newLabel, int newLevel, ScriptOpcodeTable newConfig, int guard) {
		sequence = -8410970872663892253L * newSequence;
		label = newLabel;
		level = 633824633 * newLevel;
		config = newConfig;
	}

	/**
	 * Returns 0 when there is no config. If the config tracks progress and level is below
	 * endPercent, it returns level + 1. Otherwise, for a stage that is not the last entry of
	 * ScriptOpcodeTable.entries, it returns endPercent once level equals startPercent and
	 * startPercent in every other case. A negative or last stage gives 100. Example with
	 * tracksProgress false, startPercent 20 and endPercent 40: level 10 gives 20, and level 20
	 * gives 40.
	 */
	public int getPercent(int guard) {
		try {
			if (config == null) {
				if (guard == 2105159404) {
					throw new IllegalStateException();
				}
				return 0;
			}
			int stage = config.stageIndex * -1001608233;
			if (config.tracksProgress) {
				if (guard == 2105159404) {
					throw new IllegalStateException();
				}
				if (level * 722138313 < config.endPercent * 1066101481) {
					if (guard == 2105159404) {
						throw new IllegalStateException();
					}
					return 1 + 722138313 * level;
				}
			}
			if (stage >= 0) {
				if (stage < ScriptOpcodeTable.entries.length - 1) {
					if (level * 722138313 == 1502517165 * config.startPercent) {
						if (guard == 2105159404) {
							throw new IllegalStateException();
						}
						return config.endPercent * 1066101481;
					}
					return config.startPercent * 1502517165;
				}
				if (guard == 2105159404) {
					while (true) {
					}
				}
			}
			return 100;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.a()");
		}
	}

	/**
	 * Gives the same result as getPercent, with the checks folded into two conditions and no guard
	 * argument.
	 */
	public int computePercent() {
		if (config == null) {
			return 0;
		}
		int stage = config.stageIndex * -1001608233;
		if (config.tracksProgress && level * 722138313 < config.endPercent * 1066101481) {
			return 1 + 722138313 * level;
		}
		if (stage >= 0 && stage < ScriptOpcodeTable.entries.length - 1) {
			if (level * 722138313 == 1502517165 * config.startPercent) {
				return config.endPercent * 1066101481;
			}
			return config.startPercent * 1502517165;
		}
		return 100;
	}

	synchronized void applyProgress(long newSequence, String newLabel, int newLevel, ScriptOpcodeTable newConfig) {
		sequence = -8410970872663892253L * newSequence;
		label = newLabel;
		level = 633824633 * newLevel;
		config = newConfig;
	}

	public ScriptOpcodeTable currentConfig() {
		return config;
	}

	public ScriptOpcodeTable getConfig(int guard) {
		return config;
	}

	int getCounter(short guard) {
		return counter * -198368301;
	}

	public int levelValue() {
		return level * 722138313;
	}

	/**
	 * Runs the same frame loop as run(), but without the outer wrapping of runtime exceptions.
	 * Keep the two bodies in step when changing either one.
	 */
	public void runLoop() {
		while (!finished) {
			long loopStart = Clock.now(203571962);
			synchronized (this) {
				try {
					counter -= 2088489893;
					if (source instanceof StatusBarWidget) {
						source.drawProgressTimed(stopRequested, 2005073896);
					} else {
						long now = Clock.now(1742519220);
						// cross-fade from the previous screen while its fade time has not elapsed
						if (Widget3D.sharedBuffer != null && previousSource != null && previousSource.getPadding(1260808571) != 0 && -6521831937373811497L * startTime >= now - previousSource.getPadding(-574295556)) {
							int fadeIn = (int) (255L * (now - -6521831937373811497L * startTime) / previousSource.getPadding(693304400));
							int fadeOut = 255 - fadeIn;
							int newColour = fadeIn << 24 | 16777215;
							int oldColour = fadeOut << 24 | 16777215;
							OverlayWidget2.drawLetterbox((byte) 101);
							Widget3D.sharedBuffer.clear(1, 0);
							Sprite surface = Widget3D.sharedBuffer.createTextureDefault(SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637, true, 1157268801);
							InputHandler framebuffer = Widget3D.sharedBuffer.getInputHandler();
							framebuffer.insertEntry(0, surface.getPixelBuffer());
							Widget3D.sharedBuffer.pushState(framebuffer, (byte) 1);
							previousSource.drawProgressTimed(true, 1525043816);
							Widget3D.sharedBuffer.popState(framebuffer, -914619883);
							surface.drawLine(0, 0, 0, oldColour, 1);
							Widget3D.sharedBuffer.pushState(framebuffer, (byte) 1);
							Widget3D.sharedBuffer.clear(1, 0);
							source.drawProgressTimed(true, 1140578916);
							Widget3D.sharedBuffer.popState(framebuffer, -914619883);
							surface.drawLine(0, 0, 0, newColour, 1);
						} else {
							if (null != previousSource) {
								stopRequested = true;
								previousSource.hide((byte) 62);
								previousSource = null;
							}
							if (stopRequested) {
								OverlayWidget2.drawLetterbox((byte) 122);
								if (null != Widget3D.sharedBuffer) {
									Widget3D.sharedBuffer.clear(1, 0);
								}
							}
							source.drawProgressTimed(stopRequested || null != Widget3D.sharedBuffer && Widget3D.sharedBuffer.isDirty(), 2089843326);
						}
						try {
							if (null != Widget3D.sharedBuffer && !(source instanceof StatusBarWidget)) {
								Widget3D.sharedBuffer.initialize((byte) 3);
							}
						} catch (ModulusOpException ex) {
							Logger.reportError(ex.getMessage() + SortedTaskList.clientRef.getText(-883744917), ex, -477713512);
							RenderMode.openFrame(0, true, 1940245398);
						}
					}
					stopRequested = false;
					if (null != Widget3D.sharedBuffer && !(source instanceof StatusBarWidget)) {
						if (-1001608233 * config.stageIndex < -1001608233 * ScriptOpcodeTable.lastStage.stageIndex) {
							// A step no file holds (AnimationFactory.refresh(short)); nothing tells what it did.
						}
					}
				} catch (Exception ex) {
					continue;
				}
			}
			int delay = (int) (20L - (Clock.now(398626533) - loopStart));
			if (delay > 0) {
				Delay.scheduleTick(delay);
			}
		}
	}

	int counterSnapshot() {
		return counter * -198368301;
	}

	/**
	 * Makes the current screen the previous one and stamps the swap time, which starts a
	 * cross-fade in the loop if the old screen's padding is nonzero. A second swap before the loop
	 * drops previousSource replaces the earlier old screen without calling hide() on it.
	 */
	synchronized void setSource(LoadingScreen newSource, int guard) {
		try {
			previousSource = source;
			source = newSource;
			startTime = Clock.now(660468184) * 869189286077032167L;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.c()");
		}
	}

	synchronized void markStop() {
		stopRequested = true;
	}

	synchronized void flagStop() {
		stopRequested = true;
	}

	public long currentSequence() {
		return sequence * -5893960219125737781L;
	}

	public ScriptOpcodeTable activeConfig() {
		return config;
	}

	synchronized boolean sourceReady() {
		return source.isReady(-6521831937373811497L * startTime);
	}

	synchronized boolean checkSourceReady() {
		return source.isReady(-6521831937373811497L * startTime);
	}

	/**
	 * Does the same as setSource without the guard argument or the exception wrapping;
	 * replaceSource is identical.
	 */
	synchronized void switchSource(LoadingScreen newSource) {
		previousSource = source;
		source = newSource;
		startTime = Clock.now(1758388510) * 869189286077032167L;
	}

	synchronized void replaceSource(LoadingScreen newSource) {
		previousSource = source;
		source = newSource;
		startTime = Clock.now(1052708037) * 869189286077032167L;
	}

	synchronized void storeProgress(long newSequence, String newLabel, int newLevel, ScriptOpcodeTable newConfig) {
		sequence = -8410970872663892253L * newSequence;
		label = newLabel;
		level = 633824633 * newLevel;
		config = newConfig;
	}

	@Override
	public void run() {
		try {
			// Runs until finish() sets finished. Each pass draws one frame under the lock, then
			// waits out the rest of the 20-tick frame.
			while (!finished) {
				long loopStart = Clock.now(1084861649);
				synchronized (this) {
					try {
						// Changes by a fixed step once per frame; counterValue, getCounter and
						// counterSnapshot read it back.
						counter -= 2088489893;
						// A StatusBarWidget source is drawn on its own, with no fade and no
						// shared-buffer work, and stopRequested is passed as its redraw flag.
						if (source instanceof StatusBarWidget) {
							source.drawProgressTimed(stopRequested, 1847918336);
						} else {
							long now = Clock.now(1769638769);
							// cross-fade from the previous screen while its fade time has not elapsed
							if (Widget3D.sharedBuffer != null && previousSource != null && previousSource.getPadding(2027665314) != 0 && -6521831937373811497L * startTime >= now - previousSource.getPadding(267046505)) {
								// Scales the time elapsed since the swap to 0..255. The condition
								// above keeps the elapsed time within the previous screen's
								// padding, so padding 500 with elapsed 250 gives 255*250/500 =
								// 127, and fadeOut is 128.
								int fadeIn = (int) (255L * (now - -6521831937373811497L * startTime) / previousSource.getPadding(392494768));
								int fadeOut = 255 - fadeIn;
								// Alpha goes in the top byte over white RGB 0xFFFFFF. The two
								// colours differ only in alpha, and their alphas sum to 255.
								int newColour = fadeIn << 24 | 16777215;
								int oldColour = fadeOut << 24 | 16777215;
								OverlayWidget2.drawLetterbox((byte) 9);
								Widget3D.sharedBuffer.clear(1, 0);
								// The offscreen surface is sized from two shared counters, and its
								// pixel buffer becomes entry 0 of the buffer's input handler. Each
								// screen is drawn between a pushState/popState pair on that
								// handler, old screen first, and the surface is then drawn with
								// that screen's colour. The pairs must stay balanced and in this
								// order.
								Sprite surface = Widget3D.sharedBuffer.createTextureDefault(SocketProvider.retryCount * -398703515, ByteArrayHolder.sharedCount * 601409637, true, 871189516);
								InputHandler framebuffer = Widget3D.sharedBuffer.getInputHandler();
								framebuffer.insertEntry(0, surface.getPixelBuffer());
								Widget3D.sharedBuffer.pushState(framebuffer, (byte) 1);
								previousSource.drawProgressTimed(true, 1563257056);
								Widget3D.sharedBuffer.popState(framebuffer, -914619883);
								surface.drawLine(0, 0, 0, oldColour, 1);
								Widget3D.sharedBuffer.pushState(framebuffer, (byte) 1);
								Widget3D.sharedBuffer.clear(1, 0);
								source.drawProgressTimed(true, 1415240971);
								Widget3D.sharedBuffer.popState(framebuffer, -914619883);
								surface.drawLine(0, 0, 0, newColour, 1);
							} else {
								// Reached once the fade is over, or when there was no fade.
								// Setting stopRequested forces a full redraw of the new screen,
								// and hiding and dropping the old screen keeps this step from
								// repeating.
								if (null != previousSource) {
									stopRequested = true;
									previousSource.hide((byte) 72);
									previousSource = null;
								}
								if (stopRequested) {
									OverlayWidget2.drawLetterbox((byte) 118);
									if (null != Widget3D.sharedBuffer) {
										Widget3D.sharedBuffer.clear(1, 0);
									}
								}
								// Redraws fully when forced, or when the shared buffer reports
								// itself dirty.
								source.drawProgressTimed(stopRequested || null != Widget3D.sharedBuffer && Widget3D.sharedBuffer.isDirty(), 1381554329);
							}
							try {
								// Skipped for the status bar, which this loop never draws through
								// the shared buffer. A ModulusOpException here is reported
								// together with the client's text, RenderMode.openFrame(0, true,
								// ...) is called, and the loop carries on.
								if (null != Widget3D.sharedBuffer && !(source instanceof StatusBarWidget)) {
									Widget3D.sharedBuffer.initialize((byte) 3);
								}
							} catch (ModulusOpException ex) {
								Logger.reportError(ex.getMessage() + SortedTaskList.clientRef.getText(-1323690182), ex, -477713512);
								RenderMode.openFrame(0, true, -1420815899);
							}
						}
						// Cleared after the frame so that one stop request forces exactly one full
						// redraw.
						stopRequested = false;
						if (null != Widget3D.sharedBuffer && !(source instanceof StatusBarWidget)) {
							if (-1001608233 * config.stageIndex < -1001608233 * ScriptOpcodeTable.lastStage.stageIndex) {
								// A step no file holds (AnimationFactory.refresh(short)); nothing tells what it did.
							}
						}
					} catch (Exception ex) {
						// Any exception in a frame is swallowed, and continue skips the delay
						// below, so the next frame starts at once.
						continue;
					}
				}
				// Sleeps only for the rest of 20 ticks. A frame that took 7 waits 13, and one that
				// took 20 or more does not wait.
				int delay = (int) (20L - (Clock.now(806362428) - loopStart));
				if (delay > 0) {
					Delay.scheduleTick(delay);
				}
			}
		} catch (RuntimeException ex) {
			// A RuntimeException from outside the per-frame catch, such as one from the first
			// Clock.now call, is wrapped with this method's tag.
			throw ErrorWrapper.wrap(ex, "jc.run()");
		}
	}

	public String getLabel(int guard) {
		return label;
	}

	public long getSequence(byte guard) {
		return sequence * -5893960219125737781L;
	}

	public String currentLabel() {
		return label;
	}

	public long sequenceValue() {
		return sequence * -5893960219125737781L;
	}

	public ScriptOpcodeTable loadedConfig() {
		return config;
	}

	synchronized boolean pollSourceReady() {
		return source.isReady(-6521831937373811497L * startTime);
	}

	synchronized boolean sourceReadyNow() {
		return source.isReady(-6521831937373811497L * startTime);
	}

	/**
	 * Starts with a StatusBarWidget so the loop has a screen to draw before any swap. The first
	 * swap makes it the previous screen.
	 */
	TrackPlayer() {
		try {
			source = new StatusBarWidget();
			previousSource = null;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.<init>()");
		}
	}

	public ScriptOpcodeTable stageConfig() {
		return config;
	}

	public ScriptOpcodeTable progressConfig() {
		return config;
	}

	/**
	 * Queues the track request first, then stores the synthesizer in the shared
	 * FileRequestTask.hostCache, replacing any earlier value.
	 */
	public static void startTrack(StorageBackend backend, int id, int subId, int volume, boolean looped, MidiSynthesizer synthesizer, int guard) {
		try {
			SoundQueue.queueRequest(backend, id, subId, volume, looped, (byte) 16);
			FileRequestTask.hostCache = synthesizer;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.f()");
		}
	}

	/**
	 * Uses the secondary queue when the script state is ready and the primary queue otherwise. It
	 * then writes the current entry's contentWidth, read through its multiplier, into the int
	 * stack slot that the adjusted stackTop points to.
	 */
	static final void pushItemValue(ScriptState state, byte guard) {
		try {
			Location selected;
			if (state.ready) {
				if (guard <= 39) {
					return;
				}
				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}
			Location location = selected;
			Context entry = location.currentEntry;
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entry.contentWidth * 423033329;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.pm()");
		}
	}

	static final void forwardScript(ScriptState state, int guard) {
		try {
			NumericDefinition.computeBounds(state.state, state, 433797111);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.aqk()");
		}
	}

	/**
	 * Returns sizeTable for either corner shape and bitTable for any other type. The mask index &
	 * 3 wraps the index to 0..3, so 6 reads entry 2, and -6 also reads entry 2.
	 */
	static int selectWidthTable(int type, int index, int guard) {
		try {
			if (-1287919353 * LocShape.WALL_DIAGONAL_CORNER.id != type) {
				if (guard == -1237029557) {
					throw new IllegalStateException();
				}
				if (-1287919353 * LocShape.WALL_SQUARE_CORNER.id != type) {
					return PlayerMarker.bitTable[index & 3];
				}
			}
			return PlayerMarker.sizeTable[index & 3];
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.br()");
		}
	}

	/**
	 * Takes a string from the object stack. When readIntArray finds an int array for it, the last
	 * character is dropped before the args are built, so "abc#" becomes "abc".
	 */
	static final void setComponentText(Context component, ScriptEntryList cache, ScriptState state, int guard) {
		try {
			String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
			if (Globals.readIntArray(text, state, 1860566674) != null) {
				if (guard <= 1930746875) {
					return;
				}
				text = text.substring(0, text.length() - 1);
			}
			component.extraF = ScaleMode.buildArgs(text, state, -1165048659);
			component.hasAnimFlag = true;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.na()");
		}
	}

	public static void initSlots(int slot, int guard) {
		try {
			InputPoller.initSlots(slot, -365024209);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.t()");
		}
	}

	/**
	 * Computes a camera position by backing off from the base point by a zoom-dependent radius
	 * along the yaw and pitch angles.
	 */
	static final void applyCameraAngles(int baseX, int baseY, int baseZ, int yaw, int pitch, int scale, int angle, byte guard) {
		try {
			// angle - 334 is clamped to 0..100 and used as a percentage between zoomMin and
			// zoomMax. For example, angle 384 gives 50, and with zoomMin 200, zoomMax 600 and
			// scale 256 the radius is (50*400/100 + 200)*256 >> 8 = 400.
			int clamped = angle - 334;
			if (clamped < 0) {
				if (guard >= 8) {
					return;
				}
				clamped = 0;
			} else if (clamped > 100) {
				if (guard >= 8) {
					throw new IllegalStateException();
				}
				clamped = 100;
			}
			int radius = (clamped * (client.zoomMax - client.zoomMin) / 100 + client.zoomMin) * scale >> 8;
			// Angles wrap at 16384. The subtraction and the 0x3fff mask map any int to a table
			// index 0..16383, so yaw 16000 gives 384.
			int yawIdx = 16384 - yaw & 0x3fff;
			int pitchIdx = 16384 - pitch & 0x3fff;
			int offsetX = 0;
			int offsetY = 0;
			int remaining = radius;
			if (yawIdx != 0) {
				if (guard >= 8) {
					while (true) {
					}
				}
				// Table values are shifted right by 14, so they act as fixed point with 14
				// fractional bits. Yaw splits the radius into a Y offset and a remainder, and
				// pitch then splits that remainder into the X and Z parts.
				offsetY = SineTable.sine[yawIdx] * -remaining >> 14;
				remaining = SineTable.cosine[yawIdx] * remaining >> 14;
			}
			if (pitchIdx != 0) {
				if (guard >= 8) {
					return;
				}
				offsetX = remaining * SineTable.sine[pitchIdx] >> 14;
				remaining = remaining * SineTable.cosine[pitchIdx] >> 14;
			}
			// The camera position is the base minus the offsets, the angles are stored as given,
			// and roll is reset to 0.
			SpotEffect.counter = -1450929153 * (baseX - offsetX);
			RenderContext2.sessionFlag = (baseY - offsetY) * 1981554455;
			SceneObjectLocator.frameCounter = 1771192977 * (baseZ - remaining);
			Kind.counter = yaw * -492988893;
			NumericDefinition.sceneX = pitch * 1597350083;
			client.cameraRoll = 0;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.jc()");
		}
	}

	/**
	 * Reads a length and caps it at maxLength, so 300 with a maximum of 80 reads 80 bytes. It
	 * decodes that many bytes through the stream codec from the current position, advances
	 * position by the count the codec reports, and reads the bytes as CP1252. Any exception inside
	 * returns a fixed placeholder string instead of failing.
	 */
	static String readString(PacketBuffer packet, int maxLength, byte guard) {
		try {
			try {
				int length = packet.readSmartShift(74693275);
				if (length > maxLength) {
					if (guard <= 1) {
						throw new IllegalStateException();
					}
					length = maxLength;
				}
				byte[] bytes = new byte[length];
				packet.position += StreamHelper.streamCodec.decode(packet.buffer, 521316195 * packet.position, bytes, 0, length, (byte) 58) * -1469312437;
				return ScriptState.decodeCp1252(bytes, 0, length, -1301405272);
			} catch (Exception ex) {
				return "Cabbage";
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.c()");
		}
	}

	/**
	 * Writes the code of the language chosen for the system locale into the int stack slot that
	 * the adjusted stackTop points to.
	 */
	static final void pushLookupValue(ScriptState state, int guard) {
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Language.forSystemLocale(-1472569776).getCodeFor(913153164);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.aho()");
		}
	}

	/**
	 * Picks the queue the same way as pushItemValue, then passes its current entry and owner to
	 * applyBoolFlag.
	 */
	static final void runComponentScript(ScriptState state, byte guard) {
		try {
			Location selected;
			if (state.ready) {
				selected = state.secondaryQueue;
			} else {
				selected = state.primaryQueue;
			}
			Location location = selected;
			ResourceCache3.applyBoolFlag(location.currentEntry, location.owner, state, 1801431649);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.ft()");
		}
	}

	/**
	 * Removes every hit region from the client list, resetting each one, until removeFirst returns
	 * null. It then makes per-plane calls for planes 0 to 3, in a pattern that depends on whether
	 * sceneMode reads as 0.
	 */
	static final void clearClientState(int guard) {
		try {
			HitRegion entry = (HitRegion) client.hitRegions.removeFirst(-1447397981);
			while (entry != null) {
				if (guard >= 1919211182) {
					while (true) {
					}
				}
				ClientStateTask.resetCacheNode(entry, 2082043434);
				entry = (HitRegion) client.hitRegions.removeFirst(-1447397981);
			}
			int first = 0;
			int last = 3;
			if (client.sceneMode * 67110805 == 0) {
				if (guard >= 1919211182) {
					while (true) {
					}
				}
				for (int plane = first; plane <= last; plane++) {
					if (guard >= 1919211182) {
						return;
					}
					ScriptOps.absentOp(plane);
				}
				ScriptOps.absentOp();
			} else {
				ScriptOps.absentOp();
				for (int plane = first; plane <= last; plane++) {
					if (guard >= 1919211182) {
						while (true) {
						}
					}
					ScriptOps.absentOp();
					ScriptOps.absentOp(plane);
					ScriptOps.absentOp(plane);
				}
				ScriptOps.absentOp();
				ScriptOps.absentOp();
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.ir()");
		}
	}

	/**
	 * Reads three ints from consecutive stack slots: the packed id, then two values. The unsigned
	 * shift takes the top 16 bits as the spriteCache index and the mask takes the low 16 bits as
	 * the child slot, so 0x00050003 selects cache entry 5, slot 3.
	 */
	static final void playSpotSound(ScriptState state, byte guard) {
		try {
			state.stackTop -= -47226647;
			int packed = state.intStack[-2092276213 * state.stackTop];
			int first = state.intStack[1 + state.stackTop * -2092276213];
			int second = state.intStack[2 + -2092276213 * state.stackTop];
			OperandDecoder.lookupEntity(packed, (byte) 1);
			ObjectDecoder.allocateChildSlot(Globals.spriteCache[packed >>> 16], packed & 65535, first, second, state.ready, state, -130988546);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "jc.bp()");
		}
	}
}
