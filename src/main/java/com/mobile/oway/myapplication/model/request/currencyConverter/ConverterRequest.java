/*
 * Carries an amount plus the currency to convert from and the currency to convert to. Every field
 * is a boxed type, so unset values stay null instead of 0. The fields have package-private access,
 * so classes in this package can read and write them without the accessors.
 */
package com.mobile.oway.myapplication.model.request.currencyConverter;

public class ConverterRequest {

    /**
     * A null amount stays null here; nothing substitutes 0.0.
     */
    Double amount;
    String apiKey;
    Integer channelType;
    String convertCurrency;
    String originCurrency;

    public Double getAmount() {
        return amount;
    }

    public String getApiKey() {
        return apiKey;
    }

    public Integer getChannelType() {
        return channelType;
    }

    public String getConvertCurrency() {
        return convertCurrency;
    }

    public String getOriginCurrency() {
        return originCurrency;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(Integer channelType) {
        this.channelType = channelType;
    }

    public void setConvertCurrency(String convertCurrency) {
        this.convertCurrency = convertCurrency;
    }

    public void setOriginCurrency(String originCurrency) {
        this.originCurrency = originCurrency;
    }
}
