package app.flags;

import android.os.IInterface;

import c.e.b.a.f.a_2;

public interface FlagProvider extends IInterface {
    void init(a_2 wrapper);

    boolean getBooleanFlagValue(String key, boolean defaultValue, int options);

    int getIntFlagValue(String key, int defaultValue, int options);

    long getLongFlagValue(String key, long defaultValue, int options);

    String getStringFlagValue(String key, String defaultValue, int options);
}
