package app.flags;

/**
 * Marker type for the tagged {@link FlagDefinition} constructor.
 */
public final class ConstructorTag { }
