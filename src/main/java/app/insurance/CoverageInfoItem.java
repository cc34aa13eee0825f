package app.insurance;

/** A coverage line under the name the flight V3 traveller sheet uses. */
public class CoverageInfoItem extends insurance.CoverageInfoItem {
}
