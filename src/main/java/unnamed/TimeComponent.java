/*
 * Widget component holding an int kind and a long time. Three packet readers take a big-endian int
 * and then a big-endian long, and store each one multiplied by a fixed constant. The four event
 * hooks multiply the fields by read-side constants and pass both to setLongValue.
 */
package unnamed;

public class TimeComponent extends WidgetHandler {

	final ComponentLoader loader;

	long time;

	int kind;

	@Override
	void onMessageB(PacketBuffer buf) {
		this.kind = buf.readIntBE(1253670529) * -1112539273;
		// The long is multiplied with wrapping 64-bit arithmetic, so the field never holds the raw
		// wire value; this multiplier must stay paired with the one used in the hooks.
		this.time = buf.readLongBE(1848511477) * -2013816564513144859L;
	}

	@Override
	void onMessageWithFlag(PacketBuffer buf, byte flag) {
		try {
			// Same int-then-long order as the other readers; the flag argument is ignored here.
			this.kind = buf.readIntBE(1292467430) * -1112539273;
			this.time = buf.readLongBE(1243704038) * -2013816564513144859L;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agd.v(" + ')');
		}
	}

	@Override
	void onInvokeAt(PropertyList pl, int dummy) {
		try {
			// The field values are multiplied by the read-side constants at this call; any new
			// reader or hook must use the same pair of constants.
			pl.setLongValue(this.kind * -2116646329, this.time * 5601962863327618541L);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "agd.t(" + ')');
		}
	}

	@Override
	void onMessageA(PacketBuffer buf) {
		this.kind = buf.readIntBE(968115373) * -1112539273;
		this.time = buf.readLongBE(1841593321) * -2013816564513144859L;
	}

	TimeComponent(ComponentLoader ld) {
		super();
		this.loader = ld;
	}

	@Override
	void onEventH(PropertyList pl) {
		pl.setLongValue(this.kind * -2116646329, this.time * 5601962863327618541L);
	}

	@Override
	void onEventA(PropertyList pl) {
		pl.setLongValue(this.kind * -2116646329, this.time * 5601962863327618541L);
	}

	@Override
	void onEventL(PropertyList pl) {
		pl.setLongValue(this.kind * -2116646329, this.time * 5601962863327618541L);
	}
}
