package com.mobile.oway.myapplication.flightV3.fragment;

/**
 * The phone country-code picker under the name the passenger and sub-agent forms use. It is
 * CountryCodeFragment, which hands the picked country to the screens it knows.
 */
public class CountryCodeDialog extends CountryCodeFragment {
}
