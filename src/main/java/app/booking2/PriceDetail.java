/*
 * Holds one serializable price line whose fields are reached through setters and getters, several
 * of which do not match their names. The tour fields are read back through paired getters that
 * return the same field under two different names. Some setters write fields that have no getter
 * here.
 */
package app.booking2;

import java.io.Serializable;

public class PriceDetail implements Serializable{

    String code;
    String name;
    int seats;
    int quantity;
    int rooms;
    int days;
    String notes;
    double price;
    String note;
    double discount;
    double serviceFee;
    double tax;
    String description;

    public String getName(){return name;}
    public String getCode(){return code;}
    public double getPrice(){return price;}
    public String getNotes(){return notes;}
    public int getQuantity(){return quantity;}
    public int getDays(){return days;}
    public int getRooms(){return rooms;}
    public int getSeats(){return seats;}
    public String getNote(){return note;}

    public void setName(String name){this.name = name;}
    public void setCode(String code){this.code = code;}
    public void setPrice(double price){this.price = price;}
    public void setDiscount(double discount){ this.discount = discount;}
    public void setNotes(String notes){ this.notes = notes;}
    public void setQuantity(int quantity){this.quantity = quantity;}
    public void setDays(int days){this.days = days;}
    public void setRooms(int rooms){this.rooms = rooms;}
    public void setSeats(int seats){this.seats = seats;}
    public void setNote(String note){ this.note = note;}
    public void setDescription(String description){this.description = description;}
    /**
     * setDeposit writes serviceFee and setTotal writes tax, so setTotal(120.0) leaves tax at
     * 120.0. Neither field has a getter here, and the same holds for discount and description.
     */
    public void setDeposit(double serviceFee){this.serviceFee = serviceFee;}
    public void setTotal(double tax){this.tax = tax;}

    /*
     * The tour screens keep the traveller counts in quantity (adults), days (children) and rooms
     * (infants), and the travel date in code; these read them back under those meanings.
     */
    String country;
    /**
     * country, imagePath and duration have no setters, so they stay null or 0 unless code in the
     * package assigns them directly.
     */
    String imagePath;
    int duration;
    /**
     * Each pair reads one field. After setQuantity(2), setDays(1) and setRooms(0), getAdults and
     * getAdultCount return 2, getChildren and getChildCount return 1, and getInfants and
     * getInfantCount return 0.
     */
    public int getAdultCount(){return quantity;}
    public int getAdults(){return quantity;}
    public int getChildCount(){return days;}
    public int getChildren(){return days;}
    public int getInfantCount(){return rooms;}
    public int getInfants(){return rooms;}
    public String getDate(){return code;}
    public String getCountry(){return country;}
    public String getImagePath(){return imagePath;}
    public int getDuration(){return duration;}
}
