/*
 * Declares the abstract accessors a video source supplies and stores the constructor's size
 * multiplied by a constant. The static executeScript pops one int and passes
 * OpcodeTable.applyStringOperand its entity, its spriteCache entry and the state.
 */
package unnamed;

public abstract class VideoSource extends ModelBase {
	final int size;

	abstract Object getHandle();

	abstract Object getItem(int index);

	abstract boolean hasItem(int index);

	abstract boolean isReady();

	abstract Object getOwner();

	abstract boolean isValid();

	VideoSource(int size) {
		try {
			this.size = size * 1195231855;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajx.<init>(" + ')');
		}
	}

	abstract boolean isClosed();

	static final void executeScript(ScriptState scriptstate, int guard) {
		try {
			// pops a packed id; its high 16 bits select the cache entry
			int packedId = (scriptstate.intStack
				     [(scriptstate.stackTop -= -1447397981)
				      * -2092276213]);
			// For example, an id of 0x00050003 selects spriteCache[5], and a negative id shifts to
			// a negative index.
			OpcodeTable.applyStringOperand
				(OperandDecoder.lookupEntity(packedId, (byte) 1),
				 Globals.spriteCache[packedId >> 16], scriptstate,
				 2024680487);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception,
					"ajx.cp(" + ')');
		}
	}
}
