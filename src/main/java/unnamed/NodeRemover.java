package unnamed;

import org.bouncycastle.crypto.digests.WhirlpoolDigest;

/**
 * The 512-bit digest that checks cache files against the master table (BlockHasher.computeDigest:
 * reset, update with a length in bits, finish into 64 bytes). It hands on to the served package's
 * Whirlpool digest; the file server has to use the same one.
 */
public class NodeRemover {

	final WhirlpoolDigest digest = new WhirlpoolDigest();

	void reset(int dummy) {
		digest.reset();
	}

	// Only whole bytes reach the digest: its callers always pass a length in bytes times eight.
	void update(byte[] data, long bits) {
		digest.update(data, 0, (int) (bits >>> 3));
	}

	void finish(byte[] out, int offset, int dummy) {
		digest.doFinal(out, offset);
	}
}
