/*
 * Wraps a list of SelectedRate objects in one holder; the setter and getter pass the list
 * reference through unchanged, so it is shared with the caller.
 */
package com.mobile.oway.myapplication.model.common;

import java.util.List;

public class SelectedRoomRate {
    private List<SelectedRate> selectedRateArrayList;

    public List<SelectedRate> getSelectedRateArrayList(){
        return selectedRateArrayList;
    }
    public void setSelectedRateArrayList(List<SelectedRate> selectedRateArrayList){
        this.selectedRateArrayList = selectedRateArrayList;
    }
}
