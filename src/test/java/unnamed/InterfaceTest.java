package unnamed;

import static org.junit.jupiter.api.Assertions.*;
import static unnamed.TestSetup.archive;

import java.awt.Canvas;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Interfaces run by client scripts: an interface of two text components in the interface archive,
 * opened as root as the OPEN_ROOT_INTERFACE packet opens it (its components decoded by
 * ConfigTaskOp.loadGroupFiles, their onLoad scripts run by PingWorker.requestPreload), then the
 * tick's interface steps (client.tickInterfaces): the varp changes applied (ModelLoader2.processUpdates),
 * the interface pass (client.processRootMouse), the script queues drained. The scripts come from the
 * script archive (ModelLoader7.loadModel) and run on the script machine.
 */
class InterfaceTest {
	static final int ROOT = 1;
	static final int LOAD_SCRIPT = 10;
	static final int VARP_SCRIPT = 11;
	static final int FAILING_SCRIPT = 12;
	static final int SETTER_SCRIPT = 13;
	static final int CLICK_SCRIPT = 14;
	static final int TIMER_SCRIPT = 15;
	static final int VARP = 3;
	static final int OTHER_VARP = 4;
	static final int THIRD_VARP = 5;

	// Instruction kinds, numbered as ValueType.values numbers them: the handler number of AngleMover.dispatchInstruction.
	static final int PUSH_STRING = 284;
	static final int PUSH_INT = 853;
	static final int SET_OP_NAME = 239; // BufferedFile.runComponentOp: a component's op name, by its id
	static final int SET_VAR_LISTENER = 212; // StorageBackend.scriptPrepareFile: a component's varp listener, by its id
	static final int ABSENT = 0;
	static final int END = ValueType.END_MARKER_INDEX;

	Context first;
	Context second;
	Context button;

	@BeforeEach
	void setUp() throws Exception {
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		// The first component's varp listener fails; the second sets its own op name on load and
		// on a change of VARP.
		interfaces.put(ROOT, new byte[][] {
				component(null, new Object[] {FAILING_SCRIPT}, VARP),
				component(new Object[] {LOAD_SCRIPT}, new Object[] {VARP_SCRIPT}, VARP),
				component(100, 100, 50, 20, "Press", null, null, 0, new Object[] {TIMER_SCRIPT}, new Object[] {CLICK_SCRIPT})});
		PacketBuffer.initArchives(archive(interfaces), null, null, null, 0);
		Map<Integer, byte[][]> scripts = new TreeMap<>();
		scripts.put(LOAD_SCRIPT, new byte[][] {script(
				PUSH_STRING, "Loaded", PUSH_INT, ROOT << 16 | 1, SET_OP_NAME, 0, END, 0)});
		scripts.put(VARP_SCRIPT, new byte[][] {script(
				PUSH_STRING, "Changed", PUSH_INT, ROOT << 16 | 1, SET_OP_NAME, 0, END, 0)});
		scripts.put(CLICK_SCRIPT, new byte[][] {script(
				PUSH_STRING, "Clicked", PUSH_INT, ROOT << 16 | 2, SET_OP_NAME, 0, END, 0)});
		scripts.put(TIMER_SCRIPT, new byte[][] {script(
				PUSH_STRING, "Timer", PUSH_INT, ROOT << 16, SET_OP_NAME, 0, END, 0)});
		scripts.put(FAILING_SCRIPT, new byte[][] {script(ABSENT, 0, END, 0)});
		// Sets the first component's varp listener to VARP_SCRIPT, triggered by OTHER_VARP alone:
		// the script id, the trigger list (its ids, then their count), the format "Y", the component.
		scripts.put(SETTER_SCRIPT, new byte[][] {script(PUSH_INT, VARP_SCRIPT, PUSH_INT, OTHER_VARP, PUSH_INT, 1,
				PUSH_STRING, "Y", PUSH_INT, ROOT << 16, SET_VAR_LISTENER, 0, END, 0)});
		BlockHasher.archive = archive(scripts);
		ModelLoader7.clearCache();
		// The varp types (config group 13), eight of them, none with a client code.
		Map<Integer, byte[][]> config = new TreeMap<>();
		config.put(ConfigGroups.renderState.id * 2069992485, new byte[8][1]);
		ParticleShaderRenderer.sharedState = new ResourceCache(null, null, archive(config));
		VarpStore.varps = new VarpStore();
		GameShell.mouse = new MouseHandler(new Canvas(), false);
		// The input bindings (a left press the primary op) and the menu's cancel entry, as the loading makes them.
		ScriptHelper.defaultCache = TestSetup.allocate(ObjectDefinition5.class);
		ScriptHelper.defaultCache.primaryOp = new VarCondition(0, 1, new int[0]);
		InputHandler.createWorldFrame((short) 0);
		client.scriptQueueA.clear();
		client.transmitsSeen = client.transmitCounts();

		// Opened as the OPEN_ROOT_INTERFACE packet opens it.
		client.rootInterface = -31285579 * ROOT;
		ResourceCache3.refreshModels(ROOT, null, 1116644094);
		ConfigDecoder2.applyDisplayMode(false, (byte) 66);
		GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, null, 816514718);
		first = Globals.spriteCache[ROOT].originalArray[0];
		second = Globals.spriteCache[ROOT].originalArray[1];
		button = Globals.spriteCache[ROOT].originalArray[2];
	}

	@Test
	void openedInterfaceRunsItsOnLoadScript() {
		assertEquals("Loaded", second.name);
		assertEquals("", first.name, "no name in its record");
		client.tickInterfaces();
		assertEquals("Loaded", second.name, "nothing changed, no listener ran");
	}

	/** A record outside the legacy layout (version 0, a rectangle) with one int param, its group decoded as an opened one is. */
	@Test
	void aRecordOutsideTheLegacyLayoutKeepsItsParams() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(0);
		out.write(3);
		out.write(new byte[14]); // content type, position, size, their modes
		out.writeShort(65535); // no parent
		out.write(0); // shown
		out.write(new byte[6]); // colour, not filled, blend
		out.write(new byte[5]); // settings, no keys, base text ""
		out.write(new byte[6]); // no ops, selected action "", drag settings, description ""
		out.writeShort(65535); // no path flag
		out.write(1); // one int param: key 7, value 42
		out.write(new byte[] {0, 0, 7});
		out.writeInt(42);
		out.write(0); // no string params
		out.write(new byte[22 + 5]); // no listeners, no trigger lists
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(ROOT + 1, new byte[][] {bytes.toByteArray()});
		PacketBuffer.initArchives(archive(interfaces), null, null, null, 0);
		Context rectangle = ConfigTaskOp.loadGroupFiles(ROOT + 1, null, null, false, 2119553060).originalArray[0];
		assertEquals(42, rectangle.getParamInt(7, -1));
	}

	/**
	 * With the mouse-button setting (the varp of client code 5, MapRegion.applyConfig) at 1, a
	 * press on a menu of more than two entries (the ops of two buttons under the mouse, the cancel
	 * entry) opens the menu instead of choosing the op on top.
	 */
	@Test
	void inOneButtonModeAPressOnMoreThanTwoEntriesOpensTheMenu() throws Exception {
		byte[][] varpTypes = new byte[8][1];
		varpTypes[THIRD_VARP] = new byte[] {5, 0, 5, 0}; // client code 5, the end
		Map<Integer, byte[][]> config = new TreeMap<>();
		config.put(ConfigGroups.renderState.id * 2069992485, varpTypes);
		ParticleShaderRenderer.sharedState = new ResourceCache(null, null, archive(config));
		VarpStore.varps.setShadow(THIRD_VARP, 1);
		// Two buttons, one over the other, named by their onLoad scripts, opened as root as setUp opens its interface.
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(ROOT, new byte[][] {
				component(100, 100, 50, 20, "Press", new Object[] {TIMER_SCRIPT}, null, 0, null, null),
				component(100, 100, 50, 20, "Take", new Object[] {LOAD_SCRIPT}, null, 0, null, null)});
		PacketBuffer.initArchives(archive(interfaces), null, null, null, 0);
		ResourceCache3.refreshModels(ROOT, null, 1116644094);
		ConfigDecoder2.applyDisplayMode(false, (byte) 66);
		GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, null, 816514718);
		// The loading's settings record (the menu's style), the menu's font (metrics all 0), the
		// canvas, 765 by 503; the mouse pressed on the buttons.
		DefinitionDecoder.defaultFontStore = TestSetup.allocate(MapRegionData.class);
		TimeoutInputStream.source = new ByteSource(new byte[263]);
		SocketProvider.retryCount = 765 * 1730858349;
		ByteArrayHolder.sharedCount = 503 * -196564627;
		Canvas canvas = new Canvas();
		GameShell.mouse = new MouseHandler(canvas, true);
		GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 110, 105, 0, false));
		GameShell.mouse.update(0);
		GameShell.mouse.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 110, 105, 1, false, MouseEvent.BUTTON1));
		GameShell.mouse.update(0);
		client.takeMouseEvents();
		client.connection.clearPacketsChecked(0);
		try {
			client.tickInterfaces();
			assertEquals(3, client.menuEntryCount * 987782011);
			assertTrue(client.menuOpen);
			assertSame(client.connection.packetQueue.head, client.connection.packetQueue.head.next, "no op chosen");
		} finally {
			ResourceCache.reset((byte) 1);
			TimeoutInputStream.source = null;
			client.menuMode = 0;
			client.connection.clearPacketsChecked(0);
			SynthVoice.resetAllEntries(-1074556598);
		}
	}

	/**
	 * On the login screen, a button with two ops and no name in its record: the mouse over it lists
	 * both ops in the menu, with no target, over the cancel entry; a press chooses the op on top,
	 * whose op listener runs and whose packet is queued as a named button's are.
	 */
	@Test
	void theOpsOfAButtonWithNoNameGoIntoTheMenuAndAPressRunsTheTopOne() throws Exception {
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(ROOT, new byte[][] {component(100, 100, 50, 20, new String[] {"Take", "Drop"}, new Object[] {TIMER_SCRIPT}, null, null, 0, null, null)});
		PacketBuffer.initArchives(archive(interfaces), null, null, null, 0);
		ResourceCache3.refreshModels(ROOT, null, 1116644094);
		ConfigDecoder2.applyDisplayMode(false, (byte) 66);
		GridPosition.sendEventIfMatches(-1198399587 * client.rootInterface, null, 816514718);
		Context nameless = Globals.spriteCache[ROOT].originalArray[0];
		client.gameState = 15 * GamePacketTest.inverse(1628550475);
		StateRegistry.state = 0;
		SocketProvider.retryCount = 765 * 1730858349;
		ByteArrayHolder.sharedCount = 503 * -196564627;
		Canvas canvas = new Canvas();
		GameShell.mouse = new MouseHandler(canvas, true);
		GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 110, 105, 0, false));
		GameShell.mouse.update(0);
		client.takeMouseEvents();
		try {
			client.tickInterfaces();
			assertEquals(3, client.menuEntryCount * 987782011);
			ParamDescriptor top = (ParamDescriptor) client.menuEntries.head.previous;
			ParamDescriptor next = (ParamDescriptor) top.previous;
			assertEquals("Take", top.name);
			assertEquals("Drop", next.name);
			assertEquals("", top.key, "no target");
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 110, 105);
			assertEquals("Timer", nameless.name, "the op listener");
			NetRequest packet = (NetRequest) client.connection.packetQueue.head.previous;
			assertSame(NetOpcodes.COMPONENT_OPS[0], packet.opcode, "the first op");
		} finally {
			client.gameState = 0;
			client.connection.clearPacketsChecked(0);
			SynthVoice.resetAllEntries(-1074556598);
		}
	}

	@Test
	void varpChangeRunsTheListenersThatNameItAndAFailingOneStopsNoOther() {
		// A varp the listeners do not list.
		VarpStore.varps.setShadow(OTHER_VARP, 1);
		client.tickInterfaces();
		assertEquals("Loaded", second.name);
		assertEquals(1, VarpStore.varps.values[OTHER_VARP]);

		// As the VARP_TRANSMIT packets set it: both listeners run, the failing one first (its
		// report names the script and the opcode).
		VarpStore.varps.setShadow(VARP, 7);
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		try {
			client.tickInterfaces();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().trim().endsWith("| " + FAILING_SCRIPT + " 0"), printed.toString());
		assertEquals(7, VarpStore.varps.values[VARP]);
		assertEquals("Changed", second.name);

		// Heard once: the next tick runs no listener.
		second.name = "Loaded";
		client.tickInterfaces();
		assertEquals("Loaded", second.name);
	}

	@Test
	void scriptSetVarpListenerRunsOnTheVarpItsTriggerListNames() {
		ScriptState2 request = new ScriptState2();
		request.args = new Object[] {SETTER_SCRIPT};
		ScriptOpcodeTable.execute(request, 0);

		// A varp neither list names: no listener runs.
		VarpStore.varps.setShadow(THIRD_VARP, 1);
		client.tickInterfaces();
		assertEquals("Loaded", second.name);

		// The varp the script's trigger list names: its listener runs (the cache's listeners of both
		// components hear only VARP).
		VarpStore.varps.setShadow(OTHER_VARP, 2);
		client.tickInterfaces();
		assertEquals("Changed", second.name);
	}

	/**
	 * On the login screen (game state 15) a tick as client.mainLoop runs it, with the mouse pressed
	 * on the button: the interface pass runs its click listener and every component's timer
	 * listener, lists the button's op in the menu (action 57, over the menu's cancel entry), and
	 * the press (the input bindings' primary op) chooses the op on top: its packet is queued with
	 * the component's id.
	 */
	@Test
	void aPressOnAButtonOfTheLoginScreenRunsItsClickListenerTheTimersAndItsOp() throws Exception {
		client.gameState = 15 * GamePacketTest.inverse(1628550475);
		// No login under way, as at the start.
		StateRegistry.state = 0;
		// The canvas, 765 by 503, as GameShell.addCanvas sizes it.
		SocketProvider.retryCount = 765 * 1730858349;
		ByteArrayHolder.sharedCount = 503 * -196564627;
		Canvas canvas = new Canvas();
		GameShell.mouse = new MouseHandler(canvas, true);
		GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, 110, 105, 0, false));
		GameShell.mouse.update(0);
		GameShell.mouse.mousePressed(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 110, 105, 1, false, MouseEvent.BUTTON1));
		GameShell.mouse.update(0);
		client.takeMouseEvents();
		try {
			client.tickLoggedIn();
			assertEquals("Clicked", button.name);
			assertEquals("Timer", first.name);
			ParamDescriptor op = (ParamDescriptor) client.menuEntries.head.previous;
			assertEquals(2, client.menuEntryCount * 987782011);
			assertEquals("Press", op.name);
			assertEquals(57, op.count * 1323672993);
			NetRequest packet = (NetRequest) client.connection.packetQueue.head.previous;
			assertSame(NetOpcodes.COMPONENT_OPS[0], packet.opcode);
			PacketBuffer sent = new PacketBuffer(packet.buffer.buffer);
			sent.readUnsignedByte(0); // the opcode
			assertEquals(ROOT << 16 | 2, sent.readIntMixed(0), "the component");
		} finally {
			client.gameState = 0;
			client.connection.clearPacketsChecked(0);
			SynthVoice.resetAllEntries(-1074556598);
		}
	}

	/**
	 * A text component record in the layout Context.decodeBody reads (legacy version 255): no
	 * parent, shown, no ops, the given onLoad and varp listeners, the varp listener's one trigger.
	 */
	static byte[] component(Object[] onLoad, Object[] onVarTransmit, int trigger) throws IOException {
		return component(0, 0, 0, 0, null, onLoad, onVarTransmit, trigger, null, null);
	}

	/**
	 * As component(onLoad, onVarTransmit, trigger), at x, y of width by height, with one op (its
	 * settings bit on; none when null) and the given timer and click listeners.
	 */
	static byte[] component(int x, int y, int width, int height, String op, Object[] onLoad, Object[] onVarTransmit, int trigger, Object[] onTimer, Object[] onClick) throws IOException {
		return component(x, y, width, height, op == null ? new String[0] : new String[] {op}, null, onLoad, onVarTransmit, trigger, onTimer, onClick);
	}

	/** As the one above with the given ops (each one's settings bit on) and op listener. */
	static byte[] component(int x, int y, int width, int height, String[] ops, Object[] onOp, Object[] onLoad, Object[] onVarTransmit, int trigger, Object[] onTimer, Object[] onClick) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(255);
		out.write(4);
		out.writeShort(0); // content type
		out.writeShort(x);
		out.writeShort(y);
		out.writeShort(width);
		out.writeShort(height);
		out.write(new byte[4]); // size and position modes
		out.writeShort(65535); // no parent
		out.write(0); // shown
		out.writeShort(32767); // no font
		out.write(0); // text ""
		out.write(new byte[4]); // alignment, line height, passable
		out.writeInt(0);
		out.write(0); // colour, blend
		out.write(new byte[] {0, 0, (byte) ((1 << ops.length + 1) - 2)}); // settings: the ops' bits
		out.write(0); // no keys
		out.write(0); // base text ""
		out.write(ops.length);
		for (String op : ops) {
			out.write(op.getBytes(StandardCharsets.ISO_8859_1));
			out.write(0);
		}
		out.write(0); // selected action ""
		out.write(new byte[3]); // drag settings
		out.write(0); // description ""
		listener(out, onLoad);
		out.write(new byte[4]); // mouse over, leave, target leave, enter
		listener(out, onVarTransmit);
		out.write(new byte[2]); // inventory, stat
		listener(out, onTimer);
		listener(out, onOp);
		out.write(0); // mouse repeat
		listener(out, onClick);
		out.write(new byte[8]); // the other listeners
		out.write(null == onVarTransmit ? 0 : 1);
		if (null != onVarTransmit) {
			out.writeInt(trigger);
		}
		out.write(new byte[4]); // the other trigger lists
		return bytes.toByteArray();
	}

	static void listener(DataOutputStream out, Object[] args) throws IOException {
		out.write(null == args ? 0 : args.length);
		for (int i = 0; null != args && i < args.length; i++) {
			if (args[i] instanceof String) {
				out.write(1);
				out.write(((String) args[i]).getBytes(StandardCharsets.ISO_8859_1));
				out.write(0);
			} else {
				out.write(0);
				out.writeInt((Integer) args[i]);
			}
		}
	}

	/** A script record as DefinitionDecoder2 reads it (ScriptMachineTest): no locals, no switches. */
	static byte[] script(Object... code) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(0); // description ""
		for (int i = 0; i < code.length; i += 2) {
			out.writeShort((Integer) code[i]);
			if (code[i + 1] instanceof String) {
				out.write(((String) code[i + 1]).getBytes(StandardCharsets.ISO_8859_1));
				out.write(0);
			} else if ((Integer) code[i] == END) {
				out.write((Integer) code[i + 1]);
			} else {
				out.writeInt((Integer) code[i + 1]);
			}
		}
		out.writeInt(code.length / 2);
		out.write(new byte[12]);
		out.write(0);
		out.writeShort(1);
		return bytes.toByteArray();
	}

	/**
	 * The drag of a component (script op 563 in its click listener, grab offset 25,25), on the
	 * login screen: container 0 at 100,100 (400 by 100), in it the item 1 at 0,0 (50 by 50, the op
	 * "Take", drag depth 1: the container holds it; threshold 5) and the drop target 2 at 200,0
	 * (settings bit 21). Pressed, moved 200 px onto the target and released, it runs the drag
	 * listener and the drag-complete listener and queues COMPONENT_DRAG with both components;
	 * pressed and released without a move, the item's op runs as a plain click does.
	 */
	@Test
	void aDraggedItemDropsOnTheTargetAndAPressWithoutAMoveRunsItsOp() throws Exception {
		int drag = 2;
		int dragScript = 16;
		int dropScript = 17;
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(drag, new byte[][] {
				dragComponent(100, 100, 400, 100, 65535, 0, null, null, null, null),
				dragComponent(0, 0, 50, 50, 0, 1 << 18 | 2, "Take", new Object[] {CLICK_SCRIPT}, new Object[] {dragScript}, new Object[] {dropScript}),
				dragComponent(200, 0, 50, 50, 0, 1 << 21, null, null, null, null)});
		PacketBuffer.initArchives(archive(interfaces), null, null, null, 0);
		Map<Integer, byte[][]> scripts = new TreeMap<>();
		// Script op 563 (HostPinger.readOperands): the grab offset, then the component.
		scripts.put(CLICK_SCRIPT, new byte[][] {script(PUSH_INT, 25, PUSH_INT, 25, PUSH_INT, drag << 16 | 1, 563, 0, END, 0)});
		scripts.put(dragScript, new byte[][] {script(PUSH_STRING, "Dragged", PUSH_INT, drag << 16, SET_OP_NAME, 0, END, 0)});
		scripts.put(dropScript, new byte[][] {script(PUSH_STRING, "Dropped", PUSH_INT, drag << 16 | 2, SET_OP_NAME, 0, END, 0)});
		BlockHasher.archive = archive(scripts);
		ModelLoader7.clearCache();
		client.rootInterface = -31285579 * drag;
		ResourceCache3.refreshModels(drag, null, 1116644094);
		ConfigDecoder2.applyDisplayMode(false, (byte) 66);
		GridPosition.sendEventIfMatches(drag, null, 816514718);
		Context[] components = Globals.spriteCache[drag].originalArray;
		client.gameState = 15 * GamePacketTest.inverse(1628550475);
		StateRegistry.state = 0;
		SocketProvider.retryCount = 765 * 1730858349;
		ByteArrayHolder.sharedCount = 503 * -196564627;
		Canvas canvas = new Canvas();
		GameShell.mouse = new MouseHandler(canvas, true);
		try {
			mouse(canvas, MouseEvent.MOUSE_PRESSED, 125, 125);
			mouse(canvas, MouseEvent.MOUSE_DRAGGED, 325, 125);
			assertEquals("Dragged", components[0].name, "the drag listener");
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 325, 125);
			assertEquals("Dropped", components[2].name, "the drag-complete listener");
			assertNull(client.draggedComponent);
			NetRequest packet = (NetRequest) client.connection.packetQueue.head.previous;
			assertSame(NetOpcodes.COMPONENT_DRAG, packet.opcode);
			PacketBuffer sent = new PacketBuffer(packet.buffer.buffer);
			sent.readUnsignedByte(0); // the opcode
			for (Context component : new Context[] {components[1], components[2]}) {
				assertEquals(component.id * -1357486961, sent.readIntMixed(0), "the component");
				assertEquals(component.hashSeed * 777757841, sent.readShortMixed(0), "its slot");
				assertEquals(component.textEffect * 1734665643, sent.readShortMixed(0), "its item");
			}
			client.connection.clearPacketsChecked(0);

			mouse(canvas, MouseEvent.MOUSE_PRESSED, 125, 125);
			assertNotNull(client.draggedComponent, "the drag started, the click parked");
			mouse(canvas, MouseEvent.MOUSE_RELEASED, 125, 125);
			assertNull(client.draggedComponent);
			packet = (NetRequest) client.connection.packetQueue.head.previous;
			assertSame(NetOpcodes.COMPONENT_OPS[0], packet.opcode, "the item's op");
			sent = new PacketBuffer(packet.buffer.buffer);
			sent.readUnsignedByte(0);
			assertEquals(drag << 16 | 1, sent.readIntMixed(0), "the component");
		} finally {
			client.gameState = 0;
			client.draggedComponent = null;
			client.dragParent = null;
			client.connection.clearPacketsChecked(0);
			SynthVoice.resetAllEntries(-1074556598);
		}
	}

	/** A mouse event at x, y (the left button), taken as the client's tick takes it, then a tick. */
	static void mouse(Canvas canvas, int type, int x, int y) {
		MouseEvent event = new MouseEvent(canvas, type, 0, type == MouseEvent.MOUSE_RELEASED ? 0 : InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1);
		if (type == MouseEvent.MOUSE_PRESSED) {
			GameShell.mouse.mouseMoved(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false));
			GameShell.mouse.update(0);
			GameShell.mouse.mousePressed(event);
		} else if (type == MouseEvent.MOUSE_DRAGGED) {
			GameShell.mouse.mouseDragged(event);
		} else {
			GameShell.mouse.mouseReleased(event);
		}
		GameShell.mouse.update(0);
		client.takeMouseEvents();
		client.tickLoggedIn();
	}

	/**
	 * A container (type 0) record in the layout Context.decodeBody reads (legacy version 255): at
	 * x, y of width by height under the parent (65535 none), the settings, one op (or none), the
	 * click, drag and drag-complete listeners, a drag threshold of 5, no other listener.
	 */
	static byte[] dragComponent(int x, int y, int width, int height, int parent, int settings, String op, Object[] onClick, Object[] onDrag, Object[] onDragComplete) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] {(byte) 255, 0, 0, 0});
		for (int value : new int[] {x, y, width, height, 0, 0, parent}) {
			out.writeShort(value);
		}
		out.write(new byte[6]); // shown, content size, not secondary
		out.write(new byte[] {(byte) (settings >> 16), (byte) (settings >> 8), (byte) settings, 0, 0});
		out.write(op == null ? 0 : 1);
		if (op != null) {
			out.write(op.getBytes(StandardCharsets.ISO_8859_1));
			out.write(0);
		}
		out.write(new byte[] {0, 5, 0, 0, 0}); // selected action "", threshold, delay, map offset, description ""
		out.write(new byte[11]); // load to mouse repeat
		listener(out, onClick);
		out.write(new byte[3]); // click repeat, release, hold
		listener(out, onDrag);
		listener(out, onDragComplete);
		out.write(new byte[8]); // scroll wheel, varc and varc string transmit, the trigger lists
		return bytes.toByteArray();
	}
}
