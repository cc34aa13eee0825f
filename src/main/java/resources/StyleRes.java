package resources;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleRes {
    public static int dialogTheme = R.style.dialogTheme;
}
