package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import app.keyboard.support.EmptyParcelCreator;
import app.keyboard.support.SubCategoryAdapter;

public final class EmptyMarker extends AbstractParcelable {
    public static final Creator<EmptyMarker> CREATOR = new EmptyParcelCreator();

    public EmptyMarker() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SubCategoryAdapter.beginHeader(parcel);
        SubCategoryAdapter.endHeader(parcel, position);
    }
}
