/*
 * Holds one traveller's personal, contact and document details as plain Strings that are filled
 * through setters and read through getters. Several method names share one field: setCountry and
 * setNationality both write country, setPassport and setPassportNo both write passport, getPhone
 * and getPhoneNumber both read phone, getPhoneCode and getCountryCode both read phoneCode, and
 * setSalutation writes the title that getTitle returns. Because the class is Serializable, every
 * field, including those with no getter, is carried along when the object is serialized.
 */
package app.booking2;

import java.io.Serializable;

/**
 * Traveler details carried inside BookingOrder through Java serialization. Every field is a plain
 * String, and nothing here validates it.
 */
public class Traveler implements Serializable {

    /**
     * Stored independently of firstName and lastName; nothing here derives one from the others.
     */
    String name;
    String firstName;
    String lastName;
    String email;
    String phone;
    String address;
    /**
     * Has a setter but no getter, so it is read back only through serialization.
     */
    String remarks;
    String country;
    String passport;
    String gender;
    /**
     * Free-form String; no date format is enforced here.
     */
    String birthDate;

    public String getAddress() {
        return address;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCountry() {
        return country;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassport() {
        return passport;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getName() {
        return name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    /*
     * The contact of a tour booking as the traveller form fills it: the nationality is kept in
     * country, the passport number in passport and the phone number in phone.
     */
    String title;
    /**
     * Read by both getPhoneCode and getCountryCode, so a single setPhoneCode call changes both
     * results.
     */
    String phoneCode;
    /**
     * Written by setExtensionCode; no getter reads it here.
     */
    String extensionCode;
    String arrivalDate;
    /**
     * Written by setDocumentExpiry and, like remarks, has no getter.
     */
    String documentExpiry;
    /**
     * pickUpPoint and stayHotel have getters but no setters here, so on a new object they stay
     * null unless code in this package or deserialization fills them.
     */
    String pickUpPoint;
    String stayHotel;

    public String getTitle() {
        return title;
    }

    /**
     * Stores the salutation in title, which getTitle then returns.
     */
    public void setSalutation(String salutation) {
        this.title = salutation;
    }

    public String getNationality() {
        return country;
    }

    /**
     * Overwrites the same field as setCountry, so whichever of the two runs last decides both
     * getCountry and getNationality.
     */
    public void setNationality(String nationality) {
        this.country = nationality;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    /** The calling code, as the phone code is also called. */
    public String getCountryCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    /**
     * Returns the same phone field as getPhone.
     */
    public String getPhoneNumber() {
        return phone;
    }

    /**
     * Writes the same field as setPassport, so the later call wins.
     */
    public void setPassportNo(String passportNo) {
        this.passport = passportNo;
    }

    public void setDocumentExpiry(String documentExpiry) {
        this.documentExpiry = documentExpiry;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getPickUpPoint() {
        return pickUpPoint;
    }

    public String getStayHotel() {
        return stayHotel;
    }
}
