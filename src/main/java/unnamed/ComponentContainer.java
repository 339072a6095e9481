/*
 * Declares an abstract container that extends NodeCounter, leaves its position, depth, row count
 * and coordinate lookups to subclasses, and holds a static routine that handles one pass of
 * pointer input for the client's action menu. processInput first decides whether a closed menu
 * should be grouped. It then re-sorts client.menuEntries by each entry's count value and picks the
 * default, top and secondary entries from the entries next to the list head. Next it takes the
 * pointer position from the input queue or the live mouse. With the menu open it resolves clicks
 * and hovers against the group sub menu and the main menu box; with it closed it maps primary,
 * secondary and tertiary clicks to an action, to opening the menu, or to press state. closeSubMenu
 * is called by the hover path to drop the sub menu once the pointer leaves its margin.
 */
package unnamed;

public abstract class ComponentContainer extends NodeCounter {
    public boolean cursorEnabled;

    public int loadState = 0;

    int slot;

    public int offset;

    /**
     * The constructor is package-private, so only classes inside package unnamed can extend this
     * type.
     */
    ComponentContainer() {
    }

    public abstract int getX();

    public abstract int getY();

    public abstract int getDepth();

    /**
     * The four lookups share the parameter order (y, dy, x), with x last, so call sites and
     * implementations must keep that order.
     */
    public abstract PlaybackCursor getComponentAt(int y, int dy, int x);

    public abstract int getRowCount();

    public abstract PlaybackCursor getChildAt(int y, int dy, int x);

    public abstract PlaybackCursor getSlotAt(int y, int dy, int x);

    public abstract PlaybackCursor getOverlayAt(int y, int dy, int x);

    /**
     * One pass of menu input. The steps run in a fixed order: the grouping decision, the re-sort
     * of client.menuEntries and the choice of MaskTables.mouseHandler, client.menuTopEntry and
     * client.menuSecondaryEntry all finish before any click is resolved. Every click branch below
     * therefore acts on entries chosen in this same pass, not in an earlier one.
     */
    static void processInput(final byte arg) {
        try {
            // Input is handled only while client.playerIndex is negative (-1, none). Otherwise the
            // whole pass is skipped, including the entry reordering below.
            if (client.playerIndex * 1489476385 >= 0) {
                if (arg == 24) {
                    while (true) {}
                }
                return;
            }
            // The returned ByteSource is used only for its topOffset and leftOffset. The
            // custom-font row tests below use them as the space above and below a row's baseline.
            ByteSource font = ScriptOps.getActiveWorld(1333700356);
            // Grouping is worked out again only while the menu is closed, so an open menu keeps
            // the layout it was opened with even if entries change.
            if (!client.menuOpen) {
                // Entries are grouped when there are too many of them or they would not fit on screen.
                boolean grouped;
                decideGrouping: {
                    // A menuEntryLimit of -1 turns off the count test, leaving only the height
                    // test. Otherwise an entry count at or above the limit groups at once. For
                    // example, a limit of 20 with 20 entries groups without checking height.
                    if (-1 != client.menuEntryLimit * 2048064697) {
                        if (arg == 24) {
                            return;
                        }
                        if (client.menuEntryCount * 987782011 >= 2048064697 * client.menuEntryLimit) {
                            grouped = true;
                            break decideGrouping;
                        }
                        if (arg == 24) {
                            return;
                        }
                    }
                    int padding;
                    if (client.menuCustomFont) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        padding = 26;
                    } else {
                        padding = 22;
                    }
                    // Height test: padding plus row height times entry count, compared with
                    // ByteArrayHolder.sharedCount. For example, a padding of 22, a row height of
                    // 15 and 10 entries give 172, which groups only if sharedCount is below 172.
                    // The custom font adds 4 pixels of padding.
                    grouped = padding + -1141910137 * client.menuRowHeight * (987782011 * client.menuEntryCount) > ByteArrayHolder.sharedCount * 601409637;
                }
                // The open-menu branch reads client.menuGrouped to choose between group rows
                // (client.menuGroups) and flat rows (client.menuEntries).
                client.menuGrouped = grouped;
            }

            // Both holding lists are emptied first, so after the walk below they contain only
            // entries unlinked in this pass.
            client.menuNormalEntries.drain((byte) 0);
            client.menuPriorityEntries.drain((byte) 0);

            // Walks client.menuEntries and sorts each entry by its count value. Entries with a
            // value of 1000 or more are left where they are. Every other entry is unlinked and
            // moved to one of the two holding lists, so after the walk the main list keeps only
            // the 1000-and-over entries.
            for (ParamDescriptor mouseInput = (ParamDescriptor) client.menuEntries.lastNodeOrNull(1273310885); null != mouseInput; mouseInput = (ParamDescriptor) client.menuEntries.nextFromCursorCheck(-1480309668)) {
                int xResult = mouseInput.count * 1323672993;
                if (xResult < 1000) {
                    mouseInput.unlink(-601389724);
                    // The chain of tests sends the values 59, 2, 8, 17, 15, 16 and 58 to the
                    // priority list and any other value under 1000 to the normal list. For
                    // example, an entry with count 17 reaches the priority linkLast, while one
                    // with count 3 fails every test and goes to the normal list.
                    if (59 != xResult) {
                        if (arg == 24) {
                            throw new IllegalStateException();
                        }
                        if (2 != xResult) {
                            if (arg == 24) {
                                while (true) {}
                            }
                            if (8 != xResult) {
                                if (arg == 24) {
                                    while (true) {}
                                }
                                if (17 != xResult) {
                                    if (arg == 24) {
                                        throw new IllegalStateException();
                                    }
                                    if (15 != xResult) {
                                        if (arg == 24) {
                                            throw new IllegalStateException();
                                        }
                                        if (16 != xResult) {
                                            if (arg == 24) {
                                                throw new IllegalStateException();
                                            }
                                            if (58 != xResult) {
                                                // The continue skips the priority linkLast below, so
                                                // each entry lands in exactly one holding list.
                                                client.menuNormalEntries.linkLast(mouseInput, (byte) -9);
                                                continue;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    client.menuPriorityEntries.linkLast(mouseInput, (byte) -103);
                }
            }

            // Normal entries are moved back into client.menuEntries before priority entries. This
            // order decides which entries sit next to head.previous, where the default-entry
            // choice below looks.
            client.menuNormalEntries.moveAllTo(client.menuEntries, -72373278);
            client.menuPriorityEntries.moveAllTo(client.menuEntries, 943409172);
            // With zero or one entry, all three choices are cleared, so a single entry is never a
            // default click target. With more entries, the default is head.previous. When
            // InvertFilter.isEnabled holds and there are more than two entries, the default moves
            // one step further to head.previous.previous. For example, with 3 entries and the flag
            // on, the default is the second entry back from the head; with exactly 2 entries the
            // flag changes nothing.
            if (987782011 * client.menuEntryCount > 1) {
                if (InvertFilter.isEnabled((byte) 3)) {
                    if (arg == 24) {
                        return;
                    }
                    if (987782011 * client.menuEntryCount > 2) {
                        if (arg == 24) {
                            throw new IllegalStateException();
                        }
                        MaskTables.mouseHandler = (ParamDescriptor) client.menuEntries.head.previous.previous;
                    } else {
                        MaskTables.mouseHandler = (ParamDescriptor) client.menuEntries.head.previous;
                    }
                } else {
                    MaskTables.mouseHandler = (ParamDescriptor) client.menuEntries.head.previous;
                }

                // client.menuTopEntry is always head.previous, whatever the flag. The secondary
                // entry is the node before it, and exists only with more than two entries, so a
                // secondary click with two entries does nothing.
                client.menuTopEntry = (ParamDescriptor) client.menuEntries.head.previous;
                if (987782011 * client.menuEntryCount > 2) {
                    if (arg == 24) {
                        throw new IllegalStateException();
                    }
                    client.menuSecondaryEntry = (ParamDescriptor) client.menuTopEntry.previous;
                } else {
                    client.menuSecondaryEntry = null;
                }
            } else {
                MaskTables.mouseHandler = null;
                client.menuTopEntry = null;
                client.menuSecondaryEntry = null;
            }

            // When client.inputQueue yields an event, its readTagged and readFlag values serve as
            // the pointer position and the event is also handed to the click checks. Otherwise the
            // current GameShell.mouse position is used and the click checks receive null.
            Renderable event = (Renderable) client.inputQueue.lastNodeOrNull(-473870559);

            int mouseX;
            int mouseY;
            if (null != event) {
                mouseX = event.readTagged((byte) -41);
                mouseY = event.readFlag((byte) 2);
            } else {
                mouseX = GameShell.mouse.readX(-1590534636);
                mouseY = GameShell.mouse.readY(1371362299);
            }

            // With the menu open, a click (the quaternaryOp check) selects an entry. Without a
            // click, the pointer is tracked either to close the sub menu or to open one for a
            // hovered group.
            if (client.menuOpen) {
                if (arg == 24) {
                    while (true) {}
                }

                if (SoundPrompt.checkWidgetVisibility(ScriptHelper.defaultCache.quaternaryOp, event, -1750779110)) {
                    // The sub menu box runs from OperationCode.sequence across a width of
                    // MinimapMarkerOp.pendingCount, and from ModeSwitch.pendingCount down a height
                    // of ModelLoader3.lastTick. These are the same four values closeSubMenu marks.
                    // A click inside the box is resolved here and returns, so the main menu is
                    // never also hit by it.
                    if (null != client.subMenu) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        if (mouseX >= OperationCode.sequence * -340713201) {
                            if (arg == 24) {
                                while (true) {}
                            }
                            if (mouseX <= OperationCode.sequence * -340713201 + 120166899 * MinimapMarkerOp.pendingCount && mouseY >= ModeSwitch.pendingCount * -2083267329) {
                                if (arg == 24) {
                                    throw new IllegalStateException();
                                }
                                if (mouseY <= -2083267329 * ModeSwitch.pendingCount + ModelLoader3.lastTick * 2109081087) {
                                    if (arg == 24) {
                                        while (true) {}
                                    }
                                    int clicked = -1;

                                    // Sub menu rows are tested top-down from the box's top. Unlike
                                    // the grouped main-menu loop, this loop has no break, so if
                                    // two rows' bands overlap, the later matching row wins.
                                    for (int entry = 0; entry < 1089196705 * client.subMenu.count; ++entry) {
                                        if (arg == 24) {
                                            throw new IllegalStateException();
                                        }
                                        if (client.menuCustomFont) {
                                            if (arg == 24) {
                                                return;
                                            }
                                            // Custom font: the baseline is top + 20 + topOffset +
                                            // 1 + entry × rowHeight, and the hit band lies
                                            // strictly between baseline − topOffset − 1 and
                                            // baseline + leftOffset. For example, with top 100,
                                            // topOffset 12, leftOffset 3, rowHeight 16 and entry
                                            // 0, the baseline is 133 and mouseY must be above 120
                                            // and below 136.
                                            int baseline = ModeSwitch.pendingCount * -2083267329 + 20 + font.topOffset * -2049707293 + 1 + entry * (client.menuRowHeight * -1141910137);
                                            if (mouseY > baseline - -2049707293 * font.topOffset - 1 && mouseY < baseline + 1738465393 * font.leftOffset) {
                                                if (arg == 24) {
                                                    while (true) {}
                                                }
                                                clicked = entry;
                                            }
                                        } else {
                                            // Default font: the baseline is top + 31 + entry ×
                                            // rowHeight, and the band is strictly between baseline
                                            // − 13 and baseline + 3, which is 15 pixels. For
                                            // example, with top 100, rowHeight 15 and entry 1, the
                                            // baseline is 146 and mouseY 134 to 148 hits.
                                            int baseline = 31 + -2083267329 * ModeSwitch.pendingCount + -1141910137 * client.menuRowHeight * entry;
                                            if (mouseY > baseline - 13) {
                                                if (arg == 24) {
                                                    return;
                                                }

                                                if (mouseY < baseline + 3) {
                                                    clicked = entry;
                                                }
                                            }
                                        }
                                    }

                                    // The sub menu's nodeTable is walked in iteration order up to
                                    // the clicked index, and that node is run through
                                    // ActionEntry.processAction. If the index is past the last
                                    // node, nothing runs.
                                    if (-1 != clicked) {
                                        if (arg == 24) {
                                            while (true) {}
                                        }
                                        int entry = 0;
                                        NodeListIterator subIterator = new NodeListIterator(client.subMenu.nodeTable);

                                        for (ParamDescriptor item = (ParamDescriptor) subIterator.first(-1929670869); item != null; item = (ParamDescriptor) subIterator.next()) {
                                            if (entry == clicked) {
                                                ActionEntry.processAction(item, mouseX, mouseY, 174078453);
                                                break;
                                            }

                                            ++entry;
                                        }
                                    }

                                    // ResourceCache.reset runs after any click inside the sub menu
                                    // box, whether a row matched or not, and the pass ends here.
                                    ResourceCache.reset((byte) 1);
                                    return;
                                }
                            }
                        }
                    }

                    // The main menu box runs from client.menuX across
                    // NumericDefinition.lastOffset, and from client.menuY down PlayerInfo.counter.
                    // A click outside both this box and the sub menu box falls through every test
                    // and leaves the menu as it is in this pass.
                    if (mouseX >= 1769863301 * client.menuX) {
                        if (arg == 24) {
                            throw new IllegalStateException();
                        }
                        if (mouseX <= client.menuX * 1769863301 + 1258647781 * NumericDefinition.lastOffset) {
                            if (arg == 24) {
                                throw new IllegalStateException();
                            }
                            if (mouseY >= client.menuY * 1412770669) {
                                if (arg == 24) {
                                    return;
                                }
                                if (mouseY <= client.menuY * 1412770669 + 1756906325 * PlayerInfo.counter) {
                                    // Grouped rows are laid out top-down from menuY by group
                                    // index, using the same band formulas as the sub menu. The
                                    // first matching row stops the loop.
                                    if (client.menuGrouped) {
                                        int clicked = -1;

                                        for (int row = 0; row < 1262445789 * client.menuGroupCount; ++row) {
                                            if (arg == 24) {
                                                while (true) {}
                                            }
                                            if (client.menuCustomFont) {
                                                if (arg == 24) {
                                                    while (true) {}
                                                }
                                                int baseline = font.topOffset * -2049707293 + (20 + 1412770669 * client.menuY) + 1 + row * (-1141910137 * client.menuRowHeight);
                                                if (mouseY > baseline - -2049707293 * font.topOffset - 1) {
                                                    if (arg == 24) {
                                                        throw new IllegalStateException();
                                                    }
                                                    if (mouseY < baseline + 1738465393 * font.leftOffset) {
                                                        if (arg == 24) {
                                                            throw new IllegalStateException();
                                                        }
                                                        clicked = row;
                                                        break;
                                                    }
                                                }
                                            } else {
                                                int entry = 1412770669 * client.menuY + 31 + -1141910137 * client.menuRowHeight * row;
                                                if (mouseY > entry - 13 && mouseY < 3 + entry) {
                                                    clicked = row;
                                                    break;
                                                }
                                            }
                                        }

                                        // client.menuGroups is walked to the clicked group, and
                                        // processAction runs on the node reached through
                                        // group.nodeTable.head.next4, followed by
                                        // ResourceCache.reset. If no row matched, or the index is
                                        // past the last group, the method returns without
                                        // ResourceCache.reset, unlike the flat path below.
                                        if (clicked != -1) {
                                            if (arg == 24) {
                                                while (true) {}
                                            }
                                            int groupIndex = 0;
                                            NodeListIterator groupIterator = new NodeListIterator(client.menuGroups);

                                            for (PendingNodeQueue group = (PendingNodeQueue) groupIterator.first(-1935052125); null != group; group = (PendingNodeQueue) groupIterator.next()) {
                                                if (arg == 24) {
                                                    return;
                                                }

                                                if (groupIndex == clicked) {
                                                    if (arg == 24) {
                                                        return;
                                                    }
                                                    ActionEntry.processAction((ParamDescriptor) group.nodeTable.head.next4, mouseX, mouseY, 23449946);
                                                    ResourceCache.reset((byte) 1);
                                                    return;
                                                }

                                                ++groupIndex;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    if (arg == 24) {
                                        throw new IllegalStateException();
                                    }
                                    int clicked = -1;

                                    // Flat menu rows are laid out from the bottom, with row index
                                    // (entryCount - 1 - xx). Index 0, the head of
                                    // client.menuEntries, is drawn lowest and the tail is drawn
                                    // first. With 5 entries, xx = 0 is hit-tested at row 4 and xx
                                    // = 4 at row 0. clicked is therefore an index counted from the
                                    // head, matching the walk below.
                                    for (int xx = 0; xx < 987782011 * client.menuEntryCount; ++xx) {
                                        if (client.menuCustomFont) {
                                            if (arg == 24) {
                                                return;
                                            }
                                            int entry = 1 + (font.topOffset * -2049707293 + (1412770669 * client.menuY + 20)) + client.menuRowHeight * -1141910137 * (987782011 * client.menuEntryCount - 1 - xx);
                                            if (mouseY > entry - font.topOffset * -2049707293 - 1) {
                                                if (arg == 24) {
                                                    throw new IllegalStateException();
                                                }
                                                if (mouseY < entry + font.leftOffset * 1738465393) {
                                                    if (arg == 24) {
                                                        throw new IllegalStateException();
                                                    }
                                                    clicked = xx;
                                                }
                                            }
                                        } else {
                                            // Default-font worked case: with menuY 50, rowHeight
                                            // 15, 4 entries and xx 0, the row slot is 3, so y = 31
                                            // + 50 + 45 = 126 and mouseY 114 to 128 selects the
                                            // entry at head index 0.
                                            int y = 31 + 1412770669 * client.menuY + -1141910137 * client.menuRowHeight * (client.menuEntryCount * 987782011 - 1 - xx);
                                            if (mouseY > y - 13) {
                                                if (arg == 24) {
                                                    return;
                                                }

                                                if (mouseY < y + 3) {
                                                    clicked = xx;
                                                }
                                            }
                                        }
                                    }

                                    // A NodeIterator rewound to the start counts entries from the
                                    // head, matching the xx index above. If clicked is beyond the
                                    // entries walked, no action runs, but ResourceCache.reset
                                    // below still does.
                                    if (-1 != clicked) {
                                        if (arg == 24) {
                                            while (true) {}
                                        }
                                        int index = 0;
                                        NodeIterator entryIterator = new NodeIterator(client.menuEntries);

                                        for (ParamDescriptor entryNode = (ParamDescriptor) entryIterator.rewindThenNext((byte) -121); entryNode != null; entryNode = (ParamDescriptor) entryIterator.next()) {
                                            if (index == clicked) {
                                                if (arg == 24) {
                                                    while (true) {}
                                                }
                                                ActionEntry.processAction(entryNode, mouseX, mouseY, 1891651706);
                                                break;
                                            }

                                            ++index;
                                        }
                                    }

                                    // Reached for any click inside the flat menu box, including
                                    // clicks between rows, so such a click always ends the menu
                                    // interaction.
                                    ResourceCache.reset((byte) 1);
                                }
                            }
                        }
                    }
                } else {
                    // The hover path first keeps the sub menu alive while the pointer stays within
                    // a 10-pixel margin around its box. Any other position calls closeSubMenu. For
                    // example, a sub menu at x 200 with width 80 keeps the pointer from 190 to
                    // 290. The four else branches each close it for one side being crossed.
                    int inSubMenu = 0;
                    if (client.subMenu != null) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        if (mouseX >= -340713201 * OperationCode.sequence - 10) {
                            if (arg == 24) {
                                return;
                            }
                            if (mouseX <= 120166899 * MinimapMarkerOp.pendingCount + OperationCode.sequence * -340713201 + 10) {
                                if (arg == 24) {
                                    throw new IllegalStateException();
                                }
                                if (mouseY >= -2083267329 * ModeSwitch.pendingCount - 10) {
                                    if (mouseY <= ModelLoader3.lastTick * 2109081087 + -2083267329 * ModeSwitch.pendingCount + 10) {
                                        inSubMenu = 1;
                                    } else {
                                        if (arg == 24) {
                                            return;
                                        }
                                        ComponentContainer.closeSubMenu(-1021545700);
                                    }
                                } else {
                                    ComponentContainer.closeSubMenu(-1021545700);
                                }
                            } else {
                                ComponentContainer.closeSubMenu(-1021545700);
                            }
                        } else {
                            ComponentContainer.closeSubMenu(-1021545700);
                        }
                    }
                    // The main menu is checked only when the pointer is not near the sub menu,
                    // using the same 10-pixel margin around the menu box.
                    if (inSubMenu == 0) {
                        if (arg == 24) {
                            return;
                        }
                        if (mouseX >= 1769863301 * client.menuX - 10) {
                            if (arg == 24) {
                                return;
                            }
                            if (mouseX <= NumericDefinition.lastOffset * 1258647781 + 1769863301 * client.menuX + 10) {
                                if (arg == 24) {
                                    return;
                                }
                                if (mouseY >= 1412770669 * client.menuY - 10) {
                                    if (arg == 24) {
                                        return;
                                    }
                                    if (mouseY <= client.menuY * 1412770669 + 1756906325 * PlayerInfo.counter + 10) {
                                        if (client.menuGrouped) {
                                            if (arg == 24) {
                                                while (true) {}
                                            }
                                            int hovered = -1;
                                            int rowTop = -1;
                                            // For a grouped menu, the hovered row is found with
                                            // the same band formulas as the click path. rowTop
                                            // records the band's upper edge: baseline − 13 for the
                                            // default font, or top + 20 + row × rowHeight for the
                                            // custom font. For example, row 2 with menuY 50 and
                                            // rowHeight 15 under the default font gives rowTop 68.
                                            for (int row = 0; row < client.menuGroupCount * 1262445789; row++) {
                                                if (arg == 24) {
                                                    return;
                                                }
                                                if (client.menuCustomFont) {
                                                    if (arg == 24) {
                                                        throw new IllegalStateException();
                                                    }
                                                    int baseline = client.menuRowHeight * -1141910137 * row
                                                            + (font.topOffset * -2049707293 + (20 + 1412770669 * client.menuY) + 1);
                                                    if (mouseY > baseline - font.topOffset * -2049707293 - 1) {
                                                        if (arg == 24) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (mouseY < 1738465393 * font.leftOffset + baseline) {
                                                            hovered = row;
                                                            rowTop = baseline - -2049707293 * font.topOffset - 1;
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    int baseline = 31 + 1412770669 * client.menuY + row * (-1141910137 * client.menuRowHeight);
                                                    if (mouseY > baseline - 13 && mouseY < baseline + 3) {
                                                        if (arg == 24) {
                                                            while (true) {}
                                                        }
                                                        hovered = row;
                                                        rowTop = baseline - 13;
                                                        break;
                                                    }
                                                }
                                            }
                                            // The hovered index is matched against
                                            // client.menuGroups in iteration order.
                                            // ScriptTask.computeLayout then receives the group and
                                            // rowTop, and is called again on each pass for as long
                                            // as the row stays hovered.
                                            if (hovered != -1) {
                                                if (arg == 24) {
                                                    return;
                                                }
                                                int index = 0;
                                                NodeListIterator groupIterator = new NodeListIterator(client.menuGroups);
                                                for (PendingNodeQueue group = (PendingNodeQueue) groupIterator.first(-2090000029); group != null; group = (PendingNodeQueue) groupIterator.next()) {
                                                    if (hovered == index) {
                                                        if (arg == 24) {
                                                            while (true) {}
                                                        }
                                                        // Only groups with more than one entry open a sub menu.
                                                        if (group.count * 1089196705 > 1) {
                                                            ScriptTask.computeLayout(group, rowTop, -179613242);
                                                        }
                                                        return;
                                                    }
                                                    index++;
                                                }
                                                return;
                                            }
                                            return;
                                        }
                                        return;
                                    }
                                    if (arg == 24) {
                                        throw new IllegalStateException();
                                    }
                                }
                            }
                        }
                        ResourceCache.reset((byte) 1);
                    }
                }
            } else {
                // With the menu closed, the three flags come from checking the default cache's
                // primaryOp, secondaryOp and extraOp against the queued event, or against null
                // when there is none.
                boolean primaryClick = SoundPrompt.checkWidgetVisibility(ScriptHelper.defaultCache.primaryOp, event, -619669065);
                boolean secondaryClick = SoundPrompt.checkWidgetVisibility(ScriptHelper.defaultCache.secondaryOp, event, 748334793);
                boolean tertiaryClick = SoundPrompt.checkWidgetVisibility(ScriptHelper.defaultCache.extraOp, event, 930463527);
                // If neither a primary nor a secondary click happened, the tertiary flag keeps its
                // checked value. Otherwise the code below may force it true, while the primary and
                // secondary flags stay set.
                checkMenu: {
                    if (!primaryClick) {
                        if (arg == 24) {
                            return;
                        }
                        if (!secondaryClick) {
                            break checkMenu;
                        }
                        if (arg == 24) {
                            return;
                        }
                    }
                    // In click mode 1 (one mouse button), a primary or secondary click opens the menu instead once
                    // there are more than two entries.
                    if (-177698415 * client.menuMode == 1) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        if (987782011 * client.menuEntryCount > 2) {
                            tertiaryClick = true;
                            break checkMenu;
                        }
                        if (arg == 24) {
                            throw new IllegalStateException();
                        }
                    }
                    // When the mode-1 case does not apply, InvertFilter.isEnabled alone turns any
                    // primary or secondary click into a tertiary one. This is the same check that
                    // moved the default entry back one place above.
                    if (InvertFilter.isEnabled((byte) 26)) {
                        if (arg == 24) {
                            return;
                        }
                        tertiaryClick = true;
                    }
                }

                handleClick: {
                    // The tertiary case is taken only when there is at least one entry. With zero
                    // entries it falls through to the secondary and primary handling. For example,
                    // with the InvertFilter flag on, no entries and a primary click, the primary
                    // branch runs and finds mouseHandler null.
                    if (tertiaryClick) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        if (client.menuEntryCount * 987782011 > 0) {
                            if (arg == 24) {
                                return;
                            }
                            // If nothing is being dragged and dragCount is 0,
                            // PendingRequest.positionTooltip gets the pointer position. Otherwise
                            // pressState is set to a fixed nonzero value instead.
                            if (null == client.draggedComponent) {
                                if (arg == 24) {
                                    throw new IllegalStateException();
                                }
                                if (0 == client.dragCount * 506122731) {
                                    PendingRequest.positionTooltip(mouseX, mouseY, (byte) 108);
                                    break handleClick;
                                }
                            }
                            client.pressState = -2049192958;
                            break handleClick;
                        }
                    }
                    // A secondary click acts on client.menuSecondaryEntry, which is set only when
                    // there are more than two entries. With fewer entries it does nothing.
                    if (secondaryClick) {
                        if (arg == 24) {
                            while (true) {}
                        }
                        if (client.menuSecondaryEntry != null) {
                            if (arg == 24) {
                                throw new IllegalStateException();
                            }
                            ActionEntry.processAction(client.menuSecondaryEntry, mouseX, mouseY, -539451786);
                        }
                    } else if (primaryClick) {
                        if (MaskTables.mouseHandler != null) {
                            if (arg == 24) {
                                throw new IllegalStateException();
                            }
                            boolean nf;
                            // nf is true while a drag is under way, meaning draggedComponent is
                            // set or dragCount is positive.
                            if (null == client.draggedComponent) {
                                if (arg == 24) {
                                    throw new IllegalStateException();
                                }
                                if (506122731 * client.dragCount <= 0) {
                                    nf = false;
                                } else {
                                    if (arg == 24) {
                                        while (true) {}
                                    }
                                    nf = true;
                                }
                            } else {
                                nf = true;
                            }
                            // During a drag the default entry is not run now. Instead pressState
                            // is set and RenderUtil.helper keeps the entry. Without a drag,
                            // processAction runs on it at once.
                            if (nf) {
                                if (arg == 24) {
                                    while (true) {}
                                }
                                client.pressState = 1122887169;
                                RenderUtil.helper = MaskTables.mouseHandler;
                            } else {
                                ActionEntry.processAction(MaskTables.mouseHandler, mouseX, mouseY, 1362987810);
                            }
                        } else if (client.selectionActive) {
                            if (arg == 24) {
                                while (true) {}
                            }
                            Logger.resetClientConnection(1629852920);
                        }
                    }
                }

                // With no drag under way, pressState and RenderUtil.helper are cleared in the same
                // pass. Values set above therefore survive only while a drag is in progress; for
                // example, the tertiary branch's pressState value is kept only during a drag.
                if (null == client.draggedComponent) {
                    if (arg == 24) {
                        throw new IllegalStateException();
                    }
                    if (0 == client.dragCount * 506122731) {
                        if (arg == 24) {
                            throw new IllegalStateException();
                        }
                        client.pressState = 0;
                        RenderUtil.helper = null;
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown through ErrorWrapper.wrap, tagged with a fixed
            // location string.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aig.l(").append(')').toString());
        }
    }

    /**
     * Closes the open group's sub menu: its box (as ScriptTask.computeLayout placed it) is marked
     * for redraw, the way ResourceCache.reset marks the main menu's box when it closes.
     */
    static void closeSubMenu(int unused) {
        // markRegion receives the same x, y, width and height that processInput uses for the sub
        // menu hit tests.
        Overlay2.markRegion(OperationCode.sequence * -340713201, ModeSwitch.pendingCount * -2083267329, MinimapMarkerOp.pendingCount * 120166899, ModelLoader3.lastTick * 2109081087, (byte) 74);
        // Once client.subMenu is null, later processInput passes skip every sub menu test until a
        // new sub menu is set.
        client.subMenu = null;
    }
}
