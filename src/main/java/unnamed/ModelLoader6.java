package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A particle system: the ParticleEmitters of one model's emitting faces (an actor, a loc, a
 * spot effect). Its owner loads it with the model's emitters each time it draws the model, hands
 * it to the toolkit (visible) and creates a new one once this one is stale. SceneBuffer ticks
 * every registered system and draws the handed ones; a system that is released, or not loaded or refreshed for EXPIRY_CYCLES
 * client cycles, stops spawning and leaves SceneBuffer once its last particle is gone. The
 * model's effectors (the Location2 array) are not modelled.
 */
public class ModelLoader6 {

	/** Client cycles without a load or refresh after which a system is released. */
	static final int EXPIRY_CYCLES = 10;

	final List<ParticleEmitter> emitters = new ArrayList<ParticleEmitter>();
	/** Set once released: the owner must create a new system. */
	boolean stale;
	boolean visible;
	int lastCycle;
	long lastClock;
	int plane;
	int minRow;
	int maxRow;
	int minCol;
	int maxCol;

	/**
	 * A system loaded at cycle, registered with SceneBuffer when register is set: a spare one from
	 * the ring of dropped systems (SessionState.slots, taken at headIndex, which SceneBuffer fills at
	 * tailIndex; both indices read * -170970289), else a new one.
	 */
	static ModelLoader6 create(int cycle, boolean register) {
		ModelLoader6 system;
		if (SessionState.slots != null && SceneBuffer.headIndex != SceneBuffer.tailIndex) {
			system = SessionState.slots[SceneBuffer.headIndex * -170970289];
			SessionState.slots[SceneBuffer.headIndex * -170970289] = null;
			SceneBuffer.headIndex = 1906181039 * ((-170970289 * SceneBuffer.headIndex + 1) & IndexTable.sizes[SceneBuffer.mode * 357684693]);
			system.emitters.clear();
			system.stale = false;
			system.visible = false;
			system.lastClock = 0L;
		} else {
			system = new ModelLoader6();
		}
		system.lastCycle = cycle;
		// SceneBuffer's list exists once its buffers are set up (ModelLoader2.initStatics).
		if (register && SceneBuffer.nodeList != null) {
			SceneBuffer.nodeList.add(system);
		}
		return system;
	}

	/**
	 * Takes the model's emitting faces at cycle: a face already emitting keeps its emitter, a new
	 * one gets one, and the emitters of faces no longer there stop spawning. The last argument is
	 * not read.
	 */
	void load(Graphics graphics, int cycle, TileRegion[] regions, Location2[] effectors, boolean dummy) {
		this.lastCycle = cycle;
		for (ParticleEmitter emitter : this.emitters) {
			emitter.stopped = true;
		}

		if (regions != null) {
			for (TileRegion region : regions) {
				if (region == null) {
					continue;
				}

				ParticleEmitter found = null;
				for (ParticleEmitter emitter : this.emitters) {
					if (emitter.sourceState == region) {
						found = emitter;
						break;
					}
				}

				if (found != null) {
					found.stopped = false;
				} else {
					this.emitters.add(new ParticleEmitter(graphics, region, this, this.lastClock));
				}
			}
		}
	}

	/** Keeps the system alive at cycle without new faces. */
	void refresh(int cycle) {
		this.lastCycle = cycle;
	}

	/** The plane and tile area its owner covers. */
	void setBounds(int plane, int minRow, int maxRow, int minCol, int maxCol) {
		this.plane = plane;
		this.minRow = minRow;
		this.maxRow = maxRow;
		this.minCol = minCol;
		this.maxCol = maxCol;
	}

	/** What the owner hands to the toolkit (Graphics.submitHandle) to have the system drawn with its model. */
	ModelLoader6 getHandle() {
		return this;
	}

	/** The owner lets the system go: no more spawning, and it is dropped once its particles are. */
	void release() {
		this.stale = true;
		for (ParticleEmitter emitter : this.emitters) {
			emitter.stopped = true;
		}
	}

	/** Drops every particle at once (the scene was rebuilt). */
	void reset() {
		for (ParticleEmitter emitter : this.emitters) {
			for (LinkedNode4 node = emitter.particles.getHead(0); node != null; node = emitter.particles.getHead(0)) {
				node.unlink();
			}
		}
	}

	/**
	 * Advances every emitter to time (clock units) with the frame's toolkit; false once the system
	 * is stale and holds no particle, when SceneBuffer drops it.
	 */
	boolean tick(Graphics context, long time) {
		int delta = this.lastClock == 0L ? 0 : (int) (time - this.lastClock);
		this.lastClock = time;
		if (!this.stale && client.cycle * 1892272567 - this.lastCycle > EXPIRY_CYCLES) {
			release();
		}

		for (Iterator<ParticleEmitter> iterator = this.emitters.iterator(); iterator.hasNext();) {
			ParticleEmitter emitter = iterator.next();
			emitter.advance(context, time, delta, !emitter.stopped, -1164512023);
			if (emitter.stopped && emitter.particles.getHead(0) == null) {
				iterator.remove();
			}
		}

		return !this.stale || !this.emitters.isEmpty();
	}

	/** Draws the particles of every emitter; the owner hands the system in again for the next frame. */
	void render(LocManager locs, RenderContext context) {
		for (ParticleEmitter emitter : this.emitters) {
			emitter.drawParticles(locs, context, this.lastClock);
		}
		this.visible = false;
	}
}
