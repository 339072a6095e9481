package unnamed;

/**
 * The second kind of change in a clan channel's delta list (SceneLoader: kind 1 adds a member,
 * ProfileOption; kind 3 removes one by index, ImageTagNode; kind 4 sets the channel's name and
 * ranks, RectFillFast; kind 2, this one, updates a member in place): the member's index, its new
 * rank and its world. No file of the first commit holds this class; the record layout is this
 * project's own (no file states it), in the order an added member carries the same values: the
 * index (unsigned short), the rank (signed byte) and the world (unsigned short).
 */
public class TimerReset extends Logger {

	final SceneLoader sceneLoader;

	/** The member's index, stored times 1099726843 (read times 1974645555, as ImageTagNode). */
	int index = -1099726843;
	byte rank;
	/** The member's world, stored times 1491307041 (read times -469610079, as ProfileOption). */
	int world;

	TimerReset(SceneLoader sceneLoader) {
		this.sceneLoader = sceneLoader;
	}

	@Override
	void applyUpdate(PacketBuffer buffer, int value) {
		this.index = buffer.readUnsignedShort(-1594614999) * 1099726843;
		this.rank = buffer.readSignedByte((byte) 58);
		this.world = buffer.readUnsignedShort(-984733230) * 1491307041;
	}

	@Override
	void removeEntry(PacketBuffer buffer) {
		this.applyUpdate(buffer, 0);
	}

	/** Writes the new rank and world into the member at the index. */
	void update(DefinitionGroup group) {
		TextHelper member = group.entries[this.index * 1974645555];
		member.flags = this.rank;
		member.index = this.world * -469610079;
	}

	@Override
	void processEntry(DefinitionGroup group) {
		this.update(group);
	}

	@Override
	void processInput(DefinitionGroup group, byte value) {
		this.update(group);
	}

	@Override
	void processBatch(DefinitionGroup group) {
		this.update(group);
	}
}
