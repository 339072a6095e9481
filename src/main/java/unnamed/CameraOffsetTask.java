/*
 * A script task whose four hooks each write one value into the ClientHelpers entry held in
 * ObjectRegistry.buffer under the task's key, creating that entry with the value when none exists
 * yet. The key and value are read once from the packet in the constructor and are final, so every
 * later hook writes the same seed again. A static helper, setScrollOrigin, scales a position by
 * eight into client camera fields and then asks CameraUpdater to refresh.
 */
package unnamed;

public class CameraOffsetTask extends ScriptTask {

    /**
     * Unsigned 16-bit id from the packet, with bit 32 added for the wide form, kept in scaled form
     * and multiplied by the same constant at every lookup.
     */
    final long key;
    final int value;

    @Override
    public void onUpdate() {
        // Looks the entry up by key; an existing entry gets its seed overwritten, otherwise a new
        // ClientHelpers carrying the value is stored under that same key.
        ClientHelpers helper = (ClientHelpers) ObjectRegistry.buffer.get(2831642839169690611L * key);

        if (null != helper) {
            helper.seed = value * -1083789933;
            return;
        }

        ObjectRegistry.buffer.put(new ClientHelpers(value * 2134106703), 2831642839169690611L * key);
    }

    @Override
    public void onEvent(byte event) {
        try {
            ClientHelpers helper = (ClientHelpers) ObjectRegistry.buffer.get(2831642839169690611L * key);

            if (null != helper) {
                // Unlike the other hooks, this one leaves an existing entry untouched for event
                // codes of 1 or lower, e.g. event 0 returns at once while event 2 rewrites the
                // seed; a missing entry is still created for any event.
                if (event <= 1) {
                    return;
                }

                helper.seed = value * -1083789933;
            } else {
                ObjectRegistry.buffer.put(new ClientHelpers(value * 2134106703), 2831642839169690611L * key);
            }
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yy.t(" + ')');
        }
    }

    CameraOffsetTask(PacketBuffer buffer, boolean wide) {
        super(buffer);

        try {
            // The key is read before the value, so this order must match the packet's field order.
            int raw = buffer.readUnsignedShort(1707636198);

            // The wide form sets bit 32 of the key.
            if (wide) {
                // For raw 0x0010 the wide form gives 0x100000010 before scaling, while the narrow
                // form leaves it 0x10.
                key = (4294967296L | raw) * 6835846387596698939L;
            } else {
                key = raw * 6835846387596698939L;
            }

            value = buffer.readIntBE(537448152) * -828640081;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yy.<init>(" + ')');
        }
    }

    @Override
    public void onStop() {
        ClientHelpers helper = (ClientHelpers) ObjectRegistry.buffer.get(2831642839169690611L * key);

        if (null != helper) {
            helper.seed = value * -1083789933;
        } else {
            ObjectRegistry.buffer.put(new ClientHelpers(value * 2134106703), 2831642839169690611L * key);
        }
    }

    @Override
    public void onRender() {
        ClientHelpers helper = (ClientHelpers) ObjectRegistry.buffer.get(2831642839169690611L * key);

        if (null != helper) {
            helper.seed = value * -1083789933;
        } else {
            ObjectRegistry.buffer.put(new ClientHelpers(value * 2134106703), 2831642839169690611L * key);
        }
    }

    public static void setScrollOrigin(int x, int y, int z, int guard) {
        try {
            // Each coordinate is multiplied by eight through a left shift of three, e.g. x = 5
            // becomes 40.
            int scaledX = x << 3;
            int scaledY = y << 3;
            int scaledZ = z << 3;

            client.cameraPitch = scaledX;
            client.cameraYaw = scaledY;

            // Only when the camera mode field, after its multiplier, equals 4 are the scaled
            // values also copied to Kind.counter, NumericDefinition.sceneX and cameraRoll; in
            // other modes only cameraPitch and cameraYaw change.
            if (4 == client.cameraMode * 322058267) {
                if (guard != 309384287) {
                    while (true) {
                    }
                }

                Kind.counter = scaledX * -492988893;
                NumericDefinition.sceneX = scaledY * 1597350083;
                client.cameraRoll = scaledZ * 2108694941;
            }

            // The refresh and the originChanged flag follow all field writes, so the update sees
            // the new position.
            CameraUpdater.update(-374297179);
            client.originChanged = true;
        } catch (RuntimeException exception) {
            throw ErrorWrapper.wrap(exception, "yy.hy(" + ')');
        }
    }
}
