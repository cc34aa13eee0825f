package res;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class Anims {
    public static int backEnter = R.anim.back_enter;
    public static int backExit = R.anim.back_exit;
    public static int cardExit = R.anim.card_exit;
    public static int closeEnter = R.anim.close_enter;
    public static int closeExit = R.anim.close_exit;
    public static int close_enter = R.anim.close_enter;
    public static int close_exit = R.anim.close_exit;
    public static int hide_price = R.anim.hide_price;
    public static int menuEnter = R.anim.menu_enter;
    public static int menuExit = R.anim.menu_exit;
    public static int menu_enter = R.anim.menu_enter;
    public static int menu_exit = R.anim.menu_exit;
    public static int show_price = R.anim.show_price;
    public static int slide_in = R.anim.slide_in;
    public static int slide_out = R.anim.slide_out;
}
