package unnamed;

import jaclib.ping.Ping;

import java.awt.Color;

/**
 * Drives client start-up in stages and reports overall load progress as a percentage from 0 to
 * 100.
 */
public class ClientBootstrap {
	static int loadStage = 0;

	static int baseProgress = 0;

	static ActionQueue[] sources;

	ClientBootstrap() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.<init>(" + ')');
		}
	}

	/**
	 * Called repeatedly. Each call advances the stage state as far as it can and returns the
	 * current progress. It returns 100 once the source list has been cleared.
	 */
	public static int computeLoadProgress() {
		int total = 0;

		// Stage zero loads the jaclib library alone, before any other source is created. Until it
		// reports 100, the method returns 1 so progress never reads as zero.
		if (0 == loadStage * 483967245) {
			ActionQueue.slotT.setHolderChecked(new ProgressCalc("jaclib"), -492991219);
			if (ActionQueue.slotT.getHolder(-761353741).getAt(-2146625064) != 100) {
				return 1;
			}
			// If jaclib failed to load natively, the launcher and player state are reset and ping
			// setup is still attempted. Any failure from that attempt is ignored.
			if (!((ProgressCalc) ActionQueue.slotT.getHolder(1335999101)).isLoaded((byte) 24)) {
				SortedTaskList.clientRef.prepare(-717271317);
				PackedState2.pak1((byte) 1);
				try {
					Ping.init();
				} catch (Throwable ignored) {
				}
			}
			// The stored stage value is only ever compared after multiplying by the same factor,
			// so it must be changed in step with the checks above and below.
			loadStage = 1035662789;
		}
		if (1 == 483967245 * loadStage) {
			// The list must be created before the registrations below, because each queue is
			// validated and weighed from this array.
			sources = ActionQueue.valuesList(-2096533239);

			ActionQueue.slotV.setHolderChecked(new ProgressAdapter(GameLoader.textureArchive), -492991219);
			ActionQueue.slotF.setHolderChecked(new ProgressCalc("jaggl"), -492991219);
			ActionQueue.slotC.setHolderChecked(new ProgressCalc("jagdx"), -492991219);
			ActionQueue.slotH.setHolderChecked(new ProgressCalc("sw3d"), -492991219);
			ActionQueue.slotA.setHolderChecked(new ProgressCalc("hw3d"), -492991219);
			ActionQueue.slotL.setHolderChecked(new ProgressCalc("jagtheora"), -492991219);
			ActionQueue.slotZ.setHolderChecked(new ProgressAdapter(PoolCounter.definitionLoader), -492991219);
			ActionQueue.slotB.setHolderChecked(new ProgressAdapter(GameLoader.sharedArchive), -492991219);
			ActionQueue.slotQ.setHolderChecked(new ProgressAdapter(SocketStream.configArchive), -492991219);
			ActionQueue.slotN.setHolderChecked(new ProgressAdapter(GameLoader.interfaceArchive), -492991219);
			ActionQueue.slotU.setHolderChecked(new ProgressAdapter(SocketStream.titleArchive), -492991219);
			ActionQueue.slotM
					.setHolderChecked(new ProgressAdapter(CollisionMap.sceneCache), -492991219);
			ActionQueue.slotY.setHolderChecked(new ProgressAdapter(ByteEnum.registry), -492991219);
			ActionQueue.slotD
					.setHolderChecked(new ProgressAdapter(SampleStream.mixer), -492991219);
			ActionQueue.slotW.setHolderChecked(new ProgressAdapter(PendingRequest.pendingTask), -492991219);
			ActionQueue.slotE.setHolderChecked(new ProgressAdapter(GameLoader.defaultArchive), -492991219);
			ActionQueue.slotG.setHolderChecked(new ProgressAdapter(
					GameLoader.primaryArchive), -492991219);
			ActionQueue.slotI
					.setHolderChecked(new ProgressAdapter(Smoother.globalLog), -492991219);
			ActionQueue.slotJ.setHolderChecked(new ProgressAdapter(
					GameLoader.materialArchive), -492991219);
			ActionQueue.slotX.setHolderChecked(new ProgressAdapter(NameFormatter.resources), -492991219);
			ActionQueue.slotS.setHolderChecked(new ProgressAdapter(
					Component2.sharedHandle), -492991219);

			ActionQueue.slotR.setHolderChecked(new HuffmanSource(
					GameLoader.archiveStore, "huffman"), -492991219);
			ActionQueue.slotK.setHolderChecked(new ProgressAdapter(
					GameLoader.fallbackArchive), -492991219);
			ActionQueue.slotO.setHolderChecked(new ProgressAdapter(BlockHasher.archive), -492991219);
			ActionQueue.slotP.setHolderChecked(new ProgressAdapter(
					Slot.cacheKy), -492991219);
			ActionQueue.slotAf.setHolderChecked(new PropertyReader(
					StreamHelper.gameTimer, "details"), -492991219);

			// Every queue must have a source registered by now. A missing one aborts start-up
			// instead of silently counting as zero progress.
			for (int i = 0; i < sources.length; i++) {
				if (sources[i]
						.getHolder(518427116) == null) {
					throw new RuntimeException();
				}
			}

			// Progress already made before this stage is recorded as a baseline, so the reported
			// bar starts near zero. For example, weight 50 at 40% adds 20.
			for (ActionQueue source1 : sources) {
				total += source1.getValue(-1135998534)
						* source1.getHolder(-213144651).getAt(-1605056529)
						/ 100;
			}

			baseProgress = -462251797 * total;
			loadStage = 2071325578;
		}

		if (sources == null) {
			return 100;
		}

		total = 0;
		int loaded = 0;
		boolean complete = true;

		// Sums weights and weighted progress. For example, weights 50 and 30 at 100% and 50% give
		// total 80 and loaded 65.
		for (ActionQueue source : sources) {
			int weight = source.getValue(-1023254831);
			int percent = source.getHolder(676595728).getAt(-1718571553);
			if (percent < 100) {
				complete = false;
			}
			total += weight;
			loaded += percent * weight / 100;
		}

		// Clearing the array marks loading as finished. Later calls return 100 straight away.
		if (complete) {
			if (!((ProgressCalc) ActionQueue.slotL
					.getHolder(1765562734)).isLoaded((byte) 24)) {
				ItemStackUtil.resourceHandle = SortedTaskList.clientRef.getHandle(386703267);
			}

			sources = null;
		}

		// The baseline is subtracted from both sides so the percentage covers only the remaining
		// work. If nothing is left to measure, the result is 100.
		int normalized = loaded - baseProgress * -1924182077;
		int denom = total - baseProgress * -1924182077;
		int progress = denom > 0 ? 100 * normalized / denom : 100;
		// The bar is capped at 99 until every source reaches 100, so 100 means fully complete.
		if (!complete && progress > 99) {
			progress = 99;
		}

		return progress;
	}

	static final void opSetText(Context component, ScriptEntryList cache,
	                              ScriptState state, byte type) {
		try {
			// Pops one string argument from the script string stack.
			String value = (String) state.objectStack[(state.objectTop -= -123197377)
					* 880789439];
			if (Globals.readIntArray(value, state, -1392940325) != null) {
				if (type >= 0) {
					return;
				}
				// When the value resolves, its last character is dropped before the text is built.
				value = value.substring(0, value.length() - 1);
			}

			component.textArgs = ScaleMode.buildArgs(value, state, 1237233861);
			component.hasAnimFlag = true;
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.lc(" + ')');
		}
	}

	static final void opGetStatusText(ScriptState state, int type) {
		try {
			if (client.statusSource != null) {
				if (type != -2011786616)
					return;
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = RenderContext2
						.toPlainString(client.statusSource, (byte) 10);
			} else {
				state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
			}
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.wl(" + ')');
		}
	}

	static final void opGetValue(ScriptState state, int type) {
		try {
			// Pushes the current timestamp onto the integer stack.
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = DateUtil
					.getTimestamp(2013800232);
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.acz(" + ')');
		}
	}

	public static final void opSendMessage(int type) {
		try {
			ActionHandler session = ActionQueue.selectClientSlot((byte) -11);
			NetRequest packet = NetFactory.createWidget(NetOpcodes.type63, session.handler,
					381541212);
			// Sends a session ping packet with a single zero payload value.
			packet.buffer.writeByteRaw(0, 1253766546);
			session.queuePacket(packet, -1133491416);
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.lh(" + ')');
		}
	}

	/**
	 * Rebuilds the renderer and its wrapper on the same canvas. The old ones are released first
	 * and the background is set to black before the new ones are created.
	 */
	static void resetDisplay(int type) {
		try {
			SpriteCacheEntry.sharedCache.releaseSurface();
			GameShell.mouse.release((short) 19184);
			SortedTaskList.clientRef.reset((byte) -8);
			TextUtil3.canvas.setBackground(Color.black);
			client.cursorId = 1907750435;
			SpriteCacheEntry.sharedCache = BufferedFile
					.createRenderer(TextUtil3.canvas, (byte) -98);
			GameShell.mouse = MaskTables.wrapComponent(TextUtil3.canvas, true,
					1859382401);
		} catch (RuntimeException local) {
			throw ErrorWrapper.wrap(local, "jp.fw(" + ')');
		}
	}
}
