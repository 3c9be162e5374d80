/*
 * Holds four ints and a float, set once by the constructor, and serializes them as SafeParcelable
 * fields 2 to 6. DimensionsCreator in CREATOR rebuilds them.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.DimensionsCreator;

public final class Dimensions extends AbstractSafeParcelable {
    public static final Creator<Dimensions> CREATOR = new DimensionsCreator();


    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float ratio;

    public Dimensions(int left, int top, int width, int height, float ratio) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.ratio = ratio;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // Primitive fields are always written, so a reader finds all five ids. Renumbering or
        // reordering the ids here breaks parcels read by a creator that is keyed on the old
        // numbers.
        SafeParcelWriter.writeInt(parcel, 2, this.left);
        SafeParcelWriter.writeInt(parcel, 3, this.top);
        SafeParcelWriter.writeInt(parcel, 4, this.width);
        SafeParcelWriter.writeInt(parcel, 5, this.height);
        SafeParcelWriter.writeFloat(parcel, 6, this.ratio);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }


}
