/*
 * InputStream whose reads never return data: read and awaitTimeout each sleep 30 seconds through
 * ObjectDefinition6 and then report end of stream with -1.
 */
package unnamed;

import java.io.InputStream;

public class TimeoutInputStream extends InputStream {
	static ByteSource source;

	@Override
	public int read() {
		try {
			ObjectDefinition6.sleepMillis(30000L);
			return -1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "afl.read(" + ')');
		}
	}

	public int awaitTimeout() {
		ObjectDefinition6.sleepMillis(30000L);
		return -1;
	}

	TimeoutInputStream() {
		super();
	}
}
