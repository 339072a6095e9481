package unnamed;

public class ScriptAction extends LinkedNode {

	public short value;
	static LinkedQueue sharedLoader;

	public ScriptAction(short chunkHash) {
		this.value = chunkHash;
	}

	static final void runInterfaceAction(ScriptState stub, byte guard) {
		try {
			// The popped value is used whole for the entity lookup, and its upper 16 bits index
			// spriteCache: 0x00050003 selects entry 5.
			int hash = stub.intStack[(stub.stackTop -= -1447397981) * -2092276213];
			ScriptOps7.applyExtraArgs(OperandDecoder.lookupEntity(hash, (byte)1), Globals.spriteCache[hash >> 16], stub, 848763842);
		} catch(RuntimeException e) {
			throw ErrorWrapper.wrap(e, new StringBuilder().append("acj.ny(").append(')').toString());
		}
	}
}
