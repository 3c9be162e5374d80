// Stand-in for Google's GoogleApiClient (com.google.android.gms.common.api.GoogleApiClient): the connection
// through which API calls are issued.
package com.google.android.gms.common.api;

import c.e.b.a.e.l.f_2;

public abstract class GoogleApiClient {

    /** Issues the call on this client, and returns it as its own pending result. */
    public abstract <T extends f_2<?>> T zze(T call);
}
