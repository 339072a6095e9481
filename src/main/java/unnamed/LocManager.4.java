/*
 * LocManager keeps a stack of tile grids indexed [plane][x][y] and an array of HeightMap per
 * level, with two alternative sets of each; setActiveLayers, switchActiveLayers and
 * selectLayerSetChecked point tiles and activeEntries at one set and recompute planeCount. Lookups
 * read a Layer from tiles and return null when the slot is empty, while the take methods clear a
 * slot and return what it held. collapseLayers and removeTileAt shift a column down one plane,
 * lower the plane of the objects they move, and link the old bottom layer as parent of the new
 * bottom layer. getTileIfLoaded, loadTile and fillTileColumn read that parent link to decide how
 * missing layers are made. The register methods push node data onto one of three head-linked draw
 * lists, and computeTileShading turns pending SynthVoice spans into per-tile masks for the active
 * height maps.
 */
package unnamed;

public class LocManager {
    /**
     * Pending shading sources, read by index in parallel with pendingDone; computeTileShading
     * handles entry i only while pendingDone[i] is false.
     */
    SynthVoice[] cachedEntries;
    boolean[][] blockedTiles;
    /**
     * Read as unsigned 16-bit values by getTileAttribute, so each cell yields 0 to 65535, or 0 for
     * every cell while the grid is null.
     */
    short[][] cellHeights;
    boolean[][] reachable;
    /**
     * Height maps used while the non-overlay set is active; applyToEntries reads this array
     * directly rather than through activeEntries.
     */
    public HeightMap[] baseEntries;
    public final int sizeX;
    public int planeCount;
    /**
     * Layer grid selected when useOverlay is true; tiles then aliases this array, so edits made
     * through tiles land here.
     */
    public Layer[][][] overlayTiles;
    /**
     * Read by both getTileLevel and getTileShape, so those two getters always return the same
     * value for a cell.
     */
    byte[][] cellShades;
    /**
     * Height maps paired with overlayTiles; registerTileObject and applyToEntries compare
     * activeEntries to this array by identity to tell which set is active.
     */
    public HeightMap[] secondaryLevels;
    /**
     * Two list heads, one per layer set, for dynamic node data that is not translucent; nodes are
     * chained through nextQueued.
     */
    final RouteBase[] entityListA;
    /**
     * Active grid indexed [plane][x][y]; it always aliases overlayTiles or tilesAlt once a set has
     * been selected, and null entries mean no layer exists there.
     */
    public Layer[][][] tiles;
    static int[] cachedIndices;
    byte[][] cellAttributes;
    /**
     * Aliases either baseEntries or secondaryLevels, so setEntry and its twins write into
     * whichever array is currently selected.
     */
    public HeightMap[] activeEntries;
    /**
     * Set true by the static initializer below; it gates the hand-off of the finished mask in
     * computeTileShading, but the source is marked done either way.
     */
    public static boolean debugMode;
    final int[] rowBuffer;
    public final int sizeY;
    public SortedTaskList eventQueue;
    /**
     * Read by getObjectFlagsOrZero, getOverlayShape and getOverlayRotation, which therefore return
     * the same unsigned byte for a cell.
     */
    byte[][] lightLevels;
    final int baseY;
    final boolean animated;
    NanoClock listener;
    /**
     * Two list heads, one per layer set, for node data that is both dynamic and translucent.
     */
    final RouteBase[] entityListC;
    /**
     * Unsigned byte per cell read by getTileFlags and getTileFlagsOrZero, which give 0 while the
     * grid is null.
     */
    byte[][] objectFlags;
    /**
     * Two list heads, one per layer set, for node data that is not dynamic.
     */
    final RouteBase[] defaultDrawQueues;
    final int locCapacity;
    final RouteBase[] secondaryDrawQueues;
    boolean dirty;
    /**
     * Layer grid selected when useOverlay is false, paired with baseEntries.
     */
    public Layer[][][] tilesAlt;
    final Graphics canvas;
    boolean[][] fullVisibility;
    final int baseX;
    final int baseHeight;
    int adCount;
    int minY;
    int pendingCount;
    /**
     * Per-source completion flags; computeTileShading sets an entry once its mask has been built
     * so later calls skip that source.
     */
    boolean[] pendingDone;
    /**
     * Multiplied by a constant to give the shift that turns coordinates into tile indices in
     * computeTileShading and the divisor in scaleDecors.
     */
    public final int tileShift;

    static {
        // Enables the setShapeMask call in computeTileShading from class load onward.
        LocManager.debugMode = true;
    }

    // Builds a per-tile shape mask for every pending shading source and hands it to the active height map.
    public void computeTileShading(final byte b) {
        try {
            // The loop bound is pendingCount times a constant, and both cachedEntries and
            // pendingDone must hold at least that many entries.
            for (int i = 0; i < this.pendingCount * -334389097; ++i) {
                if (b >= 3) {
                    throw new IllegalStateException();
                }
                if (!this.pendingDone[i]) {
                    if (b >= 3) {
                        return;
                    }
                    final SynthVoice voice = this.cachedEntries[i];
                    final SpriteWidget sprite = voice.source;
                    // The voice's settings, scaled, select the plane for findLocAt and the index
                    // into activeEntries that receives the mask.
                    final int level = 285214513 * voice.settings;
                    final int radius = sprite.getWidthAtOrigin((byte)118) - this.baseX * -502124619;
                    // The mask is a square of size by size cells covering the source's diameter in
                    // tiles; for example a radius of 256 with an effective shift of 7 gives 1 +
                    // (512 >> 7) = 5, so 25 cells.
                    final int size = 1 + (2 * radius >> -371230813 * this.tileShift);
                    int row = 0;
                    // Cells never written below, including every cell outside a row's span and
                    // rows clipped off the grid, stay 0.
                    final int[] mask = new int[size * size];
                    // startX is not clamped here; each row clamps its own fromX, because a span
                    // may begin inside the grid even when the square does not.
                    final int startX = sprite.getBoundsYAt(-1608859697) - radius >> this.tileShift * -371230813;
                    int startY = sprite.getXOffset(-2121368728) - radius >> this.tileShift * -371230813;
                    int endY = sprite.getXOffset(-2121368728) + radius >> this.tileShift * -371230813;
                    // When the square starts above the grid, row skips the clipped rows so
                    // rowSpans and the mask stay aligned; a startY of -2 makes row 2 and startY 0.
                    if (startY < 0) {
                        row -= startY;
                        startY = 0;
                    }
                    // endY is clamped to the last tile row of the grid, so rows below it are never
                    // visited.
                    if (endY >= 1488130289 * this.sizeY) {
                        if (b >= 3) {
                            throw new IllegalStateException();
                        }
                        endY = this.sizeY * 1488130289 - 1;
                    }
                    // y walks grid rows while row walks mask and rowSpans rows, and the two move
                    // together by one per pass.
                    for (int y = startY; y <= endY; ++y) {
                        if (b >= 3) {
                            return;
                        }
                        // high byte: offset of the row's span, low byte: its length
                        final short span = voice.rowSpans[row];
                        // For example with size 5, row 2 and a span of 0x0103, the offset is 1 and
                        // the length 3, so index starts at 11, and toX is fromX + 2.
                        int index = size * row + (span >>> 8);
                        int fromX = (span >>> 8) + startX;
                        int toX = (span & 0xFF) + fromX - 1;
                        // Cells clipped off the left edge are skipped in the mask too, by moving
                        // index forward as many cells as fromX was below 0.
                        if (fromX < 0) {
                            if (b >= 3) {
                                return;
                            }
                            index -= fromX;
                            fromX = 0;
                        }
                        // Clipping on the right needs no index change because the mask cells past
                        // toX are simply left at 0.
                        if (toX >= 447489563 * this.sizeX) {
                            if (b >= 3) {
                                return;
                            }
                            toX = this.sizeX * 447489563 - 1;
                        }
                        for (int x = fromX; x <= toX; ++x) {
                            // Shape 1 is kept for cells with no anchored loc, for locs whose
                            // sweepMode is 0, and when neighbours exist on both sides or on
                            // neither.
                            int shape = 1;
                            // With a null filter this returns the first loc on the tile whose
                            // anchor corner is exactly (x, y), so a multi-tile loc counts only on
                            // its anchor tile.
                            final Shape2 loc = this.findLocAt(level, x, y, null, (byte)(-67));
                            shapeCheck: {
                                if (null != loc) {
                                    if (b >= 3) {
                                        throw new IllegalStateException();
                                    }
                                    // sweepMode 1 tests the next row at the left edge and the
                                    // previous row at the right edge; any other non-zero mode
                                    // tests them the other way round and uses shapes 3 and 5 in
                                    // place of 4 and 2.
                                    if (loc.sweepMode != 0) {
                                        if (loc.sweepMode == 1) {
                                            // A left neighbour exists when x - 1 is still within
                                            // this row's span.
                                            boolean hasLeft = x - 1 >= fromX;
                                            boolean hasRight;
                                            if (1 + x <= toX) {
                                                if (b >= 3) {
                                                    throw new IllegalStateException();
                                                }
                                                hasRight = true;
                                            } else {
                                                hasRight = false;
                                            }
                                            if (!hasLeft) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                // The row below is consulted only when it lies
                                                // within endY; x counts as covered only when
                                                // strictly inside it, since nextTo is one past its
                                                // last cell.
                                                if (1 + y <= endY) {
                                                    if (b >= 3) {
                                                        while (true) {}
                                                    }
                                                    final short nextSpan = voice.rowSpans[1 + row];
                                                    final int nextFrom = startX + (nextSpan >>> 8);
                                                    final int nextTo = nextFrom + (nextSpan & 0xFF);
                                                    boolean inside;
                                                    if (x > nextFrom) {
                                                        if (b >= 3) {
                                                            throw new IllegalStateException();
                                                        }
                                                        if (x < nextTo) {
                                                            if (b >= 3) {
                                                                return;
                                                            }
                                                            inside = true;
                                                        } else {
                                                            inside = false;
                                                        }
                                                    } else {
                                                        inside = false;
                                                    }
                                                    hasLeft = inside;
                                                }
                                            }
                                            if (!hasRight) {
                                                if (b >= 3) {
                                                    throw new IllegalStateException();
                                                }
                                                // The row above is consulted only when y - 1 is at
                                                // or after startY, reading rowSpans at row - 1.
                                                if (y - 1 >= startY) {
                                                    if (b >= 3) {
                                                        while (true) {}
                                                    }
                                                    final short prevSpan = voice.rowSpans[row - 1];
                                                    final int prevFrom = (prevSpan >>> 8) + startX;
                                                    hasRight = x > prevFrom && x < (prevSpan & 0xFF) + prevFrom;
                                                }
                                            }
                                            // Neighbour on the left only gives shape 4, and
                                            // breaking out of the label skips the right-only test.
                                            if (hasLeft) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                if (!hasRight) {
                                                    shape = 4;
                                                    break shapeCheck;
                                                }
                                            }
                                            // Neighbour on the right only gives shape 2.
                                            if (hasRight) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                if (!hasLeft) {
                                                    if (b >= 3) {
                                                        throw new IllegalStateException();
                                                    }
                                                    shape = 2;
                                                }
                                            }
                                        } else {
                                            boolean hasLeft = x - 1 >= fromX;
                                            boolean hasRight;
                                            if (1 + x <= toX) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                hasRight = true;
                                            } else {
                                                hasRight = false;
                                            }
                                            // At the left edge this mode looks at the previous
                                            // row, testing whether x lies strictly inside that
                                            // row's span.
                                            if (!hasLeft) {
                                                if (b >= 3) {
                                                    while (true) {}
                                                }
                                                if (y - 1 >= startY) {
                                                    if (b >= 3) {
                                                        return;
                                                    }
                                                    final short prevSpan = voice.rowSpans[row - 1];
                                                    final int prevFrom = (prevSpan >>> 8) + startX;
                                                    final int prevTo = prevFrom + (prevSpan & 0xFF);
                                                    boolean inside;
                                                    if (x > prevFrom) {
                                                        if (b >= 3) {
                                                            return;
                                                        }
                                                        inside = x < prevTo;
                                                    } else {
                                                        inside = false;
                                                    }
                                                    hasLeft = inside;
                                                }
                                            }
                                            // At the right edge this mode looks at the next row
                                            // when it lies within endY.
                                            if (!hasRight && y + 1 <= endY) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                final short nextSpan = voice.rowSpans[1 + row];
                                                final int nextFrom = (nextSpan >>> 8) + startX;
                                                final int nextTo = nextFrom + (nextSpan & 0xFF);
                                                boolean inside;
                                                if (x > nextFrom) {
                                                    if (b >= 3) {
                                                        return;
                                                    }
                                                    inside = x < nextTo;
                                                } else {
                                                    inside = false;
                                                }
                                                hasRight = inside;
                                            }
                                            // Neighbour on the left only gives shape 3 in this
                                            // mode.
                                            if (hasLeft) {
                                                if (b >= 3) {
                                                    return;
                                                }
                                                if (!hasRight) {
                                                    if (b >= 3) {
                                                        return;
                                                    }
                                                    shape = 3;
                                                    break shapeCheck;
                                                }
                                            }
                                            // Neighbour on the right only gives shape 5 in this
                                            // mode.
                                            if (hasRight) {
                                                if (b >= 3) {
                                                    while (true) {}
                                                }
                                                if (!hasLeft) {
                                                    if (b >= 3) {
                                                        throw new IllegalStateException();
                                                    }
                                                    shape = 5;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // index moves one cell per x, so it tracks the mask column for each
                            // tile across the span.
                            mask[index++] = shape;
                        }
                        ++row;
                    }
                    // The done flag is set before the debugMode check, so a source is marked
                    // finished even when no mask is handed on.
                    this.pendingDone[i] = true;
                    if (LocManager.debugMode) {
                        if (b >= 3) {
                            throw new IllegalStateException();
                        }
                        // The height map for the voice's level receives the sprite together with
                        // its mask.
                        this.activeEntries[level].setShapeMask(sprite, mask);
                    }
                }
            }
        } catch (RuntimeException e) {
            // Any runtime failure is rethrown through ErrorWrapper with a tag naming this method.
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.br(").append(')').toString());
        }
    }
    
    /**
     * Removes and returns the decor object on a layer, first passing it to unlinkEntity, then
     * clearing the slot; returns null when the layer or its decor is absent.
     */
    public SceneShape takeLocObject(final int plane, final int x, final int y) {
        final Layer tile = this.tiles[plane][x][y];
        if (null != tile) {
            this.unlinkEntity(tile.decor, (byte)43);
            if (tile.decor != null) {
                final SceneShape decor = tile.decor;
                tile.decor = null;
                return decor;
            }
        }
        return null;
    }
    
    /**
     * Shifts the column at (x, y) down one plane: planes 0 to 2 take the layers from 1 to 3, and
     * plane 3 is emptied.
     */
    public void collapseLayers(final int x, final int y) {
        final Layer bottom = this.tiles[0][x][y];
        for (int i = 0; i < 3; ++i) {
            // The assignment and the null test happen together, so an empty upper slot copies null
            // down and skips the plane updates.
            if ((this.tiles[i][x][y] = this.tiles[i + 1][x][y]) != null) {
                for (RecycledNode node = this.tiles[i][x][y].scene; node != null; node = node.nextFree) {
                    final Shape2 loc = node.payload;
                    // Only locs anchored at this tile are lowered, because a multi-tile loc sits
                    // in several tiles' scene lists and must be lowered only once.
                    if (x == loc.minRow && y == loc.minCol) {
                        --loc.plane;
                    }
                }
                // Each object stored on the moved layer has its plane lowered by one so it matches
                // its new slot.
                if (this.tiles[i][x][y].tileData != null) {
                    --((SceneNodeData)this.tiles[i][x][y].tileData).plane;
                }
                if (this.tiles[i][x][y].wall != null) {
                    --((SceneShape)this.tiles[i][x][y].wall).plane;
                }
                if (this.tiles[i][x][y].decor != null) {
                    --((SceneShape)this.tiles[i][x][y].decor).plane;
                }
                if (this.tiles[i][x][y].floor != null) {
                    --((GroundDecor)this.tiles[i][x][y].floor).plane;
                }
                if (this.tiles[i][x][y].decorB != null) {
                    --((GroundDecor)this.tiles[i][x][y].decorB).plane;
                }
            }
        }
        // When nothing moved into plane 0, a fresh layer is made with its plane field set to 1 so
        // the old bottom layer can still be attached as parent.
        if (null == this.tiles[0][x][y]) {
            (this.tiles[0][x][y] = new Layer(0)).plane = 1;
        }
        // The old plane 0 layer becomes the parent of the new bottom layer; getTileIfLoaded,
        // loadTile and fillTileColumn treat a non-null parent as a collapsed column.
        this.tiles[0][x][y].parent = bottom;
        this.tiles[3][x][y] = null;
    }
    
    /**
     * Returns the lightLevels byte as 0 to 255, or 0 while that grid is null.
     */
    public int getObjectFlagsOrZero(final int x, final int y) {
        return (this.lightLevels != null) ? (this.lightLevels[x][y] & 0xFF) : 0;
    }
    
    public void resetPlane(final int plane) {
    }
    
    public void attachListener(final FontRenderer renderer) {
    }
    
    public void detachListener(final FontRenderer renderer) {
    }
    
    /**
     * Points tiles and activeEntries at the overlay pair or the alternate pair together, so the
     * two always come from the same set.
     */
    public void setActiveLayers(final boolean useOverlay) {
        if (useOverlay) {
            this.tiles = this.overlayTiles;
            this.activeEntries = this.secondaryLevels;
        }
        else {
            this.tiles = this.tilesAlt;
            this.activeEntries = this.baseEntries;
        }
        // planeCount is stored as the selected grid's plane count times a constant, and readers
        // apply their own constant before use.
        this.planeCount = -29920413 * this.tiles.length;
    }
    
    /**
     * Does the same selection as setActiveLayers.
     */
    public void switchActiveLayers(final boolean useOverlay) {
        if (useOverlay) {
            this.tiles = this.overlayTiles;
            this.activeEntries = this.secondaryLevels;
        }
        else {
            this.tiles = this.tilesAlt;
            this.activeEntries = this.baseEntries;
        }
        this.planeCount = -29920413 * this.tiles.length;
    }
    
    /**
     * Gives every empty plane 0 cell of the active grid a Layer(0), over the full sizeX by sizeY
     * range.
     */
    public void fillEmptyTiles() {
        for (int i = 0; i < 447489563 * this.sizeX; ++i) {
            for (int j = 0; j < 1488130289 * this.sizeY; ++j) {
                if (null == this.tiles[0][i][j]) {
                    this.tiles[0][i][j] = new Layer(0);
                }
            }
        }
    }
    
    /**
     * Returns the floor object of the layer, or null when no layer exists there.
     */
    public GroundDecor getPrimaryDecor(final int plane, final int x, final int y, final byte b) {
        try {
            final Layer tile = this.tiles[plane][x][y];
            if (null == tile) {
                if (b == 4) {
                    throw new IllegalStateException();
                }
                return null;
            }
            else {
                return tile.floor;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aa(").append(')').toString());
        }
    }
    
    /**
     * Removes and returns the decorB object after passing it to unlinkEntity; returns null when
     * the layer or object is absent.
     */
    public GroundDecor takeSecondaryDecor(final int plane, final int x, final int y) {
        final Layer tile = this.tiles[plane][x][y];
        if (null != tile) {
            this.unlinkEntity(tile.decorB, (byte)43);
            if (tile.decorB != null) {
                final GroundDecor decor = tile.decorB;
                tile.decorB = null;
                return decor;
            }
        }
        return null;
    }
    
    /**
     * Same removal as takeLocObject, working on the decor slot.
     */
    public SceneShape takeObjectAt(final int plane, final int x, final int y, final int guard) {
        try {
            final Layer tile = this.tiles[plane][x][y];
            if (null != tile) {
                if (guard == -1782014223) {
                    while (true) {}
                }
                this.unlinkEntity(tile.decor, (byte)43);
                if (tile.decor != null) {
                    if (guard == -1782014223) {
                        throw new IllegalStateException();
                    }
                    final SceneShape decor = tile.decor;
                    tile.decor = null;
                    return decor;
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.k(").append(')').toString());
        }
    }
    
    /**
     * Same column shift as collapseLayers, lowering anchored locs and each stored object by one
     * plane and parenting the old bottom layer.
     */
    public void removeTileAt(final int x, final int y, final int guard) {
        try {
            final Layer bottom = this.tiles[0][x][y];
            for (int i = 0; i < 3; ++i) {
                if (guard == 237464233) {
                    return;
                }
                if ((this.tiles[i][x][y] = this.tiles[i + 1][x][y]) != null) {
                    for (RecycledNode node = this.tiles[i][x][y].scene; node != null; node = node.nextFree) {
                        final Shape2 loc = node.payload;
                        if (x == loc.minRow) {
                            if (guard == 237464233) {
                                while (true) {}
                            }
                            if (y == loc.minCol) {
                                if (guard == 237464233) {
                                    while (true) {}
                                }
                                --loc.plane;
                            }
                        }
                    }
                    if (this.tiles[i][x][y].tileData != null) {
                        if (guard == 237464233) {
                            throw new IllegalStateException();
                        }
                        --((SceneNodeData)this.tiles[i][x][y].tileData).plane;
                    }
                    if (this.tiles[i][x][y].wall != null) {
                        --((SceneShape)this.tiles[i][x][y].wall).plane;
                    }
                    if (this.tiles[i][x][y].decor != null) {
                        if (guard == 237464233) {
                            while (true) {}
                        }
                        --((SceneShape)this.tiles[i][x][y].decor).plane;
                    }
                    if (this.tiles[i][x][y].floor != null) {
                        if (guard == 237464233) {
                            return;
                        }
                        --((GroundDecor)this.tiles[i][x][y].floor).plane;
                    }
                    if (this.tiles[i][x][y].decorB != null) {
                        if (guard == 237464233) {
                            return;
                        }
                        --((GroundDecor)this.tiles[i][x][y].decorB).plane;
                    }
                }
            }
            if (null == this.tiles[0][x][y]) {
                (this.tiles[0][x][y] = new Layer(0)).plane = 1;
            }
            this.tiles[0][x][y].parent = bottom;
            this.tiles[3][x][y] = null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.h(").append(')').toString());
        }
    }
    
    /**
     * Returns the existing layer, or tries createTile when the slot is empty and rereads the slot,
     * so the result may still be null.
     */
    Layer getTileIfLoaded(final int plane, final int x, final int y) {
        if (this.tiles[plane][x][y] == null) {
            int i;
            if (null == this.tiles[0][x][y] || null == this.tiles[0][x][y].parent) {
                i = 0;
            }
            else {
                i = 1;
            }
            // In a collapsed column, where plane 0 carries a parent, planes at or above the last
            // one get no new layer and null is returned.
            if (i != 0 && plane >= 1879418443 * this.planeCount - 1) {
                return null;
            }
            this.createTile(plane, x, y, (byte)97);
        }
        return this.tiles[plane][x][y];
    }
    
    /**
     * Same behaviour as getTileIfLoaded.
     */
    Layer loadTile(final int plane, final int x, final int y) {
        if (this.tiles[plane][x][y] == null) {
            int i;
            if (null == this.tiles[0][x][y] || null == this.tiles[0][x][y].parent) {
                i = 0;
            }
            else {
                i = 1;
            }
            if (i != 0 && plane >= 1879418443 * this.planeCount - 1) {
                return null;
            }
            this.createTile(plane, x, y, (byte)52);
        }
        return this.tiles[plane][x][y];
    }
    
    /**
     * Returns the objectFlags byte as 0 to 255, or 0 while that grid is null.
     */
    public int getTileFlags(final int x, final int y, final int guard) {
        try {
            int flags;
            if (null != this.objectFlags) {
                if (guard >= -1173953768) {
                    while (true) {}
                }
                flags = (this.objectFlags[x][y] & 0xFF);
            }
            else {
                flags = 0;
            }
            return flags;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.m(").append(')').toString());
        }
    }
    
    /**
     * Creates any missing layers from plane down to 0; when plane 0 already carries a parent, each
     * new layer's plane field is raised by one, matching the plane 1 setting that collapseLayers
     * gives a fresh bottom layer.
     */
    public void fillTileColumn(final int plane, final int x, final int y) {
        int bridged;
        if (null != this.tiles[0][x][y] && this.tiles[0][x][y].parent != null) {
            bridged = 1;
        }
        else {
            bridged = 0;
        }
        for (int p = plane; p >= 0; --p) {
            if (null == this.tiles[p][x][y]) {
                final Layer tile = this.tiles[p][x][y] = new Layer(p);
                if (bridged != 0) {
                    ++tile.plane;
                }
            }
        }
    }
    
    /**
     * Selects a layer set like setActiveLayers, with the same pairing of grid and height maps.
     */
    public void selectLayerSetChecked(final boolean useOverlay, final byte b) {
        try {
            if (useOverlay) {
                if (b != 1) {
                    while (true) {}
                }
                this.tiles = this.overlayTiles;
                this.activeEntries = this.secondaryLevels;
            }
            else {
                this.tiles = this.tilesAlt;
                this.activeEntries = this.baseEntries;
            }
            this.planeCount = -29920413 * this.tiles.length;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.f(").append(')').toString());
        }
    }
    
    /**
     * Stores into whichever height-map array activeEntries currently aliases; setEntryAt and
     * putEntry do the same.
     */
    public void setEntry(final int index, final HeightMap heightMap) {
        this.activeEntries[index] = heightMap;
    }
    
    public void setEntryAt(final int index, final HeightMap heightMap) {
        this.activeEntries[index] = heightMap;
    }
    
    public void putEntry(final int index, final HeightMap heightMap) {
        this.activeEntries[index] = heightMap;
    }
    
    /**
     * Returns the cellHeights value as unsigned 16 bits, or 0 while that grid is null.
     */
    public int getTileAttribute(final int x, final int y) {
        return (this.cellHeights != null) ? (this.cellHeights[x][y] & 0xFFFF) : 0;
    }
    
    /**
     * Applies script to the base height maps from level 0 up to level, and returns true when
     * drawOverlay ran on at least one of them.
     */
    public boolean applyToEntries(final BaseScript script, final int level, final int x, final int y, final boolean[] visible, final int guard) {
        try {
            boolean applied = false;
            // Nothing is drawn and false is returned while the secondary set is active.
            if (this.activeEntries != this.secondaryLevels) {
                // Reference height at (x, y) on the target level; it must be non-null even though
                // lower levels may be null.
                final int interpolateHeight = this.baseEntries[level].interpolateHeight(x, y, (byte)10);
                for (int i = 0; i <= level; ++i) {
                    if (guard >= -1105540725) {
                        while (true) {}
                    }
                    final HeightMap heightMap = this.baseEntries[i];
                    if (heightMap == null) {
                        if (guard >= -1105540725) {
                            while (true) {}
                        }
                    }
                    else {
                        // Each lower level is drawn with the height difference to the target
                        // level, for example 300 on the target and 100 on level 0 gives an offset
                        // of 200.
                        final int heightOffset = interpolateHeight - heightMap.interpolateHeight(x, y, (byte)10);
                        // When visible is given it records the isVisible result per level, and
                        // levels reported invisible skip drawOverlay.
                        if (visible != null) {
                            if (guard >= -1105540725) {
                                while (true) {}
                            }
                            visible[i] = heightMap.isVisible(script, x, heightOffset, y, 0, false);
                            if (!visible[i]) {
                                if (guard >= -1105540725) {
                                    throw new IllegalStateException();
                                }
                                continue;
                            }
                        }
                        heightMap.drawOverlay(script, x, heightOffset, y, 0, false);
                        applied = true;
                    }
                }
            }
            return applied;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ag(").append(')').toString());
        }
    }
    
    /**
     * Returns the cellShades byte as 0 to 255, or 0 while that grid is null.
     */
    public int getTileLevel(final int x, final int y) {
        return (null != this.cellShades) ? (this.cellShades[x][y] & 0xFF) : 0;
    }
    
    public int getTileShape(final int x, final int y) {
        return (null != this.cellShades) ? (this.cellShades[x][y] & 0xFF) : 0;
    }
    
    /**
     * Returns the cellAttributes byte as 0 to 255, or 0 while that grid is null.
     */
    public int getTileRotation(final int x, final int y) {
        return (null != this.cellAttributes) ? (this.cellAttributes[x][y] & 0xFF) : 0;
    }
    
    /**
     * Finds the first loc on the tile that passes the optional filter and is anchored at (x, y),
     * removes it with removeLoc and returns it; null when nothing matches.
     */
    public Shape2 findLocation(final int plane, final int x, final int y, final TargetPredicate filter, final int guard) {
        try {
            final Layer tile = this.tiles[plane][x][y];
            if (null == tile) {
                if (guard >= -1698072591) {
                    while (true) {}
                }
                return null;
            }
            for (RecycledNode node = tile.scene; null != node; node = node.nextFree) {
                if (guard >= -1698072591) {
                    throw new IllegalStateException();
                }
                final Shape2 loc = node.payload;
                if (null != filter) {
                    if (guard >= -1698072591) {
                        while (true) {}
                    }
                    if (!filter.matchesType(loc, (short)3353)) {
                        continue;
                    }
                    if (guard >= -1698072591) {
                        throw new IllegalStateException();
                    }
                }
                if (x == loc.minRow) {
                    if (guard >= -1698072591) {
                        throw new IllegalStateException();
                    }
                    if (y == loc.minCol) {
                        if (guard >= -1698072591) {
                            throw new IllegalStateException();
                        }
                        // Removal happens before the return, so callers receive a loc that is no
                        // longer registered.
                        this.removeLoc(loc, false, -1621084993);
                        return loc;
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.aq(").append(')').toString());
        }
    }
    
    /**
     * Same read of objectFlags as getTileFlags, returning 0 while the grid is null.
     */
    public int getTileFlagsOrZero(final int x, final int y) {
        return (null != this.objectFlags) ? (this.objectFlags[x][y] & 0xFF) : 0;
    }
    
    /**
     * Scans the tile's scene list in order and returns the first loc that passes the optional
     * filter and has its anchor at (x, y), without changing anything.
     */
    public Shape2 findLocAt(final int plane, final int x, final int y, final TargetPredicate filter, final byte b) {
        try {
            final Layer tile = this.tiles[plane][x][y];
            if (tile == null) {
                if (b == 0) {
                    throw new IllegalStateException();
                }
                return null;
            }
            for (RecycledNode node = tile.scene; node != null; node = node.nextFree) {
                final Shape2 loc = node.payload;
                if (filter != null) {
                    if (!filter.matchesType(loc, (short)3353)) {
                        continue;
                    }
                    if (b == 0) {
                        while (true) {}
                    }
                }
                if (loc.minRow == x) {
                    if (b == 0) {
                        while (true) {}
                    }
                    if (loc.minCol == y) {
                        if (b == 0) {
                            while (true) {}
                        }
                        return loc;
                    }
                }
            }
            return null;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.ak(").append(')').toString());
        }
    }
    
    /**
     * Reads the same lightLevels byte as getOverlayRotation and getObjectFlagsOrZero.
     */
    public int getOverlayShape(final int x, final int y) {
        return (this.lightLevels != null) ? (this.lightLevels[x][y] & 0xFF) : 0;
    }
    
    public int getOverlayRotation(final int x, final int y) {
        return (this.lightLevels != null) ? (this.lightLevels[x][y] & 0xFF) : 0;
    }
    
    /**
     * Returns the head of the tile's scene list, whose nodes are chained through nextFree, or null
     * when the layer is absent.
     */
    public RecycledNode getLocList(final int plane, final int x, final int y) {
        final Layer tile = this.tiles[plane][x][y];
        return (null == tile) ? null : tile.scene;
    }
    
    /**
     * Stores nodeData on the layer from ensureTile and pushes it onto a draw list; when ensureTile
     * returns null nothing is stored or queued.
     */
    public void registerTileObject(final int plane, final int x, final int y, final SceneNodeData nodeData) {
        final Layer ensureTile = this.ensureTile(plane, x, y, (short)(-29937));
        if (ensureTile != null) {
            ensureTile.tileData = nodeData;
            int queueIndex;
            // Slot 1 of each list pair belongs to the secondary set and slot 0 to the base set.
            if (this.secondaryLevels == this.activeEntries) {
                queueIndex = 1;
            }
            else {
                queueIndex = 0;
            }
            // Dynamic translucent data goes to entityListC, other dynamic data to entityListA, and
            // the rest to defaultDrawQueues.
            if (nodeData.isDynamic(-37107043)) {
                if (nodeData.isTranslucent(-2144753935)) {
                    // Each push puts the node at the head, so each list is walked newest first.
                    nodeData.nextQueued = this.entityListC[queueIndex];
                    this.entityListC[queueIndex] = nodeData;
                }
                else {
                    nodeData.nextQueued = this.entityListA[queueIndex];
                    this.entityListA[queueIndex] = nodeData;
                }
            }
            else {
                nodeData.nextQueued = this.defaultDrawQueues[queueIndex];
                this.defaultDrawQueues[queueIndex] = nodeData;
            }
        }
    }
    
    /**
     * Multiplies the scaleX and scaleY of the floor and decorB objects by scale over 16 shifted by
     * the effective shift minus 7; with an effective shift of 7 the divisor is 16, so scale 32
     * turns 100 into 200.
     */
    public void scaleDecors(final int plane, final int x, final int y, final int scale, final int guard) {
        try {
            final Layer tile = this.tiles[plane][x][y];
            if (null == tile) {
                if (guard >= 1028921301) {
                    return;
                }
                return;
            }
            final GroundDecor floor = tile.floor;
            final GroundDecor decorB = tile.decorB;
            if (floor != null) {
                // Multiplying before dividing keeps precision, and the cast to short wraps any
                // result outside its range.
                floor.scaleX = (short)(floor.scaleX * scale / (16 << -371230813 * this.tileShift - 7));
                floor.scaleY = (short)(scale * floor.scaleY / (16 << this.tileShift * -371230813 - 7));
            }
            if (decorB != null) {
                if (guard >= 1028921301) {
                    return;
                }
                decorB.scaleX = (short)(scale * decorB.scaleX / (16 << this.tileShift * -371230813 - 7));
                decorB.scaleY = (short)(scale * decorB.scaleY / (16 << -371230813 * this.tileShift - 7));
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("nm.x(").append(')').toString());
        }
    }
    
    /**
     * Same storage and list choice as registerTileObject.
     */
    public void registerTileObjectChecked(final int plane, final int x, final int y, final SceneNodeData nodeData) {
        final Layer ensureTile = this.ensureTile(plane, x, y, (short)(-32712));
        if (ensureTile != null) {
            ensureTile.tileData = nodeData;
            int queueIndex;
            if (this.secondaryLevels == this.activeEntries) {
                queueIndex = 1;
            }
            else {
                queueIndex = 0;
            }
            if (nodeData.isDynamic(-351122582)) {
                if (nodeData.isTranslucent(-2141954140)) {
                    nodeData.nextQueued = this.entityListC[queueIndex];
                    this.entityListC[queueIndex] = nodeData;
                }
                else {
                    nodeData.nextQueued = this.entityListA[queueIndex];
                    this.entityListA[queueIndex] = nodeData;
                }
            }
            else {
                nodeData.nextQueued = this.defaultDrawQueues[queueIndex];
                this.defaultDrawQueues[queueIndex] = nodeData;
            }
        }
    }
}
