package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.CompositeResult;
import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;
import com.veltatia.punjabivoicetypingkeyboard.Helper.LabelResult;

public final class ResponseParcelCreator implements Parcelable.Creator<CompositeResult> {
    @Override
    public final CompositeResult createFromParcel(Parcel parcel) {
        boolean flag = false;
        LabelResult[] labelResults = null;
        Dimensions firstDimensions = null;
        Dimensions secondDimensions = null;
        Dimensions thirdDimensions = null;
        String firstText = null;
        float later = 0.0f;
        String secondText = null;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    labelResults = ParcelReader.readTypedArray(parcel, header, LabelResult.CREATOR);
                    break;
                case 3:
                    firstDimensions = ParcelReader.readParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    secondDimensions = ParcelReader.readParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    thirdDimensions = ParcelReader.readParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 6:
                    firstText = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    later = ParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    secondText = ParcelReader.readString(parcel, header);
                    break;
                case 9:
                    firstInt = ParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    secondInt = ParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    thirdInt = ParcelReader.readInt(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CompositeResult(labelResults, firstDimensions, secondDimensions, thirdDimensions, firstText, later, secondText, firstInt, flag, secondInt, thirdInt);
    }

    @Override
    public final CompositeResult[] newArray(int i) {
        return new CompositeResult[i];
    }
}
