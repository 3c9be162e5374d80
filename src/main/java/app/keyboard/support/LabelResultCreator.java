/*
 * Builds a LabelResult from a SafeParcel-format Parcel. After reading the object header for the
 * end position, it walks tagged fields and decodes a typed EmptyMarker array, two Dimensions
 * objects, two strings, a float and a boolean. Nested types are read through their CREATOR fields.
 * Unknown ids are skipped, and a final check confirms the read ended on the object's boundary.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;
import com.veltatia.punjabivoicetypingkeyboard.Helper.EmptyMarker;
import com.veltatia.punjabivoicetypingkeyboard.Helper.LabelResult;

public final class LabelResultCreator implements Parcelable.Creator<LabelResult> {
    @Override
    public final LabelResult createFromParcel(Parcel parcel) {
        // These are the defaults for fields the parcel leaves out: null array, objects and
        // strings, a 0.0f score and a false flag.
        EmptyMarker[] markers = null;
        String label = null;
        Dimensions start = null;
        Dimensions endBound = null;
        boolean active = false;
        float score = 0.0f;
        String description = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Id 5 is label and id 7 is description; both are strings, so only the id tells them
            // apart.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    markers = SafeParcelReader.createTypedArray(parcel, header, EmptyMarker.CREATOR);
                    break;
                case 3:
                    start = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    endBound = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    score = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the read position matches the end from the header exactly.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 2 through 8, so label from id 5 comes right after the
        // two Dimensions.
        return new LabelResult(markers, start, endBound, label, score, description, active);
    }

    @Override
    public final LabelResult[] newArray(int size) {
        return new LabelResult[size];
    }
}
