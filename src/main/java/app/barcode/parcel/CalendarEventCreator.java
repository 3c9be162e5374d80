/*
 * Decodes a Barcode.CalendarEvent from a SafeParcel Parcel. Five text fields, ids 2 to 6, are read
 * as strings. The start and end times, ids 7 and 8, are nested objects decoded in place by
 * Barcode.CalendarDateTime.CREATOR from the same Parcel, which moves the read position past them.
 * After the loop the position is checked against the bound, then the event is constructed.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class CalendarEventCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String summary = null;
        String description = null;
        String location = null;
        String organizer = null;
        String status = null;
        // start and finish are decoded by the same nested CREATOR; only the field id, 7 or 8,
        // decides which slot a decoded time goes into. Either stays null if its id never appears.
        Barcode.CalendarDateTime start = null;
        Barcode.CalendarDateTime finish = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    summary = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    location = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    organizer = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    status = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    start = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR);
                    break;
                case 8:
                    finish = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR);
                    break;
                default:
                    // Other ids are passed over by size, so extra fields do not break decoding.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.CalendarEvent(summary, description, location, organizer, status, start, finish);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a CalendarEvent array of the given length, with every slot null.
        return new Barcode.CalendarEvent[size];
    }
}
