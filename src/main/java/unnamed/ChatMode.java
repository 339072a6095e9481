/*
 * Defines four shared instances, each holding a fixed integer code from 0 to 3, and the
 * constructor only stores that code.
 */
package unnamed;

public class ChatMode {
	public final int code;
	public static final ChatMode MODE_ZERO = new ChatMode(0);
	public static final ChatMode MODE_ONE = new ChatMode(1);
	static final ChatMode MODE_TWO = new ChatMode(2);
	public static final ChatMode MODE_THREE = new ChatMode(3);

	ChatMode(int modeCode) {
		try {
			code = modeCode;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "hy.<init>("
					+ ')');
		}
	}
}
