package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class AnimRes {
    public static int dialog_slide_in = R.anim.dialog_slide_in;
    public static int enter_listing = R.anim.enter_listing;
    public static int slide_from_right = R.anim.slide_from_right;
    public static int slide_in_up = R.anim.slide_in_up;
    public static int slide_out_down = R.anim.slide_out_down;
    public static int slide_out_up = R.anim.slide_out_up;
    public static int slide_to_left = R.anim.slide_to_left;
}
