package com.mobile.oway.myapplication.myaccount;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.type;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 49: Account → personal information: a new first name is saved, the password is changed and works. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void memberRenamesAndChangesThePassword() {
        PersonalInfoActivity info = AccountSteps.openFromMenu(AccountSteps.memberAccount("profile@example.com", "Profile#2024"),
                R.string.personal_information_heading, PersonalInfoActivity.class);
        ((EditText) info.findViewById(R.id.first_name_edit)).setText("Hnin Si");
        info.findViewById(R.id.save_button).performClick();
        TestBackend.waitUntil("profile saved", () -> "Hnin Si".equals(OwayTravelApp.getInstance().getSignedInUser(info).getFirstName()));

        info.findViewById(R.id.password_toggle).performClick();
        type(info, R.id.old_password_layout, "Profile#2024");
        type(info, R.id.new_password_layout, "Profile#2025");
        type(info, R.id.confirm_password_layout, "Profile#2025");
        info.findViewById(R.id.change_password_button).performClick();
        assertEquals("Successfully updated!", AccountSteps.snackbar(info));

        LoginActivity login = AccountSteps.emailLogin();
        AccountSteps.logIn(login, "profile@example.com", "Profile#2025");
        assertEquals("profile@example.com", AccountSteps.loggedInEmail(login));
    }
}
