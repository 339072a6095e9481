/*
 * Declares twelve no-argument methods, six boolean queries and six void actions, without default
 * implementations.
 */
package unnamed;

public interface Toggleable {

    boolean isEmpty();

    boolean isReady();


    boolean isActive();

    void update();

    void open();

    boolean isLoaded();

    void finish();

    void begin();

    void close();

    boolean isVisible();


    boolean isClosed();

    void reset();
}
