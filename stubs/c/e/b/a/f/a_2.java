// Stand-in for the GMS obfuscated object wrapper interface (c.e.b.a.f.a_2, IObjectWrapper): an object handed
// across a binder. a_3.a(IBinder) turns a binder read from a Parcel back into a wrapper.
package c.e.b.a.f;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {

    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    final class a_3 {

        private a_3() {
        }

        /** The wrapper behind the binder: the local one if it lives in this process, else one holding the binder. */
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
