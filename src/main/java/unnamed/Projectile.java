package unnamed;

/**
 * A queued sound (EffectManager.queue, at most 50). Type 1 plays a synthesised effect, types 2 and
 * 3 a sample from the sample loader (3 is the other effect channel). The ints are stored multiplied
 * by the constants their readers undo. delay counts down each frame; the stream is made once it
 * runs past zero. position packs plane, tile x, tile z and range (0 = heard everywhere).
 */
public class Projectile {

	byte type;
	int id;
	int loops;
	int delay;
	int volume;
	int position;
	int rate;
	/** No direction is set (-1); the update reads it but nothing writes another value. */
	int angle = -65921735;
	int distance;
	/** The actor or object the sound comes from, or null. */
	RouteBase source;
	ModelStore effect;
	VorbisSample loader;
	ByteChunk sample;
	PlaybackCursor stream;

	Projectile(byte type, int id, int loops, int delay, int volume, int position, int rate, RouteBase source) {
		this.type = type;
		this.id = id * -161651011;
		this.loops = loops * -1761213305;
		this.delay = delay * 1459454939;
		this.volume = volume * 1453258185;
		this.position = position * 1593216647;
		this.rate = rate * -1144671243;
		this.source = source;
	}

	/** Types 2 and 3 play a loaded sample rather than a synthesised effect. */
	boolean usesLoader(int dummy) {
		return type == 2 || type == 3;
	}

	/**
	 * Queues the change notice of type 16 (a component's font, which ModelLoader2.processUpdates
	 * reads back) for the component id, as the other notice helpers queue theirs
	 * (SymbolReader.handleOp after a script sets the font). The byte is not read.
	 */
	static void destroy(int id, byte dummy) {
		FlagSlot.lookupOrCreate(16, id).queueForRecycle(-742032000);
	}
}
