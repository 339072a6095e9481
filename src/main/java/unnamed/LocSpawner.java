/*
 * Keeps a set of ranges as parallel starts and lengths arrays and tests values against them, and
 * also holds static helpers called by scripts and by scene and audio setup. The script ops pop
 * their operands from a ScriptState's int or object stack, act on the client's scene, network
 * connection or browser launcher, and some push a result back. spawnLoc works only on tiles inside
 * the scene's outer border: it redraws the loc layer there, and for a non-negative loc id it also
 * draws the new loc while the scene option is held at 1. initAudio builds the mixers, filter and
 * resampler in a fixed order, so each one can read what the earlier ones set. Every member except
 * contains rethrows a RuntimeException wrapped through ErrorWrapper with a short tag.
 */
package unnamed;

import java.util.Date;

public class LocSpawner {
    /**
     * Holds the constructor's index argument times 906386611, with int overflow wrapping, not the
     * argument itself.
     */
    public final int index;

    public final AbstractResolver paint;

    /**
     * Parallel to starts: range i runs from starts[i] to starts[i] + lengths[i], and both ends
     * count.
     */
    public final int[] lengths;

    /**
     * Stored as the pad argument times 2044365295, so the raw field does not equal the argument.
     */
    final int pad;

    public final int[] starts;

    /**
     * Stored as the baseOffset argument times 752093445, like index and pad.
     */
    public final int baseOffset;

    /**
     * Gives the same answer as contains: true only when index is a valid slot of starts and value
     * lies between starts[index] and starts[index] + lengths[index] inclusive. For example, start
     * 10 and length 5 accept 10 through 15 and reject 9 and 16. If lengths is shorter than starts,
     * the read throws and is rethrown wrapped.
     */
    public boolean isWithin(int value, int index, int check) {
        try {
            if (index >= 0) {
                if (check >= 886535560) {
                    while (true) {}
                }
                if (index < starts.length) {
                    if (check >= 886535560) {
                        throw new IllegalStateException();
                    }
                    int start = starts[index];
                    if (value >= start) {
                        if (check >= 886535560) {
                            while (true) {}
                        }
                        if (value <= start + lengths[index]) {
                            if (check >= 886535560) {
                                throw new IllegalStateException();
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.v(" + ')');
        }
    }

    /**
     * The arrays and paint are stored by reference as passed, so later changes to those arrays
     * show up in isWithin and contains.
     */
    LocSpawner(int baseOffset, int index, int[] lengths, int[] starts, AbstractResolver paint,
               int pad) {
        try {
            this.baseOffset = 752093445 * baseOffset;
            this.index = index * 906386611;
            this.lengths = lengths;
            this.starts = starts;
            this.paint = paint;
            this.pad = pad * 2044365295;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.<init>(" + ')');
        }
    }

    /**
     * Unlike isWithin, an exception here (a null starts, or a lengths shorter than starts)
     * propagates unwrapped.
     */
    public boolean contains(int value, int index) {
        if (index < 0 || index >= starts.length)
            return false;
        int start = starts[index];
        if (value < start || value > start + lengths[index])
            return false;
        return true;
    }

    /**
     * The interface is picked from the bits above 16, so id 0x00050003 uses Globals.spriteCache[5].
     * A negative id indexes below zero and the exception is rethrown wrapped.
     */
    static final void pushComponentInfo(ScriptState state, short check) {
        try {
            // Pops one int from the script stack as the component id.
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // The same id is resolved to an entity by OperandDecoder.lookupEntity, and it also
            // selects the interface; both go to ScriptOps.absentOp along with the state.
            ScriptOps.absentOp(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, 1827926836);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.jx(" + ')');
        }
    }

    /**
     * Inclusive on both ends: the WALL_STRAIGHT and WALL_SQUARE_CORNER ids themselves count as in range.
     */
    static boolean isInShapeRange(int shapeId, int check) {
        try {
            if (shapeId >= LocShape.WALL_STRAIGHT.id * -1287919353) {
                if (check == 16777472) {
                    throw new IllegalStateException();
                }
                if (shapeId <= LocShape.WALL_SQUARE_CORNER.id * -1287919353) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.c(" + ')');
        }
    }

    /**
     * CalendarHolder.calendar is shared, so this changes the time for every reader of it. time is in
     * milliseconds since the epoch, as Date expects.
     */
    static void setCalendarTime(long time) {
        try {
            CalendarHolder.calendar.setTime(new Date(time));
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.a(" + ')');
        }
    }

    static final void pushMax(ScriptState state, byte check) {
        try {
            // Pops two values and pushes the larger one.
            state.stackTop -= 1400171334;
            // first is the deeper of the two popped values and second is the one that was on top.
            int first = state.intStack[state.stackTop * -2092276213];
            int second = state.intStack[-2092276213 * state.stackTop + 1];
            int[] stack = state.intStack;
            // stackTop moves back up before slot is taken, so slot is one below the new top and
            // the result lands there.
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int max;
            // On a tie second is pushed, and it has the same value as first.
            if (first > second) {
                if (check >= 8) {
                    while (true) {}
                }
                max = first;
            } else {
                max = second;
            }
            stack[slot] = max;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.zy(" + ')');
        }
    }

    static final void pushComponentQuery(ScriptState state, int check) {
        try {
            // Same pop and entity lookup as pushComponentInfo, but absentOp gets no interface from
            // Globals.spriteCache.
            ScriptOps.absentOp(OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1), state, -1892181177);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.qh(" + ')');
        }
    }

    static final void spawnLoc(int level, int layer, int x, int y, int locId, int shape, int rotation, int flags, byte check) {
        try {
            // Edge tiles are rejected because x and y must run from 1 to size minus 2; a scene 104
            // tiles wide accepts x from 1 through 102.
            if (x >= 1) {
                if (check >= 0) {
                    throw new IllegalStateException();
                }
                if (y >= 1) {
                    if (check >= 0) {
                        while (true) {}
                    }
                    if (x <= client.scene.getSizeX(-1689798763) - 2 && y <= client.scene.getSizeY(1148954377) - 2) {
                        if (check >= 0) {
                            while (true) {}
                        }
                        // level stays the source for the collision flags and the first draw; only
                        // the new loc's draw gets targetLevel.
                        int targetLevel = level;
                        // Bridge tiles move the loc up one level.
                        if (targetLevel < 3 && client.scene.getTileSettings(952443246).isBridge(x, y, (byte) 0)) {
                            if (check >= 0) {
                                while (true) {}
                            }
                            targetLevel++;
                        }
                        // Without a loc manager nothing is drawn and the call returns without
                        // doing anything.
                        if (client.scene.getLocManager(-473593340) == null) {
                            return;
                        }
                        // drawLoc runs for every tile that passes the checks, even when locId is
                        // negative; only a non-negative id goes on to drawLocAlt.
                        client.scene.getRenderer(-80626311).drawLoc(Widget3D.sharedBuffer, level, layer, x, y, client.scene.getCollisionFlags(level, (byte) 88), -293447848);
                        if (locId >= 0) {
                            if (check >= 0) {
                                return;
                            }
                            // sceneOption is read first so it can be put back after drawLocAlt
                            // runs with the option set to 1; later code then sees the value it had
                            // before.
                            int savedValue = ScaleMode.sharedCache.sceneOption.getValue((byte) -45);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.sceneOption, 1, -1294889777);
                            client.scene.getRenderer(-766379718)
                                    .drawLocAlt(Widget3D.sharedBuffer, targetLevel, level, x, y, locId, shape, rotation, client.scene.getCollisionFlags(level, (byte) -7), flags, (byte) 1);
                            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.sceneOption, savedValue, -759624035);
                        }
                    }
                }
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.l(" + ')');
        }
    }

    public static void initAudio(int check) {
        try {
            boolean stereo;
            // An outputMode value of exactly 1 selects stereo; any other value selects mono.
            if (ScaleMode.sharedCache.outputMode.getValue(1247250412) == 1) {
                if (check >= 2020112785) {
                    throw new IllegalStateException();
                }
                stereo = true;
            } else {
                stereo = false;
            }
            AudioMixer.configureAudio(22050, stereo, 2);
            // The two mixers are created on the same canvas, with 0 and 22050 for the first and 1
            // and 2048 for the second.
            SpriteDef.loader = AudioMixer.create(TextUtil3.canvas, 0, 22050);
            FrameUpdater.applyFrame(true, CollisionFlags.copyCollisionMap(null, 298158411), -1644002674);
            Widget3D.sharedLookup = AudioMixer.create(TextUtil3.canvas, 1, 2048);
            // The DelayedFilter is kept in EffectManager.scene and also set as the second mixer's
            // sink, so both references point at one filter.
            EffectManager.scene = new DelayedFilter();
            Widget3D.sharedLookup.setSink(EffectManager.scene);
            // The resampler is built after AudioMixer.configureAudio, so it reads the output rate that it
            // settled on.
            EffectManager.mixer = new AudioMixer3(22050, AudioMixer.sampleRate);
            FloorTileTable.clearSpriteCache((byte) 50);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.v(" + ')');
        }
    }

    static final void openUrl(ScriptState state, int check) {
        try {
            // When debugging is on and a full-screen frame exists, ModelLoader7.updateWorld runs
            // with the map data index before the URL is opened.
            if (DebugFlags.enabled) {
                if (check != -1758322710) {
                    while (true) {}
                }
                if (null != GameShell.fullScreenFrame) {
                    if (check != -1758322710) {
                        throw new IllegalStateException();
                    }
                    ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(-1438324450), -1, -1, false, 1800983228);
                }
            }
            // The path comes off the object stack and the new-window flag off the int stack; only
            // the int value 1 counts as true.
            String path = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            boolean flag;
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
                if (check != -1758322710) {
                    return;
                }
                flag = true;
            } else {
                flag = false;
            }
            boolean openInNewWindow = flag;
            // The popped path is appended to the base from ParticleEmitter.buildUrl with no
            // separator added between them.
            String url = ParticleEmitter.buildUrl(1090747007) + path;
            boolean isFullscreen;
            // isFullscreen is true only when the viewport's getHeight value is exactly 5.
            if (ScaleMode.sharedCache.viewport.getHeight(425594760) == 5) {
                if (check != -1758322710) {
                    return;
                }
                isFullscreen = true;
            } else {
                isFullscreen = false;
            }
            FileChooserTask.launchJs(url, openInNewWindow, isFullscreen, client.browserHost, client.browserOptions, -560946642);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.afu(" + ')');
        }
    }

    static final void pushLongVar(ScriptState state, int check) {
        try {
            // The variable id is read from state.indexes, not popped from a stack.
            int varId = state.indexes[1416161949 * state.seed];
            Long value = (Long) MixerWorker.sharedBuffers[varId];
            // An unset slot pushes -1L, so a script cannot tell it apart from a stored -1; a
            // non-Long slot throws ClassCastException, which is rethrown wrapped.
            if (null == value) {
                state.longStack[(state.longTop -= 1244241277) * 1388477483 - 1] = -1L;
            } else {
                state.longStack[(state.longTop -= 1244241277) * 1388477483 - 1] = value;
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.bl(" + ')');
        }
    }

    static final void sendEncodedString(ScriptState state, byte check) {
        try {
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            NetRequest packet = NetFactory.createWidget(NetOpcodes.ENCODED_STRING, client.connection.handler, 1482933124);
            // The leading byte is the result of TextFormatter.measureString, not text.length() + 1
            // as in Opcode.sendString; the text follows, and the packet is queued after both are
            // written.
            packet.buffer.writeByteRaw(TextFormatter.measureString(text, 1535928732), -835361397);
            packet.buffer.writeCStringChecked(text, (byte) 48);
            client.connection.queuePacket(packet, -1665755991);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.vw(" + ')');
        }
    }

    static final void checkPrefixedName(ScriptState state, byte check) {
        try {
            String name = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            // Either known prefix is stripped before the check.
            if (!name.startsWith(ImageTagNode.formatImageTag(0, (byte) 2))) {
                if (check != 0) {
                    throw new IllegalStateException();
                }
                if (name.startsWith(ImageTagNode.formatImageTag(1, (byte) 2))) {
                    if (check != 0) {
                        return;
                    }
                    // The same 7 characters are cut whichever prefix matched, and a name with
                    // neither prefix is checked unchanged.
                    name = name.substring(7);
                }
            } else {
                name = name.substring(7);
            }
            int[] stack = state.intStack;
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int result;
            // Pushes 1 when the stripped name passes PooledHitTester.isFriendName and 0 otherwise;
            // a null name throws and is rethrown wrapped.
            if (PooledHitTester.isFriendName(name, -585686565)) {
                if (check != 0) {
                    return;
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[slot] = result;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception,
                    "ed.wh(" + ')');
        }
    }
}
