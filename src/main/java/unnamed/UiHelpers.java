package unnamed;

public class UiHelpers extends LinkedNode {

	public final Object payload;

	public UiHelpers(Object object) {
		this.payload = object;
	}

	public static final void sendChat(String str, byte guard) {
		try {
			// Nothing is sent while chatMembers is null (not in a channel).
			if(client.chatMembers == null) {
				if(guard != 1) {
					return;
				}
				return;
			}
			ActionHandler handler = ActionQueue.selectClientSlot((byte)-43);
			NetRequest request = NetFactory.createWidget(NetOpcodes.type43, handler.handler, 1160527960);
			// A byte from measureString is written ahead of the null-terminated text.
			request.buffer.writeByteRaw(TextFormatter.measureString(str, 744789434), 2051193957);
			request.buffer.writeCStringChecked(str, (byte)99);
			handler.queuePacket(request, 365084415);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acm.lr(").append(')').toString());
		}
	}

	static final void drawCrosshairs(int x, int y, int width, int height, int guard) {
		try {
			int drawX = -1446736911 * client.crosshairX;
			int drawY = -348454449 * client.crosshairY;
			if(1 == -382017781 * client.crosshairState) {
				if(guard == 1847253066) {
					while(true) {
					}
				}
				// The frame comes from crosshairCycle / 100. State 2 uses the frames four slots
				// later, and both are drawn 8 pixels up and left of the point.
				GzipInflater.buffers[-2040125833 * client.crosshairCycle / 100].plotPixel(drawX - 8, drawY - 8);
			}
			if(2 == client.crosshairState * -382017781) {
				if(guard == 1847253066) {
					return;
				}
				GzipInflater.buffers[-2040125833 * client.crosshairCycle / 100 + 4].plotPixel(drawX - 8, drawY - 8);
			}
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acm.iy(").append(')').toString());
		}
	}

	static void setComponentText(int id, String text, int guard) {
		try {
			FlagSlot componentVarp = FlagSlot.lookupOrCreate(2, id);
			// markReady runs before the text is replaced.
			componentVarp.markReady(672006384);
			componentVarp.text = text;
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acm.ae(").append(')').toString());
		}
	}
}
