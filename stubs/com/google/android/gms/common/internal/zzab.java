// Stand-in for Google's obfuscated GmsClient (com.google.android.gms.common.internal.zzab): the base of a client
// bound to a Play services interface of type T; it has no calls.
package com.google.android.gms.common.internal;

public class zzab<T> {
}
