/*
 * Decodes a script task that sets an area on the texture entry chosen by its slot index, calling
 * setArea with the same offsets, height hint and depth from every lifecycle callback. Static
 * helpers serve script ops that push a flag, clipboard text or a parameter value. Another loads
 * and decodes each missing file of an archive group into a list, and another runs a target
 * listener and queues a packet for the current selection.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

public class ConfigTaskOp extends ScriptTask {

	final int heightHint;
	final int yOffset;
	final int slotIndex;
	final int xOffset;
	final int depth;

	@Override
	public void onUpdate() {
		// Every callback passes identical arguments, so setArea gets the same values whichever
		// lifecycle event fires.
		ObjectRegistry.textures[slotIndex * -552678783].setArea(-274765223 * this.xOffset, this.yOffset * 1676153987, heightHint * -700404471, depth * 2072745177, 543383244);
	}

	ConfigTaskOp(PacketBuffer buffer) {
		super(buffer);
		this.slotIndex = -511740543 * buffer.readUnsignedShort(672987123);
		// x and y offsets are packed into one int, 16 bits each
		int packed = buffer.readIntBE(1970027875);
		// The unsigned shift and the mask each give 0 to 65535; packed 1179700 (18 * 65536 + 52)
		// yields xOffset 18 and yOffset 52.
		this.xOffset = -201769495 * (packed >>> 16);
		this.yOffset = 1538251307 * (packed & 65535);
		this.heightHint = buffer.readUnsignedByte(-1698494789) * -1005260487;
		this.depth = buffer.readBigSmartOffset(2054985191) * 34319209;
	}

	@Override
	public void onEvent(byte guard) {
		ObjectRegistry.textures[slotIndex * -552678783].setArea(xOffset * -274765223, yOffset * 1676153987, heightHint * -700404471, depth * 2072745177, -130264974);
	}

	@Override
	public void onStop() {
		ObjectRegistry.textures[slotIndex * -552678783].setArea(xOffset * -274765223, yOffset * 1676153987, heightHint * -700404471, depth * 2072745177, 2052051410);
	}

	@Override
	public void onRender() {
		ObjectRegistry.textures[slotIndex * -552678783].setArea(xOffset * -274765223, yOffset * 1676153987, heightHint * -700404471, depth * 2072745177, -1599667139);
	}

	static final void pushInterfaceFlag(ScriptState scriptState, int guard) {
		int configId = scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213];
		ModelHeader2 config = client.headerSlots[configId];
		int configValue = config.getTypeBits(2056475063);
		// Only a type-bits value of exactly 1 yields 1; 0, 2 or any other value yields 0.
		scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 1 == configValue ? 1 : 0;
	}

	public static ScriptEntryList loadGroupFiles(int group, int[] keys, ScriptEntryList list, boolean readOnly, int guard) {

		Context[] scriptArray;

		// An unready group returns null and leaves a passed-in list untouched, so the caller can
		// try again later.
		if (!ScaledCounter.sharedBuffer.isFileReady(group, 1260956352)) {
			return null;
		} else {
			int fileCount = ScaledCounter.sharedBuffer.getFileCountInGroup(group, -2133229773);
			// A zero count gives an empty array even when a list is passed, dropping its old
			// entries; otherwise a passed list keeps its array, so files already decoded are not
			// reloaded.
			if (fileCount == 0) {
				scriptArray = new Context[0];
			} else if (null == list) {
				scriptArray = new Context[fileCount];
			} else {
				scriptArray = list.originalArray;
			}

			if (null == list) {
				list = new ScriptEntryList(readOnly, scriptArray);
			} else {
				list.originalArray = scriptArray;
				list.readOnly = readOnly;
			}

			// A reused array must hold at least fileCount entries; slots whose readEntry returns
			// null stay null and are tried again on a later call.
			for (int file = 0; file < fileCount; ++file) {
				if (list.originalArray[file] == null) {
					byte[] data = ScaledCounter.sharedBuffer.readEntry(group, file, keys, -645957043);
					if (null != data) {
						Context combatInfoData = list.originalArray[file] = new Context();
						// Group in the high bits, file in the low 16: group 3, file 5 gives 3 *
						// 65536 + 5 = 196613.
						combatInfoData.id = -1973536145 * ((group << 16) + file);
						combatInfoData.decodeBody(new PacketBuffer(data), (byte) -49);
					}
				}
			}

			return list;
		}
	}

	static final void pushClipboardText(ScriptState scriptState, int guard) {
		String text = "";
		if (null != client.clipboard) {
			Transferable contents = client.clipboard.getContents((Object) null);
			if (null != contents) {
				// Any exception from getTransferData is swallowed, so a non-text clipboard or a
				// failed read pushes an empty string, as do a missing clipboard and null contents.
				try {
					text = (String) contents.getTransferData(DataFlavor.stringFlavor);
					if (null == text) {
						text = "";
					}
				} catch (Exception ignored) {
				}
			}
		}

		scriptState.objectStack[(scriptState.objectTop -= 123197377) * 880789439 - 1] = text;
	}

	static void sendPlayerDetails(Context context, int guard) {

		// Nothing is run or sent unless a selection is active.
		if (client.selectionActive) {

			if (context.onTargetEnterListener != null) {
				Context target = SceneTables.getChildComponent(SpriteDef.count * 749077341, client.selectionId * 640470281, -761433565);
				// The listener runs only when a child component matches the selection; the packet
				// below is queued either way, after the script has run.
				if (null != target) {
					ScriptState2 event = new ScriptState2();
					event.scriptA = context;
					event.scriptQ = target;
					event.args = context.onTargetEnterListener;
					ScriptOpcodeTable.execute(event, -1636647181);
				}
			}

			NetRequest request = NetFactory.createWidget(NetOpcodes.type13, client.connection.handler, -1174707660);
			// Writes follow the packet layout: context id, hashSeed, textEffect, SpriteDef.count,
			// selection id, selection index.
			request.buffer.writeShortRaw(-1357486961 * context.id, 1184663311);
			request.buffer.writeByteRaw(777757841 * context.hashSeed, (byte)-101);
			request.buffer.writeByteRaw(1734665643 * context.textEffect, (byte)-84);
			request.buffer.writeShortRaw(SpriteDef.count * 749077341, 1184663311);
			request.buffer.writeIntBE(client.selectionId * 640470281, (byte)57);
			request.buffer.writeByteRaw(client.selectionIndex * 20132791, (byte)-81);
			client.connection.queuePacket(request, -1890715860);
		}
	}

	static boolean isMenuOpcode(int opcode, int guard) {
		return opcode == 19 || 10 == opcode;
	}

	static final void pushFormattedValue(ScriptState script, int arg) {
		script.stackTop -= 1400171334;
		// The slot and the key id sit in adjacent int-stack entries, slot first.
		int _chatslot = script.intStack[script.stackTop * -2092276213];
		int mapcharId = script.intStack[1 + script.stackTop * -2092276213];
		ScriptValue cacheConfig = SocketStream.keyStore.loadEntry(mapcharId, (byte) -80);
		// string entries go to the object stack, all others to the int stack
		if (cacheConfig.isSpecialFlag(-2084816104)) {
			// With an arg of 17191851 or less, the string branch returns without writing any
			// result.
			if (arg <= 17191851) {
				return;
			}
			String str = MaskTables.inputState.getEntryChecked(_chatslot, 2134854348).getStringParam(mapcharId, cacheConfig.label, (byte) -78);
			script.objectStack[(script.objectTop -= 123197377) * 880789439 - 1] = str;
		} else {
			ParameterMapReader chatSlots = MaskTables.inputState.getEntryChecked(_chatslot, 2134854348);
			int result = chatSlots.getIntParam(mapcharId, -433299065 * cacheConfig.index, (byte) 17);
			script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1] = result;
		}
	}
}
