/*
 * Holds a labelled, timestamped slot entry and two static helpers. One helper files a ground item
 * into its tile's group in client.groundItems. The other hands a value from a script's int stack
 * to WidgetRenderer.handleClick with fixed arguments 255 and 50. insertGroundItem packs plane and
 * coordinates into a lookup key and creates the tile's group on first use. Otherwise it places the
 * new item by comparing values taken from each item's definition.
 */
package unnamed;

public class ItemStackUtil extends LinkedNode4 {

    int timestamp;
    String label;
    short slot;
    public static Object resourceHandle;

    /** The right end of the box header: the left end mirrored (FloorDecorLoc.drawBox loads it). */
    static Sprite sharedInstance;

    ItemStackUtil(String label, int slot) {
        try {
            this.timestamp = 947572987 * (int)(Clock.now(2032737875) / 1000L);
            this.label = label;
            // The cast keeps the low 16 bits, so a slot above 32767 wraps to a negative short.
            this.slot = (short)slot;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aai.<init>(").append(')').toString());
        }
    }

    static void insertGroundItem(int plane, int x, int y, TextFormatter item, int guard) {
        try {
            // The shifts happen in int before widening to long: plane 1, y 3, x 5 gives 268435456
            // + 49152 + 5 = 268484613. x and y stay apart only while below 16384, and a plane of 8
            // or more reaches the int sign bit.
            long key = plane << 28 | y << 14 | x;
            WidgetHolder group = (WidgetHolder) client.groundItems.lookup(key);
            int newDefId;
            if (group == null) {
                if (guard <= -1264860523) {
                    while (true) {
                    }
                }
                group = new WidgetHolder();
                client.groundItems.insert(group, key);
                group.widgets.linkLast(item, (byte) -9);
            } else {
                newDefId = item.id * -2110062013;
                ObjectDefinition8 def = ObjectSpawner.worldState.getDefinition(newDefId, 532362146);
                // The value is the definition's price term, multiplied by 1 plus the item's size
                // term when interactType is 1; a price term of 10 with a size term of 4 gives 50.
                int itemValue = def.price * 673492587;
                if (1 == -127738639 * def.interactType) {
                    if (guard <= -1264860523) {
                        throw new IllegalStateException();
                    }
                    itemValue *= 1 + item.size * -101516725;
                }

                TextFormatter current = (TextFormatter) group.widgets.lastNodeOrNull(-719462046);

                // the group stays ordered by descending value
                while (true) {
                    if (current == null) {
                        // The walk ran out without finding a lower-valued node, so the item goes
                        // at the end.
                        group.widgets.linkLast(item, (byte) -31);
                        break;
                    }

                    if (guard <= -1264860523) {
                        while (true) {
                        }
                    }

                    newDefId = current.id * -2110062013;
                    ObjectDefinition8 currentDef = ObjectSpawner.worldState.getDefinition(newDefId, 532362146);
                    // Existing items are valued by the same rule as the new one, so the comparison
                    // is like for like.
                    int currentValue = currentDef.price * 673492587;
                    if (currentDef.interactType * -127738639 == 1) {
                        if (guard <= -1264860523) {
                            return;
                        }
                        currentValue *= 1 + -101516725 * current.size;
                    }

                    // The comparison is strict, so an item of equal value walks on past existing
                    // ones.
                    if (itemValue > currentValue) {
                        if (guard <= -1264860523) {
                            while (true) {
                            }
                        }
                        LinkedQueue.insertAfterNode(item, current);
                        break;
                    }

                    current = (TextFormatter) group.widgets.nextFromCursorCheck(-1480309668);
                }
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aai.jq(").append(')').toString());
        }
    }

    static final void clampStackValue(ScriptState state, byte guard) {
        try {
            int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
            WidgetRenderer.handleClick(value, 255, 50, 364178534);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aai.ti(").append(')').toString());
        }
    }
}
