package unnamed;

/**
 * The base of the two spot-animation steps of a scene script (WalkAction: at a tile, OverlayWidget:
 * on an entity slot), both made by ResourceCache5's step reader: the spot animation id, its height
 * offset and its start delay, read after the step's handle. No file states their order in the
 * record; this project reads them as three unsigned shorts, in that order (README).
 */
public abstract class Widget extends ScriptTask {

	final int id;
	final int heightOffset;
	final int delay;

	Widget(PacketBuffer buffer) {
		super(buffer);
		this.id = buffer.readUnsignedShort(-1370414460) * 43546061;
		this.heightOffset = buffer.readUnsignedShort(-1370414460) * 1503139609;
		this.delay = buffer.readUnsignedShort(-1370414460) * 1221567033;
	}
}
