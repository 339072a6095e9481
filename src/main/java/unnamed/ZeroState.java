/*
 * Holds a BaseState index kept within 0..2 that falls back to 0, which is also what getInitial and
 * getMaximum return. The mode queries and three boolean checks depend on the session viewport's
 * height through ActiveState.isOddValue, which accepts only 1, 3 and 5. Each mode query returns 1
 * for those heights and 3 otherwise, never reading its mode. isEnabledCheck, isActiveCheck and
 * isVisible return the same test as a boolean. clampIndex combines both: when the viewport is
 * active and its height is any other value, the index is reset before the range check.
 */
package unnamed;

public class ZeroState extends BaseState {

  static final int MODE_TWO = 2;
  public static final int MODE_ZERO = 0;

  @Override
  public int getLimit(int mode) {
    // A viewport height of 4 gives 3, and a height of 3 gives 1.
    if (!ActiveState.isOddValue(session.viewport.getHeight(80424479), -477957881))
      return 3; 
    return 1;
  }
  
  public ZeroState(int initialValue, ClientSession clientSession) {
    super(initialValue, clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.<init>(" + ')');
    } 
  }
  
  /**
   * When STATE_READ_BLOCK is set and its flags are not 1, 3 or 5, index is first reset to 0. After
   * that, any index outside 0..2 is replaced by getDefaultValue(), which is 0.
   */
  public void clampIndex(short guard) {
    try {
      if (session.viewport.isActiveWith(979980831)) {
        if (guard <= 446)
          return; 
        if (!ActiveState.isOddValue(session.viewport.getHeight(1281214447), -123992756)) {
          if (guard <= 446)
            throw new IllegalStateException(); 
          // Writing a raw 0 is the same as setValue(0), because 0 times any multiplier is 0; the
          // range check below then keeps it.
          this.current = 0;
        } 
      } 
      if (this.current * 986365867 >= 0) {
        if (guard <= 446)
          while (true) {}
        if (this.current * 986365867 <= 2)
          return;
      }
      // Reached for a negative index or one above 2, so a stored 3 becomes 0.
      this.current = getDefaultValue((byte)-63) * -1604173053; 
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.m(" + ')');
    } 
  }
  
  @Override
  int getDefaultValue(byte ignored) {
    try {
      return 0;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.v(" + ')');
    } 
  }
  
  public boolean isEnabledCheck(byte ignored) {
    try {
      if (!ActiveState.isOddValue(session.viewport.getHeight(227104548), -759578261))
        return false; 
      return true;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.y(" + ')');
    } 
  }
  
  @Override
  public int evaluate(int mode, byte guard) {
    try {
      if (!ActiveState.isOddValue(session.viewport.getHeight(-522359739), 1291008196)) {
        // Only a guard of 4 combined with a non-matching height throws; otherwise the result
        // matches checkState.
        if (guard == 4)
          throw new IllegalStateException(); 
        return 3;
      } 
      return 1;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.t(" + ')');
    } 
  }
  
  @Override
  void setValueAt(int value, int ignored) {
    try {
      this.current = -1604173053 * value;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.c(" + ')');
    } 
  }
  
  public int getIndex(byte ignored) {
    try {
      return this.current * 986365867;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.d(" + ')');
    } 
  }
  
  @Override
  int getInitial() {
    return 0;
  }
  
  @Override
  int getMaximum() {
    return 0;
  }
  
  public ZeroState(ClientSession clientSession) {
    super(clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.<init>(" + ')');
    } 
  }
  
  @Override
  public int checkState(int mode) {
    if (!ActiveState.isOddValue(session.viewport.getHeight(-1962580027), -95868478))
      return 3; 
    return 1;
  }
  
  @Override
  public int checkLimit(int mode) {
    if (!ActiveState.isOddValue(session.viewport.getHeight(1835782861), -619109537))
      return 3; 
    return 1;
  }
  
  @Override
  void setValue(int value) {
    this.current = -1604173053 * value;
  }
  
  public int getIndexAlt() {
    return this.current * 986365867;
  }
  
  public boolean isActiveCheck() {
    if (!ActiveState.isOddValue(session.viewport.getHeight(2045882167), -1716088128))
      return false; 
    return true;
  }
  
  public int getIndexValue() {
    return this.current * 986365867;
  }
  
  public int getIndexCopy() {
    return this.current * 986365867;
  }
  
  public boolean isVisible() {
    if (!ActiveState.isOddValue(session.viewport.getHeight(-295492201), 1651608923))
      return false; 
    return true;
  }
  
  /**
   * Fetches or creates the FlagSlot for 7 and the given id, then queues it for recycling; the
   * second argument is not read.
   */
  public static void openWidget(int id, int ignored) {
    try {
      FlagSlot.lookupOrCreate(7, id).queueForRecycle(-742032000);
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.n(" + ')');
    } 
  }
  
  static final void storeClientValue(ScriptState state, int ignored) {
    try {
      // Moves stackTop by the opposite step to ClassLookup.copyInputPair, then writes
      // client.cursorId times 650810997 into the slot one below the new decoded top.
      state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.cursorId * 650810997;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aew.vd(" + ')');
    } 
  }
}
