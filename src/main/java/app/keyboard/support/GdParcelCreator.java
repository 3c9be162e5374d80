package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;

public final class GdParcelCreator implements Parcelable.Creator<Dimensions> {
    @Override
    public final Dimensions createFromParcel(Parcel parcel) {
        float later = 0.0f;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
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
                    fourthInt = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    later = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Dimensions(firstInt, secondInt, thirdInt, fourthInt, later);
    }

    @Override
    public final Dimensions[] newArray(int i) {
        return new Dimensions[i];
    }
}
