/*
 * Ways to show a price, each with a numeric id; toPriceDisplay maps a name to a constant.
 */
package app.currency;

public enum PriceDisplay {

    TOTAL(1),
    AVERAGE(2);

    private int priceDisplayId;

    PriceDisplay(int priceDisplayId) {
        this.priceDisplayId = priceDisplayId;
    }

    public int getPriceDisplayId() {
        return priceDisplayId;
    }

    public String getPriceDisplayName() {
        return name();
    }

    public void setPriceDisplayId(int priceDisplayId) {
        this.priceDisplayId = priceDisplayId;
    }

    /**
     * Names are matched case-sensitively; unknown or null input yields AVERAGE.
     */
    public static PriceDisplay toPriceDisplay(String priceDisplayName) {
        try {
            return valueOf(priceDisplayName);
        } catch (Exception e) {
            return AVERAGE;
        }
    }

}
