/*
 * Reads a RectHolder from a SafeParcel-format Parcel whose only known field, id 2, is a platform
 * Rect decoded through Rect.CREATOR. Other ids are skipped, and the read must end exactly at the
 * position the header gave.
 */
package app.keyboard.support;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.RectHolder;

public final class RectHolderCreator implements Parcelable.Creator<RectHolder> {
    @Override
    public final RectHolder createFromParcel(Parcel parcel) {
        Rect rect = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    rect = SafeParcelReader.createParcelable(parcel, header, Rect.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If id 2 was absent, the holder is built with a null Rect.
        return new RectHolder(rect);
    }

    @Override
    public final RectHolder[] newArray(int size) {
        return new RectHolder[size];
    }
}
