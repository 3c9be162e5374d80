/*
 * Declares a single accessor for an Android Location, with no fields or state of its own.
 */
package app.location;

import android.location.Location;

public final class LocationProvider {

    public final Location getLocation() {
        throw null;
    }

}
