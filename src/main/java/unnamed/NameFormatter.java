/*
 * Script handlers that read arguments from a ScriptState's int stack and push results, plus a
 * formatter that joins a descriptor's name, key and label with localized separators.
 */
package unnamed;

public class NameFormatter {
	
	public String text;
	public int value;
	
	public static StorageBackend resources;
	
	/** Creates a new NameFormatter. */
	NameFormatter() {
	}
	
	static int counter;
	
	/**
	 * Reads x and y from the two int slots at the new scaled stack top. They become the pending
	 * target of the current entry in the script's secondary queue when script.ready is set, or in
	 * its primary queue otherwise.
	 */
	static final void renderScene(ScriptState script, int i) {
		try {
			script.stackTop -= 1400171334;
			int x = script.intStack[-2092276213 * script.stackTop];
			int y = script.intStack[1 + -2092276213 * script.stackTop];
			Location location;
			if (script.ready) {
				if (i >= -65534)
					while (true) {
					}
				location = script.secondaryQueue;
			} else
				location = script.primaryQueue;
			Location selected = location;
			ModelLoader4.setPendingTarget(selected.currentEntry, x, y, 1865551795);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.so(" + ')');
		}
	}
	
	/**
	 * Pushes 1 when the shared stateFlags report active and 0 otherwise.
	 */
	static final void pushSettingState(ScriptState script, byte check) {
		try {
			script.intStack[(script.stackTop -= 1447397981) * -2092276213 - 1] = ScaleMode.sharedCache.stateFlags.isActive((byte) -24) ? 1 : 0;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.aoi(" + ')');
		}
	}
	
	/**
	 * If key and label are both non-empty, the result is name, separator, key, separator, label.
	 * If only label is non-empty, it is name, separator, label; if only key is non-empty, it is
	 * name, separator, key; if neither is, it is the name alone. A null string is treated the same
	 * as an empty one, and every separator comes from Localization.current.
	 */
	static String formatChatName(ParamDescriptor descriptor, int guard) {
		try {
			if (null != descriptor.label) {
				if (guard == -825022)
					throw new IllegalStateException();
				if (descriptor.label.length() != 0) {
					if (null != descriptor.key) {
						if (guard == -825022)
							while (true) {
							}
						if (descriptor.key.length() > 0) {
							if (guard == -825022)
								while (true) {
								}
							return descriptor.name + Localization.current.get(Logger.LABEL, 1558643415) + descriptor.key + Localization.current.get(Logger.LABEL, 1134346879) + descriptor.label;
						}
					}
					return descriptor.name + Localization.current.get(Logger.LABEL, 1733778848) + descriptor.label;
				}
				if (guard == -825022)
					while (true) {
					}
			}
			if (null != descriptor.key && descriptor.key.length() > 0) {
				if (guard == -825022)
					throw new IllegalStateException();
				return descriptor.name + Localization.current.get(Logger.LABEL, 198295917) + descriptor.key;
			}
			return descriptor.name;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "pe.br(" + ')');
		}
	}
}
