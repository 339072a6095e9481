/*
 * GPU texture wrapper that picks, for each requested size, one of three layouts and records how
 * texture coordinates must be scaled for it. Each static factory checks whether the context can
 * take a non-power-of-two size; if not, it uses a rectangle target when available, else allocates
 * the next power-of-two size and records the smaller image size. scaleU and scaleV hold the factor
 * from a 0..1 image coordinate to the texture: texel counts for rectangles, a fraction for padded
 * textures, 1 otherwise. The partial flag marks padded textures and forces the alpha settings off
 * on them.
 */
package unnamed;

public class SpriteTexture extends BaseTexture {
	/**
	 * For padded textures width and height hold the image size, not the allocated size.
	 */
	final int height;
	final int width;
	/**
	 * True only for the exact-size non-rectangle layout, where coordinates run 0..1 unscaled.
	 */
	final boolean normalized;
	/**
	 * Height in texels for rectangle textures, image height over allocated height for padded ones,
	 * else 1.
	 */
	final float scaleV;
	final float scaleU;
	/**
	 * True only for padded power-of-two textures; set by the constructors that take both an image
	 * and an allocation size.
	 */
	final boolean partial;

	/**
	 * Byte-pixel exact-size variant forwarding pixels and mask to the base; since the image fills
	 * the allocation, scale is the texel size for rectangles and 1 otherwise.
	 */
	SpriteTexture(RenderContext context, int target, SoundPrompt imageData, DataType clock, int width, int height, boolean buffered, byte[] pixels, SoundPrompt mask) {
		super(context, target, imageData, clock, width, height, buffered, pixels, mask, true);
		this.width = width;
		this.height = height;
		// rectangle textures are addressed in texels, not in 0..1
		if (this.textureTarget == 34037) {
			this.scaleV = (float) height;
			this.scaleU = (float) width;
			this.normalized = false;
		} else {
			this.scaleV = 1.0F;
			this.scaleU = 1.0F;
			this.normalized = true;
		}

		this.partial = false;
	}

	// Sizes that are not powers of two use a rectangle texture if the context has them, else a padded power-of-two texture.
	static SpriteTexture createSprite(RenderContext context, SoundPrompt format, DataType type, int width, int height) {
		SpriteTexture res;
		// Special handling is needed only when the context lacks non-power-of-two support and
		// either side is not a power of two; e.g. 100x64 fails on the width.
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, format, type, width, height, true);
			} else {
				// Padded fallback: 100x64 becomes a 128x64 allocation that records the 100x64
				// image size, giving scaleU 100/128 = 0.78125 and scaleV 1.
				res = new SpriteTexture(context, format, type, width, height, HashUtil.nextPowerOfTwo(width, 971092581), HashUtil.nextPowerOfTwo(height, -1759503169), true);
			}
		} else {
			res = new SpriteTexture(context, 3553, format, type, width, height, true);
		}

		return res;
	}

	/**
	 * Int-pixel version of the same choice; the padded branch passes only the pixel array, so
	 * hasAlpha, stride and offset do not reach it.
	 */
	static SpriteTexture createPixelSprite(RenderContext context, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, width, height, hasAlpha, pixels, stride, offset);
			} else {
				res = new SpriteTexture(context, width, height, HashUtil.nextPowerOfTwo(width, 2106464991), HashUtil.nextPowerOfTwo(height, 1827260129), pixels);
			}
		} else {
			res = new SpriteTexture(context, 3553, width, height, hasAlpha, pixels, stride, offset);
		}

		return res;
	}

	/**
	 * Same selection and constructors as createSprite; no pixel data is passed on any branch.
	 */
	static SpriteTexture createSpriteWithSize(RenderContext context, SoundPrompt format, DataType type, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, format, type, width, height, true);
			} else {
				res = new SpriteTexture(context, format, type, width, height, HashUtil.nextPowerOfTwo(width, 1268724369), HashUtil.nextPowerOfTwo(height, 1581974341), true);
			}
		} else {
			res = new SpriteTexture(context, 3553, format, type, width, height, true);
		}

		return res;
	}

	/**
	 * Exact-size variant without pixel data; the scale rules match the other exact-size
	 * constructors.
	 */
	SpriteTexture(RenderContext context, int target, SoundPrompt imageData, DataType clock, int width, int height) {
		super(context, target, imageData, clock, width, height);
		this.width = width;
		this.height = height;
		if (this.textureTarget == 34037) {
			this.scaleV = (float) height;
			this.scaleU = (float) width;
			this.normalized = false;
		} else {
			this.scaleV = 1.0F;
			this.scaleU = 1.0F;
			this.normalized = true;
		}

		this.partial = false;
	}

	/**
	 * Uploads int pixels through the base with stride and offset; scale rules as for the other
	 * exact-size constructors.
	 */
	SpriteTexture(RenderContext context, int target, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset) {
		super(context, target, width, height, hasAlpha, pixels, stride, offset, true);
		this.width = width;
		this.height = height;
		if (this.textureTarget == 34037) {
			this.scaleV = (float) height;
			this.scaleU = (float) width;
			this.normalized = false;
		} else {
			this.scaleV = 1.0F;
			this.scaleU = 1.0F;
			this.normalized = true;
		}

		this.partial = false;
	}

	/**
	 * Same branches and arguments as createPixelSprite.
	 */
	static SpriteTexture createPaletteSprite(RenderContext context, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, width, height, hasAlpha, pixels, stride, offset);
			} else {
				res = new SpriteTexture(context, width, height, HashUtil.nextPowerOfTwo(width, -1445888091), HashUtil.nextPowerOfTwo(height, 578979199), pixels);
			}
		} else {
			res = new SpriteTexture(context, 3553, width, height, hasAlpha, pixels, stride, offset);
		}

		return res;
	}

	/**
	 * Exact-size variant reached from createSprite and createSpriteWithSize; it calls the same
	 * base constructor as the one taking imageData and clock.
	 */
	SpriteTexture(RenderContext context, int target, SoundPrompt format, DataType type, int width, int height, boolean buffered) {
		super(context, target, format, type, width, height);
		this.width = width;
		this.height = height;
		if (this.textureTarget == 34037) {
			this.scaleV = (float) height;
			this.scaleU = (float) width;
			this.normalized = false;
		} else {
			this.scaleV = 1.0F;
			this.scaleU = 1.0F;
			this.normalized = true;
		}

		this.partial = false;
	}

	/**
	 * Padded variant: the base allocates width x height while this.width and this.height keep the
	 * smaller image size u x v; e.g. a 100x60 image in 128x64 gives scaleU 0.78125 and scaleV
	 * 0.9375, and repeat is disabled on both axes.
	 */
	SpriteTexture(RenderContext context, SoundPrompt imageData, DataType clock, int u, int v, int width, int height) {
		super(context, 3553, imageData, clock, width, height);
		this.width = u;
		this.height = v;
		this.scaleV = (float) this.height / (float) height;
		this.scaleU = (float) this.width / (float) width;
		this.normalized = false;
		this.partial = true;
		this.setRepeat(false, false);
	}

	/**
	 * Padded variant reached from createSprite and createSpriteWithSize, with the same scale and
	 * repeat setup as the one above.
	 */
	SpriteTexture(RenderContext context, SoundPrompt format, DataType type, int u, int v, int width, int height, boolean buffered) {
		super(context, 3553, format, type, width, height);
		this.width = u;
		this.height = v;
		this.scaleV = (float) this.height / (float) height;
		this.scaleU = (float) this.width / (float) width;
		this.normalized = false;
		this.partial = true;
		this.setRepeat(false, false);
	}

	/**
	 * Uploads the u x v bytes at x 0, y height - v before the scales are set; e.g. v 60 in an
	 * allocation of height 64 starts at row 4.
	 */
	SpriteTexture(RenderContext context, SoundPrompt imageData, DataType clock, int u, int v, int width, int height, byte[] pixels, SoundPrompt mask) {
		super(context, 3553, imageData, clock, width, height);
		this.width = u;
		this.height = v;
		this.uploadBytes(0, height - v, u, v, pixels, mask, 0, 0, true);
		this.scaleV = (float) this.height / (float) height;
		this.scaleU = (float) this.width / (float) width;
		this.normalized = false;
		this.partial = true;
		this.setRepeat(false, false);
	}

	/**
	 * Same branches and arguments as createPixelSprite.
	 */
	static SpriteTexture createIndexedSprite(RenderContext context, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, width, height, hasAlpha, pixels, stride, offset);
			} else {
				res = new SpriteTexture(context, width, height, HashUtil.nextPowerOfTwo(width, -228815118), HashUtil.nextPowerOfTwo(height, -1388986188), pixels);
			}
		} else {
			res = new SpriteTexture(context, 3553, width, height, hasAlpha, pixels, stride, offset);
		}

		return res;
	}

	/**
	 * Image-data version; the padded branch passes the original size as u and v and the
	 * power-of-two sizes as the allocation.
	 */
	static SpriteTexture createImageSprite(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, -594838597), HashUtil.nextPowerOfTwo(height, -1340548487));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Same branches and constructors as createImageSprite.
	 */
	static SpriteTexture createImageSpriteScaled(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, -85938522), HashUtil.nextPowerOfTwo(height, 855308231));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Same branches and constructors as createImageSprite.
	 */
	static SpriteTexture createImageSpriteFlipped(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 689008587), HashUtil.nextPowerOfTwo(height, -1808349888));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Same branches and constructors as createImageSprite.
	 */
	static SpriteTexture createImageSpriteCropped(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 863028324), HashUtil.nextPowerOfTwo(height, 1937994638));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Here width and height are the image and u and v the allocation, the reverse of the other
	 * padded constructors; the pixels go at x 0, y v - height with fixed format and type, and
	 * scale is image over allocation, e.g. 100 over 128 gives 0.78125.
	 */
	SpriteTexture(RenderContext context, int width, int height, int u, int v, int[] pixels) {
		super(context, 3553, SoundPrompt.EAST, DataType.UNSIGNED_BYTE, u, v);
		this.width = width;
		this.height = height;
		this.uploadPixels(0, v - height, width, height, pixels, 0, 0, true);
		this.scaleV = (float) height / (float) v;
		this.scaleU = (float) width / (float) u;
		this.normalized = false;
		this.partial = true;
		this.setRepeat(false, false);
	}

	/**
	 * Same branches and constructors as createImageSprite.
	 */
	static SpriteTexture createImageSpriteBuffered(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, -29036727), HashUtil.nextPowerOfTwo(height, 888378247));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Same branches and arguments as createPixelSprite.
	 */
	static SpriteTexture createArrayBackedSprite(RenderContext context, int width, int height, boolean hasAlpha, int[] pixels, int stride, int offset) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, width, height, hasAlpha, pixels, stride, offset);
			} else {
				res = new SpriteTexture(context, width, height, HashUtil.nextPowerOfTwo(width, -2136649452), HashUtil.nextPowerOfTwo(height, -528336693), pixels);
			}
		} else {
			res = new SpriteTexture(context, 3553, width, height, hasAlpha, pixels, stride, offset);
		}

		return res;
	}

	/**
	 * Padded textures always get false; otherwise the request passes through unchanged.
	 */
	@Override
	void setAlphaChannel(boolean enabled) {
		enabled = enabled && !this.partial;
		super.setAlphaChannel(enabled);
	}

	/**
	 * Same branches and constructors as createImageSprite.
	 */
	static SpriteTexture createTextureSprite(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 663184047), HashUtil.nextPowerOfTwo(height, 1005416915));
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height);
		}

		return res;
	}

	/**
	 * Byte-pixel version; both exact-size branches forward hasAlpha, while the padded branch
	 * passes only pixels and mask.
	 */
	static SpriteTexture createImageDataSprite(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height, boolean hasAlpha, byte[] pixels, SoundPrompt mask) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height, hasAlpha, pixels, mask);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 1718544461), HashUtil.nextPowerOfTwo(height, 563515880), pixels, mask);
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height, hasAlpha, pixels, mask);
		}

		return res;
	}

	/**
	 * Same branches and arguments as createImageDataSprite.
	 */
	static SpriteTexture createImageDataSpriteOffset(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height, boolean hasAlpha, byte[] pixels, SoundPrompt mask) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height, hasAlpha, pixels, mask);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, -830214542), HashUtil.nextPowerOfTwo(height, -1593072076), pixels, mask);
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height, hasAlpha, pixels, mask);
		}

		return res;
	}

	/**
	 * Same branches and arguments as createImageDataSprite.
	 */
	static SpriteTexture createImageDataSpriteRaw(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height, boolean hasAlpha, byte[] pixels, SoundPrompt mask) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height, hasAlpha, pixels, mask);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 1944354713), HashUtil.nextPowerOfTwo(height, -1668368954), pixels, mask);
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height, hasAlpha, pixels, mask);
		}

		return res;
	}

	/**
	 * Same branches and arguments as createImageDataSprite.
	 */
	static SpriteTexture createImageDataSpriteCopy(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height, boolean hasAlpha, byte[] pixels, SoundPrompt mask) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height, hasAlpha, pixels, mask);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 885572978), HashUtil.nextPowerOfTwo(height, 86490384), pixels, mask);
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height, hasAlpha, pixels, mask);
		}

		return res;
	}

	/**
	 * Same branches and arguments as createImageDataSprite.
	 */
	static SpriteTexture createImageDataSpriteMasked(RenderContext context, SoundPrompt imageData, DataType clock, int width, int height, boolean hasAlpha, byte[] pixels, SoundPrompt mask) {
		SpriteTexture res;
		if (!context.supportsNonPowerOfTwo && (!StateFlags.isPowerOfTwo(width, (byte) 0) || !StateFlags.isPowerOfTwo(height, (byte) 0))) {
			if (context.supportsRectangleTextures) {
				res = new SpriteTexture(context, 34037, imageData, clock, width, height, hasAlpha, pixels, mask);
			} else {
				res = new SpriteTexture(context, imageData, clock, width, height, HashUtil.nextPowerOfTwo(width, 1451039166), HashUtil.nextPowerOfTwo(height, -2139931906), pixels, mask);
			}
		} else {
			res = new SpriteTexture(context, 3553, imageData, clock, width, height, hasAlpha, pixels, mask);
		}

		return res;
	}

	@Override
	void setAlphaBlend(boolean enabled) {
		enabled = enabled && !this.partial;
		super.setAlphaBlend(enabled);
	}

	@Override
	void setAlphaTest(boolean enabled) {
		enabled = enabled && !this.partial;
		super.setAlphaTest(enabled);
	}
}
