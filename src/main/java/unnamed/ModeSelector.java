/*
 * Keeps an on/off mode in 0..1 whose default, initial value and maximum are all 1. Its status
 * queries answer 3 or 1, and its flag queries answer false or true, both from
 * ActiveState.isOddValue applied to the session viewport height. It also holds updateCamera, a
 * static per-call step that advances a scripted camera along two paths from client.cameraPaths,
 * one for position and one for the point looked at, and writes the results into shared static
 * fields.
 */
package unnamed;

public class ModeSelector extends BaseState {

	public static final int MODE_ONE = 1;

	public static final int MODE_ZERO = 0;

	public static Object sharedResource;

	/** The middle tile of the box header (FloorDecorLoc.drawBox loads it; VarCondition and NumericDefinition drop it). */
	static Sprite cameraSettings;

	@Override
	void setValue(int value) {
		current = value * -1604173053;
	}

	public ModeSelector(int value, ClientSession session) {
		super(value, session);
	}

	@Override
	int getMaximum() {
		return 1;
	}

	@Override
	int getDefaultValue(byte dummy) {
		try {
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.v(").append(')').toString());
		}
	}

	public boolean isActive(byte dummy) {
		try {
			// The answer depends only on whether the display mode (session.viewport) passes
			// ActiveState.isOddValue. The mode value itself is never consulted.
			if (!ActiveState.isOddValue(session.viewport.getHeight(1843257591), 1044472762)) {
				if (dummy == 0) {
					while (true) {
					}
				}
				return false;
			}
			return true;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.y(").append(')').toString());
		}
	}

	@Override
	public int evaluate(int code, byte dummy) {
		try {
			// Gives 3 when the display mode check fails and 1 when it passes. checkState,
			// getLimit and checkLimit follow the same rule.
			if (!ActiveState.isOddValue(session.viewport.getHeight(1413678788), 1176607597)) {
				return 3;
			}
			return 1;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.t(").append(')').toString());
		}
	}

	@Override
	void setValueAt(int value, int dummy) {
		try {
			current = value * -1604173053;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.c(").append(')').toString());
		}
	}

	public void normalizeUp() {
		// Any value outside 0..1 is reset to getDefaultValue, which always returns 1. For example, 5
		// becomes 1 and -1 becomes 1.
		if (current * 986365867 < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -97) * -1604173053;
		}
	}

	public void normalizeDown() {
		// Same 0..1 check and reset to 1 as normalizeUp; clampState and normalizeAngle repeat it.
		if (current * 986365867 < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -31) * -1604173053;
		}
	}

	@Override
	int getInitial() {
		return 1;
	}

	@Override
	public int checkState(int dummy) {
		if (!ActiveState.isOddValue(session.viewport.getHeight(-726772921), -184540749)) {
			return 3;
		}
		return 1;
	}

	@Override
	public int getLimit(int dummy) {
		if (!ActiveState.isOddValue(session.viewport.getHeight(1722599668), 39629078)) {
			return 3;
		}
		return 1;
	}

	public void clampState(int dummy) {
		try {
			if (current * 986365867 < 0 || current * 986365867 > 1) {
				current = getDefaultValue((byte) -111) * -1604173053;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.m(").append(')').toString());
		}
	}

	public void normalizeAngle() {
		if (current * 986365867 < 0 || current * 986365867 > 1) {
			current = getDefaultValue((byte) -100) * -1604173053;
		}
	}

	@Override
	public int checkLimit(int dummy) {
		if (!ActiveState.isOddValue(session.viewport.getHeight(171344119), 1888999974)) {
			return 3;
		}
		return 1;
	}

	public int getState(int dummy) {
		try {
			return current * 986365867;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.d(").append(')').toString());
		}
	}

	public boolean isEnabled() {
		// isEnabled, isVisible, isLocked, isSelected and isHovered all apply the identical test
		// and return its result.
		if (!ActiveState.isOddValue(session.viewport.getHeight(-373097550), 1178186133)) {
			return false;
		}
		return true;
	}

	public boolean isVisible() {
		if (!ActiveState.isOddValue(session.viewport.getHeight(-813076708), -827060103)) {
			return false;
		}
		return true;
	}

	public boolean isLocked() {
		if (!ActiveState.isOddValue(session.viewport.getHeight(796540776), 1713922722)) {
			return false;
		}
		return true;
	}

	public boolean isSelected() {
		if (!ActiveState.isOddValue(session.viewport.getHeight(-88642276), 92647678)) {
			return false;
		}
		return true;
	}

	public boolean isHovered() {
		if (!ActiveState.isOddValue(session.viewport.getHeight(2116275129), -1457463972)) {
			return false;
		}
		return true;
	}

	public ModeSelector(ClientSession session) {
		super(session);
	}

	public int getValue() {
		return current * 986365867;
	}

	/**
	 * Moves the camera along its position and look-at paths.
	 */
	public static final void updateCamera(byte dummy) {
		try {
			// Nothing moves unless both the position path index and the look-at path index hold
			// something other than -1.
			if (client.cameraPathIndex * -1648575315 != -1) {
				if (dummy == 0) {
					throw new IllegalStateException();
				}
				if (-1 != -1045225665 * client.lookPathIndex) {
					// Speed is eased linearly from cameraSpeedStart to cameraSpeedEnd as progress
					// climbs from 0 to 65535. With start 100, end 300 and progress 32768 it gives
					// 100 + (200 * 32768 >> 16) = 200, which is then added to progress.
					int v = (-1283778317 * client.cameraSpeedStart) + ((2057872897 * client.cameraSpeedEnd - -1283778317 * client.cameraSpeedStart) * (-100824111 * client.cameraProgress) >> 16);
					client.cameraProgress += v * -365122255;

					if (-100824111 * client.cameraProgress >= 65535) {
						if (dummy == 0) {
							return;
						}
						client.cameraProgress = -1024175409;
						// cameraPathJustFinished is true only on the call where the path first
						// reaches its end; later calls at the end keep cameraPathFinished true but
						// clear the just-finished flag.
						if (!client.cameraPathFinished) {
							client.cameraPathJustFinished = true;
						} else {
							client.cameraPathJustFinished = false;
						}
						client.cameraPathFinished = true;
					} else {
						client.cameraPathJustFinished = false;
						client.cameraPathFinished = false;
					}

					// f is progress as a fraction from 0 to 1, and both curves below use it.
					float f = -100824111 * client.cameraProgress / 65535.0F;

					float[] temp = new float[3];
					int row = client.cameraSegment * 918566590;

					for (int i = 0; i < 3; i++) {
						if (dummy == 0) {
							return;
						}
						int x0 = 3 * client.cameraPaths[-1648575315 * client.cameraPathIndex][row][i];
						int x1 = 3 * client.cameraPaths[client.cameraPathIndex * -1648575315][1 + row][i];
						int x2 = 3 * (client.cameraPaths[-1648575315 * client.cameraPathIndex][2 + row][i] - (client.cameraPaths[-1648575315 * client.cameraPathIndex][3 + row][i] - client.cameraPaths[-1648575315 * client.cameraPathIndex][row + 2][i]));
						int base = client.cameraPaths[client.cameraPathIndex * -1648575315][row][i];
						// Each axis follows a cubic Bézier from p0 = row to p2 = row + 2, using
						// row + 1 and the mirror of row + 3 about row + 2 (2 * p2 - p3) as inner
						// control points. Written in powers of f, it gives p0 at f = 0 and p2 at f
						// = 1.
						temp[i] = base + (x1 - x0 + f * ((x1 + (client.cameraPaths[-1648575315 * client.cameraPathIndex][row + 2][i] - base) - x2) * f + (x0 - x1 * 2 + x2))) * f;
					}

					PackedPosition min = client.scene.getBase((byte) 1);
					// Horizontal axes 0 and 2 are stored relative to the scene base from
					// client.scene, and the vertical axis 1 is stored as is.
					SpotEffect.counter = ((int) temp[0] - -1804011008 * min.x) * -1450929153;
					RenderContext2.sessionFlag = (int) temp[1] * -1981554455;
					SceneObjectLocator.frameCounter = 1771192977 * ((int) temp[2] - -207567360 * min.y);

					float[] focus = new float[3];
					int r = 1108785770 * client.lookSegment;

					for (int i = 0; i < 3; i++) {
						if (dummy == 0) {
							return;
						}
						int b = client.cameraPaths[-1045225665 * client.lookPathIndex][r][i] * 3;
						int c = client.cameraPaths[client.lookPathIndex * -1045225665][r + 1][i] * 3;
						int d = 3 * (client.cameraPaths[-1045225665 * client.lookPathIndex][2 + r][i] - (client.cameraPaths[-1045225665 * client.lookPathIndex][r + 3][i] - client.cameraPaths[-1045225665 * client.lookPathIndex][2 + r][i]));
						int temp0 = client.cameraPaths[-1045225665 * client.lookPathIndex][r][i];
						int temp1 = client.cameraPaths[client.lookPathIndex * -1045225665][r + 2][i] - temp0;
						focus[i] = temp0 + (c - b + f * ((c + temp1 - d) * f + (b - 2 * c + d))) * f;
					}

					float dx = focus[0] - temp[0];
					float dy = (focus[1] - temp[1]) * -1.0F;
					float dz = focus[2] - temp[2];

					double radius = Math.sqrt(dz * dz + dx * dx);
					double pitch = Math.atan2(dy, radius);

					// Angles are turned from radians into 14-bit units: 2607.59… is 16384 / (2 *
					// pi), so a full turn maps to 16384, and & 0x3FFF wraps the result into
					// 0..16383. A pitch of pi / 4 gives 2048.
					Kind.counter = ((int) (pitch * 2607.5945876176133) & 0x3FFF) * -492988893;

					double yaw = Math.atan2(dx, dz);
					// Yaw is negated before conversion, so the stored angle runs opposite to
					// atan2(dx, dz).
					NumericDefinition.sceneX = ((int) (-yaw * 2607.5945876176133) & 0x3FFF) * 1597350083;

					int startFov = client.cameraPaths[-1648575315 * client.cameraPathIndex][row][3];
					int endFov = client.cameraPaths[client.cameraPathIndex * -1648575315][row + 2][3];
					// Column 3 of the position path is interpolated linearly between row and row +
					// 2, not along the curve. With 0 and 1000 at progress 32768 it yields 500.
					client.cameraRoll = 2108694941 * (startFov + ((endFov - startFov) * (client.cameraProgress * -100824111) >> 16));
					return;
				}
				// When only the position path is set, the method returns without moving the
				// camera.
				if (dummy == 0) {
					return;
				}
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("aeg.gm(").append(')').toString());
		}
	}
}
