package com.mobile.oway.myapplication.flightV3.fragment;

/**
 * The cash-on-delivery details form of the payment screens. It is the guest delivery-info form,
 * FlightGuestFragment, whose DeliveryInfoListener the payment screens implement.
 */
public class DeliveryDetailsFragment extends FlightGuestFragment {

    /** Told of every edit of the delivery details. */
    public interface DeliveryInfoListener extends FlightGuestFragment.DeliveryInfoListener {
    }
}
