/*
 * Carries fourteen licence text fields across an Android Parcel as one string array. writeToParcel
 * writes the array and CREATOR rebuilds the object from it in the same order. Array position is
 * the only link between writer and reader, so the two field lists must stay in step.
 */
package app.codec2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.AbstractParcel;

// A driver's licence of a barcode parcel (tag 15): fourteen text fields.
public final class DriverLicenseInfo extends AbstractParcel {
    public static final Parcelable.Creator<DriverLicenseInfo> CREATOR = new Parcelable.Creator<DriverLicenseInfo>() {
        @Override
        public DriverLicenseInfo createFromParcel(Parcel in) {
            // With fewer than fourteen entries in the array, the indexing below throws
            // ArrayIndexOutOfBoundsException.
            String[] f = in.createStringArray();
            // Indexes follow the write order: f[0] is documentType, f[9] licenseNumber and f[13]
            // issuingCountry.
            return new DriverLicenseInfo(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], f[9], f[10], f[11], f[12], f[13]);
        }

        @Override
        public DriverLicenseInfo[] newArray(int size) {
            return new DriverLicenseInfo[size];
        }
    };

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

    public DriverLicenseInfo(String documentType, String firstName, String middleName, String lastName, String gender,
            String addressStreet, String addressCity, String addressState, String addressZip, String licenseNumber,
            String issueDate, String expiryDate, String birthDate, String issuingCountry) {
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
    public void writeToParcel(Parcel parcel, int i) {
        // Null fields travel as null array elements and come back null. A new field has to be
        // appended here and then read at its new index in CREATOR.
        parcel.writeStringArray(new String[] {documentType, firstName, middleName, lastName, gender, addressStreet,
                addressCity, addressState, addressZip, licenseNumber, issueDate, expiryDate, birthDate,
                issuingCountry});
    }
}
