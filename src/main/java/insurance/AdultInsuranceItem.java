/*
 * Plain Serializable record of one adult's insurance selection, so it can travel in a Bundle or
 * Intent extra. Two of its fields each sit behind several accessor pairs: id, passenger index and
 * type all read and write one int, and position and spinner position share another. Serializing it
 * also serializes deal and inventory, so both must be Serializable for writing to succeed.
 */
package insurance;

import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.io.Serializable;

/**
 * The travel insurance that one adult traveller of a flight or hotel booking adds: the quoted deal
 * and inventory prices, the traveller it belongs to (id, also called passenger index or type) and
 * the chosen duration row (position, also called spinner position).
 */
public class AdultInsuranceItem implements Serializable {
    private int id;
    private CheckoutInsuranceInfo.Deal deal;
    private CheckoutInsuranceInfo.Inventory inventory;
    private int position;

    public int getId() {
        return id;
    }

    /**
     * Writing through any of setId, setPassengerIndex or setType overwrites the value the other
     * two getters return.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getPassengerIndex() {
        return id;
    }

    public void setPassengerIndex(int passengerIndex) {
        this.id = passengerIndex;
    }

    public int getType() {
        return id;
    }

    /**
     * A type set here is what getId and getPassengerIndex then report; there is no separate field
     * for it.
     */
    public void setType(int type) {
        this.id = type;
    }

    public CheckoutInsuranceInfo.Deal getDeal() {
        return deal;
    }

    public void setDeal(CheckoutInsuranceInfo.Deal deal) {
        this.deal = deal;
    }

    public CheckoutInsuranceInfo.Inventory getInventory() {
        return inventory;
    }

    public void setInventory(CheckoutInsuranceInfo.Inventory inventory) {
        this.inventory = inventory;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpinnerPosition() {
        return position;
    }

    /**
     * Alias of setPosition; both write the same int.
     */
    public void setSpinnerPosition(int spinnerPosition) {
        this.position = spinnerPosition;
    }
}
