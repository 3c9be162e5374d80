package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;

public final class GdParcelCreator implements Parcelable.Creator<Dimensions> {
    @Override
    public final Dimensions createFromParcel(Parcel parcel) {
        float later = 0.0f;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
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
                    fourthInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    later = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Dimensions(firstInt, secondInt, thirdInt, fourthInt, later);
    }

    @Override
    public final Dimensions[] newArray(int i) {
        return new Dimensions[i];
    }
}
