/*
 * Contract for decoding a byte array with a ByteSource and a flag, in one form also with a mode
 * byte.
 */
package unnamed;

public interface Decoder2 {

    Object decodeWith(byte[] data, ByteSource source, boolean flag);

    Object decodeWithFlag(byte[] data, ByteSource source, boolean flag, byte mode);
}
