/*
 * Serializable record of one infant's insurance selection: the quoted deal, the inventory, and the
 * int tying it to a traveller. That int answers to both id and passenger index, a single field
 * with two pairs of accessors, so a value set through one pair reads back through the other.
 */
package insurance;

import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo;

import java.io.Serializable;

/**
 * The travel insurance that one infant traveller of a flight booking adds: the quoted deal and
 * inventory prices and the traveller it belongs to (id, also called passenger index).
 */
public class InfantInsuranceItem implements Serializable {
    private int id;
    private CheckoutInsuranceInfo.Deal deal;
    private CheckoutInsuranceInfo.Inventory inventory;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPassengerIndex() {
        return id;
    }

    public void setPassengerIndex(int passengerIndex) {
        // Overwrites the same id that setId writes.
        this.id = passengerIndex;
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
}
