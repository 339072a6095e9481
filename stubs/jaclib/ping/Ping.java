/*
 * Stand-in for the maker's native library jaclib: its ping. It measures a real round trip with
 * InetAddress.isReachable (an ICMP echo where the process may send one, else a TCP probe).
 */
package jaclib.ping;

import java.io.IOException;
import java.net.InetAddress;

public class Ping {

	/** Nothing to set up: isReachable needs no native part. */
	public static void init() {
	}

	/**
	 * Pings the IPv4 address a.b.c.d and returns the round trip in milliseconds, or the timeout
	 * when no answer came within it.
	 */
	public static int v(byte a, byte b, byte c, byte d, long timeout) throws IOException {
		InetAddress address = InetAddress.getByAddress(new byte[] {a, b, c, d});
		long start = System.nanoTime();
		if (!address.isReachable((int) Math.min(timeout, Integer.MAX_VALUE)))
			return (int) timeout;
		return (int) ((System.nanoTime() - start) / 1000000L);
	}
}
