// Stand-in for the obfuscated FusedLocationProviderApi of Google's location API (c.e.b.a.j.b_2): the location
// calls made through a GoogleApiClient.
package c.e.b.a.j;

import android.location.Location;

import c.e.b.a.e.l.f_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

public interface b_2 {

    /** The last known location, or null. */
    Location a(GoogleApiClient client);

    /** Stops the updates going to the listener. */
    f_2<Status> a(GoogleApiClient client, d_2 listener);

    /** Starts sending the listener updates as the request asks. */
    f_2<Status> a(GoogleApiClient client, LocationRequest request, d_2 listener);
}
