package res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class ResourceStyles {
    public static int dialogTheme = R.style.dialogTheme;
}
