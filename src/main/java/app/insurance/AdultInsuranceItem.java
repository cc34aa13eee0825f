package app.insurance;

/** The adult insurance item under the name the flight V3 traveller sheet uses. */
public class AdultInsuranceItem extends insurance.AdultInsuranceItem {
}
