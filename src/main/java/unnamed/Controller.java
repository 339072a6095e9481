package unnamed;

/**
 * Combines Buffer and Disposable and adds two int resize operations.
 */
public interface Controller extends Buffer, Disposable {

    @Override
    void reset();

    @Override
    void flush();

    @Override
    void clear();

    @Override
    void release();

    @Override
    void dispose();

    void resize(int arg0);

    void resizeRaw(int arg0);
}
