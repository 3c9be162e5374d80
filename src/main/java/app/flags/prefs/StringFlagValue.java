/*
 * Reads a string flag from the given shared preferences through StringFlagCallable, and falls back
 * to the supplied default, logging a FlagDataUtils warning, when an Exception is thrown.
 */
package app.flags.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import c.e.b.a.i.g.d_2;

public final class StringFlagValue extends FlagValue<String> {
    public static String getString(SharedPreferences preferences, String key, String defaultValue) {
        try {
            return d_2.a(new StringFlagCallable(preferences, key, defaultValue));
        } catch (Exception e) {
            String message = String.valueOf(e.getMessage());
            // Only an empty message logs the bare prefix; for example, the message "x" logs "Flag
            // value not available, returning default: x".
            Log.w("FlagDataUtils", message.length() != 0
                    ? "Flag value not available, returning default: ".concat(message)
                    : "Flag value not available, returning default: ");
            return defaultValue;
        }
    }
}
