/*
 * Reads an EmptyMarker from a SafeParcel-format Parcel by stepping over every field inside the
 * object's bounds, since the marker has nothing to fill. Consuming the fields still matters: it
 * leaves the parcel positioned just after this object, so the next read starts in the right place.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptyMarker;

public final class EmptyMarkerCreator implements Parcelable.Creator<EmptyMarker> {
    @Override
    public final EmptyMarker createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Field content is discarded; only this position check can fail.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmptyMarker();
    }

    @Override
    public final EmptyMarker[] newArray(int size) {
        return new EmptyMarker[size];
    }
}
