/*
 * Wraps one level of a DxTexture as a Direct3D surface pointer, fetched with GetSurfaceLevel the
 * first time either handle getter asks for it and then cached in surface. Release comes in two
 * forms: some methods hand the pointer to the owner's registry with releaseLater and keep this
 * object registered, while others call IUnknown.Release at once and unregister it. Width and
 * height are read from the owning texture on each call.
 */
package unnamed;

import jagdx.IDirect3DTexture;
import jagdx.IUnknown;

public class SurfaceLevel implements FrameTimer, Surface {
    final int level;
    final DxTexture owner;
    /**
     * Native surface pointer, or 0 when none is held; every release path resets it to 0, so this
     * object never releases a pointer twice and the next getter fetches a fresh one.
     */
    long surface;

    void dispose() {
        startTimer();
    }

    @Override
    public void finishTimer() {
        // Deferred release: the registry frees the pointer later, and this object stays
        // registered.
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public void lockTimer() {
        // Immediate release, followed by removal from the owner's registry that the constructor
        // joined.
        if (surface != 0L) {
            IUnknown.Release(surface);
            surface = 0L;
        }
        owner.registry.unregister(this);
    }

    @Override
    public void beginTimer() {
        if (surface != 0L) {
            IUnknown.Release(surface);
            surface = 0L;
        }
        owner.registry.unregister(this);
    }

    @Override
    public long getStartNanos() {
        if (surface == 0L) {
            surface = IDirect3DTexture.GetSurfaceLevel(owner.nativeHandle, level);
        }

        return surface;
    }

    @Override
    public void clearTimer() {
        if (surface != 0L) {
            IUnknown.Release(surface);
            surface = 0L;
        }
        owner.registry.unregister(this);
    }

    @Override
    public void markTimer() {
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public int getWidthCopy() {
        return owner.getWidth();
    }

    @Override
    public int getHeight() {
        return owner.getHeight();
    }

    /**
     * Registers with the owner's registry on creation, pairing with the unregister calls in the
     * immediate release methods.
     */
    SurfaceLevel(DxTexture owner, int level) {
        this.level = level;
        this.owner = owner;
        this.owner.registry.register(this);
    }

    /**
     * Finalization takes the deferred path, handing any pointer to the registry rather than
     * releasing it on the finalizer thread.
     */
    @Override
    protected void finalize() {
        startTimer();
    }

    @Override
    public void startTimer() {
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public void resetTimer() {
        if (surface != 0L) {
            IUnknown.Release(surface);
            surface = 0L;
        }
        owner.registry.unregister(this);
    }

    @Override
    public long getElapsedNanos() {
        if (surface == 0L) {
            surface = IDirect3DTexture.GetSurfaceLevel(owner.nativeHandle, level);
        }

        return surface;
    }

    @Override
    public void resumeTimer() {
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public void tickTimer() {
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public void pauseTimer() {
        if (surface != 0L) {
            owner.registry.releaseLater(surface);
            surface = 0L;
        }
    }

    @Override
    public int getHeightAlt() {
        return owner.getHeight();
    }

    @Override
    public int getHeightCopy() {
        return owner.getHeight();
    }

    @Override
    public int getWidth() {
        return owner.getWidth();
    }

    @Override
    public void endTimer() {
        if (surface != 0L) {
            IUnknown.Release(surface);
            surface = 0L;
        }
        owner.registry.unregister(this);
    }
}
