/*
 * Creates the single holder in a static initializer and publishes it under the class lock.
 * getInstance reads it under that same lock, and getRegistry returns that holder's FlagRegistry,
 * which FlagDefinition constructors register into.
 */
package app.flags;

/**
 * Holds the process-wide flag registry.
 */
public final class FlagRegistryHolder {

    public static FlagRegistryHolder instance;
    static {
        FlagRegistryHolder holder = new FlagRegistryHolder();
        synchronized (FlagRegistryHolder.class) {
            instance = holder;
        }
    }

    public FlagRegistryHolder() {
        new UnusedMarker();
    }

    public final FlagRegistry registry = new FlagRegistry();

    public static FlagRegistry getRegistry() {
        return getInstance().registry;
    }

    public static FlagRegistryHolder getInstance() {
        synchronized (FlagRegistryHolder.class) {
            return instance;
        }
    }

}
