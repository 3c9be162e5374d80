/*
 * Decodes a Barcode.CalendarDateTime from a SafeParcel-encoded Parcel. It reads the bounded object
 * header and loops over tagged fields, assigning each date part, time part, the UTC flag and the
 * raw text by id. It then checks that the reads ended at the bound and builds the object. It keeps
 * no state between calls and does not depend on field order.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class CalendarDateTimeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String rawValue = null;
        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // When a field is missing, the numeric parts default to 0 and isUtc to false, so a partial
        // parcel yields zeroed parts rather than an error.
        boolean isUtc = false;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    year = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    month = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    day = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    hours = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    minutes = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    seconds = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    isUtc = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // The raw text has id 9, after the numeric ids 2 to 8, and the constructor also
                // takes it last. Keep the id mapping and the argument order in step when editing.
                case 9:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unrecognised ids are passed over by their encoded size, which keeps the next
                    // readHeader on a field boundary.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the position is not exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.CalendarDateTime(year, month, day, hours, minutes, seconds, isUtc, rawValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a CalendarDateTime array of the given length, with every slot null.
        return new Barcode.CalendarDateTime[size];
    }
}
