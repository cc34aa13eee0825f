/*
 * Groups the travellers of one booking into three lists that Gson writes as arrays under the keys
 * adult, child and infant, each element being a traveller record that Gson reads and writes field
 * by field. The three nested record types declare the same fields with the same JSON keys, so a
 * change to one must be repeated in the other two, or the arrays will differ in shape. Fields
 * whose Java names differ from their keys, such as firsName, passportNRC, citizen and
 * expirationDate, are tied to those keys by @SerializedName; unannotated fields are written under
 * their Java names by Gson's default naming. No field carries @Expose, so a Gson set to keep only
 * exposed fields would write none of them.
 */
package com.mobile.oway.myapplication.paymentV2.request.allCheckouts;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable only as far as the lists it holds and their elements are; this class does not check
 * that the InsuranceSearchResponse.DataObj items inside each traveller are serializable.
 */
public class TravlellerInsuranceInfo implements Serializable
{
    /**
     * Stays null until set; default Gson output then leaves out the adult key, unlike an empty
     * list, which is written as [].
     */
    @SerializedName("adult")
    private ArrayList<Adult> adultArrayList;

    /**
     * Same rule as the adult list: null drops the child key and an empty list sends [].
     */
    @SerializedName("child")
    private ArrayList<Child> childArrayList;

    @SerializedName("infant")
    private ArrayList<Infant> infantArrayList;

    /**
     * Returns the live list, so travellers added through it become part of the serialized object
     * without calling the setter.
     */
    public ArrayList<Adult> getAdultArrayList() {
        return adultArrayList;
    }

    public ArrayList<Child> getChildArrayList() {
        return childArrayList;
    }

    public ArrayList<Infant> getInfantArrayList() {
        return infantArrayList;
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so the caller and this object
     * share one list.
     */
    public void setAdultArrayList(ArrayList<Adult> adultArrayList) {
        this.adultArrayList = adultArrayList;
    }

    public void setChildArrayList(ArrayList<Child> childArrayList) {
        this.childArrayList = childArrayList;
    }

    public void setInfantArrayList(ArrayList<Infant> infantArrayList) {
        this.infantArrayList = infantArrayList;
    }

    /**
     * One traveller record; its fields, JSON keys and accessors match Child and Infant exactly, so
     * all three arrays carry elements of the same shape.
     */
    public static class Adult implements Serializable{

        private String title;

        private String salutation;

        /**
         * The Java field firsName is read and written under the JSON key firstName; renaming the
         * field keeps that key only while this annotation stays.
         */
        @SerializedName("firstName")
        private String firsName;

        private String lastName;

        /**
         * A plain String; no date format is parsed or checked in this class, so any validation
         * must happen before it is set.
         */
        private String dateOfBirth;

        /**
         * nrcType, nrcRegionNumber and nrcNumber have no annotation, so Gson uses these exact
         * names as keys, and renaming a field renames its JSON key.
         */
        private String nrcType;

        private String nrcRegionNumber;

        private String nrcNumber;

        /**
         * Written under passportNumber; package-private like the next three fields, so classes in
         * this package can reach it directly, while Gson reads and writes every field by
         * reflection regardless of access.
         */
        @SerializedName("passportNumber")
        String passportNRC;

        @SerializedName("gender")
        String gender;

        /**
         * The Java name citizen maps to the JSON key countryOfPassport.
         */
        @SerializedName("countryOfPassport")
        String citizen;

        /**
         * Written under passportExpiredDate and kept as a plain String, so no expiry format or
         * ordering against dateOfBirth is enforced here.
         */
        @SerializedName("passportExpiredDate")
        String expirationDate;

        /**
         * The three beneficiary fields are independent strings; nothing here requires them to be
         * set together or in any order.
         */
        private String beneficiaryName;

        private String beneficiaryPhoneNumber;

        private String beneficiaryTitle;

        /**
         * Per-traveller list of items from the insurance search response, written by Gson as a
         * nested array under the key insuranceInfo, or left out while null.
         */
        private ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo;



        public String getTitle() {
            return title;
        }

        public String getSalutation() {
            return salutation;
        }

        /**
         * Reads the value that travels in JSON as firstName.
         */
        public String getFirsName() {
            return firsName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getNrcType() {
            return nrcType;
        }

        public String getPassportNRC() {
            return passportNRC;
        }

        public String getGender() {
            return gender;
        }

        public String getCitizen() {
            return citizen;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public ArrayList<InsuranceSearchResponse.DataObj> getInsuranceInfo() {
            return insuranceInfo;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return beneficiaryTitle;
        }

        public String getNrcNumber() {
            return nrcNumber;
        }

        public String getNrcRegionNumber() {
            return nrcRegionNumber;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        /**
         * Sets the value Gson writes under the firstName key, not under firsName.
         */
        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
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

        /**
         * Stores the list itself, so later edits made by the caller show up in this traveller's
         * serialized insuranceInfo.
         */
        public void setInsuranceInfo(ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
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
    }

    /**
     * Same fields, keys and accessors as Adult; in the JSON, only the array a record sits in,
     * child rather than adult, tells the two apart.
     */
    public static class Child implements Serializable{

        private String title;

        private String salutation;

        /**
         * Same firstName mapping as in Adult, which keeps the three traveller types
         * interchangeable in shape.
         */
        @SerializedName("firstName")
        private String firsName;

        private String lastName;

        private String dateOfBirth;

        private String nrcType;

        private String nrcRegionNumber;

        private String nrcNumber;

        @SerializedName("passportNumber")
        String passportNRC;

        @SerializedName("gender")
        String gender;

        @SerializedName("countryOfPassport")
        String citizen;

        /**
         * Mirrors Adult: passport expiry under passportExpiredDate, held as an unchecked String.
         */
        @SerializedName("passportExpiredDate")
        String expirationDate;

        private String beneficiaryName;

        private String beneficiaryPhoneNumber;

        private String beneficiaryTitle;

        /**
         * Stored and serialized exactly as in Adult: by reference, as a nested array, and omitted
         * while null.
         */
        private ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo;

        public String getTitle() {
            return title;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getFirsName() {
            return firsName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getNrcType() {
            return nrcType;
        }

        public String getPassportNRC() {
            return passportNRC;
        }

        public String getGender() {
            return gender;
        }

        public String getCitizen() {
            return citizen;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public ArrayList<InsuranceSearchResponse.DataObj> getInsuranceInfo() {
            return insuranceInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        /**
         * As in Adult, the value goes out under the JSON key firstName.
         */
        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getNrcNumber() {
            return nrcNumber;
        }

        public String getNrcRegionNumber() {
            return nrcRegionNumber;
        }

        public void setNrcType(String nrcType) {
            this.nrcType = nrcType;
        }

        public void setNrcNumber(String nrcNumber) {
            this.nrcNumber = nrcNumber;
        }

        public void setNrcRegionNumber(String nrcRegionNumber) {
            this.nrcRegionNumber = nrcRegionNumber;
        }

        /**
         * Keeps the caller's list by reference, with no copy made.
         */
        public void setInsuranceInfo(ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return beneficiaryTitle;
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

    }

    /**
     * Identical to Adult and Child field for field; an infant is told apart only by being placed
     * in the infant list, and nothing here checks dateOfBirth against an age range.
     */
    public static class Infant implements Serializable{

        private String title;

        private String salutation;

        /**
         * firstName key mapping, as in the other two traveller types.
         */
        @SerializedName("firstName")
        private String firsName;

        private String lastName;

        private String dateOfBirth;

        private String nrcType;

        private String nrcRegionNumber;

        private String nrcNumber;

        /**
         * Written under passportNumber, matching Adult and Child so all three arrays use the same
         * passport key.
         */
        @SerializedName("passportNumber")
        String passportNRC;

        @SerializedName("gender")
        String gender;

        @SerializedName("countryOfPassport")
        String citizen;

        @SerializedName("passportExpiredDate")
        String expirationDate;

        private String beneficiaryName;

        private String beneficiaryPhoneNumber;

        private String beneficiaryTitle;

        /**
         * Same per-traveller insurance list as in Adult and Child, written under insuranceInfo
         * when set.
         */
        private ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo;

        public String getTitle() {
            return title;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getFirsName() {
            return firsName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public String getNrcType() {
            return nrcType;
        }

        public String getPassportNRC() {
            return passportNRC;
        }

        public String getGender() {
            return gender;
        }

        public String getCitizen() {
            return citizen;
        }

        public String getExpirationDate() {
            return expirationDate;
        }

        public ArrayList<InsuranceSearchResponse.DataObj> getInsuranceInfo() {
            return insuranceInfo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setFirsName(String firsName) {
            this.firsName = firsName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setPassportNRC(String passportNRC) {
            this.passportNRC = passportNRC;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setCitizen(String citizen) {
            this.citizen = citizen;
        }

        public void setExpirationDate(String expirationDate) {
            this.expirationDate = expirationDate;
        }

        public String getNrcNumber() {
            return nrcNumber;
        }

        public String getNrcRegionNumber() {
            return nrcRegionNumber;
        }

        public void setNrcType(String nrcType) {
            this.nrcType = nrcType;
        }

        public void setNrcNumber(String nrcNumber) {
            this.nrcNumber = nrcNumber;
        }

        public void setNrcRegionNumber(String nrcRegionNumber) {
            this.nrcRegionNumber = nrcRegionNumber;
        }

        /**
         * Stores the caller's list by reference; passing null removes the insuranceInfo key from
         * default Gson output.
         */
        public void setInsuranceInfo(ArrayList<InsuranceSearchResponse.DataObj> insuranceInfo) {
            this.insuranceInfo = insuranceInfo;
        }

        public String getBeneficiaryName() {
            return beneficiaryName;
        }

        public String getBeneficiaryPhoneNumber() {
            return beneficiaryPhoneNumber;
        }

        public String getBeneficiaryTitle() {
            return beneficiaryTitle;
        }

        public void setBeneficiaryName(String beneficiaryName) {
            this.beneficiaryName = beneficiaryName;
        }

        public void setBeneficiaryPhoneNumber(String beneficiaryPhoneNumber) {
            this.beneficiaryPhoneNumber = beneficiaryPhoneNumber;
        }

        /**
         * Like the other beneficiary setters, it accepts any String, including null, which leaves
         * the key out of default Gson output.
         */
        public void setBeneficiaryTitle(String beneficiaryTitle) {
            this.beneficiaryTitle = beneficiaryTitle;
        }

    }
}
