package unnamed;

/**
 * Tells the server that a dragged component was let go over another component (PackedState2,
 * when the drag ends on a drop target and the dragged component has settings). The packet is
 * NetOpcodes.COMPONENT_DRAG (opcode 84, sixteen bytes): for the dragged component, then for the
 * target, its id (int), its slot (short) and the item in it (short), written as the other
 * component packets write them (ConfigTaskOp.sendPlayerDetails), on the state's connection
 * (ActionQueue.selectClientSlot: the lobby's in the lobby).
 */
final class InventorySwapHandler {

	static void swapItems(Context source, Context target, int unused) {
		ActionHandler session = ActionQueue.selectClientSlot((byte) -29);
		NetRequest request = NetFactory.createWidget(NetOpcodes.COMPONENT_DRAG, session.handler, 1971306276);
		request.buffer.writeIntBE(source.id * -1357486961, (byte) 57);
		request.buffer.writeShortRaw(source.hashSeed * 777757841, 1184663311);
		request.buffer.writeShortRaw(source.textEffect * 1734665643, 1184663311);
		request.buffer.writeIntBE(target.id * -1357486961, (byte) 57);
		request.buffer.writeShortRaw(target.hashSeed * 777757841, 1184663311);
		request.buffer.writeShortRaw(target.textEffect * 1734665643, 1184663311);
		session.queuePacket(request, -1890715860);
	}
}
