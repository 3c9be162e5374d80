package app.keyboard.support;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.veltatia.punjabivoicetypingkeyboard.Helper.RectHolder;

public final class RectParcelCreator implements Parcelable.Creator<RectHolder> {
    @Override
    public final RectHolder createFromParcel(Parcel parcel) {
        Rect rect = null;
        int end = ParcelReader.readObjectEnd(parcel);
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    rect = ParcelReader.readParcelable(parcel, header, Rect.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new RectHolder(rect);
    }

    @Override
    public final RectHolder[] newArray(int i) {
        return new RectHolder[i];
    }
}
