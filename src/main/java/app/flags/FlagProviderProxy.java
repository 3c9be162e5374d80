/*
 * Client side of the flag provider Binder interface: each method packs its arguments into a
 * request parcel, sends it under a fixed transaction code and reads the typed result from the
 * reply. Codes 1 to 5 and the write order of key, default and options must match what
 * FlagProviderStub reads, or the remote side decodes the wrong fields.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;

import c.e.b.a.i.g.a_2;
import c.e.b.a.i.g.c_2;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class FlagProviderProxy extends a_2 implements FlagProvider {
    public FlagProviderProxy(IBinder binder) {
        // This interface name must equal the one FlagProviderStub passes to its superclass and to
        // queryLocalInterface in asInterface.
        super(binder, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public void init(IObjectWrapper wrapper) {
        Parcel data = a();
        // A null wrapper is sent as a null binder instead of being dereferenced.
        data.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
        a(1, data).recycle();
    }

    @Override
    public boolean getBooleanFlagValue(String key, boolean defaultValue, int options) {
        Parcel data = a();
        data.writeString(key);
        c_2.a(data, defaultValue);
        data.writeInt(options);
        Parcel reply = a(2, data);
        // The reply is recycled only after the value has been read out of it.
        boolean value = c_2.a(reply);
        reply.recycle();
        return value;
    }

    @Override
    public int getIntFlagValue(String key, int defaultValue, int options) {
        Parcel data = a();
        data.writeString(key);
        data.writeInt(defaultValue);
        data.writeInt(options);
        Parcel reply = a(3, data);
        // The reply must be read as the same type the stub writes for code 3, here an int.
        int value = reply.readInt();
        reply.recycle();
        return value;
    }

    @Override
    public long getLongFlagValue(String key, long defaultValue, int options) {
        Parcel data = a();
        data.writeString(key);
        data.writeLong(defaultValue);
        data.writeInt(options);
        Parcel reply = a(4, data);
        long value = reply.readLong();
        reply.recycle();
        return value;
    }

    @Override
    public String getStringFlagValue(String key, String defaultValue, int options) {
        Parcel data = a();
        data.writeString(key);
        data.writeString(defaultValue);
        data.writeInt(options);
        Parcel reply = a(5, data);
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
