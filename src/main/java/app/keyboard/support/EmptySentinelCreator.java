/*
 * Decodes an EmptySentinel from a SafeParcel-format Parcel. Each tagged field found before the
 * header's end position is skipped by its encoded length because nothing is stored, and the result
 * is a fresh EmptySentinel.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptySentinel;

public final class EmptySentinelCreator implements Parcelable.Creator<EmptySentinel> {
    @Override
    public final EmptySentinel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            SafeParcelReader.getFieldId(header);
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Throws if the skips did not land exactly on the end position, which keeps later reads
        // from the same parcel aligned.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EmptySentinel();
    }

    @Override
    public final EmptySentinel[] newArray(int size) {
        return new EmptySentinel[size];
    }
}
