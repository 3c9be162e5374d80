/*
 * Implements c_2 and declares no members of its own.
 */
package app.location;

import c.e.b.a.j.c_2;

public final class EmptyLocationListener implements c_2 { }
