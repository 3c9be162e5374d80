package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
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
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    markers = SafeParcelReader.createTypedArray(parcel, header, EmptyMarker.CREATOR);
                    break;
                case 3:
                    firstDimensions = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    secondDimensions = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    firstText = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    later = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    secondText = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabelResult(markers, firstDimensions, secondDimensions, firstText, later, secondText, flag);
    }

    @Override
    public final LabelResult[] newArray(int i) {
        return new LabelResult[i];
    }
}
