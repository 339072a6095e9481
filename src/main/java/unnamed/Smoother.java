/*
 * Builds and holds a Smoother's state and swaps in a fresh SmootherRenderer on request, while its
 * static helpers act on a ScriptState's int stack and on shared map-marker state. The constructor
 * allocates every array and matrix up front, sets the smoothing constants, and then creates the
 * renderer and cells from the stored context. The renderer methods all rebuild the renderer the
 * same way, and the two callback setters write one shared field, so the last call wins.
 */
package unnamed;

/**
 * Holds the smoothing state, the per-cell arrays sized by Cell.COUNT and Cell.LOOKUP_SIZE, and a Renderer that
 * is built with a reference back to this object.
 */
public class Smoother {

	/** The cache archive of the world map (opened by the loader). */
	static StorageBackend globalLog;
	Matrix4 tertiaryQueue;
	float[] cellX;
	static final float COLOR_SCALE = 255.0F;
	boolean visible;
	float smoothing;
	int[] cellLookup;
	int startIndex;
	int endIndex;
	boolean dirty;
	float[] sampleWeights;
	float gain;
	boolean enabled;
	Matrix4 primaryQueue;
	Matrix transforms;
	SmootherRenderer renderer;
	Matrix savedTransforms;
	Matrix4 secondaryQueue;
	float currentX;
	float[] direction;
	float[] cellWeights;
	int vertexCount;
	float offset;
	int[] cellFlags;
	float[] cellZ;
	int[] slotIds;
	int[] slotSizes;
	int faceCount;
	int[] sortBuffer;
	Cell[] currentCells;
	float currentY;
	float currentZ;
	int[] slotOffsets;
	float currentW;
	float scale;
	float inverseSmoothing;
	Runnable callback;
	float[] cellY;
	float[] range;
	RenderContext2 context;
	Cell[] previousCells;
	float[] samplesX;
	float[] samplesY;
	float[] samplesZ;
	int maxCount;
	float[] sampleTimes;
	int[] indexBuffer;
	static PendingRequest sharedCache;
	public static StorageBackend storageBackend;

	/**
	 * Replaces the renderer with a new one bound to this object's current context; any
	 * RuntimeException is rethrown wrapped with a fixed label.
	 */
	void resetRenderer(int unused) {
		try {
			this.renderer = new SmootherRenderer(this.context, this);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.v(" + ')');
		}
	}

	void setOnComplete(Runnable callback, byte unused) {
		try {
			this.callback = callback;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.t(" + ')');
		}
	}

	Smoother(RenderContext2 context) {
		try {
			this.smoothing = 0.85F;
			// The two factors always sum to 1: with smoothing 0.85 the inverse is 0.15. Nothing in
			// this class recomputes it if smoothing is later changed.
			this.inverseSmoothing = 1.0F - this.smoothing;
			this.startIndex = 0;
			this.endIndex = 0;
			this.dirty = false;
			this.vertexCount = 0;
			this.faceCount = 0;
			this.enabled = true;
			this.primaryQueue = new Matrix4();
			this.transforms = new Matrix();
			this.savedTransforms = new Matrix();
			this.secondaryQueue = new Matrix4();
			this.tertiaryQueue = new Matrix4();
			this.cellFlags = new int[Cell.COUNT];
			this.cellWeights = new float[Cell.COUNT];
			this.cellX = new float[Cell.COUNT];
			this.cellY = new float[Cell.COUNT];
			this.cellZ = new float[Cell.COUNT];
			this.slotIds = new int[8];
			this.slotOffsets = new int[8];
			this.slotSizes = new int[8];
			this.indexBuffer = new int[10000];
			this.sortBuffer = new int[10000];
			this.scale = 1.0F;
			this.offset = 0.0F;
			this.gain = 1.0F;
			this.range = new float[2];
			this.currentCells = new Cell[7];
			this.previousCells = new Cell[7];
			this.samplesX = new float[64];
			this.samplesY = new float[64];
			this.samplesZ = new float[64];
			this.sampleWeights = new float[64];
			this.sampleTimes = new float[64];
			this.direction = new float[3];
			// The context must be stored before the renderer and cells are built, since they read
			// this.context; assigning it later would pass them null.
			this.context = context;
			this.renderer = new SmootherRenderer(this.context, this);
			// Fills the seven slots of both cell arrays, so neither array holds null entries after
			// construction.
			for(int i = 0; i < 7; ++i) {
				this.currentCells[i] = new Cell(this.context);
				this.previousCells[i] = new Cell(this.context);
			}

			this.cellLookup = new int[Cell.LOOKUP_SIZE];

			// Starts every lookup slot at -1 instead of Java's default 0.
			for(int i = 0; i < Cell.LOOKUP_SIZE; ++i) {
				this.cellLookup[i] = -1;
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.<init>(" + ')');
		}
	}

	void recreateRenderer() {
		this.renderer = new SmootherRenderer(this.context, this);
	}

	void rebuildRenderer() {
		this.renderer = new SmootherRenderer(this.context, this);
	}

	void refreshRenderer() {
		this.renderer = new SmootherRenderer(this.context, this);
	}

	void setCallback(Runnable callback) {
		this.callback = callback;
	}

	/**
	 * Moves stackTop before writing, then stores 1 if the emotes option is enabled, or 0 if not.
	 * On the guard path the top has already moved but its slot keeps its old value.
	 */
	static final void pushOptionFlag(ScriptState state, int check) {
		try {
			int[] stack = state.intStack;
			int index = (state.stackTop -= 1447397981) * -2092276213 - 1;
			int value;
			if(ScaleMode.sharedCache.emotes.isEnabled(2031619008)) {
				// guard value that exits without writing the result
				if(check == 1348884009) {
					return;
				}

				value = 1;
			} else {
				value = 0;
			}

			stack[index] = value;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.aoy(" + ')');
		}
	}

	/**
	 * Sets the map renderer's mode to 0 and writes fixed values into both marker coordinates.
	 */
	static void resetMarker(int unused) {
		try {
			MapRenderer.mode = 0;
			MapRenderer.markerX = -471084115;
			MapRenderer.markerY = 1172112497;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.t(" + ')');
		}
	}

	/**
	 * Pops one int and uses it twice: whole, as the entity id, and shifted right by 16 as the
	 * spriteCache index, so 0x00030005 selects entry 3.
	 */
	static final void applyFlag(ScriptState state, int unused) {
		try {
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			GridPosition.setBooleanFlag(OperandDecoder.lookupEntity(value, (byte) 1), Globals.spriteCache[value >> 16], state, (byte)91);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "ay.fp(" + ')');
		}
	}
}
