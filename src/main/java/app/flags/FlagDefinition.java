/*
 * Base for typed flags: every constructor path ends in the three-argument constructor, which
 * registers the new definition with the process-wide FlagRegistry obtained from
 * FlagRegistryHolder. booleanFlag builds a BooleanFlagDefinition, which reaches that constructor
 * through the tag overload with a null tag.
 */
package app.flags;

/**
 * Definition of a type-safe flag.
 */
@Deprecated
public abstract class FlagDefinition<T> {
    public FlagDefinition(int id, String name, T defaultValue) {
        // Registration happens during construction, before any subclass constructor body has run.
        FlagRegistry registry = FlagRegistryHolder.getRegistry();
        registry.register(this);
    }

    @Deprecated
    public static BooleanFlagDefinition booleanFlag(int id, String name, Boolean defaultValue) {
        return new BooleanFlagDefinition(id, name, defaultValue);
    }

    @Deprecated
    public static class BooleanFlagDefinition extends FlagDefinition<Boolean> {
        public BooleanFlagDefinition(int id, String name, Boolean defaultValue) {
            // The null fills the tag slot, and with four arguments only the tag overload matches.
            super(id, name, defaultValue, null);
        }
    }

    // The tag only selects this overload; it is not used.
    public FlagDefinition(int id, String name, Object defaultValue, ConstructorTag tag) {
        // The cast is unchecked, so no type check happens here.
        this(id, name, (T) defaultValue);
    }
}
