/*
 * Spawns and animates particles from a triangular emitter surface. Each ParticleEmitter reads
 * three corner points from a TileRegion into a Position snapshot and computes the triangle's
 * normal. On each frame one of its advance methods ticks every live RenderNode2 in its list and
 * decides whether spawning is allowed. It then turns elapsed time into a whole number of new
 * particles placed at random points on the triangle, swaps its two snapshots when the surface
 * moves, and adds its count to SceneBuffer. The draw methods walk the same list; the static
 * methods are separate helpers for script ops, packet checks, actor facing and address building.
 */
package unnamed;

/**
 * Instances hold all per-emitter state, while the pool of reusable RenderNode2 objects and the
 * shared spawn totals live in static SceneBuffer fields used by every emitter.
 */
public class ParticleEmitter {

	final ModelLoader6 template;
	/**
	 * Definition that supplies every spawn parameter: rate range, size, colour ranges, timing
	 * window and angle limits. In software mode it may be swapped for a mapped config at
	 * construction.
	 */
	ObjectDefinition sourceDef;
	/**
	 * Fractional spawn accumulator in units of 1/64 particle: every 64 units become one new
	 * particle and the remainder carries over to the next frame.
	 */
	int pendingSamples;
	/**
	 * Number of nodes ticked plus spawned in the latest advance call; reset to zero at the start
	 * of each call and added to SceneBuffer.pendingCount at the end.
	 */
	int particleCount;
	/**
	 * phaseX and spreadX give the start and width of the random horizontal angle window, in steps
	 * of 16384 per turn; phaseY and spreadY do the same for the vertical angle. They are set only
	 * when the definition enables an angular window.
	 */
	int phaseX;
	int spreadX;
	int phaseY;
	int spreadY;
	/**
	 * Region the three corner points are reloaded from; it is fixed for the emitter's life.
	 */
	final TileRegion sourceState;
	/**
	 * Linked list of live RenderNode2 particles, walked by the advance and draw methods.
	 */
	EffectState particles;
	/**
	 * Corner snapshot used for spawning this frame; its plane, x and y fields cache the centroid
	 * the normal was last computed for.
	 */
	Position currentState;
	/**
	 * Previous corner snapshot; compared with currentState after each advance and swapped with it
	 * when they differ.
	 */
	Position lastState;
	/**
	 * Emitter start time, set at construction; the timed spawn window measures the clock against
	 * it.
	 */
	long startTime;
	/**
	 * Normalised triangle normal; used directly as the particle velocity when no angular window is
	 * configured.
	 */
	int dirX;
	int dirY;
	int dirZ;
	/**
	 * True once dirX..dirZ and the angle window belong to the cached centroid. Because it starts
	 * false, the first spawn computes the normal even if the cached centroid happens to match.
	 */
	boolean computed;
	/**
	 * Set when all three corners collapse to one point; while it is set no particles spawn, since
	 * the triangle has no area and no normal.
	 */
	boolean idle;
	/**
	 * When set, existing particles keep advancing but no new ones spawn.
	 */
	boolean stopped;
	/**
	 * Chooses the subdomain prefix used by buildUrl; null or any unlisted value gives the default
	 * prefix.
	 */
	public static WorldType worldType;

	/**
	 * Order matters here: the definition must be resolved before updateState, and updateState must
	 * run before the corners are copied into lastState, so both snapshots start equal and the
	 * first advance does not see a move.
	 */
	ParticleEmitter(Graphics graphics, TileRegion region, final ModelLoader6 loader, long time) {
		try {
			this.pendingSamples = 0;
			this.stopped = false;
			this.currentState = new Position();
			this.lastState = new Position();
			this.idle = false;
			this.computed = false;
			this.sourceState = region;
			this.template = loader;
			this.startTime = -4631730917989699053L * time;
			this.sourceDef = this.sourceState.getRegionChecked((byte)-17);
			// In software mode, a definition whose mapColour is not -1 is replaced by the config
			// that mapColour names, so non-accelerated rendering spawns from that alternate
			// definition.
			if(!graphics.isAccelerated() && -1 != this.sourceDef.mapColour * -1336031615) {
				this.sourceDef = ConfigKind.loadConfig(-1336031615 * this.sourceDef.mapColour, -500043609);
			}

			this.particles = new EffectState();
			// Seeds the accumulator with a random amount from 0 to 63, below one whole particle,
			// so emitters created on the same tick reach their first spawn on different frames.
			this.pendingSamples = (int)(this.pendingSamples * 1115458095 + Math.random() * 64.0) * -1952777009;
			this.updateState(699057603);
			// Copies each corner coordinate so lastState equals currentState; the cached centroid
			// fields are left as they are.
			this.lastState.sizeX = 1 * this.currentState.sizeX;
			this.lastState.tag = this.currentState.tag * 1;
			this.lastState.flags = this.currentState.flags * 1;
			this.lastState.cost = 1 * this.currentState.cost;
			this.lastState.hash = 1 * this.currentState.hash;
			this.lastState.angle = 1 * this.currentState.angle;
			this.lastState.level = 1 * this.currentState.level;
			this.lastState.zone = this.currentState.zone * 1;
			this.lastState.bits = this.currentState.bits * 1;
		} catch(RuntimeException ex) {
			// Any runtime failure is rethrown wrapped, with a tag naming this method.
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.<init>(").append(')').toString());
		}
	}

	/**
	 * Reloads the three corners from the region and updates idle. The work only completes when
	 * dummy is 699057603; other values hang or return early at the guards.
	 */
	void updateState(int dummy) {
		try {
			// Corner 1 is (sizeX, tag, flags), corner 2 is (cost, hash, angle) and corner 3 is
			// (level, zone, bits); the centroid, edge and blend formulas in the advance methods
			// all use this grouping.
			this.currentState.sizeX = -1554738391 * this.sourceState.tileZ;
			this.currentState.tag = this.sourceState.levelOffset * -1857925783;
			this.currentState.flags = this.sourceState.baseIndex * 288956267;
			this.currentState.cost = 1981572071 * this.sourceState.tileX;
			this.currentState.hash = this.sourceState.extentX * 1489603175;
			this.currentState.angle = -1170358099 * this.sourceState.extentY;
			this.currentState.level = this.sourceState.tileY * 2034644117;
			this.currentState.zone = this.sourceState.extentZ * 633403187;
			this.currentState.bits = this.sourceState.rotation * -239155683;
			// The nested checks test that all three X values, all three Y values and all three Z
			// values are equal. Only a triangle collapsed to a single point becomes idle, and the
			// method then returns without touching lastState.
			if(this.currentState.sizeX * 1038063881 == this.currentState.cost * -2138763853) {
				if(dummy != 699057603) {
					while(true) {}
				}
				if(this.currentState.level * -486249043 == -2138763853 * this.currentState.cost) {
					if(dummy != 699057603) {
						throw new IllegalStateException();
					}
					if(-2027714243 * this.currentState.tag == -564683811 * this.currentState.hash && this.currentState.zone * 209308903 == -564683811 * this.currentState.hash) {
						if(dummy != 699057603) {
							return;
						}
						if(this.currentState.flags * 444022345 == 1298393583 * this.currentState.angle) {
							if(dummy != 699057603) {
								return;
							}
							if(749241963 * this.currentState.bits == 1298393583 * this.currentState.angle) {
								if(dummy != 699057603) {
									return;
								}
								this.idle = true;
								return;
							}
						}
					}
				}
			}
			// Leaving idle copies the corners into lastState, so both snapshots agree when
			// spawning resumes.
			if(this.idle) {
				if(dummy != 699057603) {
					return;
				}
				this.idle = false;
				this.lastState.sizeX = this.currentState.sizeX * 1;
				this.lastState.tag = this.currentState.tag * 1;
				this.lastState.flags = this.currentState.flags * 1;
				this.lastState.cost = 1 * this.currentState.cost;
				this.lastState.hash = 1 * this.currentState.hash;
				this.lastState.angle = this.currentState.angle * 1;
				this.lastState.level = this.currentState.level * 1;
				this.lastState.zone = 1 * this.currentState.zone;
				this.lastState.bits = this.currentState.bits * 1;
			}
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.v(").append(')').toString());
		}
	}

	/**
	 * Per-frame step: ticks existing particles by delta, spawns new ones if allowed, swaps
	 * snapshots on movement and adds the count to SceneBuffer.pendingCount. The guards let
	 * execution through only when dummy is below -1164512022. spawn is the caller's request, and
	 * the checks below can only turn it off.
	 */
	void advance(Graphics graphics, long clock, int delta, boolean spawn, int dummy) {
		try {
			if(this.stopped) {
				if(dummy >= -1164512022) {
					while(true) {}
				}
				spawn = false;
			} else if(SceneBuffer.mode * 357684693 < this.sourceDef.tileSize * 540601649) {
				if(dummy >= -1164512022) {
					throw new IllegalStateException();
				}
				spawn = false;
			} else if(SceneBuffer.lastPending * 1277620273 > IndexTable.modeLimits[357684693 * SceneBuffer.mode]) {
				spawn = false;
			} else if(this.idle) {
				spawn = false;
			} else if(-1 != -1694794239 * this.sourceDef.maxBrightness) {
				// Elapsed time since the emitter's start time, truncated to int.
				int localClock = (int)(clock - 4831548780402042907L * this.startTime);
				// Without castShadows the window runs once, and past the period spawning ends for
				// good. With castShadows the elapsed time wraps by the period and repeats.
				// Example: period 100 and elapsed 250 give 50 when looping, but no spawn when
				// one-shot.
				if(!this.sourceDef.castShadows) {
					if(dummy >= -1164512022) {
						while(true) {}
					}
					if(localClock > -1694794239 * this.sourceDef.maxBrightness) {
						if(dummy >= -1164512022) {
							while(true) {}
						}
						spawn = false;
					} else {
						localClock %= -1694794239 * this.sourceDef.maxBrightness;
					}
				} else {
					localClock %= -1694794239 * this.sourceDef.maxBrightness;
				}

				// minBrightness splits the period: without receiveShadows spawning happens only at
				// or after it, and with receiveShadows only before it. Example: with minimum 30
				// and wrapped time 50, only the first case spawns.
				if(!this.sourceDef.receiveShadows) {
					if(dummy >= -1164512022) {
						return;
					}
					if(localClock < -1575926763 * this.sourceDef.minBrightness) {
						spawn = false;
					}
				}

				if(this.sourceDef.receiveShadows && localClock >= -1575926763 * this.sourceDef.minBrightness) {
					spawn = false;
				}
			}

			// All live nodes are ticked before any new ones are created, so nodes spawned this
			// frame do not receive this full-delta tick.
			this.particleCount = 0;
			for(RenderNode2 node = (RenderNode2)this.particles.getHead(1681475872); null != node; node = (RenderNode2)this.particles.getNext((byte)-95)) {
				if(dummy >= -1164512022) {
					throw new IllegalStateException();
				}
				node.advance(clock, delta);
				this.particleCount += 289391587;
			}

			if(spawn) {
				if(dummy >= -1164512022) {
					throw new IllegalStateException();
				}
				// Centroid of the three corners, integer-divided by 3; for example, X values 0,
				// 300 and 600 give 300.
				int centerX = (-486249043 * this.currentState.level + (this.currentState.sizeX * 1038063881 + this.currentState.cost * -2138763853)) / 3;
				int centerY = (this.currentState.hash * -564683811 + this.currentState.tag * -2027714243 + 209308903 * this.currentState.zone) / 3;
				int centerZ = (this.currentState.angle * 1298393583 + 444022345 * this.currentState.flags + this.currentState.bits * 749241963) / 3;
				normal: {
					// the surface normal only needs recomputing when the centre moved
					if(1760033303 * this.currentState.plane == centerX) {
						if(dummy >= -1164512022) {
							while(true) {}
						}
						if(centerY == -169739937 * this.currentState.x) {
							if(dummy >= -1164512022) {
								throw new IllegalStateException();
							}
							if(this.currentState.y * -283610965 == centerZ) {
								if(dummy >= -1164512022) {
									while(true) {}
								}
								if(this.computed) {
									break normal;
								}
								if(dummy >= -1164512022) {
									throw new IllegalStateException();
								}
							}
						}
					}

					// Stores the new centroid so later frames can skip this work while the surface
					// stays still.
					this.currentState.plane = centerX * -1440031321;
					this.currentState.x = -299326817 * centerY;
					this.currentState.y = centerZ * -621803005;
					// Edge A runs from corner 1 to corner 2 and edge B from corner 1 to corner 3.
					// Their cross product A×B is the normal, and its sign follows corner order;
					// for example, A=(1,0,0) and B=(0,0,1) give (0,-1,0).
					int edgeAX = -2138763853 * this.currentState.cost - this.currentState.sizeX * 1038063881;
					int edgeAY = this.currentState.hash * -564683811 - -2027714243 * this.currentState.tag;
					int edgeAZ = this.currentState.angle * 1298393583 - this.currentState.flags * 444022345;
					int edgeBX = -486249043 * this.currentState.level - 1038063881 * this.currentState.sizeX;
					int edgeBY = this.currentState.zone * 209308903 - -2027714243 * this.currentState.tag;
					int edgeBZ = this.currentState.bits * 749241963 - 444022345 * this.currentState.flags;
					this.dirX = 1246488479 * (edgeAY * edgeBZ - edgeAZ * edgeBY);
					this.dirY = (edgeAZ * edgeBX - edgeAX * edgeBZ) * -473174391;
					this.dirZ = (edgeBY * edgeAX - edgeBX * edgeAY) * -2092862749;

					// Repeatedly halves the normal until every component lies in -32767..32767,
					// then normalises it and leaves through the break. Example: (100000, 0, 40000)
					// halves twice to (25000, 0, 10000).
					while(true) {
						if(this.dirX * 1065317471 <= 32767) {
							if(dummy >= -1164512022) {
								while(true) {}
							}
							if(-779360327 * this.dirY <= 32767) {
								if(dummy >= -1164512022) {
									return;
								}
								if(898982603 * this.dirZ <= 32767) {
									if(dummy >= -1164512022) {
										throw new IllegalStateException();
									}
									if(1065317471 * this.dirX >= -32767) {
										if(dummy >= -1164512022) {
											return;
										}
										if(this.dirY * -779360327 >= -32767) {
											if(dummy >= -1164512022) {
												return;
											}
											if(898982603 * this.dirZ >= -32767) {
												// A zero vector, which comes from a triangle whose
												// corners lie on one line but are not all the same
												// point, is clamped to length 1 so the division
												// below is never by zero.
												int length = (int)Math.sqrt(this.dirZ * 898982603 * (this.dirZ * 898982603) + (this.dirY * -779360327 * (this.dirY * -779360327) + 1065317471 * this.dirX * (1065317471 * this.dirX)));
												if(length <= 0) {
													length = 1;
												}

												// Each component is divided by the length, so the
												// direction's magnitude does not depend on the
												// triangle's size.
												this.dirX = this.dirX * 2058357665 / length * 1246488479;
												this.dirY = -473174391 * (this.dirY * 575707207 / length);
												this.dirZ = -2092862749 * (2077236533 * this.dirZ / length);
												angles: {
													// The angle window is built only when scaleY or
													// scaleX is positive; with both at zero or below,
													// particles move along the normal itself.
													if(this.sourceDef.scaleY <= 0) {
														if(dummy >= -1164512022) {
															while(true) {}
														}
														if(this.sourceDef.scaleX <= 0) {
															break angles;
														}
														if(dummy >= -1164512022) {
															while(true) {}
														}
													}

													// atan2 results are scaled by 16384/(2π), so a full
													// turn is 16384 steps, matching the 0x3fff mask on
													// the horizontal angle. yaw is measured in the X-Z
													// plane, and pitch from that plane toward Y.
													int yaw = (int)(Math.atan2(this.dirZ * 898982603, 1065317471 * this.dirX) * 2607.5945876176133);
													int pitch = (int)(Math.atan2(-779360327 * this.dirY, Math.sqrt(1065317471 * this.dirX * (1065317471 * this.dirX) + this.dirZ * 898982603 * (898982603 * this.dirZ))) * 2607.5945876176133);
													// The horizontal window is stored as a start plus a
													// width. Example: yaw 1000, sizeX 100 and scaleY 500
													// give width 400 and start 1000 + 100 − 200 = 900,
													// so samples fall in 900..1299.
													this.spreadX = (this.sourceDef.scaleY - this.sourceDef.sizeX) * 1546034295;
													this.phaseX = (yaw + this.sourceDef.sizeX - (this.spreadX * 736099655 >> 1)) * 1773577105;
													// The vertical window is built the same way from
													// scaleZ, scaleX and the pitch.
													this.spreadY = (this.sourceDef.scaleX - this.sourceDef.scaleZ) * -2094930977;
													this.phaseY = -1346662169 * (this.sourceDef.scaleZ + pitch - (-880306145 * this.spreadY >> 1));
												}

												this.computed = true;
												break;
											}
											if(dummy >= -1164512022) {
												while(true) {}
											}
										}
									}
								}
							}
						}

						// halve until each component fits in 16 bits
						this.dirX = 1246488479 * (this.dirX * 1065317471 >> 1);
						this.dirY = (this.dirY * -779360327 >> 1) * -473174391;
						this.dirZ = -2092862749 * (this.dirZ * 898982603 >> 1);
					}
				}

				// Adds delta times a random rate between offsetY and offsetZ; for example, delta
				// 20 at rate 5 adds 100 units.
				this.pendingSamples += (int)(delta * (856516985 * this.sourceDef.offsetY + Math.random() * (this.sourceDef.offsetZ * 1672131725 - 856516985 * this.sourceDef.offsetY))) * -1952777009;
				if(this.pendingSamples * 1115458095 > 63) {
					if(dummy >= -1164512022) {
						while(true) {}
					}
					// Whole particles are the accumulator shifted right by 6, and the low 6 bits
					// remain. Example: 40 + 100 = 140 gives 2 particles and keeps 12. samples is
					// at least 1 here, so the division below is never by zero.
					int samples = this.pendingSamples * 1115458095 >> 6;
					this.pendingSamples = -1952777009 * (this.pendingSamples * 1115458095 & 0x3f);
					// subDelta splits the frame delta evenly among the new particles, in 1/256
					// units. With delta 20 and 2 particles it is 2560, so the second particle
					// starts at 2560 and is pre-advanced by 10.
					int subDelta = (delta << 8) / samples;
					int subClock = 0;
					int sample = 0;

					while(sample < samples) {
						if(dummy >= -1164512022) {
							while(true) {}
						}
						int velX;
						int velY;
						int velZ;
						// Velocity is the normal itself when no window is set; otherwise it is a
						// random direction drawn from the window.
						direction: {
							if(this.sourceDef.scaleY <= 0) {
								if(dummy >= -1164512022) {
									throw new IllegalStateException();
								}
								if(this.sourceDef.scaleX <= 0) {
									velX = 1065317471 * this.dirX;
									velY = this.dirY * -779360327;
									velZ = 898982603 * this.dirZ;
									break direction;
								}
								if(dummy >= -1164512022) {
									throw new IllegalStateException();
								}
							}

							// The horizontal angle wraps to 0..16383 and the vertical angle to
							// 0..8191, so SineTable.sine and SineTable.cosine need at least 16384
							// entries.
							int angleX = this.phaseX * 1447329137 + (int)(this.spreadX * 736099655 * Math.random()) & 0x3fff;
							int sinX = SineTable.sine[angleX];
							int cosX = SineTable.cosine[angleX];
							int angleY = -159612201 * this.phaseY + (int)(this.spreadY * -880306145 * Math.random()) & 0x1fff;
							int sinY = SineTable.sine[angleY];
							int cosY = SineTable.cosine[angleY];
							// Spherical to Cartesian: sinY is split between X and Z by the
							// horizontal angle, and Y is cosY doubled and negated.
							velX = sinY * cosX >> 13;
							velY = (cosY << 1) * -1;
							velZ = sinY * sinX >> 13;
						}

						// Picks a uniform point on the triangle: if the two random weights sum to
						// more than 1, both are reflected. For example, 0.7 and 0.6 become 0.3 and
						// 0.4, which leaves the third weight at 0.3, never negative.
						float lerpA = (float)Math.random();
						float lerpB = (float)Math.random();
						if(lerpA + lerpB > 1.0F) {
							if(dummy >= -1164512022) {
								return;
							}
							lerpA = 1.0F - lerpA;
							lerpB = 1.0F - lerpB;
						}

						float lerpC = 1.0F - (lerpB + lerpA);
						// Position blends corner 1 by lerpA, corner 2 by lerpB and corner 3 by
						// lerpC.
						int posX = (int)(-2138763853 * this.currentState.cost * lerpB + lerpA * (1038063881 * this.currentState.sizeX) + lerpC * (-486249043 * this.currentState.level));
						int posY = (int)(-564683811 * this.currentState.hash * lerpB + lerpA * (-2027714243 * this.currentState.tag) + 209308903 * this.currentState.zone * lerpC);
						int posZ = (int)(749241963 * this.currentState.bits * lerpC + (lerpA * (this.currentState.flags * 444022345) + this.currentState.angle * 1298393583 * lerpB));
						// size, angular and accel are each drawn uniformly between a lower and an
						// upper definition value; an upper value below the lower one draws
						// downward from the lower one.
						int size = this.sourceDef.widthBase * 681747871 + (int)(Math.random() * (-554031885 * this.sourceDef.heightBase - 681747871 * this.sourceDef.widthBase));
						int angular = this.sourceDef.minX * -772444179 + (int)(Math.random() * (-1235682017 * this.sourceDef.sizeY - this.sourceDef.minX * -772444179));
						int accel = this.sourceDef.tintA * -621424927 + (int)(Math.random() * (this.sourceDef.tintBaseTwo * 1977996957 - this.sourceDef.tintA * -621424927));
						int color;
						// Colour packs alpha in bits 24 to 31, red in 16 to 23, green in 8 to 15
						// and blue in 0 to 7. No channel is masked, so each base plus its range
						// has to stay within 0..255 to keep out of its neighbour's bits.
						if(this.sourceDef.visible) {
							if(dummy >= -1164512022) {
								throw new IllegalStateException();
							}
							// one shared factor keeps the RGB channels on a single gradient
							double shade = Math.random();
							color = (int)(this.sourceDef.offsetX * -256004583 + this.sourceDef.gradientA * 78926209 * shade) << 16
									| (int)(-1189516097 * this.sourceDef.gradientC * shade + this.sourceDef.gradientB * 1347751501) << 8
									| (int)(shade * (-1172964843 * this.sourceDef.gradientE) + this.sourceDef.modelLight * -915359519)
									| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (this.sourceDef.sumWeight * -1185358903)) << 24;
						} else {
							// Without the visible flag, each channel, alpha included, uses its own
							// random factor, so colours scatter anywhere within the box of ranges.
							color = (int)(this.sourceDef.offsetX * -256004583 + Math.random() * (this.sourceDef.gradientA * 78926209)) << 16
									| (int)(1347751501 * this.sourceDef.gradientB + Math.random() * (this.sourceDef.gradientC * -1189516097)) << 8
									| (int)(-915359519 * this.sourceDef.modelLight + Math.random() * (this.sourceDef.gradientE * -1172964843))
									| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (-1185358903 * this.sourceDef.sumWeight)) << 24;
						}

						// Texture id from the definition; in software mode it becomes -1 unless
						// the definition is interactive.
						int texture = this.sourceDef.wallType * 1840140477;
						if(!graphics.isAccelerated() && !this.sourceDef.interactive) {
							if(dummy >= -1164512022) {
								throw new IllegalStateException();
							}
							texture = -1;
						}

						RenderNode2 node;
						// SceneBuffer.entries is a 1024-slot ring of reusable nodes. While
						// freeCount differs from activeCount, the slot at activeCount is reset and
						// the index advances modulo 1024, so 1023 wraps to 0. Once the two meet, a
						// new node is allocated instead.
						if(-1837878689 * SceneBuffer.freeCount != -55300977 * SceneBuffer.activeCount) {
							node = SceneBuffer.entries[-55300977 * SceneBuffer.activeCount];
							SceneBuffer.activeCount = -1276677521 * (SceneBuffer.activeCount * -55300977 + 1 & 0x3ff);
							node.reset(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
						} else {
							node = new RenderNode2(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
						}

						// Nodes after the first start partway through the frame: a subClock above
						// 256, one whole unit in 1/256 steps, is applied as an immediate advance
						// of its whole part.
						if(subClock > 256) {
							node.advance(clock, subClock >> 8);
						}

						this.particleCount += 289391587;
						sample++;
						subClock += subDelta;
					}
				}
			}

			// When the region's corners differ from the previous snapshot, the two snapshot
			// objects swap: the one just used becomes lastState, and the spare is refilled from
			// the region.
			if(!this.currentState.matchesChecked(this.lastState, -1314793780)) {
				if(dummy >= -1164512022) {
					return;
				}
				Position swap = this.lastState;
				this.lastState = this.currentState;
				this.currentState = swap;
				this.currentState.sizeX = this.sourceState.tileZ * -1554738391;
				this.currentState.tag = this.sourceState.levelOffset * -1857925783;
				this.currentState.flags = 288956267 * this.sourceState.baseIndex;
				this.currentState.cost = this.sourceState.tileX * 1981572071;
				this.currentState.hash = 1489603175 * this.sourceState.extentX;
				this.currentState.angle = this.sourceState.extentY * -1170358099;
				this.currentState.level = 2034644117 * this.sourceState.tileY;
				this.currentState.zone = this.sourceState.extentZ * 633403187;
				this.currentState.bits = this.sourceState.rotation * -239155683;
				// The cached centroid is carried over so it stays paired with dirX..dirZ; without
				// it, the next spawn would compare against an older centroid.
				this.currentState.plane = 1 * this.lastState.plane;
				this.currentState.x = 1 * this.lastState.x;
				this.currentState.y = this.lastState.y * 1;
			}

			// Adds this frame's particle count to the shared SceneBuffer total.
			SceneBuffer.pendingCount += -2077885691 * this.particleCount;
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.t(").append(')').toString());
		}
	}

	/**
	 * Draws every live particle in list order, as the last advance left them; nothing is ticked or
	 * spawned here.
	 */
	void drawParticles(LocManager locs, Graphics graphics, long clock) {
		try {
			for(RenderNode2 node = (RenderNode2)this.particles.getHead(1514527141); node != null; node = (RenderNode2)this.particles.getNext((byte)-61)) {
				node.draw(locs, graphics, clock);
			}
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.f(").append(')').toString());
		}
	}

	/**
	 * Same frame step as advance takes when its guards pass, without the guards or the error
	 * wrapping.
	 */
	void advanceBasic(Graphics graphics, long clock, int delta, boolean spawn) {
		if(this.stopped) {
			spawn = false;
		} else if(SceneBuffer.mode * 357684693 < this.sourceDef.tileSize * 540601649) {
			spawn = false;
		} else if(SceneBuffer.lastPending * 1277620273 > IndexTable.modeLimits[357684693 * SceneBuffer.mode]) {
			spawn = false;
		} else if(this.idle) {
			spawn = false;
		} else if(-1 != -1694794239 * this.sourceDef.maxBrightness) {
			// Same timed window as advance: one-shot unless castShadows is set, then split at
			// minBrightness.
			int localClock = (int)(clock - 4831548780402042907L * this.startTime);
			if(!this.sourceDef.castShadows && localClock > -1694794239 * this.sourceDef.maxBrightness) {
				spawn = false;
			} else {
				localClock %= -1694794239 * this.sourceDef.maxBrightness;
			}

			if(!this.sourceDef.receiveShadows && localClock < -1575926763 * this.sourceDef.minBrightness) {
				spawn = false;
			}

			if(this.sourceDef.receiveShadows && localClock >= -1575926763 * this.sourceDef.minBrightness) {
				spawn = false;
			}
		}

		this.particleCount = 0;
		for(RenderNode2 node = (RenderNode2)this.particles.getHead(1074651212); null != node; node = (RenderNode2)this.particles.getNext((byte)-76)) {
			node.advance(clock, delta);
			this.particleCount += 289391587;
		}

		if(spawn) {
			int centerX = (-486249043 * this.currentState.level + (this.currentState.sizeX * 1038063881 + this.currentState.cost * -2138763853)) / 3;
			int centerY = (this.currentState.hash * -564683811 + this.currentState.tag * -2027714243 + 209308903 * this.currentState.zone) / 3;
			int centerZ = (this.currentState.angle * 1298393583 + 444022345 * this.currentState.flags + this.currentState.bits * 749241963) / 3;
			// Recomputes the normal only when the centroid moved or no normal has been computed
			// yet.
			if(1760033303 * this.currentState.plane != centerX || centerY != -169739937 * this.currentState.x || this.currentState.y * -283610965 != centerZ || !this.computed) {
				this.currentState.plane = centerX * -1440031321;
				this.currentState.x = -299326817 * centerY;
				this.currentState.y = centerZ * -621803005;
				int edgeAX = -2138763853 * this.currentState.cost - this.currentState.sizeX * 1038063881;
				int edgeAY = this.currentState.hash * -564683811 - -2027714243 * this.currentState.tag;
				int edgeAZ = this.currentState.angle * 1298393583 - this.currentState.flags * 444022345;
				int edgeBX = -486249043 * this.currentState.level - 1038063881 * this.currentState.sizeX;
				int edgeBY = this.currentState.zone * 209308903 - -2027714243 * this.currentState.tag;
				int edgeBZ = this.currentState.bits * 749241963 - 444022345 * this.currentState.flags;
				this.dirX = 1246488479 * (edgeAY * edgeBZ - edgeAZ * edgeBY);
				this.dirY = (edgeAZ * edgeBX - edgeAX * edgeBZ) * -473174391;
				this.dirZ = (edgeBY * edgeAX - edgeBX * edgeAY) * -2092862749;

				// Each halving keeps the direction up to rounding and only shrinks the magnitude,
				// until all components fit in ±32767.
				while(this.dirX * 1065317471 > 32767 || -779360327 * this.dirY > 32767 || 898982603 * this.dirZ > 32767 || 1065317471 * this.dirX < -32767 || this.dirY * -779360327 < -32767 || 898982603 * this.dirZ < -32767) {
					this.dirX = 1246488479 * (this.dirX * 1065317471 >> 1);
					this.dirY = (this.dirY * -779360327 >> 1) * -473174391;
					this.dirZ = -2092862749 * (this.dirZ * 898982603 >> 1);
				}

				int length = (int)Math.sqrt(this.dirZ * 898982603 * (this.dirZ * 898982603) + (this.dirY * -779360327 * (this.dirY * -779360327) + 1065317471 * this.dirX * (1065317471 * this.dirX)));
				if(length <= 0) {
					length = 1;
				}

				this.dirX = this.dirX * 2058357665 / length * 1246488479;
				this.dirY = -473174391 * (this.dirY * 575707207 / length);
				this.dirZ = -2092862749 * (2077236533 * this.dirZ / length);
				// The angle window is built only when scaleY or scaleX is positive.
				if(this.sourceDef.scaleY > 0 || this.sourceDef.scaleX > 0) {
					int yaw = (int)(Math.atan2(this.dirZ * 898982603, 1065317471 * this.dirX) * 2607.5945876176133);
					int pitch = (int)(Math.atan2(-779360327 * this.dirY, Math.sqrt(1065317471 * this.dirX * (1065317471 * this.dirX) + this.dirZ * 898982603 * (898982603 * this.dirZ))) * 2607.5945876176133);
					this.spreadX = (this.sourceDef.scaleY - this.sourceDef.sizeX) * 1546034295;
					this.phaseX = (yaw + this.sourceDef.sizeX - (this.spreadX * 736099655 >> 1)) * 1773577105;
					this.spreadY = (this.sourceDef.scaleX - this.sourceDef.scaleZ) * -2094930977;
					this.phaseY = -1346662169 * (this.sourceDef.scaleZ + pitch - (-880306145 * this.spreadY >> 1));
				}

				this.computed = true;
			}

			// Same accumulator step as advance: 64 units per particle, with the remainder kept.
			this.pendingSamples += (int)(delta * (856516985 * this.sourceDef.offsetY + Math.random() * (this.sourceDef.offsetZ * 1672131725 - 856516985 * this.sourceDef.offsetY))) * -1952777009;
			if(this.pendingSamples * 1115458095 > 63) {
				int samples = this.pendingSamples * 1115458095 >> 6;
				this.pendingSamples = -1952777009 * (this.pendingSamples * 1115458095 & 0x3f);
				int subDelta = (delta << 8) / samples;
				int subClock = 0;
				int sample = 0;

				while(sample < samples) {
					int velX;
					int velY;
					int velZ;
					if(this.sourceDef.scaleY <= 0 && this.sourceDef.scaleX <= 0) {
						velX = 1065317471 * this.dirX;
						velY = this.dirY * -779360327;
						velZ = 898982603 * this.dirZ;
					} else {
						int angleX = this.phaseX * 1447329137 + (int)(this.spreadX * 736099655 * Math.random()) & 0x3fff;
						int sinX = SineTable.sine[angleX];
						int cosX = SineTable.cosine[angleX];
						int angleY = -159612201 * this.phaseY + (int)(this.spreadY * -880306145 * Math.random()) & 0x1fff;
						int sinY = SineTable.sine[angleY];
						int cosY = SineTable.cosine[angleY];
						velX = sinY * cosX >> 13;
						velY = (cosY << 1) * -1;
						velZ = sinY * sinX >> 13;
					}

					float lerpA = (float)Math.random();
					float lerpB = (float)Math.random();
					// The reflection keeps the sampled point inside the triangle.
					if(lerpA + lerpB > 1.0F) {
						lerpA = 1.0F - lerpA;
						lerpB = 1.0F - lerpB;
					}

					float lerpC = 1.0F - (lerpB + lerpA);
					int posX = (int)(-2138763853 * this.currentState.cost * lerpB + lerpA * (1038063881 * this.currentState.sizeX) + lerpC * (-486249043 * this.currentState.level));
					int posY = (int)(-564683811 * this.currentState.hash * lerpB + lerpA * (-2027714243 * this.currentState.tag) + 209308903 * this.currentState.zone * lerpC);
					int posZ = (int)(749241963 * this.currentState.bits * lerpC + (lerpA * (this.currentState.flags * 444022345) + this.currentState.angle * 1298393583 * lerpB));
					int size = this.sourceDef.widthBase * 681747871 + (int)(Math.random() * (-554031885 * this.sourceDef.heightBase - 681747871 * this.sourceDef.widthBase));
					int angular = this.sourceDef.minX * -772444179 + (int)(Math.random() * (-1235682017 * this.sourceDef.sizeY - this.sourceDef.minX * -772444179));
					int accel = this.sourceDef.tintA * -621424927 + (int)(Math.random() * (this.sourceDef.tintBaseTwo * 1977996957 - this.sourceDef.tintA * -621424927));
					int color;
					if(this.sourceDef.visible) {
						double shade = Math.random();
						color = (int)(this.sourceDef.offsetX * -256004583 + this.sourceDef.gradientA * 78926209 * shade) << 16
								| (int)(-1189516097 * this.sourceDef.gradientC * shade + this.sourceDef.gradientB * 1347751501) << 8
								| (int)(shade * (-1172964843 * this.sourceDef.gradientE) + this.sourceDef.modelLight * -915359519)
								| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (this.sourceDef.sumWeight * -1185358903)) << 24;
					} else {
						color = (int)(this.sourceDef.offsetX * -256004583 + Math.random() * (this.sourceDef.gradientA * 78926209)) << 16
								| (int)(1347751501 * this.sourceDef.gradientB + Math.random() * (this.sourceDef.gradientC * -1189516097)) << 8
								| (int)(-915359519 * this.sourceDef.modelLight + Math.random() * (this.sourceDef.gradientE * -1172964843))
								| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (-1185358903 * this.sourceDef.sumWeight)) << 24;
					}

					int texture = this.sourceDef.wallType * 1840140477;
					if(!graphics.isAccelerated() && !this.sourceDef.interactive) {
						texture = -1;
					}

					RenderNode2 node;
					// Reuses a pooled node while the ring has one, otherwise allocates a new node.
					if(-1837878689 * SceneBuffer.freeCount != -55300977 * SceneBuffer.activeCount) {
						node = SceneBuffer.entries[-55300977 * SceneBuffer.activeCount];
						SceneBuffer.activeCount = -1276677521 * (SceneBuffer.activeCount * -55300977 + 1 & 0x3ff);
						node.reset(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
					} else {
						node = new RenderNode2(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
					}

					if(subClock > 256) {
						node.advance(clock, subClock >> 8);
					}

					this.particleCount += 289391587;
					sample++;
					subClock += subDelta;
				}
			}
		}

		// Snapshot swap as in advance, carrying the cached centroid across.
		if(!this.currentState.matchesChecked(this.lastState, -1048303346)) {
			Position swap = this.lastState;
			this.lastState = this.currentState;
			this.currentState = swap;
			this.currentState.sizeX = this.sourceState.tileZ * -1554738391;
			this.currentState.tag = this.sourceState.levelOffset * -1857925783;
			this.currentState.flags = 288956267 * this.sourceState.baseIndex;
			this.currentState.cost = this.sourceState.tileX * 1981572071;
			this.currentState.hash = 1489603175 * this.sourceState.extentX;
			this.currentState.angle = this.sourceState.extentY * -1170358099;
			this.currentState.level = 2034644117 * this.sourceState.tileY;
			this.currentState.zone = this.sourceState.extentZ * 633403187;
			this.currentState.bits = this.sourceState.rotation * -239155683;
			this.currentState.plane = 1 * this.lastState.plane;
			this.currentState.x = 1 * this.lastState.x;
			this.currentState.y = this.lastState.y * 1;
		}

		SceneBuffer.pendingCount += -2077885691 * this.particleCount;
	}

	/**
	 * Reloads the corners and updates idle the same way as updateState, without guards; when
	 * leaving idle it copies the corners into lastState.
	 */
	void checkState() {
		this.currentState.sizeX = -1554738391 * this.sourceState.tileZ;
		this.currentState.tag = this.sourceState.levelOffset * -1857925783;
		this.currentState.flags = this.sourceState.baseIndex * 288956267;
		this.currentState.cost = 1981572071 * this.sourceState.tileX;
		this.currentState.hash = this.sourceState.extentX * 1489603175;
		this.currentState.angle = -1170358099 * this.sourceState.extentY;
		this.currentState.level = this.sourceState.tileY * 2034644117;
		this.currentState.zone = this.sourceState.extentZ * 633403187;
		this.currentState.bits = this.sourceState.rotation * -239155683;
		// True only when all three corners are the same point; for example, three corners at
		// (5,0,5) make the emitter idle, while distinct points on a line do not.
		if(this.currentState.sizeX * 1038063881 == this.currentState.cost * -2138763853 && this.currentState.level * -486249043 == -2138763853 * this.currentState.cost && -2027714243 * this.currentState.tag == -564683811 * this.currentState.hash && this.currentState.zone * 209308903 == -564683811 * this.currentState.hash && this.currentState.flags * 444022345 == 1298393583 * this.currentState.angle && 749241963 * this.currentState.bits == 1298393583 * this.currentState.angle) {
			this.idle = true;
		} else if(this.idle) {
			this.idle = false;
			this.lastState.sizeX = this.currentState.sizeX * 1;
			this.lastState.tag = this.currentState.tag * 1;
			this.lastState.flags = this.currentState.flags * 1;
			this.lastState.cost = 1 * this.currentState.cost;
			this.lastState.hash = 1 * this.currentState.hash;
			this.lastState.angle = this.currentState.angle * 1;
			this.lastState.level = this.currentState.level * 1;
			this.lastState.zone = 1 * this.currentState.zone;
			this.lastState.bits = this.currentState.bits * 1;
		}

	}

	/**
	 * Same reload and idle update as checkState.
	 */
	void refreshState() {
		this.currentState.sizeX = -1554738391 * this.sourceState.tileZ;
		this.currentState.tag = this.sourceState.levelOffset * -1857925783;
		this.currentState.flags = this.sourceState.baseIndex * 288956267;
		this.currentState.cost = 1981572071 * this.sourceState.tileX;
		this.currentState.hash = this.sourceState.extentX * 1489603175;
		this.currentState.angle = -1170358099 * this.sourceState.extentY;
		this.currentState.level = this.sourceState.tileY * 2034644117;
		this.currentState.zone = this.sourceState.extentZ * 633403187;
		this.currentState.bits = this.sourceState.rotation * -239155683;
		if(this.currentState.sizeX * 1038063881 == this.currentState.cost * -2138763853 && this.currentState.level * -486249043 == -2138763853 * this.currentState.cost && -2027714243 * this.currentState.tag == -564683811 * this.currentState.hash && this.currentState.zone * 209308903 == -564683811 * this.currentState.hash && this.currentState.flags * 444022345 == 1298393583 * this.currentState.angle && 749241963 * this.currentState.bits == 1298393583 * this.currentState.angle) {
			this.idle = true;
		} else if(this.idle) {
			this.idle = false;
			this.lastState.sizeX = this.currentState.sizeX * 1;
			this.lastState.tag = this.currentState.tag * 1;
			this.lastState.flags = this.currentState.flags * 1;
			this.lastState.cost = 1 * this.currentState.cost;
			this.lastState.hash = 1 * this.currentState.hash;
			this.lastState.angle = this.currentState.angle * 1;
			this.lastState.level = this.currentState.level * 1;
			this.lastState.zone = 1 * this.currentState.zone;
			this.lastState.bits = this.currentState.bits * 1;
		}

	}

	/**
	 * Same steps as advanceBasic.
	 */
	void advanceFull(Graphics graphics, long clock, int delta, boolean spawn) {
		if(this.stopped) {
			spawn = false;
		} else if(SceneBuffer.mode * 357684693 < this.sourceDef.tileSize * 540601649) {
			spawn = false;
		} else if(SceneBuffer.lastPending * 1277620273 > IndexTable.modeLimits[357684693 * SceneBuffer.mode]) {
			spawn = false;
		} else if(this.idle) {
			spawn = false;
		} else if(-1 != -1694794239 * this.sourceDef.maxBrightness) {
			int localClock = (int)(clock - 4831548780402042907L * this.startTime);
			if(!this.sourceDef.castShadows && localClock > -1694794239 * this.sourceDef.maxBrightness) {
				spawn = false;
			} else {
				localClock %= -1694794239 * this.sourceDef.maxBrightness;
			}

			if(!this.sourceDef.receiveShadows && localClock < -1575926763 * this.sourceDef.minBrightness) {
				spawn = false;
			}

			if(this.sourceDef.receiveShadows && localClock >= -1575926763 * this.sourceDef.minBrightness) {
				spawn = false;
			}
		}

		this.particleCount = 0;
		for(RenderNode2 node = (RenderNode2)this.particles.getHead(1624088927); null != node; node = (RenderNode2)this.particles.getNext((byte)-98)) {
			node.advance(clock, delta);
			this.particleCount += 289391587;
		}

		if(spawn) {
			int centerX = (-486249043 * this.currentState.level + (this.currentState.sizeX * 1038063881 + this.currentState.cost * -2138763853)) / 3;
			int centerY = (this.currentState.hash * -564683811 + this.currentState.tag * -2027714243 + 209308903 * this.currentState.zone) / 3;
			int centerZ = (this.currentState.angle * 1298393583 + 444022345 * this.currentState.flags + this.currentState.bits * 749241963) / 3;
			if(1760033303 * this.currentState.plane != centerX || centerY != -169739937 * this.currentState.x || this.currentState.y * -283610965 != centerZ || !this.computed) {
				this.currentState.plane = centerX * -1440031321;
				this.currentState.x = -299326817 * centerY;
				this.currentState.y = centerZ * -621803005;
				int edgeAX = -2138763853 * this.currentState.cost - this.currentState.sizeX * 1038063881;
				int edgeAY = this.currentState.hash * -564683811 - -2027714243 * this.currentState.tag;
				int edgeAZ = this.currentState.angle * 1298393583 - this.currentState.flags * 444022345;
				int edgeBX = -486249043 * this.currentState.level - 1038063881 * this.currentState.sizeX;
				int edgeBY = this.currentState.zone * 209308903 - -2027714243 * this.currentState.tag;
				int edgeBZ = this.currentState.bits * 749241963 - 444022345 * this.currentState.flags;
				this.dirX = 1246488479 * (edgeAY * edgeBZ - edgeAZ * edgeBY);
				this.dirY = (edgeAZ * edgeBX - edgeAX * edgeBZ) * -473174391;
				this.dirZ = (edgeBY * edgeAX - edgeBX * edgeAY) * -2092862749;

				while(this.dirX * 1065317471 > 32767 || -779360327 * this.dirY > 32767 || 898982603 * this.dirZ > 32767 || 1065317471 * this.dirX < -32767 || this.dirY * -779360327 < -32767 || 898982603 * this.dirZ < -32767) {
					this.dirX = 1246488479 * (this.dirX * 1065317471 >> 1);
					this.dirY = (this.dirY * -779360327 >> 1) * -473174391;
					this.dirZ = -2092862749 * (this.dirZ * 898982603 >> 1);
				}

				int length = (int)Math.sqrt(this.dirZ * 898982603 * (this.dirZ * 898982603) + (this.dirY * -779360327 * (this.dirY * -779360327) + 1065317471 * this.dirX * (1065317471 * this.dirX)));
				if(length <= 0) {
					length = 1;
				}

				this.dirX = this.dirX * 2058357665 / length * 1246488479;
				this.dirY = -473174391 * (this.dirY * 575707207 / length);
				this.dirZ = -2092862749 * (2077236533 * this.dirZ / length);
				if(this.sourceDef.scaleY > 0 || this.sourceDef.scaleX > 0) {
					int yaw = (int)(Math.atan2(this.dirZ * 898982603, 1065317471 * this.dirX) * 2607.5945876176133);
					int pitch = (int)(Math.atan2(-779360327 * this.dirY, Math.sqrt(1065317471 * this.dirX * (1065317471 * this.dirX) + this.dirZ * 898982603 * (898982603 * this.dirZ))) * 2607.5945876176133);
					this.spreadX = (this.sourceDef.scaleY - this.sourceDef.sizeX) * 1546034295;
					this.phaseX = (yaw + this.sourceDef.sizeX - (this.spreadX * 736099655 >> 1)) * 1773577105;
					this.spreadY = (this.sourceDef.scaleX - this.sourceDef.scaleZ) * -2094930977;
					this.phaseY = -1346662169 * (this.sourceDef.scaleZ + pitch - (-880306145 * this.spreadY >> 1));
				}

				this.computed = true;
			}

			this.pendingSamples += (int)(delta * (856516985 * this.sourceDef.offsetY + Math.random() * (this.sourceDef.offsetZ * 1672131725 - 856516985 * this.sourceDef.offsetY))) * -1952777009;
			if(this.pendingSamples * 1115458095 > 63) {
				int samples = this.pendingSamples * 1115458095 >> 6;
				this.pendingSamples = -1952777009 * (this.pendingSamples * 1115458095 & 0x3f);
				int subDelta = (delta << 8) / samples;
				int subClock = 0;
				int sample = 0;

				while(sample < samples) {
					int velX;
					int velY;
					int velZ;
					if(this.sourceDef.scaleY <= 0 && this.sourceDef.scaleX <= 0) {
						velX = 1065317471 * this.dirX;
						velY = this.dirY * -779360327;
						velZ = 898982603 * this.dirZ;
					} else {
						int angleX = this.phaseX * 1447329137 + (int)(this.spreadX * 736099655 * Math.random()) & 0x3fff;
						int sinX = SineTable.sine[angleX];
						int cosX = SineTable.cosine[angleX];
						int angleY = -159612201 * this.phaseY + (int)(this.spreadY * -880306145 * Math.random()) & 0x1fff;
						int sinY = SineTable.sine[angleY];
						int cosY = SineTable.cosine[angleY];
						velX = sinY * cosX >> 13;
						velY = (cosY << 1) * -1;
						velZ = sinY * sinX >> 13;
					}

					float lerpA = (float)Math.random();
					float lerpB = (float)Math.random();
					if(lerpA + lerpB > 1.0F) {
						lerpA = 1.0F - lerpA;
						lerpB = 1.0F - lerpB;
					}

					float lerpC = 1.0F - (lerpB + lerpA);
					int posX = (int)(-2138763853 * this.currentState.cost * lerpB + lerpA * (1038063881 * this.currentState.sizeX) + lerpC * (-486249043 * this.currentState.level));
					int posY = (int)(-564683811 * this.currentState.hash * lerpB + lerpA * (-2027714243 * this.currentState.tag) + 209308903 * this.currentState.zone * lerpC);
					int posZ = (int)(749241963 * this.currentState.bits * lerpC + (lerpA * (this.currentState.flags * 444022345) + this.currentState.angle * 1298393583 * lerpB));
					int size = this.sourceDef.widthBase * 681747871 + (int)(Math.random() * (-554031885 * this.sourceDef.heightBase - 681747871 * this.sourceDef.widthBase));
					int angular = this.sourceDef.minX * -772444179 + (int)(Math.random() * (-1235682017 * this.sourceDef.sizeY - this.sourceDef.minX * -772444179));
					int accel = this.sourceDef.tintA * -621424927 + (int)(Math.random() * (this.sourceDef.tintBaseTwo * 1977996957 - this.sourceDef.tintA * -621424927));
					int color;
					if(this.sourceDef.visible) {
						double shade = Math.random();
						color = (int)(this.sourceDef.offsetX * -256004583 + this.sourceDef.gradientA * 78926209 * shade) << 16
								| (int)(-1189516097 * this.sourceDef.gradientC * shade + this.sourceDef.gradientB * 1347751501) << 8
								| (int)(shade * (-1172964843 * this.sourceDef.gradientE) + this.sourceDef.modelLight * -915359519)
								| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (this.sourceDef.sumWeight * -1185358903)) << 24;
					} else {
						color = (int)(this.sourceDef.offsetX * -256004583 + Math.random() * (this.sourceDef.gradientA * 78926209)) << 16
								| (int)(1347751501 * this.sourceDef.gradientB + Math.random() * (this.sourceDef.gradientC * -1189516097)) << 8
								| (int)(-915359519 * this.sourceDef.modelLight + Math.random() * (this.sourceDef.gradientE * -1172964843))
								| (int)(-671066751 * this.sourceDef.gradientF + Math.random() * (-1185358903 * this.sourceDef.sumWeight)) << 24;
					}

					int texture = this.sourceDef.wallType * 1840140477;
					if(!graphics.isAccelerated() && !this.sourceDef.interactive) {
						texture = -1;
					}

					RenderNode2 node;
					if(-1837878689 * SceneBuffer.freeCount != -55300977 * SceneBuffer.activeCount) {
						node = SceneBuffer.entries[-55300977 * SceneBuffer.activeCount];
						SceneBuffer.activeCount = -1276677521 * (SceneBuffer.activeCount * -55300977 + 1 & 0x3ff);
						node.reset(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
					} else {
						node = new RenderNode2(this, posX, posY, posZ, velX, velY, velZ, size, angular, color, accel, texture, this.sourceDef.solid, this.sourceDef.hideOnMinimap);
					}

					if(subClock > 256) {
						node.advance(clock, subClock >> 8);
					}

					this.particleCount += 289391587;
					sample++;
					subClock += subDelta;
				}
			}
		}

		if(!this.currentState.matchesChecked(this.lastState, -332770055)) {
			Position swap = this.lastState;
			this.lastState = this.currentState;
			this.currentState = swap;
			this.currentState.sizeX = this.sourceState.tileZ * -1554738391;
			this.currentState.tag = this.sourceState.levelOffset * -1857925783;
			this.currentState.flags = 288956267 * this.sourceState.baseIndex;
			this.currentState.cost = this.sourceState.tileX * 1981572071;
			this.currentState.hash = 1489603175 * this.sourceState.extentX;
			this.currentState.angle = this.sourceState.extentY * -1170358099;
			this.currentState.level = 2034644117 * this.sourceState.tileY;
			this.currentState.zone = this.sourceState.extentZ * 633403187;
			this.currentState.bits = this.sourceState.rotation * -239155683;
			this.currentState.plane = 1 * this.lastState.plane;
			this.currentState.x = 1 * this.lastState.x;
			this.currentState.y = this.lastState.y * 1;
		}

		SceneBuffer.pendingCount += -2077885691 * this.particleCount;
	}

	/**
	 * Same reload and idle update as checkState.
	 */
	void resetState() {
		this.currentState.sizeX = -1554738391 * this.sourceState.tileZ;
		this.currentState.tag = this.sourceState.levelOffset * -1857925783;
		this.currentState.flags = this.sourceState.baseIndex * 288956267;
		this.currentState.cost = 1981572071 * this.sourceState.tileX;
		this.currentState.hash = this.sourceState.extentX * 1489603175;
		this.currentState.angle = -1170358099 * this.sourceState.extentY;
		this.currentState.level = this.sourceState.tileY * 2034644117;
		this.currentState.zone = this.sourceState.extentZ * 633403187;
		this.currentState.bits = this.sourceState.rotation * -239155683;
		if(this.currentState.sizeX * 1038063881 == this.currentState.cost * -2138763853 && this.currentState.level * -486249043 == -2138763853 * this.currentState.cost && -2027714243 * this.currentState.tag == -564683811 * this.currentState.hash && this.currentState.zone * 209308903 == -564683811 * this.currentState.hash && this.currentState.flags * 444022345 == 1298393583 * this.currentState.angle && 749241963 * this.currentState.bits == 1298393583 * this.currentState.angle) {
			this.idle = true;
		} else if(this.idle) {
			this.idle = false;
			this.lastState.sizeX = this.currentState.sizeX * 1;
			this.lastState.tag = this.currentState.tag * 1;
			this.lastState.flags = this.currentState.flags * 1;
			this.lastState.cost = 1 * this.currentState.cost;
			this.lastState.hash = 1 * this.currentState.hash;
			this.lastState.angle = this.currentState.angle * 1;
			this.lastState.level = this.currentState.level * 1;
			this.lastState.zone = 1 * this.currentState.zone;
			this.lastState.bits = this.currentState.bits * 1;
		}

	}

	/**
	 * Same walk as drawParticles, written as a while loop.
	 */
	void drawOverlay(LocManager locs, Graphics graphics, long clock) {
		RenderNode2 node = (RenderNode2)this.particles.getHead(1378191009);

		while(node != null) {
			node.draw(locs, graphics, clock);
			node = (RenderNode2)this.particles.getNext((byte)-80);
		}

	}

	/**
	 * Script op that sets the component's text from the top of the object stack. It refreshes
	 * dependent state only when the value actually changes.
	 */
	static final void readName(Context context, ScriptEntryList entries, ScriptState state, byte dummy) {
		try {
			// Pops the top of the object stack and casts it to String. Any other type throws
			// ClassCastException and a null fails at equals; both are rethrown wrapped.
			String name = (String)state.objectStack[(state.objectTop -= -123197377) * 880789439];
			// Only a changed value is stored and invalidated, so setting the same text twice does
			// no extra work.
			if(!name.equals(context.textValue)) {
				if(dummy == 1) {
					throw new IllegalStateException();
				}

				context.textValue = name;
				ActorUpdater.invalidate(context, (byte)-12);
			}

			// With hashSeed -1 and a writable entry list, ActionEntry.openHost is called with the
			// context id; this happens even when the text was unchanged.
			if(context.hashSeed * 777757841 == -1) {
				if(dummy == 1) {
					return;
				}
				if(!entries.readOnly) {
					if(dummy == 1) {
						throw new IllegalStateException();
					}

					ActionEntry.openHost(context.id * -1357486961, 1111038824);
				}
			}
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.ek(").append(')').toString());
		}
	}

	/**
	 * Reads the player index section and then the loc section from the buffer, and checks that
	 * reading stopped exactly at expectedOffset.
	 */
	static final void validateEntity(BitBuffer buffer, int expectedOffset, byte dummy) {
		try {
			// Cleared before reading, so the count covers only this buffer.
			PlayerSync.extendedCount = 0;
			PlayerSync.readPlayerIndices(buffer);
			Drawable2.applyLocs(buffer, (short)26042);
			// A mismatch means the sections consumed more or less than expected. With a negative
			// dummy it throws a RuntimeException whose message is the actual and then the expected
			// position, for example 120 against 124. A non-negative dummy returns quietly.
			if(521316195 * buffer.position != expectedOffset) {
				if(dummy >= 0) {
					return;
				}
				throw new RuntimeException(521316195 * buffer.position + " " + expectedOffset);
			}
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.t(").append(')').toString());
		}
	}

	/**
	 * Turns each part of an actor toward its target, and clears the target arrays once no slot has
	 * a target. Execution continues past the guards only for dummy below 256.
	 */
	static final void faceTargets(ActorBase location, short dummy) {
		try {
			// Nothing to do when both rotations and dirRotations are null.
			if(null == location.rotations) {
				if(dummy >= 256) {
					while(true) {}
				}

				if(location.dirRotations == null) {
					if(dummy >= 256) {
						throw new IllegalStateException();
					}

					return;
				}
			}

			// Stays 1 only if every slot has no target and rotatePart returns true for it; any
			// real target, or a refused reset, keeps the arrays.
			int mustClearNewTargetCache = 1;
			// Scene base used to turn packed tile targets into world units.
			PackedPosition playerPos = client.scene.getBase((byte) 1);

			// The slot count comes from rotations, or from the shared model id list when only
			// dirRotations is set; in that case every slot has target -1.
			for(int slot = 0; slot < (location.rotations != null ? location.rotations.length : PoolConfig.sharedBuffer.modelIds.length); ++slot) {
				if(dummy >= 256) {
					return;
				}

				int target = -1;
				if(location.rotations != null) {
					target = location.rotations[slot];
				}

				if(-1 == target) {
					if(dummy >= 256) {
						throw new IllegalStateException();
					}

					if(!location.rotatePart(slot, -1, 1435411016)) {
						if(dummy >= 256) {
							throw new IllegalStateException();
						}

						mustClearNewTargetCache = 0;
					}
				} else {
					mustClearNewTargetCache = 0;
					int deltaX = 0;
					int deltaZ = 0;
					// Own position from the actor's snapshot. The deltas are own position minus
					// target, on X and Z only, so height never affects facing.
					Vector3 position = location.getSnapshot().stateB;
					// Targets whose top two bits are both set carry a tile coordinate, with X in
					// bits 14 to 27 and Z in bits 0 to 13.
					if(-1073741824 == (target & 0xc0000000)) {
						if(dummy >= 256) {
							while(true) {}
						}

						// packed tile coordinate target
						int packedCoord = target & 0xfffffff;
						int targetX = packedCoord >> 14;
						int targetZ = packedCoord & 0x3fff;
						// Tile to world units: 512 per tile plus 256 to reach the tile centre,
						// relative to the scene base. For example, tile X 3205 with base 3200
						// gives 256 + 2560 = 2816.
						deltaX = (int)position.posX - (256 + 512 * (targetX - -775275395 * playerPos.x));
						deltaZ = (int)position.posZ - (256 + 512 * (targetZ - playerPos.y * 150589539));
					} else if((target & 0x8000) != 0) {
						if(dummy >= 256) {
							return;
						}

						ResourceEntry targetEntry = client.players[target & 0x7fff];
						if(targetEntry == null) {
							location.rotatePart(slot, -1, 1794239269);
							continue;
						}

						if(dummy >= 256) {
							while(true) {}
						}

						Vector3 otherPos = targetEntry.getSnapshot().stateB;
						deltaX = (int)position.posX - (int)otherPos.posX;
						deltaZ = (int)position.posZ - (int)otherPos.posZ;
					} else {
						// Any other value is a key into client.npcTable; a missing entry also
						// resets the slot.
						UiHelpers helper = (UiHelpers)client.npcTable.get(target);
						if(helper == null) {
							location.rotatePart(slot, -1, 560291097);
							continue;
						}

						if(dummy >= 256) {
							while(true) {}
						}

						Vector3 otherPos = ((NpcEntity)helper.payload).getSnapshot().stateB;
						deltaX = (int)position.posX - (int)otherPos.posX;
						deltaZ = (int)position.posZ - (int)otherPos.posZ;
					}

					// When both deltas are zero the target sits on the actor, and the part keeps
					// its current rotation.
					if(deltaX == 0) {
						if(dummy >= 256) {
							return;
						}

						if(0 == deltaZ) {
							continue;
						}

						if(dummy >= 256) {
							throw new IllegalStateException();
						}
					}

					// atan2(deltaX, deltaZ) measures the angle from the Z axis, converted to 16384
					// steps per turn and masked to 0..16383.
					location.rotatePart(slot, (int)(Math.atan2(deltaX, deltaZ) * 2607.5945876176133) & 0x3fff, -267778500);
				}
			}

			// All slots were clear, so both target arrays are dropped and the next call returns at
			// once.
			if(mustClearNewTargetCache != 0) {
				if(dummy >= 256) {
					return;
				}

				location.rotations = null;
				location.dirRotations = null;
			}
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.hr(").append(')').toString());
		}
	}

	/**
	 * Builds the site address from a subdomain prefix chosen by worldType, a host from
	 * client.siteDomain, the language code from Logger.LABEL, the login option and an optional
	 * settings segment.
	 */
	public static String buildUrl(int dummy) {
		try {
			// Default prefix; each listed world type swaps in its own.
			String subdomain = "www";
			if(worldType == WorldType.ENV_RC) {
				if(dummy == -294425095) {
					while(true) {}
				}

				subdomain = "www-wtrc";
			} else if(worldType == WorldType.ENV_QA) {
				if(dummy == -294425095) {
					throw new IllegalStateException();
				}

				subdomain = "www-wtqa";
			} else if(WorldType.ENV_WIP == worldType) {
				if(dummy == -294425095) {
					throw new IllegalStateException();
				}

				subdomain = "www-wtwip";
			} else if(WorldType.ENV_INTERNAL == worldType) {
				if(dummy == -294425095) {
					throw new IllegalStateException();
				}

				subdomain = "www-wti";
			}

			// Without a settings token the segment is empty, and the login option is followed
			// directly by the closing slash.
			String affiliatePath = "";
			if(null != client.settingsToken) {
				if(dummy == -294425095) {
					throw new IllegalStateException();
				}

				affiliatePath = "/p=" + client.settingsToken;
			}

			String host = client.siteDomain + ".com";
			return "http://" + subdomain + "." + host + "/l=" + Logger.LABEL.getCodeFor(913153164) + "/a=" + 769552695 * client.loginOption + affiliatePath + "/";
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.nf(").append(')').toString());
		}
	}

	/**
	 * Pops the top long off the script's long stack and stores it in timestamps, at the slot that
	 * indexes maps the current seed to.
	 */
	static final void popStackValue(ScriptState state, int dummy) {
		try {
			state.timestamps[state.indexes[1416161949 * state.seed]] = state.longStack[(state.longTop -= -1244241277) * 1388477483];
		} catch(RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, new StringBuilder().append("pi.bg(").append(')').toString());
		}
	}
}
