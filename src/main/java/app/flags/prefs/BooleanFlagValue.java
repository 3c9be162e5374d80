/*
 * Reads a boolean flag from the given shared preferences through BooleanFlagCallable, and returns
 * the caller's default when any Exception is thrown, logging it under the FlagDataUtils tag.
 */
package app.flags.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import c.e.b.a.i.g.d_2;

public final class BooleanFlagValue extends FlagValue<Boolean> {
    public static Boolean getBoolean(SharedPreferences preferences, String key, Boolean defaultValue) {
        try {
            return d_2.a(new BooleanFlagCallable(preferences, key, defaultValue));
        } catch (Exception e) {
            // A null message becomes the text "null", so the log then reads "Flag value not
            // available, returning default: null".
            String message = String.valueOf(e.getMessage());
            Log.w("FlagDataUtils", message.length() != 0
                    ? "Flag value not available, returning default: ".concat(message)
                    : "Flag value not available, returning default: ");
            return defaultValue;
        }
    }
}
