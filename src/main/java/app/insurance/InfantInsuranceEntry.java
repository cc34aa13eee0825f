package app.insurance;

/** The infant insurance item under the name the flight V3 traveller sheet uses. */
public class InfantInsuranceEntry extends insurance.InfantInsuranceItem {
}
