/*
 * Joins Buffer and Disposable, restates their release methods and adds resizing by count or by raw
 * size.
 */
package unnamed;

public interface Controller extends Buffer, Disposable {

    @Override
    void destroy();

    @Override
    void free();

    @Override
    void discard();

    @Override
    void release();

    @Override
    void dispose();

    void resize(int count);

    void resizeRaw(int size);
}
