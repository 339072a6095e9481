/*
 * Holds one process-wide FeatureAccess provider in a static field that can be filled once. Every
 * setter (both registerProvider overloads, assignProvider and setProvider) throws
 * IllegalStateException when a provider is already there, and getProvider throws while none is, so
 * registration has to come before the first lookup unless the caller checks isProviderSet or
 * hasProvider first. Two script helpers push values onto a ScriptState int stack.
 */
package unnamed;

public class ProviderRegistry {
    static FeatureAccess provider;

    public static void registerProvider(FeatureAccess provider) {
        // A null argument gets past this check and leaves the field null, so a later call can
        // still register.
        if (null != ProviderRegistry.provider)
            throw new IllegalStateException("");
        ProviderRegistry.provider = provider;
    }

    /**
     * registerProvider with a dummy int, as the load stage STATE_CREATE_SCENE registers the
     * native-library provider it builds on archive 30 (GameLoader, ExpiringCache).
     */
    public static void registerProvider(FeatureAccess provider, int dummy) {
        registerProvider(provider);
    }

    public static boolean isProviderSet() {
        return null != provider;
    }

    public static FeatureAccess getProvider() {
        // Throws instead of returning null, so a lookup made before registration fails at this
        // point.
        if (null == provider)
            throw new IllegalStateException("");
        return provider;
    }

    public static boolean hasProvider() {
        return null != provider;
    }

    public static void assignProvider(FeatureAccess provider) {
        if (null != ProviderRegistry.provider)
            throw new IllegalStateException("");
        ProviderRegistry.provider = provider;
    }

    public static void setProvider(FeatureAccess provider) {
        if (null != ProviderRegistry.provider)
            throw new IllegalStateException("");
        ProviderRegistry.provider = provider;
    }

     static final void pushCounterValue(ScriptState state, byte sentinel) {
        try {
            // Moves stackTop and writes the scaled StateRegistry.worldId into the slot just below
            // the new top.
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = 250199235 * StateRegistry.worldId;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vi.ahd(" + ')');
        }
    }

    static final void pushPosition(ScriptState state, int ignored) {
        try {
            // The first step pops one int as the widget argument, moving stackTop the opposite way
            // to the pushes below. Those pushes run only after updateWidget returns and read
            // client.screenPosition elements 0, 1 and 2 in that order, each truncated to int by
            // the cast.
            OperandDecoder.updateWidget(
                    state.scene, state.intStack[(state.stackTop -= -1447397981) * -2092276213], (byte) 41
            );
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) client.screenPosition[0];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) client.screenPosition[1];
            state.intStack[(state.stackTop -= 1447397981) * -2092276213 - 1] = (int) client.screenPosition[2];
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vi.apy(" + ')');
        }
    }

    ProviderRegistry() throws Throwable {
        try {
            // Construction always fails: Error is not a RuntimeException, so it passes the catch
            // unwrapped and no instance is ever made.
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "vi.<init>(" + ')');
        }
    }
}
