/*
 * Groups a booking's travellers into adult, child and infant lists, which Gson fills from the keys
 * adult, child and infant.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TravelerInfo implements Serializable {

/**
 * Each list is null, not empty, when its key is absent, so callers must check for null before
 * iterating.
 */
@Expose
@SerializedName("adult")
private List<Adult> adult = null;
@Expose
@SerializedName("child")
private List<Child> child = null;
@Expose
@SerializedName("infant")
private List<Infant> infant = null;

public List<Adult> getAdult() {
return adult;
}

public List<Child> getChild() {
return child;
}

public List<Infant> getInfant() {
return infant;
}

public void setAdult(List<Adult> adult) {
this.adult = adult;
}

public void setChild(List<Child> child) {
this.child = child;
}

public void setInfant(List<Infant> infant) {
this.infant = infant;
}

}
