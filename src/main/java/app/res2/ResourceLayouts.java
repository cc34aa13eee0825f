package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class ResourceLayouts {
    public static int activityAgentForgetPassword = R.layout.activity_agent_forget_password;
    public static int activity_forget_password = R.layout.activity_forget_password;
    public static int dialogForgetPasswordSuccess = R.layout.dialog_forget_password_success;
    public static int dialog_country_list = R.layout.dialog_country_list;
    public static int item = R.layout.item;
    public static int spinnerItem = R.layout.spinner_item;
}
