/*
 * Describes one extra field that the booking form asks for each traveller: a kind, an id, a label,
 * a price, a description and optional choices. Gson fills it from JSON, and every field is boxed
 * or an object, so an absent key stays null rather than 0.
 */
package com.mobile.oway.myapplication.destinationV2.response.detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One per-traveller input field of a tour's booking form.
 */
public class PerPax implements Serializable {
    /**
     * An Integer code whose values are not defined here; readers decide how each one is rendered.
     */
    @SerializedName("inputType")
    @Expose
    private Integer inputType;
    @SerializedName("uuid")
    @Expose
    private String uuid;
    /**
     * Null when the key is missing; Item is this package's class.
     */
    @SerializedName("items")
    @Expose
    private List<Item> items;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A boxed Double, so unboxing a missing price throws NullPointerException.
     */
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getInputType() {
        return inputType;
    }

    public void setInputType(Integer inputType) {
        this.inputType = inputType;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
