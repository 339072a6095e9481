/*
 * Declares an abstract rendering and input surface. Subclasses supply input records, key-state
 * queries, frame begin/end/flush and surface lock/unlock/release. Four static factories each wrap
 * the given AWT Component in a ComponentRenderer, so callers get the same implementation whichever
 * factory they use. The class also holds static script handlers that read operands from a
 * ScriptState, a helper that rebuilds a name through a base-37 long, a routine that saves and
 * recomputes the client view scaling, and a block of opcode constants.
 */
package unnamed;

import java.awt.Component;

public abstract class RenderContext2 {
    public abstract InputRecord getHandle();

    public abstract void setMode(byte var1);

    public abstract boolean checkRange(int key, int check);

    public abstract InputRecord getSurface(byte var1);

    public abstract void setCursor(int var1);

    public abstract InputRecord getBuffer();

    public abstract void beginFrame();

    public abstract void endFrame();

    public abstract void flushFrame();

    RenderContext2() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.<init>(" + ')');
        }
    }

    public abstract void lockSurface();

    public abstract void unlockSurface();

    public abstract void releaseSurface();

    /**
     * All four factories accept any Component and build the same ComponentRenderer type; the
     * method name does not change the result.
     */
    public static RenderContext2 createForCanvas(Component canvas) {
        return new ComponentRenderer(canvas);
    }

    public static RenderContext2 createForPanel(Component panel) {
        return new ComponentRenderer(panel);
    }

    public static RenderContext2 createForFrame(Component frame) {
        return new ComponentRenderer(frame);
    }

    public static RenderContext2 createForWindow(Component window) {
        return new ComponentRenderer(window);
    }

    public abstract boolean isPressed(int key);

    public abstract boolean isReleased(int key);

    public abstract boolean isHeld(int key);

    static final void execDispatch(ScriptState state, int check) {
        try {
            // The id read from intStack selects both the entity, through lookupEntity, and the
            // spriteCache group at index id >> 16. applyBonus then works on that pair with the
            // same state.
            int id = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            Context entity = OperandDecoder.lookupEntity(id, (byte) 1);
            ScriptEntryList group = Globals.spriteCache[id >> 16];

            ModeType.applyBonus(entity, group, state, 1524720425);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.de(" + ')');
        }
    }

    static final void execLoadState(ScriptState state, int check) {
        try {
            Location queue;
            // ready selects secondaryQueue, otherwise primaryQueue; the chosen queue's
            // currentEntry and owner become the arguments to popMapSize.
            if (state.ready) {
                if (check != -196594867) {
                    throw new IllegalStateException();
                }

                queue = state.secondaryQueue;
            } else {
                queue = state.primaryQueue;
            }

            Location location = queue;
            ProgressOverlay.popMapSize(location.currentEntry, location.owner, state, (byte) -9);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.jc(" + ')');
        }
    }

    /**
     * Encodes input to a long with encodeBase37 and decodes it again with decodeName, so the
     * result is whatever form decodeName rebuilds from that long. When decodeName yields null, the
     * method returns the empty string rather than null.
     */
    public static String toPlainString(CharSequence input, byte flag) {
        try {
            long encoded = IntArrayMatcher.encodeBase37(input, (short) -11026);
            String result = ConfigKind.decodeName(encoded);
            if (result == null) {
                if (flag == 1) {
                    while (true) {
                    }
                }
                result = "";
            }
            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.c(" + ')');
        }
    }

    public static void syncDisplaySize(short reserved) {
        try {
            // The four current view values are saved and pendingRestore is set before any change,
            // so they are stored even when the recalculation below is skipped.
            ObjectRegistry.savedZoom = client.viewZoom;
            ObjectRegistry.savedZoomAlt = client.viewZoomAlt;
            ObjectRegistry.savedScale = client.viewScale;
            ObjectRegistry.savedScaleAlt = client.viewScaleAlt;
            ObjectRegistry.pendingRestore = true;
            ObjectRegistry.cacheKeyB = -757903807 * EffectManager.targetKey;
            // Recalculation needs three things: a nonzero scale factor, a reserved argument above
            // 457 and a nonzero region count. The region-count check keeps the division below from
            // dividing by zero.
            if (0 != ObjectRegistry.scaleFactor * 1554627823 && reserved > 457) {
                if (ObjectRegistry.regionCount * -1203322479 != 0) {
                    client.viewScale = 334;
                    client.viewScaleAlt = 334;
                    // Both zoom fields get the same quotient narrowed to short, so a quotient
                    // outside -32768 to 32767 wraps instead of being clamped.
                    client.viewZoomAlt = client.viewZoom = (short) (1400495616 * ObjectRegistry.scaleFactor / (-1203322479 * ObjectRegistry.regionCount));
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.c(" + ')');
        }
    }

    static final void execReadValue(ScriptState state, byte check) {
        try {
            Context entity = OperandDecoder.lookupEntity(state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 1);
            // Writes the entity's height back into intStack in place of the id that was read.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = entity.height * 289857179;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nx.rw(" + ')');
        }
    }

    /**
     * Each opcodeN constant holds the value N. The declarations are not in numeric order, and a
     * few are public while most are package-private.
     */
    static final int opcode99 = 99;

    static final int opcode1 = 1;

    static final int opcode2 = 2;

    public static final int opcode66 = 66;

    public static final int opcode104 = 104;

    static final int opcode5 = 5;

    static final int opcode6 = 6;

    static final int opcode7 = 7;

    static final int opcode8 = 8;

    static final int opcode9 = 9;

    static final int opcode10 = 10;

    static final int opcode74 = 74;

    static final int opcode12 = 12;

    static final int opcode16 = 16;

    static final int opcode17 = 17;

    static final int opcode71 = 71;

    static final int opcode37 = 37;

    static final int opcode20 = 20;

    static final int opcode4 = 4;

    static final int opcode22 = 22;

    static final int opcode23 = 23;

    static final int opcode24 = 24;

    static final int opcode25 = 25;

    static final int opcode26 = 26;

    static final int opcode27 = 27;

    static final int opcode32 = 32;

    static final int opcode33 = 33;

    static final int opcode43 = 43;

    static final int opcode35 = 35;

    static final int opcode36 = 36;

    static final int opcode50 = 50;

    static final int opcode38 = 38;

    static final int opcode39 = 39;

    public static final int opcode84 = 84;

    static final int opcode41 = 41;

    static final int opcode42 = 42;

    static final int opcode69 = 69;

    static final int opcode48 = 48;

    static final int opcode49 = 49;

    public static final int opcode86 = 86;

    public static final int opcode80 = 80;

    static final int opcode52 = 52;

    static final int opcode57 = 57;

    static final int opcode54 = 54;

    static final int opcode55 = 55;

    static final int opcode56 = 56;

    static final int opcode34 = 34;

    static final int opcode40 = 40;

    static final int opcode64 = 64;

    static final int opcode65 = 65;

    static final int opcode91 = 91;

    public static final int opcode67 = 67;

    static final int opcode68 = 68;

    static final int opcode13 = 13;

    static final int opcode70 = 70;

    static final int opcode88 = 88;

    static final int opcode72 = 72;

    static final int opcode73 = 73;

    static final int opcode51 = 51;

    public static final int opcode82 = 82;

    static final int opcode19 = 19;

    static final int opcode83 = 83;

    static final int opcode28 = 28;

    public static final int opcode85 = 85;

    public static final int opcode81 = 81;

    static final int opcode18 = 18;

    static final int opcode21 = 21;

    static final int opcode3 = 3;

    static final int opcode87 = 87;

    static final int opcode59 = 59;

    static final int opcode100 = 100;

    static final int opcode89 = 89;

    static final int opcode90 = 90;

    public static final int opcode96 = 96;

    public static final int opcode97 = 97;

    static final int opcode98 = 98;

    static final int opcode53 = 53;

    static final int opcode58 = 58;

    public static final int opcode101 = 101;

    public static final int opcode102 = 102;

    public static final int opcode103 = 103;

    static final int opcode11 = 11;

    public static final int opcode105 = 105;

    static int sessionFlag;
}
