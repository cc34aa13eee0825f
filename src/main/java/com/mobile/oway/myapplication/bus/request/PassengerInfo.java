/*
 * Groups travelers into separate adult and child lists of Passenger. The no-argument constructor
 * leaves both lists null, so each must be set before it is read, and the getters hand back the
 * stored lists themselves.
 */
package com.mobile.oway.myapplication.bus.request;

import java.io.Serializable;
import java.util.ArrayList;

public class PassengerInfo implements Serializable {

    public ArrayList<Passenger> adult;

    public ArrayList<Passenger> child;

    public PassengerInfo() {
    }

    /**
     * @return ArrayList<Passenger>
     */
    public ArrayList<Passenger> getAdult() {
        return adult;
    }

    /**
     * @return ArrayList<Passenger>
     */
    public ArrayList<Passenger> getChild() {
        return child;
    }

    /**
     * @param adult
     */
    public void setAdult(ArrayList<Passenger> adult) {
        this.adult = adult;
    }

    /**
     * @param child
     */
    public void setChild(ArrayList<Passenger> child) {
        this.child = child;
    }

}
