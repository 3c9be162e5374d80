/*
 * Operation that FusedLocationApiImpl builds when location updates are requested and hands to
 * client.zze. It is typed by Status through LocationStatusOperation.
 */
package app.location;

import c.e.b.a.j.d_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesOperation extends LocationStatusOperation {
    public LocationUpdatesOperation(FusedLocationApiImpl api, GoogleApiClient client,
                                    LocationRequest request, d_2 listener) {
        super(client);
    }
}
