/*
 * Stores an offset and a length given at construction; any runtime failure while storing them is
 * rethrown through ErrorWrapper.
 */
package unnamed;

public class SampleRange extends LinkedNode {

	int sampleOffset;
	int sampleLength;

	static Sprite sharedCache;

	SampleRange(int offset, int length) {
		try {
		sampleOffset = offset * 64621517;
		sampleLength = -738104003 * length;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "abu.<init>(" + ')');
		}
	}

}
