package app.location;

import c.e.b.a.j.f_2;

/**
 * Implements f_2 and declares no members of its own.
 */
public final class LocationSettingsListener implements f_2 { }
