/*
 * Draws solid-colour pixels into the shared rows grid: clipped vertical and horizontal spans, row
 * fills, and sloped lines. drawClippedLine trims a sloped line to the clip rectangle using a
 * 12-bit fixed-point line equation, then hands the trimmed endpoints to plotLine. plotLine steps
 * along the longer axis with an integer error term. Axis-aligned lines go to span helpers; the
 * clipped span helpers clamp their ends to the clip edges before calling the unclipped
 * drawVerticalSpan. The last two methods read operands from a ScriptState int stack and pass the
 * looked-up results on.
 */
package unnamed;

/**
 * Static helpers that write colours into rows, indexed [row][column]. The clip edges come from
 * clipMinX/clipMinY/clipMaxX/clipMaxY, and both ends of each edge are inclusive.
 */
public class LineDrawer extends Compass {

	// Fixed-point precision used for line slopes
	static final int FIXED_POINT_SHIFT = 12;

	/**
	 * Equals 1 << FIXED_POINT_SHIFT, so it stands for 1.0 in that fixed-point format.
	 */
	static final int FIXED_POINT_ONE = 4096;

	/**
	 * When x lies outside the horizontal clip edges, nothing is drawn. Otherwise both y ends are
	 * clamped into the vertical clip range and passed to drawVerticalSpan, which accepts them in
	 * either order.
	 */
	static final void drawClippedVerticalLine(int x, int y1, int y2, int colour) {
		if (x >= -988774975 * clipMinX && x <= clipMaxX * -903637235) {
			drawVerticalSpan(x, MathUtil.clamp(y1, -186286859 * clipMinY, clipMaxY * -998384867, 1912297271), MathUtil.clamp(y2, -186286859 * clipMinY, clipMaxY * -998384867, 1752127303), colour, 268060535);
		}
	}

	public static final void drawClippedLine(int startX, int startY, int endX, int endY, int colour) {
		int deltaX = endX - startX;
		int deltaY = endY - startY;

		// Vertical and horizontal lines are sent to other helpers before any slope is computed, so
		// the division below never sees deltaX of 0. A line with both deltas 0 draws nothing.
		if (deltaX == 0) {
			if (deltaY != 0) {
				CharTransform.drawVerticalLine(startX, startY, endY, colour, (byte) -66);
			}

		} else if (0 == deltaY) {
			DateFormatter.drawIfInRange(startX, endX, startY, colour, 609643681);
		} else {
			// Slope is dy/dx in 12-bit fixed point and truncates toward zero. For example, from
			// (0,0) to (8,4) it is (4 << 12) / 8 = 2048, half of 4096.
			int slope = (deltaY << 12) / deltaX;
			// intercept is y at x = 0, so y = (slope * x >> 12) + intercept. In the example above,
			// intercept = 0 - (2048 * 0 >> 12) = 0.
			int intercept = startY - (slope * startX >> 12);
			// Each endpoint is first moved onto the left or right clip edge, with its y recomputed
			// from the line equation. The y clipping below then works on that updated y.
			if (startX < clipMinX * -988774975) {
				startY = (slope * (-988774975 * clipMinX) >> 12) + intercept;
				startX = -988774975 * clipMinX;
			} else if (startX > -903637235 * clipMaxX) {
				startY = (-903637235 * clipMaxX * slope >> 12) + intercept;
				startX = clipMaxX * -903637235;
			}

			if (endX < clipMinX * -988774975) {
				endY = (clipMinX * -988774975 * slope >> 12) + intercept;
				endX = clipMinX * -988774975;
			} else if (endX > clipMaxX * -903637235) {
				endY = (slope * (-903637235 * clipMaxX) >> 12) + intercept;
				endX = clipMaxX * -903637235;
			}

			// An endpoint above or below the vertical clip range gets y clamped and x solved back
			// as ((y - intercept) << 12) / slope. For example, with slope 2048 and intercept 0,
			// clamping y to 3 gives x = (3 << 12) / 2048 = 6.
			if (startY < clipMinY * -186286859) {
				startY = -186286859 * clipMinY;
				startX = (clipMinY * -186286859 - intercept << 12) / slope;
			} else if (startY > -998384867 * clipMaxY) {
				startY = -998384867 * clipMaxY;
				startX = (clipMaxY * -998384867 - intercept << 12) / slope;
			}

			if (endY < clipMinY * -186286859) {
				endY = clipMinY * -186286859;
				endX = (clipMinY * -186286859 - intercept << 12) / slope;
			} else if (endY > -998384867 * clipMaxY) {
				endY = -998384867 * clipMaxY;
				endX = (-998384867 * clipMaxY - intercept << 12) / slope;
			}

			// plotLine writes both trimmed endpoints as well as every step between them.
			plotLine(startX, startY, endX, endY, colour, (byte) -52);
		}
	}

	/**
	 * Uses the same column test and clamping as drawClippedVerticalLine, with z1 and z2 as the row
	 * bounds.
	 */
	final static void drawClippedVerticalSpan(int x, int z1, int z2, int colour) {
		if (x >= -988774975 * clipMinX && x <= clipMaxX * -903637235) {
			drawVerticalSpan(x, MathUtil.clamp(z1, -186286859 * clipMinY, clipMaxY * -998384867, 1596428810), MathUtil.clamp(z2, -186286859 * clipMinY, clipMaxY * -998384867, 1627341638), colour, 1521425927);
		}
	}

	/**
	 * Passes the smaller column bound first to RenderUtils.fillSpan. The row index itself is not
	 * checked against the clip edges.
	 */
	final static void fillRowOrdered(int start, int end, int row, int colour) {
		if (start > end) {
			RenderUtils.fillSpan(rows[row], end, start, colour, -967956170);
		} else {
			RenderUtils.fillSpan(rows[row], start, end, colour, -967956170);
		}

	}

	/**
	 * y is tested against the horizontal clip edges and used as the column, while x1 and x2 are
	 * clamped to the vertical range and used as rows.
	 */
	final static void drawClippedXLine(int y, int x1, int x2, int colour) {
		if (y >= -988774975 * clipMinX && y <= clipMaxX * -903637235) {
			drawVerticalSpan(y, MathUtil.clamp(x1, -186286859 * clipMinY, clipMaxY * -998384867, 2065344298), MathUtil.clamp(x2, -186286859 * clipMinY, clipMaxY * -998384867, 2078295693), colour, -485352681);
		}
	}

	final static void drawClippedYLine(int x, int z1, int z2, int colour) {
		if (x >= -988774975 * clipMinX && x <= clipMaxX * -903637235) {
			drawVerticalSpan(x, MathUtil.clamp(z1, -186286859 * clipMinY, clipMaxY * -998384867, 1541470171), MathUtil.clamp(z2, -186286859 * clipMinY, clipMaxY * -998384867, 2060694756), colour, 676135303);
		}
	}

	final static void drawClippedZLine(int z, int x1, int x2, int colour) {
		if (z >= -988774975 * clipMinX && z <= clipMaxX * -903637235) {
			drawVerticalSpan(z, MathUtil.clamp(x1, -186286859 * clipMinY, clipMaxY * -998384867, 1755930924), MathUtil.clamp(x2, -186286859 * clipMinY, clipMaxY * -998384867, 1979922970), colour, -1201920065);
		}
	}

	/**
	 * The larger bound is exclusive, so equal bounds write nothing. There is no clipping, so every
	 * row index must exist in rows.
	 */
	final static void drawVerticalSpan(int x, int z1, int z2, int colour, int dummy) {
		// Choosing the loop bounds by comparison makes the span independent of direction. For
		// example, (x, 5, 2) writes rows 2, 3 and 4, the same as (x, 2, 5).
		if (z1 > z2) {
			for (int row = z2; row < z1; ++row) {
				rows[row][x] = colour;
			}
		} else {
			for (int row = z1; row < z2; ++row) {
				rows[row][x] = colour;
			}
		}

	}

	/**
	 * Integer line stepping with both endpoints written. Sloped lines are not clipped, so every
	 * point must index inside rows.
	 */
	final static void plotLine(int x1, int z1, int x2, int z2, int colour, byte dummy) {
		// A vertical line goes to drawVerticalSpan, which leaves out the larger row, while the
		// stepping loop below writes both ends.
		int deltaZ = z2 - z1;
		int deltaX = x2 - x1;
		if (0 == deltaX) {
			if (deltaZ != 0) {
				drawVerticalSpan(x1, z1, z2, colour, -1150651798);
			}

		} else if (deltaZ == 0) {
			ValueReader.drawSpan(x1, x2, z1, colour, 1453019338);

		} else {
			// The absolute deltas are only used to decide steepness. The signed differences are
			// taken again after the swaps.
			if (deltaZ < 0) {
				deltaZ = -deltaZ;
			}

			if (deltaX < 0) {
				deltaX = -deltaX;
			}

			// For a steep line x and z swap roles. The loop then always moves one unit along the
			// longer axis and at most one unit along the shorter.
			boolean steep = deltaZ > deltaX;
			if (steep) {
				int tmp = x1;
				x1 = z1;
				z1 = tmp;
				tmp = x2;
				x2 = z2;
				z2 = tmp;
			}

			// Ordering by the major coordinate lets the loop count upward whatever the original
			// direction.
			if (x1 > x2) {
				int tmp = x1;
				x1 = x2;
				x2 = tmp;
				tmp = z1;
				z1 = z2;
				z2 = tmp;
			}

			int minor = z1;
			int majorDeltaDoubled = x2 - x1;
			int minorDelta = z2 - z1;
			// Starting the error at minus half the major length rounds the minor coordinate. For
			// (0,0) to (4,1), the error starts at -2 and rises by 1 per step. It exceeds 0 after
			// the third write, so rows 0,0,0,1,1 are written for x 0 to 4.
			int errorAccumulator = -(majorDeltaDoubled >> 1);
			int minorStep = z1 < z2 ? 1 : -1;

			if (minorDelta < 0) {
				minorDelta = -minorDelta;
			}

			int i;
			// Because of the earlier swap, the steep branch uses the major coordinate as the row
			// and the flat branch uses the minor one.
			if (steep) {
				for (i = x1; i <= x2; ++i) {
					rows[i][minor] = colour;
					errorAccumulator += minorDelta;
					if (errorAccumulator > 0) {
						minor += minorStep;
						errorAccumulator -= majorDeltaDoubled;
					}
				}

			} else {
				for (i = x1; i <= x2; ++i) {
					rows[minor][i] = colour;
					errorAccumulator += minorDelta;
					if (errorAccumulator > 0) {
						minor += minorStep;
						errorAccumulator -= majorDeltaDoubled;
					}
				}

			}
		}
	}

	/**
	 * Always throws, so the class is only usable through its static members.
	 */
	LineDrawer() throws Throwable {
		throw new Error();
	}

	/**
	 * Rows outside the vertical clip range are rejected. Both x ends are clamped to the horizontal
	 * clip edges before ValueReader.drawSpan is called.
	 */
	static final void drawHorizontalLine(int x1, int x2, int y, int colour) {
		if (y >= -186286859 * clipMinY && y <= clipMaxY * -998384867) {
			ValueReader.drawSpan(MathUtil.clamp(x1, -988774975 * clipMinX, -903637235 * clipMaxX, 1951812364), MathUtil.clamp(x2, clipMinX * -988774975, -903637235 * clipMaxX, 1579401869), y, colour, 1874319358);
		}
	}

	/**
	 * Same loop as drawVerticalSpan: the smaller of z1 and z2 is written, the larger is not.
	 */
	final static void fillColumnRange(int x, int z1, int z2, int colour) {
		if (z1 > z2) {
			for (int row = z2; row < z1; ++row) {
				rows[row][x] = colour;
			}

		} else {
			for (int row = z1; row < z2; ++row) {
				rows[row][x] = colour;
			}

		}
	}

	/**
	 * Same ordering as fillRowOrdered, with no clip check on row.
	 */
	final static void fillRowRange(int x1, int x2, int row, int colour) {
		if (x1 > x2) {
			RenderUtils.fillSpan(rows[row], x2, x1, colour, -967956170);
		} else {
			RenderUtils.fillSpan(rows[row], x1, x2, colour, -967956170);
		}

	}

	/**
	 * The same stepping algorithm as plotLine, with the same unclipped rows access.
	 */
	final static void plotLineSteep(int startX, int startZ, int endX, int endZ, int colour) {
		int deltaZ = endZ - startZ;
		int deltaX = endX - startX;
		if (0 == deltaX) {
			if (deltaZ != 0) {
				drawVerticalSpan(startX, startZ, endZ, colour, 858533471);
			}

		} else if (deltaZ == 0) {
			ValueReader.drawSpan(startX, endX, startZ, colour, 1237369466);

		} else {
			if (deltaZ < 0) {
				deltaZ = -deltaZ;
			}

			if (deltaX < 0) {
				deltaX = -deltaX;
			}

			boolean steep = deltaZ > deltaX;
			if (steep) {
				int tmp = startX;
				startX = startZ;
				startZ = tmp;
				tmp = endX;
				endX = endZ;
				endZ = tmp;
			}

			if (startX > endX) {
				int tmp = startX;
				startX = endX;
				endX = tmp;
				tmp = startZ;
				startZ = endZ;
				endZ = tmp;
			}

			int minor = startZ;
			int majorDelta = endX - startX;
			int minorDelta = endZ - startZ;
			int error = -(majorDelta >> 1);
			int minorStep = startZ < endZ ? 1 : -1;
			if (minorDelta < 0) {
				minorDelta = -minorDelta;
			}

			int major;
			if (steep) {
				for (major = startX; major <= endX; ++major) {
					// After the steep swap the major coordinate is the row index.
					rows[major][minor] = colour;
					error += minorDelta;
					if (error > 0) {
						minor += minorStep;
						error -= majorDelta;
					}
				}
			} else {
				for (major = startX; major <= endX; ++major) {
					rows[minor][major] = colour;
					error += minorDelta;
					if (error > 0) {
						minor += minorStep;
						error -= majorDelta;
					}
				}
			}

		}
	}

	/**
	 * Clips exactly as drawHorizontalLine does.
	 */
	static final void drawHorizontalSegment(int x1, int x2, int y, int colour) {
		if (y >= -186286859 * clipMinY && y <= clipMaxY * -998384867) {
			ValueReader.drawSpan(MathUtil.clamp(x1, -988774975 * clipMinX, -903637235 * clipMaxX, 1886764119), MathUtil.clamp(x2, clipMinX * -988774975, -903637235 * clipMaxX, 2031880930), y, colour, 1277582541);
		}
	}

	/**
	 * Reads two adjacent int stack slots, an id and a key, and loads the key's entry from
	 * SocketStream.keyStore. If the entry's isSpecialFlag is set, a string parameter of the id's
	 * definition goes into the object stack. Otherwise an int parameter goes into the int stack. A
	 * RuntimeException is rethrown through ErrorWrapper.wrap with a method tag.
	 */
	static final void handleInvokeOp(ScriptState questId, short guard) {
		try {
			questId.stackTop -= 1400171334;
			int id = questId.intStack[-2092276213 * questId.stackTop];
			int key = questId.intStack[questId.stackTop * -2092276213 + 1];
			ScriptValue config = SocketStream.keyStore.loadEntry(key, (byte) -44);
			if (config.isSpecialFlag(-1794333219)) {
				if (guard >= 256) {
					return;
				}

				questId.objectStack[(questId.objectTop -= 123197377) * 880789439 - 1] = ObjectSpawner.worldState.getDefinition(id, 532362146).getParamString(key, config.label, -875762541);
			} else {
				questId.intStack[(questId.stackTop -= 1447397981) * -2092276213 - 1] = ObjectSpawner.worldState.getDefinition(id, 532362146).getCountParam(key, -433299065 * config.index, 935770144);
			}

		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adi.abl(" + ')');
		}
	}

	/**
	 * The packed id's high 16 bits select the Globals.spriteCache entry; for example, 327683 >> 16
	 * = 5. The full value is resolved through OperandDecoder.lookupEntity.
	 */
	static final void handleStackOp(ScriptState questId, int guard) {
		try {
			int packedcomponentid = questId.intStack[(questId.stackTop -= -1447397981) * -2092276213];
			TileData2.setWidgetToggle(OperandDecoder.lookupEntity(packedcomponentid, (byte) 1), Globals.spriteCache[packedcomponentid >> 16], questId, -1116710306);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "adi.eo(" + ')');
		}
	}
}
