package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers for views that are referenced.
 */
public final class ViewIds {
    // Values.
    public static int id7f050009 = 2131034121;
    public static int compactHint = R.bool.compactHint;
    public static int domestic = R.id.domestic;
    public static int international = R.id.international;
    public static int loading_gif = R.id.loading_gif;
    public static int ok_btn = R.id.ok_btn;
    public static int ok_btn_info = R.id.ok_btn_info;
    public static int progress_bar = R.id.progress_bar;
    public static int session_img = R.id.session_img;
    public static int session_sub_txt = R.id.session_sub_txt;
    public static int sessn_txt = R.id.sessn_txt;
    public static int txt_please_wait = R.id.txt_please_wait;
}
