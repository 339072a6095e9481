/*
 * Holds a BaseState index that is kept to 0 or 1 and falls back to 1, which is also what
 * getMaximum and getInitial return. Every mode query (evaluate, checkState, getLimit, checkLimit)
 * ignores its mode and returns 1. The index is written and read through the same multipliers as
 * the other states, so the four index getters all return the same value. Two static helpers serve
 * other code: copyInputPair moves two script integers into a Context, and resolveClass turns a
 * type name into a Class.
 */
package unnamed;

public class ClassLookup extends BaseState {

  public static final int MODE_IDLE = 0;
  public static final int MODE_ACTIVE = 1;
  
  static Sprite[] components;
  
  /**
   * Unlike ActiveState, no dirty flag is kept here, so setValue and setValueAt differ only in
   * setValueAt's unread second argument.
   */
  @Override
  void setValue(int value) {
    this.current = value * -1604173053;
  }
  
  public ClassLookup(int initialValue, ClientSession clientSession) {
    super(initialValue, clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.<init>(" + ')');
    } 
  }
  
  /**
   * Any index other than 0 or 1 becomes getDefaultValue(), which is 1. normalizeState does the same.
   */
  public void clampIndexAlt(int guard) {
    try {
      if (this.current * 986365867 != 1 && 0 != this.current * 986365867) {
        // The replacement runs only when guard is above 1630076935; with such a guard a stored 2
        // becomes 1.
        if (guard <= 1630076935)
          while (true) {} 
        this.current = getDefaultValue((byte)-116) * -1604173053;
      } 
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.m(" + ')');
    } 
  }
  
  @Override
  int getDefaultValue(byte ignored) {
    try {
      return 1;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.v(" + ')');
    } 
  }
  
  @Override
  int getMaximum() {
    return 1;
  }
  
  @Override
  void setValueAt(int value, int ignored) {
    try {
      this.current = value * -1604173053;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.c(" + ')');
    } 
  }
  
  public int getIndexCopy(int ignored) {
    try {
      return this.current * 986365867;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.y(" + ')');
    } 
  }
  
  @Override
  int getInitial() {
    return 1;
  }
  
  /**
   * Mode is not read, so every mode gets 1, the same as from getLimit, checkLimit and evaluate.
   */
  @Override
  int checkState(int mode) {
    return 1;
  }
  
  @Override
  int getLimit(int mode) {
    return 1;
  }
  
  @Override
  int checkLimit(int mode) {
    return 1;
  }
  
  public ClassLookup(ClientSession clientSession) {
    super(clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.<init>(" + ')');
    } 
  }
  
  @Override
  int evaluate(int mode, byte ignored) {
    try {
      return 1;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.t(" + ')');
    } 
  }
  
  public void normalizeState() {
    if (this.current * 986365867 != 1 && 0 != this.current * 986365867)
      this.current = getDefaultValue((byte)-97) * -1604173053; 
  }
  
  public int getIndexSnapshot() {
    return this.current * 986365867;
  }
  
  public int getIndexRaw() {
    return this.current * 986365867;
  }
  
  public int getIndexCurrent() {
    return this.current * 986365867;
  }
  
  /**
   * Only the script stack and the two Context fields are touched; entries and the last argument
   * are not read. Each value read is multiplied by its field's own constant (-902663851 for Y,
   * 1301686535 for X) before it is stored.
   */
  static final void copyInputPair(Context context, ScriptEntryList entries, ScriptState state, int ignored) {
    try {
      // Two values are taken in order, each after adjusting stackTop. The first goes to
      // mapSizeScaledY and the second to mapSizeScaledX, so swapping these lines swaps the values.
      context.mapSizeScaledY = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -902663851;
      context.mapSizeScaledX = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * 1301686535;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.jz(" + ')');
    } 
  }
  
  /**
   * The single letters B, I, S, J, Z, F, D and C and the word void map to primitive classes. Any
   * other name goes to Class.forName, so "int" matches nothing here and makes Class.forName throw
   * ClassNotFoundException. Only the B branch returns whatever the guard; every other match needs
   * a guard below 1.
   */
  static Class resolveClass(String name, byte guard) throws ClassNotFoundException {
    try {
      if (name.equals("B"))
        return byte.class; 
      if (name.equals("I")) {
        if (guard >= 1)
          while (true) {} 
        return int.class;
      } 
      if (name.equals("S")) {
        if (guard >= 1)
          while (true) {} 
        return short.class;
      } 
      if (name.equals("J")) {
        if (guard >= 1)
          throw new IllegalStateException(); 
        return long.class;
      } 
      if (name.equals("Z")) {
        if (guard >= 1)
          throw new IllegalStateException(); 
        return boolean.class;
      } 
      if (name.equals("F")) {
        if (guard >= 1)
          throw new IllegalStateException(); 
        return float.class;
      } 
      if (name.equals("D")) {
        if (guard >= 1)
          throw new IllegalStateException(); 
        return double.class;
      } 
      if (name.equals("C")) {
        if (guard >= 1)
          throw new IllegalStateException(); 
        return char.class;
      } 
      if (name.equals("void")) {
        if (guard >= 1)
          while (true) {} 
        return void.class;
      } 
      return Class.forName(name);
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aex.h(" + ')');
    } 
  }
}
