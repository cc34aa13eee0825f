/*
 * Holds the travelers of an insurance order in three lists, read from the JSON keys "adult",
 * "child" and "infant". Each list element is a flat record of personal, identity-document,
 * beneficiary and insurance fields. Adult, Child and Infant declare the same fifteen fields with
 * the same annotations, so a traveler object in the JSON maps the same way whichever list it sits
 * in. Four fields in each type take their JSON keys from @SerializedName, and the rest use their
 * own field names under Gson's default naming. Every value except insuranceInfo is a String, so
 * dates and document numbers pass through as text, with no parsing or checks.
 */
package com.mobile.oway.myapplication.insurance.response;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets the whole order, lists included, go through Java serialization.
 * Infant and Child are inner classes, so serializing one of them also writes the enclosing order
 * object it holds a reference to.
 */
public class InsuranceTravelerInfoConfirmOrder
implements Serializable {
    /**
     * None of the three lists has an accessor in this class, so Gson reads and writes them through
     * the fields directly. A list stays null when its key is missing from the JSON.
     */
    @SerializedName(value="adult")
    private ArrayList<Adult> adultArrayList;
    /**
     * Each element is the inner Child type, so each one carries a hidden reference to an enclosing
     * InsuranceTravelerInfoConfirmOrder.
     */
    @SerializedName(value="child")
    private ArrayList<Child> childArrayList;
    /**
     * Same as the child list: the elements are the inner Infant type, tied to an enclosing order
     * instance.
     */
    @SerializedName(value="infant")
    private ArrayList<Infant> infantArrayList;

    /**
     * Infant is a non-static inner class, so code outside the class needs an outer instance to
     * create one, as in order.new Infant(). This differs from the static Adult. Its fields and
     * accessors match Child and Adult one for one.
     */
    public class Infant
    implements Serializable {
        private String beneficiaryName;
        private String beneficiaryPhoneNumber;
        private String beneficiaryTitle;
        /**
         * The value is stored as citizen but read from and written to the JSON key
         * "countryOfPassport". Like expirationDate and passportNRC, it has package access, so code
         * in this package can reach it without the accessor.
         */
        @SerializedName(value="countryOfPassport")
        String citizen;
        private String dateOfBirth;
        /**
         * The passport expiry is kept as raw text under the key "passportExpiredDate"; nothing
         * here enforces a date format.
         */
        @SerializedName(value="passportExpiredDate")
        String expirationDate;
        /**
         * The field's spelling never reaches the JSON, whose key is "firstName". Renaming the
         * field leaves the wire format unchanged as long as the annotation stays, but callers of
         * getFirsName and setFirsName would need updating.
         */
        @SerializedName(value="firstName")
        private String firsName;
        /**
         * This nested object comes from the insurance search response and is read under the key
         * "insuranceInfo". It is the only field in this type that is not a String.
         */
        private InsuranceSearchResponse.DataObj insuranceInfo;
        private String lastName;
        private String nrcNumber;
        private String nrcRegionNumber;
        private String nrcType;
        /**
         * Holds the value from the JSON key "passportNumber". The three nrc fields are stored
         * separately and are not derived from it.
         */
        @SerializedName(value="passportNumber")
        String passportNRC;
        private String salutation;
        private String title;

        public String getBeneficiaryName() {
            return this.beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return this.beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return this.beneficiaryTitle;
        }

        /**
         * Returns the text that arrived under "countryOfPassport", unchanged.
         */
        public String getCitizen() {
            return this.citizen;
        }

        public String getDateOfBirth() {
            return this.dateOfBirth;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        /**
         * Returns the value carried in the JSON as "firstName".
         */
        public String getFirsName() {
            return this.firsName;
        }

        /**
         * Returns the stored reference itself, not a copy, so changes made through it show up in
         * this traveler.
         */
        public InsuranceSearchResponse.DataObj getInsuranceInfo() {
            return this.insuranceInfo;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getNrcNumber() {
            return this.nrcNumber;
        }

        public String getNrcRegionNumber() {
            return this.nrcRegionNumber;
        }

        public String getNrcType() {
            return this.nrcType;
        }

        /**
         * Returns the value carried in the JSON as "passportNumber".
         */
        public String getPassportNRC() {
            return this.passportNRC;
        }

        public String getSalutation() {
            return this.salutation;
        }

        public String getTitle() {
            return this.title;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setBeneficiaryPhoneNumber(String beneficiaryPhoneNumber) {
            this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
        }

        public void setBeneficiaryTitle(String beneficiaryTitle) {
            this.beneficiaryTitle = beneficiaryTitle;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        /**
         * Keeps the caller's object by reference, so later changes to it are seen through
         * getInsuranceInfo.
         */
        public void setInsuranceInfo(InsuranceSearchResponse.DataObj insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNrcNumber(String nrcNumber) {
            this.nrcNumber = nrcNumber;
        }

        public void setNrcRegionNumber(String nrcRegionNumber) {
            this.nrcRegionNumber = nrcRegionNumber;
        }

        public void setNrcType(String nrcType) {
            this.nrcType = nrcType;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Child is an inner class with the same fifteen fields and accessors as Infant. Creating one
     * outside the class also needs an enclosing order instance.
     */
    public class Child
    implements Serializable {
        private String beneficiaryName;
        private String beneficiaryPhoneNumber;
        private String beneficiaryTitle;
        /**
         * Maps to "countryOfPassport" and has package access, as in Infant.
         */
        @SerializedName(value="countryOfPassport")
        String citizen;
        private String dateOfBirth;
        @SerializedName(value="passportExpiredDate")
        String expirationDate;
        /**
         * The JSON key is "firstName" whatever the field is called.
         */
        @SerializedName(value="firstName")
        private String firsName;
        /**
         * This is a shared reference to a search-response object, not a copy, and is read under
         * the key "insuranceInfo".
         */
        private InsuranceSearchResponse.DataObj insuranceInfo;
        private String lastName;
        private String nrcNumber;
        private String nrcRegionNumber;
        private String nrcType;
        /**
         * Maps to "passportNumber"; it is independent of nrcNumber, nrcRegionNumber and nrcType.
         */
        @SerializedName(value="passportNumber")
        String passportNRC;
        private String salutation;
        private String title;

        public String getBeneficiaryName() {
            return this.beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return this.beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return this.beneficiaryTitle;
        }

        public String getCitizen() {
            return this.citizen;
        }

        public String getDateOfBirth() {
            return this.dateOfBirth;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        public String getFirsName() {
            return this.firsName;
        }

        /**
         * Returns the same object that was stored, so edits through it affect this Child.
         */
        public InsuranceSearchResponse.DataObj getInsuranceInfo() {
            return this.insuranceInfo;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getNrcNumber() {
            return this.nrcNumber;
        }

        public String getNrcRegionNumber() {
            return this.nrcRegionNumber;
        }

        public String getNrcType() {
            return this.nrcType;
        }

        public String getPassportNRC() {
            return this.passportNRC;
        }

        public String getSalutation() {
            return this.salutation;
        }

        public String getTitle() {
            return this.title;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setBeneficiaryPhoneNumber(String beneficiaryPhoneNumber) {
            this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
        }

        public void setBeneficiaryTitle(String beneficiaryTitle) {
            this.beneficiaryTitle = beneficiaryTitle;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        public void setInsuranceInfo(InsuranceSearchResponse.DataObj insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNrcNumber(String nrcNumber) {
            this.nrcNumber = nrcNumber;
        }

        public void setNrcRegionNumber(String nrcRegionNumber) {
            this.nrcRegionNumber = nrcRegionNumber;
        }

        public void setNrcType(String nrcType) {
            this.nrcType = nrcType;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Adult is a static nested class, so it can be built with new
     * InsuranceTravelerInfoConfirmOrder.Adult() without an order object. Serializing it writes no
     * outer instance.
     */
    public static class Adult
    implements Serializable {
        private String beneficiaryName;
        private String beneficiaryPhoneNumber;
        private String beneficiaryTitle;
        /**
         * Maps to "countryOfPassport"; this field, expirationDate and passportNRC are
         * package-private, unlike the rest.
         */
        @SerializedName(value="countryOfPassport")
        String citizen;
        private String dateOfBirth;
        @SerializedName(value="passportExpiredDate")
        String expirationDate;
        /**
         * Serialized under "firstName", not under the field's own spelling.
         */
        @SerializedName(value="firstName")
        private String firsName;
        /**
         * Read under "insuranceInfo" and kept by reference.
         */
        private InsuranceSearchResponse.DataObj insuranceInfo;
        private String lastName;
        private String nrcNumber;
        private String nrcRegionNumber;
        private String nrcType;
        /**
         * Maps to the JSON key "passportNumber".
         */
        @SerializedName(value="passportNumber")
        String passportNRC;
        private String salutation;
        private String title;

        public String getBeneficiaryName() {
            return this.beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return this.beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return this.beneficiaryTitle;
        }

        public String getCitizen() {
            return this.citizen;
        }

        public String getDateOfBirth() {
            return this.dateOfBirth;
        }

        public String getExpirationDate() {
            return this.expirationDate;
        }

        public String getFirsName() {
            return this.firsName;
        }

        /**
         * Returns the shared reference stored by setInsuranceInfo or by Gson.
         */
        public InsuranceSearchResponse.DataObj getInsuranceInfo() {
            return this.insuranceInfo;
        }

        public String getLastName() {
            return this.lastName;
        }

        public String getNrcNumber() {
            return this.nrcNumber;
        }

        public String getNrcRegionNumber() {
            return this.nrcRegionNumber;
        }

        public String getNrcType() {
            return this.nrcType;
        }

        public String getPassportNRC() {
            return this.passportNRC;
        }

        public String getSalutation() {
            return this.salutation;
        }

        public String getTitle() {
            return this.title;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setBeneficiaryPhoneNumber(String beneficiaryPhoneNumber) {
            this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
        }

        public void setBeneficiaryTitle(String beneficiaryTitle) {
            this.beneficiaryTitle = beneficiaryTitle;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        public void setInsuranceInfo(InsuranceSearchResponse.DataObj insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setNrcNumber(String nrcNumber) {
            this.nrcNumber = nrcNumber;
        }

        public void setNrcRegionNumber(String nrcRegionNumber) {
            this.nrcRegionNumber = nrcRegionNumber;
        }

        public void setNrcType(String nrcType) {
            this.nrcType = nrcType;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
