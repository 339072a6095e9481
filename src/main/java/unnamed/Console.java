/*
 * Keeps a 100-slot history of message entries and runs the in-game developer console, along with a
 * few script and drawing helpers. The print helpers pass text on to ScriptBlock.addMessage, and
 * pushEntry stores entries newest-first in the static entries array, with offset moved once per
 * push. handleKeys turns each tick's key presses into edits of client.consoleInput and
 * client.consoleCaret. handleCommand runs local commands first, then staff or non-live commands,
 * and otherwise sends the text to the server in game states 14 and 12. writeDelta and
 * applyLoginState work on a ScriptState int stack, drawComponentList paints the open menu, and
 * decodeRecord builds a TextureOperation from bytes.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Holds only static members and state shared by every caller; the console's own text, caret and
 * history live on client.
 */
public class Console {
    final static int capacity = 100;
    /**
     * Kept in a stored form: pushEntry moves it by a fixed step per push, and the four offset
     * getters multiply it by the same factor before returning it. clearEntries and resetEntries
     * set it back to 0, so every getter then returns 0.
     */
    static int offset;
    /**
     * Index 0 holds the newest entry and index 99 the oldest. A slot stays null until that many
     * pushes have happened since the last clear.
     */
    final static StringEntry[] entries = new StringEntry[100];
    /**
     * One counter is shared by nextSequence, nextId and nextKey. Each call to any of them advances
     * it by the same step, so the three methods draw from one series.
     */
    static int sequence = 0;

    /**
     * Always throws an Error, which the RuntimeException handler below does not catch, so no
     * instance is ever created.
     */
    Console() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eo.<init>(" + ')');
        }
    }

    /**
     * Returns the entry at the given history position, with 0 as the newest. Out-of-range indexes
     * return null: -1 and 100 both give null, and so does an in-range slot that has not been
     * filled yet. findEntry and lookupEntry do the same check and return the same result.
     */
    public static StringEntry getEntry(int index) {
        if (index >= 0 && index < 100) {
            return entries[index];
        }
        return null;
    }

    /**
     * Computes the value from the stored offset field rather than returning it directly;
     * readOffset, currentOffset and peekOffset do exactly the same.
     */
    public static int getOffset() {
        return -440241731 * offset;
    }

    /**
     * Advances the shared counter first and then derives the result from the new value, so two
     * calls in a row never return the value of the same counter state.
     */
    static int nextSequence() {
        return -1 + (sequence += 394799537) * 670859089;
    }

    static int nextId() {
        return -1 + (sequence += 394799537) * 670859089;
    }

    /**
     * Adds a message of type 0 with an empty name, display name and channel. printDebug and
     * printNotice differ from this only in the trailing int they pass.
     */
    public static void printMessage(String command) {
        ScriptBlock.addMessage(0, 0, "", "", "", command, 1540147646);
    }

    public static void printDebug(String command) {
        ScriptBlock.addMessage(0, 0, "", "", "", command, -198732331);
    }

    public static void printNotice(String command) {
        ScriptBlock.addMessage(0, 0, "", "", "", command, 535968120);
    }

    /**
     * Empties every slot and zeroes offset, so the next 100 pushes each allocate a fresh
     * StringEntry. resetEntries is identical.
     */
    public static void clearEntries() {
        for (int i = 0; i < 100; i++) {
            entries[i] = null;
        }
        offset = 0;
    }

    /**
     * The level is passed through as the message type; all the other fields are the same as in
     * printMessage.
     */
    public static void printLevelMessage(int level, String command) {
        ScriptBlock.addMessage(level, 0, "", "", "", command, 567467713);
    }

    public static StringEntry findEntry(int index) {
        if (index >= 0 && index < 100) {
            return entries[index];
        }
        return null;
    }

    /**
     * Goes through ScriptBlock.insertRecentEntry rather than pushEntry, with no extra string
     * (null) and -1 as the extra value.
     */
    public static void logEntry(int type, int flags, String name, String displayName, String channel, String text) {
        ScriptBlock.insertRecentEntry(type, flags, name, displayName, channel, text, null, -1, 2045069967);
    }

    // Shifts the history down by one, reusing the oldest entry if present
    public static void pushEntry(int type, int flags, String name, String displayName, String channel, String text,
                                 String extra, int extraValue) {
        // The oldest entry is taken before the shift, because the loop overwrites slot 99 with
        // slot 98.
        StringEntry entry = entries[99];
        // Copies from the top down, so each slot is read before it is overwritten. For example,
        // [A, B, …, Y, Z] becomes [_, A, B, …, Y], and Z is then reused for slot 0.
        for (int i = 99; i > 0; i--) {
            entries[i] = entries[i - 1];
        }
        // Null only while fewer than 100 pushes have happened since the last clear. Otherwise the
        // oldest object is overwritten in place, so any reference to it that is still held
        // elsewhere now sees the new message.
        if (null == entry) {
            entry = new StringEntry(type, flags, name, displayName, channel, extra, extraValue, text);
        } else {
            entry.update(type, flags, name, displayName, channel, extra, extraValue, text, 1508509111);
        }
        entries[0] = entry;
        // Moves offset by one fixed step per push, so the offset getters change after every new
        // entry.
        offset -= 1356639851;
        // Records, in stored form, the client cycle at which the newest message arrived.
        client.lastMessageCycle = client.cycle * 698735699;
    }

    public static StringEntry lookupEntry(int index) {
        if (index >= 0 && index < 100) {
            return entries[index];
        }
        return null;
    }

    /**
     * Points the lobby connection (LoginController.loginServer) at world worldId on host, the way
     * ItemIndex.openTarget points the game connection: off the live environment the ports follow
     * from the world id. The int is not read.
     */
    static void selectLobby(String host, int worldId, int unused) {
        // A new ServerAddress replaces the previous one instead of the old object being edited.
        LoginController.loginServer = new ServerAddress();
        // The world is stored in scaled form, and the port formulas below read that stored field
        // rather than the worldId argument.
        LoginController.loginServer.world = -2112055085 * worldId;
        LoginController.loginServer.host = host;
        // On the live environment neither port is set here, so both keep whatever the new
        // ServerAddress starts with.
        if (WorldType.live != ParticleEmitter.worldType) {
            LoginController.loginServer.secondaryPortNumber = 1861003019 * LoginController.loginServer.world + 1023402048;
            LoginController.loginServer.primaryPortNumber = -457595647 * LoginController.loginServer.world + 268774128;
        }
    }

    /**
     * The client key code that opens and closes the console: 28, the key left of 1 (AWT's back
     * quote, TileRegion.initKeyTable). No file states which key it is: this project's choice.
     */
    static final int TOGGLE_KEY = 28;

    /**
     * The console's keys, once a tick after the keyboard hands on the tick's presses (client.locs,
     * ComponentRenderer.beginFrame). TOGGLE_KEY opens or closes the console, once what it draws
     * with is there: the fonts that the loading sets (RenderUtils.loadArchiveEntries), and its lines
     * and their height, laid out with them (WorldEntity.initStatics, as SocketStream.logLine makes
     * them for the first line printed). While it is open, a
     * printable character goes into the input line at the caret, backspace (85) takes the one
     * before it, left and right (96, 97) move the caret, up and down (98, 99) recall an earlier
     * command (ClientUi.updateNameHint, the caret after it) and enter (84) runs the line
     * (Model.sendPendingChat); the presses and typed characters of the tick are then the console's,
     * not the game's.
     */
    static void handleKeys() {
        // Starts as true when the console is already open, so that tick's input is consumed even
        // if no key in it is handled. It is also set on a toggle, so the press that closes the
        // console is kept from the game as well.
        boolean taken = client.consoleOpen;
        for (int i = 0; i < client.locCount * 1938346575; i++) {
            int code = client.locs[i].getId(-548762654);
            char character = (char) client.locs[i].getTileY(-1457251107);
            // Read again for every press, so the caret moved by one press is seen by the next
            // press in the same tick.
            int caret = client.consoleCaret * -1423742865;
            // Without TimeoutInputStream.source, key 28 is handled like any other key: it is
            // skipped while the console is closed, and may be typed as a character while it is
            // open.
            if (code == TOGGLE_KEY && TimeoutInputStream.source != null) {
                // The console lines are built only once, on the first open, and are kept after
                // that.
                if (client.consoleLines == null) {
                    WorldEntity.initStatics(-743446551);
                }
                client.consoleOpen = !client.consoleOpen;
                taken = true;
            } else if (!client.consoleOpen) {
                // While the console is closed, every key except the toggle is left for the game.
                continue;
            } else if (code == 84) {
                Model.sendPendingChat(false, 1899345318);
            } else if (code == 85 && caret > 0) {
                // Removes the character before the caret: with "abc" and the caret at 2, the text
                // becomes "ac" and the caret moves to 1. At caret 0 the press does nothing.
                client.consoleInput = client.consoleInput.substring(0, caret - 1) + client.consoleInput.substring(caret);
                client.consoleCaret -= 1879242383;
            } else if (code == 96 && caret > 0) {
                // Left only moves the caret while it is past the start; right, below, only while
                // it is before the end, so the caret stays between 0 and the input length.
                client.consoleCaret -= 1879242383;
            } else if (code == 97 && caret < client.consoleInput.length()) {
                client.consoleCaret += 1879242383;
            } else if (code == 98 || (code == 99 && client.consoleHistoryIndex * 259941069 > 0)) {
                // Up moves the index one step further back and down one step forward. The caret is
                // then put at the end of whatever text updateNameHint leaves in the input.
                client.consoleHistoryIndex += code == 98 ? 184310277 : -184310277;
                ClientUi.updateNameHint((byte) 0);
                client.consoleCaret = client.consoleInput.length() * 1879242383;
            } else if (TextUtil3.isPrintable(character)) {
                // Inserts at the caret: with "ac", the caret at 1 and 'b' typed, the text becomes
                // "abc" and the caret moves to 2. Non-printable characters are dropped.
                client.consoleInput = client.consoleInput.substring(0, caret) + character + client.consoleInput.substring(caret);
                client.consoleCaret += 1879242383;
            }
        }
        // Zeroing both counts hides this tick's key presses and typed characters from the rest of
        // the client.
        if (taken) {
            client.locCount = 0;
            client.commandCount = 0;
        }
    }

    /**
     * Passes the code through as the message type, as printLevelMessage and printIndexedMessage
     * also do.
     */
    public static void printCodeMessage(int code, String command) {
        ScriptBlock.addMessage(code, 0, "", "", "", command, 401441993);
    }

    /**
     * Draws from the same counter series as nextSequence and nextId.
     */
    static int nextKey() {
        return -1 + (sequence += 394799537) * 670859089;
    }

    public static int readOffset() {
        return -440241731 * offset;
    }

    public static void printIndexedMessage(int index, String command) {
        ScriptBlock.addMessage(index, 0, "", "", "", command, -875304100);
    }

    public static int currentOffset() {
        return -440241731 * offset;
    }

    public static int peekOffset() {
        return -440241731 * offset;
    }

    public static void resetEntries() {
        for (int i = 0; i < 100; i++) {
            entries[i] = null;
        }
        offset = 0;
    }

    /**
     * Moves the stack top by one step and writes the current client cycle into the slot just below
     * the new top. applyLoginState moves the top in the opposite direction and reads the slot at
     * the new top instead.
     */
    final static void writeDelta(ScriptState state, byte flag) {
        try {
            state.intStack[-2092276213 * (state.stackTop -= 1447397981) - 1] =
                1892272567 * client.cycle;
        } catch (RuntimeException runtimeexception) {
            // Every try block in this class wraps a RuntimeException together with a label naming
            // the method before rethrowing it.
            throw ErrorWrapper.wrap(runtimeexception, "eo.tc(" + ')');
        }
    }

    final static void applyLoginState(ScriptState state, int mode) {
        try {
            ClientSession session = ScaleMode.sharedCache;
            // The session and the stack state come from the same shared cache object.
            StackState stack = ScaleMode.sharedCache.weather;
            int flag;
            // Takes one value off the script stack. Only a value of exactly 1 gives flag 1; any
            // other value, such as 0 or 2, gives 0.
            if (state.intStack[-2092276213 * (state.stackTop -= -1447397981)] == 1) {
                if (mode != 1142846880) {
                    throw new IllegalStateException();
                }
                flag = 1;
            } else {
                flag = 0;
            }
            // The same sequence as a successful tk command: hand the flag to the session, then
            // re-initialise audio, save the client log and clear sentInit.
            session.handleInput(stack, flag, 992295701);
            LocSpawner.initAudio((byte) -74);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eo.aiv(" + ')');
        }
    }

    static void drawComponentList(Graphics graphics, byte flag) {
        try {
            int color = -10660793;
            // Draws the outer frame at the menu's corner, taking its width and height from
            // NumericDefinition.lastOffset and PlayerInfo.counter.
            ResourceCache.drawFrame(graphics, client.menuX * 1769863301, 1412770669
                    * client.menuY, 1258647781 * NumericDefinition.lastOffset,
                                    PlayerInfo.counter * 1756906325, color, -16777216, 1404631046);
            // The title is drawn 3 pixels right of and 14 pixels below the menu corner, above the
            // rows, which start 31 pixels down.
            client.defaultFont.drawString(Localization.menuTitle.get(Logger.LABEL, 2147226272), 3 + client.menuX
                              * 1769863301, 14 + 1412770669 * client.menuY, color, -1, 289057104);
            int mouseX = GameShell.mouse.readX(-1366136703);
            int mouseY = GameShell.mouse.readY(1506921290);
            if (!client.menuGrouped) {
                if (flag == 1) {
                    while (true) { }
                }
                int row = 0;
                // Visits entries from the last node onward, giving each a reversed row number, so
                // the first entry visited is drawn in the bottom row.
                for (ParamDescriptor entry =
                                (ParamDescriptor) client.menuEntries.lastNodeOrNull(1079967426); null != entry;
                        entry = (ParamDescriptor) client.menuEntries.nextFromCursorCheck(-1480309668)) {
                    // With 3 entries, a row height of 15 and the menu top at 100, rows 0, 1 and 2
                    // are placed at y = 161, 146 and 131.
                    int rowY = ((987782011
                               * client.menuEntryCount) - 1 - row) * (-1141910137
                                                               * client.menuRowHeight) + (client.menuY
                                                                                   * 1412770669
                                                                                   + 31);
                    ScriptHost.drawMenuEntry(mouseX, mouseY, client.menuX * 1769863301, 1412770669
                            * client.menuY, 1258647781
                            * NumericDefinition.lastOffset, PlayerInfo.counter * 1756906325,
                                  rowY, entry, client.defaultFont, TimeoutInputStream.source, -1,
                                  -256, 220983374);
                    row++;
                }
            } else {
                int row = 0;
                // In grouped mode each group takes one row, counted from the top, so the row y is
                // simply top + 31 + row × row height.
                for (PendingNodeQueue group =
                                (PendingNodeQueue) client.menuGroups.firstNode((byte) 60); group != null;
                        group = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
                    if (flag == 1) {
                        while (true) { }
                    }
                    int rowY = (client.menuY * 1412770669 + 31) + (client.menuRowHeight
                                                                     * -1141910137) * row;
                    // A group holding a single entry is drawn as a plain entry using its first
                    // node; a larger group is drawn by ExpiringCache.drawOverlay instead.
                    if (group.count * 1089196705 == 1) {
                        if (flag == 1) {
                            return;
                        }
                        ScriptHost.drawMenuEntry(mouseX, mouseY, 1769863301 * client.menuX,
                                1412770669 * client.menuY,
                                1258647781 * NumericDefinition.lastOffset,
                                PlayerInfo.counter * 1756906325, rowY,
                                (ParamDescriptor) group.nodeTable.head.next4,
                                client.defaultFont, TimeoutInputStream.source, -1, -256, 1228548629);
                    } else
                        ExpiringCache.drawOverlay(mouseX, mouseY, 1769863301 * client.menuX,
                                                  client.menuY * 1412770669,
                                                  NumericDefinition.lastOffset * 1258647781,
                                                  1756906325 * PlayerInfo.counter, rowY, group,
                                                  client.defaultFont, TimeoutInputStream.source, -1, -256,
                                                  -456062240);
                    row++;
                }
                // The open submenu has its own frame, whose position and size come from
                // OperationCode.sequence, ModeSwitch.pendingCount, MinimapMarkerOp.pendingCount
                // and ModelLoader3.lastTick.
                if (null != client.subMenu) {
                    if (flag == 1) {
                        throw new IllegalStateException();
                    }
                    ResourceCache.drawFrame(graphics, OperationCode.sequence * -340713201,
                                            -2083267329 * ModeSwitch.pendingCount,
                                            MinimapMarkerOp.pendingCount * 120166899,
                                            2109081087 * ModelLoader3.lastTick, color, -16777216,
                                            1542782466);
                    client.defaultFont.drawString(client.subMenu.label, 3 + OperationCode.sequence * -340713201, 14 + -2083267329 * ModeSwitch.pendingCount, color, -1, -2096178335);
                    int subRow = 0;
                    for (ParamDescriptor entry =
                                    (ParamDescriptor) client.subMenu.nodeTable.firstNode((byte) 14);
                            entry != null;
                            entry = (ParamDescriptor) client.subMenu.nodeTable.nextNode((byte) 9)) {
                        // Submenu rows run from the top down, using the same 31-pixel start and
                        // the same row height as the main menu.
                        int subRowY = 31 + -2083267329 * ModeSwitch.pendingCount + subRow * (client.menuRowHeight
                                * -1141910137);
                        ScriptHost.drawMenuEntry(mouseX, mouseY, OperationCode.sequence * -340713201,
                                ModeSwitch.pendingCount * -2083267329,
                                120166899 * MinimapMarkerOp.pendingCount,
                                ModelLoader3.lastTick * 2109081087, subRowY, entry,
                                client.defaultFont, TimeoutInputStream.source, -1, -256, 795560908);
                        subRow++;
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eo.al(" + ')');
        }
    }

    // Runs a local console command; anything not handled here is sent to the server when logged in
    public static void handleCommand(String command, boolean echo, boolean echo2, int mode) {
        try {
            l1: {
                try {
                    // Both "commands" and "help" fall through to the command listing below. The
                    // other local commands return inside their own branch, and anything not
                    // matched leaves block l1.
                    if (!command.equalsIgnoreCase("commands")) {
                        if (!command.equalsIgnoreCase("help")) {
                            // cls resets the line count and the scroll position, so the console
                            // shows no earlier lines.
                            if (command.equalsIgnoreCase("cls")) {
                                if (mode <= -701457566) {
                                    while (true) { }
                                }
                                client.consoleLineCount = 0;
                                client.consoleScroll = 0;
                                return;
                            }
                            if (command.equalsIgnoreCase("displayfps")) {
                                if (mode <= -701457566) {
                                    throw new IllegalStateException();
                                }
                                // Flips the FPS display and reports the new state in the console.
                                client.displayFps = !client.displayFps;
                                if (client.displayFps) {
                                    if (mode <= -701457566) {
                                        return;
                                    }
                                    SocketStream.logLine("FPS on", 1268068366);
                                    return;
                                }
                                SocketStream.logLine("FPS off", 1268068366);
                                return;
                            }
                            // renderer and heap are matched case-sensitively with equals, unlike
                            // most other commands here, which ignore case.
                            if (command.equals("renderer")) {
                                if (mode <= -701457566) {
                                    return;
                                }
                                NamedEntry info = Widget3D.sharedBuffer.getInfo();
                                // Prints the toolkit id read from the viewport, then the device
                                // details reported by Widget3D.sharedBuffer.getInfo().
                                SocketStream.logLine("Toolkit ID: " + ScaleMode.sharedCache.viewport.getHeight(-1470271642), 1268068366);
                                SocketStream.logLine("Vendor: " + info.id * 1122258381, 1268068366);
                                SocketStream.logLine("Name: " + info.name, 1268068366);
                                SocketStream.logLine("Version: " + info.index * -120962741, 1268068366);
                                SocketStream.logLine("Device: " + info.description, 1268068366);
                                SocketStream.logLine("Driver Version: " + info.key * -1434950709369471909L, 1268068366);
                                return;
                            }
                            if (command.equals("heap")) {
                                if (mode <= -701457566) {
                                    while (true) { }
                                }
                                SocketStream.logLine("Heap: " + client.heapSize * -1983827689 + "MB", 1268068366);
                                return;
                            }
                            if (command.equalsIgnoreCase("getcamerapos")) {
                                if (mode <= -701457566) {
                                    throw new IllegalStateException();
                                }
                                PackedPosition base = client.scene.getBase((byte) 1);
                                // For each axis the absolute tile is the camera position shifted
                                // right by 9 plus the scene base. The region is that tile shifted
                                // right by 6, and the tile within the region is its low 6 bits: an
                                // absolute x of 3222 prints 50 and 22. The height printed is the
                                // route cost at the camera position minus
                                // RenderContext2.sessionFlag.
                                SocketStream.logLine("Pos: " + ObjectDefinition5.sharedStore.plane + "," + (((SpotEffect.counter * 552299519 >> 9) + base.x * -775275395) >> 6) + "," + (((2063187569 * SceneObjectLocator.frameCounter >> 9) + base.y * 150589539) >> 6) + "," + ((base.x * -775275395 + (SpotEffect.counter * 552299519 >> 9)) & 0x3f) + "," + (((SceneObjectLocator.frameCounter * 2063187569 >> 9) + base.y * 150589539) & 0x3f) + " Height: " + (EntryStateTask.getRouteCost(SpotEffect.counter * 552299519, SceneObjectLocator.frameCounter * 2063187569, ObjectDefinition5.sharedStore.plane, (byte) -7) - -1473705817 * RenderContext2.sessionFlag), 1268068366);
                                // Prints the same fields for the look-at point, whose coordinates
                                // are added to the scene base without the shift by 9.
                                SocketStream.logLine("Look: " + ObjectDefinition5.sharedStore.plane + "," + (((base.x * -775275395) + (client.cachedTotal * 85318859)) >> 6) + "," + (((base.y * 150589539) + (ModelBase.totalLinks * 1463695813)) >> 6) + "," + (((base.x * -775275395) + (client.cachedTotal * 85318859)) & 0x3f) + "," + ((base.y * 150589539 + ModelBase.totalLinks * 1463695813) & 0x3f) + " Height: " + (EntryStateTask.getRouteCost(client.cachedTotal * 85318859, ModelBase.totalLinks * 1463695813, ObjectDefinition5.sharedStore.plane, (byte) -102) - ViewportManager.threshold * 1637565597), 1268068366);
                                return;
                            }
                            // Leaves block l1, so the command is tried against the staff and
                            // non-live commands below.
                            break l1;
                        }
                        if (mode <= -701457566) {
                            throw new IllegalStateException();
                        }
                    }
                    // Any exception raised by a local command is caught below and reported with
                    // the localized command-error text instead.
                    SocketStream.logLine("commands - This command", 1268068366);
                    SocketStream.logLine("cls - Clear console", 1268068366);
                    SocketStream.logLine("displayfps - Toggle FPS and other information", 1268068366);
                    SocketStream.logLine("renderer - Print graphics renderer information", 1268068366);
                    SocketStream.logLine("heap - Print java memory information", 1268068366);
                    SocketStream.logLine("getcamerapos - Print location and direction of camera for use in bug reports", 1268068366);
                    return;
                } catch (Exception exception) {
                    SocketStream.logLine(Localization.commandError.get(Logger.LABEL, 320131793), 1268068366);
                    return;
                }
            }
            l2: {
                // On the live world type, players below staff level 2 skip the whole block and go
                // straight to the unknown-command check. On other world types everyone gets here.
                if (WorldType.live == ParticleEmitter.worldType) {
                    if (mode <= -701457566) {
                        while (true) { }
                    }
                    if (client.staffLevel * -172929445 < 2) {
                        break l2;
                    }
                    if (mode <= -701457566) {
                        return;
                    }
                }
                try {
                    // The window-mode commands report Success only if SoundIds2.getWindowMode
                    // afterwards returns the mode that was requested.
                    if (command.equalsIgnoreCase("wm1")) {
                        ModelLoader7.updateWorld(1, -1, -1, false, 2008703321);
                        if (SoundIds2.getWindowMode(1666082504) == 1) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            SocketStream.logLine("Success", 1268068366);
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("wm2")) {
                        if (mode <= -701457566) {
                            throw new IllegalStateException();
                        }
                        ModelLoader7.updateWorld(2, -1, -1, false, 1735731257);
                        if (SoundIds2.getWindowMode(-323873005) == 2) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            SocketStream.logLine("Success", 1268068366);
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    // wm3 is accepted only when DebugFlags.enabled is set, and it always asks for
                    // 1024 by 768.
                    if (DebugFlags.enabled) {
                        if (mode <= -701457566) {
                            return;
                        }
                        if (command.equalsIgnoreCase("wm3")) {
                            if (mode <= -701457566) {
                                return;
                            }
                            ModelLoader7.updateWorld(3, 1024, 768, false, 1726320031);
                            if (SoundIds2.getWindowMode(-1161038622) == 3) {
                                SocketStream.logLine("Success", 1268068366);
                                return;
                            }
                            SocketStream.logLine("Failure", 1268068366);
                            return;
                        }
                    }
                    // For "setlobby 5 foo", the arguments are "5 foo": the text before the first
                    // space gives world 5 and the rest gives the host. Without a space the command
                    // fails.
                    if (command.startsWith("setlobby ")) {
                        int worldId = -1;
                        Object target = null;
                        String arguments = command.substring(9);
                        int indexOf = arguments.indexOf(32);
                        if (-1 == indexOf) {
                            if (mode <= -701457566) {
                                return;
                            }
                            SocketStream.logLine("Failure", 1268068366);
                            return;
                        }
                        try {
                            // A non-numeric world leaves worldId at -1. The check below then
                            // reports Failure, and it does the same for a literal "-1".
                            worldId = Integer.parseInt(arguments.substring(0, indexOf));
                        } catch (NumberFormatException numberformatexception) {
                        }
                        if (-1 == worldId) {
                            SocketStream.logLine("Failure", 1268068366);
                            return;
                        }
                        // The host part is trimmed and the site's domain (client.siteDomain) is
                        // appended before the lobby is selected.
                        Console.selectLobby(arguments.substring(1 + indexOf).trim() + "." + client.siteDomain + ".com", worldId, 69037659);
                        SocketStream.logLine("Success", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("tk0")) {
                        // Each tk command asks for toolkit N and counts it as done only if the
                        // viewport then reports N. On success it hands N to the session and saves
                        // the log, as applyLoginState does.
                        RenderMode.openFrame(0, false, 46943113);
                        if (ScaleMode.sharedCache.viewport.getHeight(-388616348) == 0) {
                            if (mode <= -701457566) {
                                return;
                            }
                            SocketStream.logLine("Success", 1268068366);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 0, -989307663);
                            StringUtil.saveClientLog(-1357361472);
                            client.sentInit = false;
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("tk1")) {
                        if (mode <= -701457566) {
                            return;
                        }
                        RenderMode.openFrame(1, false, -432487612);
                        if (ScaleMode.sharedCache.viewport.getHeight(626989683) == 1) {
                            if (mode <= -701457566) {
                                return;
                            }
                            SocketStream.logLine("Success", 1268068366);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 1, -1016679059);
                            StringUtil.saveClientLog(-1357361472);
                            client.sentInit = false;
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("tk2")) {
                        if (mode <= -701457566) {
                            return;
                        }
                        RenderMode.openFrame(2, false, 4938705);
                        if (ScaleMode.sharedCache.viewport.getHeight(160953660) == 2) {
                            if (mode <= -701457566) {
                                return;
                            }
                            SocketStream.logLine("Success", 1268068366);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 2, 774657320);
                            StringUtil.saveClientLog(-1357361472);
                            client.sentInit = false;
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("tk3")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        RenderMode.openFrame(3, false, 432609743);
                        if (ScaleMode.sharedCache.viewport.getHeight(1383905384) == 3) {
                            if (mode <= -701457566) {
                                while (true) { }
                            }
                            SocketStream.logLine("Success", 1268068366);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 3, -1720697132);
                            StringUtil.saveClientLog(-1357361472);
                            client.sentInit = false;
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("tk5")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        RenderMode.openFrame(5, false, -131610390);
                        if (ScaleMode.sharedCache.viewport.getHeight(263766244) == 5) {
                            SocketStream.logLine("Success", 1268068366);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, 5, -1257030656);
                            StringUtil.saveClientLog(-1357361472);
                            client.sentInit = false;
                            return;
                        }
                        SocketStream.logLine("Failure", 1268068366);
                        return;
                    }
                    if (command.equalsIgnoreCase("clientdrop")) {
                        if (mode <= -701457566) {
                            throw new IllegalStateException();
                        }
                        // In game state 14 the login check is run; in state 18 the connection is
                        // only marked as closing; in any other state the command does nothing.
                        if (1628550475 * client.gameState == 14) {
                            if (mode <= -701457566) {
                                while (true) { }
                            }
                            ArchiveStore.checkClientLogin(-350992035);
                            return;
                        }
                        if (18 == 1628550475 * client.gameState) {
                            if (mode <= -701457566) {
                                return;
                            }
                            client.connection.closing = true;
                        }
                        return;
                    }
                    if (command.equalsIgnoreCase("breakcon")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        ActionHandler[] handlers = client.connections;
                        // Writes a marker on each client connection that currently has a stream,
                        // skipping those without one, and then clears the lobby connection's
                        // stream.
                        for (int index = 0; index < handlers.length; index++) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            ActionHandler handler = handlers[index];
                            if (handler.getStreamChecked(-339020215) != null) {
                                if (mode <= -701457566) {
                                    return;
                                }
                                handler.getStreamChecked(-127478561).writeMarker((byte) -18);
                            }
                        }
                        client.lobbyConnection.clearStream(-1031900178);
                        return;
                    }
                    // Must be tested before getclientvarp, which is a prefix of it. The substring
                    // skips the command name and the space after it, and a non-numeric id throws
                    // and reaches the command-error handler.
                    if (command.startsWith("getclientvarpbit")) {
                        int parseInt = Integer.parseInt(command.substring(17));
                        SocketStream.logLine("varpbit=" + VarpStore.varps.mixValue(parseInt, (byte) -36), 1268068366);
                        return;
                    }
                    if (command.startsWith("getclientvarp")) {
                        if (mode <= -701457566) {
                            throw new IllegalStateException();
                        }
                        int parseInt = Integer.parseInt(command.substring(14));
                        SocketStream.logLine("varp=" + VarpStore.varps.combineValues(parseInt, -1605075747), 1268068366);
                        return;
                    }
                    if (command.startsWith("directlogin")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        // Splits the rest on spaces, and logs in only when there are exactly two
                        // parts, the name and the password; any other count does nothing.
                        String[] parts = VarCondition.splitString(command.substring(12), ' ', -1076520734);
                        if (2 == parts.length) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            InputHandler.login(parts[0], parts[1], (short) -4468);
                        }
                        return;
                    }
                    if (command.startsWith("snlogin ")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        // Only the first space-separated token is parsed and passed to
                        // ScriptState.setCounter; the rest is ignored.
                        ScriptState.setCounter(Integer.parseInt(VarCondition.splitString(command.substring(8), ' ', -1081870182)[0]), 1348172057);
                        return;
                    }
                    if (command.startsWith("setoutput ")) {
                        File file = new File(command.substring(10));
                        // If the named file exists, a name with the current time and ".log"
                        // appended is tried instead. If that file exists too, nothing is opened.
                        if (file.exists()) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            file = new File(command.substring(10)
                                            + "." + Clock.now(-375231493) + ".log");
                            if (file.exists()) {
                                if (mode <= -701457566) {
                                    throw new IllegalStateException();
                                }
                                SocketStream.logLine("file already exists!", 1268068366);
                                return;
                            }
                        }
                        // Any previous output stream is closed and cleared before the new one is
                        // opened, so after a failed open the stream stays null.
                        if (null != PathWalker.logStream) {
                            if (mode <= -701457566) {
                                while (true) { }
                            }
                            PathWalker.logStream.close();
                            PathWalker.logStream = null;
                        }
                        try {
                            PathWalker.logStream = new FileOutputStream(file);
                        } catch (FileNotFoundException filenotfoundexception) {
                            SocketStream.logLine("Could not create " + file.getName(), 1268068366);
                        } catch (SecurityException securityexception) {
                            SocketStream.logLine("Cannot write to " + file.getName(), 1268068366);
                        }
                        return;
                    }
                    if (command.equals("closeoutput")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        if (null != PathWalker.logStream) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            PathWalker.logStream.close();
                        }
                        PathWalker.logStream = null;
                        return;
                    }
                    // Reads the whole file, decodes it to text, strips every '\r', splits it on
                    // '\n' and hands the lines to OperationCode.handleStartupArgs.
                    if (command.startsWith("runscript ")) {
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                        File file = new File(command.substring(10));
                        if (!file.exists()) {
                            SocketStream.logLine("No such file", 1268068366);
                            return;
                        }
                        byte[] data = FileHelper.readFile(file);
                        if (data == null) {
                            if (mode <= -701457566) {
                                throw new IllegalStateException();
                            }
                            SocketStream.logLine("Failed to read file", 1268068366);
                            return;
                        }
                        OperationCode.handleStartupArgs(VarCondition.splitString(TextUtil3.replaceChar(MusicRequest.decodeString(data, -2092276213), '\r', ""), '\n', -894761494), (byte) 0);
                    }
                    // Only game states 14 and 12 send the command to the server; every other state
                    // goes on to the unknown-command message.
                    if (client.gameState * 1628550475 != 14) {
                        if (mode <= -701457566) {
                            throw new IllegalStateException();
                        }
                        if (12 != 1628550475 * client.gameState) {
                            break l2;
                        }
                        if (mode <= -701457566) {
                            while (true) { }
                        }
                    }
                    ActionHandler handler = ActionQueue.selectClientSlot((byte) -28);
                    NetRequest request = NetFactory.createWidget(NetOpcodes.type22, handler.handler, 1362272358);
                    // The length byte counts the command plus 3, so "abc" gives 6. It is followed
                    // by the two echo flags as 0 or 1, and then the command string.
                    request.buffer.writeByteRaw(3 + command.length(), -1983198887);
                    request.buffer.writeByteRaw(echo ? 1 : 0, -1375786434);
                    request.buffer.writeByteRaw(echo2 ? 1 : 0, 1167764535);
                    request.buffer.writeCStringChecked(command, (byte) 121);
                    handler.queuePacket(request, -1347718287);
                } catch (Exception exception) {
                    SocketStream.logLine(Localization.commandError.get(Logger.LABEL, 648636519), 1268068366);
                    return;
                }
            }
            // Reached when block l2 is left early. In game states 14 and 12 nothing is printed, so
            // on the live world a command from a non-staff player is neither sent nor reported as
            // unknown there.
            if (14 != client.gameState * 1628550475) {
                if (mode <= -701457566) {
                    while (true) { }
                }
                if (12 != 1628550475 * client.gameState) {
                    if (mode <= -701457566) {
                        while (true) { }
                    }
                    SocketStream.logLine(Localization.commandUnknown.get(Logger.LABEL, -153260149) + command, 1268068366);
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eo.w(" + ')');
        }
    }

    static TextureOperation decodeRecord(PacketBuffer buffer, int tag) {
        try {
            // The first byte is read and dropped. The second byte picks the decoder type, and the
            // third byte becomes its slot in stored form.
            buffer.readUnsignedByte(1769524922);
            TextureOperation decoder = EffectManager.createPacketDecoder(buffer.readUnsignedByte(-1297613815), (byte) 0);
            decoder.slot = buffer.readUnsignedByte(80897838) * 1068726647;
            // A fourth byte gives the number of children. Each child is read as a type byte
            // followed by whatever data readChild takes for it, and a count of 0 reads no
            // children.
            int count = buffer.readUnsignedByte(-530853349);
            for (int index = 0; index < count; index++) {
                if (tag != -995570274) {
                    while (true) { }
                }
                decoder.readChild(buffer.readUnsignedByte(-308930019), buffer, -1401094363);
            }
            // prepare runs only after every child has been read, so the decoder is returned
            // already set up.
            decoder.prepare(-732069089);
            return decoder;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "eo.z(" + ')');
        }
    }
}
