package unnamed;

import java.awt.Canvas;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;


/**
 * The Direct3D renderer. It stands on the jagdx stand-in, which the program's own check finds
 * absent, so create always fails and the program takes its other renderers: like its base, this
 * is a plain stand-in that holds only what its textures and buffers use.
 */
public class TextureSource extends InterfaceOwner {

	/** The Direct3D device; 0, no device is made. */
	long device;
	/** Whether mipmaps are made for textures that ask for them. */
	boolean hq;
	/** Memory that a texture fills before it is uploaded, and its address for the device. */
	final ByteBuffer scratchBuffer = ByteBuffer.allocateDirect(0x40000).order(ByteOrder.nativeOrder());
	long scratchAddress;
	/** The textures, buffers and surfaces made on the device, to be given back with it. */
	final ArrayList resources = new ArrayList();
	/** COM objects to release on the renderer's thread. */
	final ArrayList releases = new ArrayList();
	/** Textures whose release waits for the renderer's thread. */
	final ArrayList queuedTextures = new ArrayList();

	TextureSource(RenderTarget target) {
		super(target);
	}

	/** Makes the Direct3D renderer on a canvas; there is no device, so it always fails. */
	static Graphics create(Canvas canvas, RenderTarget target, StorageBackend storage, int setting) {
		throw new RuntimeException("");
	}

	void register(Object resource) {
		synchronized (resources) {
			resources.add(resource);
		}
	}

	void unregister(Object resource) {
		synchronized (resources) {
			resources.remove(resource);
		}
	}

	/** Releases a COM object later, on the renderer's thread. */
	void releaseLater(long object) {
		synchronized (releases) {
			releases.add(Long.valueOf(object));
		}
	}

	/** Releases a texture later, on the renderer's thread. */
	void queueRelease(Texture texture) {
		synchronized (queuedTextures) {
			queuedTextures.add(texture);
		}
	}
}
