package res;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class AnimRes {
    public static int bottomDown = R.anim.bottom_down;
    public static int bottomUp = R.anim.bottom_up;
    public static int enterAnim = R.anim.enter_anim;
    public static int exitAnim = R.anim.exit_anim;
}
