/*
 * Decodes a script task holding a slot index, a fill value and a repeat count, and applies them on
 * every lifecycle callback to the entity reached through that slot. A zero count writes the whole
 * value buffer, pre-filled with the fill value, through refreshSlots. A nonzero count sends one
 * change carrying the fill value and the count through applySpriteChanges. The four readiness
 * checks all report whether the renderer entry for the fill value has every model loaded. Static
 * helpers forward a text search, set a keyed flag node, and write values into a script int stack.
 */
package unnamed;

import java.util.Arrays;

public class CameraState extends ScriptTask {
	final int repeatCount;
	final int fillValue;
	final int slotIndex;
	/**
	 * One entry per state type, sized once at decode time and filled with the fill value; the
	 * zero-count branch passes the whole array.
	 */
	final int[] valueBuffer;
	public static int lastPlayedId;

	@Override
	public void onRender() {
		// The entity is looked up from the texture slot on each call, so whatever entity sits at
		// that slot now is the one changed.
		ActorBase positionState = ObjectRegistry.textures[slotIndex * 1521340753].getEntity(684240917);
		// A zero count takes the bulk path; any other count sends single-element arrays of fill
		// value, 0 and count.
		if (this.repeatCount * 469328243 == 0) {
			ClientUtils.refreshSlots(positionState, this.valueBuffer, 0, false, -1165992799);
		} else {
			PlayerSync.applySpriteChanges(positionState, new int[] {1532282311 * this.fillValue}, new int[]{0}, new int[] {469328243 * this.repeatCount}, (byte)64);
		}

	}

	@Override
	public void onEvent(byte guard) {
		ActorBase positionState = ObjectRegistry.textures[1521340753 * slotIndex].getEntity(250636679);
		if (469328243 * this.repeatCount == 0) {
			// With a zero count, a guard of 1 or less throws before any refresh; the nonzero
			// branch never checks the guard.
			if (guard <= 1) {
				throw new IllegalStateException();
			}

			ClientUtils.refreshSlots(positionState, this.valueBuffer, 0, false, -1165992799);
		} else {
			PlayerSync.applySpriteChanges(positionState, new int[] {fillValue * 1532282311}, new int[]{0}, new int[]{469328243 * repeatCount}, (byte) -95);
		}
	}

	CameraState(PacketBuffer buffer) {
		super(buffer);
		// Fields are read in wire order (slot, fill value, count); reordering these reads would
		// assign bytes to the wrong fields.
		this.slotIndex = buffer.readUnsignedShort(-1925432760) * 247732145;
		// The buffer length comes from the state-type count at decode time, so a later change in
		// that count does not resize it.
		this.valueBuffer = new int[ServerSync.getStateTypes(2098769975).length];
		this.fillValue = buffer.readBigSmartOrMinusOneChecked(2095315589) * -1659016201;
		Arrays.fill(this.valueBuffer, 0, this.valueBuffer.length, this.fillValue * 1532282311);
		this.repeatCount = buffer.readIntBE(1788301008) * -1999983685;
	}

	@Override
	public void onUpdate() {
		ActorBase positionState = ObjectRegistry.textures[1521340753 * this.slotIndex].getEntity(-44764063);
		if (0 == 469328243 * this.repeatCount) {
			ClientUtils.refreshSlots(positionState, this.valueBuffer, 0, false, -1165992799);
		} else {
			PlayerSync.applySpriteChanges(positionState, new int[] {this.fillValue * 1532282311}, new int[]{0}, new int[]{this.repeatCount * 469328243}, (byte)-24);
		}

	}

	@Override
	public void onStop() {
		ActorBase positionState = ObjectRegistry.textures[1521340753 * slotIndex].getEntity(-1101638387);
		if (0 == this.repeatCount * 469328243) {
			ClientUtils.refreshSlots(positionState, this.valueBuffer, 0, false, -1165992799);
		} else {
			PlayerSync.applySpriteChanges(positionState, new int[] {1532282311 * this.fillValue}, new int[]{0}, new int[]{469328243 * this.repeatCount}, (byte)-28);
		}

	}

	@Override
	boolean isVisible() {
		// isVisible, isReady, isActive and isEnabled share this one check, so all four turn true
		// at the same moment.
		return NodeCache3.renderer.lookup(this.fillValue * 1532282311, 710880543).allModelsLoaded((byte)79);
	}

	@Override
	boolean isReady() {
		return NodeCache3.renderer.lookup(1532282311 * this.fillValue, -496910010).allModelsLoaded((byte)79);
	}

	@Override
	boolean isActive() {
		return NodeCache3.renderer.lookup(this.fillValue * 1532282311, -620438994).allModelsLoaded((byte)79);
	}

	@Override
	boolean isEnabled(byte guard) {
		return NodeCache3.renderer.lookup(1532282311 * this.fillValue, 669331559).allModelsLoaded((byte)79);
	}

	public static void sendMessage(String message, boolean whiteListed, int x, int y, byte dummy) {
		// Forwards message, flag and coordinates unchanged, with null and false for the search's
		// remaining arguments.
		TextUtil2.searchByName(message, whiteListed, x, y, null, false, 1690612692);
	}

	static void setSpriteOffset(int top, int bottom, int value, int extra, int flags) {
		// node key: bottom in the high 32 bits, top in the low 32 bits
		FlagSlot keyValue = FlagSlot.lookupOrCreate(18, (long) bottom << 32 | top);
		// The node is marked ready before value and extraA are written; calls with the same top
		// and bottom build the same key.
		keyValue.markReady(672006384);
		keyValue.value = -40323523 * value;
		keyValue.extraA = extra * -1346133999;
	}

	static void pushArrayLength(ScriptState scriptState, byte dummy) {
		// Takes a requirements id from the int stack and writes back the length of its
		// conditionIds, or 0 when that array is null.
		Requirements requirements = Definitions.requirementsTable.getRequirements(scriptState.intStack[(scriptState.stackTop -= -1447397981) * -2092276213], (byte)69);
		scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = (requirements.conditionIds == null ? 0 : requirements.conditionIds.length);
	}

	static final void pushCurrentSetting(ScriptState scriptState, int guard) {
		// Writes the settings' getMaxMemory result into the int stack without taking any operand.
		scriptState.intStack[(scriptState.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.settings.getMaxMemory((byte)16);
	}
}
