/*
 * Decodes a Barcode.Email from a SafeParcel Parcel using nested id tests instead of a switch. Each
 * level peels off one id, and only an id that matches none of 2 to 5 reaches the skip.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class EmailCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String address = null;
        // type defaults to 0 and the strings to null when their ids are absent.
        int type = 0;
        String subject = null;
        String body = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            // Read from the innermost branch outward: id 5 is body, 4 is subject, 3 is address and
            // 2 is type; any other id is skipped.
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            body = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        subject = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    address = SafeParcelReader.createString(parcel, header);
                }
            } else {
                type = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes type first, matching its id 2, ahead of the three strings.
        return new Barcode.Email(type, address, subject, body);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an Email array of the given length, with every slot null.
        return new Barcode.Email[size];
    }
}
