package unnamed;

/**
 * The stages of the client's start-up, in the order ExpiringCache.loadProgress runs them; the last
 * one (done) is reached when loading is over. Each stage covers a range of the loading bar
 * (startPercent to endPercent); a stage that tracksProgress maps its own percent onto that range,
 * and one that showsPercent has the percent added to its text. The ranges split the bar evenly;
 * the texts are blank, as the code's hidden text tables are (no file holds them).
 */
public class ScriptOpcodeTable {
    static final ScriptOpcodeTable STATE_INIT = new ScriptOpcodeTable(0, "", "", 0, 5, false, false);
    static final ScriptOpcodeTable STATE_LOAD_CHUNKS = new ScriptOpcodeTable(1, "", "", 5, 11, true, true);
    static final ScriptOpcodeTable STATE_CREATE_CACHE = new ScriptOpcodeTable(2, "", "", 11, 17, false, false);
    static final ScriptOpcodeTable STATE_CACHE_PROGRESS = new ScriptOpcodeTable(3, "", "", 17, 23, true, true);
    static final ScriptOpcodeTable STATE_CHECK_CHUNKS = new ScriptOpcodeTable(4, "", "", 23, 29, false, false);
    static final ScriptOpcodeTable STATE_CREATE_CACHES = new ScriptOpcodeTable(5, "", "", 29, 35, false, false);
    static final ScriptOpcodeTable STATE_COMPUTE_WEIGHTS = new ScriptOpcodeTable(6, "", "", 35, 41, true, true);
    static final ScriptOpcodeTable STATE_DECODE = new ScriptOpcodeTable(7, "", "", 41, 47, false, false);
    static final ScriptOpcodeTable STATE_CREATE_SCENE = new ScriptOpcodeTable(8, "", "", 47, 52, false, false);
    static final ScriptOpcodeTable STATE_PARSE_ARCHIVE = new ScriptOpcodeTable(9, "", "", 52, 58, true, true);
    static final ScriptOpcodeTable STATE_CREATE_SERVICES = new ScriptOpcodeTable(10, "", "", 58, 64, false, false);
    static final ScriptOpcodeTable STATE_PROGRESS_SUM = new ScriptOpcodeTable(11, "", "", 64, 70, true, true);
    static final ScriptOpcodeTable STATE_INIT_SCENE = new ScriptOpcodeTable(12, "", "", 70, 76, false, false);
    static final ScriptOpcodeTable STATE_INIT_ARRAYS = new ScriptOpcodeTable(13, "", "", 76, 82, false, false);
    static final ScriptOpcodeTable STATE_CHECK_FILES = new ScriptOpcodeTable(14, "", "", 82, 88, false, false);
    static final ScriptOpcodeTable STATE_RESET_WORLD = new ScriptOpcodeTable(15, "", "", 88, 94, false, false);
    static final ScriptOpcodeTable STATE_FINISH = new ScriptOpcodeTable(16, "", "", 94, 100, false, false);
    static final ScriptOpcodeTable STATE_ABORT = new ScriptOpcodeTable(17, "", "", 100, 100, false, false);
    /** The final stage: loading is over and the loading screen is dropped. */
    static final ScriptOpcodeTable done = STATE_ABORT;
    /** The loading screen refreshes its animation on every stage before this one. */
    static final ScriptOpcodeTable lastStage = done;
    /** Every stage in stageIndex order (TrackPlayer's progress reads how many there are). */
    static final ScriptOpcodeTable[] entries = buildStates(0);

    /** Encoded: stageIndex * -1001608233, startPercent * 1502517165, endPercent * 1066101481. */
    final int stageIndex;
    final int startPercent;
    final int endPercent;
    final LocalizedText text;
    final LocalizedText completeText;
    final boolean tracksProgress;
    final boolean showsPercent;

    ScriptOpcodeTable(int index, String text, String completeText, int start, int end, boolean tracksProgress, boolean showsPercent) {
        this.stageIndex = index * -1097828377;
        this.text = new LocalizedText(text);
        this.completeText = new LocalizedText(completeText);
        this.startPercent = start * -1371085787;
        this.endPercent = end * 252317017;
        this.tracksProgress = tracksProgress;
        this.showsPercent = showsPercent;
    }

    /** Every stage in stageIndex order, in a new array. */
    static ScriptOpcodeTable[] buildStates(int guard) {
        return new ScriptOpcodeTable[] { STATE_INIT, STATE_LOAD_CHUNKS, STATE_CREATE_CACHE, STATE_CACHE_PROGRESS, STATE_CHECK_CHUNKS, STATE_CREATE_CACHES, STATE_COMPUTE_WEIGHTS, STATE_DECODE, STATE_CREATE_SCENE, STATE_PARSE_ARCHIVE, STATE_CREATE_SERVICES, STATE_PROGRESS_SUM, STATE_INIT_SCENE, STATE_INIT_ARRAYS, STATE_CHECK_FILES, STATE_RESET_WORLD, STATE_FINISH, STATE_ABORT };
    }

    /** Same as buildStates. */
    static ScriptOpcodeTable[] getAll(int guard) {
        return buildStates(guard);
    }

    /**
     * Runs the client script of a hook event (args[0] the script id, the rest its arguments) with
     * the instruction budget PingWorker gives the load hooks.
     */
    static void execute(ScriptState2 event, int guard) {
        ScriptInvoker.invokeScript(event, 2000000, -1670112804);
    }
}
