/*
 * Runs a polling loop in which each pass pumps the non-null entries in the first two mixers slots,
 * sleeps 10 ms, then calls DateFormatter.pumpEvents. run and runUpdateLoop share that loop and
 * hold the inherited running flag true only while it executes, clearing it in finally whether the
 * loop ends normally or by an exception. filterByName and pushFieldValue are static helpers. The
 * first publishes name matches from NumericDefinition.cacheHolder through SearchResults and
 * GzipInflater.bufferCount. The second pushes a param value onto a ScriptState stack.
 */
package unnamed;

/**
 * Background worker that drives up to two audio mixers on a fixed polling cadence until the
 * inherited stopRequested flag is set.
 */
public class PollThread extends MixerWorker implements Runnable {

    PollThread() {
        super();
    }

    /**
     * Entry point when used as a thread's Runnable. Any exception from a mixer or the event pump
     * ends the loop and is reported through Logger.reportError, and running is reset by the
     * finally block before the method returns.
     */
    @Override
    public void run() {
        try {
            running = true;

            try {
                // The flag is checked only at the top of each pass, so a stop takes effect after
                // the current pumps, the 10 ms sleep and the event pump finish.
                while (!stopRequested) {
                    for (int i = 0; i < 2; i++) {
                        // The bound is fixed at 2, so mixers must have at least two elements;
                        // empty slots are skipped rather than failing.
                        AudioMixer mixer = mixers[i];
                        if (mixer != null) {
                            mixer.pump();
                        }
                    }

                    ObjectDefinition6.sleepMillis(10L);
                    DateFormatter.pumpEvents(null, (byte) 90);
                }
            } catch (Exception e) {
                Logger.reportError(null, e, -477713512);
                return;
            } finally {
                running = false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vj.run(").append(')').toString());
        }
    }

    /**
     * Same loop as run for a caller that drives it on its own thread; it differs in the byte given
     * to pumpEvents and in not wrapping RuntimeExceptions.
     */
    public void runUpdateLoop() {
        running = true;

        try {
            while (!stopRequested) {
                for (int i = 0; i < 2; i++) {
                    AudioMixer mixer = mixers[i];
                    if (mixer != null) {
                        mixer.pump();
                    }
                }

                ObjectDefinition6.sleepMillis(10L);
                DateFormatter.pumpEvents(null, (byte) 22);
            }
        } catch (Exception e) {
            Logger.reportError(null, e, -477713512);
        } finally {
            running = false;
        }

    }

    /**
     * Case-insensitive substring search over the names of enabled ChatPhrase entries. With
     * extendedSearch the scan starts at 32768 and covers secondaryCount entries, otherwise it
     * starts at 0 and covers primaryCount. Matching indices are collected as shorts. If a 51st
     * match is found, the search is abandoned: SearchResults.indices becomes null and bufferCount
     * gets a fixed value.
     */
    public static void filterByName(String query, boolean extendedSearch, byte stackDepth) {
        try {
            // The query is lowercased once and each name is lowercased per entry, so the match
            // ignores case on both sides; an empty query matches every enabled entry.
            query = query.toLowerCase();
            short[] matchingIndices = new short[16];
            int matchCount = 0;
            int min;
            if (extendedSearch) {
                if (stackDepth <= 0) {
                    while (true) {
                    }
                }

                min = 32768;
            } else {
                min = 0;
            }

            int max;
            if (extendedSearch) {
                if (stackDepth <= 0) {
                    return;
                }

                max = NumericDefinition.cacheHolder.secondaryCount * -777865349;
            } else {
                max = NumericDefinition.cacheHolder.primaryCount * 69178145;
            }

            for (int i = min; i < min + max; i++) {
                ChatPhrase angle = NumericDefinition.cacheHolder.loadModel(i, (byte) -1);
                if (!angle.enabled) {
                    if (stackDepth <= 0) {
                        return;
                    }
                } else if (angle.getName(-1684681388).toLowerCase().indexOf(query) == -1) {
                    if (stackDepth <= 0) {
                        return;
                    }
                } else {
                    if (matchCount >= 50) {
                        if (stackDepth <= 0) {
                            while (true) {
                            }
                        }

                        GzipInflater.bufferCount = -1387431269;
                        SearchResults.indices = null;
                        return;
                    }

                    // The array doubles when full, going 16, 32, 64; the 50-match cap is checked
                    // first, so it never needs to grow past 64.
                    if (matchCount >= matchingIndices.length) {
                        short[] tmp = new short[matchingIndices.length * 2];

                        for (int j = 0; j < matchCount; j++) {
                            if (stackDepth <= 0) {
                                return;
                            }

                            tmp[j] = matchingIndices[j];
                        }

                        matchingIndices = tmp;
                    }

                    matchingIndices[matchCount++] = (short) i;
                }
            }

            // The published array can be longer than the match count, and the slots past the count
            // stay zero. The same array object is later given to the sort, so any reordering it
            // does shows up in SearchResults.indices.
            SearchResults.indices = matchingIndices;
            ItemKind.lastUpdateFlag = 0;
            GzipInflater.bufferCount = matchCount * 1387431269;
            String[] matchingNames = new String[-400612243 * GzipInflater.bufferCount];

            // A second pass reloads each match to collect its name, so the names array is exactly
            // match-count long and parallel to the first indices.
            for (int i = 0; i < -400612243 * GzipInflater.bufferCount; i++) {
                if (stackDepth <= 0) {
                    throw new IllegalStateException();
                }

                ChatPhrase angle = NumericDefinition.cacheHolder.loadModel(matchingIndices[i], (byte) 30);
                matchingNames[i] = angle.getName(-1940094072);
            }

            MapState.sortStringsWithShorts(matchingNames, SearchResults.indices, -1440354559);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vj.mb(").append(')').toString());
        }
    }

    /**
     * Takes two ints off the stack, hookId then fieldId, and loads the ScriptValue for fieldId. A
     * param flagged by isSpecialFlag yields a string on the object stack, and any other yields an
     * int on the int stack. With hookId -1 the param's own label or index is pushed. Otherwise the
     * requirements entry for hookId is asked for fieldId, with that label or index passed along.
     */
    static void pushFieldValue(ScriptState state, int dummy) {
        try {
            state.stackTop -= 1400171334;
            int hookId = state.intStack[state.stackTop * -2092276213];
            int fieldId = state.intStack[1 + state.stackTop * -2092276213];
            ScriptValue auth = SocketStream.keyStore.loadEntry(fieldId, (byte) 65);
            if (auth.isSpecialFlag(-1984958615)) {
                if (dummy <= 650240161) {
                    while (true) {
                    }
                }

                String value = auth.label;
                if (-1 == hookId) {
                    if (dummy <= 650240161) {
                        return;
                    }

                    state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = value;
                } else {
                    state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(hookId, (byte) 84).getStringParam(fieldId, value, 1080213775);
                }
            } else {
                int value = auth.index * -433299065;
                if (hookId == -1) {
                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value;
                } else {
                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = Definitions.requirementsTable.getRequirements(hookId, (byte) 76).getIntParam(fieldId, value, (byte) 0);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("vj.o(").append(')').toString());
        }
    }

}
