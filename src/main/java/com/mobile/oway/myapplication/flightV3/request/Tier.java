/*
 * Carries a mark-up amount and its type under the JSON keys amount and type; amount is a boxed
 * Double, so a missing key leaves it null rather than 0.
 */
package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Service tier mark-up sent with the fare confirm: its amount and the kind of amount.
 */
public class Tier implements Serializable {
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("type")
    @Expose
    private String type;
}
