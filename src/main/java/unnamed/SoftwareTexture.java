package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native texture (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (sampleRegion and its twins, bound to the renderer's current RenderSettings) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareTexture extends AbstractResolver {

	long nativeid;

	SoftwareTexture(SoftwareRenderer renderer, RenderSettings settings, int width, int height, int[] pixels, int[] alpha) {
		this.create(renderer, settings, width, height, pixels, alpha);
	}

	native void create(SoftwareRenderer renderer, RenderSettings settings, int width, int height, int[] pixels, int[] alpha);
}
