package unnamed;

/**
 * What a LayoutGroup binds to a numbered unit of one of its entries or slots (setSlotRef,
 * setSlotRefAt), such as a texture of a renderer.
 */
public interface SlotRef {
}
