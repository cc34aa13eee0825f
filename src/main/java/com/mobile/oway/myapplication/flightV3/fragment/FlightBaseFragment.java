package com.mobile.oway.myapplication.flightV3.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the V3 flight pickers and sheets (country code, nationality, traveller type, passenger
 * counts, return flight detail): each is shown as a dialog over the screen that opens it.
 */
public class FlightBaseFragment extends BottomSheetDialogFragment {
}
