/*
 * Decodes a Barcode.DriverLicense from a SafeParcel Parcel. Each of its fourteen fields, ids 2
 * through 15, is a string, so the loop's branches differ only in which local receives
 * createString's result. Dates and postal codes are kept as the encoded text, with no parsing
 * here. Once the reads end at the bound, the locals go to the constructor in id order.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class DriverLicenseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Every field starts null; a parcel that omits, for example, id 4 yields a null
        // middleName.
        String documentType = null;
        String firstName = null;
        String middleName = null;
        String lastName = null;
        String gender = null;
        String addressStreet = null;
        String addressCity = null;
        String addressState = null;
        String addressZip = null;
        String licenseNumber = null;
        String issueDate = null;
        String expiryDate = null;
        String birthDate = null;
        String issuingCountry = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // The ids run without gaps from 2 to 15. Shifting one case by an id would quietly move
            // values into the wrong fields, so keep this table and the constructor's argument
            // order aligned.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    documentType = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    firstName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    middleName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    lastName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    gender = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    addressStreet = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    addressCity = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    addressState = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    addressZip = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    licenseNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    issueDate = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    expiryDate = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    birthDate = SafeParcelReader.createString(parcel, header);
                    break;
                // issuingCountry at id 15 is the highest id handled; any higher id falls to the
                // default branch.
                case 15:
                    issuingCountry = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unrecognised ids are passed over by their encoded size, keeping later fields
                    // aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not finish exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The fourteen arguments follow ids 2 to 15, with documentType first and issuingCountry
        // last.
        return new Barcode.DriverLicense(documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a DriverLicense array of the given length, with every slot null.
        return new Barcode.DriverLicense[size];
    }
}
