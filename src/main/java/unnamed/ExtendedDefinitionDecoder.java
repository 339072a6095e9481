/*
 * Decodes a definition record from a PacketBuffer in two stages. readBase reads the shared layout
 * into a plain DefinitionStore. Each decode method then reads three trailing values and builds an
 * ExtendedDefinitionDecoder from the base fields, each passed through a fixed multiplier, plus
 * those values. The five decode methods are identical apart from the constants handed to the
 * reader calls. Every kind query answers KIND_TWO_B.
 */
package unnamed;

public class ExtendedDefinitionDecoder extends DefinitionStore {

    /**
     * Set from the second trailing value, insetA, times a fixed constant.
     */
    public final int flagsA;
    /**
     * Set from the third trailing value, insetB, read as a big-smart, times a fixed constant.
     */
    public final int flagsB;

    public static DefinitionStore decodeAlpha(PacketBuffer buffer) {
        // The base record must be consumed first; after it come two big-endian ints and then a
        // big-smart value, in that order.
        DefinitionStore base = readBase(buffer, 1695577867);
        int size = buffer.readIntBE(-1045830822);
        int insetA = buffer.readIntBE(279295126);
        int insetB = buffer.readBigSmartOrMinusOneChecked(1964960944);
        return new ExtendedDefinitionDecoder(base.scaleMode, base.layoutMode, 1236653657 * base.offsetX, 723078293 * base.offsetY, base.width * -1326609849, -1070008439 * base.height, base.offsetZ * 1402514451, -758996663 * base.extra, base.data * -1165127875, size, insetA, insetB);
    }

    @Override
    public ItemKind getByType(byte tag) {
        try {
            return ItemKind.KIND_TWO_B;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aam.t(").append(')').toString());
        }
    }

    public static DefinitionStore decodeBeta(PacketBuffer buffer) {
        DefinitionStore base = readBase(buffer, 1519256408);
        int size = buffer.readIntBE(2074587520);
        int insetA = buffer.readIntBE(-1795117945);
        int insetB = buffer.readBigSmartOrMinusOneChecked(-932398443);
        return new ExtendedDefinitionDecoder(base.scaleMode, base.layoutMode, 1236653657 * base.offsetX, 723078293 * base.offsetY, base.width * -1326609849, -1070008439 * base.height, base.offsetZ * 1402514451, -758996663 * base.extra, base.data * -1165127875, size, insetA, insetB);
    }

    @Override
    public ItemKind getQuaternary() {
        return ItemKind.KIND_TWO_B;
    }

    public static DefinitionStore decodeGamma(PacketBuffer buffer) {
        DefinitionStore base = readBase(buffer, 1811945317);
        int size = buffer.readIntBE(-1540962001);
        int insetA = buffer.readIntBE(1368226213);
        int insetB = buffer.readBigSmartOrMinusOneChecked(-305391992);
        return new ExtendedDefinitionDecoder(base.scaleMode, base.layoutMode, 1236653657 * base.offsetX, 723078293 * base.offsetY, base.width * -1326609849, -1070008439 * base.height, base.offsetZ * 1402514451, -758996663 * base.extra, base.data * -1165127875, size, insetA, insetB);
    }

    @Override
    public ItemKind getPrimary() {
        return ItemKind.KIND_TWO_B;
    }

    ExtendedDefinitionDecoder(ScaleMode scaleMode, LayoutMode layoutMode, int offsetX, int offsetY, int width, int height, int offsetZ, int extra, int data, int size, int insetA, int insetB) {
        // The nine base values go to DefinitionStore; insetA and insetB are stored here, each
        // multiplied by its own constant.
        super(scaleMode, layoutMode, offsetX, offsetY, width, height, offsetZ, extra, data);
        try {
            this.flagsA = insetA * -1376996405;
            this.flagsB = -1465557879 * insetB;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aam.<init>(").append(')').toString());
        }
    }

    @Override
    public ItemKind getSecondary() {
        return ItemKind.KIND_TWO_B;
    }

    public static DefinitionStore decodeDelta(PacketBuffer buffer) {
        DefinitionStore base = readBase(buffer, 2123864262);
        int size = buffer.readIntBE(-387580182);
        int insetA = buffer.readIntBE(709524195);
        int insetB = buffer.readBigSmartOrMinusOneChecked(1885539165);
        return new ExtendedDefinitionDecoder(base.scaleMode, base.layoutMode, 1236653657 * base.offsetX, 723078293 * base.offsetY, base.width * -1326609849, -1070008439 * base.height, base.offsetZ * 1402514451, -758996663 * base.extra, base.data * -1165127875, size, insetA, insetB);
    }

    public static DefinitionStore decodeEpsilon(PacketBuffer buffer) {
        DefinitionStore base = readBase(buffer, 1210159594);
        int size = buffer.readIntBE(1518293826);
        int insetA = buffer.readIntBE(938424218);
        int insetB = buffer.readBigSmartOrMinusOneChecked(-765477686);
        return new ExtendedDefinitionDecoder(base.scaleMode, base.layoutMode, 1236653657 * base.offsetX, 723078293 * base.offsetY, base.width * -1326609849, -1070008439 * base.height, base.offsetZ * 1402514451, -758996663 * base.extra, base.data * -1165127875, size, insetA, insetB);
    }

    @Override
    public ItemKind getTertiary() {
        return ItemKind.KIND_TWO_B;
    }

    static DefinitionStore readBase(PacketBuffer buffer, int tag) {
        try {
            // Each mode byte indexes an array of modes; a byte past the array's end throws, and
            // the catch below rewraps it with the tag aam.v.
            ScaleMode scaleMode = NodeIterator2.defaultModes(-1065918263)[buffer.readUnsignedByte(-507923298)];
            LayoutMode layoutMode = GridPosition.getTypes((byte) 12)[buffer.readUnsignedByte(1582181389)];
            // Wire order: offsetX and offsetY as signed shorts, width and height as unsigned
            // shorts, offsetZ as a signed short, then a big-smart extra and a big-endian int.
            int offsetX = buffer.readSignedShort((byte) -101);
            int offsetY = buffer.readSignedShort((byte) -110);
            int width = buffer.readUnsignedShort(507945634);
            int height = buffer.readUnsignedShort(1748144146);
            int offsetZ = buffer.readSignedShort((byte) -82);
            int extra = buffer.readBigSmartOrMinusOneChecked(-1805590859);
            int data = buffer.readIntBE(-1135473460);
            return new DefinitionStore(scaleMode, layoutMode, offsetX, offsetY, width, height, offsetZ, extra, data);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("aam.v(").append(')').toString());
        }
    }
}
