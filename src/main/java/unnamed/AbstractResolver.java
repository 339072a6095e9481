/*
 * Holds one static helper that turns a PendingNodeQueue's tag text, built by
 * ModelTable.describeTag, into a width measured by the given ByteSource. Any RuntimeException is
 * rethrown through ErrorWrapper.wrap with a short location tag.
 */
package unnamed;

public abstract class AbstractResolver {
    AbstractResolver() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ta.<init>(" + ')');
        }
    }

    /**
     * Returns the width of queue's tag description when measured with MaskTables.spriteSheets.
     */
    static int resolveValue(PendingNodeQueue queue, ByteSource source, byte flag) {
        try {
            return source.measureWidth(ModelTable.describeTag(queue, 1488429309), MaskTables.spriteSheets, (byte) 57);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ta.bf(" + ')');
        }
    }
}
