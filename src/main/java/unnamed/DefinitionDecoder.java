/*
 * Builds render configs whose kind queries all answer KIND_ONE_D, and handles two script
 * operations on a ScriptState's int stack. Each decode method reads a base config through
 * EffectState.readConfig and then a signed medium value. It passes the base fields, each through a
 * fixed multiplier, together with that value to the constructor. The three decode methods differ
 * only in the constant given to the reader. Both stack handlers read an index from intStack, look
 * it up in client state, and write one int back.
 */
package unnamed;

import java.io.File;

public class DefinitionDecoder extends RenderConfig {

    /**
     * Holds the constructor's index argument times a fixed constant; the int product wraps
     * silently on overflow.
     */
    public final int index;
    public static ScriptHandler resourceLoader;
    static File baseDirectory;
    static boolean flag;
    public static MapRegionData defaultFontStore;

    @Override
    public ItemKind getPrimary() {
        return ItemKind.KIND_ONE_D;
    }

    @Override
    public ItemKind getByType(byte tag) {
        try {
            return ItemKind.KIND_ONE_D;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aak.t(").append(')').toString());
        }
    }

    @Override
    public ItemKind getQuaternary() {
        return ItemKind.KIND_ONE_D;
    }

    @Override
    public ItemKind getSecondary() {
        return ItemKind.KIND_ONE_D;
    }

    DefinitionDecoder(int id, ScaleMode scaleMode, LayoutMode layoutMode, int width, int height, int index) {
        super(id, scaleMode, layoutMode, width, height);
        try {
            this.index = index * 862206671;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aak.<init>(").append(')').toString());
        }
    }

    @Override
    public ItemKind getTertiary() {
        return ItemKind.KIND_ONE_D;
    }

    public static RenderConfig decodeFirst(PacketBuffer buffer) {
        // The base record is read before the signed medium, so on the wire the base fields come
        // first and the index follows.
        RenderConfig base = EffectState.readConfig(buffer, -1447397981);
        int index = buffer.readSignedMediumChecked(-1597411807);
        return new DefinitionDecoder(-1240762631 * base.id, base.scaleMode, base.layoutMode, 1884817323 * base.width, 910654113 * base.height, index);
    }

    public static RenderConfig decodeSecond(PacketBuffer buffer) {
        RenderConfig base = EffectState.readConfig(buffer, -1447397981);
        int index = buffer.readSignedMediumChecked(-825778099);
        return new DefinitionDecoder(-1240762631 * base.id, base.scaleMode, base.layoutMode, 1884817323 * base.width, 910654113 * base.height, index);
    }

    public static RenderConfig decodeThird(PacketBuffer buffer) {
        RenderConfig base = EffectState.readConfig(buffer, -1447397981);
        int index = buffer.readSignedMediumChecked(-1672687547);
        return new DefinitionDecoder(-1240762631 * base.id, base.scaleMode, base.layoutMode, 1884817323 * base.width, 910654113 * base.height, index);
    }

    static final void pushTranslatedId(ScriptState state, short dummy) {
        try {
            // An index outside client.headerSlots throws, and the catch below rewraps that with
            // the method tag.
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.headerSlots[index].sizeX * 1622602657;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aak.yx(").append(')').toString());
        }
    }

    static final void pushVisibility(ScriptState state, byte dummy) {
        try {
            int index = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            // Outside login state 2, or when the index is not below the friend count, the
            // fall-through below writes 0 instead of a flag.
            if (-956767239 * client.loginState == 2) {
                if (dummy != 0) {
                    while (true) {
                    }
                }
                // A negative index passes this check and then throws on the friends array access.
                if (index < client.friendCount * -1608795093) {
                    state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.friends[index].flagged ? 1 : 0;
                    return;
                }
            }
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aak.xe(").append(')').toString());
        }
    }
}
