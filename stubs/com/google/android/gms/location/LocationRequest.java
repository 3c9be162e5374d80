// Stand-in for Google's LocationRequest (com.google.android.gms.location.LocationRequest): how often and how
// precisely location updates are wanted; it has no calls.
package com.google.android.gms.location;

public class LocationRequest {
}
