package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleRes {
    public static int AppCompatDialogStyle = R.style.AppCompatDialogStyle;
}
