package unnamed;

/**
 * Interface for objects that can have their boolean state toggled.
 */
public interface BooleanStateListener {

	/**
	 * Each setter receives the new state rather than toggling the current one.
	 */
	void x(boolean muted);

	void y(boolean looping);

	void ma(boolean paused);
}
