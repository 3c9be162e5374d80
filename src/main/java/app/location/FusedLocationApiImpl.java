/*
 * Implements b_2 by turning location calls on a GoogleApiClient into operations. The two update
 * methods wrap their arguments in LocationUpdatesOperation or RemoveLocationUpdatesOperation, pass
 * them to client.zze and return its result. The single-argument method looks up a location through
 * a LocationManagerImpl obtained from e_2.a.
 */
package app.location;

import android.location.Location;
import android.os.Looper;

import c.e.b.a.e.l.f_2;
import c.e.b.a.j.b_2;
import c.e.b.a.j.d_2;
import c.e.b.a.j.e_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zzbq;
import com.google.android.gms.location.LocationRequest;

/**
 * Location calls issued through a {@link GoogleApiClient}.
 */
public final class FusedLocationApiImpl implements b_2 {

    @Override
    public final Location a(GoogleApiClient client) {
        LocationManagerImpl locationManager = e_2.a(client);
        try {
            locationManager.getLocation();
        } catch (Exception e) {
            // Because getLocation never returns normally, this catch is the only path on which the
            // method returns, and it yields null.
            return null;
        }
        throw null;
    }

    @Override
    public final f_2<Status> a(GoogleApiClient client, d_2 listener) {
        return client.zze(new RemoveLocationUpdatesOperation(this, client, listener));
    }

    @Override
    public final f_2<Status> a(GoogleApiClient client,
                               LocationRequest request,
                               d_2 listener) {
        // Update requests need a Looper on the calling thread, and a thread without one fails here
        // before any operation is created.
        zzbq.checkNotNull(
                Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
        return client.zze(new LocationUpdatesOperation(this, client, request, listener));
    }

}
