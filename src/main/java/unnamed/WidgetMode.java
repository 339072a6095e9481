/*
 * Declares 31 fixed WidgetMode constants, each pairing a slot index with an order key, and draws
 * the right-click menu. drawInventory keeps the menu font and its metrics in static fields between
 * calls. On the call that first finds the font missing, it loads the font and metrics and, if both
 * arrive, only repositions a tooltip and returns. Later calls draw the title bar, hover
 * highlights, frame and rows, either flat from client.menuEntries or grouped from
 * client.menuGroups, with an optional client.subMenu panel. dispatchDraw and pushClientState work
 * on a ScriptState's queues and int stack.
 */
package unnamed;

import java.net.Socket;

public class WidgetMode {

    /**
     * Across the constants each slot value from 0 to 30 is used exactly once, and every order
     * value is distinct.
     */
    final static WidgetMode MODE_LEFT = new WidgetMode(3, 12);
    final static WidgetMode MODE_TOP = new WidgetMode(1, 1);
    final static WidgetMode MODE_61 = new WidgetMode(8, 61);
    final static WidgetMode MODE_51 = new WidgetMode(11, 51);
    final static WidgetMode MODE_10 = new WidgetMode(9, 10);
    final static WidgetMode MODE_11 = new WidgetMode(0, 11);
    final static WidgetMode MODE_DEFAULT = new WidgetMode(26, 0);
    final static WidgetMode MODE_13 = new WidgetMode(13, 13);
    final static WidgetMode MODE_14 = new WidgetMode(27, 14);
    final static WidgetMode MODE_15 = new WidgetMode(15, 15);
    final static WidgetMode MODE_16 = new WidgetMode(22, 16);
    final static WidgetMode MODE_2 = new WidgetMode(5, 2);
    final static WidgetMode MODE_32 = new WidgetMode(20, 32);
    final static WidgetMode MODE_21 = new WidgetMode(23, 21);
    final static WidgetMode MODE_22 = new WidgetMode(29, 22);
    final static WidgetMode MODE_20 = new WidgetMode(4, 20);
    final static WidgetMode MODE_31 = new WidgetMode(25, 31);
    final static WidgetMode MODE_42 = new WidgetMode(6, 42);
    final static WidgetMode MODE_52 = new WidgetMode(17, 52);
    final static WidgetMode MODE_40 = new WidgetMode(14, 40);
    final static WidgetMode MODE_41 = new WidgetMode(12, 41);
    final static WidgetMode MODE_33 = new WidgetMode(28, 33);
    final static WidgetMode MODE_43 = new WidgetMode(30, 43);
    final static WidgetMode MODE_50 = new WidgetMode(18, 50);
    final static WidgetMode MODE_3 = new WidgetMode(7, 3);
    final static WidgetMode MODE_17 = new WidgetMode(21, 17);
    final static WidgetMode MODE_53 = new WidgetMode(2, 53);
    final static WidgetMode MODE_60 = new WidgetMode(10, 60);
    final static WidgetMode MODE_30 = new WidgetMode(19, 30);
    final static WidgetMode MODE_70 = new WidgetMode(24, 70);
    final static WidgetMode MODE_255 = new WidgetMode(16, 255);
    /**
     * Both fields hold the constructor's numbers times a constant, so they differ from the numbers
     * in the declarations above, except 0: MODE_11's slot stays 0.
     */
    public final int slotIndex;
    /**
     * Unlike slotIndex, orderKey is not final, so it can change after construction.
     */
    int orderKey;
    static Socket socket;
    /**
     * The menu's own font and its metrics, the font id the scripts give it with the menu's sprites
     * (ClampedArrayProvider.brightness, VarCondition): drawInventory loads both from
     * GameLoader.fontCache on the first menu drawn; until both are there the rows use
     * client.defaultFont (ScriptOps.getActiveWorld gives the metrics they are laid out with).
     */
    static FontRenderer menuFont;
    static ByteSource menuFontMetrics;
    public static int frameCount;

    WidgetMode(int slot, int order) {
        try {
            this.slotIndex = slot * 1782794123;
            this.orderKey = order * 1816750775;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.<init>(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when state.ready is set and primaryQueue otherwise. It hands that
     * Location's currentEntry and owner, with the state, to OpcodeTable.applyStringOperand.
     */
    static final void dispatchDraw(ScriptState state, byte guard) {
        try {
            Location selected;
            if (state.ready) {
                while (guard >= 1) {
                    ;
                }

                selected = state.secondaryQueue;
            } else {
                selected = state.primaryQueue;
            }

            Location location = selected;
            // If the chosen queue field is null, a NullPointerException is raised here and wrapped
            // by the catch.
            OpcodeTable.applyStringOperand(location.currentEntry, location.owner, state, 1877976960);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.nq(" + ')');
        }
    }

    /**
     * Builds a fresh array of all 31 constants on every call, so callers may change it freely. The
     * order follows neither the declarations nor slotIndex, so a position in it is not a slot
     * value.
     */
    static WidgetMode[] values() {
        return new WidgetMode[] { MODE_14, MODE_50, MODE_30, MODE_17, MODE_53, MODE_52, MODE_60, MODE_41, MODE_43, MODE_11, MODE_DEFAULT, MODE_31, MODE_51, MODE_2, MODE_LEFT, MODE_22, MODE_255, MODE_70, MODE_15, MODE_61, MODE_3, MODE_TOP, MODE_33, MODE_16, MODE_20, MODE_40, MODE_42, MODE_13, MODE_32, MODE_10, MODE_21 };
    }

    /**
     * Draws in layers. First the title bar and translucent highlights behind hovered rows, then
     * the submenu's bar, highlights and frame, then the main frame and main rows, and last the
     * submenu rows.
     */
    static void drawInventory(Graphics graphics, int guard) {
        try {
            // Main box geometry read once. innerHeight is the box height less 3: a height of 100
            // gives 97. Only the flat row pass passes these locals on; the other passes read the
            // same statics again.
            int originX = client.menuX * 1769863301;
            int originY = client.menuY * 1412770669;
            int width = NumericDefinition.lastOffset * 1258647781;
            int innerHeight = PlayerInfo.counter * 1756906325 - 3;
            // Rows start padding + topOffset + 1 pixels below a box's top edge. The same padding
            // goes to the labelled bar and the frames.
            int padding = 20;
            // The fonts are loaded on the first call; drawing starts with the next one.
            loaded: {
                if (WidgetMode.menuFont != null) {
                    if (guard == 674325943) {
                        return;
                    }
                    if (null != WidgetMode.menuFontMetrics) {
                        break loaded;
                    }
                    if (guard == 674325943) {
                        while (true) {}
                    }
                }
                // Both are fetched by the id in ClampedArrayProvider.brightness, and either may
                // come back null. In that case this call draws with client.defaultFont, and the
                // next call loads both again.
                WidgetMode.menuFont = (FontRenderer) GameLoader.fontCache.getValue(client.decoder, -1027008371 * ClampedArrayProvider.brightness, true, true, -60366858);
                WidgetMode.menuFontMetrics = GameLoader.fontCache.getTextureChecked(client.decoder, ClampedArrayProvider.brightness * -1027008371, 521767578);
                if (WidgetMode.menuFont != null) {
                    if (guard == 674325943) {
                        while (true) {}
                    }
                    if (null != WidgetMode.menuFontMetrics) {
                        if (guard == 674325943) {
                            while (true) {}
                        }
                        // Reached only when both loaded: the cache is reset, the tooltip is
                        // placed, and the call returns without drawing the menu.
                        ResourceCache.reset((byte) 1);
                        // Starts at originX + width/2, then clamps so tooltipX + width stays
                        // within the limit read from SocketProvider.retryCount, and then so it is
                        // not below 0. Example: originX 700, width 200, limit 765 gives 800, then
                        // 565. A width of 800 gives -35, then 0.
                        int tooltipX = width / 2 + originX;
                        if (tooltipX + width > SocketProvider.retryCount * -398703515) {
                            if (guard == 674325943) {
                                while (true) {}
                            }
                            tooltipX = -398703515 * SocketProvider.retryCount - width;
                        }
                        if (tooltipX < 0) {
                            if (guard == 674325943) {
                                return;
                            }
                            tooltipX = 0;
                        }
                        PendingRequest.positionTooltip(tooltipX, 1412770669 * client.menuY, (byte) 122);
                        return;
                    }
                }
            }

            FontRenderer font;
            if (WidgetMode.menuFont != null) {
                if (guard == 674325943) {
                    throw new IllegalStateException();
                }
                if (null != WidgetMode.menuFontMetrics) {
                    font = WidgetMode.menuFont;
                } else {
                    if (guard == 674325943) {
                        throw new IllegalStateException();
                    }
                    font = client.defaultFont;
                }
            } else {
                font = client.defaultFont;
            }

            // The layout stays ScriptOps.getActiveWorld even when menuFont is chosen above, so
            // menuFontMetrics never positions rows here.
            ByteSource layout = ScriptOps.getActiveWorld(1110971204);
            // Title bar across the full box, labelled with the Logger.LABEL string from
            // Localization.strings.
            FloorDecorLoc.drawLabeledBar(graphics, 1769863301 * client.menuX, 1412770669 * client.menuY, NumericDefinition.lastOffset * 1258647781, PlayerInfo.counter * 1756906325, padding, font, layout, Localization.strings.get(Logger.LABEL, 1926889462), -1227939946);
            // Highlight opacity falls as the scaled pingCount and fadeOffset grow, clamped at 0.
            // Example: 255 − 100 − 50 = 105, and any sum above 255 gives 0. The result becomes the
            // top byte of every fill colour below.
            int alpha = 255 - 2109962725 * client.pingCount - client.fadeOffset * 163960311;
            if (alpha < 0) {
                if (guard == 674325943) {
                    throw new IllegalStateException();
                }
                alpha = 0;
            }

            // Read once so the highlight pass and the row pass judge hover against the same point.
            int mouseX = client.mouse.readX(-416454683);
            int mouseY = client.mouse.readY(631101224);
            if (!client.menuGrouped) {
                if (guard == 674325943) {
                    throw new IllegalStateException();
                }
                int row = 0;
                // row counts up from 0, but rowY places row r in slot menuEntryCount − 1 − r. With
                // 4 entries, the first entry visited is drawn in slot 3, the lowest.
                for (ParamDescriptor entry = (ParamDescriptor) client.menuEntries.lastNodeOrNull(1058624981); entry != null; entry = (ParamDescriptor) client.menuEntries.nextFromCursorCheck(-1480309668)) {
                    if (guard == 674325943) {
                        return;
                    }
                    // Example: originY 50, padding 20, topOffset 12, 4 entries, rowHeight 15. Row
                    // 0 gets 50 + 20 + 12 + 1 + 3 × 15 = 128.
                    int rowY = -2049707293 * layout.topOffset + (originY + padding) + 1 + (client.menuEntryCount * 987782011 - 1 - row) * (client.menuRowHeight * -1141910137);
                    // The hover test is strict on every side: x between the box's left and right
                    // edges, y above rowY − topOffset − 1 and below rowY + leftOffset. A pointer
                    // exactly on an edge highlights nothing.
                    if (mouseX > client.menuX * 1769863301) {
                        if (guard == 674325943) {
                            return;
                        }
                        if (mouseX < NumericDefinition.lastOffset * 1258647781 + client.menuX * 1769863301) {
                            if (guard == 674325943) {
                                throw new IllegalStateException();
                            }
                            if (mouseY > rowY - -2049707293 * layout.topOffset - 1) {
                                if (guard == 674325943) {
                                    throw new IllegalStateException();
                                }
                                if (mouseY < rowY + layout.leftOffset * 1738465393) {
                                    if (guard == 674325943) {
                                        throw new IllegalStateException();
                                    }
                                    // A disabled entry gets no highlight even when the pointer is
                                    // over it.
                                    if (entry.enabled) {
                                        if (guard == 674325943) {
                                            throw new IllegalStateException();
                                        }
                                        // The fill starts at rowY − topOffset and is one row high
                                        // and the full box width. The scaled
                                        // ObjectDef.instanceCount supplies the colour bits OR'd
                                        // under alpha.
                                        graphics.fillRectRaw(1769863301 * client.menuX, rowY - layout.topOffset * -2049707293, 1258647781 * NumericDefinition.lastOffset, client.menuRowHeight * -1141910137, alpha << 24 | ObjectDef.instanceCount * -68332475, 1);
                                    }
                                }
                            }
                        }
                    }
                    row++;
                }
            } else {
                int row = 0;
                // In grouped mode rows go top to bottom in list order, with no menuEntryCount
                // reversal.
                for (PendingNodeQueue group = (PendingNodeQueue) client.menuGroups.firstNode((byte) 118); group != null; group = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
                    if (guard == 674325943) {
                        throw new IllegalStateException();
                    }
                    int rowY = padding + originY + -2049707293 * layout.topOffset + 1 + row * (-1141910137 * client.menuRowHeight);
                    if (mouseX > 1769863301 * client.menuX && mouseX < 1769863301 * client.menuX + 1258647781 * NumericDefinition.lastOffset) {
                        if (guard == 674325943) {
                            while (true) {}
                        }
                        if (mouseY > rowY - -2049707293 * layout.topOffset - 1) {
                            if (guard == 674325943) {
                                while (true) {}
                            }
                            if (mouseY < rowY + layout.leftOffset * 1738465393) {
                                if (guard == 674325943) {
                                    return;
                                }
                                // A group row is highlighted when it holds more than one entry, or
                                // when its one entry, read through head.next4, is enabled.
                                if (group.count * 1089196705 > 1 || ((ParamDescriptor) group.nodeTable.head.next4).enabled) {
                                    graphics.fillRectRaw(1769863301 * client.menuX, rowY - layout.topOffset * -2049707293, 1258647781 * NumericDefinition.lastOffset, client.menuRowHeight * -1141910137, alpha << 24 | ObjectDef.instanceCount * -68332475, 1);
                                }
                            }
                        }
                    }
                    row++;
                }

                // The submenu panel has its own box. OperationCode.sequence,
                // ModeSwitch.pendingCount, MinimapMarkerOp.pendingCount and ModelLoader3.lastTick
                // fill the x, y, width and height positions the main bar uses. Its title is
                // client.subMenu.label.
                if (null != client.subMenu) {
                    if (guard == 674325943) {
                        return;
                    }
                    FloorDecorLoc.drawLabeledBar(graphics, OperationCode.sequence * -340713201, ModeSwitch.pendingCount * -2083267329, 120166899 * MinimapMarkerOp.pendingCount, ModelLoader3.lastTick * 2109081087, padding, font, layout, client.subMenu.label, -1179645875);
                    int panelRow = 0;
                    for (ParamDescriptor entry = (ParamDescriptor) client.subMenu.nodeTable.firstNode((byte) -69); entry != null; entry = (ParamDescriptor) client.subMenu.nodeTable.nextNode((byte) 9)) {
                        if (guard == 674325943) {
                            throw new IllegalStateException();
                        }
                        // Same row formula as the main grouped rows, measured from the panel's top
                        // instead of originY.
                        int panelRowY = -1141910137 * client.menuRowHeight * panelRow + (padding + -2083267329 * ModeSwitch.pendingCount + -2049707293 * layout.topOffset + 1);
                        if (mouseX > -340713201 * OperationCode.sequence && mouseX < MinimapMarkerOp.pendingCount * 120166899 + -340713201 * OperationCode.sequence) {
                            if (guard == 674325943) {
                                return;
                            }
                            if (mouseY > panelRowY - -2049707293 * layout.topOffset - 1) {
                                if (guard == 674325943) {
                                    while (true) {}
                                }
                                if (mouseY < panelRowY + layout.leftOffset * 1738465393) {
                                    if (guard == 674325943) {
                                        while (true) {}
                                    }
                                    if (entry.enabled) {
                                        if (guard == 674325943) {
                                            while (true) {}
                                        }
                                        graphics.fillRectRaw(-340713201 * OperationCode.sequence, panelRowY - layout.topOffset * -2049707293, MinimapMarkerOp.pendingCount * 120166899, -1141910137 * client.menuRowHeight, alpha << 24 | -68332475 * ObjectDef.instanceCount, 1);
                                    }
                                }
                            }
                        }
                        panelRow++;
                    }
                    // The submenu frame is drawn before the main frame and all row text, so those
                    // paint over it where the boxes overlap.
                    ModelHeader2.drawBorderedFrame(graphics, OperationCode.sequence * -340713201, -2083267329 * ModeSwitch.pendingCount, MinimapMarkerOp.pendingCount * 120166899, ModelLoader3.lastTick * 2109081087, padding, (byte) -46);
                }
            }

            // The frame comes after the highlights so the border sits on the fills, and before the
            // rows so text sits on the border.
            ModelHeader2.drawBorderedFrame(graphics, client.menuX * 1769863301, client.menuY * 1412770669, NumericDefinition.lastOffset * 1258647781, PlayerInfo.counter * 1756906325, padding, (byte) -100);
            if (!client.menuGrouped) {
                if (guard == 674325943) {
                    while (true) {}
                }
                int row = 0;
                for (ParamDescriptor entry = (ParamDescriptor) client.menuEntries.lastNodeOrNull(1964494285); null != entry; entry = (ParamDescriptor) client.menuEntries.nextFromCursorCheck(-1480309668)) {
                    if (guard == 674325943) {
                        return;
                    }
                    // Uses the same slot reversal as the highlight pass so text and highlight line
                    // up. The two colours are the scaled Phase.currentSlot and
                    // ScriptUtf8.seedCounter, made fully opaque by OR'ing 0xff000000.
                    ScriptHost.drawMenuEntry(mouseX, mouseY, originX, originY, width, innerHeight, -2049707293 * layout.topOffset + (padding + originY) + 1 + (987782011 * client.menuEntryCount - 1 - row) * (-1141910137 * client.menuRowHeight), entry, font, layout, -1383666337 * Phase.currentSlot | 0xff000000, -1001556113 * ScriptUtf8.seedCounter | 0xff000000, 1645299407);
                    row++;
                }
            } else {
                int row = 0;
                for (PendingNodeQueue group = (PendingNodeQueue) client.menuGroups.firstNode((byte) 13); group != null; group = (PendingNodeQueue) client.menuGroups.nextNode((byte) 9)) {
                    if (guard == 674325943) {
                        while (true) {}
                    }
                    int rowY = padding + 1412770669 * client.menuY + -2049707293 * layout.topOffset + 1 + row * (client.menuRowHeight * -1141910137);
                    // A one-entry group is drawn as a plain entry. A larger group goes whole to
                    // ExpiringCache.drawOverlay.
                    if (1089196705 * group.count == 1) {
                        if (guard == 674325943) {
                            while (true) {}
                        }
                        ScriptHost.drawMenuEntry(mouseX, mouseY, client.menuX * 1769863301, client.menuY * 1412770669, 1258647781 * NumericDefinition.lastOffset, 1756906325 * PlayerInfo.counter, rowY, (ParamDescriptor) group.nodeTable.head.next4, font, layout, Phase.currentSlot * -1383666337 | 0xff000000, ScriptUtf8.seedCounter * -1001556113 | 0xff000000, 1114375518);
                    } else {
                        ExpiringCache.drawOverlay(mouseX, mouseY, client.menuX * 1769863301, 1412770669 * client.menuY, NumericDefinition.lastOffset * 1258647781, PlayerInfo.counter * 1756906325, rowY, group, font, layout, Phase.currentSlot * -1383666337 | 0xff000000, -1001556113 * ScriptUtf8.seedCounter | 0xff000000, 1965961675);
                    }
                    row++;
                }

                // Submenu rows come last, in the panel's box, so they sit above everything else
                // this method draws.
                if (null != client.subMenu) {
                    int panelRow = 0;
                    for (ParamDescriptor entry = (ParamDescriptor) client.subMenu.nodeTable.firstNode((byte) -44); entry != null; entry = (ParamDescriptor) client.subMenu.nodeTable.nextNode((byte) 9)) {
                        int panelRowY = layout.topOffset * -2049707293 + (-2083267329 * ModeSwitch.pendingCount + padding) + 1 + panelRow * (client.menuRowHeight * -1141910137);
                        ScriptHost.drawMenuEntry(mouseX, mouseY, OperationCode.sequence * -340713201, -2083267329 * ModeSwitch.pendingCount, MinimapMarkerOp.pendingCount * 120166899, 2109081087 * ModelLoader3.lastTick, panelRowY, entry, font, layout, -1383666337 * Phase.currentSlot | 0xff000000, -1001556113 * ScriptUtf8.seedCounter | 0xff000000, 268364182);
                        panelRow++;
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.bs(" + ')');
        }
    }

    /**
     * Pushes client.clickX and then client.clickY, each with the same stackTop move, so clickY
     * ends above clickX.
     */
    static final void pushClientState(ScriptState state, int ignored) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.clickX;
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.clickY;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vb.alm(" + ')');
        }
    }

    /**
     * Same 31 constants in the same order as values(), in a new array on every call.
     */
    static WidgetMode[] valuesCopy() {
        return new WidgetMode[] { MODE_14, MODE_50, MODE_30, MODE_17, MODE_53, MODE_52, MODE_60, MODE_41, MODE_43, MODE_11, MODE_DEFAULT, MODE_31, MODE_51, MODE_2, MODE_LEFT, MODE_22, MODE_255, MODE_70, MODE_15, MODE_61, MODE_3, MODE_TOP, MODE_33, MODE_16, MODE_20, MODE_40, MODE_42, MODE_13, MODE_32, MODE_10, MODE_21 };
    }

    /**
     * Same 31 constants in the same order as values(), in a new array on every call.
     */
    static WidgetMode[] valuesList() {
        return new WidgetMode[] { MODE_14, MODE_50, MODE_30, MODE_17, MODE_53, MODE_52, MODE_60, MODE_41, MODE_43, MODE_11, MODE_DEFAULT, MODE_31, MODE_51, MODE_2, MODE_LEFT, MODE_22, MODE_255, MODE_70, MODE_15, MODE_61, MODE_3, MODE_TOP, MODE_33, MODE_16, MODE_20, MODE_40, MODE_42, MODE_13, MODE_32, MODE_10, MODE_21 };
    }
}
