/*
 * Holds one mutable static int shared by any class that reads it.
 */
package app.ui;

public final class ResourceIds {
   public static int viewId = 2131365713;
}
