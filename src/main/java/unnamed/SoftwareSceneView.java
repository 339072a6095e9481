package unnamed;

import java.awt.Canvas;

/**
 * Stand-in: the Java side of the software renderer's native drawing surface of a canvas (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (createSurface and its twins; setupStatesRaw resizes it) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareSceneView extends SceneView {

	long nativeid;

	SoftwareSceneView(SoftwareRenderer renderer, Canvas canvas, int width, int height) {
		this.create(renderer, canvas, width, height);
	}

	native void create(SoftwareRenderer renderer, Canvas canvas, int width, int height);

	native void resize(int width, int height);

	@Override
	public native int getWidthTiles();

	@Override
	public native int getHeightTiles();

	@Override
	public native int getTileFlags(int p0, int p1);

	@Override
	native void setOrigin(int p0, int p1);

	@Override
	native void setBase(int p0, int p1);

	@Override
	public native int getPlane();

	@Override
	public native int getTileHeight(int p0, int p1);

	@Override
	public native int getWidth();

	@Override
	public native int getHeight();

	@Override
	native boolean isLooping();

	@Override
	native boolean isPlaying();

	@Override
	native boolean isVisible();

	@Override
	native boolean isFinished();

	@Override
	native boolean isEnabled();

	@Override
	native boolean isLocked();

	@Override
	public native int getDuration();

	@Override
	public native void reset();

	@Override
	public native int getCurrentFrame();

	@Override
	native boolean isPaused();

	@Override
	native boolean isReady();

	@Override
	native boolean isDirty();

	@Override
	public native void advance();

	@Override
	public native void release();
}
