package unnamed;

/**
 * One particle of a ParticleEmitter, linked into its emitter's particles list. It starts where the
 * emitter spawns it and flies along its direction (a vector of up to 16 bits a component) at its
 * speed until its life is spent; then it leaves the list and waits in SceneBuffer.entries, the
 * ring of 1024 spare particles the emitters take from before they make new ones.
 */
public class RenderNode2 extends LinkedNode4 {

	ParticleEmitter emitter;
	/** The position in scene units, kept with 12 bits of fraction. */
	long x;
	long y;
	long z;
	int dirX;
	int dirY;
	int dirZ;
	int size;
	/** Scene units moved a thousand clock units, for a direction of length 16384. */
	int speed;
	/** ARGB. */
	int colour;
	/** The clock units it lives. */
	int life;
	int age;
	int texture;
	boolean solid;
	boolean hideOnMinimap;

	RenderNode2(ParticleEmitter emitter, int x, int y, int z, int dirX, int dirY, int dirZ, int size, int speed, int colour, int life, int texture, boolean solid, boolean hideOnMinimap) {
		reset(emitter, x, y, z, dirX, dirY, dirZ, size, speed, colour, life, texture, solid, hideOnMinimap);
	}

	/** Starts the particle again with these values and links it into the emitter's list. */
	void reset(ParticleEmitter emitter, int x, int y, int z, int dirX, int dirY, int dirZ, int size, int speed, int colour, int life, int texture, boolean solid, boolean hideOnMinimap) {
		this.emitter = emitter;
		this.x = (long) x << 12;
		this.y = (long) y << 12;
		this.z = (long) z << 12;
		this.dirX = dirX;
		this.dirY = dirY;
		this.dirZ = dirZ;
		this.size = size;
		this.speed = speed;
		this.colour = colour;
		this.life = life;
		this.age = 0;
		this.texture = texture;
		this.solid = solid;
		this.hideOnMinimap = hideOnMinimap;
		emitter.particles.addLast(this, 0);
	}

	/**
	 * Moves the particle on by delta clock units; once its life is spent it is unlinked and put in
	 * the spare ring (a full ring, or none set up yet, drops it).
	 */
	void advance(long clock, int delta) {
		this.age += delta;
		if (this.age >= this.life) {
			unlink();
			int next = SceneBuffer.freeCount * -1837878689 + 1 & 0x3ff;
			if (SceneBuffer.entries != null && next != -55300977 * SceneBuffer.activeCount) {
				SceneBuffer.entries[SceneBuffer.freeCount * -1837878689] = this;
				SceneBuffer.freeCount = next * 1005365663;
			}
			return;
		}

		long step = (long) this.speed * delta;
		this.x += (long) this.dirX * step / 4000L;
		this.y += (long) this.dirY * step / 4000L;
		this.z += (long) this.dirZ * step / 4000L;
	}

	/**
	 * Draws the particle as a square of its size in its colour at its projected point; nothing
	 * when it is behind the eye. The map and the clock are not read.
	 */
	void draw(LocManager locs, Graphics graphics, long clock) {
		float[] point = new float[3];
		graphics.projectPoint((float) (this.x >> 12), (float) (this.y >> 12), (float) (this.z >> 12), point);
		if (point[2] <= 0.0F) {
			return;
		}

		int side = Math.max(1, (int) (this.size / point[2]));
		graphics.fillRectRaw((int) point[0] - (side >> 1), (int) point[1] - (side >> 1), side, side, this.colour, 1);
	}
}
