/*
 * Places a lazily loaded Model2 in the map and draws it, while answering route and collision
 * queries with fixed or model-based results. The three drawing methods load the model from the
 * MapRegion on first use. They copy the object's snapshot matrix into the graphics matrix, shift
 * it by the negated height offset of the tile under the snapshot position, draw, and return null.
 * The state checks fall into two groups: one negates hasGeometry and counts a missing model as
 * true; the other uses isFinished and counts a missing model as false. The route hooks do nothing.
 */
package unnamed;

public class ModelObject extends Shape2 {

	//vars
	MapRegion loader;
	/**
	 * Null until the first draw loads it; a load may still yield null, and every reader checks for
	 * that.
	 */
	Model2 model2;

	//methods
	@Override
	public SphereBounds getOriginInfo(Graphics graphics) {
		// Each SphereBounds getter here returns null, so callers get no bounds from this object.
		return null;
	}

	@Override
	boolean canStepTo(Graphics graphics, int x, int z, int level) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bu(" + ')');
		}
	}

	@Override
	boolean isClear(short check) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bc(" + ')');
		}
	}

	/**
	 * With no model, the path is blocked; otherwise it is blocked while model2.hasGeometry() is false. A
	 * variant of 559817729 or more throws.
	 */
	@Override
	boolean isPathBlocked(int variant) {
		try {
			if (this.model2 != null) {
				if (variant >= 559817729) {
					throw new IllegalStateException();
				} else {
					boolean blocked;
					if (!this.model2.hasGeometry()) {
						if (variant >= 559817729) {
							throw new IllegalStateException();
						}

						blocked = true;
					} else {
						blocked = false;
					}

					return blocked;
				}
			} else {
				return true;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.aw(" + ')');
		}
	}

	@Override
	boolean isOpen(int check) {
		try {
			// In the isFinished group, a missing model counts as false, the opposite of the
			// hasGeometry group.
			if (null != this.model2) {
				return this.model2.isFinished();
			} else {
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bs(" + ')');
		}
	}

	@Override
	void moveTo(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode, byte check) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bn(" + ')');
		}
	}

	@Override
	void setRouteMode(byte check) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bd(" + ')');
		}
	}

	@Override
	PooledHitTester getNearbyObject(Graphics graphics, int variant) {
		try {
			if (null == this.model2) {
				if (variant >= -1122136574) {
					throw new IllegalStateException();
				}

				// Loads on first use; a failed load leaves the field null, so the next draw tries
				// again.
				this.model2 = this.loader.loadSpriteChecked(graphics, (byte) 84);
			}

			if (null != this.model2) {
				if (variant >= -1122136574) {
					throw new IllegalStateException();
				}

				Matrix matrix = graphics.getMatrixB();
				Matrix transform = this.getSnapshotMatrix();
				Snapshot snapshot = this.getSnapshot();
				matrix.copyFrom(transform);
				// posX and posZ are shifted right by 9 to give tile indices, so each tile spans
				// 512 units; for example, posX 1300 maps to tile 2. A position outside the tile
				// array throws ArrayIndexOutOfBoundsException.
				Layer tile = this.map.tiles[this.plane][(int) snapshot.stateB.posX >> 9][(int) snapshot.stateB.posZ >> 9];
				if (tile != null) {
					if (variant >= -1122136574) {
						while (true) {
						}
					}

					if (null != tile.tileData) {
						if (variant >= -1122136574) {
							throw new IllegalStateException();
						}

						// A negative Y translation by heightOffset sets the model at the tile's
						// height before drawing.
						matrix.translate(0.0F, -tile.tileData.heightOffset, 0.0F);
					}
				}

				this.model2.draw(matrix, null, 0);
			}

			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bo(" + ')');
		}
	}

	@Override
	void linkRoute(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode) {
		//no implementation
	}

	@Override
	public SphereBounds createLocInfo(Graphics graphics, byte gNum) {
		try {
			return null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bf(" + ')');
		}
	}

	/**
	 * True while no model is loaded or while model2.hasGeometry() is false.
	 */
	@Override
	boolean isStarted() {
		if (this.model2 != null) {
			return !this.model2.hasGeometry();
		} else {
			return true;
		}
	}

	@Override
	boolean isFinished() {
		// Gives the same answer as isStarted and isLocked.
		if (this.model2 != null) {
			return !this.model2.hasGeometry();
		} else {
			return true;
		}
	}

	@Override
	boolean isBridge() {
		return false;
	}

	@Override
	boolean isLocked() {
		if (this.model2 != null) {
			return !this.model2.hasGeometry();
		} else {
			return true;
		}
	}

	@Override
	boolean isWalkable() {
		if (null != this.model2) {
			return this.model2.isFinished();
		} else {
			return false;
		}
	}

	@Override
	boolean isVisible2() {
		if (null != this.model2) {
			return this.model2.isFinished();
		} else {
			return false;
		}
	}

	@Override
	boolean isMoving() {
		if (null != this.model2) {
			return this.model2.isFinished();
		} else {
			return false;
		}
	}

	@Override
	public SphereBounds getTargetInfo(Graphics graphics) {
		return null;
	}

	@Override
	PooledHitTester getObjectAt(Graphics graphics) {
		if (null == this.model2) {
			// Same steps as the other two draw methods; they differ only in the byte passed to
			// loadSpriteChecked.
			this.model2 = this.loader.loadSpriteChecked(graphics, (byte) 8);
		}

		if (null != this.model2) {
			Matrix matrix = graphics.getMatrixB();
			Matrix transform = this.getSnapshotMatrix();
			Snapshot snapshot = this.getSnapshot();
			matrix.copyFrom(transform);
			Layer tile = this.map.tiles[this.plane][(int) snapshot.stateB.posX >> 9][(int) snapshot.stateB.posZ >> 9];
			// lifts the model by the tile's height offset
			if (tile != null && null != tile.tileData) {
				matrix.translate(0.0F, -tile.tileData.heightOffset, 0.0F);
			}

			this.model2.draw(matrix, null, 0);
		}

		return null;
	}

	@Override
	public SphereBounds getRouteInfo(Graphics graphics) {
		return null;
	}

	@Override
	void prepareRoute(Graphics graphics) {
		//no implementation
	}

	@Override
	boolean isAdjacentFree(Graphics graphics, int tx, int ty) {
		// The route passability checks answer false regardless of the tile coordinates given.
		return false;
	}

	@Override
	boolean canPassThrough(Graphics graphics, int tx, int ty) {
		return false;
	}

	//constructors
	ModelObject(LocManager manager, MapRegion region, int escCount, int blockIndex, int duration, int speed, int mode) {
		// duration >> 9 is passed twice and mode >> 9 is passed twice to Shape2; for example, a
		// duration of 1024 gives 2.
		super(manager, escCount, blockIndex, duration, speed, mode, duration >> 9, duration >> 9, mode >> 9, mode >> 9, false, (byte) 0);
		this.loader = region;
	}

	@Override
	boolean isSolid() {
		return false;
	}

	@Override
	boolean isFence() {
		return false;
	}

	@Override
	boolean isDoor() {
		return false;
	}

	@Override
	void placeRoute(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode) {
		//no implementation
	}

	@Override
	public int getDirection(byte check) {
		try {
			int direction;
			if (null != this.model2) {
				if (check != 1) {
					while (true) {
					}
				}

				// The direction comes from model2.YA(); with no model it is 0.
				direction = this.model2.YA();
			} else {
				direction = 0;
			}

			return direction;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bi(" + ')');
		}
	}

	@Override
	void applyEffect(Graphics graphics, int check) {
		try {
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "alf.bb(" + ')');
		}
	}

	@Override
	void attachRoute(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode) {
		//no implementation
	}

	@Override
	void detachRoute(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode) {
		//no implementation
	}

	@Override
	void clearRoute() {
		//no implementation
	}

	@Override
	void unlinkRoute(Graphics graphics, RouteBase state, int plane, int tx, int ty, boolean mode) {
		//no implementation
	}

	@Override
	void clearFlags() {
		//no implementation
	}

	@Override
	public int getWidth2() {
		// getWidth2 and getHeight both return model2.YA(), so they give the same value, or 0 when
		// no model is loaded.
		return null != this.model2 ? this.model2.YA() : 0;
	}

	@Override
	public int getHeight() {
		return null != this.model2 ? this.model2.YA() : 0;
	}

	@Override
	void resetRoute() {
		//no implementation
	}

	@Override
	PooledHitTester getLinkedObject(Graphics graphics) {
		if (null == this.model2) {
			// On first use the model comes from the region with this method's own byte value; the
			// drawing steps after that match the other two draw methods.
			this.model2 = this.loader.loadSpriteChecked(graphics, (byte) -10);
		}

		if (null != this.model2) {
			Matrix matrix = graphics.getMatrixB();
			Matrix transform = this.getSnapshotMatrix();
			Snapshot snapshot = this.getSnapshot();
			matrix.copyFrom(transform);
			Layer tile = this.map.tiles[this.plane][(int) snapshot.stateB.posX >> 9][(int) snapshot.stateB.posZ >> 9];
			if (tile != null && null != tile.tileData) {
				matrix.translate(0.0F, -tile.tileData.heightOffset, 0.0F);
			}

			this.model2.draw(matrix, null, 0);
		}

		return null;
	}
}
