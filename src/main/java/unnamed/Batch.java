package unnamed;

/**
 * The geometry that a pass of a hardware renderer draws from; the stand-in renderers hold none.
 */
public class Batch {
}
