package unnamed;

import jaclib.ping.Ping;

/**
 * Turns a height texture into a shading value per pixel, using fixed-point numbers where 4096
 * stands for 1.0 and a shift right by 12 divides by 4096.
 */
public class NormalShadeFilter extends TextureOperation {

    // Fixed-point scale factor (4096 = 1.0)
    static final int FIXED_ONE = 4096;

    int strength;

    /** Reads the strength from the buffer when index is 0. */
    @Override
    void readChild(int index, PacketBuffer buffer, int unused) {
        try {
            if (index == 0) {
                strength = buffer.readUnsignedShort(610601048) * -1871509665;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.q(" + ')');
        }
    }

    /** Reads the strength from the buffer when index is 0. */
    @Override
    void readBody(int index, PacketBuffer buffer) {
        if (0 == index) {
            strength = -1871509665 * buffer.readUnsignedShort(-1528132635);
        }
    }

    /** Reads the strength from the buffer when index is 0. */
    @Override
    void readHeader(int index, PacketBuffer buffer) {
        if (index == 0) {
            strength = -1871509665 * buffer.readUnsignedShort(-1974286672);
        }
    }

    /** Returns whether the render state count is positive. */
    public static boolean isEnabled(byte state) {
        try {
            if (987782011 * client.menuEntryCount > 0) {
                if (state == 2) {
                    throw new IllegalStateException();
                }
                return true;
            }
            return false;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.o(" + ')');
        }
    }

    public NormalShadeFilter() {
        super(1, true);
        try {
            this.strength = 813035520;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.<init>(" + ')');
        }
    }

    /** Fetches a row of normal-shaded values. */
    @Override
    int[] fetchRow(int row) {
        int[] out = buffer.lookupFlagged(row, -226701169);
        // A row that is still cached is returned as it is, with nothing recomputed.
        if (!buffer.missed) {
            return out;
        }

        // Neighbour indices wrap through the mask, so row 0 takes row "mask" as the row above it
        // instead of reading outside the cache.
        int[] above = sampleSingle(0, row - 1 & -1065918263 * TrigTables.zLast, -1464154084);
        int[] current = sampleSingle(0, row, 793678989);
        int[] below = sampleSingle(0, row + 1 & -1065918263 * TrigTables.zLast, 672216934);

        for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            // Gradient in vertical direction (source[y+1] - source[y-1])
            int gradY = strength * -857402209 * (below[x] - above[x]);

            // Gradient in horizontal direction (source[x+1] - source[x-1])
            int gradX = (strength * -857402209 * (current[x + 1 & 657919113 * TrigTables.lLast] - current[x - 1 & 657919113 * TrigTables.lLast])) >> 12;

            // Shifting the vertical gradient here gives the same scale as the horizontal one,
            // which is shifted when it is computed.
            int a = gradY >> 12;

            // This is the length of the vector (gradX, gradY, 1) in fixed point. On a flat area
            // both gradients are 0, so the sum is 4096, the root of 1.0 is 1.0 and mag is 4096.
            // With gradX = 4096 and a = 0 the sum is 8192, the root of 2.0 is about 1.414 and mag
            // is 5792.
            int mag = (int) (Math.sqrt((4096 + ((a * a >> 12) + (gradX * gradX >> 12))) / 4096.0f) * 4096.0);
            // 0x1000000 is 4096 * 4096, so this is 1.0 minus 1/length. A flat area gives 4096 -
            // 4096 = 0, and the example with mag 5792 gives 4096 - 2896 = 1200. The zero check
            // covers squares large enough to overflow: a negative sum makes sqrt return NaN, and
            // NaN casts to 0.
            out[x] = FIXED_ONE - (mag != 0 ? 0x1000000 / mag : 0);
        }

        return out;
    }

    /**
     * This repeats the fetchRow calculation with the two gradient names swapped. Both gradients
     * are squared, so the names do not change the output.
     */
    @Override
    int[] fetchPixels(int x, byte mode) {
        try {
            int[] out = buffer.lookupFlagged(x, -226701169);
            if (buffer.missed) {
                if (mode >= 14) {
                    while (true) {}
                }
                int[] sampleTop = sampleSingle(0, x - 1 & -1065918263 * TrigTables.zLast, -1433033530);
                int[] current = sampleSingle(0, x, -575739036);
                int[] sampleBottom = sampleSingle(0, x + 1 & -1065918263 * TrigTables.zLast, 608187618);

                for (int y = 0; y < TrigTables.lSize * -645957043; ++y) {
                    if (mode >= 14) {
                        throw new IllegalStateException();
                    }

                    int gradientX = (strength * -857402209 * (sampleBottom[y] - sampleTop[y]));
                    int gradientY = (strength * -857402209 * (current[y + 1 & 657919113 * TrigTables.lLast] - current[y - 1 & 657919113 * TrigTables.lLast]) >> 12);
                    int mag = (int) (Math.sqrt((FIXED_ONE + (((gradientX >> 12) * (gradientX >> 12) >> 12) + (gradientY * gradientY >> 12))) / 4096.0f) * 4096.0);
                    out[y] = FIXED_ONE - (mag != 0 ? 0x1000000 / mag : 0);
                }
            }

            return out;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.h(" + ')');
        }
    }

    /** Fetches a row of normal-shaded values. */
    @Override
    int[] fetchColumn(int column) {
        int[] out = buffer.lookupFlagged(column, -226701169);
        if (!buffer.missed) {
            return out;
        }

        int[] above = sampleSingle(0, column - 1 & -1065918263 * TrigTables.zLast, 748561735);
        int[] current = sampleSingle(0, column, 1418313023);
        int[] below = sampleSingle(0, column + 1 & -1065918263 * TrigTables.zLast, 867119462);

        for (int y = 0; y < TrigTables.lSize * -645957043; ++y) {
            int gradY = strength * -857402209 * (below[y] - above[y]);
            int gradX = (strength * -857402209 * (current[y + 1 & 657919113 * TrigTables.lLast] - current[y - 1 & 657919113 * TrigTables.lLast])) >> 12;

            int a = gradY >> 12;

            int mag = (int) (Math.sqrt((4096 + ((a * a >> 12) + (gradX * gradX >> 12))) / 4096.0f) * 4096.0);
            out[y] = FIXED_ONE - (mag != 0 ? 0x1000000 / mag : 0);
        }

        return out;
    }

    /** Fetches a row of normal-shaded values. */
    @Override
    int[] fetchTiles(int y) {
        int[] out = buffer.lookupFlagged(y, -226701169);
        if (!buffer.missed) {
            return out;
        }

        int[] above = sampleSingle(0, y - 1 & -1065918263 * TrigTables.zLast, 104900985);
        int[] current = sampleSingle(0, y, -1742130859);
        int[] below = sampleSingle(0, y + 1 & -1065918263 * TrigTables.zLast, 336880337);

        for (int x = 0; x < TrigTables.lSize * -645957043; ++x) {
            int gradY = strength * -857402209 * (below[x] - above[x]);
            int gradX = (strength * -857402209 * (current[x + 1 & 657919113 * TrigTables.lLast] - current[x - 1 & 657919113 * TrigTables.lLast])) >> 12;

            int a = gradY >> 12;

            int mag = (int) (Math.sqrt((4096 + ((a * a >> 12) + (gradX * gradX >> 12))) / 4096.0f) * 4096.0);
            out[x] = FIXED_ONE - (mag != 0 ? 0x1000000 / mag : 0);
        }

        return out;
    }

    /**
     * Moves through load stages 0, 1 and 2 and returns a percentage from 0 to 100. Any runtime
     * failure is rethrown through ErrorWrapper with this method's label.
     */
    public static int getLoadProgress(int state) {
        try {
            if (0 == ClientBootstrap.loadStage * 483967245) {
                if (state >= -260375370) throw new IllegalStateException();

                ActionQueue.slotT.setHolderChecked(new ProgressCalc("jaclib"), -492991219);
                int percentT = ActionQueue.slotT.getHolder(364766451).getAt(-1558423452);

                // While the first library holder reports less than 100, the method returns 1 and
                // stays in stage 0.
                if (percentT != 100) {
                    if (state >= -260375370) throw new IllegalStateException();
                    return 1;
                }

                if (!((ProgressCalc) ActionQueue.slotT.getHolder(964471678)).isLoaded((byte) 24)) {
                    SortedTaskList.clientRef.prepare(-717271317);
                    PackedState2.pak1((byte) 1);
                    // Ping setup is optional, so any Throwable it raises, native link errors
                    // included, is ignored.
                    try {
                        Ping.init();
                    } catch (Throwable t) {
                        // ignored
                    }
                }

                ClientBootstrap.loadStage = 1035662789;
            }

            if (1 == 483967245 * ClientBootstrap.loadStage) {
                if (state >= -260375370) throw new IllegalStateException();

                // populate the action queue slots
                ClientBootstrap.sources = ActionQueue.valuesList(-2096533239);
                ActionQueue.slotV.setHolderChecked(new ProgressAdapter(GameLoader.textureArchive), -492991219);
                ActionQueue.slotF.setHolderChecked(new ProgressCalc("jaggl"), -492991219);
                ActionQueue.slotC.setHolderChecked(new ProgressCalc("jagdx"), -492991219);
                ActionQueue.slotH.setHolderChecked(new ProgressCalc("sw3d"), -492991219);
                ActionQueue.slotA.setHolderChecked(new ProgressCalc("hw3d"), -492991219);
                ActionQueue.slotL.setHolderChecked(new ProgressCalc("jagtheora"), -492991219);
                ActionQueue.slotZ.setHolderChecked(new ProgressAdapter(PoolCounter.definitionLoader), -492991219);
                ActionQueue.slotB.setHolderChecked(new ProgressAdapter(GameLoader.sharedArchive), -492991219);
                ActionQueue.slotQ.setHolderChecked(new ProgressAdapter(SocketStream.configArchive), -492991219);
                ActionQueue.slotN.setHolderChecked(new ProgressAdapter(GameLoader.interfaceArchive), -492991219);
                ActionQueue.slotU.setHolderChecked(new ProgressAdapter(SocketStream.titleArchive), -492991219);
                ActionQueue.slotM.setHolderChecked(new ProgressAdapter(CollisionMap.sceneCache), -492991219);
                ActionQueue.slotY.setHolderChecked(new ProgressAdapter(ByteEnum.registry), -492991219);
                ActionQueue.slotD.setHolderChecked(new ProgressAdapter(SampleStream.mixer), -492991219);
                ActionQueue.slotW.setHolderChecked(new ProgressAdapter(PendingRequest.pendingTask), -492991219);
                ActionQueue.slotE.setHolderChecked(new ProgressAdapter(GameLoader.defaultArchive), -492991219);
                ActionQueue.slotG.setHolderChecked(new ProgressAdapter(GameLoader.primaryArchive), -492991219);
                ActionQueue.slotI.setHolderChecked(new ProgressAdapter(Smoother.globalLog), -492991219);
                ActionQueue.slotJ.setHolderChecked(new ProgressAdapter(GameLoader.materialArchive), -492991219);
                ActionQueue.slotX.setHolderChecked(new ProgressAdapter(NameFormatter.resources), -492991219);
                ActionQueue.slotS.setHolderChecked(new ProgressAdapter(Component2.sharedHandle), -492991219);
                ActionQueue.slotR.setHolderChecked(new HuffmanSource(GameLoader.archiveStore, "huffman"), -492991219);
                ActionQueue.slotK.setHolderChecked(new ProgressAdapter(GameLoader.fallbackArchive), -492991219);
                ActionQueue.slotO.setHolderChecked(new ProgressAdapter(BlockHasher.archive), -492991219);
                ActionQueue.slotP.setHolderChecked(new ProgressAdapter(Slot.cacheKy), -492991219);
                ActionQueue.slotAf.setHolderChecked(new PropertyReader(StreamHelper.gameTimer, "details"), -492991219);

                // Every source must already have a holder; the progress loops below call getHolder
                // on each one without a null check.
                for (int i = 0; i < ClientBootstrap.sources.length; i++) {
                    if (state >= -260375370) {
                        while (true) {}
                    }
                    ActionQueue queue = ClientBootstrap.sources[i];
                    if (queue.getHolder(793255755) == null) throw new RuntimeException();
                }

                // Progress finished before this stage is stored as a baseline, so the reported
                // percentage starts near 0 instead of jumping.
                int progressSum = 0;
                ActionQueue[] sources = ClientBootstrap.sources;
                for (int i = 0; i < sources.length; i++) {
                    if (state >= -260375370) throw new IllegalStateException();
                    ActionQueue queue = sources[i];
                    progressSum += queue.getValue(1885580672) * queue.getHolder(-497737662).getAt(-1499419298) / 100;
                }

                ClientBootstrap.baseProgress = -462251797 * progressSum;
                ClientBootstrap.loadStage = 2071325578;
            }

            // Once loading has finished, sources is null and every later call returns 100.
            if (null == ClientBootstrap.sources) {
                if (state >= -260375370) throw new IllegalStateException();
                return 100;
            }

            int totalWeightedValue = 0;
            int processedValue = 0;
            boolean isFinished = true;

            ActionQueue[] sources = ClientBootstrap.sources;
            for (int i = 0; i < sources.length; i++) {
                if (state >= -260375370) throw new IllegalStateException();
                ActionQueue queue = sources[i];
                int value = queue.getValue(-337326716);
                int targetProgress = queue.getHolder(-337574032).getAt(-1085787477);

                // A single source below 100 keeps the whole load unfinished.
                if (targetProgress < 100) {
                    if (state >= -260375370) throw new IllegalStateException();
                    isFinished = false;
                }

                totalWeightedValue += value;
                // Each source adds its progress weighted by its value. Sources with value 50 at
                // 100% and 50 at 40% give processed 70 out of a total of 100.
                processedValue += targetProgress * value / 100;
            }

            if (isFinished) {
                if (state >= -260375370) throw new IllegalStateException();
                if (!((ProgressCalc) ActionQueue.slotL.getHolder(1651717195)).isLoaded((byte) 24)) {
                    if (state >= -260375370) throw new IllegalStateException();
                    ItemStackUtil.resourceHandle = SortedTaskList.clientRef.getHandle(1454205673);
                }
                // Clearing sources makes later calls take the early return of 100.
                ClientBootstrap.sources = null;
            }

            int adjustedProcessedValue = processedValue - ClientBootstrap.baseProgress * -1924182077;
            int adjustedTotalWeightedValue = totalWeightedValue - ClientBootstrap.baseProgress * -1924182077;
            // The baseline is taken off both sums. With a baseline of 20, (70 - 20) * 100 / (100 -
            // 20) = 62. A total that is zero or negative counts as done, which avoids dividing by
            // zero.
            int actualStage = adjustedTotalWeightedValue > 0 ? 100 * adjustedProcessedValue / adjustedTotalWeightedValue : 100;

            // Integer rounding could reach 100 before every source is complete, so 100 is returned
            // only when isFinished is true.
            if (!isFinished && actualStage > 99) {
                actualStage = 99;
            }

            return actualStage;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "aha.v(" + ')');
        }
    }
}
