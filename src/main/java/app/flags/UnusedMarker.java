/*
 * Empty final class, created once by each FlagRegistryHolder constructor.
 */
package app.flags;

public final class UnusedMarker { }
