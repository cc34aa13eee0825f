/*
 * Describes a checkout: channel, product, source, fare type, passenger counts, the chosen rates, a
 * tier and the key. Lombok generates a getter and setter for every field, including the private
 * subChannelType.
 */
package com.mobile.oway.myapplication.bus.request;

import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.bus.response.BusRates;
import com.mobile.oway.myapplication.bus.response.TierData;

import java.util.ArrayList;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class BusCheckoutRequest {
    public int channelType;
    public int productId;
    public String source;
    public String fareType;
    public int adult;
    public int child;
    /**
     * Gson reads and writes this list under the JSON key "rates" instead of the field name.
     */
    @SerializedName("rates")
    public ArrayList<BusRates> busRates;
    public TierData tier;
    public String apiKey;
    private int subChannelType;

    /**
     * Lists every field except subChannelType.
     */
    @Override
    public String toString() {
        return "BusCheckoutRequest{" +
                "channelType=" + channelType +
                ", productId=" + productId +
                ", source='" + source + '\'' +
                ", fareType='" + fareType + '\'' +
                ", adult=" + adult +
                ", child=" + child +
                ", busRates=" + busRates +
                ", tier=" + tier +
                ", apiKey='" + apiKey + '\'' +
                '}';
    }
}
