package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Theme attributes.
 */
public final class ThemeAttrs {
    public static int baseColor = R.attr.colorSurface;
    public static int checkedColor = R.attr.colorControlActivated;
    public static int radioButtonStyle = R.attr.radioButtonStyle;
    public static int uncheckedColor = R.attr.colorOnSurface;
}
