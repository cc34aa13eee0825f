package resources;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class Anims {
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
}
