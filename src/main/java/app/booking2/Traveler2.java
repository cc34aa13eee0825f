package app.booking2;

import java.io.Serializable;

/**
 * Traveler details carried inside BookingOrder through Java serialization. Every field is a plain
 * String, and nothing here validates it.
 */
public class Traveler2 implements Serializable {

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
}
