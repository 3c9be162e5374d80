package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptySentinel;

public final class BareParcelCreator implements Parcelable.Creator<EmptySentinel> {
    @Override
    public final EmptySentinel createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            ParcelReader.getFieldId(header);
            ParcelReader.skipField(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new EmptySentinel();
    }

    @Override
    public final EmptySentinel[] newArray(int i) {
        return new EmptySentinel[i];
    }
}
