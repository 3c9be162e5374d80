// Stand-in for the GMS obfuscated Parcel codec (c.e.b.a.i.g.c_2): a boolean travels as an int, 1 or 0.
package c.e.b.a.i.g;

import android.os.Parcel;

public final class c_2 {

    private c_2() {
    }

    public static void a(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
