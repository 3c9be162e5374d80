package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import app.keyboard.support.DdParcelCreator;
import app.keyboard.support.SubCategoryAdapter;

public final class IntegerRecord extends AbstractParcelable {
    public static final Creator<IntegerRecord> CREATOR = new DdParcelCreator();

    public int type;
    public int count;
    public int index;
    public long timestamp;
    public int flags;

    public IntegerRecord() {
    }

    public IntegerRecord(int itemType, int repeatCount, int numIndex, long attributes, int utcDays) {
        this.type = itemType;
        this.count = repeatCount;
        this.index = numIndex;
        this.timestamp = attributes;
        this.flags = utcDays;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SubCategoryAdapter.beginHeader(parcel);
        SubCategoryAdapter.writeInt(parcel, 2, this.type);
        SubCategoryAdapter.writeInt(parcel, 3, this.count);
        SubCategoryAdapter.writeInt(parcel, 4, this.index);
        SubCategoryAdapter.writeLong(parcel, 5, this.timestamp);
        SubCategoryAdapter.writeInt(parcel, 6, this.flags);
        SubCategoryAdapter.endHeader(parcel, position);
    }
}
