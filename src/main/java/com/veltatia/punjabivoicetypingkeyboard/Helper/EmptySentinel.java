package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import app.keyboard.support.BareParcelCreator;
import app.keyboard.support.SubCategoryAdapter;

public final class EmptySentinel extends AbstractParcelable {
    public static final Creator<EmptySentinel> CREATOR = new BareParcelCreator();

    public EmptySentinel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SubCategoryAdapter.beginHeader(parcel);
        SubCategoryAdapter.endHeader(parcel, position);
    }
}
