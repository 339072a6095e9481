package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.BlankData;
import standin.FileServer;

/**
 * The script machine: a client script decoded from its cache record (ModelLoader7.decodeModel, as
 * the script loaders do) and run by HostPinger.runScript on a pooled ScriptState, each
 * instruction dispatched by AngleMover.dispatchInstruction to its handler.
 */
class ScriptMachineTest {

    // Instruction kinds, numbered as ValueType.values numbers them: the handler number of AngleMover.dispatchInstruction.
    static final int JUMP = 14;            // BlockHasher.pushStackIndex
    static final int MODULO = 165;         // ModulusOpException.computeRemainder
    static final int PUSH_STRING = 284;    // ValueType.STRING
    static final int COMPARE_TEXT = 415;   // FlagPair.callStringMethod
    static final int POP_VARP = 808;       // Widget3D.popIntToStack
    static final int PUSH_INT = 853;       // Quality.pushVar
    static final int PUSH_LONG = 953;      // ValueType.LONG
    static final int BRANCH_LONG_LESS = 11; // RunState.stepCounter
    static final int ABSENT = 0;           // AngleMover.absentHandler
    static final int CALL = 447;           // ScriptTask.enterScriptFrame
    static final int SET_EMOTES = 815;     // ToggleCommand.applyToggleCommand: a saved setting
    static final int DETECT = 305;         // SceneEntityRenderer.handleLogout: the renderer detection
    static final int RECEIVED_WORLD = 669; // ModelLoader3.invokeScript: the received world made current
    static final int END = ValueType.END_MARKER_INDEX;

    final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void setUp() {
        // The varp store as GameLoader makes it, sized from the config archive's varp count (8).
        ResourceCache varpTypes = new ResourceCache(null, null, null);
        varpTypes.entryCount = -1983274109 * 8;
        ParticleShaderRenderer.sharedState = varpTypes;
        VarpStore.varps = new VarpStore();
    }

    /** The record DefinitionDecoder2 reads: description, (kind, operand) pairs, header, footer. */
    static byte[] script(Object... code) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write("test script".getBytes(StandardCharsets.ISO_8859_1));
        out.write(0);
        for (int i = 0; i < code.length; i += 2) {
            out.writeShort((Integer) code[i]);
            Object operand = code[i + 1];
            if (operand instanceof String) {
                out.write(((String) operand).getBytes(StandardCharsets.ISO_8859_1));
                out.write(0);
            } else if (operand instanceof Long) {
                out.writeLong((Long) operand);
            } else if ((Integer) code[i] == END) {
                out.write((Integer) operand); // END_MARKER is not wide: one byte
            } else {
                out.writeInt((Integer) operand);
            }
        }
        out.writeInt(code.length / 2);
        for (int i = 0; i < 6; i++) {
            out.writeShort(0); // no locals, no arguments
        }
        out.write(0); // no switch tables
        out.writeShort(1); // footer: the table count byte
        return bytes.toByteArray();
    }

    /** Runs the record as RenderUtil.prepareView does, with the printed lines captured. */
    String run(byte[] record) {
        DefinitionDecoder2 decoded = ModelLoader7.decodeModel(record, 0);
        int pooled = GzipInflater.inUse;
        ScriptState state = GzipInflater.acquireStack((byte) 62);
        PrintStream out = System.out;
        System.setOut(new PrintStream(printed, true));
        try {
            HostPinger.runScript(decoded, 200000, state, -1729746315);
        } finally {
            System.setOut(out);
        }
        assertEquals(pooled, GzipInflater.inUse, "the state goes back to the pool");
        return printed.toString();
    }

    @Test
    void runsADecodedScript() throws IOException {
        String printed = run(script(
                PUSH_INT, 17,
                PUSH_INT, 5,
                MODULO, 0,
                POP_VARP, 3,
                PUSH_STRING, "apple",
                PUSH_STRING, "banana",
                COMPARE_TEXT, 0,
                POP_VARP, 4,
                PUSH_LONG, 5L,
                PUSH_LONG, 7L,
                BRANCH_LONG_LESS, 2,
                PUSH_INT, 99,
                POP_VARP, 5,
                END, 0));
        assertEquals("", printed);
        assertEquals(2, VarpStore.varps.values[3]);
        assertTrue(VarpStore.varps.values[4] < 0, "apple sorts before banana");
        assertEquals(0, VarpStore.varps.values[5], "the branch skipped the write");
    }

    @Test
    void aCalledScriptReturnsToItsCaller() throws IOException {
        // The script calls script 7 (in the script archive, as ModelLoader7.loadModel finds it),
        // which calls script 8, which pushes 5: each returns, and the first goes on with 17 % 5.
        Map<Integer, byte[][]> scripts = new TreeMap<>();
        scripts.put(7, new byte[][] {script(CALL, 8, END, 0)});
        scripts.put(8, new byte[][] {script(PUSH_INT, 5, END, 0)});
        BlockHasher.archive = TestSetup.archive(scripts);
        ModelLoader7.clearCache();
        String printed = run(script(PUSH_INT, 17, CALL, 7, MODULO, 0, POP_VARP, 3, END, 0));
        assertEquals("", printed);
        assertEquals(2, VarpStore.varps.values[3]);
    }

    @Test
    void aSettingChangedByAScriptIsSavedAndSentAgain(@TempDir File cache) throws IOException {
        Object[] kept = {FileCache.cacheDir, ScaleMode.sharedCache};
        FileCache.cacheDir = cache;
        ScaleMode.sharedCache = new ClientSession(client.gameMode, 0);
        int changed = 1 - ScaleMode.sharedCache.emotes.current * 986365867;
        client.sentInit = true;
        try {
            assertEquals("", run(script(PUSH_INT, changed, SET_EMOTES, 0, END, 0)));
            assertFalse(client.sentInit, "ServerSync's pass sends the settings again");
            // Read back as the next start reads the settings (client.mainInit).
            assertEquals(changed, ClientHelpers.loadArchive(40000).emotes.current * 986365867);
        } finally {
            FileCache.cacheDir = (File) kept[0];
            ScaleMode.sharedCache = (ClientSession) kept[1];
            client.sentInit = false;
        }
    }

    /**
     * Op 305, at the login screen that the loading reaches on the blank data, runs the renderer
     * detection (OpcodeTable.computeServerLevel, which tests the system's name) and pushes the
     * saved toolkit, then the level found on top; the script goes on.
     */
    @Test
    void theDetectionPushesTheToolkitAndTheLevel(@TempDir File served, @TempDir File cache) throws Exception {
        BlankData.main(new String[] {served.getPath()});
        TestSetup.startState();
        client applet = TestSetup.start(cache);
        try (ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            TestSetup.pointAt(socket.getLocalPort());
            new FileServer(served).listen(socket);
            for (long end = System.currentTimeMillis() + 20000; client.gameState * 1628550475 != 15 && System.currentTimeMillis() < end; Thread.sleep(1)) {
                applet.mainLoop();
            }
            setUp();
            assertEquals("", run(script(DETECT, 0, POP_VARP, 3, POP_VARP, 4, END, 0)));
        } finally {
            TestSetup.resetLoading();
            AppletMatcher.applet = null;
            client.gameState = 0;
        }
        int level = VarpStore.varps.values[3];
        assertTrue(level >= 1 && level <= 4, "level " + level);
        assertEquals(SceneEntityRenderer.pendingCount * 21555491, VarpStore.varps.values[4]);
    }

    /**
     * The lobby login's reply keeps the world it names (ItemIndex.fallbackEntry); op 669 makes it
     * the current world, and none (65535, kept as -1) leaves the current one.
     */
    @Test
    void theReceivedWorldBecomesTheCurrentOne() throws IOException {
        ServerAddress current = ItemIndex.currentEntry;
        ServerAddress received = new ServerAddress();
        received.world = 7 * -2112055085;
        received.host = "example";
        ItemIndex.fallbackEntry = received;
        try {
            assertEquals("", run(script(RECEIVED_WORLD, 0, PUSH_INT, 1, POP_VARP, 3, END, 0)));
            assertEquals(1, VarpStore.varps.values[3]);
            assertEquals(7, ItemIndex.currentEntry.world * -1396211877);
            assertEquals("example", ItemIndex.currentEntry.host);
            ServerAddress opened = ItemIndex.currentEntry;
            received.world = 2112055085;
            assertEquals("", run(script(RECEIVED_WORLD, 0, END, 0)));
            assertSame(opened, ItemIndex.currentEntry);
        } finally {
            ItemIndex.currentEntry = current;
            ItemIndex.fallbackEntry = null;
        }
    }

    @Test
    void anErrorEndsTheScriptWithAReport() throws IOException {
        // An opcode whose handler no file holds.
        String printed = run(script(
                PUSH_INT, 1,
                POP_VARP, 6,
                ABSENT, 0,
                PUSH_INT, 2,
                POP_VARP, 6,
                END, 0));
        assertEquals(1, VarpStore.varps.values[6]);
        assertTrue(printed.trim().endsWith("| 0 0"), printed);

        // A script that loops for ever is stopped at the instruction limit.
        this.printed.reset();
        printed = run(script(JUMP, -1, END, 0));
        assertEquals(200001, client.scriptCounter * 1221638017);
        assertTrue(printed.trim().endsWith("| 0 14"), printed);
    }
}
