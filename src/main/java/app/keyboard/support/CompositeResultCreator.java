/*
 * Rebuilds a CompositeResult from a Parcel written in the SafeParcel field format. It reads the
 * object header to learn where the object ends, then walks field headers in whatever order they
 * arrive. Each recognised field goes into a local and the rest are skipped, and a final check
 * confirms the read stopped exactly at the end. Nested LabelResult arrays and Dimensions objects
 * are decoded through the CREATOR fields of those types.
 */
package app.keyboard.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.veltatia.punjabivoicetypingkeyboard.Helper.CompositeResult;
import com.veltatia.punjabivoicetypingkeyboard.Helper.Dimensions;
import com.veltatia.punjabivoicetypingkeyboard.Helper.LabelResult;

public final class CompositeResultCreator implements Parcelable.Creator<CompositeResult> {
    @Override
    public final CompositeResult createFromParcel(Parcel parcel) {
        // These locals hold the defaults a missing field keeps: null for objects and strings, 0 or
        // 0.0f for numbers, false for the flag.
        boolean enabled = false;
        LabelResult[] labelResults = null;
        Dimensions first = null;
        Dimensions second = null;
        Dimensions third = null;
        String text = null;
        float confidence = 0.0f;
        String language = null;
        int sourceType = 0;
        int priority = 0;
        int options = 0;
        // Returns the absolute parcel position where this object's data ends; the loop below must
        // not read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Recognised ids run from 2 to 12, so id 1 or any higher id falls to default and is
            // skipped by its encoded size. A repeated id overwrites the earlier value.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    labelResults = SafeParcelReader.createTypedArray(parcel, header, LabelResult.CREATOR);
                    break;
                case 3:
                    first = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 4:
                    second = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 5:
                    third = SafeParcelReader.createParcelable(parcel, header, Dimensions.CREATOR);
                    break;
                case 6:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    confidence = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 8:
                    language = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    sourceType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 11:
                    priority = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    options = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless the read position sits exactly at end, so a malformed parcel is rejected
        // here instead of misaligning later reads.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments are passed in field-id order, 2 through 12, which must match the
        // CompositeResult constructor.
        return new CompositeResult(labelResults, first, second, third, text, confidence, language, sourceType, enabled, priority, options);
    }

    @Override
    public final CompositeResult[] newArray(int size) {
        return new CompositeResult[size];
    }
}
