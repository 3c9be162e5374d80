package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.IntegerRecord;

public final class DdParcelCreator implements Parcelable.Creator<IntegerRecord> {
    @Override
    public final IntegerRecord createFromParcel(Parcel parcel) {
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int lastInt = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    lastInt = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntegerRecord(firstInt, secondInt, thirdInt, longValue, lastInt);
    }

    @Override
    public final IntegerRecord[] newArray(int i) {
        return new IntegerRecord[i];
    }
}
