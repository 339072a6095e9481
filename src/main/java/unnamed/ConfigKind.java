/*
 * Defines a fixed set of ConfigKind instances, each holding an id kept multiplied by a constant,
 * and returns them in one fixed order that is not sorted by id. findMaxId and findMaxIdAlt share
 * cachedMaxId: whichever runs while it reads as -1 scans buildEventTypes for the largest id and
 * leaves the result there for later calls. The remaining static helpers share only the class: a
 * cached ObjectDefinition loader, script operations that write scene data or a flag to a
 * ScriptState or pop a flag into Viewport, a base-37 name decoder, a doubly linked list insert,
 * and a tick counter setter.
 */
package unnamed;

public class ConfigKind {
    /**
     * Thirty-seven instances with ids 0 through 36 are built when the class loads, each keeping
     * its id multiplied by a constant.
     */
    public static final ConfigKind kind0 = new ConfigKind(0);
    public static final ConfigKind kind1 = new ConfigKind(1);
    public static final ConfigKind kind2 = new ConfigKind(2);
    public static final ConfigKind kind3 = new ConfigKind(3);
    public static final ConfigKind kind4 = new ConfigKind(4);
    public static final ConfigKind kind5 = new ConfigKind(5);
    public static final ConfigKind kind6 = new ConfigKind(6);
    public static final ConfigKind kind7 = new ConfigKind(7);
    public static final ConfigKind kind8 = new ConfigKind(8);
    public static final ConfigKind kind9 = new ConfigKind(9);
    public static final ConfigKind kind10 = new ConfigKind(10);
    public static final ConfigKind kind11 = new ConfigKind(11);
    public static final ConfigKind kind12 = new ConfigKind(12);
    public static final ConfigKind kind13 = new ConfigKind(13);
    public static final ConfigKind kind14 = new ConfigKind(14);
    public static final ConfigKind kind15 = new ConfigKind(15);
    public static final ConfigKind kind16 = new ConfigKind(16);
    public static final ConfigKind kind17 = new ConfigKind(17);
    public static final ConfigKind kind18 = new ConfigKind(18);
    public static final ConfigKind kind19 = new ConfigKind(19);
    public static final ConfigKind kind20 = new ConfigKind(20);
    public static final ConfigKind kind21 = new ConfigKind(21);
    public static final ConfigKind kind22 = new ConfigKind(22);
    public static final ConfigKind kind23 = new ConfigKind(23);
    public static final ConfigKind kind24 = new ConfigKind(24);
    public static final ConfigKind kind25 = new ConfigKind(25);
    public static final ConfigKind kind26 = new ConfigKind(26);
    public static final ConfigKind kind27 = new ConfigKind(27);
    public static final ConfigKind kind28 = new ConfigKind(28);
    public static final ConfigKind kind29 = new ConfigKind(29);
    public static final ConfigKind kind30 = new ConfigKind(30);
    public static final ConfigKind kind31 = new ConfigKind(31);
    public static final ConfigKind kind32 = new ConfigKind(32);
    public static final ConfigKind kind33 = new ConfigKind(33);
    public static final ConfigKind kind34 = new ConfigKind(34);
    public static final ConfigKind kind35 = new ConfigKind(35);
    public static final ConfigKind kind36 = new ConfigKind(36);
    /**
     * Every read of this field in this class multiplies it by 85741047 before use.
     */
    final int id;

    static {
        cachedMaxId = 690115683;
    }

    // Stored encoded; findMaxId recomputes it while it decodes to -1.
    static int cachedMaxId;

    /**
     * Builds a new array on every call, so a caller may reorder or overwrite it without affecting
     * others; the order runs from kind19 to kind6 rather than by id, and valuesCopy returns the
     * same order.
     */
    static ConfigKind[] valuesArray() {
        return new ConfigKind[]{ kind19, kind32, kind33, kind36, kind9, kind35, kind26, kind13, kind24, kind18, kind20, kind11, kind5, kind12, kind3, kind8, kind2, kind14, kind23, kind28, kind21, kind25, kind29, kind27, kind22, kind30, kind7, kind34, kind10, kind15, kind0, kind16, kind1, kind4, kind31, kind17, kind6 };
    }

    /**
     * Returns the same product as getId; the parameter is ignored and runtime errors are wrapped.
     */
    public int getIdOffset(int unused) {
        try {
            return this.id * 85741047;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.t(" + ')');
        }
    }

    public int getId() {
        return this.id * 85741047;
    }

    static ConfigKind[] valuesCopy() {
        return new ConfigKind[]{kind19, kind32, kind33, kind36, kind9, kind35, kind26, kind13, kind24, kind18, kind20, kind11, kind5, kind12, kind3, kind8, kind2, kind14, kind23, kind28, kind21, kind25, kind29, kind27, kind22, kind30, kind7, kind34, kind10, kind15, kind0, kind16, kind1, kind4, kind31, kind17, kind6};
     }

    ConfigKind(int id) {
        try {
            this.id = id * 1865843655;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.<init>(" + ')');
        }
    }

    public static int findMaxId() {
        // The scan runs only while cachedMaxId reads as -1; once it reads otherwise, later calls
        // return it without calling buildEventTypes.
        if (cachedMaxId * 1467298485 == -1) {
            ConfigKind[] kinds = ObjectRegistry.buildEventTypes(-5402920);

            // A kind replaces the cached value when its id is larger than the current read value;
            // the first comparison is against -1, so any kind with id 0 or more takes it.
            for (int index = 0; index < kinds.length; ++index) {
                ConfigKind kind = kinds[index];
                if (kind.id * 85741047 > cachedMaxId * 1467298485) {
                    cachedMaxId = kind.id * -760558213;
                }
            }

            cachedMaxId -= 690115683;
        }

        return cachedMaxId * 1467298485;
    }

    /**
     * Same scan and cache as findMaxId over the shared cachedMaxId, so whichever runs first fills
     * it for both; only the argument to buildEventTypes differs.
     */
    public static int findMaxIdAlt() {
        if (cachedMaxId * 1467298485 == -1) {
            ConfigKind[] kinds = ObjectRegistry.buildEventTypes(666779056);

            for (int index = 0; index < kinds.length; ++index) {
                ConfigKind kind = kinds[index];
                if (kind.id * 85741047 > cachedMaxId * 1467298485) {
                    cachedMaxId = kind.id * -760558213;
                }
            }

            cachedMaxId -= 690115683;
        }

        return cachedMaxId * 1467298485;
    }

    /**
     * Returns the cached ObjectDefinition for id when present; otherwise reads raw file id from
     * group 0 of sharedScratch, decodes it if the read returned data, runs computeDerived and
     * stores the result under id.
     */
    public static ObjectDefinition loadConfig(int id, int guard) {
        try {
            ObjectDefinition definition = (ObjectDefinition)ObjectDefinition.cache.getAndTouch(id);
            if (null != definition) {
                if (guard >= -189939996) {
                    throw new IllegalStateException();
                } else {
                    return definition;
                }
            } else {
                byte[] data = ConfigRegistry.sharedScratch.readFileRaw(0, id, -948911483);
                definition = new ObjectDefinition();
                // With no data the definition stays undecoded but still goes through
                // computeDerived and into the cache, so later calls for the same id return it
                // without reading again.
                if (data != null) {
                    if (guard >= -189939996) {
                        while (true) {
                        }
                    }

                    definition.decode(new PacketBuffer(data), -1771720648);
                }

                // computeDerived runs before the put, so a later cache hit returns a definition
                // whose derived values have already been computed.
                definition.computeDerived(-621347629);
                ObjectDefinition.cache.put(definition, id);
                return definition;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.t(" + ')');
        }
    }

    /**
     * Writes five ints and three strings in one fixed order; scripts reading the results depend on
     * that layout, so both branches must keep the same order and count.
     */
    static final void pushDisplayInfo(ScriptState state, int guard) {
        try {
            SceneData sceneData = SceneEntityRenderer.popScript(1621533376);
            if (null != sceneData) {
                if (guard >= 1646939943) {
                    return;
                }

                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = sceneData.width * -1700419611;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = sceneData.code * 1785476947;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = sceneData.name;
                // A null result still fills its two slots, with 0 and an empty string, so the
                // layout stays intact.
                NameFormatter nationality = sceneData.getSceneOrNull((short)255);
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = nationality == null ? 0 : -1521630229 * nationality.value;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = nationality == null ? "" : nationality.text;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1154182551 * sceneData.linkedId;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = sceneData.count * 2008591997;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = sceneData.description;
            } else {
                // Empty defaults: -1 in the first int slot, 0 for the other ints and empty strings
                // for every text slot.
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = -1;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
                state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = "";
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.alh(" + ')');
        }
    }

    static final void pushFlagCheck(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            // The slot is taken before the check runs; it then gets 1 when isEnabledCheck holds
            // and 0 otherwise.
            int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
            byte value;
            if (ScaleMode.sharedCache.skills.isEnabledCheck((byte)-128)) {
                if (guard != 0) {
                    return;
                }

                value = 1;
            } else {
                value = 0;
            }

            stack[slot] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.aok(" + ')');
        }
    }

    /**
     * Unpacks a base-37 name. Values of 0 or less, at or above the upper bound, or divisible by 37
     * give null. Digits come out least significant first, so the builder is reversed and its first
     * letter capitalised; for example 39 = 1*37 + 2 appends alphabet[2] then alphabet[1], yielding
     * alphabet[1] followed by alphabet[2].
     */
    public static String decodeName(long encoded) {
        try {
            if (encoded > 0L && encoded < 6582952005840035281L) {
                if (encoded % 37L == 0L) {
                    return null;
                } else {
                    int length = 0;

                    // Counts the base-37 digits to size the builder; 39 gives a length of 2.
                    for (long remaining = encoded; 0L != remaining; remaining /= 37L) {
                        ++length;
                    }

                    StringBuilder builder = new StringBuilder(length);

                    while (0L != encoded) {
                        long previous = encoded;
                        encoded /= 37L;
                        char ch = NameEncoder.alphabet[(int)(previous - encoded * 37L)];
                        // An underscore digit capitalises the character appended just before it,
                        // which after the reversal is the character following it, and is itself
                        // replaced by char 160, a non-breaking space.
                        if ('_' == ch) {
                            int last = builder.length() - 1;
                            builder.setCharAt(last, Character.toUpperCase(builder.charAt(last)));
                            ch = 160;
                        }

                        builder.append(ch);
                    }

                    builder.reverse();
                    builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
                    return builder.toString();
                }
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.f(" + ')');
        }
    }

    static final void popBoolToFlag(ScriptState state, int guard) {
        try {
            boolean hide;
            // Only an exact 1 sets hideWorld; any other popped value, such as 2 or -1, clears it.
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1) {
                if (guard >= -1763781141) {
                    return;
                }

                hide = true;
            } else {
                hide = false;
            }

            Viewport.hideWorld = hide;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.aed(" + ')');
        }
    }

    /**
     * Puts node directly before target, between target's old prev and target, first unlinking node
     * when its next is set.
     */
    public static void linkAfter(LinkedNode4 node, LinkedNode4 target, int guard) {
        try {
            if (node.next != null) {
                if (guard != -524076104) {
                    return;
                }

                node.unlinkWithCheck(1004703211);
            }

            // node.prev must take target.prev before node.next.prev is overwritten, or the old
            // neighbour would be lost; the last two lines then point both neighbours at node.
            node.next = target;
            node.prev = target.prev;
            node.next.prev = node;
            node.prev.next = node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.c(" + ')');
        }
    }

    /**
     * The tick count setTickCounter stores (times -1340833179; read times 13459309). No file reads it
     * yet.
     */
    static int tickCounter;

    static void setTickCounter(int ticks, int unused) {
        try {
            // Stores ticks multiplied by a constant, then calls pendingMicros on
            // GameShell.frameTimer.
            ConfigKind.tickCounter = ticks * -1340833179;
            GameShell.frameTimer.pendingMicros((short)32073);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ev.t(" + ')');
        }
    }
}
