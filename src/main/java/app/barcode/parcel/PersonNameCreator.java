/*
 * Rebuilds a Barcode.PersonName from a safe-parcel stream by walking field headers up to the end
 * offset from the object header. Ids 2 through 8 fill the seven name strings in constructor order,
 * other ids are skipped, and the final position is checked against the end.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class PersonNameCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the absolute position where this object's data stops, so data
        // after it in the parcel is never consumed by the loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Each name part starts null and stays null when its field id is missing from the parcel.
        String formattedName = null;
        String pronunciation = null;
        String prefix = null;
        String first = null;
        String middle = null;
        String last = null;
        String suffix = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    formattedName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pronunciation = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    prefix = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    middle = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    last = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    suffix = SafeParcelReader.createString(parcel, header);
                    break;
                // Skipping advances by the field's encoded size, keeping the position aligned for
                // the next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Raises an error when the position is not exactly at the end, for example after a field
        // length that overran it.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.PersonName(formattedName, pronunciation, prefix, first, middle, last, suffix);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Barcode.PersonName[size];
    }
}
