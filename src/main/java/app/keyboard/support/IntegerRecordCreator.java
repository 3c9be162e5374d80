/*
 * Turns a SafeParcel-format Parcel into an IntegerRecord. The header gives the end position, and a
 * loop reads each tagged field and stores it by id, skipping unknown ids. Fields that are missing
 * keep 0 or 0L.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.IntegerRecord;

public final class IntegerRecordCreator implements Parcelable.Creator<IntegerRecord> {
    @Override
    public final IntegerRecord createFromParcel(Parcel parcel) {
        long timestamp = 0L;
        int type = 0;
        int count = 0;
        int index = 0;
        int flags = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Id 5 is the only long and is read with readLong; every other id is read with
            // readInt. A repeated id keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    count = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    index = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments go in field-id order, 2 to 6, so the long timestamp sits fourth.
        return new IntegerRecord(type, count, index, timestamp, flags);
    }

    @Override
    public final IntegerRecord[] newArray(int size) {
        return new IntegerRecord[size];
    }
}
