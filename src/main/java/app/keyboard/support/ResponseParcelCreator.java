package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    labelResults = SafeParcelReader.createTypedArray(parcel, header, LabelResult.CREATOR);
                    break;
                case 3:
                    firstDimensions = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    secondDimensions = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    thirdDimensions = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 6:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    later = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CompositeResult(labelResults, firstDimensions, secondDimensions, thirdDimensions, firstText, later, secondText, firstInt, flag, secondInt, thirdInt);
    }

    @Override
    public final CompositeResult[] newArray(int i) {
        return new CompositeResult[i];
    }
}
