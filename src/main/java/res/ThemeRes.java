package res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class ThemeRes {
    public static int bottomSheetTheme = R.style.bottomSheetTheme;
}
