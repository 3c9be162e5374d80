package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.IntegerRecord;

public final class DdParcelCreator implements Parcelable.Creator<IntegerRecord> {
    @Override
    public final IntegerRecord createFromParcel(Parcel parcel) {
        long longValue = 0L;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int lastInt = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    longValue = ParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    lastInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new IntegerRecord(firstInt, secondInt, thirdInt, longValue, lastInt);
    }

    @Override
    public final IntegerRecord[] newArray(int i) {
        return new IntegerRecord[i];
    }
}
