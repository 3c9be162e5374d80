package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import app.keyboard.support.GdParcelCreator;
import app.keyboard.support.SubCategoryAdapter;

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
        int position = SubCategoryAdapter.beginHeader(parcel);
        SubCategoryAdapter.writeInt(parcel, 2, this.left);
        SubCategoryAdapter.writeInt(parcel, 3, this.top);
        SubCategoryAdapter.writeInt(parcel, 4, this.width);
        SubCategoryAdapter.writeInt(parcel, 5, this.height);
        SubCategoryAdapter.writeFloat(parcel, 6, this.ratio);
        SubCategoryAdapter.endHeader(parcel, position);
    }


}
