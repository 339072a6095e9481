/*
 * Builds a walk of tiles between waypoints read from a packet for one region id, and loads a model
 * for that id. The constructor reads the waypoints into tileXs and tileYs and then loads the
 * model. Each build method steps from one waypoint toward the next, turning every stepped-to
 * position that falls inside the LocManager's grid into a ModelObject held in objects. The render
 * methods rebuild that list and hand each object to LocManager.addLocation. The addObjects methods
 * pass the existing list to findLocation and do nothing while objects is still null. Static
 * helpers set plane, pop a masked script int, resolve a Context and apply a varp-driven setting.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

public class MapRegion {
	/**
	 * Written only by setPlane and setLevel as their argument times 1569638417; each model loader
	 * passes plane * 321071345 to createModel.
	 */
	static int plane = 0;
	/** A flag of the login reply (TextUtil3 sets it); a script op pushes it as 1 or 0. */
	static boolean spareFlag;
	/**
	 * Holds the constructor argument times -1856593219; the loaders pass 385411221 times this
	 * field to MeshBuilder.load to choose the mesh.
	 */
	final int regionId;
	/**
	 * Array sizes and every loop bound use pointCount * -731485383 rather than the raw field.
	 */
	final int pointCount;
	/**
	 * Parallel to tileYs: entry i is the origin read by the constructor plus a signed byte, so
	 * each point lies from 128 below to 127 above that origin on its axis.
	 */
	final int[] tileXs;
	final int[] tileYs;
	/**
	 * Null until a build method runs; each build replaces it with a new list, so entries from an
	 * earlier build are no longer held here.
	 */
	LinkedList objects;
	static int staticValue;
	public static boolean staticFlag;

	/**
	 * For every built object, calls findLocation with its plane, minRow and minCol and a fresh
	 * ObjectMatcher wrapping it; a null locMgr or an unbuilt list makes this a no-op.
	 */
	public void addObjectsA(LocManager locMgr) {
		if (locMgr != null && objects != null) {
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.findLocation(e.plane, e.minRow, e.minCol, new ObjectMatcher(e), -1872373911);
		}
	}

	/**
	 * Reads tileXs[0] before the loop, so at least one point must exist; with exactly one point
	 * the list stays empty. The first waypoint is never added itself, because each pass moves
	 * before it records a position. Unlike buildObjectListChecked, it throws its exceptions
	 * unwrapped.
	 */
	void buildObjectList(LocManager locMgr) {
		objects = new LinkedList();
		CollisionMap locSource = client.scene.getTileSettings(952443246);
		PackedPosition regionOrigin = client.scene.getBase((byte) 1);
		PackedPosition currentPoint
		    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0], tileYs[0]);
		// Each outer pass handles one segment, from point step-1 to point step.
		for (int step = 1; step < pointCount * -731485383; step++) {
			PackedPosition nextPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
				     tileYs[step]);
			// walk one tile at a time toward the next waypoint
			while (currentPoint.x * -775275395
			       != nextPoint.x * -775275395
			       || currentPoint.y * 150589539 != (nextPoint.y
								 * 150589539)) {
				// x and y are adjusted in the same pass, so while both still differ from the
				// target the walk moves diagonally.
				if ((-775275395 * currentPoint.x
				     < -775275395 * nextPoint.x))
					currentPoint.x += 1156979925;
				else if (-775275395 * currentPoint.x
					 > -775275395 * nextPoint.x)
					currentPoint.x -= 1156979925;
				if ((150589539 * currentPoint.y
				     < 150589539 * nextPoint.y))
					currentPoint.y -= 244371125;
				else if ((currentPoint.y * 150589539
					  > 150589539 * nextPoint.y))
					currentPoint.y -= -244371125;
				// Recomputed on every pass so that a bridge increment from an earlier tile does
				// not carry over.
				int regionBiasedPlane = -1215461001 * ResourceCache.cachedCount;
				// Converts the scene position into coordinates relative to the scene base, which
				// is what the bounds test and isBridge expect.
				int xPos = (-775275395 * currentPoint.x
					    - -775275395 * regionOrigin.x);
				int yPos = (150589539 * currentPoint.y
					    - 150589539 * regionOrigin.y);
				// Positions outside the grid are still walked through but produce no object.
				if (xPos >= 0 && xPos < 447489563 * locMgr.sizeX
				    && yPos >= 0
				    && yPos < 1488130289 * locMgr.sizeY) {
					// Shifting by 9 and adding 256 gives the centre of a 512-unit tile, for
					// example xPos 3 gives (3 << 9) + 256 = 1792.
					int worldX = (xPos << 9) + 256;
					int worldY = (yPos << 9) + 256;
					// On a bridge tile the object gets the plane above the current one as its
					// second plane argument, while the first plane argument stays unchanged.
					if (locSource.isBridge(xPos, yPos, (byte) 0))
						regionBiasedPlane++;
					// The third value is whatever getRouteCost returns for the tile centre on the
					// current plane.
					ModelObject worldObj = new ModelObject(locMgr, this,
							       (-1215461001
								* ResourceCache.cachedCount),
							       regionBiasedPlane,
							       worldX,
							       EntryStateTask.getRouteCost(worldX,
								     worldY,
								     -1215461001 * ResourceCache.cachedCount,
								     (byte) -1),
							       worldY);
					objects.add(worldObj);
				}
			}
			// Snapping to the waypoint starts the next segment exactly there.
			currentPoint = nextPoint;
		}
	}

	/**
	 * Throws IllegalStateException, wrapped by ErrorWrapper, unless arg is 11. It rebuilds the
	 * list and adds each object to locMgr; with no points or a null locMgr it does nothing.
	 */
	public void renderObjectsChecked(LocManager locMgr, byte arg) {
		try {
			if (locMgr != null && pointCount * -731485383 > 0) {
				if (arg != 11)
					throw new IllegalStateException();
				buildObjectListChecked(locMgr, 2012844445);
				for (ModelObject e : (LinkedList<ModelObject>) objects)
					locMgr.addLocation(e, false, 1907924996);
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.t(" + ')');
		}
	}

	/**
	 * Nothing happens unless locMgr is non-null and arg is positive. arg never changes inside the
	 * loop, so the inner test never ends it early, and every object reaches findLocation.
	 */
	public void addObjectsChecked(LocManager locMgr, byte arg) {
		try {
			if (locMgr != null) {
				if (arg <= 0)
					return;
				if (objects != null) {
					Iterator iterator = objects.iterator();
					while (iterator.hasNext()) {
						if (arg <= 0)
							break;
						ModelObject e = (ModelObject) iterator.next();
						locMgr.findLocation(e.plane, e.minRow, e.minCol,
							  new ObjectMatcher(e),
							  -1778424032);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.f(" + ')');
		}
	}

	/**
	 * Input order is one unsigned byte count, an unsigned short x origin, an unsigned short y
	 * origin, then an x and a y signed byte per point. For example, origin (3200, 3200) with bytes
	 * -2 and 5 gives the point (3198, 3205).
	 */
	public MapRegion(Graphics graphicsSrc, PacketBuffer in,
			 int regionId) {
		try {
			this.regionId = regionId * -1856593219;
			pointCount = in.readUnsignedByte(1955078980) * -990309623;
			tileXs = new int[pointCount * -731485383];
			tileYs = new int[pointCount * -731485383];
			int regionOriginX = in.readUnsignedShort(889852911);
			int regionOriginY = in.readUnsignedShort(52941122);
			for (int entryIdx = 0; entryIdx < (pointCount
							   * -731485383);
			     entryIdx++) {
				tileXs[entryIdx]
				    = regionOriginX + in.readSignedByte((byte) -42);
				tileYs[entryIdx]
				    = regionOriginY + in.readSignedByte((byte) 48);
			}
			// The model is built here only for its side effects; the returned value is discarded.
			loadSpriteChecked(graphicsSrc, (byte) -6);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.<init>(" + ')');
		}
	}

	/**
	 * Returns null when MeshBuilder.load yields no mesh. Before the model is built, a mesh whose
	 * version is below 13 is upgraded in place.
	 */
	Model2 loadSprite(Graphics graphicsSrc) {
		MeshBuilder sprData = MeshBuilder.load(ArrayCache.owner,
				  385411221 * regionId, 0);
		if (sprData == null)
			return null;
		if (sprData.version < 13)
			sprData.upgrade(2);
		return graphicsSrc.createModel(sprData, 2048, (plane
						      * 321071345),
				      64, 768);
	}

	/**
	 * Same steps as loadSprite, with failures wrapped through ErrorWrapper; the constructor passes
	 * -6 for arg.
	 */
	Model2 loadSpriteChecked(Graphics graphicsSrc, byte arg) {
		try {
			MeshBuilder sprData = MeshBuilder.load(ArrayCache.owner,
					  385411221 * regionId, 0);
			if (sprData == null) {
				if (arg == 16) {
					while (true) {
					}
				}
				return null;
			}
			if (sprData.version < 13)
				sprData.upgrade(2);
			return graphicsSrc.createModel(sprData, 2048, (plane
							      * 321071345),
					      64, 768);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.v(" + ')');
		}
	}

	/**
	 * Same result as loadSprite.
	 */
	Model2 loadSpriteAlt(Graphics graphicsSrc) {
		MeshBuilder sprData = MeshBuilder.load(ArrayCache.owner,
				  385411221 * regionId, 0);
		if (sprData == null)
			return null;
		if (sprData.version < 13)
			sprData.upgrade(2);
		return graphicsSrc.createModel(sprData, 2048, (plane
						      * 321071345),
				      64, 768);
	}

	/**
	 * Same as renderObjectsChecked without the arg requirement or the exception wrapping.
	 */
	public void reloadAndRender(LocManager locMgr) {
		if (locMgr != null && pointCount * -731485383 > 0) {
			buildObjectListChecked(locMgr, 1781020424);
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.addLocation(e, false, 1907924996);
		}
	}

	/**
	 * Same walk as buildObjectList; only the byte passed to getRouteCost differs.
	 */
	void buildObjectListI(LocManager locMgr) {
		objects = new LinkedList();
		CollisionMap locSource = client.scene.getTileSettings(952443246);
		PackedPosition regionOrigin = client.scene.getBase((byte) 1);
		PackedPosition currentPoint
		    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0], tileYs[0]);
		for (int step = 1; step < pointCount * -731485383; step++) {
			PackedPosition nextPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
				     tileYs[step]);
			while (currentPoint.x * -775275395
			       != nextPoint.x * -775275395
			       || currentPoint.y * 150589539 != (nextPoint.y
								 * 150589539)) {
				if ((-775275395 * currentPoint.x
				     < -775275395 * nextPoint.x))
					currentPoint.x += 1156979925;
				else if (-775275395 * currentPoint.x
					 > -775275395 * nextPoint.x)
					currentPoint.x -= 1156979925;
				if ((150589539 * currentPoint.y
				     < 150589539 * nextPoint.y))
					currentPoint.y -= 244371125;
				else if ((currentPoint.y * 150589539
					  > 150589539 * nextPoint.y))
					currentPoint.y -= -244371125;
				int regionBiasedPlane = -1215461001 * ResourceCache.cachedCount;
				int xPos = (-775275395 * currentPoint.x
					    - -775275395 * regionOrigin.x);
				int yPos = (150589539 * currentPoint.y
					    - 150589539 * regionOrigin.y);
				if (xPos >= 0 && xPos < 447489563 * locMgr.sizeX
				    && yPos >= 0
				    && yPos < 1488130289 * locMgr.sizeY) {
					int worldX = (xPos << 9) + 256;
					int worldY = (yPos << 9) + 256;
					if (locSource.isBridge(xPos, yPos, (byte) 0))
						regionBiasedPlane++;
					ModelObject worldObj = new ModelObject(locMgr, this,
							       (-1215461001
								* ResourceCache.cachedCount),
							       regionBiasedPlane,
							       worldX,
							       EntryStateTask.getRouteCost(worldX,
								     worldY,
								     -1215461001 * ResourceCache.cachedCount,
								     (byte) -6),
							       worldY);
					objects.add(worldObj);
				}
			}
			currentPoint = nextPoint;
		}
	}

	/**
	 * Same rebuild-and-add sequence as reloadAndRender.
	 */
	public void renderObjectsN(LocManager locMgr) {
		if (locMgr != null && pointCount * -731485383 > 0) {
			buildObjectListChecked(locMgr, 1958430617);
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.addLocation(e, false, 1907924996);
		}
	}

	/**
	 * Same as addObjectsA apart from the last findLocation argument.
	 */
	public void addObjectsU(LocManager locMgr) {
		if (locMgr != null && objects != null) {
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.findLocation(e.plane, e.minRow, e.minCol, new ObjectMatcher(e), -1893354570);
		}
	}

	/**
	 * Same as addObjectsA apart from the last findLocation argument.
	 */
	public void addObjectsM(LocManager locMgr) {
		if (locMgr != null && objects != null) {
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.findLocation(e.plane, e.minRow, e.minCol, new ObjectMatcher(e), -1873812314);
		}
	}

	/**
	 * Same rebuild-and-add sequence as reloadAndRender.
	 */
	public void renderObjectsQ(LocManager locMgr) {
		if (locMgr != null && pointCount * -731485383 > 0) {
			buildObjectListChecked(locMgr, 1987076873);
			for (ModelObject e : (LinkedList<ModelObject>) objects)
				locMgr.addLocation(e, false, 1907924996);
		}
	}

	/**
	 * Same walk as buildObjectList; only the byte passed to getRouteCost differs.
	 */
	void buildObjectListD(LocManager locMgr) {
		objects = new LinkedList();
		CollisionMap locSource = client.scene.getTileSettings(952443246);
		PackedPosition regionOrigin = client.scene.getBase((byte) 1);
		PackedPosition currentPoint
		    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0], tileYs[0]);
		for (int step = 1; step < pointCount * -731485383; step++) {
			PackedPosition nextPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
				     tileYs[step]);
			while (currentPoint.x * -775275395
			       != nextPoint.x * -775275395
			       || currentPoint.y * 150589539 != (nextPoint.y
								 * 150589539)) {
				if ((-775275395 * currentPoint.x
				     < -775275395 * nextPoint.x))
					currentPoint.x += 1156979925;
				else if (-775275395 * currentPoint.x
					 > -775275395 * nextPoint.x)
					currentPoint.x -= 1156979925;
				if ((150589539 * currentPoint.y
				     < 150589539 * nextPoint.y))
					currentPoint.y -= 244371125;
				else if ((currentPoint.y * 150589539
					  > 150589539 * nextPoint.y))
					currentPoint.y -= -244371125;
				int regionBiasedPlane = -1215461001 * ResourceCache.cachedCount;
				int xPos = (-775275395 * currentPoint.x
					    - -775275395 * regionOrigin.x);
				int yPos = (150589539 * currentPoint.y
					    - 150589539 * regionOrigin.y);
				if (xPos >= 0 && xPos < 447489563 * locMgr.sizeX
				    && yPos >= 0
				    && yPos < 1488130289 * locMgr.sizeY) {
					int worldX = (xPos << 9) + 256;
					int worldY = (yPos << 9) + 256;
					if (locSource.isBridge(xPos, yPos, (byte) 0))
						regionBiasedPlane++;
					ModelObject worldObj = new ModelObject(locMgr, this,
							       (-1215461001
								* ResourceCache.cachedCount),
							       regionBiasedPlane,
							       worldX,
							       EntryStateTask.getRouteCost(worldX,
								     worldY,
								     -1215461001 * ResourceCache.cachedCount,
								     (byte) -53),
							       worldY);
					objects.add(worldObj);
				}
			}
			currentPoint = nextPoint;
		}
	}

	/**
	 * Has the same effect as setLevel.
	 */
	public static void setPlane(int value) {
		plane = value * 1569638417;
	}

	/**
	 * Same walk as buildObjectList; only the byte passed to getRouteCost differs.
	 */
	void buildObjectListW(LocManager locMgr) {
		objects = new LinkedList();
		CollisionMap locSource = client.scene.getTileSettings(952443246);
		PackedPosition regionOrigin = client.scene.getBase((byte) 1);
		PackedPosition currentPoint
		    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0], tileYs[0]);
		for (int step = 1; step < pointCount * -731485383; step++) {
			PackedPosition nextPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
				     tileYs[step]);
			while (currentPoint.x * -775275395
			       != nextPoint.x * -775275395
			       || currentPoint.y * 150589539 != (nextPoint.y
								 * 150589539)) {
				if ((-775275395 * currentPoint.x
				     < -775275395 * nextPoint.x))
					currentPoint.x += 1156979925;
				else if (-775275395 * currentPoint.x
					 > -775275395 * nextPoint.x)
					currentPoint.x -= 1156979925;
				if ((150589539 * currentPoint.y
				     < 150589539 * nextPoint.y))
					currentPoint.y -= 244371125;
				else if ((currentPoint.y * 150589539
					  > 150589539 * nextPoint.y))
					currentPoint.y -= -244371125;
				int regionBiasedPlane = -1215461001 * ResourceCache.cachedCount;
				int xPos = (-775275395 * currentPoint.x
					    - -775275395 * regionOrigin.x);
				int yPos = (150589539 * currentPoint.y
					    - 150589539 * regionOrigin.y);
				if (xPos >= 0 && xPos < 447489563 * locMgr.sizeX
				    && yPos >= 0
				    && yPos < 1488130289 * locMgr.sizeY) {
					int worldX = (xPos << 9) + 256;
					int worldY = (yPos << 9) + 256;
					if (locSource.isBridge(xPos, yPos, (byte) 0))
						regionBiasedPlane++;
					ModelObject worldObj = new ModelObject(locMgr, this,
							       (-1215461001
								* ResourceCache.cachedCount),
							       regionBiasedPlane,
							       worldX,
							       EntryStateTask.getRouteCost(worldX,
								     worldY,
								     -1215461001 * ResourceCache.cachedCount,
								     (byte) -56),
							       worldY);
					objects.add(worldObj);
				}
			}
			currentPoint = nextPoint;
		}
	}

	/**
	 * Walks the same tiles as buildObjectList but finishes a segment inside the inner loop, by
	 * snapping to the waypoint and breaking once both axes match. Every caller in this file passes
	 * a value above 1675886592, the only range where the walk runs to completion. Exceptions are
	 * rethrown through ErrorWrapper.
	 */
	void buildObjectListChecked(LocManager locMgr, int value) {
		try {
			objects = new LinkedList();
			CollisionMap locSource = client.scene.getTileSettings(952443246);
			PackedPosition regionOrigin = client.scene.getBase((byte) 1);
			PackedPosition currentPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0],
				     tileYs[0]);
			int step = 1;
			while (step < pointCount * -731485383) {
				if (value <= 1675886592)
					throw new IllegalStateException();
				PackedPosition nextPoint
				    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
					     tileYs[step]);
				while (true) {
					// The equality test comes before the stepping, so the segment ends with no
					// extra object; the object for the waypoint itself was added on the pass that
					// reached it.
					if (currentPoint.x * -775275395
					    == nextPoint.x * -775275395) {
						if (value <= 1675886592) {
							while (true) {
							}
						}
						if ((currentPoint.y
						     * 150589539)
						    == (nextPoint.y
							* 150589539)) {
							currentPoint
							    = nextPoint;
							break;
						}
						if (value <= 1675886592) {
							while (true) {
							}
						}
					}
					if ((currentPoint.x * -775275395
					     < -775275395 * nextPoint.x))
						currentPoint.x
						    += 1156979925;
					else if ((currentPoint.x
						  * -775275395)
						 > (-775275395
						    * nextPoint.x)) {
						if (value <= 1675886592) {
							throw new IllegalStateException();
						}
						currentPoint.x
						    -= 1156979925;
					}
					if ((currentPoint.y * 150589539
					     < 150589539 * nextPoint.y))
						currentPoint.y -= 244371125;
					else if ((currentPoint.y
						  * 150589539)
						 > (150589539
						    * nextPoint.y))
						currentPoint.y -= -244371125;
					int regionBiasedPlane
					    = -1215461001 * ResourceCache.cachedCount;
					int xPos = (currentPoint.x
						    * -775275395
						    - (-775275395
						       * regionOrigin.x));
					int yPos = (currentPoint.y
						    * 150589539
						    - (150589539
						       * regionOrigin.y));
					if (xPos >= 0
					    && xPos < 447489563 * locMgr.sizeX
					    && yPos >= 0) {
						if (value <= 1675886592)
							throw new IllegalStateException();
						if (yPos
						    < (1488130289
						       * locMgr.sizeY)) {
							if (value <= 1675886592)
								return;
							int worldX
							    = (xPos << 9) + 256;
							int worldY
							    = (yPos << 9) + 256;
							if (locSource.isBridge(xPos,
									yPos,
									(byte) 0)) {
								if (value <= 1675886592) {
									while (true) {
									}
								}
								regionBiasedPlane++;
							}
							ModelObject worldObj
							    = new ModelObject(locMgr,
								      this,
								      (-1215461001
								       * ResourceCache.cachedCount),
								      (regionBiasedPlane),
								      worldX,
								      (EntryStateTask.getRouteCost
								       (worldX,
									worldY,
									-1215461001 * ResourceCache.cachedCount,
									(byte) -126)),
								      worldY);
							objects.add
							    (worldObj);
						}
					}
				}
				// The step counter advances only after the inner loop has reached nextPoint.
				step++;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.c(" + ')');
		}
	}

	/**
	 * Same result as loadSprite.
	 */
	Model2 loadSpriteBase(Graphics graphicsSrc) {
		MeshBuilder sprData = MeshBuilder.load(ArrayCache.owner,
				  385411221 * regionId, 0);
		if (sprData == null)
			return null;
		if (sprData.version < 13)
			sprData.upgrade(2);
		return graphicsSrc.createModel(sprData, 2048, (plane
						      * 321071345),
				      64, 768);
	}

	/**
	 * Same walk as buildObjectList; only the byte passed to getRouteCost differs.
	 */
	void buildObjectListG(LocManager locMgr) {
		objects = new LinkedList();
		CollisionMap locSource = client.scene.getTileSettings(952443246);
		PackedPosition regionOrigin = client.scene.getBase((byte) 1);
		PackedPosition currentPoint
		    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[0], tileYs[0]);
		for (int step = 1; step < pointCount * -731485383; step++) {
			PackedPosition nextPoint
			    = new PackedPosition(-1215461001 * ResourceCache.cachedCount, tileXs[step],
				     tileYs[step]);
			while (currentPoint.x * -775275395
			       != nextPoint.x * -775275395
			       || currentPoint.y * 150589539 != (nextPoint.y
								 * 150589539)) {
				if ((-775275395 * currentPoint.x
				     < -775275395 * nextPoint.x))
					currentPoint.x += 1156979925;
				else if (-775275395 * currentPoint.x
					 > -775275395 * nextPoint.x)
					currentPoint.x -= 1156979925;
				if ((150589539 * currentPoint.y
				     < 150589539 * nextPoint.y))
					currentPoint.y -= 244371125;
				else if ((currentPoint.y * 150589539
					  > 150589539 * nextPoint.y))
					currentPoint.y -= -244371125;
				int regionBiasedPlane = -1215461001 * ResourceCache.cachedCount;
				int xPos = (-775275395 * currentPoint.x
					    - -775275395 * regionOrigin.x);
				int yPos = (150589539 * currentPoint.y
					    - 150589539 * regionOrigin.y);
				if (xPos >= 0 && xPos < 447489563 * locMgr.sizeX
				    && yPos >= 0
				    && yPos < 1488130289 * locMgr.sizeY) {
					int worldX = (xPos << 9) + 256;
					int worldY = (yPos << 9) + 256;
					if (locSource.isBridge(xPos, yPos, (byte) 0))
						regionBiasedPlane++;
					ModelObject worldObj = new ModelObject(locMgr, this,
							       (-1215461001
								* ResourceCache.cachedCount),
							       regionBiasedPlane,
							       worldX,
							       EntryStateTask.getRouteCost(worldX,
								     worldY,
								     -1215461001 * ResourceCache.cachedCount,
								     (byte) -106),
							       worldY);
					objects.add(worldObj);
				}
			}
			currentPoint = nextPoint;
		}
	}

	/**
	 * Has the same effect as setPlane.
	 */
	public static void setLevel(int value) {
		plane = value * 1569638417;
	}

	/**
	 * Takes one int from the script stack and stores it back, masked with 0x3fff so that only its
	 * low 14 bits remain, in the slot indexed after stackTop has been adjusted a second time. For
	 * example, 0x12345 is stored as 0x2345.
	 */
	static final void popMaskedInt(ScriptState state, int arg) {
		try {
			int padded = state.intStack[(state.stackTop -= -1447397981) * -2092276213];
			state.intStack[((state.stackTop -= 1447397981) * -2092276213)
				- 1]
			    = padded & 0x3fff;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.uh(" + ')');
		}
	}

	/**
	 * Prefers the Context that client.resolveContext returns; when that is null it falls back to
	 * source.parentDef, which may itself be null.
	 */
	static Context resolveLink(Context source, int version) {
		try {
			Context target = client.resolveContext(source);
			if (null == target) {
				if (version == 144949045) {
					while (true) {
					}
				}
				target = source.parentDef;
			}
			return target;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.ln(" + ')');
		}
	}

	/**
	 * Runs the deferred tasks before the lookup. componentId is both the key given to getFile and
	 * the index into VarpStore.varps.values. A derived id of 0 exits early, 5 sets
	 * client.menuMode, 6 sets client.chatEffectsMode, and any other id changes nothing.
	 */
	static final void applyConfig(int componentId, short arg) {
		try {
			OperandDecoder2.runDeferredTasks((byte) 38);
			int configId
			    = (ParticleShaderRenderer.sharedState.getFile(componentId, -496902946).intValue
			       * 1663901121);
			if (0 == configId)
				return;
			int setting
			    = VarpStore.varps.values[componentId];
			if (configId == 5) {
				if (arg >= 2355) {
					while (true) {
					}
				}
				client.menuMode = -18131087 * setting;
			}
			if (6 == configId)
				client.chatEffectsMode = 626393989 * setting;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "my.lo(" + ')');
		}
	}
}
