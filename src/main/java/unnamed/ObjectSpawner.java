/*
 * Builds a MovingActor from packet data and pushes it, wrapped in a ToggleCommand, onto
 * client.projectiles. The constructor takes the start either as a packed tile coordinate or as an
 * index into ObjectRegistry.textures, and the end the same way, with startType and endType
 * choosing the form. A plane byte is read only when both ends are coordinates. Each of the four
 * callbacks resolves both points, builds the actor, steers it towards the end and pushes it. The
 * readiness checks require the definition loaded for modelId and every model of its animation to
 * be ready.
 */
package unnamed;

public class ObjectSpawner extends ScriptTask {

  final int baseX;

  final int baseY;

  final int targetX;

  final int targetY;

  final int sourceFile;

  final int destFile;

  static final int MODE_PARTIAL = 0;
  final int plane;
  static final int MODE_FULL = 1;

  final int modelId;

  final int width;
  final int height;
  final int scale;
  final int rotation;
  final int depth;

  public static ItemDefinitionLoader worldState;

  @Override
  public void onRender() {
    int startX;
    int startY;
    int startZ;
    // A non-negative baseX selects the tile form of the start; otherwise the start comes from the
    // textures entry that sourceFile selects.
    if (-1728461283 * this.baseX >= 0) {
      // The scaled tile coordinate is offset by 256 before use. The same pattern applies to the
      // end coordinates below.
      startX = (this.baseX * -208913920) + 256;
      startY = (this.baseY * -679140864) + 256;
      startZ = -254129119 * this.plane;
    } else {
      ActorBase startLocation = ObjectRegistry.textures[-669222651 * this.sourceFile].getLocation(-671886593);
      // An entity start uses the stateB snapshot, with posX giving x and posZ giving y, both
      // truncated to int, and takes its plane from the location itself.
      Vector3 point = startLocation.getSnapshot().stateB;
      startX = (int) point.posX;
      startY = (int) point.posZ;
      startZ = startLocation.plane;
    }
    int endX;
    int endY;
    // This test runs the opposite way from the start test: a negative destFile selects the tile
    // form, and otherwise destFile indexes ObjectRegistry.textures.
    if (1570046989 * this.destFile < 0) {
      endX = (this.targetX * 752040448) + 256;
      endY = (this.targetY * 1499149824) + 256;
    } else {
      ActorBase endLocation = ObjectRegistry.textures[1570046989 * this.destFile].getLocation(175786121);
      Vector3 point = endLocation.getSnapshot().stateB;
      endX = (int) point.posX;
      endY = (int) point.posZ;
      // A negative start plane is replaced by the end entity's plane. With a tile end no
      // replacement happens, so a negative plane can reach the actor.
      if (startZ < 0) {
        startZ = endLocation.plane;
      }
    }
    // The multiplication happens before the shift, so the product is multiplied by 4; for example
    // a product of 10 becomes 40. width and rotation get the same treatment below.
    final int scaleA = this.scale * -309213407 << 2;
    // client.cycle and client.cycle plus height are both passed. The same sum goes to
    // steerTowards, so both calls see one end value. sourceFile and destFile are each passed plus
    // one.
    MovingActor actor = new MovingActor(client.scene.getLocManager(-473593340), this.modelId * -950323423, startZ, startZ, startX, startY, this.width * -1130124347 << 2, client.cycle * 1892272567, (this.height * 472666835) + (client.cycle * 1892272567), this.depth * 703164759, scaleA, this.sourceFile * -669222651 + 1, 1 + (this.destFile * 1570046989), this.rotation * -472598469 << 2, false, 0, 0);
    // The actor is steered only after it is built, so it aims at the end point resolved above.
    actor.steerTowards(endX, endY, this.rotation * -472598469 << 2, (this.height * 472666835) + (client.cycle * 1892272567), -503378128);
    // Each call pushes a new actor, so every callback invocation adds one more entry to
    // client.projectiles.
    client.projectiles.push(new ToggleCommand(actor), (byte) -75);
  }

  @Override
  public void onEvent(byte dummy) {
    // Follows the same path as onRender, but any runtime failure is rethrown wrapped with this
    // method's tag.
    try {
      int startX;
      int startY;
      int startZ;
      if (-1728461283 * this.baseX >= 0) {
        if(dummy <= 1) {
          while (true) {}
        }
        startX = (this.baseX * -208913920) + 256;
        startY = (this.baseY * -679140864) + 256;
        startZ = -254129119 * this.plane;
      } else {
        ActorBase startLocation = ObjectRegistry.textures[-669222651 * this.sourceFile].getLocation(-1374452972);
        Vector3 point = startLocation.getSnapshot().stateB;
        startX = (int) point.posX;
        startY = (int) point.posZ;
        startZ = startLocation.plane;
      }
      int endX;
      int endY;
      if (1570046989 * this.destFile < 0) {
        if(dummy <= 1) {
          return;
        }
        endX = (this.targetX * 752040448) + 256;
        endY = (this.targetY * 1499149824) + 256;
      } else {
        ActorBase endLocation = ObjectRegistry.textures[1570046989 * this.destFile].getLocation(257304566);
        Vector3 point = endLocation.getSnapshot().stateB;
        endX = (int) point.posX;
        endY = (int) point.posZ;
        if (startZ < 0) {
          if(dummy <= 1) {
            throw new IllegalStateException();
          }
          startZ = endLocation.plane;
        }
      }
      final int scaleA = this.scale * -309213407 << 2;
      MovingActor actor = new MovingActor(client.scene.getLocManager(-473593340), this.modelId * -950323423, startZ, startZ, startX, startY, this.width * -1130124347 << 2, client.cycle * 1892272567, (this.height * 472666835) + (client.cycle * 1892272567), this.depth * 703164759, scaleA, this.sourceFile * -669222651 + 1, 1 + (this.destFile * 1570046989), this.rotation * -472598469 << 2, false, 0, 0);
      actor.steerTowards(endX, endY, this.rotation * -472598469 << 2, (this.height * 472666835) + (client.cycle * 1892272567), -954820688);
      client.projectiles.push(new ToggleCommand(actor), (byte) -118);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.t(" + ')');
    }
  }

  @Override
  boolean isEnabled(byte dummy) {
    try {
      // Both the definition's ready check and the animation lookup depend on the definition loaded
      // for modelId. A null from loadGroup or lookup throws here and is wrapped below.
      ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(-950323423 * this.modelId, 292835774);
      // Uses & rather than &&, so the renderer entry for animationId is always looked up, even when
      // the definition is not ready.
      return definition.isReadyIndexed(-1306393652) & NodeCache3
        .renderer
        .lookup(-638324523 * definition.animationId, -481143073)
        .allModelsLoaded((byte) 79);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.c(" + ')');
    }
  }

  ObjectSpawner(PacketBuffer buffer, int startType, int endType) {
    super(buffer);
    try {
      // With startType 0, the start comes as one int whose high 16 bits are x and low 16 bits are
      // y. For example, 0x00320041 gives x 50 and y 65. sourceFile then gets a fixed value.
      if (0 == startType) {
        int data = buffer.readIntBE(250774665);
        this.baseX = -1499386827 * (data >>> 0x10);
        this.baseY = (data & 65535) * 1632648817;
        this.sourceFile = 1970902067;
      } else {
        // Any other startType reads an unsigned short entity index into sourceFile and gives baseX
        // and baseY fixed values.
        this.baseX = 1499386827;
        this.baseY = -1632648817;
        this.sourceFile = -1970902067 * buffer.readUnsignedShort(481229363);
      }
      // endType follows the same rule for the end point, targetX, targetY and destFile.
      if (0 == endType) {
        int data = buffer.readIntBE(188827551);
        this.targetX = -1960942411 * (data >>> 0x10);
        this.targetY = -633999213 * (data & 65535);
        this.destFile = -421587653;
      } else {
        this.targetX = 1960942411;
        this.targetY = 633999213;
        this.destFile = 421587653 * buffer.readUnsignedShort(1029732106);
      }
      // A plane byte is present only when both ends are coordinates. Otherwise plane gets a fixed
      // value and no byte is consumed, so the packet is one byte shorter.
      if (0 == startType && 0 == endType) {
        this.plane = -255313951 * buffer.readUnsignedByte(432062200);
      } else {
        this.plane = 255313951;
      }
      // The remaining fields follow in a fixed order: short modelId, byte width, byte rotation,
      // medium height, short depth and byte scale.
      this.modelId = buffer.readUnsignedShort(1643685403) * 1834945761;
      this.width = -1024419059 * buffer.readUnsignedByte(506790742);
      this.rotation = 118317299 * buffer.readUnsignedByte(-498557367);
      this.height = buffer.readMedium(265202720) * 1882707291;
      this.depth = 1523190375 * buffer.readUnsignedShort(918653418);
      this.scale = -2064876319 * buffer.readUnsignedByte(-1719590742);
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.<init>(" + ')');
    }
  }

  @Override
  public void onStop() {
    int startX;
    int startY;
    int startZ;
    if (-1728461283 * this.baseX >= 0) {
      startX = (this.baseX * -208913920) + 256;
      startY = (this.baseY * -679140864) + 256;
      startZ = -254129119 * this.plane;
    } else {
      ActorBase startLocation = ObjectRegistry.textures[-669222651 * this.sourceFile].getLocation(-908844420);
      Vector3 point = startLocation.getSnapshot().stateB;
      startX = (int) point.posX;
      startY = (int) point.posZ;
      startZ = startLocation.plane;
    }
    int endX;
    int endY;
    if (1570046989 * this.destFile < 0) {
      endX = (this.targetX * 752040448) + 256;
      endY = (this.targetY * 1499149824) + 256;
    } else {
      ActorBase endLocation = ObjectRegistry.textures[1570046989 * this.destFile].getLocation(-1719655215);
      Vector3 point = endLocation.getSnapshot().stateB;
      endX = (int) point.posX;
      endY = (int) point.posZ;
      if (startZ < 0) {
        startZ = endLocation.plane;
      }
    }
    final int scaleA = this.scale * -309213407 << 2;
    MovingActor actor = new MovingActor(client.scene.getLocManager(-473593340), this.modelId * -950323423, startZ, startZ, startX, startY, this.width * -1130124347 << 2, client.cycle * 1892272567, (this.height * 472666835) + (client.cycle * 1892272567), this.depth * 703164759, scaleA, this.sourceFile * -669222651 + 1, 1 + (this.destFile * 1570046989), this.rotation * -472598469 << 2, false, 0, 0);
    actor.steerTowards(endX, endY, this.rotation * -472598469 << 2, (this.height * 472666835) + (client.cycle * 1892272567), -86874528);
    client.projectiles.push(new ToggleCommand(actor), (byte) -39);
  }

  @Override
  boolean isVisible() {
    // Same check as isEnabled but without the wrapping catch. The & operator means the animation
    // lookup always runs.
    ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(-950323423 * this.modelId, -948171789);
    return definition.isReadyIndexed(-1306393652) & NodeCache3
      .renderer
      .lookup(-638324523 * definition.animationId, 318234852)
      .allModelsLoaded((byte) 79);
  }

  @Override
  boolean isReady() {
    // Same check as isEnabled but without the wrapping catch.
    ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(-950323423 * this.modelId, -2137369947);
    return definition.isReadyIndexed(-1306393652) & NodeCache3
      .renderer
      .lookup(-638324523 * definition.animationId, 864454493)
      .allModelsLoaded((byte) 79);
  }

  @Override
  boolean isActive() {
    // Same check as isEnabled but without the wrapping catch.
    ObjectDefinition6 definition = ObjectRegistry.staticFields.loadGroup(-950323423 * this.modelId, 256721419);
    return definition.isReadyIndexed(-1306393652) & NodeCache3
      .renderer
      .lookup(-638324523 * definition.animationId, -933234869)
      .allModelsLoaded((byte) 79);
  }

  @Override
  public void onUpdate() {
    int startX;
    int startY;
    int startZ;
    if (-1728461283 * this.baseX >= 0) {
      startX = (this.baseX * -208913920) + 256;
      startY = (this.baseY * -679140864) + 256;
      startZ = -254129119 * this.plane;
    } else {
      ActorBase startLocation = ObjectRegistry.textures[-669222651 * this.sourceFile].getLocation(-260658095);
      Vector3 point = startLocation.getSnapshot().stateB;
      startX = (int) point.posX;
      startY = (int) point.posZ;
      startZ = startLocation.plane;
    }
    int endX;
    int endY;
    if (1570046989 * this.destFile < 0) {
      endX = (this.targetX * 752040448) + 256;
      endY = (this.targetY * 1499149824) + 256;
    } else {
      ActorBase endLocation = ObjectRegistry.textures[1570046989 * this.destFile].getLocation(89670815);
      Vector3 point = endLocation.getSnapshot().stateB;
      endX = (int) point.posX;
      endY = (int) point.posZ;
      if (startZ < 0) {
        startZ = endLocation.plane;
      }
    }
    final int scaleA = this.scale * -309213407 << 2;
    MovingActor actor = new MovingActor(client.scene.getLocManager(-473593340), this.modelId * -950323423, startZ, startZ, startX, startY, this.width * -1130124347 << 2, client.cycle * 1892272567, (this.height * 472666835) + (client.cycle * 1892272567), this.depth * 703164759, scaleA, this.sourceFile * -669222651 + 1, 1 + (this.destFile * 1570046989), this.rotation * -472598469 << 2, false, 0, 0);
    actor.steerTowards(endX, endY, this.rotation * -472598469 << 2, (this.height * 472666835) + (client.cycle * 1892272567), -2120789015);
    client.projectiles.push(new ToggleCommand(actor), (byte) -5);
  }

  static final void resetFrame(int arch) {
    try {
      // Sprites are drawn into the shared buffer first, before the root interface is refreshed and
      // the buffer is flushed.
      SettingsReader.drawSprites(Widget3D.sharedBuffer, client.cycle * 1892272567);
      // A value of -1 means there is no root interface; the same test guards the reset below.
      if (-1198399587 * client.rootInterface != -1) {
        if(arch <= -1354042907) {
          throw new IllegalStateException();
        }
        ClientHelpers.refreshWidget(client.rootInterface * -1198399587, 1564554392);
      }
      // keep the previous frame's flags and clear the current ones
      int index = 0;
      // widgetCount bounds both flag arrays, so each array must hold at least that many entries.
      while (index < -1643293731 * client.widgetCount) {
        if(arch <= -1354042907) {
          while (true) {}
        }
        client.widgetWasDirty[index] = client.widgetDirty[index];
        client.widgetDirty[index] = false;
        ++index;
      }
      // The redraw cycle is recorded only after the flags have been rotated.
      client.lastRedrawCycle = -1539005877 * client.cycle;
      // widgetCount is zeroed only after the copy loop, so the loop must run first or the flags
      // would not be carried over.
      if (-1198399587 * client.rootInterface != -1) {
        client.widgetCount = 0;
        MapRenderer.reloadRegions(236230505);
      }
      // Pending draws are flushed before the frame is presented.
      Widget3D.sharedBuffer.flushPending();
      Graphics.presentFrame(Widget3D.sharedBuffer, (byte) 73);
      // The cursor falls back from the click entry's cursor to the selected cursor to the default,
      // with -1 meaning none.
      int cursor = ParamDescriptor.getCursor(-2092276213);
      if (-1 == cursor) {
        cursor = -1039913463 * client.selectedCursor;
      }
      if (-1 == cursor) {
        cursor = -1070351011 * client.defaultCursor;
      }
      Delay.setCursor(cursor, -1048473611);
      // eventCount is cleared last, after the cursor has been set.
      client.eventCount = 0;
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.hb(" + ')');
    }
  }

  /**
   * Two pickup strategies are tried, in an order set by the game (client.gameMode). The second runs only when the
   * first returns false.
   */
  static final void tryMove(int x, int y, int dummy) {
    try {
      // Outside PRIMARY_MODE, the fillPathResult route is tried before routeTo; in PRIMARY_MODE
      // the order is reversed. Both target a 1 by 1 area at (x, y), and the second route is
      // computed only when the first attempt fails.
      if (StateConstants.PRIMARY_MODE != client.gameMode) {
        if (ConfigValues2.tryPickUp(x, y, false, NodeList.fillPathResult(x, y, 1, 1, 438197557), -1721304710)) {
          return;
        }
        ConfigValues2.tryPickUp(x, y, false, RectRegion.routeTo(x, y, 1, 1, 0, (byte) 120), -294320895);
      } else {
        if (ConfigValues2.tryPickUp(x, y, false, RectRegion.routeTo(x, y, 1, 1, 0, (byte) 34), -1415843352)) {
          return;
        }
        ConfigValues2.tryPickUp(x, y, false, NodeList.fillPathResult(x, y, 1, 1, 438197557), -500752655);
      }
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.jg(" + ')');
    }
  }

  static void pushCanUse(ScriptState state, byte dummy) {
    try {
      final int[] stack = state.intStack;
      // The top of the int stack is overwritten in place. The requirement id is read from slot
      // stackTop-1 and the result goes back into that same slot, so the stack height does not
      // change.
      final int index = state.stackTop * -2092276213 - 1;
      int canUse;
      // The result is 1 when any bound of that id's requirements is reached by the current varps,
      // and 0 otherwise.
      if (Definitions.requirementsTable.getRequirements(state.intStack[state.stackTop * -2092276213 - 1], (byte) 34)
        .anyBoundReachedAt(VarpStore.varps, 2087730849)) {
        if (dummy <= 4) {
          throw new IllegalStateException();
        }
        canUse = 1;
      } else {
        canUse = 0;
      }
      stack[index] = canUse;
    } catch (RuntimeException t) {
      throw ErrorWrapper.wrap(t, "yc.k(" + ')');
    }
  }

}
