/*
 * Rebuilds a Barcode from a Parcel in the SafeParcel layout: an object header that bounds the
 * data, then a run of fields, each tagged with a numeric id. createFromParcel walks those fields
 * up to the bound and keeps each recognised value in a local. It then passes all fourteen locals
 * to the Barcode constructor in id order, 2 through 15. Nested values such as e-mail, phone or
 * contact details are decoded from the same Parcel by the nested type's CREATOR, which moves the
 * shared read position past them. newArray supplies typed arrays for the Parcelable framework.
 */
package app.barcode.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader consumes the object header and returns the absolute position where
        // this object's data ends; every field read below must finish at or before it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults, so the Barcode can come back
        // with null members and a format or valueFormat of 0.
        String rawValue = null;
        String displayValue = null;
        Point[] cornerPoints = null;
        Barcode.Email email = null;
        Barcode.Phone phone = null;
        Barcode.Sms sms = null;
        Barcode.WiFi wiFi = null;
        Barcode.UrlBookmark urlBookmark = null;
        Barcode.GeoPoint geoPoint = null;
        Barcode.CalendarEvent calendarEvent = null;
        Barcode.ContactInfo contactInfo = null;
        Barcode.DriverLicense driverLicense = null;
        int format = 0;
        int valueFormat = 0;
        // Fields may arrive in any order. Each pass reads one header, whose id picks the target
        // and whose encoded size lets the reader consume exactly that field. A repeated id
        // overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // The corner points are a typed array whose elements are decoded one by one
                    // with Point.CREATOR.
                    cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    email = SafeParcelReader.createParcelable(parcel, header, Barcode.Email.CREATOR);
                    break;
                case 8:
                    phone = SafeParcelReader.createParcelable(parcel, header, Barcode.Phone.CREATOR);
                    break;
                case 9:
                    sms = SafeParcelReader.createParcelable(parcel, header, Barcode.Sms.CREATOR);
                    break;
                case 10:
                    wiFi = SafeParcelReader.createParcelable(parcel, header, Barcode.WiFi.CREATOR);
                    break;
                case 11:
                    urlBookmark = SafeParcelReader.createParcelable(parcel, header, Barcode.UrlBookmark.CREATOR);
                    break;
                case 12:
                    geoPoint = SafeParcelReader.createParcelable(parcel, header, Barcode.GeoPoint.CREATOR);
                    break;
                case 13:
                    calendarEvent = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarEvent.CREATOR);
                    break;
                case 14:
                    contactInfo = SafeParcelReader.createParcelable(parcel, header, Barcode.ContactInfo.CREATOR);
                    break;
                case 15:
                    driverLicense = SafeParcelReader.createParcelable(parcel, header, Barcode.DriverLicense.CREATOR);
                    break;
                default:
                    // Ids outside 2 to 15 are passed over by their encoded size, so a parcel
                    // carrying extra fields still decodes and the loop stays aligned.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the reads stopped exactly at end, so misaligned data never becomes a
        // Barcode.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments follow field ids 2 to 15, with format first and driverLicense last.
        return new Barcode(format, rawValue, displayValue, valueFormat, cornerPoints, email, phone, sms, wiFi, urlBookmark, geoPoint, calendarEvent, contactInfo, driverLicense);
    }

    @Override
    public final Object[] newArray(int size) {
        // Creator contract: returns a Barcode array of the requested length, with every slot null.
        return new Barcode[size];
    }
}
