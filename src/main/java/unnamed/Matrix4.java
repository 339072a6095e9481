package unnamed;

/**
 * A 4x4 transform as the renderers and the LayoutGroup setters hand it on; its members come with
 * the callers that use them.
 */
public class Matrix4 {
}
