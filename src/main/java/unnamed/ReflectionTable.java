package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionTable extends LinkedNode {

	int size;
	int[] keys;
	int[] values;
	int[] hashes;
	Field[] fields;
	byte[][][] classData;
	Method[] methods;
	int cursor;
	// the reflection checks read from the server, waiting for their reply (TintTransform adds,
	// PathWalker peeks; both called it Dispatcher)
	static LinkedQueue requests = new LinkedQueue();

	ReflectionTable() {

	}

	/**
	 * Only the two stores are installed; sharedHash and sharedNode are not read here.
	 */
	public static void installSharedState(StorageBackend sharedStore, StorageBackend indexStore, int sharedHash, byte sharedNode) {
		ArchiveStore2.sharedStore = sharedStore;
		ResourceArchive.indexStore = indexStore;
	}
}
