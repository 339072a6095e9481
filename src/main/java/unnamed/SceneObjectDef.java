/*
 * Loads object definitions by id. lookup and loadDefinition first check the 64-entry store; on a
 * miss they read file objectId from group 1 of loader and decode it through readBlock and
 * readFieldChecked. computeDerived then fills colour, distance and cachedValue. Decoding must come
 * first, because the derived values are built from plane, the offsets, size and sizeMode. A
 * definition whose mode is 2 is also noted once in the shared cache table and appended to
 * instances. The class also carries script-stack handlers, a tone-grid drawing routine and a
 * bit-level reader that rebuilds the client's NPC index lists.
 */
package unnamed;

public class SceneObjectDef {

    static final int type = 1;
    static final int overrideValue = 2;
    public static final int overrideType_1 = 1;
    public static final int overrideType_2 = 2;
    public static final int overrideType_0 = 0;
    public static final int defaultType = 0;
    public static final int flagType = 1;
    static final int baseValue = 0;
    static final int secondType = 1;
    /**
     * offsetX, offsetY and offsetZ come from opcode 3 and feed the length that computeDerived
     * stores in distance.
     */
    public int offsetX;
    public int offsetY;
    public int offsetZ;
    /**
     * Set by computeDerived from the three offsets, then negated at the end when enabled is true.
     */
    public int distance;
    /**
     * Keyed by object id. An entry here means that id's mode-2 definition has already been
     * appended to instances, so a later decode of the same id does not append it again.
     */
    public static HashTable cache = new HashTable(16);
    /**
     * Filled in registration order, at the slot one below the position the updated count gives.
     */
    public static SceneObjectDef[] instances = new SceneObjectDef[16];
    public int id;
    public static StorageBackend fallbackLoader;
    /**
     * The archive that lookup and loadDefinition read. setFallbackLoader, setModelLoader and
     * setBackupLoader each replace it, and one of them must run before the first lookup that
     * misses the store.
     */
    public static StorageBackend loader;
    static int instanceCount;
    /**
     * Tracks registrations into instances; it is changed inside the index expression whenever a
     * mode-2 definition is stored.
     */
    static int count = 0;
    /**
     * Set by opcode 1; computeDerived uses it to pick colour out of ToneTable.colors.
     */
    int plane;
    public int colour;
    public int sizeMode;
    public int size;
    /**
     * Decoded definitions by id. A hit skips both decoding and mode-2 registration; clearStore and
     * clearStoreAlt empty it.
     */
    public static NodeCache3 store = new NodeCache3(64);
    /**
     * Derived in computeDerived from sizeMode, distance and size. A sizeMode outside 0 to 2 leaves
     * it unassigned.
     */
    public long cachedValue;
    public int mode;
    public int rotation;
    public int scale;
    public boolean enabled;

    /**
     * Assigns loader, not fallbackLoader. setModelLoader and setBackupLoader set the same field,
     * so the last of the three calls decides what lookups read.
     */
    public static void setFallbackLoader(StorageBackend backend) {
        loader = backend;
    }

    /**
     * Empties the decoded store, so each id is decoded again on its next lookup. The cache table
     * and instances are left as they are, so mode-2 ids are not registered a second time.
     */
    public static void clearStore() {
        store.clearAllChecked((short) 24794);
    }

    /**
     * Returns the stored definition for objectId or builds one. A missing file (null data) still
     * yields a definition with constructor defaults; its derived fields are computed and it is
     * stored, so the read is not retried while the store holds it.
     */
    public static SceneObjectDef lookup(int objectId) {
        SceneObjectDef cached = (SceneObjectDef) store.getAndTouch(objectId);
        if (null != cached) {
            return cached;
        }
        byte[] data = loader.readFileRaw(1, objectId, -948911483);
        SceneObjectDef def = new SceneObjectDef();
        def.id = 1646647723 * objectId;
        if (data != null) {
            PacketBuffer buf = new PacketBuffer(data);
            def.readBlock(buf, 960063733);
        }

        // Runs even when no data was read. With the zero defaults, size takes its fallback and
        // sizeMode 0 selects the fixed cachedValue.
        def.computeDerived(1830778236);
        // mode 2 definitions are registered once in the shared table and instance list
        if (2 == def.mode * 816397867 && cache.get(objectId) == null) {
            cache.put(new ClientHelpers(count * 283414481), objectId);
            // count is updated inside the index expression, so the slot is computed from the new
            // count minus one.
            instances[(count -= 608687823) * 283414481 - 1] = def;
        }
        // Stored after registration, so a later hit returns without touching cache or instances.
        store.put(def, objectId);
        return def;
    }

    SceneObjectDef() {
        try {
            rotation = 0;
            scale = 0;
            enabled = false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.<init>(").append(')').toString());
        }
    }

    /**
     * Decodes fields until a zero opcode. It passes guard 15338674, which is above the -1175813966
     * limit that readFieldChecked tests, so each recognised opcode is applied.
     */
    void readLoop(PacketBuffer stream) {
        while (true) {
            int opcode = stream.readUnsignedByte(-1074864939);
            if (opcode == 0) {
                break;
            }
            readFieldChecked(stream, opcode, 15338674);
        }
    }

    /**
     * The same loop as readLoop, with error wrapping added. The guard is only tested at the zero
     * opcode, where both branches return, so any value ends decoding the same way.
     */
    void readBlock(PacketBuffer stream, int guard) {
        try {
            while (true) {
                int opcode = stream.readUnsignedByte(-1568826532);
                if (opcode == 0) {
                    if (guard >= 1812470051) {
                        return;
                    }
                    return;
                }
                readFieldChecked(stream, opcode, 1702476435);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.f(").append(')').toString());
        }
    }

    /**
     * The same steps as lookup (store check, file read, decode, computeDerived, mode-2
     * registration, store), differing only in the guard values passed down.
     */
    public static SceneObjectDef loadDefinition(int objectDef) {
        SceneObjectDef cached = (SceneObjectDef) store.getAndTouch(objectDef);
        if (null != cached) {
            return cached;
        }
        byte[] data = loader.readFileRaw(1, objectDef, -948911483);
        SceneObjectDef def = new SceneObjectDef();
        def.id = 1646647723 * objectDef;
        if (data != null) {
            PacketBuffer buf = new PacketBuffer(data);
            def.readBlock(buf, 280705558);
        }
        def.computeDerived(748143794);
        if (2 == def.mode * 816397867 && cache.get(objectDef) == null) {
            cache.put(new ClientHelpers(count * 283414481), objectDef);
            instances[(count -= 608687823) * 283414481 - 1] = def;
        }
        store.put(def, objectDef);
        return def;
    }

    /**
     * Applies one opcode. 1 reads an unsigned short into plane; 3 reads three big-endian ints into
     * offsetX, offsetY and offsetZ; 4 reads a byte for sizeMode, then an int for size; 6 reads a
     * byte for mode. 8, 9 and 10 set rotation, scale and enabled without reading. Other opcodes
     * read nothing, so the next byte is taken as the following opcode.
     */
    void readField(PacketBuffer stream, int opcode) {
        if (1 == opcode) {
            plane = 1906545277 * stream.readUnsignedShort(-298181600);
        } else if (2 == opcode) {
            // The byte is consumed and dropped so the stream stays aligned for the next opcode.
            stream.readUnsignedByte(1318541049);
        } else if (opcode == 3) {
            offsetX = 65027657 * stream.readIntBE(1555958070);
            offsetY = -812014153 * stream.readIntBE(-1675507263);
            offsetZ = 1032111805 * stream.readIntBE(-637874878);
        } else if (4 == opcode) {
            sizeMode = -1744265537 * stream.readUnsignedByte(-511198489);
            size = -1324101733 * stream.readIntBE(902965622);
        } else if (opcode == 6) {
            mode = stream.readUnsignedByte(1828477052) * 969379971;
        } else if (8 == opcode) {
            rotation = 1390112035;
        } else if (9 == opcode) {
            scale = -1146053829;
        } else if (opcode == 10) {
            enabled = true;
        }
    }

    /**
     * The same opcode table as readField. A guard at or below -1175813966 keeps each branch from
     * reading, and any RuntimeException is rethrown through ErrorWrapper tagged with this method's
     * short name.
     */
    void readFieldChecked(PacketBuffer stream, int opcode, int guard) {
        try {
            if (1 == opcode) {
                if (guard <= -1175813966) {
                    throw new IllegalStateException();
                }
                plane = 1906545277 * stream.readUnsignedShort(-1217670342);
            } else if (2 == opcode) {
                if (guard <= -1175813966) {
                    throw new IllegalStateException();
                }
                stream.readUnsignedByte(445468385);
            } else if (opcode == 3) {
                if (guard <= -1175813966) {
                    return;
                }
                offsetX = 65027657 * stream.readIntBE(1780078386);
                offsetY = -812014153 * stream.readIntBE(-2047746099);
                offsetZ = 1032111805 * stream.readIntBE(231626328);
            } else if (4 == opcode) {
                if (guard <= -1175813966) {
                    throw new IllegalStateException();
                }
                sizeMode = -1744265537 * stream.readUnsignedByte(-1012811369);
                size = -1324101733 * stream.readIntBE(873561205);
            } else if (opcode == 6) {
                if (guard <= -1175813966) {
                    throw new IllegalStateException();
                }
                mode = stream.readUnsignedByte(636519871) * 969379971;
            } else if (8 == opcode) {
                if (guard <= -1175813966) {
                    return;
                }
                rotation = 1390112035;
            } else if (9 == opcode) {
                if (guard <= -1175813966) {
                    throw new IllegalStateException();
                }
                scale = -1146053829;
            } else if (opcode == 10) {
                if (guard <= -1175813966) {
                    while (true) {
                    }
                }
                enabled = true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.c(").append(')').toString());
        }
    }

    /**
     * Builds colour, distance, the size fallback and cachedValue from the decoded fields. Callers
     * must pass a guard above -417368882. Order matters: distance is computed before the sizeMode
     * branches divide it, and it is negated for enabled only afterwards.
     */
    void computeDerived(int guard) {
        try {
            // The table index is the product of plane and its multiplier, shifted left by 3: a
            // product of 2 reads entry 16.
            colour = -2078757017 * ToneTable.colors[1394603733 * plane << 3];
            // Each product is formed in int and only then widened, but the squares below are taken
            // in long, so a component of 50000 squares to 2500000000 without wrapping.
            long x = 874779641 * offsetX;
            long y = -1923659769 * offsetY;
            long z = -82254699 * offsetZ;
            // The Euclidean length of the three components, truncated to int: components 3, 4 and
            // 0 give sqrt(25), so 5 before the multiplier.
            distance = -482920505 * (int) Math.sqrt(z * z + (y * y + x * x));
            // A zero size gets a fixed fallback before the sizeMode 1 and 2 branches divide by it.
            if (size * 556596883 == 0) {
                if (guard <= -417368882) {
                    while (true) {
                    }
                }
                size = -1324101733;
            }

            // sizeMode 0 uses a fixed cachedValue. 1 takes the scaled distance-over-size ratio and
            // multiplies it by itself and a constant. 2 keeps the ratio alone.
            if (sizeMode * 2088358207 == 0) {
                if (guard <= -417368882) {
                    while (true) {
                    }
                }
                cachedValue = 6767631392642649883L;
            } else if (1 == 2088358207 * sizeMode) {
                if (guard <= -417368882) {
                    throw new IllegalStateException();
                }
                // The division runs on int values before widening, so the quotient is truncated
                // toward zero: 7 over 2 gives 3.
                cachedValue = 5581336034404249829L * (-1608855624 * distance / (size * 556596883));
                cachedValue *= -2517645056640054035L * cachedValue;
            } else if (sizeMode * 2088358207 == 2) {
                cachedValue = 5581336034404249829L * (-1608855624 * distance / (556596883 * size));
            }
            // Negation comes last, so cachedValue above was built from the un-negated distance.
            if (enabled) {
                if (guard <= -417368882) {
                    while (true) {
                    }
                }
                distance *= -1;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.h(").append(')').toString());
        }
    }

    /**
     * Empties store like clearStore, passing a different short to clearAllChecked.
     */
    public static void clearStoreAlt() {
        store.clearAllChecked((short) 30308);
    }

    /**
     * Replaces loader, the same field that setFallbackLoader and setBackupLoader write.
     */
    public static void setModelLoader(StorageBackend backend) {
        loader = backend;
    }

    /**
     * Calls ModelLoader7.updateWorld with the map index from ScaleMode.sharedCache only when
     * DebugFlags.enabled is set and GameShell.fullScreenFrame is non-null; otherwise it does
     * nothing. Inside that branch, guard must equal -1426744979 or it throws.
     */
    static final void checkAndSend(ScriptState state, int guard) {
        try {
            if (DebugFlags.enabled && GameShell.fullScreenFrame != null) {
                if (guard != -1426744979) {
                    throw new IllegalStateException();
                }

                ModelLoader7.updateWorld(ScaleMode.sharedCache.mapData.getIndex(-574900482), -1, -1, false, 2008345599);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.afv(").append(')').toString());
        }
    }

    /**
     * Takes one index from the int stack, then writes two results. With DebugFlags.enabled they
     * are the value, then the typeId, of that entry in SceneUtil.getFilteredMapRegions; otherwise
     * both are zero. An out-of-range index throws and is rethrown through ErrorWrapper.
     */
    static final void pushSkill(ScriptState state, int dummy) {
        try {
            // stackTop is adjusted before the read, so the element is taken at the new top, not
            // one below it as the writes below do.
            int skillIndex = state.intStack[(state.stackTop -= -1447397981) * -2092276213];

            if (DebugFlags.enabled) {
                ClientVarOps[] skills = SceneUtil.getFilteredMapRegions((byte) -43);
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1521796807 * skills[skillIndex].value;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 1426405979 * skills[skillIndex].typeId;
            } else {
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
                state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 0;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.afx(").append(')').toString());
        }
    }

    /**
     * Fills a grid of 128 columns by 8 rows of rectangles inside panel, each cell coloured from
     * ToneTable.colors; guard must equal 322.
     */
    static void drawTiles(Graphics context, int panelX, int panelY, Context panel, int offsetZ, short guard) {
        try {
            for (int heightStep = 7; heightStep >= 0; heightStep--) {
                if (guard != 322) {
                    while (true) {
                    }
                }
                for (int depthStep = 127; depthStep >= 0; depthStep--) {
                    if (guard != 322) {
                        throw new IllegalStateException();
                    }
                    // Packs depthStep into bits 0-6, heightStep into bits 7-9 and the low 6 bits
                    // of offsetZ into bits 10-15: depthStep 5, heightStep 2 and offsetZ 1 give 5 +
                    // 256 + 1024 = 1285.
                    int index = depthStep & 127 | (heightStep & 7) << 7 | (offsetZ & 63) << 10;
                    ColorPalette.decrementCounters(false, true, (byte) 91);
                    int colour = ToneTable.colors[index];
                    NetOpcodes.releaseCaches(false, true, (byte) 1);
                    // Column x is width times depthStep over 128, and row y is height times (7 -
                    // heightStep) over 8, so heightStep 7 lands on the top row. The +1 on each
                    // size closes the gaps left where the shifts round down.
                    context.fillRectRaw(panelX + (205431843 * panel.topOffset * depthStep >> 7),
                            panelY + (289857179 * panel.height * (7 - heightStep) >> 3),
                            (205431843 * panel.topOffset >> 7) + 1,
                            (289857179 * panel.height >> 3) + 1,
                            colour, 0);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.t(").append(')').toString());
        }
    }

    /**
     * Also writes loader; whichever of the three setters runs last decides which archive lookups
     * read.
     */
    public static void setBackupLoader(StorageBackend backend) {
        loader = backend;
    }
    /**
     * Reads the NPC update block from client.connection.pool in bit mode and rebuilds
     * client.npcIndices in place. An 8-bit count says how many current NPCs stay, and those past
     * it are queued in removedNpcIndices. Each kept NPC then gets a 1-bit flag and, when the flag
     * is set, a 2-bit kind: kinds 0 to 2 keep it and may queue it in updatedNpcIndices, and kind 3
     * removes it.
     */
    static final void readPlayerUpdates(int guard) {
        try {
            BitBuffer stream = client.connection.pool;
            stream.startBitAccess((short) -19058);
            // Eight bits, so at most 255 NPCs can be kept from the previous list.
            int toRegister = stream.readBits(8, 588051615);

            int index;
            if (toRegister < -1691754509 * client.npcCount) {
                if (guard >= 1012264496) {
                    return;
                }
                // Entries past the kept count drop out; they are queued for removal before
                // npcCount is reset.
                for (index = toRegister; index < -1691754509 * client.npcCount; ++index) {
                    if (guard >= 1012264496) {
                        throw new IllegalStateException();
                    }
                    client.removedNpcIndices[(client.removedNpcCount += 325386381) * -1211317691 - 1] = client.npcIndices[index];
                }
            }

            // A kept count larger than the current list aborts the whole update with a
            // RuntimeException, rethrown through ErrorWrapper.
            if (toRegister > -1691754509 * client.npcCount) {
                if (guard >= 1012264496) {
                    while (true) {
                    }
                }
                throw new RuntimeException();
            } else {
                // Resetting the count lets the loop overwrite npcIndices in place. Each write goes
                // at or below the index being read, so no unread entry is lost.
                client.npcCount = 0;

                for (index = 0; index < toRegister; ++index) {
                    int k = client.npcIndices[index];
                    NpcEntity player = (NpcEntity) ((UiHelpers) client.npcTable.get(k)).payload;
                    if (0 == stream.readBits(1, 382659487)) {
                        if (guard >= 1012264496) {
                            while (true) {
                            }
                        }
                        // Flag 0 means no change: the NPC stays, and its lastUpdateCycle is
                        // stamped with the current cycle.
                        client.npcIndices[(client.npcCount -= 512962245) * -1691754509 - 1] = k;
                        player.lastUpdateCycle = client.npcCycle * 1545965377;
                    } else {
                        int stateType = stream.readBits(2, 234595998);
                        if (0 == stateType) {
                            if (guard >= 1012264496) {
                                return;
                            }
                            client.npcIndices[(client.npcCount -= 512962245) * -1691754509 - 1] = k;
                            player.lastUpdateCycle = 1545965377 * client.npcCycle;
                            // Kind 0 keeps the NPC without moving it and queues it for an extra
                            // update.
                            client.updatedNpcIndices[(client.updatedNpcCount += 1167517247) * -651294273 - 1] = k;
                        } else if (1 == stateType) {
                            if (guard >= 1012264496) {
                                throw new IllegalStateException();
                            }
                            client.npcIndices[(client.npcCount -= 512962245) * -1691754509 - 1] = k;
                            player.lastUpdateCycle = 1545965377 * client.npcCycle;
                            // Kind 1 reads one 3-bit direction, looks it up among the move
                            // commands and applies it with ByteEnum.SECOND.code; a further bit
                            // asks for an extra update.
                            player.stepMove((MoveCommand) ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte) 17), stream.readBits(3, -1864509166), -1911248577), ByteEnum.SECOND.code, -2092276213);
                            if (stream.readBits(1, 1397584134) == 1) {
                                if (guard >= 1012264496) {
                                    throw new IllegalStateException();
                                }
                                client.updatedNpcIndices[(client.updatedNpcCount += 1167517247) * -651294273 - 1] = k;
                            }
                        } else if (stateType == 2) {
                            if (guard >= 1012264496) {
                                throw new IllegalStateException();
                            }
                            client.npcIndices[(client.npcCount -= 512962245) * -1691754509 - 1] = k;
                            player.lastUpdateCycle = 1545965377 * client.npcCycle;
                            // Kind 2: a bit chooses between two 3-bit directions applied with
                            // ByteEnum.THIRD.code and one applied with ByteEnum.FIRST.code.
                            if (stream.readBits(1, 1074742760) == 1) {
                                player.stepMove((MoveCommand) ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte) 39), stream.readBits(3, -841502062), -1800583256), ByteEnum.THIRD.code, -2092276213);
                                player.stepMove((MoveCommand) ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte) 31), stream.readBits(3, -288336315), -2144109350), ByteEnum.THIRD.code, -2092276213);
                            } else {
                                player.stepMove((MoveCommand) ViewMode.findByKey(ScriptOpsHandler.getMoveCommands((byte) 75), stream.readBits(3, 1693298966), -1667345906), ByteEnum.FIRST.code, -2092276213);
                            }

                            if (stream.readBits(1, -1348931185) == 1) {
                                if (guard >= 1012264496) {
                                    while (true) {
                                    }
                                }
                                client.updatedNpcIndices[(client.updatedNpcCount += 1167517247) * -651294273 - 1] = k;
                            }
                        } else if (stateType == 3) {
                            if (guard >= 1012264496) {
                                return;
                            }
                            // Kind 3 does not write the NPC back into npcIndices and queues it in
                            // removedNpcIndices instead.
                            client.removedNpcIndices[(client.removedNpcCount += 325386381) * -1211317691 - 1] = k;
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("hd.jl(").append(')').toString());
        }
    }

    /**
     * The same opcode table as readField, without guard checks or error wrapping.
     */
    void readPartial(PacketBuffer stream, int opcode) {
        if (1 == opcode) {
            plane = 1906545277 * stream.readUnsignedShort(1108166905);
        } else if (2 == opcode) {
            stream.readUnsignedByte(-1420081425);
        } else if (opcode == 3) {
            offsetX = 65027657 * stream.readIntBE(502222774);
            offsetY = -812014153 * stream.readIntBE(-524857142);
            offsetZ = 1032111805 * stream.readIntBE(1880016914);
        } else if (4 == opcode) {
            sizeMode = -1744265537 * stream.readUnsignedByte(-1988866863);
            size = -1324101733 * stream.readIntBE(1597310682);
        } else if (opcode == 6) {
            mode = stream.readUnsignedByte(-1381673165) * 969379971;
        } else if (8 == opcode) {
            rotation = 1390112035;
        } else if (9 == opcode) {
            scale = -1146053829;
        } else if (opcode == 10) {
            enabled = true;
        }
    }

    /**
     * Another copy of the readField opcode table, again without guards or wrapping.
     */
    void readNext(PacketBuffer stream, int opcode) {
        if (1 == opcode) {
            plane = 1906545277 * stream.readUnsignedShort(2137154398);
        } else if (2 == opcode) {
            stream.readUnsignedByte(1872131728);
        } else if (opcode == 3) {
            offsetX = 65027657 * stream.readIntBE(1631702779);
            offsetY = -812014153 * stream.readIntBE(-241669218);
            offsetZ = 1032111805 * stream.readIntBE(404229911);
        } else if (4 == opcode) {
            sizeMode = -1744265537 * stream.readUnsignedByte(947673431);
            size = -1324101733 * stream.readIntBE(-154724005);
        } else if (opcode == 6) {
            mode = stream.readUnsignedByte(-1928607639) * 969379971;
        } else if (8 == opcode) {
            rotation = 1390112035;
        } else if (9 == opcode) {
            scale = -1146053829;
        } else if (opcode == 10) {
            enabled = true;
        }
    }

    /**
     * The same steps and order as computeDerived, without guard checks or error wrapping; decoding
     * must run first so the fields it reads are set.
     */
    void recalc() {
        colour = -2078757017 * ToneTable.colors[1394603733 * plane << 3];
        long x = 874779641 * offsetX;
        long y = -1923659769 * offsetY;
        long z = -82254699 * offsetZ;
        distance = -482920505 * (int) Math.sqrt(z * z + (y * y + x * x));
        if (size * 556596883 == 0) {
            size = -1324101733;
        }

        if (sizeMode * 2088358207 == 0) {
            cachedValue = 6767631392642649883L;
        } else if (1 == 2088358207 * sizeMode) {
            cachedValue = 5581336034404249829L * (-1608855624 * distance / (size * 556596883));
            cachedValue *= -2517645056640054035L * cachedValue;
        } else if (sizeMode * 2088358207 == 2) {
            cachedValue = 5581336034404249829L * (-1608855624 * distance / (556596883 * size));
        }
        if (enabled) {
            distance *= -1;
        }
    }

}
