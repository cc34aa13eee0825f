/*
 * Drives a member who has no phone number through log-in, the phone form, code entry and a second
 * log-in, with each screen a Robolectric activity. Each screen is built from the intent that
 * next(...) returns for the screen before it, so every buildActivity call must come after the tap
 * that started that screen. The shared test backend is started once for the class, before any
 * screen is built.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static com.mobile.oway.myapplication.activity.authentication.AccountSteps.next;
import static org.junit.Assert.assertEquals;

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

/** A member without a phone logs in → adds the phone → verifies the code → logs in to home. */
@RunWith(RobolectricTestRunner.class)
public class IncompleteProfileJobTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any activity exists, because every screen in the test
        // below depends on it.
        TestBackend.start();
    }

    @Test
    public void memberWithoutPhoneCompletesTheProfile() {
        LoginActivity login = AccountSteps.emailLogin();
        // the calling codes the launcher loads at start
        TravelHelper.countries = (ArrayList) new Gson().fromJson(TravelHelper.readCountryCodeJson(login), CountryCodeResponse.class).getCountry();
        AccountSteps.logIn(login, "nophone@example.com", "Web#2024");

        // Logging in a member without a phone leads to the incomplete-profile screen rather than
        // home.
        IncompleteUserActivity incomplete = Robolectric.buildActivity(IncompleteUserActivity.class, next(login, IncompleteUserActivity.class)).setup().get();
        AccountSteps.type(incomplete, R.id.phoneNumberLayout, "9420007777");
        tap(incomplete.findViewById(R.id.submitButton));

        VerifyUserActivity verify = Robolectric.buildActivity(VerifyUserActivity.class, next(incomplete, VerifyUserActivity.class)).setup().get();
        // Uses the same credentials as the first log-in: once the code is accepted, the member
        // logs in again and the logged-in e-mail is compared.
        LoginActivity again = AccountSteps.enterCodeAndLogIn(verify, "nophone@example.com", "Web#2024");
        assertEquals("nophone@example.com", AccountSteps.loggedInEmail(again));
    }
}
