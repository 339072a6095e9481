/*
 * Holds a small node type that pairs a payload with an index, plus static helpers called from the
 * client's script interpreter and its player sync. The script-op helpers pop operands from
 * ScriptState.intStack, or choose one of the state's two queue locations, and pass them on to
 * other handlers. drawModelPart picks a model from a definition's groups and either creates or
 * queues an effect for it, and insertBefore splices a node into a doubly linked list.
 * decodeRegionUpdate reads a 2-bit update type from a BitBuffer. It then either builds a
 * client.players entry from the stored PlayerSync record for that index or rewrites that record's
 * packed location.
 */
package unnamed;

public final class LinkedNode3 {

    public static PropertyList sharedSprite;
    final Object payload;
    int index;

    LinkedNode3(Object payload, int index) {
        try {
            this.payload = payload;
            this.index = index * 594218137;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.<init>(" + ')');
        }
    }

    /**
     * Uses secondaryQueue when state.ready is set and primaryQueue otherwise, then passes that
     * location's currentEntry and owner to SystemInfo.applyConfig with 0 as the fourth argument;
     * renderLayerB makes the same choice but passes 2.
     */
    static final void renderLayerA(ScriptState state, int depthLevel) {
        try {
            Location location;
            if(state.ready) {
                if(depthLevel != 572792993) {
                    throw new IllegalStateException();
                }

                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            SystemInfo.applyConfig(location.currentEntry, location.owner, true, 0, state, -2092276213);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.hk(" + ')');
        }
    }

    static final void dispatchVar(ScriptState state, int param) {
        try {
            // Pops one int off the script stack: the whole value goes to
            // OperandDecoder.lookupEntity, and its bits 16 and up (id >> 16) index
            // Globals.spriteCache.
            int id = state.intStack[-2092276213 * (state.stackTop -= -1447397981)];
            CacheAccess.setOverlayBlendFromStack(OperandDecoder.lookupEntity(id, (byte) 1), Globals.spriteCache[id >> 16], state, 1119006243);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.kv(" + ')');
        }
    }

    public static void drawModelPart(ObjectDefinition7 info, int index, int guard) {
        try {
            // The call returns without drawing when EffectManager.queueSize is 50 or more.
            if(EffectManager.queueSize * 577008311 >= 50) {
                return;
            }

            if(null != info) {
                if(guard <= 65535) {
                    throw new IllegalStateException();
                }

                // A null modelGroups array, an index at or past its end, or a null group at that
                // index all end the call without an effect.
                if(null != info.modelGroups && index < info.modelGroups.length) {
                    if(guard <= 65535) {
                        throw new IllegalStateException();
                    }

                    if(info.modelGroups[index] != null) {
                        // The first entry packs the model id in bits 8 and up and a 3-bit value in
                        // bits 5-7; for example, 0x1234A0 gives id 0x1234 and mode (0xA0 >> 5) & 7
                        // = 5.
                        int packed = info.modelGroups[index][0];
                        int id = packed >> 8;
                        int mode = packed >> 5 & 7;
                        int pick;
                        if(info.modelGroups[index].length > 1) {
                            if(guard <= 65535) {
                                return;
                            }

                            // With more than one entry a random slot is drawn. Slot 0 keeps the id
                            // unpacked above, while any other slot's value is used whole as the
                            // id, and mode still comes from entry 0.
                            pick = (int) (Math.random() * (double) info.modelGroups[index].length);
                            if(pick > 0) {
                                id = info.modelGroups[index][pick];
                            }
                        }

                        // Scale stays 256 unless both offsetX and offsetY are present; then
                        // FileRequestTask.randomLogScale derives it from this index's pair, so
                        // those arrays must be at least as long as the index reached.
                        int scale = 256;
                        if(null != info.offsetX) {
                            if(guard <= 65535) {
                                throw new IllegalStateException();
                            }

                            if(null != info.offsetY) {
                                scale = FileRequestTask.randomLogScale(info.offsetX[index], info.offsetY[index], 675316219);
                            }
                        }

                        // Alpha defaults to 255 when the definition has no alphaValues.
                        int alpha = null == info.alphaValues?255:info.alphaValues[index];
                        // Both branches receive the same id, mode, alpha and scale: hasShadow
                        // sends them to OperandDecoder.createTemporaryObject, otherwise they go to
                        // EffectManager.queueProjectile.
                        if(info.hasShadow) {
                            if(guard <= 65535) {
                                throw new IllegalStateException();
                            }

                            OperandDecoder.createTemporaryObject(id, mode, 0, alpha, false, scale, 1436768927);
                        } else {
                            EffectManager.queueProjectile(id, mode, 0, alpha, scale);
                        }

                        return;
                    }

                    if(guard <= 65535) {
                        while(true) {
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.n(" + ')');
        }
    }

    public static void insertBefore(LinkedNode node, LinkedNode target, byte guard) {
        try {
            // A node that still has a previous link is unlinked first, so moving a node does not
            // leave its old neighbours pointing at it.
            if(null != node.previous) {
                if(guard >= 3) {
                    throw new IllegalStateException();
                }

                node.unlink(-873015259);
            }

            // target must already be linked, with previous set, because the next lines write
            // through target.previous.
            node.previous = target.previous;
            node.next = target;
            // These two writes go through node's new links, so they must come after the two
            // assignments above; they point target's old predecessor forward to node and target
            // back to node.
            node.previous.next = node;
            node.next.previous = node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.c(" + ')');
        }
    }

    public static String formatInt(int value, boolean printSign, int guard) {
        try {
            if(printSign) {
                if(guard <= 1055573563) {
                    throw new IllegalStateException();
                }

                // Only a non-negative value with printSign set goes through
                // TextUtil3.toRadixString in base 10. Negatives and the unsigned case use
                // Integer.toString, which already prints a minus sign.
                if(value >= 0) {
                    return TextUtil3.toRadixString(value, 10, printSign);
                }

                if(guard <= 1055573563) {
                    throw new IllegalStateException();
                }
            }

            return Integer.toString(value);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.z(" + ')');
        }
    }

    static final void renderLayerB(ScriptState state, byte guard) {
        try {
            Location location;
            if(state.ready) {
                // Same queue choice as renderLayerA, except that when ready is set a guard of 14
                // or more returns before applyConfig runs.
                if(guard >= 14) {
                    return;
                }

                location = state.secondaryQueue;
            } else {
                location = state.primaryQueue;
            }
            SystemInfo.applyConfig(location.currentEntry, location.owner, true, 2, state, -2092276213);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.hz(" + ')');
        }
    }

    static final void processFrame(RouteBase route, int target, int guard) {
        try {
            DateFormatter.centerOnEntity(route, target, false, -2103933486);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.if(" + ')');
        }
    }

    static final String[] prefixLines(String[] lines, int guard) {
        try {
            // The result always holds five strings, "0 " to "4 ", each followed by the matching
            // entry of lines when that entry is non-null. A non-null lines must therefore have at
            // least five entries, because indices 0 to 4 are all read.
            String[] result = new String[5];
            for(int line = 0; line < result.length; ++line) {
                if(guard >= 1339760447) {
                    while(true) {
                    }
                }

                result[line] = line + " ";
                if(null != lines && null != lines[line]) {
                    result[line] = result[line] + lines[line];
                }
            }

            return result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.lz(" + ')');
        }
    }

    static void idle(int guard) {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.v(" + ')');
        }
    }

    // Packed location: level in bits 28-29, x in bits 14-21, y in bits 0-7.
    static boolean decodeRegionUpdate(BitBuffer buffer, int index, int guard) {
        try {
            // The 2-bit type selects the case: 0 builds client.players[index], 1 changes only the
            // level, 2 steps one region cell in one of eight directions, and 3 adds level, x and y
            // deltas. Only type 0 returns true.
            int type = buffer.readBits(2, 1745158650);
            int localX;
            int localY;
            if(0 == type) {
                if(guard != 1734665643) {
                    while(true) {
                    }
                }

                // A set bit decodes a nested update for the same index before this one's local
                // coordinates are read, so that nested update is applied to the stored record
                // before the entry is built from it.
                if(buffer.readBits(1, 1383281648) != 0) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    decodeRegionUpdate(buffer, index, 1734665643);
                }

                localX = buffer.readBits(6, 1286115993);
                localY = buffer.readBits(6, -839527574);
                boolean extended = buffer.readBits(1, 764526474) == 1;
                if(extended) {
                    // A set extended flag records index in PlayerSync.extendedIndices, at the slot
                    // given by the updated extendedCount.
                    PlayerSync.extendedIndices[220468733 * (PlayerSync.extendedCount -= 299077803) - 1] = index;
                }

                // An existing entry at this index is an error; the RuntimeException is wrapped by
                // the catch below.
                if(client.players[index] != null) {
                    throw new RuntimeException();
                } else {
                    // The stored record supplies rotation, target, toggles and the packed
                    // location. It is nulled just before returning, so each record seeds exactly
                    // one entry.
                    ScriptOps7 info = PlayerSync.playerInfos[index];
                    ResourceEntry entry = client.players[index] = new ResourceEntry(client.scene.getLocManager(-473593340));
                    entry.index = -1953282579 * index;
                    if(null != PlayerSync.playerCaches[index]) {
                        if(guard != 1734665643) {
                            throw new IllegalStateException();
                        }

                        entry.decodeAppearance(PlayerSync.playerCaches[index], (byte) 60);
                    }

                    entry.setTargetRotation(info.toIndex * -890359713, true, (byte) -89);
                    entry.targetIndex = -333104103 * info.fromIndex;
                    int packed = -317607901 * info.valueIndex;
                    int plane = packed >> 28;
                    int regionX = packed >> 14 & 255;
                    int regionY = packed & 255;
                    PackedPosition pos = client.scene.getBase((byte) 1);
                    // World coordinates are the region coordinate times 64 plus the 6-bit local
                    // offset, minus the scene base; for example, regionX 50, localX 10 and base x
                    // 3200 give 3200 + 10 - 3200 = 10.
                    int worldX = ((regionX << 6) + localX) - -775275395 * pos.x;
                    int worldY = ((regionY << 6) + localY) - 150589539 * pos.y;
                    entry.primaryToggle = info.changed;
                    entry.secondaryToggle = info.hidden;
                    entry.pathFlagsRaw[0] = PlayerSync.playerModes[index];
                    entry.plane = entry.layer = (byte) plane;
                    // On a bridge tile only layer is raised by one. plane keeps the decoded
                    // value.
                    if(client.scene.getTileSettings(952443246).isBridge(worldX, worldY, (byte) 0)) {
                        if(guard != 1734665643) {
                            throw new IllegalStateException();
                        }

                        entry.layer++;
                    }

                    // The teleport runs after plane and layer are set, so the entry is placed with
                    // its final levels.
                    entry.teleport(worldX, worldY, (byte) 16);
                    entry.moving = false;
                    PlayerSync.playerInfos[index] = null;
                    return true;
                }
            } else if(type == 1) {
                if(guard != 1734665643) {
                    throw new IllegalStateException();
                }

                localX = buffer.readBits(2, -794025066);
                // Adds the 2-bit delta to the level modulo 4 and keeps the low 28 bits unchanged;
                // for example, level 3 plus 2 gives 5 & 3 = 1.
                int packed = -317607901 * PlayerSync.playerInfos[index].valueIndex;
                PlayerSync.playerInfos[index].valueIndex = 153911179 * (((packed >> 28) + localX & 3) << 28 | packed & 268435455);
                return false;
            } else if(2 == type) {
                if(guard != 1734665643) {
                    throw new IllegalStateException();
                }

                localX = buffer.readBits(5, 2021637987);
                // The 5 bits split into a level delta in bits 3-4 and a direction in bits 0-2; for
                // example, 0b01110 gives level delta 1 and direction 6, which increments regionY.
                localY = localX >> 3;
                int direction = localX & 7;
                int packed = -317607901 * PlayerSync.playerInfos[index].valueIndex;
                int currentPlane = (packed >> 28) + localY & 3;
                int regionX = packed >> 14 & 255;
                int regionY = packed & 255;
                // Directions 0-2 lower regionY with x -1, 0 and +1, directions 3 and 4 move x only
                // by -1 and +1, and directions 5-7 raise regionY with x -1, 0 and +1.
                if(direction == 0) {
                    --regionX;
                    --regionY;
                }

                if(1 == direction) {
                    if(guard != 1734665643) {
                        while(true) {
                        }
                    }

                    --regionY;
                }

                if(direction == 2) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    ++regionX;
                    --regionY;
                }

                if(direction == 3) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    --regionX;
                }

                if(direction == 4) {
                    if(guard != 1734665643) {
                        while(true) {
                        }
                    }

                    ++regionX;
                }

                if(direction == 5) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    --regionX;
                    ++regionY;
                }

                if(6 == direction) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    ++regionY;
                }

                if(direction == 7) {
                    if(guard != 1734665643) {
                        throw new IllegalStateException();
                    }

                    ++regionX;
                    ++regionY;
                }

                PlayerSync.playerInfos[index].valueIndex = 153911179 * ((regionX << 14) + (currentPlane << 28) + regionY);
                return false;
            } else {
                localX = buffer.readBits(18, 2004574061);
                // The 18 bits hold a 2-bit level delta in bits 16-17 and 8-bit x and y deltas in
                // bits 8-15 and 0-7. Each sum wraps inside its field, so regionX 250 plus deltaX
                // 10 gives 260 & 255 = 4.
                localY = localX >> 16;
                int deltaX = localX >> 8 & 255;
                int deltaY = localX & 255;
                int packed = -317607901 * PlayerSync.playerInfos[index].valueIndex;
                PlayerSync.playerInfos[index].valueIndex = 153911179 * (((packed >> 28) + localY & 3) << 28 | ((packed >> 14) + deltaX & 255) << 14 | 255 & packed + deltaY);
                return false;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "is.a(" + ')');
        }
    }
}
