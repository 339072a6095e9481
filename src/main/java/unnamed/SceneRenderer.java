/*
 * Draws the 3D world view into a rectangle of the shared Widget3D buffer each frame, plus helpers
 * for projection, key bytes and timed world texts. renderScene fills the rectangle black when
 * there is no scene or the viewpoint lies outside it. Otherwise it adds projectiles, players and
 * npcs to the LocManager, places the camera by mode and jitters it by the shake settings. It then
 * builds view and projection matrices, draws the scene and its overlays, removes the frame's
 * entities and restores the unshaken camera. Camera position and angles live in static counters of
 * other classes, which renderScene changes and then puts back.
 */
package unnamed;

public class SceneRenderer extends LinkedNode {

    final static int MAX_BUFFER_SIZE = 1048576;
    int frameCounter;
    int shakeZ;
    int shakeY;
    int viewY;
    int drawOffset;
    int viewX;
    int cameraRoll;
    int fogLevel;
    int cameraPitch;
    int mapHeight;
    ComponentContainer sceneBuffer;
    RawBuffer sceneLayer;
    int targetZ;
    int targetY;
    PlaybackCursor pendingQueue;
    int targetX;
    int mapWidth;
    SoundPatch pendingState;
    int shakeX;
    int lightLevel;
    int cameraYaw;


    SceneRenderer() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abk.<init>(").append(')').toString());
        }
    }

    /**
     * Drops the four object references; the int fields keep their values.
     */
    void clearRefs(byte dummy) {
        try {
            pendingState = null;
            sceneBuffer = null;
            sceneLayer = null;
            pendingQueue = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abk.v(").append(')').toString());
        }
    }

    /**
     * Draws one frame of the world into the x, y, width, height rectangle. Order matters: entities
     * join the LocManager before draw and leave through endFrame after the overlays, and the
     * camera globals are saved before the shake and put back at the end. skipUpdate true skips
     * SpeedFactors.update for this frame.
     */
    static final void renderScene(int x, int y, int width, int height, boolean skipUpdate, byte dummy) {
        try {
            // With no LocManager there is nothing to draw; the rectangle may be filled black and
            // the method returns.
            if (client.scene.getLocManager(-473593340) == null) {
                if (dummy != -1) {
                    Widget3D.sharedBuffer.fillRect(x, y, width, height, -16777216, (byte) -40);
                    return;
                }
                return;
            }
            // v is the position read by the bounds test, the marker test, camera mode 1 and the
            // player tile passed to draw.
            Vector3 v = ObjectDefinition5.sharedStore.getSnapshot().stateB;
            boolean outside = false;
            // Outside scene mode 4, drawing goes ahead only when the scene is ready. In mode 4
            // the player must be inside the map.
            if (4 != 67110805 * client.sceneMode) {
                if (dummy == -1)
                    return;
                if (!client.mapReady) {
                    if (dummy == -1)
                        return;
                    outside = true;
                }
            } else if ((int) v.posX >= 0) {
                if (dummy == -1)
                    throw new IllegalStateException();
                // Positions use fine units, 512 per tile: a 104-tile-wide scene accepts posX 0 to
                // 53247, and 53248 counts as outside.
                if ((int) v.posX < client.scene.getSizeX(-2137658093) * 512 && (int) v.posZ >= 0) {
                    if (dummy == -1)
                        for (; ; )
                            ;
                    if ((int) v.posZ >= client.scene.getSizeY(1987591624) * 512) {
                        if (dummy == -1)
                            return;
                        outside = true;
                    }
                } else
                    outside = true;
            } else
                outside = true;
            // outside the loaded area: blank the viewport
            if (outside) {
                if (dummy == -1)
                    for (; ; )
                        ;
                // -16777216 is 0xff000000, opaque black.
                Widget3D.sharedBuffer.fillRect(x, y, width, height, -16777216, (byte) 29);
                return;
            }
            // frameCycle advances once per drawn frame; its low byte becomes maskValue when the
            // ground option is 2.
            client.frameCycle += 2010606405;
            // standing on the marker's tile clears the marker
            if (null != ObjectDefinition5.sharedStore) {
                if (dummy == -1)
                    throw new IllegalStateException();
                // The position is moved back (facing - 1) * 256 units before >> 9 turns it into a
                // tile, e.g. posX 5376 with facing 2 gives (5376 - 256) >> 9 = 10. Only a match on
                // both axes resets the marker and calls IndexTable.refreshMarker.
                if ((int) v.posX - (ObjectDefinition5.sharedStore.getFacing((byte) 59) - 1) * 256 >> 9 == MapRenderer.markerX * 484374491) {
                    if (dummy == -1)
                        return;
                    if ((int) v.posZ - (ObjectDefinition5.sharedStore.getFacing((byte) 79) - 1) * 256 >> 9 == MapRenderer.markerY * -2015771793) {
                        MapRenderer.markerX = -471084115;
                        MapRenderer.markerY = 1172112497;
                        IndexTable.refreshMarker(-123197377);
                    }
                }
            }
            // updateCameraTarget and updateMovePaths run on every drawn frame, and
            // SpeedFactors.update only when skipUpdate is false; all three run before any entity
            // is added.
            SurfaceUtils.updateCameraTarget(-925185342);
            if (!skipUpdate) {
                if (dummy == -1)
                    for (; ; )
                        ;
                SpeedFactors.update(557263272);
            }
            MapLoader.updateMovePaths((byte) 32);
            // The projectiles in flight join the scene each frame as the spot animations do, once
            // their start cycle has come (MovingActor.updateProjectiles moves them each tick).
            for (ToggleCommand node = (ToggleCommand) client.projectiles.firstNode((byte) 0); node != null; node = (ToggleCommand) client.projectiles.nextNode((byte) 0)) {
                if (client.cycle * 1892272567 >= node.owner.startCycle * 871488139) {
                    client.scene.getLocManager(-473593340).addLocation(node.owner, true, 1907924996);
                }
            }
            // The players and npcs join the scene each frame the same way (LocManager.endFrame
            // takes them out again), those with an appearance or a definition, as the minimap
            // draws them; so the scene draws them and the picker finds them.
            for (int i = 0; i < PlayerSync.activeCount * -646435885; i++) {
                ResourceEntry player = client.players[PlayerSync.activeIndices[i]];
                if (player != null && player.isValid(1902025760)) {
                    client.scene.getLocManager(-473593340).addLocation(player, true, 1907924996);
                }
            }
            for (int i = 0; i < client.npcCount * -1691754509; i++) {
                UiHelpers node = (UiHelpers) client.npcTable.get(client.npcIndices[i]);
                if (node != null && ((NpcEntity) node.payload).isClickableFlag((byte) 0)) {
                    client.scene.getLocManager(-473593340).addLocation((NpcEntity) node.payload, true, 1907924996);
                }
            }
            // OggMediaDemuxer.setViewport gets the rectangle first; the viewport origin and size
            // used from here on are then read from client.viewportX, viewportY, layoutWidth and
            // layoutHeight.
            OggMediaDemuxer.setViewport(x, y, width, height, true, 1869222613);
            int viewportX = client.viewportX * -1780154583;
            int viewportY = -340411289 * client.viewportY;
            int viewportWidth = -162181051 * client.layoutWidth;
            int viewportHeight = client.layoutHeight * -1903418049;
            ResourceCache6.setViewport(viewportX, viewportY, -1826513436);
            // Mode 1 places the camera by pitch, yaw and distance from a point at v; mode 2 does
            // the same from client.cameraX and cameraZ without the wobble; mode 3 leaves it to
            // QuintupleKey.updateCamera; any other mode keeps the camera globals as they stand.
            if (client.cameraMode * 322058267 == 1) {
                if (dummy == -1)
                    throw new IllegalStateException();
                int pitch = (int) client.cameraPitch;
                // Pitch is raised to at least minimumPitch >> 8, then, while shake axis 4 is on,
                // to at least 128 plus its amplitude.
                if (client.minimumPitch * -664752239 >> 8 > pitch) {
                    if (dummy == -1)
                        throw new IllegalStateException();
                    pitch = client.minimumPitch * -664752239 >> 8;
                }
                if (client.shakeEnabled[4] && 128 + client.shakeAmplitude[4] > pitch) {
                    if (dummy == -1)
                        throw new IllegalStateException();
                    pitch = 128 + client.shakeAmplitude[4];
                }
                // Yaw adds the wobble to cameraYaw and keeps the low 14 bits, so angles run 0 to
                // 16383 and wrap, e.g. 16000 + 500 gives 116.
                int yaw = 290183679 * client.wobbleZ + (int) client.cameraYaw & 0x3fff;
                // Orbit distance grows with pitch: pitch = 1024 gives (128 * 3 + 600) << 2 = 3936.
                int distance = (pitch >> 3) * 3 + 600 << 2;
                TrackPlayer.applyCameraAngles(-636303049 * client.focusX, EntryStateTask.getRouteCost((int) v.posX, (int) v.posZ, ResourceCache.cachedCount * -1215461001, (byte) -68) - 200, 1946358565 * NumericDefinition.sceneZ, pitch, yaw, distance, viewportHeight, (byte) -95);
            } else if (2 == client.cameraMode * 322058267) {
                if (dummy == -1)
                    throw new IllegalStateException();
                int pitch = (int) client.cameraPitch;
                if (-664752239 * client.minimumPitch >> 8 > pitch) {
                    if (dummy == -1)
                        return;
                    pitch = client.minimumPitch * -664752239 >> 8;
                }
                if (client.shakeEnabled[4]) {
                    if (dummy == -1)
                        throw new IllegalStateException();
                    if (client.shakeAmplitude[4] + 128 > pitch) {
                        if (dummy == -1)
                            throw new IllegalStateException();
                        pitch = 128 + client.shakeAmplitude[4];
                    }
                }
                // Mode 2 uses cameraYaw alone, and its point comes from client.cameraX and cameraZ
                // rather than v.
                int yaw = (int) client.cameraYaw & 0x3fff;
                int distance = (pitch >> 3) * 3 + 600 << 2;
                TrackPlayer.applyCameraAngles(-636303049 * client.focusX, EntryStateTask.getRouteCost(-1944367899 * client.cameraX, 1565106205 * client.cameraZ, ResourceCache.cachedCount * -1215461001, (byte) -94) - 200, 1946358565 * NumericDefinition.sceneZ, pitch, yaw, distance, viewportHeight, (byte) -9);
            } else if (3 == 322058267 * client.cameraMode) {
                if (dummy == -1)
                    return;
                QuintupleKey.updateCamera(viewportHeight, 755363000);
            }
            // The five camera values (x, y, z, pitch, yaw) are saved because the shake loop writes
            // into the same globals; restoring them afterwards keeps one frame's jitter from
            // carrying into the next.
            int savedX = SpotEffect.counter * 552299519;
            int savedY = -1473705817 * RenderContext2.sessionFlag;
            int savedZ = 2063187569 * SceneObjectLocator.frameCounter;
            int savedPitch = Kind.counter * -1105540725;
            int savedYaw = NumericDefinition.sceneX * -6418453;
            // apply the camera shake for each of the five axes
            for (int i = 0; i < 5; i++) {
                if (dummy == -1)
                    return;
                if (client.shakeEnabled[i]) {
                    // Each enabled axis gets a random part from -jitter up to jitter + 1 plus a
                    // sine of amplitude shakeAmplitude[i] at phase shakeCycle[i] * shakeSpeed[i] /
                    // 100, truncated toward zero. For example, jitter 0, amplitude 10, speed 50
                    // and cycle 3 give 10 * sin(1.5) = 9.97 plus under 1, so 9 or 10.
                    int amount = (int) (Math.random() * (1 + 2 * client.shakeJitter[i]) - client.shakeJitter[i] + Math.sin(client.shakeCycle[i] * (client.shakeSpeed[i] / 100.0)) * client.shakeAmplitude[i]);
                    // Axes 0 to 2 move x, y and z by four times the amount; axis 3 turns yaw,
                    // wrapped to 14 bits; axis 4 tilts pitch, which the assignments below reset
                    // when it leaves 1024 to 3072.
                    if (i == 0) {
                        if (dummy == -1)
                            for (; ; )
                                ;
                        SpotEffect.counter += -1450929153 * (amount << 2);
                    }
                    if (i == 1) {
                        if (dummy == -1)
                            return;
                        RenderContext2.sessionFlag += (amount << 2) * 1981554455;
                    }
                    if (2 == i) {
                        if (dummy == -1)
                            throw new IllegalStateException();
                        SceneObjectLocator.frameCounter += 1771192977 * (amount << 2);
                    }
                    if (i == 3) {
                        if (dummy == -1)
                            for (; ; )
                                ;
                        NumericDefinition.sceneX = (NumericDefinition.sceneX * -6418453 + amount & 0x3fff) * 1597350083;
                    }
                    if (4 == i) {
                        if (dummy == -1)
                            for (; ; )
                                ;
                        Kind.counter += -492988893 * amount;
                        if (Kind.counter * -1105540725 < 1024) {
                            if (dummy == -1)
                                for (; ; )
                                    ;
                            Kind.counter = 1985514496;
                        } else if (Kind.counter * -1105540725 > 3072) {
                            if (dummy == -1)
                                for (; ; )
                                    ;
                            Kind.counter = 1661576192;
                        }
                    }
                }
            }
            // x and z are held inside the scene, 0 to size * 512 - 1 (53247 for 104 tiles); y has
            // no clamp.
            if (SpotEffect.counter * 552299519 < 0)
                SpotEffect.counter = 0;
            if (SpotEffect.counter * 552299519 > (client.scene.getLocManager(-473593340).sizeX * 447489563 << 9) - 1) {
                if (dummy == -1)
                    for (; ; )
                        ;
                SpotEffect.counter = ((client.scene.getLocManager(-473593340).sizeX * 447489563 << 9) - 1) * -1450929153;
            }
            if (SceneObjectLocator.frameCounter * 2063187569 < 0) {
                if (dummy == -1)
                    for (; ; )
                        ;
                SceneObjectLocator.frameCounter = 0;
            }
            if (SceneObjectLocator.frameCounter * 2063187569 > (client.scene.getLocManager(-473593340).sizeY * 1488130289 << 9) - 1) {
                if (dummy == -1)
                    for (; ; )
                        ;
                SceneObjectLocator.frameCounter = ((client.scene.getLocManager(-473593340).sizeY * 1488130289 << 9) - 1) * 1771192977;
            }
            EntryStateTask.computeWalkPath((byte) 0);
            Widget3D.sharedBuffer.setViewport(viewportX, viewportY, viewportWidth, viewportHeight);
            Widget3D.sharedBuffer.setClipRect(viewportX, viewportY, viewportWidth + viewportX, viewportHeight + viewportY);
            ObjectDefs environment = client.scene.getEnvironment(-2131114650).getCurrent(-713128296);
            int rotation = environment.getRotation((byte) 91);
            // The view matrix moves the world by the negated camera position, then turns it by yaw
            // about -Y, pitch about -X and roll about -Z; each angle is negated and masked to 14
            // bits before SineTable.toRadians.
            client.viewMatrix.setTranslation(-((552299519 * SpotEffect.counter)), -(-1473705817 * RenderContext2.sessionFlag), -(SceneObjectLocator.frameCounter * 2063187569));
            client.viewMatrix.rotate(0.0f, -1.0f, 0.0f, SineTable.toRadians(-(-6418453 * NumericDefinition.sceneX) & 0x3fff));
            client.viewMatrix.rotate(-1.0f, 0.0f, 0.0f, SineTable.toRadians(-(-1105540725 * Kind.counter) & 0x3fff));
            client.viewMatrix.rotate(0.0f, 0.0f, -1.0f, SineTable.toRadians(-(client.cameraRoll * 1347579061) & 0x3fff));
            Widget3D.sharedBuffer.applyMatrix(client.viewMatrix);
            // The scene pass centres the projection at half the viewport size, while the closing
            // pass adds the viewport origin; both scales are twice the zoom, e.g. zoom 256 gives
            // 512.
            SceneRenderer.setupProjection(client.projectionMatrix, true, viewportWidth / 2, viewportHeight / 2, -653322953 * client.viewportZoom << 1, client.viewportZoom * -653322953 << 1, viewportWidth, viewportHeight, -1622763866);
            Widget3D.sharedBuffer.setMatrix(client.projectionMatrix);
            // With an environment material, the background is drawn through it at full brightness
            // in white (16777215), using pitch, yaw and roll; without one, the buffer is cleared
            // using the rotation value.
            if (environment.getMaterial((byte) 0) != null) {
                if (dummy == -1)
                    return;
                Widget3D.sharedBuffer.setBrightness(1.0f);
                Widget3D.sharedBuffer.setColorRawAlt(16777215, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
                environment.getMaterial((byte) 0).renderWithParent(Widget3D.sharedBuffer, ProgressAdapter.sharedCounter * -1660994789 << 3, viewportX, viewportY, viewportWidth, viewportHeight, -1105540725 * Kind.counter, NumericDefinition.sceneX * -6418453, 1347579061 * client.cameraRoll, rotation, true, false, (byte) -20);
            } else
                Widget3D.sharedBuffer.clear(3, rotation);
            // Viewport gets the same two matrices and the same size that the scene draw uses.
            Viewport.updateView(client.viewMatrix, client.projectionMatrix, viewportWidth, viewportHeight, -317794890);
            client.scene.getEnvironment(-2143814203).apply(client.scene, (byte) 85);
            byte maskValue;
            // Ground option 2 gives a mask that changes each frame, taken from the low 8 bits of
            // frameCycle; any other value fixes it at 1.
            if (ScaleMode.sharedCache.groundOption.getValue(2110718133) == 2) {
                if (dummy == -1)
                    for (; ; )
                        ;
                maskValue = (byte) (client.frameCycle * 1298886541);
            } else
                maskValue = 1;
            LocManager locManager = client.scene.getLocManager(-473593340);
            int cycle = client.cycle * 1892272567;
            int cameraX = 552299519 * SpotEffect.counter;
            int cameraY = RenderContext2.sessionFlag * -1473705817;
            int cameraZ = SceneObjectLocator.frameCounter * 2063187569;
            byte[][][] tiles = client.scene.getTileSettings(1747765834).flags;
            int[] listX = client.drawListX, listY = client.drawListY, listZ = client.drawListZ, listPlane = client.drawListPlane, listFlags = client.drawListFlags;
            // maskPlane is the player's plane plus one; px and pz are v's tile, fine units >> 9.
            int maskPlane = 1 + ObjectDefinition5.sharedStore.plane;
            int px = (int) v.posX >> 9;
            int pz = (int) v.posZ >> 9;
            boolean light;
            // light is passed as true only when the combat option reads 0.
            if (ScaleMode.sharedCache.combat.getValue(-231835445) == 0) {
                if (dummy == -1)
                    return;
                light = true;
            } else
                light = false;
            locManager.draw(cycle, cameraX, cameraY, cameraZ, tiles, listX, listY, listZ, listPlane, listFlags, maskPlane, maskValue, px, pz, light, true, 0, true);
            client.hoverCount -= 2089138263;
            EffectManager.closeAudioStreams();
            // Overlays draw only in game state 14, in this order: timed world texts, entity
            // overlays, player markers, crosshairs.
            if (14 == client.gameState * 1628550475) {
                if (dummy == -1)
                    throw new IllegalStateException();
                SceneRenderer.drawOverlay(viewportX, viewportY, viewportWidth, viewportHeight, 256, 256, 1585570616);
                OggPacketHandler.drawEntityOverlays(viewportX, viewportY, viewportWidth, viewportHeight, 256, 256, -862128191);
                PlayerMarker.drawOverlays(viewportX, viewportY, viewportWidth, viewportHeight, 256, 256, (byte) 83);
                UiHelpers.drawCrosshairs(viewportX, viewportY, viewportWidth, viewportHeight, 1725074401);
            }
            client.scene.getLocManager(-473593340).endFrame((byte) -47);
            // restore the camera position from before the shake
            SpotEffect.counter = savedX * -1450929153;
            RenderContext2.sessionFlag = 1981554455 * savedY;
            SceneObjectLocator.frameCounter = 1771192977 * savedZ;
            Kind.counter = savedPitch * -492988893;
            NumericDefinition.sceneX = savedYaw * 1597350083;
            // The loading message clears once PlayerInfo.sharedCalendar has no pending entries;
            // while it shows, it blacks out the freshly drawn scene and puts the loading label
            // over it.
            if (client.showLoadingMessage) {
                if (dummy == -1)
                    return;
                if (0 == PlayerInfo.sharedCalendar.getPendingCount(1050124125))
                    client.showLoadingMessage = false;
            }
            if (client.showLoadingMessage) {
                if (dummy == -1)
                    for (; ; )
                        ;
                Widget3D.sharedBuffer.fillRect(viewportX, viewportY, viewportWidth, viewportHeight, -16777216, (byte) -24);
                InputPoller.drawLabel(Localization.loadingText.get(Logger.LABEL, 179531407), false, Widget3D.sharedBuffer, TextRenderer.sharedTarget, ConfigValues2.pendingRequest, 976414497);
            }
            // The closing projection is centred in screen coordinates (viewport origin plus half
            // size) with the flag false, then handed on through ServerSync.queueTask.
            SceneRenderer.setupProjection(client.projectionMatrix, false, viewportX + viewportWidth / 2, viewportY + viewportHeight / 2, -653322953 * client.viewportZoom << 1, client.viewportZoom * -653322953 << 1, viewportWidth, viewportHeight, -1105950340);
            Widget3D.sharedBuffer.setMatrix(client.projectionMatrix);
            ServerSync.queueTask(client.projectionMatrix, (byte) 12);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("abk.hw(").append(')').toString());
        }
    }

    /**
     * Sets the two key bytes of a component's key slot (0 to 10), as the interface decoder reads
     * them (Context: clipBytesA the delay byte, clipBytesB the modifier byte), creating the four
     * slot arrays first when the component has none, as FrameUpdater.setSlotLength does for the
     * lengths. OperationCode (the active component) and HeightLayer (a component by id) set slot 10.
     */
    static final void submitBytes(Context ctx, int slot, byte[] first, byte[] second, ScriptState script, int dummy) {
        // Only keyTimes is tested before the four arrays are created together. A slot outside 0 to
        // 10 throws ArrayIndexOutOfBoundsException, unwrapped since this method has no catch.
        if (null == ctx.keyTimes) {
            ctx.clipBytesA = new byte[11][];
            ctx.clipBytesB = new byte[11][];
            ctx.keyCodes = new int[11];
            ctx.keyTimes = new int[11];
        }
        ctx.clipBytesA[slot] = first;
        ctx.clipBytesB[slot] = second;
        ctx.hasAnimFlag = true;
    }
    /**
     * Sets matrix to the world view's perspective projection: a point at depth z lands scaleX / z
     * and scaleY / z pixels from (centerX, centerY) of a width x height view, between the world
     * view's near and far planes, as Compass builds its own. The flag the two calls pass (true for
     * the 3D pass, false for what is drawn after the scene) is not read: no file tells what it
     * changed.
     */
    static void setupProjection(Matrix4 matrix, boolean scenePass, int centerX, int centerY, int scaleX, int scaleY, int width, int height, int unused) {
        matrix.setPerspective(centerX, centerY, scaleX, scaleY, client.scene.getAngleX((byte) -16), client.scene.getAngleY((byte) -84), width, height);
    }

    /**
     * Draws the timed world texts over the viewport, the first of the overlays after the scene:
     * the entries ItemKind.queuePacket puts on client.entryQueue (plane, fine x and y, height above
     * the ground, end cycle, colour, text; a zone text packet or a cut-scene text task) that no
     * file drew. Each is projected as the hint arrows are (IdleState.sendUpdate) and drawn centred
     * there with the default font and a black shadow, as the overhead texts; an entry whose end
     * cycle has passed is dropped. The two scales the overlay calls pass (256) are not read.
     */
    static final void drawOverlay(int viewportX, int viewportY, int width, int height, int scaleX, int scaleY, int dummy) {
        // The cycle is read once before the loop, so every entry is judged against the same value.
        int cycle = client.cycle * 1892272567;
        for (QueuedEntry entry = (QueuedEntry) client.entryQueue.iterateFirst(); entry != null; entry = (QueuedEntry) client.entryQueue.nextCursor(1578405350)) {
            // An entry is unlinked only once the cycle has passed its end cycle, so it still draws
            // on the end cycle itself.
            if (entry.action * -1852857519 < cycle) {
                entry.unlink(-1330573320);
                continue;
            }
            IdleState.sendUpdate(entry.x * 1873877343, entry.y * -3780867, entry.component * -1324584379, entry.widget * 1711450015, -629665457);
            // A projected x of -1 or less skips drawing this frame while the entry stays queued.
            // The colour is made opaque by OR-ing 0xff000000 onto the entry's value.
            if (client.screenPosition[0] > -1.0F) {
                client.defaultFont.drawCentered(entry.name, viewportX + (int) client.screenPosition[0], viewportY + (int) client.screenPosition[1], 0xff000000 | entry.data * 893631989, -16777216, (byte) 95);
            }
        }
    }
}
