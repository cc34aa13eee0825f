package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Resources for colors.
 */
public final class ColorRes {
    // Values.
    public static int color7f060309 = 2131100425;
    /**
     * These fields are not final, so they are not constant expressions: they cannot be case
     * labels, and readers get the current field value at run time.
     */
    public static int color7f060318 = 2131100440;
    public static int color7f06033a = 2131100474;
    public static int color7f060349 = 2131100489;
    public static int color7f06034a = 2131100490;
    public static int color7f06034b = 2131100491;
    public static int color7f06034f = 2131100495;
    public static int color7f060350 = 2131100496;
    public static int color7f060352 = 2131100498;
    public static int color7f060353 = 2131100499;
    public static int color7f060354 = 2131100500;
    public static int color7f060355 = 2131100501;
    public static int color7f06035d = 2131100509;
    public static int color7f06036d = 2131100525;
    /**
     * Declaration order is not numeric order. 0x030 is 48, so this value, 2131099648 + 48 =
     * 2131099696, is below every entry above it.
     */
    public static int color7f060030 = 2131099696;
    public static int color7f060034 = 2131099700;
    public static int color7f060036 = 2131099702;
    public static int color7f060056 = 2131099734;
    public static int color7f06005d = 2131099741;
    public static int color7f060077 = 2131099767;
    public static int color7f060078 = 2131099768;
    public static int color7f060079 = 2131099769;
    public static int color7f06007b = 2131099771;
    public static int color7f06007c = 2131099772;
    public static int color7f060090 = 2131099792;
    public static int color7f0600e0 = 2131099872;
    public static int color7f0600e4 = 2131099876;
    public static int color7f0600fa = 2131099898;
    public static int color7f060100 = 2131099904;
    public static int color7f060103 = 2131099907;
    public static int color7f060106 = 2131099910;
    public static int color7f060107 = 2131099911;
    /**
     * 0x2b0 is 688, giving 2131099648 + 688 = 2131100336.
     */
    public static int color7f0602b0 = 2131100336;
    public static int color7f0602ee = 2131100398;
    public static int color7f0602ef = 2131100399;
    public static int color7f0602f0 = 2131100400;
    public static int color7f0602f1 = 2131100401;
    public static int color7f0602f2 = 2131100402;
    public static int color7f060300 = 2131100416;
    /**
     * 0x301 is 769, so 2131099648 + 769 gives 2131100417.
     */
    public static int color7f060301 = 2131100417;
    public static int accent = R.color.accent;
    public static int activeBackground = R.color.activeBackground;
    public static int activeBalanceText = R.color.activeBalanceText;
    public static int activeContactText = R.color.activeContactText;
    public static int activeNameText = R.color.activeNameText;
    public static int activeText = R.color.activeText;
    public static int background = R.color.background;
    public static int buttonDisabled = R.color.buttonDisabled;
    public static int buttonEnabled = R.color.buttonEnabled;
    public static int buttonEnabledText = R.color.buttonEnabledText;
    public static int cardBackground = R.color.cardBackground;
    public static int chipBackground = R.color.chipBackground;
    public static int chipCloseIcon = R.color.chipCloseIcon;
    public static int chipRipple = R.color.chipRipple;
    public static int chipStroke = R.color.chipStroke;
    public static int chipText = R.color.chipText;
    public static int cityDotsBackground = R.color.cityDotsBackground;
    public static int colorCategory = R.color.colorCategory;
    public static int colorHighlight = R.color.colorHighlight;
    public static int colorLg = R.color.colorLg;
    public static int contactLink = R.color.contactLink;
    public static int continueDisabledBg = R.color.continueDisabledBg;
    public static int continueDisabledText = R.color.continueDisabledText;
    public static int continueEnabledBg = R.color.continueEnabledBg;
    public static int continueEnabledText = R.color.continueEnabledText;
    public static int continue_disabled_bg = R.color.continue_disabled_bg;
    public static int continue_disabled_text = R.color.continue_disabled_text;
    public static int continue_enabled_bg = R.color.continue_enabled_bg;
    public static int continue_enabled_text = R.color.continue_enabled_text;
    public static int coverage_item_text = R.color.coverage_item_text;
    public static int dayText = R.color.dayText;
    public static int detailsBackground = R.color.detailsBackground;
    public static int dialogBackground = R.color.dialogBackground;
    public static int dialog_background = R.color.dialog_background;
    public static int disabledButton = R.color.disabledButton;
    public static int enabledButton = R.color.enabledButton;
    public static int enabledButtonText = R.color.enabledButtonText;
    public static int evenRowBackground = R.color.evenRowBackground;
    public static int expandableBackground = R.color.expandableBackground;
    public static int fail_text = R.color.fail_text;
    public static int failureColor = R.color.failureColor;
    public static int filterSelectedText = R.color.filterSelectedText;
    public static int filterUnselectedText = R.color.filterUnselectedText;
    public static int flightsBackground = R.color.flightsBackground;
    public static int flightsRoutesBackground = R.color.flightsRoutesBackground;
    public static int formItemBackground = R.color.formItemBackground;
    public static int formItemColor = R.color.formItemColor;
    public static int genderSelectedText = R.color.genderSelectedText;
    public static int genderUnselectedText = R.color.genderUnselectedText;
    public static int grayText = R.color.grayText;
    public static int inactiveBackground = R.color.inactiveBackground;
    public static int inactiveText = R.color.inactiveText;
    public static int infoText = R.color.infoText;
    public static int insuranceDisabledText = R.color.insuranceDisabledText;
    public static int itemBackground = R.color.itemBackground;
    public static int itemColor = R.color.itemColor;
    public static int itemExpandedColor = R.color.itemExpandedColor;
    public static int linkColor = R.color.linkColor;
    public static int link_text = R.color.link_text;
    public static int menuTextSelected = R.color.menuTextSelected;
    public static int menuTextUnselected = R.color.menuTextUnselected;
    public static int mutedText = R.color.mutedText;
    public static int pendingColor = R.color.pendingColor;
    public static int primaryText = R.color.primaryText;
    public static int progressColor = R.color.progressColor;
    public static int rangeText = R.color.rangeText;
    public static int search_background = R.color.search_background;
    public static int selectedLabel = R.color.selectedLabel;
    public static int selectedText = R.color.selectedText;
    public static int selected_text_color = R.color.selected_text_color;
    public static int serviceText = R.color.serviceText;
    public static int serviceTextColor = R.color.serviceTextColor;
    public static int stateBackgroundColor = R.color.stateBackgroundColor;
    public static int stateTextColor = R.color.stateTextColor;
    public static int statusBar = R.color.statusBar;
    public static int statusBarColor = R.color.statusBarColor;
    public static int statusFailed = R.color.statusFailed;
    public static int statusPending = R.color.statusPending;
    public static int statusSuccess = R.color.statusSuccess;
    public static int statusWaitlist = R.color.statusWaitlist;
    public static int status_bar = R.color.status_bar;
    public static int stepBackground = R.color.stepBackground;
    public static int stopsBackground = R.color.stopsBackground;
    public static int successColor = R.color.successColor;
    public static int success_text = R.color.success_text;
    public static int tabSelectedText = R.color.tabSelectedText;
    public static int tabUnselectedText = R.color.tabUnselectedText;
    public static int textGrey = R.color.textGrey;
    public static int unselectedLabel = R.color.unselectedLabel;
    public static int unselectedText = R.color.unselectedText;
}
