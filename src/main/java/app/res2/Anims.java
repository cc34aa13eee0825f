package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class Anims {
    public static int enter = R.anim.enter;
    public static int exit = R.anim.exit;
    public static int hold = R.anim.hold;
}
