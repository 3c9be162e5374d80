// Stand-in for the GMS obfuscated StrictMode helper (c.e.b.a.i.g.d_2): runs a Callable that may touch disk
// (shared preferences) under a thread policy that permits it, then puts the old policy back.
package c.e.b.a.i.g;

import android.os.StrictMode;

import java.util.concurrent.Callable;

public final class d_2 {

    private d_2() {
    }

    /** Takes a raw Callable, as the callers' Callables are raw; the result is cast to what the caller expects. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static <T> T a(Callable callable) throws Exception {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(oldPolicy)
                .permitDiskReads()
                .permitDiskWrites()
                .build());
        try {
            return (T) callable.call();
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
