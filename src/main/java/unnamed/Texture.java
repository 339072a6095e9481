/*
 * Base for a texture wrapping a native handle that is released through IUnknown.Release. It
 * registers itself with its TextureSource on construction. releaseNative and its variants hand the
 * handle to registry.releaseLater and keep the registration. dispose and its synonyms release the
 * handle at once and then unregister. Both paths zero nativeHandle, so a second call never
 * releases the same handle twice.
 */
package unnamed;

import jagdx.IUnknown;

public abstract class Texture implements Disposable {
    final SoundPrompt owner;
    final DataType resources;
    final TextureSource registry;
    /**
     * Zero means no native object is held; each release path checks for zero first.
     */
    long nativeHandle;
    boolean ownsHandle;

    Texture(TextureSource registry, SoundPrompt owner, DataType resources, boolean ownsHandle, int flag) {
        this.registry = registry;
        this.nativeHandle = 0L;
        this.owner = owner;
        this.resources = resources;
        this.ownsHandle = ownsHandle;
        // Registration comes after this class's fields are set.
        this.registry.register(this);
    }

    long getNativeHandle() {
        return nativeHandle;
    }

    void releaseNative() {
        // Defers the release: the handle is queued with releaseLater and cleared here, but the
        // texture stays registered.
        if (nativeHandle != 0L) {
            registry.releaseLater(nativeHandle);
            nativeHandle = 0L;
        }
    }

    public void onBind(UpdateContext context) {
    }

    public void onUnbind(UpdateContext context) {
    }

    @Override
    public void dispose() {
        // release, destroy, free and discard do exactly the same. unregister runs even when the
        // handle was already zero.
        if (nativeHandle != 0L) {
            IUnknown.Release(nativeHandle);
            nativeHandle = 0L;
        }
        registry.unregister(this);
    }

    long getHandle(){
        return nativeHandle;
    }

    long getHandleAlt(){
        return nativeHandle;
    }

    void releaseNativeOnly(){
        if (nativeHandle != 0L) {
            registry.releaseLater(nativeHandle);
            nativeHandle = 0L;
        }
    }

    public void onAttach(UpdateContext context){
    }

    public void onDetach(UpdateContext context){
    }

    long getHandleCopy(){
        return nativeHandle;
    }

    void releaseNativeDelegate(){
        releaseNative();
    }

    /**
     * Runs on the finalizer thread and takes the deferred releaseLater path instead of
     * IUnknown.Release.
     */
    @Override
    protected void finalize() {
        releaseNative();
    }

    @Override
    public void release() {
        if (nativeHandle != 0L) {
            IUnknown.Release(nativeHandle);
            nativeHandle = 0L;
        }
        registry.unregister(this);
    }

    @Override
    public void destroy() {
        if (nativeHandle != 0L) {
            IUnknown.Release(nativeHandle);
            nativeHandle = 0L;
        }
        registry.unregister(this);
    }

    @Override
    public void free() {
        if (nativeHandle != 0L) {
            IUnknown.Release(nativeHandle);
            nativeHandle = 0L;
        }
        registry.unregister(this);
    }

    @Override
    public void discard() {
        if (nativeHandle != 0L) {
            IUnknown.Release(nativeHandle);
            nativeHandle = 0L;
        }
        registry.unregister(this);
    }

    long getHandleValue(){
        return nativeHandle;
    }
}
