package unnamed;

/**
 * Holds the component that mouse positions of ENTER, HOVER and EXIT scripts are measured from
 * (RenderUtil subtracts its leftOffset and rightOffset from the pointer). No file sets current
 * yet, so the pointer is passed as it is.
 */
final class AnimationFactory {
	static Context current;
}
