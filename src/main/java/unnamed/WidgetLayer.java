package unnamed;

public class WidgetLayer extends LinkedNode {
    int x;
    int y;
    static int sharedCounter;

    WidgetLayer(int x, int y) {
        try {
            this.x = -1058223577 * x;
            this.y = -526326387 * y;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aba.<init>(").append(')').toString());
        }
    }

    static void pushFriendCheck(ScriptState scriptState, int flag) {
        try {
            int[] intStack = scriptState.intStack;
            // Reads the top int without popping it. The result overwrites that same slot, so the
            // stack depth is unchanged.
            int stackPointer = scriptState.stackTop * -2092276213 - 1;
            Requirements friend = Definitions.requirementsTable.getRequirements(scriptState.intStack[-2092276213 * scriptState.stackTop - 1], (byte) 89);
            int result;
            if (friend.meetsAllRequirementsChecked(VarpStore.varps, client.statBaseLevels, (byte) 0)) {
                if (flag == -1178156709) return;
                result = 1;
            } else {
                result = 0;
            }
            intStack[stackPointer] = result;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aba.s(").append(')').toString());
        }
    }

    static void drawMinimapIcons(int baseX, int baseY, Context rasterContext, LocSpawner spawner, int centreX, int centreY, short pulseT) {
        try {
            HintArrow[] minimapIcons = client.hintArrows;
            for (int i = 0; i < minimapIcons.length; ++i) {
                // Skip missing or hidden icons before applying additional filtering.
                HintArrow icon = minimapIcons[i];
                if (icon != null) {
                    // Type 0 entries are skipped. Only types 1, 2 and 10 draw anything.
                    if (icon.type * -95094841 == 0) continue;
                    if (pulseT != 6000) return;
                    // Alternate icon drawing intervals to create a blinking effect; skip frames when off-cycle.
                    if (client.cycle * 1892272567 % 20 < 10) {
                        if (pulseT != 6000) return;
                        // Type 1: marker at the position of the tracked entity.
                        if (-95094841 * icon.type == 1) {
                            UiHelpers nodeWidget = (UiHelpers) client.npcTable.get(-950426873 * icon.targetIndex);
                            if (nodeWidget != null) {
                                if (pulseT != 6000) return;
                                // Resolve the NPC's current position and convert it into minimap space before drawing.
                                Vector3 npcPosition = ((NpcEntity) nodeWidget.payload).getSnapshot().stateB;
                                // Each coordinate is divided by 128 before subtracting, so
                                // truncation happens per value. For example, posX 1000 and baseX
                                // 250 gives 7 - 1 = 6, whereas (1000 - 250) / 128 gives 5.
                                Requirements.drawMarker(rasterContext, spawner, centreX, centreY, (int) npcPosition.posX / 128 - baseX / 128, (int) npcPosition.posZ / 128 - baseY / 128, icon.spriteIndex * -140387265, 360000L);
                            }
                        }
                        // Type 2: marker at a fixed world position.
                        if (2 == icon.type * -95094841) {
                            // Convert the world position to map offsets; the last argument is the squared radius.
                            int centerX = icon.x * 1181570045 / 128 - baseX / 128;
                            int centerY = icon.y * 559028045 / 128 - baseY / 128;
                            // The shift by 7 (times 128) is done in int and only then widened, so
                            // a large radius can overflow before the long squaring.
                            long pulseRadius = icon.targetDistance * -957488659 << 7;
                            Requirements.drawMarker(rasterContext, spawner, centreX, centreY, centerX, centerY, icon.spriteIndex * -140387265, pulseRadius * pulseRadius);
                        }
                        // Type 10: marker at the position of an NPC entry looked up by id.
                        if (icon.type * -95094841 == 10) {
                            if (pulseT != 6000) while (true) {
                            }
                            // The bounds check keeps a stale or negative id from indexing outside
                            // npcEntries.
                            if (icon.targetIndex * -950426873 >= 0 && -950426873 * icon.targetIndex < client.players.length) {
                                if (pulseT != 6000) throw new IllegalStateException();
                                ResourceEntry entry = client.players[icon.targetIndex * -950426873];
                                // Draw the NPC icon using its current world coordinates if it still exists.
                                if (entry != null) {
                                    if (pulseT != 6000) throw new IllegalStateException();
                                    Vector3 npcPosition = entry.getSnapshot().stateB;
                                    // 360000L is passed as the squared radius, which equals 600
                                    // squared.
                                    Requirements.drawMarker(rasterContext, spawner, centreX, centreY, (int) npcPosition.posX / 128 - baseX / 128, (int) npcPosition.posZ / 128 - baseY / 128, icon.spriteIndex * -140387265, 360000L);
                                }
                            }
                        }
                    }
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aba.m(").append(')').toString());
        }
    }
}
