// Stand-in for Google Mobile Vision's Barcode (com.google.android.gms.vision.barcode.Barcode) and its value
// types: plain Parcelables that write themselves with SafeParcelWriter under the field ids that the project's
// creators in app.barcode.parcel (their CREATORs) read back.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.AddressCreator;
import app.barcode.parcel.BarcodeCreator;
import app.barcode.parcel.CalendarDateTimeCreator;
import app.barcode.parcel.CalendarEventCreator;
import app.barcode.parcel.ContactInfoCreator;
import app.barcode.parcel.DriverLicenseCreator;
import app.barcode.parcel.EmailCreator;
import app.barcode.parcel.GeoPointCreator;
import app.barcode.parcel.PersonNameCreator;
import app.barcode.parcel.PhoneCreator;
import app.barcode.parcel.SmsCreator;
import app.barcode.parcel.UrlBookmarkCreator;
import app.barcode.parcel.WiFiCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@SuppressWarnings("unchecked") // the project's creators are raw Parcelable.Creators
public class Barcode extends AbstractSafeParcelable {

    public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();

    /**
     * The public Barcode names its format and valueFormat codes as constants, such as QR_CODE and
     * URL, and offers getBoundingBox, which builds a Rect from cornerPoints. This stub has none of
     * them, so code here sees only the bare ints and the corner points.
     */
    public final int format;
    public final String rawValue;
    public final String displayValue;
    public final int valueFormat;
    public final Point[] cornerPoints;
    public final Email email;
    public final Phone phone;
    public final Sms sms;
    public final WiFi wiFi;
    public final UrlBookmark urlBookmark;
    public final GeoPoint geoPoint;
    public final CalendarEvent calendarEvent;
    public final ContactInfo contactInfo;
    public final DriverLicense driverLicense;

    public Barcode(int format, String rawValue, String displayValue, int valueFormat, Point[] cornerPoints,
                   Email email, Phone phone, Sms sms, WiFi wiFi, UrlBookmark urlBookmark, GeoPoint geoPoint,
                   CalendarEvent calendarEvent, ContactInfo contactInfo, DriverLicense driverLicense) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.valueFormat = valueFormat;
        this.cornerPoints = cornerPoints;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.wiFi = wiFi;
        this.urlBookmark = urlBookmark;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.contactInfo = contactInfo;
        this.driverLicense = driverLicense;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, format);
        SafeParcelWriter.writeString(parcel, 3, rawValue, false);
        SafeParcelWriter.writeString(parcel, 4, displayValue, false);
        SafeParcelWriter.writeInt(parcel, 5, valueFormat);
        SafeParcelWriter.writeTypedArray(parcel, 6, cornerPoints, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 7, email, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, phone, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, sms, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 10, wiFi, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 11, urlBookmark, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 12, geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 13, calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 14, contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 15, driverLicense, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * The public Email names its type values as constants (UNKNOWN, WORK, HOME). This stub keeps
     * type as a bare int with no named values.
     */
    public static class Email extends AbstractSafeParcelable {

        public static final Parcelable.Creator<Email> CREATOR = new EmailCreator();

        public final int type;
        public final String address;
        public final String subject;
        public final String body;

        public Email(int type, String address, String subject, String body) {
            this.type = type;
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 2, type);
            SafeParcelWriter.writeString(parcel, 3, address, false);
            SafeParcelWriter.writeString(parcel, 4, subject, false);
            SafeParcelWriter.writeString(parcel, 5, body, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    /**
     * The public Phone names its type values as constants, such as MOBILE and FAX. This stub has
     * none of them, so type stays a bare int.
     */
    public static class Phone extends AbstractSafeParcelable {

        public static final Parcelable.Creator<Phone> CREATOR = new PhoneCreator();

        public final int type;
        public final String number;

        public Phone(int type, String number) {
            this.type = type;
            this.number = number;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 2, type);
            SafeParcelWriter.writeString(parcel, 3, number, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class Sms extends AbstractSafeParcelable {

        public static final Parcelable.Creator<Sms> CREATOR = new SmsCreator();

        public final String message;
        public final String phoneNumber;

        public Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, message, false);
            SafeParcelWriter.writeString(parcel, 3, phoneNumber, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    /**
     * The public WiFi names its encryptionType values as constants (OPEN, WPA, WEP). This stub
     * defines none of them.
     */
    public static class WiFi extends AbstractSafeParcelable {

        public static final Parcelable.Creator<WiFi> CREATOR = new WiFiCreator();

        public final String ssid;
        public final String password;
        public final int encryptionType;

        public WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, ssid, false);
            SafeParcelWriter.writeString(parcel, 3, password, false);
            SafeParcelWriter.writeInt(parcel, 4, encryptionType);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class UrlBookmark extends AbstractSafeParcelable {

        public static final Parcelable.Creator<UrlBookmark> CREATOR = new UrlBookmarkCreator();

        public final String title;
        public final String url;

        public UrlBookmark(String title, String url) {
            this.title = title;
            this.url = url;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, title, false);
            SafeParcelWriter.writeString(parcel, 3, url, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class GeoPoint extends AbstractSafeParcelable {

        public static final Parcelable.Creator<GeoPoint> CREATOR = new GeoPointCreator();

        public final double lat;
        public final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeDouble(parcel, 2, lat);
            SafeParcelWriter.writeDouble(parcel, 3, lng);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class CalendarDateTime extends AbstractSafeParcelable {

        public static final Parcelable.Creator<CalendarDateTime> CREATOR = new CalendarDateTimeCreator();

        public final int year;
        public final int month;
        public final int day;
        public final int hours;
        public final int minutes;
        public final int seconds;
        public final boolean isUtc;
        public final String rawValue;

        public CalendarDateTime(int year, int month, int day, int hours, int minutes, int seconds,
                                boolean isUtc, String rawValue) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
            this.isUtc = isUtc;
            this.rawValue = rawValue;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 2, year);
            SafeParcelWriter.writeInt(parcel, 3, month);
            SafeParcelWriter.writeInt(parcel, 4, day);
            SafeParcelWriter.writeInt(parcel, 5, hours);
            SafeParcelWriter.writeInt(parcel, 6, minutes);
            SafeParcelWriter.writeInt(parcel, 7, seconds);
            SafeParcelWriter.writeBoolean(parcel, 8, isUtc);
            SafeParcelWriter.writeString(parcel, 9, rawValue, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class CalendarEvent extends AbstractSafeParcelable {

        public static final Parcelable.Creator<CalendarEvent> CREATOR = new CalendarEventCreator();

        public final String summary;
        public final String description;
        public final String location;
        public final String organizer;
        public final String status;
        public final CalendarDateTime start;
        public final CalendarDateTime finish;

        public CalendarEvent(String summary, String description, String location, String organizer,
                             String status, CalendarDateTime start, CalendarDateTime finish) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.organizer = organizer;
            this.status = status;
            this.start = start;
            this.finish = finish;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, summary, false);
            SafeParcelWriter.writeString(parcel, 3, description, false);
            SafeParcelWriter.writeString(parcel, 4, location, false);
            SafeParcelWriter.writeString(parcel, 5, organizer, false);
            SafeParcelWriter.writeString(parcel, 6, status, false);
            SafeParcelWriter.writeParcelable(parcel, 7, start, flags, false);
            SafeParcelWriter.writeParcelable(parcel, 8, finish, flags, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class ContactInfo extends AbstractSafeParcelable {

        public static final Parcelable.Creator<ContactInfo> CREATOR = new ContactInfoCreator();

        public final PersonName personName;
        public final String organization;
        public final String title;
        public final Phone[] phones;
        public final Email[] emails;
        public final String[] urls;
        public final Address[] addresses;

        public ContactInfo(PersonName personName, String organization, String title, Phone[] phones,
                           Email[] emails, String[] urls, Address[] addresses) {
            this.personName = personName;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeParcelable(parcel, 2, personName, flags, false);
            SafeParcelWriter.writeString(parcel, 3, organization, false);
            SafeParcelWriter.writeString(parcel, 4, title, false);
            SafeParcelWriter.writeTypedArray(parcel, 5, phones, flags, false);
            SafeParcelWriter.writeTypedArray(parcel, 6, emails, flags, false);
            SafeParcelWriter.writeStringArray(parcel, 7, urls, false);
            SafeParcelWriter.writeTypedArray(parcel, 8, addresses, flags, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class PersonName extends AbstractSafeParcelable {

        public static final Parcelable.Creator<PersonName> CREATOR = new PersonNameCreator();

        public final String formattedName;
        public final String pronunciation;
        public final String prefix;
        public final String first;
        public final String middle;
        public final String last;
        public final String suffix;

        public PersonName(String formattedName, String pronunciation, String prefix, String first,
                          String middle, String last, String suffix) {
            this.formattedName = formattedName;
            this.pronunciation = pronunciation;
            this.prefix = prefix;
            this.first = first;
            this.middle = middle;
            this.last = last;
            this.suffix = suffix;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, formattedName, false);
            SafeParcelWriter.writeString(parcel, 3, pronunciation, false);
            SafeParcelWriter.writeString(parcel, 4, prefix, false);
            SafeParcelWriter.writeString(parcel, 5, first, false);
            SafeParcelWriter.writeString(parcel, 6, middle, false);
            SafeParcelWriter.writeString(parcel, 7, last, false);
            SafeParcelWriter.writeString(parcel, 8, suffix, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    /**
     * The public Address names its type values as constants (UNKNOWN, WORK, HOME). This stub keeps
     * type as a bare int.
     */
    public static class Address extends AbstractSafeParcelable {

        public static final Parcelable.Creator<Address> CREATOR = new AddressCreator();

        public final int type;
        public final String[] addressLines;

        public Address(int type, String[] addressLines) {
            this.type = type;
            this.addressLines = addressLines;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeInt(parcel, 2, type);
            SafeParcelWriter.writeStringArray(parcel, 3, addressLines, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }

    public static class DriverLicense extends AbstractSafeParcelable {

        public static final Parcelable.Creator<DriverLicense> CREATOR = new DriverLicenseCreator();

        public final String documentType;
        public final String firstName;
        public final String middleName;
        public final String lastName;
        public final String gender;
        public final String addressStreet;
        public final String addressCity;
        public final String addressState;
        public final String addressZip;
        public final String licenseNumber;
        public final String issueDate;
        public final String expiryDate;
        public final String birthDate;
        public final String issuingCountry;

        public DriverLicense(String documentType, String firstName, String middleName, String lastName,
                             String gender, String addressStreet, String addressCity, String addressState,
                             String addressZip, String licenseNumber, String issueDate, String expiryDate,
                             String birthDate, String issuingCountry) {
            this.documentType = documentType;
            this.firstName = firstName;
            this.middleName = middleName;
            this.lastName = lastName;
            this.gender = gender;
            this.addressStreet = addressStreet;
            this.addressCity = addressCity;
            this.addressState = addressState;
            this.addressZip = addressZip;
            this.licenseNumber = licenseNumber;
            this.issueDate = issueDate;
            this.expiryDate = expiryDate;
            this.birthDate = birthDate;
            this.issuingCountry = issuingCountry;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 2, documentType, false);
            SafeParcelWriter.writeString(parcel, 3, firstName, false);
            SafeParcelWriter.writeString(parcel, 4, middleName, false);
            SafeParcelWriter.writeString(parcel, 5, lastName, false);
            SafeParcelWriter.writeString(parcel, 6, gender, false);
            SafeParcelWriter.writeString(parcel, 7, addressStreet, false);
            SafeParcelWriter.writeString(parcel, 8, addressCity, false);
            SafeParcelWriter.writeString(parcel, 9, addressState, false);
            SafeParcelWriter.writeString(parcel, 10, addressZip, false);
            SafeParcelWriter.writeString(parcel, 11, licenseNumber, false);
            SafeParcelWriter.writeString(parcel, 12, issueDate, false);
            SafeParcelWriter.writeString(parcel, 13, expiryDate, false);
            SafeParcelWriter.writeString(parcel, 14, birthDate, false);
            SafeParcelWriter.writeString(parcel, 15, issuingCountry, false);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        }
    }
}
