/*
 * Carries one member through a profile edit, a password change and a fresh log-in, driving real
 * views under Robolectric against TestBackend. TestBackend is started once for the whole class.
 * The steps depend on their order: the last log-in uses the new password, so it can only pass once
 * the change has gone through. The before-each hook declares ReflectiveOperationException because
 * UserActions.forgetEarlierSnackBars can throw it.
 */
package com.mobile.oway.myapplication.myaccount;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.UserActions.type;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.fragment.TravellerTypeDialog;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Account → personal information: a new salutation and first name are saved, the password is changed, and after log-out the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void noEarlierSnackBar() throws ReflectiveOperationException {
        UserActions.forgetEarlierSnackBars();
    }

    @Test
    public void memberRenamesAndChangesThePassword() {
        PersonalInfoActivity info = AccountSteps.openFromMenu(AccountSteps.memberAccount("profile@example.com", "Profile#2024"),
                R.string.personal_information_heading, PersonalInfoActivity.class);
        // The salutation field is a TextInputLayout, so the tap goes to its inner EditText, and
        // that tap is what must bring up the salutation dialog.
        tap(((TextInputLayout) info.findViewById(R.id.salutation_layout)).getEditText());
        // The dialog is found by type among the activity's fragments. If the tap showed no
        // TravellerTypeDialog, get() throws NoSuchElementException and the test stops here.
        TravellerTypeDialog salutations = (TravellerTypeDialog) info.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TravellerTypeDialog).findFirst().get();
        // The choices live in the dialog's own window, not the activity's views. requireDialog
        // throws IllegalStateException if the fragment has no dialog yet.
        ListView choices = salutations.requireDialog().findViewById(R.id.list);
        tap(AccountSteps.listRow(choices, "Ms"));
        type(info.findViewById(R.id.first_name_edit), "Hnin Si");
        tap(info.findViewById(R.id.save_button));
        // Polls the signed-in user held by OwayTravelApp until its first name reads the new value,
        // so the fields read next come from the saved profile.
        TestBackend.waitUntil("profile saved", () -> "Hnin Si".equals(OwayTravelApp.getInstance().getSignedInUser(info).getFirstName()));
        GetUserResponse saved = OwayTravelApp.getInstance().getSignedInUser(info);
        // Only the salutation and first name were edited, so the last name in the expected text
        // must have survived the save unchanged.
        assertEquals("Ms Hnin Si Wai", saved.getSalutation() + " " + saved.getFirstName() + " " + saved.getLastName());

        tap(info.findViewById(R.id.password_toggle));
        // The old password must be the one the account was created with above. New and confirm
        // carry the same value.
        AccountSteps.type(info, R.id.old_password_layout, "Profile#2024");
        AccountSteps.type(info, R.id.new_password_layout, "Profile#2025");
        AccountSteps.type(info, R.id.confirm_password_layout, "Profile#2025");
        tap(info.findViewById(R.id.change_password_button));
        // The exact success text proves the change was accepted before the test logs out.
        assertEquals("Successfully updated!", AccountSteps.snackbar(info));

        FlightSearchActivityV4 account = AccountSteps.accountTab();
        AccountSteps.waitForText(account, R.id.tvLabelOne);
        tap(account.findViewById(R.id.rlLogout));
        tap(account.findViewById(R.id.cardImageContainer));
        // Robolectric only records started activities, so the log-in screen is built by hand from
        // the Intent the account screen started.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, AccountSteps.next(account, LoginActivity.class)).setup().get();
        AccountSteps.logIn(login, "profile@example.com", "Profile#2025");
        // Logging in with the new password and reading the same e-mail back proves the password
        // change reached the account.
        assertEquals("profile@example.com", AccountSteps.loggedInEmail(login));
    }
}
