package unnamed;

/**
 * Holds one encoded position and velocity that step toward a target each call, with rest, snap and
 * cap rules. It also has static handlers that read and write the script stack in qd.
 */
public class y {
	// Both values are stored multiplied by an integer key and decoded by multiplying with its inverse.
	public int pos;
	/**
	 * pos decodes with -1422508117 and encodes with 496681731. vel decodes with -464606515 and
	 * encodes with -2000334331. Every write must go through the encode multiplier. Adding an
	 * encoded amount, as in vel += accel * -2000334331, stays correctly encoded because
	 * multiplication distributes over wrapping int addition. Zero encodes to zero, so vel = 0 is a
	 * valid stop.
	 */
	int vel;
	static short sharedShort;
	static int sharedInt;
	public static int publicInt;

	public int u() {
		// Decoded position wrapped to 14 bits, range 0..16383. Decoded 16389 gives 5, and -1 gives
		// 16383.
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Moves one tick toward target and returns true when this tick accelerated. It returns false
	 * when coasting down, snapping onto target or already there. maxSpeed 0 means no cap. accel
	 * must be non-zero whenever vel is non-zero, because the stop-distance formula divides by it.
	 * The result follows the same rules as h().
	 */
	public boolean v(int target, int accel, int maxSpeed, int check) {
		try {
			// oldVel is kept for the overshoot revert and for the position average at the end.
			int oldVel = vel * -464606515;
			// Already on target and stopped: nothing moves and false is returned.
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
			// From rest, a target within accel on either side is reached in one jump instead of a
			// move. With pos 100 and accel 5, target 104 sets pos to 104.
			if (0 == vel * -464606515) {
				if (target > -1422508117 * pos) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					if (target <= -1422508117 * pos + accel) {
						pos = target * 496681731;
						return false;
					}
				}
				if (target < -1422508117 * pos) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					if (target >= pos * -1422508117 - accel) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						pos = target * 496681731;
						return false;
					}
				}
				accelerate = true;
			} else if (-464606515 * vel > 0 && -1422508117 * pos < target) {
				if (check == -514059817) {
					throw new IllegalStateException();
				}
				// Stop point is the position reached when braking by accel every tick: v*v /
				// (2*accel), truncated. With pos 10, vel 5, accel 2 this is 10 + 25 / 4 = 16.
				// vel*vel fits in an int only while |vel| <= 46340, and accel must be non-zero
				// here or the division throws.
				int stopPos = ((vel * -464606515 * (-464606515 * vel)
						/ (accel * 2))
						+ -1422508117 * pos);
				if (stopPos < target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// Stop point at or beyond pos is always true here unless vel*vel overflowed.
					// Short of target means keep accelerating; reaching or passing it means brake.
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
				// Only a target below pos can keep a negative velocity accelerating. Any other
				// target brakes toward zero.
				if (-1422508117 * pos > target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					// The stop distance is positive even though vel is negative. With pos 50, vel
					// -4, accel 2 the stop point is 46.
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
				accelerate = false;
			}
			// The accelerate direction is picked by target side, so from rest with target below
			// pos, vel goes negative.
			if (accelerate) {
				if (check == -514059817) {
					throw new IllegalStateException();
				}
				if (-1422508117 * pos < target) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					vel += accel * -2000334331;
					// With maxSpeed 0 there is no upper clamp. Otherwise vel is cut back to
					// maxSpeed after adding accel.
					if (maxSpeed != 0 && -464606515 * vel > maxSpeed) {
						if (check == -514059817) {
							while (true) {
							}
						}
						vel = maxSpeed * -2000334331;
					}
				} else {
					vel -= accel * -2000334331;
					if (0 != maxSpeed) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						// Negative side of the cap: vel may not go below -maxSpeed.
						if (vel * -464606515 < -maxSpeed) {
							if (check == -514059817) {
								throw new IllegalStateException();
							}
							vel = -maxSpeed * -2000334331;
						}
					}
				}
				// The overshoot check only runs when the speed changed. An unchanged speed would
				// also divide by 2 * accel with accel possibly 0.
				if (vel * -464606515 != oldVel) {
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						if (check == -514059817) {
							throw new IllegalStateException();
						}
						// If the new speed would carry the stop point past target, the old
						// velocity is put back and the speed holds. With pos 0, oldVel 4, accel 2
						// the new speed is 6 and the stop distance 36 / 4 = 9. A target of 20
						// keeps 6; a target of 8 reverts to 4. The method still returns true.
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
				// Braking from positive speed is clamped at zero, so it never crosses to negative
				// in one tick.
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0) {
					if (check == -514059817) {
						throw new IllegalStateException();
					}
					vel = 0;
				}
			} else {
				// Braking from negative speed is clamped at zero.
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// Position moves by the average of old and new velocity, halved with >> 1, which
			// rounds toward negative infinity. With old 4 and new 6, pos gains 5; with old -3 and
			// new -4, pos loses 4, not 3.5. The product is with the encode multiplier, so it adds
			// straight onto the stored pos.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.v(").append(')').toString());
		}
	}

	public void d() {
		// Re-stores the position wrapped into 0..16383 and re-encoded. vel is untouched, so the
		// next step continues at the same speed.
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Returns the same 14-bit wrapped position as u().
	 */
	public int f(int check) {
		try {
			return pos * -1422508117 & 0x3fff;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.f(").append(')').toString());
		}
	}

	public boolean h(int target, int accel, int maxSpeed) {
		// oldVel is captured before any change. Both the revert after an overshoot and the
		// position average read it.
		int oldVel = -464606515 * vel;
		// Nothing happens, and false is returned, only when already on target and stopped. Moving
		// through the target still runs a step.
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
			// From rest, a target within accel on either side is snapped to directly instead of
			// accelerating. With pos 100 and accel 5, targets 95..99 and 101..105 snap; 94 or 106
			// start a move.
			if (0 == vel * -464606515) {
				if ((target <= -1422508117 * pos || target > (pos
						* -1422508117) + accel)
						&& (target >= pos * -1422508117
							|| target < (pos
									* -1422508117) - accel)) {
					accelerate = true;
				} else {
					// Snap leaves vel at zero, so the next call with the same target returns false
					// without moving.
					pos = target * 496681731;
					return false;
				}
			} else if (vel * -464606515 > 0 && -1422508117 * pos < target) {
				// Stop point is pos + v*v / (2*accel), truncated. With pos 10, vel 5, accel 2 this
				// is 10 + 25 / 4 = 16, so a target of 20 keeps accelerating and a target of 15
				// starts braking. It needs accel != 0 and |vel| <= 46340 to stay in int range.
				int stopPos = ((vel * -464606515 * (-464606515 * vel) / (accel
						* 2))
						+ -1422508117 * pos);
				// The second test holds whenever accel is positive and vel*vel has not overflowed,
				// since the stop distance is then never negative.
				if (stopPos < target
						&& stopPos >= pos * -1422508117) {
					accelerate = true;
				} else {
					accelerate = false;
				}
			} else if (-464606515 * vel < 0 && -1422508117 * pos > target) {
				// Mirror of the forward case: the stop distance is positive and is subtracted.
				// With pos 50, vel -4, accel 2 the stop point is 50 - 16 / 4 = 46.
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
				// This covers moving away from target, or sitting on it with non-zero speed.
				// Braking follows and never reverses direction in the same tick.
				accelerate = false;
			}
			if (accelerate) {
				if (-1422508117 * pos < target) {
					// Direction comes from which side target is on, not from the sign of vel. From
					// rest with target below pos, vel goes negative.
					vel += accel * -2000334331;
					// maxSpeed 0 means no cap. With maxSpeed 8, vel 7 and accel 2, vel becomes 9
					// and is then clamped to 8.
					if (0 != maxSpeed
							&& -464606515 * vel > maxSpeed)
						vel = maxSpeed * -2000334331;
				} else {
					vel -= accel * -2000334331;
					if (0 != maxSpeed
							&& vel * -464606515 < -maxSpeed)
						vel = -maxSpeed * -2000334331;
				}
				// The check only runs when the speed actually changed. With accel 0, or at the cap
				// already, there is nothing to undo, and no division by 2 * accel happens.
				if (vel * -464606515 != oldVel) {
					int stopDist = (vel * -464606515 * (vel * -464606515)
							/ (2 * accel));
					if (-1422508117 * pos < target) {
						// If the new speed would carry the stop point past target, the old
						// velocity is put back but true is still returned. With pos 0, oldVel 4,
						// accel 2 the new speed is 6 and the stop distance 9. A target of 8
						// reverts to 4; a target of 20 keeps 6.
						if (pos * -1422508117 + stopDist > target)
							vel = oldVel * -2000334331;
					} else if (-1422508117 * pos > target
							   && pos * -1422508117 - stopDist < target)
						vel = oldVel * -2000334331;
				}
			} else if (-464606515 * vel > 0) {
				// Braking stops at zero instead of crossing it. With vel 1 and accel 2 the result
				// is 0, not -1. A reversal, if needed, starts on a later call from rest.
				vel -= accel * -2000334331;
				if (vel * -464606515 < 0)
					vel = 0;
			} else {
				// Only negative velocities reach here, because a zero velocity either snaps or
				// accelerates above. The clamp keeps braking from flipping the sign.
				vel += accel * -2000334331;
				if (-464606515 * vel > 0)
					vel = 0;
			}
			// Position moves by the average of old and new velocity, halved with >> 1, which
			// rounds down. With pos 100, old 4 and new 6, pos ends at 105.
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		// Already on target and stopped.
		return false;
	}

	/**
	 * Same step as h(): same snap, acceleration, cap, overshoot revert and rounding. It returns
	 * true when the tick accelerated.
	 */
	public boolean l(int target, int accel, int maxSpeed) {
		int oldVel = -464606515 * vel;
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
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
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		return false;
	}

	/**
	 * Returns the same 14-bit wrapped position as u().
	 */
	public int n() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Places at i and stops. With vel zero, the next step can snap onto a target within one accel.
	 */
	public void z(int i) {
		pos = 496681731 * i;
		vel = 0;
	}

	/**
	 * Places at value and stops; same effect as z().
	 */
	public void b(int value) {
		pos = value * 496681731;
		vel = 0;
	}

	/**
	 * Returns the same 14-bit wrapped position as u().
	 */
	public int q() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Places at i and stops; same effect as z().
	 */
	public void t(int i, byte check) {
		try {
			pos = 496681731 * i;
			vel = 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.t(").append(')').toString());
		}
	}

	/**
	 * Wraps the stored position into 0..16383 as d() does.
	 */
	public void c(int check) {
		try {
			pos = (pos * -1422508117 & 0x3fff) * 496681731;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.c(").append(')').toString());
		}
	}

	/**
	 * Returns the same 14-bit wrapped position as u().
	 */
	public int m() {
		return pos * -1422508117 & 0x3fff;
	}

	/**
	 * Same step as h(): same snap, acceleration, cap, overshoot revert and rounding. It returns
	 * true when the tick accelerated.
	 */
	public boolean a(int target, int accel, int maxSpeed) {
		int oldVel = -464606515 * vel;
		if (target != pos * -1422508117
				|| -464606515 * vel != 0) {
			boolean accelerate;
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
			pos += ((-464606515 * vel + oldVel >> 1)
					* 496681731);
			return accelerate;
		}
		return false;
	}

	/**
	 * Wraps the stored position into 0..16383 as d() does.
	 */
	public void y() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Wraps the stored position into 0..16383 as d() does.
	 */
	public void w() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Wraps the stored position into 0..16383 as d() does.
	 */
	public void e() {
		pos = (pos * -1422508117 & 0x3fff) * 496681731;
	}

	/**
	 * Reads a value from buffer, maps it to an om type through kv.t_3, and hands the rest of the
	 * buffer to the reader for that type. Only om.v, om.t and om.f are read; any other type
	 * returns null with that one value already taken from buffer.
	 */
	public static ov v(acw buffer, int check) {
		try {
			om type = kv.t_3(buffer.aj(1343926299), 673076178);
			if (om.v == type) {
				if (check != -80101971)
					throw new IllegalStateException();
				return hk.f(buffer, (byte) -64);
			}
			if (om.t == type) {
				if (check != -80101971) {
					while (true) {
					}
				}
				return rn.f(buffer, (byte) 7);
			}
			if (type == om.f)
				return dt.f(buffer, 1173321624);
			// Callers must handle null for a type with no reader.
			return null;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.v(").append(')').toString());
		}
	}

	// Dispatches a script instruction to the handler for its opcode.
	static final void i(qf instruction, qd state, int check) {
		try {
			// Opcodes are tested one after another from 0 to 1009, each test decoding alk again.
			// The first match runs its handler and returns, so no handler falls into a later one.
			if (instruction.alk * 648065491 == 0) {
				aen.abk(state, -387799619);
				return;
			}
			if (instruction.alk * 648065491 == 1) {
				sk.md(state, -1973845858);
				return;
			}
			if (instruction.alk * 648065491 == 2) {
				aal.up(state, -2092276213);
				return;
			}
			if (instruction.alk * 648065491 == 3) {
				ft.aoe(state, 2004017090);
				return;
			}
			if (instruction.alk * 648065491 == 4) {
				acj.ny(state, (byte) 83);
				return;
			}
			if (instruction.alk * 648065491 == 5) {
				eg.pl(state, (byte) 118);
				return;
			}
			if (instruction.alk * 648065491 == 6) {
				li.amm(state, (short) 256);
				return;
			}
			if (instruction.alk * 648065491 == 7) {
				id.j(state, (byte) -5);
				return;
			}
			if (instruction.alk * 648065491 == 8) {
				kn.ahf(state, (byte) 124);
				return;
			}
			if (instruction.alk * 648065491 == 9) {
				il.aia(state, -1477924137);
				return;
			}
			if (instruction.alk * 648065491 == 10) {
				er.wx(state, -2003437882);
				return;
			}
			if (instruction.alk * 648065491 == 11) {
				aed.bq(state, (byte) -38);
				return;
			}
			if (instruction.alk * 648065491 == 12) {
				cb.rs(state, -1546008162);
				return;
			}
			if (instruction.alk * 648065491 == 13) {
				aai.ti(state, (byte) -32);
				return;
			}
			if (instruction.alk * 648065491 == 14) {
				qr.k(state, 2136584156);
				return;
			}
			if (instruction.alk * 648065491 == 15) {
				jr.aez(state, (short) -28486);
				return;
			}
			if (instruction.alk * 648065491 == 16) {
				uf.adb(state, 1546655303);
				return;
			}
			if (instruction.alk * 648065491 == 17) {
				oj.ako(state, -1666051411);
				return;
			}
			if (instruction.alk * 648065491 == 18) {
				ef.adl(state, -1413917347);
				return;
			}
			if (instruction.alk * 648065491 == 19) {
				ez.ur(state, -1087933500);
				return;
			}
			if (instruction.alk * 648065491 == 20) {
				ed.qh(state, 687759060);
				return;
			}
			if (instruction.alk * 648065491 == 21) {
				uo.un(state, -2125535377);
				return;
			}
			if (instruction.alk * 648065491 == 22) {
				aes.us(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 23) {
				dq.xz(state, -1024753537);
				return;
			}
			if (instruction.alk * 648065491 == 24) {
				rn.aqh(state, -2092276213);
				return;
			}
			if (instruction.alk * 648065491 == 25) {
				em.oc(state, -243378136);
				return;
			}
			if (instruction.alk * 648065491 == 26) {
				vv.ank(state, -1900412054);
				return;
			}
			if (instruction.alk * 648065491 == 27) {
				so.ajm(state, 919832254);
				return;
			}
			if (instruction.alk * 648065491 == 28) {
				eu.amf(state, -351235111);
				return;
			}
			if (instruction.alk * 648065491 == 29) {
				ff.wt(state, 1204750059);
				return;
			}
			if (instruction.alk * 648065491 == 30) {
				io.aak(state, 161207260);
				return;
			}
			if (instruction.alk * 648065491 == 31) {
				aii.aaf(state, 1855283421);
				return;
			}
			if (instruction.alk * 648065491 == 32) {
				iu.cf(state, (byte) 16);
				return;
			}
			if (instruction.alk * 648065491 == 33) {
				ln.lb(state, (byte) 123);
				return;
			}
			if (instruction.alk * 648065491 == 34) {
				fk.afm(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 35) {
				af.ct(state, 959493524);
				return;
			}
			if (instruction.alk * 648065491 == 36) {
				uq.tg(state, -582769695);
				return;
			}
			if (instruction.alk * 648065491 == 37) {
				jh.apn(state, -1990757386);
				return;
			}
			if (instruction.alk * 648065491 == 38) {
				adr.uw(state, (byte) 108);
				return;
			}
			if (instruction.alk * 648065491 == 39) {
				ll.tj(state, (byte) -26);
				return;
			}
			if (instruction.alk * 648065491 == 40) {
				pq.aii(state, -1392483426);
				return;
			}
			if (instruction.alk * 648065491 == 41) {
				kc.anl(state, (byte) -1);
				return;
			}
			if (instruction.alk * 648065491 == 42) {
				dq.vg(state, -1481366562);
				return;
			}
			if (instruction.alk * 648065491 == 43) {
				aj.se(state, -637661678);
				return;
			}
			if (instruction.alk * 648065491 == 44) {
				qb.p(state, (byte) -72);
				return;
			}
			if (instruction.alk * 648065491 == 45) {
				ph.acu(state, (byte) -78);
				return;
			}
			if (instruction.alk * 648065491 == 46) {
				ul.pc(state, -493104792);
				return;
			}
			if (instruction.alk * 648065491 == 47) {
				fy.jp(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 48) {
				mx.alu(state, 776463560);
				return;
			}
			if (instruction.alk * 648065491 == 49) {
				ih.agj(state, 2123467055);
				return;
			}
			if (instruction.alk * 648065491 == 50) {
				ik.xw(state, 1278129764);
				return;
			}
			if (instruction.alk * 648065491 == 51) {
				dz.afz(state, (byte) 96);
				return;
			}
			if (instruction.alk * 648065491 == 52) {
				oi.bu(state, -901420295);
				return;
			}
			if (instruction.alk * 648065491 == 53) {
				sc.yc(state, (byte) 119);
				return;
			}
			if (instruction.alk * 648065491 == 54) {
				ra.at(state, -690577500);
				return;
			}
			if (instruction.alk * 648065491 == 55) {
				do_.ox(state, -2085440394);
				return;
			}
			if (instruction.alk * 648065491 == 56) {
				z.ig(state, 516981457);
				return;
			}
			if (instruction.alk * 648065491 == 57) {
				ps.aaz(state, -577461065);
				return;
			}
			if (instruction.alk * 648065491 == 58) {
				dg.anf(state, -1665425778);
				return;
			}
			if (instruction.alk * 648065491 == 59) {
				dx.to(state, (byte) -13);
				return;
			}
			// Opcode 60 is handled in this class by fd().
			if (instruction.alk * 648065491 == 60) {
				fd(state, -720173180);
				return;
			}
			if (instruction.alk * 648065491 == 61) {
				ol.px(state, (byte) -55);
				return;
			}
			if (instruction.alk * 648065491 == 62) {
				hf.yh(state, (byte) 75);
				return;
			}
			if (instruction.alk * 648065491 == 63) {
				lz.sx(state, -2006437640);
				return;
			}
			if (instruction.alk * 648065491 == 64) {
				pq.yw(state, (byte) -68);
				return;
			}
			if (instruction.alk * 648065491 == 65) {
				fc.bo(state, (byte) 13);
				return;
			}
			if (instruction.alk * 648065491 == 66) {
				az.aon(state, (short) 6386);
				return;
			}
			if (instruction.alk * 648065491 == 67) {
				an.ami(state, 562866442);
				return;
			}
			if (instruction.alk * 648065491 == 68) {
				kj.gi(state, (byte) -84);
				return;
			}
			if (instruction.alk * 648065491 == 69) {
				eh.aku(state, 1929750833);
				return;
			}
			if (instruction.alk * 648065491 == 70) {
				pf.pz(state, (byte) 8);
				return;
			}
			if (instruction.alk * 648065491 == 71) {
				f.ae(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 72) {
				cd.ra(state, -1698613742);
				return;
			}
			if (instruction.alk * 648065491 == 73) {
				abi.pr(state, 368200669);
				return;
			}
			if (instruction.alk * 648065491 == 74) {
				mi.adi(state, (byte) -91);
				return;
			}
			if (instruction.alk * 648065491 == 75) {
				v.g(state, -253139078);
				return;
			}
			if (instruction.alk * 648065491 == 76) {
				cj.anj(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 77) {
				om.fh(state, 790826397);
				return;
			}
			if (instruction.alk * 648065491 == 78) {
				qb.afl(state, -1177957712);
				return;
			}
			if (instruction.alk * 648065491 == 79) {
				zz.apz(state, -1014249240);
				return;
			}
			if (instruction.alk * 648065491 == 80) {
				j.api(state, -1667878463);
				return;
			}
			if (instruction.alk * 648065491 == 81) {
				hc.agn(state, 124296082);
				return;
			}
			if (instruction.alk * 648065491 == 82) {
				iv.oh(state, 2053385929);
				return;
			}
			if (instruction.alk * 648065491 == 83) {
				d.ap(state, 840995363);
				return;
			}
			if (instruction.alk * 648065491 == 84) {
				mf.wn(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 85) {
				df.aah(state, -492988893);
				return;
			}
			if (instruction.alk * 648065491 == 86) {
				vi.ahd(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 87) {
				px.aoq(state, -890351462);
				return;
			}
			if (instruction.alk * 648065491 == 88) {
				ahn.ao(state, (byte) 20);
				return;
			}
			if (instruction.alk * 648065491 == 89) {
				df.xo(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 90) {
				ey.afo(state, 262987587);
				return;
			}
			if (instruction.alk * 648065491 == 91) {
				mh.kt(state, 609408504);
				return;
			}
			if (instruction.alk * 648065491 == 92) {
				rv.aen(state, (byte) -30);
				return;
			}
			if (instruction.alk * 648065491 == 93) {
				iw.zm(state, 282387058);
				return;
			}
			if (instruction.alk * 648065491 == 94) {
				or.amo(state, (short) -27108);
				return;
			}
			if (instruction.alk * 648065491 == 95) {
				ls.aei(state, (byte) -92);
				return;
			}
			if (instruction.alk * 648065491 == 96) {
				ae.do__2(state, (byte) 43);
				return;
			}
			if (instruction.alk * 648065491 == 97) {
				br.rv(state, (byte) -29);
				return;
			}
			if (instruction.alk * 648065491 == 98) {
				yh.abo(state, 69703845);
				return;
			}
			if (instruction.alk * 648065491 == 99) {
				fq.ie(state, (byte) -60);
				return;
			}
			if (instruction.alk * 648065491 == 100) {
				vf.aab(state, (byte) -111);
				return;
			}
			if (instruction.alk * 648065491 == 101) {
				th.ej(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 102) {
				fz.fg(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 103) {
				qm.be(state, 8388608);
				return;
			}
			if (instruction.alk * 648065491 == 104) {
				ot.gp(state, -415003048);
				return;
			}
			if (instruction.alk * 648065491 == 105) {
				adi.eo(state, 539797397);
				return;
			}
			if (instruction.alk * 648065491 == 106) {
				px.dc(state, 380770607);
				return;
			}
			if (instruction.alk * 648065491 == 107) {
				qg.hh(state, 1832014819);
				return;
			}
			if (instruction.alk * 648065491 == 108) {
				kx.aqc(state, (short) 23392);
				return;
			}
			if (instruction.alk * 648065491 == 109) {
				qr.ag(state, 991951041);
				return;
			}
			if (instruction.alk * 648065491 == 110) {
				em.jl(state, (short) 68);
				return;
			}
			if (instruction.alk * 648065491 == 111) {
				mf.ajx(state, -1822054051);
				return;
			}
			if (instruction.alk * 648065491 == 112) {
				mc.nz(state, 1321315486);
				return;
			}
			if (instruction.alk * 648065491 == 113) {
				oe.ak(state, -115614951);
				return;
			}
			if (instruction.alk * 648065491 == 114) {
				no.qn(state, 65280);
				return;
			}
			if (instruction.alk * 648065491 == 115) {
				ae.aod(state, -1840810558);
				return;
			}
			if (instruction.alk * 648065491 == 116) {
				lg.pu(state, 791953107);
				return;
			}
			if (instruction.alk * 648065491 == 117) {
				rx.aag(state, -319867922);
				return;
			}
			if (instruction.alk * 648065491 == 118) {
				ek.aix(state, -2121795046);
				return;
			}
			if (instruction.alk * 648065491 == 119) {
				sq.yp(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 120) {
				mw.el(state, (byte) -12);
				return;
			}
			if (instruction.alk * 648065491 == 121) {
				dn.ec(state, 727654379);
				return;
			}
			if (instruction.alk * 648065491 == 122) {
				qt.ajb(state, -1204034210);
				return;
			}
			if (instruction.alk * 648065491 == 123) {
				ds.alj(state, -1863412380);
				return;
			}
			if (instruction.alk * 648065491 == 124) {
				sq.hf(state, -1897179626);
				return;
			}
			if (instruction.alk * 648065491 == 125) {
				fz.ahj(state, 22037817);
				return;
			}
			if (instruction.alk * 648065491 == 126) {
				ig.w(state, (byte) 26);
				return;
			}
			if (instruction.alk * 648065491 == 127) {
				aew.vd(state, -690298084);
				return;
			}
			if (instruction.alk * 648065491 == 128) {
				fu.alr(state, (byte) 121);
				return;
			}
			if (instruction.alk * 648065491 == 129) {
				hz.sh(state, (byte) 38);
				return;
			}
			if (instruction.alk * 648065491 == 130) {
				ir.acc(state, 465677759);
				return;
			}
			if (instruction.alk * 648065491 == 131) {
				sv.eu(state, -1921454534);
				return;
			}
			if (instruction.alk * 648065491 == 132) {
				ng.aec(state, 905014372);
				return;
			}
			if (instruction.alk * 648065491 == 133) {
				ft.act(state, (byte) 55);
				return;
			}
			if (instruction.alk * 648065491 == 134) {
				pe.aoi(state, (byte) -39);
				return;
			}
			if (instruction.alk * 648065491 == 135) {
				dx.ys(state, (byte) -4);
				return;
			}
			if (instruction.alk * 648065491 == 136) {
				me.ajh(state, 1821083454);
				return;
			}
			if (instruction.alk * 648065491 == 137) {
				ir.acj(state, (byte) -9);
				return;
			}
			if (instruction.alk * 648065491 == 138) {
				ah.aex(state, (byte) 9);
				return;
			}
			if (instruction.alk * 648065491 == 139) {
				on.sv(state, 1147677901);
				return;
			}
			if (instruction.alk * 648065491 == 140) {
				cb.sp(state, (byte) 32);
				return;
			}
			if (instruction.alk * 648065491 == 141) {
				mw.anu(state, -1406699983);
				return;
			}
			if (instruction.alk * 648065491 == 142) {
				en.fj(state, (byte) 32);
				return;
			}
			if (instruction.alk * 648065491 == 143) {
				tl.yz(state, 391808480);
				return;
			}
			if (instruction.alk * 648065491 == 144) {
				et.hd(state, 1993820506);
				return;
			}
			if (instruction.alk * 648065491 == 145) {
				xl.sn(state, 1572121917);
				return;
			}
			if (instruction.alk * 648065491 == 146) {
				cx.ant(state, 1699975722);
				return;
			}
			if (instruction.alk * 648065491 == 147) {
				nl.ah(state, -1461669742);
				return;
			}
			if (instruction.alk * 648065491 == 148) {
				ey.aby(state, -1081776070);
				return;
			}
			if (instruction.alk * 648065491 == 149) {
				qk.sc(state, 1191672785);
				return;
			}
			if (instruction.alk * 648065491 == 150) {
				fh.nm(state, (byte) 127);
				return;
			}
			if (instruction.alk * 648065491 == 151) {
				fr.ru(state, -1772354174);
				return;
			}
			if (instruction.alk * 648065491 == 152) {
				do_.ahb(state, -1960814131);
				return;
			}
			if (instruction.alk * 648065491 == 153) {
				aec.ke(state, (byte) -45);
				return;
			}
			if (instruction.alk * 648065491 == 154) {
				pe.so(state, -2081185658);
				return;
			}
			if (instruction.alk * 648065491 == 155) {
				fy.cu(state, 1080367097);
				return;
			}
			if (instruction.alk * 648065491 == 156) {
				ajg.db(state, -1881640454);
				return;
			}
			if (instruction.alk * 648065491 == 157) {
				x.amg(state, -1566983982);
				return;
			}
			if (instruction.alk * 648065491 == 158) {
				hd.afx(state, 645021505);
				return;
			}
			if (instruction.alk * 648065491 == 159) {
				ef.uu(state, (byte) 16);
				return;
			}
			if (instruction.alk * 648065491 == 160) {
				hz.za(state, 519726130);
				return;
			}
			if (instruction.alk * 648065491 == 161) {
				hr.zp(state, -2080357539);
				return;
			}
			if (instruction.alk * 648065491 == 162) {
				dt.agi(state, -1851133607);
				return;
			}
			if (instruction.alk * 648065491 == 163) {
				pw.jb(state, -846840388);
				return;
			}
			if (instruction.alk * 648065491 == 164) {
				yo.ei(state, 124203042);
				return;
			}
			if (instruction.alk * 648065491 == 165) {
				afv.zz(state, 2097152);
				return;
			}
			if (instruction.alk * 648065491 == 166) {
				ky.aoz(state, -2069552060);
				return;
			}
			if (instruction.alk * 648065491 == 167) {
				pk.aee(state, (byte) -77);
				return;
			}
			if (instruction.alk * 648065491 == 168) {
				xe.aps(state, (byte) -83);
				return;
			}
			if (instruction.alk * 648065491 == 169) {
				mj.aeu(state, (byte) -45);
				return;
			}
			if (instruction.alk * 648065491 == 170) {
				ady.eb(state, -657211086);
				return;
			}
			if (instruction.alk * 648065491 == 171) {
				px.aeq(state, (byte) 46);
				return;
			}
			if (instruction.alk * 648065491 == 172) {
				ek.all(state, -852776830);
				return;
			}
			if (instruction.alk * 648065491 == 173) {
				ca.ajd(state, (byte) 103);
				return;
			}
			if (instruction.alk * 648065491 == 174) {
				ok.aaw(state, 84536542);
				return;
			}
			if (instruction.alk * 648065491 == 175) {
				jp.acz(state, -1399331420);
				return;
			}
			if (instruction.alk * 648065491 == 176) {
				qg.jg(state, (byte) 20);
				return;
			}
			if (instruction.alk * 648065491 == 177) {
				afx.nr(state, (byte) -11);
				return;
			}
			if (instruction.alk * 648065491 == 178) {
				fp.sa(state, 1789787607);
				return;
			}
			if (instruction.alk * 648065491 == 179) {
				cw.bk(state, -745889409);
				return;
			}
			if (instruction.alk * 648065491 == 180) {
				ne.ue(state, 16711680);
				return;
			}
			if (instruction.alk * 648065491 == 181) {
				ec.acw(state, -2088087637);
				return;
			}
			if (instruction.alk * 648065491 == 182) {
				ef.y(state, 728047637);
				return;
			}
			if (instruction.alk * 648065491 == 183) {
				nd.alp(state, (byte) -68);
				return;
			}
			if (instruction.alk * 648065491 == 184) {
				et.aba(state, (byte) 5);
				return;
			}
			if (instruction.alk * 648065491 == 185) {
				d.dt(state, -416928125);
				return;
			}
			if (instruction.alk * 648065491 == 186) {
				le.ajz(state, -1145207848);
				return;
			}
			if (instruction.alk * 648065491 == 187) {
				np.aet(state, -89139644);
				return;
			}
			if (instruction.alk * 648065491 == 188) {
				px.afw(state, -1068477048);
				return;
			}
			if (instruction.alk * 648065491 == 189) {
				fk.f(state, (byte) 56);
				return;
			}
			if (instruction.alk * 648065491 == 190) {
				nz.ma(state, -1882515353);
				return;
			}
			if (instruction.alk * 648065491 == 191) {
				ew.ul(state, 723845377);
				return;
			}
			if (instruction.alk * 648065491 == 192) {
				hd.afv(state, -1426744979);
				return;
			}
			if (instruction.alk * 648065491 == 193) {
				pc.akl(state, (byte) -101);
				return;
			}
			if (instruction.alk * 648065491 == 194) {
				pk.sf(state, 1891157358);
				return;
			}
			if (instruction.alk * 648065491 == 195) {
				et.t(state, 1830540405);
				return;
			}
			if (instruction.alk * 648065491 == 196) {
				aej.acn(state, 1308726514);
				return;
			}
			if (instruction.alk * 648065491 == 197) {
				rg.aqx(state, 1770276760);
				return;
			}
			if (instruction.alk * 648065491 == 198) {
				pm.ans(state, 1435284206);
				return;
			}
			if (instruction.alk * 648065491 == 199) {
				di.wz(state, (byte) 68);
				return;
			}
			if (instruction.alk * 648065491 == 200) {
				os.aln(state, (byte) -75);
				return;
			}
			if (instruction.alk * 648065491 == 201) {
				adv.alo(state, 90989528);
				return;
			}
			if (instruction.alk * 648065491 == 202) {
				mw.jw(state, -1667086469);
				return;
			}
			if (instruction.alk * 648065491 == 203) {
				lc.bn(state, -546324265);
				return;
			}
			if (instruction.alk * 648065491 == 204) {
				vb.alm(state, 2119911625);
				return;
			}
			if (instruction.alk * 648065491 == 205) {
				ada.hw(state, -1675918823);
				return;
			}
			if (instruction.alk * 648065491 == 206) {
				et.c(state, (short) 24095);
				return;
			}
			if (instruction.alk * 648065491 == 207) {
				es.ajj(state, (short) 255);
				return;
			}
			if (instruction.alk * 648065491 == 208) {
				ig.akq(state, (byte) -56);
				return;
			}
			if (instruction.alk * 648065491 == 209) {
				ev.alh(state, -226405832);
				return;
			}
			if (instruction.alk * 648065491 == 210) {
				sr.jv(state, (byte) 94);
				return;
			}
			if (instruction.alk * 648065491 == 211) {
				rn.aeb(state, (short) -1316);
				return;
			}
			if (instruction.alk * 648065491 == 212) {
				ky.mq(state, (byte) -81);
				return;
			}
			if (instruction.alk * 648065491 == 213) {
				jc.ft(state, (byte) 28);
				return;
			}
			if (instruction.alk * 648065491 == 214) {
				aez.age(state, 677793464);
				return;
			}
			if (instruction.alk * 648065491 == 215) {
				aaq.ais(state, -108651662);
				return;
			}
			// Opcodes 216 and 978 both go to df.co, differing only in the leading flag: true here,
			// false for 978.
			if (instruction.alk * 648065491 == 216) {
				df.co(true, state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 217) {
				sp.wr(state, 1945288971);
				return;
			}
			if (instruction.alk * 648065491 == 218) {
				ic.ea(state, 1256310728);
				return;
			}
			if (instruction.alk * 648065491 == 219) {
				s.akr(state, (byte) 20);
				return;
			}
			if (instruction.alk * 648065491 == 220) {
				id.ee(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 221) {
				nb.rd(state, 16711680);
				return;
			}
			if (instruction.alk * 648065491 == 222) {
				jg.uy(state, 1911396700);
				return;
			}
			if (instruction.alk * 648065491 == 223) {
				fq.iq(state, -644200818);
				return;
			}
			if (instruction.alk * 648065491 == 224) {
				ig.apu(state, -1669885748);
				return;
			}
			if (instruction.alk * 648065491 == 225) {
				g.bx(state, -465345892);
				return;
			}
			if (instruction.alk * 648065491 == 226) {
				ki.abr(state, -904831602);
				return;
			}
			if (instruction.alk * 648065491 == 227) {
				ig.vy(state, -499340057);
				return;
			}
			if (instruction.alk * 648065491 == 228) {
				ol.su(state, 859179653);
				return;
			}
			if (instruction.alk * 648065491 == 229) {
				va.eq(state, 1921456323);
				return;
			}
			if (instruction.alk * 648065491 == 230) {
				fq.wp(state, -2125039880);
				return;
			}
			if (instruction.alk * 648065491 == 231) {
				eg.ll(state, -870239693);
				return;
			}
			if (instruction.alk * 648065491 == 232) {
				cw.ahq(state, 1297479018);
				return;
			}
			if (instruction.alk * 648065491 == 233) {
				dj.ss(state, 1284334844);
				return;
			}
			if (instruction.alk * 648065491 == 234) {
				lg.ajt(state, -1846002518);
				return;
			}
			if (instruction.alk * 648065491 == 235) {
				pq.bj(state, -465475458);
				return;
			}
			if (instruction.alk * 648065491 == 236) {
				jt.aqn(state, -2100646461);
				return;
			}
			if (instruction.alk * 648065491 == 237) {
				ka.hc(state, 1525530261);
				return;
			}
			if (instruction.alk * 648065491 == 238) {
				lw.aif(state, (byte) 62);
				return;
			}
			if (instruction.alk * 648065491 == 239) {
				ts.jt(state, -1785782623);
				return;
			}
			if (instruction.alk * 648065491 == 240) {
				kg.qf(state, (byte) -34);
				return;
			}
			if (instruction.alk * 648065491 == 241) {
				na.xu(state, -884545975);
				return;
			}
			if (instruction.alk * 648065491 == 242) {
				na.ajl(state, (byte) 106);
				return;
			}
			if (instruction.alk * 648065491 == 243) {
				dx.aau(state, -1639078478);
				return;
			}
			if (instruction.alk * 648065491 == 244) {
				eo.aiv(state, 1142846880);
				return;
			}
			if (instruction.alk * 648065491 == 245) {
				tm.aha(state, 1933466627);
				return;
			}
			if (instruction.alk * 648065491 == 246) {
				mi.tf(state, (byte) -23);
				return;
			}
			if (instruction.alk * 648065491 == 247) {
				af.vb(state, 1488277657);
				return;
			}
			if (instruction.alk * 648065491 == 248) {
				yl.adr(state, -1545342608);
				return;
			}
			if (instruction.alk * 648065491 == 249) {
				lm.aek(state, 210173217);
				return;
			}
			if (instruction.alk * 648065491 == 250) {
				mr.la(state, -2113857897);
				return;
			}
			if (instruction.alk * 648065491 == 251) {
				mw.hr(state, -32802582);
				return;
			}
			if (instruction.alk * 648065491 == 252) {
				jr.ach(state, 353141155);
				return;
			}
			if (instruction.alk * 648065491 == 253) {
				acg.xd(state, -1316029595);
				return;
			}
			if (instruction.alk * 648065491 == 254) {
				yh.ya(state, 478259452);
				return;
			}
			if (instruction.alk * 648065491 == 255) {
				xa.qq(state, (byte) 19);
				return;
			}
			if (instruction.alk * 648065491 == 256) {
				xa.am(state, 801053780);
				return;
			}
			if (instruction.alk * 648065491 == 257) {
				ig.ba(state, -2093054461);
				return;
			}
			if (instruction.alk * 648065491 == 258) {
				fn.ob(state, -1079185918);
				return;
			}
			if (instruction.alk * 648065491 == 259) {
				mj.ajf(state, (short) -22922);
				return;
			}
			if (instruction.alk * 648065491 == 260) {
				yh.ags(state, -857444604);
				return;
			}
			if (instruction.alk * 648065491 == 261) {
				adj.dr(state, (byte) 14);
				return;
			}
			if (instruction.alk * 648065491 == 262) {
				ho.agt(state, 1059874884);
				return;
			}
			if (instruction.alk * 648065491 == 263) {
				eg.nt(state, (byte) -41);
				return;
			}
			if (instruction.alk * 648065491 == 264) {
				nn.e(state, (byte) 80);
				return;
			}
			if (instruction.alk * 648065491 == 265) {
				aad.tp(state, 1369160711);
				return;
			}
			if (instruction.alk * 648065491 == 266) {
				fj.m(state, -929568947);
				return;
			}
			if (instruction.alk * 648065491 == 267) {
				qh.afa(state, -653663424);
				return;
			}
			if (instruction.alk * 648065491 == 268) {
				d.afj(state, -593407987);
				return;
			}
			if (instruction.alk * 648065491 == 269) {
				s.bt(state, 931168441);
				return;
			}
			if (instruction.alk * 648065491 == 270) {
				br.ka(state, 482244666);
				return;
			}
			if (instruction.alk * 648065491 == 271) {
				iu.ads(state, -1663185514);
				return;
			}
			if (instruction.alk * 648065491 == 272) {
				ex.ame(state, -2033929273);
				return;
			}
			if (instruction.alk * 648065491 == 273) {
				op.amj(state, 2006413408);
				return;
			}
			if (instruction.alk * 648065491 == 274) {
				at.rf(state, -1547612501);
				return;
			}
			if (instruction.alk * 648065491 == 275) {
				of.aoo(state, -2117741689);
				return;
			}
			if (instruction.alk * 648065491 == 276) {
				ow.ajc(state, 88645686);
				return;
			}
			if (instruction.alk * 648065491 == 277) {
				jb.adc(state, (short) -12891);
				return;
			}
			if (instruction.alk * 648065491 == 278) {
				dm.ang(state, (byte) 45);
				return;
			}
			if (instruction.alk * 648065491 == 279) {
				ez.aes(state, 1001585059);
				return;
			}
			if (instruction.alk * 648065491 == 280) {
				aek.aef(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 281) {
				cn.ajo(state, (byte) -120);
				return;
			}
			if (instruction.alk * 648065491 == 282) {
				lw.uf(state, 1661931801);
				return;
			}
			if (instruction.alk * 648065491 == 283) {
				nf.au(state, 299778155);
				return;
			}
			if (instruction.alk * 648065491 == 284) {
				pb.r(state, 1165079678);
				return;
			}
			if (instruction.alk * 648065491 == 285) {
				qf.apx(state, 279083505);
				return;
			}
			if (instruction.alk * 648065491 == 286) {
				li.amz(state, 1628550475);
				return;
			}
			if (instruction.alk * 648065491 == 287) {
				w.abq(state, (byte) 62);
				return;
			}
			if (instruction.alk * 648065491 == 288) {
				kk.ga(state, (byte) 114);
				return;
			}
			if (instruction.alk * 648065491 == 289) {
				pt.afr(state, (byte) -49);
				return;
			}
			if (instruction.alk * 648065491 == 290) {
				qk.add(state, (byte) 23);
				return;
			}
			if (instruction.alk * 648065491 == 291) {
				le.qt(state, 223978700);
				return;
			}
			if (instruction.alk * 648065491 == 292) {
				sk.kh(state, 2063443462);
				return;
			}
			if (instruction.alk * 648065491 == 293) {
				qi.iy(state, -1620027054);
				return;
			}
			if (instruction.alk * 648065491 == 294) {
				pf.yd(state, 1631423092);
				return;
			}
			if (instruction.alk * 648065491 == 295) {
				dm.akg(state, (byte) 71);
				return;
			}
			if (instruction.alk * 648065491 == 296) {
				xg.hx(state, 868222445);
				return;
			}
			if (instruction.alk * 648065491 == 297) {
				vy.qy(state, -1162278768);
				return;
			}
			if (instruction.alk * 648065491 == 298) {
				ll.agq(state, -1958482272);
				return;
			}
			if (instruction.alk * 648065491 == 299) {
				qd.aig(state, (short) -12495);
				return;
			}
			if (instruction.alk * 648065491 == 300) {
				vb.nq(state, (byte) -110);
				return;
			}
			if (instruction.alk * 648065491 == 301) {
				na.z(state, 1304864711);
				return;
			}
			if (instruction.alk * 648065491 == 302) {
				oh.wb(state, 1501768089);
				return;
			}
			if (instruction.alk * 648065491 == 303) {
				sh.abz(state, -622912706);
				return;
			}
			if (instruction.alk * 648065491 == 304) {
				sv.a(state, 631393727);
				return;
			}
			if (instruction.alk * 648065491 == 305) {
				jb.anz(state, 2055369336);
				return;
			}
			if (instruction.alk * 648065491 == 306) {
				mc.wi(state, (byte) -21);
				return;
			}
			if (instruction.alk * 648065491 == 307) {
				jg.abn(state, -2132250757);
				return;
			}
			if (instruction.alk * 648065491 == 308) {
				r.and(state, 1274352879);
				return;
			}
			if (instruction.alk * 648065491 == 309) {
				hz.ja(state, 1667215415);
				return;
			}
			if (instruction.alk * 648065491 == 310) {
				dm.abu(state, -957250512);
				return;
			}
			if (instruction.alk * 648065491 == 311) {
				ef.aof(state, -1749573908);
				return;
			}
			if (instruction.alk * 648065491 == 312) {
				hc.akh(state, -630909230);
				return;
			}
			if (instruction.alk * 648065491 == 313) {
				qg.zk(state, -1627465232);
				return;
			}
			if (instruction.alk * 648065491 == 314) {
				fm.hb(state, (byte) 31);
				return;
			}
			if (instruction.alk * 648065491 == 315) {
				aba.s(state, -1505416318);
				return;
			}
			if (instruction.alk * 648065491 == 316) {
				ajx.cp(state, -981784566);
				return;
			}
			if (instruction.alk * 648065491 == 317) {
				is.hk(state, 572792993);
				return;
			}
			if (instruction.alk * 648065491 == 318) {
				po.agx(state, -1837810016);
				return;
			}
			if (instruction.alk * 648065491 == 319) {
				le.ym(state, 759199274);
				return;
			}
			if (instruction.alk * 648065491 == 320) {
				aj.agg(state, 2011808825);
				return;
			}
			if (instruction.alk * 648065491 == 321) {
				br.akc(state, 508946157);
				return;
			}
			if (instruction.alk * 648065491 == 322) {
				fs.ala(state, 1807243369);
				return;
			}
			if (instruction.alk * 648065491 == 323) {
				wb.aom(state, -1988394577);
				return;
			}
			if (instruction.alk * 648065491 == 324) {
				nu.lj(state, 65536);
				return;
			}
			if (instruction.alk * 648065491 == 325) {
				kj.wd(state, 2120115092);
				return;
			}
			if (instruction.alk * 648065491 == 326) {
				ik.akm(state, 1443738358);
				return;
			}
			if (instruction.alk * 648065491 == 327) {
				le.bd(state, -1191430990);
				return;
			}
			if (instruction.alk * 648065491 == 328) {
				iu.ci(state, (short) 255);
				return;
			}
			if (instruction.alk * 648065491 == 329) {
				pq.ahp(state, 1424198811);
				return;
			}
			if (instruction.alk * 648065491 == 330) {
				qq.ax(state, (byte) 12);
				return;
			}
			if (instruction.alk * 648065491 == 331) {
				sr.apb(state, 209565923);
				return;
			}
			if (instruction.alk * 648065491 == 332) {
				ef.jf(state, -1701982762);
				return;
			}
			if (instruction.alk * 648065491 == 333) {
				br.ali(state, -1984560285);
				return;
			}
			if (instruction.alk * 648065491 == 334) {
				oc.ou(state, (byte) 49);
				return;
			}
			if (instruction.alk * 648065491 == 335) {
				n.ye(state, -1567593519);
				return;
			}
			if (instruction.alk * 648065491 == 336) {
				qu.abj(state, (byte) -58);
				return;
			}
			if (instruction.alk * 648065491 == 337) {
				aag.yg(state, -1115471196);
				return;
			}
			if (instruction.alk * 648065491 == 338) {
				ek.amq(state, 2139818118);
				return;
			}
			if (instruction.alk * 648065491 == 339) {
				sp.ahn(state, 1545379057);
				return;
			}
			if (instruction.alk * 648065491 == 340) {
				oj.qi(state, 1735274965);
				return;
			}
			if (instruction.alk * 648065491 == 341) {
				ow.aoj(state, -506101115);
				return;
			}
			if (instruction.alk * 648065491 == 342) {
				cc.tm(state, 1152378942);
				return;
			}
			if (instruction.alk * 648065491 == 343) {
				xa.ku(state, (byte) 116);
				return;
			}
			if (instruction.alk * 648065491 == 344) {
				qn.abv(state, -1099159265);
				return;
			}
			if (instruction.alk * 648065491 == 345) {
				ju.agb(state, (byte) 90);
				return;
			}
			if (instruction.alk * 648065491 == 346) {
				or.apv(state, 831518869);
				return;
			}
			// Opcodes 347 and 1007 both go to di.cl, differing only in the leading flag: true
			// here, false for 1007.
			if (instruction.alk * 648065491 == 347) {
				di.cl(true, state, 1946667408);
				return;
			}
			if (instruction.alk * 648065491 == 348) {
				sw.ane(state, -784118629);
				return;
			}
			if (instruction.alk * 648065491 == 349) {
				xa.apg(state, -690611404);
				return;
			}
			if (instruction.alk * 648065491 == 350) {
				adq.aaa(state, 416413115);
				return;
			}
			if (instruction.alk * 648065491 == 351) {
				adi.abl(state, (short) -18699);
				return;
			}
			if (instruction.alk * 648065491 == 352) {
				yt.ano(state, (byte) 45);
				return;
			}
			if (instruction.alk * 648065491 == 353) {
				agf.ug(state, 2073700134);
				return;
			}
			if (instruction.alk * 648065491 == 354) {
				lw.mm(state, (byte) -78);
				return;
			}
			if (instruction.alk * 648065491 == 355) {
				te.aad(state, 1874681959);
				return;
			}
			if (instruction.alk * 648065491 == 356) {
				en.xq(state, 1227278120);
				return;
			}
			if (instruction.alk * 648065491 == 357) {
				aak.yx(state, (short) -28744);
				return;
			}
			if (instruction.alk * 648065491 == 358) {
				om.rg(state, -1404164665);
				return;
			}
			if (instruction.alk * 648065491 == 359) {
				uy.tv(state, (byte) -58);
				return;
			}
			if (instruction.alk * 648065491 == 360) {
				uh.apk(state, -950946336);
				return;
			}
			if (instruction.alk * 648065491 == 361) {
				es.afi(state, 1225135885);
				return;
			}
			if (instruction.alk * 648065491 == 362) {
				cz.on(state, -379496185);
				return;
			}
			if (instruction.alk * 648065491 == 363) {
				ka.rj(state, 328684440);
				return;
			}
			if (instruction.alk * 648065491 == 364) {
				mn.amr(state, (byte) 83);
				return;
			}
			if (instruction.alk * 648065491 == 365) {
				ep.acs(state, 1779554749);
				return;
			}
			if (instruction.alk * 648065491 == 366) {
				agr.wc(state, (byte) 4);
				return;
			}
			if (instruction.alk * 648065491 == 367) {
				hv.x(state, (byte) -94);
				return;
			}
			if (instruction.alk * 648065491 == 368) {
				mo.ajv(state, 1974130870);
				return;
			}
			if (instruction.alk * 648065491 == 369) {
				n.ain(state, -1355477745);
				return;
			}
			if (instruction.alk * 648065491 == 370) {
				aev.ani(state, 785768722);
				return;
			}
			if (instruction.alk * 648065491 == 371) {
				hv.aij(state, 1676656312);
				return;
			}
			if (instruction.alk * 648065491 == 372) {
				ai.nf(state, -1614773987);
				return;
			}
			if (instruction.alk * 648065491 == 373) {
				te.apr(state, -1810096546);
				return;
			}
			if (instruction.alk * 648065491 == 374) {
				acg.aib(state, 1974689177);
				return;
			}
			if (instruction.alk * 648065491 == 375) {
				mf.cq(state, 1640736391);
				return;
			}
			if (instruction.alk * 648065491 == 376) {
				qe.yq(state, -324582864);
				return;
			}
			if (instruction.alk * 648065491 == 377) {
				yk.alt(state, -1985287562);
				return;
			}
			if (instruction.alk * 648065491 == 378) {
				n.xm(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 379) {
				akj.tz(state, (short) -4285);
				return;
			}
			if (instruction.alk * 648065491 == 380) {
				az.apm(state, 217056672);
				return;
			}
			if (instruction.alk * 648065491 == 381) {
				ko.akw(state, (byte) 15);
				return;
			}
			if (instruction.alk * 648065491 == 382) {
				pm.zu(state, 669184991);
				return;
			}
			if (instruction.alk * 648065491 == 383) {
				mn.ty(state, (short) 5477);
				return;
			}
			if (instruction.alk * 648065491 == 384) {
				aee.xy(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 385) {
				x.aph(state, -1064736452);
				return;
			}
			if (instruction.alk * 648065491 == 386) {
				aao.bm(state, (byte) 54);
				return;
			}
			if (instruction.alk * 648065491 == 387) {
				nm.ald(state, 776636971);
				return;
			}
			if (instruction.alk * 648065491 == 388) {
				qr.dn(state, (byte) 57);
				return;
			}
			if (instruction.alk * 648065491 == 389) {
				pb.adm(state, 232534248);
				return;
			}
			if (instruction.alk * 648065491 == 390) {
				pq.hv(state, (byte) 112);
				return;
			}
			if (instruction.alk * 648065491 == 391) {
				kn.vh(state, (byte) 113);
				return;
			}
			if (instruction.alk * 648065491 == 392) {
				hr.zb(state, (byte) -34);
				return;
			}
			if (instruction.alk * 648065491 == 393) {
				sv.pa(state, -1821166809);
				return;
			}
			if (instruction.alk * 648065491 == 394) {
				adp.ws(state, (byte) 58);
				return;
			}
			if (instruction.alk * 648065491 == 395) {
				nx.rw(state, (byte) -1);
				return;
			}
			if (instruction.alk * 648065491 == 396) {
				aaq.xg(state, -1668042123);
				return;
			}
			if (instruction.alk * 648065491 == 397) {
				hn.ve(state, 65535);
				return;
			}
			if (instruction.alk * 648065491 == 398) {
				is.hz(state, (byte) -88);
				return;
			}
			if (instruction.alk * 648065491 == 399) {
				qv.hg(state, (short) -4849);
				return;
			}
			if (instruction.alk * 648065491 == 400) {
				uo.acl(state, 1809169954);
				return;
			}
			if (instruction.alk * 648065491 == 401) {
				rj.vm(state, 133283811);
				return;
			}
			if (instruction.alk * 648065491 == 402) {
				kk.uj(state, -1689129598);
				return;
			}
			if (instruction.alk * 648065491 == 403) {
				jc.aho(state, 734103794);
				return;
			}
			if (instruction.alk * 648065491 == 404) {
				qd.ait(state, -1204320218);
				return;
			}
			if (instruction.alk * 648065491 == 405) {
				fu.acm(state, 526336);
				return;
			}
			if (instruction.alk * 648065491 == 406) {
				em.az(state, (byte) -6);
				return;
			}
			if (instruction.alk * 648065491 == 407) {
				ae.xl(state, -1493125116);
				return;
			}
			if (instruction.alk * 648065491 == 408) {
				st.oi(state, 1347726801);
				return;
			}
			if (instruction.alk * 648065491 == 409) {
				fn.aik(state, -897130636);
				return;
			}
			if (instruction.alk * 648065491 == 410) {
				py.adj(state, -224434444);
				return;
			}
			if (instruction.alk * 648065491 == 411) {
				nt.ia(state, (byte) -57);
				return;
			}
			if (instruction.alk * 648065491 == 412) {
				hb.pt(state, -1109656712);
				return;
			}
			if (instruction.alk * 648065491 == 413) {
				oc.v(state, 16711680);
				return;
			}
			if (instruction.alk * 648065491 == 414) {
				pu.oz(state, -29329212);
				return;
			}
			if (instruction.alk * 648065491 == 415) {
				lc.aap(state, 1631250599);
				return;
			}
			if (instruction.alk * 648065491 == 416) {
				qg.km(state, 153602766);
				return;
			}
			if (instruction.alk * 648065491 == 417) {
				fi.amp(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 418) {
				un.alz(state, 484860238);
				return;
			}
			if (instruction.alk * 648065491 == 419) {
				kc.anb(state, 1242478287);
				return;
			}
			if (instruction.alk * 648065491 == 420) {
				akb.app(state, -1079207325);
				return;
			}
			if (instruction.alk * 648065491 == 421) {
				ahh.tr(state, 1524449288);
				return;
			}
			if (instruction.alk * 648065491 == 422) {
				akv.ex(state, (short) 256);
				return;
			}
			if (instruction.alk * 648065491 == 423) {
				ec.oj(state, -196063703);
				return;
			}
			if (instruction.alk * 648065491 == 424) {
				uz.ed(state, -1592508759);
				return;
			}
			if (instruction.alk * 648065491 == 425) {
				agu.wk(state, -792650916);
				return;
			}
			if (instruction.alk * 648065491 == 426) {
				qu.eg(state, 322788816);
				return;
			}
			if (instruction.alk * 648065491 == 427) {
				ajj.bw(state, (byte) -1);
				return;
			}
			if (instruction.alk * 648065491 == 428) {
				dg.pi(state, -1850024855);
				return;
			}
			if (instruction.alk * 648065491 == 429) {
				nd.abw(state, 971242026);
				return;
			}
			if (instruction.alk * 648065491 == 430) {
				lp.ahw(state, -1527922911);
				return;
			}
			if (instruction.alk * 648065491 == 431) {
				sv.afp(state, (byte) -16);
				return;
			}
			if (instruction.alk * 648065491 == 432) {
				ru.cg(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 433) {
				kf.ey(state, (byte) 8);
				return;
			}
			if (instruction.alk * 648065491 == 434) {
				kh.aoa(state, (byte) 41);
				return;
			}
			if (instruction.alk * 648065491 == 435) {
				kj.pf(state, -1937859921);
				return;
			}
			if (instruction.alk * 648065491 == 436) {
				ir.kd(state, -784658929);
				return;
			}
			if (instruction.alk * 648065491 == 437) {
				nx.de(state, 1230515085);
				return;
			}
			if (instruction.alk * 648065491 == 438) {
				ek.qx(state, -1875338058);
				return;
			}
			if (instruction.alk * 648065491 == 439) {
				fs.is(state, 925524086);
				return;
			}
			if (instruction.alk * 648065491 == 440) {
				kb.agz(state, 260729666);
				return;
			}
			if (instruction.alk * 648065491 == 441) {
				ww.sr(state, (byte) 58);
				return;
			}
			if (instruction.alk * 648065491 == 442) {
				nh.yn(state, -1702667128);
				return;
			}
			if (instruction.alk * 648065491 == 443) {
				oz.qs(state, -2137666193);
				return;
			}
			if (instruction.alk * 648065491 == 444) {
				eg.ro(state, (byte) -13);
				return;
			}
			if (instruction.alk * 648065491 == 445) {
				dq.xb(state, 1818288274);
				return;
			}
			if (instruction.alk * 648065491 == 446) {
				fq.amw(state, (byte) 19);
				return;
			}
			if (instruction.alk * 648065491 == 447) {
				do_.ab(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 448) {
				d.mg(state, -2054536212);
				return;
			}
			if (instruction.alk * 648065491 == 449) {
				fm.alk(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 450) {
				nm.ajy(state, 1574136200);
				return;
			}
			if (instruction.alk * 648065491 == 451) {
				nb.ub(state, (byte) 79);
				return;
			}
			if (instruction.alk * 648065491 == 452) {
				ca.u(state, 1170274629);
				return;
			}
			if (instruction.alk * 648065491 == 453) {
				ue.lp(state, -1688489528);
				return;
			}
			if (instruction.alk * 648065491 == 454) {
				afk.jd(state, 2109081087);
				return;
			}
			if (instruction.alk * 648065491 == 455) {
				afy.zc(state, 1309398628);
				return;
			}
			if (instruction.alk * 648065491 == 456) {
				yt.akk(state, (short) 6215);
				return;
			}
			if (instruction.alk * 648065491 == 457) {
				ot.my(state, -1653350849);
				return;
			}
			if (instruction.alk * 648065491 == 458) {
				acl.sz(state, -2042801405);
				return;
			}
			if (instruction.alk * 648065491 == 459) {
				afn.aic(state, 1645336816);
				return;
			}
			if (instruction.alk * 648065491 == 460) {
				mc.alf(state, (short) 128);
				return;
			}
			if (instruction.alk * 648065491 == 461) {
				lm.amv(state, -1127115708);
				return;
			}
			if (instruction.alk * 648065491 == 462) {
				ro.rc(state, 1690504854);
				return;
			}
			if (instruction.alk * 648065491 == 463) {
				ub.wm(state, -557880625);
				return;
			}
			if (instruction.alk * 648065491 == 464) {
				acx.tx(state, 1818643136);
				return;
			}
			if (instruction.alk * 648065491 == 465) {
				df.wj(state, -1523828083);
				return;
			}
			if (instruction.alk * 648065491 == 466) {
				sf.xn(state, (byte) 116);
				return;
			}
			if (instruction.alk * 648065491 == 467) {
				dn.aht(state, (byte) 111);
				return;
			}
			if (instruction.alk * 648065491 == 468) {
				te.ua(state, -500388887);
				return;
			}
			if (instruction.alk * 648065491 == 469) {
				vw.rb(state, (byte) -96);
				return;
			}
			if (instruction.alk * 648065491 == 470) {
				ir.yk(state, 1953992556);
				return;
			}
			if (instruction.alk * 648065491 == 471) {
				mi.uv(state, -2092276213);
				return;
			}
			if (instruction.alk * 648065491 == 472) {
				lm.fv(state, -844381998);
				return;
			}
			if (instruction.alk * 648065491 == 473) {
				lz.kj(state, -156666891);
				return;
			}
			if (instruction.alk * 648065491 == 474) {
				jn.fw(state, 1270099337);
				return;
			}
			if (instruction.alk * 648065491 == 475) {
				qn.aao(state, -903637235);
				return;
			}
			if (instruction.alk * 648065491 == 476) {
				hb.adf(state, -6516120);
				return;
			}
			if (instruction.alk * 648065491 == 477) {
				dg.lz(state, 120696435);
				return;
			}
			if (instruction.alk * 648065491 == 478) {
				le.lr(state, 562803358);
				return;
			}
			if (instruction.alk * 648065491 == 479) {
				fb.vl(state, -60154140);
				return;
			}
			if (instruction.alk * 648065491 == 480) {
				lo.lo(state, -1771701499);
				return;
			}
			if (instruction.alk * 648065491 == 481) {
				ed.jx(state, (short) 416);
				return;
			}
			if (instruction.alk * 648065491 == 482) {
				xd.afd(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 483) {
				or.i(state, (byte) -90);
				return;
			}
			if (instruction.alk * 648065491 == 484) {
				eg.adu(state, 1917801901);
				return;
			}
			if (instruction.alk * 648065491 == 485) {
				lm.aop(state, -2088896007);
				return;
			}
			if (instruction.alk * 648065491 == 486) {
				mc.amb(state, 771395023);
				return;
			}
			if (instruction.alk * 648065491 == 487) {
				mw.he(state, -1135219648);
				return;
			}
			if (instruction.alk * 648065491 == 488) {
				uo.akv(state, -399934836);
				return;
			}
			if (instruction.alk * 648065491 == 489) {
				ix.aky(state, -1457910919);
				return;
			}
			if (instruction.alk * 648065491 == 490) {
				zm.kn(state, -318653908);
				return;
			}
			if (instruction.alk * 648065491 == 491) {
				cd.qm(state, 1083195078);
				return;
			}
			if (instruction.alk * 648065491 == 492) {
				us.aly(state, (byte) -64);
				return;
			}
			if (instruction.alk * 648065491 == 493) {
				iu.tu(state, -193258301);
				return;
			}
			if (instruction.alk * 648065491 == 494) {
				cr.acx(state, (byte) -27);
				return;
			}
			if (instruction.alk * 648065491 == 495) {
				nn.amy(state, (byte) 89);
				return;
			}
			if (instruction.alk * 648065491 == 496) {
				pi.bg(state, 1431741745);
				return;
			}
			if (instruction.alk * 648065491 == 497) {
				ff.wg(state, -1408626638);
				return;
			}
			if (instruction.alk * 648065491 == 498) {
				td.um(state, (short) -20819);
				return;
			}
			if (instruction.alk * 648065491 == 499) {
				nd.aot(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 500) {
				cg.ack(state, -136035514);
				return;
			}
			if (instruction.alk * 648065491 == 501) {
				aad.aki(state, 2070042777);
				return;
			}
			if (instruction.alk * 648065491 == 502) {
				kr.ln(state, 190448264);
				return;
			}
			if (instruction.alk * 648065491 == 503) {
				vs.adn(state, 1031999891);
				return;
			}
			if (instruction.alk * 648065491 == 504) {
				nm.vt(state, (byte) -110);
				return;
			}
			if (instruction.alk * 648065491 == 505) {
				jk.pg(state, 477127786);
				return;
			}
			if (instruction.alk * 648065491 == 506) {
				nk.yf(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 507) {
				rz.mb(state, (byte) 32);
				return;
			}
			if (instruction.alk * 648065491 == 508) {
				ct.aju(state, 337289130);
				return;
			}
			if (instruction.alk * 648065491 == 509) {
				qj.als(state, 1348215344);
				return;
			}
			if (instruction.alk * 648065491 == 510) {
				ax.xx(state, 1362195739);
				return;
			}
			if (instruction.alk * 648065491 == 511) {
				oh.agp(state, 1921525429);
				return;
			}
			if (instruction.alk * 648065491 == 512) {
				kx.wv(state, -2092276213);
				return;
			}
			if (instruction.alk * 648065491 == 513) {
				le.aoh(state, 1085701185);
				return;
			}
			if (instruction.alk * 648065491 == 514) {
				rc.sq(state, -2123331166);
				return;
			}
			if (instruction.alk * 648065491 == 515) {
				yb.agc(state, -172878564);
				return;
			}
			if (instruction.alk * 648065491 == 516) {
				b.aou(state, 1954114914);
				return;
			}
			if (instruction.alk * 648065491 == 517) {
				yk.vc(state, 710393738);
				return;
			}
			if (instruction.alk * 648065491 == 518) {
				sr.rp(state, 348577414);
				return;
			}
			if (instruction.alk * 648065491 == 519) {
				vy.cr(state, (byte) 80);
				return;
			}
			if (instruction.alk * 648065491 == 520) {
				ju.ajw(state, 1372755054);
				return;
			}
			if (instruction.alk * 648065491 == 521) {
				hm.fk(state, (byte) -65);
				return;
			}
			if (instruction.alk * 648065491 == 522) {
				vv.sj(state, -703077991);
				return;
			}
			if (instruction.alk * 648065491 == 523) {
				nj.np(state, (byte) -52);
				return;
			}
			if (instruction.alk * 648065491 == 524) {
				rs.amc(state, (byte) -60);
				return;
			}
			if (instruction.alk * 648065491 == 525) {
				zc.ay(state, -1999387815);
				return;
			}
			if (instruction.alk * 648065491 == 526) {
				qx.ale(state, 2003382651);
				return;
			}
			if (instruction.alk * 648065491 == 527) {
				oz.gz(state, -249469682);
				return;
			}
			if (instruction.alk * 648065491 == 528) {
				ws.aej(state, (byte) -102);
				return;
			}
			if (instruction.alk * 648065491 == 529) {
				hv.pp(state, 389076468);
				return;
			}
			if (instruction.alk * 648065491 == 530) {
				ad.anx(state, 2143129789);
				return;
			}
			if (instruction.alk * 648065491 == 531) {
				mv.xs(state, 1021823696);
				return;
			}
			if (instruction.alk * 648065491 == 532) {
				ll.lw(state, 1484636299);
				return;
			}
			if (instruction.alk * 648065491 == 533) {
				ol.gj(state, 640801891);
				return;
			}
			if (instruction.alk * 648065491 == 534) {
				jh.ahu(state, 948442328);
				return;
			}
			if (instruction.alk * 648065491 == 535) {
				nf.ahy(state, 16711680);
				return;
			}
			if (instruction.alk * 648065491 == 536) {
				rw.abi(state, (byte) -109);
				return;
			}
			if (instruction.alk * 648065491 == 537) {
				ox.cc(state, (short) 7916);
				return;
			}
			if (instruction.alk * 648065491 == 538) {
				ajg.aga(state, 823610048);
				return;
			}
			if (instruction.alk * 648065491 == 539) {
				fi.aox(state, 679692223);
				return;
			}
			if (instruction.alk * 648065491 == 540) {
				dp.ok(state, 455860939);
				return;
			}
			if (instruction.alk * 648065491 == 541) {
				lf.ly(state, 2081445336);
				return;
			}
			if (instruction.alk * 648065491 == 542) {
				ed.wh(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 543) {
				qf.fu(state, (short) -5142);
				return;
			}
			if (instruction.alk * 648065491 == 544) {
				ev.aed(state, -1917003684);
				return;
			}
			if (instruction.alk * 648065491 == 545) {
				jp.wl(state, -2011786616);
				return;
			}
			if (instruction.alk * 648065491 == 546) {
				pf.aiw(state, 1342097392);
				return;
			}
			if (instruction.alk * 648065491 == 547) {
				aij.apj(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 548) {
				qo.jm(state, -822631046);
				return;
			}
			if (instruction.alk * 648065491 == 549) {
				te.akt(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 550) {
				dx.anr(state, (byte) -53);
				return;
			}
			if (instruction.alk * 648065491 == 551) {
				ig.ace(state, 1281369273);
				return;
			}
			if (instruction.alk * 648065491 == 552) {
				ne.anp(state, (byte) 74);
				return;
			}
			if (instruction.alk * 648065491 == 553) {
				lj.eh(state, -749722679);
				return;
			}
			if (instruction.alk * 648065491 == 554) {
				ps.apa(state, (byte) -100);
				return;
			}
			if (instruction.alk * 648065491 == 555) {
				ael.ww(state, 1469701630);
				return;
			}
			if (instruction.alk * 648065491 == 556) {
				ig.ir(state, -1066181753);
				return;
			}
			if (instruction.alk * 648065491 == 557) {
				wf.gf(state, 245545594);
				return;
			}
			if (instruction.alk * 648065491 == 558) {
				fw.apo(state, 1622113774);
				return;
			}
			if (instruction.alk * 648065491 == 559) {
				aek.q(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 560) {
				ug.bb(state, 294364372);
				return;
			}
			if (instruction.alk * 648065491 == 561) {
				on.aft(state, 1947518038);
				return;
			}
			if (instruction.alk * 648065491 == 562) {
				nx.jc(state, -196594867);
				return;
			}
			if (instruction.alk * 648065491 == 563) {
				t.sb(state, -589708277);
				return;
			}
			if (instruction.alk * 648065491 == 564) {
				n.aks(state, (byte) -54);
				return;
			}
			if (instruction.alk * 648065491 == 565) {
				lf.akz(state, (byte) 11);
				return;
			}
			if (instruction.alk * 648065491 == 566) {
				ey.aos(state, -1303032809);
				return;
			}
			if (instruction.alk * 648065491 == 567) {
				sf.nl(state, -1228973126);
				return;
			}
			if (instruction.alk * 648065491 == 568) {
				ky.id(state, (short) 32754);
				return;
			}
			if (instruction.alk * 648065491 == 569) {
				ns.ck(state, -596080622);
				return;
			}
			if (instruction.alk * 648065491 == 570) {
				or.po(state, -1261110491);
				return;
			}
			if (instruction.alk * 648065491 == 571) {
				pl.uk(state, 986870439);
				return;
			}
			if (instruction.alk * 648065491 == 572) {
				sg.nk(state, (byte) -8);
				return;
			}
			if (instruction.alk * 648065491 == 573) {
				ns.py(state, 1779407508);
				return;
			}
			if (instruction.alk * 648065491 == 574) {
				ac.vz(state, -695265028);
				return;
			}
			if (instruction.alk * 648065491 == 575) {
				nn.amd(state, 1894829252);
				return;
			}
			if (instruction.alk * 648065491 == 576) {
				ek.qp(state, 382154374);
				return;
			}
			if (instruction.alk * 648065491 == 577) {
				hb.pj(state, 1987440859);
				return;
			}
			if (instruction.alk * 648065491 == 578) {
				fb.aov(state, -1732117377);
				return;
			}
			if (instruction.alk * 648065491 == 579) {
				cb.ajs(state, 1632865540);
				return;
			}
			if (instruction.alk * 648065491 == 580) {
				ik.akx(state, -1268876901);
				return;
			}
			if (instruction.alk * 648065491 == 581) {
				mc.acp(state, (short) 13141);
				return;
			}
			if (instruction.alk * 648065491 == 582) {
				ed.vw(state, (byte) 84);
				return;
			}
			if (instruction.alk * 648065491 == 583) {
				os.agv(state, -1704833634);
				return;
			}
			if (instruction.alk * 648065491 == 584) {
				on.aae(state, 1712151008);
				return;
			}
			if (instruction.alk * 648065491 == 585) {
				ot.aie(state, 1706546724);
				return;
			}
			if (instruction.alk * 648065491 == 586) {
				kf.ams(state, -2128108547);
				return;
			}
			if (instruction.alk * 648065491 == 587) {
				qg.abc(state, 609134732);
				return;
			}
			if (instruction.alk * 648065491 == 588) {
				ki.ada(state, -236161895);
				return;
			}
			if (instruction.alk * 648065491 == 589) {
				fm.or(state, 1681573157);
				return;
			}
			if (instruction.alk * 648065491 == 590) {
				sa.gc(state, (short) 12847);
				return;
			}
			if (instruction.alk * 648065491 == 591) {
				acg.adv(state, -1108626078);
				return;
			}
			if (instruction.alk * 648065491 == 592) {
				pq.alq(state, -1869291897);
				return;
			}
			if (instruction.alk * 648065491 == 593) {
				ko.apq(state, 295139212);
				return;
			}
			if (instruction.alk * 648065491 == 594) {
				g.sg(state, (byte) -90);
				return;
			}
			if (instruction.alk * 648065491 == 595) {
				ry.ni(state, -419706944);
				return;
			}
			if (instruction.alk * 648065491 == 596) {
				du.ahl(state, 1626725644);
				return;
			}
			if (instruction.alk * 648065491 == 597) {
				fo.wo(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 598) {
				ei.ady(state, (byte) 56);
				return;
			}
			if (instruction.alk * 648065491 == 599) {
				th.zs(state, (short) -25894);
				return;
			}
			if (instruction.alk * 648065491 == 600) {
				nv.sw(state, (byte) -69);
				return;
			}
			if (instruction.alk * 648065491 == 601) {
				aeq.zx(state, -1022485130);
				return;
			}
			if (instruction.alk * 648065491 == 602) {
				hp.xh(state, -870486928);
				return;
			}
			if (instruction.alk * 648065491 == 603) {
				ju.aew(state, -1913263091);
				return;
			}
			if (instruction.alk * 648065491 == 604) {
				vz.aax(state, (byte) -2);
				return;
			}
			if (instruction.alk * 648065491 == 605) {
				sw.in(state, -1225618663);
				return;
			}
			if (instruction.alk * 648065491 == 606) {
				op.vj(state, -1353028681);
				return;
			}
			if (instruction.alk * 648065491 == 607) {
				aiq.an(state, -229359573);
				return;
			}
			if (instruction.alk * 648065491 == 608) {
				aei.akb(state, 16711935);
				return;
			}
			if (instruction.alk * 648065491 == 609) {
				ue.ta(state, 1323261644);
				return;
			}
			if (instruction.alk * 648065491 == 610) {
				jn.fo(state, (byte) 4);
				return;
			}
			if (instruction.alk * 648065491 == 611) {
				qm.ry(state, -236663210);
				return;
			}
			if (instruction.alk * 648065491 == 612) {
				dv.rn(state, 430838164);
				return;
			}
			if (instruction.alk * 648065491 == 613) {
				zy.agy(state, -1453008930);
				return;
			}
			if (instruction.alk * 648065491 == 614) {
				mc.zg(state, -168261443);
				return;
			}
			if (instruction.alk * 648065491 == 615) {
				et.abd(state, (byte) 38);
				return;
			}
			// Opcode 616 is handled in this class by tn().
			if (instruction.alk * 648065491 == 616) {
				tn(state, 1628550475);
				return;
			}
			if (instruction.alk * 648065491 == 617) {
				pk.lu(state, -850102671);
				return;
			}
			if (instruction.alk * 648065491 == 618) {
				mh.ahe(state, 1691606565);
				return;
			}
			if (instruction.alk * 648065491 == 619) {
				hw.o(state, 1442761124);
				return;
			}
			if (instruction.alk * 648065491 == 620) {
				ir.xf(state, -466511158);
				return;
			}
			if (instruction.alk * 648065491 == 621) {
				jt.ahz(state, -665063294);
				return;
			}
			if (instruction.alk * 648065491 == 622) {
				ey.aq(state, (short) -11788);
				return;
			}
			if (instruction.alk * 648065491 == 623) {
				an.aan(state, 1549302019);
				return;
			}
			if (instruction.alk * 648065491 == 624) {
				abc.en(state, (byte) -123);
				return;
			}
			if (instruction.alk * 648065491 == 625) {
				ub.adw(state, (byte) -16);
				return;
			}
			if (instruction.alk * 648065491 == 626) {
				eo.tc(state, (byte) -44);
				return;
			}
			if (instruction.alk * 648065491 == 627) {
				ls.dy(state, (byte) -10);
				return;
			}
			if (instruction.alk * 648065491 == 628) {
				nn.qk(state, -1605668527);
				return;
			}
			if (instruction.alk * 648065491 == 629) {
				px.jo(state, (byte) 36);
				return;
			}
			if (instruction.alk * 648065491 == 630) {
				pr.amt(state, -1998448905);
				return;
			}
			if (instruction.alk * 648065491 == 631) {
				vl.aay(state, (short) -19531);
				return;
			}
			if (instruction.alk * 648065491 == 632) {
				mf.te(state, 2000335986);
				return;
			}
			if (instruction.alk * 648065491 == 633) {
				lw.qe(state, 92750761);
				return;
			}
			if (instruction.alk * 648065491 == 634) {
				kd.ol(state, (byte) 93);
				return;
			}
			if (instruction.alk * 648065491 == 635) {
				ahy.vf(state, -144694453);
				return;
			}
			if (instruction.alk * 648065491 == 636) {
				yi.l(state, (byte) 83);
				return;
			}
			if (instruction.alk * 648065491 == 637) {
				ai.ld(state, -2126586480);
				return;
			}
			if (instruction.alk * 648065491 == 638) {
				on.ge(state, 1812804705);
				return;
			}
			if (instruction.alk * 648065491 == 639) {
				ty.abf(state, -2064068);
				return;
			}
			if (instruction.alk * 648065491 == 640) {
				hc.gk(state, -263762305);
				return;
			}
			if (instruction.alk * 648065491 == 641) {
				io.xp(state, -1872098649);
				return;
			}
			if (instruction.alk * 648065491 == 642) {
				wm.gd(state, -720933037);
				return;
			}
			if (instruction.alk * 648065491 == 643) {
				cp.we(state, 974109841);
				return;
			}
			if (instruction.alk * 648065491 == 644) {
				abd.si(state, -1675060245);
				return;
			}
			if (instruction.alk * 648065491 == 645) {
				op.ajq(state, -1807748726);
				return;
			}
			if (instruction.alk * 648065491 == 646) {
				pn.afk(state, 1168474878);
				return;
			}
			if (instruction.alk * 648065491 == 647) {
				qz.aob(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 648) {
				ahy.ce(state, (byte) -19);
				return;
			}
			if (instruction.alk * 648065491 == 649) {
				abn.aeh(state, (byte) -112);
				return;
			}
			if (instruction.alk * 648065491 == 650) {
				yc.k(state, (byte) 77);
				return;
			}
			if (instruction.alk * 648065491 == 651) {
				at.aj(state, 1727882998);
				return;
			}
			if (instruction.alk * 648065491 == 652) {
				wf.ze(state, (short) -12869);
				return;
			}
			if (instruction.alk * 648065491 == 653) {
				vt.aw(state, -1613653509);
				return;
			}
			if (instruction.alk * 648065491 == 654) {
				ml.ai(state, -1485169001);
				return;
			}
			if (instruction.alk * 648065491 == 655) {
				ay.aoy(state, -785664629);
				return;
			}
			if (instruction.alk * 648065491 == 656) {
				ko.om(state, 1388040362);
				return;
			}
			if (instruction.alk * 648065491 == 657) {
				ev.aok(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 658) {
				ak.ake(state, 296785404);
				return;
			}
			if (instruction.alk * 648065491 == 659) {
				iw.wu(state, 765873088);
				return;
			}
			if (instruction.alk * 648065491 == 660) {
				cd.agw(state, -949046634);
				return;
			}
			if (instruction.alk * 648065491 == 661) {
				an.bh(state, (byte) 100);
				return;
			}
			if (instruction.alk * 648065491 == 662) {
				op.lk(state, -1794656206);
				return;
			}
			if (instruction.alk * 648065491 == 663) {
				kd.tw(state, 1647104865);
				return;
			}
			if (instruction.alk * 648065491 == 664) {
				aak.xe(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 665) {
				jk.aff(state, -1869356754);
				return;
			}
			if (instruction.alk * 648065491 == 666) {
				ls.aow(state, 358653520);
				return;
			}
			if (instruction.alk * 648065491 == 667) {
				qx.tl(state, -126434882);
				return;
			}
			if (instruction.alk * 648065491 == 668) {
				dv.wa(state, -1900002006);
				return;
			}
			if (instruction.alk * 648065491 == 669) {
				fj.alw(state, -1129430576);
				return;
			}
			if (instruction.alk * 648065491 == 670) {
				ax.agh(state, (byte) 41);
				return;
			}
			if (instruction.alk * 648065491 == 671) {
				cg.aje(state, (short) -13111);
				return;
			}
			if (instruction.alk * 648065491 == 672) {
				ty.gl(state, 45495981);
				return;
			}
			if (instruction.alk * 648065491 == 673) {
				jv.nu(state, -279741252);
				return;
			}
			if (instruction.alk * 648065491 == 674) {
				ajq.pd(state, -2021015432);
				return;
			}
			if (instruction.alk * 648065491 == 675) {
				ajv.hl(state, -1596534118);
				return;
			}
			if (instruction.alk * 648065491 == 676) {
				agy.sm(state, (byte) 24);
				return;
			}
			// Opcode 677 is handled in this class by aiy().
			if (instruction.alk * 648065491 == 677) {
				aiy(state, 1616522763);
				return;
			}
			if (instruction.alk * 648065491 == 678) {
				aab.anm(state, (byte) -59);
				return;
			}
			if (instruction.alk * 648065491 == 679) {
				nj.acq(state, (byte) -33);
				return;
			}
			if (instruction.alk * 648065491 == 680) {
				tt.vu(state, -990468136);
				return;
			}
			if (instruction.alk * 648065491 == 681) {
				j.ago(state, (short) -17184);
				return;
			}
			if (instruction.alk * 648065491 == 682) {
				kw.abm(state, 1665537500);
				return;
			}
			if (instruction.alk * 648065491 == 683) {
				lk.aey(state, 1513336337);
				return;
			}
			if (instruction.alk * 648065491 == 684) {
				qz.yl(state, -467811063);
				return;
			}
			if (instruction.alk * 648065491 == 685) {
				yt.cw(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 686) {
				ca.aem(state, 919981894);
				return;
			}
			if (instruction.alk * 648065491 == 687) {
				us.ad(state, -1679521241);
				return;
			}
			if (instruction.alk * 648065491 == 688) {
				g.aeg(state, 1492696513);
				return;
			}
			if (instruction.alk * 648065491 == 689) {
				ake.xv(state, 1317652567);
				return;
			}
			if (instruction.alk * 648065491 == 690) {
				jg.wy(state, (byte) -6);
				return;
			}
			if (instruction.alk * 648065491 == 691) {
				ec.td(state, 1668242135);
				return;
			}
			if (instruction.alk * 648065491 == 692) {
				ty.aep(state, (byte) -20);
				return;
			}
			if (instruction.alk * 648065491 == 693) {
				vv.mv(state, -1409742349);
				return;
			}
			if (instruction.alk * 648065491 == 694) {
				eu.nj(state, 836243776);
				return;
			}
			// Opcode 695 is handled in this class by ahc().
			if (instruction.alk * 648065491 == 695) {
				ahc(state, (byte) -12);
				return;
			}
			if (instruction.alk * 648065491 == 696) {
				dy.apd(state, (byte) 75);
				return;
			}
			if (instruction.alk * 648065491 == 697) {
				aec.aev(state, -1854791160);
				return;
			}
			if (instruction.alk * 648065491 == 698) {
				ne.pb(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 699) {
				nf.li(state, (byte) -71);
				return;
			}
			if (instruction.alk * 648065491 == 700) {
				lf.ib(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 701) {
				fk.ajn(state, (byte) 30);
				return;
			}
			if (instruction.alk * 648065491 == 702) {
				ax.zv(state, -1590211343);
				return;
			}
			if (instruction.alk * 648065491 == 703) {
				jb.xj(state, (byte) -15);
				return;
			}
			if (instruction.alk * 648065491 == 704) {
				sb.as(state, 1339231211);
				return;
			}
			if (instruction.alk * 648065491 == 705) {
				jn.agf(state, 1823340687);
				return;
			}
			if (instruction.alk * 648065491 == 706) {
				ul.acr(state, 1828345716);
				return;
			}
			if (instruction.alk * 648065491 == 707) {
				sx.gg(state, (byte) -47);
				return;
			}
			if (instruction.alk * 648065491 == 708) {
				rn.if__2(state, (short) -6041);
				return;
			}
			if (instruction.alk * 648065491 == 709) {
				uh.adp(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 710) {
				adt.yo(state, 828266923);
				return;
			}
			if (instruction.alk * 648065491 == 711) {
				aej.hy(state, 1729501523);
				return;
			}
			if (instruction.alk * 648065491 == 712) {
				hc.ps(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 713) {
				mn.aiu(state, 1973217793);
				return;
			}
			if (instruction.alk * 648065491 == 714) {
				ew.hp(state, 1358087714);
				return;
			}
			if (instruction.alk * 648065491 == 715) {
				br.amn(state, 1641605094);
				return;
			}
			if (instruction.alk * 648065491 == 716) {
				ks.zn(state, (short) 11031);
				return;
			}
			if (instruction.alk * 648065491 == 717) {
				mi.afy(state, (byte) 108);
				return;
			}
			if (instruction.alk * 648065491 == 718) {
				qr.agd(state, 1739878688);
				return;
			}
			if (instruction.alk * 648065491 == 719) {
				rk.ama(state, -1348439173);
				return;
			}
			if (instruction.alk * 648065491 == 720) {
				acx.alc(state, (byte) -26);
				return;
			}
			if (instruction.alk * 648065491 == 721) {
				adl.n(state, 1734665643);
				return;
			}
			if (instruction.alk * 648065491 == 722) {
				as.aaq(state, 2000323793);
				return;
			}
			if (instruction.alk * 648065491 == 723) {
				iw.bf(state, (byte) 124);
				return;
			}
			if (instruction.alk * 648065491 == 724) {
				ahv.pk(state, 1239246201);
				return;
			}
			if (instruction.alk * 648065491 == 725) {
				nu.ajr(state, (byte) 47);
				return;
			}
			if (instruction.alk * 648065491 == 726) {
				rn.ji(state, 1657216167);
				return;
			}
			if (instruction.alk * 648065491 == 727) {
				ex.alb(state, 389658607);
				return;
			}
			if (instruction.alk * 648065491 == 728) {
				vx.iw(state, 1178414433);
				return;
			}
			if (instruction.alk * 648065491 == 729) {
				d.oe(state, (byte) 28);
				return;
			}
			if (instruction.alk * 648065491 == 730) {
				dj.abh(state, (byte) 4);
				return;
			}
			if (instruction.alk * 648065491 == 731) {
				v.ajk(state, -478735036);
				return;
			}
			if (instruction.alk * 648065491 == 732) {
				agj.apt(state, (byte) 14);
				return;
			}
			if (instruction.alk * 648065491 == 733) {
				qu.uo(state, -1430036257);
				return;
			}
			if (instruction.alk * 648065491 == 734) {
				cd.alg(state, (byte) 13);
				return;
			}
			if (instruction.alk * 648065491 == 735) {
				ec.any(state, 153414849);
				return;
			}
			if (instruction.alk * 648065491 == 736) {
				vs.io(state, (byte) -45);
				return;
			}
			if (instruction.alk * 648065491 == 737) {
				uz.qw(state, -1729843526);
				return;
			}
			if (instruction.alk * 648065491 == 738) {
				np.ko(state, (byte) -6);
				return;
			}
			if (instruction.alk * 648065491 == 739) {
				k.es(state, -1314690342);
				return;
			}
			if (instruction.alk * 648065491 == 740) {
				mr.aea(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 741) {
				fu.abp(state, -402421348);
				return;
			}
			if (instruction.alk * 648065491 == 742) {
				hx.abe(state, 1897102503);
				return;
			}
			if (instruction.alk * 648065491 == 743) {
				kh.gu(state, (byte) 3);
				return;
			}
			if (instruction.alk * 648065491 == 744) {
				uz.wf(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 745) {
				fr.abs(state, -1166889621);
				return;
			}
			if (instruction.alk * 648065491 == 746) {
				lj.zf(state, (short) 256);
				return;
			}
			if (instruction.alk * 648065491 == 747) {
				adx.ph(state, (short) 25430);
				return;
			}
			if (instruction.alk * 648065491 == 748) {
				az.ahm(state, -1377892501);
				return;
			}
			if (instruction.alk * 648065491 == 749) {
				acw.aor(state, (byte) -111);
				return;
			}
			if (instruction.alk * 648065491 == 750) {
				py.adk(state, (byte) 43);
				return;
			}
			if (instruction.alk * 648065491 == 751) {
				ex.xt(state, (short) 955);
				return;
			}
			if (instruction.alk * 648065491 == 752) {
				aif.wq(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 753) {
				sf.vq(state, 1295391416);
				return;
			}
			if (instruction.alk * 648065491 == 754) {
				nn.oq(state, 771489411);
				return;
			}
			if (instruction.alk * 648065491 == 755) {
				afa.ajp(state, -2115450919);
				return;
			}
			if (instruction.alk * 648065491 == 756) {
				fr.nn(state, -1826057469);
				return;
			}
			if (instruction.alk * 648065491 == 757) {
				uh.alx(state, 438002645);
				return;
			}
			if (instruction.alk * 648065491 == 758) {
				ach.yi(state, -1769834496);
				return;
			}
			if (instruction.alk * 648065491 == 759) {
				pt.adg(state, (byte) 37);
				return;
			}
			if (instruction.alk * 648065491 == 760) {
				fy.aas(state, 518572309);
				return;
			}
			if (instruction.alk * 648065491 == 761) {
				va.ado(state, (byte) 126);
				return;
			}
			if (instruction.alk * 648065491 == 762) {
				ne.aeo(state, (byte) -112);
				return;
			}
			if (instruction.alk * 648065491 == 763) {
				ao.il(state, 1979742728);
				return;
			}
			if (instruction.alk * 648065491 == 764) {
				iu.ju(state, -10160067);
				return;
			}
			if (instruction.alk * 648065491 == 765) {
				abj.ts(state, 9972136);
				return;
			}
			if (instruction.alk * 648065491 == 766) {
				kn.mu(state, (byte) 118);
				return;
			}
			if (instruction.alk * 648065491 == 767) {
				xd.bi(state, -142459324);
				return;
			}
			if (instruction.alk * 648065491 == 768) {
				kg.aio(state, 483579317);
				return;
			}
			if (instruction.alk * 648065491 == 769) {
				ro.afh(state, 382178723);
				return;
			}
			if (instruction.alk * 648065491 == 770) {
				jb.uz(state, (byte) 100);
				return;
			}
			if (instruction.alk * 648065491 == 771) {
				is.kv(state, -1455442849);
				return;
			}
			if (instruction.alk * 648065491 == 772) {
				qy.aai(state, 1518507060);
				return;
			}
			if (instruction.alk * 648065491 == 773) {
				ly.cd(state, -298979867);
				return;
			}
			if (instruction.alk * 648065491 == 774) {
				qx.hi(state, (byte) -26);
				return;
			}
			if (instruction.alk * 648065491 == 775) {
				ay.fp(state, 1044220588);
				return;
			}
			if (instruction.alk * 648065491 == 776) {
				aq.xc(state, -781095859);
				return;
			}
			if (instruction.alk * 648065491 == 777) {
				hc.aqf(state, 1955034704);
				return;
			}
			if (instruction.alk * 648065491 == 778) {
				c.vn(state, 263177410);
				return;
			}
			if (instruction.alk * 648065491 == 779) {
				ot.aqw(state, (byte) -84);
				return;
			}
			if (instruction.alk * 648065491 == 780) {
				ahf.air(state, 1111977454);
				return;
			}
			if (instruction.alk * 648065491 == 781) {
				ty.aat(state, -1026068210);
				return;
			}
			if (instruction.alk * 648065491 == 782) {
				nl.apc(state, (byte) 14);
				return;
			}
			if (instruction.alk * 648065491 == 783) {
				aj.ar(state, (byte) 63);
				return;
			}
			if (instruction.alk * 648065491 == 784) {
				ra.dq(state, 1841441006);
				return;
			}
			if (instruction.alk * 648065491 == 785) {
				ol.yb(state, -934521151);
				return;
			}
			if (instruction.alk * 648065491 == 786) {
				ix.afn(state, (byte) 8);
				return;
			}
			if (instruction.alk * 648065491 == 787) {
				og.aer(state, (byte) 90);
				return;
			}
			if (instruction.alk * 648065491 == 788) {
				lf.vr(state, -1518531838);
				return;
			}
			if (instruction.alk * 648065491 == 789) {
				az.aml(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 790) {
				nj.dh(state, -1730369480);
				return;
			}
			if (instruction.alk * 648065491 == 791) {
				ex.bc(state, 862235849);
				return;
			}
			if (instruction.alk * 648065491 == 792) {
				ek.zq(state, 195763648);
				return;
			}
			if (instruction.alk * 648065491 == 793) {
				yg.ri(state, (byte) -14);
				return;
			}
			if (instruction.alk * 648065491 == 794) {
				ki.anh(state, -1003395336);
				return;
			}
			if (instruction.alk * 648065491 == 795) {
				lj.qv(state, 1312370259);
				return;
			}
			if (instruction.alk * 648065491 == 796) {
				et.aiq(state, -1465281893);
				return;
			}
			if (instruction.alk * 648065491 == 797) {
				ef.ahh(state, -348255005);
				return;
			}
			if (instruction.alk * 648065491 == 798) {
				yk.agu(state, 2077645338);
				return;
			}
			if (instruction.alk * 648065491 == 799) {
				ey.dz(state, -1151242610);
				return;
			}
			if (instruction.alk * 648065491 == 800) {
				xe.tq(state, -581223947);
				return;
			}
			if (instruction.alk * 648065491 == 801) {
				ai.acy(state, (short) -26064);
				return;
			}
			if (instruction.alk * 648065491 == 802) {
				kw.abx(state, 806725299);
				return;
			}
			if (instruction.alk * 648065491 == 803) {
				ek.vk(state, (byte) 33);
				return;
			}
			if (instruction.alk * 648065491 == 804) {
				mx.aaj(state, (byte) 22);
				return;
			}
			if (instruction.alk * 648065491 == 805) {
				d.akj(state, 1893383073);
				return;
			}
			if (instruction.alk * 648065491 == 806) {
				nd.afg(state, 519598639);
				return;
			}
			if (instruction.alk * 648065491 == 807) {
				lf.ui(state, (byte) -93);
				return;
			}
			if (instruction.alk * 648065491 == 808) {
				dy.s(state, -1466461881);
				return;
			}
			if (instruction.alk * 648065491 == 809) {
				ak.zw(state, 2126970275);
				return;
			}
			if (instruction.alk * 648065491 == 810) {
				ng.uq(state, -650770214);
				return;
			}
			if (instruction.alk * 648065491 == 811) {
				nd.qr(state, (byte) 84);
				return;
			}
			if (instruction.alk * 648065491 == 812) {
				pv.er(state, -2131743579);
				return;
			}
			if (instruction.alk * 648065491 == 813) {
				uo.aal(state, -2102615292);
				return;
			}
			if (instruction.alk * 648065491 == 814) {
				af.aja(state, (byte) 42);
				return;
			}
			if (instruction.alk * 648065491 == 815) {
				air.aih(state, (byte) -115);
				return;
			}
			if (instruction.alk * 648065491 == 816) {
				hk.al(state, 123752903);
				return;
			}
			if (instruction.alk * 648065491 == 817) {
				id.aid(state, 764104085);
				return;
			}
			if (instruction.alk * 648065491 == 818) {
				th.aoc(state, (byte) 72);
				return;
			}
			if (instruction.alk * 648065491 == 819) {
				qn.adz(state, -894942214);
				return;
			}
			if (instruction.alk * 648065491 == 820) {
				px.ac(state, -614493724);
				return;
			}
			if (instruction.alk * 648065491 == 821) {
				js.ahr(state, -1283608141);
				return;
			}
			if (instruction.alk * 648065491 == 822) {
				ho.vx(state, 940353727);
				return;
			}
			if (instruction.alk * 648065491 == 823) {
				ahs.b(state, 670698439);
				return;
			}
			if (instruction.alk * 648065491 == 824) {
				nh.xk(state, 1927710282);
				return;
			}
			if (instruction.alk * 648065491 == 825) {
				e.afe(state, -1227139442);
				return;
			}
			if (instruction.alk * 648065491 == 826) {
				sa.zh(state, (byte) -120);
				return;
			}
			if (instruction.alk * 648065491 == 827) {
				nm.aar(state, 1435630827);
				return;
			}
			if (instruction.alk * 648065491 == 828) {
				ac.jh(state, 43912725);
				return;
			}
			if (instruction.alk * 648065491 == 829) {
				dw.dg(state, (byte) 16);
				return;
			}
			if (instruction.alk * 648065491 == 830) {
				ep.bz(state, -82416631);
				return;
			}
			if (instruction.alk * 648065491 == 831) {
				uw.pn(state, (byte) 101);
				return;
			}
			if (instruction.alk * 648065491 == 832) {
				od.vv(state, 2017971831);
				return;
			}
			if (instruction.alk * 648065491 == 833) {
				ed.bl(state, -1429406886);
				return;
			}
			if (instruction.alk * 648065491 == 834) {
				dx.fx(state, 1355869027);
				return;
			}
			if (instruction.alk * 648065491 == 835) {
				pr.ahx(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 836) {
				jv.pq(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 837) {
				mr.rt(state, 1438770497);
				return;
			}
			if (instruction.alk * 648065491 == 838) {
				ed.afu(state, -1758322710);
				return;
			}
			if (instruction.alk * 648065491 == 839) {
				di.aji(state, -1097427138);
				return;
			}
			if (instruction.alk * 648065491 == 840) {
				tt.ux(state, (short) 28076);
				return;
			}
			if (instruction.alk * 648065491 == 841) {
				aq.hn(state, (byte) 114);
				return;
			}
			if (instruction.alk * 648065491 == 842) {
				ex.aa(state, -773416518);
				return;
			}
			if (instruction.alk * 648065491 == 843) {
				s.amk(state, 1729868577);
				return;
			}
			if (instruction.alk * 648065491 == 844) {
				nj.afq(state, (byte) 46);
				return;
			}
			if (instruction.alk * 648065491 == 845) {
				iv.ks(state, (byte) 69);
				return;
			}
			if (instruction.alk * 648065491 == 846) {
				ln.xi(state, 1090359804);
				return;
			}
			if (instruction.alk * 648065491 == 847) {
				uw.qc(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 848) {
				dj.aci(state, (byte) 10);
				return;
			}
			if (instruction.alk * 648065491 == 849) {
				uk.aco(state, (byte) 102);
				return;
			}
			if (instruction.alk * 648065491 == 850) {
				fh.rz(state, -1995790381);
				return;
			}
			if (instruction.alk * 648065491 == 851) {
				w.dv(state, 1065450891);
				return;
			}
			if (instruction.alk * 648065491 == 852) {
				tg.anc(state, -1937056604);
				return;
			}
			if (instruction.alk * 648065491 == 853) {
				fb.j(state, -986933726);
				return;
			}
			if (instruction.alk * 648065491 == 854) {
				io.ail(state, (byte) 8);
				return;
			}
			if (instruction.alk * 648065491 == 855) {
				zt.zd(state, (byte) 44);
				return;
			}
			if (instruction.alk * 648065491 == 856) {
				aih.oo(state, 637548481);
				return;
			}
			if (instruction.alk * 648065491 == 857) {
				iw.ape(state, (byte) -103);
				return;
			}
			if (instruction.alk * 648065491 == 858) {
				q.vo(state, 1956851237);
				return;
			}
			if (instruction.alk * 648065491 == 859) {
				cw.rq(state, 2087849820);
				return;
			}
			if (instruction.alk * 648065491 == 860) {
				fb.d(state, 961242281);
				return;
			}
			if (instruction.alk * 648065491 == 861) {
				r.aip(state, (byte) -28);
				return;
			}
			if (instruction.alk * 648065491 == 862) {
				ee.rk(state, 591308472);
				return;
			}
			if (instruction.alk * 648065491 == 863) {
				p.adt(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 864) {
				ro.apl(state, (short) 15089);
				return;
			}
			if (instruction.alk * 648065491 == 865) {
				wo.aiz(state, 2060394445);
				return;
			}
			if (instruction.alk * 648065491 == 866) {
				qh.by(state, (byte) -87);
				return;
			}
			if (instruction.alk * 648065491 == 867) {
				jr.ud(state, (byte) -90);
				return;
			}
			if (instruction.alk * 648065491 == 868) {
				xw.zt(state, -1499719784);
				return;
			}
			if (instruction.alk * 648065491 == 869) {
				yi.akd(state, -871232905);
				return;
			}
			if (instruction.alk * 648065491 == 870) {
				ahg.du(state, 1291310751);
				return;
			}
			if (instruction.alk * 648065491 == 871) {
				dq.xr(state, 391208587);
				return;
			}
			if (instruction.alk * 648065491 == 872) {
				pv.aim(state, 89400865);
				return;
			}
			if (instruction.alk * 648065491 == 873) {
				oz.afb(state, (short) 1719);
				return;
			}
			if (instruction.alk * 648065491 == 874) {
				tl.zr(state, 815977059);
				return;
			}
			if (instruction.alk * 648065491 == 875) {
				ly.aca(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 876) {
				cn.abt(state, (byte) 88);
				return;
			}
			if (instruction.alk * 648065491 == 877) {
				en.le(state, (byte) -96);
				return;
			}
			if (instruction.alk * 648065491 == 878) {
				ei.oa(state, 2106911990);
				return;
			}
			if (instruction.alk * 648065491 == 879) {
				nu.ana(state, -1350386224);
				return;
			}
			if (instruction.alk * 648065491 == 880) {
				tr.ann(state, -1485493439);
				return;
			}
			if (instruction.alk * 648065491 == 881) {
				hb.rx(state, 1277721212);
				return;
			}
			if (instruction.alk * 648065491 == 882) {
				ak.yy(state, (byte) -57);
				return;
			}
			if (instruction.alk * 648065491 == 883) {
				dq.go(state, (byte) 13);
				return;
			}
			if (instruction.alk * 648065491 == 884) {
				at.anq(state, (byte) -1);
				return;
			}
			if (instruction.alk * 648065491 == 885) {
				cf.pw(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 886) {
				pc.tt(state, (byte) 89);
				return;
			}
			if (instruction.alk * 648065491 == 887) {
				mm.amu(state, (byte) 91);
				return;
			}
			if (instruction.alk * 648065491 == 888) {
				adz.bs(state, -2092801255);
				return;
			}
			if (instruction.alk * 648065491 == 889) {
				qb.fm(state, 1255079038);
				return;
			}
			if (instruction.alk * 648065491 == 890) {
				hz.vs(state, -1494875334);
				return;
			}
			if (instruction.alk * 648065491 == 891) {
				mc.aac(state, -2119712051);
				return;
			}
			if (instruction.alk * 648065491 == 892) {
				n.ic(state, 1142540457);
				return;
			}
			if (instruction.alk * 648065491 == 893) {
				ait.rl(state, -805468780);
				return;
			}
			if (instruction.alk * 648065491 == 894) {
				eu.dp(state, -1577318304);
				return;
			}
			if (instruction.alk * 648065491 == 895) {
				od.oy(state, -1194995743);
				return;
			}
			if (instruction.alk * 648065491 == 896) {
				nf.zi(state, (byte) -78);
				return;
			}
			if (instruction.alk * 648065491 == 897) {
				hm.ade(state, -1655484614);
				return;
			}
			if (instruction.alk * 648065491 == 898) {
				aje.fy(state, (short) -27669);
				return;
			}
			if (instruction.alk * 648065491 == 899) {
				ho.agm(state, (byte) -42);
				return;
			}
			if (instruction.alk * 648065491 == 900) {
				qk.alv(state, -934671854);
				return;
			}
			if (instruction.alk * 648065491 == 901) {
				qq.h(state, (byte) -16);
				return;
			}
			if (instruction.alk * 648065491 == 902) {
				pz.akf(state, -1292401439);
				return;
			}
			if (instruction.alk * 648065491 == 903) {
				es.anw(state, 614355443);
				return;
			}
			if (instruction.alk * 648065491 == 904) {
				on.re(state, 1882049898);
				return;
			}
			if (instruction.alk * 648065491 == 905) {
				an.yt(state, (byte) -3);
				return;
			}
			if (instruction.alk * 648065491 == 906) {
				pu.aqj(state, -1568559364);
				return;
			}
			if (instruction.alk * 648065491 == 907) {
				pu.aog(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 908) {
				ak.adh(state, 378748451);
				return;
			}
			if (instruction.alk * 648065491 == 909) {
				vw.afs(state, 1827846167);
				return;
			}
			if (instruction.alk * 648065491 == 910) {
				jg.ch(state, -596132236);
				return;
			}
			if (instruction.alk * 648065491 == 911) {
				oi.amx(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 912) {
				pv.zj(state, 1965211705);
				return;
			}
			if (instruction.alk * 648065491 == 913) {
				dj.gs(state, -1068274815);
				return;
			}
			if (instruction.alk * 648065491 == 914) {
				fo.aol(state, (byte) 26);
				return;
			}
			if (instruction.alk * 648065491 == 915) {
				ih.hj(state, 378000995);
				return;
			}
			if (instruction.alk * 648065491 == 916) {
				br.lx(state, (short) 19462);
				return;
			}
			if (instruction.alk * 648065491 == 917) {
				dx.pe(state, (byte) 104);
				return;
			}
			if (instruction.alk * 648065491 == 918) {
				pv.apf(state, -837958163);
				return;
			}
			if (instruction.alk * 648065491 == 919) {
				lc.jq(state, -1804455856);
				return;
			}
			if (instruction.alk * 648065491 == 920) {
				mw.r(state, -1808055406);
				return;
			}
			if (instruction.alk * 648065491 == 921) {
				sx.zl(state, -401365166);
				return;
			}
			if (instruction.alk * 648065491 == 922) {
				jc.bp(state, (byte) 30);
				return;
			}
			if (instruction.alk * 648065491 == 923) {
				pk.amh(state, (byte) -57);
				return;
			}
			if (instruction.alk * 648065491 == 924) {
				oz.th(state, -1270010317);
				return;
			}
			if (instruction.alk * 648065491 == 925) {
				an.akn(state, (byte) 24);
				return;
			}
			if (instruction.alk * 648065491 == 926) {
				s.rh(state, -1797587549);
				return;
			}
			if (instruction.alk * 648065491 == 927) {
				abb.me(state, 861973383);
				return;
			}
			if (instruction.alk * 648065491 == 928) {
				do_.aqe(state, -1136566398);
				return;
			}
			if (instruction.alk * 648065491 == 929) {
				j.ii(state, (byte) 1);
				return;
			}
			if (instruction.alk * 648065491 == 930) {
				le.acg(state, 2096295137);
				return;
			}
			if (instruction.alk * 648065491 == 931) {
				fp.xa(state, -135303275);
				return;
			}
			if (instruction.alk * 648065491 == 932) {
				nk.fs(state, (byte) 113);
				return;
			}
			if (instruction.alk * 648065491 == 933) {
				nf.mf(state, -1246402375);
				return;
			}
			if (instruction.alk * 648065491 == 934) {
				qz.ix(state, -1917713981);
				return;
			}
			if (instruction.alk * 648065491 == 935) {
				nn.apw(state, 1608128284);
				return;
			}
			if (instruction.alk * 648065491 == 936) {
				np.yr(state, -538695028);
				return;
			}
			if (instruction.alk * 648065491 == 937) {
				jk.uc(state, -2059980786);
				return;
			}
			if (instruction.alk * 648065491 == 938) {
				mm.acv(state, 1691550402);
				return;
			}
			if (instruction.alk * 648065491 == 939) {
				ho.ahk(state, (short) 166);
				return;
			}
			if (instruction.alk * 648065491 == 940) {
				tj.zo(state, (byte) 12);
				return;
			}
			if (instruction.alk * 648065491 == 941) {
				kf.sl(state, -919058959);
				return;
			}
			if (instruction.alk * 648065491 == 942) {
				ix.gb(state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 943) {
				ot.vi(state, (byte) 6);
				return;
			}
			if (instruction.alk * 648065491 == 944) {
				nz.ql(state, 327359838);
				return;
			}
			if (instruction.alk * 648065491 == 945) {
				jk.gh(state, 24265835);
				return;
			}
			if (instruction.alk * 648065491 == 946) {
				g.vp(state, -2026136348);
				return;
			}
			if (instruction.alk * 648065491 == 947) {
				ei.nc(state, -326530882);
				return;
			}
			if (instruction.alk * 648065491 == 948) {
				on.ahi(state, 1337550810);
				return;
			}
			if (instruction.alk * 648065491 == 949) {
				nh.pv(state, (byte) -42);
				return;
			}
			if (instruction.alk * 648065491 == 950) {
				vk.yu(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 951) {
				qp.ahv(state, 1655116867);
				return;
			}
			if (instruction.alk * 648065491 == 952) {
				acv.kx(state, (byte) -23);
				return;
			}
			if (instruction.alk * 648065491 == 953) {
				v.br(state, 65535);
				return;
			}
			if (instruction.alk * 648065491 == 954) {
				li.aav(state, -1367367415);
				return;
			}
			if (instruction.alk * 648065491 == 955) {
				ho.hq(state, 1758152387);
				return;
			}
			if (instruction.alk * 648065491 == 956) {
				ee.adx(state, 511241387);
				return;
			}
			if (instruction.alk * 648065491 == 957) {
				sa.ahg(state, 1536502937);
				return;
			}
			if (instruction.alk * 648065491 == 958) {
				cx.tb(state, -2117017998);
				return;
			}
			if (instruction.alk * 648065491 == 959) {
				hn.cb(state, (byte) 86);
				return;
			}
			if (instruction.alk * 648065491 == 960) {
				ud.va(state, (byte) 16);
				return;
			}
			if (instruction.alk * 648065491 == 961) {
				nf.ds(state, -1513941678);
				return;
			}
			if (instruction.alk * 648065491 == 962) {
				lp.ajg(state, (byte) -68);
				return;
			}
			if (instruction.alk * 648065491 == 963) {
				qt.cm(state, (byte) 39);
				return;
			}
			if (instruction.alk * 648065491 == 964) {
				jc.pm(state, (byte) 88);
				return;
			}
			if (instruction.alk * 648065491 == 965) {
				ks.yv(state, (byte) -112);
				return;
			}
			if (instruction.alk * 648065491 == 966) {
				t.fe(state, -1816146376);
				return;
			}
			if (instruction.alk * 648065491 == 967) {
				lw.x(state, (byte) 24);
				return;
			}
			if (instruction.alk * 648065491 == 968) {
				ki.agk(state, 240822834);
				return;
			}
			if (instruction.alk * 648065491 == 969) {
				dy.st(state, -1265514709);
				return;
			}
			if (instruction.alk * 648065491 == 970) {
				pb.av(state, -882922042);
				return;
			}
			if (instruction.alk * 648065491 == 971) {
				aii.ael(state, -1361005113);
				return;
			}
			if (instruction.alk * 648065491 == 972) {
				aci.dx(state, (byte) 16);
				return;
			}
			if (instruction.alk * 648065491 == 973) {
				aq.sd(state, 87624655);
				return;
			}
			if (instruction.alk * 648065491 == 974) {
				nb.af(state, 1742386858);
				return;
			}
			if (instruction.alk * 648065491 == 975) {
				hf.aka(state, -2143194814);
				return;
			}
			if (instruction.alk * 648065491 == 976) {
				le.agr(state, -1837475203);
				return;
			}
			if (instruction.alk * 648065491 == 977) {
				fc.acb(state, 1636208898);
				return;
			}
			// Counterpart of opcode 216 with the flag set to false.
			if (instruction.alk * 648065491 == 978) {
				df.co(false, state, (byte) 2);
				return;
			}
			if (instruction.alk * 648065491 == 979) {
				adm.akp(state, (byte) 26);
				return;
			}
			if (instruction.alk * 648065491 == 980) {
				vi.apy(state, -2075663171);
				return;
			}
			if (instruction.alk * 648065491 == 981) {
				pm.yj(state, (byte) 74);
				return;
			}
			if (instruction.alk * 648065491 == 982) {
				ys.tk(state, -46935949);
				return;
			}
			if (instruction.alk * 648065491 == 983) {
				ah.kr(state, (short) -24178);
				return;
			}
			if (instruction.alk * 648065491 == 984) {
				of.nw(state, 1928595080);
				return;
			}
			if (instruction.alk * 648065491 == 985) {
				afb.aam(state, 2099559819);
				return;
			}
			if (instruction.alk * 648065491 == 986) {
				adg.acf(state, 628223809);
				return;
			}
			if (instruction.alk * 648065491 == 987) {
				qx.ut(state, 1776620733);
				return;
			}
			if (instruction.alk * 648065491 == 988) {
				cf.lq(state, 1017561934);
				return;
			}
			if (instruction.alk * 648065491 == 989) {
				g.mn(state, (byte) -89);
				return;
			}
			if (instruction.alk * 648065491 == 990) {
				oe.qg(state, (byte) -111);
				return;
			}
			if (instruction.alk * 648065491 == 991) {
				tr.fi(state, 1295467314);
				return;
			}
			if (instruction.alk * 648065491 == 992) {
				nz.acd(state, -732283442);
				return;
			}
			if (instruction.alk * 648065491 == 993) {
				te.adq(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 994) {
				et.afc(state, -843001582);
				return;
			}
			if (instruction.alk * 648065491 == 995) {
				jc.aqk(state, -204673098);
				return;
			}
			if (instruction.alk * 648065491 == 996) {
				st.abb(state, (byte) -1);
				return;
			}
			if (instruction.alk * 648065491 == 997) {
				vj.o(state, 1656779916);
				return;
			}
			if (instruction.alk * 648065491 == 998) {
				na.bv(state, 481053327);
				return;
			}
			if (instruction.alk * 648065491 == 999) {
				acz.agl(state, -123497379);
				return;
			}
			if (instruction.alk * 648065491 == 1000) {
				ed.zy(state, (byte) -66);
				return;
			}
			if (instruction.alk * 648065491 == 1001) {
				qh.ns(state, 1325430549);
				return;
			}
			if (instruction.alk * 648065491 == 1002) {
				ew.anv(state, 234972149);
				return;
			}
			if (instruction.alk * 648065491 == 1003) {
				pc.sy(state, (short) -9887);
				return;
			}
			if (instruction.alk * 648065491 == 1004) {
				nv.ahs(state, 1877736216);
				return;
			}
			if (instruction.alk * 648065491 == 1005) {
				es.rr(state, (byte) 0);
				return;
			}
			if (instruction.alk * 648065491 == 1006) {
				tn.cy(state, -738766786);
				return;
			}
			// Counterpart of opcode 347 with the flag set to false.
			if (instruction.alk * 648065491 == 1007) {
				di.cl(false, state, 1832580103);
				return;
			}
			if (instruction.alk * 648065491 == 1008) {
				kd.abg(state, (byte) 75);
				return;
			}
			if (instruction.alk * 648065491 == 1009) {
				my.uh(state, -1773388737);
				return;
			}
			// Any opcode outside 0..1009 ends here. The RuntimeException is caught just below and
			// handed to adp.t with the label y.i(), the same path a handler's own RuntimeException
			// takes.
			throw new RuntimeException();
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.i(").append(')').toString());
		}
	}

	/**
	 * Takes one value off state.a and stores it into target.ds only if it equals ek.v_2, ek.t or
	 * ek.f after decoding. Any other value is discarded with nothing written.
	 */
	static final void ip(ek target, ee context, qd state, int check) {
		try {
			// state.l is moved before the read and stays moved even when the value is then
			// rejected.
			int value = state.a[(state.l -= -1447397981) * -2092276213];
			if (ek.v_2 * -376443101 != value) {
				if (check != -664075261) {
					while (true) {
					}
				}
				if (ek.t * -1444004129 != value) {
					if (check != -664075261) {
						while (true) {
						}
					}
					if (value != ek.f * 1439831399) {
						if (check != -664075261) {
							return;
						}
						return;
					}
				}
			}
			// The value is re-multiplied by the field's own key before storing.
			target.ds = value * -1617760021;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.ip(").append(')').toString());
		}
	}

	/**
	 * Moves state.l once and reads five consecutive slots from the new index. Slots l..l+3 go
	 * first, then the fixed false, then slot l+4.
	 */
	static final void tn(qd state, int check) {
		try {
			state.l -= 1352944687;
			iw.y(state.a[-2092276213 * state.l],
				state.a[-2092276213 * state.l + 1],
				state.a[-2092276213 * state.l + 2],
				state.a[-2092276213 * state.l + 3], false,
				state.a[-2092276213 * state.l + 4],
				780877650);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.tn(").append(')').toString());
		}
	}

	/**
	 * Moves state.l the opposite way from ip() and fd(), then writes into the slot just below the
	 * new index. That is the slot those readers take next.
	 */
	static final void ahc(qd state, byte check) {
		try {
			state.a[-2092276213
						 * (state.l -= 1447397981) - 1]
				= 37839831 * c.as;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.ahc(").append(')').toString());
		}
	}

	/**
	 * Takes one value off state.a. Its top 16 bits pick the fg.g entry: 0x30005 selects fg.g[3]. A
	 * negative value gives a negative index, and the array access throws into the catch below.
	 */
	static final void fd(qd state, int check) {
		try {
			int value
				= state.a[(state.l
							  -= -1447397981) * -2092276213];
			ly.fn(iw.t(value, (byte) 1),
				fg.g[value >> 16], state, 199909147);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.fd(").append(')').toString());
		}
	}

	/**
	 * Applies or clears a pending spawn. Spawns flagged w are applied with z/b/q; spawns flagged d
	 * are applied with n/u/m. When clear is set, adp.z runs instead of ed.l.
	 */
	static final void a(aao spawn, boolean clear,
						int check) {
		try {
			if (spawn.w) {
				if (check != -1481993977)
					throw new IllegalStateException();
				// A negative z skips the oq.co test. Otherwise the method returns with nothing
				// changed unless oq.co accepts z and q for client.in.g.
				if (spawn.z * -1955587185 >= 0) {
					if (check != -1481993977)
						throw new IllegalStateException();
					if (!oq.co((client.in.g
							   (2029522321)),
							  -1955587185 * spawn.z,
							  -1609687439 * spawn.q,
							  1226447527))
						return;
					if (check != -1481993977)
						return;
				}
				if (!clear) {
					if (check != -1481993977)
						return;
					ed.l(spawn.c * 23824097,
						(spawn.h
						 * -269216115),
						spawn.a * 1507937941,
						spawn.l * 1182416269,
						spawn.z * -1955587185,
						596370853 * spawn.b,
						spawn.q * -1609687439, -1,
						(byte) -83);
				} else
					adp.z(spawn.c * 23824097,
						  spawn.h * -269216115,
						  spawn.a * 1507937941,
						  spawn.l * 1182416269, null,
						  (byte) -67);
				// spawn.d() runs on both the apply and the clear path, but only after the oq.co
				// test passed.
				spawn.d(-1945369449);
			} else if (spawn.d) {
				if (check != -1481993977) {
					while (true) {
					}
				}
				// a and l must lie from 1 up to two less than client.in.a() and client.in.l(). A
				// spawn on the outer ring is left alone with d still set.
				if (1507937941 * spawn.a >= 1) {
					if (check != -1481993977)
						throw new IllegalStateException();
					if (1182416269 * spawn.l >= 1) {
						if (check != -1481993977) {
							while (true) {
							}
						}
						if (1507937941 * spawn.a <= client.in.a(-1850049623) - 2) {
							if (check != -1481993977)
								return;
							if (1182416269 * spawn.l <= client.in.l(-15028634) - 2) {
								// A negative n skips the oq.co test, as z does in the w branch.
								if (spawn.n * 597087247 >= 0) {
									if (check != -1481993977) {
										while (true) {
										}
									}
									if (!oq.co((client.in.g
											   (1961903567)),
											  597087247 * spawn.n,
											  882924709 * spawn.m,
											  2096612061))
										return;
									if (check != -1481993977)
										throw new IllegalStateException();
								}
								// With clear set, adp.z gets y_2, where the w branch passes null.
								if (!clear)
									ed.l(spawn.c * 23824097,
										(spawn.h
										 * -269216115),
										spawn.a * 1507937941,
										spawn.l * 1182416269,
										spawn.n * 597087247,
										spawn.u * -100258789,
										spawn.m * 882924709, -1,
										(byte) -87);
								else
									adp.z(spawn.c * 23824097,
										  spawn.h * -269216115,
										  spawn.a * 1507937941,
										  spawn.l * 1182416269,
										  spawn.y_2, (byte) -66);
								// d is cleared only after the apply or clear call. A spawn that
								// failed the checks above keeps d set.
								spawn.d = false;
								if (!clear) {
									if (check != -1481993977)
										return;
									// When n equals z and z is -1, spawn.d() runs and the method
									// returns before the full comparison below.
									if (spawn.n * 597087247
											== spawn.z * -1955587185) {
										if (check != -1481993977)
											return;
										if (-1 == -1955587185 * spawn.z) {
											if (check != -1481993977) {
												while (true) {
												}
											}
											spawn.d(-86124825);
											return;
										}
									}
								}
								if (!clear) {
									if (check != -1481993977)
										throw new IllegalStateException();
									// spawn.d() runs only when z/n, b/u and q/m all match. With
									// clear set neither call happens, and only d is cleared.
									if (-1955587185 * spawn.z == spawn.n * 597087247
											&& -100258789 * spawn.u == spawn.b * 596370853) {
										if (check != -1481993977) {
											while (true) {
											}
										}
										if (882924709 * spawn.m == spawn.q * -1609687439) {
											if (check != -1481993977)
												return;
											spawn.d(-844198270);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.a(").append(')').toString());
		}
	}

	/**
	 * The stack index moves before hz.ct.h runs, so it stays moved even if a later call throws.
	 * client.in.ap(), v.t() and clearing client.dp follow in that order.
	 */
	static final void aiy(qd state, int check) {
		try {
			hz.ct.h(hz.ct.s,
					state.a[(state.l -= -1447397981) * -2092276213],
					1836604254);
			client.in.ap(-2050159059);
			v.t(-1357361472);
			client.dp = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, new StringBuilder().append("y.aiy(").append(')').toString());
		}
	}

	/**
	 * True when c.aa is non-zero after multiplying by its key. A zero c.aa gives false.
	 */
	public static final boolean a(int check) {
		try {
			boolean active;
			if (c.aa * -2003962635 != 0) {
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
