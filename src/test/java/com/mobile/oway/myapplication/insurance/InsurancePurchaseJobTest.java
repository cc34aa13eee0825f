package com.mobile.oway.myapplication.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.config2.TravelHelper;

/** Job 35: buy a travel insurance policy, as a guest paying on the gateway's page or as a member paying from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class InsurancePurchaseJobTest {

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    /** The screen the given activity opened last, created as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type, String what) {
        TestBackend.waitUntil(what, () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, InsuranceQuoteJobTest.parceled(intent)).setup().get();
    }

    /** Lays a list out on a tall screen, so that its rows (or a calendar's months) exist to be tapped. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 8000);
    }

    /** Books the first plan of a domestic trip and fills in the policy holder and the one traveller. */
    static InsurancePolicyHolderActivity policyHolder(String email) {
        TravelHelper.resetBookingState();
        Fragment form = InsuranceQuoteJobTest.openForm(1);
        InsuranceDetailActivity plans = InsuranceQuoteJobTest.searchPlans(form);
        plans.binding.navHeader.includedBinding.bookButton.performClick();
        InsurancePolicyHolderActivity holder = next(plans, InsurancePolicyHolderActivity.class, "the policy holder screen");
        travellerDetails(holder, email);
        return holder;
    }

    /** Fills in the policy holder, accepts the terms and fills in the traveller sheet that opens. */
    static void travellerDetails(InsurancePolicyHolderActivity holder, String email) {
        holder.binding.headerBinding.firstNameInput.setText("Aung");
        holder.binding.headerBinding.lastNameLayout.getEditText().setText("Kyaw");
        holder.binding.headerBinding.phoneInput.setText("9123456789");
        holder.binding.headerBinding.emailLayout.getEditText().setText(email);
        holder.binding.headerBinding.termsCheckBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        InsurancePassengerDialog traveller = (InsurancePassengerDialog) holder.getSupportFragmentManager().findFragmentByTag("Dialog");
        assertNotNull("the traveller sheet", traveller);
        traveller.dateOfBirthLayout.getEditText().performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        birth.updateDate(1990, 4, 15);
        birth.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        traveller.identityTypeSpinner.setSelection(1);
        layout(traveller.requireView());
        shadowOf(Looper.getMainLooper()).idle();
        traveller.nrcNumberInput.setText("123456");
        traveller.beneficiaryFirstNameInput.setText("Su");
        traveller.beneficiaryLastNameLayout.getEditText().setText("Myat");
        traveller.beneficiaryPhoneInput.setText("9987654321");
        traveller.submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A member signed in on the log-in screen, as before a booking. */
    static void signIn(String email, String password) {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), LoginActivity.class).putExtra("isEmail", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((TextInputLayout) login.findViewById(R.id.emailInputLayout)).getEditText().setText(email);
        ((TextInputLayout) login.findViewById(R.id.passwordInputLayout)).getEditText().setText(password);
        login.findViewById(R.id.loginButton).performClick();
        TestBackend.waitUntil("the sign-in", () -> OwayTravelApp.getInstance().getSignedInUser(login) != null);
        shadowOf(login).getNextStartedActivity(); // home, which the log-in opens next
    }

    /** Picks a payment method on the payment screen: the group row with that title, then its option (-1: the group applies at once). */
    static void choosePayment(InsurancePaymentActivity payment, String group, int option) {
        RecyclerView groups = payment.binding.navHeader.paymentMethodRecycler;
        layout(groups);
        View row = null;
        for (int i = 0; i < groups.getChildCount(); i++) {
            if (group.equals(((TextView) groups.getChildAt(i).findViewById(R.id.payment_title)).getText().toString())) row = groups.getChildAt(i);
        }
        assertNotNull(group, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        if (option < 0) return;
        Fragment sheet = payment.getSupportFragmentManager().findFragmentByTag("tag");
        RecyclerView options = sheet.requireView().findViewById(R.id.paymentOptions);
        layout(options);
        options.getChildAt(option).findViewById(R.id.paymentContainerLayout).performClick();
        sheet.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void guestBuysAPolicyAndPaysOnTheGatewayPage() {
        InsurancePolicyHolderActivity holder = policyHolder("guest.insurance@example.com");
        holder.binding.headerBinding.priceSummaryBar.continueButton.performClick();
        InsurancePaymentActivity payment = next(holder, InsurancePaymentActivity.class, "the payment screen");

        choosePayment(payment, "Credit / debit card", 0);
        payment.binding.navHeader.summaryLayout.payLayout.performClick();
        InsurancePaymentWebViewActivity gateway = next(payment, InsurancePaymentWebViewActivity.class, "the gateway page");
        WebView page = gateway.findViewById(R.id.insurance_payment_webview);
        TestBackend.waitUntil("the payment page", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        String orderId = html.replaceAll("(?s).*id=\"order\">(\\d+)<.*", "$1");

        TestBackend.stub("POST", "stub/pay?orderId=" + orderId + "&result=success");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://dev.bookingsite.example/appredirect");
        InsuranceETicketActivity policy = next(gateway, InsuranceETicketActivity.class, "the policy");

        assertEquals(orderId, String.valueOf(TravelHelper.insuranceOrderConfirmResponse.getOrderId()));
        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
        assertEquals("confirmed", policy.binding.content.orderStatusText.getText().toString());
        assertTrue(policy.binding.content.contactNameText.getText().toString().contains("Aung Kyaw"));
    }

    @Test
    public void memberPaysThePolicyFromTheWallet() {
        signIn("insured@example.com", "Cover#2024");
        InsurancePolicyHolderActivity holder = policyHolder("insured@example.com");
        holder.binding.headerBinding.priceSummaryBar.continueButton.performClick();
        InsurancePaymentActivity payment = next(holder, InsurancePaymentActivity.class, "the payment screen");

        choosePayment(payment, "Travel wallet", -1);
        payment.binding.navHeader.summaryLayout.payLayout.performClick();
        InsuranceETicketActivity policy = next(payment, InsuranceETicketActivity.class, "the policy");

        assertEquals("success", TravelHelper.insuranceOrderConfirmResponse.getPaymentStatus());
        assertEquals("confirmed", policy.binding.content.orderStatusText.getText().toString());
    }
}
