/*
 * Tracks one placed location: a definition id and a LocShape read from a PacketBuffer, plus the
 * last position it was registered at. Its readiness checks ask the scene's object definitions
 * whether the shape is supported and whether the renderer has loaded every linked model. Its
 * bounds methods push entries to ItemOpcode.addEntry, either with this id or with -1 at the stored
 * position. Static helpers reset SceneBuffer state, drain queued variable and component changes
 * into client arrays and component Contexts, and answer a script query on camera path lengths.
 */
package unnamed;

import java.util.LinkedList;

public class ModelLoader2 {

    /**
     * Last argument given to setBounds or updateBounds; it goes back into the seventh slot of
     * addEntry when the stored position is re-sent.
     */
    int sizeA;
    /**
     * Definition id read by the constructor. A negative value makes each readiness check return
     * true without any lookup. It is the id that setBounds and updateBounds pass to addEntry.
     */
    final int id;
    /**
     * x, y and level hold the first three addEntry arguments from the last setBounds or
     * updateBounds call; level receives the xHigh argument.
     */
    int x;
    int y;
    int level;
    /**
     * Shape resolved in the constructor; its id is checked against the definition and its layer is
     * passed to every addEntry call.
     */
    final LocShape definition;

    /**
     * Starts from whether the definition supports this shape's id and ANDs in allModelsLoaded for
     * each linked renderer entry. Because &= does not short-circuit, every link is looked up even
     * after one reports false. With no links the result is the support check alone.
     */
    boolean allPartsReady() {
        if (id * -934602995 >= 0) {
            // Fetches the LocDef for this id from the scene's object definitions.
            LocDef model = client.scene.getObjectDefinitions(-1856132404).get(-934602995 * id, -1856132404);
            boolean ready = model.supportsType(definition.id * -1287919353, 2108316336);
            int[] links = model.getLinks(664072292);
            if (null != links) {
                int[] linkArray = links;

                for (int index = 0; index < linkArray.length; ++index) {
                    int linkId = linkArray[index];
                    ready &= NodeCache3.renderer.lookup(linkId, 140194496).allModelsLoaded((byte) 79);
                }
            }

            return ready;
        } else {
            return true;
        }
    }

    /**
     * Same readiness test as allPartsReady, with any RuntimeException rethrown through
     * ErrorWrapper.wrap under a method tag.
     */
    boolean allPartsReadyChecked(byte dummy) {
        try {
            if (id * -934602995 >= 0) {
                if (dummy != 16) {
                    throw new IllegalStateException();
                } else {
                    LocDef model = client.scene.getObjectDefinitions(-1887342293).get(-934602995 * id, -1887342293);
                    boolean ready = model.supportsType(definition.id * -1287919353, 2040123593);
                    int[] links = model.getLinks(664072292);
                    if (null != links) {
                        if (dummy != 16) {
                            throw new IllegalStateException();
                        }

                        int[] linkArray = links;

                        for (int index = 0; index < linkArray.length; ++index) {
                            if (dummy != 16) {
                                while (true) {
                                }
                            }

                            int linkId = linkArray[index];
                            ready &= NodeCache3.renderer.lookup(linkId, -821614770).allModelsLoaded((byte) 79);
                        }
                    }

                    return ready;
                }
            } else {
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.f(" + ')');
        }
    }

    /**
     * Registers this location's id and shape at the given position with ItemOpcode.addEntry, then
     * remembers the four position values so the parameterless methods can re-send the same
     * position later.
     */
    void setBounds(int xLow, int yLow, int xHigh, int yHigh, int level) {
        try {
            // Argument order is xLow, yLow, xHigh, shape layer, id, shape id, yHigh; the stored
            // fields mirror slots one to three and seven.
            ItemOpcode.addEntry(xLow, yLow, xHigh, 1091917251 * this.definition.layer, -934602995 * this.id, this.definition.id * -1287919353, yHigh, 8231270);
            this.x = xLow * -1261955273;
            this.y = 768514403 * yLow;
            this.level = xHigh * 858737709;
            this.sizeA = 1412225823 * yHigh;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.v(" + ')');
        }
    }

    /**
     * Re-sends the stored position from the last setBounds or updateBounds with -1 in place of the
     * id. Before either has run, the position fields are still zero.
     */
    void resetBounds(int dummy) {
        try {
            ItemOpcode.addEntry(this.x * -1705030009, this.y * 712486987, this.level * 2094588837, this.definition.layer * 1091917251, -1, this.definition.id * -1287919353, this.sizeA * -561061665, 828505902);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.t(" + ')');
        }
    }

    /**
     * Same registration and bookkeeping as setBounds, without the level parameter or the exception
     * wrapping.
     */
    void updateBounds(int xLow, int yLow, int xHigh, int yHigh) {
        ItemOpcode.addEntry(xLow, yLow, xHigh, 1091917251 * this.definition.layer, -934602995 * this.id, this.definition.id * -1287919353, yHigh, 2134509730);
        this.x = xLow * -1261955273;
        this.y = 768514403 * yLow;
        this.level = xHigh * 858737709;
        this.sizeA = 1412225823 * yHigh;
    }

    /**
     * Re-sends the stored position with -1 as the id; it is the same call as resetBounds,
     * clearPosition and refreshSize apart from the trailing argument.
     */
    void refreshPosition() {
        ItemOpcode.addEntry(this.x * -1705030009, this.y * 712486987, this.level * 2094588837, this.definition.layer * 1091917251, -1, this.definition.id * -1287919353, this.sizeA * -561061665, 1624089619);
    }

    void clearPosition() {
        ItemOpcode.addEntry(this.x * -1705030009, this.y * 712486987, this.level * 2094588837, this.definition.layer * 1091917251, -1, this.definition.id * -1287919353, this.sizeA * -561061665, 2071246430);
    }

    void refreshSize() {
        ItemOpcode.addEntry(this.x * -1705030009, this.y * 712486987, this.level * 2094588837, this.definition.layer * 1091917251, -1, this.definition.id * -1287919353, this.sizeA * -561061665, 1007095987);
    }

    /**
     * Reads a big-endian int as the id, then a signed short smart used as the key to find the
     * matching LocShape among LocShape.values. The two reads consume the buffer in this order.
     */
    ModelLoader2(PacketBuffer buffer) {
        try {
            this.id = buffer.readIntBE(-137413059) * 2012450757;
            this.definition = (LocShape) ViewMode.findByKey(LocShape.values(1267913724), buffer.readSignedShortSmart(), -1748189433);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.<init>(" + ')');
        }
    }

    /**
     * A further copy of the readiness test, without exception wrapping.
     */
    boolean allPartsReadyAlt() {
        if (id * -934602995 >= 0) {
            LocDef model = client.scene.getObjectDefinitions(-1867633301).get(-934602995 * id, -1867633301);
            boolean ready = model.supportsType(definition.id * -1287919353, 1594112118);
            int[] links = model.getLinks(664072292);
            if (null != links) {
                int[] linkArray = links;

                for (int index = 0; index < linkArray.length; ++index) {
                    int linkId = linkArray[index];
                    ready &= NodeCache3.renderer.lookup(linkId, -1316098807).allModelsLoaded((byte) 79);
                }
            }

            return ready;
        } else {
            return true;
        }
    }

    /**
     * Resets the scene buffer to empty: counters and head and tail indices go to zero, with a
     * fresh node list and 1024 empty entry slots. The storage backend is then handed to
     * ConfigRegistry and Transform.
     */
    public static void initStatics(StorageBackend backend, byte dummy) {
        try {
            SceneBuffer.activeCount = 0;
            SceneBuffer.freeCount = 0;
            SceneBuffer.nodeList = new LinkedList();
            SceneBuffer.entries = new RenderNode2[1024];
            // The slot array is sized one more than the IndexTable entry for the current
            // SceneBuffer.mode, so mode must already be set before this runs.
            SessionState.slots = new ModelLoader6[1 + IndexTable.sizes[357684693 * SceneBuffer.mode]];
            SceneBuffer.headIndex = 0;
            SceneBuffer.tailIndex = 0;
            ConfigRegistry.setSharedStorage(backend, (byte) 11);
            Transform.setKeyProvider(backend, (byte) -20);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.v(" + ')');
        }
    }

    // Applies pending variable changes, then the queued component updates by type.
    static final void processUpdates(short limit) {
        try {
            // The first evictAny call passes true and later ones pass false. The loop ends when it
            // returns -1, so an empty store goes straight to the component queue.
            int id = VarpStore.varps.evictAny(true, (byte) 67);

            boolean dirty;
            while (id != -1) {
                if (limit >= 255) {
                    return;
                }

                MapRegion.applyConfig(id, (short) -5512);
                // Each changed id is applied to map configuration first and then recorded in
                // client.eventQueue. The slot is masked with & 31, so the queue wraps over 32
                // entries and older ids are overwritten; for example, a computed value of 33 lands
                // in slot (33 - 1) & 31 = 0.
                client.eventQueue[1378795565 * (client.eventHead += 1924763557) - 1 & 31] = id;
                id = VarpStore.varps.evictAny(false, (byte) -62);
            }

            // Drains every pending FlagSlot until pollFreeObject returns null. Each continue below
            // jumps to the next poll, which is how unchanged updates are dropped without
            // invalidating the component.
            for (FlagSlot slot = ComponentFactory.pollFreeObject(-1982190897); slot != null; slot = ComponentFactory.pollFreeObject(-921201086)) {
                if (limit >= 255) {
                    throw new IllegalStateException();
                }

                // The low 32 bits of key index a client array or name a component, and types 18
                // and 19 also use key >> 32. Types not matched below are consumed and ignored.
                int type = slot.getTypeIndex(-2146998857);
                long key = slot.getKeyLow56((byte) 112);
                if (type == 1) {
                    if (limit >= 255) {
                        return;
                    }

                    // Type 1 stores an int in queuedInts, ORs that index's mask into
                    // client.dirtyMask and records the index in the 32-entry idQueue ring.
                    client.queuedInts[(int) key] = slot.value * 2093682965;
                    client.dirtyMask |= client.queuedIntMasks[(int) key];
                    client.idQueue[-1716122579 * (client.idQueueHead += 1912611749) - 1 & 31] = (int) key;
                } else if (2 == type) {
                    if (limit >= 255) {
                        return;
                    }

                    // Type 2 stores the string and records the index in the 32-entry slotQueue
                    // ring, with the same & 31 wrap as the event queue.
                    client.queuedStrings[(int) key] = slot.text;
                    client.slotQueue[231043043 * (client.slotQueueHead += 1868778955) - 1 & 31] = (int) key;
                } else if (3 == type) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    // Most types below resolve their target component through
                    // OperandDecoder.lookupEntity with the low 32 bits of key.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    // Text changes mark the actor changed only when the text differs, which avoids
                    // needless redraws.
                    if (!slot.text.equals(actor.textValue)) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        actor.textValue = slot.text;
                        ActorUpdater.invalidate(actor, (byte) 4);
                    }
                } else if (type == 22) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    // Type 22 sets isRotated to whether the value equals 1, invalidating only when
                    // that flips.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (actor.isRotated != (2093682965 * slot.value == 1)) {
                        if (2093682965 * slot.value == 1) {
                            if (limit >= 255) {
                                throw new IllegalStateException();
                            }

                            dirty = true;
                        } else {
                            dirty = false;
                        }

                        actor.isRotated = dirty;
                        ActorUpdater.invalidate(actor, (byte) 65);
                    }
                } else if (type == 4) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    // Type 4 carries three values. If all three match the component's current
                    // objectType, varpId and mapIconId, continue skips it; otherwise all three are
                    // replaced and modelHolder is set to null before invalidating.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    int destX = 2093682965 * slot.value;
                    int destY = slot.extraA * 448876785;
                    int destPlane = -450665279 * slot.extraB;
                    if (destX == actor.objectType * -391317435) {
                        if (limit >= 255) {
                            while (true) {
                            }
                        }

                        if (destY == actor.varpId * -808621559) {
                            if (589849567 * actor.mapIconId == destPlane) {
                                continue;
                            }

                            if (limit >= 255) {
                                while (true) {
                                }
                            }
                        }
                    }

                    actor.objectType = destX * -1571333491;
                    actor.varpId = destY * 1016153145;
                    actor.mapIconId = destPlane * -1960765409;
                    actor.modelHolder = null;
                    ActorUpdater.invalidate(actor, (byte) -29);
                } else if (type == 5) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    // Type 5 acts only when the value differs from stackLimit. A value of -1 drops
                    // sequenceState; any other value starts it with that value, creating an
                    // ActionSink first if none exists. stackLimit is then updated either way.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (2093682965 * slot.value != actor.stackLimit * -1515844841) {
                        if (limit >= 255) {
                            return;
                        }

                        if (-1 != slot.value * 2093682965) {
                            if (limit >= 255) {
                                return;
                            }

                            if (null == actor.sequenceState) {
                                if (limit >= 255) {
                                    throw new IllegalStateException();
                                }

                                actor.sequenceState = new ActionSink();
                            }

                            actor.sequenceState.startWithDelay(slot.value * 2093682965, -1847399923);
                        } else {
                            actor.sequenceState = null;
                        }

                        actor.stackLimit = 1667969203 * slot.value;
                        ActorUpdater.invalidate(actor, (byte) 41);
                    }
                } else if (6 == type) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    // Expands a 15-bit RGB value to 24-bit.
                    int value = slot.value * 2093682965;
                    // Each 5-bit field moves to the top of its own byte. For 0x7FFF, 31 << 3 =
                    // 0xF8, 31 << 11 = 0xF800 and 31 << 19 = 0xF80000, giving 0xF8F8F8; the low
                    // three bits of each byte stay zero.
                    int colour = (value & 31) << 3;
                    int g = (value >> 5 & 31) << 11;
                    int b = (value >> 10 & 31) << 19;
                    colour += b + g;
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    // Only a changed colour is written and invalidated.
                    if (colour != actor.color * -158684979) {
                        if (limit >= 255) {
                            return;
                        }

                        actor.color = colour * -179993595;
                        ActorUpdater.invalidate(actor, (byte) 2);
                    }
                } else if (type == 7) {
                    // Type 7 maps value 1 to interactive and anything else to not, invalidating
                    // only on change.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (2093682965 * slot.value == 1) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        dirty = true;
                    } else {
                        dirty = false;
                    }

                    boolean interactive = dirty;
                    if (actor.isInteractive != interactive) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        actor.isInteractive = interactive;
                        ActorUpdater.invalidate(actor, (byte) -7);
                    }
                } else if (type == 8) {
                    if (limit >= 255) {
                        return;
                    }

                    // Type 8 compares three values and continues when all match; otherwise it
                    // stores them and may rescale adjOffset.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (slot.value * 2093682965 == actor.rotationX * -1844776837) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        if (1905007867 * actor.rotationY == slot.extraA * 448876785) {
                            if (limit >= 255) {
                                throw new IllegalStateException();
                            }

                            if (-351798423 * actor.adjOffset == slot.extraB * -450665279) {
                                continue;
                            }

                            if (limit >= 255) {
                                return;
                            }
                        }
                    }

                    actor.rotationX = slot.value * 2059335599;
                    actor.rotationY = slot.extraA * -193868285;
                    actor.adjOffset = slot.extraB * 840412057;
                    // When textEffect is not -1, adjOffset is divided by shadowStrength if that is
                    // positive, else by headerFlags if positive, else left unchanged. The
                    // positivity checks keep zero out of the divisor.
                    if (-1 != actor.textEffect * 1734665643) {
                        if (limit >= 255) {
                            while (true) {
                            }
                        }

                        if (-1601218703 * actor.shadowStrength > 0) {
                            actor.adjOffset = -1051441959 * (actor.adjOffset * 1627352352 / (-1601218703 * actor.shadowStrength));
                        } else if (actor.headerFlags * -214487543 > 0) {
                            if (limit >= 255) {
                                return;
                            }

                            actor.adjOffset = actor.adjOffset * 1627352352 / (-214487543 * actor.headerFlags) * -1051441959;
                        }
                    }

                    ActorUpdater.invalidate(actor, (byte) -41);
                } else if (9 == type) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    // Type 9 replaces textEffect and itemQuantity unless both already match.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (slot.value * 2093682965 == actor.textEffect * 1734665643) {
                        if (limit >= 255) {
                            return;
                        }

                        if (1288644437 * actor.itemQuantity == 448876785 * slot.extraA) {
                            continue;
                        }

                        if (limit >= 255) {
                            while (true) {
                            }
                        }
                    }

                    actor.textEffect = 1753195583 * slot.value;
                    actor.itemQuantity = 260819757 * slot.extraA;
                    ActorUpdater.invalidate(actor, (byte) -20);
                } else if (10 == type) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    // Type 10 replaces modelOffsetX, modelOffsetY and contourLevel unless all
                    // three already match.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    if (-1241448567 * actor.modelOffsetX == slot.value * 2093682965) {
                        if (limit >= 255) {
                            while (true) {
                            }
                        }

                        if (actor.modelOffsetY * -113513789 == slot.extraA * 448876785) {
                            if (limit >= 255) {
                                return;
                            }

                            if (845516559 * actor.contourLevel == slot.extraB * -450665279) {
                                continue;
                            }
                        }
                    }

                    actor.modelOffsetX = slot.value * -1214931;
                    actor.modelOffsetY = 1925550651 * slot.extraA;
                    actor.contourLevel = -1658859729 * slot.extraB;
                    ActorUpdater.invalidate(actor, (byte) -13);
                } else if (11 == type) {
                    if (limit >= 255) {
                        return;
                    }

                    // Type 11 clears fadeMode and shadowFlag. It writes value into heightOffsetA
                    // and leftOffset and extraA into topOffset and rightOffset, then invalidates
                    // with no change check.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    actor.fadeMode = 0;
                    actor.leftOffset = (actor.heightOffsetA = -193130819 * slot.value) * 1780598865;
                    actor.shadowFlag = 0;
                    actor.rightOffset = (actor.topOffset = -395171309 * slot.extraA) * 1177422339;
                    ActorUpdater.invalidate(actor, (byte) -31);
                } else if (12 == type) {
                    if (limit >= 255) {
                        return;
                    }

                    // Type 12 is a scroll update: it is skipped when lookupEntity returns null or
                    // hitCount is non-zero.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    int value = 2093682965 * slot.value;
                    if (actor != null) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        if (0 == -1318990269 * actor.hitCount) {
                            if (limit >= 255) {
                                throw new IllegalStateException();
                            }

                            // Clamps into the range 0 to contentHeight - height, upper bound
                            // first. With contentHeight 500 and height 200, 350 becomes 300 and -5
                            // becomes 0; if the content is shorter than the view, the result is 0.
                            if (value > actor.contentHeight * 867125347 - 289857179 * actor.height) {
                                if (limit >= 255) {
                                    throw new IllegalStateException();
                                }

                                value = actor.contentHeight * 867125347 - actor.height * 289857179;
                            }

                            if (value < 0) {
                                if (limit >= 255) {
                                    while (true) {
                                    }
                                }

                                value = 0;
                            }

                            // Invalidates only when the clamped value differs from scrollY.
                            if (value != actor.scrollY * 1045183175) {
                                actor.scrollY = -1967626505 * value;
                                ActorUpdater.invalidate(actor, (byte) 21);
                            }
                        }
                    }
                } else if (14 == type) {
                    if (limit >= 255) {
                        return;
                    }

                    // Types 14, 16, 17, 20 and 21 each write a single field without calling
                    // ActorUpdater.invalidate here, as do 18 and 19 through their setters.
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    actor.modelId = -1585077429 * slot.value;
                } else if (type == 15) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    // Type 15 ignores key and sets the MapRenderer alternate-sprite flag, with a
                    // marker position taken from value and extraA.
                    MapRenderer.useAltSprite = true;
                    MapRenderer.markerX = -26597937 * slot.value;
                    MapRenderer.markerY = slot.extraA * 1448771999;
                } else if (type == 16) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    actor.defaultAnim = 852888213 * slot.value;
                } else if (20 == type) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    boolean flag;
                    // Value 1 means flipped; any other value clears the flip. Type 21 follows the
                    // same rule vertically.
                    if (1 == 2093682965 * slot.value) {
                        if (limit >= 255) {
                            while (true) {
                            }
                        }

                        flag = true;
                    } else {
                        flag = false;
                    }

                    actor.flippedHorizontally = flag;
                } else if (type == 21) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    boolean flag;
                    if (1 == 2093682965 * slot.value) {
                        if (limit >= 255) {
                            throw new IllegalStateException();
                        }

                        flag = true;
                    } else {
                        flag = false;
                    }

                    actor.flippedVertically = flag;
                } else if (type == 17) {
                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    actor.linkedId = -102117577 * slot.value;
                } else if (type == 18) {
                    if (limit >= 255) {
                        while (true) {
                        }
                    }

                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    // key >> 32 is passed as the first argument, with value and extraA narrowed to
                    // short; type 19 does the same through setRetexture.
                    actor.setRecolour((int) (key >> 32), (short) (2093682965 * slot.value), (short) (448876785 * slot.extraA), 2131358447);
                } else if (type == 19) {
                    if (limit >= 255) {
                        throw new IllegalStateException();
                    }

                    Context actor = OperandDecoder.lookupEntity((int) key, (byte) 1);
                    actor.setRetexture((int) (key >> 32), (short) (2093682965 * slot.value), (short) (448876785 * slot.extraA), (byte) 38);
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.gd(" + ')');
        }
    }

    /**
     * Pops an index, looks up that client.cameraPaths array and pushes half its length, rounded
     * down: a path of 9 ints pushes 4.
     */
    static final void arrayLength(ScriptState state, byte dummy) {
        try {
            int value = client.cameraPaths[state.intStack[(state.stackTop -= -1447397981) * -2092276213]].length >> 1;
            // This adjustment moves stackTop by the same amount the other way and writes one slot
            // below it, so the result takes the popped index's place.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = value;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "dz.afz(" + ')');
        }
    }
}
