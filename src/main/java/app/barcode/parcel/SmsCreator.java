/*
 * Decodes a Barcode.Sms from a SafeParcel Parcel. It reads the message at id 2 and the phone
 * number at id 3, both as strings, skips any other id, and checks the bound before construction.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class SmsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Either string stays null if its id is absent.
        String message = null;
        String phoneNumber = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                message = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                phoneNumber = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.Sms(message, phoneNumber);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an Sms array of the given length, with every slot null.
        return new Barcode.Sms[size];
    }
}
