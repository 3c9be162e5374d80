package app.flags.prefs;

/**
 * Base type for flag values read from shared preferences.
 */
public class FlagValue<T> { }
