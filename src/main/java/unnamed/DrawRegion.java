/*
 * Holds a rectangle as origin and size plus three inherited values, and draws it scaled through
 * several overrides. Each override multiplies the origin by positionScale and the size by
 * sizeScale, then shifts right by 12, so 4096 means unscaled. The overrides differ only in the
 * call they make: a clipped quad with all three values, a clipped rectangle with the primary value
 * alone, or drawRegion with the secondary and tertiary values. Two static readers decode a region
 * from a packet, and a script op pushes an entity's group id.
 */
package unnamed;

public class DrawRegion extends CharTransform {

	final int width;
	final int originX;
	final int originY;
	static final int defaultMode = 2;
	final int height;

	/**
	 * Parameters run x, width, y, height, matching the packet order, while the draw calls pass x,
	 * y, width, height.
	 */
	DrawRegion(int originX, int width, int originY, int height, int colour, int rotation, int opacity) {
		super(colour, rotation, opacity);
		this.originX = 1902451841 * originX;
		this.width = width * 708175123;
		this.originY = originY * 1695012533;
		this.height = height * -1403570873;
	}

	@Override
	void scale(int positionScale, int sizeScale) {
		// With positionScale 2048, an origin of 100 becomes 50; the arithmetic shift floors, so an
		// origin of -3 becomes -2, not -1.
		RasterDraw.drawQuadClipped(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, 493091845 * primary, 885008137 * secondary, tertiary * 1202251335);
	}

	@Override
	void shift(int positionScale, int sizeScale) {
		// This path fills with the colour alone, with no rotation or opacity.
		RasterDraw.drawRectClippedA(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, primary * 493091845);
	}

	@Override
	void rotate(int positionScale, int sizeScale) {
		RasterDraw.drawQuadClipped(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, primary * 493091845, secondary * 885008137, tertiary * 1202251335);
	}

	@Override
	void renderFromTarget(int positionScale, int sizeScale, int guard) {
		// Leaves out the primary value; apply makes the same call.
		NodeIterator2.drawRegion(originX * -240704639 * positionScale >> 12, positionScale * (originY * 1847912349) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, secondary * 885008137, tertiary * 1202251335, -511602927);
	}

	@Override
	void renderFromSource(int positionScale, int sizeScale, int guard) {
		// Same call as shift.
		RasterDraw.drawRectClippedA(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, primary * 493091845);
	}

	@Override
	void apply(int positionScale, int sizeScale) {
		NodeIterator2.drawRegion(originX * -240704639 * positionScale >> 12, positionScale * (originY * 1847912349) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, secondary * 885008137, tertiary * 1202251335, -754605799);
	}

	@Override
	void renderBoth(int positionScale, int sizeScale, int guard) {
		RasterDraw.drawQuadClipped(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, primary * 493091845, secondary * 885008137, tertiary * 1202251335);
	}

	@Override
	void fade(int positionScale, int sizeScale) {
		RasterDraw.drawQuadClipped(positionScale * (originX * -240704639) >> 12, positionScale * (1847912349 * originY) >> 12, sizeScale * (width * -187585253) >> 12, sizeScale * (height * -1251613577) >> 12, primary * 493091845, secondary * 885008137, tertiary * 1202251335);
	}

	static DrawRegion readPrimary(PacketBuffer buffer) {
		// Java evaluates arguments left to right, so the four signed shorts are read as x, width,
		// y, height, then two mediums and an unsigned byte for the three inherited values.
		return new DrawRegion(buffer.readSignedShort((byte)-20), buffer.readSignedShort((byte)-70), buffer.readSignedShort((byte)-88), buffer.readSignedShort((byte)-127), buffer.readMedium(265202720), buffer.readMedium(265202720), buffer.readUnsignedByte(-1883824778));
	}

	static DrawRegion readSecondary(PacketBuffer buffer) {
		// Reads exactly the same layout as readPrimary.
		return new DrawRegion(buffer.readSignedShort((byte)-95), buffer.readSignedShort((byte)-94), buffer.readSignedShort((byte)-30), buffer.readSignedShort((byte)-10), buffer.readMedium(265202720), buffer.readMedium(265202720), buffer.readUnsignedByte(363352736));
	}

	static final void pushItemValue(ScriptState scriptState, byte guard) {
		// Resolves the entity from an int-stack id and writes its group id back.
		Context enclosingContext = OperandDecoder.lookupEntity(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte)1);
		scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = enclosingContext.groupId * -41456705;
	}
}
