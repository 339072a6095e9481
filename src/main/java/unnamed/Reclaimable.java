package unnamed;

/**
 * A texture of a hardware renderer as the renderer holds it: the hooks run when it is bound to a
 * texture stage, and its release, at once or queued on the renderer. Each comes in several copies
 * of the same behaviour.
 */
public interface Reclaimable extends Disposable {

	void bindState(UpdateContext state);

	void applyState(UpdateContext state);

	void useState(UpdateContext state);

	void apply(UpdateContext state);

	void delete();

	void recycle();

	void reclaim();

	void retire();
}
