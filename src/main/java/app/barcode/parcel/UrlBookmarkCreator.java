/*
 * Decodes a Barcode.UrlBookmark from a SafeParcel Parcel. It reads the title at id 2 and the url
 * at id 3 as strings, skips other ids, and checks the bound before construction.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class UrlBookmarkCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // A missing title or url stays null in the built object.
        String title = null;
        String url = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 2) {
                title = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                url = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws unless the reads ended exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.UrlBookmark(title, url);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a UrlBookmark array of the given length, with every slot null.
        return new Barcode.UrlBookmark[size];
    }
}
