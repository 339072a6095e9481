package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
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
	 * Answers the oldest waiting check (ModelLoader9 writes one reply packet for each while any is
	 * waiting) and drops it. The reply layout is this project's own, as no file states it: the
	 * check's cursor as an int, then for each entry a status byte and its result. A lookup that
	 * failed when the check was read gives its code (-1 to -5) and nothing more; otherwise type 0
	 * reads the static int field (0, then the value as an int), 1 sets it to the value the check
	 * carried (0), 2 and 4 give the field's or method's modifiers (0, then an int), and 3 calls the
	 * static method with the serialized arguments the check carried (0 for a null result, 1 and a
	 * long for a number, 2 and the text for a string, 4 for any other result). A failure while
	 * answering gives a code from -10 down. The int is a dummy.
	 */
	static void writeReply(PacketBuffer buffer, int dummy) {
		ReflectionTable table = (ReflectionTable) requests.pollFirst((byte) 0);
		if (table == null) {
			return;
		}
		buffer.writeIntBE(table.cursor * -1773604717, (byte) 0);
		for (int index = 0; index < table.size * 1923245483; index++) {
			if (table.values[index] != 0) {
				buffer.writeByteRaw(table.values[index], 0);
				continue;
			}
			try {
				int type = table.keys[index];
				if (type == 0) {
					Field field = table.fields[index];
					field.setAccessible(true);
					int value = field.getInt(null);
					buffer.writeByteRaw(0, 0);
					buffer.writeIntBE(value, (byte) 0);
				} else if (type == 1) {
					Field field = table.fields[index];
					field.setAccessible(true);
					field.setInt(null, table.hashes[index]);
					buffer.writeByteRaw(0, 0);
				} else if (type == 2) {
					int modifiers = table.fields[index].getModifiers();
					buffer.writeByteRaw(0, 0);
					buffer.writeIntBE(modifiers, (byte) 0);
				} else if (type == 3) {
					Method method = table.methods[index];
					byte[][] argData = table.classData[index];
					Object[] args = new Object[argData.length];
					for (int arg = 0; arg < argData.length; arg++) {
						ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(argData[arg]));
						args[arg] = in.readObject();
						in.close();
					}
					method.setAccessible(true);
					Object result = method.invoke(null, args);
					if (result == null) {
						buffer.writeByteRaw(0, 0);
					} else if (result instanceof Number) {
						buffer.writeByteRaw(1, 0);
						buffer.writeLong64(((Number) result).longValue());
					} else if (result instanceof String) {
						buffer.writeByteRaw(2, 0);
						buffer.writeCString((String) result, 0);
					} else {
						buffer.writeByteRaw(4, 0);
					}
				} else if (type == 4) {
					int modifiers = table.methods[index].getModifiers();
					buffer.writeByteRaw(0, 0);
					buffer.writeIntBE(modifiers, (byte) 0);
				}
			} catch (ClassNotFoundException e) {
				buffer.writeByteRaw(-10, 0);
			} catch (java.io.IOException e) {
				buffer.writeByteRaw(-11, 0);
			} catch (IllegalAccessException e) {
				buffer.writeByteRaw(-12, 0);
			} catch (IllegalArgumentException e) {
				buffer.writeByteRaw(-13, 0);
			} catch (java.lang.reflect.InvocationTargetException e) {
				buffer.writeByteRaw(-14, 0);
			} catch (SecurityException e) {
				buffer.writeByteRaw(-15, 0);
			} catch (NullPointerException e) {
				buffer.writeByteRaw(-16, 0);
			} catch (Exception e) {
				buffer.writeByteRaw(-17, 0);
			} catch (Throwable e) {
				buffer.writeByteRaw(-18, 0);
			}
		}
	}

	/**
	 * Only the two stores are installed; sharedHash and sharedNode are not read here.
	 */
	public static void installSharedState(StorageBackend sharedStore, StorageBackend indexStore, int sharedHash, byte sharedNode) {
		ArchiveStore2.sharedStore = sharedStore;
		ResourceArchive.indexStore = indexStore;
	}
}
