/*
 * Callable that reads one boolean preference, returning the value stored under key, or
 * defaultValue when the key is absent.
 */
package app.flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanFlagCallable implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final Boolean defaultValue;

    public BooleanFlagCallable(SharedPreferences sharedPreferences, String key, Boolean defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed, so it must not be null, and the result is boxed again to fit
        // the raw Callable.
        return preferences.getBoolean(key, defaultValue);
    }
}
