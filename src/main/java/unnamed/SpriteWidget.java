/*
 * Holds a sprite's position in a Vector3 together with width, height and opacity, and exposes them
 * through many getters, several of which return identical values. The position getters cross axes
 * by name: the X-named and bounds-X getters read posZ, the H and Y getters read posY, and the
 * bounds-Y getters read posX. The class also hosts unrelated static helpers that read and write a
 * script int stack, reset shared music and loader state, and prune a shared store.
 */
package unnamed;

import java.awt.Image;

public class SpriteWidget extends LinkedNode {

	int width;

	float opacity;

	int height;

	public static Image placeholderImage;

	public Vector3 bounds;

	public final int getWidth() {
		return this.width * -1981143877;
	}

	public final int getX() {
		// Returns posZ, not posX, cast to int.
		return (int) bounds.posZ;
	}

	public void setOpacityWithFlag(float opacityValue, byte flag) {
		try {
			this.opacity = opacityValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.l(" + ')');
		}
	}

	public final int getXOffset(int unused) {
		try {
			return (int) bounds.posZ;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.f(" + ')');
		}
	}

	public final int getWidthAtOrigin(byte unused) {
		try {
			return this.width * -1981143877;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.c(" + ')');
		}
	}

	public final int getHeightScaled(int unused) {
		try {
			return this.height * 2075234727;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.h(" + ')');
		}
	}

	public final float getOpacityAt(int unused) {
		try {
			return opacity;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.a(" + ')');
		}
	}

	SpriteWidget(int posX, int posY, int posZ, int widthValue, int heightValue, float opacityValue) {
		try {
			// Each widget gets its own Vector3; setBounds later overwrites it in place, so anyone
			// holding the public bounds sees the new position.
			bounds = new Vector3();
			this.bounds.set(posX, posY, posZ);
			this.width = widthValue * 253526131;
			this.height = heightValue * 2039350807;
			this.opacity = opacityValue;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.<init>(" + ')');
		}
	}

	public final int getHeight() {
		return this.height * 2075234727;
	}

	public final int getWidthCopy() {
		return this.width * -1981143877;
	}

	public final int getBoundsH() {
		return (int) bounds.posY;
	}

	public final int getBoundsHAlt() {
		return (int) bounds.posY;
	}

	public final int getBoundsX() {
		return (int) bounds.posZ;
	}

	public final int getBoundsXAlt() {
		return (int) bounds.posZ;
	}

	public final float getOpacityScaled() {
		return opacity;
	}

	public final int getBoundsXScaled() {
		return (int) bounds.posZ;
	}

	public final int getY(int unused) {
		try {
			return (int) bounds.posY;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.t(" + ')');
		}
	}

	public final int getWidthScaled() {
		return this.width * -1981143877;
	}

	public void setBounds(int posX, int posY, int posZ, int extra) {
		try {
			this.bounds.set(posX, posY, posZ);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.z(" + ')');
		}
	}

	public final int getHeightCopy() {
		return this.height * 2075234727;
	}

	public final int getBoundsY() {
		// Returns posX despite the Y name.
		return (int) bounds.posX;
	}

	public final float getOpacity() {
		return this.opacity;
	}

	public final int getBoundsYAt(int unused) {
		try {
			return (int) bounds.posX;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.v(" + ')');
		}
	}

	public void setOpacity(float opacityValue) {
		this.opacity = opacityValue;
	}

	static final void pushItemStats(ScriptState scriptState, byte flag) {
		try {
			// Pops an area id from the script int stack and looks it up; two results are then
			// written below the stack top.
			CollisionGrid collisiongrid = SceneRenderer2.getArea(
					scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213]);
			// With no area for the id, both results are 0 rather than an error.
			if (collisiongrid == null) {
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 0;
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 0;
			} else {
				// The first result comes from the grid's maxX and minX and the second from maxY
				// and minY, each from its own scaled field.
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = 722687353
						* collisiongrid.maxX - 430567285 * collisiongrid.minX;
				scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = -1131707757
						* collisiongrid.maxY - collisiongrid.minY * -1818275239;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.aeh(" + ')');
		}
	}

	public static void resetGameState(int count, int unused) {
		try {
			// Clears the pending music track, the host cache and the file chooser owner, resets
			// several counters, and stores the given count as the new load count.
			MusicEngine.state = -1972987941;
			MusicEngine.pendingTrack = null;
			RenderSlot.counter = -2112934963;
			MusicEngine.instanceCount = -1297121913;
			FileRequestTask.hostCache = null;
			MusicEngine.limit = 0;
			PackedState.initialized = false;
			ConfigCache.loadCount = count * -1335021695;
			FileChooserTask.owner = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.n(" + ')');
		}
	}

	static void resetSession(int unused) {
		try {
			// Asks the shared SceneObjectDef store to drop expired entries; nothing else is reset
			// here.
			SceneObjectDef.store.removeExpired((byte) 1);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "abn.h(" + ')');
		}
	}

}
