/*
 * Widget component holding a rectangle. Three packet readers all use the same wire order: x as an
 * unsigned short, y as an int, and width and height as unsigned bytes. Each value is stored
 * multiplied by its own constant. The four event hooks multiply the fields by matching read-side
 * constants and pass all four to setBitField.
 */
package unnamed;

public class RectComponent extends WidgetHandler {

	final ComponentLoader loader;

	int y;

	int width;

	int height;

	int x;

	public static HostResolver sharedDefaults;

	@Override
	void onMessageWithFlag(PacketBuffer buf, byte flag) {
		try {
			// The multipliers here must stay paired with the ones in the hooks; changing either
			// side alone changes the values setBitField receives.
			this.x = buf.readUnsignedShort(546105719) * -1134413453;
			this.y = buf.readIntBE(1779905270) * -1165458107;
			// Width and height each come from a single unsigned byte, so before scaling they range
			// from 0 to 255.
			this.width = buf.readUnsignedByte(-304483008) * 217008453;
			this.height = buf.readUnsignedByte(-1440551810) * 1630541675;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agc.v(" + ')');
		}
	}

	@Override
	void onEventA(PropertyList pl) {
		pl.setBitField(2029097915 * this.x, this.y * -1442364019, this.width * -1325145715, this.height * -1984406205, (byte) -98);
	}

	@Override
	void onInvokeAt(PropertyList pl, int dummy) {
		try {
			pl.setBitField(2029097915 * this.x, this.y * -1442364019, this.width * -1325145715, this.height * -1984406205, (byte) -61);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agc.t(" + ')');
		}
	}

	@Override
	void onMessageA(PacketBuffer buf) {
		this.x = buf.readUnsignedShort(1648289070) * -1134413453;
		this.y = buf.readIntBE(538148634) * -1165458107;
		this.width = buf.readUnsignedByte(173824104) * 217008453;
		this.height = buf.readUnsignedByte(857714129) * 1630541675;
	}

	@Override
	void onMessageB(PacketBuffer buf) {
		this.x = buf.readUnsignedShort(-759478964) * -1134413453;
		this.y = buf.readIntBE(1112509962) * -1165458107;
		this.width = buf.readUnsignedByte(1283055640) * 217008453;
		this.height = buf.readUnsignedByte(-1978787580) * 1630541675;
	}

	@Override
	void onEventH(PropertyList pl) {
		pl.setBitField(2029097915 * this.x, this.y * -1442364019, this.width * -1325145715, this.height * -1984406205, (byte) -66);
	}

	@Override
	void onEventL(PropertyList pl) {
		pl.setBitField(2029097915 * this.x, this.y * -1442364019, this.width * -1325145715, this.height * -1984406205, (byte) -42);
	}

	RectComponent(ComponentLoader ld) {
		super();
		this.loader = ld;
		// Starts x at a fixed stored value, so a hook that runs before any packet still passes a
		// defined x.
		this.x = 1134413453;
	}
}
