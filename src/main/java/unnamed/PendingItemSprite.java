package unnamed;

/**
 * An item sprite that could not be drawn yet, queued in MathUtil.pendingQueue until its model is
 * loaded: the item id, amount, border, shadow colour, mode and whether the amount is drawn with
 * the small font. The ints are stored multiplied by constants and read back with their pairs.
 */
public class PendingItemSprite extends LinkedNode {
    int id;
    int amount;
    int border;
    int color;
    int mode;
    boolean useFont;

    PendingItemSprite(int id, int amount, int border, int color, int mode, boolean useFont) {
        this.id = id * -714278315;
        this.amount = amount * 286097165;
        this.border = border * 1516890821;
        this.color = color * -997662411;
        this.mode = mode * 1750193575;
        this.useFont = useFont;
    }
}
