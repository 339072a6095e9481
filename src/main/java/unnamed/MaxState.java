/*
 * Holds a BaseState index kept within 0..127 that falls back to 127, which is also what getInitial
 * and getMaximum return, while every mode query returns 1 whatever the mode. The clamps replace an
 * out-of-range index through getDefaultValue. The static clearSession releases the shared overlay
 * canvas and scene held in MathUtil.
 */
package unnamed;

public class MaxState extends BaseState
{

  static final int MIN_INDEX = 0;
static final int MAX_INDEX = 127;
static PacketBuffer cache;


  public int getIndexVal() {
    return this.current * 986365867;
  }
  
  public MaxState(int initialValue, ClientSession clientSession) {
    super(initialValue, clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.<init>(" + ')');
    } 
  }
  
  @Override
  void setValue(int value) {
    this.current = value * -1604173053;
  }
  
  /**
   * Changes the index only when guard equals -979820716; any other guard returns at once, even
   * when the index is out of range. With that guard a stored 200 or -1 becomes 127.
   */
  public void clampMax(int guard) {
    try {
      if (this.current * 986365867 < 0 || this.current * 986365867 > 127) {
        if (guard != -979820716)
          return;  
        if (this.current * 986365867 < 0 || this.current * 986365867 > 127) {
          if (guard != -979820716)
            throw new IllegalStateException(); 
          this.current = getDefaultValue((byte)-16) * -1604173053;
        } 
      }
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.m(" + ')');
    } 
  }
  
  @Override
  int evaluate(int mode, byte ignored) {
    try {
      return 1;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.t(" + ')');
    } 
  }
  
  @Override
  void setValueAt(int value, int ignored) {
    try {
      this.current = value * -1604173053;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.c(" + ')');
    } 
  }
  
  @Override
  int getInitial() {
    return 127;
  }
  
  public MaxState(ClientSession clientSession) {
    super(clientSession);
    try {} catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.<init>(" + ')');
    } 
  }
  
  @Override
  int checkState(int mode) {
    return 1;
  }
  
  public int getIndexFlat() {
    return this.current * 986365867;
  }
  
  @Override
  int getLimit(int mode) {
    return 1;
  }
  
  @Override
  int checkLimit(int mode) {
    return 1;
  }
  
  public int getIndexTagged(byte ignored) {
    try {
      return this.current * 986365867;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.y(" + ')');
    } 
  }
  
  /**
   * Same rule without a guard: 0 and 127 are kept, and 128 becomes 127.
   */
  public void clampRange() {
    if (this.current * 986365867 >= 0 && this.current * 986365867 <= 127)
      return; 
    this.current = getDefaultValue((byte)-114) * -1604173053;
  }
  
  public void clampToBounds() {
    if (this.current * 986365867 >= 0 && this.current * 986365867 <= 127)
      return; 
    this.current = getDefaultValue((byte)-34) * -1604173053;
  }
  
  /**
   * Equal to the default, so the top of the clamp range and the fallback value are the same
   * number.
   */
  @Override
  int getMaximum() {
    return 127;
  }
  
  public int getIndexRef() {
    return this.current * 986365867;
  }
  
  @Override
  int getDefaultValue(byte ignored) {
    try {
      return 127;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.v(" + ')');
    } 
  }
  
  /**
   * Disposes the canvas before dropping both references, and clears the scene along with it. With
   * no canvas the call does nothing, so calling it again is harmless. A guard of 1886817979 or
   * more must not be passed while a canvas exists.
   */
  static void clearSession(int guard) {
    try {
      if (MathUtil.overlayCanvas != null) {
        if (guard >= 1886817979)
          while (true) {} 
        MathUtil.overlayCanvas.dispose(1284641807);
        MathUtil.overlayCanvas = null;
        MathUtil.overlayScene = null;
      } 
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aey.f(" + ')');
    } 
  }
}
