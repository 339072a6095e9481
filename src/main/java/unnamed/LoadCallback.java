package unnamed;

/**
 * Told when a music track that EffectManager.setTargetState (and its copies) queued with
 * MusicEngine.startOrQueue starts playing. No file of the first commit holds the class; written
 * from its callers: when a track starts at once (a preloaded MusicRequest) they send the -1
 * report (NetOpcodes.type15) right after starting it, so a queued track sends the same report
 * when it starts.
 */
public class LoadCallback implements Owner {

	@Override
	public void onStart(byte unused) {
		NetRequest request = NetFactory.createWidget(NetOpcodes.type15, client.connection.handler, -682398289);
		request.buffer.writeIntBEE(-1, 1184663311);
		client.connection.queuePacket(request, 581913120);
	}
}
