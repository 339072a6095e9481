package unnamed;

import java.math.BigInteger;

/**
 * The public key the login blocks are encrypted with (PacketBuffer.rsaEncryptChecked in
 * TextUtil3 and LoginController): the game server's key, which no file of the first commit
 * states. It is given as two settings of the start, rsaexponent and rsamodulus (decimal), so that
 * the key of the server stand-in in use can be set; read when the first login block is sent. Both
 * are null when the settings are not given.
 */
final class RsaKeys {

	static final BigInteger exponent = setting("rsaexponent");

	static final BigInteger modulus = setting("rsamodulus");

	static BigInteger setting(String name) {
		String value = AppletMatcher.applet == null ? null : AppletMatcher.applet.getParameter(name);
		return value == null ? null : new BigInteger(value.trim());
	}
}
