/*
 * Decodes a Barcode.Phone from a SafeParcel Parcel. It reads an int type at id 2 and a number
 * string at id 3, skips other ids, and checks the bound before construction.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class PhoneCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String number = null;
        // type stays 0 and number stays null when their ids are missing.
        int type = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                type = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                number = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.Phone(type, number);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a Phone array of the given length, with every slot null.
        return new Barcode.Phone[size];
    }
}
