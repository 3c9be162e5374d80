/*
 * Location source backed by a LocationProvider. getLocation asks the provider and then throws, so
 * it never returns a value.
 */
package app.location;

import android.location.Location;

public final class LocationManagerImpl extends LocationServiceBase {

    public LocationProvider provider;

    public final Location getLocation() {
        provider.getLocation();
        throw null;
    }
}
