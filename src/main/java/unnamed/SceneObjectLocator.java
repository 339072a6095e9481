/*
 * Finds the tile entity at a stored position when a ground-item holder there contains an entry of
 * the stored type. It packs level, y and x into a key for client.groundItems. It then converts the
 * position into offsets from the scene base and bounds-checks them against the scene size. Finally
 * it scans the holder's list for a matching id before asking the scene's loc manager for the
 * entity at those offsets. The static helpers fold a few special Latin letters, post a chat
 * message, run two script stack operations, return a fixed Slot array, and build or refit sphere
 * bounds from a model.
 */
package unnamed;

public class SceneObjectLocator {

    /**
     * Every read of level, x and y multiplies the field by a fixed constant before use.
     */
    final PackedPosition origin;
    /**
     * Set as typeCode times 1343619377 and compared as type times 308262865.
     */
    final int type;
    public static int frameCounter;

    public Tile locateSceneObject(int guard) {
        try {
            // Packs level into bits 28 and up, y into bits 14 to 27 and x into the low 14 bits.
            // The key stays unambiguous only while x and y are below 16384. Level 1, y 3, x 5
            // gives 268435456 | 49152 | 5 = 268484613.
            WidgetHolder holder = (WidgetHolder) client.groundItems.get(origin.level * -1423149107 << 28 | origin.y * 150589539 << 14 | origin.x * -775275395);
            if (holder == null) {
                if (guard <= 840688862) throw new IllegalStateException();
                return null;
            }
            PackedPosition current = client.scene.getBase((byte) 1);
            // dx and dy are offsets from the scene base. A negative offset, or one at or past the
            // scene size, means the origin lies outside the loaded scene, and null is returned.
            int dx = origin.x * -775275395 - current.x * -775275395;
            int dy = origin.y * 150589539 - current.y * 150589539;
            if (dx >= 0) {
                if (guard <= 840688862) while (true) {
                }
                if (dy >= 0 && dx < client.scene.getSizeX(-1844624956)) {
                    if (guard <= 840688862) while (true) {
                    }
                    if (dy < client.scene.getSizeY(655264812)) {
                        if (guard <= 840688862) throw new IllegalStateException();
                        // Walks from lastNodeOrNull through nextFromCursorCheck and returns on the
                        // first matching id. The entity is looked up by origin.level and the local
                        // dx, dy, not by the entry.
                        for (TextFormatter entry = (TextFormatter) holder.widgets.lastNodeOrNull(1784472654); entry != null; entry = (TextFormatter) holder.widgets.nextFromCursorCheck(-1480309668)) {
                            if (guard <= 840688862) while (true) {
                            }
                            if (-2110062013 * entry.id == type * 308262865) {
                                if (guard <= 840688862) throw new IllegalStateException();
                                return client.scene.getLocManager(-473593340).getEntity(-1423149107 * origin.level, dx, dy, 1808128978);
                            }
                        }
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.v(" + ')');
        }
    }

    public SceneObjectLocator(PackedPosition origin, int typeCode) {
        try {
            this.origin = origin;
            type = typeCode * 1343619377;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.<init>(" + ')');
        }
    }

    /**
     * Same lookup as locateSceneObject, without the guard checks or error wrapping.
     */
    public Tile findSceneObject() {
        WidgetHolder holder = (WidgetHolder) client.groundItems.get(origin.level * -1423149107 << 28 | origin.y * 150589539 << 14 | origin.x * -775275395);
        if (holder == null) return null;
        PackedPosition current = client.scene.getBase((byte) 1);
        int dx = origin.x * -775275395 - current.x * -775275395;
        int dy = origin.y * 150589539 - current.y * 150589539;
        if (dx >= 0 && dy >= 0 && dx < client.scene.getSizeX(-1817589769) && dy < client.scene.getSizeY(444981586)) {
            for (TextFormatter entry = (TextFormatter) holder.widgets.lastNodeOrNull(1976727144); entry != null; entry = (TextFormatter) holder.widgets.nextFromCursorCheck(-1480309668)) {
                if (-2110062013 * entry.id == type * 308262865) {
                    return client.scene.getLocManager(-473593340).getEntity(-1423149107 * origin.level, dx, dy, 1632932855);
                }
            }
        }
        return null;
    }

    /**
     * Maps Æ and Œ to 'E', æ and œ to 'e', and ß to 's'. Any other character gives '\0', which
     * marks a character with no mapping. With a flag other than 1, every mapped character except ß
     * throws instead.
     */
    static char foldLigature(char ch, byte flag) {
        try {
            if ('\u00c6' == ch) {
                if (flag != 1) throw new IllegalStateException();
                return 'E';
            } else if (ch == '\u00e6') {
                if (flag != 1) throw new IllegalStateException();
                return 'e';
            } else if ('\u00df' == ch) return 's';
            else if ('\u0152' == ch) {
                if (flag != 1) throw new IllegalStateException();
                return 'E';
            } else if ('\u0153' == ch) {
                if (flag != 1) throw new IllegalStateException();
                return 'e';
            } else return '\0';
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.f(" + ')');
        }
    }

    public static void postChatMessage(int type, String message, int extra) {
        try {
            // The message is added with type, 0 and three empty strings for the other fields.
            ScriptBlock.addMessage(type, 0, "", "", "", message, -1930577329);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.f(" + ')');
        }
    }

    /**
     * Takes one int from intStack, updating stackTop before the index is formed. The value is
     * passed to handleInput for the runecraft setting, then the log is saved and client.sentInit
     * is cleared.
     */
    static final void popIntToSetter(ScriptState state, int extra) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.runecraft, value, -167029887);
            StringUtil.saveClientLog(-1357361472);
            client.sentInit = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.ajb(" + ')');
        }
    }

    static final void setBooleanFromStack(ScriptState state, byte flag) {
        try {
            boolean set;
            // Any non-zero value counts as true. The value is taken off the stack even when the
            // controller is absent and nothing changes.
            if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] != 0) {
                if (flag <= 8) return;
                set = true;
            } else set = false;
            boolean setValue = set;
            if (ObjectDefinition5.sharedStore.controller == null) return;
            ObjectDefinition5.sharedStore.controller.setEnabled(setValue, 1607146970);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.cm(" + ')');
        }
    }

    /**
     * Builds a new array on every call in this fixed order, so a caller that changes it does not
     * affect other callers.
     */
    static Slot[] getTypeArray(int ignored) {
        try {
            return new Slot[]{Slot.SLOT_29, Slot.SLOT_27, Slot.SLOT_15, Slot.SLOT_14, Slot.SLOT_24, Slot.SLOT_16, Slot.SLOT_19, Slot.SLOT_23, Slot.SLOT_26, Slot.SLOT_30, Slot.SLOT_28};
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.v(" + ')');
        }
    }

    /**
     * Returns null for a null model, or throws when guard equals 1768627400. Otherwise it builds
     * bounds at the given centre from the seven values read from the model's accessors.
     */
    static SphereBounds createSceneEntry(int centerX, int centerY, int centerZ, Model2 model, int guard) {
        try {
            if (model == null) {
                if (guard == 1768627400) throw new IllegalStateException();
                return null;
            }
            return new SphereBounds(centerX, centerY, centerZ, model.N(), model.RA(), model.ya(), model.YA(), model.o(), model.AA(), model.ha());
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "qt.dp(" + ')');
        }
    }

    /**
     * Refits bounds, made once by createSceneEntry, to the model drawn at the centre now; a null
     * model leaves it as it was. The byte is a dummy.
     */
    static void updateSceneEntry(SphereBounds bounds, int centerX, int centerY, int centerZ, Model2 model, byte dummy) {
        // Passes the same seven model values, in the same order, as createSceneEntry.
        if (model != null) {
            bounds.setSphere(centerX, centerY, centerZ, model.N(), model.RA(), model.ya(), model.YA(), model.o(), model.AA(), model.ha());
        }
    }
}
