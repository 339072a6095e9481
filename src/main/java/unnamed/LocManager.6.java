/*
 * Keeps a layered grid of tile cells (Layer objects indexed by plane, x and y) along with height
 * maps, per-cell flag arrays and three pairs of singly linked draw queues chained through
 * nextInQueue. addObject puts an object into the scene list of every cell it covers and either
 * stores it as blocking or pushes it onto a queue. setTileLinks puts a floor and a wall on one
 * cell and queues them, and unlinkFromBuckets splices an entity back out of the queues.
 * renderCells and the emit and drawBlended helpers merge shape normals between neighbouring cells
 * at offsets built from baseHeight, baseX and averaged corner heights. computeShadows draws tile
 * records from each upper plane onto the height maps below it.
 */
package unnamed;

public class LocManager {
    /**
     * Always read multiplied by a fixed constant, and that product is the exclusive bound for
     * plane loops and the plane index the blend helpers skip.
     */
    public int planeCount;
    final Graphics canvas;
    public final int sizeX;
    public final int sizeY;
    /**
     * activeEntries is compared by reference with secondaryLevels to pick queue slot 1 instead of
     * 0; it is also the source of corner heights in the blend helpers.
     */
    public HeightMap[] activeEntries;
    public HeightMap[] secondaryLevels;
    /**
     * Height maps read by computeShadows; a null entry means that plane has no map and is skipped
     * both as a source and as a target.
     */
    public HeightMap[] baseEntries;
    public final int tileShift;
    /**
     * Advanced in addObject and scaled to give the slot in animatedEntities that receives the next
     * blocking object.
     */
    int animatedCount;
    /**
     * Heads of the queues for stationary, non-translucent entities; slot 0 or 1 is chosen by
     * whether activeEntries is the secondaryLevels array.
     */
    final RouteBase[] entityListA;
    /**
     * Heads of the queues for stationary, translucent entities, indexed the same way as
     * entityListA.
     */
    final RouteBase[] entityListC;
    /**
     * Heads of the queues for entities that fail isStationary, indexed the same way as the other
     * two queue arrays.
     */
    final RouteBase[] defaultDrawQueues;
    /**
     * Indexed [plane][x][y]; a null cell is treated as empty by every reader in this class.
     */
    public Layer[][][] tiles;
    final Shape2[] animatedEntities;
    /**
     * Multiplied by a fixed constant to give the per-cell step used as an X or Z offset whenever
     * normals are merged with a neighbouring cell.
     */
    final int baseHeight;
    int cullIndex;
    int deferredCountA;
    NanoClock listener;
    /**
     * Multiplied by a fixed constant and weighted by (1 - width), (1 - height) or (span - size)
     * terms in the blend helpers, so it contributes nothing when the footprint matches.
     */
    final int baseX;
    final float[] cellWeights;

    /**
     * Merges the entity's normals with the tileData of up to four neighbours on the same level:
     * x+1, y+1, the diagonal x+1,y+1 and the diagonal x+1,y-1. The X or Z offset is one scaled
     * baseHeight step along each axis the neighbour is displaced on. A neighbour counts only if
     * its Layer and tileData are both non-null and tileData reports isMergeable.
     */
    void emitTileEdges(RouteBase entity, int level, int x, int y) {
        if (x < 447489563 * sizeX) {
            Layer neighbour = this.tiles[level][x + 1][y];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) -31836))
                entity.mergeNormals(canvas, neighbour.tileData, this.baseHeight * -1291475229, 0, 0, true, (byte) 0);
        }
        if (y < sizeX * 447489563) {
            Layer neighbour = this.tiles[level][x][1 + y];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) -8408))
                entity.mergeNormals(canvas, neighbour.tileData, 0, 0, this.baseHeight * -1291475229, true, (byte) 0);
        }
        if (x < 447489563 * sizeX && y < 1488130289 * sizeY) {
            Layer neighbour = tiles[level][1 + x][y + 1];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) -2193))
                entity.mergeNormals(canvas, neighbour.tileData, this.baseHeight * -1291475229, 0, this.baseHeight * -1291475229, true, (byte) 0);
        }
        // The y > 0 guard keeps y - 1 from indexing below zero, and the Z offset is negated
        // because this neighbour lies one row back.
        if (x < 447489563 * sizeX && y > 0) {
            Layer neighbour = this.tiles[level][1 + x][y - 1];
            if (neighbour != null && neighbour.tileData != null && neighbour.tileData.isMergeable((short) -9282))
                entity.mergeNormals(canvas, neighbour.tileData, this.baseHeight * -1291475229
                , 0, -(baseHeight * -1291475229), true, (byte) 0);
        }
    }

    /**
     * Visits the same four neighbours with the same offsets as emitTileEdges; only the short
     * arguments passed to isMergeable differ.
     */
    void emitAdjacentEdges(RouteBase entity, int level, int x, int y) {
        if (x < 447489563 * sizeX) {
            Layer neighbour = tiles[level][1 + x][y];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) 209))
                entity.mergeNormals(canvas, neighbour.tileData, this.baseHeight * -1291475229, 0, 0, true, (byte) 0);
        }
        if (y < 447489563 * sizeX) {
            Layer neighbour = tiles[level][x][y + 1];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) -22976))
                entity.mergeNormals(canvas, neighbour.tileData, 0, 0, this.baseHeight * -1291475229, true, (byte) 0);
        }
        if (x < 447489563 * sizeX && y < 1488130289 * sizeY) {
            Layer neighbour = tiles[level][1 + x][y + 1];
            if (null != neighbour && null != neighbour.tileData && neighbour.tileData.isMergeable((short) -11369))
                entity.mergeNormals(canvas, neighbour.tileData, this.baseHeight * -1291475229, 0, this.baseHeight * -1291475229, true, (byte) 0);
        }
        if (x < 447489563 * sizeX && y > 0) {
            Layer neighbour = tiles[level][1 + x][y - 1];
            if (neighbour != null && neighbour.tileData != null && neighbour.tileData.isMergeable((short) -8307))
                entity.mergeNormals(canvas, neighbour.tileData, baseHeight * -1291475229
                        , 0, -(baseHeight * -1291475229), true, (byte) 0);
        }
    }

    /**
     * Read by getAttributeAt; when it is null, every cell reports attribute 0.
     */
    byte[][] cellAttributes;
    boolean dirty;
    byte[][] cellShades;
    /**
     * In addObject, a nonzero top byte (mask 0xFF000000) marks a cell whose flags, height and
     * shade can be copied onto neighbouring cells under the same object.
     */
    int[][] cellFlags;
    short[][] cellHeights;
    int clipLeft;


    /**
     * For each level in [fromLevel, toLevel), samples every cell of that level's height map and
     * draws each non-null record onto every lower plane that has a map. The record's strength is
     * the average of the four corner height differences between the two planes. fromLevel must be
     * at least 0 and toLevel must not exceed baseEntries.length, or the array read throws.
     */
    void computeShadows(int fromLevel, int toLevel, byte mode) {
        try {
            BaseScript tileRec = null;
            for (int level = fromLevel; level < toLevel; level++) {
                if (mode == 1) {
                    while (true) {
                    }
                }
                HeightMap heightMap = baseEntries[level];
                if (heightMap != null) {
                    for (int tileY = 0; tileY < 1488130289 * sizeY; tileY++) {
                        if (mode == 1) {
                            while (true) {
                            }
                        }
                        for (int tileX = 0; tileX < 447489563 * sizeX; tileX++) {
                            if (mode == 1) {
                                while (true) {
                                }
                            }
                            // The previous tileRec is passed back in and the result replaces it,
                            // so one holder can be reused across cells; a null result means the
                            // cell has nothing to draw.
                            tileRec = heightMap.sampleSprite(tileX, tileY, tileRec);
                            if (null != tileRec) {
                                if (mode == 1) {
                                    return;
                                }
                                // Shifts the cell index left by the scaled tileShift, which turns
                                // it into a position in finer units; for example, a shift of 7
                                // turns cell 3 into 384.
                                int x = tileX << tileShift * -371230813;
                                int y = tileY << -371230813 * tileShift;
                                // Walks downward from the plane just below to plane 0, so a record
                                // on level 2 is drawn onto planes 1 and 0.
                                for (int under = level - 1; under >= 0; under--) {
                                    if (mode == 1) {
                                        throw new IllegalStateException();
                                    }
                                    HeightMap heightMap2 = baseEntries[under];
                                    if (null == heightMap2) {
                                        if (mode == 1) {
                                            while (true) {
                                            }
                                        }
                                    } else {
                                        int height1 = heightMap.heightAt(tileX, tileY, -337183654);
                                        int height2 = heightMap2.heightAt(tileX, tileY, 1114238389);
                                        int heightDelta = height1 - height2;
                                        int height1x = heightMap.heightAt(tileX + 1, tileY, -1926535792);
                                        int height2x = heightMap2.heightAt(tileX + 1, tileY, 1952897242);
                                        int heightDeltax = height1x - height2x;
                                        int height1xx = heightMap.heightAt(1 + tileX, tileY + 1, 361782558);
                                        int height2xx = heightMap2.heightAt(tileX + 1, tileY + 1, 436336161);
                                        int heightDeltaxx = height1xx - height2xx;
                                        int height1xxx = heightMap.heightAt(tileX, 1 + tileY, 1451793636);
                                        int height2xxx = heightMap2.heightAt(tileX, tileY + 1, 561133737);
                                        int heightDeltaxxx = height1xxx - height2xxx;
                                        // Averages the height gaps at the cell's four corners,
                                        // (x,y), (x+1,y), (x+1,y+1) and (x,y+1); for example, gaps
                                        // 8, 4, 0 and -4 give 8/4 = 2, and integer division
                                        // truncates toward zero, so a sum of -5 gives -1.
                                        int avgHeightDelta = (heightDelta + heightDeltax + heightDeltaxx + heightDeltaxxx) / 4;
                                        heightMap2.drawOverlay(tileRec, x, avgHeightDelta, y, 0, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return;
        } catch (RuntimeException e) {
            // Any RuntimeException is rethrown through ErrorWrapper with a fixed tag, so callers
            // see the wrapped form and not the original exception type.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.av(").append(')').toString());
        }
    }

    public int getAttributeAt(int x, int y) {
        // Masking with 255 reads the signed byte as unsigned, so a stored -1 comes back as 255;
        // the result is always in 0..255.
        return null != cellAttributes ? cellAttributes[x][y] & 255 : 0;
    }

    /**
     * Returns the cell's decorB, or null for an empty cell; getFloorTileAt and getFloorAt have
     * identical bodies. Coordinates outside the tiles array throw ArrayIndexOutOfBoundsException.
     */
    public SceneShape getFloorShapeAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (null == layer)
            return null;
        return layer.decorB;
    }

    public SceneShape getFloorTileAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (null == layer)
            return null;
        return layer.decorB;
    }

    public SceneShape getFloorAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (null == layer)
            return null;
        return layer.decorB;
    }

    /**
     * Returns the cell's wallObject, or null for an empty cell; getWallTileAt and getWallAt behave
     * the same.
     */
    public Tile getWallShapeAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (layer == null)
            return null;
        return layer.wallObject;
    }

    public Tile getWallTileAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (layer == null)
            return null;
        return layer.wallObject;
    }

    public Tile getWallAt(int plane, int x, int y) {
        Layer layer = tiles[plane][x][y];
        if (layer == null)
            return null;
        return layer.wallObject;
    }

    /**
     * Merges the entity with the shapes in a rectangle around (centerX, centerY) on level and on
     * level + 1, skipping a plane index equal to the scaled planeCount. Columns run from centerX
     * to centerX+width and rows from centerY-1 to centerY+height, both inclusive. Offsets are
     * measured from the centre cell, and the isFirstLevel flag passed to mergeNormals is true only
     * on the first plane that is processed.
     */
    void drawBlendedTiles(
            RouteBase entity,
            int level, int centerX, int centerY, int width, int height) {
        boolean isFirstLevel = true;
        int startX = centerX;
        int endX = width + centerX;
        int startY = centerY - 1;
        int endY = centerY + height;
        for (int i = level; i <= level + 1; i++) {
            if (i != planeCount * 1879418443) {
                for (int x = startX; x <= endX; x++) {
                    if (x >= 0 && x < sizeX * 447489563) {
                        for (int y = startY; y <= endY; y++) {
                            // On the first plane this admits only the far column (x >= endX), the
                            // far row (y >= endY), or the row above (y < centerY) outside column
                            // centerX; on later planes every in-bounds cell is admitted.
                            if (y >= 0 && y < sizeY * 1488130289
                                    && (!isFirstLevel || x >= endX || y >= endY || y < centerY && centerX != x)) {
                                Layer ground = tiles[i][x][y];
                                if (ground != null) {
                                    // The vertical offset is the cell's average corner height on
                                    // plane i minus the centre cell's average corner height on the
                                    // base level; for example, corners 10, 12, 14 and 16 average
                                    // to 13, and a flat centre at 8 gives an offset of 5.
                                    int yOffset = ((
                                            activeEntries[i].heightAt(x, y, 510854047)
                                            + activeEntries[i].heightAt(1 + x, y, 2006613462)
                                            + activeEntries[i].heightAt(x, y + 1, -1766301179)
                                            + activeEntries[i].heightAt(1 + x, y + 1, -230340374)
                                    ) / 4)
                                            - ((
                                            activeEntries[level].heightAt(centerX, centerY, 1100941508)
                                            + activeEntries[level].heightAt(centerX + 1, centerY, 896968588)
                                            + activeEntries[level].heightAt(centerX, centerY + 1, 835659679)
                                            + activeEntries[level].heightAt(centerX + 1, centerY + 1, -1972514978)
                                    ) / 4);
                                    SceneShape decor = ground.decorB;
                                    SceneShape overlay = ground.decor;
                                    // The X offset is the scaled baseHeight times the column
                                    // distance from centerX, plus the scaled baseX times (1 -
                                    // width); with width 1 the second term drops out.
                                    if (null != decor && decor.isMergeable((short) -1280))
                                        entity.mergeNormals(
                                                canvas,
                                                decor,
                                                baseHeight * -1291475229 * (x - centerX) + (-502124619 * baseX * (1 - width)),
                                                yOffset
                                                ,
                                                -502124619 * baseX * (1 - height) + baseHeight * -1291475229 * (y - centerY),
                                                isFirstLevel,
                                                (byte) 0);
                                    if (null != overlay && overlay.isMergeable((short) -22797))
                                        entity.mergeNormals(
                                                canvas,
                                                overlay,
                                                baseHeight * -1291475229 * (x - centerX)
                                                        + (baseX * -502124619 * (1 - width)),
                                                yOffset,
                                                baseX * -502124619 * (1 - height) + baseHeight * -1291475229 * (y - centerY),
                                                isFirstLevel,
                                                (byte) 0);
                                    // Objects that span several cells appear in each cell's scene
                                    // list, so an object is merged only at its own origin cell or
                                    // where the scan starts at startX or startY. This keeps it
                                    // from being merged once for every cell it covers.
                                    for (RecycledNode node = ground.scene; null != node; node = node.nextFree) {
                                        Shape2 obj = node.payload;
                                        if (null != obj && obj.isMergeable((short) -32123)
                                                && (x == obj.minRow || x == startX)
                                                && (y == obj.minCol || startY == y)) {
                                            // Inclusive spans: minRow 3 and maxRow 5 give spanX =
                                            // 3, which then replaces width in the baseX weighting.
                                            int spanX = obj.maxRow - obj.minRow + 1;
                                            int spanY = obj.maxCol - obj.minCol + 1;
                                            entity.mergeNormals(
                                                    canvas,
                                                    obj,
                                                    -502124619 * baseX * (spanX - width)
                                                            + baseHeight * -1291475229 * (obj.minRow - centerX),
                                                    yOffset,
                                                    baseHeight * -1291475229 * (obj.minCol - centerY)
                                                            + -502124619 * baseX * (spanY - height),
                                                    isFirstLevel,
                                                    (byte) 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // These run only for a plane that was not skipped, so the next plane scans one
                // more column to the left with isFirstLevel cleared.
                startX--;
                isFirstLevel = false;
            }
        }
    }

    /**
     * Follows the same scan, cell filter and offset arithmetic as drawBlendedTiles, with x and y
     * as the centre cell; only the short arguments passed to isMergeable differ.
     */
    void drawBlendedTilesAlt(RouteBase entity, int level, int x, int y, int width, int height) {
        boolean isFirstLevel = true;
        int startX = x;
        int endX = width + x;
        int startY = y - 1;
        int endY = y + height;
        for (int i = level; i <= level + 1; i++) {
            if (i != planeCount * 1879418443) {
                for (int x1 = startX; x1 <= endX; x1++) {
                    if (x1 >= 0 && x1 < sizeX * 447489563) {
                        for (int y1 = startY; y1 <= endY; y1++) {
                            if (y1 >= 0 && y1 < sizeY * 1488130289
                                    && (!isFirstLevel || x1 >= endX || y1 >= endY || y1 < y && x != x1)) {
                                Layer tile = tiles[i][x1][y1];
                                if (null != tile) {
                                    int yOffset = ((
                                            activeEntries[i].heightAt(x1, y1, -1608249987)
                                            + activeEntries[i].heightAt(1 + x1, y1, -990313332)
                                            + activeEntries[i].heightAt(x1, y1 + 1, -132687503)
                                            + activeEntries[i].heightAt(1 + x1, y1 + 1, 827808088)
                                    ) / 4)
                                            - ((
                                            activeEntries[level].heightAt(x, y, 1356082385)
                                            + activeEntries[level].heightAt(x + 1, y, 51173038)
                                            + activeEntries[level].heightAt(x, 1 + y, -1580110267)
                                            + activeEntries[level].heightAt(1 + x, 1 + y, 1422302646)
                                    ) / 4);
                                    SceneShape shape1 = tile.decorB;
                                    SceneShape shape2 = tile.decor;
                                    if (null != shape1 && shape1.isMergeable((short) -18440)) {
                                        entity.mergeNormals(canvas, shape1,
                                                (x1 - x) * (baseHeight * -1291475229)
                                                        + (baseX * -502124619 * (1 - width)),
                                                yOffset, baseX * -502124619 * (1 - height)
                                                + (y1 - y) * (baseHeight * -1291475229),
                                                isFirstLevel, (byte) 0);
                                    }
                                    if (null != shape2 && shape2.isMergeable((short) -4638)) {
                                        entity.mergeNormals(canvas, shape2,
                                                (x1 - x) * (baseHeight * -1291475229)
                                                        + (baseX * -502124619 * (1 - width)),
                                                yOffset, baseX * -502124619 * (1 - height)
                                                + baseHeight * -1291475229 * (y1 - y),
                                                isFirstLevel, (byte) 0);
                                    }
                                    for (RecycledNode decorShapeNd = tile.scene;
                                         decorShapeNd != null;
                                         decorShapeNd = decorShapeNd.nextFree) {
                                        Shape2 obj = decorShapeNd.payload;
                                        // As in drawBlendedTiles, a multi-cell object is merged
                                        // only at its origin cell or at the starting column or row
                                        // of the scan.
                                        if (obj != null && obj.isMergeable((short) -28560)
                                                && (x1 == obj.minRow || x1 == startX)
                                                && (y1 == obj.minCol || startY == y1)) {
                                            int spanX = obj.maxRow - obj.minRow + 1;
                                            int spanY = obj.maxCol - obj.minCol + 1;
                                            entity.mergeNormals(canvas, obj,
                                                    baseX * -502124619 * (spanX - width)
                                                            + baseHeight * -1291475229 * (obj.minRow - x),
                                                    yOffset, baseHeight * -1291475229 * (obj.minCol - y)
                                                    + baseX * -502124619 * (spanY - height),
                                                    isFirstLevel, (byte) 0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                startX--;
                isFirstLevel = false;
            }
        }
    }

    /**
     * Returns the first object in the cell's scene list that passes the filter and whose origin
     * (minRow, minCol) is this exact cell, so an object that only overlaps the cell is not
     * returned. A null filter accepts every object, and an empty or missing cell gives null.
     */
    public Shape2 findEntityMatching(int plane, int centerX, int centerY, TargetPredicate filter) {
        Layer tile = tiles[plane][centerX][centerY];
        if (null == tile)
            return null;
        for (RecycledNode node = tile.scene; null != node; node = node.nextFree) {
            Shape2 entity = node.payload;
            if ((filter == null || filter.test(entity, (short) 3353))
                    && entity.minRow == centerX && entity.minCol == centerY)
                return entity;
        }
        return null;
    }

    /**
     * Same search as findEntityMatching: the first object anchored at this cell that passes the
     * predicate, or null.
     */
    public Shape2 findEntityAt(int plane, int centerX, int centerY, TargetPredicate entityPred) {
        Layer tile = tiles[plane][centerX][centerY];
        if (null == tile)
            return null;
        for (RecycledNode node = tile.scene; null != node; node = node.nextFree) {
            Shape2 entity = node.payload;
            if ((entityPred == null || entityPred.test(entity, (short) 3353))
                    && entity.minRow == centerX && entity.minCol == centerY)
                return entity;
        }
        return null;
    }

    // Quicksort step: entities deeper than the pivot move to the front; (k & 1) alternates tie handling.
    void partitionByDepth(RouteBase[] entities, int start, int end) {
        if (start < end) {
            int mid = (end + start) / 2;
            int store = start;
            RouteBase pivot = entities[mid];
            entities[mid] = entities[end];
            entities[end] = pivot;
            int pivotDepth = pivot.depth * 2122629407;
            int k = start;
            for (; k < end; k++)
                if (((RouteBase) entities[k]).depth * 2122629407 > (k & 1) + pivotDepth) {
                    RouteBase swap = entities[k];
                    entities[k] = entities[store];
                    entities[store++] = swap;
                }
            entities[end] = entities[store];
            entities[store] = pivot;
            partitionByDepth(entities, start, store - 1);
            partitionByDepth(entities, store + 1, end);
        }
    }

    /**
     * Fetches or creates the cell through ensureTile and stores floorEntity and oldMarkerTile in
     * it. Each is then pushed onto the head of one queue chosen by isStationary and isTranslucent.
     * floorEntity is dereferenced without a check and must be non-null; oldMarkerTile may be null.
     * If ensureTile returns null, nothing is stored or queued.
     */
    public void setTileLinks(
            int plane,
            int tileX,
            int tileY,
            GroundDecor floorEntity,
            GroundDecor oldMarkerTile) {
        Layer tile = ensureTile(plane, tileX, tileY, (short) -25348);
        if (null != tile) {
            tile.floor = floorEntity;
            tile.wall = oldMarkerTile;
            // Slot 1 is used only when activeEntries is the same array object as secondaryLevels;
            // equal contents in a different array still give 0.
            int typeIdx = activeEntries == secondaryLevels ? 1 : 0;
            if (floorEntity.isStationary(433868850)) {
                if (floorEntity.isTranslucent(-2138399468)) {
                    // Pushing at the head means the most recently linked entity becomes the first
                    // one reached when the queue is walked.
                    floorEntity.nextInQueue = entityListC[typeIdx];
                    entityListC[typeIdx] = floorEntity;
                } else {
                    floorEntity.nextInQueue = entityListA[typeIdx];
                    entityListA[typeIdx] = floorEntity;
                }
            } else {
                floorEntity.nextInQueue = defaultDrawQueues[typeIdx];
                defaultDrawQueues[typeIdx] = floorEntity;
            }
            if (null != oldMarkerTile)
                if (oldMarkerTile.isStationary(452070804)) {
                    if (oldMarkerTile.isTranslucent(-2143935674)) {

                        oldMarkerTile.nextInQueue = entityListC[typeIdx];
                        entityListC[typeIdx] = oldMarkerTile;
                    } else {

                        oldMarkerTile.nextInQueue = entityListA[typeIdx];
                        entityListA[typeIdx] = oldMarkerTile;
                    }
                } else {

                    oldMarkerTile.nextInQueue = defaultDrawQueues[typeIdx];
                    defaultDrawQueues[typeIdx] = oldMarkerTile;
                }
        }
    }

    /**
     * Calls detach first, then searches slots 0 and 1, each in the order stationary, translucent,
     * default, and splices out the first match. A matched head is replaced by its successor. Only
     * the first occurrence is removed, and an entity found in no queue is left detached without
     * error.
     */
    void unlinkFromBuckets(RouteBase entity) {
        if (null == entity)
            return;
        entity.detach();
        int idx = 0;
        for (; idx < 2; idx++) {
            RouteBase pred = null;
            for (RouteBase cur = entityListA[idx]; null != cur; cur = cur.nextInQueue) {
                if (entity == cur) {
                    if (null != pred)
                        pred.nextInQueue = cur.nextInQueue;
                    else
                        entityListA[idx] = cur.nextInQueue;
                    return;
                }
                pred = cur;
            }
            pred = null;
            for (RouteBase cur = entityListC[idx]; null != cur; cur = cur.nextInQueue) {
                if (cur == entity) {
                    if (null != pred)
                        pred.nextInQueue = cur.nextInQueue;
                    else
                        entityListC[idx] = cur.nextInQueue;
                    return;
                }
                pred = cur;
            }
            pred = null;
            for (RouteBase cur = defaultDrawQueues[idx]; cur != null; cur = cur.nextInQueue) {
                if (entity == cur) {
                    if (null != pred)
                        pred.nextInQueue = cur.nextInQueue;
                    else
                        defaultDrawQueues[idx] = cur.nextInQueue;
                    return;
                }
                pred = cur;
            }
        }
    }

    public boolean addObject(Shape2 obj, boolean isBlocking) {
        boolean isSecondaryPlane = activeEntries == secondaryLevels;
        int secondaryFlags = 0;
        short secondaryHeight = 0;
        byte secondaryAttr = 0;
        obj.idle((byte) -64);
        // The whole footprint must lie inside the grid; otherwise the method returns false with
        // nothing linked, although idle has already been called.
        if (obj.minRow >= 0 && obj.minCol >= 0
                && obj.maxRow < sizeX * 447489563
                && obj.maxCol < sizeY * 1488130289) {
            short extraHeight = 0;
            for (int x = obj.minRow; x <= obj.maxRow; x++)
                for (int y = obj.minCol; y <= obj.maxCol; y++) {
                    Layer tile = ensureTile(obj.plane, x, y, (short) -30901);
                    if (null != tile) {
                        // Appending at the tail keeps each cell's scene list in insertion order;
                        // reaching the tail costs time linear in the list length.
                        RecycledNode node = LinkPool.obtain(obj, -1309452285);
                        RecycledNode tail = tile.scene;
                        if (null == tail)
                            tile.scene = node;
                        else {
                            for (; null != tail.nextFree; tail = tail.nextFree) {
                            }
                            tail.nextFree = node;
                        }
                        // On the secondary plane this remembers the flags, height and shade of the
                        // last cell in the footprint whose top flag byte is set.
                        if (isSecondaryPlane && 0 != (cellFlags[x][y] & 0xFF000000)) {
                            secondaryFlags = cellFlags[x][y];
                            secondaryHeight = cellHeights[x][y];
                            secondaryAttr = cellShades[x][y];
                        }
                        if (!isBlocking && tile.tileData != null && (tile.tileData).elevation > extraHeight)
                            extraHeight = (tile.tileData).elevation;
                    }
                }
            // Copies the remembered values into the footprint cells whose top byte is zero; for
            // example, in a 2x1 object where one cell has flags 0x01000005 and the other 0, both
            // end up with 0x01000005.
            if (isSecondaryPlane && 0 != (secondaryFlags & 0xFF000000))
                for (int x = obj.minRow; x <= obj.maxRow; x++)
                    for (int y = obj.minCol; y <= obj.maxCol; y++)
                        if (0 == (cellFlags[x][y] & 0xFF000000)) {
                            cellFlags[x][y] = secondaryFlags;
                            cellHeights[x][y] = secondaryHeight;
                            cellShades[x][y] = secondaryAttr;
                        }
            if (isBlocking) {
                // Blocking objects go into animatedEntities and get this manager as owner instead
                // of entering a draw queue.
                animatedEntities[(animatedCount += 360991979) * 1051589571 - 1] = obj;
                obj.owner = this;
            } else {
                // Non-blocking objects use the same queue choice as setTileLinks: stationary and
                // translucent, stationary only, or default, in slot 1 or 0.
                int bucket = activeEntries == secondaryLevels ? 1 : 0;
                if (obj.isStationary(-1167155183))
                    if (obj.isTranslucent(-2138772836)) {
                        obj.nextInQueue = entityListC[bucket];
                        entityListC[bucket] = obj;
                    } else {
                        obj.nextInQueue = entityListA[bucket];
                        entityListA[bucket] = obj;
                    }
                else {
                    obj.nextInQueue = defaultDrawQueues[bucket];
                    defaultDrawQueues[bucket] = obj;
                }
            }
            if (isBlocking) {
                Vector3 position = Vector3.copyOf(obj.getTransform().translation);
                position.posY -= extraHeight;
                obj.setPosition(position);
                position.recycleA();
            }
            return true;
        }
        return false;
    }

    public void reset(FontRenderer font, byte b) {
        try {
            return;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.t(").append(')').toString());
        }
    }

    /**
     * Visits every cell of every plane. A mergeable decorB is rendered as a 1x1 shape, and decor
     * is rendered and merged onto decorB only when decorB itself is mergeable. Scene objects are
     * rendered with their full row and column span, and tileData is passed to applyTileInfo. Each
     * shape is marked merged right after it is handled.
     */
    public void renderCells() {
        for (int plane = 0; plane < planeCount * 1879418443; plane++)
            for (int x = 0; x < sizeX * 447489563; x++)
                for (int y = 0; y < sizeY * 1488130289; y++) {
                    Layer tile = tiles[plane][x][y];
                    if (null != tile) {
                        SceneShape tileShape = tile.decorB;
                        SceneShape tileShape2 = tile.decor;
                        if (null != tileShape && tileShape.isMergeable((short) -25950)) {
                            renderTiles(tileShape, plane, x, y, 1, 1);
                            if (null != tileShape2 && tileShape2.isMergeable((short) -10164)) {
                                renderTiles(tileShape2, plane, x, y, 1, 1);
                                // The normals of decor are merged with decorB at zero offset
                                // because both shapes occupy the same cell.
                                tileShape2.mergeNormals(canvas, tileShape, 0, 0, 0, false, (byte) 0);
                                tileShape2.markMerged((byte) -49);
                            }
                            tileShape.markMerged((byte) -9);
                        }
                        RecycledNode node = tile.scene;
                        for (; null != node; node = node.nextFree) {
                            Shape2 entity = node.payload;
                            if (null != entity && entity.isMergeable((short) -8373)) {
                                // Inclusive spans: an object covering rows 2 to 4 and columns 6 to
                                // 6 is rendered with rows = 3 and cols = 1.
                                int rows = entity.maxRow - entity.minRow + 1;
                                int cols = entity.maxCol - entity.minCol + 1;
                                renderTiles(entity, plane, x, y, rows, cols);
                                entity.markMerged((byte) -52);
                            }
                        }
                        SceneNodeData tileInfo = tile.tileData;
                        if (null != tileInfo && tileInfo.isMergeable((short) -17291)) {
                            applyTileInfo(tileInfo, plane, x, y, (byte) -51);
                            tileInfo.markMerged((byte) -121);
                        }
                    }
                }
    }

    /**
     * Walks the cells in the same order as renderCells and does the same work; only the constant
     * arguments passed to isMergeable, markMerged and applyTileInfo differ.
     */
    public void renderCellsFast() {
        for (int plane = 0; plane < planeCount * 1879418443; plane++)
            for (int x = 0; x < sizeX * 447489563; x++)
                for (int y = 0; y < sizeY * 1488130289; y++) {
                    Layer tile = tiles[plane][x][y];
                    if (null != tile) {
                        SceneShape tileShape = tile.decorB;
                        SceneShape tileShape2 = tile.decor;
                        if (null != tileShape && tileShape.isMergeable((short) -25151)) {
                            renderTiles(tileShape, plane, x, y, 1, 1);
                            if (null != tileShape2 && tileShape2.isMergeable((short) -31743)) {
                                renderTiles(tileShape2, plane, x, y, 1, 1);
                                tileShape2.mergeNormals(canvas, tileShape, 0, 0, 0, false, (byte) 0);
                                tileShape2.markMerged((byte) -18);
                            }
                            tileShape.markMerged((byte) -128);
                        }
                        RecycledNode node = tile.scene;
                        for (; null != node; node = node.nextFree) {
                            Shape2 entity = node.payload;
                            if (null != entity && entity.isMergeable((short) -30175)) {
                                int rows = entity.maxRow - entity.minRow + 1;
                                int cols = entity.maxCol - entity.minCol + 1;
                                renderTiles(entity, plane, x, y, rows, cols);
                                entity.markMerged((byte) -22);
                            }
                        }
                        SceneNodeData tileInfo = tile.tileData;
                        if (null != tileInfo && tileInfo.isMergeable((short) -9345)) {
                            applyTileInfo(tileInfo, plane, x, y, (byte) -18);
                            tileInfo.markMerged((byte) -47);
                        }
                    }
                }
    }

    public void computeAllShadows() {
        // Starts at plane 1 because plane 0 has no plane below it to receive a record, and passes
        // a mode other than 1 so the normal projection path runs.
        computeShadows(1, 1879418443 * planeCount, (byte) 17);
    }
}
