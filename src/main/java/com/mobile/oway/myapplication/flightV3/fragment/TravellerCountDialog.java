package com.mobile.oway.myapplication.flightV3.fragment;

/**
 * The traveller count sheet under the name the search forms and insurance forms use. It is
 * PassengerPickerSheet: the same counts, layout and OnTravellerCountsChangedListener.
 */
public class TravellerCountDialog extends PassengerPickerSheet {

    public static TravellerCountDialog newInstance(int[] travellerCounts) {
        TravellerCountDialog dialog = new TravellerCountDialog();
        dialog.setArguments(PassengerPickerSheet.newInstance5(travellerCounts).getArguments());
        return dialog;
    }

    public static TravellerCountDialog newInstance5(int[] travellerCounts) {
        return newInstance(travellerCounts);
    }
}
