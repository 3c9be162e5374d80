package app.flags;

import android.os.IBinder;

import c.e.b.a.i.g.a_2;

public final class FlagProviderProxy extends a_2 implements FlagProvider {
    public FlagProviderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }
}
