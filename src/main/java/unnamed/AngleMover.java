/*
 * Steps a one-axis position toward a target once per call, speeding up by a fixed acceleration
 * while the braking distance still fits before the target, coasting down otherwise, and snapping
 * onto the target when it lies within one acceleration step of rest. pos and vel live on each
 * instance; every stepping method reads vel once as oldVel at entry, rewrites vel, then moves pos
 * by the average of old and new velocity, so callers drive it with one stepping call per tick.
 * Position readers mask the decoded position to 14 bits, and the wrap methods write that masked
 * value back. The static methods touch no instance state: they read a phase value from a packet
 * buffer, route a script instruction to a handler by its opcode, move values between the script
 * integer stack and client fields, and apply or clear a pending spawn on the scene.
 */
package unnamed;

/**
 * A new instance starts with pos and vel at Java's default zero, which decodes to position 0 and
 * velocity 0 because zero times any key stays zero. The shown code changes them only through
 * stopAt, b, the wrap methods and the four stepping methods.
 */
public class AngleMover {
	// Both values are stored multiplied by an integer key and decoded by multiplying with its inverse.
	public int pos;
	/**
	 * Velocity in position units per tick, stored times -2000334331 and read times -464606515; as
	 * with pos, vel += accel * -2000334331 raises the decoded velocity by exactly accel. vel is
	 * package-private while pos is public, so outside code that sets pos directly leaves any
	 * existing velocity in place.
	 */
	int vel;
	static short sharedShort;
	static int sharedInt;
	public static int publicInt;

	/**
	 * Decodes pos and keeps its low 14 bits, giving 0..16383 without changing pos. The mask also
	 * folds negatives upward: decoded -1 gives 16383, decoded 16384 gives 0 and decoded 20000
	 * gives 3616.
	 */
	public int wrappedPos() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Moves one tick toward target and returns true when this tick accelerated. It returns false
	 * when coasting down, snapping onto target or already there. maxSpeed 0 means no cap. accel
	 * must be non-zero whenever vel is non-zero, because the stop-distance formula divides by it.
	 * The result follows the same rules as stepToward().
	 */
	public boolean step(int target, int accel, int maxSpeed, int check) {
		try {
			// oldVel is the decoded velocity before this tick. It is needed twice later: to
			// restore vel when the new speed would carry the mover past the target, and to average
			// with the new vel when pos is moved at the end.
			int oldVel = vel * -464606515;
			// Being at the target ends the tick only when vel is also zero. A mover that arrives
			// with speed left falls through to the coasting branches below, loses accel of speed
			// and may move past the target before a later call snaps it back.
			if (target == -1422508117 * pos) {
				if (check == -514059817) {
					while (true) {
					}
				}
				if (0 == vel * -464606515) {
					return false;
				}
			}
			boolean accelerate;
			// From rest there is no coasting case: the mover either snaps onto a target at most
			// accel away or starts accelerating, so accelerate is true whenever this branch does
			// not return.
			if (0 == vel * -464606515) {
				if (target > -1422508117 * pos) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// Example with decoded pos 100 and accel 5: target 103 lies in 100 < 103 <=
					// 105, so pos becomes 103 and vel stays 0; target 106 falls through and
					// accelerates upward.
					if (target <= -1422508117 * pos + accel) {
						// Snapping writes the encoded target directly instead of stepping, so the
						// final partial step leaves vel at zero and the method reports false
						// because no acceleration happened.
						pos = target * 496681731;
						return false;
					}
				}
				if (target < -1422508117 * pos) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// Mirror of the rising snap: a target in pos - accel <= target < pos is
					// reached in one write. With pos 100 and accel 5, target 95 snaps and target
					// 94 accelerates downward.
					if (target >= pos * -1422508117 - accel) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						pos = target * 496681731;
						return false;
					}
				}
				// Reached only when target is farther than accel from pos in one direction, since
				// equal pos and target with zero vel returned at the top.
				accelerate = true;
			} else if (-464606515 * vel > 0 && -1422508117 * pos < target) {
				if (check == -514059817) {
					throw new IllegalStateException();
				}
				// Moving up toward a higher target: stopPos is where the mover would halt if it
				// began braking now, using the v*v/(2*accel) braking distance with integer
				// division. Example: vel 6, accel 2, pos 100 gives 36 / 4 = 9 and stopPos 109. The
				// square fits an int only while the decoded vel magnitude stays at or below 46340.
				int stopPos = ((vel * -464606515 * (-464606515 * vel)
						/ (accel * 2))
						+ -1422508117 * pos);
				// stopPos must be strictly short of target to keep accelerating. With stopPos 109,
				// target 120 keeps the push on; target 109 or 105 makes the mover coast and brake
				// instead.
				if (stopPos < target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// stopPos can fall behind pos only when the quotient came out negative, which
					// happens with a negative accel or a square that wrapped past the int range;
					// the mover then coasts.
					if (stopPos >= pos * -1422508117) {
						accelerate = true;
					} else {
						accelerate = false;
					}
				} else {
					accelerate = false;
				}
			} else if (-464606515 * vel < 0) {
				if (check == -514059817) {
					while (true) {
					}
				}
				// Moving down with the target below: the mirrored test follows. When vel is
				// negative but pos is already at or below target, the else paths set accelerate
				// false and the mover brakes toward zero.
				if (-1422508117 * pos > target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// Same braking distance as the rising case, subtracted from pos because motion
					// is downward. Example: vel -6, accel 2, pos 100 gives stopDist 9 and stopPos
					// 91; target 80 lets the push continue, target 95 makes it brake.
					int stopDist = (-464606515 * vel * (vel * -464606515) / (2
							* accel));
					int stopPos = -1422508117 * pos - stopDist;
					if (stopPos > target) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						if (stopPos <= pos * -1422508117) {
							accelerate = true;
						} else {
							if (check == -514059817) {
								throw new IllegalStateException();
							}
							accelerate = false;
						}
					} else {
						accelerate = false;
					}
				} else {
					accelerate = false;
				}
			} else {
				// Reached when vel is positive but pos has already reached or passed the target;
				// the mover brakes instead of pushing.
				accelerate = false;
			}
			// The push direction comes from where the target lies, not from the sign of vel. The
			// branches above choose accelerate only when vel is zero or already points toward the
			// target, so the push never opposes the current motion.
			if (accelerate) {
				if (check == -514059817) {
					throw new IllegalStateException();
				}
				if (-1422508117 * pos < target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// Example for the cap: maxSpeed 10, vel 9, accel 2 gives 11, which is clamped
					// back to 10 and re-encoded. With maxSpeed 0 the sum is kept as is.
					vel += accel * -2000334331;
					if (maxSpeed != 0 && -464606515 * vel > maxSpeed) {
						if (check == -514059817) {
							while (true) {
							}
						}
						vel = maxSpeed * -2000334331;
					}
				} else {
					// The downward cap compares against -maxSpeed, so maxSpeed acts as a magnitude
					// in both directions. Example: maxSpeed 10, vel -9, accel 2 gives -11, raised
					// to -10.
					vel -= accel * -2000334331;
					if (0 != maxSpeed) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						if (vel * -464606515 < -maxSpeed) {
							if (check == -514059817) {
								throw new IllegalStateException();
							}
							vel = -maxSpeed * -2000334331;
						}
					}
				}
				// When the push or cap changed the speed, the braking distance at the new speed is
				// checked from the current pos; if it would carry the mover past the target, vel
				// returns to oldVel for this tick while the method still returns true. The check
				// is skipped when the cap left vel equal to oldVel.
				if (vel * -464606515 != oldVel) {
					// Example: pos 100, target 108, oldVel 4, accel 2. The earlier test saw
					// stopPos 104 < 108 and chose to accelerate; the new vel 6 brakes over 36 / 4
					// = 9 and 109 > 108, so vel goes back to 4. With target 115, 109 fits and vel
					// stays 6.
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						if (pos * -1422508117 + stopDist > target) {
							if (check == -514059817) {
								throw new IllegalStateException();
							}
							vel = oldVel * -2000334331;
						}
					} else if (pos * -1422508117 > target
							&& pos * -1422508117 - stopDist < target) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						vel = oldVel * -2000334331;
					}
				}
			} else if (-464606515 * vel > 0) {
				if (check == -514059817) {
					while (true) {
					}
				}
				// Coasting while moving up: vel loses accel and is clamped at zero, so braking
				// never reverses direction within one tick. Example: vel 3, accel 5 gives -2,
				// clamped to 0.
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					vel = 0;
				}
			} else {
				// Only a negative vel reaches here, since a zero vel always snaps or accelerates.
				// vel gains accel toward zero and is clamped there. Example: vel -3, accel 5 gives
				// 2, clamped to 0.
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// pos advances by the mean of oldVel and the new vel, and >> 1 rounds toward negative
			// infinity: 4 and 6 add 5, 3 and 4 add 3, and -3 and -4 add -4. The decoded delta is
			// multiplied by the pos key so the encoded sum stays consistent.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			// true means this tick chose to accelerate, even when the overshoot check then
			// restored oldVel.
			return accelerate;
		} catch (RuntimeException runtimeexception) {
			// Any RuntimeException, such as the ArithmeticException from a zero accel reaching one
			// of the divisions, is rethrown through ErrorWrapper.wrap tagged y.v(). readLocMatcher
			// uses the same tag, so the tag alone does not tell the two apart.
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.v(").append(')').toString());
		}
	}

	/**
	 * The stepping methods compare the decoded position with target as plain integers, so after
	 * wrapping, a target outside 0..16383 is not brought into the same range; targets are not
	 * wrapped by this class.
	 */
	public void wrapPos() {
		// Masks the decoded position and stores it re-encoded, leaving vel untouched. Example:
		// decoded 16390 becomes 6, and decoded -2 becomes 16382.
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Returns the same 14-bit wrapped position as wrappedPos().
	 */
	public int wrappedPos(int check) {
		try {
			return pos * -1422508117 & 0x3fff;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.f(").append(')').toString());
		}
	}

	/**
	 * Runs the same tick as step() without the check parameter, with each decision folded into one
	 * compound condition. There is no try here, so an ArithmeticException from a zero accel
	 * reaches the caller unwrapped instead of through ErrorWrapper.
	 */
	public boolean stepToward(int target, int accel, int maxSpeed) {
		int oldVel = -464606515 * vel;
		// The tick is skipped only when both hold: pos equals target and vel is zero. A moving
		// mover at its target still runs, brakes and may pass the target by part of a step.
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
			if (0 == vel * -464606515) {
				// True when target is not within one accel of pos in either direction. Example
				// with pos 100 and accel 5: target 110 passes both halves and accelerates; 103
				// fails the first half and 97 fails the second, and both snap. With accel 0 both
				// ranges are empty, so the mover accelerates by zero, stays put and keeps
				// returning true.
				if ((target <= -1422508117 * pos || target > (pos
						* -1422508117) + accel)
						&& (target >= pos * -1422508117
							|| target < (pos
									* -1422508117) - accel)) {
					accelerate = true;
				} else {
					// Snap: pos takes the target exactly and vel stays zero, and false is returned
					// because this tick did not accelerate.
					pos = target * 496681731;
					return false;
				}
			} else if (vel * -464606515 > 0 && -1422508117 * pos < target) {
				// Example: vel 4, accel 2, pos 50 gives 16 / 4 = 4 and stopPos 54. Target 60 keeps
				// the push on; target 54 does not, because stopPos must be strictly short of
				// target.
				int stopPos = ((vel * -464606515 * (-464606515 * vel) / (accel
						* 2))
						+ -1422508117 * pos);
				// The second half requires stopPos not to sit behind pos; it fails only when the
				// braking distance came out negative.
				if (stopPos < target
						&& stopPos >= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else if (-464606515 * vel < 0 && -1422508117 * pos > target) {
				// Example: vel -4, accel 2, pos 50 gives stopDist 4 and stopPos 46; target 40
				// keeps accelerating downward, target 46 brakes.
				int stopDist = (-464606515 * vel * (vel * -464606515) / (2
						* accel));
				int stopPos = -1422508117 * pos - stopDist;
				if (stopPos > target
						&& stopPos <= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else {
				// Covers vel pointing away from the target, vel past it, and a non-zero vel
				// exactly at it: in each case the mover brakes toward zero.
				accelerate = false;
			}
			if (accelerate) {
				if (-1422508117 * pos < target) {
					// Upward push capped at maxSpeed unless maxSpeed is 0. Example: maxSpeed 8,
					// vel 7, accel 3 gives 10, cut to 8.
					vel += accel * -2000334331;
					if (0 != maxSpeed
							&& -464606515 * vel > maxSpeed)
						vel = maxSpeed * -2000334331;
				} else {
					// Downward push with the cap at -maxSpeed. Example: maxSpeed 8, vel -7, accel
					// 3 gives -10, raised to -8.
					vel -= accel * -2000334331;
					if (0 != maxSpeed
							&& vel * -464606515 < -maxSpeed)
						vel = -maxSpeed * -2000334331;
				}
				// Example of the revert: pos 50, target 56, oldVel 4, accel 2. stopPos 54 < 56
				// chose to accelerate; new vel 6 brakes over 9 and 59 > 56, so vel goes back to 4
				// and pos then advances by (4 + 4) >> 1 = 4.
				if (vel * -464606515 != oldVel) {
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						if (pos * -1422508117 + stopDist > target)
							vel = oldVel * -2000334331;
					} else if (-1422508117 * pos > target
							   && pos * -1422508117 - stopDist < target)
						vel = oldVel * -2000334331;
				}
			} else if (-464606515 * vel > 0) {
				// Braking from a positive vel, clamped at zero. Example: vel 2, accel 3 gives -1,
				// clamped to 0, and pos advances by (0 + 2) >> 1 = 1.
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0)
					vel = 0;
			} else {
				// Braking from a negative vel, clamped at zero. Example: vel -2, accel 3 gives 1,
				// clamped to 0, and pos moves by (0 - 2) >> 1 = -1.
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// The delta is computed on decoded values and encoded once before adding. A stop from
			// vel 1 moves by (0 + 1) >> 1 = 0, while a stop from vel -1 moves by (0 - 1) >> 1 =
			// -1, so the rounding is not symmetric between directions.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		// Reached only at the target and at rest; accel and maxSpeed are not read on this path.
		return false;
	}

	/**
	 * Same step as stepToward(): same snap, acceleration, cap, overshoot revert and rounding. It returns
	 * true when the tick accelerated.
	 */
	public boolean l(int target, int accel, int maxSpeed) {
		// Trace with accel 2, no cap, from pos 0 at rest toward 10: pos goes 1, 4, 8 with vel 2,
		// 4, then 4 again after the overshoot revert; braking then gives pos 11 and 12, and the
		// next call snaps back to 10 with vel 0. The integer braking estimate ignores the move
		// made in the same tick, so the mover can pass the target before the snap.
		int oldVel = -464606515 * vel;
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
			// The first parenthesis excludes targets in (pos, pos + accel] and the second excludes
			// [pos - accel, pos), matching the two separate range tests in step().
			if (0 == vel * -464606515) {
				if ((target <= -1422508117 * pos || target > (pos
						* -1422508117) + accel)
						&& (target >= pos * -1422508117
							|| target < (pos
									* -1422508117) - accel)) {
					accelerate = true;
				} else {
					pos = target * 496681731;
					return false;
				}
			} else if (vel * -464606515 > 0 && -1422508117 * pos < target) {
				// Integer division truncates toward zero: vel 3 and accel 2 give 9 / 4 = 2, so the
				// estimate can fall short of the real braking path by part of a unit.
				int stopPos = ((vel * -464606515 * (-464606515 * vel) / (accel
						* 2))
						+ -1422508117 * pos);
				if (stopPos < target
						&& stopPos >= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else if (-464606515 * vel < 0 && -1422508117 * pos > target) {
				// The square of a negative vel is positive, so stopDist is a distance and stopPos
				// lies below pos; the test then needs it to stay above target.
				int stopDist = (-464606515 * vel * (vel * -464606515) / (2
						* accel));
				int stopPos = -1422508117 * pos - stopDist;
				if (stopPos > target
						&& stopPos <= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else {
				accelerate = false;
			}
			if (accelerate) {
				if (-1422508117 * pos < target) {
					vel += accel * -2000334331;
					if (0 != maxSpeed
							&& -464606515 * vel > maxSpeed)
						vel = maxSpeed * -2000334331;
				} else {
					vel -= accel * -2000334331;
					if (0 != maxSpeed
							&& vel * -464606515 < -maxSpeed)
						vel = -maxSpeed * -2000334331;
				}
				// The check uses the braking distance at the new vel from the current pos and does
				// not include this tick's own move, which is why a kept speed can still pass the
				// target, as in the trace above.
				if (vel * -464606515 != oldVel) {
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						if (pos * -1422508117 + stopDist > target)
							vel = oldVel * -2000334331;
					} else if (-1422508117 * pos > target
							   && pos * -1422508117 - stopDist < target)
						vel = oldVel * -2000334331;
				}
			} else if (-464606515 * vel > 0) {
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0)
					vel = 0;
			} else {
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// Rounding worked out: oldVel 5 and vel 5 move by 5, oldVel 5 and vel 0 move by 2, and
			// oldVel 0 and vel 2 move by 1.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		return false;
	}

	/**
	 * Returns the same 14-bit wrapped position as wrappedPos().
	 */
	public int n() {
		return pos * -1422508117 & 0x3fff;
	}

	public void stopAt(int i) {
		// Sets the decoded position to i and the velocity to zero, so the next stepping call
		// starts from rest and snaps if the target is within accel of i. No wrap is applied; an i
		// outside 0..16383 is stored as given.
		pos = 496681731 * i;
		vel = 0;
	}

	/**
	 * Places at value and stops; same effect as stopAt(int).
	 */
	public void b(int value) {
		pos = value * 496681731;
		vel = 0;
	}

	/**
	 * Returns the same 14-bit wrapped position as wrappedPos().
	 */
	public int q() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Places at i and stops; same effect as stopAt(int).
	 */
	public void stopAt(int i, byte check) {
		try {
			pos = 496681731 * i;
			vel = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.t(").append(')').toString());
		}
	}

	/**
	 * Wraps the stored position into 0..16383 as wrapPos() does.
	 */
	public void wrapPos(int check) {
		try {
			pos = (pos * -1422508117 & 0x3fff) * 496681731;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.c(").append(')').toString());
		}
	}

	/**
	 * Returns the same 14-bit wrapped position as wrappedPos().
	 */
	public int m() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Same step as stepToward(): same snap, acceleration, cap, overshoot revert and rounding. It returns
	 * true when the tick accelerated.
	 */
	public boolean a(int target, int accel, int maxSpeed) {
		// Trace toward a lower target with accel 3 and maxSpeed 4, from pos 20 at rest to target
		// 0: pos runs 18, 14, 10, 6, 2 with vel -3 and then held at -4 by the cap; braking gives
		// pos -1 and -2, and the next call snaps to 0. On the capped ticks vel equals oldVel, so
		// the overshoot check is skipped.
		int oldVel = -464606515 * vel;
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
			// Only reached with vel zero and pos different from target, since equal pos and zero
			// vel returned before this point.
			if (0 == vel * -464606515) {
				if ((target <= -1422508117 * pos || target > (pos
						* -1422508117) + accel)
						&& (target >= pos * -1422508117
							|| target < (pos
									* -1422508117) - accel)) {
					accelerate = true;
				} else {
					pos = target * 496681731;
					return false;
				}
			} else if (vel * -464606515 > 0 && -1422508117 * pos < target) {
				// A mover going up with the target already behind it skips this branch and the
				// next one and lands in the coasting else, which brakes it.
				int stopPos = ((vel * -464606515 * (-464606515 * vel) / (accel
						* 2))
						+ -1422508117 * pos);
				if (stopPos < target
						&& stopPos >= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else if (-464606515 * vel < 0 && -1422508117 * pos > target) {
				int stopDist = (-464606515 * vel * (vel * -464606515) / (2
						* accel));
				int stopPos = -1422508117 * pos - stopDist;
				if (stopPos > target
						&& stopPos <= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else {
				accelerate = false;
			}
			if (accelerate) {
				if (-1422508117 * pos < target) {
					// With a cap, a vel already at maxSpeed is pushed and clamped back to the same
					// value, so the overshoot check below is skipped and the speed stays at the
					// cap.
					vel += accel * -2000334331;
					if (0 != maxSpeed
							&& -464606515 * vel > maxSpeed)
						vel = maxSpeed * -2000334331;
				} else {
					vel -= accel * -2000334331;
					if (0 != maxSpeed
							&& vel * -464606515 < -maxSpeed)
						vel = -maxSpeed * -2000334331;
				}
				if (vel * -464606515 != oldVel) {
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						if (pos * -1422508117 + stopDist > target)
							vel = oldVel * -2000334331;
					} else if (-1422508117 * pos > target
							   && pos * -1422508117 - stopDist < target)
						vel = oldVel * -2000334331;
				}
			} else if (-464606515 * vel > 0) {
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0)
					vel = 0;
			} else {
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// Encoding the delta once and adding works because both keys act by multiplication
			// with wraparound; pos is never decoded and re-encoded as a whole here.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		return false;
	}

	/**
	 * Wraps the stored position into 0..16383 as wrapPos() does.
	 */
	public void y() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Wraps the stored position into 0..16383 as wrapPos() does.
	 */
	public void w() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Wraps the stored position into 0..16383 as wrapPos() does.
	 */
	public void e() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Reads a value from buffer, maps it to a Phase through ArrayCache.findMatching, and hands the
	 * rest of the buffer to the reader for that type. Only Phase.DEFAULT, FIRST and SECOND are
	 * read; any other type returns null with that one value already taken from buffer.
	 */
	public static LocMatcher readLocMatcher(PacketBuffer buffer, int check) {
		try {
			// The type byte is consumed before any test, then mapped to a Phase by
			// ArrayCache.findMatching. If findMatching returns null, none of the three comparisons
			// match and null is returned.
			Phase type = ArrayCache.findMatching(buffer.readUnsignedByte(1343926299), 673076178);
			// The comparisons use ==, so they match only the same Phase object and never
			// dereference type; a null type simply fails every test. Each reader continues from
			// the buffer position right after the type byte.
			if (Phase.DEFAULT == type) {
				if (check != -80101971)
					throw new IllegalStateException();
				return SizedValue.readRecord(buffer, (byte) -64);
			}
			if (Phase.FIRST == type) {
				if (check != -80101971) {
					while (true) {
					}
				}
				return EntryRegistry.readPoint(buffer, (byte) 7);
			}
			if (type == Phase.SECOND)
				return DateFormatter.readIntArray(buffer, 1173321624);
			// Reached for any other Phase and for null. The caller sees only that no matcher was
			// read, not which type value the byte carried.
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.v(").append(')').toString());
		}
	}

	// The handlers of the opcodes that call this are in no file of the first commit (their classes
	// are named by no file either): such an opcode ends the script as an opcode outside 0..1009
	// does, with the RuntimeException that dispatchInstruction wraps.
	static final void absentHandler(ScriptState state) {
		// state is not read; the throw happens before anything on it changes, so the script state
		// is left as it was when the opcode was fetched.
		throw new RuntimeException();
	}

	// Dispatches a script instruction to the handler for its opcode.
	static final void dispatchInstruction(ValueType instruction, ScriptState state, int check) {
		try {
			// instruction is dereferenced here first, so a null instruction raises
			// NullPointerException, which the catch at the end wraps with y.i() like any handler
			// failure. opcode is decoded with 648065491 at every test, and the tests run in
			// ascending order.
			if (instruction.opcode * 648065491 == 0) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 1) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 2) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 3) {
				// Only state is forwarded to each handler, together with a fixed second argument;
				// no field of instruction other than opcode is read, so a handler finds all its
				// inputs through state.
				ComponentLoader.pushScriptBool(state, 2004017090);
				return;
			}
			if (instruction.opcode * 648065491 == 4) {
				// The second argument's type follows each handler's signature, so byte, short and
				// int literals appear across the chain; each branch returns right after its
				// handler, so at most one handler runs per call.
				ScriptAction.runInterfaceAction(state, (byte) 83);
				return;
			}
			if (instruction.opcode * 648065491 == 5) {
				ScriptBlock.pushSlotCi(state, (byte) 118);
				return;
			}
			if (instruction.opcode * 648065491 == 6) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 7) {
				ItemOpcode.pushObjectField(state, (byte) -5);
				return;
			}
			if (instruction.opcode * 648065491 == 8) {
				BaseStore.setCameraOffset(state, (byte) 124);
				return;
			}
			if (instruction.opcode * 648065491 == 9) {
				Slot.pushServerTime(state, -1477924137);
				return;
			}
			if (instruction.opcode * 648065491 == 10) {
				OuterContainer.pushStringLocal(state, -2003437882);
				return;
			}
			if (instruction.opcode * 648065491 == 11) {
				RunState.stepCounter(state, (byte) -38);
				return;
			}
			if (instruction.opcode * 648065491 == 12) {
				SceneEntityController.stackPopInt(state, -1546008162);
				return;
			}
			if (instruction.opcode * 648065491 == 13) {
				ItemStackUtil.clampStackValue(state, (byte) -32);
				return;
			}
			if (instruction.opcode * 648065491 == 14) {
				BlockHasher.pushStackIndex(state, 2136584156);
				return;
			}
			if (instruction.opcode * 648065491 == 15) {
				StatusBarWidget.runScriptOp(state, (short) -28486);
				return;
			}
			if (instruction.opcode * 648065491 == 16) {
				ResourceArchive2.pushItemCount(state, 1546655303);
				return;
			}
			if (instruction.opcode * 648065491 == 17) {
				PackedPosition.pushInterfaceFlag(state, -1666051411);
				return;
			}
			if (instruction.opcode * 648065491 == 18) {
				ScriptUtil.pushLoadedIndex(state, -1413917347);
				return;
			}
			if (instruction.opcode * 648065491 == 19) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 20) {
				LocSpawner.pushComponentQuery(state, 687759060);
				return;
			}
			if (instruction.opcode * 648065491 == 21) {
				RegionFill.pushZero(state, -2125535377);
				return;
			}
			if (instruction.opcode * 648065491 == 22) {
				ActionState.pushQueuedValue(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 23) {
				ScriptOpsHandler.pushStringHash(state, -1024753537);
				return;
			}
			if (instruction.opcode * 648065491 == 24) {
				EntryRegistry.pushItemCount(state, -2092276213);
				return;
			}
			if (instruction.opcode * 648065491 == 25) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 26) {
				StackOps.pushGlobalInt(state, -1900412054);
				return;
			}
			if (instruction.opcode * 648065491 == 27) {
				StateType.pushMenuText(state, 919832254);
				return;
			}
			if (instruction.opcode * 648065491 == 28) {
				LayoutGroup.pushWidgetValue(state, -351235111);
				return;
			}
			if (instruction.opcode * 648065491 == 29) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 30) {
				ModeType2.appendChar(state, 161207260);
				return;
			}
			if (instruction.opcode * 648065491 == 31) {
				SampleSynth.opStripTags(state, 1855283421);
				return;
			}
			if (instruction.opcode * 648065491 == 32) {
				ConfigDecoder.dispatchFrameEvent(state, (byte) 16);
				return;
			}
			if (instruction.opcode * 648065491 == 33) {
				FrameUpdater.dispatchIntOp(state, (byte) 123);
				return;
			}
			if (instruction.opcode * 648065491 == 34) {
				ViewportManager.opShowDialog(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 35) {
				MathUtil.runSceneOp(state, 959493524);
				return;
			}
			if (instruction.opcode * 648065491 == 36) {
				PlayerPositionOps.pushPlayerPosition(state, -582769695);
				return;
			}
			if (instruction.opcode * 648065491 == 37) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 38) {
				absentHandler(state);
				return;
			}
			// Opcodes 37, 38 and 39 form a run that all reach absentHandler; each still has its
			// own test, so a run adds comparisons without changing the result.
			if (instruction.opcode * 648065491 == 39) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 40) {
				ScriptUtf8.resetViewState(state, -1392483426);
				return;
			}
			if (instruction.opcode * 648065491 == 41) {
				ConfigRegistry.pushEntryCount(state, (byte) -1);
				return;
			}
			if (instruction.opcode * 648065491 == 42) {
				ScriptOpsHandler.pushPlayerState(state, -1481366562);
				return;
			}
			if (instruction.opcode * 648065491 == 43) {
				PlayerSync.popStackValue(state, -637661678);
				return;
			}
			if (instruction.opcode * 648065491 == 44) {
				ObjectDefinition4.opEqualsJump(state, (byte) -72);
				return;
			}
			if (instruction.opcode * 648065491 == 45) {
				Compass.executeScriptCall(state, (byte) -78);
				return;
			}
			if (instruction.opcode * 648065491 == 46) {
				ModelRef.pushModelSize(state, -493104792);
				return;
			}
			if (instruction.opcode * 648065491 == 47) {
				SettingsDecoder.processQueue(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 48) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 49) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 50) {
				Session.pushStrippedPrefix(state, 1278129764);
				return;
			}
			if (instruction.opcode * 648065491 == 51) {
				ModelLoader2.arrayLength(state, (byte) 96);
				return;
			}
			if (instruction.opcode * 648065491 == 52) {
				OperandDecoder2.branchIfGreater(state, -901420295);
				return;
			}
			if (instruction.opcode * 648065491 == 53) {
				ClientVarOps.execIsZero(state, (byte) 119);
				return;
			}
			if (instruction.opcode * 648065491 == 54) {
				Graphics.storeLocalInt(state, -690577500);
				return;
			}
			if (instruction.opcode * 648065491 == 55) {
				ScriptTask.invokeWithArgument(state, -2085440394);
				return;
			}
			if (instruction.opcode * 648065491 == 56) {
				ObjectDecoder.dispatchIntOperand(state, 516981457);
				return;
			}
			if (instruction.opcode * 648065491 == 57) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 58) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 59) {
				absentHandler(state);
				return;
			}
			// Opcode 60 is handled in this class by setComponentRotation().
			if (instruction.opcode * 648065491 == 60) {
				setComponentRotation(state, -720173180);
				return;
			}
			if (instruction.opcode * 648065491 == 61) {
				IntArrayMatcher.pushItemBulk(state, (byte) -55);
				return;
			}
			if (instruction.opcode * 648065491 == 62) {
				SpriteDef.pushTargetFlag(state, (byte) 75);
				return;
			}
			if (instruction.opcode * 648065491 == 63) {
				CacheRequest.pushScriptResult(state, -2006437640);
				return;
			}
			if (instruction.opcode * 648065491 == 64) {
				ScriptUtf8.pushArchiveField(state, (byte) -68);
				return;
			}
			if (instruction.opcode * 648065491 == 65) {
				NamedSlotTable.branchIfNotEqual(state, (byte) 13);
				return;
			}
			if (instruction.opcode * 648065491 == 66) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 67) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 68) {
				ModelLoader4.executeCall(state, (byte) -84);
				return;
			}
			if (instruction.opcode * 648065491 == 69) {
				StreamHelper.pushSettingValue(state, 1929750833);
				return;
			}
			if (instruction.opcode * 648065491 == 70) {
				ColorPalette.pushItemValue(state, (byte) 8);
				return;
			}
			if (instruction.opcode * 648065491 == 71) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 72) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 73) {
				DefinitionGroup.pushFieldValue(state, 368200669);
				return;
			}
			if (instruction.opcode * 648065491 == 74) {
				LinkedNode4.opGetPixelValue(state, (byte) -91);
				return;
			}
			if (instruction.opcode * 648065491 == 75) {
				StringUtil.pushCheckResult(state, -253139078);
				return;
			}
			if (instruction.opcode * 648065491 == 76) {
				PlayerInfo.pushItemAmount(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 77) {
				Phase.applyWidget(state, 790826397);
				return;
			}
			if (instruction.opcode * 648065491 == 78) {
				ObjectDefinition4.pushTraceResult(state, -1177957712);
				return;
			}
			if (instruction.opcode * 648065491 == 79) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 80) {
				ScriptUtil2.pushAdjustedValue(state, -1667878463);
				return;
			}
			if (instruction.opcode * 648065491 == 81) {
				NumericDefinition.pushIsFlagged(state, 124296082);
				return;
			}
			if (instruction.opcode * 648065491 == 82) {
				OperationCode.executeTypedOp(state, 2053385929);
				return;
			}
			if (instruction.opcode * 648065491 == 83) {
				TileDrawer.pushConfigValue(state, 840995363);
				return;
			}
			if (instruction.opcode * 648065491 == 84) {
				OggMediaDemuxer.pushEntryName(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 85) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 86) {
				ProviderRegistry.pushCounterValue(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 87) {
				SceneBuffer.callScriptBool(state, -890351462);
				return;
			}
			if (instruction.opcode * 648065491 == 88) {
				SpriteFrame.executeStoreCommand(state, (byte) 20);
				return;
			}
			if (instruction.opcode * 648065491 == 89) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 90) {
				StringEntry.storeWalkSegments(state, 262987587);
				return;
			}
			if (instruction.opcode * 648065491 == 91) {
				ItemActions.opUseItem(state, 609408504);
				return;
			}
			if (instruction.opcode * 648065491 == 92) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 93) {
				OperandDecoder.pushStackAnd(state, 282387058);
				return;
			}
			if (instruction.opcode * 648065491 == 94) {
				ObjectDefinition3.callChatUtil(state, (short) -27108);
				return;
			}
			if (instruction.opcode * 648065491 == 95) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 96) {
				MapRenderer.opExecute(state, (byte) 43);
				return;
			}
			if (instruction.opcode * 648065491 == 97) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 98) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 99) {
				WidgetRenderer.dispatchCommand(state, (byte) -60);
				return;
			}
			if (instruction.opcode * 648065491 == 100) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 101) {
				ServerAddress.renderPanel(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 102) {
				ComponentFactory.invokeFromStack(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 103) {
				PageCache.pushStoredValue(state, 8388608);
				return;
			}
			if (instruction.opcode * 648065491 == 104) {
				ClientUi.runBoxedOp(state, -415003048);
				return;
			}
			if (instruction.opcode * 648065491 == 105) {
				LineDrawer.handleStackOp(state, 539797397);
				return;
			}
			if (instruction.opcode * 648065491 == 106) {
				SceneBuffer.runWidgetUpdate(state, 380770607);
				return;
			}
			if (instruction.opcode * 648065491 == 107) {
				MapState.drawWidgetLayer(state, 1832014819);
				return;
			}
			if (instruction.opcode * 648065491 == 108) {
				TrigTables.pushInterfaceValue(state, (short) 23392);
				return;
			}
			if (instruction.opcode * 648065491 == 109) {
				BlockHasher.loadArrayElement(state, 991951041);
				return;
			}
			if (instruction.opcode * 648065491 == 110) {
				absentHandler(state);
				return;
			}
			// Each failed test costs one field read, one multiplication and one comparison, so
			// opcode 111 is matched only after 111 failed tests for 0 through 110.
			if (instruction.opcode * 648065491 == 111) {
				OggMediaDemuxer.setToggleOption(state, -1822054051);
				return;
			}
			if (instruction.opcode * 648065491 == 112) {
				FileCache.opLoadValue(state, 1321315486);
				return;
			}
			if (instruction.opcode * 648065491 == 113) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 114) {
				MaskTables.pushActiveFieldValue(state, 65280);
				return;
			}
			if (instruction.opcode * 648065491 == 115) {
				MapRenderer.opLookup(state, -1840810558);
				return;
			}
			if (instruction.opcode * 648065491 == 116) {
				MapLoader.pushSpeed(state, 791953107);
				return;
			}
			if (instruction.opcode * 648065491 == 117) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 118) {
				Context.executeSetting(state, -2121795046);
				return;
			}
			if (instruction.opcode * 648065491 == 119) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 120) {
				ActionEntry.executeComponentOp(state, (byte) -12);
				return;
			}
			if (instruction.opcode * 648065491 == 121) {
				ObjectRegistry.handleOpOnSelected(state, 727654379);
				return;
			}
			if (instruction.opcode * 648065491 == 122) {
				SceneObjectLocator.popIntToSetter(state, -1204034210);
				return;
			}
			if (instruction.opcode * 648065491 == 123) {
				FloorTileTable.isLeapYearOp(state, -1863412380);
				return;
			}
			if (instruction.opcode * 648065491 == 124) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 125) {
				ComponentFactory.setCameraTarget(state, 22037817);
				return;
			}
			if (instruction.opcode * 648065491 == 126) {
				Symbol.pushArrayLength(state, (byte) 26);
				return;
			}
			if (instruction.opcode * 648065491 == 127) {
				ZeroState.storeClientValue(state, -690298084);
				return;
			}
			if (instruction.opcode * 648065491 == 128) {
				PathWalker.pushDayOfYear(state, (byte) 121);
				return;
			}
			if (instruction.opcode * 648065491 == 129) {
				ScaleMode.sendStringPacket(state, (byte) 38);
				return;
			}
			if (instruction.opcode * 648065491 == 130) {
				NetOpcodes.opLoadArrayElem(state, 465677759);
				return;
			}
			if (instruction.opcode * 648065491 == 131) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 132) {
				SynthVoice.executeSetPosition(state, 905014372);
				return;
			}
			if (instruction.opcode * 648065491 == 133) {
				ComponentLoader.pushFocusedLabel(state, (byte) 55);
				return;
			}
			if (instruction.opcode * 648065491 == 134) {
				NameFormatter.pushSettingState(state, (byte) -39);
				return;
			}
			if (instruction.opcode * 648065491 == 135) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 136) {
				ObjectMatcher.opSetCameraMode(state, 1821083454);
				return;
			}
			if (instruction.opcode * 648065491 == 137) {
				NetOpcodes.opSetLocalRef(state, (byte) -9);
				return;
			}
			if (instruction.opcode * 648065491 == 138) {
				Transform.openOrCreateCacheEntry(state, (byte) 9);
				return;
			}
			if (instruction.opcode * 648065491 == 139) {
				VarCondition.pushValidLength(state, 1147677901);
				return;
			}
			if (instruction.opcode * 648065491 == 140) {
				SceneEntityController.callStackOp(state, (byte) 32);
				return;
			}
			if (instruction.opcode * 648065491 == 141) {
				ActionEntry.resetInterfaceState(state, -1406699983);
				return;
			}
			if (instruction.opcode * 648065491 == 142) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 143) {
				QuintupleKey.pushEntryField(state, 391808480);
				return;
			}
			if (instruction.opcode * 648065491 == 144) {
				MusicRequest.resetEntity(state, 1993820506);
				return;
			}
			if (instruction.opcode * 648065491 == 145) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 146) {
				ScriptOps8.pushCurrentLevel(state, 1699975722);
				return;
			}
			if (instruction.opcode * 648065491 == 147) {
				SocketStream.execArrayStore(state, -1461669742);
				return;
			}
			if (instruction.opcode * 648065491 == 148) {
				StringEntry.pushMaxCountIndex(state, -1081776070);
				return;
			}
			if (instruction.opcode * 648065491 == 149) {
				MapRegionData.processWidgetStack(state, 1191672785);
				return;
			}
			if (instruction.opcode * 648065491 == 150) {
				ViewMode.renderQueued(state, (byte) 127);
				return;
			}
			if (instruction.opcode * 648065491 == 151) {
				TextHelper.pushStackSize(state, -1772354174);
				return;
			}
			if (instruction.opcode * 648065491 == 152) {
				ScriptTask.invokeStringPair(state, -1960814131);
				return;
			}
			if (instruction.opcode * 648065491 == 153) {
				IdleState.renderSprite(state, (byte) -45);
				return;
			}
			if (instruction.opcode * 648065491 == 154) {
				NameFormatter.renderScene(state, -2081185658);
				return;
			}
			if (instruction.opcode * 648065491 == 155) {
				SettingsDecoder.dispatchCall(state, 1080367097);
				return;
			}
			if (instruction.opcode * 648065491 == 156) {
				CollisionGrid.dispatchOpcode(state, -1881640454);
				return;
			}
			if (instruction.opcode * 648065491 == 157) {
				ConfigEntry2.pushItemAmount(state, -1566983982);
				return;
			}
			if (instruction.opcode * 648065491 == 158) {
				SceneObjectDef.pushSkill(state, 645021505);
				return;
			}
			if (instruction.opcode * 648065491 == 159) {
				ScriptUtil.pushClientFlag(state, (byte) 16);
				return;
			}
			if (instruction.opcode * 648065491 == 160) {
				ScaleMode.opPow(state, 519726130);
				return;
			}
			if (instruction.opcode * 648065491 == 161) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 162) {
				DateFormatter.openFileChooser(state, -1851133607);
				return;
			}
			if (instruction.opcode * 648065491 == 163) {
				ServerSync.runWidgetScript(state, -846840388);
				return;
			}
			if (instruction.opcode * 648065491 == 164) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 165) {
				ModulusOpException.computeRemainder(state, 2097152);
				return;
			}
			if (instruction.opcode * 648065491 == 166) {
				StorageBackend.scriptHasFile(state, -2069552060);
				return;
			}
			if (instruction.opcode * 648065491 == 167) {
				ScriptCommands.pushBooleanFlag(state, (byte) -77);
				return;
			}
			if (instruction.opcode * 648065491 == 168) {
				InputHandler.opIsConnected(state, (byte) -83);
				return;
			}
			if (instruction.opcode * 648065491 == 169) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 170) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 171) {
				SceneBuffer.updateMenuEntry(state, (byte) 46);
				return;
			}
			if (instruction.opcode * 648065491 == 172) {
				Context.pushSceneData(state, -852776830);
				return;
			}
			if (instruction.opcode * 648065491 == 173) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 174) {
				AbstractConditionCheck.opToLowerCase(state, 84536542);
				return;
			}
			if (instruction.opcode * 648065491 == 175) {
				ClientBootstrap.opGetValue(state, -1399331420);
				return;
			}
			if (instruction.opcode * 648065491 == 176) {
				MapState.runInstruction(state, (byte) 20);
				return;
			}
			if (instruction.opcode * 648065491 == 177) {
				CommandException.invokeCommand(state, (byte) -11);
				return;
			}
			if (instruction.opcode * 648065491 == 178) {
				ReferenceCache.readItemField(state, 1789787607);
				return;
			}
			if (instruction.opcode * 648065491 == 179) {
				ScriptOps3.pushLongLookup(state, -745889409);
				return;
			}
			if (instruction.opcode * 648065491 == 180) {
				ClientOpcodes.pushSkillLevelOk(state, 16711680);
				return;
			}
			if (instruction.opcode * 648065491 == 181) {
				Opcode.pushEntryName(state, -2088087637);
				return;
			}
			if (instruction.opcode * 648065491 == 182) {
				ScriptUtil.loadArrayEntry(state, 728047637);
				return;
			}
			if (instruction.opcode * 648065491 == 183) {
				DataSource.setViewport(state, (byte) -68);
				return;
			}
			if (instruction.opcode * 648065491 == 184) {
				MusicRequest.readClientFlag(state, (byte) 5);
				return;
			}
			if (instruction.opcode * 648065491 == 185) {
				TileDrawer.dispatchStackCall(state, -416928125);
				return;
			}
			if (instruction.opcode * 648065491 == 186) {
				CollisionFlags.scriptSendMessage(state, -1145207848);
				return;
			}
			if (instruction.opcode * 648065491 == 187) {
				DefinitionDecoder3.runRenderOp(state, -89139644);
				return;
			}
			if (instruction.opcode * 648065491 == 188) {
				SceneBuffer.pushRandomValue(state, -1068477048);
				return;
			}
			if (instruction.opcode * 648065491 == 189) {
				ViewportManager.opLoadField(state, (byte) 56);
				return;
			}
			if (instruction.opcode * 648065491 == 190) {
				DefinitionLoader.execLoadModel(state, -1882515353);
				return;
			}
			if (instruction.opcode * 648065491 == 191) {
				ConfigDefinition.pushNrValue(state, 723845377);
				return;
			}
			if (instruction.opcode * 648065491 == 192) {
				SceneObjectDef.checkAndSend(state, -1426744979);
				return;
			}
			if (instruction.opcode * 648065491 == 193) {
				ConfigDecoder2.pushSettingFlag(state, (byte) -101);
				return;
			}
			if (instruction.opcode * 648065491 == 194) {
				ScriptCommands.sendPlayerFlag(state, 1891157358);
				return;
			}
			if (instruction.opcode * 648065491 == 195) {
				MusicRequest.loadField(state, 1830540405);
				return;
			}
			if (instruction.opcode * 648065491 == 196) {
				SortedState.sendMessage(state, 1308726514);
				return;
			}
			if (instruction.opcode * 648065491 == 197) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 198) {
				ObjectDefs.resetClientState(state, 1435284206);
				return;
			}
			if (instruction.opcode * 648065491 == 199) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 200) {
				LocFilter2.pushDate(state, (byte) -75);
				return;
			}
			if (instruction.opcode * 648065491 == 201) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 202) {
				ActionEntry.runOverlayOp(state, -1667086469);
				return;
			}
			if (instruction.opcode * 648065491 == 203) {
				FlagPair.branchIfLess(state, -546324265);
				return;
			}
			if (instruction.opcode * 648065491 == 204) {
				WidgetMode.pushClientState(state, 2119911625);
				return;
			}
			if (instruction.opcode * 648065491 == 205) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 206) {
				MusicRequest.loadFieldL(state, (short) 24095);
				return;
			}
			if (instruction.opcode * 648065491 == 207) {
				MusicEngine.pushCounterFlag(state, (short) 255);
				return;
			}
			if (instruction.opcode * 648065491 == 208) {
				Symbol.pushCurrentTime(state, (byte) -56);
				return;
			}
			if (instruction.opcode * 648065491 == 209) {
				ConfigKind.pushDisplayInfo(state, -226405832);
				return;
			}
			if (instruction.opcode * 648065491 == 210) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 211) {
				EntryRegistry.pushActiveSpell(state, (short) -1316);
				return;
			}
			if (instruction.opcode * 648065491 == 212) {
				StorageBackend.scriptPrepareFile(state, (byte) -81);
				return;
			}
			if (instruction.opcode * 648065491 == 213) {
				TrackPlayer.runComponentScript(state, (byte) 28);
				return;
			}
			if (instruction.opcode * 648065491 == 214) {
				InputPoller.setStoredValue(state, 677793464);
				return;
			}
			if (instruction.opcode * 648065491 == 215) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 216) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 217) {
				LinkedQueue2.runStringCommand(state, 1945288971);
				return;
			}
			if (instruction.opcode * 648065491 == 218) {
				ResourceCache.renderSprite(state, 1256310728);
				return;
			}
			if (instruction.opcode * 648065491 == 219) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 220) {
				ItemOpcode.renderWidget(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 221) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 222) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 223) {
				WidgetRenderer.runScript(state, -644200818);
				return;
			}
			if (instruction.opcode * 648065491 == 224) {
				Symbol.pushCollisionFlag(state, -1669885748);
				return;
			}
			if (instruction.opcode * 648065491 == 225) {
				HostResolver.pushStringConstant(state, -465345892);
				return;
			}
			if (instruction.opcode * 648065491 == 226) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 227) {
				Symbol.pushMatchLength(state, -499340057);
				return;
			}
			if (instruction.opcode * 648065491 == 228) {
				IntArrayMatcher.pushItemFgId(state, 859179653);
				return;
			}
			if (instruction.opcode * 648065491 == 229) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 230) {
				WidgetRenderer.pushItemAttr(state, -2125039880);
				return;
			}
			if (instruction.opcode * 648065491 == 231) {
				ScriptBlock.runStatementB(state, -870239693);
				return;
			}
			if (instruction.opcode * 648065491 == 232) {
				ScriptOps3.checkAndFlush(state, 1297479018);
				return;
			}
			if (instruction.opcode * 648065491 == 233) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 234) {
				MapLoader.openFrameOp(state, -1846002518);
				return;
			}
			if (instruction.opcode * 648065491 == 235) {
				ScriptUtf8.popLocationCheck(state, -465475458);
				return;
			}
			if (instruction.opcode * 648065491 == 236) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 237) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 238) {
				ModelHeader2.pushMenuFlag(state, (byte) 62);
				return;
			}
			if (instruction.opcode * 648065491 == 239) {
				BufferedFile.runComponentOp(state, -1785782623);
				return;
			}
			if (instruction.opcode * 648065491 == 240) {
				CollisionMap.runApplyModelState(state, (byte) -34);
				return;
			}
			if (instruction.opcode * 648065491 == 241) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 242) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 243) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 244) {
				Console.applyLoginState(state, 1142846880);
				return;
			}
			if (instruction.opcode * 648065491 == 245) {
				ParamTable.executeOp(state, 1933466627);
				return;
			}
			if (instruction.opcode * 648065491 == 246) {
				LinkedNode4.opSetPixelColor(state, (byte) -23);
				return;
			}
			if (instruction.opcode * 648065491 == 247) {
				MathUtil.checkStackTypes(state, 1488277657);
				return;
			}
			if (instruction.opcode * 648065491 == 248) {
				FileRequestTask.pushRandomFlag(state, -1545342608);
				return;
			}
			if (instruction.opcode * 648065491 == 249) {
				ActiveEntities.pushHasEntry(state, 210173217);
				return;
			}
			if (instruction.opcode * 648065491 == 250) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 251) {
				ActionEntry.dispatchComponentOp(state, -32802582);
				return;
			}
			if (instruction.opcode * 648065491 == 252) {
				StatusBarWidget.lookupSlotFlag(state, 353141155);
				return;
			}
			if (instruction.opcode * 648065491 == 253) {
				ClientHelpers.pushSceneRef(state, -1316029595);
				return;
			}
			if (instruction.opcode * 648065491 == 254) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 255) {
				HeightLayer.opInvokeTwo(state, (byte) 19);
				return;
			}
			if (instruction.opcode * 648065491 == 256) {
				HeightLayer.popStack(state, 801053780);
				return;
			}
			if (instruction.opcode * 648065491 == 257) {
				Symbol.clearSlot(state, -2093054461);
				return;
			}
			if (instruction.opcode * 648065491 == 258) {
				WidgetNode.executeScript(state, -1079185918);
				return;
			}
			if (instruction.opcode * 648065491 == 259) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 260) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 261) {
				MouseHandler.handleClick(state, (byte) 14);
				return;
			}
			if (instruction.opcode * 648065491 == 262) {
				ObjectDefinition.setLandZoneIndices(state, 1059874884);
				return;
			}
			if (instruction.opcode * 648065491 == 263) {
				ScriptBlock.runStatementA(state, (byte) -41);
				return;
			}
			if (instruction.opcode * 648065491 == 264) {
				InputHandler2.execArrayLoad(state, (byte) 80);
				return;
			}
			if (instruction.opcode * 648065491 == 265) {
				LineOfSightEntity.pushShiftedValue(state, 1369160711);
				return;
			}
			if (instruction.opcode * 648065491 == 266) {
				ModelLoader3.arrayLoadOp(state, -929568947);
				return;
			}
			if (instruction.opcode * 648065491 == 267) {
				TileLocator.pushCurrentLayer(state, -653663424);
				return;
			}
			if (instruction.opcode * 648065491 == 268) {
				TileDrawer.popShortToTable(state, -593407987);
				return;
			}
			if (instruction.opcode * 648065491 == 269) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 270) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 271) {
				ConfigDecoder.pushDefinitionAttribute(state, -1663185514);
				return;
			}
			if (instruction.opcode * 648065491 == 272) {
				NameHasher.sendMessage(state, -2033929273);
				return;
			}
			if (instruction.opcode * 648065491 == 273) {
				ObjectDefinition2.sendPlayerDataCommand(state, 2006413408);
				return;
			}
			if (instruction.opcode * 648065491 == 274) {
				ClientSetup.loadStackEntry(state, -1547612501);
				return;
			}
			if (instruction.opcode * 648065491 == 275) {
				NodeCache3.pushClientState(state, -2117741689);
				return;
			}
			if (instruction.opcode * 648065491 == 276) {
				RecycledNode.applySelectedTab(state, 88645686);
				return;
			}
			if (instruction.opcode * 648065491 == 277) {
				SceneEntityRenderer.sendWidgetAction(state, (short) -12891);
				return;
			}
			if (instruction.opcode * 648065491 == 278) {
				CharTransform.pushFarmingSetting(state, (byte) 45);
				return;
			}
			if (instruction.opcode * 648065491 == 279) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 280) {
				ActionSink.pushChatNameOrEmpty(state, (byte) 3);
				return;
			}
			if (instruction.opcode * 648065491 == 281) {
				IntParamCache.execTestFlag(state, (byte) -120);
				return;
			}
			if (instruction.opcode * 648065491 == 282) {
				ModelHeader2.pushSoundFlag(state, 1661931801);
				return;
			}
			if (instruction.opcode * 648065491 == 283) {
				ModelTable.execStatLevel(state, 299778155);
				return;
			}
			if (instruction.opcode * 648065491 == 284) {
				ResourceCache4.pushLocal(state, 1165079678);
				return;
			}
			if (instruction.opcode * 648065491 == 285) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 286) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 287) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 288) {
				Utils.pushInterfaceCall(state, (byte) 114);
				return;
			}
			if (instruction.opcode * 648065491 == 289) {
				Requirements.popIntCheck(state, (byte) -49);
				return;
			}
			if (instruction.opcode * 648065491 == 290) {
				MapRegionData.add(state, (byte) 23);
				return;
			}
			if (instruction.opcode * 648065491 == 291) {
				CollisionFlags.scriptDispatch(state, 223978700);
				return;
			}
			if (instruction.opcode * 648065491 == 292) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 293) {
				SceneTables.processFrame(state, -1620027054);
				return;
			}
			if (instruction.opcode * 648065491 == 294) {
				ColorPalette.pushTintValue(state, 1631423092);
				return;
			}
			if (instruction.opcode * 648065491 == 295) {
				CharTransform.pushPrimarySetting(state, (byte) 71);
				return;
			}
			if (instruction.opcode * 648065491 == 296) {
				ConfigValues2.opSendCommand(state, 868222445);
				return;
			}
			if (instruction.opcode * 648065491 == 297) {
				ValueReader.processItemOp(state, -1162278768);
				return;
			}
			if (instruction.opcode * 648065491 == 298) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 299) {
				ScriptState.buildPacket(state, (short) -12495);
				return;
			}
			if (instruction.opcode * 648065491 == 300) {
				WidgetMode.dispatchDraw(state, (byte) -110);
				return;
			}
			if (instruction.opcode * 648065491 == 301) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 302) {
				TileData2.pushIgnoreCount(state, 1501768089);
				return;
			}
			if (instruction.opcode * 648065491 == 303) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 304) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 305) {
				SceneEntityRenderer.handleLogout(state, 2055369336);
				return;
			}
			if (instruction.opcode * 648065491 == 306) {
				FileCache.opNoop(state, (byte) -21);
				return;
			}
			if (instruction.opcode * 648065491 == 307) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 308) {
				VarpStore.pushSharedString(state, 1274352879);
				return;
			}
			if (instruction.opcode * 648065491 == 309) {
				ScaleMode.runScriptCall(state, 1667215415);
				return;
			}
			if (instruction.opcode * 648065491 == 310) {
				CharTransform.pushPendingCode(state, -957250512);
				return;
			}
			if (instruction.opcode * 648065491 == 311) {
				ScriptUtil.handleClientFlag(state, -1749573908);
				return;
			}
			if (instruction.opcode * 648065491 == 312) {
				NumericDefinition.pushExtraSettingValue(state, -630909230);
				return;
			}
			if (instruction.opcode * 648065491 == 313) {
				MapState.interpolateStackValue(state, -1627465232);
				return;
			}
			if (instruction.opcode * 648065491 == 314) {
				ConfigCache2.opDrawString(state, (byte) 31);
				return;
			}
			if (instruction.opcode * 648065491 == 315) {
				WidgetLayer.pushFriendCheck(state, -1505416318);
				return;
			}
			if (instruction.opcode * 648065491 == 316) {
				VideoSource.executeScript(state, -981784566);
				return;
			}
			if (instruction.opcode * 648065491 == 317) {
				LinkedNode3.renderLayerA(state, 572792993);
				return;
			}
			if (instruction.opcode * 648065491 == 318) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 319) {
				CollisionFlags.scriptGetStringProperty(state, 759199274);
				return;
			}
			if (instruction.opcode * 648065491 == 320) {
				PlayerSync.flushCounters(state, 2011808825);
				return;
			}
			if (instruction.opcode * 648065491 == 321) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 322) {
				SceneLoader.pushClientCounters(state, 1807243369);
				return;
			}
			if (instruction.opcode * 648065491 == 323) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 324) {
				ResourceCache2.execLoadDefinition(state, 65536);
				return;
			}
			if (instruction.opcode * 648065491 == 325) {
				ModelLoader4.callStringFunction(state, 2120115092);
				return;
			}
			if (instruction.opcode * 648065491 == 326) {
				Session.pushPlayerCount(state, 1443738358);
				return;
			}
			if (instruction.opcode * 648065491 == 327) {
				CollisionFlags.scriptConditionalAdd(state, -1191430990);
				return;
			}
			if (instruction.opcode * 648065491 == 328) {
				ConfigDecoder.invokeScriptOp(state, (short) 255);
				return;
			}
			if (instruction.opcode * 648065491 == 329) {
				ScriptUtf8.pushClientDifference(state, 1424198811);
				return;
			}
			if (instruction.opcode * 648065491 == 330) {
				ObjectDefinition6.jumpIfGreater(state, (byte) 12);
				return;
			}
			if (instruction.opcode * 648065491 == 331) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 332) {
				ScriptUtil.runScript(state, -1701982762);
				return;
			}
			if (instruction.opcode * 648065491 == 333) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 334) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 335) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 336) {
				ScriptOps5.pushItemProperty(state, (byte) -58);
				return;
			}
			if (instruction.opcode * 648065491 == 337) {
				ResourceStreamer.pushScriptStatusFlag(state, -1115471196);
				return;
			}
			if (instruction.opcode * 648065491 == 338) {
				Context.pushFrameCount(state, 2139818118);
				return;
			}
			if (instruction.opcode * 648065491 == 339) {
				LinkedQueue2.clearLoginState(state, 1545379057);
				return;
			}
			if (instruction.opcode * 648065491 == 340) {
				PackedPosition.pushTargetName(state, 1735274965);
				return;
			}
			if (instruction.opcode * 648065491 == 341) {
				RecycledNode.pushCheckResult(state, -506101115);
				return;
			}
			if (instruction.opcode * 648065491 == 342) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 343) {
				HeightLayer.opInvokeBytes(state, (byte) 116);
				return;
			}
			if (instruction.opcode * 648065491 == 344) {
				ObjectDefinition5.pushSolidFlag(state, -1099159265);
				return;
			}
			if (instruction.opcode * 648065491 == 345) {
				ProgressAdapter.opGetRank(state, (byte) 90);
				return;
			}
			if (instruction.opcode * 648065491 == 346) {
				ObjectDefinition3.pushClientValue(state, 831518869);
				return;
			}
			if (instruction.opcode * 648065491 == 347) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 348) {
				SoundSequencer.pushOptionFlag(state, -784118629);
				return;
			}
			if (instruction.opcode * 648065491 == 349) {
				HeightLayer.pushNullCheck(state, -690611404);
				return;
			}
			if (instruction.opcode * 648065491 == 350) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 351) {
				LineDrawer.handleInvokeOp(state, (short) -18699);
				return;
			}
			if (instruction.opcode * 648065491 == 352) {
				SoundManager.pushSetting(state, (byte) 45);
				return;
			}
			if (instruction.opcode * 648065491 == 353) {
				FlagComponent.addPacked(state, 2073700134);
				return;
			}
			if (instruction.opcode * 648065491 == 354) {
				ModelHeader2.pushItemInfo(state, (byte) -78);
				return;
			}
			if (instruction.opcode * 648065491 == 355) {
				ActionQueue.pushLookupString(state, 1874681959);
				return;
			}
			if (instruction.opcode * 648065491 == 356) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 357) {
				DefinitionDecoder.pushTranslatedId(state, (short) -28744);
				return;
			}
			if (instruction.opcode * 648065491 == 358) {
				Phase.pushClientField(state, -1404164665);
				return;
			}
			if (instruction.opcode * 648065491 == 359) {
				ScriptValue.invokeWithStack(state, (byte) -58);
				return;
			}
			if (instruction.opcode * 648065491 == 360) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 361) {
				MusicEngine.printStringSlot(state, 1225135885);
				return;
			}
			if (instruction.opcode * 648065491 == 362) {
				SoundPrompt.runInsertOp(state, -379496185);
				return;
			}
			if (instruction.opcode * 648065491 == 363) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 364) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 365) {
				Drawable2.pushSpecial(state, 1779554749);
				return;
			}
			if (instruction.opcode * 648065491 == 366) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 367) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 368) {
				EffectManager.executeScriptOp(state, 1974130870);
				return;
			}
			if (instruction.opcode * 648065491 == 369) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 370) {
				ActiveState.storeNsFlag(state, 785768722);
				return;
			}
			if (instruction.opcode * 648065491 == 371) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 372) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 373) {
				ActionQueue.pushUnitName(state, -1810096546);
				return;
			}
			if (instruction.opcode * 648065491 == 374) {
				ClientHelpers.flushPending(state, 1974689177);
				return;
			}
			if (instruction.opcode * 648065491 == 375) {
				OggMediaDemuxer.runActiveComponentOp(state, 1640736391);
				return;
			}
			if (instruction.opcode * 648065491 == 376) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 377) {
				ClientStateTask.readBooleanFlag(state, -1985287562);
				return;
			}
			if (instruction.opcode * 648065491 == 378) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 379) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 380) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 381) {
				RequestWorker.pushFlag(state, (byte) 15);
				return;
			}
			if (instruction.opcode * 648065491 == 382) {
				ObjectDefs.opTestBit(state, 669184991);
				return;
			}
			if (instruction.opcode * 648065491 == 383) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 384) {
				StackState.pushOperand(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 385) {
				ConfigEntry2.pushObjectValue(state, -1064736452);
				return;
			}
			if (instruction.opcode * 648065491 == 386) {
				TempLoc.pushVarValue(state, (byte) 54);
				return;
			}
			if (instruction.opcode * 648065491 == 387) {
				LocManager.pushSecondaryStoreValue(state, 776636971);
				return;
			}
			if (instruction.opcode * 648065491 == 388) {
				BlockHasher.dispatchAction(state, (byte) 57);
				return;
			}
			if (instruction.opcode * 648065491 == 389) {
				ResourceCache4.pushObjectName(state, 232534248);
				return;
			}
			if (instruction.opcode * 648065491 == 390) {
				ScriptUtf8.applyLocationConfig(state, (byte) 112);
				return;
			}
			if (instruction.opcode * 648065491 == 391) {
				BaseStore.countArrayLength(state, (byte) 113);
				return;
			}
			if (instruction.opcode * 648065491 == 392) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 393) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 394) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 395) {
				RenderContext2.execReadValue(state, (byte) -1);
				return;
			}
			if (instruction.opcode * 648065491 == 396) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 397) {
				LayoutMode.executeStringTest(state, 65535);
				return;
			}
			if (instruction.opcode * 648065491 == 398) {
				LinkedNode3.renderLayerB(state, (byte) -88);
				return;
			}
			if (instruction.opcode * 648065491 == 399) {
				PingWorker.dispatchScriptEvent(state, (short) -4849);
				return;
			}
			// A new opcode needs its own branch before the END_MARKER_INDEX test and the final
			// throw, with a value not already listed; a repeated value would be shadowed by the
			// earlier branch and its handler would never run.
			if (instruction.opcode * 648065491 == 400) {
				RegionFill.pushDefinitionName(state, 1809169954);
				return;
			}
			if (instruction.opcode * 648065491 == 401) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 402) {
				Utils.pushStatValue(state, -1689129598);
				return;
			}
			if (instruction.opcode * 648065491 == 403) {
				TrackPlayer.pushLookupValue(state, 734103794);
				return;
			}
			if (instruction.opcode * 648065491 == 404) {
				ScriptState.pushClientChat(state, -1204320218);
				return;
			}
			if (instruction.opcode * 648065491 == 405) {
				PathWalker.pushSceneIndex(state, 526336);
				return;
			}
			if (instruction.opcode * 648065491 == 406) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 407) {
				MapRenderer.opPushField(state, -1493125116);
				return;
			}
			if (instruction.opcode * 648065491 == 408) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 409) {
				WidgetNode.markReady(state, -897130636);
				return;
			}
			if (instruction.opcode * 648065491 == 410) {
				ModelHelper.writeFrameData(state, -224434444);
				return;
			}
			if (instruction.opcode * 648065491 == 411) {
				RenderMode.runStackOp(state, (byte) -57);
				return;
			}
			if (instruction.opcode * 648065491 == 412) {
				PoolCounter.pushVarpOrDefault(state, -1109656712);
				return;
			}
			if (instruction.opcode * 648065491 == 413) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 414) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 415) {
				FlagPair.callStringMethod(state, 1631250599);
				return;
			}
			if (instruction.opcode * 648065491 == 416) {
				MapState.runVariableOp(state, 153602766);
				return;
			}
			if (instruction.opcode * 648065491 == 417) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 418) {
				ModelDefinition.applyCameraLimits(state, 484860238);
				return;
			}
			if (instruction.opcode * 648065491 == 419) {
				ConfigRegistry.pushSharedCounter(state, 1242478287);
				return;
			}
			if (instruction.opcode * 648065491 == 420) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 421) {
				ProfileOption.sendOptionAction(state, 1524449288);
				return;
			}
			if (instruction.opcode * 648065491 == 422) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 423) {
				Opcode.runActiveComponentOp(state, -196063703);
				return;
			}
			if (instruction.opcode * 648065491 == 424) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 425) {
				KeyedNameEntry.pushObjectValue(state, -792650916);
				return;
			}
			if (instruction.opcode * 648065491 == 426) {
				ScriptOps5.runScriptEvent(state, 322788816);
				return;
			}
			if (instruction.opcode * 648065491 == 427) {
				OptionAction.pushVarValue(state, (byte) -1);
				return;
			}
			if (instruction.opcode * 648065491 == 428) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 429) {
				DataSource.dispatchCall(state, 971242026);
				return;
			}
			if (instruction.opcode * 648065491 == 430) {
				HashUtil.pushClientPresent(state, -1527922911);
				return;
			}
			if (instruction.opcode * 648065491 == 431) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 432) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 433) {
				ExpiringCache.selectStream(state, (byte) 8);
				return;
			}
			if (instruction.opcode * 648065491 == 434) {
				GameState.pushSharedCheck(state, (byte) 41);
				return;
			}
			if (instruction.opcode * 648065491 == 435) {
				ModelLoader4.pushVarp(state, -1937859921);
				return;
			}
			if (instruction.opcode * 648065491 == 436) {
				NetOpcodes.opInvokeStr(state, -784658929);
				return;
			}
			if (instruction.opcode * 648065491 == 437) {
				RenderContext2.execDispatch(state, 1230515085);
				return;
			}
			if (instruction.opcode * 648065491 == 438) {
				Context.pushObjectQuery(state, -1875338058);
				return;
			}
			if (instruction.opcode * 648065491 == 439) {
				SceneLoader.pushSceneLayer(state, 925524086);
				return;
			}
			if (instruction.opcode * 648065491 == 440) {
				SpanFill.clearCaches(state, 260729666);
				return;
			}
			if (instruction.opcode * 648065491 == 441) {
				WallLoc.openWidgetFromStack(state, (byte) 58);
				return;
			}
			if (instruction.opcode * 648065491 == 442) {
				Layer.execSetLocked(state, -1702667128);
				return;
			}
			if (instruction.opcode * 648065491 == 443) {
				DualResourceCache.dispatchQuery(state, -2137666193);
				return;
			}
			if (instruction.opcode * 648065491 == 444) {
				ScriptBlock.pushFieldCl(state, (byte) -13);
				return;
			}
			if (instruction.opcode * 648065491 == 445) {
				ScriptOpsHandler.runStringCommand(state, 1818288274);
				return;
			}
			if (instruction.opcode * 648065491 == 446) {
				WidgetRenderer.printChat(state, (byte) 19);
				return;
			}
			if (instruction.opcode * 648065491 == 447) {
				ScriptTask.enterScriptFrame(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 448) {
				TileDrawer.dispatchStackMethod(state, -2054536212);
				return;
			}
			if (instruction.opcode * 648065491 == 449) {
				ConfigCache2.opLoadHeight(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 450) {
				LocManager.pushPrimaryStoreValue(state, 1574136200);
				return;
			}
			if (instruction.opcode * 648065491 == 451) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 452) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 453) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 454) {
				WalkAction.applyPosition(state, 2109081087);
				return;
			}
			if (instruction.opcode * 648065491 == 455) {
				OffsetRenderer.multiplyPercent(state, 1309398628);
				return;
			}
			if (instruction.opcode * 648065491 == 456) {
				SoundManager.pushDefault(state, (short) 6215);
				return;
			}
			if (instruction.opcode * 648065491 == 457) {
				ClientUi.runMoveOp(state, -1653350849);
				return;
			}
			if (instruction.opcode * 648065491 == 458) {
				ClientSession.pushBounds(state, -2042801405);
				return;
			}
			if (instruction.opcode * 648065491 == 459) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 460) {
				FileCache.opGetPlaytimeMinutes(state, (short) 128);
				return;
			}
			if (instruction.opcode * 648065491 == 461) {
				ActiveEntities.execStackOp4(state, -1127115708);
				return;
			}
			if (instruction.opcode * 648065491 == 462) {
				Base64Codec.pushItemField(state, 1690504854);
				return;
			}
			if (instruction.opcode * 648065491 == 463) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 464) {
				ClientUtils.pushOverlayValue(state, 1818643136);
				return;
			}
			if (instruction.opcode * 648065491 == 465) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 466) {
				NodeList.pushArrayElement(state, (byte) 116);
				return;
			}
			if (instruction.opcode * 648065491 == 467) {
				ObjectRegistry.pushSharedTone(state, (byte) 111);
				return;
			}
			if (instruction.opcode * 648065491 == 468) {
				ActionQueue.pushClientFlag(state, -500388887);
				return;
			}
			if (instruction.opcode * 648065491 == 469) {
				GzipInflater.convertTopOp(state, (byte) -96);
				return;
			}
			if (instruction.opcode * 648065491 == 470) {
				NetOpcodes.opLoadGlobal(state, 1953992556);
				return;
			}
			if (instruction.opcode * 648065491 == 471) {
				LinkedNode4.opGetPlayerCount(state, -2092276213);
				return;
			}
			if (instruction.opcode * 648065491 == 472) {
				ActiveEntities.runWidgetScript(state, -844381998);
				return;
			}
			if (instruction.opcode * 648065491 == 473) {
				CacheRequest.pushTileInfo(state, -156666891);
				return;
			}
			if (instruction.opcode * 648065491 == 474) {
				ProgressCalc.runCallbackFw(state, 1270099337);
				return;
			}
			if (instruction.opcode * 648065491 == 475) {
				ObjectDefinition5.pushAction(state, -903637235);
				return;
			}
			if (instruction.opcode * 648065491 == 476) {
				PoolCounter.initArrayState(state, -6516120);
				return;
			}
			if (instruction.opcode * 648065491 == 477) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 478) {
				CollisionFlags.scriptLoadEntity(state, 562803358);
				return;
			}
			if (instruction.opcode * 648065491 == 479) {
				Quality.pushClientValue(state, -60154140);
				return;
			}
			if (instruction.opcode * 648065491 == 480) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 481) {
				LocSpawner.pushComponentInfo(state, (short) 416);
				return;
			}
			if (instruction.opcode * 648065491 == 482) {
				SceneView.opFetchValue(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 483) {
				ObjectDefinition3.pushNameLength(state, (byte) -90);
				return;
			}
			if (instruction.opcode * 648065491 == 484) {
				ScriptBlock.storeIntoArray(state, 1917801901);
				return;
			}
			if (instruction.opcode * 648065491 == 485) {
				ActiveEntities.pushTransformedInt(state, -2088896007);
				return;
			}
			if (instruction.opcode * 648065491 == 486) {
				FileCache.opSetLocation(state, 771395023);
				return;
			}
			if (instruction.opcode * 648065491 == 487) {
				ActionEntry.dispatchComponentOpAlt(state, -1135219648);
				return;
			}
			if (instruction.opcode * 648065491 == 488) {
				RegionFill.pushPlatform(state, -399934836);
				return;
			}
			if (instruction.opcode * 648065491 == 489) {
				ScriptHelper.pushLoginState(state, -1457910919);
				return;
			}
			if (instruction.opcode * 648065491 == 490) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 491) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 492) {
				SettingsReader.tryRequestOnce(state, (byte) -64);
				return;
			}
			if (instruction.opcode * 648065491 == 493) {
				ConfigDecoder.pushIndexedValue(state, -193258301);
				return;
			}
			if (instruction.opcode * 648065491 == 494) {
				NamedEntry.pushArrayLength(state, (byte) -27);
				return;
			}
			if (instruction.opcode * 648065491 == 495) {
				InputHandler2.execSeason(state, (byte) 89);
				return;
			}
			if (instruction.opcode * 648065491 == 496) {
				ParticleEmitter.popStackValue(state, 1431741745);
				return;
			}
			if (instruction.opcode * 648065491 == 497) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 498) {
				NodeHashTable.pushClientValue(state, (short) -20819);
				return;
			}
			if (instruction.opcode * 648065491 == 499) {
				DataSource.pushMembership(state, (byte) 6);
				return;
			}
			if (instruction.opcode * 648065491 == 500) {
				CommandHandler.pushPlayerName(state, -136035514);
				return;
			}
			if (instruction.opcode * 648065491 == 501) {
				LineOfSightEntity.pushConstant(state, 2070042777);
				return;
			}
			if (instruction.opcode * 648065491 == 502) {
				TickKey.renderWidget(state, 190448264);
				return;
			}
			if (instruction.opcode * 648065491 == 503) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 504) {
				LocManager.pushClientStrings(state, (byte) -110);
				return;
			}
			if (instruction.opcode * 648065491 == 505) {
				PropertyReader.pushComponentState(state, 477127786);
				return;
			}
			if (instruction.opcode * 648065491 == 506) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 507) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 508) {
				Component2.pushSharedValue(state, 337289130);
				return;
			}
			if (instruction.opcode * 648065491 == 509) {
				ResourceCache5.pushLongValue(state, 1348215344);
				return;
			}
			if (instruction.opcode * 648065491 == 510) {
				FileChooserTask.pushSceneX(state, 1362195739);
				return;
			}
			if (instruction.opcode * 648065491 == 511) {
				TileData2.requestRedraw(state, 1921525429);
				return;
			}
			if (instruction.opcode * 648065491 == 512) {
				TrigTables.stackIsNameEqual(state, -2092276213);
				return;
			}
			if (instruction.opcode * 648065491 == 513) {
				CollisionFlags.scriptCheckFlag(state, 1085701185);
				return;
			}
			if (instruction.opcode * 648065491 == 514) {
				ScriptHandler.pushNameOrEmpty(state, -2123331166);
				return;
			}
			if (instruction.opcode * 648065491 == 515) {
				ActionHandler2.handleDialog(state, -172878564);
				return;
			}
			if (instruction.opcode * 648065491 == 516) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 517) {
				ClientStateTask.sendFrame(state, 710393738);
				return;
			}
			if (instruction.opcode * 648065491 == 518) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 519) {
				ValueReader.runScript(state, (byte) 80);
				return;
			}
			if (instruction.opcode * 648065491 == 520) {
				ProgressAdapter.opClearSelection(state, 1372755054);
				return;
			}
			if (instruction.opcode * 648065491 == 521) {
				ModelDescriptor.executeCall(state, (byte) -65);
				return;
			}
			if (instruction.opcode * 648065491 == 522) {
				StackOps.sendStringOp(state, -703077991);
				return;
			}
			if (instruction.opcode * 648065491 == 523) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 524) {
				NameEncoder.pushArrayLength(state, (byte) -60);
				return;
			}
			if (instruction.opcode * 648065491 == 525) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 526) {
				PendingRequest.pushTargetState(state, 2003382651);
				return;
			}
			if (instruction.opcode * 648065491 == 527) {
				DualResourceCache.dispatchFrame(state, -249469682);
				return;
			}
			if (instruction.opcode * 648065491 == 528) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 529) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 530) {
				absentHandler(state);
				return;
			}
			// Opcodes 528 through 532 are five consecutive values that all reach absentHandler and
			// end the script with a wrapped RuntimeException.
			if (instruction.opcode * 648065491 == 531) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 532) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 533) {
				IntArrayMatcher.pushLocalTarget(state, 640801891);
				return;
			}
			if (instruction.opcode * 648065491 == 534) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 535) {
				ModelTable.execSetup(state, 16711680);
				return;
			}
			if (instruction.opcode * 648065491 == 536) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 537) {
				ArchiveStore2.handleCacheOp(state, (short) 7916);
				return;
			}
			if (instruction.opcode * 648065491 == 538) {
				CollisionGrid.reloadUiState(state, 823610048);
				return;
			}
			if (instruction.opcode * 648065491 == 539) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 540) {
				TileRegion.drawWithColorKey(state, 455860939);
				return;
			}
			if (instruction.opcode * 648065491 == 541) {
				ProgressOverlay.applyLocation(state, 2081445336);
				return;
			}
			if (instruction.opcode * 648065491 == 542) {
				LocSpawner.checkPrefixedName(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 543) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 544) {
				ConfigKind.popBoolToFlag(state, -1917003684);
				return;
			}
			if (instruction.opcode * 648065491 == 545) {
				ClientBootstrap.opGetStatusText(state, -2011786616);
				return;
			}
			if (instruction.opcode * 648065491 == 546) {
				ColorPalette.pushColourState(state, 1342097392);
				return;
			}
			if (instruction.opcode * 648065491 == 547) {
				LfoSynth.opTestCondition(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 548) {
				ScriptOps4.runOpcode(state, -822631046);
				return;
			}
			if (instruction.opcode * 648065491 == 549) {
				ActionQueue.pushSelectedFlag(state, (byte) 6);
				return;
			}
			if (instruction.opcode * 648065491 == 550) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 551) {
				Symbol.pushStringField(state, 1281369273);
				return;
			}
			if (instruction.opcode * 648065491 == 552) {
				ClientOpcodes.resetClientState(state, (byte) 74);
				return;
			}
			if (instruction.opcode * 648065491 == 553) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 554) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 555) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 556) {
				Symbol.dispatchByKey(state, -1066181753);
				return;
			}
			if (instruction.opcode * 648065491 == 557) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 558) {
				ClientState.pushStackValue(state, 1622113774);
				return;
			}
			if (instruction.opcode * 648065491 == 559) {
				ActionSink.pushNpcField(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 560) {
				ObjectDefinition8.stepScript(state, 294364372);
				return;
			}
			if (instruction.opcode * 648065491 == 561) {
				VarCondition.restoreStaticState(state, 1947518038);
				return;
			}
			if (instruction.opcode * 648065491 == 562) {
				RenderContext2.execLoadState(state, -196594867);
				return;
			}
			if (instruction.opcode * 648065491 == 563) {
				HostPinger.readOperands(state, -589708277);
				return;
			}
			if (instruction.opcode * 648065491 == 564) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 565) {
				ProgressOverlay.pushSharedSetting(state, (byte) 11);
				return;
			}
			if (instruction.opcode * 648065491 == 566) {
				StringEntry.pushIsAvailable(state, -1303032809);
				return;
			}
			if (instruction.opcode * 648065491 == 567) {
				NodeList.dispatchComponent(state, -1228973126);
				return;
			}
			if (instruction.opcode * 648065491 == 568) {
				StorageBackend.scriptLoadFile(state, (short) 32754);
				return;
			}
			if (instruction.opcode * 648065491 == 569) {
				PooledHitTester.runItemCheck(state, -596080622);
				return;
			}
			if (instruction.opcode * 648065491 == 570) {
				ObjectDefinition3.pushCurrentEntityValue(state, -1261110491);
				return;
			}
			if (instruction.opcode * 648065491 == 571) {
				ObjectDef.opComputeTrig(state, 986870439);
				return;
			}
			if (instruction.opcode * 648065491 == 572) {
				TypeKind.dispatchLocation(state, (byte) -8);
				return;
			}
			if (instruction.opcode * 648065491 == 573) {
				PooledHitTester.pushStackValue(state, 1779407508);
				return;
			}
			if (instruction.opcode * 648065491 == 574) {
				ActionHandler.runScriptInstruction(state, -695265028);
				return;
			}
			if (instruction.opcode * 648065491 == 575) {
				InputHandler2.execNowTime(state, 1894829252);
				return;
			}
			if (instruction.opcode * 648065491 == 576) {
				Context.pushLookupValue(state, 382154374);
				return;
			}
			if (instruction.opcode * 648065491 == 577) {
				PoolCounter.pushFlagValue(state, 1987440859);
				return;
			}
			if (instruction.opcode * 648065491 == 578) {
				Quality.applyTransform(state, -1732117377);
				return;
			}
			if (instruction.opcode * 648065491 == 579) {
				SceneEntityController.pushBoolean(state, 1632865540);
				return;
			}
			if (instruction.opcode * 648065491 == 580) {
				Session.pushDayOfWeek(state, -1268876901);
				return;
			}
			if (instruction.opcode * 648065491 == 581) {
				FileCache.opGetVarbit(state, (short) 13141);
				return;
			}
			if (instruction.opcode * 648065491 == 582) {
				LocSpawner.sendEncodedString(state, (byte) 84);
				return;
			}
			if (instruction.opcode * 648065491 == 583) {
				LocFilter2.pushBoolFlag(state, -1704833634);
				return;
			}
			if (instruction.opcode * 648065491 == 584) {
				VarCondition.stringIndexOf(state, 1712151008);
				return;
			}
			if (instruction.opcode * 648065491 == 585) {
				ClientUi.invokeUpdateTimer(state, 1706546724);
				return;
			}
			if (instruction.opcode * 648065491 == 586) {
				ExpiringCache.pushCoordinates(state, -2128108547);
				return;
			}
			if (instruction.opcode * 648065491 == 587) {
				MapState.pushWidgetHiddenFlag(state, 609134732);
				return;
			}
			if (instruction.opcode * 648065491 == 588) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 589) {
				ConfigCache2.opMin(state, 1681573157);
				return;
			}
			if (instruction.opcode * 648065491 == 590) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 591) {
				ClientHelpers.sendPacket(state, -1108626078);
				return;
			}
			if (instruction.opcode * 648065491 == 592) {
				ScriptUtf8.pushClientValue(state, -1869291897);
				return;
			}
			if (instruction.opcode * 648065491 == 593) {
				RequestWorker.transformStackTop(state, 295139212);
				return;
			}
			if (instruction.opcode * 648065491 == 594) {
				HostResolver.readChannelLength(state, (byte) -90);
				return;
			}
			if (instruction.opcode * 648065491 == 595) {
				TextUtil3.renderEntity(state, -419706944);
				return;
			}
			if (instruction.opcode * 648065491 == 596) {
				StateFlags.sendStringCommand(state, 1626725644);
				return;
			}
			if (instruction.opcode * 648065491 == 597) {
				IntHashTable.parseBoolPrefix(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 598) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 599) {
				ServerAddress.randomPowerValue(state, (short) -25894);
				return;
			}
			if (instruction.opcode * 648065491 == 600) {
				SortedTaskList.execStringOp(state, (byte) -69);
				return;
			}
			if (instruction.opcode * 648065491 == 601) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 602) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 603) {
				ProgressAdapter.opCheckFull(state, -1913263091);
				return;
			}
			if (instruction.opcode * 648065491 == 604) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 605) {
				SoundSequencer.runScriptOp(state, -1225618663);
				return;
			}
			if (instruction.opcode * 648065491 == 606) {
				ObjectDefinition2.sendChatFlagsPacket(state, -1353028681);
				return;
			}
			if (instruction.opcode * 648065491 == 607) {
				ToneSynthesizer.conditionalJump(state, -229359573);
				return;
			}
			if (instruction.opcode * 648065491 == 608) {
				ModeSwitch.pushBooleanResult(state, 16711935);
				return;
			}
			if (instruction.opcode * 648065491 == 609) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 610) {
				ProgressCalc.runCallbackFo(state, (byte) 4);
				return;
			}
			if (instruction.opcode * 648065491 == 611) {
				PageCache.pushContextDepth(state, -236663210);
				return;
			}
			if (instruction.opcode * 648065491 == 612) {
				GridPosition.getComponentText(state, 430838164);
				return;
			}
			if (instruction.opcode * 648065491 == 613) {
				ProgressBarWidget.pushKeyModifier(state, -1453008930);
				return;
			}
			if (instruction.opcode * 648065491 == 614) {
				FileCache.opConcatStrings(state, -168261443);
				return;
			}
			if (instruction.opcode * 648065491 == 615) {
				MusicRequest.showMessage(state, (byte) 38);
				return;
			}
			// Opcode 616 is handled in this class by createTemporaryObject().
			if (instruction.opcode * 648065491 == 616) {
				createTemporaryObject(state, 1628550475);
				return;
			}
			if (instruction.opcode * 648065491 == 617) {
				ScriptCommands.dispatchOpLookup(state, -850102671);
				return;
			}
			if (instruction.opcode * 648065491 == 618) {
				ItemActions.opGetCurrentTick(state, 1691606565);
				return;
			}
			if (instruction.opcode * 648065491 == 619) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 620) {
				NetOpcodes.opCallThreeArgs(state, -466511158);
				return;
			}
			if (instruction.opcode * 648065491 == 621) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 622) {
				StringEntry.pushLocalValue(state, (short) -11788);
				return;
			}
			if (instruction.opcode * 648065491 == 623) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 624) {
				WidgetHandler.processWidgetAction(state, (byte) -123);
				return;
			}
			if (instruction.opcode * 648065491 == 625) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 626) {
				Console.writeDelta(state, (byte) -44);
				return;
			}
			if (instruction.opcode * 648065491 == 627) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 628) {
				InputHandler2.execQueueKey(state, -1605668527);
				return;
			}
			if (instruction.opcode * 648065491 == 629) {
				SceneBuffer.runWidgetCheck(state, (byte) 36);
				return;
			}
			if (instruction.opcode * 648065491 == 630) {
				OpcodeTable.pushDefinitionPrimaryId(state, -1998448905);
				return;
			}
			if (instruction.opcode * 648065491 == 631) {
				ConfigCache.pushIntAsString(state, (short) -19531);
				return;
			}
			if (instruction.opcode * 648065491 == 632) {
				OggMediaDemuxer.pushHighBits(state, 2000335986);
				return;
			}
			if (instruction.opcode * 648065491 == 633) {
				ModelHeader2.runScriptCallback(state, 92750761);
				return;
			}
			if (instruction.opcode * 648065491 == 634) {
				ScriptDispatcher2.pushLocationArg(state, (byte) 93);
				return;
			}
			if (instruction.opcode * 648065491 == 635) {
				ClampedArrayProvider.pushLookupResult(state, -144694453);
				return;
			}
			if (instruction.opcode * 648065491 == 636) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 637) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 638) {
				VarCondition.pushInterfaceChild(state, 1812804705);
				return;
			}
			if (instruction.opcode * 648065491 == 639) {
				HashTable.runLookupOp(state, -2064068);
				return;
			}
			if (instruction.opcode * 648065491 == 640) {
				NumericDefinition.dispatchByRegion(state, -263762305);
				return;
			}
			if (instruction.opcode * 648065491 == 641) {
				ModeType2.pushSelection(state, -1872098649);
				return;
			}
			if (instruction.opcode * 648065491 == 642) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 643) {
				TextUtil.processStackOp(state, 974109841);
				return;
			}
			if (instruction.opcode * 648065491 == 644) {
				PackedHeader.executeStringCommand(state, -1675060245);
				return;
			}
			if (instruction.opcode * 648065491 == 645) {
				ObjectDefinition2.refreshDisplayState(state, -1807748726);
				return;
			}
			if (instruction.opcode * 648065491 == 646) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 647) {
				ClientTask.pushSelectedFlag(state, (byte) 3);
				return;
			}
			if (instruction.opcode * 648065491 == 648) {
				ClampedArrayProvider.dispatchCommand(state, (byte) -19);
				return;
			}
			if (instruction.opcode * 648065491 == 649) {
				SpriteWidget.pushItemStats(state, (byte) -112);
				return;
			}
			if (instruction.opcode * 648065491 == 650) {
				ObjectSpawner.pushCanUse(state, (byte) 77);
				return;
			}
			if (instruction.opcode * 648065491 == 651) {
				ClientSetup.pushLookupResult(state, 1727882998);
				return;
			}
			if (instruction.opcode * 648065491 == 652) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 653) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 654) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 655) {
				Smoother.pushOptionFlag(state, -785664629);
				return;
			}
			if (instruction.opcode * 648065491 == 656) {
				RequestWorker.dispatchOperation(state, 1388040362);
				return;
			}
			if (instruction.opcode * 648065491 == 657) {
				ConfigKind.pushFlagCheck(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 658) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 659) {
				OperandDecoder.pushItemCount(state, 765873088);
				return;
			}
			if (instruction.opcode * 648065491 == 660) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 661) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 662) {
				ObjectDefinition2.applyWidgetState(state, -1794656206);
				return;
			}
			if (instruction.opcode * 648065491 == 663) {
				ScriptDispatcher2.runCreateTemporary(state, 1647104865);
				return;
			}
			if (instruction.opcode * 648065491 == 664) {
				DefinitionDecoder.pushVisibility(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 665) {
				PropertyReader.findMatchingSlot(state, -1869356754);
				return;
			}
			if (instruction.opcode * 648065491 == 666) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 667) {
				PendingRequest.lookupIndex(state, -126434882);
				return;
			}
			if (instruction.opcode * 648065491 == 668) {
				GridPosition.getObjectHeight(state, -1900002006);
				return;
			}
			if (instruction.opcode * 648065491 == 669) {
				ModelLoader3.invokeScript(state, -1129430576);
				return;
			}
			if (instruction.opcode * 648065491 == 670) {
				FileChooserTask.callWithStrings(state, (byte) 41);
				return;
			}
			if (instruction.opcode * 648065491 == 671) {
				CommandHandler.updateSelectedTab(state, (short) -13111);
				return;
			}
			if (instruction.opcode * 648065491 == 672) {
				HashTable.runRefresh(state, 45495981);
				return;
			}
			if (instruction.opcode * 648065491 == 673) {
				CacheTypes.opHandleInterface(state, -279741252);
				return;
			}
			if (instruction.opcode * 648065491 == 674) {
				PendingNodeQueue.pushFieldValue(state, -2021015432);
				return;
			}
			if (instruction.opcode * 648065491 == 675) {
				CurveRasterizer.runScriptOp(state, -1596534118);
				return;
			}
			if (instruction.opcode * 648065491 == 676) {
				NameEntry.setBusyFlag(state, (byte) 24);
				return;
			}
			// Opcode 677 is handled in this class by setSceneOption().
			if (instruction.opcode * 648065491 == 677) {
				setSceneOption(state, 1616522763);
				return;
			}
			if (instruction.opcode * 648065491 == 678) {
				ItemContainer.pushState(state, (byte) -59);
				return;
			}
			if (instruction.opcode * 648065491 == 679) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 680) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 681) {
				ScriptUtil2.pushRangeCheck(state, (short) -17184);
				return;
			}
			if (instruction.opcode * 648065491 == 682) {
				RequestQueue.pushLookupResult(state, 1665537500);
				return;
			}
			if (instruction.opcode * 648065491 == 683) {
				WorldEntity.popStackOp(state, 1513336337);
				return;
			}
			if (instruction.opcode * 648065491 == 684) {
				ClientTask.pushGroupCount(state, -467811063);
				return;
			}
			if (instruction.opcode * 648065491 == 685) {
				SoundManager.invokeCallback(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 686) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 687) {
				SettingsReader.executeIntOp(state, -1679521241);
				return;
			}
			if (instruction.opcode * 648065491 == 688) {
				HostResolver.hasItemWithId(state, 1492696513);
				return;
			}
			if (instruction.opcode * 648065491 == 689) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 690) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 691) {
				Opcode.sendString(state, 1668242135);
				return;
			}
			if (instruction.opcode * 648065491 == 692) {
				HashTable.pushTileInfo(state, (byte) -20);
				return;
			}
			if (instruction.opcode * 648065491 == 693) {
				StackOps.moveToken(state, -1409742349);
				return;
			}
			if (instruction.opcode * 648065491 == 694) {
				LayoutGroup.handleTargetOp(state, 836243776);
				return;
			}
			// Opcode 695 is handled in this class by pushDisplayMode().
			if (instruction.opcode * 648065491 == 695) {
				pushDisplayMode(state, (byte) -12);
				return;
			}
			if (instruction.opcode * 648065491 == 696) {
				Widget3D.pushHashCode(state, (byte) 75);
				return;
			}
			if (instruction.opcode * 648065491 == 697) {
				IdleState.pushTileInfo(state, -1854791160);
				return;
			}
			if (instruction.opcode * 648065491 == 698) {
				ClientOpcodes.pushComponentCount(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 699) {
				ModelTable.execLookupInt(state, (byte) -71);
				return;
			}
			if (instruction.opcode * 648065491 == 700) {
				ProgressOverlay.applyInteraction(state, (byte) 6);
				return;
			}
			if (instruction.opcode * 648065491 == 701) {
				ViewportManager.opSetFlag(state, (byte) 30);
				return;
			}
			if (instruction.opcode * 648065491 == 702) {
				FileChooserTask.stackBitClear(state, -1590211343);
				return;
			}
			if (instruction.opcode * 648065491 == 703) {
				SceneEntityRenderer.copyVarpToStack(state, (byte) -15);
				return;
			}
			if (instruction.opcode * 648065491 == 704) {
				RenderSlot.adjustBudget(state, 1339231211);
				return;
			}
			if (instruction.opcode * 648065491 == 705) {
				ProgressCalc.pushIntShifted(state, 1823340687);
				return;
			}
			if (instruction.opcode * 648065491 == 706) {
				ModelRef.pushItemName(state, 1828345716);
				return;
			}
			if (instruction.opcode * 648065491 == 707) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 708) {
				EntryRegistry.runIfOp(state, (short) -6041);
				return;
			}
			if (instruction.opcode * 648065491 == 709) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 710) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 711) {
				SortedState.applyLayoutSetting(state, 1729501523);
				return;
			}
			if (instruction.opcode * 648065491 == 712) {
				NumericDefinition.pushStackValue(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 713) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 714) {
				ConfigDefinition.runCurrentScript(state, 1358087714);
				return;
			}
			if (instruction.opcode * 648065491 == 715) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 716) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 717) {
				LinkedNode4.opPopFrame(state, (byte) 108);
				return;
			}
			if (instruction.opcode * 648065491 == 718) {
				BlockHasher.addSceneObject(state, 1739878688);
				return;
			}
			if (instruction.opcode * 648065491 == 719) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 720) {
				ClientUtils.pushElapsedMinutes(state, (byte) -26);
				return;
			}
			if (instruction.opcode * 648065491 == 721) {
				CircleRasterizer.storeComparisonResult(state, 1734665643);
				return;
			}
			if (instruction.opcode * 648065491 == 722) {
				SurfaceUtils.upperCaseStackChar(state, 2000323793);
				return;
			}
			if (instruction.opcode * 648065491 == 723) {
				OperandDecoder.pushIndexedField(state, (byte) 124);
				return;
			}
			if (instruction.opcode * 648065491 == 724) {
				NoiseSource.pushTargetValue(state, 1239246201);
				return;
			}
			if (instruction.opcode * 648065491 == 725) {
				ResourceCache2.execSetClientState(state, (byte) 47);
				return;
			}
			if (instruction.opcode * 648065491 == 726) {
				EntryRegistry.runScriptOp(state, 1657216167);
				return;
			}
			if (instruction.opcode * 648065491 == 727) {
				NameHasher.pushCheckResult(state, 389658607);
				return;
			}
			if (instruction.opcode * 648065491 == 728) {
				SystemInfo.dispatchWidgetOp(state, 1178414433);
				return;
			}
			if (instruction.opcode * 648065491 == 729) {
				TileDrawer.invokeStackRecord(state, (byte) 28);
				return;
			}
			if (instruction.opcode * 648065491 == 730) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 731) {
				StringUtil.pushWorldConnected(state, -478735036);
				return;
			}
			if (instruction.opcode * 648065491 == 732) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 733) {
				ScriptOps5.pushStackConstant(state, -1430036257);
				return;
			}
			if (instruction.opcode * 648065491 == 734) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 735) {
				Opcode.pushHookResult(state, 153414849);
				return;
			}
			if (instruction.opcode * 648065491 == 736) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 737) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 738) {
				DefinitionDecoder3.runLocalCall(state, (byte) -6);
				return;
			}
			if (instruction.opcode * 648065491 == 739) {
				RenderUtils.opRenderEntry(state, -1314690342);
				return;
			}
			if (instruction.opcode * 648065491 == 740) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 741) {
				PathWalker.pushItemAttribute(state, -402421348);
				return;
			}
			if (instruction.opcode * 648065491 == 742) {
				ItemKind.runOpcodeMessage(state, 1897102503);
				return;
			}
			if (instruction.opcode * 648065491 == 743) {
				GameState.runUpdateEntity(state, (byte) 3);
				return;
			}
			if (instruction.opcode * 648065491 == 744) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 745) {
				TextHelper.submitName(state, -1166889621);
				return;
			}
			if (instruction.opcode * 648065491 == 746) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 747) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 748) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 749) {
				PacketBuffer.executeStackOp(state, (byte) -111);
				return;
			}
			if (instruction.opcode * 648065491 == 750) {
				ModelHelper.stackLookup(state, (byte) 43);
				return;
			}
			if (instruction.opcode * 648065491 == 751) {
				NameHasher.pushHashedName(state, (short) 955);
				return;
			}
			if (instruction.opcode * 648065491 == 752) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 753) {
				NodeList.pushNameAt(state, 1295391416);
				return;
			}
			if (instruction.opcode * 648065491 == 754) {
				InputHandler2.execOpenWindow(state, 771489411);
				return;
			}
			if (instruction.opcode * 648065491 == 755) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 756) {
				TextHelper.runCommandWithSlot(state, -1826057469);
				return;
			}
			if (instruction.opcode * 648065491 == 757) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 758) {
				TemporaryLoc.pushTransform(state, -1769834496);
				return;
			}
			if (instruction.opcode * 648065491 == 759) {
				Requirements.pushStringArg(state, (byte) 37);
				return;
			}
			if (instruction.opcode * 648065491 == 760) {
				SettingsDecoder.setCharFlag(state, 518572309);
				return;
			}
			if (instruction.opcode * 648065491 == 761) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 762) {
				ClientOpcodes.pushObjectMultiplier(state, (byte) -112);
				return;
			}
			if (instruction.opcode * 648065491 == 763) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 764) {
				ConfigDecoder.dispatchFrameEventNoWait(state, -10160067);
				return;
			}
			if (instruction.opcode * 648065491 == 765) {
				TextFormatter.scriptBinaryOp(state, 9972136);
				return;
			}
			if (instruction.opcode * 648065491 == 766) {
				BaseStore.callMethodOnObject(state, (byte) 118);
				return;
			}
			if (instruction.opcode * 648065491 == 767) {
				SceneView.popCounter(state, -142459324);
				return;
			}
			if (instruction.opcode * 648065491 == 768) {
				CollisionMap.runClientReset(state, 483579317);
				return;
			}
			if (instruction.opcode * 648065491 == 769) {
				Base64Codec.setClientPosition(state, 382178723);
				return;
			}
			if (instruction.opcode * 648065491 == 770) {
				SceneEntityRenderer.popIntFromStack(state, (byte) 100);
				return;
			}
			if (instruction.opcode * 648065491 == 771) {
				LinkedNode3.dispatchVar(state, -1455442849);
				return;
			}
			if (instruction.opcode * 648065491 == 772) {
				Kind.pushHashFromStack(state, 1518507060);
				return;
			}
			if (instruction.opcode * 648065491 == 773) {
				MixerWorker.pushGroupInfo(state, -298979867);
				return;
			}
			if (instruction.opcode * 648065491 == 774) {
				PendingRequest.flushPending(state, (byte) -26);
				return;
			}
			if (instruction.opcode * 648065491 == 775) {
				Smoother.applyFlag(state, 1044220588);
				return;
			}
			if (instruction.opcode * 648065491 == 776) {
				ScriptOpcodes.pushFlagState(state, -781095859);
				return;
			}
			if (instruction.opcode * 648065491 == 777) {
				NumericDefinition.moveRange(state, 1955034704);
				return;
			}
			if (instruction.opcode * 648065491 == 778) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 779) {
				ClientUi.runStringOp(state, (byte) -84);
				return;
			}
			if (instruction.opcode * 648065491 == 780) {
				SeedGenerator.resetCamera(state, 1111977454);
				return;
			}
			if (instruction.opcode * 648065491 == 781) {
				HashTable.runStringLookup(state, -1026068210);
				return;
			}
			if (instruction.opcode * 648065491 == 782) {
				SocketStream.execCacheLookup(state, (byte) 14);
				return;
			}
			if (instruction.opcode * 648065491 == 783) {
				PlayerSync.pushStackValue(state, (byte) 63);
				return;
			}
			if (instruction.opcode * 648065491 == 784) {
				Graphics.applyTarget(state, 1841441006);
				return;
			}
			if (instruction.opcode * 648065491 == 785) {
				IntArrayMatcher.pushSelectedFlag(state, -934521151);
				return;
			}
			if (instruction.opcode * 648065491 == 786) {
				ScriptHelper.runFlagCheckOp(state, (byte) 8);
				return;
			}
			if (instruction.opcode * 648065491 == 787) {
				Delay.drawSpriteCall(state, (byte) 90);
				return;
			}
			if (instruction.opcode * 648065491 == 788) {
				ProgressOverlay.pushSharedValue(state, -1518531838);
				return;
			}
			if (instruction.opcode * 648065491 == 789) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 790) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 791) {
				NameHasher.jumpIfLessOrEqual(state, 862235849);
				return;
			}
			if (instruction.opcode * 648065491 == 792) {
				Context.pushStringConcat(state, 195763648);
				return;
			}
			if (instruction.opcode * 648065491 == 793) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 794) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 795) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 796) {
				MusicRequest.prefetchAll(state, -1465281893);
				return;
			}
			if (instruction.opcode * 648065491 == 797) {
				ScriptUtil.resetState(state, -348255005);
				return;
			}
			if (instruction.opcode * 648065491 == 798) {
				ClientStateTask.fileExists(state, 2077645338);
				return;
			}
			if (instruction.opcode * 648065491 == 799) {
				StringEntry.invokeCallback(state, -1151242610);
				return;
			}
			if (instruction.opcode * 648065491 == 800) {
				InputHandler.opCallFq(state, -581223947);
				return;
			}
			if (instruction.opcode * 648065491 == 801) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 802) {
				RequestQueue.invokeStringCommand(state, 806725299);
				return;
			}
			if (instruction.opcode * 648065491 == 803) {
				Context.pushScenePlane(state, (byte) 33);
				return;
			}
			if (instruction.opcode * 648065491 == 804) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 805) {
				TileDrawer.pushAccountName(state, 1893383073);
				return;
			}
			if (instruction.opcode * 648065491 == 806) {
				DataSource.pushGroupCount(state, 519598639);
				return;
			}
			if (instruction.opcode * 648065491 == 807) {
				ProgressOverlay.pushFlagValue(state, (byte) -93);
				return;
			}
			if (instruction.opcode * 648065491 == 808) {
				Widget3D.popIntToStack(state, -1466461881);
				return;
			}
			if (instruction.opcode * 648065491 == 809) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 810) {
				SynthVoice.executeAddOp(state, -650770214);
				return;
			}
			if (instruction.opcode * 648065491 == 811) {
				DataSource.pushStringLocal(state, (byte) 84);
				return;
			}
			if (instruction.opcode * 648065491 == 812) {
				Position.runWidgetAction(state, -2131743579);
				return;
			}
			if (instruction.opcode * 648065491 == 813) {
				RegionFill.pushSubstring(state, -2102615292);
				return;
			}
			if (instruction.opcode * 648065491 == 814) {
				MathUtil.pushBoolResult(state, (byte) 42);
				return;
			}
			if (instruction.opcode * 648065491 == 815) {
				ToggleCommand.applyToggleCommand(state, (byte) -115);
				return;
			}
			if (instruction.opcode * 648065491 == 816) {
				SizedValue.storeArrayElement(state, 123752903);
				return;
			}
			if (instruction.opcode * 648065491 == 817) {
				ItemOpcode.applyLoginState(state, 764104085);
				return;
			}
			if (instruction.opcode * 648065491 == 818) {
				ServerAddress.pushFlagState(state, (byte) 72);
				return;
			}
			if (instruction.opcode * 648065491 == 819) {
				ObjectDefinition5.pushEntryCount(state, -894942214);
				return;
			}
			if (instruction.opcode * 648065491 == 820) {
				SceneBuffer.pushTextValue(state, -614493724);
				return;
			}
			if (instruction.opcode * 648065491 == 821) {
				GameLoader.pushStackValue(state, -1283608141);
				return;
			}
			if (instruction.opcode * 648065491 == 822) {
				ObjectDefinition.runTagQuery(state, 940353727);
				return;
			}
			if (instruction.opcode * 648065491 == 823) {
				HslCycleFilter.compareOp(state, 670698439);
				return;
			}
			if (instruction.opcode * 648065491 == 824) {
				Layer.pushTargetN(state, 1927710282);
				return;
			}
			if (instruction.opcode * 648065491 == 825) {
				LoginController.initLayerBuffers(state, -1227139442);
				return;
			}
			if (instruction.opcode * 648065491 == 826) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 827) {
				LocManager.pushIsAlphabetic(state, 1435630827);
				return;
			}
			if (instruction.opcode * 648065491 == 828) {
				ActionHandler.dispatchScriptEvent(state, 43912725);
				return;
			}
			if (instruction.opcode * 648065491 == 829) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 830) {
				Drawable2.pushFlag(state, -82416631);
				return;
			}
			if (instruction.opcode * 648065491 == 831) {
				ModelData.pushOffsetHeight(state, (byte) 101);
				return;
			}
			if (instruction.opcode * 648065491 == 832) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 833) {
				LocSpawner.pushLongVar(state, -1429406886);
				return;
			}
			if (instruction.opcode * 648065491 == 834) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 835) {
				OpcodeTable.ensureLoggedInState(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 836) {
				CacheTypes.opLoadVariable(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 837) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 838) {
				LocSpawner.openUrl(state, -1758322710);
				return;
			}
			if (instruction.opcode * 648065491 == 839) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 840) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 841) {
				ScriptOpcodes.applyWidgetState(state, (byte) 114);
				return;
			}
			if (instruction.opcode * 648065491 == 842) {
				NameHasher.pushCacheValue(state, -773416518);
				return;
			}
			if (instruction.opcode * 648065491 == 843) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 844) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 845) {
				OperationCode.executeKeyScript(state, (byte) 69);
				return;
			}
			if (instruction.opcode * 648065491 == 846) {
				FrameUpdater.pushLocalField(state, 1090359804);
				return;
			}
			if (instruction.opcode * 648065491 == 847) {
				ModelData.pushOptionalValue(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 848) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 849) {
				CacheKey.pushClientSetting(state, (byte) 102);
				return;
			}
			if (instruction.opcode * 648065491 == 850) {
				ViewMode.pushItemCount(state, -1995790381);
				return;
			}
			if (instruction.opcode * 648065491 == 851) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 852) {
				SlotKind.pushFlagIndex(state, -1937056604);
				return;
			}
			if (instruction.opcode * 648065491 == 853) {
				Quality.pushVar(state, -986933726);
				return;
			}
			if (instruction.opcode * 648065491 == 854) {
				ModeType2.resetInterface(state, (byte) 8);
				return;
			}
			if (instruction.opcode * 648065491 == 855) {
				SlidingPanelWidget.pushConvertedTop(state, (byte) 44);
				return;
			}
			if (instruction.opcode * 648065491 == 856) {
				SampleStream.renderTree(state, 637548481);
				return;
			}
			if (instruction.opcode * 648065491 == 857) {
				OperandDecoder.pushPairLookup(state, (byte) -103);
				return;
			}
			if (instruction.opcode * 648065491 == 858) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 859) {
				ScriptOps3.pushItemIndex(state, 2087849820);
				return;
			}
			if (instruction.opcode * 648065491 == 860) {
				Quality.evaluateFlag(state, 961242281);
				return;
			}
			if (instruction.opcode * 648065491 == 861) {
				VarpStore.pushIntConstant(state, (byte) -28);
				return;
			}
			if (instruction.opcode * 648065491 == 862) {
				ScriptEntryList.pushFieldBv(state, 591308472);
				return;
			}
			if (instruction.opcode * 648065491 == 863) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 864) {
				Base64Codec.pushLookup(state, (short) 15089);
				return;
			}
			if (instruction.opcode * 648065491 == 865) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 866) {
				TileLocator.pushStringValue(state, (byte) -87);
				return;
			}
			if (instruction.opcode * 648065491 == 867) {
				StatusBarWidget.compareStackValues(state, (byte) -90);
				return;
			}
			if (instruction.opcode * 648065491 == 868) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 869) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 870) {
				TerrainModelLoader.dispatchModelEvent(state, 1291310751);
				return;
			}
			if (instruction.opcode * 648065491 == 871) {
				ScriptOpsHandler.pushPlayerName(state, 391208587);
				return;
			}
			if (instruction.opcode * 648065491 == 872) {
				Position.setDisplayMode(state, 89400865);
				return;
			}
			if (instruction.opcode * 648065491 == 873) {
				DualResourceCache.applyTabUpdate(state, (short) 1719);
				return;
			}
			if (instruction.opcode * 648065491 == 874) {
				QuintupleKey.negateTop(state, 815977059);
				return;
			}
			if (instruction.opcode * 648065491 == 875) {
				MixerWorker.pushVarbitIndex(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 876) {
				IntParamCache.execFieldLookup(state, (byte) 88);
				return;
			}
			if (instruction.opcode * 648065491 == 877) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 878) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 879) {
				ResourceCache2.execResetClient(state, -1350386224);
				return;
			}
			if (instruction.opcode * 648065491 == 880) {
				NodeIterator2.applyMode(state, -1485493439);
				return;
			}
			if (instruction.opcode * 648065491 == 881) {
				PoolCounter.pushEntryField(state, 1277721212);
				return;
			}
			if (instruction.opcode * 648065491 == 882) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 883) {
				ScriptOpsHandler.drawPanel(state, (byte) 13);
				return;
			}
			if (instruction.opcode * 648065491 == 884) {
				ClientSetup.pushStaticValue(state, (byte) -1);
				return;
			}
			if (instruction.opcode * 648065491 == 885) {
				Location2.pushStackValue(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 886) {
				ConfigDecoder2.invokeEvent(state, (byte) 89);
				return;
			}
			if (instruction.opcode * 648065491 == 887) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 888) {
				Viewport.runScriptOp(state, -2092801255);
				return;
			}
			if (instruction.opcode * 648065491 == 889) {
				ObjectDefinition4.invokeCallback(state, 1255079038);
				return;
			}
			if (instruction.opcode * 648065491 == 890) {
				ScaleMode.sendNamePairPacket(state, -1494875334);
				return;
			}
			if (instruction.opcode * 648065491 == 891) {
				FileCache.opIsCharacter(state, -2119712051);
				return;
			}
			if (instruction.opcode * 648065491 == 892) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 893) {
				MandelbrotField.convertScriptValue(state, -805468780);
				return;
			}
			if (instruction.opcode * 648065491 == 894) {
				LayoutGroup.handleWidgetOp(state, -1577318304);
				return;
			}
			if (instruction.opcode * 648065491 == 895) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 896) {
				ModelTable.opPow(state, (byte) -78);
				return;
			}
			if (instruction.opcode * 648065491 == 897) {
				ModelDescriptor.pushBoolean(state, -1655484614);
				return;
			}
			if (instruction.opcode * 648065491 == 898) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 899) {
				ObjectDefinition.setTargetOffsetFromStack(state, (byte) -42);
				return;
			}
			if (instruction.opcode * 648065491 == 900) {
				MapRegionData.pushClientValue(state, -934671854);
				return;
			}
			if (instruction.opcode * 648065491 == 901) {
				ObjectDefinition6.storeTestResult(state, (byte) -16);
				return;
			}
			if (instruction.opcode * 648065491 == 902) {
				MapRegionLoader.pushClientFlag(state, -1292401439);
				return;
			}
			if (instruction.opcode * 648065491 == 903) {
				MusicEngine.setVarpPair(state, 614355443);
				return;
			}
			if (instruction.opcode * 648065491 == 904) {
				VarCondition.pushStoredValue(state, 1882049898);
				return;
			}
			if (instruction.opcode * 648065491 == 905) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 906) {
				absentHandler(state);
				return;
			}
			// Opcodes 905 through 908 are another run of consecutive values that reach
			// absentHandler.
			if (instruction.opcode * 648065491 == 907) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 908) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 909) {
				GzipInflater.invokeReset(state, 1827846167);
				return;
			}
			if (instruction.opcode * 648065491 == 910) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 911) {
				OperandDecoder2.pushItemName(state, (byte) 6);
				return;
			}
			if (instruction.opcode * 648065491 == 912) {
				Position.pushIntResult(state, 1965211705);
				return;
			}
			if (instruction.opcode * 648065491 == 913) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 914) {
				IntHashTable.isFlagSet(state, (byte) 26);
				return;
			}
			if (instruction.opcode * 648065491 == 915) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 916) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 917) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 918) {
				Position.resetWidgetState(state, -837958163);
				return;
			}
			if (instruction.opcode * 648065491 == 919) {
				FlagPair.dispatchById(state, -1804455856);
				return;
			}
			if (instruction.opcode * 648065491 == 920) {
				ActionEntry.testTopOfStack(state, -1808055406);
				return;
			}
			if (instruction.opcode * 648065491 == 921) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 922) {
				TrackPlayer.playSpotSound(state, (byte) 30);
				return;
			}
			if (instruction.opcode * 648065491 == 923) {
				ScriptCommands.loadOpField(state, (byte) -57);
				return;
			}
			if (instruction.opcode * 648065491 == 924) {
				DualResourceCache.handleThreeArgCall(state, -1270010317);
				return;
			}
			if (instruction.opcode * 648065491 == 925) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 926) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 927) {
				WidgetHolder.dispatchWidgetEvent(state, 861973383);
				return;
			}
			if (instruction.opcode * 648065491 == 928) {
				ScriptTask.pushClientLongs(state, -1136566398);
				return;
			}
			if (instruction.opcode * 648065491 == 929) {
				ScriptUtil2.dispatchOp(state, (byte) 1);
				return;
			}
			if (instruction.opcode * 648065491 == 930) {
				CollisionFlags.scriptGetName(state, 2096295137);
				return;
			}
			if (instruction.opcode * 648065491 == 931) {
				ReferenceCache.pushQuality(state, -135303275);
				return;
			}
			if (instruction.opcode * 648065491 == 932) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 933) {
				ModelTable.execFlagScript(state, -1246402375);
				return;
			}
			if (instruction.opcode * 648065491 == 934) {
				ClientTask.flushQueuedCommand(state, -1917713981);
				return;
			}
			if (instruction.opcode * 648065491 == 935) {
				InputHandler2.execCursorCount(state, 1608128284);
				return;
			}
			if (instruction.opcode * 648065491 == 936) {
				DefinitionDecoder3.loadVarValue(state, -538695028);
				return;
			}
			if (instruction.opcode * 648065491 == 937) {
				PropertyReader.compareStack(state, -2059980786);
				return;
			}
			if (instruction.opcode * 648065491 == 938) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 939) {
				ObjectDefinition.sendStateRequest(state, (short) 166);
				return;
			}
			if (instruction.opcode * 648065491 == 940) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 941) {
				ExpiringCache.pushStringField(state, -919058959);
				return;
			}
			if (instruction.opcode * 648065491 == 942) {
				ScriptHelper.runCallbackOp(state, (byte) 2);
				return;
			}
			if (instruction.opcode * 648065491 == 943) {
				ClientUi.pushSettings(state, (byte) 6);
				return;
			}
			if (instruction.opcode * 648065491 == 944) {
				DefinitionLoader.execQueueLoad(state, 327359838);
				return;
			}
			if (instruction.opcode * 648065491 == 945) {
				PropertyReader.dispatchStackOp(state, 24265835);
				return;
			}
			if (instruction.opcode * 648065491 == 946) {
				HostResolver.pushBooleans(state, -2026136348);
				return;
			}
			if (instruction.opcode * 648065491 == 947) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 948) {
				VarCondition.pushCounter(state, 1337550810);
				return;
			}
			if (instruction.opcode * 648065491 == 949) {
				Layer.pushBuildFlags(state, (byte) -42);
				return;
			}
			if (instruction.opcode * 648065491 == 950) {
				ItemCache.pushFlag(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 951) {
				OpConstants.pushClientAmount(state, 1655116867);
				return;
			}
			if (instruction.opcode * 648065491 == 952) {
				ScriptState2.applyFrame(state, (byte) -23);
				return;
			}
			if (instruction.opcode * 648065491 == 953) {
				StringUtil.pushArrayValue(state, 65535);
				return;
			}
			if (instruction.opcode * 648065491 == 954) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 955) {
				ObjectDefinition.execPushArg(state, 1758152387);
				return;
			}
			if (instruction.opcode * 648065491 == 956) {
				ScriptEntryList.sendRequest(state, 511241387);
				return;
			}
			if (instruction.opcode * 648065491 == 957) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 958) {
				ScriptOps8.runStringOp(state, -2117017998);
				return;
			}
			if (instruction.opcode * 648065491 == 959) {
				LayoutMode.runCallback(state, (byte) 86);
				return;
			}
			if (instruction.opcode * 648065491 == 960) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 961) {
				ModelTable.execDrawScript(state, -1513941678);
				return;
			}
			if (instruction.opcode * 648065491 == 962) {
				HashUtil.invokeHandlerOp(state, (byte) -68);
				return;
			}
			if (instruction.opcode * 648065491 == 963) {
				SceneObjectLocator.setBooleanFromStack(state, (byte) 39);
				return;
			}
			if (instruction.opcode * 648065491 == 964) {
				TrackPlayer.pushItemValue(state, (byte) 88);
				return;
			}
			if (instruction.opcode * 648065491 == 965) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 966) {
				HostPinger.processOpcode(state, -1816146376);
				return;
			}
			if (instruction.opcode * 648065491 == 967) {
				ModelHeader2.pushFlagCheck(state, (byte) 24);
				return;
			}
			if (instruction.opcode * 648065491 == 968) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 969) {
				Widget3D.sendStringPacket(state, -1265514709);
				return;
			}
			if (instruction.opcode * 648065491 == 970) {
				ResourceCache4.pushLocalString(state, -882922042);
				return;
			}
			if (instruction.opcode * 648065491 == 971) {
				SampleSynth.opCheckLocation(state, -1361005113);
				return;
			}
			if (instruction.opcode * 648065491 == 972) {
				DialogHandler.dispatchInterface(state, (byte) 16);
				return;
			}
			if (instruction.opcode * 648065491 == 973) {
				ScriptOpcodes.pushObjectField(state, 87624655);
				return;
			}
			if (instruction.opcode * 648065491 == 974) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 975) {
				SpriteDef.pushClientFlag(state, -2143194814);
				return;
			}
			if (instruction.opcode * 648065491 == 976) {
				CollisionFlags.scriptCallPair(state, -1837475203);
				return;
			}
			if (instruction.opcode * 648065491 == 977) {
				NamedSlotTable.fetchArrayElement(state, 1636208898);
				return;
			}
			if (instruction.opcode * 648065491 == 978) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 979) {
				PagedStream.pushValue(state, (byte) 26);
				return;
			}
			if (instruction.opcode * 648065491 == 980) {
				ProviderRegistry.pushPosition(state, -2075663171);
				return;
			}
			if (instruction.opcode * 648065491 == 981) {
				ObjectDefs.popAndRun(state, (byte) 74);
				return;
			}
			if (instruction.opcode * 648065491 == 982) {
				SoundQueue.pushClientValue(state, -46935949);
				return;
			}
			if (instruction.opcode * 648065491 == 983) {
				Transform.runScriptCommand(state, (short) -24178);
				return;
			}
			if (instruction.opcode * 648065491 == 984) {
				NodeCache3.executeScript(state, 1928595080);
				return;
			}
			if (instruction.opcode * 648065491 == 985) {
				SceneSelection.selectStringOperand(state, 2099559819);
				return;
			}
			if (instruction.opcode * 648065491 == 986) {
				RasterDraw.pushStringArg(state, 628223809);
				return;
			}
			if (instruction.opcode * 648065491 == 987) {
				PendingRequest.pushDrawState(state, 1776620733);
				return;
			}
			if (instruction.opcode * 648065491 == 988) {
				Location2.processSceneLoad(state, 1017561934);
				return;
			}
			if (instruction.opcode * 648065491 == 989) {
				HostResolver.dispatchLayout(state, (byte) -89);
				return;
			}
			if (instruction.opcode * 648065491 == 990) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 991) {
				NodeIterator2.renderPanel(state, 1295467314);
				return;
			}
			if (instruction.opcode * 648065491 == 992) {
				DefinitionLoader.execGetLength(state, -732283442);
				return;
			}
			if (instruction.opcode * 648065491 == 993) {
				ActionQueue.pushContainsFlag(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 994) {
				MusicRequest.getSetting(state, -843001582);
				return;
			}
			if (instruction.opcode * 648065491 == 995) {
				TrackPlayer.forwardScript(state, -204673098);
				return;
			}
			if (instruction.opcode * 648065491 == 996) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 997) {
				PollThread.pushFieldValue(state, 1656779916);
				return;
			}
			if (instruction.opcode * 648065491 == 998) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 999) {
				TileArea.pushSelectedFile(state, -123497379);
				return;
			}
			if (instruction.opcode * 648065491 == 1000) {
				LocSpawner.pushMax(state, (byte) -66);
				return;
			}
			if (instruction.opcode * 648065491 == 1001) {
				TileLocator.pushIntValue(state, 1325430549);
				return;
			}
			if (instruction.opcode * 648065491 == 1002) {
				ConfigDefinition.pushTheoraSupport(state, 234972149);
				return;
			}
			if (instruction.opcode * 648065491 == 1003) {
				ConfigDecoder2.openOverlay(state, (short) -9887);
				return;
			}
			if (instruction.opcode * 648065491 == 1004) {
				SortedTaskList.execResetLevel(state, 1877736216);
				return;
			}
			if (instruction.opcode * 648065491 == 1005) {
				MusicEngine.pushRotatedFlag(state, (byte) 0);
				return;
			}
			if (instruction.opcode * 648065491 == 1006) {
				FileHelper.dispatchOp(state, -738766786);
				return;
			}
			if (instruction.opcode * 648065491 == 1007) {
				absentHandler(state);
				return;
			}
			if (instruction.opcode * 648065491 == 1008) {
				ScriptDispatcher2.pushWorldField(state, (byte) 75);
				return;
			}
			// 1009 is the highest numbered opcode tested; matching it takes 1010 tests counting
			// its own.
			if (instruction.opcode * 648065491 == 1009) {
				MapRegion.popMaskedInt(state, -1773388737);
				return;
			}
			// END_MARKER in a nested frame: the return to the caller.
			if (instruction.opcode * 648065491 == ValueType.END_MARKER_INDEX) {
				// Reached only when END_MARKER_INDEX lies outside 0..1009, because any value
				// inside that range matched an earlier branch. leaveScriptFrame takes state alone,
				// and the method returns normally afterwards.
				ScriptTask.leaveScriptFrame(state);
				return;
			}
			// Any other opcode outside 0..1009 ends here. The RuntimeException is caught just below and
			// handed to adp.t with the label y.i(), the same path a handler's own RuntimeException
			// takes.
			throw new RuntimeException();
		} catch (RuntimeException runtimeexception) {
			// Only RuntimeException is caught; an Error such as StackOverflowError thrown by a
			// handler passes through without the y.i() tag.
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.i(").append(')').toString());
		}
	}

	/**
	 * Takes one value off state.intStack and stores it into target.mapOffset only if it equals Context.defaultMapOffset, Context.loadCount or
	 * Context.fontCount after decoding. Any other value is discarded with nothing written.
	 */
	static final void setMapOffset(Context target, ScriptEntryList context, ScriptState state, int check) {
		try {
			// state.stackTop is moved before the read and stays moved even when the value is then
			// rejected.
			int value = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			// value is compared with three decoded Context fields in turn, and a match on any of
			// them falls through to the store. Example: if Context.loadCount decodes to 7 and the
			// popped value is 7, the first test fails, the second matches and mapOffset receives
			// the encoded 7.
			if (Context.defaultMapOffset * -376443101 != value) {
				if (check != -664075261) {
					while (true) {
					}
				}
				if (Context.loadCount * -1444004129 != value) {
					if (check != -664075261) {
						while (true) {
						}
					}
					// Only when all three differ does the method return; a value equal to more
					// than one of the fields is stored the same way as one equal to a single
					// field.
					if (value != Context.fontCount * 1439831399) {
						if (check != -664075261) {
							return;
						}
						return;
					}
				}
			}
			// mapOffset is written as value times -1617760021, so target holds the encoded form
			// rather than the plain value taken from the stack.
			target.mapOffset = value * -1617760021;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.ip(").append(')').toString());
		}
	}

	/**
	 * Moves state.stackTop once and reads five consecutive slots from the new index. Slots stackTop..stackTop+3 go
	 * first, then the fixed false, then slot stackTop+4.
	 */
	static final void createTemporaryObject(ScriptState state, int check) {
		try {
			// Because stackTop is moved once before any read, all five reads share one base index
			// and take the slots in the order they sit in intStack.
			state.stackTop -= 1352944687;
			// The literal false fills the fifth parameter, so slot +4 becomes the sixth argument.
			// If any index is out of range, ArrayIndexOutOfBoundsException is wrapped with y.tn()
			// and stackTop stays moved.
			OperandDecoder.createTemporaryObject(state.intStack[-2092276213 * state.stackTop],
				state.intStack[-2092276213 * state.stackTop + 1],
				state.intStack[-2092276213 * state.stackTop + 2],
				state.intStack[-2092276213 * state.stackTop + 3], false,
				state.intStack[-2092276213 * state.stackTop + 4],
				780877650);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.tn(").append(')').toString());
		}
	}

	/**
	 * Moves state.stackTop the opposite way from setMapOffset() and setComponentRotation(), then writes into the slot just below the
	 * new index. That is the slot those readers take next.
	 */
	static final void pushDisplayMode(ScriptState state, byte check) {
		try {
			// StateRegistry.displayMode is decoded with 37839831 and stored plain, the form
			// setMapOffset and setComponentRotation read back without a key. The index, including
			// the stackTop move, is evaluated before the store, so an out-of-range slot throws
			// with stackTop already moved, and the wrap tag is y.ahc().
			state.intStack[-2092276213
						 * (state.stackTop -= 1447397981) - 1]
				= 37839831 * StateRegistry.displayMode;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.ahc(").append(')').toString());
		}
	}

	/**
	 * Takes one value off state.intStack. Its top 16 bits pick the Globals.spriteCache entry: 0x30005 selects Globals.spriteCache[3]. A
	 * negative value gives a negative index, and the array access throws into the catch below.
	 */
	static final void setComponentRotation(ScriptState state, int check) {
		try {
			// The popped value is stored plain on the stack, so it is used as read, with no key
			// applied.
			int value
				= state.intStack[(state.stackTop
							  -= -1447397981) * -2092276213];
			// Arguments are evaluated left to right: lookupEntity receives the whole value, then
			// Globals.spriteCache is indexed, then setRotation runs. Example: 0x30005 reaches
			// lookupEntity as 196613 and selects index 3. An out-of-range index therefore throws
			// after lookupEntity has already run, and either failure leaves stackTop moved.
			MixerWorker.setRotation(OperandDecoder.lookupEntity(value, (byte) 1),
				Globals.spriteCache[value >> 16], state, 199909147);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.fd(").append(')').toString());
		}
	}

	/**
	 * Applies or clears a pending spawn. Spawns flagged removed are applied with oldLocId/oldOrient/oldMeta; spawns flagged dirty
	 * are applied with newLocId/newOrient/newMeta. When clear is set, TempLoc.applyLocModel runs instead of LocSpawner.spawnLoc.
	 */
	static final void applySpawn(TempLoc spawn, boolean clear,
						int check) {
		try {
			// removed is tested first, so a spawn with both removed and dirty set is handled only
			// by this branch and its dirty flag is left as it was.
			if (spawn.removed) {
				if (check != -1481993977)
					throw new IllegalStateException();
				// A negative oldLocId skips the LocFilter.checkLocType test. Otherwise the method returns with nothing
				// changed unless LocFilter.checkLocType accepts oldLocId and oldMeta for client.scene.getObjectDefinitions().
				if (spawn.oldLocId * -1955587185 >= 0) {
					if (check != -1481993977)
						throw new IllegalStateException();
					// The definitions object is fetched for this test alone; a false result
					// returns without unlinking, so the spawn stays linked.
					if (!LocFilter.checkLocType((client.scene.getObjectDefinitions
							   (2029522321)),
							  -1955587185 * spawn.oldLocId,
							  -1609687439 * spawn.oldMeta,
							  1226447527))
						return;
					if (check != -1481993977)
						return;
				}
				if (!clear) {
					if (check != -1481993977)
						return;
					// The removed branch passes oldLocId, oldOrient and oldMeta to
					// LocSpawner.spawnLoc at tileX and tileY, together with locId and locType.
					LocSpawner.spawnLoc(spawn.locId * 23824097,
						(spawn.locType
						 * -269216115),
						spawn.tileX * 1507937941,
						spawn.tileY * 1182416269,
						spawn.oldLocId * -1955587185,
						596370853 * spawn.oldOrient,
						spawn.oldMeta * -1609687439, -1,
						(byte) -83);
				} else
					TempLoc.applyLocModel(spawn.locId * 23824097,
						  spawn.locType * -269216115,
						  spawn.tileX * 1507937941,
						  spawn.tileY * 1182416269, null);
				// spawn.unlink() runs on both the apply and the clear path, but only after the LocFilter.checkLocType
				// test passed.
				spawn.unlink(-1945369449);
			} else if (spawn.dirty) {
				if (check != -1481993977) {
					while (true) {
					}
				}
				// tileX and tileY must lie from 1 up to two less than client.scene.getSizeX() and client.scene.getSizeY(). A
				// spawn on the outer ring is left alone with dirty still set.
				if (1507937941 * spawn.tileX >= 1) {
					if (check != -1481993977)
						throw new IllegalStateException();
					if (1182416269 * spawn.tileY >= 1) {
						if (check != -1481993977) {
							while (true) {
							}
						}
						// Example: with getSizeX() returning 104, tileX 1 through 102 pass and 103
						// fails. The scene sizes are read on every call, so a change in scene size
						// changes which spawns pass.
						if (1507937941 * spawn.tileX <= client.scene.getSizeX(-1850049623) - 2) {
							if (check != -1481993977)
								return;
							if (1182416269 * spawn.tileY <= client.scene.getSizeY(-15028634) - 2) {
								// A negative newLocId skips the LocFilter.checkLocType test, as oldLocId does in the removed branch.
								if (spawn.newLocId * 597087247 >= 0) {
									if (check != -1481993977) {
										while (true) {
										}
									}
									if (!LocFilter.checkLocType((client.scene.getObjectDefinitions
											   (1961903567)),
											  597087247 * spawn.newLocId,
											  882924709 * spawn.newMeta,
											  2096612061))
										return;
									if (check != -1481993977)
										throw new IllegalStateException();
								}
								// With clear set, TempLoc.applyLocModel gets spawn.model, where the removed branch passes null.
								if (!clear)
									LocSpawner.spawnLoc(spawn.locId * 23824097,
										(spawn.locType
										 * -269216115),
										spawn.tileX * 1507937941,
										spawn.tileY * 1182416269,
										spawn.newLocId * 597087247,
										spawn.newOrient * -100258789,
										spawn.newMeta * 882924709, -1,
										(byte) -87);
								else
									TempLoc.applyLocModel(spawn.locId * 23824097,
										  spawn.locType * -269216115,
										  spawn.tileX * 1507937941,
										  spawn.tileY * 1182416269,
										  spawn.model);
								// dirty is cleared only after the apply or clear call. A spawn that
								// failed the checks above keeps dirty set.
								spawn.dirty = false;
								if (!clear) {
									if (check != -1481993977)
										return;
									// When newLocId equals oldLocId and oldLocId is -1, spawn.unlink() runs and the method
									// returns before the full comparison below.
									if (spawn.newLocId * 597087247
											== spawn.oldLocId * -1955587185) {
										if (check != -1481993977)
											return;
										if (-1 == -1955587185 * spawn.oldLocId) {
											if (check != -1481993977) {
												while (true) {
												}
											}
											spawn.unlink(-86124825);
											return;
										}
									}
								}
								// When newLocId equals oldLocId but is not -1, control reaches
								// this second test, which also needs matching orientation and
								// meta. Example: ids 5 and 5, orients 1 and 1, metas 0 and 0
								// unlink the spawn; orient 2 against 1 keeps it linked with dirty
								// now false.
								if (!clear) {
									if (check != -1481993977)
										throw new IllegalStateException();
									// spawn.unlink() runs only when oldLocId/newLocId, oldOrient/newOrient and oldMeta/newMeta all match. With
									// clear set neither call happens, and only dirty is cleared.
									if (-1955587185 * spawn.oldLocId == spawn.newLocId * 597087247
											&& -100258789 * spawn.newOrient == spawn.oldOrient * 596370853) {
										if (check != -1481993977) {
											while (true) {
											}
										}
										if (882924709 * spawn.newMeta == spawn.oldMeta * -1609687439) {
											if (check != -1481993977)
												return;
											spawn.unlink(-844198270);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			// The y.a() tag is also used by isLoginRunning, so the tag alone does not identify
			// which of the two threw.
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.a(").append(')').toString());
		}
	}

	/**
	 * The stack index moves before ScaleMode.sharedCache.handleInput runs, so it stays moved even if a later call throws.
	 * client.scene.refresh(), StringUtil.saveClientLog() and clearing client.sentInit follow in that order.
	 */
	static final void setSceneOption(ScriptState state, int check) {
		try {
			// Argument order fixes the reads: ScaleMode.sharedCache is read, then its sceneOption
			// field, then the stack is popped, and only then does handleInput run.
			ScaleMode.sharedCache.handleInput(ScaleMode.sharedCache.sceneOption,
					state.intStack[(state.stackTop -= -1447397981) * -2092276213],
					1836604254);
			// refresh, saveClientLog and the sentInit reset run only if handleInput returned
			// normally; if any of them throws, the steps after it are skipped and sentInit keeps
			// its old value.
			client.scene.refresh(-2050159059);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.aiy(").append(')').toString());
		}
	}

	/**
	 * True when StateRegistry.state is non-zero after multiplying by its key. A zero StateRegistry.state gives false.
	 */
	public static final boolean isLoginRunning(int check) {
		try {
			boolean active;
			// The decoded state is only tested against zero, so any non-zero value, negative
			// values included, counts as running.
			if (StateRegistry.state * -2003962635 != 0) {
				if (check >= -195935145)
					throw new IllegalStateException();
				active = true;
			} else {
				active = false;
			}
			return active;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.a(").append(')').toString());
		}
	}
}
