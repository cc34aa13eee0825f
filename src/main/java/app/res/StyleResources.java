package app.res;

import com.mobile.oway.myapplication.R;

/**
 * Styles and themes.
 */
public final class StyleResources {
    public static int radioButtonDefaultStyle = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
}
