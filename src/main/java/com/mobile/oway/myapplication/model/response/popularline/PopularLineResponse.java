/*
 * Holds a response as a plain tree of objects: an int status code plus one data block. The data
 * block has a frame title and subtitle and four lists: line, popular, recommended and route. Each
 * list holds groups that pair a filterBy string with a list of entries, and each group kind has
 * its own entry type with its own fields. No type here has logic; every getter returns the stored
 * field as is and every setter stores the reference it is given, so state is shared with whoever
 * holds a returned list. Recommended, its Info and PopularInfo's RedirectURL are inner classes, so
 * each of their instances is tied to an enclosing object.
 */
package com.mobile.oway.myapplication.model.response.popularline;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mobile.oway.myapplication.model.response.RedirectUrlResponse;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of the tree, and it implements Serializable. Each nested type declared below also
 * implements Serializable, so the tree can be written with Java object serialization as far as
 * these types go.
 */
public class PopularLineResponse implements Serializable {
    /**
     * A primitive int, so an unset code reads as 0. A real 0 and a missing value look the same to
     * callers.
     */
    private int code;
    /**
     * Stays null until setData is called or a deserializer fills it, so code that reads it should
     * allow for null.
     */
    private DataObj data;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataObj itself, not a copy, so changes made through it show in this
     * response.
     */
    public DataObj getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataObj data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without a PopularLineResponse instance. It is the
     * only place the four group lists live.
     */
    public static class DataObj implements Serializable {
        /**
         * Both frame strings are plain text held as given; nothing here trims or checks them.
         */
        private String frameSubTitle;
        private String frameTitle;
        /**
         * Each of the four lists below is null when never set, which is not the same as an empty
         * list; check for null before iterating.
         */
        private ArrayList<Line> line;
        private ArrayList<PopularDataObj> popular;
        private ArrayList<Recommended> recommended;
        private ArrayList<Route> route;

        public String getFrameSubTitle() {
            return frameSubTitle;
        }

        public String getFrameTitle() {
            return frameTitle;
        }

        /**
         * Returns the live list, so adding or removing items through it changes this DataObj as
         * well.
         */
        public ArrayList<Line> getLine() {
            return line;
        }

        public ArrayList<PopularDataObj> getPopular() {
            return popular;
        }

        public ArrayList<Recommended> getRecommended() {
            return recommended;
        }

        public ArrayList<Route> getRoute() {
            return route;
        }

        public void setFrameSubTitle(String frameSubTitle) {
            this.frameSubTitle = frameSubTitle;
        }

        public void setFrameTitle(String frameTitle) {
            this.frameTitle = frameTitle;
        }

        /**
         * Stores the caller's list reference without copying, so later changes the caller makes to
         * that list show here.
         */
        public void setLine(ArrayList<Line> line) {
            this.line = line;
        }

        public void setPopular(ArrayList<PopularDataObj> popular) {
            this.popular = popular;
        }

        public void setRecommended(ArrayList<Recommended> recommended) {
            this.recommended = recommended;
        }

        public void setRoute(ArrayList<Route> route) {
            this.route = route;
        }




        /**
         * Unlike the other group classes this one is not static, so each Recommended holds a
         * hidden reference to a DataObj. Code building one by hand must write dataObj.new
         * Recommended(), and Java serialization of a Recommended also writes that enclosing
         * DataObj.
         */
        @SuppressWarnings("unused")
        public class Recommended implements Serializable {
            /**
             * filterBy is kept as a free string; nothing here limits its values or checks that
             * entries in info match it.
             */
            private String filterBy;
            /**
             * Entries of this group, typed as the Info nested inside Recommended, not Route.Info
             * or Line.Info, which share the simple name.
             */
            private ArrayList<Info> info;

            public String getFilterBy() {
                return filterBy;
            }

            public ArrayList<Info> getInfo() {
                return info;
            }

            public void setFilterBy(String filterBy) {
                this.filterBy = filterBy;
            }

            public void setInfo(ArrayList<Info> info) {
                this.info = info;
            }

            /**
             * Also an inner class, so an Info needs a Recommended instance (recommended.new
             * Info()), which in turn needs a DataObj. One Info therefore keeps two enclosing
             * objects reachable.
             */
            @SuppressWarnings("unused")
            public class Info implements Serializable {
                private String address;
                /**
                 * adult, child, infant, enquiredRooms and hotelId are boxed Integers and can be
                 * null. Assigning one to an int, as in int n = info.getAdult(), throws
                 * NullPointerException when the value was never set.
                 */
                private Integer adult;
                private String categoryType;
                private Integer child;
                @Expose
                @SerializedName("childrenAge")
                private ArrayList<Integer> childAge;
                private String citySlug;
                private String country;
                private String currency;
                /**
                 * Both discount and discountAmount are primitives, so an unset value reads as 0
                 * (or 0.0). discount holds whole numbers only, and a fraction cannot be kept here.
                 */
                private int discount;
                private double discountAmount;
                /**
                 * Stored as a plain string; nothing here applies it to price or discountAmount, so
                 * any calculation lives elsewhere.
                 */
                private String discountCalculateType;
                private Integer enquiredRooms;
                /**
                 * Integer here but String in PopularInfo, so the two kinds of entry cannot pass
                 * hotel ids to each other without conversion.
                 */
                private Integer hotelId;
                private String hotelSlug;
                private String image;
                private Integer infant;
                private String language;
                private String luggageDescription;
                private String name;
                private String nationality;
                /**
                 * A double that reads 0.0 when unset, so a free item and a missing price cannot be
                 * told apart from this field alone.
                 */
                private double price;
                private String promoNature;
                /**
                 * Uses the shared RedirectUrlResponse type, as Line.Info does. PopularInfo uses
                 * its own RedirectURL type, which has only a mobile field.
                 */
                private RedirectUrlResponse redirectUrl;
                /**
                 * Both request dates stay as raw strings; nothing here parses them or checks their
                 * order.
                 */
                private String requestDateFrom;
                private String requestDateTo;
                private String scope;
                private String seatDescription;
                /**
                 * A float, so an unset rating reads as 0.0f.
                 */
                private float starRating;
                private String title;
                private String townshipSlug;
                private String travelType;
                private String typeOfPromo;

                public String getAddress() {
                    return address;
                }

                public Integer getAdult() {
                    return adult;
                }

                public String getCategoryType() {
                    return categoryType;
                }

                public Integer getChild() {
                    return child;
                }

                /**
                 * Returns the stored list itself, which is null if the key was absent and
                 * otherwise shared with this Info.
                 */
                public ArrayList<Integer> getChildAge() {
                    return childAge;
                }

                public String getCitySlug() {
                    return citySlug;
                }

                public String getCountry() {
                    return country;
                }

                public String getCurrency() {
                    return currency;
                }

                /**
                 * Returns 0 both when no discount was set and when it is really zero.
                 */
                public int getDiscount() {
                    return discount;
                }

                public double getDiscountAmount() {
                    return discountAmount;
                }

                public String getDiscountCalculateType() {
                    return discountCalculateType;
                }

                /**
                 * May return null, since the field is a boxed Integer with no default.
                 */
                public Integer getEnquiredRooms() {
                    return enquiredRooms;
                }

                public Integer getHotelId() {
                    return hotelId;
                }

                public String getHotelSlug() {
                    return hotelSlug;
                }

                public String getImage() {
                    return image;
                }

                public Integer getInfant() {
                    return infant;
                }

                public String getLanguage() {
                    return language;
                }

                public String getLuggageDescription() {
                    return luggageDescription;
                }

                public String getName() {
                    return name;
                }

                public String getNationality() {
                    return nationality;
                }

                /**
                 * Returns the raw double with no rounding or currency handling; currency is a
                 * separate field.
                 */
                public double getPrice() {
                    return price;
                }

                public String getPromoNature() {
                    return promoNature;
                }

                /**
                 * Returns the shared RedirectUrlResponse reference, or null when unset.
                 */
                public RedirectUrlResponse getRedirectUrl() {
                    return redirectUrl;
                }

                public String getRequestDateFrom() {
                    return requestDateFrom;
                }

                public String getRequestDateTo() {
                    return requestDateTo;
                }

                public String getScope() {
                    return scope;
                }

                public String getSeatDescription() {
                    return seatDescription;
                }

                /**
                 * Returns 0.0f when unset, the same as a real zero rating.
                 */
                public float getStarRating() {
                    return starRating;
                }

                public String getTitle() {
                    return title;
                }

                public String getTownshipSlug() {
                    return townshipSlug;
                }

                public String getTravelType() {
                    return travelType;
                }

                public String getTypeOfPromo() {
                    return typeOfPromo;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public void setAdult(Integer adult) {
                    this.adult = adult;
                }

                public void setCategoryType(String categoryType) {
                    this.categoryType = categoryType;
                }

                public void setChild(Integer child) {
                    this.child = child;
                }

                /**
                 * Keeps the given list reference, so the caller and this Info share one list
                 * afterwards.
                 */
                public void setChildAge(ArrayList<Integer> childAge) {
                    this.childAge = childAge;
                }

                public void setCitySlug(String citySlug) {
                    this.citySlug = citySlug;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public void setDiscountAmount(double discountAmount) {
                    this.discountAmount = discountAmount;
                }

                public void setDiscountCalculateType(String discountCalculateType) {
                    this.discountCalculateType = discountCalculateType;
                }

                public void setEnquiredRooms(Integer enquiredRooms) {
                    this.enquiredRooms = enquiredRooms;
                }

                public void setHotelId(Integer hotelId) {
                    this.hotelId = hotelId;
                }

                public void setHotelSlug(String hotelSlug) {
                    this.hotelSlug = hotelSlug;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setInfant(Integer infant) {
                    this.infant = infant;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public void setLuggageDescription(String luggageDescription) {
                    this.luggageDescription = luggageDescription;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNationality(String nationality) {
                    this.nationality = nationality;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPromoNature(String promoNature) {
                    this.promoNature = promoNature;
                }

                public void setRedirectUrl(RedirectUrlResponse redirectUrl) {
                    this.redirectUrl = redirectUrl;
                }

                public void setRequestDateFrom(String requestDateFrom) {
                    this.requestDateFrom = requestDateFrom;
                }

                public void setRequestDateTo(String requestDateTo) {
                    this.requestDateTo = requestDateTo;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setSeatDescription(String seatDescription) {
                    this.seatDescription = seatDescription;
                }

                public void setStarRating(float starRating) {
                    this.starRating = starRating;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setTownshipSlug(String townshipSlug) {
                    this.townshipSlug = townshipSlug;
                }

                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }

                public void setTypeOfPromo(String typeOfPromo) {
                    this.typeOfPromo = typeOfPromo;
                }
            }
        }


        /**
         * A static nested class, unlike Recommended, so instances need no enclosing DataObj and
         * can be built with plain new.
         */
        public static class PopularDataObj implements Serializable {
            private String filterBy;
            /**
             * Entries here are PopularInfo, a richer type than Route.Info, with both hotel and
             * route fields in one class.
             */
            private ArrayList<PopularInfo> info;

            public String getFilterBy() {
                return filterBy;
            }

            public ArrayList<PopularInfo> getInfo() {
                return info;
            }

            public void setFilterBy(String filterBy) {
                this.filterBy = filterBy;
            }

            public void setInfo(ArrayList<PopularInfo> info) {
                this.info = info;
            }

            /**
             * Static nested, so it stands alone, though the RedirectURL type inside it is not
             * static. The fields cover hotel data (hotelId, hotelSlug, enquiredRooms) and route
             * data (from/to cities, codes, airports) in one type.
             */
            @SuppressWarnings("unused")
            public static class PopularInfo implements Serializable {
                private Integer adult;
                private Integer child;
                @Expose
                @SerializedName("childrenAge")
                private ArrayList<Integer> childAge;
                /**
                 * cityName sits next to citySlug, so a display name and a slug may both be
                 * present; nothing here keeps them in step.
                 */
                private String cityName;
                private String citySlug;
                private String classType;
                private String country;
                private String currency;
                private Integer enquiredRooms;
                /**
                 * The from and to fields come in matching pairs (airport city, city, city code,
                 * country); nothing here checks that both sides are filled.
                 */
                private String fromAirportCity;
                private String fromCity;
                private String fromCityCode;
                private String fromCountry;
                /**
                 * A String here, unlike the Integer hotelId in Recommended.Info, so comparing ids
                 * across the two needs a conversion.
                 */
                private String hotelId;
                private String hotelSlug;
                /**
                 * A separate id string, not linked in this code to hotelId or any other field.
                 */
                private String id;
                private String image;
                private Integer infant;
                private String language;
                private String name;
                private String nationality;
                /**
                 * Typed as the inner RedirectURL below, not RedirectUrlResponse, so code that
                 * handles redirect links for other entries cannot take this value as is.
                 */
                private RedirectURL redirectUrl;
                private String region;
                private String requestDateFrom;
                private String requestDateTo;
                private String scope;
                private String title;
                private String toAirportCity;
                private String toCity;
                private String toCityCode;
                private String toCountry;
                private String townshipSlug;
                private String travelType;
                /**
                 * Boxed Integer, so it can be null; unboxing an unset value to int throws
                 * NullPointerException.
                 */
                private Integer tripType;

                public Integer getAdult() {
                    return adult;
                }

                public Integer getChild() {
                    return child;
                }

                public ArrayList<Integer> getChildAge() {
                    return childAge;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getCitySlug() {
                    return citySlug;
                }

                public String getClassType() {
                    return classType;
                }

                public String getCountry() {
                    return country;
                }

                public String getCurrency() {
                    return currency;
                }

                public Integer getEnquiredRooms() {
                    return enquiredRooms;
                }

                public String getFromAirportCity() {
                    return fromAirportCity;
                }

                public String getFromCity() {
                    return fromCity;
                }

                public String getFromCityCode() {
                    return fromCityCode;
                }

                public String getFromCountry() {
                    return fromCountry;
                }

                /**
                 * Returns the id as a String, or null when unset; parse it before using it as a
                 * number.
                 */
                public String getHotelId() {
                    return hotelId;
                }

                public String getHotelSlug() {
                    return hotelSlug;
                }

                public String getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public Integer getInfant() {
                    return infant;
                }

                public String getLanguage() {
                    return language;
                }

                public String getName() {
                    return name;
                }

                public String getNationality() {
                    return nationality;
                }

                /**
                 * Returns the inner RedirectURL, or null; its mobile field may also be null.
                 */
                public RedirectURL getRedirectUrl() {
                    return redirectUrl;
                }

                public String getRegion() {
                    return region;
                }

                public String getRequestDateFrom() {
                    return requestDateFrom;
                }

                public String getRequestDateTo() {
                    return requestDateTo;
                }

                public String getScope() {
                    return scope;
                }

                public String getTitle() {
                    return title;
                }

                public String getToAirportCity() {
                    return toAirportCity;
                }

                public String getToCity() {
                    return toCity;
                }

                public String getToCityCode() {
                    return toCityCode;
                }

                public String getToCountry() {
                    return toCountry;
                }

                public String getTownshipSlug() {
                    return townshipSlug;
                }

                public String getTravelType() {
                    return travelType;
                }

                /**
                 * May return null, so check before unboxing or switching on it.
                 */
                public Integer getTripType() {
                    return tripType;
                }

                public void setAdult(Integer adult) {
                    this.adult = adult;
                }

                public void setChild(Integer child) {
                    this.child = child;
                }

                public void setChildAge(ArrayList<Integer> childAge) {
                    this.childAge = childAge;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public void setCitySlug(String citySlug) {
                    this.citySlug = citySlug;
                }

                public void setClassType(String classType) {
                    this.classType = classType;
                }

                public void setCountry(String country) {
                    this.country = country;
                }

                public void setCurrency(String currency) {
                    this.currency = currency;
                }

                public void setEnquiredRooms(Integer enquiredRooms) {
                    this.enquiredRooms = enquiredRooms;
                }

                public void setFromAirportCity(String fromAirportCity) {
                    this.fromAirportCity = fromAirportCity;
                }

                public void setFromCity(String fromCity) {
                    this.fromCity = fromCity;
                }

                public void setFromCityCode(String fromCityCode) {
                    this.fromCityCode = fromCityCode;
                }

                public void setFromCountry(String fromCountry) {
                    this.fromCountry = fromCountry;
                }

                public void setHotelId(String hotelId) {
                    this.hotelId = hotelId;
                }

                public void setHotelSlug(String hotelSlug) {
                    this.hotelSlug = hotelSlug;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setInfant(Integer infant) {
                    this.infant = infant;
                }

                public void setLanguage(String language) {
                    this.language = language;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNationality(String nationality) {
                    this.nationality = nationality;
                }

                public void setRedirectUrl(RedirectURL redirectUrl) {
                    this.redirectUrl = redirectUrl;
                }

                public void setRegion(String region) {
                    this.region = region;
                }

                public void setRequestDateFrom(String requestDateFrom) {
                    this.requestDateFrom = requestDateFrom;
                }

                public void setRequestDateTo(String requestDateTo) {
                    this.requestDateTo = requestDateTo;
                }

                public void setScope(String scope) {
                    this.scope = scope;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setToAirportCity(String toAirportCity) {
                    this.toAirportCity = toAirportCity;
                }

                public void setToCity(String toCity) {
                    this.toCity = toCity;
                }

                public void setToCityCode(String toCityCode) {
                    this.toCityCode = toCityCode;
                }

                public void setToCountry(String toCountry) {
                    this.toCountry = toCountry;
                }

                public void setTownshipSlug(String townshipSlug) {
                    this.townshipSlug = townshipSlug;
                }

                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }

                public void setTripType(Integer tripType) {
                    this.tripType = tripType;
                }

                /**
                 * Non-static, so each RedirectURL needs a PopularInfo instance, created by hand as
                 * popularInfo.new RedirectURL(). Java serialization of it also writes that
                 * enclosing PopularInfo.
                 */
                @SuppressWarnings("unused")
                public class RedirectURL implements Serializable {
                    /**
                     * The only field in this type; no other link kinds are kept here.
                     */
                    private String mobile;

                    public String getMobile() {
                        return mobile;
                    }

                    /**
                     * Stores the string as given, with no check of its format.
                     */
                    public void setMobile(String mobile) {
                        this.mobile = mobile;
                    }
                }
            }
        }

        /**
         * Static nested group type; its entries carry route endpoints and an image, with no hotel
         * or price data.
         */
        public static class Route implements Serializable {
            private String filterBy;
            /**
             * Typed as Route.Info; the other Info classes in this response are different types
             * with the same simple name, so references from outside must be qualified.
             */
            private ArrayList<Info> info;

            public String getFilterBy() {
                return filterBy;
            }

            public ArrayList<Info> getInfo() {
                return info;
            }

            public void setFilterBy(String filterBy) {
                this.filterBy = filterBy;
            }

            public void setInfo(ArrayList<Info> info) {
                this.info = info;
            }

            /**
             * Route.Info shares its simple name with Recommended.Info and Line.Info; importing
             * more than one of them needs qualified names to avoid a clash.
             */
            public static class Info implements Serializable {
                private String fromAirportCity;
                private String fromCity;
                private String fromCityCode;
                /**
                 * Named fromCountryName/toCountryName here, while PopularInfo uses
                 * fromCountry/toCountry, so mapping one to the other has to match fields by hand.
                 */
                private String fromCountryName;
                private String image;
                private String toAirportCity;
                private String toCity;
                private String toCityCode;
                private String toCountryName;
                /**
                 * Kept as a free string; nothing here limits which travel types are allowed.
                 */
                private String travelType;

                public String getFromAirportCity() {
                    return fromAirportCity;
                }

                public String getFromCity() {
                    return fromCity;
                }

                public String getFromCityCode() {
                    return fromCityCode;
                }

                public String getFromCountryName() {
                    return fromCountryName;
                }

                public String getImage() {
                    return image;
                }

                public String getToAirportCity() {
                    return toAirportCity;
                }

                public String getToCity() {
                    return toCity;
                }

                public String getToCityCode() {
                    return toCityCode;
                }

                public String getToCountryName() {
                    return toCountryName;
                }

                public String getTravelType() {
                    return travelType;
                }

                public void setFromAirportCity(String fromAirportCity) {
                    this.fromAirportCity = fromAirportCity;
                }

                public void setFromCity(String fromCity) {
                    this.fromCity = fromCity;
                }

                public void setFromCityCode(String fromCityCode) {
                    this.fromCityCode = fromCityCode;
                }

                public void setFromCountryName(String fromCountryName) {
                    this.fromCountryName = fromCountryName;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setToAirportCity(String toAirportCity) {
                    this.toAirportCity = toAirportCity;
                }

                public void setToCity(String toCity) {
                    this.toCity = toCity;
                }

                public void setToCityCode(String toCityCode) {
                    this.toCityCode = toCityCode;
                }

                public void setToCountryName(String toCountryName) {
                    this.toCountryName = toCountryName;
                }

                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }
            }
        }

        /**
         * Static nested group type whose entries hold only an image, a title, a travel type and a
         * redirect.
         */
        public static class Line implements Serializable {
            private String filterBy;
            /**
             * Typed as Line.Info, the smallest of the entry types in this response.
             */
            private ArrayList<Info> info;

            public String getFilterBy() {
                return filterBy;
            }

            public ArrayList<Info> getInfo() {
                return info;
            }

            public void setFilterBy(String filterBy) {
                this.filterBy = filterBy;
            }

            public void setInfo(ArrayList<Info> info) {
                this.info = info;
            }

            /**
             * Uses the same RedirectUrlResponse type as Recommended.Info, so redirect handling
             * written for one also takes this value.
             */
            public static class Info implements Serializable {
                private String image;
                private RedirectUrlResponse redirectUrl;
                private String title;
                private String travelType;

                public String getImage() {
                    return image;
                }

                /**
                 * Returns the stored RedirectUrlResponse reference, or null when unset.
                 */
                public RedirectUrlResponse getRedirectUrl() {
                    return redirectUrl;
                }

                public String getTitle() {
                    return title;
                }

                public String getTravelType() {
                    return travelType;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setRedirectUrl(RedirectUrlResponse redirectUrl) {
                    this.redirectUrl = redirectUrl;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Stores the string as given; matching it against other groups' travelType values
                 * is left to callers.
                 */
                public void setTravelType(String travelType) {
                    this.travelType = travelType;
                }
            }
        }

    }

}
