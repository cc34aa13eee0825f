/*
 * Gives the traveller count sheet a second class name; nothing is overridden, so all behaviour,
 * layout and argument handling come from PassengerPickerSheet.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

/**
 * The traveller count sheet under the name the search forms and insurance forms use. It is
 * PassengerPickerSheet: the same counts, layout and OnTravellerCountsChangedListener.
 */
public class TravellerCountDialog extends PassengerPickerSheet {

    /**
     * Builds a short-lived PassengerPickerSheet only to take its arguments Bundle, so the argument
     * keys always match what the parent's factory writes.
     */
    public static TravellerCountDialog newInstance(int[] travellerCounts) {
        TravellerCountDialog dialog = new TravellerCountDialog();
        dialog.setArguments(PassengerPickerSheet.newInstance(travellerCounts).getArguments());
        return dialog;
    }
}
