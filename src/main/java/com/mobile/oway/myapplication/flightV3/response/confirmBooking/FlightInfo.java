/*
 * Holds a booking's outward and return flight legs as two Gson-filled lists, each null when its
 * key is absent.
 */
package com.mobile.oway.myapplication.flightV3.response.confirmBooking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlightInfo implements Serializable {

@Expose
@SerializedName("outward")
private List<Outward> outward = null;
/**
 * return is a Java keyword, so the field is named _return and mapped to the key through the
 * annotation.
 */
@Expose
@SerializedName("return")
private List<Return> _return = null;

public List<Outward> getOutward() {
return outward;
}

public List<Return> getReturn() {
return _return;
}

public void setOutward(List<Outward> outward) {
this.outward = outward;
}

public void setReturn(List<Return> _return) {
this._return = _return;
}

}
