/*
 * Describes a coloured line read from a packet and draws it scaled. The parent gets -1 plus the
 * colour and alpha. renderFromTarget and apply compute the same endpoints and pass them to
 * PackedState.drawLine, while the other transform hooks do nothing. The static helpers forward a
 * name search to TextUtil2.searchByName and write one slot of a keyed item container, growing its
 * arrays as needed.
 */
package unnamed;

public class ShadedTile extends CharTransform {

    final int width;
    final int originX;
    final int originY;
    static final int NONE = 0;
    final int height;

    /**
     * Reads four signed shorts (originX, width, originY, height), a three-byte colour and a
     * one-byte alpha, eleven bytes in all. readSpriteB reads the same layout.
     */
    static ShadedTile readSpriteA(PacketBuffer buffer) {
        int originX = buffer.readSignedShort((byte) -115);
        int width = buffer.readSignedShort((byte) -60);
        int originY = buffer.readSignedShort((byte) -50);
        int height = buffer.readSignedShort((byte) -79);
        int color = buffer.readMedium(265202720);
        int alpha = buffer.readUnsignedByte(-2026360488);
        return new ShadedTile(originX, width, originY, height, color, alpha);
    }

    @Override
    void renderFromTarget(int scaleX, int scaleY, int pass) {
        try {
            // Endpoints use fixed-point scales where 4096 means 1. originX and originY give the
            // two x values, while width and height give the two y values. Example: scaleX 2048 and
            // originX 300 give x1 = 2048 * 300 >> 12 = 150.
            int x1 = scaleX * (this.originX * 1719433577) >> 12;
            int x2 = scaleX * (this.originY * -430233101) >> 12;
            int y1 = scaleY * (this.width * -1532615517) >> 12;
            int y2 = scaleY * (this.height * -1895336019) >> 12;
            // The colour comes from the inherited secondary field, not from a field of this class.
            PackedState.drawLine(x1, y1, x2, y2, this.secondary * 885008137, (short) 3226);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.v(" + ')');
        }
    }

    @Override
    void renderBoth(int scaleX, int scaleY, int pass) {
        try {
            ;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.t(" + ')');
        }
    }

    @Override
    void renderFromSource(int scaleX, int scaleY, int pass) {
        try {
            ;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.f(" + ')');
        }
    }

    static ShadedTile readSpriteB(PacketBuffer buffer) {
        int originX = buffer.readSignedShort((byte) -82);
        int width = buffer.readSignedShort((byte) -55);
        int originY = buffer.readSignedShort((byte) -65);
        int height = buffer.readSignedShort((byte) -28);
        int color = buffer.readMedium(265202720);
        int alpha = buffer.readUnsignedByte(-1132577306);
        return new ShadedTile(originX, width, originY, height, color, alpha);
    }

    @Override
    void scale(int scaleX, int scaleY) {
    }

    @Override
    void apply(int scaleX, int scaleY) {
        // Same endpoint arithmetic as renderFromTarget; only the last argument to drawLine
        // differs.
        int x1 = scaleX * (this.originX * 1719433577) >> 12;
        int x2 = scaleX * (this.originY * -430233101) >> 12;
        int y1 = scaleY * (this.width * -1532615517) >> 12;
        int y2 = scaleY * (this.height * -1895336019) >> 12;
        PackedState.drawLine(x1, y1, x2, y2, this.secondary * 885008137, (short) -430);
    }

    ShadedTile(int originX, int width, int originY, int height, int color, int alpha) {
        // The parent receives -1 in place of a source index, together with the colour and alpha
        // read from the packet.
        super(-1, color, alpha);
        try {
            this.originX = originX * 407611097;
            this.width = width * -1157910773;
            this.originY = originY * 1216714555;
            this.height = height * 65078309;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.<init>(" + ')');
        }
    }

    @Override
    void shift(int scaleX, int scaleY) {
    }

    @Override
    void rotate(int scaleX, int scaleY) {
    }

    @Override
    void fade(int scaleX, int scaleY) {
    }

    public static void showDialog(String name, boolean enabled, int mode, String label, int check) {
        try {
            // Forwards the name, flag, mode and label, with -1 and true filled in for the
            // remaining search arguments.
            TextUtil2.searchByName(name, enabled, mode, -1, label, true, -90858417);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.mq(" + ')');
        }
    }

    /**
     * Writes itemId and quantity at slot in the container chosen by containerId and secondary. A
     * missing container is created and registered first.
     */
    static void storeItemSlot(int containerId, int slot, int itemId, int quantity, boolean secondary, byte check) {
        try {
            // Setting the int's top bit before widening gives secondary containers a negative long
            // key. For a non-negative id, the primary and secondary containers therefore never
            // share a key.
            long key = (long) (containerId | (secondary ? Integer.MIN_VALUE : 0));
            ItemContainer container = (ItemContainer) ItemContainer.containers.get(key);
            if (null == container) {
                if (check <= 8) {
                    throw new IllegalStateException();
                }

                container = new ItemContainer();
                ItemContainer.containers.put(container, key);
            }

            // Arrays grow to exactly slot + 1 and keep their existing entries. Example: length 3
            // and slot 5 give new arrays of 6, where indexes 3 and 4 get id -1 and quantity 0, and
            // index 5 is then written.
            if (container.itemIds.length <= slot) {
                int[] newIds = new int[slot + 1];
                int[] newQuantities = new int[slot + 1];

                int index;
                for (index = 0; index < container.itemIds.length; ++index) {
                    newIds[index] = container.itemIds[index];
                    newQuantities[index] = container.quantities[index];
                }

                // Gap slots get id -1 and quantity 0, so entries never written read as empty
                // rather than as item 0.
                for (index = container.itemIds.length; index < slot; ++index) {
                    if (check <= 8) {
                        return;
                    }

                    newIds[index] = -1;
                    newQuantities[index] = 0;
                }

                container.itemIds = newIds;
                container.quantities = newQuantities;
            }

            // A negative slot skips the growth branch and throws here; the exception is wrapped.
            container.itemIds[slot] = itemId;
            container.quantities[slot] = quantity;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yq.l(" + ')');
        }
    }

}
