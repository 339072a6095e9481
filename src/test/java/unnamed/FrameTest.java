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
		interfaces.put(ROOT, new byte[][] {component(3), component(4)});
		PacketBuffer.initArchives(TestSetup.archive(interfaces), null, null, null, 0);
		StringBuilder drawn = new StringBuilder();
		Widget3D.sharedBuffer = new StandInRenderer(null, null, 0, 0) {
			public void fillRectRaw(int x, int y, int width, int height, int color, int mode) {
				drawn.append("rect " + width + "x" + height + " " + Integer.toHexString(color) + ";");
			}
		};
		// Font 0, listed in the font cache as the loading lists the fonts it loads.
		byte[] metrics = new byte[263];
		java.util.Arrays.fill(metrics, 2, 258, (byte) 6);
		GameLoader.fontCache = new CacheIndex(null, null, new int[] {0});
		GameLoader.fontCache.entries = Map.of(0, new Pair(new StandInRenderer.Font(Widget3D.sharedBuffer, new ByteSource(metrics)) {
			void i(char c, int x, int y, int color, boolean translucent) {
				drawn.append(c);
			}
		}, null));
		// Opened and laid out (on a 1024 by 768 canvas) as the OPEN_ROOT_INTERFACE packet does,
		// which marks every region to be drawn.
		client.rootInterface = -31285579 * ROOT;
		ResourceCache3.refreshModels(ROOT, null, 1116644094);
		SocketProvider.retryCount = 1024 * 1730858349;
		ByteArrayHolder.sharedCount = 768 * -196564627;
		ConfigDecoder2.applyDisplayMode(false, (byte) 66);
		Overlay2.markAll(0);
		Context first = Globals.spriteCache[ROOT].originalArray[0];
		Context second = Globals.spriteCache[ROOT].originalArray[1];

		ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
		GameLoader.states = ScriptOpcodeTable.entries;
		GameLoader.loaderThread = null;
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
		// The last frame had two regions.
		client.widgetCount = 2 * -635003787;

		TestSetup.allocate(client.class).mainRedraw();

		assertEquals("rect 10x10 ff0000;Hi", drawn.toString(), "both components reach the renderer");
		assertTrue(client.widgetWasDirty[0], "the marks are taken for this frame");
		assertFalse(client.widgetDirty[0], "and cleared for the next");
		assertEquals(2, client.widgetCount * -1643293731, "both components drawn, a bounds slot each");
		assertEquals(1, second.boundsIndex * 1469244079);
		// Both keep the cycle as stored (ActorUpdater compares the two).
		assertEquals(client.cycle, first.drawCycle * 1237922839, "drawn in this frame");
		assertEquals(client.cycle, client.lastRedrawCycle * 1817286499);
		assertTrue(SceneBuffer.nodeList.isEmpty(), "the particle systems are ticked");

		// A change to the text marks its region: the next frame draws it alone.
		client.cycle = 8 * 1708155911;
		ActorUpdater.invalidate(second, (byte) 0);
		drawn.setLength(0);
		TestSetup.allocate(client.class).mainRedraw();
		assertEquals("Hi", drawn.toString());
	}

	/** Text laid out in a font whose characters are all 6 wide, lines 12 high. */
	@Test
	void textWithTheEuroTagWrapsAndAClickOnALaterLineFindsItsCharacter() {
		byte[] metrics = new byte[263];
		java.util.Arrays.fill(metrics, 2, 258, (byte) 6);
		metrics[258] = 12;
		ByteSource font = new ByteSource(metrics);
		// The euro tag is 6 wide like the rest, so the third character breaks the line.
		assertEquals(2, font.countLines("aa<euro>", 12, null, 0));
		// "aaa bbb" breaks at its space; a click at the start of line 2 is the first 'b'.
		assertEquals(4, font.indexAtX("aaa bbb", 30, 0, 0, 12, null, -500000000));
		// The caret before the first character sits on the first line, as after it.
		assertEquals(font.getTextPosition("aaa", 30, 12, 1, null, 0).y, font.getTextPosition("aaa", 30, 12, 0, null, 0).y);

		// With a kerning table, a character above 255 measures by its byte code as its tag does.
		byte[] kerned = new byte[2 + 256 + 512 + 4];
		kerned[1] = 1;
		java.util.Arrays.fill(kerned, 2, 258, (byte) 6);
		ByteSource kerning = new ByteSource(kerned);
		assertEquals(kerning.measureWidth("a<euro>", null, (byte) 0), kerning.measureWidth("a\u20ac", null, (byte) 0));
	}

	/** A renderer disposed, then finalized, leaves its slot to the renderer that took it since. */
	@Test
	void aDisposedRendererFinalizedLaterKeepsTheNextOnesSlot() {
		Graphics first = new StandInRenderer(null, null, 0, 0);
		int slot = -1847089105 * first.id;
		first.dispose(0);
		Graphics next = new StandInRenderer(null, null, 0, 0);
		assertEquals(slot, -1847089105 * next.id);
		first.finalize();
		assertTrue(Graphics.slotInUse[slot]);
		next.dispose(0);
	}

	/** The renderer, the start's state and the world left as the other tests expect them. */
	@AfterEach
	void tearDown() {
		Widget3D.sharedBuffer = null;
		GameLoader.states = null;
		ObjectDefinition5.sharedStore = null;
		client.gameState = 0;
		GameLoader.fontCache = null;
		java.util.Arrays.fill(client.widgetDirty, false);
	}

	/** A 10 by 10 component of no parent, shown, with no scripts (InterfaceTest's record, legacy layout): a red filled rectangle (type 3) or the text "Hi" (type 4). */
	static byte[] component(int type) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(255);
		out.write(type);
		out.write(new byte[6]); // content type, position
		out.writeShort(10); // size
		out.writeShort(10);
		out.write(new byte[4]); // modes
		out.writeShort(65535); // no parent
		out.write(0); // shown
		if (type == 3) {
			out.writeInt(0xff0000);
			out.write(new byte[] {1, 0}); // filled, opaque
		} else {
			out.writeShort(0); // font 0
			out.write(new byte[] {'H', 'i', 0, 0, 0, 0, 0}); // text, alignment, line height, passable
			out.writeInt(0);
			out.write(0); // blend
		}
		out.write(new byte[4]); // settings: no keys
		out.write(new byte[7]); // base text, ops, selected action, drag settings, description
		out.write(new byte[20]); // no listeners
		out.write(new byte[5]); // no triggers
		return bytes.toByteArray();
	}
}
