package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native texture settings block (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (getTextureSource and its twin, which keep it in nodeList; setLayer ticks it each frame and the renderer's release releases it) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class RenderSettings extends StringUtil {

	long nativeid;

	RenderSettings(SoftwareRenderer renderer, int size) {
		this.create(renderer, size);
	}

	native void create(SoftwareRenderer renderer, int size);

	native void tick();

	native void release();
}
