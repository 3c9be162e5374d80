/*
 * Holds four ints and a long in public, mutable fields and writes them as SafeParcelable fields 2
 * to 6, with the long at id 5. IntegerRecordCreator in CREATOR rebuilds it.
 */
package com.veltatia.punjabivoicetypingkeyboard.Helper;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import app.keyboard.support.IntegerRecordCreator;

public final class IntegerRecord extends AbstractSafeParcelable {
    public static final Creator<IntegerRecord> CREATOR = new IntegerRecordCreator();

    public int type;
    public int count;
    public int index;
    public long timestamp;
    public int flags;

    /**
     * Leaves every field at zero until it is assigned directly.
     */
    public IntegerRecord() {
    }

    public IntegerRecord(int type, int count, int index, long timestamp, int flags) {
        this.type = type;
        this.count = count;
        this.index = index;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int type) {
        int position = SafeParcelWriter.beginObjectHeader(parcel);
        // this.type is the field. The method parameter named type is the parcel flags value passed
        // in by the caller.
        SafeParcelWriter.writeInt(parcel, 2, this.type);
        SafeParcelWriter.writeInt(parcel, 3, this.count);
        SafeParcelWriter.writeInt(parcel, 4, this.index);
        SafeParcelWriter.writeLong(parcel, 5, this.timestamp);
        SafeParcelWriter.writeInt(parcel, 6, this.flags);
        SafeParcelWriter.finishObjectHeader(parcel, position);
    }
}
