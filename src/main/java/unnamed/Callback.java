package unnamed;

/**
 * The one listener NodeList.setInstance (sf.v) registers, once. No file of the first commit held
 * the type, and no file implements or registers one yet, so it declares nothing.
 */
public interface Callback {
}
