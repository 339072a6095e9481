/*
 * Holds one object's render settings: an animation id, three scale factors, an offset vector,
 * rotation and yaw, a shape, an RGB tint and a material reference. Instances are filled from a
 * PacketBuffer by a flag-byte read, plus separate reads for the tint and the material, or reset to
 * fixed defaults. They can then be copied field by field, compared for equality, or blended
 * between two other instances by a factor. The static methods at the end work on a ScriptState
 * integer stack and on client-wide state such as the hover tooltip, and use no instance fields.
 */
package unnamed;

/**
 * Instances are mutable: reads, copies and blends overwrite the fields of the receiving object.
 */
public class ObjectDefs {
	/**
	 * The tint channels are each set from a byte times 8 over 255, so they fall in 0 to 8. The
	 * flag-byte reads never assign them, so they keep whatever value they had before.
	 */
	float tintGreen;
	float tintRed;
	float scaleY;
	public static ResourceCache4 sharedDefaults;
	/**
	 * Every copy method writes into this vector through setFromVector, so it must be non-null
	 * first. Both constructors assign it.
	 */
	Vector3 offset;
	/**
	 * Assigned only by readMaterial, readMaterialData, the default setters, the copies and the
	 * blends. It is compared by reference.
	 */
	WorldEntity material;
	float tintBlue;
	int rotation;
	int yaw;
	SceneVolume shape;
	float scaleZ;
	int animId;
	float scaleX;

	/**
	 * Checks the same fields as matches and stops at the first mismatch. The offset vector is not
	 * compared.
	 */
	boolean matchesDeep(final ObjectDefs other, final byte obj) {
		try {
			// Both sides are multiplied by the same odd constant, and odd multiplication is
			// invertible on 32-bit ints, so the test is equal exactly when the stored ints are
			// equal.
			if (other.animId * 1918043837 != 1918043837 * this.animId || this.scaleX != other.scaleX) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (other.scaleY != this.scaleY || other.scaleZ != this.scaleZ) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (this.tintGreen != other.tintGreen) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (this.tintRed != other.tintRed) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (this.tintBlue != other.tintBlue) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (this.rotation * -1142515895 != other.rotation * -1142515895) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			if (823616085 * other.yaw != 823616085 * this.yaw) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			// Shape and material are compared by identity, so two distinct objects with equal
			// contents count as different.
			if (other.shape != this.shape) {
				return false;
			}
			if (obj == 0) {
				while (true) {
				}
			}
			if (this.material != other.material) {
				return false;
			}
			if (obj == 0) {
				throw new IllegalStateException();
			}
			return true;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.l(" + ')');
		}
	}

	/**
	 * read assigns the scales, offset, rotation, yaw and shape. It never touches the tint or the
	 * material, so after this constructor the tint stays at 0.0f and the material at null.
	 */
	public ObjectDefs(final PacketBuffer buf, final DateUtil dates) {
		try {
			this.read(buf, dates, (byte) 42);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.<init>(" + ')');
		}
	}

	/**
	 * Copies the scalars and the shape and material references, so both instances then share the
	 * same shape and material objects. The offset is written into this instance's own vector
	 * rather than re-pointed.
	 */
	void copyFrom(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same copy as copyFrom, except that any RuntimeException is rethrown through ErrorWrapper
	 * with a method tag.
	 */
	void copyFromChecked(final ObjectDefs other, final byte obj) {
		try {
			this.animId = other.animId * 1;
			this.scaleX = other.scaleX;
			this.scaleY = other.scaleY;
			this.scaleZ = other.scaleZ;
			this.offset.setFromVector(other.offset);
			this.rotation = other.rotation * 1;
			this.yaw = other.yaw * 1;
			this.shape = other.shape;
			this.tintRed = other.tintRed;
			this.tintGreen = other.tintGreen;
			this.tintBlue = other.tintBlue;
			this.material = other.material;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.t(" + ')');
		}
	}

	// Each bit of the leading flag byte says whether the matching value follows in the buffer.
	public void readFull(final PacketBuffer buf, final DateUtil dates) {
		// The flag byte comes first, and the present values follow in bit order: bit 0 an int,
		// bits 1 to 3 one unsigned short each, bit 4 three signed shorts, bit 5 an int, bit 6 an
		// unsigned short, bit 7 six unsigned shorts. With all bits set that is 34 bytes after the
		// flag.
		final int bitmask = buf.readUnsignedByte(-417391030);
		// Only when this mode value is 1 and the animation level is positive are the animation id
		// and scales taken from the buffer. Otherwise the defaults below are used.
		if (ScaleMode.sharedCache.mode
				.getValue(-1868045990) == 1
				&& Widget3D.sharedBuffer.getAnimationLevel() > 0) {
			if ((bitmask & 0x1) != 0x0) {
				this.animId = buf.readIntBE(447291487) * 1317840021;
			} else {
				this.animId = dates.defaultAnimId * 1604090845;
			}
			if ((bitmask & 0x2) != 0x0) {
				// The scale is the unsigned short over 256: for example 256 gives 1.0 and 384
				// gives 1.5, and the maximum 65535 gives about 255.996.
				this.scaleX = buf.readUnsignedShort(548417812) / 256.0f;
			} else {
				this.scaleX = 1.1523438f;
			}
			if ((bitmask & 0x4) != 0x0) {
				this.scaleY = buf.readUnsignedShort(-282372440) / 256.0f;
			} else {
				this.scaleY = 0.69921875f;
			}
			if ((bitmask & 0x8) != 0x0) {
				this.scaleZ = buf.readUnsignedShort(-1783019418) / 256.0f;
			} else {
				this.scaleZ = 1.2f;
			}
		} else {
			// The values are still read and discarded, so the buffer position stays aligned for
			// the offset, rotation, yaw and shape fields that follow.
			if ((bitmask & 0x1) != 0x0) {
				buf.readIntBE(-2008561498);
			}
			if ((bitmask & 0x2) != 0x0) {
				buf.readUnsignedShort(-1452130910);
			}
			if ((bitmask & 0x4) != 0x0) {
				buf.readUnsignedShort(831770708);
			}
			if ((bitmask & 0x8) != 0x0) {
				buf.readUnsignedShort(-1251888734);
			}
			this.animId = 1604090845 * dates.defaultAnimId;
			this.scaleZ = 1.2f;
			this.scaleY = 0.69921875f;
			this.scaleX = 1.1523438f;
		}
		// Example: for a flag of 0x12, bit 1 reads scaleX and bit 4 reads three signed shorts
		// here. Bits 0, 2, 3, 5, 6 and 7 fall back to defaults.
		if ((bitmask & 0x10) != 0x0) {
			this.offset = Vector3.obtainA(buf.readSignedShort((byte) -42), buf.readSignedShort((byte) -88),
					buf.readSignedShort((byte) -128));
		} else {
			this.offset = Vector3.obtainA(-50.0f, -60.0f, -50.0f);
		}
		if ((bitmask & 0x20) != 0x0) {
			this.rotation = buf.readIntBE(1242244670) * 1046350585;
		} else {
			this.rotation = 828342423 * dates.defaultRotation;
		}
		if ((bitmask & 0x40) != 0x0) {
			this.yaw = buf.readUnsignedShort(659344487) * 324700925;
		} else {
			this.yaw = 0;
		}
		if ((bitmask & 0x80) != 0x0) {
			// Java evaluates arguments left to right, so the six shorts reach createShape in
			// buffer order.
			this.shape = dates.createShape(buf.readUnsignedShort(1674162008),
					buf.readUnsignedShort(1230487928), buf.readUnsignedShort(921834598),
					buf.readUnsignedShort(830267703), buf.readUnsignedShort(654187884),
					buf.readUnsignedShort(-1231790406), 1768320885);
		} else {
			this.shape = DateUtil.defaultShape;
		}
	}

	/**
	 * Uses the same wire layout and defaults as readFull. Any RuntimeException is rethrown through
	 * ErrorWrapper with a method tag.
	 */
	public void read(final PacketBuffer buf, final DateUtil dates, final byte obj) {
		try {
			final int bitmask = buf.readUnsignedByte(615530563);
			if (ScaleMode.sharedCache.mode
					.getValue(-2049277549) == 1
					&& Widget3D.sharedBuffer.getAnimationLevel() > 0) {
				if (obj <= 2) {
					return;
				}
				if ((bitmask & 0x1) != 0x0) {
					if (obj <= 2) {
						throw new IllegalStateException();
					}
					this.animId = buf.readIntBE(1851723125) * 1317840021;
				} else {
					this.animId = dates.defaultAnimId * 1604090845;
				}
				if ((bitmask & 0x2) != 0x0) {
					this.scaleX = buf.readUnsignedShort(1814358611) / 256.0f;
				} else {
					this.scaleX = 1.1523438f;
				}
				if ((bitmask & 0x4) != 0x0) {
					this.scaleY = buf.readUnsignedShort(-1191124957) / 256.0f;
				} else {
					this.scaleY = 0.69921875f;
				}
				if ((bitmask & 0x8) != 0x0) {
					if (obj <= 2) {
						while (true) {
						}
					}
					this.scaleZ = buf.readUnsignedShort(-81090169) / 256.0f;
				} else {
					this.scaleZ = 1.2f;
				}
			} else {
				if ((bitmask & 0x1) != 0x0) {
					if (obj <= 2) {
						throw new IllegalStateException();
					}
					buf.readIntBE(-236875887);
				}
				if ((bitmask & 0x2) != 0x0) {
					if (obj <= 2) {
						throw new IllegalStateException();
					}
					buf.readUnsignedShort(-1231464211);
				}
				if ((bitmask & 0x4) != 0x0) {
					if (obj <= 2) {
						while (true) {
						}
					}
					buf.readUnsignedShort(-529038171);
				}
				if ((bitmask & 0x8) != 0x0) {
					if (obj <= 2) {
						return;
					}
					buf.readUnsignedShort(-1342323668);
				}
				this.animId = 1604090845 * dates.defaultAnimId;
				this.scaleZ = 1.2f;
				this.scaleY = 0.69921875f;
				this.scaleX = 1.1523438f;
			}
			if ((bitmask & 0x10) != 0x0) {
				this.offset = Vector3.obtainA(buf.readSignedShort((byte) -93), buf.readSignedShort((byte) -126),
						buf.readSignedShort((byte) -33));
			} else {
				this.offset = Vector3.obtainA(-50.0f, -60.0f, -50.0f);
			}
			if ((bitmask & 0x20) != 0x0) {
				this.rotation = buf.readIntBE(1987619412) * 1046350585;
			} else {
				this.rotation = 828342423 * dates.defaultRotation;
			}
			if ((bitmask & 0x40) != 0x0) {
				if (obj <= 2) {
					return;
				}
				this.yaw = buf.readUnsignedShort(1566888724) * 324700925;
			} else {
				this.yaw = 0;
			}
			if ((bitmask & 0x80) != 0x0) {
				this.shape = dates.createShape(buf.readUnsignedShort(-494728144),
						buf.readUnsignedShort(94617774), buf.readUnsignedShort(-567236702),
						buf.readUnsignedShort(-2030271540), buf.readUnsignedShort(1900701200),
						buf.readUnsignedShort(-1664031654), -1269120383);
			} else {
				this.shape = DateUtil.defaultShape;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.c(" + ')');
		}
	}

	/**
	 * Blends first toward second by blend: 0 gives first's values and 1 gives second's. The scales
	 * and tints are linear, for example scaleX 1.0 and 2.0 at blend 0.25 give 1.25.
	 */
	void interpolate(final Graphics graphics, final ObjectDefs first,
			final ObjectDefs second, final float blend) {
		// The animation id and rotation go through scaleDimension with the blend rescaled to
		// 0..255 when blend is in 0..1.
		this.animId = SpriteCacheEntry.scaleDimension(1918043837 * first.animId,
				1918043837 * second.animId, blend * 255.0f, (short) -16255)
				* 1317840021;
		this.scaleY = first.scaleY + (second.scaleY - first.scaleY)
				* blend;
		this.scaleZ = first.scaleZ + (second.scaleZ - first.scaleZ)
				* blend;
		this.scaleX = first.scaleX + (second.scaleX - first.scaleX)
				* blend;
		this.tintBlue = first.tintBlue
				+ (second.tintBlue - first.tintBlue) * blend;
		this.tintRed = first.tintRed + (second.tintRed - first.tintRed)
				* blend;
		this.tintGreen = first.tintGreen
				+ (second.tintGreen - first.tintGreen) * blend;
		this.rotation = SpriteCacheEntry.scaleDimension(-1142515895 * first.rotation,
				second.rotation * -1142515895, blend * 255.0f, (short) -15827)
				* 1046350585;
		// The yaw is blended in float and cast back to int, which truncates toward zero.
		this.yaw = 324700925
				* (int) ((second.yaw * 823616085 - first.yaw * 823616085) * blend
						+ 823616085 * first.yaw);
		// When both inputs share one shape, this.shape is left as it was rather than set to that
		// shape. The current shape is passed to blendShapes along with the two inputs.
		if (first.shape != second.shape) {
			this.shape = graphics.blendShapes(first.shape, second.shape, blend,
					this.shape);
		}
		// Equal materials also leave this.material unchanged. When they differ, a null first takes
		// second's material; otherwise first's material is kept.
		if (second.material != first.material) {
			if (first.material == null) {
				this.material = second.material;
				if (this.material != null) {
					// The progress is the blend times 255 cast to int, so blend 0.5 gives 127. The
					// second argument is 0 when second's material is taken and 255 when first's is
					// kept.
					this.material.updateProgress((int) (255.0f * blend), 0, -919501218);
				}
			} else {
				this.material = first.material;
				if (this.material != null) {
					this.material.updateProgress((int) (blend * 255.0f), 255, -301812747);
				}
			}
		}
	}

	public void readMaterial(final PacketBuffer buf, final DateUtil dates,
			final int obj) {
		try {
			// Five values are read in a fixed order: an unsigned short id, three signed shorts for
			// red, green and blue, and then one more unsigned short.
			final int id = buf.readUnsignedShort(-2011138683);
			final int red = buf.readSignedShort((byte) -90);
			final int green = buf.readSignedShort((byte) -108);
			final int blue = buf.readSignedShort((byte) -84);
			// The fifth value goes into a static field shared by every instance, so each call
			// overwrites the last.
			ProgressAdapter.sharedCounter = -1535072493 * buf.readUnsignedShort(1386619877);
			this.material = dates.createMaterial(id, red, green, blue, 65533);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.a(" + ')');
		}
	}

	/**
	 * Returns the stored rotation times the same constant used by the comparisons and the blends.
	 */
	public int getRotation(final byte obj) {
		try {
			return this.rotation * -1142515895;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.z(" + ')');
		}
	}

	/**
	 * Resets all twelve value fields, including the tint and material that the flag-byte reads
	 * skip. The offset gets a new vector of (-50, -60, -50).
	 */
	void applyDefaults(final byte obj) {
		try {
			this.animId = 1604090845 * DateUtil.defaultAnimId;
			this.offset = Vector3.obtainA(-50.0f, -60.0f, -50.0f);
			this.scaleX = 1.1523438f;
			this.scaleY = 0.69921875f;
			this.scaleZ = 1.2f;
			this.rotation = 828342423 * DateUtil.defaultRotation;
			this.yaw = 0;
			this.shape = DateUtil.defaultShape;
			// The default tint is red 1.0, green 0.25, blue 1.0.
			this.tintRed = 1.0f;
			this.tintGreen = 0.25f;
			this.tintBlue = 1.0f;
			this.material = DateUtil.defaultMaterial;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.v(" + ')');
		}
	}

	public WorldEntity getMaterial(final byte obj) {
		try {
			return this.material;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.b(" + ')');
		}
	}

	/**
	 * Applies the same defaults as applyDefaults, without the exception wrapping.
	 */
	void setDefaults() {
		this.animId = 1604090845 * DateUtil.defaultAnimId;
		this.offset = Vector3.obtainA(-50.0f, -60.0f, -50.0f);
		this.scaleX = 1.1523438f;
		this.scaleY = 0.69921875f;
		this.scaleZ = 1.2f;
		this.rotation = 828342423 * DateUtil.defaultRotation;
		this.yaw = 0;
		this.shape = DateUtil.defaultShape;
		this.tintRed = 1.0f;
		this.tintGreen = 0.25f;
		this.tintBlue = 1.0f;
		this.material = DateUtil.defaultMaterial;
	}

	public WorldEntity getMaterialRef() {
		return this.material;
	}

	/**
	 * Same field-for-field copy as copyFrom.
	 */
	void assignFrom(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same copy as copyFrom; the shape and material references end up shared.
	 */
	void assignValues(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same copy as copyFrom.
	 */
	void setFrom(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same copy as copyFrom.
	 */
	void replaceFrom(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same copy as copyFrom.
	 */
	void overwriteFrom(final ObjectDefs other) {
		this.animId = other.animId * 1;
		this.scaleX = other.scaleX;
		this.scaleY = other.scaleY;
		this.scaleZ = other.scaleZ;
		this.offset.setFromVector(other.offset);
		this.rotation = other.rotation * 1;
		this.yaw = other.yaw * 1;
		this.shape = other.shape;
		this.tintRed = other.tintRed;
		this.tintGreen = other.tintGreen;
		this.tintBlue = other.tintBlue;
		this.material = other.material;
	}

	/**
	 * Same blend as interpolate, including leaving the shape and material untouched when the
	 * inputs share them.
	 */
	void interpolateSmooth(final Graphics graphics,
			final ObjectDefs first, final ObjectDefs second, final float blend) {
		this.animId = SpriteCacheEntry.scaleDimension(1918043837 * first.animId,
				1918043837 * second.animId, blend * 255.0f, (short) -30763)
				* 1317840021;
		this.scaleY = first.scaleY + (second.scaleY - first.scaleY)
				* blend;
		this.scaleZ = first.scaleZ + (second.scaleZ - first.scaleZ)
				* blend;
		this.scaleX = first.scaleX + (second.scaleX - first.scaleX)
				* blend;
		this.tintBlue = first.tintBlue
				+ (second.tintBlue - first.tintBlue) * blend;
		this.tintRed = first.tintRed + (second.tintRed - first.tintRed)
				* blend;
		this.tintGreen = first.tintGreen
				+ (second.tintGreen - first.tintGreen) * blend;
		this.rotation = SpriteCacheEntry.scaleDimension(-1142515895 * first.rotation,
				second.rotation * -1142515895, blend * 255.0f, (short) -11401)
				* 1046350585;
		this.yaw = 324700925
				* (int) ((second.yaw * 823616085 - first.yaw * 823616085) * blend
						+ 823616085 * first.yaw);
		if (first.shape != second.shape) {
			this.shape = graphics.blendShapes(first.shape, second.shape, blend,
					this.shape);
		}
		if (second.material != first.material) {
			if (first.material == null) {
				this.material = second.material;
				if (this.material != null) {
					this.material.updateProgress((int) (255.0f * blend), 0,
							-348803211);
				}
			} else {
				this.material = first.material;
				if (this.material != null) {
					this.material.updateProgress((int) (blend * 255.0f), 255, -399362223);
				}
			}
		}
	}

	/**
	 * Same blend as interpolate, with any RuntimeException rethrown through ErrorWrapper.
	 */
	void interpolateChecked(final Graphics graphics,
			final ObjectDefs first, final ObjectDefs second,
			final float blend, final int obj) {
		try {
			this.animId = SpriteCacheEntry.scaleDimension(1918043837 * first.animId,
					1918043837 * second.animId, blend * 255.0f, (short) -16786)
					* 1317840021;
			this.scaleY = first.scaleY + (second.scaleY - first.scaleY)
					* blend;
			this.scaleZ = first.scaleZ
					+ (second.scaleZ - first.scaleZ) * blend;
			this.scaleX = first.scaleX
					+ (second.scaleX - first.scaleX) * blend;
			this.tintBlue = first.tintBlue
					+ (second.tintBlue - first.tintBlue) * blend;
			this.tintRed = first.tintRed + (second.tintRed - first.tintRed)
					* blend;
			this.tintGreen = first.tintGreen
					+ (second.tintGreen - first.tintGreen) * blend;
			this.rotation = SpriteCacheEntry.scaleDimension(-1142515895 * first.rotation,
					second.rotation * -1142515895, blend * 255.0f,
					(short) -15975)
					* 1046350585;
			this.yaw = 324700925
					* (int) ((second.yaw * 823616085 - first.yaw * 823616085)
							* blend + 823616085 * first.yaw);
			if (first.shape != second.shape) {
				if (obj >= 567109543 ) {
					return;
				}
				this.shape = graphics.blendShapes(first.shape, second.shape,
						blend, this.shape);
			}
			if (second.material != first.material) {
				if (obj >= 567109543) {
					throw new IllegalStateException();
				}
				if (first.material == null) {
					if (obj >= 567109543) {
						throw new IllegalStateException();
					}
					this.material = second.material;
					if (this.material != null) {
						this.material.updateProgress((int) (255.0f * blend),
								0, -1936737175);
					}
				} else {
					this.material = first.material;
					if (this.material != null) {
						this.material.updateProgress((int) (blend * 255.0f),
								255, -396926754);
					}
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.f(" + ')');
		}
	}

	/**
	 * Compares every field except the offset vector. The float fields use ==, so a NaN field never
	 * matches, not even against the same instance, and 0.0 matches -0.0.
	 */
	boolean matches(final ObjectDefs other) {
		return other.animId * 1918043837 == 1918043837 * this.animId
				&& this.scaleX == other.scaleX && other.scaleY == this.scaleY
				&& other.scaleZ == this.scaleZ && this.tintGreen == other.tintGreen
				&& this.tintRed == other.tintRed && this.tintBlue == other.tintBlue
				&& this.rotation * -1142515895 == other.rotation * -1142515895
				&& 823616085 * other.yaw == 823616085 * this.yaw
				&& other.shape == this.shape && this.material == other.material;
	}

	public void readTintPrimary(final PacketBuffer buf) {
		// Each channel is a byte times 8 over 255, read red, green, blue: 255 gives 8.0, 32 gives
		// about 1.004, and 0 gives 0.0.
		this.tintRed = buf.readUnsignedByte(-1311434073) * 8 / 255.0f;
		this.tintGreen = buf.readUnsignedByte(2113347645) * 8 / 255.0f;
		this.tintBlue = buf.readUnsignedByte(-997125999) * 8 / 255.0f;
	}

	/**
	 * Same three-byte tint read as readTintPrimary.
	 */
	public void readTintSecondary(final PacketBuffer buf) {
		this.tintRed = buf.readUnsignedByte(-879674098) * 8 / 255.0f;
		this.tintGreen = buf.readUnsignedByte(-108327637) * 8 / 255.0f;
		this.tintBlue = buf.readUnsignedByte(-2005249557) * 8 / 255.0f;
	}

	/**
	 * Same three-byte tint read as readTintPrimary.
	 */
	public void readTintTertiary(final PacketBuffer buf) {
		this.tintRed = buf.readUnsignedByte(-1944871070) * 8 / 255.0f;
		this.tintGreen = buf.readUnsignedByte(-794278428) * 8 / 255.0f;
		this.tintBlue = buf.readUnsignedByte(-2142032531) * 8 / 255.0f;
	}

	/**
	 * Same five-value layout as readMaterial, and it also overwrites the shared static counter.
	 */
	public void readMaterialData(final PacketBuffer buf, final DateUtil dates) {
		final int id = buf.readUnsignedShort(856667424);
		final int red = buf.readSignedShort((byte) -76);
		final int green = buf.readSignedShort((byte) -94);
		final int blue = buf.readSignedShort((byte) -38);
		ProgressAdapter.sharedCounter = -1535072493 * buf.readUnsignedShort(-1156023275);
		this.material = dates.createMaterial(id, red, green, blue, 65533);
	}

	/**
	 * Same comparison as matches.
	 */
	boolean matchesCopy(final ObjectDefs other) {
		return other.animId * 1918043837 == 1918043837 * this.animId
				&& this.scaleX == other.scaleX && other.scaleY == this.scaleY
				&& other.scaleZ == this.scaleZ && this.tintGreen == other.tintGreen
				&& this.tintRed == other.tintRed && this.tintBlue == other.tintBlue
				&& this.rotation * -1142515895 == other.rotation * -1142515895
				&& 823616085 * other.yaw == 823616085 * this.yaw
				&& other.shape == this.shape && this.material == other.material;
	}

	/**
	 * Starts from the full default set, so the offset, tint and material are all non-null or set.
	 */
	public ObjectDefs() {
		try {
			this.applyDefaults((byte) -87);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.<init>(" + ')');
		}
	}

	/**
	 * Same three-byte tint read as readTintPrimary, wrapped for exceptions.
	 */
	public void readTintQuad(final PacketBuffer buf, final int obj) {
		try {
			this.tintRed = buf.readUnsignedByte(-23751370) * 8 / 255.0f;
			this.tintGreen = buf.readUnsignedByte(-1237387307) * 8 / 255.0f;
			this.tintBlue = buf.readUnsignedByte(-782008009) * 8 / 255.0f;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.h(" + ')');
		}
	}

	/**
	 * Same comparison as matches.
	 */
	boolean matchesAll(final ObjectDefs other) {
		return other.animId * 1918043837 == 1918043837 * this.animId
				&& this.scaleX == other.scaleX && other.scaleY == this.scaleY
				&& other.scaleZ == this.scaleZ && this.tintGreen == other.tintGreen
				&& this.tintRed == other.tintRed && this.tintBlue == other.tintBlue
				&& this.rotation * -1142515895 == other.rotation * -1142515895
				&& 823616085 * other.yaw == 823616085 * this.yaw
				&& other.shape == this.shape && this.material == other.material;
	}

	public WorldEntity getMaterialHandle() {
		return this.material;
	}

	/**
	 * Lowers stackTop and passes the int at the new top index to runDebugCommand, which consumes
	 * that value from the stack.
	 */
	static final void popAndRun(final ScriptState scriptState, final byte obj) {
		try {
			MixerWorker.runDebugCommand(
					scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte) -123);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.yj(" + ')');
		}
	}

	static final void opTestBit(final ScriptState scriptState, final int obj) {
		try {
			// The value and the bit index sit at the new top index and the slot just above it.
			scriptState.stackTop -= 1400171334;
			final int value = scriptState.intStack[-2092276213 * scriptState.stackTop];
			final int bit = scriptState.intStack[1 + -2092276213 * scriptState.stackTop];
			// Shifts in Java use only the low five bits of the count, so bit 33 tests bit 1.
			// Example: value 5 with bit 2 gives 1, and with bit 1 gives 0.
			scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213
					- 1] = ((value & 1 << bit) != 0x0 ? 1 : 0);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.zu(" + ')');
		}
	}

	static final void resetClientState(final ScriptState scriptState, final int obj) {
		try {
			// Defaults are restored, then the scene is reset and the log saved, and finally
			// sentInit is cleared.
			ReferenceCache.initDefaults((byte) 57);
			client.scene.reset(-1898256345);
			StringUtil.saveClientLog(-1357361472);
			client.sentInit = false;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.ans(" + ')');
		}
	}

	// Builds the hover text for the current selection and draws it into the tooltip widget.
	static void drawHoverTooltip(final Graphics graphics, final int obj) {
		try {
			// With fewer than two menu entries and no active selection there is nothing to show,
			// so nothing is drawn.
			if (987782011 * client.menuEntryCount < 2) {
				if (obj <= 1584203118 ) {
					return;
				}
				if (!client.selectionActive) {
					return;
				}
				if (obj <= 1584203118) {
					throw new IllegalStateException();
				}
			}
			// The tooltip is built only while no overlay is active.
			if (null == client.activeOverlay) {
				String line;
				buildLine: {
					// An active selection with fewer than two entries shows the verb, a label, the
					// target name and the selection suffix.
					if (client.selectionActive && 987782011 * client.menuEntryCount < 2) {
						if (obj <= 1584203118 ) {
							return;
						}
						line = client.targetVerb
								+ Localization.StringCatalog.get(Logger.LABEL, 60430747)
								+ client.targetName + " " + PacketReader.selectionSuffix;
					} else {
						// With the filter enabled and more than two entries, the line is just the
						// formatted mouse-handler name, without image tags.
						if (InvertFilter.isEnabled((byte) -33)) {
							if (obj <= 1584203118 ) {
								while (true) {
								}
							}
							if (client.menuEntryCount * 987782011 > 2) {
								if (obj <= 1584203118 ) {
									while (true) {
									}
								}
								line = NameFormatter.formatChatName(MaskTables.mouseHandler, -1390504833);
								break buildLine;
							}
						}
						// Without a mouse-handler entry no line can be built, so the method
						// returns without drawing.
						final ParamDescriptor desc = MaskTables.mouseHandler;
						if (null == desc) {
							if (obj <= 1584203118) {
								throw new IllegalStateException();
							}
							return;
						}
						line = NameFormatter.formatChatName(desc, -854089454);
						// When resolveSamples returns an array, image tags built from it are
						// appended to the name.
						final int[] suffixes = SampleStream.resolveSamples(desc,
								-1447397981);
						if (null != suffixes) {
							line = line + Compass.buildImageTags(suffixes, -1250371663);
						}
					}
				}
				// Beyond two entries a count is appended: for example 5 entries give a colour tag,
				// " / 3" and the option-count suffix. Exactly two entries add nothing.
				if (987782011 * client.menuEntryCount > 2) {
					if (obj <= 1584203118) {
						throw new IllegalStateException();
					}
					line = line + Widget3D.colorTag(16777215, (byte) 16) + " / "
							+ (client.menuEntryCount * 987782011 - 2)
							+ Localization.optionCountSuffix.get(Logger.LABEL, 1583038338);
				}
				// Text is drawn only when a tooltip widget exists, using its position, size,
				// colours and alignment.
				if (null != client.tooltipWidget) {
					FontRenderer font = client.tooltipWidget.loadSprite(GameLoader.fontCache, client.decoder,
							(short) 17342);
					// Falls back to the client's default font when the widget supplies none.
					if (font == null) {
						font = client.defaultFont;
					}
					font.drawAligned(line, 495076391 * client.tooltipX, client.tooltipY * -2054136585,
							client.tooltipWidget.width * 205431843,
							client.tooltipWidget.height * 289857179,
							-158684979 * client.tooltipWidget.color,
							-1047527617 * client.tooltipWidget.dropShadowColor,
							client.tooltipWidget.alignX * -271804915,
							client.tooltipWidget.alignY * 841195033, client.textLayout,
							Compass.pendingKeyCount * -919887645,
							client.textBounds, MaskTables.spriteSheets, null, 456600373);
					// textBounds was handed to drawAligned, and its four entries are then passed
					// to markRegion, so this call must come after the draw.
					Overlay2.markRegion(client.textBounds[0], client.textBounds[1], client.textBounds[2],
							client.textBounds[3], (byte) 58);
				}
			} else if (obj <= 1584203118) {
				while (true) {
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"pm.ab(" + ')');
		}
	}

}
