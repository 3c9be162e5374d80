/*
 * Callable that reads one int preference, returning the value stored under key, or defaultValue
 * when the key is absent.
 */
package app.flags.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntegerFlagCallable implements Callable {

    public final SharedPreferences preferences;
    public final String key;
    public final Integer defaultValue;

    public IntegerFlagCallable(SharedPreferences sharedPreferences, String key, Integer defaultValue) {
        this.preferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object call() {
        // defaultValue is unboxed, so it must not be null, and the int result is boxed back to
        // Integer.
        return preferences.getInt(key, defaultValue);
    }
}
