/*
 * Tests a target against a key, a minimum count and a list of indices that must each pass a range
 * check, and decodes such conditions from a PacketBuffer. hasMatch and hasMatchFlag apply the same
 * tests in the same order and stop at the first failure. Each of the five read methods reads three
 * unsigned bytes, for key, threshold and index count, and then count index bytes, so each index
 * lies from 0 to 255 and the list may be empty. The remaining static methods are script handlers
 * on ScriptState's int and object stacks, plus configureShared, which fills a shared matcher, and
 * splitString.
 */
package unnamed;

public class VarCondition implements LocMatcher {

    /**
     * Stored scaled in the constructor and multiplied by other constants each time it is read, as
     * are threshold's values.
     */
    final int key;
    final int threshold;
    final int[] requiredIndices;

    VarCondition(int key, int threshold, int[] requiredIndices) {
        try {
            this.key = key * -1653402473;
            this.threshold = threshold * -2110529191;
            this.requiredIndices = requiredIndices;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.<init>(" + ')');
        }
    }

    /**
     * Same tests as hasMatch: a null target matches only when key reads as -1; otherwise key must
     * equal readIndexed, readCount must be at least threshold, and every required index must pass
     * checkRange.
     */
    @Override
    public boolean hasMatchFlag(Renderable target, LocEntry[] entries, int count,
                                RenderContext2 context, int opaque) {
        try {
            boolean result;
            int index;
            if (null == target) {
                if (opaque != 1380816680) {
                    throw new IllegalStateException();
                }

                if (-723408089 * this.key != -1) {
                    if (opaque != 1380816680) {
                        throw new IllegalStateException();
                    }

                    result = false;
                    return result;
                }
            } else {
                if (this.key * -723408089 != target.readIndexed(954355694)) {
                    if (opaque != 1380816680) {
                        throw new IllegalStateException();
                    }

                    result = false;
                    return result;
                }

                // With a threshold of 3, a readCount of 2 fails here and a readCount of 3 or more
                // passes.
                if (this.threshold * 1127503593 > target.readCount(-895982490)) {
                    result = false;
                    return result;
                }

                int[] indices = this.requiredIndices;

                for (index = 0; index < indices.length; ++index) {
                    int required = indices[index];
                    if (!context.checkRange(required, -178368697)) {
                        if (opaque != 1380816680) {
                            throw new IllegalStateException();
                        }

                        result = false;
                        return result;
                    }
                }
            }

            result = true;
            return result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.v(" + ')');
        }
    }

    /**
     * An empty requiredIndices list adds no condition, so a target that passes the key and
     * threshold tests matches.
     */
    @Override
    public boolean hasMatch(Renderable target, LocEntry[] entries, int count,
                            RenderContext2 context) {
        // a key of -1 only matches when there is no target
        if (null == target) {
            if (this.key * -723408089 != -1) {
                return false;
            }
        } else {
            if (this.key * -723408089 != target.readIndexed(954355694)) {
                return false;
            }

            if (this.threshold * 1127503593 > target.readCount(-92876145)) {
                return false;
            }

            int[] indices = this.requiredIndices;

            for (int index = 0; index < indices.length; ++index) {
                int required = indices[index];
                // The first index that fails checkRange ends the test with false; the indices
                // after it are not checked.
                if (!context.checkRange(required, -379651971)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * The bytes 7, 2, 2, 10, 11 give key 7, threshold 2 and indices {10, 11}; the bytes 7, 2, 0
     * give an empty index list and read no further.
     */
    static VarCondition readFirst(PacketBuffer buffer) {
        int key = buffer.readUnsignedByte(-1985634150);
        int threshold = buffer.readUnsignedByte(-297243546);
        int count = buffer.readUnsignedByte(-400720442);
        int[] indices = new int[count];

        for (int index = 0; index < count; ++index) {
            indices[index] = buffer.readUnsignedByte(200131835);
        }

        return new VarCondition(key, threshold, indices);
    }

    /**
     * Same byte format as readFirst.
     */
    static VarCondition readSecond(PacketBuffer buffer) {
        int key = buffer.readUnsignedByte(1424885959);
        int threshold = buffer.readUnsignedByte(647304567);
        int count = buffer.readUnsignedByte(1119591136);
        int[] indices = new int[count];

        for (int index = 0; index < count; ++index) {
            indices[index] = buffer.readUnsignedByte(-1203130931);
        }

        return new VarCondition(key, threshold, indices);
    }

    static VarCondition readThird(PacketBuffer buffer) {
        int key = buffer.readUnsignedByte(1843364506);
        int threshold = buffer.readUnsignedByte(876871576);
        int count = buffer.readUnsignedByte(-52005173);
        int[] indices = new int[count];

        for (int index = 0; index < count; ++index) {
            indices[index] = buffer.readUnsignedByte(-1320849489);
        }

        return new VarCondition(key, threshold, indices);
    }

    static VarCondition readFourth(PacketBuffer buffer) {
        int key = buffer.readUnsignedByte(-865523031);
        int threshold = buffer.readUnsignedByte(1094037680);
        int count = buffer.readUnsignedByte(-1172303136);
        int[] indices = new int[count];

        for (int index = 0; index < count; ++index) {
            indices[index] = buffer.readUnsignedByte(-1477364077);
        }

        return new VarCondition(key, threshold, indices);
    }

    static VarCondition readFifth(PacketBuffer buffer) {
        int key = buffer.readUnsignedByte(1175743384);
        int threshold = buffer.readUnsignedByte(-392080585);
        int count = buffer.readUnsignedByte(-220098675);
        int[] indices = new int[count];

        for (int index = 0; index < count; ++index) {
            indices[index] = buffer.readUnsignedByte(871336952);
        }

        return new VarCondition(key, threshold, indices);
    }

    static final void pushInterfaceChild(ScriptState state, int opaque) {
        try {
            int widgetId = state.intStack[(state.stackTop -= -1447397981)
                    * -2092276213];
            Context widget = OperandDecoder.lookupEntity(widgetId, (byte) 1);
            // The group is the widget id shifted right by 16 bits, so id 0x00050003 gives group 5;
            // the widget, that group from Globals.spriteCache and the state go to
            // SpriteFrame.executeSwapCommand.
            int groupId = widgetId >> 16;
            ScriptEntryList group = Globals.spriteCache[groupId];
            SpriteFrame.executeSwapCommand(widget, group, state, 150589539);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.ge(" + ')');
        }
    }

    static final void pushStoredValue(ScriptState state, int opaque) {
        try {
            int widgetId = state.intStack[(state.stackTop -= -1447397981)
                    * -2092276213];
            Context widget = OperandDecoder.lookupEntity(widgetId, (byte) 1);
            // The widget's scaled scrollX is written one slot below the index computed after the
            // second stackTop adjustment.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -692212795 * widget.scrollX;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.re(" + ')');
        }
    }

    /**
     * Takes text from objectStack at the adjusted objectTop index and search from the slot just
     * above it, plus a start index from intStack, and writes text.indexOf(search, fromIndex). The
     * result is -1 when search does not occur at or after fromIndex; a negative fromIndex searches
     * from 0. For "banana", "an" and 2 the result is 3.
     */
    static final void stringIndexOf(ScriptState state, int opaque) {
        try {
            state.objectTop -= -246394754;
            String text = (String) state.objectStack[state.objectTop * 880789439];
            String search = (String) state.objectStack[1 + state.objectTop * 880789439];
            int fromIndex = state.intStack[(state.stackTop -= -1447397981)
                    * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = text.indexOf(search,
                    fromIndex);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.aae(" + ')');
        }
    }

    // pops twelve saved values back into the static settings and drops the caches built from them
    static final void restoreStaticState(ScriptState state, int opaque) {
        try {
            // The caches are reset before any setting is read back.
            state.stackTop -= -188906588;
            ResourceCache.reset((byte) 1);
            NumericDefinition.clearCachedRefs(-181725475);
            // The twelve values sit at offsets 0 through 11 from the base index computed from
            // stackTop, and each is stored scaled by its own constant.
            TileRenderer.renderFlags = 757265031 * state.intStack[-2092276213
                    * state.stackTop];
            ChoiceGroup.nextIndex = -1081024991
                    * state.intStack[(state.stackTop * -2092276213) + 1];
            ObjectDef.instanceCount = 1317969549
                    * state.intStack[2 + state.stackTop * -2092276213];
            client.pingCount = -861332499
                    * state.intStack[state.stackTop * -2092276213 + 3];
            GridPosition.instanceCount = -734230627
                    * state.intStack[-2092276213 * state.stackTop + 4];
            ModelLoader5.endSpriteId = 26782315 * state.intStack[5 + -2092276213
                    * state.stackTop];
            FlagComponent.sharedCount = 355017467 * state.intStack[state.stackTop
                    * -2092276213 + 6];
            IntParamCache.instanceCount = -311191049
                    * state.intStack[state.stackTop * -2092276213 + 7];
            client.cornerSpriteId = -2079607245
                    * state.intStack[-2092276213 * state.stackTop + 8];
            Phase.currentSlot = 1839509151
                    * state.intStack[9 + -2092276213 * state.stackTop];
            ScriptUtf8.seedCounter = -741488753
                    * state.intStack[-2092276213 * state.stackTop + 10];
            ClampedArrayProvider.brightness = 648702533
                    * state.intStack[-2092276213 * state.stackTop + 11];
            // Six of the restored values name archive groups that are cleared, each read back with
            // its own multiplier; the brightness group is cleared in Slot.cacheKy as well.
            ObjectDef.archive.clearGroup(-835897675 * GridPosition.instanceCount, -251022730);
            ObjectDef.archive.clearGroup(ModelLoader5.endSpriteId * -119033277, -781112739);
            ObjectDef.archive.clearGroup(FlagComponent.sharedCount * -1379166157, -2086245549);
            ObjectDef.archive.clearGroup(362477511 * IntParamCache.instanceCount, -1992316205);
            ObjectDef.archive.clearGroup(client.cornerSpriteId * 611726587, -1567632723);
            ObjectDef.archive.clearGroup(ClampedArrayProvider.brightness * -1027008371, -1343000687);
            Slot.cacheKy.clearGroup(-1027008371 * ClampedArrayProvider.brightness, -2022351490);
            // The shared objects are set to null after the caches are cleared.
            ModelHeader2.bottomEdge = null;
            Requirements.sharedCache = null;
            ModelHeader2.leftEdge = null;
            ItemStackUtil.sharedInstance = null;
            ScriptOps7.sharedDataSource = null;
            ModeSelector.cameraSettings = null;
            HostResolver.cacheManager = null;
            ModelHeader2.bottomLeftCorner = null;
            client.menuCustomFont = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.aft(" + ')');
        }
    }

    /**
     * Writes 0 when childDefs is null, otherwise the index of the first null entry, or the full
     * length when there is none; for childDefs {a, b, null, c} the result is 2.
     */
    static final void pushValidLength(ScriptState state, int opaque) {
        try {
            int widgetId = state.intStack[(state.stackTop -= -1447397981)
                    * -2092276213];
            Context widget = OperandDecoder.lookupEntity(widgetId, (byte) 1);
            int length;
            if (null == widget.childDefs) {
                if (opaque == -1726987431) {
                    return;
                }

                length = 0;
            } else {
                length = widget.childDefs.length;

                // the length ends at the first empty slot
                for (int index = 0; index < widget.childDefs.length; ++index) {
                    if (opaque == -1726987431) {
                        while (true) {}
                    }

                    if (widget.childDefs[index] == null) {
                        if (opaque == -1726987431) {
                            return;
                        }

                        length = index;
                        break;
                    }
                }
            }

            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = length;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.sv(" + ')');
        }
    }

    /**
     * Always fills and returns the single shared ComponentMatcher instance. A later call therefore
     * overwrites what an earlier caller received.
     */
    public static AbstractConditionCheck configureShared(int x, int y,
                                                         int width, int height, LocShape type, int flags, int opaque) {
        try {
            // Each argument goes to the field after its own name: x into level, y into x, width
            // into y and height into flags.
            ComponentMatcher.shared.level = x * -545472771;
            ComponentMatcher.shared.x = y * 781804019;
            ComponentMatcher.shared.y = width * 1494045211;
            ComponentMatcher.shared.flags = height * -1577286687;
            ComponentMatcher.shared.source = type;
            ComponentMatcher.shared.routeFlags = flags * -2141195353;
            return ComponentMatcher.shared;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.a(" + ')');
        }
    }

    /**
     * Writes the scaled StateRegistry.statusCode without reading anything from the stack first.
     */
    static final void pushCounter(ScriptState state, int opaque) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213
                    - 1] = StateRegistry.statusCode * -2105010091;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.ahi(" + ')');
        }
    }

    /**
     * Reads two ints from intStack: the first minus one is a slot from 0 to 9 and the second a
     * length, and both go to FrameUpdater.setSlotLength. A first value of 3 selects slot 2; a
     * first value of 0 or less gives a negative slot and ends in a RuntimeException, which is
     * wrapped like any other.
     */
    static final void invokeIndexed(Context widget, ScriptState state, byte opaque) {
        try {
            state.stackTop -= 1400171334;
            int slot = state.intStack[state.stackTop * -2092276213] - 1;
            int length = state.intStack[state.stackTop * -2092276213 + 1];
            if (slot >= 0) {
                if (slot <= 9) {
                    FrameUpdater.setSlotLength(widget, slot, length, state, 264574946);
                    return;
                }

                if (opaque <= 8) {
                    return;
                }
            }

            throw new RuntimeException();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.ki(" + ')');
        }
    }

    /**
     * The result has room for countChar's value plus one parts, and the loop cuts that many
     * pieces, each ending at the next separator, with the rest after the last one cut becoming the
     * final part. With a count of 2, "a,,b" on ',' gives {"a", "", "b"}, so adjacent separators
     * yield empty strings. A count of 0 gives a one-element array holding the whole text. If the
     * count exceeds the separators in the text, charAt runs past the end and its exception is
     * wrapped.
     */
    public static String[] splitString(String text, char separator, int opaque) {
        try {
            int count = DualResourceCache.countChar(text, separator, (byte) 1);
            String[] parts = new String[1 + count];
            int partIndex = 0;
            int start = 0;

            int index;
            for (index = 0; index < count; ++index) {
                if (opaque <= -1256282357) {
                    throw new IllegalStateException();
                }

                int end;
                for (end = start; text.charAt(end) != separator;
                     ++end) {
                    if (opaque <= -1256282357) {
                        while (true) {}
                    }
                }

                parts[partIndex++] = text.substring(start, end);
                start = end + 1;
            }

            parts[count] = text.substring(start);
            return parts;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "on.e(" + ')');
        }
    }
}
