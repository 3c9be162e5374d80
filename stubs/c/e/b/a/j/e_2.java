// Stand-in for the obfuscated LocationServices of Google's location API (c.e.b.a.j.e_2): the entry point that
// gives the location client behind a GoogleApiClient, and the base of its pending location calls.
package c.e.b.a.j;

import app.location.LocationManagerImpl;

import c.e.b.a.e.l.f_2;

import com.google.android.gms.common.api.GoogleApiClient;

public final class e_2 {

    private e_2() {
    }

    /** The location client for the GoogleApiClient: no location service is bound, so it has no provider. */
    public static LocationManagerImpl a(GoogleApiClient client) {
        return new LocationManagerImpl();
    }

    /** A location call, pending on the client, whose result is an R. */
    public abstract static class a_2<R> extends f_2<R> {

        public a_2(GoogleApiClient client) {
        }
    }
}
