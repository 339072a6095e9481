package unnamed;

/**
 * The state of the texture stage that a texture of a hardware renderer is bound to; it is handed
 * to the texture's bind hooks.
 */
public interface UpdateContext {
}
