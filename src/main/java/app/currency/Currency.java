/*
 * Currency codes, each with a numeric id; toCurrency maps a name to a constant.
 */
package app.currency;

public enum Currency {
    USD(1),
    MMK(4);


    private int currencyId;

    Currency(int currencyId) {
        this.currencyId = currencyId;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return name();
    }

    public void setCurrencyId(int currencyId) {
        this.currencyId = currencyId;
    }

    /**
     * Unknown, misspelled or null names fall back to USD, because valueOf throws and the catch
     * returns USD.
     */
    public static Currency toCurrency(String currencyName) {
        try {
            return valueOf(currencyName);
        } catch (Exception e) {
            return USD;
        }
    }

}
