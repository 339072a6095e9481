/*
 * Keeps a multi-level grid of scene tiles and the draw lists of the objects placed on them, and
 * renders the scene around a focus point. Placement methods get or create a tile through
 * ensureTile, store the object in a tile slot and push it onto one of three singly linked draw
 * lists, chosen by isDynamic and isSmall, in bucket 0, or in bucket 1 when levels is the very same
 * array as overlayLevels. The removal methods and removeEntity undo this. renderScene builds
 * per-cell visibility for a square window around the focus, runs SceneUpdater, drains the event
 * queue and updates animated groups, then draws an optional overlay pass before the main pass.
 */
package unnamed;

import java.util.Iterator;

public class LocManager {

    /**
     * Active level set; placement code compares this reference with overlayLevels to pick
     * draw-list bucket 1 instead of 0.
     */
    public CollisionMap[] levels;
    public final int tileShift;
    final int baseX;
    final int baseY;
    /**
     * Indexed [level][x][y]; shiftLevels reads indices 0 to 3, so it needs at least four levels.
     */
    public TileLocation[][][] tiles;
    public TileLocation[][][] overlayTiles;
    public int planeCount;
    public final RegionState pathState;
    boolean dirty;
    int focusTileX;
    int focusTileY;
    int cullIndex;
    int cullX;
    int minX;
    int minY;
    int clipMaxX;
    int clipMaxY;
    int viewRadius;
    /**
     * Cell visibility for the render window, written by renderScene at [x-1][y-1] from the flags
     * at the four corners of each cell. When the scene is not dirty it is pointed at
     * fullVisibility for one call and then restored.
     */
    boolean[][] reachable;
    int clipLeft;
    int clipPadTop;
    int clipMaxXDiff;
    int currentPlane;
    /**
     * Holds the trace flags of the previous column while renderScene walks the next one; the loop
     * indexes up to twice the view radius plus one, so it must be at least that long.
     */
    final int[] rowBuffer;
    /**
     * True where the vertical sight trace for that cell returned 0; shares the fullVisibility
     * array during non-dirty renders.
     */
    boolean[][] blockedTiles;
    /**
     * All-true grid, created on first use, that stands in for reachable and blockedTiles when
     * renderScene runs without recomputing visibility.
     */
    boolean[][] fullVisibility;
    final int baseHeight;


    /**
     * Heads of the draw lists for dynamic objects that are not small; element 0 is the normal
     * bucket and element 1 the overlay bucket.
     */
    final SceneEntity[] entityListA;
    /**
     * Heads of the draw lists for dynamic objects that report isSmall.
     */
    final SceneEntity[] entityListC;
    /**
     * Heads of the draw lists for objects that are not dynamic. New entries go at the head, so
     * each list runs from the newest entry to the oldest.
     */
    final SceneEntity[] defaultDrawQueues;

    /**
     * Output of canvas.projectPoint; placeEntity reads element 2 to get the depth.
     */
    final float[] projectedPoint;
    public final int sizeX;
    public final int sizeY;
    final Renderer canvas;
    SceneListener listener;
    public CollisionMap[] overlayLevels;
    int pendingCount;
    public EventQueue eventQueue;
    public CollisionMap[] groundLevels;
    int[][] cellFlags;
    byte[][] cellShades;
    byte[][] cellShapes;
    byte[][] cellRotations;
    final boolean animated;
    int deferredCount;
    short[][] cellHeights;
    /**
     * Locations added with deferred set wait here until flushDeferred hands each one to
     * flushEntity and clears its slot.
     */
    final SceneEntity[] spareDrawQueues;
    final SpanEntity[] deferredEntities;
    final int gridSize;
    /**
     * Groups registered by addPendingUnit, updated each frame by renderScene when animated is set;
     * the index kept in areaIndex points into this array.
     */
    LocGroup[] cachedEntries;
    boolean[] pendingDone;
    /**
     * Indexed [plane][row][col]; each long packs up to four 16-bit group indices, filled from the
     * low bits up.
     */
    long[][][] areaIndex;


    /**
     * Places a tile entity at a grid cell: it sets the entity's world position from the cell
     * coordinates shifted by the tile shift plus the base offset, with zOffset as the middle
     * coordinate, stores it in the tile, and links it into a draw list. Nothing happens when
     * ensureTile returns null.
     */
    public void attachEntity(int level, int x, int y, int zOffset, Tile entry) {

        TileLocation tile = this.ensureTile(level, x, y, (short) -14771);
        if (tile != null) {
            entry.setWorldPosition(
                    new WorldPosition((x << this.tileShift * -371230813) + this.baseX * -502124619,
                            zOffset,
                            (y << this.tileShift * -371230813) + this.baseX * -502124619));
            tile.tile = entry;
            // A reference comparison, not a content comparison: only when the active level set is
            // the overlay set does the entry go to bucket 1.
            boolean preserveOverlay = this.levels == this.overlayLevels;
            int listIdx = preserveOverlay ? 1 : 0;

            // Dynamic entries are sorted into the small or the large list and everything else goes
            // to the default queue. Each push overwrites entry.next, so the entry must not already
            // sit in another list.
            if (entry.isDynamic(-1712135053)) {
                if (entry.isSmall(-2144227267)) {
                    entry.next = this.entityListC[listIdx];
                    this.entityListC[listIdx] = entry;
                } else {
                    entry.next = this.entityListA[listIdx];
                    this.entityListA[listIdx] = entry;
                }
            } else {
                entry.next = this.defaultDrawQueues[listIdx];
                this.defaultDrawQueues[listIdx] = entry;
            }
        }
    }

    /**
     * Stores two scene objects in the tile's primary and secondary object slots and links each
     * into a draw list with the same bucket and list rules as attachEntity. slotA is used without
     * a null check, so it must be non-null; slotB may be null, and then only the slot is cleared.
     */
    public void setTileSlots(int level, int x, int y, SceneObject slotA, SceneObject slotB) {

        TileLocation tile = this.ensureTile(level, x, y, (short) -13541);
        if (tile != null) {
            tile.primaryObj = slotA;
            tile.secondaryObj = slotB;
            boolean overlayLevel = this.levels == this.overlayLevels;
            int listIdx = overlayLevel ? 1 : 0;

            if (slotA.isDynamic(-1325425418)) {
                if (slotA.isSmall(-2144013188)) {
                    slotA.next = this.entityListC[listIdx];
                    this.entityListC[listIdx] = slotA;
                } else {
                    slotA.next = this.entityListA[listIdx];
                    this.entityListA[listIdx] = slotA;
                }
            } else {
                slotA.next = this.defaultDrawQueues[listIdx];
                this.defaultDrawQueues[listIdx] = slotA;
            }

            // A null secondary object still overwrites secondaryObj, which empties that slot
            // without touching any draw list.
            if (slotB != null) {
                if (slotB.isDynamic(-1254233738)) {
                    if (slotB.isSmall(-2139086534)) {
                        slotB.next = this.entityListC[listIdx];
                        this.entityListC[listIdx] = slotB;
                    } else {
                        slotB.next = this.entityListA[listIdx];
                        this.entityListA[listIdx] = slotB;
                    }
                } else {
                    slotB.next = this.defaultDrawQueues[listIdx];
                    this.defaultDrawQueues[listIdx] = slotB;
                }
            }
        }
    }

    /**
     * Same as setTileSlots but for the tile's two decoration slots. spriteEntityA must be non-null
     * because isDynamic is called on it directly.
     */
    public void setSpriteSlots(int level, int x, int y, EntityNode spriteEntityA, EntityNode spriteEntityB) {

        TileLocation tile = this.ensureTile(level, x, y, (short) -10498);
        if (tile != null) {
            tile.primaryDecor = spriteEntityA;
            tile.secondaryDecor = spriteEntityB;
            boolean overlay = this.overlayLevels == this.levels;
            int listIdx = overlay ? 1 : 0;
            if (spriteEntityA.isDynamic(327396660)) {
                if (spriteEntityA.isSmall(-2139615175)) {
                    spriteEntityA.next = this.entityListC[listIdx];
                    this.entityListC[listIdx] = spriteEntityA;
                } else {
                    spriteEntityA.next = this.entityListA[listIdx];
                    this.entityListA[listIdx] = spriteEntityA;
                }
            } else {
                spriteEntityA.next = this.defaultDrawQueues[listIdx];
                this.defaultDrawQueues[listIdx] = spriteEntityA;
            }

            if (null != spriteEntityB) {
                if (spriteEntityB.isDynamic(-1397787173)) {
                    if (spriteEntityB.isSmall(-2146023790)) {
                        spriteEntityB.next = this.entityListC[listIdx];
                        this.entityListC[listIdx] = spriteEntityB;
                    } else {
                        spriteEntityB.next = this.entityListA[listIdx];
                        this.entityListA[listIdx] = spriteEntityB;
                    }
                } else {
                    spriteEntityB.next = this.defaultDrawQueues[listIdx];
                    this.defaultDrawQueues[listIdx] = spriteEntityB;
                }
            }
        }
    }

    /**
     * Renders one frame around the origin. Step order matters: the view window and visibility
     * grids are set first, then SceneUpdater runs against them, queued path requests are recycled,
     * animated groups are advanced, and the overlay pass, when present, is drawn before the main
     * pass. The visibility arrays replaced for a non-dirty frame are put back at the end.
     */
    public void renderScene(int tickCount, int originX, int originPlane, int originY,
                            byte[][][] collisionMap, int[] heightMap, int[] framebuffer, int[] frameStride,
                            int[] depthBuffer, int[] cameraFocus, int logicCycle, byte cameraLevel, int viewDistance,
                            int renderFlags, boolean isOverlay, boolean worldUngrabbed, int screenWidth,
                            boolean worldMapVisible) {

        // Assumed active here; the visibility branches below switch it off when the world map is
        // hidden or the grids are not recomputed.
        this.pathState.active = true;
        this.dirty = worldUngrabbed;
        this.focusTileX = -2005730077 * (originX >> this.tileShift * -371230813);
        this.focusTileY = -1491718397 * (originY >> this.tileShift * -371230813);
        this.cullIndex = originX * -1588134385;
        this.cullX = originY * -2061925389;
        this.currentPlane = originPlane * 276374595;
        // The low edges of the window are clamped at zero, and the number of cells cut off is kept
        // in clipLeft and clipPadTop; the high edges below are capped at the map size instead.
        this.clipMaxXDiff = this.focusTileX * -1774918867 - this.viewRadius * -603130597;
        if (914331351 * this.clipMaxXDiff < 0) {
            this.clipLeft = -(1164550459 * this.clipMaxXDiff);
            this.clipMaxXDiff = 0;
        } else {
            this.clipLeft = 0;
        }

        this.minX = this.focusTileY * -1078427791 - this.viewRadius * -240328169;
        if (-22147365 * this.minX < 0) {
            this.clipPadTop = -(356062963 * this.minX);
            this.minX = 0;
        } else {
            this.clipPadTop = 0;
        }

        this.minY = this.focusTileX * -1905106781 + -629263467 * this.viewRadius;
        if (-267218503 * this.minY > this.sizeX * 447489563) {
            this.minY = -938332045 * this.sizeX;
        }

        this.clipMaxX = -544075511 * this.focusTileY + this.viewRadius * 549154111;
        if (this.clipMaxX * -2133823469 > this.sizeY * 1488130289) {
            this.clipMaxX = this.sizeY * -1624505493;
        }

        // Saved so that a non-dirty frame, which swaps in fullVisibility, can restore the real
        // grids once rendering is done.
        var savedReachable = reachable;
        var savedBlocked = blockedTiles;

        // Dirty frames recompute visibility over a square of twice the view radius plus two cells
        // per side, tracing a vertical line per cell from below the ground to above the top level.
        if (this.dirty) {
            for (int x = 0; x < 2 + (-1327191123 * this.viewRadius) + (-1327191123 * this.viewRadius); x++) {
                int westFlag = 0;
                int currentFlag = 0;

                for (int y = 0; y < (-1327191123 * this.viewRadius) + (-1327191123 * this.viewRadius) + 2; y++) {
                    // The write to rowBuffer trails by two rows, so entries y-1 and y still hold
                    // the previous column's flags when the corner test below reads them. Trace: on
                    // row y the buffer gets the flag of row y-2 of this column, westFlag becomes
                    // row y-1 and currentFlag row y.
                    if (y > 1) {
                        this.rowBuffer[y - 2] = westFlag;
                    }

                    westFlag = currentFlag;
                    int tileX = 1423583435 * this.focusTileX - this.viewRadius * -1327191123 + x;
                    int tileY = this.focusTileY * -694471765 - this.viewRadius * -1327191123 + y;
                    if (tileX >= 0 && tileY >= 0 && tileX < this.sizeX * 447489563
                            && tileY < 1488130289 * this.sizeY) {
                        int worldX = tileX << this.tileShift * -371230813;
                        int worldZ = tileY << this.tileShift * -371230813;
                        // Start of the sight line: the height of the last ground level, lowered by
                        // 1000 scaled by the tile shift minus 7.
                        int localHeight = this.groundLevels[this.groundLevels.length - 1]
                                .heightAt(tileX, tileY, -1244505376)
                                - (1000 << this.tileShift * -371230813 - 7);
                        // Top of the sight line: the active level set when present, else the ground level.
                        int treeHeight = (this.levels != null
                                ? this.levels[0].heightAt(tileX, tileY, -825860266) + -1291475229 * this.baseHeight
                                : this.groundLevels[0].heightAt(tileX, tileY, 145884807)
                                        + this.baseHeight * -1291475229)
                                + (1000 << this.tileShift * -371230813 - 7);
                        currentFlag = this.canvas.traceLine(worldX, localHeight, worldZ, worldX, treeHeight,
                                worldZ);
                        // A trace result of 0 marks the cell as blocked.
                        this.blockedTiles[x][y] = currentFlag == 0;
                    } else {
                        // Off-map cells get a flag with every bit set, so they never clear a bit
                        // of the four-corner AND; only cells on the map decide visibility.
                        currentFlag = -1;
                        this.blockedTiles[x][y] = false;
                    }

                    // A cell is visible when the AND of the flags at its four corners is 0, that
                    // is, when no bit is set at all four. The result lands at [x-1][y-1] because
                    // the corners are known only once the second column and row have been traced.
                    if (x > 0 && y > 0) {
                        int bits = this.rowBuffer[y - 1] & this.rowBuffer[y] & westFlag & currentFlag;
                        this.reachable[x - 1][y - 1] = bits == 0;
                    }
                }

                // Saves the last two rows of this column, which the trailing write inside the loop
                // never reached, so the next column can read them.
                this.rowBuffer[(-1327191123 * this.viewRadius) + (-1327191123 * this.viewRadius)] = westFlag;
                this.rowBuffer[(-1327191123 * this.viewRadius) + (-1327191123 * this.viewRadius) + 1] = currentFlag;
            }

            // The path state keeps the caller's buffers and loads from the canvas only when the
            // world map is shown; otherwise it is switched off.
            if (!worldMapVisible) {
                this.pathState.active = false;
            } else {
                this.pathState.primary = heightMap;
                this.pathState.secondary = framebuffer;
                this.pathState.tertiary = frameStride;
                this.pathState.quaternary = depthBuffer;
                this.pathState.quinary = cameraFocus;
                this.pathState.load(this.canvas, logicCycle);
            }
        } else {
            // Non-dirty frames skip tracing: every cell counts as visible and the window covers
            // the whole map.
            if (null == this.fullVisibility) {
                this.fullVisibility = new boolean[(-1327191123 * this.viewRadius) + (this.viewRadius
                        * -1327191123) + 2][(this.viewRadius * -1327191123) + (this.viewRadius * -1327191123)
                        + 2];
            }

            // Refilled every time because the array is shared with blockedTiles and reachable,
            // which other code may write while it stands in for them.
            for (int row = 0; row < this.fullVisibility.length; row++) {
                for (int col = 0; col < this.fullVisibility[0].length; col++) {
                    this.fullVisibility[row][col] = true;
                }
            }

            this.blockedTiles = this.fullVisibility;
            this.reachable = this.fullVisibility;
            this.clipMaxXDiff = 0;
            this.minX = 0;
            this.minY = this.sizeX * -938332045;
            this.clipMaxX = this.sizeY * -1624505493;
            this.pathState.active = false;
        }

        SceneUpdater.update(this, this.canvas, (byte) 22);

        // When the queue is not ready, every pending request is removed through the iterator,
        // which avoids a concurrent modification error, and passed to recycleContext.
        if (!this.eventQueue.ready) {
            Iterator<PathRequest> iterator = this.eventQueue.entries.iterator();

            while (iterator.hasNext()) {
                PathRequest work = iterator.next();
                iterator.remove();
                PathDispatcher.recycleContext(work, (short) 17748);
            }
        }

        // Only the first pendingCount groups are advanced; the other cachedEntries slots are not
        // read.
        if (this.animated) {
            for (int i = 0; i < -334389097 * this.pendingCount; i++) {
                this.cachedEntries[i].update(tickCount, isOverlay, -1051538759);
            }
        }

        // Overlay pass: it switches to the overlay layer set, sets the canvas state, draws, ends
        // the pass and switches back. The main pass below must then run with the normal set
        // selected.
        if (null != this.overlayTiles) {
            this.selectLayerSetChecked(true, (byte) 1);
            int emptyMask = -1;
            this.canvas.setState(emptyMask,
                    new TileInfo(1583160, 40, 127, 63, 0, 0, 0));
            this.renderEntities(true, collisionMap, logicCycle, cameraLevel, screenWidth);
            this.canvas.endPass();
            this.selectLayerSetChecked(false, (byte) 1);
        }

        this.renderEntities(false, collisionMap, logicCycle, cameraLevel, screenWidth);
        // Undoes the swap to fullVisibility made for non-dirty frames; dirty frames wrote into the
        // real arrays.
        if (!this.dirty) {
            this.reachable = savedReachable;
            this.blockedTiles = savedBlocked;
        }
    }

    /**
     * Rescales both decoration sprites on a tile: each size becomes size * scale / (16 <<
     * (tileShift - 7)). For example, with a divisor of 16 a scale of 32 doubles a size of 10 to 20
     * and a scale of 8 halves it to 5. The result is cast to short, so it wraps past 32767. An
     * empty cell is a no-op, but the indices must lie inside tiles.
     */
    public void scaleSprites(int level, int x, int y, int scale) {
        TileLocation tile = this.tiles[level][x][y];
        if (null == tile) {
            return;
        }
        EntityNode spriteA = tile.primaryDecor;
        EntityNode spriteB = tile.secondaryDecor;
        if (spriteA != null) {
            spriteA.sizeX = (short) (spriteA.sizeX * scale / (16 << this.tileShift * -371230813 - 7));
            spriteA.sizeY = (short) (scale * spriteA.sizeY / (16 << this.tileShift * -371230813 - 7));
        }
        if (spriteB != null) {
            spriteB.sizeX = (short) (spriteB.sizeX * scale / (16 << this.tileShift * -371230813 - 7));
            spriteB.sizeY = (short) (spriteB.sizeY * scale / (16 << this.tileShift * -371230813 - 7));
        }
    }

    /**
     * Same computation as scaleSprites.
     */
    public void scaleSpritesLegacy(int level, int x, int y, int scale) {
        TileLocation tile = this.tiles[level][x][y];
        if (null == tile) {
            return;
        }
        EntityNode spriteA = tile.primaryDecor;
        EntityNode spriteB = tile.secondaryDecor;
        if (spriteA != null) {
            spriteA.sizeX = (short) (spriteA.sizeX * scale / (16 << this.tileShift * -371230813 - 7));
            spriteA.sizeY = (short) (scale * spriteA.sizeY / (16 << this.tileShift * -371230813 - 7));
        }
        if (spriteB != null) {
            spriteB.sizeX = (short) (spriteB.sizeX * scale / (16 << this.tileShift * -371230813 - 7));
            spriteB.sizeY = (short) (spriteB.sizeY * scale / (16 << this.tileShift * -371230813 - 7));
        }
    }


    /**
     * Sets the entity's depth by projecting the point halfway up its height offset (the offset
     * shifted right by one, added to posY) and reading the projected z. Any runtime failure is
     * rethrown through ErrorWrapper.wrap with a tag.
     */
    void placeEntity(SceneEntity entry, int devRecord) {
        try {
            WorldPosition pos = entry.getLocation().position;
            this.canvas.projectPoint((int) pos.posX, (int) pos.posY + (entry.getHeightOffset((byte) 1) >> 1),
                    (int) pos.posZ, this.projectedPoint);
            entry.depth = (int) this.projectedPoint[2] * -1873970465;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nm.as(" + ')');
        }
    }

    /**
     * Hands each deferred location to flushEntity with true, in the order they were added, and
     * nulls each slot so the array keeps no reference, then resets the count.
     */
    public void flushDeferred() {
        for (int i = 0; i < this.deferredCount * 1051589571; i++) {
            this.flushEntity(this.deferredEntities[i], true, -1621084993);
            this.deferredEntities[i] = null;
        }

        this.deferredCount = 0;
    }

    public void onReset(int devRecord) {
    }

    public void onFrame(int devRecord) {
    }

    /**
     * Unlinks the primary object through unlinkEntity, clears the slot and returns the object; it
     * returns null when the tile or the slot is empty.
     */
    public SceneObject removeFirst(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (tile != null) {
            this.unlinkEntity(tile.primaryObj, (byte) 43);
            if (null != tile.primaryObj) {
                SceneObject removed = tile.primaryObj;
                tile.primaryObj = null;
                return removed;
            }
        }

        return null;
    }

    /**
     * Like removeFirst, but for the secondary object slot.
     */
    public SceneObject takeSecond(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (null != tile) {
            this.unlinkEntity(tile.secondaryObj, (byte) 43);
            if (tile.secondaryObj != null) {
                SceneObject removed = tile.secondaryObj;
                tile.secondaryObj = null;
                return removed;
            }
        }

        return null;
    }

    /**
     * Like removeFirst, but for the primary decoration slot.
     */
    public EntityNode takeThird(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (tile != null) {
            this.unlinkEntity(tile.primaryDecor, (byte) 43);
            if (null != tile.primaryDecor) {
                EntityNode removed = tile.primaryDecor;
                tile.primaryDecor = null;
                return removed;
            }
        }

        return null;
    }

    /**
     * Like removeFirst, but for the secondary decoration slot.
     */
    public EntityNode takeRear(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (null != tile) {
            this.unlinkEntity(tile.secondaryDecor, (byte) 43);
            if (tile.secondaryDecor != null) {
                EntityNode removed = tile.secondaryDecor;
                tile.secondaryDecor = null;
                return removed;
            }
        }

        return null;
    }

    /**
     * Same steps as takeRear on the secondary decoration slot.
     */
    public EntityNode takeRearAlt(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (null != tile) {
            this.unlinkEntity(tile.secondaryDecor, (byte) 43);
            if (tile.secondaryDecor != null) {
                EntityNode removed = tile.secondaryDecor;
                tile.secondaryDecor = null;
                return removed;
            }
        }

        return null;
    }

    /**
     * Reads the primary object without unlinking or clearing it; null when the tile is absent.
     */
    public SceneObject peekFirst(int level, int x, int y) {
        TileLocation tile = this.tiles[level][x][y];
        if (null == tile) {
            return null;
        }
        return tile.primaryObj;
    }

    /**
     * Same steps as setSpriteSlots: fills both decoration slots and links each non-null entry into
     * its draw list.
     */
    public void setSpriteSlotsAlt(int level, int x, int y, EntityNode spriteEntityA, EntityNode spriteEntityB) {

        TileLocation tile = this.ensureTile(level, x, y, (short) -21262);
        if (tile != null) {
            tile.primaryDecor = spriteEntityA;
            tile.secondaryDecor = spriteEntityB;
            boolean overlay = this.overlayLevels == this.levels;
            int listIdx = overlay ? 1 : 0;
            if (spriteEntityA.isDynamic(-1496755130)) {
                if (spriteEntityA.isSmall(-2144569356)) {
                    spriteEntityA.next = this.entityListC[listIdx];
                    this.entityListC[listIdx] = spriteEntityA;
                } else {
                    spriteEntityA.next = this.entityListA[listIdx];
                    this.entityListA[listIdx] = spriteEntityA;
                }
            } else {
                spriteEntityA.next = this.defaultDrawQueues[listIdx];
                this.defaultDrawQueues[listIdx] = spriteEntityA;
            }

            if (null != spriteEntityB) {
                if (spriteEntityB.isDynamic(-1338898084)) {
                    if (spriteEntityB.isSmall(-2146933056)) {
                        spriteEntityB.next = this.entityListC[listIdx];
                        this.entityListC[listIdx] = spriteEntityB;
                    } else {
                        spriteEntityB.next = this.entityListA[listIdx];
                        this.entityListA[listIdx] = spriteEntityB;
                    }
                } else {
                    spriteEntityB.next = this.defaultDrawQueues[listIdx];
                    this.defaultDrawQueues[listIdx] = spriteEntityB;
                }
            }
        }
    }

    /**
     * Moves the column at (x, y) down one level: levels 1 to 3 become 0 to 2, level 3 is cleared,
     * and the old level-0 tile is kept as the previous link of the new level 0. The loop reads
     * tiles[3], so at least four levels must exist.
     */
    public void shiftLevels(int x, int y) {
        TileLocation topTile = this.tiles[0][x][y];

        for (int level = 0; level < 3; level++) {
            this.tiles[level][x][y] = this.tiles[level + 1][x][y];
            if (null != this.tiles[level][x][y]) {
                // Only locations anchored at this cell (minRow, minCol equal to x, y) have their
                // plane lowered, so a location spanning several cells is lowered once, not once
                // per cell.
                for (LocationObject node = this.tiles[level][x][y].locations; null != node; node = node.next) {
                    SpanEntity loc = node.entity;
                    if (x == loc.minRow && y == loc.minCol) {
                        loc.plane--;
                    }
                }

                // Each object kept in the moved tile has its refCount field decremented once.
                if (this.tiles[level][x][y].nodeData != null) {
                    ((SceneNodeData) this.tiles[level][x][y].nodeData).refCount--;
                }

                if (null != this.tiles[level][x][y].primaryObj) {
                    ((SceneObject) this.tiles[level][x][y].primaryObj).refCount--;
                }

                if (null != this.tiles[level][x][y].secondaryObj) {
                    ((SceneObject) this.tiles[level][x][y].secondaryObj).refCount--;
                }

                if (null != this.tiles[level][x][y].primaryDecor) {
                    ((EntityNode) this.tiles[level][x][y].primaryDecor).refCount--;
                }

                if (null != this.tiles[level][x][y].secondaryDecor) {
                    ((EntityNode) this.tiles[level][x][y].secondaryDecor).refCount--;
                }
            }
        }

        // Level 0 must not be left empty, because the old level-0 tile is hung off it; a fresh
        // tile is made with plane 1.
        if (null == this.tiles[0][x][y]) {
            this.tiles[0][x][y] = new TileLocation(0);
            this.tiles[0][x][y].plane = 1;
        }

        this.tiles[0][x][y].previous = topTile;
        this.tiles[3][x][y] = null;
    }

    /**
     * Returns the tile entity at a cell. For an empty cell it throws IllegalStateException when
     * devRecord is at most 1201805657 and returns null otherwise; any runtime failure is rethrown
     * through ErrorWrapper.wrap.
     */
    public Tile getEntity(int level, int x, int y, int devRecord) {
        try {
            TileLocation tile = this.tiles[level][x][y];
            if (tile == null) {
                if (devRecord <= 1201805657) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                return tile.tile;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "nm.ad(" + ')');
        }
    }

    /**
     * Calls onRemove, then searches buckets 0 and 1 and, within each, the large, small and default
     * lists, and splices out the first match. It returns right after the first removal, so an
     * entity linked into two lists is removed only from the first one searched. A null target does
     * nothing.
     */
    void removeEntity(SceneEntity target) {

        if (null == target) {
            return;
        }
        target.onRemove();

        for (int listIdx = 0; listIdx < 2; listIdx++) {
            SceneEntity previous = null;

            for (SceneEntity current = this.entityListA[listIdx]; current != null; current = current.next) {
                if (target == current) {
                    if (null != previous) {
                        previous.next = current.next;
                    } else {
                        this.entityListA[listIdx] = current.next;
                    }

                    return;
                }

                previous = current;
            }

            previous = null;

            for (SceneEntity current = this.entityListC[listIdx]; current != null; current = current.next) {
                if (current == target) {
                    if (null != previous) {
                        previous.next = current.next;
                    } else {
                        this.entityListC[listIdx] = current.next;
                    }

                    return;
                }

                previous = current;
            }

            previous = null;

            for (SceneEntity current = this.defaultDrawQueues[listIdx]; current != null; current = current.next) {
                if (target == current) {
                    if (null != previous) {
                        previous.next = current.next;
                    } else {
                        this.defaultDrawQueues[listIdx] = current.next;
                    }

                    return;
                }

                previous = current;
            }
        }
    }

    /**
     * Registers a location that covers the tile rectangle from minRow, minCol to maxRow, maxCol on
     * its plane. It returns false, with nothing changed, if any part of the rectangle lies off the
     * map; otherwise it links a node into every covered tile and either defers the location or
     * pushes it onto a draw list.
     */
    public boolean addLocation(SpanEntity location, boolean deferred) {

        boolean overlay = this.overlayLevels == this.levels;
        int listIdx = overlay ? 1 : 0;
        int flags = 0;
        short height = 0;
        byte shade = 0;

        // Called before the bounds check, so it runs even for a location that is then rejected.
        location.idle((byte) -93);
        if (location.minRow < 0 || location.minCol < 0 || location.maxRow >= this.sizeX * 447489563
                || location.maxCol >= this.sizeY * 1488130289) {
            return false;
        }

        short maxExtent = 0;

        int row;
        for (row = location.minRow; row <= location.maxRow; row++) {
            for (int col = location.minCol; col <= location.maxCol; col++) {
                TileLocation tile = this.ensureTile(location.plane, row, col, (short) -20858);
                if (null != tile) {
                    LocationObject node = LinkPool.obtainNode(location, -650248422);
                    LocationObject last = tile.locations;
                    // Nodes are appended at the tail, so each tile keeps its locations in
                    // insertion order, and findLocation returns the earliest matching one.
                    if (null == last) {
                        tile.locations = node;
                    } else {
                        while (null != last.next) {
                            last = last.next;
                        }

                        last.next = node;
                    }

                    // In the overlay bucket, a cell with any bit above the low 24 set in cellFlags
                    // supplies flags, height and shade; when several covered cells qualify, the
                    // last one scanned wins.
                    if (listIdx != 0 && 0 != (this.cellFlags[row][col] & ~0xffffff)) {
                        flags = this.cellFlags[row][col];
                        height = this.cellHeights[row][col];
                        shade = this.cellShades[row][col];
                    }

                    if (!deferred && tile.nodeData != null
                            && ((SceneNodeData) tile.nodeData).extent > maxExtent) {
                        maxExtent = ((SceneNodeData) tile.nodeData).extent;
                    }
                }
            }
        }

        // Copies those attributes onto every covered cell whose high flag bits are still clear, so
        // the whole footprint shares the attributes of the flagged cell.
        if (listIdx != 0 && (flags & ~0xffffff) != 0) {
            for (row = location.minRow; row <= location.maxRow; row++) {
                for (int col = location.minCol; col <= location.maxCol; col++) {
                    if (0 == (this.cellFlags[row][col] & ~0xffffff)) {
                        this.cellFlags[row][col] = flags;
                        this.cellHeights[row][col] = height;
                        this.cellShades[row][col] = shade;
                    }
                }
            }
        }

        // A deferred location is stored in the next deferredEntities slot and gets this manager as
        // owner instead of joining a draw list; flushDeferred processes it later.
        if (deferred) {
            this.deferredEntities[(this.deferredCount += 360991979) * 1051589571 - 1] = location;
            location.owner = this;
        } else {
            // The bucket is chosen again here by the same reference comparison used for listIdx.
            boolean overlayNow = this.overlayLevels == this.levels;
            int queueIdx = overlayNow ? 1 : 0;

            if (location.isDynamic(-640980402)) {
                if (location.isSmall(-2146275986)) {
                    location.next = this.entityListC[queueIdx];
                    this.entityListC[queueIdx] = location;
                } else {
                    location.next = this.entityListA[queueIdx];
                    this.entityListA[queueIdx] = location;
                }
            } else {
                location.next = this.defaultDrawQueues[queueIdx];
                this.defaultDrawQueues[queueIdx] = location;
            }
        }

        // For a deferred location, a copy of its position is lowered on posY by maxExtent and
        // applied, and the copy is then handed to recycleA.
        if (deferred) {
            WorldPosition position = WorldPosition.copyOf(location.getLocation().position);
            position.posY -= maxExtent;
            location.setWorldPosition(position);
            position.recycleA();
        }

        return true;
    }

    /**
     * Returns the first location in the tile's list that passes the filter (a null filter passes
     * everything) and is anchored at (x, y), so a multi-cell location is found only from its
     * anchor cell. The match is passed to flushEntity with false before it is returned; null means
     * no tile or no match.
     */
    public SpanEntity findLocation(int level, int x, int y, TargetPredicate filter) {
        TileLocation tile = this.tiles[level][x][y];
        if (null == tile) {
            return null;
        }
        for (LocationObject node = tile.locations; null != node; node = node.next) {
            SpanEntity candidate = node.entity;
            if ((null == filter || filter.matchesType(candidate, (short) 3353))
                    && x == candidate.minRow && y == candidate.minCol) {
                this.flushEntity(candidate, false, -1621084993);
                return candidate;
            }
        }
        return null;
    }

    /**
     * Same search and flushEntity call as findLocation.
     */
    public SpanEntity findLocationAlt(int level, int x, int y, TargetPredicate filter) {
        TileLocation tile = this.tiles[level][x][y];
        if (null == tile) {
            return null;
        }
        for (LocationObject node = tile.locations; null != node; node = node.next) {
            SpanEntity candidate = node.entity;
            if ((null == filter || filter.matchesType(candidate, (short) 3353))
                    && x == candidate.minRow && y == candidate.minCol) {
                this.flushEntity(candidate, false, -1621084993);
                return candidate;
            }
        }
        return null;
    }

    /**
     * Registers a group and records its index in areaIndex for every cell it covers, on its start
     * plane or, per fromBase and toLast, from plane 0 and up to the last plane. Registration stops
     * silently at the cap of 65339, which stays below 65536, the range of one 16-bit slot.
     */
    public void addPendingUnit(LocGroup group) {
        if (-334389097 * this.pendingCount >= 65339) {
            return;
        }
        Sprite sprite = group.sprite;
        this.cachedEntries[-334389097 * this.pendingCount] = group;
        this.pendingDone[-334389097 * this.pendingCount] = false;
        this.pendingCount -= 2053382361;
        int firstPlane = 285214513 * group.startPlane;
        if (group.fromBase) {
            firstPlane = 0;
        }
        int lastPlane = 285214513 * group.startPlane;
        if (group.toLast) {
            lastPlane = 1879418443 * this.planeCount - 1;
        }
        for (int plane = firstPlane; plane <= lastPlane; plane++) {
            int spanIdx = 0;
            // The first column comes from the sprite's x offset minus its origin width plus the
            // base offset, shifted down by the tile shift. Columns clipped off below zero also
            // advance spanIdx, so spanData stays aligned with the true column.
            int startCol = (sprite.getXOffset(-2121368728) - sprite.getWidthAtOrigin((byte) 97)
                    + -502124619 * this.baseX) >> -371230813 * this.tileShift;
            if (startCol < 0) {
                spanIdx -= startCol;
                startCol = 0;
            }
            int endCol = (sprite.getXOffset(-2121368728) + sprite.getWidthAtOrigin((byte) 16)
                    - -502124619 * this.baseX) >> this.tileShift * -371230813;
            if (endCol >= 1488130289 * this.sizeY) {
                endCol = this.sizeY * 1488130289 - 1;
            }
            for (int col = startCol; col <= endCol; col++) {
                // Each span packs a row offset in its high byte and a row count in its low byte.
                // For example, a span of 0x0305 covers rows startRow+3 to startRow+7. Rows are
                // then clamped to the map.
                short span = group.spanData[spanIdx++];
                int startRow = sprite.getBoundsYAt(-1608859697) - sprite.getWidthAtOrigin((byte) 15)
                        + -502124619 * this.baseX >> -371230813 * this.tileShift;
                startRow += span >>> 8;
                int endRow = startRow + (span & 255) - 1;
                if (startRow < 0) {
                    startRow = 0;
                }
                if (endRow >= 447489563 * this.sizeX) {
                    endRow = this.sizeX * 447489563 - 1;
                }
                // Each cell packs up to four 16-bit group indices; fill the first free slot.
                for (int row = startRow; row <= endRow; row++) {
                    long packed = this.areaIndex[plane][row][col];
                    if (0L == (packed & 65535L)) {
                        // The value ORed in is taken from pendingCount after its update above.
                        // When all four 16-bit slots of a cell are taken, the cell is left
                        // unchanged and the group is not recorded there.
                        this.areaIndex[plane][row][col] = packed | this.pendingCount * -334389097;
                    } else if (0L == (packed & 4294901760L)) {
                        this.areaIndex[plane][row][col] = packed | (long) (this.pendingCount * -334389097) << 16;
                    } else if ((packed & 281470681743360L) == 0L) {
                        this.areaIndex[plane][row][col] = packed | (long) (this.pendingCount * -334389097) << 32;
                    } else if ((packed & -281474976710656L) == 0L) {
                        this.areaIndex[plane][row][col] = packed | (long) (this.pendingCount * -334389097) << 48;
                    }
                }
            }
        }
    }
}
