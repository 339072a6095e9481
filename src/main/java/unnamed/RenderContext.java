package unnamed;

import java.awt.Canvas;
import java.nio.ByteOrder;
import java.util.ArrayList;

import jaclib.memory.heap.NativeHeapBuffer;
import jaggl.OpenGL;

/**
 * The OpenGL renderer. It stands on the jaggl stand-in, which the program's own check finds
 * absent, so it is never made and the program takes its other renderers: like its base, this is a
 * plain stand-in that holds only what its textures, buffers and surfaces use.
 */
public class RenderContext extends InterfaceOwner {

	/** Bytes of the native heap that holds the buffers made without buffer objects. */
	static final int NATIVE_HEAP_SIZE = 0x1000000;

	final OpenGL gl;
	/** Whether the GL has buffer objects; without them buffers live in the native heap. */
	boolean bufferObjectsSupported;
	/** Whether the GL takes 2D textures of any size, and whether it has rectangle textures (SpriteTexture's choice of target). */
	boolean supportsNonPowerOfTwo;
	boolean supportsRectangleTextures;
	/** The side of a material texture that asks for no size of its own (TextureCache); this project's choice, no file states it. */
	static final int DEFAULT_TEXTURE_SIZE = 128;
	int defaultTextureSize = DEFAULT_TEXTURE_SIZE;
	/** Whether the GL takes float textures (TextureCache then uploads float materials as floats); the stand-in never sets it. */
	boolean floatTexturesSupported;
	/** Bytes held in buffer objects. */
	int allocatedBytes;
	/** The GL type with which int pixels are uploaded as GL_BGRA. */
	int intPixelType;
	NativeMemory nativeMemory;
	/** GL names to delete on the renderer's thread: buffers, render buffers, framebuffers, textures. */
	final ArrayList deletedBuffers = new ArrayList();
	final ArrayList deletedRenderbuffers = new ArrayList();
	final ArrayList deletedFramebuffers = new ArrayList();
	final ArrayList deletedTextures = new ArrayList();

	RenderContext(OpenGL gl, Canvas canvas, long context, RenderTarget target, StorageBackend storage, int setting) {
		super(target);
		this.gl = gl;
	}

	/**
	 * The OpenGL toolkit of kind 1 (RendererFactory), made without a storage. It needs a GL
	 * context from jaggl, which is absent here, so it fails the way GlRenderer does when OpenGL
	 * gives no context, and the caller falls back to another toolkit.
	 */
	RenderContext(Canvas canvas, RenderTarget target, int mode) {
		super(target);
		throw new RuntimeException("");
	}

	void initialize() {
		// GL_UNSIGNED_BYTE reads a little-endian ARGB int as B, G, R, A; a big-endian one needs
		// GL_UNSIGNED_INT_8_8_8_8_REV.
		intPixelType = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN ? 5121 : 33639;
		nativeMemory = new NativeMemory(NATIVE_HEAP_SIZE);
	}

	boolean supportsFloatTextures() {
		return floatTexturesSupported;
	}

	void bindTexture(Texture2 texture) {
		OpenGL.glBindTexture(texture.textureTarget, texture.textureName);
	}

	NativeHeapBuffer allocateNativeBuffer(int size, boolean clear) {
		return nativeMemory.heap.allocate(size, clear);
	}

	/** Deletes a buffer object of size bytes later, on the renderer's thread. */
	void releaseNativeBuffer(int name, int size) {
		synchronized (deletedBuffers) {
			deletedBuffers.add(Integer.valueOf(name));
			allocatedBytes -= size;
		}
	}

	/** Deletes a render buffer of size bytes later, on the renderer's thread. */
	void release(int name, int size) {
		synchronized (deletedRenderbuffers) {
			deletedRenderbuffers.add(Integer.valueOf(name));
		}
	}

	/** Deletes a texture later, on the renderer's thread. */
	void deleteTexture(int name) {
		synchronized (deletedTextures) {
			deletedTextures.add(Integer.valueOf(name));
		}
	}

	/** Deletes a framebuffer later, on the renderer's thread. */
	void deleteFramebuffer(int name) {
		synchronized (deletedFramebuffers) {
			deletedFramebuffers.add(Integer.valueOf(name));
		}
	}

	/** The GL internal format for pixels of a format and a type. */
	static int internalFormat(SoundPrompt format, DataType type) {
		if (type == DataType.FLOAT) {
			switch (pixelFormat(format)) {
			case 6406:
				return 34838;
			case 6409:
				return 34840;
			case 6410:
				return 34841;
			case 6407:
				return 34837;
			default:
				return 34836;
			}
		}
		return pixelFormat(format);
	}

	/**
	 * The GL pixel format, by the format's channels: alpha (SoundPrompt.SOUTH) or luminance,
	 * luminance and alpha, RGB, RGBA.
	 */
	static int pixelFormat(SoundPrompt format) {
		switch (format.scaleY * -1944430835) {
		case 1:
			return format == SoundPrompt.SOUTH ? 6406 : 6409;
		case 2:
			return 6410;
		case 3:
			return 6407;
		default:
			return 6408;
		}
	}

	/** The GL type of a data type. */
	static int pixelType(DataType type) {
		if (type == DataType.FLOAT)
			return 5126;
		if (type == DataType.INDEX16)
			return 5123;
		return 5121;
	}
}
