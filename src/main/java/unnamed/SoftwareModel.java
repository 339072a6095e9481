package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native model (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (createModel and its twins, from a MeshBuilder) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareModel extends Model2 {

	long nativeid;

	SoftwareModel(SoftwareRenderer renderer, RenderSettings settings, MeshBuilder mesh, int flags, int ambient, int contrast, int scale) {
		this.create(renderer, settings, mesh, flags, ambient, contrast, scale);
	}

	native void create(SoftwareRenderer renderer, RenderSettings settings, MeshBuilder mesh, int flags, int ambient, int contrast, int scale);

	@Override
	native void translate(int x, int y, int z);

	@Override
	native void rotateX(int angle);

	@Override
	native void rotateY(int angle);

	@Override
	native void rotateZ(int angle);

	@Override
	native void applyTransform(Matrix transform);

	@Override
	native TileRegion[] getRegions();

	@Override
	native Location2[] getLocations();

	@Override
	native int getModelHeight();

	@Override
	native int getSortKey();

	@Override
	native void computeBounds();

	@Override
	native void shiftX(int amount);

	@Override
	native void shiftY(int amount);

	@Override
	native void applyTint(int hue, int saturation, int luminance, int opacity);

	@Override
	native void draw(Matrix transform, PickArea area, int flags);

	@Override
	native boolean hitTest(int x, int y, Matrix transform, boolean exact, int priority);

	@Override
	native boolean hasChanged();

	@Override
	native boolean hasGeometry();

	@Override
	native boolean isFinished();

	@Override
	native int getFrameCount();

	@Override
	native void release();

	@Override
	native byte[] getBytes();

	@Override
	native void setFrame(byte key, byte[] data);

	@Override
	native Model2 copy(byte mode, int flags, boolean shareFaces);

	@Override
	native int getKey();

	@Override
	native void finish(int flags);

	@Override
	native void recolor(short from, short to);

	@Override
	native void retexture(short from, short to);

	@Override
	native void scale(int x, int y, int z);

	@Override
	native void setFlags(int flags);

	@Override
	native int getFlags();

	@Override
	native void applyTransform(Matrix transform, int mask, boolean before);

	@Override
	native void contour(int type, int param, HeightLayer ground, HeightLayer upper, int x, int y, int z);

	@Override
	native int N();

	@Override
	native int RA();

	@Override
	native int ya();

	@Override
	native int YA();

	@Override
	native int o();

	@Override
	native int AA();

	@Override
	native int ha();

	@Override
	native void renderSegment(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, boolean tween);

	@Override
	native void renderWithMask(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, int altMask, boolean tween, boolean[] skipLabels);

	@Override
	native void renderBase(ResourceArchive frames, int frame);

	@Override
	native void renderPairMasks(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, ResourceArchive secondFrames, int secondFrame, ResourceArchive secondNextFrames, int secondNextFrame, int secondTick, int secondDuration, boolean[] labels, boolean tween);

	@Override
	native AbstractResolver ga(AbstractResolver shadow);
}
