/*
 * Declares an abstract drawable that subclasses complete: it holds three strings, of which only
 * text is read here, and leaves every setter for floats, matrices, float arrays and SlotRef
 * children to subclasses, addressed either through a Context2 or by an int index. The class also
 * hosts unrelated static helpers: two edit a ScriptState's int stack, one points the shared
 * CalendarHolder calendar at a moment, and one decodes per-player update masks from a BitBuffer
 * and hands each to PlayerSync.
 */
package unnamed;

import java.util.Date;

public abstract class Drawable2 implements Disposable {

	protected String text;

	protected String caption;

	protected String label;

	abstract void setMatrixAt(int index, Matrix4 matrix);

	/**
	 * the int argument is unused; any RuntimeException is rethrown through ErrorWrapper.wrap
	 * tagged "ep.v()" so the failing method can be traced.
	 */
	String getText(int salt) {
		try {
			return this.text;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.v(").append(')').toString());
		}
	}

	public abstract boolean isLoaded();

	public abstract boolean isDirty();

	abstract void setFloat2(Context2 ctx, float x, float y);

	abstract void setFloat3(Context2 ctx, float r, float g, float b);

	abstract void setSlotRef(Context2 ctx, int index, SlotRef old);

	abstract void setFloat(Context2 ctx, float z);

	abstract void putMatrix(Context2 ctx, Matrix4 matrix);

	abstract void setMatrix(Context2 ctx, Matrix4 matrix);

	abstract void putMatrixAt(int index, Matrix4 matrix);

	abstract void applyBlend(Context2 ctx, Matrix4 matrix);

	abstract void setFloat4At(int index, float x, float y, float w, float h);

	abstract void storeMatrixAt(int index, Matrix4 matrix);

	abstract void setFloat4(Context2 ctx, float x, float y, float w, float h);

	/**
	 * Starts with text unset, so getText, peekText and readText all return null until a subclass
	 * assigns it.
	 */
	Drawable2() {
		try {
			this.text = null;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.<init>(").append(')').toString());
		}
	}

	abstract void setFloatArrayAt(int index, float[] data, int offset);

	abstract void setAlpha(Context2 ctx, float a);

	/**
	 * Reads the same field as getText, but a failure here is not tagged through ErrorWrapper.
	 */
	String peekText() {
		return this.text;
	}

	String readText() {
		return this.text;
	}

	abstract void applyEffect(int index, Matrix4 matrix);

	public abstract boolean isVisible();

	public abstract boolean isEnabled();

	abstract void setScaleX(Context2 ctx, float x);

	abstract void setSpeed(Context2 ctx, float speed);

	abstract void setWidth(Context2 ctx, float w);

	abstract void setRotation(Context2 ctx, float x, float y, float z);

	abstract void setHeight(Context2 ctx, float h);

	abstract void setColor(int index, float r, float g, float b);

	abstract void setAnchor(Context2 ctx, float x, float y);

	abstract void applyLighting(int index, Matrix4 matrix);

	abstract void setOffset(Context2 ctx, float x, float y, float z);

	abstract void setCrop(Context2 ctx, float x, float y, float w, float h);

	abstract void setUvRect(Context2 ctx, float x, float y, float w, float h);

	abstract void setBorder(Context2 ctx, float x, float y, float w, float h);

	abstract void setFloatArray(Context2 ctx, float[] data, int offset);

	abstract void writeNormals(Context2 ctx, float[] data, int offset);

	abstract void applyMaterial(Context2 ctx, Matrix4 matrix);

	abstract void applyShader(Context2 ctx, Matrix4 matrix);

	abstract void applyColor(Context2 ctx, Matrix4 matrix);

	abstract void writeVertices(Context2 ctx, float[] data, int offset);

	abstract void insertChild(Context2 ctx, int index, SlotRef child);

	abstract void removeChild(Context2 ctx, int index, SlotRef child);

	abstract void applyMask(int index, Matrix4 matrix);

	abstract void setRegion(int index, float x, float y, float w, float h);

	abstract void applyFade(int index, Matrix4 matrix);

	abstract void setSize(Context2 ctx, float w, float h);

	abstract void applyVisibility(int index, Matrix4 matrix);

	abstract void setSlotRefAt(int index, int slot, SlotRef node);

	abstract void applyStroke(int index, Matrix4 matrix);

	abstract void bindChild(int index, int slot, SlotRef node);

	abstract void setFloat3At(int index, float x, float y, float z);

	abstract void unbindChild(int index, int slot, SlotRef node);

	abstract void writeUvs(int index, float[] data, int offset);

	abstract void writeIndices(int index, float[] data, int offset);

	abstract void fillVertices(int index, float[] data, int offset);

	static final void pushSpecial(ScriptState state, int salt) {
		// moves stackTop, then writes a value taken from client.tradeChatMode into the int stack
		// slot that the new top selects.
		try {
			state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = client.tradeChatMode * -1224881367;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.acs(").append(')').toString());
		}
	}

	/**
	 * Overwrites the time of the one shared calendar. getDateParts relies on this, so its field
	 * reads must follow this call with no other call in between.
	 */
	static void setCalendarTime(long time) {
		try {
			CalendarHolder.calendar.setTime(new Date(time));
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.l(").append(')').toString());
		}
	}

	/**
	 * Requires salt above 255. For each entry in PlayerSync.extendedIndices, reads a mask whose
	 * width depends on flag bits, then passes it with the player's entry to
	 * PlayerSync.readPlayerUpdate. Since the buffer is read in sequence, that call must consume
	 * exactly this player's bytes so the next mask starts at the right place.
	 */
	static final void applyLocs(BitBuffer buffer, short salt) {
		try {
			for (int i = 0; i < 220468733 * PlayerSync.extendedCount; ++i) {
				if (salt <= 255) {
					throw new IllegalStateException();
				}
				int index = PlayerSync.extendedIndices[i];
				// client.players is indexed by the stored player index, not by i.
				ResourceEntry entry = client.players[index];
				int mask = buffer.readUnsignedByte(2089593763);
				// Bit 2 of the first byte means a second byte follows, stored as bits 8 to 15.
				if ((mask & 2) != 0) {
					if (salt <= 255) {
						throw new IllegalStateException();
					}
					mask += buffer.readUnsignedByte(-756702756) << 8;
				}

				// Bit 8192 can only come from the second byte, so a third byte (bits 16 to 23)
				// needs both flags: a first byte of 0x02 and a second of 0x20 give mask 0x2002,
				// and one more byte is read.
				if (0 != (mask & 8192)) {
					if (salt <= 255) {
						while (true) {
						}
					}
					mask += buffer.readUnsignedByte(-219696655) << 16;
				}

				PlayerSync.readPlayerUpdate(buffer, index, entry, mask);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.l(").append(')').toString());
		}
	}

	// pops an int and jumps by the current operand when it is zero
	static final void pushFlag(ScriptState state, int salt) {
		try {
			// The value is read before the check, and a nonzero value leaves seed unchanged.
			if (state.intStack[(state.stackTop -= -1447397981) * -2092276213] == 0) {
				state.seed += 939846581 * state.indexes[1416161949 * state.seed];
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("ep.bz(").append(')').toString());
		}
	}

}
