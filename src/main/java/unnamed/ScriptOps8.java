/*
 * Static script handlers and a definition loader. pushCurrentLevel and runStringOp work on a
 * ScriptState's int and object stacks. runStringOp sends a string to a log line, a table name or a
 * message, depending on a type code. loadDefinition parses one stored file into a CollisionGrid
 * with its list of TileArea nodes, then has the grid recompute its bounds. Each method rethrows
 * any RuntimeException through ErrorWrapper.wrap, tagged with its own label.
 */
package unnamed;

public abstract class ScriptOps8 {
	ScriptOps8() {
		/* empty */
	}

	/**
	 * Writes a value derived from client.requestCount into the slot below the adjusted stack top,
	 * which makes it the newest entry.
	 */
	static final void pushCurrentLevel(ScriptState script, int dummy) {
		try {
			script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1]
				= -733280605 * client.requestCount;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("cx.ant(").append(')').toString());
		}
	}

	/**
	 * Takes two ints, a type code and a value, and one string from the object stack. Type 99 logs
	 * the string and 98 sets it as a table name. Any other code, such as 0, becomes a message
	 * built from the type, the value and the string.
	 */
	static final void runStringOp(ScriptState script, int guard) {
		try {
			script.stackTop -= 1400171334;
			// The two ints sit at the adjusted top and the slot after it, read in that order as
			// type then value.
			int type = script.intStack[-2092276213 * script.stackTop];
			int value = script.intStack[1 + -2092276213 * script.stackTop];
			String string = (String) script.objectStack[(script.objectTop -= -123197377) * 880789439];
			if (99 == type)
				SocketStream.logLine(string, 1268068366);
			else if (type == 98) {
				if (guard >= -1030861971)
					return;
				ResourceArchive.setTableName(string, (byte) 70);
			} else
				ScriptBlock.addMessage(type, value, "", "", "", string, -1130128763);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("cx.tb(").append(')').toString());
		}
	}

	/**
	 * Fields are read in a fixed order: name, description, two big-endian ints, a flag byte, two
	 * more unsigned bytes, an entry count, then the entries. Any change to the stored layout must
	 * keep this order.
	 */
	static CollisionGrid loadDefinition(StorageBackend store, int groupId, int fileId, int guard) {
		try {
			PacketBuffer buffer = new PacketBuffer(store.readFileRaw(groupId, fileId, -948911483));
			String name = buffer.readStringTerminated((short) 20943);
			String description = buffer.readStringTerminated((short) 18533);
			int sizeX = buffer.readIntBE(-92842906);
			int sizeY = buffer.readIntBE(-940356104);
			boolean flag;
			// Only a byte of exactly 1 sets the flag; 0 or any other value leaves it false.
			if (buffer.readUnsignedByte(-515007476) == 1) {
				if (guard == -1991725121) {
					for (;;) {
						/* empty */
					}
				}
				flag = true;
			} else
				flag = false;
			// Java evaluates arguments left to right, so the two trailing readUnsignedByte calls
			// take the bytes right after the flag, in parameter order.
			CollisionGrid definition = new CollisionGrid(fileId, name, description, sizeX, sizeY, flag, buffer.readUnsignedByte(-1073024108), buffer.readUnsignedByte(-280041113));
			// This is an unsigned byte, so there are at most 255 areas. A count of 0 gives a grid
			// with no nodes, and its bounds are still rebuilt.
			int count = buffer.readUnsignedByte(-1457020243);
			for (int index = 0; index < count; index++) {
				if (guard == -1991725121) {
					for (;;) {
						/* empty */
					}
				}
				// Each TileArea takes one byte and eight unsigned shorts, read left to right in
				// constructor order. Appending keeps the file order in the node list.
				definition.nodes.linkLast(new TileArea(buffer.readUnsignedByte(-1706193082), buffer.readUnsignedShort(1083230214), buffer.readUnsignedShort(750583852), buffer.readUnsignedShort(1413645407), buffer.readUnsignedShort(104747135), buffer.readUnsignedShort(1633695842), buffer.readUnsignedShort(156777271), buffer.readUnsignedShort(1558155241), buffer.readUnsignedShort(-1302676433)), (byte) -34);
			}
			// Runs once, after every area is linked, so the bounds cover the whole list.
			definition.rebuildBounds(-1743666101);
			return definition;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("cx.a(").append(')').toString());
		}
	}
}
