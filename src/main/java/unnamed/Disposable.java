package unnamed;

/**
 * A resource of a hardware renderer that can be given back: each method frees what the object
 * holds natively. The five are copies of the same behaviour.
 */
public interface Disposable {

	void dispose();

	void release();

	void destroy();

	void free();

	void discard();
}
