/*
 * Declares rectangle and line drawing calls plus debug, muted, locked and enabled setters.
 */
package unnamed;

public interface Renderer {

	void drawRect(int i, int j, int w, int h);

	void drawLine(int x, int y, int len);

	void setDebug(boolean debug);

	void setMuted(boolean muted);

	void setLocked(boolean locked);

	void setEnabled(boolean enabled, int guard);
}
