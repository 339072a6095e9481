/*
 * Reads a small record from a PacketBuffer into index, and the three processing methods then
 * remove the entry at that index from a DefinitionGroup, so a read must come before them.
 * formatImageTag is a separate helper that builds an img markup tag. index is scaled by one
 * constant on each write and by another on each read, so new code must use the same factors.
 */
package unnamed;

public class ImageTagNode extends Logger
{
	@Override
	void removeEntry(PacketBuffer packet)
	{
		index = packet.readUnsignedShort(-219087863) * 1099726843;
		// This byte is read only to skip it. The next byte decides whether a big-endian long
		// follows: any value but 255 moves position back by a fixed step and reads the long, whose
		// value is not kept.
		packet.readUnsignedByte(-1109357240);
		if (packet.readUnsignedByte(-948191264) != 255)
		{
			packet.position -= -1469312437;
			packet.readLongBE(2086466705);
		}
	}
	
	@Override
	void processBatch(DefinitionGroup definition)
	{
		// This uses the index from the last read; a node that was never read uses its constructor
		// value.
		definition.removeEntryAt(index * 1974645555, 724033178);
	}
	
	ImageTagNode(SceneLoader sceneLoader)
	{
		super();
		this.sceneLoader = sceneLoader;
		this.index = -1099726843;
	}
	
	public static String formatImageTag(int id, byte dummy)
	{
		try {
			// The id is written in decimal, so 5 gives "<img=5>".
			return new StringBuilder().append("<img=").append(id).append(">").toString();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahp.v(").append(')').toString());
		}
	}
	
	@Override
	void processEntry(DefinitionGroup definition)
	{
		definition.removeEntryAt(index * 1974645555, -1777347401);
	}

    @Override
    void applyUpdate(PacketBuffer packet, int guard) {
        try {
            // This is the same record layout as removeEntry. When the third byte is not 255, the
            // guard check can return before the long is read, which leaves position after that
            // byte.
            index = packet.readUnsignedShort(-1594614999) * 1099726843;
            packet.readUnsignedByte(14688180);
            if (packet.readUnsignedByte(437721608) != 255) {
                if (guard <= -829292044) {
                    return;
                }
                packet.position -= -1469312437;
                packet.readLongBE(1419524074);
            }
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahp.v(").append(')').toString());
        }
    }

    @Override
    void processInput(DefinitionGroup definition, byte dummy) {
        try {
            definition.removeEntryAt(index * 1974645555, -1731970486);
        } catch (RuntimeException runtimeexception) {
            throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("ahp.t(").append(')').toString());
        }
    }

	int index;
	final SceneLoader sceneLoader;
	public static ConfigCache contextRef;

}
