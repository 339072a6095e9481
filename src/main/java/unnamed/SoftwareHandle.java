package unnamed;

/**
 * Stand-in: the Java side of the software renderer's native per-thread handle (sw3d, the maker's native
 * library, is not part of this project; the README names it). Like SoftwareRenderer it only
 * declares what the library supplies: SoftwareRenderer creates it (createHandle) and the work runs in
 * native code; nativeid is the handle the native side keeps. Without the library every native
 * call fails, as SoftwareRenderer's own do.
 */
public class SoftwareHandle {

	long nativeid;

	SoftwareHandle(SoftwareRenderer renderer) {
		this.create(renderer);
	}

	native void create(SoftwareRenderer renderer);
}
