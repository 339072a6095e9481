package unnamed;

/**
 * The scene-script step of kind 15 (ResourceCache5.decodeOperation): it hides an actor again, the
 * opposite of the step that shows one (WorldSwitchTask). The steps 10 to 17 of a scene script act
 * on its actors (place, show, walk, say, dress, turn, spot animation); of those, only hiding has no
 * step yet. No file holds the class or states its record; as the show step's, it is this
 * project's choice: one unsigned short after the step's handle, the actor's index in
 * ObjectRegistry.textures. Every hook makes the same call, as the other steps do.
 */
public class QueuedScriptTask extends ScriptTask {

	/** The actor's index in ObjectRegistry.textures. */
	final int slot;

	QueuedScriptTask(PacketBuffer buffer) {
		super(buffer);
		this.slot = buffer.readUnsignedShort(1693222179);
	}

	@Override
	public void onEvent(byte dummy) {
		ObjectRegistry.textures[this.slot].deactivate();
	}

	@Override
	public void onUpdate() {
		ObjectRegistry.textures[this.slot].deactivate();
	}

	@Override
	public void onStop() {
		ObjectRegistry.textures[this.slot].deactivate();
	}

	@Override
	public void onRender() {
		ObjectRegistry.textures[this.slot].deactivate();
	}
}
