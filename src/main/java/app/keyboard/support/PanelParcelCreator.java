package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;
import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptyMarker;
import com.veltatia.punjabivoicetypingkeyboard.Helper.LabelResult;

public final class PanelParcelCreator implements Parcelable.Creator<LabelResult> {
    @Override
    public final LabelResult createFromParcel(Parcel parcel) {
        EmptyMarker[] markers = null;
        String firstText = null;
        Dimensions firstDimensions = null;
        Dimensions secondDimensions = null;
        boolean flag = false;
        float later = 0.0f;
        String secondText = null;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    markers = ParcelReader.readTypedArray(parcel, header, EmptyMarker.CREATOR);
                    break;
                case 3:
                    firstDimensions = ParcelReader.readParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    secondDimensions = ParcelReader.readParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    firstText = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    later = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    secondText = ParcelReader.readString(parcel, header);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new LabelResult(markers, firstDimensions, secondDimensions, firstText, later, secondText, flag);
    }

    @Override
    public final LabelResult[] newArray(int i) {
        return new LabelResult[i];
    }
}
