package unnamed;

/**
 * Holds the menu's font query: the menu measures and lays out its rows (ComponentContainer,
 * PendingRequest, ScriptTask) with the metrics of the font WidgetMode draws them with.
 */
public class ScriptOps {
	/**
	 * The metrics of the menu's font: those of the menu's own font once WidgetMode.drawInventory has
	 * loaded it with its metrics, else those of client.defaultFont, which WidgetMode draws the rows
	 * with until then. The int is not read.
	 */
	static ByteSource getActiveWorld(int unused) {
		if (WidgetMode.menuFont != null && WidgetMode.menuFontMetrics != null) {
			return WidgetMode.menuFontMetrics;
		}
		return TimeoutInputStream.source;
	}

	/**
	 * Sends the three strings a script op pops (ViewportManager.opShowDialog fk.afm: two and "",
	 * FileChooserTask.callWithStrings ax.agh: three) with its popped flag and the flag that tells the
	 * two ops apart, as one packet: the strings (cp1252, each ended by 0), then a byte with flag in
	 * bit 0 and secondFlag in bit 1 (this project's layout: no file tells it). Nothing is sent
	 * without a connection. The int is not read.
	 */
	static void sendStringTriple(String first, String second, String third, boolean flag, boolean secondFlag, int unused) {
		if (client.connection == null) {
			return;
		}
		NetRequest request = NetFactory.createWidget(NetOpcodes.STRING_TRIPLE, client.connection.handler, 1482933124);
		request.buffer.writeShortBE(TextFormatter.measureString(first, 1535928732) + TextFormatter.measureString(second, 1535928732) + TextFormatter.measureString(third, 1535928732) + 1, (byte) -126);
		request.buffer.writeCStringChecked(first, (byte) 48);
		request.buffer.writeCStringChecked(second, (byte) 48);
		request.buffer.writeCStringChecked(third, (byte) 48);
		request.buffer.writeByteRaw((flag ? 1 : 0) | (secondFlag ? 2 : 0), -835361397);
		client.connection.queuePacket(request, -1665755991);
	}

	/**
	 * Stand-ins for calls into code that no file of the first commit holds and that nothing tells
	 * the behaviour of, as AngleMover.absentHandler stands in for the absent opcode handlers: the component-op
	 * bodies of WalkAction.applyPosition (afk.jd), LocSpawner.pushComponentInfo (ed.jx) and
	 * pushComponentQuery (ed.qh) and MapState.runInstruction (qg.jg), ConfigDecoder.dispatchFrameEvent
	 * (iu.cf), ArchiveStore2.handleCacheOp (ox.cc), CacheRequest.pushTileInfo (lz.kj) and
	 * CacheTypes.opHandleInterface (jv.nu), whose tag families hold no body left without its caller,
	 * and the setter Location2.setAnimFrame (cf.c, which nothing calls), and LayoutMode.runCallback
	 * (hn.cb), MathUtil.runSceneOp (af.ct) and ClientUi.runBoxedOp (ot.gp) (part 11)
	 * calls. Each ends the script (or its caller) with the RuntimeException an absent opcode handler
	 * throws. The last argument is not read.
	 */
	static void absentOp(Context component, ScriptEntryList group, ScriptState state, int unused) {
		throw new RuntimeException();
	}

	static void absentOp(Context component, ScriptState state, int unused) {
		throw new RuntimeException();
	}

	static void absentOp(int value, int unused) {
		throw new RuntimeException();
	}

	/**
	 * The same stand-ins for the part-02/09 script-op bodies no file holds (names.txt, ABSENT h8):
	 * the component ops Position.runWidgetAction (pv.er), ItemOpcode.renderWidget (id.ee),
	 * ScriptUtil.runScript (ef.jf) and ScriptOps4.runOpcode (qo.jm) take the forms above; the ops
	 * ScriptUtil.resetState (ef.ahh), MusicRequest.prefetchAll (et.aiq) and ScriptUtf8.resetViewState
	 * (pq.aii, after it stores the window mode) call a static with only a dummy,
	 * ScriptValue.invokeWithStack (uy.tv) one with three popped ints and
	 * SynthVoice.executeSetPosition (ng.aec) one with the two halves of a packed coordinate, as
	 * SynthVoice's LOC_VARIANT zone packet with its loc type id and byte.
	 */
	static void absentOp(int unused) {
		throw new RuntimeException();
	}

	static void absentOp(int first, int second, int third, int unused) {
		throw new RuntimeException();
	}

	static void absentOp(int first, int second, int unused) {
		throw new RuntimeException();
	}

	/**
	 * The debug console's commands 25 and 15 (MixerWorker.runDebugCommand: a reset of a statistics
	 * holder no file holds, and the toolkit switch client.overlayEnabled is handed to, which of the
	 * toolkit's boolean setters nothing tells); the command loop logs the failure as its error text.
	 */
	static void absentOp(boolean unused) {
		throw new RuntimeException();
	}

	/**
	 * EntryStateTask.loadRegion (the renderer switch): after the new toolkit is made, its setup
	 * asks the scene to prepare (absentOp(int)), asks the toolkit whether it supports an option
	 * (absentTest) and applies the option (absentOp(boolean, int)), and tells the loc placer to drop
	 * what it holds (absentOp(int)); no file holds those calls and nothing tells them. Reached only
	 * with a toolkit, and the library check finds none here (SoftwareRenderer refuses without sw3d).
	 */
	static void absentOp(boolean value, int unused) {
		throw new RuntimeException();
	}

	static boolean absentTest() {
		throw new RuntimeException();
	}

	/**
	 * TrackPlayer (the loading-screen thread): the six argument-less frame calls of its
	 * clearClientState (jc.ir, which nothing calls). The static its loop called after each toolkit
	 * frame is left out there: a throw would skip the loop's wait.
	 */
	static void absentOp() {
		throw new RuntimeException();
	}

	/**
	 * The same for a value a script op reads from code no file holds: NetOpcodes.opLoadArrayElem
	 * (ir.acc, the short array element of a definition by id and index) and Opcode.pushHookResult
	 * (ec.any, the settings mode it hands the page hook; its caller swallows the failure, so the
	 * hook's result stays false).
	 */
	static int absentValue(int id, int index) {
		throw new RuntimeException();
	}

	static int absentValue() {
		throw new RuntimeException();
	}

	/**
	 * The same stand-in for a script op whose pushed value comes from a static no file holds and
	 * nothing tells (FileRequestTask.pushRandomFlag yl.adr, CameraUpdater.readFlag(int); the level
	 * Context.pushScenePlane ek.vk reads from a "current" object no file holds): it ends
	 * the script as the others do, so no value is pushed.
	 */
	static int absentValue(int unused) {
		throw new RuntimeException();
	}
}
