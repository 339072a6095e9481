/*
 * Finds a walking route on a 128 by 128 tile window centred on the start tile. findPath resets the
 * shared PathBuffers grids and hands the search to findRoute, or to PathWalker.findPath for size
 * 2. The search fills each reached tile's step count and arrival direction. When allowed, findPath
 * falls back to the reached tile nearest the target, then follows the direction grid back from the
 * destination and writes the turning points into the caller's arrays. All search state lives in
 * static PathBuffers arrays, so calls share it and must not run at the same time.
 */
package unnamed;

public class PathFinder {

    static final int CODE_13 = 13;

    static final int CODE_1 = 1;

    static final int CODE_2 = 2;

    static final int CODE_4 = 4;

    static final int CODE_7 = 7;

    static final int CODE_3 = 3;

    static final int CODE_6 = 6;

    static final int CODE_14 = 14;

    static final int CODE_12 = 12;

    static final int CODE_9 = 9;

    static final int CODE_8 = 8;

    static final int CODE_15 = 15;

    static final int CODE_10 = 10;

    static final int CODE_11 = 11;

    static final int CODE_5 = 5;

    /**
     * Construction always throws an Error, which the RuntimeException handler does not catch, so
     * the class is used only through its static members.
     */
    PathFinder() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ij.<init>(" + ')');
        }
    }

    /**
     * Returns the number of waypoints written to pathXOut and pathYOut. It returns 0 when the
     * destination is the start tile, and -1 when the search fails and either allowApproximate is
     * false or no reached tile lies near the target. pathYOut must be at least as long as
     * pathXOut, since both take the same index.
     */
    public static int findPath(int startX, int startY, int size, AbstractConditionCheck target, CollisionFlags collision, boolean allowApproximate, int[] pathXOut, int[] pathYOut, byte guard) {
        try {
            // Every window tile starts unvisited: direction 0 marks a tile the search may still
            // enter, and 99999999 lies above any real step count.
            for (int x = 0; x < 128; x++) {
                for (int y = 0; y < 128; y++) {
                    if (guard == 0) {
                        while (true) {
                        }
                    }
                    PathBuffers.directions[x][y] = 0;
                    PathBuffers.distances[x][y] = 99999999;
                }
            }
            boolean found;
            // Size 1 and sizes above 2 use findRoute, while size 2 uses PathWalker.findPath, which
            // fills the same grids.
            if (1 == size) {
                if (guard == 0) {
                    while (true) {
                    }
                }
                found = findRoute(startX, startY, target, collision, 210339910);
            } else if (2 == size) {
                found = PathWalker.findPath(startX, startY, target, collision, -1349759548);
            } else {
                found = findRoute(startX, startY, size, target, collision, 232472194);
            }
            // The window's world origin, so that the start sits at local (64, 64) and local =
            // world - base; for startX 3222, baseX is 3158.
            int baseX = startX - 64;
            int baseY = startY - 64;
            // These start as the tile the search left in NumericDefinition.lastIndex and
            // PathBuffers.destinationY, which is the accepted tile when found is true.
            int currentX = NumericDefinition.lastIndex * -1669139427;
            int currentY = PathBuffers.destinationY * 2030739333;
            if (!found) {
                if (guard == 0) {
                    throw new IllegalStateException();
                }
                if (!allowApproximate) {
                    return -1;
                }
                if (guard == 0) {
                    throw new IllegalStateException();
                }
                // Pick the reachable tile closest to the target area.
                int bestDistance = Integer.MAX_VALUE;
                int bestCost = Integer.MAX_VALUE;
                // Scans the 21 by 21 = 441 world tiles within 10 of (targetX, targetY) along each
                // axis.
                int radius = 10;
                int targetX = target.level * 1862913621;
                int targetY = target.x * -108126405;
                int targetWidth = target.y * -420005869;
                int targetHeight = -321716191 * target.flags;
                for (int tileX = targetX - radius; tileX <= targetX + radius; tileX++) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }
                    for (int tileY = targetY - radius; tileY <= radius + targetY; tileY++) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }
                        // Tiles whose local position falls below 0 or at 128 or above are skipped,
                        // because the grids cover only local 0 to 127.
                        int localX = tileX - baseX;
                        int localY = tileY - baseY;
                        if (localX >= 0) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }
                            if (localY >= 0) {
                                if (guard == 0) {
                                    throw new IllegalStateException();
                                }
                                if (localX < 128) {
                                    if (guard == 0) {
                                        while (true) {
                                        }
                                    }
                                    if (localY < 128) {
                                        if (guard == 0) {
                                            while (true) {
                                            }
                                        }
                                        // Only tiles the search reached in fewer than 100 steps
                                        // count; unreached tiles still hold 99999999.
                                        if (PathBuffers.distances[localX][localY] < 100) {
                                            if (guard == 0) {
                                                throw new IllegalStateException();
                                            }
                                            // dx and dy are the gaps between the tile and the
                                            // target rectangle, and zero inside its span: with
                                            // targetX 3200 and targetWidth 2 the span is 3200 to
                                            // 3201, so tileX 3204 gives dx 3 and tileX 3197 also
                                            // gives 3.
                                            int dx = 0;
                                            if (tileX < targetX) {
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                                dx = targetX - tileX;
                                            } else if (tileX > targetWidth + targetX - 1) {
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                                dx = tileX - (targetWidth + targetX - 1);
                                            }
                                            int dy = 0;
                                            if (tileY < targetY) {
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                                dy = targetY - tileY;
                                            } else if (tileY > targetHeight + targetY - 1) {
                                                dy = tileY - (targetY + targetHeight - 1);
                                            }
                                            // The squared gap decides, so dx 3 and dy 4 give 25.
                                            int distance = dx * dx + dy * dy;
                                            // A farther tile is skipped, and an equally near one
                                            // replaces the best only with a lower step count, so
                                            // ties go to the shorter walk.
                                            if (distance >= bestDistance) {
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                                if (bestDistance != distance) {
                                                    continue;
                                                }
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                                if (PathBuffers.distances[localX][localY] >= bestCost) {
                                                    continue;
                                                }
                                                if (guard == 0) {
                                                    throw new IllegalStateException();
                                                }
                                            }
                                            bestDistance = distance;
                                            bestCost = PathBuffers.distances[localX][localY];
                                            currentX = tileX;
                                            currentY = tileY;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // No reached tile in the square left bestDistance untouched, so there is nowhere
                // to walk.
                if (Integer.MAX_VALUE == bestDistance) {
                    return -1;
                }
            }
            if (startX == currentX && startY == currentY) {
                if (guard == 0) {
                    while (true) {
                    }
                }
                return 0;
            }
            // Walk back from the destination, recording a waypoint at every change of direction.
            int steps = 0;
            // The destination is recorded first, so the written path always ends there.
            PathBuffers.pathX[steps] = currentX;
            PathBuffers.pathY[steps++] = currentY;
            int lastDirection;
            // Each tile's direction holds the bits of the step that entered it, so reversing that
            // step leads toward the start. lastDirection starts equal to it, so the destination is
            // not recorded twice.
            int direction = lastDirection = PathBuffers.directions[currentX - baseX][currentY - baseY];
            while (true) {
                // This check runs before the turn check on each pass, so the start tile is never
                // recorded and its marker 99 ends the walk rather than being followed.
                if (currentX == startX) {
                    if (guard == 0) {
                        while (true) {
                        }
                    }
                    if (startY == currentY) {
                        // Points were recorded destination-first, so reading them from the highest
                        // index down gives them start-first. When pathXOut is shorter, the copy
                        // stops at its length and keeps the points nearest the start.
                        int written = 0;
                        while (steps-- > 0) {
                            if (guard == 0) {
                                while (true) {
                                }
                            }
                            pathXOut[written] = PathBuffers.pathX[steps];
                            pathYOut[written++] = PathBuffers.pathY[steps];
                            if (written < pathXOut.length) {
                                continue;
                            }
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }
                            break;
                        }
                        return written;
                    }
                }
                // A change of direction means the route turns at this tile, so only turns become
                // waypoints and the straight runs between them are not stored.
                if (direction != lastDirection) {
                    lastDirection = direction;
                    PathBuffers.pathX[steps] = currentX;
                    PathBuffers.pathY[steps++] = currentY;
                }
                // The bits undo the search's step: 2 (entered by a west step) moves east, 8 moves
                // west, 1 (entered by a south step) moves y + 1 and 4 moves y - 1. Diagonals carry
                // one x bit and one y bit, so 3 = 2 | 1 undoes as x + 1 and y + 1.
                if (0 != (direction & 2)) {
                    if (guard == 0) {
                        while (true) {
                        }
                    }
                    currentX++;
                } else if (0 != (direction & 8)) {
                    if (guard == 0) {
                        while (true) {
                        }
                    }
                    currentX--;
                }
                if (0 != (direction & 1)) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }
                    currentY++;
                } else if (0 != (direction & 4)) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }
                    currentY--;
                }
                direction = PathBuffers.directions[currentX - baseX][currentY - baseY];
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ij.v(" + ')');
        }
    }

    /**
     * Current time from Clock.now, with runtime failures tagged through ErrorWrapper.wrap.
     */
    static long currentTime(int guard) {
        try {
            return Clock.now(-756919267);
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "ij.af(" + ')');
        }
    }

    /**
     * The breadth-first search for an entity of one tile (PathFinder.findPath, size 1): the same
     * walk as PathWalker.findPath (size 2) and findRoute (any size).
     */
    static boolean findRoute(int startX, int startY, AbstractConditionCheck target, CollisionFlags collision, int guard) {
        // One-tile case of the general search; size 1 makes its diagonal steps also check the two
        // tiles passed between.
        return findRoute(startX, startY, 1, target, collision, guard);
    }

    /**
     * Breadth-first search from the start over a 128 by 128 window (start at local 64, 64) for an
     * entity of size by size tiles, with the collision masks PathWalker.findPath uses for size 2:
     * each step costs 1; a straight step needs the new leading edge clear (its end tiles of the
     * end masks, the tiles between of both); a diagonal step needs the new corner tile clear of
     * the corner's mask and the other tiles of the two leading edges of the union masks. For one
     * tile a straight step needs only the bits both end masks share.
     * Stops at the first tile the target accepts; NumericDefinition.lastIndex and
     * PathBuffers.destinationY then hold it (or the last tile examined when none is accepted).
     */
    static boolean findRoute(int startX, int startY, int size, AbstractConditionCheck target, CollisionFlags collision, int guard) {
        // curX and curY keep the last dequeued tile after the loop, which is what a failed search
        // stores.
        int curX = startX;
        int curY = startY;
        int offsetX = startX - 64;
        int offsetY = startY - 64;
        // The start gets a nonzero direction (99) so no neighbour's step re-enters it, and cost 0.
        PathBuffers.directions[64][64] = 99;
        PathBuffers.distances[64][64] = 0;
        // Circular queue of 4096 slots: head is the next tile to expand and tail the next free
        // slot, both wrapped with & 4095, and the queue is empty when they meet.
        int tail = 0;
        int head = 0;
        PathBuffers.queueX[tail] = curX;
        PathBuffers.queueY[tail++] = curY;
        int[][] flags = collision.flags;
        // Highest local coordinate a step toward +x or +y may reach while the whole body stays in
        // the window; for size 2 it is 126, so an east step can reach 126 and cover columns 126
        // and 127.
        int limit = 128 - size;
        while (head != tail) {
            curX = PathBuffers.queueX[head];
            curY = PathBuffers.queueY[head];
            head = 1 + head & 4095;
            int localX = curX - offsetX;
            int localY = curY - offsetY;
            // mapX and mapY index collision.flags: the tile's world position minus the collision
            // grid's stored base.
            int mapX = curX - collision.baseX * 1438203417;
            int mapY = curY - 1243910311 * collision.baseY;
            // The target is tested as each tile is dequeued. Every step costs 1 and the queue
            // yields tiles in order of step count, so the first accepted tile is among the fewest
            // steps away.
            if (target.testPositionFlagged(size, curX, curY, collision, (short) -23696)) {
                NumericDefinition.lastIndex = curX * -171217355;
                PathBuffers.destinationY = curY * -444825267;
                return true;
            }
            int cost = 1 + PathBuffers.distances[localX][localY];
            // west, east, south, north
            if (localX > 0 && PathBuffers.directions[localX - 1][localY] == 0
                    && edgeClear(flags, mapX - 1, mapY, 0, 1, size, 0x43a40000, 0x4e240000)) {
                // West: the new leading edge is column mapX - 1 from mapY, size tiles long;
                // direction 2 makes the walk back step east.
                tail = enqueue(curX - 1, curY, localX - 1, localY, 2, cost, tail);
            }
            if (localX < limit && PathBuffers.directions[localX + 1][localY] == 0
                    && edgeClear(flags, mapX + size, mapY, 0, 1, size, 0x60e40000, 0x78240000)) {
                // East: the leading column is mapX + size, just past the entity's far side;
                // direction 8.
                tail = enqueue(curX + 1, curY, localX + 1, localY, 8, cost, tail);
            }
            if (localY > 0 && PathBuffers.directions[localX][localY - 1] == 0
                    && edgeClear(flags, mapX, mapY - 1, 1, 0, size, 0x43a40000, 0x60e40000)) {
                // South: the row at mapY - 1 starting from mapX; direction 1.
                tail = enqueue(curX, curY - 1, localX, localY - 1, 1, cost, tail);
            }
            if (localY < limit && PathBuffers.directions[localX][localY + 1] == 0
                    && edgeClear(flags, mapX, mapY + size, 1, 0, size, 0x4e240000, 0x78240000)) {
                // North: the row at mapY + size; direction 4.
                tail = enqueue(curX, curY + 1, localX, localY + 1, 4, cost, tail);
            }
            // south-west, south-east, north-west, north-east: the corner tile of the new place
            // with the corner's mask, its other edge tiles with the edges' union masks, and for
            // one tile the two orthogonal neighbours it passes between
            boolean one = size == 1;
            // South-west to (x - 1, y - 1): the corner (mapX - 1, mapY - 1) is checked with its
            // own mask, then the size - 1 tiles above it and to its right. A one-tile entity also
            // needs its west and south neighbours clear, so it cannot cut a blocked corner.
            if (localX > 0 && localY > 0 && PathBuffers.directions[localX - 1][localY - 1] == 0
                    && (flags[mapX - 1][mapY - 1] & 0x43a40000) == 0
                    && lineClear(flags, mapX - 1, mapY, 0, 1, size - 1, 0x4fa40000)
                    && lineClear(flags, mapX, mapY - 1, 1, 0, size - 1, 0x63e40000)
                    && (!one || (flags[mapX - 1][mapY] & 0x42240000) == 0 && (flags[mapX][mapY - 1] & 0x40a40000) == 0)) {
                // Direction 3 is the west bit 2 plus the south bit 1; the other diagonals store 9
                // (east and south), 6 (west and north) and 12 (east and north).
                tail = enqueue(curX - 1, curY - 1, localX - 1, localY - 1, 3, cost, tail);
            }
            // South-east uses the corner (mapX + size, mapY - 1); for size 1 both lineClear calls
            // get count 0 and check nothing.
            if (localX < limit && localY > 0 && PathBuffers.directions[localX + 1][localY - 1] == 0
                    && (flags[mapX + size][mapY - 1] & 0x60e40000) == 0
                    && lineClear(flags, mapX + 1, mapY - 1, 1, 0, size - 1, 0x63e40000)
                    && lineClear(flags, mapX + size, mapY, 0, 1, size - 1, 0x78e40000)
                    && (!one || (flags[mapX + 1][mapY] & 0x60240000) == 0 && (flags[mapX][mapY - 1] & 0x40a40000) == 0)) {
                tail = enqueue(curX + 1, curY - 1, localX + 1, localY - 1, 9, cost, tail);
            }
            if (localX > 0 && localY < limit && PathBuffers.directions[localX - 1][localY + 1] == 0
                    && (flags[mapX - 1][mapY + size] & 0x4e240000) == 0
                    && lineClear(flags, mapX - 1, mapY + 1, 0, 1, size - 1, 0x4fa40000)
                    && lineClear(flags, mapX, mapY + size, 1, 0, size - 1, 0x7e240000)
                    && (!one || (flags[mapX - 1][mapY] & 0x42240000) == 0 && (flags[mapX][mapY + 1] & 0x48240000) == 0)) {
                tail = enqueue(curX - 1, curY + 1, localX - 1, localY + 1, 6, cost, tail);
            }
            if (localX < limit && localY < limit && PathBuffers.directions[localX + 1][localY + 1] == 0
                    && (flags[mapX + size][mapY + size] & 0x78240000) == 0
                    && lineClear(flags, mapX + 1, mapY + size, 1, 0, size - 1, 0x7e240000)
                    && lineClear(flags, mapX + size, mapY + 1, 0, 1, size - 1, 0x78e40000)
                    && (!one || (flags[mapX + 1][mapY] & 0x60240000) == 0 && (flags[mapX][mapY + 1] & 0x48240000) == 0)) {
                tail = enqueue(curX + 1, curY + 1, localX + 1, localY + 1, 12, cost, tail);
            }
        }
        // The queue ran dry, so every tile reachable inside the window was tested and none
        // accepted.
        NumericDefinition.lastIndex = curX * -171217355;
        PathBuffers.destinationY = curY * -444825267;
        return false;
    }

    /**
     * Whether the count tiles from (x, y), stepping by (dx, dy), are clear: the first of firstMask,
     * the last of lastMask and those between of both; a single tile of the bits both masks share.
     */
    static boolean edgeClear(int[][] flags, int x, int y, int dx, int dy, int count, int firstMask, int lastMask) {
        // One tile is both the first and the last, so only bits set in both masks block it.
        if (count == 1) {
            return (flags[x][y] & firstMask & lastMask) == 0;
        }
        for (int i = 0; i < count; i++) {
            // For count 3 the masks run firstMask, firstMask | lastMask, lastMask; for count 2
            // there is no middle tile.
            int mask = i == 0 ? firstMask : i == count - 1 ? lastMask : firstMask | lastMask;
            if ((flags[x + i * dx][y + i * dy] & mask) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether count tiles from (x, y), stepping by (dx, dy), all lack the mask's bits; count 0, as
     * in the one-tile diagonals, returns true without reading flags.
     */
    static boolean lineClear(int[][] flags, int x, int y, int dx, int dy, int count, int mask) {
        for (int i = 0; i < count; i++) {
            if ((flags[x + i * dx][y + i * dy] & mask) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends a tile and marks it visited right away with its arrival direction and step count, so
     * it is queued at most once; returns the next tail, where 4095 wraps to 0.
     */
    static int enqueue(int x, int y, int localX, int localY, int direction, int cost, int tail) {
        PathBuffers.queueX[tail] = x;
        PathBuffers.queueY[tail] = y;
        PathBuffers.directions[localX][localY] = direction;
        PathBuffers.distances[localX][localY] = cost;
        return 1 + tail & 4095;
    }
}
