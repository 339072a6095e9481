/*
 * Collects queued Renderable entries and sends them as one compact network packet, then steps
 * actors along their walking paths. addEntry and pushEntry append entries to the queue.
 * sendUpdates removes them in order and encodes each position and time as a delta from the
 * previous entry when it fits, or as an absolute value when it does not. It stores the last
 * encoded position and time in lastX, lastY and baseTime, and resetState and the constructor set
 * those fields back. The static updateMovement moves an ActorBase toward its last path point and
 * records the step's speed code and direction bits in NameFormatter.counter and
 * PlayerPositionOps.counter.
 */
package unnamed;

import java.util.Iterator;

public abstract class RouteWalker {
	/**
	 * Y of the last encoded entry; the next entry's dy is measured from it.
	 */
	int lastY;
	/**
	 * Time of the last entry read by the read*Delta helpers, separate from baseTime.
	 */
	long timer;
	/**
	 * Time of the last entry written by sendUpdates; dt and the sub-step remainders are measured
	 * from it.
	 */
	long baseTime;
	/**
	 * Entries waiting to be encoded; sendUpdates unlinks and releases each one it handles.
	 */
	final LinkedQueue queue;
	/**
	 * X of the last encoded entry; the next entry's dx is measured from it.
	 */
	int lastX;

	abstract int getSize();

	/**
	 * Encodes as many queued entries as fit into one packet, then calls finishUpdate whether or
	 * not anything was sent.
	 */
	void sendUpdates(int check) {
		try {
			NetRequest packet = null;
			int lengthPos = 0;
			int baseDelta = 0;
			int entryCount = 0;

			if (this.isEnabled(659190253)) {
				Iterator iterator = this.queue.iterator();
				while (iterator.hasNext()) {
					if (check >= -706664537) {
						while (true) {
						}
					}

					Renderable current = (Renderable) iterator.next();
					// Checked before unlinking, so an entry that would push the body past 252 - (6
					// + readOffset) bytes stays queued for a later call. For example, readOffset
					// 10 gives a limit of 236 bytes after lengthPos.
					if (packet != null && packet.buffer.position * 521316195 - lengthPos >= 252 - (6 + this.readOffset((byte) 91))) {
						break;
					}

					current.unlink(-254841794);
					// Both coordinates are clamped to -1..65534 so each fits in 16 bits when
					// packed. -1 gets its own absolute encoding below.
					int posY = current.readFlag((byte) 2);
					if (posY < -1) {
						if (check >= -706664537) {
							throw new IllegalStateException();
						}
						posY = -1;
					} else if (posY > 65534) {
						if (check >= -706664537) {
							throw new IllegalStateException();
						}
						posY = 65534;
					}

					int posX = current.readTagged((byte) -96);
					if (posX < -1) {
						if (check >= -706664537) {
							return;
						}
						posX = -1;
					} else if (posX > 65534) {
						if (check >= -706664537) {
							return;
						}
						posX = 65534;
					}

					// An entry at exactly the last encoded position is released without writing
					// any bytes.
					if (this.lastX * 1452295745 == posX) {
						if (check >= -706664537) {
							while (true) {
							}
						}
						if (this.lastY * -1127504455 == posY) {
							if (check >= -706664537) {
								throw new IllegalStateException();
							}
							current.release(1281993371);
							continue;
						}
					}

					// The packet is created only for the first entry that is actually written, so
					// an empty queue or an all-duplicate queue sends nothing.
					if (packet == null) {
						packet = this.newPacketBuffer(1413071196);
						packet.buffer.writeByteRaw(0, 1197764778);
						// lengthPos marks the spot where two header bytes are filled in after the
						// loop. The position is moved past that spot so entries are written after
						// it.
						lengthPos = packet.buffer.position * 521316195;
						packet.buffer.position += 1356342422;
						baseDelta = 0;
						entryCount = 0;
					}

					int dx;
					int dy;
					int dt;
					// With an earlier time, dt counts whole steps of 20 time units and the
					// leftover below 20 is added to baseDelta. For example, entry time 1070 with
					// baseTime 1000 gives dt 3, and 10 is added to baseDelta.
					if (-1L != this.baseTime * 4749599597789549595L) {
						dx = posX - (1452295745 * this.lastX);
						dy = posY - (-1127504455 * this.lastY);
						dt = (int) ((current.readLongTagged((byte) 85) - 4749599597789549595L * this.baseTime) / 20L);
						baseDelta = (int) ((current.readLongTagged((byte) 87) - this.baseTime * 4749599597789549595L) % 20L) + baseDelta;
					} else {
						// With no earlier time, the raw position is the delta and dt is
						// Integer.MAX_VALUE, which forces the absolute form below.
						dx = posX;
						dy = posY;
						dt = Integer.MAX_VALUE;
					}

					// Stored before encoding so the next entry's delta is taken from this
					// position.
					this.lastX = 630376897 * posX;
					this.lastY = posY * 307155081;
					// encode the step in the smallest form its deltas fit into
					encode: {
						// Two-byte form for dt below 8 and dx, dy in -32..31. Each delta is
						// shifted to 0..63 and packed as dt<<12 | dx<<6 | dy, so the first byte
						// stays below 128. Example: dt 3, dx -1, dy 5 gives 12288 + 1984 + 37 =
						// 14309.
						if (dt < 8) {
							if (check >= -706664537) {
								while (true) {
								}
							}
							if (dx >= -32 && dx <= 31) {
								if (check >= -706664537) {
									throw new IllegalStateException();
								}
								if (dy >= -32) {
									if (check >= -706664537) {
										return;
									}
									if (dy <= 31) {
										dx += 32;
										dy += 32;
										packet.buffer.writeShortBE((dt << 12) + (dx << 6) + dy, (byte) -104);
										break encode;
									}
								}
							}
						}

						// Three-byte form for dt below 32 and deltas in -128..127. A lead byte
						// dt+128 falls in 128..159, then a short (dx+128)<<8 | (dy+128).
						if (dt < 32) {
							if (check >= -706664537) {
								return;
							}
							if (dx >= -128) {
								if (check >= -706664537) {
									return;
								}
								if (dx <= 127) {
									if (check >= -706664537) {
										throw new IllegalStateException();
									}
									if (dy >= -128 && dy <= 127) {
										if (check >= -706664537) {
											return;
										}
										dx += 128;
										dy += 128;
										packet.buffer.writeByteRaw(dt + 128, 57557103);
										packet.buffer.writeShortBE(dy + (dx << 8), (byte) -26);
										break encode;
									}
								}
							}
						}

						// Large dt writes a short whose top three bits are set (57344) with dt
						// kept to 13 bits, so the lead byte is 224 or more. An unset time gives dt
						// & 8191 = 8191.
						if (dt >= 32) {
							packet.buffer.writeShortBE((dt & 8191) + 57344, (byte) -109);
							if (-1 != posX) {
								if (check >= -706664537) {
									while (true) {
									}
								}
								if (-1 != posY) {
									// The absolute position packs X in the low 16 bits and Y in
									// the high 16 bits, for example X 100 and Y 200 give 13107300.
									// A -1 on either axis is sent as Integer.MIN_VALUE instead.
									packet.buffer.writeIntBEE(posX | posY << 16, 1184663311);
								} else {
									if (check >= -706664537) {
										throw new IllegalStateException();
									}
									packet.buffer.writeIntBEE(Integer.MIN_VALUE, 1184663311);
								}
							} else {
								packet.buffer.writeIntBEE(Integer.MIN_VALUE, 1184663311);
							}
						} else {
							// Small dt with deltas too large for the short forms: a lead byte
							// dt+192 in 192..223 followed by the same absolute int.
							packet.buffer.writeByteRaw(dt + 192, 903916252);
							if (posX != -1) {
								if (posY != -1) {
									packet.buffer.writeIntBEE(posX | posY << 16, 1184663311);
								} else {
									if (check >= -706664537) {
										while (true) {
										}
									}
									packet.buffer.writeIntBEE(Integer.MIN_VALUE, 1184663311);
								}
							} else {
								packet.buffer.writeIntBEE(Integer.MIN_VALUE, 1184663311);
							}
						}
					}

					// Counts only written entries, so it is at least 1 whenever packet exists and
					// the division after the loop is defined.
					entryCount++;
					// Subclass payload for the entry follows its position bytes.
					this.writeUpdate(packet.buffer, current, 1826945681);
					// The next entry's dt and remainder are measured from this entry's time.
					this.baseTime = 2830454602290046483L * current.readLongTagged((byte) 51);
					current.release(1123926376);
				}

				if (packet != null) {
					if (check >= -706664537) {
						while (true) {
						}
					}
					// Records how many body bytes were written since lengthPos.
					packet.buffer.writeByteAtOffset(packet.buffer.position * 521316195 - lengthPos, 1798083515);
					// The position is saved, moved back to the reserved header spot, and restored
					// after writing. Example: baseDelta 25 over 4 entries writes 6, then 1.
					int savedPos = packet.buffer.position * 521316195;
					packet.buffer.position = lengthPos * -1469312437;
					packet.buffer.writeByteRaw(baseDelta / entryCount, -537591381);
					packet.buffer.writeByteRaw(baseDelta % entryCount, 1720441996);
					packet.buffer.position = savedPos * -1469312437;
					// The finished packet is handed to the shared connection's send queue.
					client.connection.queuePacket(packet, 1944339332);
				}
			}

			this.finishUpdate(1663079045);
		} catch (RuntimeException e) {
			// Any RuntimeException is rethrown through ErrorWrapper.wrap, labelled with this
			// method's tag. The other wrappers here do the same.
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.v(").append(')').toString());
		}
	}

	/**
	 * Empties the queue and sets timer, baseTime, lastX and lastY back to the constructor's
	 * starting values.
	 */
	void resetState(int check) {
		try {
			this.queue.drain((byte) 0);
			this.timer = -3604391422590608227L;
			this.baseTime = -2830454602290046483L;
			this.lastX = -630376897;
			this.lastY = -307155081;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.t(").append(')').toString());
		}
	}

	/**
	 * Appends at the tail, so sendUpdates encodes entries in the order they were added.
	 */
	void addEntry(Renderable entry, int check) {
		try {
			this.queue.linkLast(entry, (byte) -79);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.f(").append(')').toString());
		}
	}

	abstract void writeEntry(PacketBuffer buffer, Renderable entry);

	/**
	 * Shrinks the per-packet byte budget checked in sendUpdates.
	 */
	abstract int readOffset(byte check);

	abstract NetRequest getActiveBuffer();

	abstract NetRequest getPendingBuffer();

	/**
	 * Writes whatever an entry carries beyond its position and time, after sendUpdates has written
	 * those.
	 */
	abstract void writeUpdate(PacketBuffer buffer, Renderable entry, int check);

	/**
	 * Supplies the packet that sendUpdates fills and queues on the connection.
	 */
	abstract NetRequest newPacketBuffer(int check);

	abstract void clearQueue();

	/**
	 * Called at the end of every sendUpdates call that does not throw.
	 */
	abstract void finishUpdate(int check);

	abstract NetRequest getSpareBuffer();

	abstract NetRequest getFreeBuffer();

	/**
	 * Same tail append as addEntry, without the exception wrapping.
	 */
	void pushEntry(Renderable renderable) {
		this.queue.linkLast(renderable, (byte) -122);
	}

	abstract int getPendingCount();

	/**
	 * Returns the time since the previous entry read, capped at limit, or limit itself when timer
	 * holds no earlier time. Example: timer 500, entry 530, limit 20 gives 30, capped to 20. There
	 * is no lower bound, so an earlier entry time yields a negative result. timer then moves to
	 * this entry's time.
	 */
	int readBoundedDelta(Renderable entry, int limit, int check) {
		try {
			long elapsed;
			if (-1L == -1075029883484490165L * this.timer) {
				if (check != 1704110039) {
					while (true) {
					}
				}

				elapsed = limit;
			} else {
				elapsed = entry.readLongTagged((byte) 55) - -1075029883484490165L * this.timer;
				if (elapsed > limit) {
					elapsed = limit;
				}
			}

			this.timer = entry.readLongTagged((byte) 9) * 3604391422590608227L;
			return (int) elapsed;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.c(").append(')').toString());
		}
	}

	/**
	 * Same calculation as readBoundedDelta: time since timer capped at limit, then timer advances
	 * to the entry's time.
	 */
	int readSmallDelta(Renderable entry, int limit) {
		long elapsed;
		if (-1L == -1075029883484490165L * this.timer) {
			elapsed = limit;
		} else {
			elapsed = entry.readLongTagged((byte) 100) - -1075029883484490165L * this.timer;
			if (elapsed > limit) {
				elapsed = limit;
			}
		}

		this.timer = entry.readLongTagged((byte) 63) * 3604391422590608227L;
		return (int) elapsed;
	}

	abstract boolean hasPending();

	abstract boolean isEnabled(int check);

	/**
	 * Same capped elapsed-time calculation, sharing timer with the other read*Delta methods.
	 */
	int readMediumDelta(Renderable entry, int limit) {
		long elapsed;
		if (-1L == -1075029883484490165L * this.timer) {
			elapsed = limit;
		} else {
			elapsed = entry.readLongTagged((byte) 117) - -1075029883484490165L * this.timer;
			if (elapsed > limit) {
				elapsed = limit;
			}
		}

		this.timer = entry.readLongTagged((byte) 32) * 3604391422590608227L;
		return (int) elapsed;
	}

	/**
	 * Same capped elapsed-time calculation. Calls to any of these helpers each advance the one
	 * shared timer.
	 */
	int readLargeDelta(Renderable entry, int limit) {
		long elapsed;
		if (-1L == -1075029883484490165L * this.timer) {
			elapsed = limit;
		} else {
			elapsed = entry.readLongTagged((byte) 68) - -1075029883484490165L * this.timer;
			if (elapsed > limit) {
				elapsed = limit;
			}
		}

		this.timer = entry.readLongTagged((byte) 9) * 3604391422590608227L;
		return (int) elapsed;
	}

	/**
	 * Same capped elapsed-time calculation, returning limit when no earlier time is held.
	 */
	int readTinyDelta(Renderable entry, int limit) {
		long elapsed;
		if (-1L == -1075029883484490165L * this.timer) {
			elapsed = limit;
		} else {
			elapsed = entry.readLongTagged((byte) 19) - -1075029883484490165L * this.timer;
			if (elapsed > limit) {
				elapsed = limit;
			}
		}

		this.timer = entry.readLongTagged((byte) 64) * 3604391422590608227L;
		return (int) elapsed;
	}

	/**
	 * The queue is created once and owned for the object's life. The other fields start with the
	 * values resetState restores.
	 */
	RouteWalker() {
		try {
			this.queue = new LinkedQueue();
			this.timer = -3604391422590608227L;
			this.baseTime = -2830454602290046483L;
			this.lastX = -630376897;
			this.lastY = -307155081;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.<init>(").append(')').toString());
		}
	}

	// Moves the entity one step toward its next path point and adjusts its speed.
	static final void updateMovement(ActorBase entity, boolean walkOnly, byte check) {
		try {
			ClientUi ui = entity.actionState(-30038315);
			// With no path points left, the step records no movement: speed code NONE and zero
			// direction bits.
			if (0 == -1725367439 * entity.pathLength) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				entity.boostSteps = 0;
				NameFormatter.counter = ByteEnum.NONE.code * 1179053905;
				PlayerPositionOps.counter = 0;
				return;
			}

			// While the current action animation runs without a delay, its definition can hold the
			// entity still this call. This applies when ambientIndex is 0 while steps are pending,
			// or when animationFrame is 0 when none are.
			if (entity.actionAnim.hasSequence()) {
				if (check == 7) {
					while (true) {
					}
				}
				if (!entity.actionAnim.hasDelay((byte) -54)) {
					if (check == 7) {
						return;
					}
					ObjectDefinition7 action = entity.actionAnim.getCurrent(-2136863140);
					if (entity.pendingSteps * -1081993497 > 0) {
						if (check == 7) {
							return;
						}
						if (0 == action.ambientIndex * -548645055) {
							if (check == 7) {
								throw new IllegalStateException();
							}
							entity.boostSteps -= 1967645307;
							NameFormatter.counter = 1179053905 * ByteEnum.NONE.code;
							PlayerPositionOps.counter = 0;
							return;
						}
					}
					if (entity.pendingSteps * -1081993497 <= 0 && 0 == 1048068049 * action.animationFrame) {
						if (check == 7) {
							while (true) {
							}
						}
						entity.boostSteps -= 1967645307;
						NameFormatter.counter = ByteEnum.NONE.code * 1179053905;
						PlayerPositionOps.counter = 0;
						return;
					}
				}
			}

			// Each slot with an active, delayed handler whose effect is clipped and has an
			// animation applies the same hold rule, using that animation's definition.
			for (int index = 0; index < entity.slots.length; ++index) {
				if (check == 7) {
					while (true) {
					}
				}
				if (1942102039 * entity.slots[index].counter != -1) {
					if (check == 7) {
						while (true) {
						}
					}
					if (entity.slots[index].handler.hasDelay((byte) -4)) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						ObjectDefinition6 effect = ObjectRegistry.staticFields.loadGroup(1942102039 * entity.slots[index].counter, -1187029525);
						if (effect.clipped) {
							if (check == 7) {
								throw new IllegalStateException();
							}
							if (effect.animationId * -638324523 != -1) {
								if (check == 7) {
									throw new IllegalStateException();
								}
								ObjectDefinition7 definition = NodeCache3.renderer.lookup(effect.animationId * -638324523, 667431118);
								if (entity.pendingSteps * -1081993497 > 0) {
									if (check == 7) {
										throw new IllegalStateException();
									}
									if (0 == definition.ambientIndex * -548645055) {
										if (check == 7) {
											throw new IllegalStateException();
										}
										entity.boostSteps -= 1967645307;
										NameFormatter.counter = ByteEnum.NONE.code * 1179053905;
										PlayerPositionOps.counter = 0;
										return;
									}
								}

								if (entity.pendingSteps * -1081993497 <= 0) {
									if (check == 7) {
										throw new IllegalStateException();
									}
									if (0 == definition.animationFrame * 1048068049) {
										if (check == 7) {
											return;
										}
										entity.boostSteps -= 1967645307;
										NameFormatter.counter = ByteEnum.NONE.code * 1179053905;
										PlayerPositionOps.counter = 0;
										return;
									}
								}
							}
						}
					}
				}
			}

			// Works on a copy of the snapshot position, which is written back through setPosition
			// and then recycled.
			Vector3 position = Vector3.copyOf(entity.getSnapshot().stateB);
			int curX = (int) position.posX;
			int curZ = (int) position.posZ;
			// The target is the last path point in fine units: the path cell times 512 plus 256
			// times getFacing. For example, cell 10 with facing 1 gives 5376.
			int targetX = 512 * entity.pathXs[-1725367439 * entity.pathLength - 1] + 256 * entity.getFacing((byte) 60);
			int targetZ = 512 * entity.pathYs[-1725367439 * entity.pathLength - 1] + 256 * entity.getFacing((byte) 61);
			// face toward the target point
			if (curX < targetX) {
				// Picks one of eight headings in steps of 2048 from the signs of the X and Z
				// differences. If both differences are zero, the heading is left unchanged.
				if (curZ < targetZ) {
					entity.turnTowards(10240, (byte) 8);
				} else if (curZ > targetZ) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					entity.turnTowards(14336, (byte) 8);
				} else {
					entity.turnTowards(12288, (byte) 8);
				}
			} else if (curX > targetX) {
				if (check == 7) {
					return;
				}
				if (curZ < targetZ) {
					entity.turnTowards(6144, (byte) 8);
				} else if (curZ > targetZ) {
					if (check == 7) {
						while (true) {
						}
					}
					entity.turnTowards(2048, (byte) 8);
				} else {
					entity.turnTowards(4096, (byte) 8);
				}
			} else if (curZ < targetZ) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				entity.turnTowards(8192, (byte) 8);
			} else if (curZ > targetZ) {
				entity.turnTowards(0, (byte) 8);
			}

			// The flag of the target point sets the speed multiplier below and the speed code
			// reported for the step.
			byte stepSpeed = entity.pathFlagsRaw[-1725367439 * entity.pathLength - 1];
			// a target too far away is jumped to directly
			inRange: {
				// Unless walkOnly, a target more than 1024 away on either axis is reached at once.
				// Example: curX 1000, targetX 2100 differs by 1100. The entity is placed on the
				// target, one path point and one pending step are consumed, and the step reports
				// no movement.
				if (!walkOnly) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					if (targetX - curX <= 1024) {
						if (check == 7) {
							return;
						}
						if (targetX - curX >= -1024) {
							if (check == 7) {
								while (true) {
								}
							}
							if (targetZ - curZ <= 1024) {
								if (check == 7) {
									while (true) {
									}
								}
								if (targetZ - curZ >= -1024) {
									break inRange;
								}
								if (check == 7) {
									throw new IllegalStateException();
								}
							}
						}
					}
					entity.setPosition(targetX, position.posY, targetZ);
					entity.setTargetRotation(entity.targetRot * 1771711823, false, (byte) -74);
					entity.pathLength -= -688495215;
					if (-1081993497 * entity.pendingSteps > 0) {
						if (check == 7) {
							while (true) {
							}
						}
						entity.pendingSteps -= 1722195159;
					}

					NameFormatter.counter = 1179053905 * ByteEnum.NONE.code;
					PlayerPositionOps.counter = 0;
					position.recycleA();
					return;
				}
			}

			// Base speed is 16 per call, raised to 24 or 32 for longer remaining paths. Smoothing
			// entities need more points for each raise than other entities. Boost steps also force
			// 32. A THIRD flag doubles the result and a FIRST flag halves it, so 24 becomes 48 or
			// 12.
			int speed = 16;
			boolean variableSpeed = true;
			if (entity instanceof NpcEntity) {
				if (check == 7) {
					while (true) {
					}
				}
				variableSpeed = ((NpcEntity) entity).definition.smoothing;
			}

			if (variableSpeed) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				if (0 != 1771711823 * entity.targetRot - -1422508117 * entity.mover.pos) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					// Slows to 8 while the heading has not reached targetRot and there is no
					// target index but a rest delay is set.
					if (-1 == 2119686143 * entity.targetIndex && entity.restDelay * 1131237015 != 0) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						speed = 8;
					}
				}

				if (!walkOnly && -1725367439 * entity.pathLength > 2) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					speed = 24;
				}

				if (!walkOnly) {
					if (check == 7) {
						return;
					}
					if (entity.pathLength * -1725367439 > 3) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						speed = 32;
					}
				}
			} else {
				if (!walkOnly) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					if (-1725367439 * entity.pathLength > 1) {
						if (check == 7) {
							while (true) {
							}
						}
						speed = 24;
					}
				}

				if (!walkOnly && entity.pathLength * -1725367439 > 2) {
					speed = 32;
				}
			}

			if (199840589 * entity.boostSteps > 0 && entity.pathLength * -1725367439 > 1) {
				if (check == 7) {
					return;
				}
				speed = 32;
				entity.boostSteps -= -1967645307;
			}

			if (stepSpeed == ByteEnum.THIRD.code) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				speed <<= 1;
			} else if (stepSpeed == ByteEnum.FIRST.code) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				speed >>= 1;
			}

			// When fadeTime is set, speed is derived from moveSpeed, kept in units of 1/512, which
			// accelerates toward maxSpeed = speed << 9.
			if (-1 != -1878986709 * ui.fadeTime) {
				if (check == 7) {
					return;
				}
				int maxSpeed = speed << 9;
				if (-1725367439 * entity.pathLength == 1) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					// On the last point, the larger axis distance, scaled by 512, is compared with
					// moveSpeed squared. This halves or reduces the speed as the target nears, or
					// keeps accelerating when the target is still far.
					int speedSquared = entity.moveSpeed * 351437811 * (entity.moveSpeed * 351437811);
					int distX;
					if ((int) position.posX > targetX) {
						if (check == 7) {
							while (true) {
							}
						}
						distX = (((int) position.posX - targetX) << 9);
					} else {
						distX = ((targetX - (int) position.posX) << 9);
					}

					int distZ;
					if ((int) position.posZ > targetZ) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						distZ = (((int) position.posZ - targetZ) << 9);
					} else {
						distZ = ((targetZ - (int) position.posZ) << 9);
					}

					int maxDist;
					if (distX > distZ) {
						if (check == 7) {
							return;
						}
						maxDist = distX;
					} else {
						maxDist = distZ;
					}

					int remaining = maxDist;
					if (536993878 * ui.fadeTime * remaining < speedSquared) {
						entity.moveSpeed = -1941516997 * (351437811 * entity.moveSpeed / 2);
					} else if (remaining < speedSquared / 2) {
						if (check == 7) {
							return;
						}
						entity.moveSpeed -= 541837545 * ui.fadeTime;
						if (351437811 * entity.moveSpeed < 0) {
							entity.moveSpeed = 0;
						}
					} else if (entity.moveSpeed * 351437811 < maxSpeed) {
						entity.moveSpeed += ui.fadeTime * 541837545;
						if (entity.moveSpeed * 351437811 > maxSpeed) {
							entity.moveSpeed = maxSpeed * -1941516997;
						}
					}
				} else if (351437811 * entity.moveSpeed < maxSpeed) {
					entity.moveSpeed += 541837545 * ui.fadeTime;
					if (entity.moveSpeed * 351437811 > maxSpeed) {
						entity.moveSpeed = maxSpeed * -1941516997;
					}
				} else if (entity.moveSpeed * 351437811 > 0) {
					if (check == 7) {
						while (true) {
						}
					}
					entity.moveSpeed -= 541837545 * ui.fadeTime;
					if (entity.moveSpeed * 351437811 < 0) {
						if (check == 7) {
							while (true) {
							}
						}
						entity.moveSpeed = 0;
					}
				}

				// The step size is moveSpeed divided by 512, at least 1. Example: moveSpeed 12288
				// gives 24.
				speed = entity.moveSpeed * 351437811 >> 9;
				if (speed < 1) {
					if (check == 7) {
						while (true) {
						}
					}
					speed = 1;
				}
			}

			// Direction bits are rebuilt for this step: 4 for +X, 8 for -X, 1 for +Z, 2 for -Z. A
			// move toward +X and +Z gives 5.
			PlayerPositionOps.counter = 0;
			move: {
				if (targetX == curX) {
					if (curZ == targetZ) {
						NameFormatter.counter = 1179053905 * ByteEnum.NONE.code;
						break move;
					}
					if (check == 7) {
						while (true) {
						}
					}
				}

				if (curX < targetX) {
					if (check == 7) {
						while (true) {
						}
					}
					// Each axis moves by speed but is clamped so it never passes the target.
					// Example: X 5370 toward 5376 at speed 32 stops at 5376, not 5402.
					position.posX += speed;
					PlayerPositionOps.counter = 763479035 * (128634675 * PlayerPositionOps.counter | 4);
					if (position.posX > targetX) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						position.posX = targetX;
					}
				} else if (curX > targetX) {
					position.posX -= speed;
					PlayerPositionOps.counter = 763479035 * (PlayerPositionOps.counter * 128634675 | 8);
					if (position.posX < targetX) {
						position.posX = targetX;
					}
				}

				if (curZ < targetZ) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					position.posZ += speed;
					PlayerPositionOps.counter = (128634675 * PlayerPositionOps.counter | 1) * 763479035;
					if (position.posZ > targetZ) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						position.posZ = targetZ;
					}
				} else if (curZ > targetZ) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					position.posZ -= speed;
					PlayerPositionOps.counter = 763479035 * (128634675 * PlayerPositionOps.counter | 2);
					if (position.posZ < targetZ) {
						if (check == 7) {
							throw new IllegalStateException();
						}
						position.posZ = targetZ;
					}
				}

				entity.setPosition(position);
				// A speed of 32 or more reports the THIRD code. Otherwise the target point's own
				// flag is reported.
				if (speed >= 32) {
					if (check == 7) {
						return;
					}
					NameFormatter.counter = ByteEnum.THIRD.code * 1179053905;
				} else {
					NameFormatter.counter = stepSpeed * 1179053905;
				}
			}

			// Reaching the target exactly, including when already there at the start, consumes the
			// path point and one pending step if any remain.
			if ((int) position.posX == targetX) {
				if (check == 7) {
					throw new IllegalStateException();
				}
				if ((int) position.posZ == targetZ) {
					if (check == 7) {
						throw new IllegalStateException();
					}
					entity.pathLength -= -688495215;
					if (-1081993497 * entity.pendingSteps > 0) {
						if (check == 7) {
							return;
						}
						entity.pendingSteps -= 1722195159;
					}
				}
			}

			position.recycleA();
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.hc(").append(')').toString());
		}
	}

	/**
	 * Returns Viewport.currentArea; check is not used.
	 */
	public static CollisionGrid getDefaultStore(int check) {
		try {
			return Viewport.currentArea;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("pa.ch(").append(')').toString());
		}
	}
}
