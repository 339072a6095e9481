package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The frame's draw in the world (client.mainRedraw, game state 14): the particle systems ticked,
 * then the world frame (LinkedQueue2.renderFrame) with the root interface opened as the
 * OPEN_ROOT_INTERFACE packet opens it (InterfaceTest), drawn by the stand-in renderer.
 */
class FrameTest {
	static final int ROOT = 1;

	@Test
	void worldFrameDrawsTheRootInterfaceAndMovesTheDrawMarks() throws Exception {
		Map<Integer, byte[][]> interfaces = new TreeMap<>();
		interfaces.put(ROOT, new byte[][] {component(), component()});
		PacketBuffer.initArchives(TestSetup.archive(interfaces), null, null, null, 0);
		client.rootInterface = -31285579 * ROOT;
		ResourceCache3.refreshModels(ROOT, null, 1116644094);
		Context first = Globals.spriteCache[ROOT].originalArray[0];
		Context second = Globals.spriteCache[ROOT].originalArray[1];

		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		GameLoader.states = ScriptOpcodeTable.entries;
		GameLoader.loaderThread = null;
		Widget3D.sharedBuffer = new StandInRenderer(null, null, 0, 0);
		// The local player, made as GamePacketTest makes the actors' settings records.
		DefinitionDecoder.defaultFontStore = TestSetup.allocate(MapRegionData.class);
		DefinitionDecoder.defaultFontStore.arraySize = 1071249012;
		PoolConfig.sharedBuffer = TestSetup.allocate(ObjectDefinition4.class);
		PoolConfig.sharedBuffer.modelIds = new int[0];
		ObjectDefinition5.sharedStore = new ResourceEntry(null);
		client.gameState = 14 * 138030179;
		client.cycle = 7 * 1708155911;
		// A released particle system with nothing left: the frame's tick drops it.
		ModelLoader2.initStatics(null, (byte) 0);
		ModelLoader6.create(0, true).release();
		// The last frame drew one component, and marked it drawn.
		client.widgetCount = -635003787;
		client.widgetDirty[0] = true;
		client.widgetWasDirty[0] = false;

		TestSetup.allocate(client.class).mainRedraw();

		assertTrue(client.widgetWasDirty[0], "the last frame's mark is kept");
		assertFalse(client.widgetDirty[0], "and cleared for this frame");
		assertEquals(2, client.widgetCount * -1643293731, "both components drawn, a bounds slot each");
		assertEquals(1, second.boundsIndex * 1469244079);
		// Both keep the cycle as stored (ActorUpdater compares the two).
		assertEquals(client.cycle, first.drawCycle * 1237922839, "drawn in this frame");
		assertEquals(client.cycle, client.lastRedrawCycle * 1817286499);
		assertTrue(SceneBuffer.nodeList.isEmpty(), "the particle systems are ticked");
	}

	/** The renderer, the start's state and the world left as the other tests expect them. */
	@AfterEach
	void tearDown() {
		Widget3D.sharedBuffer = null;
		GameLoader.states = null;
		ObjectDefinition5.sharedStore = null;
		client.gameState = 0;
	}

	/** A text component of no parent, shown, with no scripts (InterfaceTest's record, legacy layout). */
	static byte[] component() throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(255);
		out.write(4);
		out.write(new byte[14]); // size, position, header flags, modes
		out.writeShort(65535); // no parent
		out.write(0); // shown
		out.writeShort(32767); // no font
		out.write(new byte[5]); // text "", alignment, line height, passable
		out.writeInt(0);
		out.write(new byte[5]); // colour, blend, settings: no keys
		out.write(new byte[7]); // base text, ops, selected action, drag settings, description
		out.write(new byte[20]); // no listeners
		out.write(new byte[5]); // no triggers
		return bytes.toByteArray();
	}
}
