package app.insurance.items;

/** A coverage line under the name the hotel guest form uses. */
public class CoverageInfoItem extends insurance.CoverageInfoItem {
}
