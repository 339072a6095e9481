/*
 * Models an area on one plane by an inclusive min-to-max rectangle plus a second rectangle from an
 * anchor corner to a far corner. Containment tests check points against either rectangle, with or
 * without the plane, and the offset methods translate a point between the anchor frame and the min
 * frame. pushSelectedFile reads a finished file choice from a ScriptState.
 */
package unnamed;

import java.io.File;

public class TileArea extends LinkedNode
{
	int anchorY;

	int minX;

	int minY;

	int plane;

	int maxY;

	int maxX;

	int farX;

	int anchorX;

	int farY;

	/**
	 * Plane is not checked; both bounds are inclusive, so with minX 10 and maxX 20, an x of 20
	 * passes and 21 fails.
	 */
	boolean containsTile(int x, int y, int tag)
	{
		try {
		if (x >= minX * 1560052513) {
			if (tag == -1831101733)
				while (true)
					;

			if (x <= maxX * 1876107887) {
				if (tag == -1831101733)
					throw new IllegalStateException();

				if (y >= minY * -237870797) {
					if (tag == -1831101733)
						while (true)
							;

					if (y <= 1623154551 * maxY) {
						if (tag == -1831101733)
							throw new IllegalStateException();

						return true;
					}
				}
			}
		}

		return false;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.v(" + ')');
		}
	}

	/**
	 * The plane must match exactly before any bound is tested.
	 */
	boolean containsTileOnPlane(int plane, int x, int y)
	{
		if (this.plane * 1574889 != plane)
			return false;
		else if (x >= minX * 1560052513 && x <= maxX * 1876107887)
			if (y >= -237870797 * minY && y <= 1623154551 * maxY)
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Every field is stored as the constructor argument times a constant and read elsewhere
	 * through a different constant.
	 */
	TileArea(int plane, int minX, int minY, int maxX, int maxY, int anchorX, int anchorY, int farX, int farY)
	{
		super();
		try {
		this.plane = plane * 678641753;
		this.minX = minX * 616087777;
		this.minY = 222331387 * minY;
		this.maxX = -1430356849 * maxX;
		this.maxY = maxY * -1282069945;
		this.anchorX = anchorX * 1433713571;
		this.anchorY = anchorY * -743357559;
		this.farX = 437920205 * farX;
		this.farY = 673850755 * farY;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.<init>(" + ')');
		}
	}

	/**
	 * out needs at least three slots; out[1] is minX minus anchorX plus x, so minX 100, anchorX 40
	 * and x 5 give 65.
	 */
	void computeOffsets(int x, int y, int[] out)
	{
		out[0] = plane * 1574889;
		out[1] = minX * 1560052513 - 651382795 * anchorX + x;
		out[2] = -237870797 * minY - -1191304519 * anchorY + y;
	}

	void computeOffsetsSafe(int x, int y, int[] out, byte tag)
	{
		try {
		out[0] = plane * 1574889;
		out[1] = minX * 1560052513 - 651382795 * anchorX + x;
		out[2] = -237870797 * minY - -1191304519 * anchorY + y;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.c(" + ')');
		}
	}

	/**
	 * Inverse of computeOffsets on x and y, with plane set to 0: anchorX 40, minX 100 and x 65
	 * give 5, undoing the example there.
	 */
	void computeReverseOffsets(int x, int y, int[] out, int tag)
	{
		try {
		out[0] = 0;
		out[1] = anchorX * 651382795 - minX * 1560052513 + x;
		out[2] = -1191304519 * anchorY - minY * -237870797 + y;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.h(" + ')');
		}
	}

	/**
	 * Same test as containsTileOnPlane, except that once the plane and minX checks pass, a tag
	 * other than 14 throws.
	 */
	boolean containsOnPlaneSafe(int plane, int x, int y, byte tag)
	{
		try {
		if (this.plane * 1574889 == plane && x >= minX * 1560052513) {
			if (tag != 14)
				throw new IllegalStateException();

			if (x <= maxX * 1876107887 && y >= -237870797 * minY) {
				if (tag != 14)
					throw new IllegalStateException();

				if (y <= 1623154551 * maxY)
					return true;
			}
		}

		return false;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.t(" + ')');
		}
	}

	boolean containsXY(int x, int y)
	{
		if (x >= minX * 1560052513 && x <= maxX * 1876107887)
			if (y >= minY * -237870797 && y <= 1623154551 * maxY)
				return true;
			else
				return false;
		else
			return false;
	}

	void computeReverseOffsetsY(int x, int y, int[] out)
	{
		out[0] = 0;
		out[1] = anchorX * 651382795 - minX * 1560052513 + x;
		out[2] = -1191304519 * anchorY - minY * -237870797 + y;
	}

	boolean containsTileAlt(int plane, int x, int y)
	{
		if (this.plane * 1574889 != plane)
			return false;
		else if (x >= minX * 1560052513 && x <= maxX * 1876107887)
			if (y >= -237870797 * minY && y <= 1623154551 * maxY)
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Same mapping as computeOffsets, as are computeOffsetsN and computeOffsetsU below.
	 */
	void computeOffsetsPlane(int x, int y, int[] out)
	{
		out[0] = plane * 1574889;
		out[1] = minX * 1560052513 - 651382795 * anchorX + x;
		out[2] = -237870797 * minY - -1191304519 * anchorY + y;
	}

	void computeOffsetsN(int x, int y, int[] out)
	{
		out[0] = plane * 1574889;
		out[1] = minX * 1560052513 - 651382795 * anchorX + x;
		out[2] = -237870797 * minY - -1191304519 * anchorY + y;
	}

	void computeOffsetsU(int x, int y, int[] out)
	{
		out[0] = plane * 1574889;
		out[1] = minX * 1560052513 - 651382795 * anchorX + x;
		out[2] = -237870797 * minY - -1191304519 * anchorY + y;
	}

	boolean containsXYAlt(int x, int y)
	{
		if (x >= minX * 1560052513 && x <= maxX * 1876107887)
			if (y >= minY * -237870797 && y <= 1623154551 * maxY)
				return true;
			else
				return false;
		else
			return false;
	}

	/**
	 * Tests the anchor-to-far rectangle instead of the min-to-max one, with inclusive bounds.
	 */
	boolean containsSpan(int x, int y, byte tag)
	{
		try {
		if (x >= 651382795 * anchorX) {
			if (tag != 8)
				while (true)
					;

			if (x <= farX * 944222981) {
				if (tag != 8)
					throw new IllegalStateException();

				if (y >= anchorY * -1191304519 && y <= -595979989 * farY) {
					if (tag != 8)
						throw new IllegalStateException();

					return true;
				}
			}
		}

		return false;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.f(" + ')');
		}
	}

	/**
	 * Unless a check throws, writes a 0 or 1 and a path to the script stacks on every call; with
	 * no finished choice they are 0 and an empty string.
	 */
	static final void pushSelectedFile(ScriptState state, int mark)
	{
		try {
		int found = 0;
		String path = "";

		if (null != state.sound && state.sound.isDone(-356322902)) {
			if (mark == 65280)
				throw new IllegalStateException();

			File chosenFile = state.sound.getChosenFile((byte) -69);

			if (chosenFile != null) {
				if (mark == 65280)
					throw new IllegalStateException();

				path = chosenFile.getPath();

				// Keeps path non-null so the object stack never gets null from here.
				if (path == null) {
					path = "";
				}
			}

			// A finished choice with no file still counts as found, with an empty path.
			found = 1;

			// Clearing the request means a result is reported once; later calls see no pending
			// choice.
			state.sound = null;
		}

		state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = found != 0 ? 1 : 0;

		state.objectStack[(state.objectTop -= 123197377) * 880789439 - 1] = path;
		} catch (RuntimeException e) {
		throw ErrorWrapper.wrap(e, "acz.agl(" + ')');
		}
	}

}
