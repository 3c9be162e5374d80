/*
 * Common base for FusedLocationApiImpl's update operations that types their result as Status and
 * passes the client to e_2.a_2.
 */
package app.location;

import c.e.b.a.j.e_2;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public abstract class LocationStatusOperation extends e_2.a_2<Status> {
    public LocationStatusOperation(GoogleApiClient client) {
        super(client);
    }
}
