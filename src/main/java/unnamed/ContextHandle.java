package unnamed;

/**
 * A handle the renderer hands out for a surface of the size asked (Graphics.acquireHandle and its
 * twins); each renderer returns its own kind (SoftwareRenderer a SoftwareIntPair).
 */
public abstract class ContextHandle {
}
