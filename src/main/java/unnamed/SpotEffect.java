/*
 * Builds a task from a packet that names a slot in ObjectRegistry.animations and a set of bounds,
 * and pushes those bounds into that slot through setBounds from every lifecycle callback. The
 * constructor reads the slot, a packed width and height, and two origin bytes, so the callbacks
 * have values to apply. Two static routines sit beside it. One fills an ellipse with a coloured
 * border into the rows of Compass.rows using integer midpoint stepping. The other walks
 * client.updatedNpcIndices and applies update blocks read from the shared client.connection.pool
 * buffer to each NpcEntity.
 */
package unnamed;

/**
 * All four callbacks make the same setBounds call with the same arguments, so the bounds applied
 * never depend on which hook fires or how often it fires.
 */
public class SpotEffect extends ScriptTask {

    /**
     * Read as an unsigned byte (0..255) and stored multiplied by -138817957; each use multiplies
     * it by 569029075 before passing it as the first setBounds argument.
     */
    final int originX;
    /**
     * Taken from the high 16 bits of the packed int, so it holds 0..65535 before scaling; each use
     * multiplies it by 898966697.
     */
    final int widthTiles;
    /**
     * Index into ObjectRegistry.animations, read as an unsigned short. A slot past the array's end
     * throws on the first callback, not in the constructor.
     */
    final int slot;
    /**
     * Taken from the low 16 bits of the same packed int as widthTiles; each use multiplies it by
     * -839209555.
     */
    final int heightTiles;
    /**
     * Read as an unsigned byte after originX; each use multiplies it by -1081304489 and passes the
     * result as the fourth setBounds argument.
     */
    final int originY;
    static int[] indexBuffer;
    static public ArchiveStore[] models;
    static public int counter;

    @Override
    public void onRender() {
        // Looks up the animation on every render, so if another object is stored in that slot
        // later, the change is picked up on the next frame.
        ObjectRegistry.animations[-1853318577 * slot].setBounds(originX * 569029075, widthTiles * 898966697, heightTiles * -839209555, -1081304489 * originY, -2109022007);
    }

    @Override
    public void onStop() {
        // Stopping re-applies the stored bounds the same way onRender does; nothing here resets
        // them.
        ObjectRegistry.animations[-1853318577 * slot].setBounds(originX * 569029075, widthTiles * 898966697, heightTiles * -839209555, -1081304489 * originY, -2109022007);
    }

    @Override
    public void onUpdate() {
        // Same call again, so an update between renders leaves the target with the bounds this
        // task holds.
        ObjectRegistry.animations[-1853318577 * slot].setBounds(originX * 569029075, widthTiles * 898966697, heightTiles * -839209555, -1081304489 * originY, -2109022007);
    }

    /**
     * super(buffer) runs first, so the base class reads its part of the stream before this
     * constructor reads 8 more bytes in a fixed order: a 2-byte slot, a 4-byte packed size, then
     * one byte each for x and y.
     */
    SpotEffect(PacketBuffer buffer) {
        super(buffer);
        try {
            this.slot = buffer.readUnsignedShort(-2013097347) * 1347173551;
            // The packed int carries width in its upper half and height in its lower half. For
            // example, 0x00030005 gives width 3 and height 5 before each is scaled.
            int packed = buffer.readIntBE(759440311);
            this.widthTiles = 105627545 * (packed >>> 16);
            this.heightTiles = 69811749 * (packed & 0xffff);
            this.originX = buffer.readUnsignedByte(1031956079) * -138817957;
            this.originY = buffer.readUnsignedByte(-1722321786) * 1722741095;
        } catch (RuntimeException e) {
            // Any RuntimeException from a short buffer is rethrown wrapped, with a tag that names
            // this constructor, so the failure can be traced to where the packet was decoded.
            throw ErrorWrapper.wrap(e, "ym.<init>(" + ')');
        }
    }

    @Override
    public void onEvent(byte flag) {
        try {
            // The flag argument is never read; the event does exactly what the other callbacks do.
            ObjectRegistry.animations[-1853318577 * this.slot].setBounds(this.originX * 569029075, this.widthTiles * 898966697, this.heightTiles * -839209555, -1081304489 * this.originY, -2109022007);
        } catch (RuntimeException e) {
            // Same wrapping as the constructor, with a tag of its own.
            throw ErrorWrapper.wrap(e, "ym.t(" + ')');
        }
    }

    // Fills an ellipse around (centerX, centerY): the inner part in fillColor and a
    // border of borderWidth pixels in borderColor, row by row from the middle outwards.
    static void drawTexturedTriangle(int centerX, int centerY, int radiusX, int radiusY, int fillColor, int borderColor, int borderWidth, int guard) {
        // No clipping is done here. Every row from centerY - radiusY to centerY + radiusY must be
        // a valid index into Compass.rows, and spans rely on fillSpan accepting the column
        // range.
        try {
            // outerX and innerX start at 0 with row at radiusY. This is the top of each ellipse,
            // where the edge has no horizontal extent yet.
            int outerX = 0;
            int row = radiusY;
            int innerX = 0;
            // The inner ellipse is the outer one shrunk by borderWidth on each axis. Its fill
            // spans sit between the two border spans on the same row.
            int innerRadiusX = radiusX - borderWidth;
            int innerRadiusY = radiusY - borderWidth;
            int outerA2 = radiusX * radiusX;
            int outerB2 = radiusY * radiusY;
            int innerA2 = innerRadiusX * innerRadiusX;
            int innerB2 = innerRadiusY * innerRadiusY;
            // Doubled and quadrupled squares are precomputed so the loop only adds and subtracts.
            // The error terms change by these fixed steps instead of being recomputed from the
            // ellipse equation on each row.
            int outerB2x2 = outerB2 << 1;
            int outerA2x2 = outerA2 << 1;
            int innerB2x2 = innerB2 << 1;
            int innerA2x2 = innerA2 << 1;
            int radiusYx2 = radiusY << 1;
            int innerRadiusYx2 = innerRadiusY << 1;
            // These are the starting decision values at (0, radiusY). For radiusX = radiusY = 2
            // they come out as outerErrorX = (1-4)*4 + 8 = -4 and outerErrorY = 4 - 3*8 = -20.
            int outerErrorX = (1 - radiusYx2) * outerA2 + outerB2x2;
            int outerErrorY = outerB2 - (radiusYx2 - 1) * outerA2x2;
            int innerErrorX = innerA2 * (1 - innerRadiusYx2) + innerB2x2;
            int innerErrorY = innerB2 - innerA2x2 * (innerRadiusYx2 - 1);
            int outerA2x4 = outerA2 << 2;
            int outerB2x4 = outerB2 << 2;
            int innerA2x4 = innerA2 << 2;
            int innerB2x4 = innerB2 << 2;
            // Per-step increments, seeded from the start point. Each x step adds outerB2x4 to the
            // X increments, and each row step subtracts outerA2x4 from the Y increments.
            int outerXStepA = 3 * outerB2x2;
            int outerYStepB = outerA2x2 * (radiusYx2 - 3);
            int innerXStepA = 3 * innerB2x2;
            int innerYStepB = (innerRadiusYx2 - 3) * innerA2x2;
            int outerXStepB = outerB2x4;
            // The Y step grows like a cube of the radius. With radiusX = radiusY = 800 it is
            // 4*640000*799 = 2,045,440,000, just below Integer.MAX_VALUE, so equal radii much
            // above that overflow int.
            int outerYStepA = outerA2x4 * (radiusY - 1);
            int innerXStepB = innerB2x4;
            int innerYStepA = innerA2x4 * (innerRadiusY - 1);
            // The centre row is drawn before the loop as left border, inner fill and right border.
            // The loop never writes centre-row spans wider than these.
            int[] centerRow = Compass.rows[centerY];
            RenderUtils.fillSpan(centerRow, centerX - radiusX, centerX - innerRadiusX, borderColor, -967956170);
            RenderUtils.fillSpan(centerRow, centerX - innerRadiusX, centerX + innerRadiusX, fillColor, -967956170);
            RenderUtils.fillSpan(centerRow, centerX + innerRadiusX, centerX + radiusX, borderColor, -967956170);
            // row counts down from radiusY, and spans are written after the decrement, so the
            // offsets drawn run from radiusY-1 down to 0. For radius 2 the trace writes offset 1
            // with half-width 2, then offset 0 with half-width 2.
            while (row > 0) {
                if (guard == 1021699601) {
                    throw new IllegalStateException();
                }
                int insideValue;
                // Rows farther out than innerRadiusY lie outside the inner ellipse, so they get
                // one solid border span instead of fill between borders.
                if (row <= innerRadiusY) {
                    if (guard == 1021699601) {
                        while (true) {}
                    }
                    insideValue = 1;
                } else {
                    insideValue = 0;
                }
                int inside = insideValue;
                if (inside != 0) {
                    if (innerErrorX < 0) {
                        if (guard == 1021699601) {
                            while (true) {}
                        }
                        // While the X error is negative, the curve is still mostly horizontal at
                        // this row, so x moves outward repeatedly before the row changes. In the
                        // radius-2 trace, one pass takes outerErrorX from -4 to 20 and stops.
                        while (innerErrorX < 0) {
                            if (guard == 1021699601) {
                                return;
                            }
                            innerErrorX += innerXStepA;
                            innerErrorY += innerXStepB;
                            innerXStepA += innerB2x4;
                            innerXStepB += innerB2x4;
                            innerX++;
                        }
                    }
                    // A negative Y error means the next point is diagonal, so x takes one more
                    // step before the row step below. In the trace this moves outerX from 1 to 2.
                    if (innerErrorY < 0) {
                        if (guard == 1021699601) {
                            throw new IllegalStateException();
                        }
                        innerErrorX += innerXStepA;
                        innerErrorY += innerXStepB;
                        innerXStepA += innerB2x4;
                        innerXStepB += innerB2x4;
                        innerX++;
                    }
                    // The row step always happens once per pass, and the Y increments shrink by
                    // innerA2x4 so the next row's step is smaller.
                    innerErrorX += -innerYStepA;
                    innerErrorY += -innerYStepB;
                    innerYStepB -= innerA2x4;
                    innerYStepA -= innerA2x4;
                }
                if (outerErrorX < 0) {
                    if (guard == 1021699601) {
                        while (true) {}
                    }
                    while (outerErrorX < 0) {
                        if (guard == 1021699601) {
                            return;
                        }
                        outerErrorX += outerXStepA;
                        outerErrorY += outerXStepB;
                        outerXStepA += outerB2x4;
                        outerXStepB += outerB2x4;
                        outerX++;
                    }
                }
                if (outerErrorY < 0) {
                    if (guard == 1021699601) {
                        throw new IllegalStateException();
                    }
                    outerErrorX += outerXStepA;
                    outerErrorY += outerXStepB;
                    outerXStepA += outerB2x4;
                    outerXStepB += outerB2x4;
                    outerX++;
                }
                // The outer ellipse steps exactly like the inner one but on every row, since the
                // border exists on all rows of the loop.
                outerErrorX += -outerYStepA;
                outerErrorY += -outerYStepB;
                outerYStepB -= outerA2x4;
                outerYStepA -= outerA2x4;
                row--;
                // topRow and bottomRow mirror the same offset about centerY. At offset 0 both
                // equal centerY, so the last pass rewrites the centre row.
                int topRow = centerY - row;
                int bottomRow = row + centerY;
                int outerRight = centerX + outerX;
                int outerLeft = centerX - outerX;
                // Inside the inner ellipse each mirrored row gets three spans. The border spans
                // run from outerLeft to innerLeft and from innerRight to outerRight, so
                // borderWidth sets their horizontal thickness only roughly.
                if (inside != 0) {
                    if (guard == 1021699601) {
                        throw new IllegalStateException();
                    }
                    int innerRight = centerX + innerX;
                    int innerLeft = centerX - innerX;
                    RenderUtils.fillSpan(Compass.rows[topRow], outerLeft, innerLeft, borderColor, -967956170);
                    RenderUtils.fillSpan(Compass.rows[topRow], innerLeft, innerRight, fillColor, -967956170);
                    RenderUtils.fillSpan(Compass.rows[topRow], innerRight, outerRight, borderColor, -967956170);
                    RenderUtils.fillSpan(Compass.rows[bottomRow], outerLeft, innerLeft, borderColor, -967956170);
                    RenderUtils.fillSpan(Compass.rows[bottomRow], innerLeft, innerRight, fillColor, -967956170);
                    RenderUtils.fillSpan(Compass.rows[bottomRow], innerRight, outerRight, borderColor, -967956170);
                    // Skips the border-only spans below, which would otherwise paint over the fill
                    // just written.
                    continue;
                }
                // A single span in borderColor from outerLeft to outerRight is used for rows
                // beyond the inner ellipse's reach.
                RenderUtils.fillSpan(Compass.rows[topRow], outerLeft, outerRight, borderColor, -967956170);
                RenderUtils.fillSpan(Compass.rows[bottomRow], outerLeft, outerRight, borderColor, -967956170);
            }
        } catch (RuntimeException e) {
            // Out-of-range rows or a failing fillSpan surface here wrapped with this method's tag.
            throw ErrorWrapper.wrap(e, "ym.az(" + ')');
        }
    }

    /**
     * Applies queued per-entity update blocks from the sync bit buffer, once per id in
     * client.updatedNpcIndices. The bit checks below run in a fixed order that must match the order of
     * fields in the stream, because each block consumes its bytes in sequence.
     */
    static final void decodeEntityUpdates(byte guard) {
        try {
            // The pool buffer is read from its current position, so the caller must have left it
            // at the first update block. Every block below advances the same cursor.
            BitBuffer buffer = client.connection.pool;
            // updatedNpcCount is stored scaled and multiplied back on every iteration;
            // updatedNpcIndices must hold at least that many entries.
            for (int index = 0; index < -651294273 * client.updatedNpcCount; ++index) {
                int npcIndex = client.updatedNpcIndices[index];
                // The id must already be present in client.npcTable. A missing entry makes get
                // return nothing usable and fails on the cast or on the payload read.
                NpcEntity npc = (NpcEntity) ((UiHelpers) client.npcTable.get(npcIndex)).payload;
                // Extra flag bytes are chained by marker bits. Bit 64 pulls a second byte into
                // bits 8-15, bit 512 pulls a third into bits 16-23, and bit 2097152 pulls a fourth
                // into bits 24-31. For example, a first byte 0x41 followed by 0x02 gives flags
                // 0x241, which then pulls a third byte.
                int flags = buffer.readUnsignedByte(865482678);
                if (0 != (flags & 64)) {
                    if (guard == 0) {
                        return;
                    }

                    flags += buffer.readUnsignedByte(109574895) << 8;
                }

                if ((flags & 512) != 0) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    flags += buffer.readUnsignedByte(840766125) << 16;
                }

                if (0 != (flags & 2097152)) {
                    if (guard == 0) {
                        return;
                    }

                    flags += buffer.readUnsignedByte(590508568) << 24;
                }

                if ((flags & 8192) != 0) {
                    // The count is read first so all three arrays can be sized. Each entry is then
                    // an int id, a smart delay and a mixed unsigned short, in that order. A count
                    // of 0 still passes three empty arrays to applySpriteChanges.
                    int count = buffer.readSmartShift(1435700473);
                    int[] transformIds = new int[count];
                    int[] transformDelays = new int[count];
                    int[] transformValues = new int[count];

                    for (int j = 0; j < count; ++j) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        transformIds[j] = buffer.readIntBE(1868457310);
                        transformDelays[j] = buffer.readSmartShift(1185539347);
                        transformValues[j] = buffer.readUnsignedShortMixedB(-1293409946);
                    }

                    PlayerSync.applySpriteChanges(npc, transformIds, transformDelays, transformValues, (byte) -40);
                }

                if (0 != (flags & 16777216)) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    // A type of 65535 becomes -1. The packed byte holds the style in bits 0-2, an
                    // icon in bits 3-6 (15 becomes -1) and the critical flag in bit 7. For
                    // example, 250 gives style 2, icon -1 and critical true.
                    int type = buffer.readUnsignedShortMixed(-149913633);
                    int amount = buffer.readShortChecked(1447463584);
                    if (type == 65535) {
                        type = -1;
                    }

                    int packed = buffer.readUnsignedByteNeg128((short) 29540);
                    int style = packed & 7;
                    int icon = packed >> 3 & 15;
                    if (15 == icon) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        icon = -1;
                    }

                    boolean critical;
                    if ((packed >> 7 & 1) == 1) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        critical = true;
                    } else {
                        critical = false;
                    }

                    // The sixth argument picks which of four near-identical blocks this is: 2
                    // here, 3 for bit 33554432, 0 for bit 16 and 1 for bit 4096. Each block reads
                    // its fields with different byte transforms.
                    npc.updateSlotState(type, amount, style, icon, critical, 2, -1236915672);
                }

                if ((flags & 2) != 0) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    // Two unsigned shorts read with different mixed encodings, stored scaled.
                    npc.stateFlag = buffer.readUnsignedShortMixed(577214310) * -1627354947;
                    npc.queuedIndex = buffer.readUnsignedShortMixedB(-337531691) * 2063323267;
                }

                if (0 != (flags & 4)) {
                    // The old definition is checked before setDefinition replaces it, so
                    // removeListener is only called for an entity whose previous definition had
                    // frames.
                    if (npc.definition.hasFrames(-1496369507)) {
                        if (guard == 0) {
                            return;
                        }

                        ArchiveStore2.removeListener(npc, 1558364961);
                    }

                    // The new definition is loaded by an int id, and modelSize and scaleY are then
                    // read from it. The following lines must come after setDefinition to see the
                    // new values.
                    npc.setDefinition(ModelLoader3.loader.loadEntry(buffer.readIntBE(-1069670898), (byte) 28), (byte) 42);
                    npc.setPending(npc.definition.modelSize * -134544957, (byte) 64);
                    // scaleY, after its multiplier, is shifted left three bits (a factor of 8),
                    // then stored in restDelay with restDelay's own multiplier.
                    npc.restDelay = (-1397334903 * npc.definition.scaleY << 3) * 2114392359;
                    if (npc.definition.hasFrames(-156712950)) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        // Only definitions with frames are registered, at the head of the path
                        // (pathXs[0], pathYs[0]) on the current plane.
                        Model.addLocation(npc.plane, npc.pathXs[0], npc.pathYs[0], 0, null, npc, null, 1189759783);
                    }
                }

                if ((flags & 33554432) != 0) {
                    if (guard == 0) {
                        return;
                    }

                    // Same layout as the bit 16777216 block, but the type is read negated, the
                    // amount mixed, and the packed value as a smart. Only its low eight bits are
                    // examined.
                    int type = buffer.readUnsignedShortNeg(-385562337);
                    int amount = buffer.readShortMixed(1280629707);
                    if (type == 65535) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        type = -1;
                    }

                    int packed = buffer.readSmartShift(339613086);
                    int style = packed & 7;
                    int icon = packed >> 3 & 15;
                    if (icon == 15) {
                        icon = -1;
                    }

                    boolean critical;
                    if (1 == (packed >> 7 & 1)) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        critical = true;
                    } else {
                        critical = false;
                    }

                    npc.updateSlotState(type, amount, style, icon, critical, 3, 497602984);
                }

                if ((flags & 128) != 0) {
                    // The value 65535 marks no target. It is replaced by the fixed stored constant
                    // 77060097 instead of being kept.
                    npc.targetIndex = buffer.readUnsignedShortMixed(1256488300) * -77060097;
                    if (65535 == 2119686143 * npc.targetIndex) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        npc.targetIndex = 77060097;
                    }
                }

                if (0 != (flags & 16384)) {
                    if (guard == 0) {
                        return;
                    }

                    // The count is one byte, so 0..255 entries. An id with both top bits set
                    // (0xC000) takes a second unsigned short as its low half. For example, 0xC001
                    // becomes 0xC0010000 | next. Each entry ends with an unsigned short value.
                    int count = buffer.readUnsignedByte(-184349959);
                    int[] overrideIds = new int[count];
                    int[] overrideValues = new int[count];

                    for (int j = 0; j < count; ++j) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        int id = buffer.readUnsignedShortMixedB(-1302206926);
                        if (49152 == (id & 0xc000)) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }

                            overrideIds[j] = id << 16 | buffer.readUnsignedShort(2140795502);
                        } else {
                            overrideIds[j] = id;
                        }

                        overrideValues[j] = buffer.readUnsignedShort(-1058136495);
                    }

                    npc.setSlotMasks(overrideIds, overrideValues, (byte) 14);
                }

                if (0 != (flags & 1024)) {
                    // Array lengths come from the entity's current definition, not the stream. The
                    // stream must match that definition: with 3 modelIds and mask bit 2 set, 12
                    // bytes of ints are consumed.
                    int modelCount = npc.definition.modelIds.length;
                    int altCount = 0;
                    if (npc.definition.texCoordsB != null) {
                        if (guard == 0) {
                            return;
                        }

                        altCount = npc.definition.texCoordsB.length;
                    }

                    int extraCount = 0;
                    if (null != npc.definition.colorSetB) {
                        if (guard == 0) {
                            return;
                        }

                        extraCount = npc.definition.colorSetB.length;
                    }

                    int mask = buffer.readSmartShift(142226909);
                    // Mask bit 0 clears anchorRef and reads nothing more. Otherwise bits 1, 2 and
                    // 3 each say whether one array follows, and absent arrays stay null.
                    if ((mask & 1) == 1) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        npc.anchorRef = null;
                    } else {
                        int[] modelValues = null;
                        if ((mask & 2) == 2) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }

                            modelValues = new int[modelCount];

                            for (int j = 0; j < modelCount; ++j) {
                                if (guard == 0) {
                                    throw new IllegalStateException();
                                }

                                modelValues[j] = buffer.readIntBE(-1069221647);
                            }
                        }

                        short[] altValues = null;
                        if ((mask & 4) == 4) {
                            if (guard == 0) {
                                return;
                            }

                            altValues = new short[altCount];

                            for (int j = 0; j < altCount; ++j) {
                                if (guard == 0) {
                                    throw new IllegalStateException();
                                }

                                altValues[j] = (short) buffer.readUnsignedShortMixed(1133819517);
                            }
                        }

                        short[] extraValues = null;
                        if ((mask & 8) == 8) {
                            if (guard == 0) {
                                return;
                            }

                            extraValues = new short[extraCount];

                            for (int j = 0; j < extraCount; ++j) {
                                if (guard == 0) {
                                    throw new IllegalStateException();
                                }

                                extraValues[j] = (short) buffer.readUnsignedShortNeg(-1885042973);
                            }
                        }

                        // The shared static slotSeed advances on every rebuild, so each ModelData
                        // built here gets the next value in that sequence.
                        long seed = (NpcEntity.slotSeed -= 1247899881) * 220043431 - 1;
                        npc.anchorRef = new ModelData(seed, modelValues, altValues, extraValues);
                    }
                }

                if ((flags & 32) != 0) {
                    if (guard == 0) {
                        while (true) {}
                    }

                    // A null-terminated string, shown with both extra arguments 0.
                    npc.addOverheadText(buffer.readStringTerminated((short) 6391), 0, 0, (byte) 10);
                }

                if (0 != (flags & 262144)) {
                    if (guard == 0) {
                        while (true) {}
                    }

                    // Same structure as the 1024 block, but the mask is a byte read with the
                    // negate-128 transform. Ints are read plainly, alt shorts plainly and extra
                    // shorts mixed. Mask bit 0 ends the block after the mask byte.
                    int colorCount = npc.definition.vertexColors.length;
                    int altCount = 0;
                    if (null != npc.definition.texCoordsB) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        altCount = npc.definition.texCoordsB.length;
                    }

                    int extraCount = 0;
                    if (npc.definition.colorSetB != null) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        extraCount = npc.definition.colorSetB.length;
                    }

                    int mask = buffer.readUnsignedByteNeg128((short) 22585);
                    if (1 == (mask & 1)) {
                        if (guard == 0) {
                            return;
                        }
                    } else {
                        int[] colors = null;
                        if (2 == (mask & 2)) {
                            if (guard == 0) {
                                while (true) {}
                            }

                            colors = new int[colorCount];

                            for (int j = 0; j < colorCount; ++j) {
                                colors[j] = buffer.readIntBE(-1607260605);
                            }
                        }

                        short[] altValues = null;
                        if ((mask & 4) == 4) {
                            if (guard == 0) {
                                return;
                            }

                            altValues = new short[altCount];

                            for (int j = 0; j < altCount; ++j) {
                                if (guard == 0) {
                                    return;
                                }

                                altValues[j] = (short) buffer.readUnsignedShort(1623159252);
                            }
                        }

                        short[] extraValues = null;
                        if (8 == (mask & 8)) {
                            if (guard == 0) {
                                throw new IllegalStateException();
                            }

                            extraValues = new short[extraCount];

                            for (int j = 0; j < extraCount; ++j) {
                                extraValues[j] = (short) buffer.readUnsignedShortMixedB(-1297507597);
                            }
                        }

                        // Advances the separate static frameSeed in the same way slotSeed advances
                        // for the 1024 block.
                        long seed = (NpcEntity.frameSeed += 1798054729) * 2136358649 - 1;
                        new ModelData(seed, colors, altValues, extraValues);
                    }
                }

                if ((flags & 131072) != 0) {
                    if (guard == 0) {
                        return;
                    }

                    // The map is cleared before filling, so this block replaces all entries. The
                    // 1048576 block only adds or overwrites.
                    npc.cacheBuffer.clear(1683415654);
                    // The count is taken straight from the backing array at the moved position
                    // instead of through a read method. The & 255 keeps it in 0..255.
                    int count = buffer.buffer[(buffer.position -= 1469312437) * 521316195 - 1] & 255;

                    for (int j = 0; j < count; ++j) {
                        int key = buffer.readUnsignedShort(1583917635);
                        int value = buffer.readIntMixedB(-776152118);
                        npc.cacheBuffer.put(key, value, 1642698937);
                    }
                }

                if ((flags & 1) != 0) {
                    // A smart count of spot entries. A type of 32767 escapes to four smarts (type,
                    // value, start, end). A type of 32766 means type -1 with a one-byte value. Any
                    // other type takes one smart value. Each entry ends with a smart delay.
                    int spotCount = buffer.readSmartShift(1461680929);
                    if (spotCount > 0) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        for (int j = 0; j < spotCount; ++j) {
                            if (guard == 0) {
                                while (true) {}
                            }

                            int start = -1;
                            int end = -1;
                            int spotType = buffer.readSmartShift(-722458056);
                            int spotValue;
                            if (32767 == spotType) {
                                if (guard == 0) {
                                    throw new IllegalStateException();
                                }

                                spotType = buffer.readSmartShift(-1701643477);
                                spotValue = buffer.readSmartShift(837530581);
                                start = buffer.readSmartShift(1495458162);
                                end = buffer.readSmartShift(-1767480511);
                            } else if (spotType != 32766) {
                                spotValue = buffer.readSmartShift(-1593731608);
                            } else {
                                spotType = -1;
                                spotValue = buffer.readUnsignedByte(-871388924);
                            }

                            int delay = buffer.readSmartShift(-869752862);
                            // The entry is timestamped with the current client.cycle, so the delay
                            // counts from when the packet was decoded.
                            npc.queueEntry(spotType, spotValue, start, end, 1892272567 * client.cycle, delay, 1722142202);
                        }
                    }

                    // Each hit entry reads an id and a duration. A duration of 32767 removes the
                    // id and reads nothing more. Otherwise come a smart, a width byte and, only
                    // when the duration is positive, a separate target width; otherwise the target
                    // equals the width.
                    int hitCount = buffer.readUnsignedByteOffset((byte) -50);
                    if (hitCount > 0) {
                        if (guard == 0) {
                            return;
                        }

                        for (int j = 0; j < hitCount; ++j) {
                            if (guard == 0) {
                                while (true) {}
                            }

                            int hitId = buffer.readSmartShift(-578403756);
                            int duration = buffer.readSmartShift(-1790730455);
                            if (duration != 32767) {
                                int current = buffer.readSmartShift(-1180240215);
                                int width = buffer.readUnsignedByte(-96951613);
                                int targetWidth;
                                if (duration > 0) {
                                    if (guard == 0) {
                                        return;
                                    }

                                    targetWidth = buffer.readUnsignedByteNeg128((short) 17364);
                                } else {
                                    targetWidth = width;
                                }

                                npc.queueSprite(hitId, 1892272567 * client.cycle, duration, current, width, targetWidth, 1974663025);
                            } else {
                                npc.removeEntry(hitId, 1802086074);
                            }
                        }
                    }
                }

                if ((flags & 8) != 0) {
                    // getStateTypes is called twice, once for the array length and once for the
                    // loop bound. Both calls must return arrays of the same length or the loop
                    // over- or under-reads.
                    int[] states = new int[ServerSync.getStateTypes(831959668).length];

                    for (int j = 0; j < ServerSync.getStateTypes(521130904).length; ++j) {
                        if (guard == 0) {
                            return;
                        }

                        states[j] = buffer.readIntBE(-1443718847);
                    }

                    // The trailing byte is read only after all the state ints, matching its place
                    // in the stream.
                    ClientUtils.refreshSlots(npc, states, buffer.readUnsignedByteOffset((byte) 6), true, -1165992799);
                }

                if (0 != (flags & 1048576)) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    // Count read the same way as in the 131072 block, but with a mixed key and a
                    // checked short value. Entries are merged into the map without clearing it
                    // first.
                    int count = buffer.buffer[(buffer.position -= 1469312437) * 521316195 - 1] & 255;

                    for (int j = 0; j < count; ++j) {
                        int key = buffer.readUnsignedShortMixed(346812129);
                        int value = buffer.readShortChecked(1134639527);
                        npc.cacheBuffer.put(key, value, 1932407953);
                    }
                }

                if ((flags & 524288) != 0) {
                    if (guard == 0) {
                        throw new IllegalStateException();
                    }

                    npc.tintHue = buffer.readSignedByte((byte) 35);
                    npc.tintSaturation = buffer.readSignedByteOffset(-1704975868);
                    npc.tintLuminance = buffer.readNegatedByte((byte) -78);
                    npc.tintOpacity = (byte) buffer.readUnsignedByteOffset((byte) 31);
                    // Start and end come as offsets from client.cycle and are stored as absolute
                    // cycles. For example, cycle 1000 with offsets 10 and 40 gives 1010 and 1040
                    // before scaling.
                    npc.tintStartCycle = (client.cycle * 1892272567 + buffer.readUnsignedShortMixed(-1913696106)) * -242539525;
                    npc.tintEndCycle = (1892272567 * client.cycle + buffer.readUnsignedShortMixedB(-1367878085)) * -589772031;
                }

                if (0 != (flags & 4194304)) {
                    npc.heightValue = buffer.readUnsignedShortMixedB(-1182412117) * 742423595;
                    // 65535 means the packet gives no value, so the definition's scale is used
                    // instead.
                    if (-1368890749 * npc.heightValue == 65535) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        npc.heightValue = 121487553 * npc.definition.scale;
                    }
                }

                if ((flags & 16) != 0) {
                    int type = buffer.readUnsignedShortMixed(541576842);
                    int amount = buffer.readShortMixed(2048229552);
                    if (type == 65535) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        type = -1;
                    }

                    int packed = buffer.readUnsignedByteOffset((byte) -27);
                    int style = packed & 7;
                    int icon = packed >> 3 & 15;
                    if (icon == 15) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        icon = -1;
                    }

                    boolean critical;
                    if ((packed >> 7 & 1) == 1) {
                        if (guard == 0) {
                            return;
                        }

                        critical = true;
                    } else {
                        critical = false;
                    }

                    npc.updateSlotState(type, amount, style, icon, critical, 0, 348523659);
                }

                if ((flags & 8388608) != 0) {
                    if (guard == 0) {
                        return;
                    }

                    // Each entry is three fields in order: an unsigned byte, a mixed int and a
                    // 3-byte medium, passed straight to setSlot.
                    int count = buffer.buffer[(buffer.position -= 1469312437) * 521316195 - 1] & 255;

                    for (int j = 0; j < count; ++j) {
                        npc.setSlot(buffer.readUnsignedByte(136352450), buffer.readIntMixed(1606959859), buffer.readMedium(265202720), 842351844);
                    }
                }

                if ((flags & 256) != 0) {
                    if (guard == 0) {
                        while (true) {}
                    }

                    npc.overrideValue = buffer.readUnsignedShortMixedB(-284561107) * 25877275;
                    // The sentinel 65535 is replaced by the fixed stored constant -25877275.
                    if (65535 == npc.overrideValue * -1688467693) {
                        if (guard == 0) {
                            return;
                        }

                        npc.overrideValue = -25877275;
                    }
                }

                if (0 != (flags & 4096)) {
                    // The type is a plain unsigned short and the packed value a smart. The
                    // critical bit is tested inline when the call is made.
                    int type = buffer.readUnsignedShort(-989198448);
                    int amount = buffer.readShortChecked(46302970);
                    if (type == 65535) {
                        type = -1;
                    }

                    int packed = buffer.readSmartShift(1996464121);
                    int style = packed & 7;
                    int icon = packed >> 3 & 15;
                    if (icon == 15) {
                        if (guard == 0) {
                            throw new IllegalStateException();
                        }

                        icon = -1;
                    }

                    npc.updateSlotState(type, amount, style, icon, (packed >> 7 & 1) == 1, 1, 399317556);
                }

                if (0 != (flags & 65536)) {
                    npc.displayName = buffer.readStringTerminated((short) 21578);
                    // An empty name falls back to the definition's name. A name equal to it is
                    // swapped for the definition's own instance.
                    if (!"".equals(npc.displayName)) {
                        if (guard == 0) {
                            while (true) {}
                        }

                        if (npc.displayName.equals(npc.definition.name)) {
                            npc.displayName = npc.definition.name;
                        }
                    } else {
                        npc.displayName = npc.definition.name;
                    }
                }

                if ((flags & 2048) != 0) {
                    // Four signed bytes, read negated, give offsets that are then added to the
                    // path head below. Each sum uses the same multiplier as its field, so the
                    // stored values stay consistent.
                    npc.forceStartX = buffer.readNegatedByte(1645479657) * -532008153;
                    npc.forceStartY = buffer.readNegatedByte((byte) -50) * -886149969;
                    npc.forceEndX = buffer.readNegatedByte((byte) -113) * 692330759;
                    npc.forceEndY = buffer.readNegatedByte(1645479657) * 1082280843;
                    // Both cycles are offsets from client.cycle, turned into absolute cycles the
                    // same way as the tint timing.
                    npc.forceStartCycle = (buffer.readUnsignedShortMixed(-278722017) + 1892272567 * client.cycle) * -153061467;
                    npc.forceEndCycle = (buffer.readUnsignedShortNeg(-1808955359) + 1892272567 * client.cycle) * -986905871;
                    npc.forceDirection = buffer.readUnsignedShortNeg(-1963074167) * 1493526783;
                    // Converts the relative offsets to positions around pathXs[0] and pathYs[0].
                    // For example, a head x of 50 and an offset of 2 gives 52 before scaling.
                    npc.forceStartX += npc.pathXs[0] * -532008153;
                    npc.forceStartY += npc.pathYs[0] * -886149969;
                    npc.forceEndX += 692330759 * npc.pathXs[0];
                    npc.forceEndY += 1082280843 * npc.pathYs[0];
                    // pathLength is set to a fixed stored constant and forceStep to 0, so the
                    // forced move starts from its first step.
                    npc.pathLength = -688495215;
                    npc.forceStep = 0;
                }
            }
        } catch (RuntimeException e) {
            // Any RuntimeException from a short or misaligned stream is rethrown with this
            // method's tag. Entities already updated earlier in the loop keep their changes.
            throw ErrorWrapper.wrap(e, "ym.jy(" + ')');
        }
    }
}
