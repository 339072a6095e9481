/*
 * Lookups of ItemKind values: four fixed slots, plus one chosen by a byte type id.
 */
package unnamed;

public interface PartProvider {

    ItemKind getPrimary();

    ItemKind getByType(byte interfaceId);

    ItemKind getSecondary();

    ItemKind getTertiary();

    ItemKind getQuaternary();
}
