/*
 * Decodes a Barcode.ContactInfo from a SafeParcel Parcel by reading tagged fields until the bound
 * returned by the header check. The fields mix a nested name object, plain strings, a string array
 * and three typed arrays, whose elements are each decoded by the element type's CREATOR. The
 * collected values go to the ContactInfo constructor in id order, 2 to 8.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class ContactInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Barcode.PersonName personName = null;
        String organization = null;
        String title = null;
        // The array fields stay null, not empty, when their id never appears in the parcel.
        Barcode.Phone[] phones = null;
        Barcode.Email[] emails = null;
        String[] urls = null;
        Barcode.Address[] addresses = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    personName = SafeParcelReader.createParcelable(parcel, header, Barcode.PersonName.CREATOR);
                    break;
                case 3:
                    organization = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    phones = SafeParcelReader.createTypedArray(parcel, header, Barcode.Phone.CREATOR);
                    break;
                case 6:
                    emails = SafeParcelReader.createTypedArray(parcel, header, Barcode.Email.CREATOR);
                    break;
                case 7:
                    // The URLs are a plain string array, unlike phones, emails and addresses,
                    // whose elements are Parcelable and need a CREATOR.
                    urls = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 8:
                    addresses = SafeParcelReader.createTypedArray(parcel, header, Barcode.Address.CREATOR);
                    break;
                default:
                    // Unknown ids are passed over by their encoded size.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the position sits exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Barcode.ContactInfo(personName, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a ContactInfo array of the given length, with every slot null.
        return new Barcode.ContactInfo[size];
    }
}
