/*
 * Reads a long flag from the given shared preferences through LongFlagCallable, and returns the
 * supplied default, after a FlagDataUtils warning, whenever an Exception is thrown.
 */
package app.flags.prefs;

import android.content.SharedPreferences;
import android.util.Log;

import c.e.b.a.i.g.d_2;

public final class LongFlagValue extends FlagValue<Long> {
    public static Long getLong(final SharedPreferences preferences, final String key, final Long defaultValue) {
        try {
            return d_2.a(new LongFlagCallable(preferences, key, defaultValue));
        } catch (Exception e) {
            final String message = String.valueOf(e.getMessage());
            Log.w("FlagDataUtils", (message.length() != 0) ? "Flag value not available, returning default: ".concat(message) : "Flag value not available, returning default: ");
            // The default is boxed, so a null default comes back as null.
            return defaultValue;
        }
    }
}
