/*
 * Holds a two-dimensional short grid with a scale factor as a linked node, and hosts static script
 * helpers. invokeScript loads a script definition from the first argument, sizes the frame's int,
 * string and long arrays from that definition, fills them from the remaining arguments with
 * sentinel values swapped for event data, and hands the frame to HostPinger.runScript.
 */
package unnamed;

public class ScriptInvoker extends LinkedNode {
	double scale;
	final short[][] grid;
	ScriptInvoker(short[][] grid,double scale) {
		try {
			this.grid=grid;
			this.scale=scale;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"aca.<init>("+')');
		}
	}
	/**
	 * Packs the row count into the high 32 bits and the first row's length into the low 32; a 3 by
	 * 5 grid gives (3<<32)|5. An empty grid throws on grid[0].
	 */
	long packedSizeChecked(int mode) {
		try {
			return (long)grid.length<<32|grid[0].length;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"aca.v("+')');
		}
	}
	long packedSize() {
		return (long)grid.length<<32|grid[0].length;
	}
	/**
	 * Drops the cached ProgressCalc data and resets the MapRenderer plane field.
	 */
	public static void resetScriptState(int mode) {
		try {
			ProgressCalc.cache=null;
			MapRenderer.plane=1306553503;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"aca.f("+')');
		}
	}
	static void invokeScript(ScriptState2 state,int flags,int mode) {
		try {
			Object[] args=state.args;
			DefinitionDecoder2 definition=ModelLoader7.loadModel(((Integer)args[0]).intValue());
			// A missing definition runs nothing; when mode is at or above the checked constant the
			// method returns at once.
			if(null==definition) {
				if(mode>=-918131861) {
					return;
				}
			} else {
				ScriptState frame=GzipInflater.acquireStack((byte)62);
				// The three arrays take their sizes from the definition, so more arguments of one
				// type than the definition allows overflow that array and the exception is wrapped
				// below.
				frame.keys=new int[807173571*definition.version];
				int intIndex=0;
				frame.stringStack=new String[definition.revision*1916224589];
				int stringIndex=0;
				frame.timestamps=new long[definition.flags*85443187];
				int longIndex=0;
				// Argument 0 is the script id, so filling starts at 1; each type fills its own
				// array in argument order, and arguments of any other type are skipped.
				for(int argIndex=1;argIndex<args.length;argIndex++) {
					if(args[argIndex] instanceof Integer) {
						if(mode>=-918131861) {
							throw new IllegalStateException();
						}
						// Sentinel argument values are replaced with data from the event.
						int intValue=(Integer)args[argIndex];
						if(-2147483647==intValue) {
							intValue=state.counterL*-2111001667;
						}
						if(intValue==-2147483646) {
							if(mode>=-918131861) {
								while(true) {
								}
							}
							intValue=-905646889*state.counterZ;
						}
						if(intValue==-2147483645) {
							if(mode>=-918131861) {
								while(true) {
								}
							}
							int resolved;
							// Without a scriptA this sentinel, and the one below, resolve to -1.
							if(state.scriptA!=null) {
								if(mode>=-918131861) {
									return;
								}
								resolved=-1357486961*state.scriptA.id;
							} else {
								resolved=-1;
							}
							intValue=resolved;
						}
						if(intValue==-2147483644) {
							if(mode>=-918131861) {
								return;
							}
							intValue=state.counterB*-1894326967;
						}
						if(intValue==-2147483643) {
							if(mode>=-918131861) {
								while(true) {
								}
							}
							intValue=null!=state.scriptA ? 777757841*state.scriptA.hashSeed :-1;
						}
						if(intValue==-2147483642) {
							if(mode>=-918131861) {
								return;
							}
							int resolved;
							if(null!=state.scriptQ) {
								if(mode>=-918131861) {
									throw new IllegalStateException();
								}
								resolved=-1357486961*state.scriptQ.id;
							} else {
								resolved=-1;
							}
							intValue=resolved;
						}
						if(-2147483641==intValue) {
							if(mode>=-918131861) {
								throw new IllegalStateException();
							}
							int resolved;
							if(null!=state.scriptQ) {
								if(mode>=-918131861) {
									throw new IllegalStateException();
								}
								resolved=777757841*state.scriptQ.hashSeed;
							} else {
								resolved=-1;
							}
							intValue=resolved;
						}
						if(intValue==-2147483640) {
							if(mode>=-918131861) {
								throw new IllegalStateException();
							}
							intValue=-317273549*state.counterN;
						}
						if(intValue==-2147483639) {
							intValue=state.counterU*1972101243;
						}
						frame.keys[intIndex++]=intValue;
					} else if(args[argIndex] instanceof String) {
						if(mode>=-918131861) {
							while(true) {
							}
						}
						String text=(String) args[argIndex];
						// The literal event_opbase stands for the event's label and is replaced by
						// it.
						if(text.equals("event_opbase")) {
							if(mode>=-918131861) {
								return;
							}
							text=state.label;
						}
						frame.stringStack[stringIndex++]=text;
					} else if(args[argIndex] instanceof Long) {
						long longValue=(Long)args[argIndex];
						frame.timestamps[longIndex++]=longValue;
					}
				}
				// The depth is copied from the event just before the frame is run.
				frame.frameDepth=-1045003975*state.counterY;
				HostPinger.runScript(definition,flags,frame,-1729746315);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e,"aca.a("+')');
		}
	}
}
