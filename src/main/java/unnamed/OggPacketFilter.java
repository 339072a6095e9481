/*
 * Extends OggPacketHandler but leaves every override without effect. The constructor only passes
 * the stream state up, and each body is either empty or an empty try whose catch rethrows through
 * ErrorWrapper with a method tag.
 */
package unnamed;

import jagtheora.ogg.OggPacket;
import jagtheora.ogg.OggStreamState;

public class OggPacketFilter extends OggPacketHandler {

	OggPacketFilter(OggStreamState state) {
		super(state);

		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajc.<init>(" + ')');
		}
	}

	/**
	 * The packet and guard are ignored; nothing is dispatched.
	 */
	@Override
	void dispatchPacket(OggPacket packet, byte guard) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajc.t(" + ')');
		}
	}

	@Override
	void setMode(byte guard) {

		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajc.f(" + ')');
		}
	}

	@Override
	void handlePacket(OggPacket packet) {
	}

	@Override
	void reset() {

	}

	@Override
	void readPacket(OggPacket packet) {
	}

	@Override
	void close() {
	}
}
