/*
 * Plays a music track described by a packet. The constructor reads a track value as an unsigned
 * short and then a delay as an unsigned byte. Each readiness check builds one MusicRequest from
 * ResourceStreamer.cacheHolder the first time it runs and returns whether that request is
 * prepared. The update, event, render and stop hooks all pass that same request and the delay to
 * Slot.playMusic. decodeArchive is a separate static parser for a small block of bytes.
 */
package unnamed;

public class ModelTask extends ScriptTask {

    /**
     * Starts null and is filled only by the readiness checks. Whichever check runs first creates
     * the request, and the others and the playback hooks then reuse it.
     */
    MusicRequest cache;
    final int delay;
    final int count;

    @Override
    public void onUpdate() {
        Slot.playMusic(this.cache, this.delay * -974497147, 1566643648);
    }

    @Override
    public void onEvent(byte check) {
        try {
            Slot.playMusic(this.cache, this.delay * -974497147, 1274167080);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yu.t(" + ')');
        }
    }

    @Override
    boolean isEnabled(byte check) {
        try {
            if (null == this.cache) {
                if (check <= 1) {
                    throw new IllegalStateException();
                }

                // The request is made from the track value read in the constructor. It is created
                // only once, because later calls find the field non-null.
                this.cache = new MusicRequest(ResourceStreamer.cacheHolder, 1 * (this.count * -54991601));
            }

            return this.cache.prepare(1954131255);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yu.c(" + ')');
        }
    }

    ModelTask(PacketBuffer buffer) {
        super(buffer);
        try {
            // The read order fixes the packet layout: two bytes for the track, then one byte for
            // the delay, three bytes in all.
            this.count = buffer.readUnsignedShort(-1468964779) * 631335407;
            this.delay = buffer.readUnsignedByte(-769132030) * 2133429837;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yu.<init>(" + ')');
        }
    }

    @Override
    boolean isReady() {
        // Same lazy creation as in isEnabled, so calling isReady, isActive or isVisible in any
        // order yields the same single request.
        if (null == this.cache) {
            this.cache = new MusicRequest(ResourceStreamer.cacheHolder, 1 * (this.count * -54991601));
        }

        return this.cache.prepare(1954131255);
    }

    @Override
    public void onRender() {
        Slot.playMusic(this.cache, this.delay * -974497147, 1567483902);
    }

    @Override
    public void onStop() {
        Slot.playMusic(this.cache, this.delay * -974497147, 1539043233);
    }

    @Override
    boolean isActive() {
        if (null == this.cache) {
            this.cache = new MusicRequest(ResourceStreamer.cacheHolder, 1 * (this.count * -54991601));
        }

        return this.cache.prepare(1954131255);
    }

    @Override
    boolean isVisible() {
        if (null == this.cache) {
            this.cache = new MusicRequest(ResourceStreamer.cacheHolder, 1 * (this.count * -54991601));
        }

        return this.cache.prepare(1954131255);
    }

    /**
     * Returns false as soon as the leading byte is not 2, reading nothing further. Otherwise a
     * second byte decides whether a region block follows, and the flags block is read last.
     * Example: bytes 2, 0 go straight to the flags, while bytes 2, 1 load region data first.
     */
    public static boolean decodeArchive(byte[] data, int check) {
        try {
            PacketBuffer buffer = new PacketBuffer(data);
            if (2 != buffer.readUnsignedByte(-1208586436)) {
                if (check <= -1556808993) {
                    throw new IllegalStateException();
                }

                return false;
            } else {
                byte defaultFlag = 0;
                int regionFlag;
                // Only a value of exactly 1 enables region data. A second byte of 0, 2 or 255 all
                // leave the flag at 0.
                if (buffer.readUnsignedByte(318861583) == 1) {
                    if (check <= -1556808993) {
                        throw new IllegalStateException();
                    }

                    regionFlag = 1;
                } else {
                    regionFlag = defaultFlag;
                }

                int hasRegionData = regionFlag;
                if (hasRegionData != 0) {
                    if (check <= -1556808993) {
                        throw new IllegalStateException();
                    }

                    LocManager.loadRegionData(buffer, (short) 8650);
                }

                // Reached on every accepted block, with the buffer positioned after the optional
                // region data. The region block must therefore be consumed fully, or the flags are
                // read from the wrong offset.
                CommandHandler.readFlags(buffer, (byte) 1);
                return true;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "yu.t(" + ')');
        }
    }

}
