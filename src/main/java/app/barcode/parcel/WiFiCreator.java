/*
 * Decodes a Barcode.WiFi from a SafeParcel Parcel. It reads ssid at id 2 and password at id 3 as
 * strings and the encryption type at id 4 as an int. It skips other ids and checks the bound
 * before construction.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class WiFiCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String ssid = null;
        String password = null;
        // encryptionType stays 0 and the strings stay null when their ids never appear.
        int encryptionType = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                ssid = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                password = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                encryptionType = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.WiFi(ssid, password, encryptionType);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a WiFi array of the given length, with every slot null.
        return new Barcode.WiFi[size];
    }
}
