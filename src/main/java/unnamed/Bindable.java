package unnamed;

/**
 * Something that a framebuffer of a hardware renderer can take as a depth attachment; what it
 * holds is given back through one of these hooks (copies of the same behaviour).
 */
public interface Bindable {

	void flush();

	void release();

	void unbind();

	void bind();

	void reset();
}
