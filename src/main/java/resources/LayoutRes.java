package resources;

import com.mobile.oway.myapplication.R;

/**
 * Layouts.
 */
public final class LayoutRes {
    public static int waitListDialog = R.layout.wait_list_dialog;
}
