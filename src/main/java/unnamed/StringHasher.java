package unnamed;

/**
 * Turns a name into the long key that a NamedSlotTable files it under. NameHasher implements it.
 */
interface StringHasher {

    long hashStringSeeded(String text, int unused);

    long hashString(String text);

    long hashStringAlt(String text);

    long hashStringAlt2(String text);
}
