package app.location;

import com.google.android.gms.common.internal.zzab;

/**
 * Base client for the location service.
 */
public class LocationServiceBase extends zzab<Object> { }
