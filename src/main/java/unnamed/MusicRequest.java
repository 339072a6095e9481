/*
 * Prepares one music track ahead of time in a synthesizer that it owns, so MusicEngine.switchTo
 * can swap it in. The constructor reads the track id and creates the synthesizer. prepare or
 * prepareAlt is then polled: the first calls load the sequence, later calls load its patches, and
 * the request ends in the done state that isFinished and isDone report. prepare builds its loader
 * from MusicEngine.loader and MusicEngine.archive, so MusicEngine.init must have run first. The
 * file also holds unrelated script stack handlers.
 */
package unnamed;

public class MusicRequest {
    static final int STATE_NEW = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_DONE = 2;
    /**
     * Stored scrambled. The track id is read as 1138900317 * trackId.
     */
    public final int trackId;
    final StorageBackend archive;
    /**
     * Stored scrambled and read as -489655389 * state, giving a STATE_ value.
     */
    int state;
    MidiSequence sequence;
    MidiSynthesizer player;
    /**
     * Loader built for this request during the first phase of prepare and reused by the
     * patch-loading phase.
     */
    ModelLoader5 game;

    MidiSequence track2(int unused) {
        try {
            return sequence;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.t(" + ')');
        }
    }

    MidiSynthesizer player2(byte unused) {
        try {
            return player;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.v(" + ')');
        }
    }

    MidiSequence getSequence() {
        return sequence;
    }

    /**
     * Each request has its own synthesizer, with channel 9 given program 128 before any track
     * loads.
     */
    public MusicRequest(StorageBackend archive, int id) {
        try {
            game = null;
            state = 0;
            this.archive = archive;
            trackId = 997064437 * id;
            player = new MidiSynthesizer();
            player.setChannelProgram(9, 128, (short) -4176);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.<init>(" + ')');
        }
    }

    MidiSynthesizer getPlayer() {
        return player;
    }

    MidiSynthesizer getPlayerAlt() {
        return player;
    }

    MidiSynthesizer getPlayerAlt2() {
        return player;
    }

    MidiSynthesizer getPlayerAlt3() {
        return player;
    }

    /**
     * True only in the done state.
     */
    public boolean isFinished(byte guard) {
        try {
            boolean finished;
            if(-489655389 * state == 2) {
                if(guard == 1) throw new IllegalStateException();
                finished = true;
            } else finished = false;

            return finished;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.c(" + ')');
        }
    }

    /**
     * Each call resets NanoClock state first. A false return leaves the state unchanged, so the
     * next call retries the same phase.
     */
    public boolean prepare(int token) {
        try {
            NanoClock.resetState((byte) -127);
            if(0 == state * -489655389) {
                if(token != 1954131255) throw new IllegalStateException();
                // If the sequence is not yet available, the state stays new and the file is read
                // again on the next call.
                sequence = MidiSequence.load(archive, 1138900317 * trackId, 0);
                if(null == sequence) {
                    if(token != 1954131255) throw new IllegalStateException();
                    return false;
                }
                game = new ModelLoader5(MusicEngine.loader, MusicEngine.archive);
                // Loading the sequence and loading the patches are separate phases, so one call
                // can finish the first phase and go straight on to the second.
                state = STATE_LOADING * 1580816395;
            }
            if(-489655389 * state == 1) {
                if(!player.loadTrack(sequence, MusicEngine.archiveSource, game, 22050, (byte) -17)) {
                    if(token != 1954131255) throw new IllegalStateException();
                    return false;
                }
                // STATE_DONE scrambled: 2 * 1580816395 wrapped to int. Later calls skip both
                // phases and return true.
                state = -1133334506;
            }
            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.f(" + ')');
        }
    }

    /**
     * Same phases as prepare, without the token checks.
     */
    public boolean prepareAlt() {
        NanoClock.resetState((byte) -19);
        if(0 == state * -489655389) {
            sequence = MidiSequence.load(archive, 1138900317 * trackId, 0);
            if(null == sequence) return false;
            game = new ModelLoader5(MusicEngine.loader, MusicEngine.archive);
            state = STATE_LOADING * 1580816395;
        }
        if(-489655389 * state == 1) {
            if(!player.loadTrack(sequence, MusicEngine.archiveSource, game, 22050, (byte) -71)) return false;
            state = -1133334506;
        }
        return true;
    }

    public boolean isDone() {
        return state * -489655389 == STATE_DONE;
    }

    /**
     * Reads a requirement id off the int stack and writes that requirement's display text to the
     * object stack.
     */
    static void loadField(ScriptState scriptState, int unused) {
        try {
            scriptState.objectStack[(scriptState.objectTop -= 123197377) * 880789439 - 1] = Definitions.requirementsTable.getRequirements(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte) 113).displayText;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.t(" + ')');
        }
    }

    /**
     * STATE_LOADING is 1 here, used as the offset to the top int slot. The id in that slot is
     * replaced in place by the requirement's rank.
     */
    static void loadFieldL(ScriptState scriptState, short unused) {
        try {
            scriptState.intStack[-2092276213 * scriptState.stackTop - STATE_LOADING] = Definitions.requirementsTable.getRequirements(scriptState.intStack[scriptState.stackTop * -2092276213 - STATE_LOADING], (byte) 108).rank * 748839703;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.c(" + ')');
        }
    }

    static final void resetEntity(ScriptState scriptState, int unused) {
        try {
            int id = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
            // The upper 16 bits of the id select the sprite cache entry, so id 0x00030005 uses
            // entry 3.
            MapRegionData.resetEntityState(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], scriptState, -22989470);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.hd(" + ')');
        }
    }

    /**
     * Reads a string and an int flag from the stacks, where 1 means true. It shows the message,
     * then writes GzipInflater.bufferCount to the int stack.
     */
    static final void showMessage(ScriptState scriptState, byte guard) {
        try {
            String text = (String) scriptState.objectStack[(scriptState.objectTop -= -123197377) * 880789439];
            boolean flag;
            if(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213] == 1) {
                if(guard >= 64) return;
                flag = true;
            } else flag = false;
            ArrayCache.displayMessage(text, flag, 166513694);
            scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = -400612243 * GzipInflater.bufferCount;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.abd(" + ')');
        }
    }

    /**
     * Writes the host name from RectComponent.sharedDefaults to the object stack, or an empty
     * string when there are no defaults or no name.
     */
    static final void getSetting(ScriptState scriptState, int guard) {
        try {
            String text = null;
            if(RectComponent.sharedDefaults != null) {
                if(guard == 65280) while(true) {}
                text = RectComponent.sharedDefaults.getHostName(-1264542002);
            }
            if(null == text) {
                if(guard == 65280) throw new IllegalStateException();
                text = "";
            }
            scriptState.objectStack[(scriptState.objectTop -= 123197377) * 880789439 - 1] = text;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.afc(" + ')');
        }
    }

    static final void prefetchAll(ScriptState scriptState, int unused) {
        try {
            ScriptOps.absentOp((byte) 14);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.aiq(" + ')');
        }
    }

    /**
     * Accepts only codes 9, 11 and 16.
     */
    static boolean isValidOpcode(int code, int guard) {
        try {
            if(11 != code) {
                if(guard >= -21402914) while(true) {}

                if(16 != code) {
                    if(guard >= -21402914) while(true) {}

                    if(9 != code) return false;
                    if(guard >= -21402914) while(true) {}
                }
            }

            return true;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.eu(" + ')');
        }
    }

    /**
     * Returns -2 before the decoded game state reaches 100, or when no entry matches kind.
     */
    public static int findNearestConfig(int kind, int x, int y, byte guard) {
        try {
            if(-1209229765 * Viewport.gameState < 100) return -2;
            int bestPacked = -2;
            int bestDist = 2147483647;
            int dx = x - Viewport.originX;
            int dy = y - Viewport.originY;

            for(ConfigHolder config = (ConfigHolder) Viewport.sprites.lastNodeOrNull(-193423319); config != null; config = (ConfigHolder) Viewport.sprites.nextFromCursorCheck(-1480309668)) {
                if(guard == 1) while(true) {}
                if(kind == config.mode * 1373073881) {
                    int cx = config.count * 84213007;
                    int cy = 1599092109 * config.level;
                    // The + binds before <<, so the result is (cx + originX) << 14 | (originY +
                    // cy). With 3200 and 3300, it gives 3200 * 16384 | 3300 = 52432100.
                    int packed = cx + Viewport.originX << 14 | Viewport.originY + cy;
                    // The squared distance avoids a square root. It is compared only against other
                    // entries.
                    int dist = (dx - cx) * (dx - cx) + (dy - cy) * (dy - cy);
                    if(bestPacked >= 0) {
                        if(guard == 1) throw new IllegalStateException();
                        // A tie keeps the entry found earlier, because only a strictly smaller
                        // distance replaces the best.
                        if(dist >= bestDist) continue;
                    }
                    bestPacked = packed;
                    bestDist = dist;
                }
            }

            return bestPacked;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.cg(" + ')');
        }
    }

    /**
     * Decodes the whole array with ScriptState.decodeCp1252.
     */
    public static String decodeString(byte[] bytes, int unused) {
        try {
            return ScriptState.decodeCp1252(bytes, 0, bytes.length, -1301405272);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.l(" + ')');
        }
    }

    /**
     * Writes 1 to the int stack when ItemIndex.enabled is set and 0 otherwise. STATE_LOADING
     * serves as the constant 1 for both the slot offset and the value.
     */
    static final void readClientFlag(ScriptState scriptState, byte guard) {
        try {
            int[] stack = scriptState.intStack;
            int slot = (scriptState.stackTop -= 1447397981) * -2092276213 - STATE_LOADING;
            int value;
            if(ItemIndex.enabled) {
                if(guard != 5) while(true) {}
                value = STATE_LOADING;
            } else value = 0;
            stack[slot] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "et.aba(" + ')');
        }
    }
}
