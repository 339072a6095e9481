/*
 * Resolves an entry of an id table into an archive node plus an index within it, with an optional
 * second node for solid definitions. Each resolved node adds its ready, dirty and loaded-indexed
 * bits to a shared flag set. The four resolve methods take the same steps and cache their success
 * in loaded, so repeat calls return true without any lookup. reset, clear and resetState return
 * the slot to the unresolved state so it can be resolved again.
 */
package unnamed;

public class RenderSlot {

	// Index and flag fields are kept scaled by constant multipliers and unscaled on every read.
	int nodeIndex;
	/**
	 * The archive chosen by the upper 16 bits of ids[index]; nodeIndex keeps only the lower 16
	 * bits.
	 */
	ResourceArchive node;
	/**
	 * Set only after a successful resolve; while it is false, every resolve call retries the
	 * lookup.
	 */
	boolean loaded;
	ResourceArchive altNode;
	int altIndex;
	/**
	 * Bit 0x20 marks success, 0x80 ready, 0x100 dirty, 0x200 blocksProjectiles and 0x400
	 * loaded-indexed. The node and the alternate node share each bit, so a bit stays set if either
	 * node raises it.
	 */
	int flags;
	static int counter;

	/**
	 * Returns false when index is past the end of ids or the archive is missing; loaded then stays
	 * false, so a later call retries.
	 */
	final boolean tryResolve(ClientUtil tiles, ObjectDefinition7 def, int index, int altIdx, int[] ids) {
		if(!this.loaded) {
			if(index >= ids.length) {
				return false;
			}

			// A packed id of 0x00030010, for example, selects archive 3 and index 16 within it.
			this.nodeIndex = ids[index] * -1865126741;
			this.node = tiles.getArchive(this.nodeIndex * -1376506365 >> 16, (short) 26016);
			this.nodeIndex = (this.nodeIndex * -1376506365 & '\uffff') * -1865126741;

			if(null != this.node) {
				// The alternate is looked up only for solid definitions whose altIdx is a valid
				// position; -1 means there is no alternate.
				if(def.solid && altIdx != -1 && altIdx < ids.length) {
					this.altIndex = ids[altIdx] * -1864486977;
					this.altNode = tiles.getArchive(this.altIndex * -348274625 >> 16, (short) 15552);
					this.altIndex = (this.altIndex * -348274625 & '\uffff') * -1864486977;
				}

				if(def.blocksProjectiles) {
					this.flags = (650240161 * this.flags | 0x200) * -639106207;
				}

				if(this.node.isReadyChecked(this.nodeIndex * -1376506365, (byte) 84)) {
					this.flags = (this.flags * 650240161 | 0x80) * -639106207;
				}

				if(this.node.isDirty(this.nodeIndex * -1376506365, -973388354)) {
					this.flags = (650240161 * this.flags | 0x100) * -639106207;
				}

				if(this.node.isLoadedIndexed(this.nodeIndex * -1376506365, 124433941)) {
					this.flags = (650240161 * this.flags | 0x400) * -639106207;
				}

				if(this.altNode != null) {
					if(this.altNode.isReadyChecked(this.altIndex * -348274625, (byte) -5)) {
						this.flags = (this.flags * 650240161 | 0x80) * -639106207;
					}

					if(this.altNode.isDirty(this.altIndex * -348274625, -1882968452)) {
						this.flags = (650240161 * this.flags | 0x100) * -639106207;
					}

					if(this.altNode.isLoadedIndexed(this.altIndex * -348274625, 695359750)) {
						this.flags = (650240161 * this.flags | 0x400) * -639106207;
					}
				}

				// Success always sets 0x20, so a resolved slot never has flags of zero.
				this.flags = (650240161 * this.flags | 0x20) * -639106207;
				this.loaded = true;
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Takes the same lookup steps as tryResolve, inside a try block that wraps any
	 * RuntimeException.
	 */
	final boolean tryResolveGuarded(ClientUtil tiles, ObjectDefinition7 def, int index, int altIdx, int[] ids, int guard) {
		try {
			if(!this.loaded) {
				if(guard <= 1030430874) {
					while(true) {
						;
					}
				}

				if(index >= ids.length) {
					if(guard <= 1030430874) {
						while(true) {
							;
						}
					}

					return false;
				}

				this.nodeIndex = ids[index] * -1865126741;
				this.node = tiles.getArchive(this.nodeIndex * -1376506365 >> 16, (short) 9116);
				this.nodeIndex = (this.nodeIndex * -1376506365 & '\uffff') * -1865126741;
				if(null != this.node) {
					if(guard <= 1030430874) {
						throw new IllegalStateException();
					}

					if(def.solid && altIdx != -1 && altIdx < ids.length) {
						if(guard <= 1030430874) {
							throw new IllegalStateException();
						}

						this.altIndex = ids[altIdx] * -1864486977;
						this.altNode = tiles.getArchive(this.altIndex * -348274625 >> 16, (short) 2142);
						this.altIndex = (this.altIndex * -348274625 & '\uffff') * -1864486977;
					}

					if(def.blocksProjectiles) {
						if(guard <= 1030430874) {
							while(true) {
								;
							}
						}

						this.flags = (650240161 * this.flags | 0x200) * -639106207;
					}

					if(this.node.isReadyChecked(this.nodeIndex * -1376506365, (byte) -16)) {
						if(guard <= 1030430874) {
							throw new IllegalStateException();
						}

						this.flags = (this.flags * 650240161 | 0x80) * -639106207;
					}

					if(this.node.isDirty(this.nodeIndex * -1376506365, -1383848659)) {
						if(guard <= 1030430874) {
							while(true) {
								;
							}
						}

						this.flags = (650240161 * this.flags | 0x100) * -639106207;
					}

					if(this.node.isLoadedIndexed(this.nodeIndex * -1376506365, 1609872800)) {
						this.flags = (650240161 * this.flags | 0x400) * -639106207;
					}

					if(this.altNode != null) {
						if(guard <= 1030430874) {
							while(true) {
								;
							}
						}

						if(this.altNode.isReadyChecked(this.altIndex * -348274625, (byte) -31)) {
							if(guard <= 1030430874) {
								throw new IllegalStateException();
							}

							this.flags = (this.flags * 650240161 | 0x80) * -639106207;
						}

						if(this.altNode.isDirty(this.altIndex * -348274625, -1001492611)) {
							if(guard <= 1030430874) {
								while(true) {
									;
								}
							}

							this.flags = (650240161 * this.flags | 0x100) * -639106207;
						}

						if(this.altNode.isLoadedIndexed(this.altIndex * -348274625, 1945596723)) {
							this.flags = (650240161 * this.flags | 0x400) * -639106207;
						}
					}

					this.flags = (650240161 * this.flags | 0x20) * -639106207;
					this.loaded = true;
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sb.v(" + ')');
		}
	}

	/**
	 * nodeIndex and altIndex are left as they are; the next resolve overwrites them.
	 */
	final void reset(int seed) {
		try {
			this.loaded = false;
			this.flags = 0;
			this.altNode = null;
			this.node = null;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sb.t(" + ')');
		}
	}

	/**
	 * Takes the same steps as tryResolve; only the constant arguments passed to the archive calls
	 * differ.
	 */
	final boolean resolveAlt(ClientUtil tiles, ObjectDefinition7 def, int index, int altIdx, int[] ids) {
		if(!this.loaded) {
			if(index >= ids.length) {
				return false;
			}

			this.nodeIndex = ids[index] * -1865126741;
			this.node = tiles.getArchive(this.nodeIndex * -1376506365 >> 16, (short) 17506);
			this.nodeIndex = (this.nodeIndex * -1376506365 & '\uffff') * -1865126741;

			if(null != this.node) {
				if(def.solid && altIdx != -1 && altIdx < ids.length) {
					this.altIndex = ids[altIdx] * -1864486977;
					this.altNode = tiles.getArchive(this.altIndex * -348274625 >> 16, (short) 3530);
					this.altIndex = (this.altIndex * -348274625 & '\uffff') * -1864486977;
				}

				if(def.blocksProjectiles) {
					this.flags = (650240161 * this.flags | 0x200) * -639106207;
				}

				if(this.node.isReadyChecked(this.nodeIndex * -1376506365, (byte) -31)) {
					this.flags = (this.flags * 650240161 | 0x80) * -639106207;
				}

				if(this.node.isDirty(this.nodeIndex * -1376506365, -851929652)) {
					this.flags = (650240161 * this.flags | 0x100) * -639106207;
				}

				if(this.node.isLoadedIndexed(this.nodeIndex * -1376506365, 1829378975)) {
					this.flags = (650240161 * this.flags | 0x400) * -639106207;
				}

				if(this.altNode != null) {
					if(this.altNode.isReadyChecked(this.altIndex * -348274625, (byte) -3)) {
						this.flags = (this.flags * 650240161 | 0x80) * -639106207;
					}

					if(this.altNode.isDirty(this.altIndex * -348274625, -1914803933)) {
						this.flags = (650240161 * this.flags | 0x100) * -639106207;
					}

					if(this.altNode.isLoadedIndexed(this.altIndex * -348274625, -53010969)) {
						this.flags = (650240161 * this.flags | 0x400) * -639106207;
					}
				}

				this.flags = (650240161 * this.flags | 0x20) * -639106207;
				this.loaded = true;
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Takes the same steps as tryResolve; only the constant arguments passed to the archive calls
	 * differ.
	 */
	final boolean resolveBase(ClientUtil tiles, ObjectDefinition7 def, int index, int altIdx, int[] ids) {
		if(!this.loaded) {
			if(index >= ids.length) {
				return false;
			}

			this.nodeIndex = ids[index] * -1865126741;
			this.node = tiles.getArchive(this.nodeIndex * -1376506365 >> 16, (short) 5446);
			this.nodeIndex = (this.nodeIndex * -1376506365 & '\uffff') * -1865126741;

			if(null != this.node) {
				if(def.solid && altIdx != -1 && altIdx < ids.length) {
					this.altIndex = ids[altIdx] * -1864486977;
					this.altNode = tiles.getArchive(this.altIndex * -348274625 >> 16, (short) 23525);
					this.altIndex = (this.altIndex * -348274625 & '\uffff') * -1864486977;
				}

				if(def.blocksProjectiles) {
					this.flags = (650240161 * this.flags | 0x200) * -639106207;
				}

				if(this.node.isReadyChecked(this.nodeIndex * -1376506365, (byte) 64)) {
					this.flags = (this.flags * 650240161 | 0x80) * -639106207;
				}

				if(this.node.isDirty(this.nodeIndex * -1376506365, -1069639149)) {
					this.flags = (650240161 * this.flags | 0x100) * -639106207;
				}

				if(this.node.isLoadedIndexed(this.nodeIndex * -1376506365, 2035384207)) {
					this.flags = (650240161 * this.flags | 0x400) * -639106207;
				}

				if(this.altNode != null) {
					if(this.altNode.isReadyChecked(this.altIndex * -348274625, (byte) 102)) {
						this.flags = (this.flags * 650240161 | 0x80) * -639106207;
					}

					if(this.altNode.isDirty(this.altIndex * -348274625, -1767364758)) {
						this.flags = (650240161 * this.flags | 0x100) * -639106207;
					}

					if(this.altNode.isLoadedIndexed(this.altIndex * -348274625, 541469549)) {
						this.flags = (650240161 * this.flags | 0x400) * -639106207;
					}
				}

				this.flags = (650240161 * this.flags | 0x20) * -639106207;
				this.loaded = true;
				return true;
			}
			return false;
		} else {
			return true;
		}
	}

	RenderSlot() {
		try {
			this.loaded = false;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sb.<init>(" + ')');
		}
	}

	/**
	 * Does the same as reset, without the seed argument or the try block.
	 */
	final void clear() {
		this.loaded = false;
		this.flags = 0;
		this.altNode = null;
		this.node = null;
	}

	final void resetState() {
		this.loaded = false;
		this.flags = 0;
		this.altNode = null;
		this.node = null;
	}

	static final void adjustBudget(ScriptState state, int amount) {
		try {
			// Moves objectTop in the direction opposite to the pushes in pushNameAt, discarding
			// the top object without reading it.
			state.objectTop -= -123197377;
		} catch(RuntimeException exception) {
			throw ErrorWrapper.wrap(exception, "sb.as(" + ')');
		}
	}
}
