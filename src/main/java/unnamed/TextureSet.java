/*
 * Lazily builds one texture set from six glyph ids and caches it in cached. All five getters run
 * the same build when cached is null and otherwise return the cached set. A build first checks
 * that all six ids exist in the owner's render context and gathers the size and alpha information.
 * Only then does it fetch the pixel data and ask the owner to create the set. If any id is
 * missing, the getter returns null without caching, so a later call tries again.
 */
package unnamed;

public class TextureSet extends ComponentFactory2 {

	final int levelCount;

	final int firstTile;

	final int thirdTile;

	final int secondTile;

	final int layers;

	final int frames;

	final InterfaceOwner owner;

	/**
	 * Static scratch space shared by all instances; every build overwrites all six slots.
	 */
	static final int[] tileSizes = new int[6];

	/**
	 * Also shared: it holds the pixel arrays of the most recent build and is passed on to
	 * createTextureSet.
	 */
	static final int[][] tileData = new int[6][];

	/**
	 * Null until a build succeeds; after that every getter returns this object without touching
	 * the render context.
	 */
	Reclaimable cached;

	/**
	 * The parameter order puts secondTile before firstTile, and the getters load the slots as
	 * levelCount, secondTile, firstTile, thirdTile, layers and frames.
	 */
	TextureSet(InterfaceOwner owner, int levelCount, int secondTile, int firstTile, int thirdTile, int layers, int frames) {
		this.owner = owner;
		this.thirdTile = thirdTile;
		this.layers = layers;
		this.levelCount = levelCount;
		this.frames = frames;
		this.firstTile = firstTile;
		this.secondTile = secondTile;
	}

	/**
	 * Slot order in tileSizes decides the order of arrays in tileData and so in the created set;
	 * keep it identical in all five getters.
	 */
	@Override
	Reclaimable getSecondary() {
		if (cached == null) {
			RenderTarget target = owner.context;
			tileSizes[0] = levelCount;
			tileSizes[1] = secondTile;
			tileSizes[2] = firstTile;
			tileSizes[3] = thirdTile;
			tileSizes[4] = layers;
			tileSizes[5] = frames;
			boolean hasAlpha = false;
			int maxDimension = 0;
			for (int index = 0; index < 6; ++index) {
				// Returns before any pixel fetch, so a missing id leaves cached null.
				if (!target.hasGlyph(tileSizes[index], 722661899)) {
					return null;
				}
				GameConstants info = target.getGlyphAt(tileSizes[index], -2146348602);
				// A glyph without hasFlagC needs 128, so one such glyph makes the whole set 128
				// wide; for example, flags true, true, false, true, true, true give 128, and all
				// true give 64.
				int dimension = info.hasFlagC ? 64 : 128;
				if (dimension > maxDimension) {
					maxDimension = dimension;
				}
				// One glyph with byteAa above zero marks the whole set as having alpha.
				if (info.byteAa > 0) {
					hasAlpha = true;
				}
			}
			// This loop runs only after all six ids pass the check, and it fetches every glyph at
			// the shared maxDimension square size.
			for (int index = 0; index < 6; ++index) {
				tileData[index] = target.getIntsF(tileSizes[index], 1.0f, maxDimension, maxDimension, false, 1262608113);
			}
			cached = owner.createTextureSet(maxDimension, hasAlpha, tileData);
		}
		return cached;
	}

	/**
	 * Same build as getSecondary, including the slot order and the null return on a missing id.
	 */
	@Override
	Reclaimable getTertiary() {
		if (cached == null) {
			RenderTarget target = owner.context;
			tileSizes[0] = levelCount;
			tileSizes[1] = secondTile;
			tileSizes[2] = firstTile;
			tileSizes[3] = thirdTile;
			tileSizes[4] = layers;
			tileSizes[5] = frames;
			boolean hasAlpha = false;
			int maxDimension = 0;
			for (int index = 0; index < 6; ++index) {
				if (!target.hasGlyph(tileSizes[index], 1538023191)) {
					return null;
				}
				GameConstants info = target.getGlyphAt(tileSizes[index], -2146348602);
				int dimension = info.hasFlagC ? 64 : 128;
				if (dimension > maxDimension) {
					maxDimension = dimension;
				}
				if (info.byteAa > 0) {
					hasAlpha = true;
				}
			}
			for (int index = 0; index < 6; ++index) {
				tileData[index] = target.getIntsF(tileSizes[index], 1.0f, maxDimension, maxDimension, false, 2003746256);
			}
			cached = owner.createTextureSet(maxDimension, hasAlpha, tileData);
		}
		return cached;
	}

	/**
	 * Same lazy build; all five getters fill and return the same cached field.
	 */
	@Override
	Reclaimable getPrimary() {
		if (cached == null) {
			RenderTarget target = owner.context;
			tileSizes[0] = levelCount;
			tileSizes[1] = secondTile;
			tileSizes[2] = firstTile;
			tileSizes[3] = thirdTile;
			tileSizes[4] = layers;
			tileSizes[5] = frames;
			boolean hasAlpha = false;
			int maxDimension = 0;
			for (int index = 0; index < 6; ++index) {
				if (!target.hasGlyph(tileSizes[index], 1685069486)) {
					return null;
				}
				GameConstants info = target.getGlyphAt(tileSizes[index], -2146348602);
				int dimension = info.hasFlagC ? 64 : 128;
				if (dimension > maxDimension) {
					maxDimension = dimension;
				}
				if (info.byteAa > 0) {
					hasAlpha = true;
				}
			}
			for (int index = 0; index < 6; ++index) {
				tileData[index] = target.getIntsF(tileSizes[index], 1.0f, maxDimension, maxDimension, false, 1985067593);
			}
			cached = owner.createTextureSet(maxDimension, hasAlpha, tileData);
		}
		return cached;
	}

	/**
	 * Same lazy build; any getter that succeeds first fixes the set that the others return.
	 */
	@Override
	Reclaimable getQuaternary() {
		if (cached == null) {
			RenderTarget target = owner.context;
			tileSizes[0] = levelCount;
			tileSizes[1] = secondTile;
			tileSizes[2] = firstTile;
			tileSizes[3] = thirdTile;
			tileSizes[4] = layers;
			tileSizes[5] = frames;
			boolean hasAlpha = false;
			int maxDimension = 0;
			for (int index = 0; index < 6; ++index) {
				if (!target.hasGlyph(tileSizes[index], 231098776)) {
					return null;
				}
				GameConstants info = target.getGlyphAt(tileSizes[index], -2146348602);
				int dimension = info.hasFlagC ? 64 : 128;
				if (dimension > maxDimension) {
					maxDimension = dimension;
				}
				if (info.byteAa > 0) {
					hasAlpha = true;
				}
			}
			for (int index = 0; index < 6; ++index) {
				tileData[index] = target.getIntsF(tileSizes[index], 1.0f, maxDimension, maxDimension, false, 1667965422);
			}
			cached = owner.createTextureSet(maxDimension, hasAlpha, tileData);
		}
		return cached;
	}

	/**
	 * Same lazy build as the other four getters.
	 */
	@Override
	Reclaimable getQuinary() {
		if (cached == null) {
			RenderTarget target = owner.context;
			tileSizes[0] = levelCount;
			tileSizes[1] = secondTile;
			tileSizes[2] = firstTile;
			tileSizes[3] = thirdTile;
			tileSizes[4] = layers;
			tileSizes[5] = frames;
			boolean hasAlpha = false;
			int maxDimension = 0;
			for (int index = 0; index < 6; ++index) {
				if (!target.hasGlyph(tileSizes[index], -1567452745)) {
					return null;
				}
				GameConstants info = target.getGlyphAt(tileSizes[index], -2146348602);
				int dimension = info.hasFlagC ? 64 : 128;
				if (dimension > maxDimension) {
					maxDimension = dimension;
				}
				if (info.byteAa > 0) {
					hasAlpha = true;
				}
			}
			for (int index = 0; index < 6; ++index) {
				tileData[index] = target.getIntsF(tileSizes[index], 1.0f, maxDimension, maxDimension, false, 1123848292);
			}
			cached = owner.createTextureSet(maxDimension, hasAlpha, tileData);
		}
		return cached;
	}

}
