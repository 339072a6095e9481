/*
 * Creates a six-face cube texture on the registry's device and fills each face from an int array
 * of pixels. Each face goes through the registry's shared scratch buffer. Bind-style methods
 * delegate to onBind. Lifecycle methods either release the handle at once through super.release()
 * or hand the texture to registry.queueRelease.
 */
package unnamed;

import jagdx.IDirect3DCubeTexture;
import jagdx.IDirect3DDevice;

import java.nio.ByteBuffer;

public class CubeMapTexture extends Texture implements Reclaimable {
	final int size;

	/**
	 * The super call gets size*size*6 as the pixel count for all faces: size 128 gives 16384 per
	 * face and 98304 in total. Mips are kept only if mips is set and source.hq is true.
	 */
	CubeMapTexture(TextureSource source, int size, boolean mips, int[][] faces) {
		super(source, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, mips && source.hq, size * size * 6);
		this.size = size;
		// usage 1024 lets the device build the mip levels itself
		if (ownsHandle) {
			nativeHandle = IDirect3DDevice.CreateCubeTexture(registry.device, this.size, 0, 1024, 21, 1);
		} else {
			nativeHandle = IDirect3DDevice.CreateCubeTexture(registry.device, this.size, 1, 0, 21, 1);
		}

		// The scratch buffer is shared through the registry, so each face must be copied in and
		// uploaded before the next face overwrites it.
		ByteBuffer buffer = registry.scratchBuffer;

		for (int i = 0; i < 6; ++i) {
			buffer.clear();
			// clear() resets the position, so each face is written from offset 0, where Upload
			// reads it via scratchAddress; faces must hold six arrays of size*size ints.
			buffer.asIntBuffer().put(faces[i]);
			// The row pitch is size*4 bytes because each pixel is one 4-byte int; only mip level 0
			// is uploaded here.
			IDirect3DCubeTexture.Upload(nativeHandle, i, 0, 0, 0, this.size, this.size, this.size * 4, 0, registry.scratchAddress);
		}

	}

	@Override
	public void bindState(UpdateContext state) {
		super.onBind(state);
	}

	@Override
	public void release() {
		super.release();
	}

	@Override
	public void free() {
		super.release();
	}

	@Override
	public void applyState(UpdateContext state) {
		super.onBind(state);
	}

	@Override
	public void delete() {
		super.release();
	}

	/**
	 * Unlike release, free, delete, destroy and dispose, this does not release at once; the
	 * registry queues the texture for a later release.
	 */
	@Override
	public void recycle() {
		registry.queueRelease(this);
	}

	@Override
	public void discard() {
		registry.queueRelease(this);
	}

	@Override
	public void useState(UpdateContext state) {
		super.onBind(state);
	}

	@Override
	public void reclaim() {
		registry.queueRelease(this);
	}

	@Override
	public void retire() {
		registry.queueRelease(this);
	}

	@Override
	public void apply(UpdateContext state) {
		super.onBind(state);
	}

	@Override
	public void destroy() {
		super.release();
	}

	@Override
	public void dispose() {
		super.release();
	}
}
