package app.timepicker;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class AnimRes {
    public static int enter = R.anim.enter;
    public static int enterAnimation = R.anim.enter_animation;
    public static int exit = R.anim.exit;
    public static int exitAnimation = R.anim.exit_animation;
}
