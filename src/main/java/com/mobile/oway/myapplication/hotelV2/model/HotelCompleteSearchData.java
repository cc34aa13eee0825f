/*
 * Serializable container that groups a hotel search's autocomplete Data, its ListRequest and the
 * list of child age entries into one object. The no-argument constructor sets nothing, so every
 * field is null until its setter runs.
 */
package com.mobile.oway.myapplication.hotelV2.model;

import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data;

import java.io.Serializable;
import java.util.ArrayList;

public class HotelCompleteSearchData implements Serializable {
  /**
   * The getter returns this same list instance rather than a copy, so changes made through it show
   * up here. Java serialization of this object also needs every referenced object to be
   * serializable.
   */
  ArrayList<ChildAgeObject> childAgeObjectArrayList;
  private Data autoCompleteData;
  private ListRequest searchHotelRequest;

  public HotelCompleteSearchData() {
  }

  public Data getAutoCompleteData() {
    return autoCompleteData;
  }

  public ArrayList<ChildAgeObject> getChildAgeObjectArrayList() {
    return childAgeObjectArrayList;
  }

  public ListRequest getSearchHotelRequest() {
    return searchHotelRequest;
  }

  public void setAutoCompleteData(Data autoCompleteData) {
    this.autoCompleteData = autoCompleteData;
  }

  public void setChildAgeObjectArrayList(ArrayList<ChildAgeObject> childAgeObjectArrayList) {
    this.childAgeObjectArrayList = childAgeObjectArrayList;
  }

  public void setSearchHotelRequest(ListRequest searchHotelRequest) {
    this.searchHotelRequest = searchHotelRequest;
  }
}
