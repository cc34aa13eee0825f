/*
 * Describes one per-booking entry as Gson reads it: display text, an input type number, a regex
 * string, a list of Item entries, a price, validity bounds, a required flag and a free-form value.
 * Everything is stored as received, and no method applies formatRegex, compares validFrom with
 * validTo or sums item prices. The only logic is isRequired, which turns a possibly null Boolean
 * into a plain boolean.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PerBooking implements Serializable {

    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Kept as raw text. Compiling it with java.util.regex.Pattern throws PatternSyntaxException if
     * the pattern is malformed.
     */
    @SerializedName("formatRegex")
    @Expose
    private String formatRegex;
    @SerializedName("inputType")
    @Expose
    private Integer inputType;
    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("required")
    @Expose
    private Boolean required;
    @SerializedName("userInput")
    @Expose
    private String userInput;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * validFrom and validTo are unparsed strings, so comparing them needs parsing first.
     */
    @SerializedName("validFrom")
    @Expose
    private String validFrom;
    @SerializedName("validTo")
    @Expose
    private String validTo;
    /**
     * Declared as Object, so Gson picks the type from the JSON token. Strings become String,
     * numbers become Double (a JSON 3 arrives as 3.0), true or false become Boolean, objects
     * become a map and arrays become a list, so check the type before casting.
     */
    @SerializedName("value")
    @Expose
    private Object value;

    public String getDescription() {
        return description;
    }

    public String getFormatRegex() {
        return formatRegex;
    }

    public Integer getInputType() {
        return inputType;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns a primitive so callers can test it directly. Returning required alone would throw
     * NullPointerException through auto-unboxing whenever the field is null.
     */
    public boolean isRequired() {
        // a missing "required" field counts as not required
        return required != null && required;
    }

    public String getUserInput() {
        return userInput;
    }

    public String getUuid() {
        return uuid;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public Object getValue() {
        return value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormatRegex(String formatRegex) {
        this.formatRegex = formatRegex;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setUserInput(String userInput) {
        this.userInput = userInput;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
