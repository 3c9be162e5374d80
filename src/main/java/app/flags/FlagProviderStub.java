/*
 * Server side of the flag provider Binder interface: incoming transactions are dispatched by code
 * to the abstract init and getter methods that a subclass implements, and each result is written
 * to the reply. asInterface gives callers either the local FlagProvider, when the binder's local
 * interface is one, or a FlagProviderProxy that forwards calls across Binder.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import c.e.b.a.i.g.b_2;
import c.e.b.a.i.g.c_2;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class FlagProviderStub extends b_2 implements FlagProvider {
    public FlagProviderStub() {
        super("com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Argument reads rely on Java's left-to-right evaluation, so key, default and options come
        // off the parcel in the order the proxy wrote them.
        switch (code) {
            case 1:
                init(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 2:
                boolean booleanFlagValue = getBooleanFlagValue(
                        data.readString(), c_2.a(data), data.readInt());
                // The no-exception marker is written before the result, following the usual reply
                // layout.
                reply.writeNoException();
                c_2.a(reply, booleanFlagValue);
                break;
            case 3:
                int intFlagValue = getIntFlagValue(
                        data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(intFlagValue);
                break;
            case 4:
                long longFlagValue = getLongFlagValue(
                        data.readString(), data.readLong(), data.readInt());
                reply.writeNoException();
                reply.writeLong(longFlagValue);
                break;
            case 5:
                String stringFlagValue = getStringFlagValue(
                        data.readString(), data.readString(), data.readInt());
                reply.writeNoException();
                reply.writeString(stringFlagValue);
                break;
            default:
                // Unknown codes return false, while every handled code breaks out to return true.
                return false;
        }
        return true;
    }

    public static FlagProvider asInterface(IBinder binder) {
        IInterface queryLocalInterface;
        if (binder == null) {
            // A null binder yields null, not a proxy.
            return null;
        }
        queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.flags.IFlagProvider");
        // A local FlagProvider is returned as is, so no parcels are built for same-process calls.
        if (queryLocalInterface instanceof FlagProvider) {
            return (FlagProvider) queryLocalInterface;
        }
        return new FlagProviderProxy(binder);
    }
}
