package app.res2;

import com.mobile.oway.myapplication.R;

/**
 * Texts.
 */
public final class ResourceStrings {
    public static int email_hint = R.string.email_hint;
    public static int email_required = R.string.email_required;
    public static int forgetPasswordTitle = R.string.forgetPasswordTitle;
    public static int invalidEmailError = R.string.invalidEmailError;
    public static int invalid_email = R.string.invalid_email;
    public static int invalid_phone = R.string.invalid_phone;
    public static int openLinkFailed = R.string.openLinkFailed;
    public static int phone_number_format_hint = R.string.phone_number_format_hint;
    public static int phone_number_hint = R.string.phone_number_hint;
    public static int phone_required = R.string.phone_required;
    public static int progressMessage = R.string.progressMessage;
    public static int progress_message = R.string.progress_message;
    public static int sendButtonText = R.string.sendButtonText;
    public static int successDialogButton = R.string.successDialogButton;
    public static int successDialogMessage = R.string.successDialogMessage;
    public static int successDialogTitle = R.string.successDialogTitle;
}
