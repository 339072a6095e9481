package unnamed;

/**
 * The toolkit model: a mesh made by a Graphics (createModel...) and drawn by it. Each toolkit
 * gives its own subclass; this base names only the members that the scene's code calls.
 */
public abstract class Model2 {

	/** Moves every vertex by (x, y, z); y is the height. */
	abstract void translate(int x, int y, int z);

	/** Turns the vertices about the x axis by angle (16384 units a turn). */
	abstract void rotateX(int angle);

	/** Turns the vertices about the y (vertical) axis by angle (16384 units a turn). */
	abstract void rotateY(int angle);

	/** Turns the vertices about the z axis by angle (16384 units a turn). */
	abstract void rotateZ(int angle);

	/** Moves the emitters and effectors of the model by the transform (before its particle system reads them). */
	abstract void applyTransform(Matrix transform);

	/** The particle emitters of the model's faces, or null. */
	abstract TileRegion[] getRegions();

	/** The particle effectors of the model's vertices, or null. */
	abstract Location2[] getLocations();

	/** The height of the model, from its lowest to its highest vertex. */
	abstract int getModelHeight();

	/** The model's lowest point (its bottom, negative y is up). */
	abstract int getSortKey();

	/** Works out the bounds that getModelHeight and hit tests read. */
	abstract void computeBounds();

	/** Shears the model along x by amount per unit of height (the ground tilt). */
	abstract void shiftX(int amount);

	/** Shears the model along z by amount per unit of height (the ground tilt). */
	abstract void shiftY(int amount);

	/** Lays a colour over the model: hue, saturation, luminance, and opacity (0..255). */
	abstract void applyTint(int hue, int saturation, int luminance, int opacity);

	/** Draws the model under the transform; where it lands on screen is written into area (may be null). */
	abstract void draw(Matrix transform, PickArea area, int flags);

	/** Whether the point (x, y) on screen falls on the model drawn under the transform. */
	abstract boolean hitTest(int x, int y, Matrix transform, boolean exact, int priority);

	/** Whether the model changed since it was last drawn. */
	abstract boolean hasChanged();

	/** Whether the model has faces to draw. */
	abstract boolean hasGeometry();

	/** Whether the model's animation has run to its end. */
	abstract boolean isFinished();

	/** The number of frames of the model's animation. */
	abstract int getFrameCount();

	/** Hands the model's per-draw data back to the toolkit. */
	abstract void release();

	/** The model's vertex data in the form setFrame takes it. */
	abstract byte[] getBytes();

	/** Sets the frame key of the model from data (as getBytes gave it). */
	abstract void setFrame(byte key, byte[] data);

	/**
	 * A copy to animate or transform, so a model held in a cache is never changed; mode tells
	 * which parts the copy may share with this model, flags what the copy must allow.
	 */
	abstract Model2 copy(byte mode, int flags, boolean shareFaces);

	/** The flags the model was built with (Graphics.compareState/mergeState read them). */
	abstract int getKey();

	/** Ends building: the model keeps only what flags still allows (before it goes in a cache). */
	abstract void finish(int flags);

	/** Replaces every face colour from by to. */
	abstract void recolor(short from, short to);

	/** Replaces every face texture from by to. */
	abstract void retexture(short from, short to);

	/** Scales the vertices by x, y and z (128 = unchanged). */
	abstract void scale(int x, int y, int z);

	/** Scales the model alike on every axis, in 128ths (ActiveState's disc). */
	void scale(int factor) {
		scale(factor, factor, factor);
	}

	/** Sets the flags the model allows from now on. */
	abstract void setFlags(int flags);

	/** The flags the model allows (ItemContainer and ModelDefinition merge them with a request's). */
	abstract int getFlags();

	/** Applies the transform to the vertices of the groups in mask; before tells the pass (before or after the animation). */
	abstract void applyTransform(Matrix transform, int mask, boolean before);

	/**
	 * Fits the model to the ground at scene position (x, y, z): type says how (as a definition's
	 * contour type), param its strength; ground and upper are the height layers of the model's
	 * plane and the one above (upper may be null). ObjectDefinition6 calls it for a contoured
	 * spot model.
	 */
	abstract void contour(int type, int param, HeightLayer ground, HeightLayer upper, int x, int y, int z);

	/*
	 * The model's bounds after computeBounds, as SceneObjectLocator hands them to SphereBounds:
	 * the radius, then the extent on each axis about the origin (y down, so YA is the top). The
	 * names are the toolkit's own (its native model binds them).
	 */
	abstract int N();

	abstract int RA();

	abstract int ya();

	abstract int YA();

	abstract int o();

	abstract int AA();

	abstract int ha();

	/**
	 * Poses the model at a frame of a sequence: frame of frames, blended towards nextFrame of
	 * nextFrames (may be null) by tick out of duration when tween is set; labelMask picks the
	 * skeleton labels it moves (the sequencers pass an int they carry).
	 */
	abstract void renderSegment(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, boolean tween);

	/** As renderSegment, with two masks and the skeleton labels to leave alone (null: none). */
	abstract void renderWithMask(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, int labelMask, int altMask, boolean tween, boolean[] skipLabels);

	/** Poses the model at one frame, with no blending. */
	abstract void renderBase(ResourceArchive frames, int frame);

	/**
	 * Poses the model at two sequences at once: the labels flagged in labels follow the first, the
	 * others the second (a walk under an action).
	 */
	abstract void renderPairMasks(ResourceArchive frames, int frame, ResourceArchive nextFrames, int nextFrame, int tick, int duration, ResourceArchive secondFrames, int secondFrame, ResourceArchive secondNextFrames, int secondNextFrame, int secondTick, int secondDuration, boolean[] labels, boolean tween);

	/**
	 * The model's ground shadow: given the one made for it before (or null), hands back the shadow
	 * for the model as it now stands (SceneEntityController registers it with the height maps).
	 */
	abstract AbstractResolver ga(AbstractResolver shadow);
}
