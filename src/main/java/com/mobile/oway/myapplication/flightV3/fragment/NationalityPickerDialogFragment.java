package com.mobile.oway.myapplication.flightV3.fragment;

/**
 * The nationality picker under the name the passenger forms use. It is NationalityFragment: the
 * same country list, and the pick goes to the NationalityListener set with setListener.
 */
public class NationalityPickerDialogFragment extends NationalityFragment {

    /** Told of the picked nationality. */
    public interface NationalityListener extends NationalityFragment.NationalityListener {
    }
}
