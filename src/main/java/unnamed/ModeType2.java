/*
 * Defines a fixed set of fifteen ModeType2 constants, created once during class initialization;
 * values and valuesCopy each return them in one fixed order in a fresh array. The constructor
 * keeps nothing from its argument, so constants built with the same number, such as TYPE_NONE and
 * TYPE_UNSET, differ only by identity. The static helpers work on a ScriptState's object and int
 * stacks, on the shared ComponentMatcher, on EntryRegistry entries and on client state, and each
 * rethrows a RuntimeException wrapped by ErrorWrapper.
 */
package unnamed;

public class ModeType2 {
  public static final ModeType2 TYPE_NINE;
  public static final ModeType2 TYPE_TWO;
  public static final ModeType2 TYPE_FIVE;
  public static final ModeType2 TYPE_SEVEN;
  public static final ModeType2 TYPE_NONE;
  /**
   * TYPE_EIGHT is built at its declaration, which runs before the static block, so it is the first
   * constant created.
   */
  public static final ModeType2 TYPE_EIGHT = new ModeType2(8);
  public static final ModeType2 TYPE_SIX;
  public static final ModeType2 TYPE_SEVEN_ALT;
  public static final ModeType2 TYPE_TEN;
  public static final ModeType2 TYPE_TWENTY_ONE;
  public static final ModeType2 TYPE_THREE;
  public static final ModeType2 TYPE_UNSET;
  public static final ModeType2 TYPE_FIVE_ALT;
  public static final ModeType2 TYPE_SIX_ALT;
  public static final ModeType2 TYPE_EIGHTEEN;
  public static int timeFrame;
  static {
    TYPE_TWO = new ModeType2(2);
    TYPE_FIVE = new ModeType2(5);
    TYPE_SEVEN = new ModeType2(7);
    TYPE_NONE = new ModeType2(-1);
    TYPE_UNSET = new ModeType2(-1);
    TYPE_SIX = new ModeType2(6);
    TYPE_TWENTY_ONE = new ModeType2(21);
    TYPE_SEVEN_ALT = new ModeType2(7);
    TYPE_NINE = new ModeType2(9);
    TYPE_THREE = new ModeType2(3);
    TYPE_FIVE_ALT = new ModeType2(5);
    TYPE_TEN = new ModeType2(10);
    TYPE_SIX_ALT = new ModeType2(6);
    TYPE_EIGHTEEN = new ModeType2(18);
  }
  /**
   * Each call returns a new array, so a caller may change it without affecting other callers;
   * TYPE_EIGHT comes first even though TYPE_NINE is declared first.
   */
  public static ModeType2[] values() {
    return new ModeType2[]{TYPE_EIGHT, TYPE_TWO, TYPE_FIVE, TYPE_SEVEN, TYPE_NONE, TYPE_UNSET, TYPE_SIX, TYPE_TWENTY_ONE, TYPE_SEVEN_ALT, TYPE_NINE, TYPE_THREE, TYPE_FIVE_ALT, TYPE_TEN, TYPE_SIX_ALT, TYPE_EIGHTEEN};
  }
  ModeType2(int id) {
    try {

    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.<init>(").append(')').toString());
    }
  }
  /**
   * Same order as values, also in a new array on each call.
   */
  public static ModeType2[] valuesCopy() {
    return new ModeType2[]{TYPE_EIGHT, TYPE_TWO, TYPE_FIVE, TYPE_SEVEN, TYPE_NONE, TYPE_UNSET, TYPE_SIX, TYPE_TWENTY_ONE, TYPE_SEVEN_ALT, TYPE_NINE, TYPE_THREE, TYPE_FIVE_ALT, TYPE_TEN, TYPE_SIX_ALT, TYPE_EIGHTEEN};
  }
  static final void appendChar(ScriptState state, int check) {
    try {
      // Reads the text from the object stack and the character code from the int stack, and for
      // any code other than -1 writes the text plus that character back; the char cast keeps the
      // low 16 bits, so 65 appends 'A'.
      String text = (String) state.objectStack[(state.objectTop -= -123197377) * 880789439];
      int ch = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
      if (ch != -1) {
        state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = text + (char) ch;
      } else if (check > 67110805) {
        throw new RuntimeException("");
      } else {
        while (true) {
        }
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.aak(").append(')').toString());
    }
  }
  public static Sprite loadWidget(Graphics graphics, int id, int check) {
    try {
      // An unknown id gives null without touching the entry or its owner.
      IndexedEntry entry = (IndexedEntry) EntryRegistry.entryTable.get(id);
      if (entry == null) {
        return null;
      } else if (check == 206930327) {
        TheoraDecoder metadata = entry.owner.getTheoraStream(832726459);
        // The entry is marked visible before the stream is checked, so it stays marked even when
        // null is returned.
        entry.visible = true;
        if (null != metadata) {
          // sharedArgs is one static object reused by every call. Its backend field is
          // overwritten here and still holds this value after return.
          EntryRegistry.sharedArgs.backend = graphics;
          return (Sprite) metadata.getImage(EntryRegistry.sharedArgs, (byte) -16);
        } else {
          return null;
        }
      } else {
        throw new IllegalStateException();
      }
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.a(").append(')').toString());
    }
  }
  /**
   * This fills in and returns the single shared ComponentMatcher instance. The next call overwrites it, so
   * a caller must copy the fields it needs to keep.
   */
  public static AbstractConditionCheck setViewport(int x, int y, int width, int height, LocShape type, int layer, int check) {
    try {
      // The arguments land in differently named fields: x in level, y in x, width in y, height in
      // flags and layer in index, each scaled by a constant, and type in source.
      ComponentMatcher.shared.level = x * -545472771;
      ComponentMatcher.shared.x = y * 781804019;
      ComponentMatcher.shared.y = width * 1494045211;
      ComponentMatcher.shared.flags = height * -1577286687;
      ComponentMatcher.shared.source = type;
      ComponentMatcher.shared.index = layer * 1776151415;
      return ComponentMatcher.shared;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.h(").append(')').toString());
    }
  }
  static final void pushSelection(ScriptState state, int check) {
    try {
      if (null != ScriptHelper.sharedStore) {
        if (check >= 125260707) {
          while (true) {
          }
        }

        // With a shared store present, writes 1 to the int stack and points state.canvas at the
        // store; otherwise writes 0 and leaves canvas as it was.
        state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1;
        state.canvas = ScriptHelper.sharedStore;
      } else {
        state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
      }


    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.xp(").append(')').toString());
    }
  }
  static final void resetInterface(ScriptState state, byte check) {
    try {
      // A stack value of 1 becomes mode 2 for handleInput and any other value becomes 0; the scene
      // refresh, the log save and the clearing of client.sentInit follow in that order.
      ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.skills, state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 1 ? 2 : 0, -650345094);
      client.scene.refresh(1369332153);
      StringUtil.saveClientLog(-1357361472);
      client.sentInit = false;
    } catch (RuntimeException e) {
      throw ErrorWrapper.wrap(e, (new StringBuilder()).append("io.ail(").append(')').toString());
    }
  }
}
