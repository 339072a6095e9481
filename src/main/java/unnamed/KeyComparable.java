package unnamed;

/**
 * The key of a cached value (CacheKey; AbstractPendingEntry and ValueHolder keep one): a 64-bit
 * checksum of its fields, and equality with another key.
 */
public interface KeyComparable {
    long checksumChecked();

    long computeChecksum();

    long computeHash();

    boolean equalsKey(KeyComparable other);

    boolean equalsKeyAlt(KeyComparable other);

    boolean equalsKeyOther(KeyComparable other);

    boolean matchesKey(KeyComparable other);
}
