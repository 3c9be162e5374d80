package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.graphics.Rect;
import android.os.Parcel;

import app.keyboard.support.RectParcelCreator;
import app.keyboard.support.SubCategoryAdapter;

public final class RectHolder extends AbstractParcelable {
    public static final Creator<RectHolder> CREATOR = new RectParcelCreator();

    public final Rect bounds;

    public RectHolder() {
        this.bounds = new Rect();
    }

    public RectHolder(Rect region) {
        this.bounds = region;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SubCategoryAdapter.beginHeader(parcel);
        SubCategoryAdapter.writeParcelable(parcel, 2, this.bounds, type, false);
        SubCategoryAdapter.endHeader(parcel, position);
    }
}
