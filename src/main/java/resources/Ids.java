package resources;

import com.mobile.oway.myapplication.R;

/**
 * Identifiers of views.
 */
public final class Ids {
    public static int addSubAgentButton = R.id.addSubAgentButton;
    public static int backButton = R.id.backButton;
    public static int cancelButton = R.id.cancelButton;
    public static int emailError = R.id.emailError;
    public static int emailLayout = R.id.emailLayout;
    public static int firstNameError = R.id.firstNameError;
    public static int firstNameField = R.id.firstNameField;
    public static int lastNameError = R.id.lastNameError;
    public static int lastNameLayout = R.id.lastNameLayout;
    public static int phoneCodeLayout = R.id.phoneCodeLayout;
    public static int phoneNumberError = R.id.phoneNumberError;
    public static int phoneNumberField = R.id.phoneNumberField;
    public static int salutationLayout = R.id.salutationLayout;
    public static int saveButton = R.id.saveButton;
    public static int searchField = R.id.searchField;
    public static int subAgentListRecView = R.id.subAgentListRecView;
    public static int subTitle = R.id.subTitle;
    public static int title = R.id.title;
}
