/*
 * Keeps one selection: a Context entry together with the ScriptEntryList it was found in. The
 * select methods set the two fields together and the reset methods clear them together. Coordinate
 * selects hit-test (x, y) through SceneTables.getChildComponent and take the list from
 * Globals.spriteCache at index x >> 16, while selectIn searches a list the caller supplies. Each
 * select that returns false first clears both fields through resetSelection. The getters look the
 * entry up again in the owner by its id, so they need a successful select first. Two static
 * helpers map an xp value to a tier and read a slot quantity from a cached container.
 */
package unnamed;

public class Location {

    /**
     * The getters search owner for this entry's id rather than returning it directly.
     */
    Context currentEntry;
    /**
     * For coordinate selects this is whatever spriteCache holds at x >> 16, which may itself be
     * null.
     */
    ScriptEntryList owner;
    public static int selectionMode;

    /**
     * Clears the pair directly. Until the next successful select, the getters dereference null.
     */
    void clearSelection() {
        owner = null;
        currentEntry = null;
    }

    /**
     * Returns what owner currently holds for the stored id (multiplied by a constant first), not
     * currentEntry itself. Any RuntimeException is rethrown through ErrorWrapper with a tag,
     * including the NullPointerException raised when nothing is selected.
     */
    Context getCurrentEntity(short ignored) {
        try {
            return owner.findEntry(-1357486961 * currentEntry.id, -1590433621);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.v(" + ')');
        }
    }

    /**
     * The high 16 bits of x choose the owner list: for x = 0x30005, x >> 16 = 3, so spriteCache[3]
     * is used. On a hit, a guard at or below -1387431269 throws instead of storing the selection.
     */
    boolean selectAt(int x, int y, int guard) {
        try {
            Context context = SceneTables.getChildComponent(x, y, -490198389);
            if (null != context) {
                if (guard <= -1387431269) throw new IllegalStateException();
                owner = Globals.spriteCache[x >> 16];
                currentEntry = context;
                return true;
            }
            // A miss drops any earlier selection rather than keeping a stale one.
            resetSelection((byte) 51);
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.t(" + ')');
        }
    }

    /**
     * A null list and an id the list lacks both end in a cleared selection and a false result.
     */
    boolean selectIn(ScriptEntryList list, int entryId, int extra, int guard) {
        try {
            if (list != null) {
                if (guard == 1877431357) while (true) {
                }
                Context context = list.findEntry(entryId, -887465933);
                if (context != null) {
                    if (guard == 1877431357) while (true) {
                    }
                    this.owner = list;
                    currentEntry = context;
                    return true;
                }
            }
            resetSelection((byte) 19);
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.f(" + ')');
        }
    }

    void resetSelection(byte flag) {
        try {
            owner = null;
            currentEntry = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.c(" + ')');
        }
    }

    /**
     * Same lookup as getCurrentEntity but without ErrorWrapper, so a missing selection surfaces as
     * a bare NullPointerException.
     */
    Context getNextEntity() {
        return owner.findEntry(-1357486961 * currentEntry.id, -1099189575);
    }

    Context getPrevEntity() {
        return owner.findEntry(-1357486961 * currentEntry.id, -973172740);
    }

    /**
     * Both fields start null, so nothing is selected until a select succeeds.
     */
    Location() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.<init>(" + ')');
        }
    }

    /**
     * Same hit test and owner choice as selectAt, with no guard check and no error wrapping.
     */
    boolean selectQuiet(int x, int y) {
        Context context = SceneTables.getChildComponent(x, y, -1749564512);
        if (null != context) {
            owner = Globals.spriteCache[x >> 16];
            currentEntry = context;
            return true;
        }
        resetSelection((byte) -16);
        return false;
    }

    boolean selectNear(int x, int y) {
        Context context = SceneTables.getChildComponent(x, y, -958249619);
        if (null != context) {
            owner = Globals.spriteCache[x >> 16];
            currentEntry = context;
            return true;
        }
        resetSelection((byte) -19);
        return false;
    }

    /**
     * Clears the same pair that resetSelection clears.
     */
    void resetTarget() {
        owner = null;
        currentEntry = null;
    }

    void resetHover() {
        owner = null;
        currentEntry = null;
    }

    void resetFocus() {
        owner = null;
        currentEntry = null;
    }

    boolean selectLocation(int x, int y) {
        Context context = SceneTables.getChildComponent(x, y, -848947811);
        if (null != context) {
            owner = Globals.spriteCache[x >> 16];
            currentEntry = context;
            return true;
        }
        resetSelection((byte) -15);
        return false;
    }

    /**
     * The thresholds are strict: xp above 20021 gives tier 4, above 10098 gives 3, above 5014
     * gives 2, and anything else, negatives included, gives 1. Each tier runs its own setup call
     * first. For xp = 10098 the second test fails and the third passes, so applyPresetOne runs and
     * 2 is returned.
     */
    static int updateSkillTier(int skillId, int xp, byte flag) {
        try {
            int tier;
            if (xp > 20021) {
                if (flag <= 1) throw new IllegalStateException();
                ReferenceCache.initDefaults((byte) 3);
                tier = 4;
            } else if (xp > 10098) {
                if (flag <= 1) throw new IllegalStateException();
                NodeHashTable.setupWidgets(1040210145);
                tier = 3;
            } else if (xp > 5014) {
                if (flag <= 1) while (true) {
                }
                ClientSetup.applyPresetOne((byte) 48);
                tier = 2;
            } else {
                ClientSetup.applyPresetTwo(true, -1867886409);
                tier = 1;
            }
            // If the viewport height differs from skillId, skillId is sent to the camera setting
            // and a frame is opened for it. Otherwise only the viewport state is refreshed. The
            // log is saved on both paths.
            if (ScaleMode.sharedCache.viewport.getHeight(1692893235) != skillId) {
                if (flag <= 1) throw new IllegalStateException();
                ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.camera, skillId, -1731159481);
                RenderMode.openFrame(skillId, false, 1741188447);
            } else ScaleMode.sharedCache.updateState(ScaleMode.sharedCache.viewport, true, -1443479446);
            StringUtil.saveClientLog(-1357361472);
            return tier;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.a(" + ')');
        }
    }

    /**
     * Returns quantities[slot] of the container that lookupCached finds for containerId, with
     * create passed through. A missing container, a negative slot or slot >= quantities.length
     * each give 0. For a four-slot container, slot 3 is read and slot 4 returns 0. A guard at or
     * above -1081442301 throws IllegalStateException when the container is missing or the slot is
     * non-negative.
     */
    public static int getDataValue(int containerId, int slot, boolean create, int guard) {
        try {
            ItemContainer container = ScriptEntryList.lookupCached(containerId, create, (byte) -45);
            if (null == container) {
                if (guard >= -1081442301) throw new IllegalStateException();
                return 0;
            } else if (slot >= 0) {
                if (guard >= -1081442301) throw new IllegalStateException();
                if (slot < container.quantities.length) return container.quantities[slot];
                else if (guard >= -1081442301) throw new IllegalStateException();
            }
            return 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qw.t(" + ')');
        }
    }
}
