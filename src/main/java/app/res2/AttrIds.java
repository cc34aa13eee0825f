package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers for attributes of styles.
 */
public final class AttrIds {
    // Values.
    // Attributes of styles.
    public static int attr7f01000c = 2130771980;
    /**
     * Each value is the hex in its name written in decimal: 0x7f010000 is 2130771968, and 0x0d
     * adds 13, giving 2130771981.
     */
    public static int attr7f01000d = 2130771981;
    public static int attr7f010021 = 2130772001;
    public static int attr7f010022 = 2130772002;
    public static int attr7f010023 = 2130772003;
    public static int attr7f010024 = 2130772004;
    /**
     * No field holds 0x7f010025, so neighbouring values can differ by more than one.
     */
    public static int attr7f010026 = 2130772006;
    public static int attr7f01002a = 2130772010;
    public static int attr7f01002b = 2130772011;
    public static int attr7f01002c = 2130772012;
    public static int attr7f01002d = 2130772013;
    public static int attr7f01002e = 2130772014;
    public static int attr7f01002f = 2130772015;
    public static int attr7f010030 = 2130772016;
    public static int attr7f010031 = 2130772017;
    public static int attr7f010032 = 2130772018;
    public static int attr7f010033 = 2130772019;
    public static int attr7f010034 = 2130772020;
    public static int attr7f010035 = 2130772021;
    public static int activityEnter = R.anim.activity_enter;
    public static int activityExit = R.anim.activity_exit;
    public static int backEnter = R.anim.back_enter;
    public static int backEnterAnim = R.anim.back_enter_anim;
    public static int backExit = R.anim.back_exit;
    public static int backExitAnim = R.anim.back_exit_anim;
    public static int back_enter = R.anim.back_enter;
    public static int back_exit = R.anim.back_exit;
    public static int booking_enter = R.anim.booking_enter;
    public static int booking_exit = R.anim.booking_exit;
    public static int bottomDown = R.anim.bottom_down;
    public static int bottomDownAnim = R.anim.bottom_down_anim;
    public static int bottomUp = R.anim.bottom_up;
    public static int bottomUpAnim = R.anim.bottom_up_anim;
    public static int cityPickerEnterAnim = R.anim.city_picker_enter_anim;
    public static int closeEnter = R.anim.close_enter;
    public static int closeEnterAnim = R.anim.close_enter_anim;
    public static int closeExit = R.anim.close_exit;
    public static int closeExitAnim = R.anim.close_exit_anim;
    public static int close_enter = R.anim.close_enter;
    public static int close_exit = R.anim.close_exit;
    public static int enterAnim = R.anim.enter_anim;
    public static int enterAnimation = R.anim.enter_animation;
    public static int enterTransition = R.anim.enter_transition;
    public static int enter_animation = R.anim.enter_animation;
    public static int exitAnim = R.anim.exit_anim;
    public static int exitAnimation = R.anim.exit_animation;
    public static int exitTransition = R.anim.exit_transition;
    public static int exit_animation = R.anim.exit_animation;
    public static int fade_out_anim = R.anim.fade_out_anim;
    public static int hidePrice = R.anim.hide_price;
    public static int holdTransition = R.anim.hold_transition;
    public static int menuEnter = R.anim.menu_enter;
    public static int menuEnterAnim = R.anim.menu_enter_anim;
    public static int menuExit = R.anim.menu_exit;
    public static int menuExitAnim = R.anim.menu_exit_anim;
    public static int menuIn = R.anim.menu_in;
    public static int menuOut = R.anim.menu_out;
    public static int menu_enter = R.anim.menu_enter;
    public static int menu_exit = R.anim.menu_exit;
    public static int panelHide = R.anim.panel_hide;
    public static int panelIn = R.anim.panel_in;
    public static int panelOut = R.anim.panel_out;
    public static int panelShow = R.anim.panel_show;
    public static int pickerEnterAnim = R.anim.picker_enter_anim;
    public static int policy_close_enter = R.anim.policy_close_enter;
    public static int policy_close_exit = R.anim.policy_close_exit;
    public static int priceHideAnim = R.anim.price_hide_anim;
    public static int priceShowAnim = R.anim.price_show_anim;
    public static int returnEnter = R.anim.return_enter;
    public static int returnExit = R.anim.return_exit;
    public static int screenEnter = R.anim.screen_enter;
    public static int screenExit = R.anim.screen_exit;
    public static int searchEnterAnim = R.anim.search_enter_anim;
    public static int searchResultEnterAnim = R.anim.search_result_enter_anim;
    public static int showPrice = R.anim.show_price;
    public static int slideDown = R.anim.slide_down;
    public static int slideIn = R.anim.slide_in;
    public static int slideInAnim = R.anim.slide_in_anim;
    public static int slideOut = R.anim.slide_out;
    public static int slideOutAnim = R.anim.slide_out_anim;
    public static int slideUp = R.anim.slide_up;
    public static int slide_in = R.anim.slide_in;
    public static int slide_out = R.anim.slide_out;
    public static int stay = R.anim.stay;
    public static int stayAnim = R.anim.stay_anim;
    public static int transitionEnter = R.anim.transition_enter;
    public static int transitionExit = R.anim.transition_exit;
    public static int travellerEnterAnim = R.anim.traveller_enter_anim;
}
