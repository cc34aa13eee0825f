package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Animations.
 */
public final class AnimIds {
    public static int pageEnter = R.anim.page_enter;
    public static int pageExit = R.anim.page_exit;
    public static int pickerEnter = R.anim.picker_enter;
}
