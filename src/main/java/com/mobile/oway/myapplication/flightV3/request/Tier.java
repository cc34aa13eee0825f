package com.mobile.oway.myapplication.flightV3.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Service tier of the user, sent with the fare confirm.
 */
public class Tier implements Serializable {

}
