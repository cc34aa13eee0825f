/*
 * Holds the form data entered for one passenger: name, contact, identity document, beneficiary,
 * body measures, baggage and the insurance choice. It does so as plain Java-bean fields with a
 * getter and setter each and no checks. Besides the typed text, it keeps spinner or list positions
 * and layout flags, so a screen that is rebuilt can restore what was picked. Because it is
 * Serializable, a whole instance can be passed or saved in one piece, including the attached
 * insurance object.
 */
package com.mobile.oway.myapplication.model.common;

import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.io.Serializable;

/**
 * Fields are package-private, so classes in this package can read or change them directly and skip
 * the setters; the setters add no logic either way.
 */
public class PassengerInfo implements Serializable {

    String salutation;
    String firstName;
    String lastName;
    /**
     * Dates are kept as raw strings and never parsed here, so their format is whatever the caller
     * stored.
     */
    String dateOfBirth;
    String nrcNumber;
    String passportNRC;
    String isoCode;
    String extensionCode;
    String phoneNo;
    String email;
    String beneficiarySalution;
    String beneficiaryFirstName;
    String beneficiaryLastName;
    String beneficiaryPhoneCode;
    String beneficiaryPhoneNo;
    String gender;
    String nrcFirstText;
    String nrcNoText;
    String nrcCityText;
    String nrcTypeCodeText;
    String expirationDate;

    /**
     * Height and weight are strings too, so no unit or numeric range is enforced.
     */
    String height;
    String weight;
    String phoneCode;
    String citizen;
    String baggage;
    /**
     * Starts at 0 until set, since no constructor assigns it.
     */
    int passengerType;

    /**
     * These three position fields start at 0, so an unset selection looks the same as choosing the
     * first entry.
     */
    int nrcTypeCodePosition = 0;
    int nrcNumPosition = 0;
    int nrcTownShipPosition = 0;
    private boolean nrcLayout = false;
    /**
     * Starts true while nrcLayout starts false, so the two flags begin with opposite values and
     * are set independently.
     */
    private boolean IS_NRC_LAYOUT = true;
    boolean checkInsuranceInfo;
    /**
     * Starts at -1, not 0 like the other positions, so a check against any zero-based index fails
     * until a setter stores a real position.
     */
    int selectCheckInsuranceInfoPosition = -1;
    /**
     * Java serialization writes this object along with the passenger, so when it is non-null its
     * class must be serializable or ObjectOutputStream throws NotSerializableException.
     */
    CheckoutInsuranceInfo checkoutInsuranceInfoData;
    int position;

    public String getBaggage() {
        return baggage;
    }

    public String getBeneficiaryFirstName() {
        return beneficiaryFirstName;
    }

    public String getBeneficiaryLastName() {
        return beneficiaryLastName;
    }

    public String getBeneficiaryPhoneCode() {
        return beneficiaryPhoneCode;
    }

    public String getBeneficiaryPhoneNo() {
        return beneficiaryPhoneNo;
    }

    public String getBeneficiarySalution() {
        return beneficiarySalution;
    }

    public CheckoutInsuranceInfo getCheckoutInsuranceInfoData() {
        return checkoutInsuranceInfoData;
    }

    public String getCitizen() {
        return citizen;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNrcCityText() {
        return nrcCityText;
    }

    public String getNrcFirstText() {
        return nrcFirstText;
    }

    public String getNrcNoText() {
        return nrcNoText;
    }

    public int getNrcNumPosition() {
        return nrcNumPosition;
    }

    public String getNrcNumber() {
        return nrcNumber;
    }

    public int getNrcTownShipPosition() {
        return nrcTownShipPosition;
    }

    public int getNrcTypeCodePosition() {
        return nrcTypeCodePosition;
    }

    public String getNrcTypeCodeText() {
        return nrcTypeCodeText;
    }

    public int getPassengerType() {
        return passengerType;
    }

    public String getPassportNRC() {
        return passportNRC;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getPosition() {
        return position;
    }

    public String getSalutation() {
        return salutation;
    }

    public int getSelectCheckInsuranceInfoPosition() {
        return selectCheckInsuranceInfoPosition;
    }

    public String getWeight() {
        return weight;
    }

    public boolean isCheckInsuranceInfo() {
        return checkInsuranceInfo;
    }

    /**
     * The getter name comes from the upper-case field name under the bean "is" prefix for
     * booleans.
     */
    public boolean isIS_NRC_LAYOUT() {
        return IS_NRC_LAYOUT;
    }

    public boolean isNrcLayout() {
        return nrcLayout;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public void setBeneficiaryFirstName(String beneficiaryFirstName) {
        this.beneficiaryFirstName = beneficiaryFirstName;
    }

    public void setBeneficiaryLastName(String beneficiaryLastName) {
        this.beneficiaryLastName = beneficiaryLastName;
    }

    public void setBeneficiaryPhoneCode(String beneficiaryPhoneCode) {
        this.beneficiaryPhoneCode = beneficiaryPhoneCode;
    }

    public void setBeneficiaryPhoneNo(String beneficiaryPhoneNo) {
        this.beneficiaryPhoneNo = beneficiaryPhoneNo;
    }

    public void setBeneficiarySalution(String beneficiarySalution) {
        this.beneficiarySalution = beneficiarySalution;
    }

    public void setCheckInsuranceInfo(boolean checkInsuranceInfo) {
        this.checkInsuranceInfo = checkInsuranceInfo;
    }

    /**
     * Stores the caller's reference as given, so later changes to that object are seen through
     * this passenger.
     */
    public void setCheckoutInsuranceInfoData(CheckoutInsuranceInfo checkoutInsuranceInfoData) {
        this.checkoutInsuranceInfoData = checkoutInsuranceInfoData;
    }

    public void setCitizen(String citizen) {
        this.citizen = citizen;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * Only stores the flag; nothing here keeps it in step with nrcLayout.
     */
    public void setIS_NRC_LAYOUT(boolean IS_NRC_LAYOUT) {
        this.IS_NRC_LAYOUT = IS_NRC_LAYOUT;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNrcCityText(String nrcCityText) {
        this.nrcCityText = nrcCityText;
    }

    public void setNrcFirstText(String nrcFirstText) {
        this.nrcFirstText = nrcFirstText;
    }

    public void setNrcLayout(boolean nrcLayout) {
        this.nrcLayout = nrcLayout;
    }

    public void setNrcNoText(String nrcNoText) {
        this.nrcNoText = nrcNoText;
    }

    public void setNrcNumPosition(int nrcNumPosition) {
        this.nrcNumPosition = nrcNumPosition;
    }

    public void setNrcNumber(String nrcNumber) {
        this.nrcNumber = nrcNumber;
    }

    public void setNrcTownShipPosition(int nrcTownShipPosition) {
        this.nrcTownShipPosition = nrcTownShipPosition;
    }

    public void setNrcTypeCodePosition(int nrcTypeCodePosition) {
        this.nrcTypeCodePosition = nrcTypeCodePosition;
    }

    public void setNrcTypeCodeText(String nrcTypeCodeText) {
        this.nrcTypeCodeText = nrcTypeCodeText;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public void setPassportNRC(String passportNRC) {
        this.passportNRC = passportNRC;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    /**
     * Passing -1 puts the field back to its starting value.
     */
    public void setSelectCheckInsuranceInfoPosition(int selectCheckInsuranceInfoPosition) {
        this.selectCheckInsuranceInfoPosition = selectCheckInsuranceInfoPosition;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

}
