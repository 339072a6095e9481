/*
 * Declares start, stop, flush and reset operations, plus mode, enable and state setters and
 * readiness or completion checks, for implementors.
 */
package unnamed;

public interface Drawable
{
    void reset();

    boolean isActive(int dummy);

    void setMode(int mode);

    void setEnabled(boolean enabled);

    void setState(boolean state, int dummy);

    void start();

    boolean isReady();

    void stop();

    void flush();

    boolean isDone();
}
