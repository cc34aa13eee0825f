/*
 * Holds three mutable static integer resource ids written as plain numbers.
 */
package app.resources;

public final class ResourceIds {
    public static int idPrimary = 2131886925;
    public static int idSecondary = 2131887039;
    public static int idTertiary = 2131887660;
}
