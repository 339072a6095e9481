/*
 * Decodes a definition that holds one char from an opcode stream, where opcode 1 carries a signed
 * byte turned into symbol by ScriptState.decodeChar. readFields, readPacket, readOptional and
 * readTail loop alike, reading unsigned-byte opcodes until 0 and handing each to readField. Also
 * holds a camera aiming routine and a script op on a context's default animation.
 */
package unnamed;

public class SymbolReader {

	public char symbol;

	void readFields(PacketBuffer buffer, int dummy) {
		while(true) {
			int opcode = buffer.readUnsignedByte(-103069193);
			if (0 == opcode) {
				return;
			}

			this.readField(buffer, opcode, (byte)-60);
		}
	}

	/**
	 * Any other opcode consumes no bytes, so a payload after it would be read as the next opcode.
	 */
	void readField(PacketBuffer buffer, int opcode, byte dummy) {
		if(1 == opcode) {
			this.symbol = ScriptState.decodeChar(buffer.readSignedByte((byte)34), 828803223);
		}

	}

	SymbolReader() {
	}

	void readPacket(PacketBuffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte(191544670);
			if(0 == opcode) {
				return;
			}

			this.readField(buffer, opcode, (byte)-12);
		}
	}

	void readOptional(PacketBuffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte(-852292033);
			if(0 == opcode) {
				return;
			}

			this.readField(buffer, opcode, (byte)-96);
		}
	}

	void readTail(PacketBuffer buffer) {
		while(true) {
			int opcode = buffer.readUnsignedByte(-1415570064);
			if(0 == opcode) {
				return;
			}

			this.readField(buffer, opcode, (byte)-44);
		}
	}

	/**
	 * Same decoding as readField.
	 */
	void readSymbolField(PacketBuffer buffer,int key) {
		if(1 == key) {
			this.symbol = ScriptState.decodeChar(buffer.readSignedByte((byte)17), 956651390);
		}

	}

	/**
	 * Same decoding as readField.
	 */
	void readSymbolFieldAlt(PacketBuffer buffer, int key) {
		if(1 == key) {
			this.symbol = ScriptState.decodeChar(buffer.readSignedByte((byte)-61), 863287996);
		}

	}

	/**
	 * Stores the five parameters in shared fields, then, past the speed test, aims the camera at
	 * the ground point under x and y, offset by height.
	 */
	public static final void updateCamera(int x, int y, int height, int baseSpeed, int speedFactor, int dummy) {
		client.cachedTotal = x * 1328064739;
		ModelBase.totalLinks = y * 697883917;
		ViewportManager.threshold = height * 156066229;
		client.totalTime = baseSpeed * 1190309705;
		client.speedFactor = -65578617 * speedFactor;
		// Angles are recomputed only when speedFactor is at least 100. Otherwise only the stored
		// parameters and the trailing fields change.
		if(361176119 * client.speedFactor >= 100) {
			int targetSceneX = 256 + 733582848 * client.cachedTotal;
			int targetSceneY = 256 + 2087946752 * ModelBase.totalLinks;
			// Ground height at the target, from getRouteCost, minus height.
			int targetHeight = EntryStateTask.getRouteCost(targetSceneX, targetSceneY, ResourceCache.cachedCount * -1215461001, (byte)-111) - 1637565597 * ViewportManager.threshold;

			int xMovement = targetSceneX - SpotEffect.counter * 552299519;
			int heightMovement = targetHeight - -1473705817 * RenderContext2.sessionFlag;
			int yMovement = targetSceneY - SceneObjectLocator.frameCounter * 2063187569;
			// Planar distance truncated to int; with the height difference it gives the vertical
			// angle, while the horizontal angle comes from the x and y differences, each masked
			// into 0..16383.
			int xyMovement = (int)Math.sqrt(yMovement * yMovement + xMovement * xMovement);
			Kind.counter = ((int)(Math.atan2(heightMovement, xyMovement) * 2607.5945876176133D) & 16383) * -492988893;
			NumericDefinition.sceneX = ((int)(Math.atan2(xMovement, yMovement) * -2607.5945876176133D) & 16383) * 1597350083;
			// A vertical angle below 1024 or above 3072 is reset to a fixed value.
			if(Kind.counter * -1105540725 < 1024) {
				Kind.counter = 1985514496;
			}

			if( -1105540725 * Kind.counter > 3072) {
				Kind.counter = 1661576192;
			}

			client.pendingState = 0;

		}
		// Set on every call, whether or not the angles changed.
		client.cameraMode = 1147897932;
		OffsetRenderer.tickCount = -1640599863;
		Point3.pooledCount = -693598135;
	}

	/**
	 * Takes a value off the script stack into context.defaultAnim and invalidates the context.
	 * Only a context with hashSeed -1 outside a read-only list, and only with guard 4095, has its
	 * projectile destroyed.
	 */
	static final void handleOp(Context context, ScriptEntryList entries, ScriptState state, short guard) {
		context.defaultAnim = state.intStack[(state.stackTop -= -1447397981) * -2092276213] * -771853439;
		ActorUpdater.invalidate(context, (byte)-64);
		if(777757841 * context.hashSeed == -1 && !entries.readOnly) {
			if(guard != 4095) {
				return;
			}

			Projectile.destroy(-1357486961 * context.id, (byte)0);
		}

	}
}
