package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.GdParcelCreator;

public final class Dimensions extends AbstractParcelable {
    public static final Creator<Dimensions> CREATOR = new GdParcelCreator();


    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float ratio;

    public Dimensions(int offsetLeft, int offsetTop, int boxWidth, int boxHeight, float ratio) {
        this.left = offsetLeft;
        this.top = offsetTop;
        this.width = boxWidth;
        this.height = boxHeight;
        this.ratio = ratio;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, this.left);
        SafeParcelWriter.writeInt(parcel, 3, this.top);
        SafeParcelWriter.writeInt(parcel, 4, this.width);
        SafeParcelWriter.writeInt(parcel, 5, this.height);
        SafeParcelWriter.writeFloat(parcel, 6, this.ratio);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }


}
