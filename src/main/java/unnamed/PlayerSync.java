/*
 * Decodes the bit-packed player-update section of a server packet and runs a few script-stack and
 * setup helpers. initLocalPlayer, or one of its two siblings, rebuilds the local player and reads
 * a coarse position for every other index. Each cycle, finishPlayerSync walks the active and
 * inactive index lists in four bit sections, then reads the byte-aligned update blocks for players
 * queued in the extended list. State is shared through static per-index arrays and through index
 * lists that readPlayerIndices rebuilds from client.players. Every readBits call must sit between
 * startBitAccess and finishBitAccess, and the update blocks are read only after the last bit
 * section is closed.
 */
package unnamed;

public class PlayerSync {
    /** A queue cleared on logout (TextUtil2.resetState); no file fills or reads it yet. */
    static LinkedQueue queue;
    
    static final int syncMode = 2;
    
    /**
     * Per-index flag byte. Bit 0 decides which of the paired passes in readPlayerIndices visits
     * the index, and bit 1 is set when the index was skipped this cycle. The right shift at the
     * end of readPlayerIndices moves bit 1 into bit 0, so a player skipped now is visited in the
     * other pass next cycle.
     */
    static byte[] updateFlags = new byte[2048];
    static final int syncFlag = 1;
    /**
     * Last appearance bytes received for each index in readPlayerUpdate. The initLocalPlayer
     * methods reapply them when they rebuild the local entity, and clearPlayers nulls them.
     */
    static PacketBuffer[] playerCaches = new PacketBuffer[2048];
    /**
     * Per-index movement-mode byte passed to moveTo for ordinary steps. Update block 16 sets it,
     * and clearPlayers resets it to ByteEnum.SECOND.code.
     */
    static byte[] playerModes = new byte[2048];
    
    // Counters are stored multiplied by a constant; every read multiplies them back.
    static int activeCount = 0;
    /**
     * Indices whose client.players entry is non-null, rebuilt in ascending order at the end of
     * readPlayerIndices. After initLocalPlayer it holds only the local index.
     */
    static int[] activeIndices = new int[2048];
    
    static int inactiveCount = 0;
    /**
     * Indices from 1 to 2047 without an entity. The last two passes of readPlayerIndices visit
     * them for region updates rather than movement.
     */
    static int[] inactiveIndices = new int[2048];
    
    /**
     * Stored coarse position, facing, target and two toggles for indices that are not shown. The
     * initLocalPlayer methods fill it from the packet, and the movement decoders fill it from the
     * entity when a player is removed.
     */
    static ScriptOps7[] playerInfos = new ScriptOps7[2048];
    static int extendedCount = 0;
    /**
     * Indices that asked for update blocks this cycle. The movement decoders append to it,
     * finishPlayerSync empties it, and readExtendedInfoA consumes it.
     */
    static int[] extendedIndices = new int[2048];

    /**
     * Rebuilds the local player from a bit section. It reads a 30-bit absolute position, with the
     * plane in bits 28-29, x in bits 14-27 and y in bits 0-13, and converts it to scene-local
     * tiles. It then reads one 18-bit coarse position for each other index from 1 to 2047.
     * Example: plane 1, x 3200 and y 3200 against a scene base of (3136, 3136) give pathXs[0] = 64
     * and pathYs[0] = 64.
     */
    static final void initLocalPlayer(BitBuffer bits) {
        // Every readBits call below depends on bit mode. finishBitAccess at the end of the method
        // returns the buffer to byte reads.
        bits.startBitAccess((short) -18330);
        int playerIndex = client.localPlayerIndex * 1421396821;
        ResourceEntry entity = client.players[playerIndex] = new ResourceEntry(client.scene.getLocManager(-473593340));
        // Marks this entity as the local one. readPlayerUpdate compares against sharedStore to
        // decide whether overhead text also goes into the message list.
        ObjectDefinition5.sharedStore = entity;
        entity.index = playerIndex * -1953282579;
        int packedPos = bits.readBits(30, 888578904);
        // Shifting a 30-bit value right by 28 leaves only its top two bits, so the plane is 0 to
        // 3.
        byte plane = (byte) (packedPos >> 28);
        int localX = packedPos >> 14 & 0x3fff;
        int localY = packedPos & 0x3fff;
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        // The absolute tile minus the scene base gives the scene-local tile, which is kept as the
        // head of the path arrays.
        entity.pathXs[0] = localX - rootPos.x * -775275395;
        entity.pathYs[0] = localY - rootPos.y * 150589539;
        // On each axis, the fine position is the tile shifted left by 9 plus getFacing() shifted
        // left by 8. The height is kept at the snapshot's current posY.
        entity.setPosition((entity.pathXs[0] << 9) + (entity.getFacing((byte) 20) << 8), entity.getSnapshot().stateB.posY, (entity.pathYs[0] << 9) + (entity.getFacing((byte) 31) << 8));
        entity.layer = plane;
        entity.plane = plane;
        // Records the local player's plane in ResourceCache.cachedCount. The movement decoders
        // update it whenever the local player changes plane.
        ResourceCache.cachedCount = plane * 1911562311;
        // On a bridge tile the render layer sits one above the logical plane, while plane itself
        // is unchanged.
        if (client.scene.getTileSettings(952443246).isBridge(entity.pathXs[0], entity.pathYs[0], (byte) 0)) {
            entity.layer++;
        }
        // A new entity starts without an appearance, so bytes cached from an earlier update block
        // are decoded again.
        if (null != playerCaches[playerIndex]) {
            entity.decodeAppearance(playerCaches[playerIndex], (byte) 39);
        }
        // The active list restarts with only the local player. Every other index goes to the
        // inactive list with its flags cleared.
        activeCount = 0;
        activeIndices[(activeCount += 300835931) * -646435885 - 1] = playerIndex;
        updateFlags[playerIndex] = 0;
        inactiveCount = 0;
        // Index 0 is never read, so one 18-bit value follows for each index from 1 to 2047 except
        // the local one. A packet with fewer values misaligns everything read after it.
        for (int index = 1; index < 2048; index++) {
            if (playerIndex != index) {
                int posData = bits.readBits(18, 1040397728);
                // Splits the 18-bit value into bits 16-17, bits 8-15 and bits 0-7, whatever the
                // local names suggest.
                int rootOffX = posData >> 16;
                int rootOffY = posData >> 8 & 0xff;
                int localHeight = posData & 0xff;
                ScriptOps7 info = playerInfos[index] = new ScriptOps7();
                // Repacks the three fields as top << 28, middle << 14 and low, the same layout
                // updateMovementA writes when a player leaves. Example: posData 0x10A05 splits
                // into 1, 10 and 5, giving (1 << 28) + (10 << 14) + 5.
                info.valueIndex = 153911179 * (localHeight + (rootOffX << 28) + (rootOffY << 14));
                // Facing, target and both toggles start at defaults until a removal in a movement
                // decoder stores real values.
                info.toIndex = 0;
                info.fromIndex = -1865287639;
                info.changed = false;
                info.hidden = false;
                inactiveIndices[(inactiveCount += 1234310657) * 944892417 - 1] = index;
                updateFlags[index] = 0;
            }
        }
        bits.finishBitAccess(524021426);
    }

    /**
     * Construction always fails: the thrown Error is not a RuntimeException, so the catch block
     * does not handle it and it propagates.
     */
    PlayerSync() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.<init>(" + ')');
        }
    }

    /**
     * Decodes the same layout as initLocalPlayer with the same effects on the shared arrays, lists
     * and ResourceCache.cachedCount. Only the extra arguments passed to the buffer and entity
     * calls differ.
     */
    static final void initLocalPlayerSecond(BitBuffer bits) {
        bits.startBitAccess((short) -11474);
        int playerIndex = client.localPlayerIndex * 1421396821;
        ResourceEntry entity = client.players[playerIndex] = new ResourceEntry(client.scene.getLocManager(-473593340));
        ObjectDefinition5.sharedStore = entity;
        entity.index = playerIndex * -1953282579;
        // The same 30-bit layout as before: plane in the top two bits, then 14-bit absolute x and
        // y.
        int packedPos = bits.readBits(30, -2079624574);
        byte plane = (byte) (packedPos >> 28);
        int localX = packedPos >> 14 & 0x3fff;
        int localY = packedPos & 0x3fff;
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        entity.pathXs[0] = localX - rootPos.x * -775275395;
        entity.pathYs[0] = localY - rootPos.y * 150589539;
        entity.setPosition((entity.pathXs[0] << 9) + (entity.getFacing((byte) 121) << 8), entity.getSnapshot().stateB.posY, (entity.pathYs[0] << 9) + (entity.getFacing((byte) 117) << 8));
        entity.layer = plane;
        entity.plane = plane;
        ResourceCache.cachedCount = plane * 1911562311;
        if (client.scene.getTileSettings(952443246).isBridge(entity.pathXs[0], entity.pathYs[0], (byte) 0)) {
            entity.layer++;
        }
        if (null != playerCaches[playerIndex]) {
            entity.decodeAppearance(playerCaches[playerIndex], (byte) 63);
        }
        activeCount = 0;
        activeIndices[(activeCount += 300835931) * -646435885 - 1] = playerIndex;
        updateFlags[playerIndex] = 0;
        inactiveCount = 0;
        // One 18-bit coarse position per non-local index, from 1 to 2047, in ascending order.
        for (int index = 1; index < 2048; index++) {
            if (playerIndex != index) {
                int posData = bits.readBits(18, -527351977);
                int rootOffX = posData >> 16;
                int rootOffY = posData >> 8 & 0xff;
                int localHeight = posData & 0xff;
                ScriptOps7 info = playerInfos[index] = new ScriptOps7();
                // The same packing as initLocalPlayer, so the movement decoders and this method
                // agree on the layout of valueIndex.
                info.valueIndex = 153911179 * (localHeight + (rootOffX << 28) + (rootOffY << 14));
                info.toIndex = 0;
                info.fromIndex = -1865287639;
                info.changed = false;
                info.hidden = false;
                inactiveIndices[(inactiveCount += 1234310657) * 944892417 - 1] = index;
                updateFlags[index] = 0;
            }
        }
        bits.finishBitAccess(1630792998);
    }

    /**
     * Decodes the same layout as initLocalPlayer: the local player's 30-bit position, cached
     * appearance reuse, then 18-bit coarse positions for every other index. The lists are reset so
     * that only the local player is active.
     */
    static final void initLocalPlayerThird(BitBuffer bits) {
        bits.startBitAccess((short) -31383);
        int playerIndex = client.localPlayerIndex * 1421396821;
        ResourceEntry entity = client.players[playerIndex] = new ResourceEntry(client.scene.getLocManager(-473593340));
        ObjectDefinition5.sharedStore = entity;
        entity.index = playerIndex * -1953282579;
        int packedPos = bits.readBits(30, -2133879138);
        byte plane = (byte) (packedPos >> 28);
        int localX = packedPos >> 14 & 0x3fff;
        int localY = packedPos & 0x3fff;
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        entity.pathXs[0] = localX - rootPos.x * -775275395;
        entity.pathYs[0] = localY - rootPos.y * 150589539;
        // The fine position again combines the tile << 9 with getFacing() << 8 per axis.
        entity.setPosition((entity.pathXs[0] << 9) + (entity.getFacing((byte) 99) << 8), entity.getSnapshot().stateB.posY, (entity.pathYs[0] << 9) + (entity.getFacing((byte) 1) << 8));
        entity.layer = plane;
        entity.plane = plane;
        ResourceCache.cachedCount = plane * 1911562311;
        if (client.scene.getTileSettings(952443246).isBridge(entity.pathXs[0], entity.pathYs[0], (byte) 0)) {
            entity.layer++;
        }
        if (null != playerCaches[playerIndex]) {
            entity.decodeAppearance(playerCaches[playerIndex], (byte) 45);
        }
        activeCount = 0;
        activeIndices[(activeCount += 300835931) * -646435885 - 1] = playerIndex;
        updateFlags[playerIndex] = 0;
        inactiveCount = 0;
        // The loop bound of 2048 matches the length of every per-index array in this class.
        for (int index = 1; index < 2048; index++) {
            if (playerIndex != index) {
                int posData = bits.readBits(18, 1021624127);
                int rootOffX = posData >> 16;
                int rootOffY = posData >> 8 & 0xff;
                int localHeight = posData & 0xff;
                ScriptOps7 info = playerInfos[index] = new ScriptOps7();
                info.valueIndex = 153911179 * (localHeight + (rootOffX << 28) + (rootOffY << 14));
                info.toIndex = 0;
                info.fromIndex = -1865287639;
                info.changed = false;
                info.hidden = false;
                inactiveIndices[(inactiveCount += 1234310657) * 944892417 - 1] = index;
                updateFlags[index] = 0;
            }
        }
        bits.finishBitAccess(-844212271);
    }

    /**
     * Decodes one player's movement from the bit section. A 1-bit flag asks for update blocks,
     * then a 2-bit step mode follows. Mode 0 removes the player or cancels a pending move, 1 walks
     * one tile, 2 runs two tiles, and 3 jumps by a 12-bit relative or 30-bit wrapped offset that
     * may change the plane. When the flag is set, the target is only stored as pending for
     * readPlayerUpdate to apply.
     */
    static void updateMovementA(BitBuffer bits, int index) {
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        int instantFlag = bits.readBits(1, -720503035) == 1 ? 1 : 0;
        if (instantFlag != 0) {
            // Queues the index so readExtendedInfoA reads its mask and blocks after the bit
            // sections are closed.
            extendedIndices[(extendedCount -= 299077803) * 220468733 - 1] = index;
        }
        int stepMode = bits.readBits(2, 69290528);
        ResourceEntry entity = client.players[index];
        if (0 == stepMode) {
            // Mode 0 with the flag set keeps the player and only drops any stored pending target.
            if (instantFlag != 0) {
                entity.pendingMove = false;
                return;
            }
            // The local player can never be removed, so this case is rejected as a corrupt stream.
            if (client.localPlayerIndex * 1421396821 == index) {
                throw new RuntimeException();
            }
            ScriptOps7 info = playerInfos[index] = new ScriptOps7();
            // Stores plane << 28, coarse x << 14 and coarse y. A coarse coordinate is the absolute
            // tile shifted right by 6, so each covers 64 tiles. This matches the 18-bit layout the
            // initLocalPlayer methods read.
            info.valueIndex = 153911179 * ((entity.plane << 28) + (-775275395 * rootPos.x + entity.pathXs[0] >> 6 << 14) + (rootPos.y * 150589539 + entity.pathYs[0] >> 6));
            // Saves the explicit face angle if one is set, otherwise the mover's current wrapped
            // position.
            if (-1 != -2060819643 * entity.faceAngle) {
                info.toIndex = -1571799333 * entity.faceAngle;
            } else {
                info.toIndex = -770692193 * entity.mover.wrappedPos(594745992);
            }
            info.fromIndex = -478126039 * entity.targetIndex;
            info.changed = entity.primaryToggle;
            info.hidden = entity.secondaryToggle;
            // Temporary locs attached to the entity are removed before the entity slot is nulled.
            if (entity.attachedCount * 1405038625 > 0) {
                TemporaryLoc.removeForNpc(entity);
            }
            client.players[index] = null;
            // An optional extra bit asks for a region update for this index at once.
            if (bits.readBits(1, 316535107) != 0) {
                LinkedNode3.decodeRegionUpdate(bits, index, 1734665643);
            }
        } else if (1 == stepMode) {
            // Three bits pick one of eight neighbour tiles. Values 0 to 2 are the row y-1 from x-1
            // to x+1, 3 and 4 are x-1 and x+1, and 5 to 7 are the row y+1 from x-1 to x+1.
            int dir = bits.readBits(3, -1907637769);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (dir == 0) {
                targetX--;
                targetY--;
            } else if (dir == 1) {
                targetY--;
            } else if (dir == 2) {
                targetX++;
                targetY--;
            } else if (dir == 3) {
                targetX--;
            } else if (4 == dir) {
                targetX++;
            } else if (dir == 5) {
                targetX--;
                targetY++;
            } else if (6 == dir) {
                targetY++;
            } else if (dir == 7) {
                targetX++;
                targetY++;
            }
            // With the flag set, the target waits in pendingX and pendingY; readPlayerUpdate may
            // later teleport there instead of walking.
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                // Without the flag, the step is queued at once with the player's stored movement
                // mode.
                entity.moveTo(targetX, targetY, playerModes[index], 2142462509);
            }
        } else if (2 == stepMode) {
            // Four bits pick one of the sixteen tiles on the ring two tiles out, ordered by row
            // from y-2 to y+2 and left to right within a row. For example, dir 6 is (x+2, y-1) and
            // dir 12 is (x-1, y+2).
            int dir = bits.readBits(4, -2089867496);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (0 == dir) {
                targetX -= 2;
                targetY -= 2;
            } else if (dir == 1) {
                targetX--;
                targetY -= 2;
            } else if (dir == 2) {
                targetY -= 2;
            } else if (3 == dir) {
                targetX++;
                targetY -= 2;
            } else if (4 == dir) {
                targetX += 2;
                targetY -= 2;
            } else if (dir == 5) {
                targetX -= 2;
                targetY--;
            } else if (dir == 6) {
                targetX += 2;
                targetY--;
            } else if (dir == 7) {
                targetX -= 2;
            } else if (8 == dir) {
                targetX += 2;
            } else if (dir == 9) {
                targetX -= 2;
                targetY++;
            } else if (dir == 10) {
                targetX += 2;
                targetY++;
            } else if (dir == 11) {
                targetX -= 2;
                targetY += 2;
            } else if (dir == 12) {
                targetX--;
                targetY += 2;
            } else if (dir == 13) {
                targetY += 2;
            } else if (14 == dir) {
                targetX++;
                targetY += 2;
            } else if (dir == 15) {
                targetX += 2;
                targetY += 2;
            }
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = targetY * -898705379;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1946594966);
            }
        } else if (0 == bits.readBits(1, -8112345)) {
            // The 12 bits hold a plane delta in bits 10-11, dx in bits 5-9 and dy in bits 0-4.
            // Each delta is a 5-bit two's-complement value from -16 to 15. Example: 1987 = (1 <<
            // 10) + (30 << 5) + 3 gives plane delta 1, dx = 30 - 32 = -2 and dy = 3.
            int packedData = bits.readBits(12, -88661897);
            int plane = packedData >> 10;
            int deltaX = packedData >> 5 & 31;
            if (deltaX > 15) {
                deltaX -= 32;
            }
            int deltaY = packedData & 31;
            if (deltaY > 15) {
                deltaY -= 32;
            }
            int targetX = deltaX + entity.pathXs[0];
            int targetY = entity.pathYs[0] + deltaY;
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1842113776);
            }
            // The plane delta is added modulo 4, so plane 3 plus delta 1 gives 0. Layer is reset
            // to the new plane before the bridge check.
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            // Keeps the local player's cached plane in step, writing it only when it differs.
            if (index == 1421396821 * client.localPlayerIndex && -1215461001 * ResourceCache.cachedCount != entity.plane) {
                ResourceCache.cachedCount = 1911562311 * entity.plane;
            }
        } else {
            // The 30 bits hold a plane delta in bits 28-29, then 14-bit x and y offsets. The
            // offsets are added to the absolute tile and wrapped at 16384 before converting back
            // to scene-local.
            int packedData = bits.readBits(30, -814632288);
            int plane = packedData >> 28;
            int deltaX = packedData >> 14 & 16383;
            int deltaY = packedData & 16383;
            // Example: absolute x 16380 plus offset 10 gives 16390 & 16383 = 6. Offsets therefore
            // only move forward with wraparound, and subtracting the base restores a local tile.
            int targetX = (deltaX + -775275395 * rootPos.x + entity.pathXs[0] & 16383) - rootPos.x * -775275395;
            int targetY = (deltaY + entity.pathYs[0] + rootPos.y * 150589539 & 16383) - rootPos.y * 150589539;
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1657496117);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            // Unlike the 12-bit case, the cached plane is written even when it is unchanged.
            if (index == 1421396821 * client.localPlayerIndex) {
                ResourceCache.cachedCount = entity.plane * 1911562311;
            }
        }
    }

    /**
     * Runs one cycle of player sync. It empties the extended list, reads the four bit-packed index
     * passes, then the byte-aligned update blocks, and checks that the buffer ended exactly at
     * expectedEnd. A mismatch throws with the actual and expected positions in the message.
     */
    static final void finishPlayerSync(BitBuffer bits, int expectedEnd) {
        // Emptied first, so readExtendedInfoA sees only indices appended during this cycle's
        // passes.
        extendedCount = 0;
        readPlayerIndices(bits);
        readExtendedInfoA(bits);
        if (521316195 * bits.position != expectedEnd) {
            throw new RuntimeException(521316195 * bits.position + " " + expectedEnd);
        }
    }

    /**
     * Walks players in four bit sections, in this order: active with flag bit 0 clear, active with
     * bit 0 set, inactive with bit 0 set, inactive with bit 0 clear. Each visited index either
     * reads a 1-bit marker or belongs to a run of skipped indices whose length comes from
     * readPlayerCount. A run must end inside its own section, otherwise a RuntimeException is
     * thrown.
     */
    static final void readPlayerIndices(BitBuffer bits) {
        // Counts further eligible indices in the current run, which read no bits. The index that
        // read the zero bit is skipped as well. Example: a 0 bit followed by a count of 3 marks
        // this index and the next three eligible ones.
        int skipCount = 0;
        bits.startBitAccess((short) -27809);
        for (int listIdx = 0; listIdx < -646435885 * activeCount; listIdx++) {
            int playerIndex = activeIndices[listIdx];
            if (0 == (updateFlags[playerIndex] & 1)) {
                if (skipCount > 0) {
                    skipCount--;
                    updateFlags[playerIndex] |= 2;
                } else if (bits.readBits(1, -297803830) == 0) {
                    skipCount = readPlayerCount(bits);
                    updateFlags[playerIndex] |= 2;
                } else {
                    // A 1 bit hands the index to BufferedFile.readMovementUpdate, which reads its
                    // movement data from the same bit section.
                    BufferedFile.readMovementUpdate(bits, playerIndex, 2020135672);
                }
            }
        }
        bits.finishBitAccess(1143671949);
        // A run that outlasts the indices left in this section means the stream is out of step.
        if (0 != skipCount) {
            throw new RuntimeException();
        }
        bits.startBitAccess((short) -6622);
        // Second pass: active players whose bit 0 is set, which are those skipped in the previous
        // cycle.
        for (int listIdx = 0; listIdx < -646435885 * activeCount; listIdx++) {
            int playerIndex = activeIndices[listIdx];
            if (0 != (updateFlags[playerIndex] & 1)) {
                if (skipCount > 0) {
                    skipCount--;
                    updateFlags[playerIndex] |= 2;
                } else if (0 == bits.readBits(1, -486683754)) {
                    skipCount = readPlayerCount(bits);
                    updateFlags[playerIndex] |= 2;
                } else {
                    BufferedFile.readMovementUpdate(bits, playerIndex, 2006878375);
                }
            }
        }
        bits.finishBitAccess(-99628946);
        if (skipCount != 0) {
            throw new RuntimeException();
        }
        bits.startBitAccess((short) -15079);
        // Inactive indices are decoded for region updates instead of movement.
        for (int listIdx = 0; listIdx < inactiveCount * 944892417; listIdx++) {
            int playerIndex = inactiveIndices[listIdx];
            if (0 != (updateFlags[playerIndex] & 1)) {
                if (skipCount > 0) {
                    skipCount--;
                    updateFlags[playerIndex] |= 2;
                } else if (bits.readBits(1, 471220503) == 0) {
                    skipCount = readPlayerCount(bits);
                    updateFlags[playerIndex] |= 2;
                } else if (LinkedNode3.decodeRegionUpdate(bits, playerIndex, 1734665643)) {
                    updateFlags[playerIndex] |= 2;
                }
            }
        }
        bits.finishBitAccess(168740988);
        if (skipCount != 0) {
            throw new RuntimeException();
        }
        bits.startBitAccess((short) -16991);
        // Fourth pass: the remaining inactive indices, those with bit 0 clear.
        for (int listIdx = 0; listIdx < inactiveCount * 944892417; listIdx++) {
            int playerIndex = inactiveIndices[listIdx];
            if ((updateFlags[playerIndex] & 1) == 0) {
                if (skipCount > 0) {
                    skipCount--;
                    updateFlags[playerIndex] |= 2;
                } else if (0 == bits.readBits(1, 1182557677)) {
                    skipCount = readPlayerCount(bits);
                    updateFlags[playerIndex] |= 2;
                } else if (LinkedNode3.decodeRegionUpdate(bits, playerIndex, 1734665643)) {
                    updateFlags[playerIndex] |= 2;
                }
            }
        }
        bits.finishBitAccess(-741271444);
        if (skipCount != 0) {
            throw new RuntimeException();
        }
        // Both lists are rebuilt from scratch in ascending order from client.players, so entities
        // added or removed by the passes land in the correct list. Index 0 is left out of both.
        activeCount = 0;
        inactiveCount = 0;
        for (int playerIndex = 1; playerIndex < 2048; playerIndex++) {
            // Moves this cycle's bit 1 into bit 0 and drops the old bit 0. Example: a flag of 3
            // becomes 1, and a flag of 1 becomes 0.
            updateFlags[playerIndex] >>= 1;
            if (client.players[playerIndex] != null) {
                activeIndices[(activeCount += 300835931) * -646435885 - 1] = playerIndex;
            } else {
                inactiveIndices[(inactiveCount += 1234310657) * 944892417 - 1] = playerIndex;
            }
        }
    }

    /**
     * Reads a run length with a 2-bit width selector: 0 means no further indices, 1 reads 5 bits,
     * 2 reads 8 bits and 3 reads 11 bits, so the largest run is 2047. Example: selector 2 followed
     * by 8 bits holding 200 returns 200.
     */
    static int readPlayerCount(BitBuffer bits) {
        int countBits = bits.readBits(2, 946643448);
        int countValue;
        if (countBits == 0) {
            countValue = 0;
        } else if (countBits == 1) {
            countValue = bits.readBits(5, -784593099);
        } else if (2 == countBits) {
            countValue = bits.readBits(8, 1941693270);
        } else {
            countValue = bits.readBits(11, 680522443);
        }
        return countValue;
    }

    /**
     * Uses the same bit layout and effects as updateMovementA: the update flag, the 2-bit step
     * mode, then removal, a one-tile step, a two-tile step or a jump. The target is held as
     * pending when the flag is set.
     */
    static void updateMovementB(BitBuffer bits, int index) {
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        int instantFlag = bits.readBits(1, -751335258) == 1 ? 1 : 0;
        if (instantFlag != 0) {
            // A set flag queues the index for readExtendedInfoA.
            extendedIndices[(extendedCount -= 299077803) * 220468733 - 1] = index;
        }
        int stepMode = bits.readBits(2, 1525602917);
        ResourceEntry entity = client.players[index];
        if (0 == stepMode) {
            if (instantFlag != 0) {
                entity.pendingMove = false;
                return;
            }
            if (client.localPlayerIndex * 1421396821 == index) {
                throw new RuntimeException();
            }
            ScriptOps7 info = playerInfos[index] = new ScriptOps7();
            // Saves the player's coarse position in the same packed layout before the entity is
            // removed.
            info.valueIndex = 153911179 * ((entity.plane << 28) + (-775275395 * rootPos.x + entity.pathXs[0] >> 6 << 14) + (rootPos.y * 150589539 + entity.pathYs[0] >> 6));
            if (-1 != -2060819643 * entity.faceAngle) {
                info.toIndex = -1571799333 * entity.faceAngle;
            } else {
                info.toIndex = -770692193 * entity.mover.wrappedPos(1747425841);
            }
            info.fromIndex = -478126039 * entity.targetIndex;
            info.changed = entity.primaryToggle;
            info.hidden = entity.secondaryToggle;
            if (entity.attachedCount * 1405038625 > 0) {
                TemporaryLoc.removeForNpc(entity);
            }
            client.players[index] = null;
            if (bits.readBits(1, -69133446) != 0) {
                LinkedNode3.decodeRegionUpdate(bits, index, 1734665643);
            }
        } else if (1 == stepMode) {
            // Three-bit direction over the eight neighbouring tiles.
            int dir = bits.readBits(3, 151979578);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (dir == 0) {
                targetX--;
                targetY--;
            } else if (dir == 1) {
                targetY--;
            } else if (dir == 2) {
                targetX++;
                targetY--;
            } else if (dir == 3) {
                targetX--;
            } else if (4 == dir) {
                targetX++;
            } else if (dir == 5) {
                targetX--;
                targetY++;
            } else if (6 == dir) {
                targetY++;
            } else if (dir == 7) {
                targetX++;
                targetY++;
            }
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1413229782);
            }
        } else if (2 == stepMode) {
            // Four-bit direction over the sixteen tiles two steps away.
            int dir = bits.readBits(4, 66458307);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (0 == dir) {
                targetX -= 2;
                targetY -= 2;
            } else if (dir == 1) {
                targetX--;
                targetY -= 2;
            } else if (dir == 2) {
                targetY -= 2;
            } else if (3 == dir) {
                targetX++;
                targetY -= 2;
            } else if (4 == dir) {
                targetX += 2;
                targetY -= 2;
            } else if (dir == 5) {
                targetX -= 2;
                targetY--;
            } else if (dir == 6) {
                targetX += 2;
                targetY--;
            } else if (dir == 7) {
                targetX -= 2;
            } else if (8 == dir) {
                targetX += 2;
            } else if (dir == 9) {
                targetX -= 2;
                targetY++;
            } else if (dir == 10) {
                targetX += 2;
                targetY++;
            } else if (dir == 11) {
                targetX -= 2;
                targetY += 2;
            } else if (dir == 12) {
                targetX--;
                targetY += 2;
            } else if (dir == 13) {
                targetY += 2;
            } else if (14 == dir) {
                targetX++;
                targetY += 2;
            } else if (dir == 15) {
                targetX += 2;
                targetY += 2;
            }
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = targetY * -898705379;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1362768339);
            }
        } else if (0 == bits.readBits(1, -1893898732)) {
            int packedData = bits.readBits(12, -1221923601);
            // Short jump: a 2-bit plane delta, then 5-bit signed dx and dy.
            int plane = packedData >> 10;
            int deltaX = packedData >> 5 & 31;
            if (deltaX > 15) {
                deltaX -= 32;
            }
            int deltaY = packedData & 31;
            if (deltaY > 15) {
                deltaY -= 32;
            }
            int targetX = deltaX + entity.pathXs[0];
            int targetY = entity.pathYs[0] + deltaY;
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1893592427);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex && -1215461001 * ResourceCache.cachedCount != entity.plane) {
                ResourceCache.cachedCount = 1911562311 * entity.plane;
            }
        } else {
            int packedData = bits.readBits(30, 1158156826);
            int plane = packedData >> 28;
            int deltaX = packedData >> 14 & 16383;
            int deltaY = packedData & 16383;
            // Long jump: 14-bit offsets wrap at 16384 in absolute coordinates before the scene
            // base is subtracted.
            int targetX = (deltaX + -775275395 * rootPos.x + entity.pathXs[0] & 16383) - rootPos.x * -775275395;
            int targetY = (deltaY + entity.pathYs[0] + rootPos.y * 150589539 & 16383) - rootPos.y * 150589539;
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1943096337);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex) {
                ResourceCache.cachedCount = entity.plane * 1911562311;
            }
        }
    }

    /**
     * Uses the same bit layout and effects as updateMovementA, including removal in mode 0 and
     * pending targets when the update flag is set.
     */
    static void updateMovementC(BitBuffer bits, int index) {
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        int instantFlag = bits.readBits(1, -117499740) == 1 ? 1 : 0;
        if (instantFlag != 0) {
            extendedIndices[(extendedCount -= 299077803) * 220468733 - 1] = index;
        }
        int stepMode = bits.readBits(2, 1539040211);
        ResourceEntry entity = client.players[index];
        if (0 == stepMode) {
            if (instantFlag != 0) {
                entity.pendingMove = false;
                return;
            }
            if (client.localPlayerIndex * 1421396821 == index) {
                throw new RuntimeException();
            }
            // The stored record lets the player be placed again later without an entity.
            ScriptOps7 info = playerInfos[index] = new ScriptOps7();
            info.valueIndex = 153911179 * ((entity.plane << 28) + (-775275395 * rootPos.x + entity.pathXs[0] >> 6 << 14) + (rootPos.y * 150589539 + entity.pathYs[0] >> 6));
            if (-1 != -2060819643 * entity.faceAngle) {
                info.toIndex = -1571799333 * entity.faceAngle;
            } else {
                info.toIndex = -770692193 * entity.mover.wrappedPos(177962385);
            }
            info.fromIndex = -478126039 * entity.targetIndex;
            info.changed = entity.primaryToggle;
            info.hidden = entity.secondaryToggle;
            if (entity.attachedCount * 1405038625 > 0) {
                TemporaryLoc.removeForNpc(entity);
            }
            client.players[index] = null;
            if (bits.readBits(1, 1499275087) != 0) {
                LinkedNode3.decodeRegionUpdate(bits, index, 1734665643);
            }
        } else if (1 == stepMode) {
            // One-tile step, ordered from row y-1 through row y+1.
            int dir = bits.readBits(3, 1249872696);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (dir == 0) {
                targetX--;
                targetY--;
            } else if (dir == 1) {
                targetY--;
            } else if (dir == 2) {
                targetX++;
                targetY--;
            } else if (dir == 3) {
                targetX--;
            } else if (4 == dir) {
                targetX++;
            } else if (dir == 5) {
                targetX--;
                targetY++;
            } else if (6 == dir) {
                targetY++;
            } else if (dir == 7) {
                targetX++;
                targetY++;
            }
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1603547996);
            }
        } else if (2 == stepMode) {
            // Two-tile step on the outer ring of a 5x5 square.
            int dir = bits.readBits(4, -1547114310);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (0 == dir) {
                targetX -= 2;
                targetY -= 2;
            } else if (dir == 1) {
                targetX--;
                targetY -= 2;
            } else if (dir == 2) {
                targetY -= 2;
            } else if (3 == dir) {
                targetX++;
                targetY -= 2;
            } else if (4 == dir) {
                targetX += 2;
                targetY -= 2;
            } else if (dir == 5) {
                targetX -= 2;
                targetY--;
            } else if (dir == 6) {
                targetX += 2;
                targetY--;
            } else if (dir == 7) {
                targetX -= 2;
            } else if (8 == dir) {
                targetX += 2;
            } else if (dir == 9) {
                targetX -= 2;
                targetY++;
            } else if (dir == 10) {
                targetX += 2;
                targetY++;
            } else if (dir == 11) {
                targetX -= 2;
                targetY += 2;
            } else if (dir == 12) {
                targetX--;
                targetY += 2;
            } else if (dir == 13) {
                targetY += 2;
            } else if (14 == dir) {
                targetX++;
                targetY += 2;
            } else if (dir == 15) {
                targetX += 2;
                targetY += 2;
            }
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = targetY * -898705379;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 2005046526);
            }
        } else if (0 == bits.readBits(1, -309271355)) {
            int packedData = bits.readBits(12, 423929747);
            int plane = packedData >> 10;
            int deltaX = packedData >> 5 & 31;
            if (deltaX > 15) {
                deltaX -= 32;
            }
            int deltaY = packedData & 31;
            if (deltaY > 15) {
                deltaY -= 32;
            }
            int targetX = deltaX + entity.pathXs[0];
            int targetY = entity.pathYs[0] + deltaY;
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1382049214);
            }
            // The plane is wrapped modulo 4 after adding the delta, then raised by one for layer
            // on bridge tiles.
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex && -1215461001 * ResourceCache.cachedCount != entity.plane) {
                ResourceCache.cachedCount = 1911562311 * entity.plane;
            }
        } else {
            int packedData = bits.readBits(30, 742891652);
            int plane = packedData >> 28;
            int deltaX = packedData >> 14 & 16383;
            int deltaY = packedData & 16383;
            // The mask of 16383 keeps the sum in 0 to 16383 before the local tile is recovered.
            int targetX = (deltaX + -775275395 * rootPos.x + entity.pathXs[0] & 16383) - rootPos.x * -775275395;
            int targetY = (deltaY + entity.pathYs[0] + rootPos.y * 150589539 & 16383) - rootPos.y * 150589539;
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1546471650);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex) {
                ResourceCache.cachedCount = entity.plane * 1911562311;
            }
        }
    }

    /**
     * Uses the same bit layout and effects as updateMovementA. Stepping, removal and
     * pending-target handling all match.
     */
    static void updateMovementD(BitBuffer bits, int index) {
        PackedPosition rootPos = client.scene.getBase((byte) 1);
        int instantFlag = bits.readBits(1, -138902070) == 1 ? 1 : 0;
        if (instantFlag != 0) {
            extendedIndices[(extendedCount -= 299077803) * 220468733 - 1] = index;
        }
        int stepMode = bits.readBits(2, 2027747570);
        ResourceEntry entity = client.players[index];
        if (0 == stepMode) {
            if (instantFlag != 0) {
                entity.pendingMove = false;
                return;
            }
            if (client.localPlayerIndex * 1421396821 == index) {
                throw new RuntimeException();
            }
            // Packs plane, coarse x and coarse y exactly as the other movement decoders do.
            ScriptOps7 info = playerInfos[index] = new ScriptOps7();
            info.valueIndex = 153911179 * ((entity.plane << 28) + (-775275395 * rootPos.x + entity.pathXs[0] >> 6 << 14) + (rootPos.y * 150589539 + entity.pathYs[0] >> 6));
            if (-1 != -2060819643 * entity.faceAngle) {
                info.toIndex = -1571799333 * entity.faceAngle;
            } else {
                info.toIndex = -770692193 * entity.mover.wrappedPos(-1306073586);
            }
            info.fromIndex = -478126039 * entity.targetIndex;
            info.changed = entity.primaryToggle;
            info.hidden = entity.secondaryToggle;
            if (entity.attachedCount * 1405038625 > 0) {
                TemporaryLoc.removeForNpc(entity);
            }
            client.players[index] = null;
            if (bits.readBits(1, 236866621) != 0) {
                LinkedNode3.decodeRegionUpdate(bits, index, 1734665643);
            }
        } else if (1 == stepMode) {
            // Eight directions, each a single tile in x, y or both.
            int dir = bits.readBits(3, -1988553769);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (dir == 0) {
                targetX--;
                targetY--;
            } else if (dir == 1) {
                targetY--;
            } else if (dir == 2) {
                targetX++;
                targetY--;
            } else if (dir == 3) {
                targetX--;
            } else if (4 == dir) {
                targetX++;
            } else if (dir == 5) {
                targetX--;
                targetY++;
            } else if (6 == dir) {
                targetY++;
            } else if (dir == 7) {
                targetX++;
                targetY++;
            }
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1403191940);
            }
        } else if (2 == stepMode) {
            // Sixteen directions, each landing two tiles away on at least one axis.
            int dir = bits.readBits(4, 642348911);
            int targetX = entity.pathXs[0];
            int targetY = entity.pathYs[0];
            if (0 == dir) {
                targetX -= 2;
                targetY -= 2;
            } else if (dir == 1) {
                targetX--;
                targetY -= 2;
            } else if (dir == 2) {
                targetY -= 2;
            } else if (3 == dir) {
                targetX++;
                targetY -= 2;
            } else if (4 == dir) {
                targetX += 2;
                targetY -= 2;
            } else if (dir == 5) {
                targetX -= 2;
                targetY--;
            } else if (dir == 6) {
                targetX += 2;
                targetY--;
            } else if (dir == 7) {
                targetX -= 2;
            } else if (8 == dir) {
                targetX += 2;
            } else if (dir == 9) {
                targetX -= 2;
                targetY++;
            } else if (dir == 10) {
                targetX += 2;
                targetY++;
            } else if (dir == 11) {
                targetX -= 2;
                targetY += 2;
            } else if (dir == 12) {
                targetX--;
                targetY += 2;
            } else if (dir == 13) {
                targetY += 2;
            } else if (14 == dir) {
                targetX++;
                targetY += 2;
            } else if (dir == 15) {
                targetX += 2;
                targetY += 2;
            }
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = targetY * -898705379;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1542613455);
            }
        } else if (0 == bits.readBits(1, -1697100368)) {
            // The 5-bit fields above 15 are made negative by subtracting 32.
            int packedData = bits.readBits(12, 1044261510);
            int plane = packedData >> 10;
            int deltaX = packedData >> 5 & 31;
            if (deltaX > 15) {
                deltaX -= 32;
            }
            int deltaY = packedData & 31;
            if (deltaY > 15) {
                deltaY -= 32;
            }
            int targetX = deltaX + entity.pathXs[0];
            int targetY = entity.pathYs[0] + deltaY;
            if (instantFlag != 0) {
                entity.pendingX = targetX * -1700111081;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1587301925);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex && -1215461001 * ResourceCache.cachedCount != entity.plane) {
                ResourceCache.cachedCount = 1911562311 * entity.plane;
            }
        } else {
            int packedData = bits.readBits(30, -1165842498);
            int plane = packedData >> 28;
            int deltaX = packedData >> 14 & 16383;
            int deltaY = packedData & 16383;
            // Wraps the new absolute x at 16384 before converting back to scene-local.
            int targetX = (deltaX + -775275395 * rootPos.x + entity.pathXs[0] & 16383) - rootPos.x * -775275395;
            int targetY = (deltaY + entity.pathYs[0] + rootPos.y * 150589539 & 16383) - rootPos.y * 150589539;
            if (instantFlag != 0) {
                entity.pendingX = -1700111081 * targetX;
                entity.pendingY = -898705379 * targetY;
                entity.pendingMove = true;
            } else {
                entity.moveTo(targetX, targetY, playerModes[index], 1828422227);
            }
            entity.plane = entity.layer = (byte) (plane + entity.plane & 3);
            if (client.scene.getTileSettings(952443246).isBridge(targetX, targetY, (byte) 0)) {
                entity.layer++;
            }
            if (index == 1421396821 * client.localPlayerIndex) {
                ResourceCache.cachedCount = entity.plane * 1911562311;
            }
        }
    }

    /**
     * For each queued index, reads a mask of one to three bytes and passes it to readPlayerUpdate.
     * Bit 2 of the first byte means a second byte follows at bits 8-15. Bit 8192, which lies in
     * that second byte, means a third byte follows at bits 16-23. Example: bytes 0x02 then 0x20
     * give 0x2002, so a third byte is read.
     */
    static final void readExtendedInfoA(BitBuffer bits) {
        for (int listIdx = 0; listIdx < 220468733 * extendedCount; listIdx++) {
            int playerIndex = extendedIndices[listIdx];
            ResourceEntry entity = client.players[playerIndex];
            int updateMask = bits.readUnsignedByte(-2042681525);
            if ((updateMask & 2) != 0) {
                updateMask += bits.readUnsignedByte(2126792765) << 8;
            }
            if (0 != (updateMask & 8192)) {
                updateMask += bits.readUnsignedByte(-1464517580) << 16;
            }
            readPlayerUpdate(bits, playerIndex, entity, updateMask);
        }
    }

    /**
     * Reads the same one-to-three-byte mask layout as readExtendedInfoA for every queued index.
     */
    static final void readExtendedInfoB(BitBuffer bits) {
        for (int listIdx = 0; listIdx < 220468733 * extendedCount; listIdx++) {
            int playerIndex = extendedIndices[listIdx];
            ResourceEntry entity = client.players[playerIndex];
            int updateMask = bits.readUnsignedByte(-1252291014);
            if ((updateMask & 2) != 0) {
                updateMask += bits.readUnsignedByte(-1807394420) << 8;
            }
            if (0 != (updateMask & 8192)) {
                updateMask += bits.readUnsignedByte(706213632) << 16;
            }
            readPlayerUpdate(bits, playerIndex, entity, updateMask);
        }
    }

    /**
     * Reads the same mask layout as readExtendedInfoA, then decodes the blocks through
     * readPlayerUpdate.
     */
    static final void readExtendedInfoC(BitBuffer bits) {
        for (int listIdx = 0; listIdx < 220468733 * extendedCount; listIdx++) {
            int playerIndex = extendedIndices[listIdx];
            ResourceEntry entity = client.players[playerIndex];
            int updateMask = bits.readUnsignedByte(-827395221);
            if ((updateMask & 2) != 0) {
                updateMask += bits.readUnsignedByte(-1243668310) << 8;
            }
            if (0 != (updateMask & 8192)) {
                updateMask += bits.readUnsignedByte(1276312564) << 16;
            }
            readPlayerUpdate(bits, playerIndex, entity, updateMask);
        }
    }

    // Each set bit of the mask is followed by the data of its block, in this order.
    static final void readPlayerUpdate(BitBuffer bits, int playerIndex, ResourceEntry entity, int updateMask) {
        // Stays at ByteEnum.NONE.code unless block 16384 supplies a one-off movement mode for this
        // cycle.
        byte movementMode = ByteEnum.NONE.code;
        if (0 != (updateMask & 32)) {
            // Appearance block: a length byte, then that many bytes filled by
            // readNegBytesReversed. The buffer is kept in playerCaches so the initLocalPlayer
            // methods can decode it again.
            int cacheLength = bits.readNegUnsignedByte(644791580);
            byte[] newCache = new byte[cacheLength];
            PacketBuffer cache = new PacketBuffer(newCache);
            bits.readNegBytesReversed(newCache, 0, cacheLength, 341181937);
            playerCaches[playerIndex] = cache;
            entity.decodeAppearance(cache, (byte) 61);
        }
        if (0 != (updateMask & 524288)) {
            // Only a value of exactly 1 counts as true.
            entity.secondaryToggle = (bits.readNegUnsignedByte(39778256) == 1);
        }
        if (0 != (updateMask & 128)) {
            // When the path is empty, the face angle is applied at once through turnTowards and
            // the field is then overwritten. Otherwise the angle stays stored, and a later removal
            // copies it into playerInfos.
            entity.faceAngle = bits.readUnsignedShort(-1850565424) * 2055059341;
            if (-1725367439 * entity.pathLength == 0) {
                entity.turnTowards(-2060819643 * entity.faceAngle, (byte) 8);
                entity.faceAngle = -2055059341;
            }
        }
        if (0 != (updateMask & 2097152)) {
            // Unlike block 4194304, this block replaces the whole value map before adding its
            // pairs.
            entity.valueMap.clear(1748343381);
            // The pair count is one unsigned byte taken directly from bits.buffer at the updated
            // position. Each pair is then a short key and an int value.
            int pairCount = bits.buffer[(bits.position -= 1469312437) * 521316195 - 1] & 255;
            for (int pair = 0; pair < pairCount; pair++) {
                int key = bits.readUnsignedShortMixedB(-1401793774);
                int value = bits.readIntMixedD(-139528594);
                entity.valueMap.put(key, value, 2030735053);
            }
        }
        if (0 != (updateMask & 4)) {
            int targetIndex = bits.readUnsignedShortMixedB(-1374677660);
            // 65535 means no target and is stored as -1.
            if (targetIndex == 65535) {
                targetIndex = -1;
            }
            entity.targetIndex = targetIndex * -77060097;
        }
        if (0 != (updateMask & 2048)) {
            // Each entry holds an effect id (-1 allowed), a level byte and a 16-bit slot mask.
            // They map to applySpriteChanges as ids to indices, levels to slots and masks to
            // flags.
            int spriteCount = bits.readUnsignedByteOffset((byte) 23);
            int[] spriteIndices = new int[spriteCount];
            int[] spriteIds = new int[spriteCount];
            int[] spriteSlots = new int[spriteCount];
            for (int sprite = 0; sprite < spriteCount; sprite++) {
                spriteIndices[sprite] = bits.readBigSmartOrMinusOneChecked(-914502597);
                spriteIds[sprite] = bits.readNegUnsignedByte(670892372);
                spriteSlots[sprite] = bits.readUnsignedShortMixedB(-18649009);
            }
            applySpriteChanges(entity, spriteIndices, spriteIds, spriteSlots, (byte) -10);
        }
        if (0 != (updateMask & 4194304)) {
            // Adds pairs without clearing the map. Each key is a short and each value a big-endian
            // int.
            int pairCount = bits.buffer[(bits.position -= 1469312437) * 521316195 - 1] & 255;
            for (int pair = 0; pair < pairCount; pair++) {
                int key = bits.readUnsignedShort(1478721273);
                int value = bits.readIntBE(-1589034697);
                entity.valueMap.put(key, value, 901228333);
            }
        }
        if (0 != (updateMask & 8)) {
            // Slot-state block of kind 0: an id (65535 becomes -1), a 32-bit value, and a settings
            // byte. Bits 0-2 of the settings give the slot, bits 3-6 the layer (15 becomes -1) and
            // bit 7 a flag. Example: settings 250 gives slot 2, layer -1 and flag true.
            int graphicId = bits.readUnsignedShort(2045103566);
            int graphicData = bits.readIntMixedD(458722987);
            if (graphicId == 65535) {
                graphicId = -1;
            }
            int settings = bits.readUnsignedByte(-572541688);
            int slot = settings & 7;
            int layer = settings >> 3 & 15;
            if (15 == layer) {
                layer = -1;
            }
            entity.updateSlotState(graphicId, graphicData, slot, layer, (settings >> 7 & 1) == 1, 0, 228167400);
        }
        if (0 != (updateMask & 1)) {
            // Two lists follow. In the hit list, type 32767 introduces an extended entry with
            // type, value, extra type and extra value. Type 32766 means type -1 with a byte value,
            // and any other type is followed by a value smart. Every hit ends with a delay and is
            // queued relative to client.cycle.
            int hitCount = bits.readUnsignedByteOffset((byte) -49);
            if (hitCount > 0) {
                for (int hit = 0; hit < hitCount; hit++) {
                    int extraType = -1;
                    int reservedValue = -1;
                    int extraValue = -1;
                    int hitType = bits.readSmartShift(232644624);
                    int hitValue;
                    if (32767 == hitType) {
                        hitType = bits.readSmartShift(-422888606);
                        hitValue = bits.readSmartShift(-381723722);
                        extraType = bits.readSmartShift(1120401773);
                        extraValue = bits.readSmartShift(170709906);
                    } else if (hitType != 32766) {
                        hitValue = bits.readSmartShift(-1037294286);
                    } else {
                        hitType = -1;
                        hitValue = bits.readUnsignedByteNeg128((short) 20942);
                    }
                    int hitDelay = bits.readSmartShift(-17728274);
                    entity.queueEntry(hitType, hitValue, extraType, extraValue, 1892272567 * client.cycle, hitDelay, 1017758550);
                }
            }
            // In the bar list, a duration of 32767 removes the bar of that type. Otherwise a delay
            // and a start value follow, and an end byte only when the duration is positive; else
            // the end equals the start.
            int barCount = bits.readUnsignedByteNeg128((short) 18818);
            if (barCount > 0) {
                for (int bar = 0; bar < barCount; bar++) {
                    int barType = bits.readSmartShift(-151925013);
                    int barDuration = bits.readSmartShift(613758230);
                    if (barDuration != 32767) {
                        int barDelay = bits.readSmartShift(1449093928);
                        int barStart = bits.readUnsignedByteNeg128((short) 22709);
                        int barEnd = barDuration > 0 ? bits.readUnsignedByte(1532828388) : barStart;
                        entity.queueSprite(barType, 1892272567 * client.cycle, barDuration, barDelay, barStart, barEnd, -466056143);
                    } else {
                        entity.removeEntry(barType, 1525415736);
                    }
                }
            }
        }
        if (0 != (updateMask & 32768)) {
            // Forced movement: four signed byte offsets are made absolute by adding the pending
            // target if a move is pending, otherwise the current path head. Both cycles are
            // relative to client.cycle, pathLength is set in both branches, and forceStep restarts
            // at 0.
            entity.forceStartX = bits.readNegatedByte(1645479657) * -532008153;
            entity.forceStartY = bits.readNegatedByte(1645479657) * -886149969;
            entity.forceEndX = bits.readNegatedByte(1645479657) * 692330759;
            entity.forceEndY = bits.readSignedByte((byte) 42) * 1082280843;
            entity.forceStartCycle = (bits.readUnsignedShortNeg(2081637739) + client.cycle * 1892272567) * -153061467;
            entity.forceEndCycle = (bits.readUnsignedShortMixedB(571118335) + client.cycle * 1892272567) * -986905871;
            entity.forceDirection = bits.readUnsignedShort(2124119025) * 1493526783;
            if (entity.pendingMove) {
                entity.forceStartX += entity.pendingX * -1263844239;
                entity.forceStartY += 2039920187 * entity.pendingY;
                entity.forceEndX += entity.pendingX * -2060701295;
                entity.forceEndY += entity.pendingY * -748031545;
                entity.pathLength = 0;
            } else {
                entity.forceStartX += entity.pathXs[0] * -532008153;
                entity.forceStartY += entity.pathYs[0] * -886149969;
                entity.forceEndX += 692330759 * entity.pathXs[0];
                entity.forceEndY += 1082280843 * entity.pathYs[0];
                entity.pathLength = -688495215;
            }
            entity.forceStep = 0;
        }
        if (0 != (updateMask & 8388608)) {
            // Tint: hue, saturation, luminance and opacity bytes, then start and end cycles offset
            // from client.cycle.
            entity.tintHue = bits.readSignedByte((byte) 41);
            entity.tintSaturation = bits.readSignedByteOffset(-1195289859);
            entity.tintLuminance = bits.readNegatedByte(1645479657);
            entity.tintOpacity = (byte) bits.readUnsignedByteOffset((byte) -68);
            entity.tintStartCycle = (1892272567 * client.cycle + bits.readUnsignedShortMixed(-1413629870)) * -242539525;
            entity.tintEndCycle = (client.cycle * 1892272567 + bits.readUnsignedShortNeg(2110366320)) * -589772031;
        }
        if (0 != (updateMask & 512)) {
            // As with block 524288, only a byte of exactly 1 counts as true.
            entity.primaryToggle = bits.readUnsignedByteOffset((byte) -59) == 1;
        }
        if (0 != (updateMask & 65536)) {
            // Slot-state block of kind 3, with the same id, value and settings layout but
            // different byte transforms.
            int graphicId = bits.readUnsignedShortMixed(-581886124);
            int graphicData = bits.readIntMixedB(-1911565422);
            if (graphicId == 65535) {
                graphicId = -1;
            }
            int settings = bits.readUnsignedByteOffset((byte) 32);
            int slot = settings & 7;
            int layer = settings >> 3 & 15;
            if (15 == layer) {
                layer = -1;
            }
            entity.updateSlotState(graphicId, graphicData, slot, layer, 1 == (settings >> 7 & 1), 3, 188849410);
        }
        if (0 != (updateMask & 4096)) {
            // Overhead text. Only for the local player (sharedStore) is it also added to the
            // message list; every player shows it overhead.
            String text = bits.readStringTerminated((short) 26679);
            if (ObjectDefinition5.sharedStore == entity) {
                ScriptBlock.addMessage(2, 0, entity.formatName(true, (byte) -52), entity.formatName(false, -811692624), entity.name, text, -1471470565);
            }
            entity.setOverheadText(text, 0, 0, -1324721436);
        }
        if (0 != (updateMask & 131072)) {
            // Slot-state block of kind 2, with the id and settings read as plain unsigned values.
            int graphicId = bits.readUnsignedShort(-1841487134);
            int graphicData = bits.readIntMixedB(77920063);
            if (graphicId == 65535) {
                graphicId = -1;
            }
            int settings = bits.readUnsignedByte(-52112476);
            int slot = settings & 7;
            int layer = settings >> 3 & 15;
            if (15 == layer) {
                layer = -1;
            }
            entity.updateSlotState(graphicId, graphicData, slot, layer, (settings >> 7 & 1) == 1, 2, 1734416482);
        }
        if (0 != (updateMask & 262144)) {
            // A count byte, then an id and a 16-bit count for each entry, passed together to
            // setSlotMasks.
            int updateCount = bits.readUnsignedByteNeg128((short) 29891);
            int[] updateIds = new int[updateCount];
            int[] updateCounts = new int[updateCount];
            for (int update = 0; update < updateCount; update++) {
                int idHigh = bits.readUnsignedShortMixedB(-1814644233);
                // Both top bits set mark an id that continues in a second short.
                if (49152 == (idHigh & 49152)) {
                    // Example: idHigh 0xC001 followed by 0x0005 gives 0xC0010005, and the marker
                    // bits stay in the result.
                    updateIds[update] = idHigh << 16 | bits.readUnsignedShort(-1148682485);
                } else {
                    updateIds[update] = idHigh;
                }
                updateCounts[update] = bits.readUnsignedShort(1712961806);
            }
            entity.setSlotMasks(updateIds, updateCounts, (byte) -2);
        }
        if (0 != (updateMask & 64)) {
            // Reads one big-smart value per entry of ServerSync.getStateTypes(), then a byte
            // passed as the third argument of refreshSlots.
            int[] slotValues = new int[ServerSync.getStateTypes(999962101).length];
            for (int slot = 0; slot < ServerSync.getStateTypes(818676089).length; slot++) {
                slotValues[slot] = bits.readBigSmartOrMinusOneChecked(-584573096);
            }
            ClientUtils.refreshSlots(entity, slotValues, bits.readUnsignedByteNeg128((short) 16682), false, -1165992799);
        }
        if (0 != (updateMask & 16384)) {
            // A one-off mode for this cycle's pending move, which is not stored in playerModes.
            movementMode = bits.readNegatedByte(1645479657);
        }
        if (0 != (updateMask & 256)) {
            // Slot-state block of kind 1, read with a mixed short and a big-endian int.
            int graphicId = bits.readUnsignedShortMixed(-1229466114);
            int graphicData = bits.readIntBE(211403647);
            if (graphicId == 65535) {
                graphicId = -1;
            }
            int settings = bits.readUnsignedByteNeg128((short) 19975);
            int slot = settings & 7;
            int layer = settings >> 3 & 15;
            if (15 == layer) {
                layer = -1;
            }
            entity.updateSlotState(graphicId, graphicData, slot, layer, (settings >> 7 & 1) == 1, 1, 535304342);
        }
        if (0 != (updateMask & 16)) {
            // Stored per player and used for later ordinary moves.
            playerModes[playerIndex] = bits.readByteNeg128((byte) 76);
        }
        if (0 != (updateMask & 1048576)) {
            // Public chat: bit 0 of the chat flags decides whether the message enters the message
            // list. The text is shown overhead in every case.
            String chatMessage = bits.readStringTerminated((short) 20489);
            int chatFlags = bits.readUnsignedByte(-509686243);
            if ((chatFlags & 1) != 0) {
                ScriptBlock.addMessage(2, chatFlags, entity.formatName(true, (byte) -39), entity.formatName(false, 1118147658), entity.name, chatMessage, 1494100552);
            }
            entity.setOverheadText(chatMessage, 0, 0, 299484810);
        }
        // The pending target from the movement decoder is applied only after all blocks, so a mode
        // read above from block 16384 or 16 takes effect. Mode 127 teleports; any other mode
        // walks, using the one-off mode if one was sent, else the stored one.
        if (entity.pendingMove) {
            if (127 == movementMode) {
                entity.teleport(entity.pendingX * 1859431079, entity.pendingY * 932358709, (byte) 16);
            } else {
                byte moveType = movementMode != ByteEnum.NONE.code ? movementMode : playerModes[playerIndex];
                EffectManager.updateSlotVariable(entity, moveType, (byte) -10);
                entity.moveTo(1859431079 * entity.pendingX, entity.pendingY * 932358709, moveType, 2105229452);
            }
        }
    }

    /**
     * Drops every index's cached appearance and stored position, resets movement modes to
     * ByteEnum.SECOND.code, and empties the active list.
     */
    static void clearPlayers() {
        activeCount = 0;
        for (int index = 0; index < 2048; index++) {
            playerCaches[index] = null;
            playerModes[index] = ByteEnum.SECOND.code;
            playerInfos[index] = null;
        }
    }

    /**
     * Returns a cached value derived from the largest ConfigKind id among
     * ObjectRegistry.buildEventTypes(). It is computed on first use, when the cache reads -1, and
     * adjusted once after the scan. Runtime errors are rethrown through ErrorWrapper with a method
     * tag.
     */
    public static int getActiveTick(int guard) {
        try {
            if (ConfigKind.cachedMaxId * 1467298485 == -1) {
                ConfigKind[] configs = ObjectRegistry.buildEventTypes(1411042554);
                for (int idx = 0; idx < configs.length; idx++) {
                    ConfigKind config = configs[idx];
                    if (config.id * 85741047 > ConfigKind.cachedMaxId * 1467298485) {
                        if (guard <= -1515239202) {
                            throw new IllegalStateException();
                        }
                        ConfigKind.cachedMaxId = -760558213 * config.id;
                    }
                }
                ConfigKind.cachedMaxId -= 690115683;
            }
            int activeFlag = ConfigKind.cachedMaxId * 1467298485;
            return activeFlag;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.f(" + ')');
        }
    }

    /**
     * Resets ModelPart state and wraps any runtime error with a method tag.
     */
    public static void runSafeInit(int unused) {
        try {
            ModelPart.reset();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.t(" + ')');
        }
    }

    /**
     * Pushes SizedValue.scratch at the position held in state.indexes[state.seed] onto the int
     * stack.
     */
    static final void pushStackValue(ScriptState state, byte unused) {
        try {
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = SizedValue.scratch[state.indexes[1416161949 * state.seed]];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.ar(" + ')');
        }
    }

    /**
     * Pops a component id, looks it up through OperandDecoder.lookupEntity, and pushes the hash of
     * its widget settings in the same slot.
     */
    static final void popStackValue(ScriptState state, int unused) {
        try {
            state.stackTop -= -1447397981;
            Context component = OperandDecoder.lookupEntity(state.intStack[-2092276213 * state.stackTop], (byte) 1);
            // The opposite adjustment restores the depth, so the hash overwrites the popped id.
            state.stackTop -= 1447397981;
            state.intStack[state.stackTop * -2092276213 - 1] = client.getWidgetSettings(component).computeHash((byte) -126);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.se(" + ')');
        }
    }

    /**
     * Runs OperationCode.TYPE_4 through invokeSafelyWrapped; the script state is not read.
     */
    static final void flushCounters(ScriptState state, int unused) {
        try {
            OperationCode.TYPE_4.invokeSafelyWrapped(-1185843774);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.agg(" + ')');
        }
    }

    /**
     * Reads four ints from the stack: varpId, mapIconId, an object-type choice and a solidity
     * flag. For the object type, 1 selects one type and anything else the other; only 1 makes the
     * object solid. When hashSeed reads -1 and params is not read-only, the change goes to
     * CollisionGrid.setDisplayMode for context.id.
     */
    static final void loadSceneObject(Context context, ScriptEntryList params, ScriptState state, int guard) {
        try {
            state.stackTop -= -1494624628;
            context.varpId = state.intStack[-2092276213 * state.stackTop] * 1016153145;
            context.mapIconId = -1960765409 * state.intStack[-2092276213 * state.stackTop + 1];
            if (state.intStack[state.stackTop * -2092276213 + 2] == 1) {
                if (guard >= 404928222) {
                    throw new IllegalStateException();
                }
                context.objectType = -1257099531;
            } else {
                context.objectType = 314233960;
            }
            if (1 == state.intStack[3 + -2092276213 * state.stackTop]) {
                context.isSolid = true;
            } else {
                context.isSolid = false;
            }
            if (-1 == context.hashSeed * 777757841) {
                if (guard >= 404928222) {
                    while (true) {
                    }
                }
                if (!params.readOnly) {
                    if (guard >= 404928222) {
                        return;
                    }
                    CollisionGrid.setDisplayMode(-1357486961 * context.id, (byte) 88);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.iv(" + ')');
        }
    }

    /**
     * Each mask bit i selects actor.partEffects[i]; bits past the end of slots are ignored. An id of -1
     * clears a selected slot. If the same id is already active, replaceMode picks the action: 0
     * recreates the slot, 1 restarts it with the new delay, 2 refreshes it. A different active id
     * is replaced only if the new priority is equal or higher.
     */
    public static void applySpriteChanges(ActorBase actor, int[] indices, int[] slots, int[] flags, byte updateMode) {
        try {
            // Each entry pairs an effect id, a level and a slot mask, all at the same position in
            // the three arrays.
            for (int idx = 0; idx < indices.length; idx++) {
                if (updateMode == 1) {
                    return;
                }
                int slotIndex = indices[idx];
                int flag = flags[idx];
                int updateValue = slots[idx];
                int bitIndex = 0;
                // The unsigned shift drains the mask bit by bit. A mask of 5 (binary 101) touches
                // slots 0 and 2, and the loop ends once no set bits remain.
                for (; 0 != flag; flag >>>= 1) {
                    if (updateMode == 1) {
                        return;
                    }
                    // Slots beyond partEffects end the scan for this entry.
                    if (bitIndex >= actor.partEffects.length) {
                        break;
                    }
                    if (updateMode == 1) {
                        return;
                    }
                    l2:
                    {
                        if ((flag & 1) == 0) {
                            if (updateMode == 1) {
                                throw new IllegalStateException();
                            }
                        } else if (slotIndex == -1) {
                            actor.partEffects[bitIndex] = null;
                        } else {
                            // The definition's rotationOffset acts as the replace mode, and its
                            // clipType is compared as the priority.
                            ObjectDefinition7 def = NodeCache3.renderer.lookup(slotIndex, -384102159);
                            int scaled = 85421851 * def.rotationOffset;
                            TileRenderer sprite = actor.partEffects[bitIndex];
                            if (null != sprite && sprite.hasSequence()) {
                                if (updateMode == 1) {
                                    throw new IllegalStateException();
                                }
                                if (slotIndex == sprite.getSequenceId(398940720)) {
                                    if (updateMode == 1) {
                                        throw new IllegalStateException();
                                    }
                                    if (scaled == 0) {
                                        if (updateMode == 1) {
                                            return;
                                        }
                                        actor.partEffects[bitIndex] = null;
                                        sprite = null;
                                    } else if (scaled == 1) {
                                        if (updateMode == 1) {
                                            throw new IllegalStateException();
                                        }
                                        sprite.reset(-725849958);
                                        sprite.level = -853551809 * updateValue;
                                    } else if (scaled == 2) {
                                        sprite.clearCycles(-842209762);
                                    }
                                } else if (def.clipType * 2058554681 >= sprite.getCurrent(-2128861012).clipType * 2058554681) {
                                    if (updateMode == 1) {
                                        throw new IllegalStateException();
                                    }
                                    actor.partEffects[bitIndex] = null;
                                    sprite = null;
                                }
                            }
                            // A surviving sprite that still has a sequence is kept as it is.
                            // Otherwise a new TileRenderer is started with the id and given the
                            // entry's level.
                            if (null != sprite) {
                                if (updateMode == 1) {
                                    while (true) {
                                    }
                                }
                                if (sprite.hasSequence()) {
                                    break l2;
                                }
                                if (updateMode == 1) {
                                    return;
                                }
                            }
                            sprite = actor.partEffects[bitIndex] = new TileRenderer(actor);
                            sprite.startWithDelay(slotIndex, -1090278774);
                            sprite.level = -853551809 * updateValue;
                        }
                    }
                    bitIndex++;
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.hk(" + ')');
        }
    }

    /**
     * Pops one int and sets context.visible only when it equals 1, then invalidates the context.
     * When hashSeed reads -1 and params is not read-only, the context id is sent through
     * AbstractConditionCheck.sendWidgetSetting.
     */
    static final void setSceneFlag(Context context, ScriptEntryList params, ScriptState state, byte updateMode) {
        try {
            state.stackTop -= -1447397981;
            boolean flagVal;
            if (state.intStack[state.stackTop * -2092276213] == 1) {
                if (updateMode >= 11) {
                    return;
                }
                flagVal = true;
            } else {
                flagVal = false;
            }
            context.visible = flagVal;
            ActorUpdater.invalidate(context, (byte) 21);
            if (context.hashSeed * 777757841 == -1) {
                if (updateMode >= 11) {
                    while (true) {
                    }
                }
                if (!params.readOnly) {
                    if (updateMode >= 11) {
                        return;
                    }
                    AbstractConditionCheck.sendWidgetSetting(-1357486961 * context.id, -1823908044);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aj.gw(" + ')');
        }
    }
}
