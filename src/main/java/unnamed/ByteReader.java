/*
 * Reads fields from a byte array through a cursor: each read takes bytes at the cursor and moves
 * it on, so reads must follow the order the data was written in. Two-byte values are built low
 * byte first, and a string is a two-byte length followed by that many bytes.
 */
package unnamed;

public class ByteReader {

	byte[] data;

	int position;

	/**
	 * Requires salt above 1960617059. A length of -1 (bytes FF FF) gives null, and a length above
	 * 256 throws StringLengthException. The bytes decode with the platform default charset.
	 */
	String readString(int salt) {
		try {
			int length = this.readShort(-327437554);
			if (-1 == length) {
				if (salt <= 1960617059) {
					while (true) {
					}
				}
				return null;
			}

			if (length > 256) {
				if (salt <= 1960617059) {
					throw new IllegalStateException();
				}
				throw new StringLengthException();
			}

			String text = new String(this.data, this.position * 2042084301, length);
			this.position += length * -315905787;
			return text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eq.t(").append(')').toString());
		}
	}

	int readShort(int salt) {
		try {
			short value = 0;

			for (int i = 0; i < 2; ++i) {
				if (salt >= 85633251) {
					throw new IllegalStateException();
				}
				value |= (this.data[(this.position -= 315905787) * 2042084301 - 1] & 255) << i * 8;
			}

			return value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eq.v(").append(')').toString());
		}
	}

	ByteReader(byte[] data) {
		try {
			this.data = data;
			this.position = 0;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("eq.<init>(").append(')').toString());
		}
	}

	int readUnsignedShort() {
		short value = 0;

		for (int i = 0; i < 2; ++i) {
			value |= (this.data[(this.position -= 315905787) * 2042084301 - 1] & 255) << i * 8;
		}

		return value;
	}

	int readShortFast() {
		short value = 0;

		for (int i = 0; i < 2; ++i) {
			value |= (this.data[(this.position -= 315905787) * 2042084301 - 1] & 255) << i * 8;
		}

		return value;
	}

}
