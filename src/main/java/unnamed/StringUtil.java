/*
 * Static helpers for scripts and the camera. Most take a ScriptState, read or write its int,
 * object or long stack, and move the matching top counter. saveClientLog writes the shared cache
 * state to a preference file. updateCamera eases the zoom and the view centre toward their targets
 * on each call and rebuilds hover menu entries. The class itself is an abstract LinkedNode with
 * only a package-private no-argument constructor.
 */
package unnamed;

public abstract class StringUtil extends LinkedNode {

    static int pendingCount;

    StringUtil() {
    }

    /**
     * Opens a preference file named from the game mode and writes the saved state buffer from 0 up
     * to its scaled position. Any exception while opening or writing is swallowed. Close is tried
     * in a separate block whenever the file was opened, and its own failure is swallowed too.
     */
    public static void saveClientLog(int guard) {
        try {
            FileBuffer loginLog = null;
            try {
                loginLog = CacheEntry.openPreferenceFile("", client.gameMode.name, true, (byte) -87);
                PacketBuffer out = ScaleMode.sharedCache.saveState(110677655);
                loginLog.write(out.buffer, 0, 521316195 * out.position, 1401845679);
            } catch (Exception e) {
            }
            try {
                if (null != loginLog) {
                    loginLog.close((byte) 0);
                }
            } catch (Exception e) {
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.t(").append(')').toString());
        }
    }

    /**
     * The int two below the top selects the requirements, and the top int is checked against
     * VarpStore.varps. The result, 1 or 0, overwrites the lower of the two slots. stackTop then
     * moves the opposite way from a push, leaving one slot fewer.
     */
    static void pushCheckResult(ScriptState state, int guard) {
        try {
            int[] stack = state.intStack;
            int slot = state.stackTop * -2092276213 - 2;
            int result;
            if (Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 2], (byte) 124).checkVarbitRange(VarpStore.varps, state.intStack[state.stackTop * -2092276213 - 1], 1953987839)) {
                if (guard != -253139078) {
                    throw new IllegalStateException();
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[slot] = result;
            state.stackTop -= -1447397981;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.g(").append(')').toString());
        }
    }

    /**
     * Pops one int and sets flippedVertically only when it equals 1, so any other value, such as 0
     * or 2, clears it. notifyChange runs after the flag is set.
     */
    static final void updateActorState(Context context, ScriptEntryList entryList, ScriptState state, int guard) {
        try {
            boolean hidden;
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
                if (guard >= -1748785087) {
                    while (true) {
                    }
                }
                hidden = true;
            } else {
                hidden = false;
            }
            context.flippedVertically = hidden;
            CacheIndex.notifyChange(context, (byte) 81);
            // The message is sent only for a context whose scaled hashSeed is -1 and only when the
            // entry list is not read-only.
            if (777757841 * context.hashSeed == -1 && !entryList.readOnly) {
                if (guard >= -1748785087) {
                    while (true) {
                    }
                }
                AttackState.sendMessage(context.id * -1357486961, -659036540);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.hu(").append(')').toString());
        }
    }

    /**
     * Pushes 1 when the shared cache connection value is exactly 2, and 0 for any other value.
     */
    static final void pushWorldConnected(ScriptState state, int guard) {
        try {
            int[] stack = state.intStack;
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int result;
            if (ScaleMode.sharedCache.connection.getValue((byte) -78) == 2) {
                if (guard <= -1447397981) {
                    while (true) {
                    }
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[slot] = result;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.ajk(").append(')').toString());
        }
    }

    /**
     * Delegates to FontRenderer.format with a null second argument and returns its text unchanged.
     */
    public static String toText(CharSequence sequence, int guard) {
        try {
            return FontRenderer.format(sequence, null, (byte) 14);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.c(").append(')').toString());
        }
    }

    /**
     * Each call is one frame step, in this order: zoom easing, then panning the centre, then the
     * flash countdown, then overlay hover handling for the point (i, j).
     */
    static final void updateCamera(int i, int j, byte guard) {
        try {
            // zoom moves towards its target by a thirtieth of the current value per call
            if (Viewport.zoomX < Viewport.zoomY) {
                // Example: zoomX 300 with zoomY 400 becomes 310 after one call. A step that passes
                // zoomY is clamped to zoomY, so the zoom never overshoots.
                Viewport.zoomX = (float) ((double) Viewport.zoomX + (double) Viewport.zoomX / 30.0D);
                if (Viewport.zoomX > Viewport.zoomY) {
                    if (guard >= 1) {
                        return;
                    }
                    Viewport.zoomX = Viewport.zoomY;
                }

                OperandDecoder.clampScrollPosition(-2146010189);
                // shadeLevel is half the truncated zoom, so zoom 310.7 gives 155, and tileFlags is
                // then looked up from it.
                Viewport.shadeLevel = (int) Viewport.zoomX >> 1;
                Viewport.tileFlags = ZoomTables.forHalfZoom(Viewport.shadeLevel, (byte) 12);
            } else if (Viewport.zoomX > Viewport.zoomY) {
                // Shrinking uses the same ratio: 400 becomes about 386.67. A step that goes below
                // zoomY is clamped to zoomY.
                Viewport.zoomX = (float) ((double) Viewport.zoomX - (double) Viewport.zoomX / 30.0D);
                if (Viewport.zoomX < Viewport.zoomY) {
                    if (guard >= 1) {
                        while (true) {
                        }
                    }
                    Viewport.zoomX = Viewport.zoomY;
                }

                OperandDecoder.clampScrollPosition(-1247076995);
                Viewport.shadeLevel = (int) Viewport.zoomX >> 1;
                Viewport.tileFlags = ZoomTables.forHalfZoom(Viewport.shadeLevel, (byte) 12);
            }

            // Panning runs only while neither scaled target is -1.
            if (Viewport.targetX * 505464171 != -1 && -1 != Viewport.targetY * 1466863817) {
                if (guard >= 1) {
                    while (true) {
                    }
                }
                // Only an offset of exactly 2 moves in full. Any other offset moves an eighth,
                // truncated toward zero. Example: 40 moves 5, 2 moves 2, and 1 or -7 move 0.
                int dx = (505464171) * Viewport.targetX - (-1262880403) * client.centerX;
                if (dx >= 2) {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    if (dx > 2) {
                        dx /= 8;
                    }
                } else {
                    dx /= 8;
                }

                int dy = (1466863817) * Viewport.targetY - client.centerY * (-1576049633);
                if (dy >= 2) {
                    if (dy > 2) {
                        if (guard >= 1) {
                            throw new IllegalStateException();
                        }
                        dy /= 8;
                    }
                } else {
                    dy /= 8;
                }

                client.centerX = 345765989 * (client.centerX * -1262880403 + dx);
                client.centerY = -1840834593 * (dy + client.centerY * -1576049633);
                // Once neither axis moves, both targets are reset and the pan ends. With a
                // leftover offset of 1 this happens one unit short of the target.
                if (dx == 0 && dy == 0) {
                    Viewport.targetX = -1162166083;
                    Viewport.targetY = -1781696889;
                }

                OperandDecoder.clampScrollPosition(-1360715144);
            }

            // While flashes remain, ticks counts down on each call. When ticks reaches zero, one
            // flash is used up and ticks is reloaded. With no flashes left, the hover ids are
            // reset instead.
            if (1401172351 * client.flashesLeft > 0) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                client.ticks -= 1913963007;
                if (-1561903617 * client.ticks == 0) {
                    if (guard >= 1) {
                        return;
                    }
                    client.flashesLeft -= -1081504129;
                    client.ticks = -1877227620;
                }
            } else {
                Viewport.hoverActorId = -277768735;
                Viewport.hoverObjId = -517526967;
            }

            if (Viewport.showOverlays) {
                if (guard >= 1) {
                    throw new IllegalStateException();
                }
                if (ScriptAction.sharedLoader != null) {
                    if (guard >= 1) {
                        throw new IllegalStateException();
                    }
                    // Walks every hit area in the shared loader. The definition is looked up for
                    // each element, even one not under the point, because the EXIT packet also
                    // needs its ambientFactor.
                    for (ElementHitArea element = (ElementHitArea) ScriptAction.sharedLoader.firstNodeOrNull(1400644217); null != element; element = (ElementHitArea) ScriptAction.sharedLoader.nextFromCursorCheck(-1480309668)) {
                        if (guard >= 1) {
                            throw new IllegalStateException();
                        }
                        ObjectDefinition2 definition = SceneRenderer2.npcDefs.getOrLoadOp((1373073881) * element.element.mode, -1790290237);
                        if (element.contains(i, j, (byte) 82)) {
                            if (guard >= 1) {
                                return;
                            }
                            // Actions are added from index 4 down to 0, with menu opcodes 1012
                            // down to 1008, and null slots are skipped. An actions array shorter
                            // than 5 throws.
                            if (definition.actions != null) {
                                if (null != definition.actions[4]) {
                                    if (guard >= 1) {
                                        return;
                                    }
                                    MenuBuilder.addOption(definition.actions[4], definition.displayName, -1, 1012, -1, element.element.mode * 1373073881, definition.ambientFactor * (-1594778473), 0, true, false, 1373073881 * element.element.mode, false, (byte) 13);
                                }

                                if (definition.actions[3] != null) {
                                    if (guard >= 1) {
                                        while (true) {
                                        }
                                    }
                                    MenuBuilder.addOption(definition.actions[3], definition.displayName, -1, 1011, -1, 1373073881 * element.element.mode, (-1594778473) * definition.ambientFactor, 0, true, false, element.element.mode * 1373073881, false, (byte) 13);
                                }

                                if (definition.actions[2] != null) {
                                    if (guard >= 1) {
                                        throw new IllegalStateException();
                                    }
                                    MenuBuilder.addOption(definition.actions[2], definition.displayName, -1, 1010, -1, element.element.mode * 1373073881, definition.ambientFactor * (-1594778473), 0, true, false, element.element.mode * 1373073881, false, (byte) 13);
                                }

                                if (definition.actions[1] != null) {
                                    MenuBuilder.addOption(definition.actions[1], definition.displayName, -1, 1009, -1, 1373073881 * element.element.mode, definition.ambientFactor * (-1594778473), 0, true, false, 1373073881 * element.element.mode, false, (byte) 13);
                                }

                                if (null != definition.actions[0]) {
                                    MenuBuilder.addOption(definition.actions[0], definition.displayName, -1, 1008, -1, 1373073881 * element.element.mode, definition.ambientFactor * (-1594778473), 0, true, false, 1373073881 * element.element.mode, false, (byte) 13);
                                }
                            }

                            // The first call with the point inside marks the element active and
                            // sends ENTER. HOVER is then sent on that same call, and on every
                            // later call while the point stays inside.
                            if (!element.element.active) {
                                if (guard >= 1) {
                                    return;
                                }
                                element.element.active = true;
                                SoundManager.submitPacket(GroupType.ENTER, element.element.mode * 1373073881, definition.ambientFactor * (-1594778473), (byte) 111);
                            }

                            if (element.element.active) {
                                if (guard >= 1) {
                                    while (true) {
                                    }
                                }
                                SoundManager.submitPacket(GroupType.HOVER, element.element.mode * 1373073881, definition.ambientFactor * (-1594778473), (byte) 48);
                            }
                        } else if (element.element.active) {
                            if (guard >= 1) {
                                throw new IllegalStateException();
                            }
                            element.element.active = false;
                            SoundManager.submitPacket(GroupType.EXIT, (1373073881) * element.element.mode, (-1594778473) * definition.ambientFactor, (byte) 107);
                        }
                    }
                }
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.cl(").append(')').toString());
        }
    }

    /**
     * Pushes one long from worldState.longValues at the scaled seed index onto the long stack. A
     * seed out of range throws, and the exception is wrapped.
     */
    static final void pushArrayValue(ScriptState state, int guard) {
        try {
            state.longStack[(state.longTop -= 1244241277) * 1388477483 - 1] = state.worldState.longValues[state.seed * 1416161949];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, new StringBuilder().append("v.br(").append(')').toString());
        }
    }

}
