package unnamed;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Frame;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The program's main class: it starts the program and holds the game's shared state in its static
 * fields.
 */
public final class client extends GameShell {

    /**
     * The start. Each argument is a setting, name=value; the applet parameters that the code reads
     * by their labels (Symbol) are given the same way. The settings of the start itself:
     * server (the host of the game and file servers, this machine unless set), world (the world
     * id, 1 unless set), cachedir (the cache directory, made if missing), width and height (the
     * canvas size, 1024 by 768 unless set), webport (the port of the game's web server on the
     * server's host, the code base that the error reports go to, 80 unless set). The applet's
     * stub hands them out; its code base is the web server's root on the server's host.
     */
    static AppletStub settings(String... args) {
        final Map<String, String> settings = new HashMap<String, String>();
        settings.put("server", InetAddress.getLoopbackAddress().getHostName());
        settings.put("world", "1");
        settings.put("cachedir", new File(System.getProperty("user.home"), ".unnamed-cache").getPath());
        settings.put("width", "1024");
        settings.put("height", "768");
        settings.put("webport", "80");
        for (String arg : args) {
            int split = arg.indexOf('=');
            if (split > 0) {
                settings.put(arg.substring(0, split), arg.substring(split + 1));
            }
        }
        URL base;
        try {
            base = new URL("http", settings.get("server"), Integer.parseInt(settings.get("webport")), "/");
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("server=" + settings.get("server"), e);
        }
        final URL codeBase = base;
        return new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return codeBase;
            }

            public URL getCodeBase() {
                return codeBase;
            }

            public String getParameter(String name) {
                return settings.get(name);
            }

            public AppletContext getAppletContext() {
                return null;
            }

            public void appletResize(int width, int height) {
            }
        };
    }

    /** The start: a client with the settings of the arguments, in a frame of the canvas size. */
    public static void main(String[] args) {
        AppletStub settings = settings(args);
        client applet = new client();
        applet.setStub(settings);
        // The canvas goes straight into this frame, below its insets (see GameShell.getContainer).
        Frame frame = new Frame("unnamed");
        frame.setLayout(null);
        frame.setBackground(Color.black);
        frame.addNotify();
        Insets insets = frame.getInsets();
        frame.setSize(Integer.parseInt(settings.getParameter("width")) + insets.left + insets.right, Integer.parseInt(settings.getParameter("height")) + insets.top + insets.bottom);
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
        SettingsDecoder.parentFrame = frame;
        applet.init();
        applet.start();
    }

    /**
     * Points the code at the settings of the start: the cache directory (and the preferences saved
     * there, ScaleMode.sharedCache, which the loading stages read from the first), the world server
     * and the lobby server that the login talks to before a world is entered (LoginController.loginServer;
     * the console's lobby command points it elsewhere), both on the server setting's host. Opens
     * the cache's files (a data file, an index file an archive and the master index) and makes the
     * file server's request queue, which the first loading stage builds the cache registry on; the
     * connection to the file server is handed to the queue by the tick (serviceFileServer). Starts
     * the map loader's thread, which the loading stages give its loc loader and the map packets
     * their rebuilds. Without the files (they cannot be opened) everything comes from the file server.
     */
    @Override
    void mainInit() {
        SortedTaskList.clientRef = this;
        File cacheDir = new File(getParameter("cachedir"));
        cacheDir.mkdirs();
        FileCache.setCacheDir(cacheDir);
        ScaleMode.sharedCache = ClientHelpers.loadArchive(1907340549);
        // The menu's cancel entry, which the tick's menu reset puts first (nothing else made it,
        // and a menu of one entry offers no click).
        InputHandler.createWorldFrame((short) 0);
        ItemIndex.openTarget(Integer.parseInt(getParameter("world")), getParameter("server"));
        Console.selectLobby(getParameter("server"), Integer.parseInt(getParameter("world")), 0);
        PlayerInfo.sharedCalendar = new ResourceStreamer();
        requestLoader = new PingWorker();
        CollisionFlags.mapLoader = new MapLoader();
        Thread mapThread = new Thread(CollisionFlags.mapLoader, "map");
        mapThread.setDaemon(true);
        mapThread.start();
        try {
            Registry.dataFile = openCacheFile(new File(cacheDir, "cache.dat"));
            Registry.indexFiles = new BufferedFile[ConfigKind.valuesArray().length];
            for (int i = 0; i < Registry.indexFiles.length; i++) {
                Registry.indexFiles[i] = openCacheFile(new File(cacheDir, "cache.idx" + i));
            }
            Registry.masterIndexFile = openCacheFile(new File(cacheDir, "cache.idx255"));
        } catch (IOException e) {
            Registry.dataFile = null;
        }
    }

    /** One cache file, read and written through a buffer of ten 520-byte sectors. */
    static BufferedFile openCacheFile(File file) throws IOException {
        return new BufferedFile(new FileBuffer(file, "rw", -1L), 5200, 5200);
    }

    /**
     * One tick: the cycle count, the file server's connection, the mouse and the keyboard (the
     * console's keys first: Console.handleKeys), then the staged loading until it has finished
     * (its last stage drops the loader thread), after it the logins and the game (tickLoggedIn),
     * then the audio tick (TextUtil.resetAll: the sound effects, the music's fades, the audio
     * outputs, the music area's gain), the start of a queued track once its song, patches and
     * samples are in, and the videos' step (EntryRegistry.updateEntries: decoding, their sound into
     * the effects' mix). The audio tick waits for the loading: the music player that it uses is
     * made at a later stage (LocSpawner.initAudio) than the one that starts a fade
     * (PoolCounter.updateCycleState(16)).
     */
    @Override
    void mainLoop() {
        cycle += 1708155911;
        serviceFileServer();
        mouse.update(0);
        takeMouseEvents();
        SpriteCacheEntry.sharedCache.beginFrame();
        Console.handleKeys();
        if (GameLoader.states == null || GameLoader.loaderThread != null) {
            GameLoader.updateLoader();
        } else {
            tickLoggedIn();
            TextUtil.resetAll(1826433620);
            MusicEngine.loadAndStart();
            EntryRegistry.updateEntries();
        }
    }

    /**
     * The tick after the loading: the end of a renderer change, the rest of a paused console
     * script, the login's state machine, the account creation's login, the
     * game's tick where it owns the connection, the world's entry once its first map is built,
     * the world list's pings.
     */
    static void tickLoggedIn() {
        endRendererChange();
        resumeScript();
        TextUtil3.updateGameState(0);
        LoginController.tickLogin();
        if (ownsConnection(gameState * 1628550475)) {
            ModelLoader9.tickGame((byte) 0);
        }
        if (12 == gameState * 1628550475 || 15 == gameState * 1628550475) {
            tickInterfaces();
        }
        SpeedFactors.enterWorld();
        ItemIndex.processPending();
    }

    /**
     * The interface steps of the game's tick (ModelLoader9.tickGame runs them only in the world)
     * on the login screen (15) and in the lobby (12), in tickGame's order: the menu's reset while
     * it is closed, the variables' changes (ModelLoader2.processUpdates), the mouse pass over the
     * root interface, the script queues drained (A, then B, then C), the drag of a component that
     * a script op started (PackedState2.updateClientPlacement), then the mouse input on the menu
     * and the clicks (ComponentContainer.processInput).
     */
    static void tickInterfaces() {
        if (!menuOpen) {
            SynthVoice.resetAllEntries(-1074556598);
        }
        ModelLoader2.processUpdates((short) -9602);
        processRootMouse(-1678420804);
        for (LinkedQueue queue : new LinkedQueue[] {scriptQueueA, scriptQueueB, scriptQueueC}) {
            for (ScriptState2 request = (ScriptState2) queue.pollFirst((byte) 0); null != request; request = (ScriptState2) queue.pollFirst((byte) 0)) {
                ModelLoader9.runQueuedScript(request);
            }
        }
        if (draggedComponent != null) {
            PackedState2.updateClientPlacement((byte) -88);
        }
        ComponentContainer.processInput((byte) 61);
    }

    /**
     * Whether the game's tick (its packet pass on the connection, then the world) runs in the game
     * state: in the lobby states (12, 19 its world select, 8 and 10 while the renderer changes:
     * RequestWorker.isSpecialCode), on the lobby's connection, and the world (14, and 18 while its
     * renderer changes). In the states that start a login (0, 1, 4, 5, 17, 19:
     * PoolCounter.updateCycleState) the login's state machine owns the login's connection until the
     * next game state (in 19 the game's), and the account creation's (2, 3) owns it in its own; the
     * login screen (15) and the loading have none.
     */
    static boolean ownsConnection(int state) {
        return RequestWorker.isSpecialCode(state, -11991137) || state == 14 || state == 18;
    }

    /** Ticks before the file server is tried again after a connection that failed. */
    static final int FILE_SERVER_RETRY_TICKS = 50;
    static int fileServerWait;

    /**
     * The file server's connection: each archive store's pass (its disk check, refresh and
     * prefetch requests), then the request queue's pass each tick; when the pass reports
     * requests that no connection serves, a connection to the world's server (the file server is
     * on the same host and port) is handed to the queue, tried again FILE_SERVER_RETRY_TICKS ticks
     * after a failure.
     */
    static void serviceFileServer() {
        for (int i = 0; SpotEffect.models != null && i < SpotEffect.models.length; i++) {
            if (SpotEffect.models[i] != null) {
                SpotEffect.models[i].processBlocks(1017747662);
                SpotEffect.models[i].flushRequests(-211925699);
            }
        }
        if (PlayerInfo.sharedCalendar.onAudit() || --fileServerWait > 0) {
            return;
        }
        fileServerWait = FILE_SERVER_RETRY_TICKS;
        try {
            PlayerInfo.sharedCalendar.onDeliver(SocketStream.wrapSocket(ItemIndex.currentEntry.openSocket(2059514982), 15000), false, 0);
        } catch (IOException e) {
        }
    }

    /**
     * One frame. While loading, the loader's own thread draws the loading screen; after it, once
     * the renderer exists: in the world (game state 14) the particle systems are advanced to the
     * frame's time and the world frame is drawn (LinkedQueue2.renderFrame: the camera eased by the
     * milliseconds since the last frame, then the root interface with the viewport's scene); in
     * every other state (login screen, lobby) the frame without a world (ObjectSpawner.resetFrame).
     * Both end with the menu or hover text, the console and the renderer's present.
     */
    @Override
    void mainRedraw() {
        if (GameLoader.states == null || GameLoader.loaderThread != null || Widget3D.sharedBuffer == null) {
            return;
        }
        long now = Clock.now(0);
        long elapsed = lastFrameTime == 0L ? 0L : now - lastFrameTime;
        lastFrameTime = now;
        if (14 == gameState * 1628550475) {
            SceneBuffer.tickNodesA(Widget3D.sharedBuffer, now);
            LinkedQueue2.renderFrame(elapsed);
        } else {
            ObjectSpawner.resetFrame(0);
        }
    }

    /** When the last frame was drawn (Clock.now), 0 before the first. */
    static long lastFrameTime;

    /**
     * Stops the loader thread, the pinger and the log stream.
     */
    @Override
    void mainQuit() {
        GameLoader.waitForLoader();
        NameEncoder.shutdownApplet((byte) 0);
        ResourceCache6.closeStream((byte) 0);
        closeCache();
    }

    /**
     * Closes the cache files (client.mainInit opened them) once the disk worker has stopped: the
     * last sectors leave the files' write buffers, so the next start reads the groups fetched in
     * this one from disk.
     */
    static void closeCache() {
        if (ScriptState2.sharedRegistry != null && ScriptState2.sharedRegistry.worker != null) {
            ScriptState2.sharedRegistry.worker.shutdownThread(0);
        }
        if (Registry.dataFile == null) {
            return;
        }
        try {
            Registry.dataFile.close();
            for (BufferedFile index : Registry.indexFiles) {
                index.close();
            }
            Registry.masterIndexFile.close();
        } catch (IOException e) {
        }
    }

    /** The tick count: one more each logic tick. */
    static int cycle;

    /** Frames drawn in the last second. */
    static int fps;

    /** The inner width of the canvas's container; the layout sets it from the container. */
    static int canvasWidth;

    /** The connection to the game server: its packet queue, ciphers and inbound buffer. */
    static ActionHandler connection = new ActionHandler();
    /** The connection to the lobby server: the lobby's login runs on it, and it is used while the state is a lobby one (RequestWorker.isSpecialCode; ActionQueue.selectClientSlot). */
    static ActionHandler lobbyConnection = new ActionHandler();
    /** Both server connections (Console's "breakcon" marks every one that has a stream). */
    static ActionHandler[] connections = {connection, lobbyConnection};

    /** The menu's entries (ParamDescriptor); the last one is the top row and the default action. */
    static LinkedQueue menuEntries = new LinkedQueue();

    /** While the entries are sorted: the ordinary entries, merged back into menuEntries first. */
    static LinkedQueue menuNormalEntries = new LinkedQueue();

    /** While the entries are sorted: the entries of the priority opcodes, merged back last. */
    static LinkedQueue menuPriorityEntries = new LinkedQueue();

    /** The number of menu entries (pair 987782011 / -1190573133). */
    static int menuEntryCount;

    /** The entry count from which the menu is grouped, -1 for none (pair 2048064697 / -1460254327). */
    static int menuEntryLimit = -1 * -1460254327;

    /** The menu's groups (PendingNodeQueue) while it is grouped. */
    static LinkedQueue3 menuGroups = new LinkedQueue3();

    /** The number of menu groups (pair 1262445789 / 1506579317). */
    static int menuGroupCount;

    /** The open menu's groups of entries that share a label, keyed by the label's hash (ScriptOpsHandler files entries in them). */
    static HashTable menuGroupTable = new HashTable(16);

    /** Groups left empty or dropped with the menu, keyed by their label's hash, kept to be taken up again for the same label. */
    static HashTable menuGroupCache = new HashTable(16);

    /** Whether the menu is drawn as groups with sub menus. */
    static boolean menuGrouped;

    /** Whether the menu is open. */
    static boolean menuOpen;

    /** Whether the menu uses the custom font: taller rows and more padding. */
    static boolean menuCustomFont;

    /** The open menu's left edge (pair 1769863301 / -1719713715). */
    static int menuX;

    /** The open menu's top edge (pair 1412770669 / -1385916827). */
    static int menuY;

    /**
     * The height of one menu row (pair -1141910137 / -553263049): 15, the rows that the menu's hit
     * test with the default font tells apart (ComponentContainer.processInput: a row's band lies
     * between 13 above its baseline and 3 below it, 15 pixels). No file sets it otherwise.
     */
    static int menuRowHeight = 15 * -553263049;

    /** The open sub menu: the group under the mouse, or null. */
    static PendingNodeQueue subMenu;

    /** The entry below the top one, or null when there are fewer than three entries. */
    static ParamDescriptor menuSecondaryEntry;

    /**
     * A menu click held back while a drag is under way: 0 none, 1 run the entry in RenderUtil.helper,
     * 2 open the menu (pair 1122887169 / 263592449).
     */
    static int pressState;

    /** Where the crosshair of the last clicked tile or entity is drawn (pairs 698811665 / -1446736911, -783522513 / -348454449). */
    static int crosshairX;
    static int crosshairY;

    /** The crosshair's kind: 1 or 2 picks its frames (pair 456750243 / -382017781). */
    static int crosshairState;

    /** The crosshair's animation time, its frame is crosshairCycle / 100 (pair 1867748167 / -2040125833). */
    static int crosshairCycle;

    /** The selected item's slot and id, sent with use-item-on packets (pairs 1752111623 / 20132791, -233647815 / 640470281). */
    static int selectionIndex;
    static int selectionId;

    /** The time stamp copied into new chat entries (pair 1062636017 / 871319313). */
    static int clientTime;

    /** The game state: 12 is in game (pair 138030179 / 1628550475). */
    static int gameState;

    /** Pair -260064549 / -138432173. */
    static int nrCount;

    /** Entries of the friend list (pair 1391665795 / -1608795093) and of the ignore list (pair 916301719 / 1125074983). */
    static int friendCount;
    static int ignoreCount;
    /** The ignore list (TileData2 appends while fewer than 100): value = name, text = previous name, modified = flagged. */
    static ScriptUtil2[] ignoreList = new ScriptUtil2[100];

    /** The friend list's load state: 0 not loaded, 1 loading, 2 loaded (pair -635277751 / -956767239). */
    static int loginState;

    /** Pair 2010606405 / 1298886541; its low byte marks visited tiles. */
    static int frameCycle;

    /** The root interface id, -1 when none (pair -31285579 / -1198399587). */
    static int rootInterface;

    /** Index of the local player (pair -2064328195 / 1421396821). */
    static int localPlayerIndex;

    /** The camera's yaw, 16384 units a turn; readers cast it to int and mask it with 0x3fff. */
    static float cameraYaw;

    /** The minimap's extra zoom (pair -1290044995 / 940345749). */
    static int minimapZoom;

    /** The minimap's extra rotation, added to the camera yaw (pair -775388577 / -77833825). */
    static int minimapRotation;

    /** The camera paths: [path][row][coordinate] control points. */
    static int[][][] cameraPaths = new int[2][][];

    /** The camera path that the camera position follows (pair -1648575315 / 1993344805); -1, none. */
    static int cameraPathIndex = -1993344805;

    /** The camera path that the camera looks along (pair -1045225665 / 812142783); -1, none. */
    static int lookPathIndex = -812142783;

    /** The cycle at which the screen fade starts (pair 1688271647 / -455950113). */
    static int fadeStartCycle;

    /** The cycle at which the screen fade ends (pair 118602421 / -1668619363). */
    static int fadeEndCycle;

    /** The screen fade's target colour channels (pairs -2116808941 / 619451163, -2010119607 / -405827591, -1903931387 / 165412045, -100895211 / 1851042109). */
    static int fadeAlpha;

    static int fadeRed;

    static int fadeGreen;

    static int fadeBlue;

    /** The camera's mode (pair 322058267 / 1360716307): 1 once a camera transition ends, 2 leaves the minimap's extra zoom and rotation out, 4 takes the camera's origin from scripts. */
    static int cameraMode;

    /** The screen fade's start blue channel (pair 1045796877); alpha, red and green are WalkAction.clickCount, Location.selectionMode and MinimapMarkerOp.frameCounter. */
    static int fadeStartBlue;

    /** Raised after a detail preset is applied (and saved), and by the safe-mode key during the loading (saved at the loading's end); no file reads it. */
    static boolean settingsDirty;

    /**
     * The cursor shown when no other is set (pair 937983733 / -1070351011); scripts set it. It
     * starts at -1, the system's cursor (Delay.setCursor).
     */
    static int defaultCursor = -1 * 937983733;

    /** The option value scripts set with the default cursor (pair -1760510927 / 1871781073). */
    static int defaultOptionValue;

    /** The flood fill's ring queue of tiles (OperandDecoder.floodFillTiles): 4096 slots, x and y apart. */
    static int[] fillQueueX = new int[4096];
    static int[] fillQueueY = new int[4096];

    /** The world bounds and the highest point of each fill region (OperandDecoder.floodFillTiles widens them; two regions, EntryStateTask.computeWalkPath resets them each tick). */
    static int[] regionMinX = new int[2];
    static int[] regionMaxX = new int[2];
    static int[] regionMinY = new int[2];
    static int[] regionMaxY = new int[2];
    static int[] regionMaxHeight = new int[2];

    /** The camera path's current segment (row of cameraPaths, pair 303104159 / -1688200353) and the look path's (pair 1093127453 / -1593090763). */
    static int cameraSegment;
    static int lookSegment;

    /** Progress through the current camera segment, 0..65535 (pair -365122255 / -100824111). */
    static int cameraProgress;

    /** The camera path speed at the segment's start and end (pairs -1423327173 / -1283778317, 2029738497 / 2057872897). */
    static int cameraSpeedStart;
    static int cameraSpeedEnd;

    /** The camera's random wobble offsets, set at random on a reset (pairs -319732283 / -757206771, -553014965 / 2011011171, -787470849 / 290183679). */
    static int wobbleX;
    static int wobbleY;
    static int wobbleZ;

    /** The 3D viewport: x (pair -1780154583 / 704515353), y (pair -340411289 / 761241431), width (pair -162181051 / 1386037901), height (pair -1903418049 / -1772860737) and zoom (pair -2076528505 / -653322953). Width and height are called layoutWidth/layoutHeight here because DataSource.setViewport names other, unencoded values viewportWidth/viewportHeight; the zoom is viewportZoom because ObjectRegistry names another, unencoded short viewZoom. */
    static int viewportX;
    static int viewportY;
    static int layoutWidth;
    static int layoutHeight;
    static int viewportZoom;

    /** Overhead texts gathered this frame (pair -117035069 / 1965734123), and the most that are drawn (pair 931675873 / 1080395041). */
    static int overheadTextCount;
    static int maxOverheadTexts = 50 * 931675873;
    /** Per overhead text of this frame: its screen position, half its width and the text. */
    static int[] overheadTextX = new int[50];
    static int[] overheadTextY = new int[50];
    static int[] overheadTextHalfWidths = new int[50];
    static PlayerInfo[] overheadTexts = new PlayerInfo[50];
    /** The colours of chat colour effects 0 to 5: yellow, red, green, cyan, magenta, white. */
    static int[] overheadTextColors = {16776960, 16711680, 65280, 65535, 16711935, 16777215};

    /** Entity links gathered this frame (pair 81349331 / 591764827). */
    static int entityLinkCount;

    /**
     * The heading (0..16383) of a step, by the direction bits RouteWalker records in
     * PlayerPositionOps.counter (1 +z, 2 -z, 4 +x, 8 -x), in the sense Transform turns an actor to
     * face a target (atan2 of its offset from the target): +z 8192, -z 0, +x 12288, -x 4096 and the
     * diagonals between; 0 for no step. WorldEntity.processInteraction picks the walk animation by
     * the actor's facing against it.
     */
    static final int[] yawTable = {0, 8192, 0, 0, 12288, 10240, 14336, 0, 4096, 6144, 2048, 0, 0, 0, 0, 0};

    /** The two ends of each entity link: a player index, or an npc key + 2048 (OggPacketHandler draws them). */
    static int[] entityLinkSources;
    static int[] entityLinkTargets;

    /** Pair -1516929715 / 626393989. */
    static int chatEffectsMode;

    /** The debug draw mode (pair -324867673 / 666316311). */
    static int drawMode;

    /** Pair 1489476385 / 1566812385, -1 when none, as the region reset sets it; the interfaces take input only then. */
    static int playerIndex = -1566812385;

    /** Pair 1512113327 / 1938346575. */
    static int locCount;
    /** The held keys of this pass, locCount of them (ServerSync sends them, the key-binding filters match them). */
    static LocEntry[] locs;
    /** The characters typed in this pass (ComponentRenderer.keyTyped), commandCount of them (pair -100247513 / -1534748777): GameLoader looks for 's' among them while it loads. */
    static LocEntry[] commands;
    static int commandCount;

    /** The name sent in the login packets (LayoutMode and LoginController write it); no file sets it, so it stays empty. */
    static String loginName = "";

    /** Sent after the name in the login packets (pair 2096501895 / 769552695; TextUtil3 reads it as buildNumber). */
    static int loginOption;

    /** Sent as a long in the login packets (pair -6000406480394449569L / -2111279872181498209L). */
    static long loginToken;

    /** Optional text at the end of the login packets: a presence byte, then the string (LayoutMode reads it as authToken). */
    static String extraLoginText;

    /** The tick of the last chat message (pair -1341558203 / -10170227: written as cycle * 698735699). */
    static int lastMessageCycle;

    /** The world the player is in (read as scene, worldView, world, in, input, region... by its callers). */
    static WorldView scene = new WorldView(104, 104);

    /** Counts down once for each stamp Clock2.packedTimestamp hands out (pair -565760931 / -946075659; Clock2 calls it ScriptConstants.counter, the name the script instruction counter, another pair, also has). */
    static int stampCounter;

    /** The players by index, 1 to 2047; the local one is at localPlayerIndex (also read as entries, resourceEntries). */
    static ResourceEntry[] players = new ResourceEntry[2048];

    /** The npcs in view, UiHelpers nodes keyed by npc index (payload: the NpcEntity; also read as npcs, actorTable). */
    static HashTable npcTable = new HashTable(64);

    /** The indices of the npcs in npcTable, npcCount of them. */
    static int[] npcIndices = new int[32768];

    /** The screen point a scene point projects to, x, y and depth (the renderer writes it; SoundManager reads it as tileOffsets, ScriptTask.pushClientLongs pushes all three). */
    static float[] screenPosition = new float[3];

    /** The offsets a sprite writes into, read at [0] right after (OggPacketHandler). */
    static int[] spriteOffsets = new int[4];

    /** A scratch transform, set from the renderer's camera and moved before it is applied. */
    static Matrix cameraTransform = new Matrix();

    /** The zone the zone-update packets address: its base x (pair -1927301599 / -533115423), base y (pair -1765183463 / 777448489) and plane (pair -1940547539 / -428312667); TileData2 reads them as DataStore2.zoneX, SceneAttachment.zoneY, ZoneState.zonePlane. */
    static int zoneX;
    static int zoneY;
    static int zonePlane;

    /** The public chat filter mode, sent with the chat filter packet (pair -405173715 / -1137879643). */
    static int publicChatMode;

    /** The private chat filter mode: StateType ZERO, ONE or TWO, looked up by its code. */
    static StateType privateChatMode;

    /** The trade filter mode, sent with the chat filter packet (pair -510918375 / -1224881367). */
    static int tradeChatMode;

    /** How fast the camera eases to its target, per mille of the gap each tick; 100 and more jump there (pair 209884921 / -1966585015; MapState calls it DateUtil.contentHeight). */
    static int tickDelta;

    /** The step the camera's easing always adds (pair 321953241 / -303689111; MapState calls it ViewportConfig.viewportHeight). */
    static int baseStep;

    /** The tile x the camera looks at (pair 1328064739 / 85318859, read shifted as 733582848 * cachedTotal). */
    static int cachedTotal;

    /** The step the camera's turn toward its look target always adds (pair 1190309705 / 1807577849; SymbolReader calls it NetRequest.tier), and how fast it turns, per mille of the gap (pair -65578617 / 361176119; SymbolReader: SpeedFactors.speed). */
    static int totalTime;
    static int speedFactor;

    /** Cleared once the camera has reached its look target (SymbolReader calls it ConnectionHost.resetFlag). */
    static int pendingState;

    /** The game that this program runs: the primary one. */
    static StateConstants gameMode = StateConstants.PRIMARY_MODE;

    /** A signed short the server sends (TileData2 writes it as client.weight) that scripts read (pair 1053047713 / 669804641). */
    static int pendingValue;

    /** The camera fade that ModeType.initCameraFade and ViewMode.markRedrawPending start: its level (moved halfway toward -12 or -24 when it starts), whether it changed, whether it runs. */
    static float cameraFade;
    static boolean cameraFadeChanged;
    static boolean cameraFadeActive;

    /** The id of the font that item sprites draw their amounts with (pair -1884535983 / 1599006129). */
    static int fontId;

    /** The largest heap the machine gives this program, in MB (pair -874047833 / -1983827689). */
    static int heapSize = (int) (Runtime.getRuntime().maxMemory() >> 20) * -874047833;

    /** The number of processors the machine offers (pair 1048062441 / -1633993127). */
    static int processorCount = Runtime.getRuntime().availableProcessors() * 1048062441;

    /** The world map's view centre, in map units: x (pair 345765989 / -1262880403; OverlayWidget: CameraState.centerX) and y (pair -1840834593 / -1576049633; OverlayWidget: MapState.centerY). */
    static int centerX;
    static int centerY;

    /** The world map's flashing: ticks left in the current flash (pair 1913963007 / -1561903617; also FrameTimer2.sharedIndex/flashTimer) and flashes left (pair -1081504129 / 1401172351; also EffectState.pendingEffects/activeCount/flashCount). */
    static int ticks;
    static int flashesLeft;

    /** The world map area last open, to open it again (pair 1380866869 / -1240768739; EntryTable: ClientState2.selectedId). */
    static int lastAreaId;

    /** The part of the world map in view, in map units: left (pair -1925218127 / -541145007), bottom (pair -1442931609 / 1090043735), width (pair 2061407785 / 349660697) and height (pair 358738623 / 1485735231); OverlayWidget calls them Compass.viewX, ScrollState.viewY, ZoomState.viewWidth, ItemKind.archiveCounter. */
    static int viewX;
    static int viewY;
    static int viewWidth;
    static int viewHeight;

    /** The component being dragged, or null. */
    static Context draggedComponent;

    /** Nonzero while an item drag is under way (pair 506122731 / -861548861). */
    static int dragCount;

    /**
     * The component drag (PackedState2.updateClientPlacement; SceneEntityRenderer calls the flags
     * dragging / dragStarted): whether a drag runs and its component is placed under the mouse,
     * the grab offset (pairs 185497269 / 1417758621, -522140241 / -811880113; ModelLoader4 writes
     * them as targetX / targetY), the area the component is kept in (pairs 1922567357 /
     * -1148498283, 1695366425 / 898289449, width -2081586049 / 1465793407, height -1154351049 /
     * -1176652409), where the drag started (pairs -1277448749 / -1687014821, 1565988815 /
     * -1251307729), whether it moved past the threshold, the container scrolled with it and the
     * component under the release. The mouse pass (processRootMouse, queueSpriteMessage) clears
     * the flags and the target and sets them while a drag stands: active once it reaches the
     * container (dragParent; null the root, the whole canvas), whose box is the area; ready once it
     * reaches the dragged component, whose position is the start (the press point less the grab
     * offset); the target is the last shown component under the mouse whose settings have bit 21
     * (PackedState2.isBit21, the drop target: the one settings query that no other file calls).
     */
    static boolean componentDragActive;
    static boolean componentDragReady;
    static int dragOffsetX;
    static int dragOffsetY;
    static int dragAreaX;
    static int dragAreaY;
    static int dragAreaWidth;
    static int dragAreaHeight;
    static int dragStartX;
    static int dragStartY;
    static boolean dragThresholdReached;
    static Context dragParent;
    static Context dragTarget;

    /** The mouse-button mode of the varp with client code 5 (MapRegion writes it): in mode 1 a click opens the menu when it holds more than two entries (pair -18131087 / -177698415). */
    static int menuMode;

    /** Ticks since the game state last changed; PoolCounter.updateCycleState zeroes it on each change. */
    static int cycleTicks;

    /** An int the server sends with the login reply and in a later packet (pair -1870340853 / -733280605; TileData2 calls it EventState.value); a script op pushes it. */
    static int requestCount;

    /** Three values a script reads once and resets (ColorPalette.pushColourState): pairs 1757831373 / -1812952059, -293730623 / 337873217, -1936513691 / -1724021651; -2, -1 and -1 when unset. */
    static int portHint = 779304550;
    static int screenHeight = 293730623;
    static int screenWidth = 1936513691;

    /** The camera's lowest pitch (pair 1474031985 / -664752239). */
    static int minimumPitch;

    /** The cycle a camera transition started (pair -1902156319 / -1997300191). */
    static int transitionStartCycle;

    /**
     * Camera values a transition eases towards (QuintupleKey.updateCamera blends each current value
     * to its start value): sequenceCount (pair 1988053609 / 385541593), transitionStart (pair
     * -2075180195 / 1748379893), startYaw (pair -1436095537 / 2073967407). Nothing sets them yet,
     * as transitionStartCycle.
     */
    static int sequenceCount;
    static int transitionStart;
    static int startYaw;

    /** The cycle the friend or ignore list last changed (pair -1548038717 / -1856075029; read as client.cycle by some callers). */
    static int friendListCycle;

    /** Npcs removed and npcs updated in this npc update (pairs 325386381 / -1211317691, 1167517247 / -651294273). */
    static int removedNpcCount;
    static int updatedNpcCount;

    /** The npc indices of those two lists (SpotEffect reads the updated ones as playerIds, TextureOperation the removed ones as pendingNpcIds); sized like npcIndices. */
    static int[] removedNpcIndices = new int[32768];
    static int[] updatedNpcIndices = new int[32768];

    /** The count of npc updates, one a packet (pair -381437259 / -532094051); each npc the update names is stamped with it (NpcEntity.lastUpdateCycle), and the npcs left unstamped are dropped. */
    static int npcCycle;

    /** Pair -307223813 / -903047117. */
    static int gameInfo;

    /** Pair 2020395213 / -2060426235. */
    static int loginRetries;

    /** Npcs in npcIndices (pair -512962245 / -1691754509; TextureOperation also reads it as npcIndexCount). The npc table's size (pair 987307151 / 1961132655) is npcNodeCount. */
    static int npcCount;

    /** Entries in npcNodes, the npc table's size after an npc update (pair 987307151 / 1961132655; its readers also call it npcCount). */
    static int npcNodeCount;

    /** The game view's left offset in the canvas (pair -449192255 / -150228671; also read as viewX and viewportX, names other pairs hold). */
    static int leftMargin;
    /** The game view's top offset in the canvas (pair 2083495737 / 1927782153; OverlayWidget2 reads it, ModelLoader9 as viewY, MixerWorker as Metrics.metricY). */
    static int topMargin;

    /** The client area's width and height (pairs -1816863915 / -724022787, -351769823 / -1300834079). */
    static int clientX;
    static int clientY;

    /** The view's zoom values (ObjectRegistry saves and restores them; RenderContext2 calls the first two zoomScaleWide and zoomScaleTall); plain shorts, not encoded. */
    /** OggMediaDemuxer fits the 3D view with them: the scale kept within viewScale..viewScaleAlt, the zoom then capped at viewZoom (too wide) or raised to viewZoomAlt (too tall). Open limits until a view state sets them. */
    static short viewZoom = 32767;
    static short viewZoomAlt = 1;
    static short viewScale = 1;
    static short viewScaleAlt = 32767;

    /** The view sizes a script sets (DataSource.setViewport): unencoded shorts, 256 wide and 320 high when not positive. Perhaps the same values as viewZoom/viewScale above: nothing tells yet. */
    static short viewportWidth = 256;
    static short viewportHeight = 320;

    /** Debug: name the component options that are not offered "Hidden-N" instead of leaving them out (Base64Codec, GridPosition). Nothing sets it. */
    static boolean showHiddenOptions;
    /** Debug: give the npc options their indices, "0 " to "4 " (ProgressCalc through LinkedNode3.prefixLines). Nothing sets it. */
    static boolean prefixActions;

    /** The camera pitch range a client script sets with the zoom range (ModelDefinition.applyCameraLimits: 1..32767, max not below min). Plain shorts. */
    static short pitchMin;
    static short pitchMax;

    /** The custom cursor now shown, -1 for the system cursor (pair -1907750435 / 650810997; ZeroState reads it as client.ol). */
    static int cursorId = 1907750435;

    /** The interfaces opened inside components: ClientUtils nodes (interface id, type) keyed by the component id. */
    static HashTable subInterfaces = new HashTable(8);

    /** The ids of the last 100 chat messages received, a ring that drops repeats; recentMessageIndex is the next slot (pair 180353539 / 502005931). */
    static long[] recentMessageIds = new long[100];
    static int recentMessageIndex;

    /**
     * The ticks at which the server last sent stats, the clan channel, the clan settings, the
     * friends chat and the exchange offers (written as cycle times 1892272567 times their write
     * constants: pairs 244593081 / -797014903, 104514827 / 1010818723, 1555323763 / -1634516549,
     * -2049149223 / 407808361, -483898061 / -1426295301).
     */
    static int statsUpdateCycle;
    static int clanChannelCycle;
    static int clanSettingsCycle;
    static int friendsChatCycle;
    static int exchangeCycle;

    /** The inventories and client variables changed by the server since scripts last looked, 32-entry rings (counts: pairs -1765818911 / -50510303 and 1898598423 / 898099111). */
    static int[] changedInventories = new int[32];
    static int changedInventoryCount;
    static int[] changedVarcs = new int[32];
    static int changedVarcCount;

    /** The id of the font that status messages are drawn with while the renderer changes (pair 891874955 / 706578723). */
    static int statusFontId;

    /** The textures that a renderer takes its texture pixels from (Graphics.create's target). */
    static RenderTarget textureSource;

    /** The archive that Graphics.create hands a new renderer, with textureSource. */
    static StorageBackend rendererArchive;

    /** The developer console's output, newest line first; made by its first logged line. */
    static String[] consoleLines;

    /**
     * The height of a console output line (pair -233733045 / -1569643165): the ascent and descent
     * of the console font (ConfigValues2.pendingRequest) plus 2, set with consoleLines
     * (WorldEntity.initStatics); RenderUtil draws the lines this far apart (it still names it
     * NameHolder.lineHeight).
     */
    static int consoleLineHeight;

    /**
     * The opacity (0..255) of the console's background and scrollbar (pair 1680279259 /
     * 1848345939, read by RenderUtil.drawPanel, which the first commit names NameHolder.alpha). No
     * file writes it, so its value is this project's own choice: half opaque.
     */
    static int consoleAlpha = 128 * 1680279259;

    /** The number of lines in consoleLines (pair 1824401677 / -583545403). */
    static int consoleLineCount;

    /** Whether the developer console is shown (NumericDefinition.isFlagSet; the first commit names it NameHolder.enabled). No file opens it yet. */
    static boolean consoleOpen;

    /**
     * ModelLoader7.updateWorld clears it before every layout; no file sets or reads it otherwise
     * (a long, 0 for none).
     */
    static long layoutTimestamp;

    /**
     * Cleared at the end of every tick (ModelLoader9.tickGame, beside the hover-text component);
     * no file sets them during the tick yet: a component (pendingInterface) and two flags.
     */
    static Context pendingInterface;
    static boolean pendingFlagA;
    static boolean pendingFlagB;

    /** While set, the tick keeps client.selectedCursor; no file sets it, so the cursor goes back to -1 each tick. */
    static boolean offlineFlag;

    /** Zeroed each tick while no hovered component is held (AnimationFactory.current null); no other file uses it yet. */
    static int modeCounter;

    /**
     * The counters the server-flag report (NetOpcodes.type85) packs at bits 28 and 14 beside
     * ScriptOpcodes3.loadCount (pairs 376632491 / -276732413 and 1968895067 / -1304880173). No file
     * counts into them yet.
     */
    static int cachedCount;
    static int loadTicks;

    /** How far the console view is scrolled back, in lines (pair -182648319 / 1994849793). */
    static int consoleScroll;

    /** The command being typed into the console. */
    static String consoleInput = "";

    /** The caret's position in consoleInput (pair 1879242383 / -1423742865). */
    static int consoleCaret;

    /** Which earlier command ("--> " line) is recalled into consoleInput, 0 for none (pair 184310277 / 259941069). */
    static int consoleHistoryIndex;

    /** The console commands given as start arguments, kept while a "pause" argument waits. */
    static String[] startupArgs;

    /** The index in startupArgs to go on from after the pause (pair 1135575133 / -446934027). */
    static int pauseIndex;

    /** When the pause ends, in Clock.now milliseconds (pair -5021333038874072889L / -4326174787931219721L). */
    static long pauseUntil;

    /**
     * The rest of a console script (runscript) after its pause line: once the pause is over, the
     * lines after it run as the lines before it ran (OperationCode.handleStartupArgs), up to the
     * next pause, which waits again.
     */
    static void resumeScript() {
        if (startupArgs == null || Clock.now(0) < pauseUntil * -4326174787931219721L) {
            return;
        }
        String[] args = startupArgs;
        startupArgs = null;
        for (int i = pauseIndex * -446934027; i < args.length; i++) {
            if (args[i].startsWith("pause")) {
                if (i + 1 < args.length) {
                    OperationCode.handleStartupArgs(Arrays.copyOfRange(args, i, args.length), (byte) 0);
                }
                return;
            }
            consoleInput = args[i];
            Model.sendPendingChat(false, 1899345318);
        }
    }

    /**
     * The end of a renderer change: TextHelper.handleWorldChange moves the game state 15 to 6, 12
     * to 8, 19 to 10, 3 to 13 and 14 to 18 (PoolCounter.updateCycleState resets the scene on
     * entering them) after its reloads, which are done in that call; the next tick goes back to
     * the state before, and 18 back to the world once the map that entering it queued is built
     * again with the new renderer and taken (as SpeedFactors.enterWorld takes the first map).
     */
    static void endRendererChange() {
        int state = gameState * 1628550475;
        int before = state == 6 ? 15 : state == 8 ? 12 : state == 10 ? 19 : state == 13 ? 3 : state == 18 ? 14 : -1;
        if (state == 18) {
            if (SpeedFactors.ready == null || !CollisionFlags.mapLoader.isIdle()) {
                return;
            }
            SpeedFactors.update(0);
        }
        if (before != -1) {
            PoolCounter.updateCycleState(before, 0);
        }
    }

    /** The server's per-slot component settings (PackedState2), keyed by component id << 32 plus the slot (-1 for the whole component). */
    static HashTable widgetSettings = new HashTable(512);

    /** The settings the server gave this component's slot, else the component's own (decoded) settings. */
    static PackedState2 getWidgetSettings(Context component) {
        PackedState2 settings = (PackedState2) widgetSettings.get(((long) (component.id * -1357486961) << 32) + (long) (component.hashSeed * 777757841));
        return settings != null ? settings : component.settings;
    }

    /**
     * The component a dragged component may move within, as its settings tell: the ancestor as
     * many levels up as the settings' 3-bit level (0: none, null), walking parents as
     * LoginController.findEntry finds them; null when the walk leaves the tree (MapRegion.resolveLink
     * then takes the component's script-set parentDef).
     */
    static Context resolveContext(Context component) {
        int depth = getWidgetSettings(component).getLevelE();
        if (depth == 0) {
            return null;
        }
        for (int level = 0; level < depth; level++) {
            component = LoginController.findEntry(Globals.spriteCache[component.id * -1357486961 >> 16], component, 1745028838);
            if (component == null) {
                return null;
            }
        }
        return component;
    }

    /** The friend list, at most 200 entries; friendCount of them are in use. */
    static FriendEntry[] friends = new FriendEntry[200];

    /** The friends chat channel's members, sorted by sortKey, at most 100; chatMemberCount of them are in use (pair 876261495 / 297412935). */
    static NodeSlot[] chatMembers;
    static int chatMemberCount;

    /** The local player's rank in the friends chat channel. */
    static byte ownRank;

    /**
     * The sprite groups looked up by name (Context.loadConfigSettings), each stored multiplied by
     * the first constant of its pair: headicons_pk (1136001243 / -458884269), headicons_prayer
     * (-2146182065 / 406174383), hint_headicons (1080991959 / -610774297), hint_mapmarkers
     * (1048676073 / -460738215), mapflag (-1922272681 / 708352359), mapdots (-297551693 / -323111301), name_icons (-1154455567 / -757356271),
     * floorshadows (1855728671 / -2136453153), compass (584166287 / -1586162833), otherlevel
     * (-1316076435 / 761292133) and hint_mapedge (1313864167 / 1393822167). The cross group is WidgetLayer.sharedCounter.
     */
    static int headIconsPk;
    static int headIconsPrayer;
    static int hintHeadIcons;
    static int hintMapMarkers;
    static int mapFlagSprites;
    static int mapDotSprites;
    static int nameIcons;
    static int floorShadowSprites;
    static int compassSprites;
    static int otherLevelSprites;
    static int hintMapEdge;

    /** Whether the debug lines (fps, memory, traffic) are drawn; the console's displayfps toggles it. */
    static boolean displayFps;

    /** Whether an item or spell is selected to be used on something ("Use x ->"). */
    static boolean selectionActive;

    /** The verb of the selection, such as "Use" or the spell's. */
    static String targetVerb;

    /** The name of what is selected, shown after the verb. */
    static String targetName;

    /**
     * The text between the selection's name and the target's in the options that use the selection
     * on something (FileChooserTask, ResourceEntry.addMenuOptions). The code's own text is hidden
     * and held by no file: left blank, as LocalizedText leaves such texts.
     */
    static String targetSeparator = "";

    /** The camera shake of each of the five axes (x, height, z, pitch, yaw), set by the server: on or off, random jitter, sine amplitude, speed and phase. */
    static boolean[] shakeEnabled = new boolean[5];
    static int[] shakeJitter = new int[5];
    static int[] shakeAmplitude = new int[5];
    static int[] shakeSpeed = new int[5];
    static int[] shakeCycle = new int[5];

    /**
     * The spot animations standing on tiles, each a MoveMessage keyed by localX << 16 | localY
     * (WalkAction and the zone updates put them; SynthVoice calls it spotAnims, MapLoader
     * moveMessages).
     */
    static HashTable pendingObjects = new HashTable(16);

    /** The server's hint arrows, one a slot (the top three bits of their header), null when cleared. */
    static HintArrow[] hintArrows = new HintArrow[8];

    /** The camera pitch the player turns toward, in 16384ths of a turn (a float like cameraYaw; readers cast it to int). */
    static float cameraPitch;
    /** Set when the fixed camera's angles and origin are given anew (CameraOffsetTask.setScrollOrigin); ServerSync then reports the yaw and pitch to the server and clears it. */
    static boolean originChanged;

    /** The camera roll (pair 2108694941 / 1347579061). */
    static int cameraRoll;

    /** The font of the menu and the hover text (its metrics are TimeoutInputStream.source). */
    static FontRenderer defaultFont;

    /** The component that shows the hover text, or null; set while the interfaces are drawn. */
    static Context tooltipWidget;

    /** Where the hover text component was drawn: x (pair 2111237015 / 495076391) and y (pair 1504912583 / -2054136585). */
    static int tooltipX;
    static int tooltipY;

    /** Chat restrictions: chatRestricted is set by the login reply and its packet; while it is set without chatExempt, or while chatBlocked is set, messages from senders of rank 1 or below are dropped. */
    static boolean chatRestricted;
    static boolean chatExempt;
    static boolean chatBlocked;

    /** The menu's top entry (the last of menuEntries), or null with fewer than two entries. */
    static ParamDescriptor menuTopEntry;

    /** The ground item piles (WidgetHolder: a LinkedQueue of items), keyed by level << 28 | y << 14 | x. */
    static HashTable groundItems = new HashTable(64);

    /** The npc table's nodes (UiHelpers holding the npc) in table order, npcNodeCount of them; rebuilt by the npc update. */
    static UiHelpers[] npcNodes = new UiHelpers[32768];

    /** The camera zoom range a client script sets (ModelDefinition.applyCameraLimits: 1..32767, max not below min); the viewport zoom and the camera radius scale between them. Plain shorts. */
    static short zoomMin;
    static short zoomMax;

    /** The pending friend log-in/log-out notices (ItemStackUtil: name, world, second received); the tick posts and drops those older than five seconds. */
    static EffectState friendNotifications = new EffectState();

    /** The scene's mode (pair 67110805/-951383107; ModelLoader9 menuState, TemporaryLoc renderMode, ObjectRegistry sessionState, SceneEntityRenderer screenMode and SceneEntityController providerMode read it too): in mode 0 projectile targets are world entities (ObjectRegistry.textures). It starts at 4, no scene script, as ExpiringCache.resetClientState sets it: mode 0 is a scene script's run, whose actors (ObjectRegistry.textures) its load makes. */
    static int sceneMode = 489434868;

    /** Main-loop state of ModelLoader9 (pairs in brackets, read / write). The scripted scene's start cycle (-457609709 / 581274651) and its next task in TextFormatter.ops (-1274427957 / -1834666013). */
    static int menuStart;
    static int drawIndex;
    /** Ticks since SceneLoader.cachedDef was set; at 15 it runs (1055003265 / 1087647105; ActionEntry reads it as interactionMode). */
    static int effectTimerB;
    /** The staff level from the login reply (-172929445 / 220672467; TextUtil3 writes it as staffLevel, LinkedNode4 reads it as playerCount). */
    static int staffLevel;
    /** The slot offset the staff teleport keys apply (-897815557 / 1906698035). */
    static int esCounter;
    /** Ticks the pointer has stayed over one target (1285377177 / -2089138263). */
    static int hoverCount;
    /** Ticks between the camera's random wobble steps (399025303 / 1692736295) and each axis's step. */
    static int idleTimer;
    static int wobbleXStep;
    static int wobbleYStep;
    static int wobbleZStep;
    /** Ticks between the minimap's random turn and zoom steps (1114688101 / 1955845997) and their steps. */
    static int shakeTimer;
    static int shakeXStep;
    static int shakeYStep;
    /** The window size chosen for full screen mode 3 (894814497 / 1127283425, 1007077015 / -396027609). */
    static int pendingX;
    static int pendingY;
    /** The collector's total time and the clock at the last sample (longs 6972080407554736035 / 4093977856544304139, 8227151352436799131 / 1135949071494102931), -1 before the first. */
    static long gcPrevCollection;
    static long gcPrevNow;
    /** When the preferences were last saved (long -5945590900526348567 / 5747468477152506201; TileLocator writes it) and whether they changed since. */
    static long lastPreferenceSave;
    static boolean preferencesChanged;
    /** Hook events (ScriptState2) waiting to run, drained each tick in this order by ModelLoader9. */
    static LinkedQueue scriptQueueA = new LinkedQueue();
    static LinkedQueue scriptQueueB = new LinkedQueue();
    static LinkedQueue scriptQueueC = new LinkedQueue();
    /** Ticks counted by the main loop (pair 1192305449 / 1667377433; only ModelLoader9 counts it so far). */
    static int tickCounter;
    /** The filter that picks the locs out of a tile's entity list (layer 2 lookups: TileLocator, TileRenderer, TempLoc, LocLinker). */
    static TargetPredicate layerFilter = new LocPredicate();
    /** How many varps are saved to the preference file "2" (1948422331 / -511101837; GameLoader counts them as flaggedCount, ExpiringCache as transmitCount, TileLocator writes the file). */
    static int preferenceCount;
    /** The scratch transform a component's model is drawn with (SceneEntityRenderer sets it for each model). */
    static Matrix modelMatrix = new Matrix();
    /** The screen rectangles of the root interface's redraw regions drawn this frame, and their count (pair -635003787 / -1643293731). */
    static java.awt.Rectangle[] widgetBounds = new java.awt.Rectangle[111];
    static {
        for (int i = 0; i < widgetBounds.length; i++) {
            widgetBounds[i] = new java.awt.Rectangle();
        }
    }
    static int widgetCount;
    /**
     * Per redraw region of the root interface: to be drawn in the next frame (a change marks it,
     * and content drawn every frame marks its own), and to be drawn in this frame (the frame start
     * copies one into the other and clears the first; the draw skips the content of the others).
     */
    static boolean[] widgetDirty = new boolean[111];
    static boolean[] widgetWasDirty = new boolean[111];
    /** The skills changed by the server since scripts last looked, a 32-entry ring (count pair -262647325 / 555056075). */
    static int[] changedSkills = new int[32];
    static int changedSkillCount;
    /**
     * Each skill's current level, base level and experience, index-aligned; 25 skills, as the
     * session reset (TextUtil2.resetState) zeroes them; MixerWorker.allocateStatArrays (no caller)
     * would size them again.
     */
    static int[] statLevels = new int[25];
    static int[] statBaseLevels = new int[25];
    static int[] statExperience = new int[25];
    /** The skill ids and boosts index-aligned with them (MixerWorker.allocateStatArrays sizes all five; nothing fills these two yet). */
    static int[] statIds = new int[25];
    static int[] statBoosts = new int[25];
    /** An actor index (pair 1914887243/1457458531; TileData2 writes it as systemUpdateTimer); spot sounds of other actors but this one and the local player are scaled down. */
    static int focusIndex;

    /** The param the selected spell tests its targets with, -1 for none (pair -106518675/-1282508187; FileChooserTask/ProgressCalc LoginStatus.selectedId, Model Login.selectedEntryId). */
    static int selectedId = 106518675;

    /** Set in the load's finish stage when the safe-mode setting was on: the software toolkit and frame 0 are used. */
    static boolean skipLoad;
    /** Set once the load has made the varp arrays and cleared the archive caches. */
    static boolean ready;
    /** The default window size the client config gives (pairs 668786125 / -1484040443 and 477410675 / -566396997). */
    static int mapWidth;
    static int mapHeight;
    /** The camera's view transform and the scene projection, rebuilt each frame the scene is drawn (SceneRenderer). */
    static Matrix viewMatrix = new Matrix();
    static Matrix4 projectionMatrix = new Matrix4();
    /** Whether the settings went to the server since they last changed (ServerSync sends them; each change that saves them clears it). */
    static boolean sentInit;
    /** The cursor given to the walk-here option (pair -1415793431 / -625515687; FileChooserTask reads it, TileData2's packet sets it, 65535 meaning -1). */
    static int walkOptionColor;
    /** Whether the page around the client runs JavaScript: URL packets then try the in-page browser call first (TileData2; TextUtil3 reads it as jsEnabled). No file sets it yet. */
    static boolean javascriptEnabled;
    /** The last two flags every URL open passes on (ServerSync.openUrl skipDesktop/reservedFlag; TextUtil3 urlTarget/urlFeatures, ResourceTask launchArgument/launchOption, LocSpawner hostFrame/hostContext). No file sets them yet. */
    static boolean browserHost;
    static boolean browserOptions;
    /** The camera's focus point in scene units, the centre of the tile it looks at (pairs -1023045395 / -1944367899 and -568974795 / 1565106205; ComponentFactory sets them, MapRenderer and SceneRenderer read them). */
    static int cameraX;
    static int cameraZ;
    /** A flag scripts read (LocManager, ProgressOverlay push it as 0/1); ObjectRegistry.disconnect clears it when the scene ends. */
    static boolean sessionFlag;
    /** The two texts scripts read beside sessionFlag (LocManager.pushClientStrings pushes them, "" when null). No file sets them yet. */
    static String sessionPrimaryText;
    static String sessionSecondaryText;
    /** Instructions run by the current client script, checked against its limit (pair 1356302465 / 1221638017; HostPinger.runScript counts it, InputHandler2 pushes it). */
    static int scriptCounter;
    /** What an error report (Logger.reportError) names: the build and sub-build (pairs 256506597 / 1566192365, -250378581 / -150977533; the build 736 and sub-build 1 that the logins write, TextUtil3), the logged-in name (TextUtil3's login reply sets it as ClientException.message) or else the user id (pair -9062172355609790155L). */
    static int versionCode = 736 * 1566192365;
    static int subVersionCode = 1 * -150977533;
    static String userName;
    static long userId;
    /** The saved session (two longs: token and key) a login restores from (StreamHelper.restoreSession reads it; Logger.isClientReady tries it first when set). No file sets it yet. */
    static byte[] sessionData;
    /** The cursor a frame shows when no hovered component gives one, -1 for the default (pair -1039913463 / 955498553; LinkedQueue2/ObjectSpawner read it, InputHandler passes it to a menu descriptor as worldId). No file sets it yet. */
    static int selectedCursor = -955498553;
    /** The cycle of the last frame drawn (pair -1539005877 / 1817286499; LinkedQueue2.renderFrame and ObjectSpawner set it). */
    static int lastRedrawCycle;
    /** Game ticks run since the last frame was drawn (pair -1150763713 / -1803832641): the tick adds one (ModelLoader9 as suspendTicks), LinkedQueue2.renderFrame hands it to the sound emitters and clears it; ResourceCache3 advances component animations by it (read there as client.cycle). */
    static int eventCount;
    /** The decoder the font cache (GameLoader.fontCache, CacheIndex.reloadAll) builds each font with: ObjectDecoder, the one Decoder2 in the tree. */
    static Decoder2 decoder = new ObjectDecoder();
    /** A ushort of the login reply (pair 517296743 / 1512941911; TextUtil3 writes it as TickCounter.tickCount), pushed by a script op (ItemContainer.pushState). */
    static int stateValue;
    /** A ushort of the login reply (pair -1591313709 / -1110446757; TextUtil3 reads it as WallDecorLoc.serverValue), pushed by a script op (StackOps.pushGlobalInt). */
    static int globalValue;
    /** Set by ObjectDefinition (ho.agm) to a value plus baseOffset (pair 393121767 / -1812917289); ScriptUtf8 pushes targetOffset - baseOffset. */
    static int targetOffset;
    /** The offset added to targetOffset (pair 272971531 / -1942856541). */
    static int baseOffset;
    /** The menu box corner sprite group (pair -2079607245 / 611726587): VarCondition sets and clears it, ModelHeader2 loads it (as ArchiveSource.cornerSpriteId). */
    static int cornerSpriteId;
    /** A menu box style value (pair -861332499 / 2109962725): VarCondition sets it, WidgetMode takes it off the box alpha (as PingService.pingCount). */
    static int pingCount;
    /** The x the camera looks at, eased toward the local player (pair -1442235257 / -636303049; CameraSmoother writes it, QuintupleKey/SceneRenderer aim the camera with it beside NumericDefinition.sceneZ). */
    static int focusX;
    /** The component of the interaction under way: ActionEntry (action 30) starts one only while it is null and sets it, LocFilter2 sets it to the component whose content type is Context.activeId. */
    static Context activeContext;
    /** The six headers MidiSynthesizer resets (ModelHeader2; script ops read textureId, colorId and sizeX of one by slot, as tintEntries, entries, idMappings). */
    static ModelHeader2[] headerSlots = new ModelHeader2[6];
    /** Raised by the camera-path packet (SessionReset) once the path is set and the camera moved onto it; no file reads it. */
    static boolean mapReady;
    /** The server packets' own state (TileData2 handleIncomingPacket): the status byte (pair 1565962337), the server flag, the server status byte and whether a status 0/1 came; no other file reads them yet. */
    static int statusByte;
    static boolean serverFlag;
    static byte serverStatus;
    static boolean statusReceived;
    /** The eight player right-click options the server sets (slot 1..8 at index 0..7): text, cursor and low-priority flag (MidiSynthesizer's logout reset clears them as noteCache/slotIds/slotEnabled). */
    static String[] playerOptions = new String[8];
    static int[] playerOptionCursors = new int[8];
    static boolean[] playerOptionsLowPriority = new boolean[8];
    /** The friends chat channel the player is in: its name and owner, null when in none. */
    static String channelName;
    static String channelOwner;
    /** A byte the server sends (TileData2's energy packet, pair 474547853 / 1479879749), pushed by a script op (NodeHashTable.pushClientValue). */
    static int scriptValue;
    /** Counts the server's varp resets (TileData2: += 1462891680 per reset; no file reads it). */
    static int varpResetCount;

    /** ModeSelector.updateCamera: the camera path has reached its end; and it did so on this tick. */
    static boolean cameraPathFinished;
    static boolean cameraPathJustFinished;

    /** The projectiles in flight: ObjectSpawner and PendingRequest queue each MovingActor wrapped in a ToggleCommand. */
    static LinkedQueue3 projectiles = new LinkedQueue3();

    /** The screen regions of the actors drawn this frame (PlayerInfo adds HitRegions; TrackPlayer recycles them all before the next frame). */
    static LinkedQueue2 hitRegions = new LinkedQueue2();

    /**
     * The scene layer of each loc shape (LocShape ids 0..22): the walls (0..3 and 9) layer 0, the
     * wall decorations (4..8) layer 1, the centrepieces and roofs (10..21) layer 2, the ground
     * decoration (22) layer 3 (the zone loc packets of SynthVoice look locs up by it).
     */
    static final int[] locLayers = {0, 0, 0, 0, 1, 1, 1, 1, 1, 0, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3};

    /** The actor icon sprites by sprite id (PlayerInfo builds them from ObjectDef.archive on demand). */
    static NodeCache3 iconCache = new NodeCache3(32);

    /**
     * The loading screen colours of each theme, picked by themeIndex (pair 413413111 / -883494201):
     * the bar, its border and its text (Viewport, OverlayWidget, StatusBarWidget). No file states
     * them; one plain theme is this project's own choice.
     */
    static java.awt.Color[] loadingBarColors = {java.awt.Color.RED};
    static java.awt.Color[] loadingBorderColors = {java.awt.Color.WHITE};
    static java.awt.Color[] loadingTextColors = {java.awt.Color.WHITE};
    static int themeIndex = 0 * 413413111;
    /** The account flags of the login reply (TextUtil3 state 141): a members account, the second flag, parental control, ads shown, a members world, a display name set. After a login, membersFlag without parentalControl, or adsEnabled, asks the page to "zap". */
    static boolean membersFlag;
    static boolean secondaryFlag;
    static boolean parentalControl;
    static boolean adsEnabled;
    static boolean membersWorld;
    static boolean hasDisplayName;
    /** Whether the game login block went out (TextUtil3 sets it after writing it). */
    static boolean loginSent;
    /** Start values the game login block carries (TextUtil3): a settings token and a referrer (sent as strings, "" when not given), extra information (sent only when set), a flag byte, the machine's unique id (pair -1152676787542814345L) and an int (pair 1633112711 / 1862849335; Position.sendPlayerRequest sends it as worldId). FileHelper.setCookie sets the settings token (the server's HANDLE_TEXT packet, TileData2); no file sets the others yet. */
    static String settingsToken = "";
    static String referrer = "";
    static String additionalInfo;
    static boolean extraFlag;
    static long uniqueId;
    static int loginSeed;
    /** The affiliate id (pair -1382938387 / 2120848613) and a system-information string ("" when not given) that both login blocks send after the machine report (TextUtil3). No file sets them yet. */
    static int affiliateId;
    static String systemInfo = "";
    /** When the page cannot be asked to "zap" after a login, whether the blank page is shown instead (TextUtil3). No file sets it yet. */
    static boolean useBlankPage;
    /** A random shade, 0 to 23, taken off the open menu box's alpha (pair -207651897 / 163960311): PendingRequest draws it when the menu opens (as RenderState.tooltipIndex), WidgetMode and FloorDecorLoc take it off (as RenderState.marginSize / fadeOffset). */
    static int fadeOffset;
    /** The custom loading screen's settings (StatusBarWidget: 23 comma-separated fields, layout, font, colour and images); when it is missing or wrong the widget falls back to reportError. No file sets it yet. */
    static String configText;
    /**
     * The mouse-drag camera spin: its speeds (CameraSmoother adds speed * elapsed / 6 to the spin
     * each frame; ModelLoader9, which calls them dragSpeedX/Y, halves them each tick that brought
     * no new drag input, told by dragLeft/dragUp). The held arrow keys set them (tickGame); no
     * file sets a mouse drag's.
     */
    static float cameraSpinSpeedX;
    static float cameraSpinSpeedY;
    static float cameraSpinX;
    static float cameraSpinY;
    static boolean dragLeft;
    static boolean dragUp;
    /** The variables changed since scripts last looked, 32-entry rings that ModelLoader2.processUpdates fills: varps reverted (head pair 1378795565 / 1924763557), and the change queue's int (-1716122579 / 1912611749) and string (231043043 / 1868778955) variables. */
    static int[] eventQueue = new int[32];
    static int eventHead;
    static int[] idQueue = new int[32];
    static int idQueueHead;
    static int[] slotQueue = new int[32];
    static int slotQueueHead;
    /**
     * The int (type 1) and string (type 2) variables the change queue sets
     * (ModelLoader2.processUpdates; PlayerMarker/FlagSlot queue ints, UiHelpers.setComponentText
     * strings), by id; their ids are logged in idQueue and slotQueue. No file reads them yet. The
     * ids come as unsigned shorts (TileData2), hence 65536 of each. Each int variable's redraw
     * bits (queuedIntMasks) are ORed into dirtyMask when it changes; no file states the bits, so
     * every variable carries none.
     */
    static int[] queuedInts = new int[65536];
    static String[] queuedStrings = new String[65536];
    static int[] queuedIntMasks = new int[65536];
    static int dirtyMask;

    /** The worker that pings world hosts (ItemIndex pings the world list, ModelLoader9 the current world for its load report), made at start. */
    static PingWorker requestLoader;

    /** Whether a component is hidden: its hide flag (Context.isRotated, bit 1 of the decoded flags; the hide getters push it and the change queue's type 22 sets it). The drawing and layout passes skip it and its children. */
    static boolean isHidden(Context component) {
        return component.isRotated;
    }
    /** Whether the last layout (ModelLoader9.layoutClient) was in display mode 2 or above (resizable or full screen). */
    static boolean fullscreen;
    /** The machine's id file: its first 24 bytes go into each login block (SessionState.writeInfo) and HostPinger.flushOutgoing stores a new id there. Nothing opens it yet: null, the id is then all zero. */
    static FileBuffer uidFile;
    /** Script tracing: while set, HostPinger.runScript prints each instruction of the scripts whose description holds debugTarget (of every script while that is null). MixerWorker's debug commands 26 and 1 turn it on and off. */
    static boolean debugEnabled;
    static String debugTarget;
    /** Whether the scene menu also lists entities on other planes than the local player's (FileChooserTask); nothing sets it yet. */
    static boolean ignorePlane;
    /** The debug console's toolkit toggle (MixerWorker flips it and hands it to the toolkit). */
    static boolean overlayEnabled;
    /** Set once a record with a version below 13 was sent (LoginController.sendLoginRecord/sendRegisterRecord, MathUtil.sendTextPacket); nothing reads it yet. */
    static boolean lowVersion;
    /** Bit 1 of the game login reply's flag byte (bit 0 is adsEnabled); nothing reads it yet. */
    static boolean flagged;
    /** An unsigned short of the game login reply (pair -695862003 / -1973020219); nothing reads it yet. */
    static int cursorValue;
    /** The state of a name sent with TextHelper.submitName: -1 sent, -4 too long, -5 not sendable now. Nothing reads it yet. */
    static int nameStatus;
    /** Set by the script op that then writes the date-of-birth cookie (WidgetNode.markReady); nothing reads it yet. */
    static boolean readyFlag;
    /** When the load stages built the loaders (Clock.now; the first commit's ExpiringCache calls it the session start); nothing reads it yet. */
    static long sessionStart;
    /** The id of the menu and hover-text font, client.defaultFont (pair -1474111109 / 1229790643; RenderUtils.loadArchiveEntries loads it; RenderUtils.findFontIds sets it, with fontId and statusFontId). */
    static int menuFontId;
    /**
     * The five occluder tables SceneRenderer hands to LocManager.draw each frame (its RegionState
     * keeps them as firstTable..fifthTable). Nothing fills them yet: the occluder pass is not in
     * the build (RegionState is a stand-in), so they stay null and nothing is hidden.
     */
    static int[] drawListX;
    static int[] drawListY;
    static int[] drawListZ;
    static int[] drawListPlane;
    static int[] drawListFlags;
    /** Components are kept at least 5 pixels large (LocFilter2) and inside their parent (ConfigRegistry) while set; no file sets it. */
    static boolean clampLayoutEnabled;
    /** A chat text scripts read (ScriptState.pushClientChat pushes it, "" when null). No file sets it yet. */
    static String pendingChat;
    /** A plain code scripts read once (CharTransform.pushPendingCode pushes it, then marks it read as -6 unless it is -1, none). No file sets it yet. */
    static int pendingCode = -1;
    /**
     * The system clipboard a script op reads text from (ConfigTaskOp.pushClipboardText), null
     * where the machine has none (a headless run): the op then pushes "".
     */
    static java.awt.datatransfer.Clipboard clipboard = java.awt.GraphicsEnvironment.isHeadless() ? null : java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
    /** A click position scripts read as a pair (WidgetMode.pushClientState pushes x, then y). No file sets it yet. */
    static int clickX;
    static int clickY;
    /** The plane the view was last set up for (read with pair 562065989; WidgetRenderer.checkLogout redoes the view when the player's plane differs; WidgetRenderer.updatePlaneView sets it). */
    static int currentMode;
    /** Cleared with the connection on logout (TextUtil2.resetState); no file reads it yet. */
    static int resetTimer;
    /** A count and list cleared beside the friend and ignore counts on logout (TextUtil2.resetState); no file reads them yet. */
    static int pendingCount;
    static Object[] pendingEntries;
    /** The timed world texts queued by ItemKind.queuePacket (QueuedEntry nodes). No file reads it yet. */
    static LinkedQueue2 entryQueue = new LinkedQueue2();
    /**
     * The hover text's wrap widths (FontRenderer.drawAligned's lineWidths: null, the tooltip
     * component's width for every line) and the region it was last drawn to (x, y, width, height),
     * which ObjectDefs.drawHoverTooltip marks dirty. No file sets textLayout.
     */
    static int[] textLayout;
    static int[] textBounds = new int[4];
    /** The hover text is not drawn while this is set (ObjectDefs.drawHoverTooltip). No file sets it yet. */
    static Object activeOverlay;
    /** The name ClientBootstrap.opGetStatusText pushes (normalised by RenderContext2.toPlainString; "" while null). No file sets it yet. */
    static String statusSource;
    /**
     * Set back on logout by MidiSynthesizer.resetGameState (aiy.aj); no file reads them yet:
     * outFlag (cleared), entryCount and entryIndex (zeroed with the player slots), pendingHold
     * (dropped with the sub-interfaces), dirtyFlag (set with every redraw region), redrawPending
     * (set after the input state is reset) and stateCounter (zeroed with the settings).
     */
    static boolean outFlag;
    static int entryCount;
    static int entryIndex;
    static Object pendingHold;
    static boolean dirtyFlag;
    static boolean redrawPending;
    static int stateCounter;
    /**
     * Emptied on logout beside the player slots (MidiSynthesizer.resetGameState: four HashTables,
     * their clear guards fit clearChecked, and a LinkedQueue drained); no file fills them yet.
     */
    static HashTable nodeCache = new HashTable(16);
    static LinkedQueue objectCache = new LinkedQueue();
    static HashTable linkCache = new HashTable(16);
    static HashTable entryCache = new HashTable(16);
    static HashTable auxCache = new HashTable(16);
    /**
     * Read by the component and viewport drawers; no file sets them yet, so they keep Java's
     * defaults: clipWidgets (text and model components are scissored to their box while set),
     * fadeInactive (components without settings bits are drawn faded while set), showDebugOverlay
     * (the debug content is drawn even without displayFps), showLoadingMessage (the viewport is
     * blacked out under the loading label until no request is pending) and redrawMode (read with
     * the pair -999253575; at most 1: components whose slot is not dirty are skipped).
     */
    static boolean clipWidgets;
    static boolean fadeInactive;
    static boolean showDebugOverlay;
    static boolean showLoadingMessage;
    static int redrawMode;
    /**
     * The scene attachments the SCENE_ATTACHMENT packet places (TileData2), by the slot byte the
     * packet names: each a MapRegion, a model laid along a path of tiles.
     */
    static MapRegion[] sceneAttachments = new MapRegion[256];
    /** A client flag a script op pushes as 1/0 (FloorDecorLoc.resetFlagSlot). No file sets it yet. */
    static boolean optionEnabled;
    /**
     * The component whose resize also moves the actors' attached interfaces (NodeIterator2: every
     * player and npc is told the new bounds when it is resized). No file sets it yet.
     */
    static Context localPlayer;
    /** A count the world reset zeroes (Location2.resetClientState); no file reads or counts with it. */
    static int hintCount;

    /**
     * The mouse events of this tick in the order they came (ComponentContainer.processInput and the
     * key-binding test of the game tick read the first as the click; ModelLoader9 calls it
     * renderList). Filled each tick by takeMouseEvents.
     */
    static LinkedQueue inputQueue = new LinkedQueue();

    /**
     * Whether videos are streamed and played (EntryRegistry.addEntry: off, the client reports each
     * video as done at once, QuintupleKey.sendCommand). Set when the loading ends with the
     * jagtheora library in (NormalShadeFilter.getLoadProgress).
     */
    static boolean streamingEnabled;

    /**
     * Set when a renderer switch failed and fell back to toolkit mode 2 (EntryStateTask.loadRegion);
     * no file reads it yet.
     */
    static boolean toolkitFallback;

    /** Cleared by the renderer switch (EntryStateTask.loadRegion) with the full redraw it asks for; no file sets it otherwise or reads it yet. */
    static boolean initialized;

    /**
     * Hands the last tick's mouse events on to the server's position report (LoginController.dispatchPacket:
     * queued in the world, given back to their pool otherwise) and takes the ones the mouse published now.
     */
    static void takeMouseEvents() {
        for (Renderable event = (Renderable) inputQueue.pollFirst((byte) 0); event != null; event = (Renderable) inputQueue.pollFirst((byte) 0)) {
            LoginController.dispatchPacket(event, 62702037);
        }
        for (Renderable event = mouse.nextEvent((byte) 0); event != null; event = mouse.nextEvent((byte) 0)) {
            inputQueue.linkLast(event, (byte) 0);
        }
    }

    /**
     * The two client flags script ops push as 1 or 0 (LocFilter2.pushBoolFlag: activeFlag,
     * MapRegionLoader.pushClientFlag: enableFlag). No file sets them (which flag of the login reply
     * or of the script ops they are is not told), so they read false.
     */
    static boolean activeFlag;
    static boolean enableFlag;

    /**
     * What a failed frame present is logged with after the exception's message (TrackPlayer's
     * loading-screen thread): the toolkit's name and description as its getInfo gives them, "" with
     * no toolkit. The int is a dummy.
     */
    String getText(int dummy) {
        NamedEntry info = null == Widget3D.sharedBuffer ? null : Widget3D.sharedBuffer.getInfo();
        return null == info ? "" : " " + info.name + " " + info.description;
    }

    /**
     * The mouse pass over a component list, the counterpart of SceneEntityRenderer.drawEntities
     * (ActorBase hands the two the same list: the draw its clip and offsets, this one those and
     * the mouse position). For every shown component of parent parentId the box is the offset
     * plus the component's position, cut to the clip (a sub-interface open on a container is
     * passed over after the container's children, as the draw does). A component the mouse came into queues its
     * onMouseOverListener and one it left its onMouseLeaveListener; under the mouse with the left
     * button down it queues onClickListener on the first tick and onHoldListener after, and
     * onReleaseListener when the button comes up (these with the mouse position within the
     * component); every component reached queues its
     * onTimerListener each pass, beside its transmit listeners; a shown component under the mouse
     * adds its ops to the menu while it is closed (Model.addPlayerMenuEntries); over a viewport the
     * picker adds the scene's options (FileChooserTask.handleMenuClick). A container's children get its box as their clip
     * and its position less the scroll as their offset. The requests go to scriptQueueA, as
     * the resize listener's do (LocFilter2). While a drag stands it sets the drag's container,
     * start and drop target (see componentDragActive).
     */
    static void queueSpriteMessage(ScriptEntryList list, Context[] components, int parentId, int clipLeft, int clipTop, int clipRight, int clipBottom, int offsetX, int offsetY, int mouseX, int mouseY) {
        for (int i = 0; i < components.length; i++) {
            Context component = components[i];
            if (null == component || component.groupId * -41456705 != parentId) {
                continue;
            }
            queueTransmits(component);
            queueListener(component, component.onTimerListener, 0, 0);
            if (isHidden(component)) {
                continue;
            }
            int x = offsetX + component.leftOffset * 487691369;
            int y = offsetY + component.rightOffset * 2084219513;
            int left = Math.max(clipLeft, x);
            int top = Math.max(clipTop, y);
            int right = Math.min(clipRight, x + component.width * 205431843);
            int bottom = Math.min(clipBottom, y + component.height * 289857179);
            boolean inside = mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom;
            if (component == dragParent) {
                componentDragActive = true;
                dragAreaX = left * -1148498283;
                dragAreaY = top * 898289449;
                dragAreaWidth = (right - left) * 1465793407;
                dragAreaHeight = (bottom - top) * -1176652409;
            }
            if (component == draggedComponent) {
                componentDragReady = true;
                dragStartX = x * -1687014821;
                dragStartY = y * -1251307729;
            }
            if (inside && null != draggedComponent && getWidgetSettings(component).isBit21((byte) 0)) {
                dragTarget = component;
            }
            if (inside != component.mouseInside) {
                queueListener(component, inside ? component.onMouseOverListener : component.onMouseLeaveListener, mouseX - x, mouseY - y);
                component.mouseInside = inside;
            }
            boolean pressed = inside && null != mouse && mouse.isLeftDown();
            if (pressed) {
                queueListener(component, component.mousePressed ? component.onHoldListener : component.onClickListener, mouseX - x, mouseY - y);
            } else if (component.mousePressed) {
                queueListener(component, component.onReleaseListener, mouseX - x, mouseY - y);
            }
            component.mousePressed = pressed;
            // Its ops join the menu (actions 57 and 1007, ActionEntry), while the menu is closed.
            if (inside && !menuOpen) {
                Model.addPlayerMenuEntries(component, mouseX - x, mouseY - y, -2092276213);
            }
            // Over a viewport, the scene the last frame drew there (its view recorded by
            // Viewport.updateView) offers what lies under the mouse: the picker, while the menu is
            // closed and the world has its scene (the tick's menu reset comes before this pass,
            // its click handling after).
            int content = component.horizontalSize * -42203643;
            if (inside && !menuOpen && null != scene.getLocManager(-473593340) && (content == Context.contentViewport * 1249816303 || content == Context.contentViewportAlt * -639554287)) {
                FileChooserTask.handleMenuClick(Widget3D.sharedBuffer, mouseX, mouseY, (byte) 0);
            }
            if (0 == component.type * -1318990269) {
                int childX = x - component.scrollX * -692212795;
                int childY = y - component.scrollY * 1045183175;
                queueSpriteMessage(list, components, component.id * -1357486961, left, top, right, bottom, childX, childY, mouseX, mouseY);
                if (null != component.childArray) {
                    queueSpriteMessage(list, component.childArray, component.id * -1357486961, left, top, right, bottom, childX, childY, mouseX, mouseY);
                }
                // A sub-interface open on the container is passed over after its children, with
                // the container's box and position, as SceneEntityRenderer draws it.
                ClientUtils sub = (ClientUtils) subInterfaces.get(component.id * -1357486961);
                if (null != sub && HostResolver.initSlot(sub.originX * 564482927, null, (byte) 79)) {
                    ScriptEntryList subList = Globals.spriteCache[sub.originX * 564482927];
                    queueSpriteMessage(subList, subList.getActiveArray(-764082721), -1, left, top, right, bottom, x, y, mouseX, mouseY);
                }
            }
        }
    }

    /**
     * The mouse pass over the root interface, once a tick (ModelLoader9.tickGame, tickInterfaces
     * outside the world; after the hover state of the last tick is cleared and before the script
     * queues are drained): the root's
     * components, loaded as ItemCache.addSceneEntity loads them to draw, get queueSpriteMessage over
     * the whole canvas at the mouse position, and with it the transmit pass (queueTransmits);
     * nothing while no root interface is open or it cannot be loaded yet. The drag's flags and
     * target are cleared first; a drag without a container has the canvas. Then the changes the
     * pass has heard are marked seen. The int is a dummy.
     */
    static void processRootMouse(int dummy) {
        int root = rootInterface * -1198399587;
        componentDragActive = null != draggedComponent && null == dragParent;
        componentDragReady = false;
        dragTarget = null;
        dragAreaX = dragAreaY = 0;
        dragAreaWidth = -398703515 * SocketProvider.retryCount * 1465793407;
        dragAreaHeight = 601409637 * ByteArrayHolder.sharedCount * -1176652409;
        if (-1 != root && HostResolver.initSlot(root, null, (byte) 79)) {
            ScriptEntryList group = Globals.spriteCache[root];
            queueSpriteMessage(group, group.getActiveArray(-764082721), -1, 0, 0, -398703515 * SocketProvider.retryCount,
                    601409637 * ByteArrayHolder.sharedCount, 0, 0, mouse.readX(0), mouse.readY(0));
        }
        transmitsSeen = transmitCounts();
    }

    /**
     * The transmit listeners of a component, queued by the mouse pass for each component it
     * reaches (hidden ones too, so that a listener can show its component again): those of the
     * varp, inventory, stat and client variable (int and string) listeners whose kind changed
     * since the last pass, as the changed rings tell (eventQueue, changedInventories,
     * changedSkills, changedVarcs; at most their last 32 entries). A listener with a trigger list
     * hears only the ids it lists, one without hears every change of its kind; each is queued once
     * a pass, to scriptQueueA.
     */
    static void queueTransmits(Context component) {
        Object[][] listeners = {component.onVarTransmitListener, component.onInvTransmitListener, component.onStatTransmitListener, component.onVarcTransmitListener, component.onVarcStrTransmitListener};
        int[][] triggers = {component.varTransmitTriggers, component.invTransmitTriggers, component.statTransmitTriggers, component.varcTransmitTriggers, component.varcStrTransmitTriggers};
        int[][] rings = {eventQueue, changedInventories, changedSkills, changedVarcs};
        int[] counts = transmitCounts();
        for (int kind = 0; kind < listeners.length; kind++) {
            int ring = Math.min(kind, 3);
            for (int n = Math.max(transmitsSeen[ring], counts[ring] - 32); null != listeners[kind] && n < counts[ring]; n++) {
                int id = rings[ring][n & 31];
                if (null == triggers[kind] || java.util.stream.IntStream.of(triggers[kind]).anyMatch(trigger -> trigger == id)) {
                    queueListener(component, listeners[kind], 0, 0);
                    break;
                }
            }
        }
    }

    /** How many entries the changed rings (varps, inventories, stats, client variables) held at the last transmit pass. */
    static int[] transmitsSeen = new int[4];

    /** How many entries the changed rings hold now (their counters, decoded), in transmitsSeen's order. */
    static int[] transmitCounts() {
        return new int[] {eventHead * 1378795565, changedInventoryCount * -50510303, changedSkillCount * 555056075, changedVarcCount * 898099111};
    }

    /** Queues one listener of a component (nothing when it has none), the event's mouse position within the component its first two placeholder arguments. */
    static void queueListener(Context component, Object[] listener, int mouseX, int mouseY) {
        if (null != listener) {
            ScriptState2 request = new ScriptState2();
            request.scriptA = component;
            request.counterL = mouseX * -512530539;
            request.counterZ = mouseY * 547407591;
            request.args = listener;
            scriptQueueA.linkLast(request, (byte) -76);
        }
    }

    /**
     * The web site's name before ".com" that ParticleEmitter.buildUrl builds the game pages' URLs
     * on (the page a login-screen refresh or a script's URL op opens). No file states it: this
     * project's placeholder is the reserved example domain.
     */
    static String siteDomain = "example";

    /** Whether the file exists on this machine (ClientStateTask.fileExists, a script op). The int is a dummy. */
    boolean exists(File file, int dummy) {
        return file.exists();
    }

    /**
     * Run once jaclib is in (NormalShadeFilter.getLoadProgress, before PackedState2.pak1 and
     * Ping.init): the frame timer becomes the one on jaclib's high-resolution counter
     * (SmoothedTimer, which nothing else makes). The int is a dummy.
     */
    void prepare(int dummy) {
        GameShell.frameTimer = new SmoothedTimer();
    }

    /**
     * The handle NormalShadeFilter keeps once jagtheora is in (ItemStackUtil.resourceHandle): the
     * surface the video library draws on, the client's canvas. The int is a dummy.
     */
    Object getHandle(int dummy) {
        return TextUtil3.canvas;
    }

    /**
     * The light a component model is drawn with (SceneEntityRenderer: set back to the environment
     * record's defaults before each model and handed to the toolkit), so that no model is lit by
     * what an earlier one or the world set.
     */
    static ObjectDefs lighting = new ObjectDefs();

    /**
     * The route a walk takes, start first (PathFinder.findPath writes it here from its own trace,
     * PathBuffers.pathX/pathY, so the two must not be one array): as long as that trace.
     */
    static int[] pathBufferX = new int[4096];
    static int[] pathBufferY = new int[4096];
}
