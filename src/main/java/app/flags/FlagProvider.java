/*
 * Binder interface for flag lookups: an init call with a wrapped object, then typed getters that
 * each take a key, a fallback default and an options int.
 */
package app.flags;

import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface FlagProvider extends IInterface {
    void init(IObjectWrapper wrapper);

    boolean getBooleanFlagValue(String key, boolean defaultValue, int options);

    int getIntFlagValue(String key, int defaultValue, int options);

    long getLongFlagValue(String key, long defaultValue, int options);

    String getStringFlagValue(String key, String defaultValue, int options);
}
