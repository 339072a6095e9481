/*
 * Keeps one scene object's model, animation and scene registration in step. A definition id,
 * shape, rotation and levels are stored at construction, and moveToTarget starts an animation on
 * walkQueue. Each frame, a build method (updateRoute, tryRoute or tryRouteSkipCache) resolves the
 * possibly transformed definition and advances the animation through refreshView. It then either
 * builds a fresh animated model or reuses cachedRoute, registering routeHandle with the scene's
 * LocManager at the actor's position. cachedStamp, hasRoute, routeHandle, blockedFlags and
 * pathCost are the state these steps keep consistent, and releaseRoute undoes the registration.
 * The static methods at the end work on other state: script stacks, a HitRegion pool and array
 * sizing.
 */
package unnamed;

public class SceneEntityController {

    /**
     * Last model built while no animation was current. Build methods reuse it when its flags cover
     * the request and cachedStamp still matches the definition id. Animation restarts and listener
     * changes clear it.
     */
    Model2 cachedRoute;
    /**
     * Animation player created from actor in the constructor. Its hasCurrent result decides
     * whether a build makes a fresh animated model or goes through the cachedRoute path.
     */
    PathMovement walkQueue;
    /**
     * Handle currently registered with LocManager under drawLevel and the actor's tile. A build
     * unregisters it before registering a new one, and it is set to null when a build yields no
     * model or when it is released.
     */
    AbstractResolver routeHandle;
    ModelLoader6 overlay;
    RouteBase actor;
    LocDefLoader definitionStore;
    byte level;
    /**
     * Stored multiplied by -809282761 in the constructor and always read as -1910189433 * shape; a
     * read value of 11 is remapped before model building.
     */
    int shape;
    /**
     * True once a handle has been registered by a build. While true, a build's withHandle request
     * is turned off, so the handle is not registered twice. It is cleared when the animation
     * restarts or a frame step reports a change while upperTierLevelA reads 2.
     */
    boolean hasRoute;
    Model listener;
    /**
     * Cycle of the last animation step, written as 882511227 * client.cycle. refreshView reads it
     * back through 1908914677 to work out the elapsed cycles.
     */
    int lastUpdateCycle;
    int entityId;
    /**
     * Set when a caller supplies an explicit animation. While set, a change of definition id does
     * not restart the default animation, and refreshView clears it once that animation ends.
     */
    boolean pendingRefresh;
    /**
     * Four-element flag array handed to register and unregister for animated models. The
     * cached-model path registers with null and resets it to null.
     */
    boolean[] blockedFlags;
    int rotation;
    /**
     * Value of YA() from the last built model, stored times 1544261025 and read back times
     * -641493407. It is 0 when the last build produced no model.
     */
    int pathCost;
    /**
     * Index into LocManager.activeEntries for the height layer, and the level passed to
     * registerHandle and unregisterHandle.
     */
    byte drawLevel;
    /**
     * Fixed in the constructor. Only when it is true can a build keep its withHandle request.
     */
    boolean movable;
    /**
     * Forces the upper height layer to baseEntries[0] and makes movable false at construction.
     */
    boolean singleStep;
    /**
     * Definition id of the last build, written as definition.id * 21068673 and compared as
     * cachedStamp * 1076538793 against definition.id * -1747274455. 1875753319 is the reset value
     * used by the constructor and when no definition is found.
     */
    int cachedStamp;
    public static ClientState sharedState;

    boolean isMovable() {
        return movable;
    }

    /**
     * Marks pendingRefresh so the next build's id check does not replace the animation, then plays
     * animation x with startMode 1.
     */
    public void requestRoute(int x, int y) {
        try {
            pendingRefresh = true;
            moveToTarget(false, x, 1, 484503830);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.v(" + ')');
        }
    }

    /**
     * Reads pathCost back through its read multiplier; 0 after a build that produced no model.
     */
    int getPathCost(byte guard) {
        try {
            return -641493407 * pathCost;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.t(" + ')');
        }
    }

    /**
     * Builds or reuses this object's model for the frame. It resolves the definition, restarts the
     * default animation if the id changed, and advances the animation. It then decides whether a
     * handle may be registered, picks the height layers and either calls getModel (animation
     * current) or getModelWithHandle (cached path). pathCost, routeHandle, hasRoute and
     * cachedStamp are updated along the way. It returns null when no definition exists, when
     * requireHandle is set but registering is refused, or when the definition yields no model.
     */
    final Model2 updateRoute(Graphics context, int flags, boolean requireHandle, boolean withHandle, byte guard) {
        try {
            // The stored id is read through 86775073, the inverse of the constructor's multiplier
            // use for this field.
            LocDef definition = this.definitionStore.get(86775073 * this.entityId, -1787775251);
            if (null != definition.transforms) {
                if (guard != 14) {
                    throw new IllegalStateException();
                }

                // The transform selector depends on sceneMode: a read value of 0 uses
                // ObjectRegistry.emptyDefinitions, otherwise VarpStore.varps. The transform may
                // return null.
                definition = definition.transform(0 == client.sceneMode * 67110805 ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2141366148);
            }

            if (null == definition) {
                // No definition resolves, so any registered handle is removed and the stamp is
                // reset, making the next resolved definition count as a change.
                this.releaseRoute(context, (byte) -34);
                this.cachedStamp = 1875753319;
                return null;
            }

            if (!this.pendingRefresh) {
                if (guard != 14) {
                    throw new IllegalStateException();
                }

                // The definition id differs from the last build, for example after a transform
                // switched variants. The default animation is restarted with keepCurrent true,
                // which keeps the current sequence if the new definition also contains it. The
                // cache is dropped because it belongs to the old id.
                if (this.cachedStamp * 1076538793 != -1747274455 * definition.id) {
                    if (guard != 14) {
                        while (true) {
                        }
                    }

                    this.moveToTarget(true, -1, 0, -45624394);
                    this.hasRoute = false;
                    this.cachedRoute = null;
                }
            }

            // Advances the animation before building so the model reflects this frame's frame
            // index.
            this.refreshView(this.actor, 950424675);
            if (withHandle) {
                if (guard != 14) {
                    throw new IllegalStateException();
                }

                boolean requested = withHandle;
                boolean canMove = this.movable;
                boolean noRoute;
                if (!this.hasRoute) {
                    if (guard != 14) {
                        while (true) {
                        }
                    }

                    noRoute = true;
                } else {
                    noRoute = false;
                }

                // withHandle stays true only if movable is set, no handle is registered yet and
                // upperTierLevelA is nonzero. Example: movable true, hasRoute true gives allowed
                // false, so withHandle becomes false.
                boolean allowed = canMove & noRoute;
                boolean enabled;
                if (ScaleMode.sharedCache.upperTierLevelA.getValue(1732317262) != 0) {
                    if (guard != 14) {
                        while (true) {
                        }
                    }

                    enabled = true;
                } else {
                    enabled = false;
                }

                withHandle = requested & allowed & enabled;
            }

            if (requireHandle) {
                if (guard != 14) {
                    while (true) {
                    }
                }

                // With requireHandle set and registering refused, no model is built. The stamp is
                // still updated so the id check stays quiet next frame. routeDefault and
                // drawDefault rely on this to register only when needed.
                if (!withHandle) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    this.cachedStamp = 21068673 * definition.id;
                    return null;
                }
            }

            Vector3 position = this.actor.getSnapshot().stateB;
            LocManager sceneContext = client.scene.getLocManager(-473593340);
            if (withHandle) {
                if (guard != 14) {
                    while (true) {
                    }
                }

                // The previous handle is unregistered with the previous blockedFlags before any
                // new model is built, because the new handle replaces it at the same tile and
                // level.
                sceneContext.unregisterHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -1353143505);
                this.hasRoute = false;
            }

            // drawLevel indexes the layer array. singleStep always uses baseEntries[0] as the
            // upper layer. Otherwise the next layer is used while drawLevel is below 3, and
            // there is none at 3.
            HeightLayer layer = sceneContext.activeEntries[this.drawLevel];
            HeightLayer upperLayer;
            if (this.singleStep) {
                if (guard != 14) {
                    throw new IllegalStateException();
                }

                upperLayer = sceneContext.baseEntries[0];
            } else if (this.drawLevel < 3) {
                if (guard != 14) {
                    while (true) {
                    }
                }

                upperLayer = sceneContext.activeEntries[this.drawLevel + 1];
            } else {
                upperLayer = null;
            }

            Model2 model = null;
            // Animated branch: a fresh model is built every call from walkQueue's current frame
            // and nothing is cached.
            if (this.walkQueue.hasCurrent(1105694791)) {
                if (guard != 14) {
                    throw new IllegalStateException();
                }

                if (withHandle) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    // Bit 262144 is added to the build flags only when a handle will be
                    // registered; routeDefault and drawDefault also pass this bit themselves.
                    flags |= 262144;
                }

                int modelShape;
                // A shape value of 11 is special. Example: shape reads 11 and rotation
                // reads 3, giving modelShape 10 and modelRotation 7. shape reads 2 and rotation reads 3,
                // giving modelShape 2 and modelRotation 3.
                if (11 != -1910189433 * this.shape) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    modelShape = -1910189433 * this.shape;
                } else {
                    modelShape = 10;
                }

                int modelRotation;
                if (11 == this.shape * -1910189433) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    modelRotation = 4 + -393669563 * this.rotation;
                } else {
                    modelRotation = -393669563 * this.rotation;
                }

                // Ground height comes from the lower layer at the actor's integer x and z.
                model = definition.getModel(context, flags, modelShape, modelRotation, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, this.walkQueue, this.listener, 1173701147);
                if (null != model) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    if (withHandle) {
                        if (guard != 14) {
                            throw new IllegalStateException();
                        }

                        if (null == this.blockedFlags) {
                            if (guard != 14) {
                                throw new IllegalStateException();
                            }

                            this.blockedFlags = new boolean[4];
                        }

                        // ga receives the old handle and returns the one to register. blockedFlags
                        // is allocated lazily and kept across frames for animated registrations.
                        this.routeHandle = model.ga(this.routeHandle);
                        sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -1193133527);
                        this.hasRoute = true;
                    }

                    // pathCost is taken from the model before model.release() is called on it.
                    this.pathCost = model.YA() * 1544261025;
                    model.release();
                } else {
                    // No model: handle and flags are dropped without unregistering here, since the
                    // old handle was already unregistered above if withHandle was set.
                    this.blockedFlags = null;
                    this.routeHandle = null;
                    this.pathCost = 0;
                }

                // The animated result is never kept, so a later frame without animation rebuilds
                // through the cached path.
                this.cachedRoute = null;
            } else {
                if (null != this.cachedRoute) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    // Cache hit needs every requested flag bit to be present in the cached model.
                    // Example: cached flags 0x40005 with request 0x40001 hits, but a request of
                    // 0x2 misses because 0x40005 & 0x2 is 0.
                    if ((this.cachedRoute.getFlags() & flags) == flags) {
                        if (guard != 14) {
                            throw new IllegalStateException();
                        }

                        if (-1747274455 * definition.id == 1076538793 * this.cachedStamp) {
                            // Reuse returns the same model without touching the handle or pathCost
                            // from the earlier build.
                            model = this.cachedRoute;
                            this.cachedStamp = definition.id * 21068673;
                            return model;
                        }

                        if (guard != 14) {
                            throw new IllegalStateException();
                        }
                    }
                }

                if (null != this.cachedRoute) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    // On a miss, the old cached flags are merged in so the rebuilt model still
                    // serves earlier requests. For example, 0x40005 and a request of 0x2 build
                    // with 0x40007.
                    flags |= this.cachedRoute.getFlags();
                }

                int modelShape;
                if (11 != -1910189433 * this.shape) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    modelShape = -1910189433 * this.shape;
                } else {
                    modelShape = 10;
                }

                int modelRotation;
                if (11 == -1910189433 * this.shape) {
                    if (guard != 14) {
                        while (true) {
                        }
                    }

                    modelRotation = 4 + -393669563 * this.rotation;
                } else {
                    modelRotation = -393669563 * this.rotation;
                }

                // getModelWithHandle returns the model in first and, when withHandle is set, the
                // handle in second.
                Pair result = definition.getModelWithHandle(context, flags, modelShape, modelRotation, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, withHandle, this.listener, 2069710334);
                if (null != result) {
                    if (guard != 14) {
                        throw new IllegalStateException();
                    }

                    this.cachedRoute = model = (Model2) result.first;
                    if (withHandle) {
                        if (guard != 14) {
                            while (true) {
                            }
                        }

                        this.routeHandle = (AbstractResolver) result.second;
                        this.blockedFlags = null;
                        // Cached models register with a null flag array, which matches
                        // blockedFlags being reset to null just before.
                        sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, null, -2068633784);
                        this.hasRoute = true;
                    }

                    // The cached model is kept after release() and is the value returned.
                    this.pathCost = this.cachedRoute.YA() * 1544261025;
                    this.cachedRoute.release();
                } else {
                    this.cachedRoute = null;
                    this.routeHandle = null;
                    this.blockedFlags = null;
                    this.pathCost = 0;
                }
            }

            // Records which definition id this build used, for the id checks in the next build and
            // in moveToTarget.
            this.cachedStamp = definition.id * 21068673;
            return model;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.h(" + ')');
        }
    }

    /**
     * Negated path cost from getPathCost; for example, a pathCost reading of 30 returns -30.
     */
    int getReverseCost(int guard) {
        try {
            return -this.getPathCost((byte) -37);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.c(" + ')');
        }
    }

    /**
     * Advances walkQueue by the cycles elapsed since the previous call. For example, read cycle
     * values of 120 and 115 pass 5 to advance. When advance reports a change and upperTierLevelA
     * reads 2, hasRoute is cleared so the next build may register again. An ended sequence
     * restarts the default animation and clears pendingRefresh. With no current sequence, the
     * default animation is tried. lastUpdateCycle is refreshed in every case.
     */
    void refreshView(RouteBase actor, int guard) {
        try {
            if (this.walkQueue.hasCurrent(1830643509)) {
                if (guard == 107024008) {
                    while (true) {
                    }
                }

                if (this.walkQueue.advance(client.cycle * 1892272567 - this.lastUpdateCycle * 1908914677, -451622711)) {
                    if (guard == 107024008) {
                        throw new IllegalStateException();
                    }

                    if (ScaleMode.sharedCache.upperTierLevelA.getValue(2083379676) == 2) {
                        if (guard == 107024008) {
                            throw new IllegalStateException();
                        }

                        this.hasRoute = false;
                    }

                    if (this.walkQueue.isEnded(345592037)) {
                        if (guard == 107024008) {
                            throw new IllegalStateException();
                        }

                        this.walkQueue.startWithDelay(-1, -1339421646);
                        this.pendingRefresh = false;
                        this.moveToTarget(false, -1, 0, 1529646783);
                    }
                }
            } else {
                this.moveToTarget(false, -1, 0, -1356748547);
            }

            this.lastUpdateCycle = client.cycle * 882511227;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.q(" + ')');
        }
    }

    /**
     * Stores the definition id, shape and rotation with their write multipliers, and the levels as
     * bytes. movable is computed from graphics support, definition.canMove and !singleStep. Then
     * target is played with startMode 1, or the definition's default animation if target is -1.
     * pendingRefresh is true only for an explicit target, so a later id change will not replace
     * that animation.
     */
    SceneEntityController(Graphics context, LocDefLoader store, LocDef definition, int shape, int rotation, int level, int drawLevel, RouteBase actor, boolean singleStep, int target) {
        try {
            this.singleStep = false;
            this.cachedStamp = 1875753319;
            this.pathCost = 0;
            this.pendingRefresh = false;
            this.hasRoute = false;
            this.definitionStore = store;
            this.entityId = 510138121 * definition.id;
            this.shape = shape * -809282761;
            this.rotation = -973283699 * rotation;
            this.actor = actor;
            this.pendingRefresh = target != -1;
            this.level = (byte) level;
            this.drawLevel = (byte) drawLevel;
            this.singleStep = singleStep;
            // singleStep is assigned before this line, so a singleStep object is never movable.
            this.movable = context.supportsMovement() & definition.canMove & !this.singleStep;
            this.walkQueue = new PathMovement(actor, false);
            // walkQueue must exist before this call, because moveToTarget reads and plays on it.
            this.moveToTarget(false, target, 1, -1466781487);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.<init>(" + ')');
        }
    }

    boolean isRoutable(byte guard) {
        try {
            return this.movable;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.l(" + ')');
        }
    }

    /**
     * Builds with bit 262144, requiring a handle. The returned model is discarded, so the only
     * effects are the animation step, the registration and the stamp.
     */
    void routeDefault(Graphics context, int guard) {
        try {
            this.updateRoute(context, 262144, true, true, (byte) 14);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.z(" + ')');
        }
    }

    /**
     * Unregisters routeHandle at the actor's current tile, then drops the handle and its flags.
     * Nothing happens if no handle is registered.
     */
    void releaseRoute(Graphics context, byte guard) {
        try {
            if (null != this.routeHandle) {
                if (guard >= 3) {
                    throw new IllegalStateException();
                }

                Vector3 position = this.actor.getSnapshot().stateB;
                LocManager sceneContext = client.scene.getLocManager(-473593340);
                sceneContext.unregisterHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -479044394);
                this.blockedFlags = null;
                this.routeHandle = null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.b(" + ')');
        }
    }

    /**
     * Creates a fresh ModelLoader6 overlay when none exists or the current one is stale, as long
     * as the model has regions or locations and the definition still resolves. It applies the
     * transform to the model, then either loads regions and locations into the overlay or just
     * refreshes it to the current cycle. Finally it clips the overlay to the given row and column
     * range on this object's level.
     */
    void drawOverlay(Graphics context, Model2 model, Matrix transforms, int minRow, int maxRow, int minCol, int maxCol, boolean refresh) {
        TileRegion[] regions = model.getRegions();
        Location2[] locations = model.getLocations();
        if ((null == this.overlay || this.overlay.stale) && (null != regions || null != locations)) {
            LocDef definition = this.definitionStore.get(86775073 * this.entityId, -1909306427);
            if (null != definition.transforms) {
                definition = definition.transform(0 == 67110805 * client.sceneMode ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2124455279);
            }

            if (null != definition) {
                this.overlay = ModelLoader6.create(client.cycle * 1892272567, true);
            }
        }

        if (null != this.overlay) {
            model.applyTransform(transforms);
            // load feeds the current regions and locations to the overlay. Otherwise it only
            // ticks to the current cycle.
            if (refresh) {
                this.overlay.load(context, client.cycle * 1892272567, regions, locations, false);
            } else {
                this.overlay.refresh(client.cycle * 1892272567);
            }

            this.overlay.setBounds(this.level, minRow, maxRow, minCol, maxCol);
        }
    }

    /**
     * Plays an animation on walkQueue. An explicit target is played as given with the caller's
     * startMode. With target -1, the animation comes from the transformed definition if it has
     * one, otherwise from the untransformed one. keepCurrent returns early if the current sequence
     * already belongs to that definition. randomFrame is used only when the definition id differs
     * from cachedStamp. A result of -1 calls playRandomized(-1), which leaves no animation.
     */
    void moveToTarget(boolean keepCurrent, int target, int startMode, int guard) {
        try {
            int animationId = target;
            boolean randomFrame = false;
            if (-1 == animationId) {
                if (guard == 688705485) {
                    return;
                }

                LocDef definition = this.definitionStore.get(86775073 * this.entityId, -2032708609);
                LocDef baseDefinition = definition;
                if (null != definition.transforms) {
                    if (guard == 688705485) {
                        throw new IllegalStateException();
                    }

                    definition = definition.transform(0 == 67110805 * client.sceneMode ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2130401752);
                }

                if (null == definition) {
                    if (guard == 688705485) {
                        while (true) {
                        }
                    }

                    return;
                }

                // Only fall back to the untransformed definition when a transform was applied
                if (definition == baseDefinition) {
                    if (guard == 688705485) {
                        throw new IllegalStateException();
                    }

                    // With no transform applied there is no separate base to fall back to, so the
                    // else-if below is skipped.
                    baseDefinition = null;
                }

                if (definition.hasAnimation(1916143396)) {
                    if (guard == 688705485) {
                        while (true) {
                        }
                    }

                    if (keepCurrent && this.walkQueue.hasCurrent(1143552803) && definition.containsAnimation(this.walkQueue.getSequenceId(-106863952), (byte) 1)) {
                        return;
                    }

                    // Only a definition change picks up randomFrame, so restarting the same
                    // object's animation does not jump to a random frame.
                    if (this.cachedStamp * 1076538793 != definition.id * -1747274455) {
                        randomFrame = definition.randomFrame;
                    }

                    animationId = definition.getAnimationId((byte) 39);
                    // startsAtZero selects startMode 0, otherwise 1, replacing the caller's value.
                    if (definition.startsAtZero(624628372)) {
                        if (guard == 688705485) {
                            return;
                        }

                        startMode = 0;
                    } else {
                        startMode = 1;
                    }
                } else if (null != baseDefinition) {
                    if (guard == 688705485) {
                        throw new IllegalStateException();
                    }

                    if (baseDefinition.hasAnimation(-1981138905)) {
                        if (guard == 688705485) {
                            return;
                        }

                        if (keepCurrent) {
                            if (guard == 688705485) {
                                return;
                            }

                            if (this.walkQueue.hasCurrent(1006055395)) {
                                if (guard == 688705485) {
                                    return;
                                }

                                if (baseDefinition.containsAnimation(this.walkQueue.getSequenceId(19394756), (byte) 1)) {
                                    return;
                                }
                            }
                        }

                        if (-1747274455 * definition.id != this.cachedStamp * 1076538793) {
                            if (guard == 688705485) {
                                throw new IllegalStateException();
                            }

                            randomFrame = baseDefinition.randomFrame;
                        }

                        animationId = baseDefinition.getAnimationId((byte) 76);
                        if (baseDefinition.startsAtZero(821651537)) {
                            if (guard == 688705485) {
                                while (true) {
                                }
                            }

                            startMode = 0;
                        } else {
                            startMode = 1;
                        }
                    }
                }
            }

            if (animationId == -1) {
                this.walkQueue.playRandomized(-1, false, (byte) -123);
            } else {
                this.walkQueue.playInternal(animationId, 0, startMode, randomFrame, -2096581038);
                // A new animation resets the step clock, allows re-registration and drops the
                // cached model, so the next build uses the new sequence.
                this.lastUpdateCycle = 882511227 * client.cycle;
                this.hasRoute = false;
                this.cachedRoute = null;
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.n(" + ')');
        }
    }

    /**
     * Public entry like requestRoute: marks pendingRefresh and plays target with startMode 1.
     */
    public void setTarget(int target) {
        this.pendingRefresh = true;
        this.moveToTarget(false, target, 1, -829092670);
    }

    /**
     * Replaces the model listener and drops cachedRoute, because cached models were built with the
     * previous listener.
     */
    void setListener(Model listener) {
        this.listener = listener;
        this.cachedRoute = null;
    }

    /**
     * Same read as getPathCost, without the wrapper.
     */
    int getLastCost() {
        return -641493407 * this.pathCost;
    }

    int getCurrentCost() {
        return -641493407 * this.pathCost;
    }

    int getRouteCost() {
        return -641493407 * this.pathCost;
    }

    void setListenerAndReset(Model listener) {
        this.listener = listener;
        this.cachedRoute = null;
    }

    /**
     * Same sequence as updateRoute, written as compact conditions. On a cache hit, pathCost and
     * the handle are left as they are and the stamp is written at the end instead of before an
     * early return.
     */
    final Model2 tryRoute(Graphics context, int flags, boolean requireHandle, boolean withHandle) {
        LocDef definition = this.definitionStore.get(entityId * 86775073, -2092920903);
        if (definition.transforms != null) {
            definition = definition.transform(0 == client.sceneMode * 67110805 ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2145690309);
        }

        if (null == definition) {
            this.releaseRoute(context, (byte) -88);
            this.cachedStamp = 1875753319;
            return null;
        }

        // The id change is ignored while pendingRefresh holds an explicitly requested animation.
        if (!this.pendingRefresh && this.cachedStamp * 1076538793 != definition.id * -1747274455) {
            this.moveToTarget(true, -1, 0, 622978165);
            this.hasRoute = false;
            this.cachedRoute = null;
        }

        this.refreshView(this.actor, 1802185470);
        if (withHandle) {
            boolean requested = withHandle;
            boolean canMove = this.movable;
            boolean noRoute = !this.hasRoute;
            boolean allowed = canMove & noRoute;
            boolean enabled;
            if (ScaleMode.sharedCache.upperTierLevelA.getValue(-1061291593) != 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            withHandle = requested & allowed & enabled;
        }

        // Example: requireHandle true and hasRoute already true makes withHandle false, so null is
        // returned without building.
        if (requireHandle && !withHandle) {
            this.cachedStamp = 21068673 * definition.id;
            return null;
        }

        Vector3 position = this.actor.getSnapshot().stateB;
        LocManager sceneContext = client.scene.getLocManager(-473593340);
        if (withHandle) {
            // The old registration is removed before a new model decides the new handle.
            sceneContext.unregisterHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -446365138);
            this.hasRoute = false;
        }

        // upperLayer stays null when drawLevel is 3 and singleStep is off.
        HeightLayer layer = sceneContext.activeEntries[this.drawLevel];
        HeightLayer upperLayer = null;
        if (this.singleStep) {
            upperLayer = sceneContext.baseEntries[0];
        } else if (this.drawLevel < 3) {
            upperLayer = sceneContext.activeEntries[this.drawLevel + 1];
        }

        Model2 model = null;
        if (this.walkQueue.hasCurrent(954783805)) {
            if (withHandle) {
                flags |= 262144;
            }

            // Shape 11 and the rotation offset are applied inline, matching updateRoute.
            model = definition.getModel(context, flags, 11 != -1910189433 * this.shape ? -1910189433 * this.shape : 10, 11 == this.shape * -1910189433 ? 4 + -393669563 * this.rotation : -393669563 * this.rotation, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, this.walkQueue, this.listener, -124095131);
            if (null != model) {
                if (withHandle) {
                    if (null == this.blockedFlags) {
                        this.blockedFlags = new boolean[4];
                    }

                    this.routeHandle = model.ga(this.routeHandle);
                    sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -1488532873);
                    this.hasRoute = true;
                }

                this.pathCost = model.YA() * 1544261025;
                model.release();
            } else {
                this.routeHandle = null;
                this.pathCost = 0;
                this.blockedFlags = null;
            }

            this.cachedRoute = null;
        } else if (null != this.cachedRoute && (this.cachedRoute.getFlags() & flags) == flags && definition.id * -1747274455 == this.cachedStamp * 1076538793) {
            // Cache hit with matching flags and definition id; no rebuild and no re-registration.
            model = this.cachedRoute;
        } else {
            if (null != this.cachedRoute) {
                // Merges old flags so the rebuilt cached model still covers earlier requests.
                flags |= this.cachedRoute.getFlags();
            }

            Pair result = definition.getModelWithHandle(context, flags, 11 != -1910189433 * this.shape ? -1910189433 * this.shape : 10, 11 == -1910189433 * this.shape ? 4 + -393669563 * this.rotation : this.rotation * -393669563, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, withHandle, this.listener, 1305762341);
            if (result != null) {
                this.cachedRoute = model = (Model2) result.first;
                if (withHandle) {
                    this.routeHandle = (AbstractResolver) result.second;
                    this.blockedFlags = null;
                    sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, null, -1377626320);
                    this.hasRoute = true;
                }

                this.pathCost = this.cachedRoute.YA() * 1544261025;
                this.cachedRoute.release();
            } else {
                this.routeHandle = null;
                this.blockedFlags = null;
                this.cachedRoute = null;
                this.pathCost = 0;
            }
        }

        // Stamped on every non-null-definition path past the requireHandle check, including a
        // cache hit.
        this.cachedStamp = definition.id * 21068673;
        return model;
    }

    /**
     * Each inverse-cost getter negates getPathCost; they differ only in the byte they pass.
     */
    int getInverseCostA() {
        return -this.getPathCost((byte) -33);
    }

    int getInverseCostB() {
        return -this.getPathCost((byte) 53);
    }

    int getInverseCostC() {
        return -this.getPathCost((byte) 40);
    }

    void setListenerOnly(Model listener) {
        this.listener = listener;
        this.cachedRoute = null;
    }

    /**
     * Runs the same steps as tryRoute, including the cachedRoute reuse branch when flags and
     * definition id match.
     */
    final Model2 tryRouteSkipCache(Graphics context, int flags, boolean requireHandle, boolean withHandle) {
        LocDef definition = this.definitionStore.get(entityId * 86775073, -2088814664);
        if (definition.transforms != null) {
            definition = definition.transform(0 == client.sceneMode * 67110805 ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2094962606);
        }

        if (null == definition) {
            this.releaseRoute(context, (byte) -113);
            this.cachedStamp = 1875753319;
            return null;
        }

        // A definition change restarts the default animation and invalidates the cache unless an
        // explicit animation is pending.
        if (!this.pendingRefresh && this.cachedStamp * 1076538793 != definition.id * -1747274455) {
            this.moveToTarget(true, -1, 0, 1165048286);
            this.hasRoute = false;
            this.cachedRoute = null;
        }

        this.refreshView(this.actor, -1168526970);
        if (withHandle) {
            boolean requested = withHandle;
            boolean canMove = this.movable;
            boolean noRoute = !this.hasRoute;
            boolean allowed = canMove & noRoute;
            boolean enabled;
            if (ScaleMode.sharedCache.upperTierLevelA.getValue(1058626705) != 0) {
                enabled = true;
            } else {
                enabled = false;
            }

            withHandle = requested & allowed & enabled;
        }

        if (requireHandle && !withHandle) {
            this.cachedStamp = 21068673 * definition.id;
            return null;
        }

        Vector3 position = this.actor.getSnapshot().stateB;
        LocManager sceneContext = client.scene.getLocManager(-473593340);
        if (withHandle) {
            // The previous handle is unregistered before rebuilding, with the blockedFlags it was
            // registered with.
            sceneContext.unregisterHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -2065556137);
            this.hasRoute = false;
        }

        HeightLayer layer = sceneContext.activeEntries[this.drawLevel];
        HeightLayer upperLayer = null;
        if (this.singleStep) {
            upperLayer = sceneContext.baseEntries[0];
        } else if (this.drawLevel < 3) {
            upperLayer = sceneContext.activeEntries[this.drawLevel + 1];
        }

        Model2 model = null;
        // Animated models are rebuilt each call and not cached.
        if (this.walkQueue.hasCurrent(847327281)) {
            if (withHandle) {
                flags |= 262144;
            }

            model = definition.getModel(context, flags, 11 != -1910189433 * this.shape ? -1910189433 * this.shape : 10, 11 == this.shape * -1910189433 ? 4 + -393669563 * this.rotation : -393669563 * this.rotation, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, this.walkQueue, this.listener, 1195931466);
            if (null != model) {
                if (withHandle) {
                    if (null == this.blockedFlags) {
                        this.blockedFlags = new boolean[4];
                    }

                    this.routeHandle = model.ga(this.routeHandle);
                    sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -1496381407);
                    this.hasRoute = true;
                }

                this.pathCost = model.YA() * 1544261025;
                model.release();
            } else {
                this.routeHandle = null;
                this.pathCost = 0;
                this.blockedFlags = null;
            }

            this.cachedRoute = null;
        } else if (null != this.cachedRoute && (this.cachedRoute.getFlags() & flags) == flags && definition.id * -1747274455 == this.cachedStamp * 1076538793) {
            model = this.cachedRoute;
        } else {
            if (null != this.cachedRoute) {
                flags |= this.cachedRoute.getFlags();
            }

            // On a miss, the flag union with the old cached model is requested and the handle
            // comes back in result.second.
            Pair result = definition.getModelWithHandle(context, flags, 11 != -1910189433 * this.shape ? -1910189433 * this.shape : 10, 11 == -1910189433 * this.shape ? 4 + -393669563 * this.rotation : this.rotation * -393669563, layer, upperLayer, (int) position.posX, layer.interpolateHeight((int) position.posX, (int) position.posZ, (byte) 10), (int) position.posZ, withHandle, this.listener, 1402811068);
            if (result != null) {
                this.cachedRoute = model = (Model2) result.first;
                if (withHandle) {
                    this.routeHandle = (AbstractResolver) result.second;
                    this.blockedFlags = null;
                    sceneContext.registerHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, null, -1456861062);
                    this.hasRoute = true;
                }

                this.pathCost = this.cachedRoute.YA() * 1544261025;
                this.cachedRoute.release();
            } else {
                this.routeHandle = null;
                this.blockedFlags = null;
                this.cachedRoute = null;
                this.pathCost = 0;
            }
        }

        // Records the definition id used, for the next call's id check.
        this.cachedStamp = definition.id * 21068673;
        return model;
    }

    /**
     * Same effect as setListener: new listener, cached model discarded.
     */
    void setListenerForFrame(Model listener, int guard) {
        try {
            this.listener = listener;
            this.cachedRoute = null;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.f(" + ')');
        }
    }

    /**
     * Checked variant of drawOverlay. The labelled block skips overlay creation when a non-stale
     * overlay exists, or when both regions and locations are null. Otherwise a new overlay is
     * created if the definition still resolves. An existing overlay, new or old, then gets the
     * transform, a load or refresh and its bounds.
     */
    void drawOverlayChecked(Graphics context, Model2 model, Matrix transforms, int minRow, int maxRow, int minCol, int maxCol, boolean refresh, byte guard) {
        try {
            TileRegion[] regions = model.getRegions();
            Location2[] locations = model.getLocations();
            createOverlay: {
                if (null != this.overlay) {
                    if (guard != 0) {
                        while (true) {
                        }
                    }

                    if (!this.overlay.stale) {
                        break createOverlay;
                    }

                    if (guard != 0) {
                        return;
                    }
                }

                if (null == regions) {
                    if (guard != 0) {
                        return;
                    }

                    if (null == locations) {
                        break createOverlay;
                    }

                    if (guard != 0) {
                        while (true) {
                        }
                    }
                }

                LocDef definition = this.definitionStore.get(86775073 * this.entityId, -2109979522);
                if (null != definition.transforms) {
                    definition = definition.transform(0 == client.sceneMode * 67110805 ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2131517009);
                }

                if (null != definition) {
                    if (guard != 0) {
                        while (true) {
                        }
                    }

                    this.overlay = ModelLoader6.create(client.cycle * 1892272567, true);
                }
            }

            if (null != this.overlay) {
                model.applyTransform(transforms);
                if (refresh) {
                    if (guard != 0) {
                        while (true) {
                        }
                    }

                    this.overlay.load(context, client.cycle * 1892272567, regions, locations, false);
                } else {
                    this.overlay.refresh(client.cycle * 1892272567);
                }

                this.overlay.setBounds(this.level, minRow, maxRow, minCol, maxCol);
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.a(" + ')');
        }
    }

    /**
     * Same call as routeDefault: a registration pass whose returned model is unused.
     */
    void drawDefault(Graphics context) {
        this.updateRoute(context, 262144, true, true, (byte) 14);
    }

    /**
     * Same as releaseRoute without the byte argument: unregisters at the actor's current tile and
     * clears the handle and flags.
     */
    void releaseRouteAndClear(Graphics context) {
        if (null != this.routeHandle) {
            Vector3 position = this.actor.getSnapshot().stateB;
            LocManager sceneContext = client.scene.getLocManager(-473593340);
            sceneContext.unregisterHandle(this.routeHandle, this.drawLevel, (int) position.posX, (int) position.posZ, this.blockedFlags, -1867926932);
            this.blockedFlags = null;
            this.routeHandle = null;
        }
    }

    /**
     * Same frame step as refreshView: advances by elapsed cycles, may clear hasRoute, restarts the
     * default animation when the sequence ends, and updates lastUpdateCycle.
     */
    void updateWithView(RouteBase actor) {
        if (this.walkQueue.hasCurrent(1578060910)) {
            if (this.walkQueue.advance(client.cycle * 1892272567 - this.lastUpdateCycle * 1908914677, -111492375)) {
                if (ScaleMode.sharedCache.upperTierLevelA.getValue(520273653) == 2) {
                    this.hasRoute = false;
                }

                if (this.walkQueue.isEnded(-1194011966)) {
                    this.walkQueue.startWithDelay(-1, -1331084626);
                    this.pendingRefresh = false;
                    this.moveToTarget(false, -1, 0, 381994624);
                }
            }
        } else {
            this.moveToTarget(false, -1, 0, -709271570);
        }

        this.lastUpdateCycle = client.cycle * 882511227;
    }

    /**
     * Identical steps to updateWithView.
     */
    void updateWithViewAlt(RouteBase actor) {
        if (this.walkQueue.hasCurrent(1031222113)) {
            if (this.walkQueue.advance(client.cycle * 1892272567 - this.lastUpdateCycle * 1908914677, 156818435)) {
                if (ScaleMode.sharedCache.upperTierLevelA.getValue(1096087035) == 2) {
                    this.hasRoute = false;
                }

                if (this.walkQueue.isEnded(249528424)) {
                    this.walkQueue.startWithDelay(-1, -1568580083);
                    this.pendingRefresh = false;
                    this.moveToTarget(false, -1, 0, 2054238311);
                }
            }
        } else {
            this.moveToTarget(false, -1, 0, -406144837);
        }

        this.lastUpdateCycle = client.cycle * 882511227;
    }

    /**
     * Same selection as moveToTarget: explicit target, else the transformed then the base
     * definition's animation. It honours keepCurrent and randomFrame on an id change, and resets
     * the clock, hasRoute and cache when an animation is played.
     */
    void moveIfReady(boolean keepCurrent, int target, int startMode) {
        int animationId = target;
        boolean randomFrame = false;
        if (-1 == animationId) {
            LocDef definition = this.definitionStore.get(86775073 * this.entityId, -2115903955);
            LocDef baseDefinition = definition;
            if (null != definition.transforms) {
                definition = definition.transform(0 == client.sceneMode * 67110805 ? ObjectRegistry.emptyDefinitions : VarpStore.varps, -2128782350);
            }

            if (null == definition) {
                return;
            }

            // Identity check: only a transform that produced a different definition leaves a base
            // to fall back to.
            if (definition == baseDefinition) {
                baseDefinition = null;
            }

            if (definition.hasAnimation(751101054)) {
                if (keepCurrent && this.walkQueue.hasCurrent(686466970) && definition.containsAnimation(this.walkQueue.getSequenceId(-882027499), (byte) 1)) {
                    return;
                }

                if (this.cachedStamp * 1076538793 != definition.id * -1747274455) {
                    randomFrame = definition.randomFrame;
                }

                animationId = definition.getAnimationId((byte) 58);
                if (definition.startsAtZero(1098194651)) {
                    startMode = 0;
                } else {
                    startMode = 1;
                }
            } else if (null != baseDefinition && baseDefinition.hasAnimation(1531955242)) {
                if (keepCurrent && this.walkQueue.hasCurrent(924233952) && baseDefinition.containsAnimation(this.walkQueue.getSequenceId(-448818677), (byte) 1)) {
                    return;
                }

                if (-1747274455 * definition.id != this.cachedStamp * 1076538793) {
                    randomFrame = baseDefinition.randomFrame;
                }

                animationId = baseDefinition.getAnimationId((byte) 39);
                if (baseDefinition.startsAtZero(-77173526)) {
                    startMode = 0;
                } else {
                    startMode = 1;
                }
            }
        }

        if (animationId == -1) {
            this.walkQueue.playRandomized(-1, false, (byte) -32);
        } else {
            this.walkQueue.playInternal(animationId, 0, startMode, randomFrame, 1095568369);
            this.lastUpdateCycle = 882511227 * client.cycle;
            this.hasRoute = false;
            this.cachedRoute = null;
        }
    }

    /**
     * Sizes Globals.spriteCache and DefinitionDecoder3.visibleFlags to the file count reported by
     * ScaledCounter.sharedBuffer. Any previous contents are replaced.
     */
    public static void initArrays(int seed) {
        try {
            Globals.spriteCache = new ScriptEntryList[ScaledCounter.sharedBuffer.getFileCount(-1581931045)];
            DefinitionDecoder3.visibleFlags = new boolean[ScaledCounter.sharedBuffer.getFileCount(-1371333893)];
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.s(" + ')');
        }
    }

    static final void stackPopInt(ScriptState frame, int guard) {
        try {
            // Takes an id from the int stack and resolves the component through
            // OperandDecoder.lookupEntity.
            Context component = OperandDecoder.lookupEntity(frame.intStack[(frame.intTop -= -1447397981) * -2092276213], (byte) 1);
            // Writes contentHeight back to the int stack. The two intTop adjustments are equal and
            // opposite, so the net stack depth is unchanged.
            frame.intStack[(frame.intTop -= 1447397981) * -2092276213 - 1] = component.contentHeight * 867125347;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.rs(" + ')');
        }
    }

    static HitRegion acquireBuffer(int guard) {
        try {
            // Reuse a pooled instance when one is available
            HitRegion buffer = (HitRegion) HitRegion.pool.removeFirst(-1447397981);
            if (buffer != null) {
                if (guard == -947923353) {
                    throw new IllegalStateException();
                } else {
                    // A reused buffer lowers HitRegion.count; a newly constructed one leaves the
                    // count alone.
                    HitRegion.count -= 1365657925;
                    return buffer;
                }
            } else {
                return new HitRegion();
            }
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.c(" + ')');
        }
    }

    /**
     * Pops a string from the object stack and parses an int array from it with
     * Globals.readIntArray. When an array is found, the last character of the string is dropped
     * before building the listener arguments. The component then gets the argument list, the
     * trigger values, which are null if none were parsed, and hasAnimFlag set.
     */
    static final void setStringOperand(Context component, ScriptEntryList cache, ScriptState frame, byte guard) {
        try {
            String text = (String) frame.objectStack[(frame.objectTop -= -123197377) * 880789439];
            int[] values = Globals.readIntArray(text, frame, 1157578993);
            if (null != values) {
                if (guard == -1) {
                    return;
                }

                text = text.substring(0, text.length() - 1);
            }

            component.onStatTransmitListener = ScaleMode.buildArgs(text, frame, 1739863137);
            component.statTransmitTriggers = values;
            component.hasAnimFlag = true;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.ot(" + ')');
        }
    }

    static final void callStackOp(ScriptState frame, byte guard) {
        try {
            // intTop is moved first, then the two adjacent slots at the new top are read as the
            // arguments for initFilledArray.
            frame.intTop -= 1400171334;
            Requirements.initFilledArray(ObjectDefinition5.sharedStore, frame.intStack[frame.intTop * -2092276213], frame.intStack[-2092276213 * frame.intTop + 1], (byte) 1);
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.sp(" + ')');
        }
    }

    /**
     * Pushes 1 onto the int stack when the emotes setting's state reads 1, otherwise 0.
     */
    static final void pushBoolean(ScriptState script, int arg) {
        try {
            int[] stack = script.intStack;
            int index = (script.intTop -= 1447397981) * -2092276213 - 1;
            int value;
            if (ScaleMode.sharedCache.emotes.getState((byte) -31) == 1) {
                if (arg <= 1564674874) {
                    while (true) {
                    }
                }

                value = 1;
            } else {
                value = 0;
            }

            stack[index] = value;
        } catch (RuntimeException ex) {
            throw ErrorWrapper.wrap(ex, "cb.ajs(" + ')');
        }
    }
}
