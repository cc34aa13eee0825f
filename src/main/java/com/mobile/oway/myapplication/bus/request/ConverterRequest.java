/*
 * Describes a currency conversion: an amount, the currency it is in, the currency to convert to,
 * plus an api key and a channel type. The fields are private and are set one at a time through
 * setters. Nothing checks that the two currencies differ or that the amount is positive.
 */
package com.mobile.oway.myapplication.bus.request;

public class ConverterRequest {

    private String apiKey;
    /**
     * Held as a double, so fractional amounts are kept as binary floating-point values.
     */
    private double amount;
    private String originCurrency;
    private String convertCurrency;
    private int channelType;


    /**
     * @return double
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @return String
     */
    public String getApiKey() {
        return apiKey;
    }

    /**
     * @return int
     */
    public int getChannelType() {
        return channelType;
    }

    /**
     * @return String
     */
    public String getConvertCurrency() {
        return convertCurrency;
    }

    /**
     * @return String
     */
    public String getOriginCurrency() {
        return originCurrency;
    }

    /**
     * @param amount
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @param apiKey
     */
    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    /**
     * @param channelType
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    /**
     * @param convertCurrency
     */
    public void setConvertCurrency(String convertCurrency) {
        this.convertCurrency = convertCurrency;
    }

    /**
     * @param originCurrency
     */
    public void setOriginCurrency(String originCurrency) {
        this.originCurrency = originCurrency;
    }
}
