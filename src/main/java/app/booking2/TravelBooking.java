/*
 * Serializable holder of one booking's fields that is also reused for a traveller's form data. The
 * traveller accessors read and write the same fields as the booking accessors, so a value set
 * through one name is read back through the other. For example, setNationality("X") followed by
 * getImageUrl() returns "X", and setFirstName overwrites routeCity. The fields are
 * package-private, so code in the same package can read them without the getters.
 */
package app.booking2;

import java.io.Serializable;

public class TravelBooking implements Serializable {
    String tripTitle;
    String primaryTraveller;
    String routeCity, routeRegion;

    int adultCount, childCount;
    String departureDate;

    String productCode;
    String imageUrl;
    /**
     * The only field with a default: a new object reports isActive() as true until
     * setActive(false) is called.
     */
    private boolean active=true;
    String currency;
    String paymentStatus;
    String promoCode;
    String contactEmail;
    String contactPhone;
    String bookingReference;



    /**
     * Every setter here just stores the value given, with no validation or trimming.
     */
    public void setTripTitle(String title) {
        this.tripTitle = title;
    }

    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    public void setPrimaryTraveller(String primaryTraveller) {
        this.primaryTraveller = primaryTraveller;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setProductCode(String string) {
        productCode=string;
    }

    public void setPromoCode(String string) {
        promoCode=string;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getRouteCity() {
        return routeCity;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getRouteRegion() {
        return routeRegion;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getBookingReference() {
        return bookingReference;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getTripTitle() {
        return tripTitle;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public String getPrimaryTraveller() {
        return primaryTraveller;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public boolean isActive() {
        return active;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setRouteCity(String routeCity) {
        this.routeCity = routeCity;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setRouteRegion(String routeRegion) {
        this.routeRegion = routeRegion;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setBookingReference(String bookingReference) {
        this.bookingReference = bookingReference;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /*
     * The traveller form's names for the fields above: the title is kept in productCode, the
     * first and last names in routeCity and routeRegion, the date of birth in currency, the
     * nationality in imageUrl, the passport number and expiry in primaryTraveller and
     * departureDate, the NRC parts in bookingReference, contactEmail and contactPhone, and the
     * whole NRC number in tripTitle.
     */
    int passengerType;
    int position;
    /**
     * age and seniorAge have setters only; nothing in this class reads them back.
     */
    String age;
    String seniorAge;

    /**
     * passengerType and position are stored as given, and no range is checked.
     */
    public int getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(int passengerType) {
        this.passengerType = passengerType;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setSeniorAge(String seniorAge) {
        this.seniorAge = seniorAge;
    }

    /**
     * Uses the same field as getImageUrl and setImageUrl, so whichever setter ran last decides
     * what both getters return.
     */
    public String getNationality() {
        return imageUrl;
    }

    public void setNationality(String nationality) {
        this.imageUrl = nationality;
    }

    /**
     * Has no getter of its own. The salutation is read back with getProductCode, and
     * setProductCode replaces it.
     */
    public void setSalutation(String salutation) {
        this.productCode = salutation;
    }

    public String getDateOfBirth() {
        return currency;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.currency = dateOfBirth;
    }

    /**
     * Shares departureDate with getDepartureDate and setDepartureDate, so one object cannot hold
     * both a departure date and an expiry date.
     */
    public String getExpiryDate() {
        return departureDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.departureDate = expiryDate;
    }

    public String getDocumentNo() {
        return primaryTraveller;
    }

    public void setDocumentNo(String documentNo) {
        this.primaryTraveller = documentNo;
    }

    /**
     * First and last names have setters only; read them back with getRouteCity and getRouteRegion.
     */
    public void setFirstName(String firstName) {
        this.routeCity = firstName;
    }

    public void setLastName(String lastName) {
        this.routeRegion = lastName;
    }

    /**
     * The three NRC parts occupy bookingReference, contactEmail and contactPhone, so setting them
     * replaces any booking reference or contact details held on the same object.
     */
    public String getNrcRegion() {
        return bookingReference;
    }

    public void setNrcRegion(String nrcRegion) {
        this.bookingReference = nrcRegion;
    }

    public String getNrcTownship() {
        return contactEmail;
    }

    public void setNrcTownship(String nrcTownship) {
        this.contactEmail = nrcTownship;
    }

    public String getNrcNumber() {
        return contactPhone;
    }

    public void setNrcNumber(String nrcNumber) {
        this.contactPhone = nrcNumber;
    }

    /**
     * tripTitle holds the whole NRC number here. It is stored as given, and nothing in this class
     * builds it from the three parts.
     */
    public String getNrcNo() {
        return tripTitle;
    }

    public void setNrcNo(String nrcNo) {
        this.tripTitle = nrcNo;
    }
}
