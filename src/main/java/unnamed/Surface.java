/*
 * Declares the lifecycle, native handle and size methods of a device surface, five of them
 * redeclaring DeviceResource methods; SurfaceLevel implements them for one Direct3D texture level.
 */
package unnamed;

public interface Surface extends DeviceResource {
    void finishTimer();

    @Override
    void resetTimer();

    @Override
    void clearTimer();

    @Override
    void lockTimer();

    void pauseTimer();

    @Override
    void beginTimer();

    @Override
    void endTimer();

    void startTimer();

    long getStartNanos();

    void markTimer();

    long getElapsedNanos();

    void resumeTimer();

    void tickTimer();

    int getWidth();

    int getWidthCopy();

    int getHeight();

    int getHeightAlt();

    int getHeightCopy();
}
