/*
 * A script task built from packet data. The constructor reads an unsigned short that selects an
 * entry of ObjectRegistry.animations, then a big-smart value stored as count. Each of the four
 * callbacks passes that entry's x, y, level, definition layer and id, and sizeA, together with
 * count, to RenderUtils.renderLocTile. Each of the four readiness checks asks the renderer cache
 * whether all models of the count entry are loaded, so readiness depends only on that cache and
 * never on the animation entry.
 */
package unnamed;

public class ActionHandler2 extends ScriptTask {

  final int index;
  final int count;

  static int lastId;

  @Override
  public void onEvent(byte dummy) {
    try {
      // Both an index past the array's end and a null entry raise a RuntimeException here, and the
      // catch below rethrows it wrapped with this method's tag.
      ModelLoader2 modelLoader = ObjectRegistry.animations[this.index * -1145930183];
      RenderUtils.renderLocTile(modelLoader.x * -1705030009, modelLoader.y * 712486987,
        modelLoader.level * 2094588837, modelLoader.definition.layer * 1091917251,
        modelLoader.definition.id * -1287919353, modelLoader.sizeA * -561061665,
        this.count * -306424659, 1681843443);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yb.t(" + ')');
    }
  }

  @Override
  boolean isReady() {
    // The lookup result is dereferenced directly, so a null entry for count throws a
    // NullPointerException here, and this method has no wrapping catch.
    return NodeCache3.renderer
      .lookup(this.count * -306424659, -673191819)
      .allModelsLoaded((byte) 79);
  }

  @Override
  public void onUpdate() {
    ModelLoader2 modelLoader = ObjectRegistry.animations[this.index * -1145930183];
    RenderUtils.renderLocTile(modelLoader.x * -1705030009, modelLoader.y * 712486987,
      modelLoader.level * 2094588837, modelLoader.definition.layer * 1091917251,
      modelLoader.definition.id * -1287919353, modelLoader.sizeA * -561061665,
      this.count * -306424659, 747396849);
  }

  ActionHandler2(PacketBuffer buffer) {
    // super(buffer) runs first on the same buffer, so anything it reads sits in the packet before
    // the two fields read below.
    super(buffer);
    try {
      // The read order is fixed, unsigned short first and then the big-smart value, so the packet
      // layout must follow it.
      this.index = -1786376183 * buffer.readUnsignedShort(838104988);
      this.count = 1554788133 * buffer.readBigSmartOrMinusOneChecked(-1919600440);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yb.<init>(" + ')');
    }
  }

  @Override
  public void onStop() {
    ModelLoader2 modelLoader = ObjectRegistry.animations[this.index * -1145930183];
    RenderUtils.renderLocTile(modelLoader.x * -1705030009, modelLoader.y * 712486987,
      modelLoader.level * 2094588837, modelLoader.definition.layer * 1091917251,
      modelLoader.definition.id * -1287919353, modelLoader.sizeA * -561061665,
      this.count * -306424659, 271077961);
  }

  @Override
  public void onRender() {
    ModelLoader2 modelLoader = ObjectRegistry.animations[this.index * -1145930183];
    RenderUtils.renderLocTile(modelLoader.x * -1705030009, modelLoader.y * 712486987,
        modelLoader.level * 2094588837, modelLoader.definition.layer * 1091917251,
        modelLoader.definition.id * -1287919353, modelLoader.sizeA * -561061665,
        this.count * -306424659, 1126927092);
  }

  @Override
  boolean isEnabled(byte dummy) {
    try {
      return NodeCache3.renderer
        .lookup(this.count * -306424659, -694490496)
        .allModelsLoaded((byte) 79);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yb.c(" + ')');
    }
  }

  @Override
  boolean isActive() {
    return NodeCache3.renderer
      .lookup(this.count * -306424659, 244020599)
      .allModelsLoaded((byte) 79);
  }

  @Override
  boolean isVisible() {
    return NodeCache3.renderer
      .lookup(this.count * -306424659, 331886983)
      .allModelsLoaded((byte) 79);
  }

  /**
   * Ignores both state and dummy and only calls ClientTask.smoothZoom. Any runtime failure is
   * rethrown wrapped with this method's tag.
   */
  static final void handleDialog(ScriptState state, int dummy) {
    try {
      ClientTask.smoothZoom(1819210987);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yb.agc(" + ')');
    }
  }

}
