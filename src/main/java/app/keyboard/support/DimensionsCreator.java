/*
 * Reads a Dimensions object from a SafeParcel-format Parcel. It finds the object's end from the
 * header, then loops over tagged fields, keeping four ints and one float by id and skipping any
 * other id. Absent fields stay 0 or 0.0f.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;

public final class DimensionsCreator implements Parcelable.Creator<Dimensions> {
    @Override
    public final Dimensions createFromParcel(Parcel parcel) {
        float ratio = 0.0f;
        int left = 0;
        int top = 0;
        int width = 0;
        int height = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Id 2 is left, 3 is top, 4 is width, 5 is height and 6 is ratio. Fields may arrive in
            // any order, and a repeated id keeps its last value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    left = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    top = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    width = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    height = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    ratio = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Dimensions(left, top, width, height, ratio);
    }

    @Override
    public final Dimensions[] newArray(int size) {
        return new Dimensions[size];
    }
}
