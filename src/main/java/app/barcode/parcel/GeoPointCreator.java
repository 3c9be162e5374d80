/*
 * Decodes a Barcode.GeoPoint from a SafeParcel Parcel. It reads latitude at id 2 and longitude at
 * id 3 as doubles, skips any other id, and checks the bound before construction.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class GeoPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both default to 0.0, so a parcel with neither field yields the point (0.0, 0.0) rather
        // than an error.
        double lat = 0.0d;
        double lng = 0.0d;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                lat = SafeParcelReader.readDouble(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                lng = SafeParcelReader.readDouble(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.GeoPoint(lat, lng);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a GeoPoint array of the given length, with every slot null.
        return new Barcode.GeoPoint[size];
    }
}
