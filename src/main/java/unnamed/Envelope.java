/*
 * Holds a piecewise-linear envelope of (time, level) points, both unsigned 16-bit, and steps
 * through it one sample at a time. The constructor gives a two-point ramp from 0 to 65535.
 * readPoints and its copies replace the points, and the header readers first take a start byte and
 * two ints, then the points. Callers reset the stepping state, then call step or stepAlt once per
 * sample with the same total length, which maps point times from a 0..65536 scale onto samples.
 */
package unnamed;

public class Envelope {
	
	int position;
	int[] pointTimes;
	int startValue;
	int endValue;
	int holdValue;
	int slope;
	int pointIndex;
	int[] pointLevels;
	/**
	 * Matches the two default points built by the constructor.
	 */
	int pointCount = 2;
	int level;
	int segmentLength;

	/**
	 * Zeroing position and segmentLength makes the next step call load point 0 at once, since 0 >=
	 * 0.
	 */
	final void reset()
	{
		this.segmentLength = 0;
		this.pointIndex = 0;
		this.slope = 0;
		this.level = 0;
		this.position = 0;
	}

	final void readHeader(PacketBuffer buf) {
		this.startValue = buf.readUnsignedByte(-486767930);
		this.endValue = buf.readIntBE(477128856);
		this.holdValue = buf.readIntBE(-1420570388);
		readPoints(buf);
	}

	/**
	 * The count is one unsigned byte, so up to 255 points. Each point is read as a time then a
	 * level, both unsigned shorts, and the old arrays are replaced.
	 */
	final void readPoints(PacketBuffer buf) {
		this.pointCount = buf.readUnsignedByte(-772024088);
		this.pointTimes = new int[this.pointCount];
		this.pointLevels = new int[this.pointCount];
		for (int i = 0; i < this.pointCount; i++) {
			this.pointTimes[i] = buf.readUnsignedShort(869565563);
			this.pointLevels[i] = buf.readUnsignedShort(660091048);
		}
	}

	Envelope() {
		this.pointTimes = new int[2];
		this.pointLevels = new int[2];
		this.pointTimes[0] = 0;
		this.pointTimes[1] = 65535;
		this.pointLevels[0] = 0;
		this.pointLevels[1] = 65535;
	}

	// Advances one sample, interpolating linearly between points with 15 fractional bits.
	final int step(int totalLength) {
		if (this.position >= this.segmentLength) {
			this.level = (this.pointLevels[(this.pointIndex++)] << 15);
			if (this.pointIndex >= this.pointCount) {
				this.pointIndex = (this.pointCount - 1);
			}
			// Example: with totalLength 1000 and a point time of 32768, the segment ends at sample
			// 500. Rising from level 0 to 65535 starting at position 0 then gives slope (65535 <<
			// 15) / 500 = 4294901.
			this.segmentLength = ((int)(this.pointTimes[this.pointIndex] / 65536.0D * totalLength));
			// A segment ending at or before the current position keeps the previous slope rather
			// than dividing by zero or by a negative span.
			if (this.segmentLength > this.position) {
				this.slope = ((this.pointLevels[this.pointIndex] << 15) - this.level) / (this.segmentLength - this.position);
			}
		}
		this.level += this.slope;
		this.position += 1;
		// The returned value is the level before this sample's increment, so the first sample of a
		// segment returns the point's own level.
		return this.level - this.slope >> 15;
	}

	final void readHeaderB(PacketBuffer buf) {
		this.startValue = buf.readUnsignedByte(2122905327);
		this.endValue = buf.readIntBE(-262386447);
		this.holdValue = buf.readIntBE(1993360337);
		readPoints(buf);
	}

	final void resetState()
	{
		this.segmentLength = 0;
		this.pointIndex = 0;
		this.slope = 0;
		this.level = 0;
		this.position = 0;
	}

	final void resetAll()
	{
		this.segmentLength = 0;
		this.pointIndex = 0;
		this.slope = 0;
		this.level = 0;
		this.position = 0;
	}

	final void readPointsAlt(PacketBuffer buf)
	{
		this.pointCount = buf.readUnsignedByte(1986029032);
		this.pointTimes = new int[this.pointCount];
		this.pointLevels = new int[this.pointCount];
		for (int i = 0; i < this.pointCount; i++) {
			this.pointTimes[i] = buf.readUnsignedShort(472172795);
			this.pointLevels[i] = buf.readUnsignedShort(97259405);
		}
	}

	final void readHeaderAlt(PacketBuffer buf)
	{
		this.startValue = buf.readUnsignedByte(-1172892482);
		this.endValue = buf.readIntBE(-480223374);
		this.holdValue = buf.readIntBE(922487113);
		readPoints(buf);
	}

	final void readPointsB(PacketBuffer buf)
	{
		this.pointCount = buf.readUnsignedByte(-796344963);
		this.pointTimes = new int[this.pointCount];
		this.pointLevels = new int[this.pointCount];
		for (int i = 0; i < this.pointCount; i++) {
			this.pointTimes[i] = buf.readUnsignedShort(-74850325);
			this.pointLevels[i] = buf.readUnsignedShort(-497040645);
		}
	}

	final int stepAlt(int totalLength)
	{
		if (this.position >= this.segmentLength) {
			this.level = (this.pointLevels[(this.pointIndex++)] << 15);
			if (this.pointIndex >= this.pointCount) {
				this.pointIndex = (this.pointCount - 1);
			}
			this.segmentLength = ((int)(this.pointTimes[this.pointIndex] / 65536.0D * totalLength));
			if (this.segmentLength > this.position) {
				this.slope = ((this.pointLevels[this.pointIndex] << 15) - this.level) / (this.segmentLength - this.position);
			}
		}
		this.level += this.slope;
		this.position += 1;
		return this.level - this.slope >> 15;
	}
}
