/*
 * A radio button that wraps its context in the Material theme overlay and can tint its button from
 * theme colors. The constructor applies any buttonTint attribute and records
 * useMaterialThemeColors. The theme tint is applied when the view is attached, and only if no
 * button tint is set, so an explicit tint takes precedence. The theme-based ColorStateList is
 * built once and reused for the view's lifetime.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.internal.ThemeEnforcement;

import com.mobile.oway.myapplication.R;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class MaterialRadioButton extends AppCompatRadioButton
{
    private static final int DEFAULT_STYLE;
    /**
     * A ColorStateList uses the first entry whose states all hold, and a negative id means that
     * state must be absent. The entries cover enabled or disabled, each paired with checked or
     * unchecked.
     */
    private static final int[][] TINT_STATES;
    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;
    
    static {
        DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_RadioButton;
        TINT_STATES = new int[][] { { android.R.attr.state_enabled, android.R.attr.state_checked }, { android.R.attr.state_enabled, -android.R.attr.state_checked }, { -android.R.attr.state_enabled, android.R.attr.state_checked }, { -android.R.attr.state_enabled, -android.R.attr.state_checked } };
    }
    
    public MaterialRadioButton(final Context context, final AttributeSet set) {
        this(context, set, R.attr.radioButtonStyle);
    }
    
    /**
     * Layers theme colors over colorSurface. Checked and enabled uses colorControlActivated at
     * full opacity. Unchecked and enabled uses colorOnSurface at 54%. Disabled uses colorOnSurface
     * at 38%, checked or not. The list is computed on the first call and reused after that.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            final int checkedColor = MaterialColors.getColor(this, R.attr.colorControlActivated);
            final int uncheckedColor = MaterialColors.getColor(this, R.attr.colorOnSurface);
            final int baseColor = MaterialColors.getColor(this, R.attr.colorSurface);
            final int[][] states = MaterialRadioButton.TINT_STATES;
            final int[] colors = new int[states.length];
            colors[0] = MaterialColors.layer(baseColor, checkedColor, 1.0f);
            colors[1] = MaterialColors.layer(baseColor, uncheckedColor, 0.54f);
            colors[2] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            colors[3] = MaterialColors.layer(baseColor, uncheckedColor, 0.38f);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeTintList;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the theme tint only when it was requested and no tint is present, so a
        // buttonTint from XML or from code is kept.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }
    
    /**
     * Passing false clears the button tint entirely, including any tint set from XML.
     */
    public void setUseMaterialThemeColors(final boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, this.getMaterialThemeColorsTintList());
        }
        else {
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
    
    /**
     * Attributes are looked up through the overlay-wrapped context from getContext(), so overlay
     * theme values resolve. The useMaterialThemeColors flag is only stored here and takes effect
     * in onAttachedToWindow.
     */
    public MaterialRadioButton(Context c, final AttributeSet set, final int defStyleAttr) {
        super(MaterialThemeOverlay.wrap(c, set, defStyleAttr, MaterialRadioButton.DEFAULT_STYLE), set, defStyleAttr);
        c = this.getContext();
        final TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(c, set, R.styleable.radioButtonAttrs, defStyleAttr, MaterialRadioButton.DEFAULT_STYLE);
        if (attributes.hasValue(R.styleable.radioButtonAttrs_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(c, attributes, R.styleable.radioButtonAttrs_buttonTint));
        }
        this.useMaterialThemeColors = attributes.getBoolean(R.styleable.radioButtonAttrs_useMaterialThemeColors, false);
        attributes.recycle();
    }
}
