/*
 * Queues the client's per-call updates to the server. Queued pointer shapes are filtered into
 * deferredProcessor, both recorders flush, and then packets are queued for loc timestamps and
 * camera orientation, with orientation rate-limited by cooldown. Further packets go out for focus
 * changes and, once per clearing of sentInit, for the saved settings. Every access to pendingQueue
 * here synchronizes on the queue itself. The class also opens URLs and holds widget script
 * handlers.
 */
package unnamed;

import java.awt.Desktop;
import java.awt.Point;
import java.net.URI;
import java.util.LinkedList;
import java.util.Queue;

public class ServerSync {

    /**
     * Encoded timestamp of the last loc entry sent. Each new entry's delta is measured from it,
     * carried across calls until resetCaches restores the initial value.
     */
    static long lastTimestamp;
    /**
     * Counts down by one encoded step per sendPlayerUpdates call. An orientation packet can go out
     * only once it is no longer positive.
     */
    static int cooldown;
    /**
     * Last focus state reported. It starts true, so an unfocused state is sent on the first call
     * after a reset.
     */
    static boolean lastMouseState;

    static final RouteWalker deferredCache;
    static final RouteWalker deferredProcessor;
    static Queue pendingQueue;

    static {
        lastTimestamp = 6666205669409047515L;
        cooldown = 0;
        lastMouseState = true;
        deferredCache = new PointerUpdateRecorder();
        deferredProcessor = new PointerEventRecorder();
        pendingQueue = new LinkedList();
    }

    /**
     * processQueuedMenus runs before the recorders flush, so shapes accepted now go out in this
     * same call.
     */
    public static void sendPlayerUpdates() {
        processQueuedMenus();
        deferredCache.sendUpdates(-1584925492);
        deferredProcessor.sendUpdates(-765784925);

        if (client.locCount * 1938346575 > 0) {
            NetRequest request = NetFactory.createWidget(NetOpcodes.type0, client.connection.handler, -490908992);
            request.buffer.writeByteRaw(client.locCount * -836548292, (byte) -98);

            for (int i = 0; i < client.locCount * 1938346575; i++) {
                LocEntry entry = client.locs[i];
                // Each delta is measured from the previous entry. The first entry in a call is
                // measured from the value left by the last call.
                long timeDelta = entry.getTimestamp(1339546274) - lastTimestamp * -1608364212335935571L;

                // 16777215 is the largest value writeMediumBE's three bytes can hold, so a
                // 20,000,000 delta is sent as 16,777,215.
                if (timeDelta > 16777215L) {
                    timeDelta = 16777215L;
                }

                // Updated per entry so the next delta is relative to this one.
                lastTimestamp = entry.getTimestamp(1624045402) * -6666205669409047515L;

                request.buffer.writeByteRaw(entry.getId(-548762654), -688655548);
                request.buffer.writeMediumBE((int) timeDelta, (byte) -13);
            }

            client.connection.queuePacket(request, 1910013344);
        }

        if (cooldown * -170432229 > 0) {
            cooldown -= -79181549;
        }

        // If the cooldown is still running, originChanged stays set and the packet goes out on the
        // first call after it expires.
        if (client.originChanged && -170432229 * cooldown <= 0) {
            cooldown = -1583630980;
            client.originChanged = false;

            NetRequest request = NetFactory.createWidget(NetOpcodes.MOUSE_POSITION, client.connection.handler, 346048208);
            // Yaw and pitch are shifted right by 3, which divides them by 8 and rounds down.
            request.buffer.writeShortMixed((int) client.cameraYaw >> 3, 1128554720);
            request.buffer.writeByteRaw((int) client.cameraPitch >> 3, (byte) -121);
            client.connection.queuePacket(request, 1112037424);
        }

        // A focus packet is sent only when the state differs from the last one reported.
        if (GameShell.focused != lastMouseState) {
            lastMouseState = GameShell.focused;

            NetRequest request = NetFactory.createWidget(NetOpcodes.FOCUS_STATE, client.connection.handler, -1690239627);
            request.buffer.writeShortRaw(GameShell.focused ? 1 : 0, 781956715);
            client.connection.queuePacket(request, -728299984);
        }

        if (!client.sentInit) {
            NetRequest request = NetFactory.createWidget(NetOpcodes.type1, client.connection.handler, -1178427193);
            // A zero short is written as a placeholder. It is later overwritten with the number of
            // bytes appended after posBefore, which is the length of the settings data.
            request.buffer.writeShortRaw(0, -346467700);

            int posBefore = request.buffer.position * 521316195;

            PacketBuffer settingsBuffer = ScaleMode.sharedCache.saveState(110677655);
            request.buffer.writeBytesFrom(
                    settingsBuffer.buffer,
                    0,
                    521316195 * settingsBuffer.position,
                    -960430407
            );

            request.buffer.writeShortAtOffset(521316195 * request.buffer.position - posBefore, 432034923);
            client.connection.queuePacket(request, -1875705509);
            // Setting this stops the settings from being resent until something such as
            // Position.setDisplayMode clears it.
            client.sentInit = true;
        }
    }

    /**
     * Installs a new ZoomState only when ZoomState reports support.
     */
    public static void checkLoginPrompt() {
        if (ZoomState.isSupported(1706321970)) {
            ZoomState.install(new ZoomState(), 1218938678);
        }
    }

    public static void resetAudio() {
        NameEncoder.shutdownApplet((byte) 110);
    }

    ServerSync() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.<init>(" + ')');
        }
    }

    /**
     * Resets both recorders and restores the timestamp and focus baselines to their starting
     * values. The next update then measures its first delta from that starting value and may
     * resend focus.
     */
    public static void resetCaches() {
        deferredCache.resetState(-1291167342);
        deferredProcessor.resetState(-1933697073);
        lastTimestamp = 6666205669409047515L;
        lastMouseState = true;
    }

    public static void resetCachesAlt() {
        deferredCache.resetState(-1400011203);
        deferredProcessor.resetState(-994223425);
        lastTimestamp = 6666205669409047515L;
        lastMouseState = true;
    }

    public static void clearAudioQueue() {
        NameEncoder.shutdownApplet((byte) 14);
    }

    /**
     * Reads the canvas screen location once and then drains the queue under its lock. Shapes are
     * processed only while the canvas is showing and focused, and are shifted by that location.
     * Primary shapes are skipped, and so is any shape whose readTagged value is outside [0,
     * retryCount) or whose readFlag value is outside [0, sharedCount).
     */
    static void processQueuedMenus() {
        synchronized (pendingQueue) {
            Point screenLocation;
            if (TextUtil3.canvas.isShowing()) {
                screenLocation = TextUtil3.canvas.getLocationOnScreen();
            } else {
                screenLocation = null;
            }

            while (true) {
                Shape shape = (Shape) pendingQueue.poll();
                if (null == shape) {
                    return;
                }

                if (screenLocation != null && TextUtil3.canvas.isShowing() && GameShell.focused) {
                    shape.offsetBy(screenLocation, (byte) 0);

                    if (shape.isPrimary(43575513)
                            || shape.readTagged((byte) -3) >= SocketProvider.retryCount * -398703515
                            || shape.readFlag((byte) 2) >= ByteArrayHolder.sharedCount * 601409637
                            || shape.readTagged((byte) -96) < 0
                            || shape.readFlag((byte) 2) < 0) {
                        continue;
                    }

                    int slot = shape.readIndexed(954355694);
                    // A slot of -1 means the shape is deferred to the processor's queue. Any other
                    // slot is dispatched at once, but only if that slot is a mouse button (0 to 2).
                    if (shape.readIndexed(954355694) == -1) {
                        deferredProcessor.addEntry(shape, -2074247465);
                    } else {
                        if (ResourceCache4.isValidMode(slot, (short) 9037)) {
                            deferredProcessor.addEntry(shape, (byte) 13);
                        }
                    }
                } else {
                    // When the canvas is hidden or unfocused, the shape is released instead of
                    // dispatched.
                    shape.release(1233485030);
                }
            }
        }
    }

    /**
     * Releases every queued shape without dispatching any.
     */
    public static void drainQueue() {
        synchronized (pendingQueue) {
            while (true) {
                Shape shape = (Shape) pendingQueue.poll();
                if (null == shape) {
                    return;
                }
                shape.release(989344254);
            }
        }
    }

    /**
     * Releases every queued shape, the same as drainQueue.
     */
    public static void clearQueuedActions() {
        synchronized (pendingQueue) {
            while (true) {
                Shape shape = (Shape) pendingQueue.poll();
                if (null == shape) {
                    return;
                }
                shape.release(272912799);
            }
        }
    }

    /**
     * Records the update only when Viewport.isTerminalCode accepts the current game state.
     * Otherwise it is released at once.
     */
    public static void submitUpdate(Renderable update) {
        if (!Viewport.isTerminalCode(1628550475 * client.gameState, -313176370)) {
            update.release(259159923);
        } else {
            deferredCache.addEntry(update, -1722983754);
        }
    }

    /**
     * Pops an int, stores it encoded as the widget's modelScale, then notifies CacheIndex of the
     * change.
     */
    static final void setWidgetInt(Context widget, ScriptEntryList namespace, ScriptState state, int mode) {
        try {
            widget.modelScale = -771741299 * state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            CacheIndex.notifyChange(widget, (byte) 95);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.gt(" + ')');
        }
    }

    /**
     * Pops a string and drops its last character when Globals.readIntArray returns non-null for
     * it; an empty string there throws and is rethrown wrapped. The result becomes the widget's
     * script args, and hasAnimFlag is set.
     */
    static final void setWidgetString(Context widget, ScriptEntryList namespace, ScriptState state, short mode) {
        try {
            String value = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            if (null != Globals.readIntArray(value, state, 1517267890)) {
                if (mode == 338) {
                    throw new IllegalStateException();
                }

                value = value.substring(0, value.length() - 1);
            }

            widget.scriptArgs = ScaleMode.buildArgs(value, state, 496359970);
            widget.hasAnimFlag = true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.of(" + ')');
        }
    }

    /**
     * Builds a new array on each call, in the fixed order THIRD, FIRST, NONE, SECOND.
     */
    public static ByteEnum[] getStateTypes(int check) {
        try {
            return new ByteEnum[]{ByteEnum.THIRD, ByteEnum.FIRST, ByteEnum.NONE, ByteEnum.SECOND};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.v(" + ')');
        }
    }

    /**
     * Inserts node immediately before target, so A<->T becomes A<->node<->T. If node is already
     * linked, it is unlinked first so its old neighbours stay connected.
     */
    public static void linkAfter(ModelBase node, ModelBase target, int check) {
        try {
            if (null != node.next) {
                if (check <= -758996663) {
                    throw new IllegalStateException();
                }

                node.unlink(-32238279);
            }

            node.next = target;
            node.previous = target.previous;
            ((ModelBase) node.next).previous = node;
            ((ModelBase) node.previous).next = node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.c(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
     * location's entry and owner to ClassLookup.copyInputPair.
     */
    static final void runWidgetScript(ScriptState state, int check) {
        try {
            Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
            ClassLookup.copyInputPair(location.currentEntry, location.owner, state, 334502785);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.jb(" + ')');
        }
    }

    static void queueTask(Matrix4 action, byte check) {
        try {
            // Kept for the ground pick under the mouse (FileChooserTask.handleMenuClick), which
            // runs only once a projection is set.
            Viewport.projection = action;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.am(" + ')');
        }
    }

    /**
     * When opening externally, it first tries Desktop browsing unless skipDesktop is set; a
     * failure or lack of support falls through to openLink by platform. Windows uses mode 0 unless
     * skipDesktop is set, macOS uses mode 1 with windowName, and any other platform uses mode 2.
     * Windows with skipDesktop also ends in mode 2. A non-external open always uses mode 3.
     */
    public static void openUrl(String url, boolean openExternally, boolean reserved, String windowName, boolean skipDesktop, boolean reservedFlag, byte check) {
        try {
            if (openExternally) {
                if (!skipDesktop && Desktop.isDesktopSupported()) {
                    if (check >= 1) {
                        return;
                    }

                    if (Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                        if (check >= 1) {
                            throw new IllegalStateException();
                        }

                        try {
                            // A bad URI or a browse failure is swallowed so the platform fallback
                            // below still runs.
                            Desktop.getDesktop().browse(new URI(url));
                            return;
                        } catch (Exception ignored) {
                        }
                    }
                }

                // The prefix test is case-sensitive, so it matches only when osName is lower case.
                if (SystemInfo.osName.startsWith("win")) {
                    if (check >= 1) {
                        return;
                    }

                    if (!skipDesktop) {
                        PendingRequest.openLink(url, 0, 2077737592);
                        return;
                    }
                }

                if (SystemInfo.osName.startsWith("mac")) {
                    if (check >= 1) {
                        return;
                    }

                    PendingRequest.openLink(url, 1, windowName, 1743233586);
                } else {
                    PendingRequest.openLink(url, 2, -1507597878);
                }
            } else {
                PendingRequest.openLink(url, 3, -710639803);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "pw.t(" + ')');
        }
    }
}
