/*
 * Draws the per-frame overlays for every visible entity in the 3D viewport and also defines a
 * small abstract Ogg packet handler. The handler's four concrete entry points each forward a
 * packet to the abstract dispatchPacket hook with flag 10. After a dispatch that returns, each one
 * adjusts decodeState. The static drawEntityOverlays runs in passes: first, for each entity,
 * health bars, status or head icons, hint icons and hit splats, with overhead text queued into
 * client arrays; then entity links; then the queued overhead texts, de-overlapped and drawn with
 * their color and motion effects. The rendering code shares client.screenPosition,
 * client.spriteOffsets and the clip rectangle of Widget3D.sharedBuffer, so each temporary clip is
 * put back to the viewport rectangle before the next draw.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

/**
 * Abstract packet handler bound to one OggStreamState. Subclasses supply the packet hooks and the
 * reset and close lifecycle methods. The two static helpers further down read none of its instance
 * state.
 */
public abstract class OggPacketHandler extends LinkedNode {

    /**
     * Counter changed only by the forwarding methods below, by the same fixed amount after each
     * dispatch that returns normally. If dispatchPacket throws, it is left unchanged.
     */
    int decodeState;
    /**
     * Ogg stream this handler works on. It is final, so it is fixed at construction for the
     * handler's whole lifetime.
     */
    final OggStreamState streamState;

    /**
     * Forwards to dispatchPacket with flag 10 and then moves decodeState. If the dispatch throws,
     * the counter update is skipped, because the subtraction runs only after the call returns.
     */
    void processPacket(OggPacket packet) {
        dispatchPacket(packet, (byte) 10);
        decodeState -= 1936795371;
    }

    /**
     * Same forwarding as processPacket, but the incoming flag is ignored in favour of the constant
     * 10. Any RuntimeException from the dispatch is passed to ErrorWrapper.wrap with a fixed
     * label, and the result is thrown, so callers see the wrapped form.
     */
    void submitPacketChecked(OggPacket packet, byte flag) {
        try {
            dispatchPacket(packet, (byte) 10);
            decodeState -= 1936795371;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ace.v(" + ')');
        }
    }

    /**
     * Subclass hook that receives a single packet. The forwarding methods in this class do not
     * call it.
     */
    abstract void handlePacket(OggPacket packet);

    abstract void setMode(byte mode);

    /**
     * Identical in effect to processPacket: one dispatch with flag 10, then the decodeState update
     * on normal return.
     */
    void queuePacket(OggPacket packet) {
        dispatchPacket(packet, (byte) 10);
        decodeState -= 1936795371;
    }

    /**
     * Identical in effect to processPacket and queuePacket, with the same dispatch and the same
     * counter update, and no wrapping of exceptions.
     */
    void appendPacket(OggPacket packet) {
        dispatchPacket(packet, (byte) 10);
        decodeState -= 1936795371;
    }

    abstract void readPacket(OggPacket packet);

    /**
     * The one hook every concrete forwarding method above calls, and always with the flag 10.
     * Subclasses decide what happens to the packet.
     */
    abstract void dispatchPacket(OggPacket packet, byte flag);

    /**
     * Binds the handler to its stream state. Any RuntimeException in construction is rethrown in
     * the wrapped form produced by ErrorWrapper.wrap.
     */
    OggPacketHandler(OggStreamState streamState) {
        try {
            this.streamState = streamState;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ace.<init>(" + ')');
        }
    }

    /**
     * Lifecycle hooks for subclasses. Nothing in this class orders the calls to reset and close.
     */
    abstract void reset();

    abstract void close();

    /**
     * Renders overlays for one frame inside the viewport rectangle given by viewportX, viewportY,
     * viewportWidth and viewportHeight. sceneX and sceneY are only passed on to the entity-link
     * drawer. All screen positions come from client.screenPosition, relative to the viewport
     * origin, which is why viewportX and viewportY are added before each draw. Any
     * RuntimeException is wrapped and rethrown.
     */
    static final void drawEntityOverlays(int viewportX, int viewportY, int viewportWidth, int viewportHeight, int sceneX, int sceneY, int dummy) {
        try {
            int playerCount = -646435885 * PlayerSync.activeCount;
            int[] playerIndices = PlayerSync.activeIndices;
            // Resets the overhead text queue. Each visible entity with overhead text appends to it
            // in the main loop, and the final pass after the entity links reads exactly this
            // frame's entries.
            client.overheadTextCount = 0;
            int entityCount;
            // Picks between two enumeration modes. When client.sceneMode reads zero, the loop
            // walks every slot of ObjectRegistry.textures. Otherwise it walks the players first
            // and the NPCs after them, so the count is players plus NPCs, and an index at or above
            // playerCount selects NPC number index - playerCount.
            if (67110805 * client.sceneMode == 0) {
                if (dummy == 2027335680) {
                    throw new IllegalStateException();
                }

                entityCount = ObjectRegistry.textures.length;
            } else {
                entityCount = -1691754509 * client.npcCount + playerCount;
            }

            for (int index = 0; index < entityCount; ++index) {
                ModelDefinition npcDefinition = null;
                ActorBase entity;
                if (0 == 67110805 * client.sceneMode) {
                    if (dummy == 2027335680) {
                        throw new IllegalStateException();
                    }

                    QuadFillFast slot = ObjectRegistry.textures[index];
                    // Disabled slots hold no entity to draw and are skipped before getEntity is
                    // called.
                    if (!slot.enabled) {
                        if (dummy == 2027335680) {
                            while (true) {
                            }
                        }
                        continue;
                    }

                    entity = slot.getEntity(-1941351179);
                    // In slot mode, an entity whose update cycle differs from the current frame
                    // cycle is stale and gets no overlays at all.
                    if (311410445 * entity.updateCycle != client.frameCycle * 1298886541) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }
                        continue;
                    }

                    // A non-negative NPC index marks the slot as an NPC, so its definition is
                    // kept. A null npcDefinition later means the entity is drawn as a player.
                    if (slot.npcIndex * -1401961987 >= 0) {
                        npcDefinition = ((NpcEntity) entity).definition;
                        // Definitions with frame ids are resolved against the current varp values.
                        // When that yields null, the NPC has no active form and is skipped for
                        // this frame.
                        if (null != npcDefinition.frameIds) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            npcDefinition = npcDefinition.resolveSubModel(VarpStore.varps, -449517438);
                            if (null == npcDefinition) {
                                if (dummy == 2027335680) {
                                    return;
                                }
                                continue;
                            }
                        }
                    }
                } else {
                    if (index < playerCount) {
                        if (dummy == 2027335680) {
                            while (true) {
                            }
                        }

                        // Player entries are found through the active index list, so index i maps
                        // to client.players[playerIndices[i]].
                        entity = client.players[playerIndices[index]];
                    } else {
                        // NPCs are looked up in npcTable by their id from npcIndices, and the
                        // actor is the payload of the stored entry.
                        entity = (ActorBase) ((UiHelpers) client.npcTable.get(client.npcIndices[index - playerCount])).payload;
                        npcDefinition = ((NpcEntity) entity).definition;
                        if (null != npcDefinition.frameIds) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            npcDefinition = npcDefinition.resolveSubModel(VarpStore.varps, 2118544534);
                            if (null == npcDefinition) {
                                if (dummy == 2027335680) {
                                    throw new IllegalStateException();
                                }
                                continue;
                            }
                        }
                    }

                    // An actor with a negative slot index is not placed and gets no overlays.
                    if (entity.slotIndex * -1541415087 < 0) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }
                        continue;
                    }

                    // In player and NPC mode a stale actor is not dropped outright. It is still
                    // drawn if it stands on the same plane as ObjectDefinition5.sharedStore, and
                    // is skipped only when the planes differ.
                    if (311410445 * entity.updateCycle != client.frameCycle * 1298886541) {
                        if (dummy == 2027335680) {
                            while (true) {
                            }
                        }

                        if (entity.plane != ObjectDefinition5.sharedStore.plane) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }
                            continue;
                        }
                    }
                }

                // Projects the entity at its full height. Everything from here reads
                // client.screenPosition right after this call, and a negative x there skips every
                // overlay for this entity.
                LinkedNode3.processFrame(entity, entity.getHeight(), -1550777154);
                if (client.screenPosition[0] < 0.0F) {
                    if (dummy == 2027335680) {
                        throw new IllegalStateException();
                    }
                } else {
                    if (entity.hasOverheadText(1887968987)) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        PlayerInfo overheadText = entity.getOverheadText(-1828447939);
                        if (overheadText != null) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            // The queue is capped at client.maxOverheadTexts. Once it is full,
                            // further entities' texts are dropped for this frame rather than
                            // overwriting queued ones.
                            if (1965734123 * client.overheadTextCount < 1080395041 * client.maxOverheadTexts) {
                                if (dummy == 2027335680) {
                                    throw new IllegalStateException();
                                }

                                // Stores half the text width measured with
                                // TimeoutInputStream.source, together with the anchor point and
                                // the text itself. The half width is what the de-overlap pass
                                // compares horizontal extents with.
                                client.overheadTextHalfWidths[1965734123 * client.overheadTextCount] = TimeoutInputStream.source.measureTextWidth(overheadText.getNameV(197141957), (byte) -24) / 2;
                                client.overheadTextX[1965734123 * client.overheadTextCount] = (int) client.screenPosition[0];
                                client.overheadTextY[client.overheadTextCount * 1965734123] = (int) client.screenPosition[1];
                                client.overheadTexts[client.overheadTextCount * 1965734123] = overheadText;
                                client.overheadTextCount += -117035069;
                            }
                        }
                    }

                    // drawY is a cursor that moves upward. It starts at the projected point raised
                    // by the font's top offset, and each health bar, status icon, head icon and
                    // hint icon row subtracts its height plus a 2-pixel gap, so later layers stack
                    // above earlier ones.
                    int drawY = (int) ((float) viewportY + client.screenPosition[1]) - -2049707293 * TimeoutInputStream.source.topOffset;
                    boolean drewHealthBar = false;
                    // Health bars
                    if (!entity.hideOverlays && !entity.queue.isEmpty(-1331499720)) {
                        if (dummy == 2027335680) {
                            while (true) {
                            }
                        }

                        for (NodeCache2 healthBar = (NodeCache2) entity.queue.getHead(1328800391); null != healthBar; healthBar = (NodeCache2) entity.queue.getNext((byte) -12)) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            // Looks up the bar's update for the current cycle. When none applies
                            // and the bar reports itself empty, the else branch below unlinks it
                            // from the queue.
                            LocLinker update = healthBar.findFloorChecked(client.cycle * 1892272567, -931470361);
                            if (null != update) {
                                Definitions barDefinition = healthBar.config;
                                ResourceEntry player = entity instanceof ResourceEntry ? (ResourceEntry) entity : null;
                                Sprite background;
                                Sprite fill;
                                if (player != null) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    // Actors of type ResourceEntry can use an alternative sprite
                                    // pair. Every other actor uses the normal background and fill
                                    // sprites.
                                    if (player.useAltBars) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        background = barDefinition.getAltBackgroundSprite(Widget3D.sharedBuffer, 1936537329);
                                        fill = barDefinition.getAltFillSprite(Widget3D.sharedBuffer, -1900051887);
                                    } else {
                                        background = barDefinition.getBackgroundSprite(Widget3D.sharedBuffer, (byte) 113);
                                        fill = barDefinition.getFillSprite(Widget3D.sharedBuffer, 579633608);
                                    }
                                } else {
                                    background = barDefinition.getBackgroundSprite(Widget3D.sharedBuffer, (byte) 113);
                                    fill = barDefinition.getFillSprite(Widget3D.sharedBuffer, 579633608);
                                }

                                // A bar is drawn only when both sprites are available. Otherwise
                                // the row is skipped and drawY is not moved for it.
                                if (null != background) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    if (null != fill) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        int alpha = 255;
                                        // elapsed counts cycles since the update read from
                                        // update.left. fullWidth is the target fill, with
                                        // update.right scaled from 0 to 255 over the fill sprite's
                                        // width. For example, width 30 with a value of 128 gives
                                        // 30*128/255 = 15 pixels.
                                        int elapsed = client.cycle * 1892272567 - update.left * -329851653;
                                        int fullWidth = fill.getWidth() * (871539105 * update.right) / 255;
                                        int barWidth;
                                        // While elapsed is below the transition length read from
                                        // update.bottom, the width moves from the previous fill
                                        // toward fullWidth. elapsed is first rounded down to a
                                        // multiple of stepSize, and a stepSize of zero holds the
                                        // previous width until the transition ends. For example,
                                        // with a previous width of 30, a target of 0, a length of
                                        // 20, elapsed 13 and step 5: stepped is 10, so the width
                                        // is 30 + 10*(0-30)/20 = 15.
                                        if (-2080137727 * update.bottom > elapsed) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            int steppedElapsed;
                                            if (865730933 * barDefinition.stepSize == 0) {
                                                if (dummy == 2027335680) {
                                                    while (true) {
                                                    }
                                                }

                                                steppedElapsed = 0;
                                            } else {
                                                steppedElapsed = elapsed / (865730933 * barDefinition.stepSize) * (barDefinition.stepSize * 865730933);
                                            }

                                            int previousWidth = fill.getWidth() * (update.top * -853894523) / 255;
                                            barWidth = previousWidth + steppedElapsed * (fullWidth - previousWidth) / (update.bottom * -2080137727);
                                        } else {
                                            // After the transition the bar shows the full target
                                            // width. With a non-negative fadeStart, alpha is
                                            // remaining*256/(spanLimit - fadeStart). For example,
                                            // with spanLimit 100, fadeStart 50, length 20 and
                                            // elapsed 90: remaining is 30, so alpha is 7680/50 =
                                            // 153. With elapsed 70, alpha is 256, which is drawn
                                            // as opaque.
                                            barWidth = fullWidth;
                                            int remaining = -2080137727 * update.bottom + -1550130301 * barDefinition.spanLimit - elapsed;
                                            if (769103495 * barDefinition.fadeStart >= 0) {
                                                if (dummy == 2027335680) {
                                                    return;
                                                }

                                                alpha = (remaining << 8) / (-1550130301 * barDefinition.spanLimit - 769103495 * barDefinition.fadeStart);
                                            }
                                        }

                                        // Any non-zero target keeps at least 2 pixels of fill
                                        // visible, so a nearly empty bar still shows.
                                        if (update.right * 871539105 > 0) {
                                            if (dummy == 2027335680) {
                                                throw new IllegalStateException();
                                            }

                                            if (barWidth < 2) {
                                                if (dummy == 2027335680) {
                                                    return;
                                                }

                                                barWidth = 2;
                                            }
                                        }

                                        int barHeight = background.getHeight();
                                        // Centers the bar on the projected x by subtracting half
                                        // the background width, then moves drawY up by the bar's
                                        // height so the bar sits above the cursor.
                                        int barX = (int) ((float) viewportX + client.screenPosition[0] - (float) (background.getWidth() >> 1));
                                        drawY -= barHeight;
                                        if (alpha >= 0) {
                                            if (dummy == 2027335680) {
                                                return;
                                            }

                                            // Partial alpha is drawn through drawLine with a white
                                            // tint that carries alpha in the top byte. Full or
                                            // negative alpha falls through to plain plotPixel
                                            // drawing. In both cases the clip is narrowed to
                                            // barWidth before the fill, so only that much of the
                                            // fill sprite shows.
                                            if (alpha < 255) {
                                                if (dummy == 2027335680) {
                                                    throw new IllegalStateException();
                                                }

                                                int tint = alpha << 24 | 16777215;
                                                background.drawLine(barX, drawY, 0, tint, 1);
                                                Widget3D.sharedBuffer.setClipRect(barX, drawY, barX + barWidth, barHeight + drawY);
                                                fill.drawLine(barX, drawY, 0, tint, 1);
                                            } else {
                                                background.plotPixel(barX, drawY);
                                                Widget3D.sharedBuffer.setClipRect(barX, drawY, barX + barWidth, barHeight + drawY);
                                                fill.plotPixel(barX, drawY);
                                            }
                                        } else {
                                            background.plotPixel(barX, drawY);
                                            Widget3D.sharedBuffer.setClipRect(barX, drawY, barWidth + barX, barHeight + drawY);
                                            fill.plotPixel(barX, drawY);
                                        }

                                        // Restores the viewport clip. Without this, every later
                                        // overlay this frame would be cut to the last bar's
                                        // rectangle.
                                        Widget3D.sharedBuffer.setClipRect(viewportX, viewportY, viewportX + viewportWidth, viewportY + viewportHeight);
                                        drawY -= 2;
                                        drewHealthBar = true;
                                    }
                                }
                            } else if (healthBar.isEmpty(852333189)) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                healthBar.unlinkWithCheck(1165113146);
                            }
                        }
                    }

                    // When no bar was drawn, the cursor still rises by 2 plus
                    // defaultFontStore.priority. Icons therefore sit at the same height whether or
                    // not a bar is present.
                    if (!drewHealthBar) {
                        if (dummy == 2027335680) {
                            return;
                        }

                        drawY -= 2 + 205031615 * DefinitionDecoder.defaultFontStore.priority;
                    }

                    // Status and head icons
                    if (!entity.hideOverlays) {
                        // A null npcDefinition means the entity is handled as a player, with a
                        // status icon from MaskTables.fontSheets and a head icon from
                        // ConfigDecoder2.widgets. Each icon is drawn only when its index is not -1
                        // and is placed 12 pixels left of the anchor rather than centered.
                        if (null == npcDefinition) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            ResourceEntry player = (ResourceEntry) entity;
                            if (823203043 * player.statusIcon != -1) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                Sprite icon = MaskTables.fontSheets[823203043 * player.statusIcon];
                                drawY -= icon.getHeight();
                                icon.plotPixel((int) (client.screenPosition[0] + (float) viewportX - 12.0F), drawY);
                                drawY -= 2;
                            }

                            if (-1177560093 * player.headIcon != -1) {
                                if (dummy == 2027335680) {
                                    while (true) {
                                    }
                                }

                                Sprite icon = ConfigDecoder2.widgets[player.headIcon * -1177560093];
                                drawY -= icon.getHeight();
                                icon.plotPixel((int) (client.screenPosition[0] + (float) viewportX - 12.0F), drawY);
                                drawY -= 2;
                            }
                        } else if (1921262693 * npcDefinition.scaleXZ >= 0) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            if (1921262693 * npcDefinition.scaleXZ < ConfigDecoder2.widgets.length) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                Sprite icon = ConfigDecoder2.widgets[npcDefinition.scaleXZ * 1921262693];
                                drawY -= icon.getHeight();
                                icon.plotPixel((int) (client.screenPosition[0] + (float) viewportX - (float) (icon.getWidth() >> 1)), drawY);
                                drawY -= 2;
                            }
                        }
                    }

                    // Hint icons
                    if (entity instanceof ResourceEntry) {
                        if (dummy == 2027335680) {
                            return;
                        }

                        if (index >= 0) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            // Every matching hint icon is drawn at the same spot, with its bottom
                            // at drawY, so several icons overlap instead of stacking. Only the
                            // tallest one's height plus 2 is then taken off the cursor.
                            int maxIconHeight = 0;
                            HintArrow[] hintIcons = client.hintArrows;

                            for (int iconSlot = 0; iconSlot < hintIcons.length; ++iconSlot) {
                                if (dummy == 2027335680) {
                                    throw new IllegalStateException();
                                }

                                HintArrow hintIcon = hintIcons[iconSlot];
                                if (null != hintIcon) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    // For players, a hint icon applies when its type is 10 and its
                                    // target matches this player's index in the active list.
                                    if (10 == -95094841 * hintIcon.type && playerIndices[index] == -950426873 * hintIcon.targetIndex) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        Sprite iconSprite = RequestWorker.slots[-140387265 * hintIcon.spriteIndex];
                                        if (iconSprite.getHeight() > maxIconHeight) {
                                            if (dummy == 2027335680) {
                                                throw new IllegalStateException();
                                            }

                                            maxIconHeight = iconSprite.getHeight();
                                        }

                                        iconSprite.plotPixel((int) (client.screenPosition[0] + (float) viewportX - 12.0F), drawY - iconSprite.getHeight());
                                    }
                                }
                            }

                            if (maxIconHeight > 0) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                drawY -= 2 + maxIconHeight;
                            }
                        }
                    } else {
                        int maxIconHeight = 0;
                        HintArrow[] hintIcons = client.hintArrows;

                        for (int iconSlot = 0; iconSlot < hintIcons.length; ++iconSlot) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            HintArrow hintIcon = hintIcons[iconSlot];
                            if (hintIcon != null) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                // For NPCs, a hint icon applies when its type is 1 and its target
                                // matches the NPC id from npcIndices.
                                if (-95094841 * hintIcon.type == 1) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    if (client.npcIndices[index - playerCount] == -950426873 * hintIcon.targetIndex) {
                                        Sprite iconSprite = RequestWorker.slots[hintIcon.spriteIndex * -140387265];
                                        if (iconSprite.getHeight() > maxIconHeight) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            maxIconHeight = iconSprite.getHeight();
                                        }

                                        boolean visible;
                                        // A secondaryIndex of zero shows the icon steadily.
                                        // Otherwise the icon blinks: the half period is
                                        // getFrameMillis*1000/secondaryIndex/2, and the icon is
                                        // visible in the first half of each 2*halfPeriod window of
                                        // client.cycle. For example, 20 and 4 give a half period
                                        // of 2500. If the half period comes out as 0, the modulo
                                        // throws ArithmeticException, and the outer catch wraps
                                        // it.
                                        if (0 == 290852189 * hintIcon.secondaryIndex) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            visible = true;
                                        } else {
                                            int halfPeriod = TickKey.getFrameMillis(-1667422498) * 1000 / (290852189 * hintIcon.secondaryIndex) / 2;
                                            visible = 1892272567 * client.cycle % (2 * halfPeriod) < halfPeriod;
                                        }

                                        if (visible) {
                                            iconSprite.plotPixel((int) (client.screenPosition[0] + (float) viewportX - 12.0F), drawY - iconSprite.getHeight());
                                        }
                                    }
                                }
                            }
                        }

                        if (maxIconHeight > 0) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            drawY -= 2 + maxIconHeight;
                        }
                    }

                    // Hitsplats
                    for (int hitIndex = 0; hitIndex < -1376849739 * DefinitionDecoder.defaultFontStore.arraySize; ++hitIndex) {
                        int hitCycle = entity.entryTimes[hitIndex];
                        int hitType = entity.entryIds[hitIndex];
                        ObjectDefinition3 primary = null;
                        int primaryDuration = 0;
                        // A primary splat whose expiry has passed is skipped. Otherwise its
                        // definition supplies its lifetime, taken from the animation field. A slot
                        // with a negative type and a negative time is empty and is skipped.
                        if (hitType >= 0) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            if (hitCycle <= client.cycle * 1892272567) {
                                if (dummy == 2027335680) {
                                    throw new IllegalStateException();
                                }
                                continue;
                            }

                            primary = ResourceCache2.activeContext.getDefinition(entity.entryIds[hitIndex], (byte) 0);
                            primaryDuration = primary.animation * 650849389;
                        } else if (hitCycle < 0) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }
                            continue;
                        }

                        int secondaryType = entity.entryArgA[hitIndex];
                        ObjectDefinition3 secondary = null;
                        if (secondaryType >= 0) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            secondary = ResourceCache2.activeContext.getDefinition(secondaryType, (byte) 0);
                        }

                        // A splat shows only during the last primaryDuration cycles before its
                        // expiry. For example, with expiry 1070 and duration 70, it appears from
                        // cycle 1000 onward. A slot that is due but has no primary definition gets
                        // its time set to -1, which empties it.
                        if (hitCycle - primaryDuration > client.cycle * 1892272567) {
                            if (dummy == 2027335680) {
                                return;
                            }
                        } else if (primary == null) {
                            entity.entryTimes[hitIndex] = -1;
                        } else {
                            // Projects at half height, then adds per-slot offsets from
                            // defaultFontStore so splats in different slots do not land on the
                            // same point.
                            LinkedNode3.processFrame(entity, entity.getHeight() / 2, -1550777154);
                            if (client.screenPosition[0] > -1.0F) {
                                if (dummy == 2027335680) {
                                    return;
                                }

                                client.screenPosition[0] += (float) DefinitionDecoder.defaultFontStore.valueArray[hitIndex];
                                client.screenPosition[1] += (float) DefinitionDecoder.defaultFontStore.valueKeys[hitIndex];
                                int iconWidth = 0;
                                int middleWidth = 0;
                                int leftWidth = 0;
                                int rightWidth = 0;
                                int iconOffset = 0;
                                int middleOffset = 0;
                                int leftOffset = 0;
                                int rightOffset = 0;
                                Sprite secondaryIcon = null;
                                Sprite secondaryMiddle = null;
                                Sprite secondaryLeft = null;
                                Sprite secondaryRight = null;
                                int secondaryIconWidth = 0;
                                int secondaryMiddleWidth = 0;
                                int secondaryLeftWidth = 0;
                                int secondaryRightWidth = 0;
                                int secondaryIconOffset = 0;
                                int secondaryMiddleOffset = 0;
                                int secondaryLeftOffset = 0;
                                int secondaryRightOffset = 0;
                                int maxHeight = 0;
                                // Collects up to four primary sprites: icon, middle, left cap and
                                // right cap. For each one it records the width, the overall
                                // maxHeight and the x offset. client.spriteOffsets is one shared
                                // array that readBuffer refills, so element 0 is copied out at
                                // once, before the next sprite overwrites it.
                                Sprite icon = primary.getModelAChecked(Widget3D.sharedBuffer, 1589799448);
                                if (null != icon) {
                                    iconWidth = icon.getWidth();
                                    int height = icon.getHeight();
                                    if (height > maxHeight) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        maxHeight = height;
                                    }

                                    icon.readBuffer(client.spriteOffsets);
                                    iconOffset = client.spriteOffsets[0];
                                }

                                Sprite middle = primary.getModelDChecked(Widget3D.sharedBuffer, 1947834260);
                                if (null != middle) {
                                    middleWidth = middle.getWidth();
                                    int height = middle.getHeight();
                                    if (height > maxHeight) {
                                        maxHeight = height;
                                    }

                                    middle.readBuffer(client.spriteOffsets);
                                    middleOffset = client.spriteOffsets[0];
                                }

                                Sprite left = primary.getModelBChecked(Widget3D.sharedBuffer, -448397065);
                                if (null != left) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    leftWidth = left.getWidth();
                                    int height = left.getHeight();
                                    if (height > maxHeight) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        maxHeight = height;
                                    }

                                    left.readBuffer(client.spriteOffsets);
                                    leftOffset = client.spriteOffsets[0];
                                }

                                Sprite right = primary.getModelCChecked(Widget3D.sharedBuffer, 188101059);
                                if (null != right) {
                                    rightWidth = right.getWidth();
                                    int height = right.getHeight();
                                    if (height > maxHeight) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        maxHeight = height;
                                    }

                                    right.readBuffer(client.spriteOffsets);
                                    rightOffset = client.spriteOffsets[0];
                                }

                                // Gathers the same four parts for the optional secondary splat,
                                // using the same shared offset array.
                                if (null != secondary) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    secondaryIcon = secondary.getModelAChecked(Widget3D.sharedBuffer, -2088819130);
                                    if (secondaryIcon != null) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        secondaryIconWidth = secondaryIcon.getWidth();
                                        int height = secondaryIcon.getHeight();
                                        if (height > maxHeight) {
                                            maxHeight = height;
                                        }

                                        secondaryIcon.readBuffer(client.spriteOffsets);
                                        secondaryIconOffset = client.spriteOffsets[0];
                                    }

                                    secondaryMiddle = secondary.getModelDChecked(Widget3D.sharedBuffer, 1162823713);
                                    if (secondaryMiddle != null) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        secondaryMiddleWidth = secondaryMiddle.getWidth();
                                        int height = secondaryMiddle.getHeight();
                                        if (height > maxHeight) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            maxHeight = height;
                                        }

                                        secondaryMiddle.readBuffer(client.spriteOffsets);
                                        secondaryMiddleOffset = client.spriteOffsets[0];
                                    }

                                    secondaryLeft = secondary.getModelBChecked(Widget3D.sharedBuffer, -653356934);
                                    if (null != secondaryLeft) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        secondaryLeftWidth = secondaryLeft.getWidth();
                                        int height = secondaryLeft.getHeight();
                                        if (height > maxHeight) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            maxHeight = height;
                                        }

                                        secondaryLeft.readBuffer(client.spriteOffsets);
                                        secondaryLeftOffset = client.spriteOffsets[0];
                                    }

                                    secondaryRight = secondary.getModelCChecked(Widget3D.sharedBuffer, 1188545877);
                                    if (null != secondaryRight) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        secondaryRightWidth = secondaryRight.getWidth();
                                        int height = secondaryRight.getHeight();
                                        if (height > maxHeight) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            maxHeight = height;
                                        }

                                        secondaryRight.readBuffer(client.spriteOffsets);
                                        secondaryRightOffset = client.spriteOffsets[0];
                                    }
                                }

                                // Font and metrics start as defaults and are replaced only when
                                // both the font and its metrics load for a non-negative id. The
                                // metrics measure the text for layout and the font draws it, so
                                // the two always come from the same source.
                                FontRenderer primaryFont = PingWorker.logger;
                                FontRenderer secondaryFont = PingWorker.logger;
                                ByteSource primaryMetrics = ScriptHandler.cacheSource;
                                ByteSource secondaryMetrics = ScriptHandler.cacheSource;
                                int primaryFontId = 104685165 * primary.primaryModel;
                                if (primaryFontId >= 0) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    FontRenderer loadedFont = (FontRenderer) GameLoader.fontCache.getValue(client.decoder, primaryFontId, true, primary.hasExtra, -232218224);
                                    ByteSource loadedMetrics = GameLoader.fontCache.getTextureChecked(client.decoder, primaryFontId, 1142508896);
                                    if (null != loadedFont && null != loadedMetrics) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        primaryFont = loadedFont;
                                        primaryMetrics = loadedMetrics;
                                    }
                                }

                                if (secondary != null) {
                                    int secondaryFontId = secondary.primaryModel * 104685165;
                                    if (secondaryFontId >= 0) {
                                        FontRenderer loadedFont = (FontRenderer) GameLoader.fontCache.getValue(client.decoder, secondaryFontId, true, secondary.hasExtra, -513256028);
                                        ByteSource loadedMetrics = GameLoader.fontCache.getTextureChecked(client.decoder, secondaryFontId, 1969084016);
                                        if (loadedFont != null && null != loadedMetrics) {
                                            if (dummy == 2027335680) {
                                                throw new IllegalStateException();
                                            }

                                            secondaryFont = loadedFont;
                                            secondaryMetrics = loadedMetrics;
                                        }
                                    }
                                }

                                String secondaryText = null;
                                int secondaryTextWidth = 0;
                                // The primary text is formatted from entryPriorities and the
                                // secondary text from entryArgB. Each is measured with its own
                                // metrics so the middle tiles can be sized to fit it.
                                String primaryText = primary.formatText(entity.entryPriorities[hitIndex], -2059181874);
                                int primaryTextWidth = primaryMetrics.measureTextWidth(primaryText, (byte) -91);
                                if (secondary != null) {
                                    secondaryText = secondary.formatText(entity.entryArgB[hitIndex], -1478992704);
                                    secondaryTextWidth = secondaryMetrics.measureTextWidth(secondaryText, (byte) -40);
                                }

                                int primaryTiles = 0;
                                int secondaryTiles = 0;
                                if (middleWidth > 0) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    // The number of tiles is 1 + textWidth/middleWidth, so the
                                    // tiled middle is never narrower than the text. For example, a
                                    // 25-pixel text with 8-pixel tiles gives 4 tiles (32 pixels).
                                    // An exact fit of 24 also gives 4 tiles.
                                    primaryTiles = 1 + primaryTextWidth / middleWidth;
                                }

                                if (secondary != null) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    if (secondaryMiddleWidth > 0) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        secondaryTiles = 1 + secondaryTextWidth / secondaryMiddleWidth;
                                    }
                                }

                                // Layout: icon, gap, left cap, tiled middle holding the text, right cap
                                int cursor = 0;
                                // Lays out left to right from 0: the icon, a 2-pixel gap, the left
                                // cap, the tiled middle with the text centered in it, then the
                                // right cap. For example, with icon 10, caps 4, middle 32 and text
                                // 25, the positions are leftX 12, middleX 16, text x 19, rightX 48
                                // and total 52.
                                int iconX = cursor;
                                if (iconWidth > 0) {
                                    cursor += iconWidth;
                                }

                                cursor += 2;
                                int leftX = cursor;
                                if (leftWidth > 0) {
                                    cursor += leftWidth;
                                }

                                int middleX = cursor;
                                int primaryTextX = cursor;
                                int totalWidth;
                                if (middleWidth > 0) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    int tiledWidth = primaryTiles * middleWidth;
                                    totalWidth = cursor + tiledWidth;
                                    primaryTextX += (tiledWidth - primaryTextWidth) / 2;
                                } else {
                                    totalWidth = cursor + primaryTextWidth;
                                }

                                int rightX = totalWidth;
                                if (rightWidth > 0) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    totalWidth += rightWidth;
                                }

                                int secondaryIconX = 0;
                                int secondaryLeftX = 0;
                                int secondaryMiddleX = 0;
                                int secondaryRightX = 0;
                                int secondaryTextX = 0;
                                // A secondary splat is appended after the primary with its own
                                // 2-pixel gaps. Its parts are laid out the same way, so totalWidth
                                // covers both for centering.
                                if (secondary != null) {
                                    totalWidth += 2;
                                    secondaryIconX = totalWidth;
                                    if (secondaryIconWidth > 0) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        totalWidth += secondaryIconWidth;
                                    }

                                    totalWidth += 2;
                                    secondaryLeftX = totalWidth;
                                    if (secondaryLeftWidth > 0) {
                                        if (dummy == 2027335680) {
                                            while (true) {
                                            }
                                        }

                                        totalWidth += secondaryLeftWidth;
                                    }

                                    secondaryMiddleX = totalWidth;
                                    secondaryTextX = totalWidth;
                                    if (secondaryMiddleWidth > 0) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        int tiledWidth = secondaryTiles * secondaryMiddleWidth;
                                        totalWidth += tiledWidth;
                                        secondaryTextX += (tiledWidth - secondaryTextWidth) / 2;
                                    } else {
                                        totalWidth += secondaryTextWidth;
                                    }

                                    secondaryRightX = totalWidth;
                                    if (secondaryRightWidth > 0) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        totalWidth += secondaryRightWidth;
                                    }
                                }

                                // remainingCycles runs from the duration down to 0 over the
                                // splat's life. driftX grows from 0 to the height field's value.
                                // driftY goes from 0 to minus the ambient value. For example, with
                                // ambient 20, duration 70 and 35 cycles left, driftY = 10 - 20 =
                                // -10.
                                int remainingCycles = entity.entryTimes[hitIndex] - 1892272567 * client.cycle;
                                int driftX = 1011240899 * primary.height - remainingCycles * (1011240899 * primary.height) / (650849389 * primary.animation);
                                int driftY = remainingCycles * (1052436433 * primary.ambient) / (650849389 * primary.animation) + -(1052436433 * primary.ambient);
                                // Centers the whole row on the projected x using half of
                                // totalWidth and places it 12 pixels above the projected y, before
                                // the drift is added.
                                int baseX = (int) ((float) driftX + ((float) viewportX + client.screenPosition[0] - (float) (totalWidth >> 1)));
                                int baseY = (int) ((float) driftY + (client.screenPosition[1] + (float) viewportY - 12.0F));
                                int top = baseY;
                                int bottom = baseY + maxHeight;
                                // The text baseline sits 15 pixels below baseY, plus the
                                // definition's contrast offset.
                                int primaryTextY = primary.contrast * -1642403269 + (baseY + 15);
                                int textTop = primaryTextY - -2049707293 * primaryMetrics.topOffset;
                                int textBottom = primaryTextY + 1738465393 * primaryMetrics.leftOffset;
                                if (textTop < top) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    top = textTop;
                                }

                                if (textBottom > bottom) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    bottom = textBottom;
                                }

                                int secondaryTextY = 0;
                                if (secondary != null) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    secondaryTextY = 15 + baseY + secondary.contrast * -1642403269;
                                    int secondaryTop = secondaryTextY - -2049707293 * secondaryMetrics.topOffset;
                                    int secondaryBottom = secondaryTextY + secondaryMetrics.leftOffset * 1738465393;
                                    if (secondaryTop < top) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        top = secondaryTop;
                                    }

                                    if (secondaryBottom > bottom) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        bottom = secondaryBottom;
                                    }
                                }

                                int alpha = 255;
                                // With a non-negative rotation value, alpha is
                                // remainingCycles*256/(duration - rotation), so the splat fades
                                // over its final duration - rotation cycles. For example, with
                                // duration 70 and rotation 50, 10 cycles left gives 128, and 20 or
                                // more gives at least 256, which is opaque.
                                if (primary.rotation * -1062691745 >= 0) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    alpha = (remainingCycles << 8) / (primary.animation * 650849389 - primary.rotation * -1062691745);
                                }

                                if (alpha >= 0) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    // The translucent path tints every sprite with alpha in the
                                    // top byte and adds the same alpha bits to the text color. The
                                    // continue at its end skips the opaque drawing below, so the
                                    // splat is not drawn twice.
                                    if (alpha < 255) {
                                        int alphaBits = alpha << 24;
                                        int tint = alphaBits | 16777215;
                                        if (null != icon) {
                                            icon.drawLine(baseX + iconX - iconOffset, baseY, 0, tint, 1);
                                        }

                                        if (null != left) {
                                            left.drawLine(baseX + leftX - leftOffset, baseY, 0, tint, 1);
                                        }

                                        if (null != middle) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            // The middle tiles are drawn one per tile, each
                                            // shifted by middleWidth. The sprite's own x offset is
                                            // subtracted, as it is for every part.
                                            for (int tile = 0; tile < primaryTiles; ++tile) {
                                                if (dummy == 2027335680) {
                                                    throw new IllegalStateException();
                                                }

                                                middle.drawLine(middleWidth * tile + (middleX + baseX - middleOffset), baseY, 0, tint, 1);
                                            }
                                        }

                                        if (null != right) {
                                            if (dummy == 2027335680) {
                                                throw new IllegalStateException();
                                            }

                                            right.drawLine(baseX + rightX - rightOffset, baseY, 0, tint, 1);
                                        }

                                        primaryFont.drawString(primaryText, baseX + primaryTextX, primaryTextY, primary.sizeX * 1489338351 | alphaBits, 0, 1618218913);
                                        if (secondary != null) {
                                            if (dummy == 2027335680) {
                                                while (true) {
                                                }
                                            }

                                            if (null != secondaryIcon) {
                                                if (dummy == 2027335680) {
                                                    while (true) {
                                                    }
                                                }

                                                secondaryIcon.drawLine(baseX + secondaryIconX - secondaryIconOffset, baseY, 0, tint, 1);
                                            }

                                            if (null != secondaryLeft) {
                                                if (dummy == 2027335680) {
                                                    throw new IllegalStateException();
                                                }

                                                secondaryLeft.drawLine(baseX + secondaryLeftX - secondaryLeftOffset, baseY, 0, tint, 1);
                                            }

                                            if (null != secondaryMiddle) {
                                                if (dummy == 2027335680) {
                                                    throw new IllegalStateException();
                                                }

                                                for (int tile = 0; tile < secondaryTiles; ++tile) {
                                                    if (dummy == 2027335680) {
                                                        throw new IllegalStateException();
                                                    }

                                                    secondaryMiddle.drawLine(tile * secondaryMiddleWidth + (secondaryMiddleX + baseX - secondaryMiddleOffset), baseY, 0, tint, 1);
                                                }
                                            }

                                            if (null != secondaryRight) {
                                                if (dummy == 2027335680) {
                                                    while (true) {
                                                    }
                                                }

                                                secondaryRight.drawLine(baseX + secondaryRightX - secondaryRightOffset, baseY, 0, tint, 1);
                                            }

                                            secondaryFont.drawString(secondaryText, baseX + secondaryTextX, secondaryTextY, secondary.sizeX * 1489338351 | alphaBits, 0, -1576059339);
                                        }
                                        continue;
                                    }
                                }

                                // The opaque path, reached when alpha is 255 or more or when no
                                // fade applies. It draws the same layout with plotPixel and gives
                                // the text a fully opaque alpha byte.
                                if (icon != null) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    icon.plotPixel(baseX + iconX - iconOffset, baseY);
                                }

                                if (null != left) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    left.plotPixel(baseX + leftX - leftOffset, baseY);
                                }

                                if (null != middle) {
                                    if (dummy == 2027335680) {
                                        while (true) {
                                        }
                                    }

                                    for (int tile = 0; tile < primaryTiles; ++tile) {
                                        middle.plotPixel(baseX + middleX - middleOffset + middleWidth * tile, baseY);
                                    }
                                }

                                if (null != right) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    right.plotPixel(baseX + rightX - rightOffset, baseY);
                                }

                                primaryFont.drawString(primaryText, baseX + primaryTextX, primaryTextY, primary.sizeX * 1489338351 | -16777216, 0, -2089166587);
                                if (secondary != null) {
                                    if (dummy == 2027335680) {
                                        throw new IllegalStateException();
                                    }

                                    if (null != secondaryIcon) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        secondaryIcon.plotPixel(baseX + secondaryIconX - secondaryIconOffset, baseY);
                                    }

                                    if (secondaryLeft != null) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        secondaryLeft.plotPixel(baseX + secondaryLeftX - secondaryLeftOffset, baseY);
                                    }

                                    if (secondaryMiddle != null) {
                                        if (dummy == 2027335680) {
                                            return;
                                        }

                                        for (int tile = 0; tile < secondaryTiles; ++tile) {
                                            if (dummy == 2027335680) {
                                                return;
                                            }

                                            secondaryMiddle.plotPixel(secondaryMiddleWidth * tile + (baseX + secondaryMiddleX - secondaryMiddleOffset), baseY);
                                        }
                                    }

                                    if (null != secondaryRight) {
                                        secondaryRight.plotPixel(baseX + secondaryRightX - secondaryRightOffset, baseY);
                                    }

                                    secondaryFont.drawString(secondaryText, baseX + secondaryTextX, secondaryTextY, secondary.sizeX * 1489338351 | -16777216, 0, 1221121750);
                                }
                            }
                        }
                    }
                }
            }

            // Entity links
            for (int link = 0; link < client.entityLinkCount * 591764827; ++link) {
                if (dummy == 2027335680) {
                    return;
                }

                int sourceId = client.entityLinkSources[link];
                ActorBase source;
                if (sourceId < 2048) {
                    source = client.players[sourceId];
                } else {
                    source = (ActorBase) ((UiHelpers) client.npcTable.get(sourceId - 2048)).payload;
                }

                int targetId = client.entityLinkTargets[link];
                ActorBase target;
                if (targetId < 2048) {
                    if (dummy == 2027335680) {
                        throw new IllegalStateException();
                    }

                    target = client.players[targetId];
                } else {
                    target = (ActorBase) ((UiHelpers) client.npcTable.get(targetId - 2048)).payload;
                }

                PlayerInfo.drawInventorySlot(source, target, (source.linkCounter -= 1653993295) * -2095724625, viewportX, viewportY, viewportWidth, viewportHeight, sceneX, sceneY, (short) -13886);
            }

            // Overhead text, each line pushed up until it no longer overlaps an earlier one
            int lineHeight = 2 + (TimeoutInputStream.source.topOffset * -2049707293 + 1738465393 * TimeoutInputStream.source.leftOffset);

            for (int textIndex = 0; textIndex < client.overheadTextCount * 1965734123; ++textIndex) {
                if (dummy == 2027335680) {
                    while (true) {
                    }
                }

                int textX = client.overheadTextX[textIndex];
                int textY = client.overheadTextY[textIndex];
                int halfWidth = client.overheadTextHalfWidths[textIndex];
                // Each text is checked only against earlier texts, whose final y has already been
                // stored. Any move sets moved, and the scan repeats, because raising the text can
                // create a new overlap with another earlier entry. textY only ever decreases, so
                // the loop ends.
                boolean moved = true;

                while (moved) {
                    moved = false;

                    for (int other = 0; other < textIndex; ++other) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        // Two texts collide when their vertical bands, widened by 2, intersect and
                        // their horizontal spans x±halfWidth intersect. In that case the later
                        // text is raised to sit one line above the other. For example, with
                        // lineHeight 14, a text at 105 under one at 100 moves to 86, and on the
                        // next scan 86 < 86 fails, so it stays there.
                        if (textY + 2 > client.overheadTextY[other] - lineHeight && textY - lineHeight < client.overheadTextY[other] + 2) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            if (textX - halfWidth < client.overheadTextX[other] + client.overheadTextHalfWidths[other]) {
                                if (dummy == 2027335680) {
                                    while (true) {
                                    }
                                }

                                if (textX + halfWidth > client.overheadTextX[other] - client.overheadTextHalfWidths[other]) {
                                    if (dummy == 2027335680) {
                                        return;
                                    }

                                    if (client.overheadTextY[other] - lineHeight < textY) {
                                        if (dummy == 2027335680) {
                                            throw new IllegalStateException();
                                        }

                                        textY = client.overheadTextY[other] - lineHeight;
                                        moved = true;
                                    }
                                }
                            }
                        }
                    }
                }

                // Saves the settled y so later texts collide against the final position, not the
                // original one.
                client.overheadTextY[textIndex] = textY;
                String text = client.overheadTexts[textIndex].getNameV(1440100721);
                // Effects apply only when chatEffectsMode reads zero. Otherwise every text is
                // drawn centered in opaque yellow with a black shadow.
                if (0 == -1516929715 * client.chatEffectsMode) {
                    if (dummy == 2027335680) {
                        throw new IllegalStateException();
                    }

                    // The default is yellow (0xFFFF00). Effect ids below 6 take a fixed color from
                    // client.overheadTextColors, and ids 6 to 11 compute one below. An id matching
                    // none of these keeps yellow.
                    int color = 16776960;
                    int colorEffect = client.overheadTexts[textIndex].getValue((byte) 126);
                    if (colorEffect < 6) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        color = client.overheadTextColors[colorEffect];
                    }

                    // Effects 6, 7 and 8 flash between two colors, switching every 10 frames of
                    // frameCycle modulo 20. Effect 6 uses red and yellow, effect 7 blue and cyan,
                    // and effect 8 two greens.
                    if (6 == colorEffect) {
                        if (dummy == 2027335680) {
                            return;
                        }

                        int flashColor;
                        if (1298886541 * client.frameCycle % 20 < 10) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            flashColor = 16711680;
                        } else {
                            flashColor = 16776960;
                        }

                        color = flashColor;
                    }

                    if (colorEffect == 7) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        color = 1298886541 * client.frameCycle % 20 < 10 ? 255 : 65535;
                    }

                    if (8 == colorEffect) {
                        if (dummy == 2027335680) {
                            return;
                        }

                        int flashColor;
                        if (1298886541 * client.frameCycle % 20 < 10) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            flashColor = 45056;
                        } else {
                            flashColor = 8454016;
                        }

                        color = flashColor;
                    }

                    if (9 == colorEffect) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        // progress runs from 0 to 150 as getCountH falls from getCountC to 0, and
                        // a zero getCountC throws on the division. For effect 9, the color goes
                        // from red to yellow in the first third, yellow to green in the second,
                        // and green toward cyan in the last. At 150, no branch matches and the
                        // color stays yellow.
                        int progress = 150 - client.overheadTexts[textIndex].getCountH(-1260048850) * 150 / client.overheadTexts[textIndex].getCountC(-2023772461);
                        if (progress < 50) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            color = 16711680 + progress * 1280;
                        } else if (progress < 100) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            color = 16776960 - 327680 * (progress - 50);
                        } else if (progress < 150) {
                            if (dummy == 2027335680) {
                                return;
                            }

                            color = 65280 + (progress - 100) * 5;
                        }
                    }

                    if (colorEffect == 10) {
                        // Effect 10 is a glow: red gains blue toward magenta, red then fades to
                        // blue, and blue then hands back to red. Each third of the progress range
                        // has its own linear formula.
                        int progress = 150 - client.overheadTexts[textIndex].getCountH(-1292523599) * 150 / client.overheadTexts[textIndex].getCountC(399834515);
                        if (progress < 50) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            color = 16711680 + progress * 5;
                        } else if (progress < 100) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            color = 16711935 - 327680 * (progress - 50);
                        } else if (progress < 150) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            color = 255 + 327680 * (progress - 100) - (progress - 100) * 5;
                        }
                    }

                    if (11 == colorEffect) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        // Effect 11 starts at white, drops red and blue toward green by 50,
                        // returns to white by 100, then removes red toward cyan. The shared step
                        // 327685 moves red and blue together by 5 each per unit of progress.
                        int progress = 150 - client.overheadTexts[textIndex].getCountH(-1287914731) * 150 / client.overheadTexts[textIndex].getCountC(1669412890);
                        if (progress < 50) {
                            color = 16777215 - progress * 327685;
                        } else if (progress < 100) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            color = 65280 + 327685 * (progress - 50);
                        } else if (progress < 150) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            color = 16777215 - 327680 * (progress - 100);
                        }
                    }

                    // Forces the top byte to fully opaque. The motion effect from getCountFB then
                    // picks how the text is drawn, and only ids 0 to 5 draw anything.
                    int argbColor = color | -16777216;
                    int motionEffect = client.overheadTexts[textIndex].getCountFB((byte) -12);
                    if (0 == motionEffect) {
                        client.defaultFont.drawCentered(text, textX + viewportX, textY + viewportY, argbColor, -16777216, (byte) 95);
                    }

                    if (motionEffect == 1) {
                        client.defaultFont.drawWave(text, textX + viewportX, textY + viewportY, argbColor, -16777216, 1298886541 * client.frameCycle, 351963754);
                    }

                    if (2 == motionEffect) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        client.defaultFont.drawWaveVertical(text, textX + viewportX, textY + viewportY, argbColor, -16777216, 1298886541 * client.frameCycle, (byte) -51);
                    }

                    if (3 == motionEffect) {
                        int progress = 150 - client.overheadTexts[textIndex].getCountH(-1681446713) * 150 / client.overheadTexts[textIndex].getCountC(-1299274107);
                        client.defaultFont.drawShaking(text, textX + viewportX, textY + viewportY, argbColor, -16777216, 1298886541 * client.frameCycle, progress, -5927135);
                    }

                    if (motionEffect == 4) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        // Scrolling text: the offset is progress*(textWidth+100)/150, and the text
                        // starts 50 pixels right of the anchor and moves left. For example, a
                        // 60-pixel text at progress 75 scrolls by 80. The clip is narrowed to a
                        // 100-pixel window around the anchor and restored afterward.
                        int scroll = (150 - client.overheadTexts[textIndex].getCountH(-2060822061) * 150 / client.overheadTexts[textIndex].getCountC(390119618)) * (TimeoutInputStream.source.measureTextWidth(text, (byte) -73) + 100) / 150;
                        Widget3D.sharedBuffer.setClipRect(textX + viewportX - 50, viewportY, textX + viewportX + 50, viewportY + viewportHeight);
                        client.defaultFont.drawString(text, viewportX + textX + 50 - scroll, textY + viewportY, argbColor, -16777216, -1734080784);
                        Widget3D.sharedBuffer.setClipRect(viewportX, viewportY, viewportX + viewportWidth, viewportY + viewportHeight);
                    }

                    if (motionEffect == 5) {
                        if (dummy == 2027335680) {
                            throw new IllegalStateException();
                        }

                        // Slide effect: the first 25 units of progress move the text from 25
                        // pixels above into place, and the last 25 move it down out. A band clip
                        // from one font height above the baseline to 5 pixels below it hides the
                        // part outside. The viewport clip is then restored.
                        int progress = 150 - client.overheadTexts[textIndex].getCountH(-1940037361) * 150 / client.overheadTexts[textIndex].getCountC(-362037681);
                        int offsetY = 0;
                        if (progress < 25) {
                            if (dummy == 2027335680) {
                                throw new IllegalStateException();
                            }

                            offsetY = progress - 25;
                        } else if (progress > 125) {
                            if (dummy == 2027335680) {
                                while (true) {
                                }
                            }

                            offsetY = progress - 125;
                        }

                        int fontHeight = TimeoutInputStream.source.topOffset * -2049707293 + 1738465393 * TimeoutInputStream.source.leftOffset;
                        Widget3D.sharedBuffer.setClipRect(viewportX, viewportY + textY - fontHeight - 1, viewportX + viewportWidth, textY + viewportY + 5);
                        client.defaultFont.drawCentered(text, viewportX + textX, viewportY + textY + offsetY, argbColor, -16777216, (byte) 42);
                        Widget3D.sharedBuffer.setClipRect(viewportX, viewportY, viewportX + viewportWidth, viewportY + viewportHeight);
                    }
                } else {
                    client.defaultFont.drawCentered(text, textX + viewportX, viewportY + textY, -256, -16777216, (byte) 60);
                }
            }

        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ace.iu(" + ')');
        }
    }

    /**
     * Blends overlay over base using the overlay's top byte as its weight and 255 minus that as
     * the base's weight. Red and blue are weighted together under mask 0x00FF00FF, because each
     * product fits in 16 bits and cannot spill into the other channel. Green uses mask 0xFF00.
     * Shifting right by 8 divides by 256, so a fully opaque white overlay gives 254 per channel.
     * The result's top byte is zero. For example, blue 0x0000FF under red 0x80FF0000 gives
     * 0x7F007E.
     */
    public static int alphaBlend(int base, int overlay, int dummy) {
        try {
            int overlayAlpha = overlay >>> 24;
            int baseAlpha = 255 - overlayAlpha;
            return ((baseAlpha * (base & 16711935) & -16711936 | baseAlpha * (base & '\uff00') & 16711680) >>> 8)
                    + (((overlay & 16711935) * overlayAlpha & -16711936 | (overlay & '\uff00') * overlayAlpha & 16711680) >>> 8);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ace.l(" + ')');
        }
    }
}
