package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptyMarker;

public final class EmptyParcelCreator implements Parcelable.Creator<EmptyMarker> {
    @Override
    public final EmptyMarker createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            ParcelReader.getFieldId(header);
            ParcelReader.skipField(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EmptyMarker();
    }

    @Override
    public final EmptyMarker[] newArray(int i) {
        return new EmptyMarker[i];
    }
}
