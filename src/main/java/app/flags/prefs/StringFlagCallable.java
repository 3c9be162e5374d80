/*
 * Callable that reads one string preference, returning the value stored under key, or defaultValue
 * when the key is absent.
 */
package app.flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringFlagCallable implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final String defaultValue;

    public StringFlagCallable(SharedPreferences sharedPreferences, String key, String defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // Nothing is unboxed here, so a null defaultValue is allowed and comes back as null for a
        // missing key.
        return preferences.getString(key, defaultValue);
    }
}
