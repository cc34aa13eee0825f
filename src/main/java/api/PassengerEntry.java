/*
 * Wraps one passenger form row: a type, a display name, a count, an index, the PassengerInfo
 * entered and a valid flag. Callers use the flag and the identity and birth-date checks to decide
 * whether the row is filled in. The accessors near the end read and write the same fields under
 * other names.
 */
package api;

import com.mobile.oway.myapplication.model.common.PassengerInfo;

import java.io.Serializable;

public class PassengerEntry implements Serializable {
    int type;
    String name;
    int count;
    int index;
    PassengerInfo passenger;
    boolean valid;

    public PassengerEntry() {
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public PassengerInfo getPassenger() {
        return passenger;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Picks which document field counts as identity. For a journey type of "domestic" in any
     * letter case with the NRC layout, it checks the NRC text; otherwise it checks getPassportNRC.
     * Only a null value fails, so an empty string still counts. journeyType is dereferenced, so it
     * must not be null once a passenger is set.
     */
    public boolean hasIdentity(String journeyType) {

        if (passenger == null)
            return false;

        if (journeyType.equalsIgnoreCase("domestic") && passenger.isIS_NRC_LAYOUT()) {
            return passenger != null && passenger.getNrcNoText() != null;
        } else {
            return passenger != null && passenger.getPassportNRC() != null;
        }
    }

    public boolean hasDateOfBirth() {
        return passenger != null && passenger.getDateOfBirth() != null;
    }

    public void setPassenger(PassengerInfo passengerInfo) {
        this.passenger = passengerInfo;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public PassengerEntry(int type, String name, int count, int index, PassengerInfo passenger, boolean valid) {
        this.type = type;
        this.name = name;
        this.count = count;
        this.index = index;
        this.passenger = passenger;
        this.valid = valid;
    }

    /*
     * The V3 review screen's names: the entry is complete when marked valid, its passenger type
     * code (1 adult, 2 child, 3 infant) is kept in index.
     */
    public boolean isComplete() {
        return valid;
    }

    public void setChecked(boolean checked) {
        setValid(checked);
    }

    public PassengerInfo getPassengerInfo() {
        return passenger;
    }

    public void setPassengerInfo(PassengerInfo passengerInfo) {
        setPassenger(passengerInfo);
    }

    public int getPassengerType() {
        return index;
    }
}
