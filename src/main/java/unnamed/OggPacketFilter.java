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

	@Override
	void processPacket(OggPacket packet, byte guard) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajc.t(" + ')');
		}
	}

	@Override
	void finish(byte guard) {

		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ajc.f(" + ')');
		}
	}

	@Override
	void handleHeader(OggPacket packet) {
	}

	@Override
	void reset() {

	}

	@Override
	void handleData(OggPacket packet) {
	}

	@Override
	void endOfStream() {
	}
}
