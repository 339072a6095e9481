/*
 * Three static factories, each creating a Graphics renderer through TextureSource.create. Each
 * first requires InterfaceOwner.isJaclibAvailable() to be true and the "jagdx" library to load
 * through ResourceCache4, and the three bodies differ only in the constants passed to getInstance
 * and loadLibrary. A failed check throws a RuntimeException with an empty message. Any non-runtime
 * Throwable from the calls becomes one too, while RuntimeExceptions pass through unchanged.
 */
package unnamed;

import java.awt.Canvas;

public class RendererFactory2 {

    public static Graphics createRendererA(Canvas canvas, RenderTarget target, StorageBackend store, int provider) {
        try {
            if (!InterfaceOwner.isJaclibAvailable()) throw new RuntimeException("");
            else {
                if (!ResourceCache4.getInstance((byte)-124).loadLibrary("jagdx", -637631824)) throw new RuntimeException("");
                return TextureSource.create(canvas, target, store, provider);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException("");
        }
    }

    public static Graphics createRendererB(Canvas canvas, RenderTarget target, StorageBackend store, int provider) {
        try {
            if (!InterfaceOwner.isJaclibAvailable()) throw new RuntimeException("");
            else {
                if (!ResourceCache4.getInstance((byte)-126).loadLibrary("jagdx", -1144091699)) throw new RuntimeException("");
                return TextureSource.create(canvas, target, store, provider);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException("");
        }
    }

    public static Graphics createRendererC(Canvas canvas, RenderTarget target, StorageBackend store, int provider) {
        try {
            if (!InterfaceOwner.isJaclibAvailable()) throw new RuntimeException("");
            else {
                if (!ResourceCache4.getInstance((byte)-34).loadLibrary("jagdx", -964449959)) throw new RuntimeException("");
                return TextureSource.create(canvas, target, store, provider);
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable e) {
            throw new RuntimeException("");
        }
    }

    /**
     * Throws on construction, so the class is used only through its static methods.
     */
    RendererFactory2() throws Throwable {
        throw new Error();
    }

}
