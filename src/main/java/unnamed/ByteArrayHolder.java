/*
 * Holds a byte array by reference, without copying it; any runtime failure in construction is
 * rethrown through ErrorWrapper.wrap.
 */
package unnamed;

public class ByteArrayHolder extends ModelBase {

	public static int sharedCount;
	byte[] data;

	ByteArrayHolder(byte[] data) {
		super();
		try {
			this.data = data;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("aji.<init>(").append(')').toString());
		}
	}

}
