// Stand-in for the GMS obfuscated binder proxy base (c.e.b.a.i.g.a_2): the client side of an AIDL-style
// interface, which writes a call into a Parcel and sends it to the remote binder.
package c.e.b.a.i.g;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A Parcel for a call's arguments, with the interface token written first (the stub enforces it). */
    protected final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends call {@code code} with {@code data} (which is recycled) and returns the reply, read past its
     * exception header; the caller reads the result and recycles it. A failed transaction is thrown unchecked.
     */
    protected final Parcel a(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }
}
