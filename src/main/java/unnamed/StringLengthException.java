package unnamed;

/**
 * Thrown by ByteReader.readString when a length-prefixed string claims more than 256 bytes.
 */
public class StringLengthException extends RuntimeException {
}
