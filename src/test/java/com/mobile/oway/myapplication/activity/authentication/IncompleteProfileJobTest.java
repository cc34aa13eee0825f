package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.config2.TravelHelper;

/** Job 46: a member without a phone logs in → adds the phone → verifies the code → logs in to home. */
@RunWith(RobolectricTestRunner.class)
public class IncompleteProfileJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void memberWithoutPhoneCompletesTheProfile() {
        // the calling codes the launcher loads at start
        LoginActivity login = AccountSteps.emailLogin();
        TravelHelper.countries = (ArrayList) new Gson().fromJson(TravelHelper.readCountryCodeJson(login), CountryCodeResponse.class).getCountry();
        AccountSteps.logIn(login, "nophone@example.com", "Web#2024");

        IncompleteUserActivity incomplete = Robolectric.buildActivity(IncompleteUserActivity.class, next(login, IncompleteUserActivity.class)).setup().get();
        AccountSteps.type(incomplete, R.id.phoneNumberLayout, "9420007777");
        incomplete.findViewById(R.id.submitButton).performClick();

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(incomplete, VerifyUserActivity.class)).setup().get();
        ((EditText) verify.findViewById(R.id.pinEntryId)).setText(AccountSteps.otp("nophone@example.com"));
        verify.findViewById(R.id.submitButtonId).performClick();

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(verify, LoginActivity.class)).setup().get();
        ((android.widget.CheckBox) again.findViewById(R.id.emailCheckBox)).setChecked(true);
        AccountSteps.logIn(again, "nophone@example.com", "Web#2024");
        assertEquals("nophone@example.com", AccountSteps.loggedInEmail(again));
    }
}
