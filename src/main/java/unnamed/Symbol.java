/*
 * Named symbols, 34 fixed instances each keeping a string label, alongside script operations on a
 * ScriptState. The operations read operands from its int and object stacks, look up definitions,
 * and either store a result back or change a Context. Each one picks stack slots from the stored,
 * scaled stack top and rethrows runtime failures through ErrorWrapper.wrap with a method tag.
 */
package unnamed;

public class Symbol {

    public static final Symbol ID_15 = new Symbol("15", "15");

    public static final Symbol ID_24 = new Symbol("24", "24");

    Symbol(String name, String label) {
        try {
            this.label = label;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.<init>(" + ')');
        }
    }

    /**
     * Each call builds a new 34-element array holding every declared symbol; tokenArray returns
     * the same contents in the same order.
     */
    public static Symbol[] allTokens() {
        return new Symbol[] { ID_25, ID_24, ID_21, ID_3, ID_17, ID_7, ID_1, ID_27, ID_4, ID_11, ID_22, ID_28, ID_18, ID_12, ID_34, ID_2, ID_10, ID_29, ID_8, ID_6, ID_26, ID_14, ID_9, ID_31, ID_5, ID_30, ID_13, ID_15, ID_23, ID_35, ID_33, ID_32, ID_20, ID_16 };
    }

    public static Symbol[] tokenArray() {
        return new Symbol[] { ID_25, ID_24, ID_21, ID_3, ID_17, ID_7, ID_1, ID_27, ID_4, ID_11, ID_22, ID_28, ID_18, ID_12, ID_34, ID_2, ID_10, ID_29, ID_8, ID_6, ID_26, ID_14, ID_9, ID_31, ID_5, ID_30, ID_13, ID_15, ID_23, ID_35, ID_33, ID_32, ID_20, ID_16 };
    }

    static final Symbol ID_25 = new Symbol("25", "25");

    static final Symbol ID_21 = new Symbol("21", "21");

    static final Symbol ID_3 = new Symbol("3", "3");

    static final Symbol ID_17 = new Symbol("17", "17");

    static final Symbol ID_7 = new Symbol("7", "7");

    static final Symbol ID_1 = new Symbol("1", "1");

    static final Symbol ID_27 = new Symbol("27", "27");

    static final Symbol ID_4 = new Symbol("4", "4");

    static final Symbol ID_11 = new Symbol("11", "11");

    static final Symbol ID_22 = new Symbol("22", "22");

    static final Symbol ID_28 = new Symbol("28", "28");

    static final Symbol ID_18 = new Symbol("18", "18");

    static final Symbol ID_12 = new Symbol("12", "12");

    static final Symbol ID_34 = new Symbol("34", "34");

    static final Symbol ID_2 = new Symbol("2", "2");

    static final Symbol ID_10 = new Symbol("10", "10");

    static final Symbol ID_29 = new Symbol("29", "29");

    static final Symbol ID_8 = new Symbol("8", "8");

    static final Symbol ID_6 = new Symbol("6", "6");

    static final Symbol ID_26 = new Symbol("26", "26");

    static final Symbol ID_14 = new Symbol("14", "14");

    static final Symbol ID_9 = new Symbol("9", "9");

    static final Symbol ID_31 = new Symbol("31", "31");

    static final Symbol ID_5 = new Symbol("5", "5");

    static final Symbol ID_30 = new Symbol("30", "30");

    static final Symbol ID_13 = new Symbol("13", "13");

    static final Symbol ID_23 = new Symbol("23", "23");

    static final Symbol ID_35 = new Symbol("35", "35");

    static final Symbol ID_33 = new Symbol("33", "33");

    static final Symbol ID_32 = new Symbol("32", "32");

    static final Symbol ID_20 = new Symbol("20", "20");

    static final Symbol ID_16 = new Symbol("16", "16");

    /**
     * True only for op 15 and for ops 44 through 53; every other op gives false.
     */
    static boolean isSpecialOp(int op, int guard) {
        try {
            if (44 != op && op != 45) {
                if (guard <= 1423583435) {
                    throw new IllegalStateException();
                }
                if (46 != op) {
                    if (guard <= 1423583435) {
                        throw new IllegalStateException();
                    }
                    if (47 != op) {
                        if (guard <= 1423583435) {
                            throw new IllegalStateException();
                        }
                        if (op != 48 && 49 != op) {
                            if (guard <= 1423583435) {
                                throw new IllegalStateException();
                            }
                            if (50 != op) {
                                if (guard <= 1423583435) {
                                    throw new IllegalStateException();
                                }
                                if (op != 51 && op != 52) {
                                    if (guard <= 1423583435) {
                                        throw new IllegalStateException();
                                    }
                                    if (op != 53) {
                                        if (guard <= 1423583435) {
                                            while (true) {
                                            }
                                        }
                                        if (op != 15) {
                                            return false;
                                        }
                                        if (guard <= 1423583435) {
                                            throw new IllegalStateException();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.bc(" + ')');
        }
    }

    /**
     * Clears the child definition selected in the active location. The secondary location is used
     * when state.ready is set, otherwise the primary one.
     */
    static final void clearSlot(ScriptState state, int guard) {
        try {
            Location location = state.ready ? state.secondaryQueue : state.primaryQueue;
            // A decoded index of -1 means no child is selected; the RuntimeException thrown here
            // is caught below and rethrown through ErrorWrapper.wrap.
            if (location.currentEntry.hashSeed * 777757841 == -1) {
                if (guard >= -1802284283) {
                    throw new IllegalStateException();
                }
                if (state.ready) {
                    if (guard >= -1802284283) {
                        while (true) {
                        }
                    }
                    throw new RuntimeException("");
                }
                throw new RuntimeException("");
            }
            Context context = location.getCurrentEntity((short) 21160);
            // The selected child entry is emptied first, then the context is passed to
            // ActorUpdater.invalidate.
            context.childDefs[location.currentEntry.hashSeed * 777757841] = null;
            ActorUpdater.invalidate(context, (byte) -56);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.ba(" + ')');
        }
    }

    /**
     * Stores how many varbit ids the requirements definition for an id lists.
     */
    static void pushArrayLength(ScriptState state, byte guard) {
        try {
            // Takes the requirements id from the int stack; the result goes into the slot the
            // second stackTop change selects.
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            Requirements requirements = Definitions.requirementsTable.getRequirements(id, (byte) 50);
            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int length;
            // Requirements without varbitIds count as length 0 rather than failing.
            if (null == requirements.varbitIds) {
                if (guard <= 24) {
                    while (true) {
                    }
                }
                length = 0;
            } else {
                length = requirements.varbitIds.length;
            }
            stack[index] = length;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.w(" + ')');
        }
    }

    public final String label;

    /**
     * Looks up a string entry by id and stores its summary.
     */
    static final void pushStringField(ScriptState state, int guard) {
        try {
            // Takes the id from the int stack but stores the result on the object stack.
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            StringEntry entry = RequestQueue.lookupEntry(id, (short) 256);
            // The empty string is stored when no entry exists for the id or the entry has no
            // summary.
            String text = "";
            if (null != entry) {
                if (guard != 1281369273) {
                    throw new IllegalStateException();
                }
                if (null != entry.summary) {
                    if (guard != 1281369273) {
                        return;
                    }
                    text = entry.summary;
                }
            }
            state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.ace(" + ')');
        }
    }

    /**
     * Stores the popped int, scaled by a constant, in context.outline, then passes the context to
     * ActorUpdater.invalidate.
     */
    static final void loadValueField(Context context, ScriptEntryList entries, ScriptState state, int guard) {
        try {
            context.outline = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -931726257;
            ActorUpdater.invalidate(context, (byte) 22);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.fc(" + ')');
        }
    }

    static final void pushFormattedString(Context context, ScriptEntryList entries, ScriptState state, int guard) {
        try {
            // Takes the string from the object stack. When Globals.readIntArray returns non-null
            // for it, the last character is dropped before ScaleMode.buildArgs turns the text into
            // context.paramsD.
            String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
            if (Globals.readIntArray(text, state, 1870795028) != null) {
                if (guard == -1131802379) {
                    return;
                }
                text = text.substring(0, text.length() - 1);
            }
            context.paramsD = ScaleMode.buildArgs(text, state, 952048000);
            // hasAnimFlag is set each time paramsD is replaced.
            context.hasAnimFlag = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.ls(" + ')');
        }
    }

    /**
     * Stores how many indices a param table lists for a key, after checking the table against an
     * expected value.
     */
    static final void pushMatchLength(ScriptState state, int guard) {
        try {
            // One stackTop change covers all three operands, read from consecutive slots as
            // expected, tableId and key.
            int expected = state.intStack[(state.stackTop -= -47226647) * -2092276213];
            int tableId = state.intStack[(state.stackTop * -2092276213) + 1];
            int key = state.intStack[(state.stackTop * -2092276213) + 2];
            // A tableId of -1, and a table whose secondChar differs from expected, both end in a
            // RuntimeException that the catch rethrows through ErrorWrapper.wrap.
            if (-1 == tableId) {
                if (guard != -499340057) {
                    return;
                }
                throw new RuntimeException();
            }
            ParamTable table = DefinitionStore.paramTables.loadModelChecked(tableId, 1211821380);
            if (expected != table.secondChar) {
                if (guard != -499340057) {
                    while (true) {
                    }
                }
                throw new RuntimeException();
            }
            // Stores the number of indices the table holds for key, or 0 when getIndices returns
            // null.
            int[] indices = table.getIndices(key, (byte) 8);
            int count = 0;
            if (indices != null) {
                if (guard != -499340057) {
                    while (true) {
                    }
                }
                count = indices.length;
            }
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = count;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.vy(" + ')');
        }
    }

    static final void pushCurrentTime(ScriptState state, byte guard) {
        try {
            // Stores the value of the shared cache's timeOption setting.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.timeOption.getValue(-152468609);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.akq(" + ')');
        }
    }

    public static int counter;

    static final void dispatchByKey(ScriptState state, int guard) {
        try {
            // For componentId 0x02D00005 the group index is 0x02D0 (720), so the entity and the
            // sprite cache entry both come from the one id.
            int componentId = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // The upper 16 bits of the id select the interface group.
            ParamTable.loadStack(OperandDecoder.lookupEntity(componentId, (byte) 1), Globals.spriteCache[componentId >> 16], state, 218868845);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.ir(" + ')');
        }
    }

    /**
     * Stores 1 or 0 for whether the active location selects the operand pair.
     */
    static final void pushCollisionFlag(ScriptState state, int guard) {
        try {
            // Both operands, first and second, are read from consecutive slots after a single
            // stackTop change.
            state.stackTop -= 1400171334;
            int first = state.intStack[state.stackTop * -2092276213];
            int second = state.intStack[1 + state.stackTop * -2092276213];
            Location location;
            // state.ready picks the secondary location, otherwise the primary, as in clearSlot.
            if (state.ready) {
                if (guard == 1306161987) {
                    while (true) {
                    }
                }
                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            int[] stack = state.intStack;
            int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
            int result;
            // Stores 1 when location.selectIn accepts the pair against the scene's seqCache, and 0
            // otherwise.
            if (location.selectIn(state.scene.seqCache, first, second, -1790933967)) {
                if (guard == 1306161987) {
                    throw new IllegalStateException();
                }
                result = 1;
            } else {
                result = 0;
            }
            stack[index] = result;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ig.apu(" + ')');
        }
    }
}
