/*
 * Shared steps for the account tests, each driving real activities under Robolectric the way a
 * user would. A step taps a view, then next waits for the activity it started, checks its class
 * and hands back the intent, from which the following screen is built and set up. So every screen
 * in a flow is created from its predecessor's intent, and the steps must run in the order the app
 * opens screens. A few helpers skip the UI and post JSON straight to the backend over HTTP, to
 * make an order or a payment, to read a balance or to fetch a sent code. The waits poll through
 * TestBackend.waitUntil because backend answers arrive asynchronously.
 */
package com.mobile.oway.myapplication.activity.authentication;

import static com.mobile.oway.myapplication.UserActions.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mobile.oway.myapplication.R;
import com.mobile.oway.myapplication.TestBackend;
import com.mobile.oway.myapplication.UserActions;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;

import org.robolectric.Robolectric;

/** Steps the account job tests share: the home Account tab, a member's log-in, the next screen. */
public final class AccountSteps {

    private AccountSteps() {
    }

    /** Home, switched to its Account tab by a tap (the log-in panel when signed out, the account menu when signed in). */
    public static FlightSearchActivityV4 accountTab() {
        // The tab position is a static field that outlives a test; resetting it makes every home
        // activity start on the first tab whatever an earlier test left.
        FlightUtilV4.tabPositon = 0;
        FlightSearchActivityV4 home = Robolectric.buildActivity(FlightSearchActivityV4.class).setup().get();
        // The Account button is looked up inside the bottom navigation under the content view, so
        // only that bar's Account button is tapped.
        tap(home.findViewById(R.id.content).findViewById(R.id.bottomNavigation).findViewById(R.id.navAccount));
        // The tab's fragment appears only after the tap is handled, so this waits until the
        // container holds a fragment.
        TestBackend.waitUntil("account tab", () -> home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) != null);
        return home;
    }

    /** The log-in screen that a tap on one of the Account tab's choices opens (cardImageContainer: member e-mail, ...). */
    public static <T extends Activity> T fromPanel(int choice, Class<T> screen) {
        // The choice ids are views of the Account tab's log-in panel, so the tab must be shown,
        // while signed out, before the tap.
        FlightSearchActivityV4 home = accountTab();
        tap(home.findViewById(choice));
        return Robolectric.buildActivity(screen, next(home, screen)).setup().get();
    }

    /** The intent the activity started last, checked to open the given screen. */
    public static Intent next(Activity from, Class<?> screen) {
        // peekNextStartedActivity only looks, so polling here leaves the intent queued for the
        // next line.
        TestBackend.waitUntil(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a second call for the same
        // start returns the following intent or null.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A start of any other screen fails here by class name, before a wrong activity is built
        // from the intent.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Types into the field of a TextInputLayout as a user does. */
    public static void type(Activity a, int inputLayoutId, String text) {
        // The id must be a TextInputLayout; the text goes into its inner EditText, the field a
        // user types into.
        UserActions.type(((TextInputLayout) a.findViewById(inputLayoutId)).getEditText(), text);
    }

    /** Fills the e-mail log-in form of a LoginActivity and taps log in. */
    public static void logIn(LoginActivity login, String email, String password) {
        type(login, R.id.emailInputLayout, email);
        type(login, R.id.passwordInputLayout, password);
        tap(login.findViewById(R.id.loginButton));
    }

    /** A member logged in by e-mail from the Account tab: home again, showing the account menu once getUser answered. */
    public static FlightSearchActivityV4 memberAccount(String email, String password) {
        LoginActivity login = fromPanel(R.id.cardImageContainer, LoginActivity.class);
        logIn(login, email, password);
        // After a successful log-in LoginActivity starts home again; that home is built from its
        // intent.
        FlightSearchActivityV4 account = Robolectric.buildActivity(FlightSearchActivityV4.class,
                next(login, FlightSearchActivityV4.class)).setup().get();
        // The account menu is ready only when tvLabelOne has text, which it gets after the user's
        // data has arrived.
        waitForText(account, R.id.tvLabelOne);
        return account;
    }

    /** An agent or sub-agent logged in by e-mail from the Account tab: home again, showing the account menu. */
    public static FlightSearchActivityV4 agentAccount(String email, String password) {
        // The agent log-in sits behind another panel choice and uses AgentLoginActivity, so logIn,
        // typed to LoginActivity, cannot be used and the same three steps are written out.
        AgentLoginActivity login = fromPanel(R.id.cardDateText, AgentLoginActivity.class);
        type(login, R.id.emailInputLayout, email);
        type(login, R.id.passwordInputLayout, password);
        tap(login.findViewById(R.id.loginButton));
        FlightSearchActivityV4 account = Robolectric.buildActivity(FlightSearchActivityV4.class,
                next(login, FlightSearchActivityV4.class)).setup().get();
        waitForText(account, R.id.tvLabelOne);
        return account;
    }

    /** The screen an Account grid entry opens, started. */
    public static <T extends Activity> T openFromMenu(Activity account, int titleRes, Class<T> screen) {
        openMenu(account, titleRes);
        // The grid starts the entry's screen from the account activity, so next is asked on that
        // activity.
        return Robolectric.buildActivity(screen, next(account, screen)).setup().get();
    }

    /**
     * A bus ticket the member bought earlier and paid from the wallet: the order and the payment go straight to
     * the backend stand-in, as the bus checkout would have sent them. Returns the order id.
     */
    public static int busTicketPaidFromWallet(int userId, int amountMmk) {
        // The order is posted with the given user and amount as its payable grand total in MMK;
        // the reply's orderId links the payment that follows.
        com.google.gson.JsonObject order = post("orderV2BusApiUrl/store", "{\"productId\":9,\"userId\":" + userId + ",\"userTypeId\":2,"
                + "\"rates\":{\"payable\":{\"grandTotal\":" + amountMmk + ",\"currencyCode\":\"MMK\"}},"
                + "\"busInfo\":[{\"origin\":\"Yangon\",\"destination\":\"Mandalay\",\"departureDate\":\"2025-03-01\",\"departureTime\":\"08:00\",\"busName\":\"Shwe Express\"}]}");
        int orderId = order.get("orderId").getAsInt();
        // The payment names the order by id and the user again, with the wallet in MMK as its
        // currency.
        post("paymentApiUrl/makepayment", "{\"orderId\":" + orderId + ",\"paymentCategoryId\":6,\"paymentSubCategoryId\":25,\"userId\":" + userId
                + ",\"walletCurrency\":\"MMK\"}");
        return orderId;
    }

    /** The MMK wallet balance the stand-in itself reports now for the member signed in on this activity (its getUser). */
    public static double standInMmkBalance(Activity a) {
        com.mobile.oway.myapplication.model.response.authentication.GetUserResponse u =
                com.mobile.oway.myapplication.OwayTravelApp.getInstance().getSignedInUser(a);
        // getUser is sent with the signed-in user's own access token, so the balance is the
        // backend's current figure, not the one the screen shows.
        return post("USER_INFO_V2_BASE_URL/getUser", "{\"userId\":\"" + u.getUserId() + "\"}", u.getAccessToken()).get("balance").getAsDouble();
    }

    /** The number an "MMK 1,234" text shows. */
    public static double mmk(String shown) {
        // Drops the currency and thousands separators: "MMK 1,234" becomes "1234", then 1234.0.
        return Double.parseDouble(shown.replace("MMK", "").replace(",", "").trim());
    }

    static com.google.gson.JsonObject post(String path, String json) {
        // Sends no access-token header; used for calls made outside any session.
        return post(path, json, null);
    }

    private static com.google.gson.JsonObject post(String path, String json, String accessToken) {
        try {
            // The base URL comes from the oway.backend.url system property and the path is
            // appended as given.
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("oway.backend.url") + path).openConnection();
            // The header is added only when a token is given, so calls outside a session carry
            // none.
            if (accessToken != null) c.setRequestProperty("access-token", accessToken);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // Reading the reply throws IOException on an error status, which the catch turns into
            // a failed test naming the path.
            String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            // The reply must be a JSON object; any other reply fails the parse.
            return com.google.gson.JsonParser.parseString(answer).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }

    /** The code the stand-in sent to this e-mail or phone number (what the user reads in the message). */
    public static String otp(String user) {
        // The code is asked from TestBackend's otp stub for the same e-mail or phone number it was
        // sent to, and read from the "otp" field.
        return new com.google.gson.JsonParser().parse(TestBackend.stub("GET", "stub/otp?user=" + user))
                .getAsJsonObject().get("otp").getAsString();
    }

    /** Types the e-mailed code on the verify screen, then logs in by e-mail on the log-in screen it opens. */
    public static LoginActivity enterCodeAndLogIn(VerifyUserActivity verify, String email, String password) {
        UserActions.type(verify.findViewById(R.id.pinEntryId), otp(email));
        tap(verify.findViewById(R.id.submitButtonId));
        // A correct code leads to LoginActivity, built from the intent the verify screen started.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, next(verify, LoginActivity.class)).setup().get();
        // The log-in screen may open on another tab, so the e-mail tab is chosen before the e-mail
        // form is filled.
        tap(again.findViewById(R.id.emailTabText));
        logIn(again, email, password);
        return again;
    }

    /** A LoginActivity opened for e-mail log-in by a tap on the Account tab's choice. */
    public static LoginActivity emailLogin() {
        return fromPanel(R.id.cardImageContainer, LoginActivity.class);
    }

    /** The signed-in user's e-mail once a log-in has left LoginActivity for home. */
    public static String loggedInEmail(LoginActivity login) {
        // Fails unless the log-in went on to home, so the e-mail below is read only after a
        // successful log-in.
        next(login, FlightSearchActivityV4.class);
        return com.mobile.oway.myapplication.OwayTravelApp.getInstance().getSignedInUser(login).getEmail();
    }

    /** The text of the snack bar the activity shows, once it shows one. */
    public static String snackbar(Activity a) {
        View root = a.getWindow().getDecorView();
        // The clock moves a little each round: a snack bar shown before gives way to this one only once its
        // hide animation has run.
        TestBackend.waitUntil("a snack bar", () -> {
            // Advances the main looper by 50 ms each round so that animations and posted work can
            // run while the wait polls.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return root.findViewById(R.id.snackbar_text) != null;
        });
        // The snack bar's text view is found in the decor view, so a snack bar anywhere in the
        // window counts.
        return ((TextView) root.findViewById(R.id.snackbar_text)).getText().toString();
    }

    /** The row of a list that shows this text in its view textId, once the list shows it. */
    public static View row(RecyclerView list, int textId, String shown) {
        // A one-element array holds the result, since the lambda cannot assign a local variable.
        View[] found = new View[1];
        TestBackend.waitUntil("a row " + shown, () -> {
            // Only children the list has laid out are searched, and the loop stops at the first
            // match; waitUntil repeats the search until the row appears.
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                // contentEquals compares the shown characters whatever CharSequence type the view
                // holds.
                if (t != null && shown.contentEquals(t.getText())) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The row of a pick list (ListView of text rows) that reads this text. */
    public static View listRow(android.widget.ListView list, String shown) {
        // Pending layout runs first, because the list's rows exist only once the main looper is
        // idle.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must have an R.id.label TextView; the first row whose label matches
            // exactly is returned.
            if (shown.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.label)).getText())) return list.getChildAt(i);
        }
        // Fails at once with the text asked for, without waiting, unlike row.
        throw new AssertionError("no choice " + shown);
    }

    /** Taps the Account grid entry with this title (the grid starts the entry's screen from the home activity). */
    public static void openMenu(Activity account, int titleRes) {
        // The title locates the row, and the tap goes to its card view, which receives the click.
        tap(row(account.findViewById(R.id.rvMyAccount), R.id.tvTitle, account.getString(titleRes)).findViewById(R.id.cvMyAccount));
    }

    /** Texts of the grid's entries. */
    public static java.util.List<String> menuTitles(Activity account) {
        RecyclerView grid = account.findViewById(R.id.rvMyAccount);
        // Pending work runs so that the grid has laid out its rows before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<String> titles = new java.util.ArrayList<>();
        // Only laid-out children are read, so entries scrolled out of view are not in the list.
        for (int i = 0; i < grid.getChildCount(); i++) titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        return titles;
    }

    public static void waitForText(Activity a, int id) {
        // Waits until the view exists and shows non-empty text; the view's resource name labels
        // the wait.
        TestBackend.waitUntil("text of " + a.getResources().getResourceEntryName(id), () -> {
            TextView t = a.findViewById(id);
            return t != null && t.getText().length() > 0;
        });
    }

    public static String text(Activity a, int id) {
        // The id must name a TextView; its text is returned as it stands.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
