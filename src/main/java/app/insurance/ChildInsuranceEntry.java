package app.insurance;

/** The child insurance item under the name the flight V3 traveller sheet uses. */
public class ChildInsuranceEntry extends insurance.ChildInsuranceItem {
}
