// Stand-in for the GMS obfuscated binder stub base (c.e.b.a.i.g.b_2): the service side of an AIDL-style
// interface, which checks a call's interface token and hands the call to a(...).
package c.e.b.a.i.g;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class b_2 extends Binder implements IInterface {

    public b_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            // System calls such as INTERFACE_TRANSACTION.
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return a(code, data, reply, flags);
    }

    /** Handles call {@code code}: reads its arguments from data, writes the result to reply. */
    public abstract boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
