/*
 * Groups the chosen origin entry, the destination entry and a flight search request into one
 * Serializable object that can be passed between screens.
 */
package com.mobile.oway.myapplication.flightV4.model;

import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;

import java.io.Serializable;

/**
 * Java serialization of this object works only if Datum and SearchFlightRequest are serializable
 * themselves.
 */
public class CompleteSearchData  implements Serializable {
    AutoCompleteDataObj.Datum toData;
    private AutoCompleteDataObj.Datum fromData;
    private SearchFlightRequest searchFlightRequest;

    public AutoCompleteDataObj.Datum getFromData() {
        return fromData;
    }

    public SearchFlightRequest getSearchFlightRequest() {
        return searchFlightRequest;
    }

    public AutoCompleteDataObj.Datum getToData() {
        return toData;
    }

    public void setFromData(AutoCompleteDataObj.Datum fromData) {
        this.fromData = fromData;
    }

    public void setSearchFlightRequest(SearchFlightRequest searchFlightRequest) {
        this.searchFlightRequest = searchFlightRequest;
    }

    public void setToData(AutoCompleteDataObj.Datum toData) {
        this.toData = toData;
    }
}
