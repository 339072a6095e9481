package unnamed;

/**
 * Base state whose index must stay within 0..5 and falls back to 2. dirty is set whenever a
 * fallback value is handed out (getDefaultValue, getMaximum, getInitial) and cleared by setValueAt and
 * setValue.
 */
public class ActiveState extends BaseState {
  boolean active;
  public boolean dirty;
  static int instanceCount;

  boolean isActive() {
    return this.active;
  }

  public ActiveState(int initialValue, ClientSession clientSession) {
    super(initialValue, clientSession);
    try {
      this.active = true;
      this.dirty = false;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.<init>(" + ')');
    } 
  }
  
  /**
   * Replaces an index outside 0..5 with getDefaultValue(), so a stored 7 becomes 2 and dirty turns
   * true. normalizeIndex and normalizeBounds do the same.
   */
  public void clampHeight(int ignored) {
    try {
      // Every read of current applies 986365867 and every write applies -1604173053. New code
      // touching current must use the same pair.
      if (this.current * 986365867 < 0 || this.current * 986365867 > 5)
        this.current = getDefaultValue((byte)-99) * -1604173053; 
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.m(" + ')');
    } 
  }
  
  @Override
  int getDefaultValue(byte ignored) {
    try {
      this.dirty = true;
      return 2;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.v(" + ')');
    } 
  }
  
  public void setActive(boolean active) {
    this.active = active;
  }
  
  /** The disc models buildModel made, by colours, alphas and size (the shape before it is fitted to a model). */
  static NodeCache3 discCache = new NodeCache3(4);

  /** The ambient light the discs are built with (pair 1177557991 / 1540933591), set by setDiscAmbient. */
  static int discAmbient;

  /**
   * Takes the model build flags MapState.refreshClientFlags hands every model maker as the discs'
   * ambient value, and empties the disc cache, whose key does not hold it (as Session.setCacheLimit
   * does for the player models). The int is a dummy.
   */
  static void setDiscAmbient(int flags, int dummy) {
    discAmbient = flags * 1177557991;
    synchronized (discCache) {
      discCache.clearAllChecked((short) 22183);
    }
  }

  /**
   * Returns 3 only for mode 3 when the shared ResourceCache4 instance lacks "jagdx". Any other
   * mode returns 2 without consulting the cache. getLimit, checkLimit and checkState
   * follow the same rule.
   */
  @Override
  public int evaluate(int mode, byte guard) {
    try {
      if (mode == 3) {
        if (guard == 4)
          throw new IllegalStateException(); 
        if (!ResourceCache4.getInstance((byte)-25).checkAccess("jagdx", (byte)-49)) {
          if (guard == 4)
            throw new IllegalStateException(); 
          return 3;
        } 
      } 
      return 2;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.t(" + ')');
    } 
  }
  
  @Override
  void setValueAt(int value, int ignored) {
    try {
      this.dirty = false;
      this.current = value * -1604173053;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.c(" + ')');
    } 
  }
  
  public int getHeight(int ignored) {
    try {
      return this.current * 986365867;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.d(" + ')');
    } 
  }
  
  public boolean isEnabled() {
    return true;
  }
  
  public void setEnabled(boolean active, short ignored) {
    try {
      this.active = active;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.e(" + ')');
    } 
  }
  
  @Override
  int getMaximum() {
    this.dirty = true;
    return 2;
  }
  
  boolean isActiveWith(int ignored) {
    try {
      return this.active;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.w(" + ')');
    } 
  }
  
  @Override
  public int getLimit(int mode) {
    if (mode == 3 && !ResourceCache4.getInstance((byte)-94).checkAccess("jagdx", (byte)-79))
      return 3; 
    return 2;
  }
  
  public int getCurrentIndex() {
    return this.current * 986365867;
  }
  
  @Override
  public int checkLimit(int mode) {
    if (mode == 3 && !ResourceCache4.getInstance((byte)-87).checkAccess("jagdx", (byte)53))
      return 3; 
    return 2;
  }
  
  public boolean isReady() {
    return true;
  }
  
  public ActiveState(ClientSession clientSession) {
    super(clientSession);
    try {
      this.active = true;
      this.dirty = false;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.<init>(" + ')');
    } 
  }
  
  public void normalizeIndex() {
    if (this.current * 986365867 < 0 || this.current * 986365867 > 5)
      this.current = getDefaultValue((byte)-121) * -1604173053; 
  }
  
  @Override
  public int checkState(int mode) {
    if (mode == 3 && !ResourceCache4.getInstance((byte)-90).checkAccess("jagdx", (byte)77))
      return 3; 
    return 2;
  }
  
  @Override
  void setValue(int value) {
    this.dirty = false;
    this.current = value * -1604173053;
  }
  
  public boolean isSettled() {
    return true;
  }
  
  public void normalizeBounds() {
    if (this.current * 986365867 < 0 || this.current * 986365867 > 5)
      this.current = getDefaultValue((byte)-97) * -1604173053; 
  }
  
  public boolean isPaused(byte ignored) {
    try {
      return true;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.y(" + ')');
    } 
  }
  
  boolean isArmed() {
    return this.active;
  }
  
  boolean isLocked() {
    return this.active;
  }
  
  @Override
  int getInitial() {
    this.dirty = true;
    return 2;
  }
  
  // Builds (and caches) a three-ring disc model placed over the reference model's footprint.
  public static Model2 buildModel(Graphics graphics, int yaw, int pitch, int roll, int yOffset, int size, Model2 reference, int innerColour, int outerColour, int innerAlpha, int outerAlpha, SoundSequencer sequencer, byte guard) {
    try {
      // A null reference yields null, and nothing is cached.
      if (reference == null) {
        if (guard >= 2)
          while (true) {}
        return null;
      } 
      // Base flags. A sequencer adds its own flags with bit 512 cleared.
      int flags = 2055;
      if (sequencer != null)
        flags = flags | sequencer.getFlags(1471959606) & (512 ^ 0xFFFFFFFF); 
      // Cache key packs the colours, alphas and size.
      long key = ((long) outerColour << 48) + (((long) innerColour << 32) + ((outerAlpha << 24) + ((innerAlpha << 16) + size)));
      Model2 shape;
      // Lookup and insert take the lock separately, so the mesh is built unlocked and concurrent
      // callers may each build and put an entry.
      synchronized (ActiveState.discCache) {
        shape = (Model2)ActiveState.discCache.getAndTouch(key);
      } 
      if (shape != null && guard >= 2)
        throw new IllegalStateException();
      // A cached shape is reused only when its flags compare equal. Otherwise it is rebuilt with
      // both flag sets merged, so the new entry serves either request.
      if (shape == null || graphics.compareState(shape.getFlags(), flags) != 0) {
        if (null != shape) {
          if (guard >= 2)
            while (true) {}
          if (guard >= 2)
            throw new IllegalStateException(); 
          flags = graphics.mergeState(flags, shape.getFlags());
        } 
        int segments;
        // Segments per ring are 9 for size 1, 12 for 2, 15 for 3 and 18 for 4, and 21 for
        // anything else.
        if (size == 1) {
          if (guard >= 2)
            throw new IllegalStateException(); 
          segments = 9;
        } else if (2 == size) {
          if (guard >= 2)
            throw new IllegalStateException(); 
          segments = 12;
        } else if (3 == size) {
          segments = 15;
        } else if (4 == size) {
          segments = 18;
        } else {
          segments = 21;
        } 
        int rings = 3;
        int[] radii = { 64, 96, 128 };
        // Capacity is one centre vertex plus rings*segments ring vertices. Ring 0 needs one
        // triangle per segment and each outer ring two, hence 2*rings*segments - segments. Size
        // 1 gives 28 vertices and 45 triangles.
        MeshBuilder model = new MeshBuilder(1 + rings * segments, segments * rings * 2 - segments, 0);
        int centre = model.addVertex(0, 0, 0);
        int[][] ringVertices = new int[rings][segments];
        for (int ring = 0; ring < rings; ring++) {
          int radiusX = radii[ring];
          int radiusZ = radii[ring];
          for (int segment = 0; segment < segments; segment++) {
            if (guard >= 2)
              while (true) {}
            // Angles are spaced evenly below 1 << 14, and the sin/cos products are scaled back
            // with >> 14. With 12 segments the step is 1365 and the last angle is 15018.
            int angle = (segment << 14) / segments;
            int x = radiusX * SineTable.sine[angle] >> 14;
            int z = radiusZ * SineTable.cosine[angle] >> 14;
            ringVertices[ring][segment] = model.addVertex(x, 0, z);
          } 
        } 
        for (int ring = 0; ring < rings; ring++) {
          if (guard >= 2)
            throw new IllegalStateException(); 
          // The two weights always sum to 256. Rings 0, 1 and 2 get outer weights 42, 128 and 213
          // and inner weights 214, 128 and 43, so colour and alpha move from inner to outer.
          int outerWeight = (128 + ring * 256) / rings;
          int innerWeight = 256 - outerWeight;
          byte alpha = (byte)(outerAlpha * outerWeight + innerAlpha * innerWeight >> 8);
          // Each colour bit-field (bits 0-6, 7-9, 10-15) is blended on its own and masked at its
          // position shifted by 8 before the final >> 8. With inner 0 and outer 127 here, ring 1
          // gives 127*128 = 0x3F80, masked to 0x3F00, which yields 63.
          int lightness = (innerColour & 0x7f) * innerWeight + outerWeight * (outerColour & 0x7f) & 0x7f00;
          int saturation = (outerColour & 0x380) * outerWeight + (innerColour & 0x380) * innerWeight & 0x38000;
          int hue = (innerColour & 0xfc00) * innerWeight + (outerColour & 0xfc00) * outerWeight & 0xfc0000;
          short colour = (short)(hue + lightness + saturation >> 8);
          for (int segment = 0; segment < segments; segment++) {
            if (0 == ring) {
              if (guard >= 2)
                throw new IllegalStateException(); 
              // (segment + 1) % segments closes the ring by joining the last segment back to the
              // first.
              model.addTriangle(centre, ringVertices[0][(1 + segment) % segments], ringVertices[0][segment], (byte)1, (byte)-1, colour, alpha, (short)-1);
            } else {
              model.addTriangle(ringVertices[ring - 1][segment], ringVertices[ring - 1][(segment + 1) % segments], ringVertices[ring][(1 + segment) % segments], (byte)1, (byte)-1, colour, alpha, (short)-1);
              model.addTriangle(ringVertices[ring - 1][segment], ringVertices[ring][(segment + 1) % segments], ringVertices[ring][segment], (byte)1, (byte)-1, colour, alpha, (short)-1);
            } 
          } 
        } 
        shape = graphics.createModel(model, flags, ActiveState.discAmbient * 1540933591, 64, 768);
        synchronized (ActiveState.discCache) {
          ActiveState.discCache.put(shape, key);
        } 
      } 
      int sizeX = reference.RA();
      int posX = reference.ya();
      int sizeY = reference.AA();
      int posY = reference.ha();
      if (null != sequencer) {
        if (guard >= 2)
          throw new IllegalStateException(); 
        // Positioning, lighting and later transforms act on the copyModel result, not on the shape
        // held in the cache.
        shape = shape.copy((byte)3, flags, true);
        // By precedence these are (posX - sizeX) >> 1 and (posX + sizeX) >> 1. posX 100 with sizeX
        // 40 gives 30 and 70.
        shape.scale(posX - sizeX >> 1, 128, posY - sizeY >> 1);
        shape.translate(posX + sizeX >> 1, 0, posY + sizeY >> 1);
        sequencer.renderLight(shape, -104204276);
      } else {
        shape = shape.copy((byte)3, flags, true);
        shape.scale(posX - sizeX >> 1, 128, posY - sizeY >> 1);
        shape.translate(posX + sizeX >> 1, 0, posY + sizeY >> 1);
      } 
      // A zero pitch, roll or yOffset skips that call entirely.
      if (0 != pitch) {
        if (guard >= 2)
          throw new IllegalStateException(); 
        shape.rotateY(pitch);
      } 
      if (roll != 0)
        shape.scale(roll); 
      if (yOffset != 0)
        shape.translate(0, yOffset, 0); 
      return shape;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.v(" + ')');
    } 
  }
  
  // True for the values 1, 3 and 5.
  public static boolean isOddValue(int value, int guard) {
    try {
      if (1 != value) {
        if (guard <= -2080137727)
          while (true) {}
        if (value != 3) {
          if (guard <= -2080137727)
            throw new IllegalStateException();
          if (value != 5)
            return false;
          if (guard <= -2080137727)
            throw new IllegalStateException();
        }
      }
      return true;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.f(" + ')');
    } 
  }
  
  /**
   * Adjusts stackTop first, then writes 1 into the computed int-stack slot when
   * LinkedQueue2.debugEnabled is set, otherwise 0.
   */
  static final void storeNsFlag(ScriptState state, int guard) {
    try {
      int[] stack = state.intStack;
      int slot = (state.stackTop -= 1447397981) * -2092276213 - 1;
      int value;
      if (LinkedQueue2.debugEnabled) {
        if (guard <= -433633373)
          throw new IllegalStateException(); 
        value = 1;
      } else {
        value = 0;
      } 
      stack[slot] = value;
    } catch (RuntimeException runtimeException) {
      throw ErrorWrapper.wrap(runtimeException, "aev.ani(" + ')');
    } 
  }
}
