/*
 * Holds the address fields of one search result as parsed from JSON by Gson, and lets that object
 * travel between Android components as a Parcelable. Gson fills the fifteen String fields through
 * their serialized names. The CREATOR rebuilds an instance by calling the Parcel constructor,
 * which reads the fields in the same order that writeToParcel writes them. Any field may be null,
 * both when its key is absent from the JSON and after a Parcel round trip, because writeValue
 * records null as its own tag.
 */
package com.alvolio.webservice.azuremaps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address implements Parcelable {

    @Expose
    @SerializedName("streetNumber")
    private String streetNumber;

    @Expose
    @SerializedName("streetName")
    private String streetName;

    @Expose
    @SerializedName("municipalitySubdivision")
    private String municipalitySubdivision;

    @Expose
    @SerializedName("municipality")
    private String municipality;

    @Expose
    @SerializedName("countrySecondarySubdivision")
    private String countrySecondarySubdivision;

    @Expose
    @SerializedName("countryTertiarySubdivision")
    private String countryTertiarySubdivision;

    @Expose
    @SerializedName("countrySubdivision")
    private String countrySubdivision;

    @Expose
    @SerializedName("postalCode")
    private String postalCode;

    @Expose
    @SerializedName("extendedPostalCode")
    private String extendedPostalCode;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("country")
    private String country;

    @Expose
    @SerializedName("countryCodeISO3")
    private String countryCodeISO3;

    @Expose
    @SerializedName("freeformAddress")
    private String freeformAddress;

    @Expose
    @SerializedName("localName")
    private String localName;

    @Expose
    @SerializedName("countrySubdivisionName")
    private String countrySubdivisionName;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Address> CREATOR = new Parcelable.Creator<Address>() {
        @Override
        public final Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public final Address[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework fills when it
            // reads an array of Address.
            return new Address[size];
        }
    };

    /**
     * Gson can use this no-argument constructor to create the instance before assigning fields by
     * reflection; every field stays null until it is set.
     */
    public Address() {
    }

    /**
     * A Parcel carries no field names, so the reads must follow writeToParcel line for line.
     * Moving one line shifts later values into the wrong fields: swapping the postalCode and
     * extendedPostalCode reads would put each value into the other field.
     */
    protected Address(Parcel parcel) {
        // readValue decodes a string from its own type tag without using the loader, and a null
        // written by writeValue comes back as null, so the cast does not fail.
        this.streetNumber = (String) parcel.readValue(String.class.getClassLoader());
        this.streetName = (String) parcel.readValue(String.class.getClassLoader());
        this.municipalitySubdivision = (String) parcel.readValue(String.class.getClassLoader());
        this.municipality = (String) parcel.readValue(String.class.getClassLoader());
        this.countrySecondarySubdivision = (String) parcel.readValue(String.class.getClassLoader());
        this.countryTertiarySubdivision = (String) parcel.readValue(String.class.getClassLoader());
        this.countrySubdivision = (String) parcel.readValue(String.class.getClassLoader());
        this.postalCode = (String) parcel.readValue(String.class.getClassLoader());
        this.extendedPostalCode = (String) parcel.readValue(String.class.getClassLoader());
        this.countryCode = (String) parcel.readValue(String.class.getClassLoader());
        this.country = (String) parcel.readValue(String.class.getClassLoader());
        this.countryCodeISO3 = (String) parcel.readValue(String.class.getClassLoader());
        this.freeformAddress = (String) parcel.readValue(String.class.getClassLoader());
        this.localName = (String) parcel.readValue(String.class.getClassLoader());
        this.countrySubdivisionName = (String) parcel.readValue(String.class.getClassLoader());
    }

    /**
     * The flags argument i is not consulted. Each field goes through writeValue, which writes a
     * type tag before the value, so nulls survive the round trip; this order must stay in step
     * with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(this.streetNumber);
        parcel.writeValue(this.streetName);
        parcel.writeValue(this.municipalitySubdivision);
        parcel.writeValue(this.municipality);
        parcel.writeValue(this.countrySecondarySubdivision);
        parcel.writeValue(this.countryTertiarySubdivision);
        parcel.writeValue(this.countrySubdivision);
        parcel.writeValue(this.postalCode);
        parcel.writeValue(this.extendedPostalCode);
        parcel.writeValue(this.countryCode);
        parcel.writeValue(this.country);
        parcel.writeValue(this.countryCodeISO3);
        parcel.writeValue(this.freeformAddress);
        parcel.writeValue(this.localName);
        parcel.writeValue(this.countrySubdivisionName);
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getters return the stored references unchanged, so a key that was absent or null in the JSON
     * yields null rather than an empty string.
     */
    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeISO3() {
        return countryCodeISO3;
    }

    public String getCountrySecondarySubdivision() {
        return countrySecondarySubdivision;
    }

    public String getCountrySubdivision() {
        return countrySubdivision;
    }

    public String getCountrySubdivisionName() {
        return countrySubdivisionName;
    }

    public String getCountryTertiarySubdivision() {
        return countryTertiarySubdivision;
    }

    public String getExtendedPostalCode() {
        return extendedPostalCode;
    }

    public String getFreeformAddress() {
        return freeformAddress;
    }

    public String getLocalName() {
        return localName;
    }

    public String getMunicipality() {
        return municipality;
    }

    public String getMunicipalitySubdivision() {
        return municipalitySubdivision;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    /**
     * Setters store the value as given with no check, so null or blank values are accepted and
     * later written to a Parcel as they are.
     */
    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCodeISO3(String countryCodeISO3) {
        this.countryCodeISO3 = countryCodeISO3;
    }

    public void setCountrySecondarySubdivision(String countrySecondarySubdivision) {
        this.countrySecondarySubdivision = countrySecondarySubdivision;
    }

    public void setCountrySubdivision(String countrySubdivision) {
        this.countrySubdivision = countrySubdivision;
    }

    public void setCountrySubdivisionName(String countrySubdivisionName) {
        this.countrySubdivisionName = countrySubdivisionName;
    }

    public void setCountryTertiarySubdivision(String countryTertiarySubdivision) {
        this.countryTertiarySubdivision = countryTertiarySubdivision;
    }

    public void setExtendedPostalCode(String extendedPostalCode) {
        this.extendedPostalCode = extendedPostalCode;
    }

    public void setFreeformAddress(String freeformAddress) {
        this.freeformAddress = freeformAddress;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public void setMunicipalitySubdivision(String municipalitySubdivision) {
        this.municipalitySubdivision = municipalitySubdivision;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }
}
