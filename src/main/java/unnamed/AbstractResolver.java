package unnamed;

public abstract class AbstractResolver {
    AbstractResolver() {
        try {
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ta.<init>(" + ')');
        }
    }

    /**
     * Returns the width of queue's tag description when measured with ArchiveSource.glyphTable.
     */
    static int resolveValue(PendingNodeQueue queue, ByteSource source, byte flag) {
        try {
            return source.measureWidth(DescribeHelper.describeTag(queue, 1488429309), ArchiveSource.glyphTable, (byte) 57);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "ta.bf(" + ')');
        }
    }
}
