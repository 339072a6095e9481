/*
 * Declares getters for slot kinds, a size, a width, a height, a count and int values by index.
 */
package unnamed;

public interface TargetSource {
    SlotKind getPrimary();

    SlotKind getByMode(byte mode);

    int getSize();

    int getAt(int index);

    int getHeight();

    int getWidth();

    SlotKind getFallback();

    int getCount();
}
