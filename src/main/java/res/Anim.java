package res;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class Anim {
    public static int backEnter = R.anim.back_enter;
    public static int backExit = R.anim.back_exit;
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
    public static int menuEnter = R.anim.menu_enter;
    public static int menuExit = R.anim.menu_exit;
}
