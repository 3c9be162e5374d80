/*
 * Lazily creates one shared SharedPreferences under a lock on SharedPreferences.class and returns
 * that same object on later calls.
 */
package app.flags.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import c.e.b.a.i.g.d_2;

/**
 * Singleton for {@link SharedPreferences} access.
 */
public final class FlagPreferences {

    public static SharedPreferences instance;

    public static SharedPreferences getPreferences(Context context) throws Exception {
        synchronized (SharedPreferences.class) {
            if (instance == null) {
                // If d_2.a throws, instance stays null and the exception propagates, so the next
                // call tries again.
                instance = d_2.a(new PreferencesCallable(context));
            }
            return instance;
        }
    }

}
