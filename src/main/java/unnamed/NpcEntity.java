/*
 * Drives an actor from a model definition: it turns the definition into drawable models each
 * frame, answers picking tests against those models, and keeps a short tile path plus six id/value
 * slot pairs. prepareModels, and its twin loadModels, fill models[0] from the definition and the
 * chosen action and fallback animations. The draw methods, the effect and route passes and the hit
 * tests each call it first (applyEffect and prepareRoute skip it while moving) and null every
 * models entry when done, so models holds live data only between those two steps. teleportTo and
 * stepMove cancel some running animations, then either push a new head onto pathXs, pathYs and
 * pathFlagsRaw or reset the path. Many definition getters try a sub-definition resolved against
 * VarpStore.varps first and fall back to the base definition when it is absent or gives -1. The
 * route-editing overrides throw IllegalStateException, so callers must not invoke them on this
 * type.
 */
package unnamed;

public class NpcEntity extends ActorBase {

    public static int slotSeed = -1247899881;
    public int queuedIndex;
    /**
     * Passed to buildModelCore on every model build in loadModels and prepareModels.
     */
    public ModelData anchorRef;
    public static int frameSeed = 1798054729;
    /**
     * Copied from definition.name whenever a non-null definition is set; setting a null definition
     * leaves the previous name in place.
     */
    public String displayName;
    /**
     * Copied from definition.scale alongside displayName, and likewise kept when the definition is
     * set to null.
     */
    public int heightValue;
    /**
     * Created with capacity 32 by both constructors; being final, each constructor must assign it
     * exactly once.
     */
    public final RingBuffer cacheBuffer;
    /**
     * May be null. The draw, hit-test, bonus and setDefinition paths check for null, but
     * getActionIndex, the footprint, rotation and step getters and the pickable readers
     * dereference it directly, so those need a definition set first.
     */
    public ModelDefinition definition;
    // the npc update that last named this npc (client.npcCycle; pair 396788469 / -125396643)
    int lastUpdateCycle;
    public int stateFlag;
    /**
     * When its read value is not -1 it replaces the definition's defaultBrightness in
     * getActionIndex and in the three footprint getters.
     */
    public int overrideValue;
    /**
     * The four jitter fields hold the random tint arguments rolled by the reseed methods; the draw
     * methods pass them to applyTint on every model while definition.hasAlpha is set.
     */
    int jitterX;
    int jitterZ;
    int jitterY;
    int jitterAngle;
    /**
     * Parallel six-entry arrays, always written together by setSlot and the storeSlot variants and
     * read by the many get, read, fetch, peek and lookup accessors; any index outside 0..5 throws
     * ArrayIndexOutOfBoundsException.
     */
    int[] slotIds;
    int[] slotValues;
    // The visual model handed out by getAnimated/getVisualModel; none is built yet (null).
    VisualModel calc;
    // Eased height of the model above its tile's ground (read * 353484651).
    int heightOffset;

    // Picks the random tint values applied when the definition enables random tinting.
    void reseedJitter() {
        // Math.random() stays below 1, so the truncated term is 0..3 and the base before scaling
        // is 32..35; the next two lines give 3..4 and 16..18 in the same way.
        jitterX = (32 + (int)(Math.random() * 4.0)) * 2118537737;
        jitterZ = (3 + (int)(Math.random() * 2.0)) * 341753881;
        jitterY = (16 + (int)(Math.random() * 3.0)) * -1903385677;
        // A readState result of 1 narrows the angle roll to 0..5; any other result allows 0..11.
        if(ScaleMode.sharedCache.inventory.readState(34168) == 1) {
            jitterAngle = (int)(Math.random() * 6.0) * 1852560523;
        } else {
            jitterAngle = (int)(Math.random() * 12.0) * 1852560523;
        }
    }

    /**
     * Not supported on this type: every call throws IllegalStateException.
     */
    @Override
    final void clearFlags() {
        throw new IllegalStateException();
    }

    /**
     * Same rolls as reseedJitter, with runtime failures rethrown wrapped. Both constructors call
     * it, so each new instance starts with its own tint roll.
     */
    void resetJitterChecked(int guard) {
        try {
            jitterX = (32 + (int)(Math.random() * 4.0)) * 2118537737;
            jitterZ = (3 + (int)(Math.random() * 2.0)) * 341753881;
            jitterY = (16 + (int)(Math.random() * 3.0)) * -1903385677;
            if(ScaleMode.sharedCache.inventory.readState(34168) == 1) {
                if(guard <= 1914240589) {
                    while(true) {
                    }
                }

                jitterAngle = (int)(Math.random() * 6.0) * 1852560523;
            } else {
                jitterAngle = (int)(Math.random() * 12.0) * 1852560523;
            }

        } catch (RuntimeException runtimeexception) {
            // Every wrapped method in this class follows this pattern: the RuntimeException is
            // rethrown through ErrorWrapper.wrap together with a short fixed tag for the method.
            throw ErrorWrapper.wrap(runtimeexception, "alh.gk(" + ')');
        }
    }

    /**
     * Swaps the definition; the name and height are copied only for a non-null one, and the
     * particle system (font) is reset either way.
     */
    public void setDefinition(ModelDefinition newDefinition, byte byte0) {
        try {
            // The cache check runs only when the definition actually changes and client.menuOpen
            // is set; ResourceCache is then reset if it holds a model keyed by this entity's
            // index.
            if(newDefinition != definition) {
                if(byte0 >= 121) {
                    return;
                }

                if(client.menuOpen) {
                    if(byte0 >= 121) {
                        throw new IllegalStateException();
                    }

                    if(ResourceCache.containsModel(index * -1113727003, (byte) -64)) {
                        ResourceCache.reset((byte)1);
                    }
                }
            }

            // Assigned even when newDefinition is null; isDefined and the null-checking draw paths
            // then treat the entity as having no definition.
            definition = newDefinition;
            if(definition != null) {
                if(byte0 >= 121) {
                    while(true) {
                    }
                }

                displayName = definition.name;
                heightValue = definition.scale * 121487553;
            }

            // The font object is reset whether or not the new definition is null, and even when
            // the definition did not change.
            if(font != null) {
                if(byte0 >= 121) {
                    while(true) {
                    }
                }

                font.reset();
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gl(" + ')');
        }
    }

    /**
     * Builds models[0] for the current frame and returns false when buildModelCore yields nothing.
     * The flag word i is widened here, while the unchanged copy in stat is what renderSlots
     * receives; prepareModels carries the same steps and is the one the draw and hit-test methods
     * call.
     */
    boolean loadModels(Graphics graphics, int i) {
        int stat = i;
        ClientUi clientui = actionState(857415959);
        ActionAnimation actionAnimation;
        // The action animation is used only while it has a sequence and no pending delay.
        if(actionAnim.hasSequence() && !actionAnim.hasDelay((byte) -103)) {
            actionAnimation = actionAnim;
        } else {
            actionAnimation = null;
        }

        FallbackAnimation fallbackAnimation;
        // A fallback with a sequence is used unless it is forced and an action animation was
        // already chosen: a forced fallback with an active action gives the action alone, while a
        // non-forced fallback is passed along next to any action.
        if(fallbackAnim.hasSequence() && (!fallbackAnim.forced || actionAnimation == null)) {
            fallbackAnimation = fallbackAnim;
        } else {
            fallbackAnimation = null;
        }

        // Width and height come from the action state; both zero selects the facing-based yaw
        // below.
        int j = 1531010007 * clientui.sizeWidth;
        int k = 1489035237 * clientui.sizeHeight;
        // Any nonzero width, height, ambientSound or soundId sets the low three flag bits (7)
        // before the build.
        if(j != 0 || k != 0 || 0 != -679755211 * clientui.ambientSound || -1867591813 * clientui.soundId != 0) {
            i |= 7;
        }

        int j1;
        // Tint is live only with nonzero opacity and the client cycle inside the half-open range
        // from start to end: with start 100 and end 110, cycle 105 tints and cycle 110 does not.
        if(0 != tintOpacity && client.cycle * 1892272567 >= tintStartCycle * 2024435507 && client.cycle * 1892272567 < tintEndCycle * -517982975) {
            j1 = 1;
        } else {
            j1 = 0;
        }

        if(j1 != 0) {
            // A live tint adds flag 0x80000 to the build request, and the same decision applies
            // the tint after the build.
            i |= 0x80000;
        }

        int k1 = mover.wrappedPos(-332009473);
        // models[0] is overwritten even with null, so a failed build leaves no stale model behind
        // for the callers' draw loops.
        Model2 model = models[0] = definition.buildModelCore(graphics, i, SystemInfo.gameLog, VarpStore.varps, actionAnimation, fallbackAnimation, partEffects, rotations, k1, anchorRef, getActionIndex((byte) 43), false, 1211206786);
        if(null == model) {
            return false;
        }

        // baseSpeed is taken from the new model's sort key, and bounds are computed right after
        // the build, before applyRotationB and the offsets below change the model.
        baseSpeed = model.getSortKey() * -2107358453;
        model.computeBounds();
        applyRotationB(model, (byte) -58);
        // With zero width and height the yaw uses the two facing values shifted left by 9 (a
        // facing of 3 gives 1536) and a zero origin. Otherwise the size and the action state's
        // origin are used, and ground pitch, roll and pitch offset are applied to models[0] only
        // when nonzero.
        if(0 == j && 0 == k) {
            computeYaw(k1, getFacing((byte) 17) << 9, getFacing((byte) 98) << 9, 0, 0, (byte)2);
        } else {
            computeYaw(k1, j, k, clientui.originX * 1303891281, clientui.originZ * -53395013, (byte)2);
            if(0 != -1565214391 * groundPitch) {
                models[0].shiftX(-1565214391 * groundPitch);
            }

            if(0 != -1697919989 * groundRoll) {
                models[0].shiftY(-1697919989 * groundRoll);
            }

            if(pitchOffset * -59214235 != 0) {
                models[0].translate(0, -59214235 * pitchOffset, 0);
            }
        }

        if(j1 != 0) {
            // Only the low byte of tintOpacity is passed, so an opacity of 0x1FF tints with 255.
            model.applyTint(tintHue, tintSaturation, tintLuminance, tintOpacity & 255);
        }

        // renderSlots receives the caller's original flags in stat, not the widened i.
        renderSlots(graphics, clientui, stat, j, k, k1, (byte)-38);
        return true;
    }

    /**
     * Draws this entity for the frame and returns a hit tester, or null when there is no
     * definition or prepareModels fails. It eases heightOffset toward the ground tile, can draw a
     * shadow model into the extra tiles slot with depth buffering off, draws every model with the
     * optional jitter tint, records in dirtyFlag whether any model changed and clears models.
     * getObjectAt and getLinkedObject repeat these steps in compact form.
     */
    @Override
    PooledHitTester getNearbyObject(Graphics graphics, int guard) {
        try {
            if(null != definition) {
                if(guard >= -1122136574) {
                    while(true) {
                    }
                }

                // Flags 526336 are used for drawing, against 131072 in the hit tests and 0 in the
                // effect and route passes.
                if(prepareModels(graphics, 526336, -1246102836)) {
                    Matrix matrix = getSnapshotMatrix();
                    Snapshot current = getSnapshot();
                    Matrix drawMatrix = graphics.createTransform();
                    int l = mover.wrappedPos(-468711329);
                    // The ground tile is found by shifting world X and Z right by 9, which gives
                    // 512 units per tile: posX 2600 lands in tile 5.
                    Layer groundTile = map.tiles[plane][(int) current.stateB.posX >> 9][(int) current.stateB.posZ >> 9];
                    if(groundTile != null) {
                        if(guard >= -1122136574) {
                            throw new IllegalStateException();
                        }

                        if(null != groundTile.tileData) {
                            // heightOffset closes one tenth of its gap to the ground tile's offset
                            // each frame: from 100 toward 50 the gap is 50 and the new value is
                            // 95. Without tile data it decays toward 0 in the same way, so 100
                            // becomes 90.
                            int heightDiff = 353484651 * heightOffset - groundTile.tileData.heightOffset;
                            heightOffset = (int)((float)(353484651 * heightOffset) - (float)heightDiff / 10.0F) * 39679299;
                        } else {
                            heightOffset = (int)((float)(353484651 * heightOffset) - (float)(heightOffset * 353484651) / 10.0F) * 39679299;
                        }
                    } else {
                        heightOffset = (int)((float)(353484651 * heightOffset) - (float)(heightOffset * 353484651) / 10.0F) * 39679299;
                    }

                    drawMatrix.copyFrom(matrix);
                    // The draw matrix is a copy of the snapshot matrix lifted 20 units plus the
                    // eased heightOffset along negative Y.
                    drawMatrix.translate(0.0F, -20 - heightOffset * 353484651, 0.0F);
                    ClientUi clientui = actionState(857677684);
                    ModelDefinition resolvedDef;
                    if(null != definition.frameIds) {
                        if(guard >= -1122136574) {
                            throw new IllegalStateException();
                        }

                        // Definitions with frameIds take their shadow setting from the
                        // sub-definition resolved against the current varps.
                        resolvedDef = definition.resolveSubModel(VarpStore.varps, -1184946143);
                    } else {
                        resolvedDef = definition;
                    }

                    ModelDefinition shadowDef = resolvedDef;
                    // dirtyFlag starts false on each draw and turns true once a shadow is drawn or
                    // any model reports a change.
                    dirtyFlag = false;
                    PooledHitTester hitTester = null;
                    // The shadow is drawn only when the render flag reads 1, the resolved
                    // definition has a shadow and the action state is interactive.
                    if(ScaleMode.sharedCache.renderFlags.getValue((byte) -98) == 1) {
                        if(guard >= -1122136574) {
                            throw new IllegalStateException();
                        }

                        if(shadowDef.hasShadow) {
                            if(guard >= -1122136574) {
                                throw new IllegalStateException();
                            }

                            if(clientui.interactive) {
                                ActionAnimation actionAnimation;
                                if(actionAnim.hasSequence()) {
                                    if(guard >= -1122136574) {
                                        throw new IllegalStateException();
                                    }

                                    if(actionAnim.hasDelay((byte) -50)) {
                                        if(guard >= -1122136574) {
                                            throw new IllegalStateException();
                                        }

                                        actionAnimation = actionAnim;
                                    } else {
                                        actionAnimation = null;
                                    }
                                } else {
                                    actionAnimation = null;
                                }

                                FallbackAnimation fallbackAnimation;
                                if(fallbackAnim.hasSequence()) {
                                    if(guard >= -1122136574) {
                                        throw new IllegalStateException();
                                    }

                                    if(fallbackAnim.forced) {
                                        if(guard >= -1122136574) {
                                            while(true) {
                                            }
                                        }

                                        if(actionAnimation != null) {
                                            fallbackAnimation = null;
                                        } else {
                                            fallbackAnimation = fallbackAnim;
                                        }
                                    } else {
                                        fallbackAnimation = fallbackAnim;
                                    }
                                } else {
                                    fallbackAnimation = null;
                                }

                                FallbackAnimation fallback = fallbackAnimation;
                                // The remaining shadow inputs come from the base definition:
                                // ground pitch, roll, pitch offset and modelSize, with colours
                                // masked to 16 bits and alphas to 8 bits.
                                int j1 = groundPitch * -1565214391;
                                int k1 = groundRoll * -1697919989;
                                int l1 = pitchOffset * -59214235;
                                int i2 = -134544957 * definition.modelSize;
                                Model2 model = models[0];
                                int j2 = definition.shadowInnerColour & '\uffff';
                                int k2 = definition.shadowOuterColour & '\uffff';
                                int l2 = definition.shadowInnerAlpha & 255;
                                int i3 = definition.shadowOuterAlpha & 255;
                                ActionAnimation animation;
                                // The shadow follows the fallback animation when one was chosen,
                                // otherwise the action animation, which may be null.
                                if(null != fallback) {
                                    if(guard >= -1122136574) {
                                        throw new IllegalStateException();
                                    }

                                    animation = fallback;
                                } else {
                                    animation = actionAnimation;
                                }

                                Model2 shadowModel = ActiveState.buildModel(graphics, l, j1, k1, l1, i2, model, j2, k2, l2, i3, animation, (byte) -27);
                                if(shadowModel != null) {
                                    // The shadow is drawn with the lookup table at index
                                    // models.length, so tiles must hold one entry more than
                                    // models.
                                    if(tiles != null) {
                                        if(guard >= -1122136574) {
                                            throw new IllegalStateException();
                                        }

                                        if(tiles.length < models.length + 1) {
                                            if(guard >= -1122136574) {
                                                while(true) {
                                                }
                                            }

                                            allocateTiles(1 + models.length, -320246711);
                                        }
                                    } else {
                                        allocateTiles(1 + models.length, -320246711);
                                    }

                                    // This hit tester is created only once a shadow exists;
                                    // otherwise one is created after the tables are sized below.
                                    hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -89);
                                    dirtyFlag = true;
                                    // Depth buffering is switched off just for the shadow draw and
                                    // restored before the models are drawn.
                                    graphics.enableDepthBuffer(false);
                                    shadowModel.draw(drawMatrix, tiles[models.length], 0);
                                    graphics.enableDepthBuffer(true);
                                }
                            }
                        }
                    }

                    // Every model slot needs its own lookup table before the draw loop indexes
                    // tiles by slot.
                    if(null != tiles) {
                        if(tiles.length < models.length) {
                            if(guard >= -1122136574) {
                                throw new IllegalStateException();
                            }

                            allocateTiles(models.length, 633225021);
                        }
                    } else {
                        allocateTiles(models.length, 633225021);
                    }

                    if(hitTester == null) {
                        if(guard >= -1122136574) {
                            throw new IllegalStateException();
                        }

                        hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -114);
                    }

                    // renderModels runs before the per-model tint and draw loop; the draw paths
                    // always pass false for its moving argument.
                    renderModels(graphics, models, drawMatrix, false, -2142224781);
                    for(int k = 0; k < models.length; k++) {
                        if(null != models[k]) {
                            // While definition.hasAlpha is set, each model gets the stored jitter
                            // tint before it is drawn with its own lookup table.
                            if(definition.hasAlpha) {
                                models[k].applyTint(jitterX * 1796791353, jitterZ * 1717869609, 693420923 * jitterY, -1681460445 * jitterAngle);
                            }

                            models[k].draw(drawMatrix, tiles[k], 0);
                        }
                    }

                    // The font object's handle is submitted only after all models are drawn.
                    if(null != font) {
                        if(guard >= -1122136574) {
                            while(true) {
                            }
                        }

                        graphics.submitHandle(font.getHandle());
                    }

                    // Each models slot is cleared after its change flag is read, so the next draw
                    // must rebuild through prepareModels.
                    for(int j = 0; j < models.length; j++) {
                        if(guard >= -1122136574) {
                            throw new IllegalStateException();
                        }

                        if(null != models[j]) {
                            if(guard >= -1122136574) {
                                throw new IllegalStateException();
                            }

                            dirtyFlag |= models[j].hasChanged();
                        }

                        models[j] = null;
                    }

                    // updateCycle is set from client.frameCycle only at the end of a draw that
                    // produced a hit tester.
                    updateCycle = client.frameCycle * 611472001;
                    return hitTester;
                }
            }

            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bo(" + ')');
        }
    }

    /**
     * Same steps as loadModels: choose the action and fallback animations, widen the flag word,
     * build models[0], then apply bounds, rotation, yaw, offsets and tint, and call renderSlots
     * with the caller's unchanged flags. It returns false, with models[0] null, when the build
     * fails. Callers here pass 0 for the effect and route passes, 131072 for hit tests and 526336
     * for drawing.
     */
    boolean prepareModels(Graphics graphics, int i, int guard) {
        try {
            int stat = i;
            ClientUi clientui = actionState(-989758662);
            ActionAnimation actionAnimation;
            if(actionAnim.hasSequence()) {
                if(guard != -1246102836) {
                    throw new IllegalStateException();
                }

                if(!actionAnim.hasDelay((byte) -24)) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    actionAnimation = actionAnim;
                } else {
                    actionAnimation = null;
                }
            } else {
                actionAnimation = null;
            }

            FallbackAnimation fallbackAnimation;
            if(fallbackAnim.hasSequence()) {
                if(guard != -1246102836) {
                    while(true) {
                    }
                }

                if(fallbackAnim.forced) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    if(actionAnimation != null) {
                        fallbackAnimation = null;
                    } else {
                        if(guard != -1246102836) {
                            while(true) {
                            }
                        }

                        fallbackAnimation = fallbackAnim;
                    }
                } else {
                    fallbackAnimation = fallbackAnim;
                }
            } else {
                fallbackAnimation = null;
            }

            FallbackAnimation fallback = fallbackAnimation;
            int j = 1531010007 * clientui.sizeWidth;
            int k = 1489035237 * clientui.sizeHeight;
            // If width, height and ambientSound are all zero, soundId alone decides whether the
            // low three bits are set; any nonzero one of the first three sets them directly.
            if(j == 0 && k == 0 && 0 == -679755211 * clientui.ambientSound) {
                if(guard != -1246102836) {
                    throw new IllegalStateException();
                }

                if(-1867591813 * clientui.soundId != 0) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    i |= 7;
                }
            } else {
                i |= 7;
            }

            int l;
            // Tint is live with nonzero opacity and client.cycle at or after tintStartCycle but
            // before tintEndCycle.
            if(0 != tintOpacity) {
                if(guard != -1246102836) {
                    throw new IllegalStateException();
                }

                if(client.cycle * 1892272567 >= tintStartCycle * 2024435507) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    if(client.cycle * 1892272567 < tintEndCycle * -517982975) {
                        if(guard != -1246102836) {
                            while(true) {
                            }
                        }

                        l = 1;
                    } else {
                        l = 0;
                    }
                } else {
                    l = 0;
                }
            } else {
                l = 0;
            }

            int tintActive = l;
            if(tintActive != 0) {
                if(guard != -1246102836) {
                    throw new IllegalStateException();
                }

                i |= 0x80000;
            }

            int j1 = mover.wrappedPos(-1445932176);
            Model2 model = models[0] = definition.buildModelCore(graphics, i, SystemInfo.gameLog, VarpStore.varps, actionAnimation, fallback, partEffects, rotations, j1, anchorRef, getActionIndex((byte) 53), false, 284821447);
            if(null == model) {
                return false;
            }

            baseSpeed = model.getSortKey() * -2107358453;
            model.computeBounds();
            applyRotationB(model, (byte) 64);
            // The labelled block lets the zero-size case compute yaw from facing and leave before
            // the offset steps.
            label0: {
                if(0 == j) {
                    if(guard != -1246102836) {
                        while(true) {
                        }
                    }

                    if(0 == k) {
                        computeYaw(j1, getFacing((byte) 124) << 9, getFacing((byte) 17) << 9, 0, 0, (byte)2);
                        break label0;
                    }

                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }
                }

                computeYaw(j1, j, k, clientui.originX * 1303891281, clientui.originZ * -53395013, (byte)2);
                if(0 != -1565214391 * groundPitch) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    models[0].shiftX(-1565214391 * groundPitch);
                }

                if(0 != -1697919989 * groundRoll) {
                    models[0].shiftY(-1697919989 * groundRoll);
                }

                if(pitchOffset * -59214235 != 0) {
                    if(guard != -1246102836) {
                        throw new IllegalStateException();
                    }

                    models[0].translate(0, -59214235 * pitchOffset, 0);
                }
            }

            if(tintActive != 0) {
                if(guard != -1246102836) {
                    while(true) {
                    }
                }

                model.applyTint(tintHue, tintSaturation, tintLuminance, tintOpacity & 255);
            }

            renderSlots(graphics, clientui, stat, j, k, j1, (byte)18);
            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gn(" + ')');
        }
    }

    /**
     * Renders the current models, moves them up 5 units along negative Y, then clears them. A
     * moving entity reuses whatever models already hold and renderModels is told it is moving; a
     * still entity rebuilds with flags 0 and stops if the build fails. Without a definition
     * nothing is drawn.
     */
    @Override
    void applyEffect(Graphics graphics, int guard) {
        try {
            if(null == definition) {
                return;
            }

            if(!moving) {
                if(guard != 777757841) {
                    return;
                }

                if(!prepareModels(graphics, 0, -1246102836)) {
                    if(guard != 777757841) {
                        return;
                    }

                    return;
                }
            }

            // The effect matrix is a fresh transform copied from the snapshot matrix, with a lift
            // smaller than the 20-plus-height used for drawing.
            Matrix matrix = graphics.createTransform();
            matrix.copyFrom(getSnapshotMatrix());
            matrix.translate(0.0F, -5.0F, 0.0F);
            renderModels(graphics, models, matrix, moving, -2060187973);
            for(int j = 0; j < models.length; j++) {
                if(guard != 777757841) {
                    throw new IllegalStateException();
                }

                models[j] = null;
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bb(" + ')');
        }
    }

    /**
     * Returns calc, but reports a calc with no source as null; getVisualModel applies the same
     * rule without the guard parameter.
     */
    @Override
    public VisualModel getAnimated(int guard) {
        try {
            if(null != calc) {
                if(guard == 1728416167) {
                    throw new IllegalStateException();
                }

                if(null == calc.source) {
                    if(guard == 1728416167) {
                        throw new IllegalStateException();
                    }

                    return null;
                }
            }

            return calc;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.s(" + ')');
        }
    }

    // Moves within 8 tiles of the current head are queued as path steps; anything further resets the path.
    public void teleportTo(int i, int j, int k, boolean flag, int l, byte byte0) {
        try {
            // plane and layer both take the low byte of i; a bridge tile at (j, k) then raises
            // layer by one while plane stays put.
            plane = layer = (byte)i;
            if(client.scene.getTileSettings(952443246).isBridge(j, k, (byte) 0)) {
                if(byte0 == 8) {
                    return;
                }

                layer++;
            }

            // An action animation whose current entry passes the animationFrame check against 1 is
            // stopped by restarting it with -1, and pendingTarget is cleared.
            if(actionAnim.hasSequence() && actionAnim.getCurrent(-2129189299).animationFrame * 1048068049 == 1) {
                if(byte0 == 8) {
                    while(true) {
                    }
                }

                pendingTarget = null;
                actionAnim.startWithDelay(-1, -1498969712);
            }

            // Each slot whose counter is not -1 is looked up; if its object is clipped and its
            // animation passes the same frame check, the slot's handler is restarted with -1 and
            // the counter is reset.
            for(int i1 = 0; i1 < slots.length; i1++) {
                if(byte0 == 8) {
                    throw new IllegalStateException();
                }

                if(-1 != 1942102039 * slots[i1].counter) {
                    if(byte0 == 8) {
                        return;
                    }

                    ObjectDefinition6 entitytarget = ObjectRegistry.staticFields.loadGroup(slots[i1].counter * 1942102039, 336857709);
                    if(entitytarget.clipped) {
                        if(byte0 == 8) {
                            while(true) {
                            }
                        }

                        if(-1 != entitytarget.animationId * -638324523 && NodeCache3.renderer.lookup(entitytarget.animationId * -638324523, -468499643).animationFrame * 1048068049 == 1) {
                            slots[i1].handler.startWithDelay(-1, -1842034966);
                            slots[i1].counter = 1975707737;
                        }
                    }
                }
            }

            // A non-forced move with both deltas within -8..8 of the current head becomes a new
            // step: head (10, 20) to (15, 12) qualifies, while (19, 20) falls through to the
            // reset.
            if(!flag) {
                int j1 = j - pathXs[0];
                int k1 = k - pathYs[0];
                if(j1 >= -8 && j1 <= 8) {
                    if(byte0 == 8) {
                        while(true) {
                        }
                    }

                    if(k1 >= -8) {
                        if(byte0 == 8) {
                            throw new IllegalStateException();
                        }

                        if(k1 <= 8) {
                            if(byte0 == 8) {
                                return;
                            }

                            // The step count is advanced only while it is below the last index of
                            // pathXs, so once full the shift drops the oldest step instead of
                            // growing.
                            if(-1725367439 * pathLength < pathXs.length - 1) {
                                if(byte0 == 8) {
                                    throw new IllegalStateException();
                                }

                                pathLength -= 688495215;
                            }

                            // Entries move one place toward the tail, from the end down to index
                            // 1, which leaves index 0 free for the new head.
                            for(int l1 = -1725367439 * pathLength; l1 > 0; l1--) {
                                if(byte0 == 8) {
                                    return;
                                }

                                pathXs[l1] = pathXs[l1 - 1];
                                pathYs[l1] = pathYs[l1 - 1];
                                pathFlagsRaw[l1] = pathFlagsRaw[l1 - 1];
                            }

                            pathXs[0] = j;
                            pathYs[0] = k;
                            // The queued head's flag is ByteEnum.SECOND's code, whereas stepMove
                            // stores its caller's byte here.
                            pathFlagsRaw[0] = ByteEnum.SECOND.code;
                            return;
                        }
                    }
                }
            }

            // On reset the path and both step counters are cleared and the entity is placed
            // directly on the new tile.
            pathLength = 0;
            pendingSteps = 0;
            boostSteps = 0;
            pathXs[0] = j;
            pathYs[0] = k;
            Vector3 worldentitycoordnode = Vector3.obtainCopy(getSnapshot().stateB);
            // World position is the tile start (tile shifted left 9) plus l shifted left 8, half
            // of l tiles of 512 units: tile 10 with l = 1 gives 5120 + 256 = 5376, inside that
            // tile's 5120..5631 span.
            worldentitycoordnode.posX = (l << 8) + (pathXs[0] << 9);
            worldentitycoordnode.posZ = (pathYs[0] << 9) + (l << 8);
            setPosition(worldentitycoordnode);
            // The copy obtained above goes back through recycleA once setPosition has used it.
            worldentitycoordnode.recycleA();
            if(null != font) {
                if(byte0 == 8) {
                    while(true) {
                    }
                }

                font.reset();
            }

        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gd(" + ')');
        }
    }

    /**
     * True exactly when a definition is set; isDefined and hasDefinitionSafe give the same answer
     * without the guard.
     */
    public final boolean isClickableFlag(byte byte0) {
        try {
            if(null == definition) {
                if(byte0 != 0) {
                    while(true) {
                    }
                }

                return false;
            }

            return true;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gq(" + ')');
        }
    }

    /**
     * Result order: the override value if it is not -1, then the resolved sub-definition's
     * defaultBrightness if that exists and is not -1, then the base definition's.
     * getFootprintWidth, getFootprintDepth and getFootprintHeight follow the same order.
     */
    @Override
    int getActionIndex(byte byte0) {
        try {
            if(-1688467693 * overrideValue != -1) {
                if(byte0 <= 0) {
                    while(true) {
                    }
                }

                return -1688467693 * overrideValue;
            }

            if(definition.frameIds != null) {
                if(byte0 <= 0) {
                    while(true) {
                    }
                }

                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 2106950766);
                if(resolvedDef != null) {
                    if(byte0 <= 0) {
                        while(true) {
                        }
                    }

                    if(resolvedDef.defaultBrightness * -384788941 != -1) {
                        return resolvedDef.defaultBrightness * -384788941;
                    }
                }
            }

            return definition.defaultBrightness * -384788941;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.g(" + ')');
        }
    }

    /**
     * Returns the sub-definition's rotationY unless it is absent or -1, otherwise the base value,
     * which may itself be -1; getSpriteWidth applies the same rule.
     */
    @Override
    public int getTileWidth(byte byte0) {
        try {
            if(null != definition.frameIds) {
                if(byte0 != 72) {
                    while(true) {
                    }
                }

                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 961243708);
                if(null != resolvedDef) {
                    if(byte0 != 72) {
                        while(true) {
                        }
                    }

                    if(-1 != resolvedDef.rotationY * -2119712051) {
                        if(byte0 != 72) {
                            throw new IllegalStateException();
                        }

                        return resolvedDef.rotationY * -2119712051;
                    }
                }
            }

            return -2119712051 * definition.rotationY;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.i(" + ')');
        }
    }

    /**
     * An index-derived value plus one; getFloorCount, getFloorCountB and getPlaneLevel return the
     * same value.
     */
    @Override
    public int getPlaneCount() {
        return index * -1113727003 + 1;
    }

    /**
     * Reports definition.pickable, the value the draw methods pass to PooledHitTester.create;
     * hasDefinitionFlag, hasDefinitionCheck and checkActiveFlagB read the same field, and each
     * needs a definition set.
     */
    boolean isActiveFlag(byte byte0) {
        try {
            return definition.pickable;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gv(" + ')');
        }
    }

    /**
     * Zero without a definition, otherwise the definition's priority; getBonusValue computes the
     * same without the guard.
     */
    @Override
    int getBonusHeight(int guard) {
        try {
            if(null == definition) {
                if(guard >= 37268450) {
                    throw new IllegalStateException();
                }

                return 0;
            }

            return 1440447575 * definition.priority;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.dh(" + ')');
        }
    }

    /**
     * Builds models with flags 131072 and reports whether any model hit-tests at (i, j) against
     * the snapshot matrix. It stops at the first hit, clears models after every successful build,
     * and returns false when there is no definition or the build fails.
     */
    @Override
    boolean canStepTo(Graphics graphics, int i, int j, int guard) {
        try {
            if(null != definition) {
                if(prepareModels(graphics, 131072, -1246102836)) {
                    Matrix matrix = getSnapshotMatrix();
                    boolean flag = false;
                    for(int l = 0; l < models.length; l++) {
                        if(guard <= 1420222041) {
                            throw new IllegalStateException();
                        }

                        if(null != models[l]) {
                            if(guard <= 1420222041) {
                                throw new IllegalStateException();
                            }

                            boolean flag1;
                            // The hit-test flag is true for positive priority; otherwise
                            // sizeOffset decides: -1 defers to modelSize being 1, 1 means true and
                            // any other value false. For example, priority 0, sizeOffset -1 and
                            // modelSize 2 give false.
                            if(1440447575 * definition.priority <= 0) {
                                if(guard <= 1420222041) {
                                    throw new IllegalStateException();
                                }

                                if(-1 == definition.sizeOffset * -1113853593) {
                                    if(definition.modelSize * -134544957 == 1) {
                                        if(guard <= 1420222041) {
                                            throw new IllegalStateException();
                                        }

                                        flag1 = true;
                                    } else {
                                        flag1 = false;
                                    }
                                } else if(1 == definition.sizeOffset * -1113853593) {
                                    if(guard <= 1420222041) {
                                        while(true) {
                                        }
                                    }

                                    flag1 = true;
                                } else {
                                    flag1 = false;
                                }
                            } else {
                                flag1 = true;
                            }

                            boolean flag2 = flag1;
                            if(models[l].hitTest(i, j, matrix, flag2, definition.priority * 1440447575)) {
                                if(guard <= 1420222041) {
                                    while(true) {
                                    }
                                }

                                flag = true;
                                break;
                            }
                        }
                    }

                    for(int i1 = 0; i1 < models.length; i1++) {
                        models[i1] = null;
                    }

                    return flag;
                }

                if(guard <= 1420222041) {
                    while(true) {
                    }
                }
            }

            return false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bu(" + ')');
        }
    }

    /**
     * Always false for this type; isSolid, isDoor, isFence and isBridge likewise return false.
     */
    @Override
    final boolean isClear(short word0) {
        try {
            return false;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bc(" + ')');
        }
    }

    /**
     * Not supported here; the IllegalStateException leaves wrapped like other failures.
     */
    @Override
    final void moveTo(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag, byte byte0) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bn(" + ')');
        }
    }

    public int getSlotId(int i) {
        return slotIds[i];
    }

    public int getSlotValue(int i, int dummy) {
        try {
            return slotValues[i];
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.ga(" + ')');
        }
    }

    public int lookupSlotId(int i, byte byte0) {
        try {
            return slotIds[i];
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gs(" + ')');
        }
    }

    /**
     * Writes value j and id k at the same index so the two arrays stay paired; storeSlot,
     * storeSlotB and storeSlotC do the same without wrapping.
     */
    public void setSlot(int i, int j, int k, int dummy) {
        try {
            slotValues[i] = j;
            slotIds[i] = k;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gm(" + ')');
        }
    }

    @Override
    final boolean isSolid() {
        return false;
    }

    /**
     * Always null here, as are getOriginInfo, getRouteInfo and getTargetInfo, so callers must
     * handle a null result.
     */
    @Override
    public SphereBounds createLocInfo(Graphics graphics, byte byte0) {
        try {
            return null;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bf(" + ')');
        }
    }

    /**
     * Display time is the shared overhead text cycle count times the default font store's scale;
     * addSpeechText and addShoutText compute the same value and differ only in the final byte
     * passed to setTextInfo.
     */
    public void addOverheadText(String s, int i, int j, byte byte0) {
        try {
            setTextInfo(s, i, j, ActorBase.overheadTextCycles(-442572613) * (1421277705 * DefinitionDecoder.defaultFontStore.scale), (byte) -41);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gu(" + ')');
        }
    }

    @Override
    public int getFloorCount(byte byte0) {
        try {
            return index * -1113727003 + 1;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.cz(" + ')');
        }
    }

    @Override
    public SphereBounds getOriginInfo(Graphics graphics) {
        return null;
    }

    @Override
    public SphereBounds getRouteInfo(Graphics graphics) {
        return null;
    }

    @Override
    public SphereBounds getTargetInfo(Graphics graphics) {
        return null;
    }

    @Override
    public int getStepX() {
        // Same lookup order as getReverseDirection, but the last fallback calls the ActorBase
        // implementation directly; getStepY is identical.
        if(definition.frameIds != null) {
            ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 545365134);
            if(resolvedDef != null && resolvedDef.rotationX * 1319282463 != -1) {
                return resolvedDef.rotationX * 1319282463;
            }
        }

        return 1319282463 * definition.rotationX != -1 ? 1319282463 * definition.rotationX : super.getReverseDirection(1633544930);
    }

    @Override
    public int getStepY() {
        if(definition.frameIds != null) {
            ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 1724876540);
            if(resolvedDef != null && resolvedDef.rotationX * 1319282463 != -1) {
                return resolvedDef.rotationX * 1319282463;
            }
        }

        return 1319282463 * definition.rotationX != -1 ? 1319282463 * definition.rotationX : super.getReverseDirection(1907265740);
    }

    @Override
    void prepareRoute(Graphics graphics) {
        // Same as applyEffect without the error wrapper: a moving entity reuses its models, a
        // still one rebuilds with flags 0 and stops on failure.
        if(null == definition) {
            return;
        }

        if((moving || prepareModels(graphics, 0, -1246102836)) == false) {
            return;
        } else {
            Matrix matrix = graphics.createTransform();
            matrix.copyFrom(getSnapshotMatrix());
            matrix.translate(0.0F, -5.0F, 0.0F);
            renderModels(graphics, models, matrix, moving, -1784454369);
            for(int i = 0; i < models.length; i++) {
                models[i] = null;
            }

            return;
        }
    }

    @Override
    boolean isAdjacentFree(Graphics graphics, int i, int j) {
        // Identical test to canStepTo: build with 131072, stop at the first model hit at (i, j),
        // clear models; canPassThrough repeats it once more.
        if(null != definition && prepareModels(graphics, 131072, -1246102836)) {
            Matrix matrix = getSnapshotMatrix();
            boolean flag = false;
            for(int k = 0; k < models.length; k++) {
                if(null != models[k]) {
                    boolean flag1 = 1440447575 * definition.priority > 0 || (-1 == definition.sizeOffset * -1113853593 ? definition.modelSize * -134544957 == 1 : 1 == definition.sizeOffset * -1113853593);
                    if(models[k].hitTest(i, j, matrix, flag1, definition.priority * 1440447575)) {
                        flag = true;
                        break;
                    }
                }
            }
            for(int l = 0; l < models.length; l++) {
                models[l] = null;
            }
            return flag;
        } else {
            return false;
        }
    }

    @Override
    boolean canPassThrough(Graphics graphics, int i, int j) {
        if(null != definition && prepareModels(graphics, 131072, -1246102836)) {
            Matrix matrix = getSnapshotMatrix();
            boolean flag = false;
            for(int k = 0; k < models.length; k++) {
                if(null != models[k]) {
                    boolean flag1 = 1440447575 * definition.priority > 0 || (-1 == definition.sizeOffset * -1113853593 ? definition.modelSize * -134544957 == 1 : 1 == definition.sizeOffset * -1113853593);
                    if(models[k].hitTest(i, j, matrix, flag1, definition.priority * 1440447575)) {
                        flag = true;
                        break;
                    }
                }
            }
            for(int l = 0; l < models.length; l++) {
                models[l] = null;
            }
            return flag;
        } else {
            return false;
        }
    }

    @Override
    final boolean isDoor() {
        return false;
    }

    /**
     * Reads a shared flag on the default font store, not anything held by this entity;
     * isReduceDetail, isSmoothing and isVisibleFlag return the same flag.
     */
    @Override
    public boolean isDebugEnabled(int dummy) {
        try {
            return DefinitionDecoder.defaultFontStore.visible;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.x(" + ')');
        }
    }

    /**
     * Not supported; throws a wrapped IllegalStateException.
     */
    @Override
    final void setRouteMode(byte byte0) {
        try {
            throw new IllegalStateException();
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bd(" + ')');
        }
    }

    @Override
    final boolean isFence() {
        return false;
    }

    /**
     * Sets the initial state and override values, allocates the ring buffer and the six-entry slot
     * arrays, then rolls the jitter tint so hasAlpha models have tint values from the first draw.
     */
    public NpcEntity(LocManager entityvarmanager) {
        super(entityvarmanager);
        try {
            stateFlag = 1627354947;
            queuedIndex = -2063323267;
            overrideValue = -25877275;
            cacheBuffer = new RingBuffer(32);
            slotValues = new int[6];
            slotIds = new int[6];
            resetJitterChecked(2062866195);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.<init>(" + ')');
        }
    }

    /**
     * placeRoute, attachRoute, detachRoute, clearRoute, resetRoute, unlinkRoute and linkRoute all
     * throw IllegalStateException unwrapped.
     */
    @Override
    final void placeRoute(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag) {
        throw new IllegalStateException();
    }

    /**
     * readSlotValue, getSlotValue, getSlotValueAlt, fetchSlotValue and lookupSlotValue all return
     * the same slotValues entry.
     */
    public int readSlotValue(int i) {
        return slotValues[i];
    }

    @Override
    final void attachRoute(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void detachRoute(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    final void clearRoute() {
        throw new IllegalStateException();
    }

    @Override
    final void resetRoute() {
        throw new IllegalStateException();
    }

    @Override
    int getFootprintWidth() {
        if(-1688467693 * overrideValue != -1) {
            return -1688467693 * overrideValue;
        } else {
            if(definition.frameIds != null) {
                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, -764256482);
                if(resolvedDef != null && resolvedDef.defaultBrightness * -384788941 != -1) {
                    return resolvedDef.defaultBrightness * -384788941;
                }
            }
            return definition.defaultBrightness * -384788941;
        }
    }

    @Override
    final boolean isBridge() {
        return false;
    }

    @Override
    int getFootprintDepth() {
        if(-1688467693 * overrideValue != -1) {
            return -1688467693 * overrideValue;
        } else {
            if(definition.frameIds != null) {
                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 2073376288);
                if(resolvedDef != null && resolvedDef.defaultBrightness * -384788941 != -1) {
                    return resolvedDef.defaultBrightness * -384788941;
                }
            }
            return definition.defaultBrightness * -384788941;
        }
    }

    @Override
    int getFootprintHeight() {
        if(-1688467693 * overrideValue != -1) {
            return -1688467693 * overrideValue;
        } else {
            if(definition.frameIds != null) {
                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 1356241293);
                if(resolvedDef != null && resolvedDef.defaultBrightness * -384788941 != -1) {
                    return resolvedDef.defaultBrightness * -384788941;
                }
            }
            return definition.defaultBrightness * -384788941;
        }
    }

    @Override
    public int getSpriteWidth() {
        if(null != definition.frameIds) {
            ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, -1642284768);
            if(null != resolvedDef && -1 != resolvedDef.rotationY * -2119712051) {
                return resolvedDef.rotationY * -2119712051;
            }
        }

        return -2119712051 * definition.rotationY;
    }

    @Override
    public boolean isReduceDetail() {
        return DefinitionDecoder.defaultFontStore.visible;
    }

    @Override
    public boolean isSmoothing() {
        return DefinitionDecoder.defaultFontStore.visible;
    }

    /**
     * Mirrors the single-argument constructor after passing the extra argument to ActorBase;
     * cacheBuffer, being final, is assigned here as well.
     */
    public NpcEntity(LocManager entityvarmanager, int i) {
        super(entityvarmanager, i);
        try {
            stateFlag = 1627354947;
            queuedIndex = -2063323267;
            overrideValue = -25877275;
            cacheBuffer = new RingBuffer(32);
            slotValues = new int[6];
            slotIds = new int[6];
            resetJitterChecked(1960449987);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.<init>(" + ')');
        }
    }

    @Override
    public VisualModel getVisualModel() {
        if(null != calc && null == calc.source) {
            return null;
        } else {
            return calc;
        }
    }

    /**
     * Pushes the tile next to the current head in the command's direction as the new path head,
     * with i stored as that step's flag byte. Directions map to (dx, dy): 0 (+1,+1), 1 (-1,+1), 2
     * (-1,0), 3 (+1,0), 4 (+1,-1), 5 (0,+1), 6 (-1,-1), 7 (0,-1); any other code pushes the head
     * again. Head (10, 20) with direction 4 gives (11, 19).
     */
    public final void stepMove(MoveCommand entitytrackingscriptset, int i, int guard) {
        try {
            int k = pathXs[0];
            int l = pathYs[0];
            switch (507616431 * entitytrackingscriptset.direction) {
                case 0:
                    k++;
                    l++;
                    break;
                case 1:
                    k--;
                    l++;
                    break;
                case 2:
                    k--;
                    break;
                case 3:
                    k++;
                    break;
                case 4:
                    k++;
                    l--;
                    break;
                case 5:
                    l++;
                    break;
                case 6:
                    k--;
                    l--;
                    break;
                case 7:
                    l--;
                    break;
                default:
                    break;
            }
            // The animation and slot cancelling below matches teleportTo's checks against the
            // frame value 1.
            if(actionAnim.hasSequence()) {
                if(guard != -2092276213) {
                    while(true) {
                    }
                }

                if(actionAnim.getCurrent(-2145602239).animationFrame * 1048068049 == 1) {
                    if(guard != -2092276213) {
                        throw new IllegalStateException();
                    }

                    pendingTarget = null;
                    actionAnim.startWithDelay(-1, -1275873122);
                }
            }
            for(int i1 = 0; i1 < slots.length; i1++) {
                if(-1 != slots[i1].counter * 1942102039) {
                    ObjectDefinition6 entitytarget = ObjectRegistry.staticFields.loadGroup(slots[i1].counter * 1942102039, 583587740);
                    if(entitytarget.clipped) {
                        if(guard != -2092276213) {
                            return;
                        }

                        if(-638324523 * entitytarget.animationId != -1) {
                            if(guard != -2092276213) {
                                throw new IllegalStateException();
                            }

                            if(NodeCache3.renderer.lookup(-638324523 * entitytarget.animationId, -1748037692).animationFrame * 1048068049 == 1) {
                                slots[i1].handler.startWithDelay(-1, -1419798585);
                                slots[i1].counter = 1975707737;
                            }
                        }
                    }
                }
            }

            // Same cap as teleportTo: the count stops growing at the last index of pathXs.
            if(-1725367439 * pathLength < pathXs.length - 1) {
                if(guard != -2092276213) {
                    while(true) {
                    }
                }

                pathLength -= 688495215;
            }
            for(int j1 = pathLength * -1725367439; j1 > 0; j1--) {
                if(guard != -2092276213) {
                    return;
                }

                pathXs[j1] = pathXs[j1 - 1];
                pathYs[j1] = pathYs[j1 - 1];
                pathFlagsRaw[j1] = pathFlagsRaw[j1 - 1];
            }
            pathXs[0] = k;
            pathYs[0] = l;
            // The cast keeps only the low 8 bits of i, so 300 is stored as 44.
            pathFlagsRaw[0] = (byte)i;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.gc(" + ')');
        }
    }

    /**
     * Same drawing steps as getNearbyObject in compact form; returns null without a definition or
     * when the build fails.
     */
    @Override
    PooledHitTester getObjectAt(Graphics graphics) {
        if(null != definition && prepareModels(graphics, 526336, -1246102836)) {
            Matrix matrix = getSnapshotMatrix();
            Snapshot current = getSnapshot();
            Matrix drawMatrix = graphics.createTransform();
            int i = mover.wrappedPos(-398170122);
            Layer groundTile = map.tiles[plane][(int) current.stateB.posX >> 9][(int) current.stateB.posZ >> 9];
            // Ground easing as in getNearbyObject: a tenth of the gap to the tile's offset, or
            // toward 0 without tile data.
            if(groundTile != null && null != groundTile.tileData) {
                int j = 353484651 * heightOffset - groundTile.tileData.heightOffset;
                heightOffset = (int)((float)(353484651 * heightOffset) - (float)j / 10.0F) * 39679299;
            } else {
                heightOffset = (int)((float)(353484651 * heightOffset) - (float)(heightOffset * 353484651) / 10.0F) * 39679299;
            }

            drawMatrix.copyFrom(matrix);
            drawMatrix.translate(0.0F, -20 - heightOffset * 353484651, 0.0F);
            ClientUi clientui = actionState(-987199453);
            ModelDefinition resolvedDef = null != definition.frameIds ? definition.resolveSubModel(VarpStore.varps, 163678979) : definition;
            dirtyFlag = false;
            PooledHitTester hitTester = null;
            // All three shadow conditions are combined here; the shadow animation is the fallback
            // when chosen, else the action animation.
            if(ScaleMode.sharedCache.renderFlags.getValue((byte) 28) == 1 && resolvedDef.hasShadow && clientui.interactive) {
                ActionAnimation actionAnimation = actionAnim.hasSequence() && actionAnim.hasDelay((byte) 36) ? actionAnim : null;
                FallbackAnimation fallbackAnimation = fallbackAnim.hasSequence() && (!fallbackAnim.forced || actionAnimation == null) ? fallbackAnim : null;
                Model2 model = ActiveState.buildModel(graphics, i, groundPitch * -1565214391, groundRoll * -1697919989, pitchOffset * -59214235, -134544957 * definition.modelSize, models[0], definition.shadowInnerColour & '\uffff', definition.shadowOuterColour & '\uffff', definition.shadowInnerAlpha & 255, definition.shadowOuterAlpha & 255, null != fallbackAnimation ? fallbackAnimation : actionAnimation, (byte) -70);
                if(model != null) {
                    // Tables are sized to models.length + 1 before the shadow uses the last one.
                    if(tiles == null || tiles.length < models.length + 1) {
                        allocateTiles(1 + models.length, 1261225383);
                    }

                    hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -42);
                    dirtyFlag = true;
                    graphics.enableDepthBuffer(false);
                    model.draw(drawMatrix, tiles[models.length], 0);
                    graphics.enableDepthBuffer(true);
                }
            }

            if(null == tiles || tiles.length < models.length) {
                allocateTiles(models.length, 935675078);
            }

            if(hitTester == null) {
                hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -73);
            }

            renderModels(graphics, models, drawMatrix, false, -1863002186);
            for(int j = 0; j < models.length; j++) {
                if(null != models[j]) {
                    if(definition.hasAlpha) {
                        models[j].applyTint(jitterX * 1796791353, jitterZ * 1717869609, 693420923 * jitterY, -1681460445 * jitterAngle);
                    }

                    models[j].draw(drawMatrix, tiles[j], 0);
                }
            }

            if(null != font) {
                graphics.submitHandle(font.getHandle());
            }

            for(int k = 0; k < models.length; k++) {
                if(null != models[k]) {
                    dirtyFlag |= models[k].hasChanged();
                }

                models[k] = null;
            }

            updateCycle = client.frameCycle * 611472001;
            return hitTester;
        } else {
            return null;
        }
    }

    @Override
    int getBonusValue() {
        if(null == definition) {
            return 0;
        } else {
            return 1440447575 * definition.priority;
        }
    }

    public int getSlotValueAlt(int i) {
        return slotValues[i];
    }

    /**
     * Identical roll to reseedJitter; rollJitter is another copy of the same steps.
     */
    void reseedJitter2() {
        jitterX = (32 + (int)(Math.random() * 4.0)) * 2118537737;
        jitterZ = (3 + (int)(Math.random() * 2.0)) * 341753881;
        jitterY = (16 + (int)(Math.random() * 3.0)) * -1903385677;
        if(ScaleMode.sharedCache.inventory.readState(34168) == 1) {
            jitterAngle = (int)(Math.random() * 6.0) * 1852560523;
        } else {
            jitterAngle = (int)(Math.random() * 12.0) * 1852560523;
        }
    }

    @Override
    public int getFloorCountB() {
        return index * -1113727003 + 1;
    }

    boolean hasDefinitionFlag() {
        return definition.pickable;
    }

    @Override
    final void unlinkRoute(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag) {
        throw new IllegalStateException();
    }

    @Override
    public int getPlaneLevel() {
        return index * -1113727003 + 1;
    }

    /**
     * Same as setDefinition: refresh on change in debug mode, copy name and height when non-null,
     * and always reset the particle system.
     */
    public void setDefinitionQuiet(ModelDefinition newDefinition) {
        // Unlike setDefinition this has no guard parameter and no error wrapper.
        if(newDefinition != definition && client.menuOpen && ResourceCache.containsModel(index * -1113727003, (byte) -23)) {
            ResourceCache.reset((byte)1);
        }

        definition = newDefinition;
        if(definition != null) {
            displayName = definition.name;
            heightValue = definition.scale * 121487553;
        }

        if(font != null) {
            font.reset();
        }

    }

    @Override
    final void linkRoute(Graphics graphics, RouteBase icliententity, int i, int j, int k, boolean flag) {
        throw new IllegalStateException();
    }

    public final boolean isDefined() {
        if(null == definition) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isVisibleFlag() {
        return DefinitionDecoder.defaultFontStore.visible;
    }

    boolean hasDefinitionCheck() {
        return definition.pickable;
    }

    void rollJitter() {
        jitterX = (32 + (int)(Math.random() * 4.0)) * 2118537737;
        jitterZ = (3 + (int)(Math.random() * 2.0)) * 341753881;
        jitterY = (16 + (int)(Math.random() * 3.0)) * -1903385677;
        if(ScaleMode.sharedCache.inventory.readState(34168) == 1) {
            jitterAngle = (int)(Math.random() * 6.0) * 1852560523;
        } else {
            jitterAngle = (int)(Math.random() * 12.0) * 1852560523;
        }
    }

    public void addSpeechText(String text, int i, int j) {
        setTextInfo(text, i, j, ActorBase.overheadTextCycles(-241166492) * (1421277705 * DefinitionDecoder.defaultFontStore.scale), (byte) 33);
    }

    public void addShoutText(String text, int i, int j) {
        setTextInfo(text, i, j, ActorBase.overheadTextCycles(-1863973557) * (1421277705 * DefinitionDecoder.defaultFontStore.scale), (byte) 12);
    }

    public int fetchSlotValue(int i) {
        return slotValues[i];
    }

    public int lookupSlotValue(int i) {
        return slotValues[i];
    }

    public final boolean hasDefinitionSafe() {
        if(null == definition) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * readSlotId, peekSlotId, fetchSlotId, getSlotId and lookupSlotId all return the same slotIds
     * entry.
     */
    public int readSlotId(int i) {
        return slotIds[i];
    }

    public int peekSlotId(int i) {
        return slotIds[i];
    }

    public int fetchSlotId(int i) {
        return slotIds[i];
    }

    /**
     * Sub-definition rotationX if present and not -1, then the base rotationX if not -1, else the
     * ActorBase result through super, which avoids calling this override again.
     */
    @Override
    public int getReverseDirection(int guard) {
        try {
            if(definition.frameIds != null) {
                if(guard <= 1242414254) {
                    throw new IllegalStateException();
                }

                ModelDefinition resolvedDef = definition.resolveSubModel(VarpStore.varps, 1715094373);
                if(resolvedDef != null) {
                    if(guard <= 1242414254) {
                        throw new IllegalStateException();
                    }

                    if(resolvedDef.rotationX * 1319282463 != -1) {
                        return resolvedDef.rotationX * 1319282463;
                    }
                }
            }

            int j;
            if(1319282463 * definition.rotationX != -1) {
                if(guard <= 1242414254) {
                    throw new IllegalStateException();
                }

                j = 1319282463 * definition.rotationX;
            } else {
                j = super.getReverseDirection(1292787422);
            }

            return j;
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, "alh.bg(" + ')');
        }
    }

    public void storeSlot(int i, int j, int k) {
        slotValues[i] = j;
        slotIds[i] = k;
    }

    public void storeSlotB(int i, int j, int k) {
        slotValues[i] = j;
        slotIds[i] = k;
    }

    public void storeSlotC(int i, int j, int k) {
        slotValues[i] = j;
        slotIds[i] = k;
    }

    boolean checkActiveFlagB() {
        return definition.pickable;
    }

    /**
     * Repeats getObjectAt step for step, including the height easing, the optional shadow, the
     * jitter tint and the change tracking.
     */
    @Override
    PooledHitTester getLinkedObject(Graphics graphics) {
        if(null != definition && prepareModels(graphics, 526336, -1246102836)) {
            Matrix matrix = getSnapshotMatrix();
            Snapshot current = getSnapshot();
            Matrix drawMatrix = graphics.createTransform();
            int i = mover.wrappedPos(-1327127098);
            Layer groundTile = map.tiles[plane][(int) current.stateB.posX >> 9][(int) current.stateB.posZ >> 9];
            if(groundTile != null && null != groundTile.tileData) {
                int j = 353484651 * heightOffset - groundTile.tileData.heightOffset;
                heightOffset = (int)((float)(353484651 * heightOffset) - (float)j / 10.0F) * 39679299;
            } else {
                heightOffset = (int)((float)(353484651 * heightOffset) - (float)(heightOffset * 353484651) / 10.0F) * 39679299;
            }

            drawMatrix.copyFrom(matrix);
            drawMatrix.translate(0.0F, -20 - heightOffset * 353484651, 0.0F);
            ClientUi clientui = actionState(-1512808590);
            ModelDefinition resolvedDef = null != definition.frameIds ? definition.resolveSubModel(VarpStore.varps, 1019426799) : definition;
            dirtyFlag = false;
            PooledHitTester hitTester = null;
            if(ScaleMode.sharedCache.renderFlags.getValue((byte) 29) == 1 && resolvedDef.hasShadow && clientui.interactive) {
                ActionAnimation actionAnimation = actionAnim.hasSequence() && actionAnim.hasDelay((byte) -63) ? actionAnim : null;
                FallbackAnimation fallbackAnimation = fallbackAnim.hasSequence() && (!fallbackAnim.forced || actionAnimation == null) ? fallbackAnim : null;
                Model2 model = ActiveState.buildModel(graphics, i, groundPitch * -1565214391, groundRoll * -1697919989, pitchOffset * -59214235, -134544957 * definition.modelSize, models[0], definition.shadowInnerColour & '\uffff', definition.shadowOuterColour & '\uffff', definition.shadowInnerAlpha & 255, definition.shadowOuterAlpha & 255, null != fallbackAnimation ? fallbackAnimation : actionAnimation, (byte) -80);
                if(model != null) {
                    if(tiles == null || tiles.length < models.length + 1) {
                        allocateTiles(1 + models.length, 1830006341);
                    }

                    hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -9);
                    dirtyFlag = true;
                    graphics.enableDepthBuffer(false);
                    model.draw(drawMatrix, tiles[models.length], 0);
                    graphics.enableDepthBuffer(true);
                }
            }

            if(null == tiles || tiles.length < models.length) {
                allocateTiles(models.length, 2126107435);
            }

            if(hitTester == null) {
                hitTester = PooledHitTester.create(isActiveFlag((byte)1), (byte) -115);
            }

            renderModels(graphics, models, drawMatrix, false, -1756756118);
            for(int j = 0; j < models.length; j++) {
                if(null != models[j]) {
                    if(definition.hasAlpha) {
                        models[j].applyTint(jitterX * 1796791353, jitterZ * 1717869609, 693420923 * jitterY, -1681460445 * jitterAngle);
                    }

                    models[j].draw(drawMatrix, tiles[j], 0);
                }
            }

            if(null != font) {
                graphics.submitHandle(font.getHandle());
            }

            for(int k = 0; k < models.length; k++) {
                if(null != models[k]) {
                    dirtyFlag |= models[k].hasChanged();
                }

                models[k] = null;
            }

            updateCycle = client.frameCycle * 611472001;
            return hitTester;
        } else {
            return null;
        }
    }

}
