/*
 * A Robolectric job test of the account menu's log-out entry. The confirmation dialog's delete
 * button must open a bottom sheet whose WebView loads the expected deletion form address, and the
 * sheet's close icon must dismiss it. Every tap goes through UserActions.tap, so each control must
 * really be reachable by touch.
 */
package app.accountmenu.ui;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.AccountSteps;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The grid's "Log out" asks first; its delete opens the account deletion form in a sheet. */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Test
    public void deleteOpensTheDeletionForm() {
        FlightSearchActivityV4 account = AccountSteps.memberAccount("member@example.com", "Member#2024");
        AccountSteps.openMenu(account, R.string.log_out);
        // The most recently shown dialog is the confirmation that the menu entry opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        tap(ask.findViewById(R.id.delete));
        // The sheet appears only after queued main-thread work runs, so the test polls until the
        // newest dialog is a BottomSheetDialog.
        TestBackend.waitUntil("form sheet", () -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        WebView form = sheet.findViewById(R.id.webView);
        // The shadow records the last URL given to the WebView, and the test compares it exactly.
        assertEquals("https://forms.office.com/r/YOUR_FORM_ID", shadowOf(form).getLastLoadedUrl());
        tap(sheet.findViewById(R.id.icon));
        assertFalse("the close icon closes the form", sheet.isShowing());
    }
}
