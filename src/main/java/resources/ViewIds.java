package resources;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class ViewIds {
    public static int adultCount = R.id.adultCount;
    public static int adultDescription = R.id.adultDescription;
    public static int adultLabel = R.id.adultLabel;
    public static int adultMinusButton = R.id.adultMinusButton;
    public static int adultPlusButton = R.id.adultPlusButton;
    public static int childCount = R.id.childCount;
    public static int childDescription = R.id.childDescription;
    public static int childDivider = R.id.childDivider;
    public static int childLabel = R.id.childLabel;
    public static int childLayout = R.id.childLayout;
    public static int childMinusButton = R.id.childMinusButton;
    public static int childPlusButton = R.id.childPlusButton;
    public static int closeButton = R.id.closeButton;
    public static int confirmButton = R.id.confirmButton;
    public static int infantCount = R.id.infantCount;
    public static int infantDescription = R.id.infantDescription;
    public static int infantDivider = R.id.infantDivider;
    public static int infantLabel = R.id.infantLabel;
    public static int infantLayout = R.id.infantLayout;
    public static int infantMinusButton = R.id.infantMinusButton;
    public static int infantPlusButton = R.id.infantPlusButton;
    public static int titleText = R.id.titleText;
    public static int toolbar = R.id.toolbar;
}
