package res;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class AnimIds {
    public static int activityEnter = R.anim.activity_enter;
    public static int activityExit = R.anim.activity_exit;
    public static int backEnter = R.anim.back_enter;
    public static int backExit = R.anim.back_exit;
    public static int back_enter = R.anim.back_enter;
    public static int back_exit = R.anim.back_exit;
    public static int close_enter = R.anim.close_enter;
    public static int close_exit = R.anim.close_exit;
    public static int menuEnter = R.anim.menu_enter;
    public static int menuExit = R.anim.menu_exit;
    public static int no_animation = R.anim.no_animation;
    public static int page_enter = R.anim.page_enter;
    public static int page_exit = R.anim.page_exit;
    public static int slideDown = R.anim.slide_down;
    public static int slideUp = R.anim.slide_up;
    public static int slide_in_left = R.anim.slide_in_left;
    public static int slide_in_right = R.anim.slide_in_right;
    public static int slide_in_up = R.anim.slide_in_up;
    public static int slide_out_right = R.anim.slide_out_right;
}
