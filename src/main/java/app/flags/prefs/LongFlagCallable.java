/*
 * Callable that reads one long preference, returning the value stored under key, or defaultValue
 * when the key is absent.
 */
package app.flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class LongFlagCallable implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final Long defaultValue;

    public LongFlagCallable(SharedPreferences sharedPreferences, String key, Long defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed, so it must not be null, and the result is boxed to Long.
        return preferences.getLong(key, defaultValue);
    }
}
