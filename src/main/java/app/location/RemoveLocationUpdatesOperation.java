/*
 * Operation that FusedLocationApiImpl builds to stop updates for a listener. Only the client is
 * passed on to LocationStatusOperation.
 */
package app.location;

import c.e.b.a.j.d_2;

import com.google.android.gms.common.api.GoogleApiClient;

public final class RemoveLocationUpdatesOperation extends LocationStatusOperation {
    public RemoveLocationUpdatesOperation(FusedLocationApiImpl api, GoogleApiClient client,
                                          d_2 listener) {
        super(client);
    }
}
