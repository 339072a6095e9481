package unnamed;

/**
 * A blend factor of a hardware renderer: what the source or the destination color is multiplied by
 * before the two are added.
 */
public class BlendFactor {

	public static final BlendFactor SRC_ALPHA = new BlendFactor(0);
	public static final BlendFactor ONE_MINUS_SRC_ALPHA = new BlendFactor(1);

	public final int value;

	BlendFactor(int value) {
		this.value = value;
	}
}
