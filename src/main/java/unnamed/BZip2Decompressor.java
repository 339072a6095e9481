package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorInputStream;

/**
 * Decompresses bzip2 data, the compression type 1 of the cache's containers, with the served
 * package commons-compress. The containers store the data without the "BZh" stream header; it is
 * put back (with the largest block size, which decodes blocks of every size) where it is missing.
 */
public class BZip2Decompressor {

	/**
	 * Decompresses the inLength bytes of in from offset on into out, and stops once outLength bytes
	 * are written or the stream ends. Returns the number of bytes written.
	 */
	public static int decompress(byte[] out, int outLength, byte[] in, int inLength, int offset) {
		InputStream data = new ByteArrayInputStream(in, offset, inLength);
		if (inLength < 3 || in[offset] != 'B' || in[offset + 1] != 'Z' || in[offset + 2] != 'h') {
			data = new SequenceInputStream(new ByteArrayInputStream(new byte[] {'B', 'Z', 'h', '9'}), data);
		}
		int written = 0;
		try (InputStream stream = new BZip2CompressorInputStream(data)) {
			while (written < outLength) {
				int n = stream.read(out, written, outLength - written);
				if (n < 0) {
					break;
				}
				written += n;
			}
		} catch (IOException e) {
			throw new RuntimeException("bzip2: " + e.getMessage(), e);
		}
		return written;
	}
}
