/*
 * Reads a per-id attribute table from one header file at construction and lazily parses per-id
 * models, which then answer readiness checks and produce int or float pixel arrays. The
 * constructor reads a count, a presence byte per id and then one column per attribute into
 * entries. loadModel serves models from modelCache and reads modelStorage only on a miss. Every
 * render getter loads the model for its id and calls a TextRenderer render method with
 * textureStorage, this loader and that id's hasFlagH, so a render needs both a model and an entry.
 * The static methods are script handlers and touch no instance state.
 */
package unnamed;

public class ModelLoader4 implements RenderTarget {

    /**
     * The five size-style getters (getOffsetN, getValueV, getOffsetQ, getWidth, getHeight) each
     * return the entry count, read through the same -1229110945 factor.
     */
    @Override
    public int getOffsetN() {
        return -1229110945 * this.count;
    }

    @Override
    public int getValueV(int param) {
        try {
            return -1229110945 * this.count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.v()");
        }
    }

    /**
     * True only when a model exists for the id and allLayersReadyFor returns true for
     * textureStorage and this loader.
     */
    @Override
    public boolean hasGlyph(int glyph, int val) {
        try {
            TextRenderer model = this.loadModel(glyph, -727914470);
            if (null != model) {
                if (val == 333527119) throw new IllegalStateException();
                if (model.allLayersReadyFor(this.textureStorage, this, 1441339602)) {
                    if (val == 333527119) {
                        while (true) {
                        }
                    }
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.t()");
        }
    }

    @Override
    public GameConstants getGlyphAt(int glyph, int param) {
        try {
            return this.entries[glyph];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.a()");
        }
    }

    /**
     * Same lookup as getGlyphAt, but an out-of-range id throws unwrapped.
     */
    @Override
    public GameConstants getGlyphS(int glyph) {
        return this.entries[glyph];
    }

    /**
     * Ignores mode and changes nothing.
     */
    @Override
    public void setMode(byte mode) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.l()");
        }
    }

    /**
     * Indexed by id; entries stay null when absent, and later constructor passes skip them.
     */
    GameConstants[] entries;

    /**
     * Kept scaled: the constructor stores readUnsignedShort * 1042766495 and every read multiplies
     * by -1229110945, so any new code must use the same pair.
     */
    int count;

    public ModelLoader4(StorageBackend glyphCache, StorageBackend modelCache, StorageBackend textureCache) {
        try {
            // Holds parsed models by id; created with 256 and filled by loadModel and fetchModel.
            this.modelCache = new LocFilter(256);

            this.modelStorage = modelCache;
            this.textureStorage = textureCache;

            // The header is read with ids 0, 0 from glyphCache and begins with an unsigned short
            // entry count.
            PacketBuffer buffer = new PacketBuffer(glyphCache.readFileRaw(0, 0, -948911483));
            this.count = buffer.readUnsignedShort(76210435) * 1042766495;
            this.entries = new GameConstants[-1229110945 * this.count];

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                // A presence byte of 1 creates an entry; any other value leaves the slot null.
                if (buffer.readUnsignedByte(357182116) == 1) this.entries[i] = new GameConstants();
            }

            // The rest of the header is column-major: one full pass per attribute in this fixed
            // order, and null entries read nothing. With presence bytes 1, 0, 1, each one-byte
            // column holds two bytes, so reordering or dropping a pass shifts every later field.
            for (int i = 0; i < -1229110945 * this.count; ++i) {
                // hasFlagA is true on a 0 byte, unlike the other flags, which test for 1.
                if (null != this.entries[i]) this.entries[i].hasFlagA = buffer.readUnsignedByte(592880853) == 0;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagC = buffer.readUnsignedByte(408660054) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagD = buffer.readUnsignedByte(-32785239) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].byteP = buffer.readSignedByte((byte) -53);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].byteO = buffer.readSignedByte((byte) 72);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].levelByte = buffer.readSignedByte((byte) -68);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].stateByte = buffer.readSignedByte((byte) 54);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                // Narrowing to short turns stored values 32768 to 65535 negative.
                if (null != this.entries[i]) this.entries[i].shortI = (short) buffer.readUnsignedShort(1504240888);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].modeByte = buffer.readSignedByte((byte) 27);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].byteAx = buffer.readSignedByte((byte) 33);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagE = buffer.readUnsignedByte(769735234) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagH = buffer.readUnsignedByte(-1916090894) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].byteAa = buffer.readSignedByte((byte) -24);
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagB = buffer.readUnsignedByte(-1230256829) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagF = buffer.readUnsignedByte(2080906635) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].hasFlagG = buffer.readUnsignedByte(1289484345) == 1;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                // countAn, countR and countJ are stored scaled; countR comes from a four-byte
                // readIntBE, the other two from single bytes.
                if (null != this.entries[i]) this.entries[i].countAn = buffer.readUnsignedByte(691427330) * -500262337;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].countR = buffer.readIntBE(-1427689683) * -27284929;
            }

            for (int i = 0; i < -1229110945 * this.count; ++i) {
                if (null != this.entries[i]) this.entries[i].countJ = buffer.readUnsignedByte(-580631647) * 552369815;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.<init>()");
        }
    }

    /**
     * Source of raw model bytes, read by id on a cache miss.
     */
    StorageBackend modelStorage;

    /**
     * Passed to every TextRenderer readiness and render call.
     */
    StorageBackend textureStorage;

    LocFilter modelCache;

    /**
     * Returns the cached model for id, or else parses it from modelStorage and caches it; returns
     * null when storage has no data. Callers pass -727914470: any other value throws
     * IllegalStateException on the cache-hit and no-data paths, while a fresh parse ignores it.
     */
    TextRenderer loadModel(int id, int guard) {
        try {
            ModelBase model = this.modelCache.getOrLoad(id);
            if (model != null) {
                if (guard != -727914470) throw new IllegalStateException();
                return (TextRenderer) model;
            }
            byte[] data = this.modelStorage.readFileOrNull(id, 2003200619);
            if (null == data) {
                if (guard != -727914470) throw new IllegalStateException();
                return null;
            }
            TextRenderer result = new TextRenderer(new PacketBuffer(data));
            // Storing before returning lets the next call for the same id skip parsing.
            this.modelCache.store(result, id);
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.o()");
        }
    }

    /**
     * Same lookup and caching as loadModel, but without the guard or the ErrorWrapper wrapping, so
     * exceptions reach the caller unchanged.
     */
    TextRenderer fetchModel(int id) {
        ModelBase model = this.modelCache.getOrLoad(id);
        if (model != null) return (TextRenderer) model;
        byte[] data = this.modelStorage.readFileOrNull(id, -627608575);
        if (null == data) return null;
        TextRenderer result = new TextRenderer(new PacketBuffer(data));
        this.modelCache.store(result, id);
        return result;
    }

    /**
     * Same test as hasGlyph, without its guard argument.
     */
    @Override
    public boolean isEnabled(int glyph) {
        TextRenderer model = this.loadModel(glyph, -727914470);
        return null != model && model.allLayersReadyFor(this.textureStorage, this, 1900379276);
    }

    /**
     * reset and clear do nothing, so parsed models stay in modelCache.
     */
    @Override
    public void reset() {
        ;
    }

    @Override
    public void clear() {
    }

    @Override
    public int[] getIntsD(int textureId, float gamma, int width, int height, boolean mirror) {
        // Precondition for all render getters: the texture's model must exist and its entry must be
        // present. A null model or entry throws NullPointerException, so check isEnabled first.
        // Every getter passes the entry's hasFlagH.
        return this.loadModel(textureId, -727914470).renderArgbIndexed(this.textureStorage, this, gamma, width, height, mirror, this.entries[textureId].hasFlagH, -2111748888);
    }

    @Override
    public float[] getFloatsI(int textureId, float gamma, int width, int height, boolean mirror) {
        // The gamma and mirror arguments are not passed on by the float getters.
        return this.loadModel(textureId, -727914470).renderFloatsChecked(this.textureStorage, this, width, height, this.entries[textureId].hasFlagH, 2085431205);
    }

    /**
     * Identical to getIntsD.
     */
    @Override
    public int[] getIntsM(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderArgbIndexed(this.textureStorage, this, gamma, width, height, mirror, this.entries[textureId].hasFlagH, -2111748888);
    }

    /**
     * getFloatsG, getFloatsJ and getFloatsX match getFloatsI except for the last constant passed
     * to renderFloatsChecked.
     */
    @Override
    public float[] getFloatsG(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderFloatsChecked(this.textureStorage, this, width, height, this.entries[textureId].hasFlagH, 2026252443);
    }

    @Override
    public float[] getFloatsJ(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderFloatsChecked(this.textureStorage, this, width, height, this.entries[textureId].hasFlagH, 2116118852);
    }

    @Override
    public int[] getIntsW(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderArgbIndexed(this.textureStorage, this, gamma, width, height, mirror, this.entries[textureId].hasFlagH, -2111748888);
    }

    @Override
    public float[] getFloatsX(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderFloatsChecked(this.textureStorage, this, width, height, this.entries[textureId].hasFlagH, 2036713691);
    }

    @Override
    public int[] getIntsC(int textureId, float gamma, int width, int height, boolean mirror, byte dummy) {
        try {
            // The checked variant drops mirror; the indexed getters pass it through.
            return this.loadModel(textureId, -727914470).renderArgbChecked(this.textureStorage, this, gamma, width, height, this.entries[textureId].hasFlagH, -1737430892);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.c()");
        }
    }

    /**
     * Same render as getIntsC, without its ErrorWrapper wrapping.
     */
    @Override
    public int[] getIntsE(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderArgbChecked(this.textureStorage, this, gamma, width, height, this.entries[textureId].hasFlagH, -2097795034);
    }

    /**
     * Picks the current entry and owner of the secondary queue when state.ready, or else of the
     * primary queue, and passes them to updateEntity.
     */
    static final void executeCall(ScriptState state, byte dummy) {
        try {
            Location link = state.ready ? state.secondaryQueue : state.primaryQueue;
            SceneEntityRenderer.updateEntity(link.currentEntry, link.owner, state, 1626901338);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.gi()");
        }
    }

    /**
     * Same render as getFloatsI, with failures wrapped by ErrorWrapper.
     */
    @Override
    public float[] getFloatsH(int textureId, float gamma, int width, int height, boolean mirror, int dummy) {
        try {
            return this.loadModel(textureId, -727914470).renderFloatsChecked(this.textureStorage, this, width, height, this.entries[textureId].hasFlagH, 2058783982);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.h()");
        }
    }

    /**
     * getIntsY and getIntsF match getIntsD; only getIntsF wraps failures.
     */
    @Override
    public int[] getIntsY(int textureId, float gamma, int width, int height, boolean mirror) {
        return this.loadModel(textureId, -727914470).renderArgbIndexed(this.textureStorage, this, gamma, width, height, mirror, this.entries[textureId].hasFlagH, -2111748888);
    }

    @Override
    public int[] getIntsF(int textureId, float gamma, int width, int height, boolean mirror, int dummy) {
        try {
            return this.loadModel(textureId, -727914470).renderArgbIndexed(this.textureStorage, this, gamma, width, height, mirror, this.entries[textureId].hasFlagH, -2111748888);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.f()");
        }
    }

    static final void pushVarp(ScriptState state, int guard) {
        try {
            Location link;
            if (state.ready) {
                // On a ready state any guard other than -1937859921 throws; the primary-queue path
                // does not check it.
                if (guard != -1937859921) throw new IllegalStateException();
                link = state.secondaryQueue;
            } else {
                link = state.primaryQueue;
            }
            // Pushes the current entry's defaultAnim, read through its scale factor.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = link.currentEntry.defaultAnim * 1698548865;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.pf()");
        }
    }

    @Override
    public int getOffsetQ() {
        return -1229110945 * this.count;
    }

    /**
     * Pops one string from the object stack and shows it via displayMessage with false.
     */
    static final void callStringFunction(ScriptState state, int dummy) {
        try {
            ArrayCache.displayMessage((String) state.objectStack[(state.objectTop -= -123197377) * 880789439], false, 822122449);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.wd()");
        }
    }

    @Override
    public int getWidth() {
        return -1229110945 * this.count;
    }

    @Override
    public int getHeight() {
        return -1229110945 * this.count;
    }

    public static final void setPendingTarget(Context def, int param, int opcode, int guard) {
        try {
            // A drag starts only when nothing is dragged, no menu is open, def is non-null, guard
            // exceeds 1477151289 and isFriendOrSpecial accepts def; otherwise nothing changes.
            if (null == client.draggedComponent && guard > 1477151289 && !client.menuOpen && null != def)
                if (PathWalker.isFriendOrSpecial(def, (byte) -29)) {
                    // Records def, its parent from resolveLink and the scaled offsets. It then
                    // zeroes SoundManager.counter and clears dragThresholdReached for the new
                    // drag.
                    client.draggedComponent = def;
                    client.dragParent = MapRegion.resolveLink(def, 505276907);
                    client.dragOffsetX = 1417758621 * param;
                    client.dragOffsetY = opcode * -811880113;
                    SoundManager.counter = 0;
                    client.dragThresholdReached = false;
                }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "kj.lw()");
        }
    }
}
