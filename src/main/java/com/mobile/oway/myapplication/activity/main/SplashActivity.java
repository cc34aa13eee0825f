/*
 * Launch screen that decides where the user goes. onCreate sets the layout and inspects the launch
 * extras: a push carrying "list_title" becomes a NotiMessage and is forwarded straight to the
 * inbox screen. Any other launch reaches initLayout, which loads the country-code list into the
 * static TravelHelper.countries if needed and then calls checkAppVersion. Depending on the
 * server's reply, the user sees a forced or optional update dialog or goes through
 * proceedToNextScreen, which waits SPLASH_DELAY_MS and opens onboarding or flight search. A failed
 * version request also proceeds.
 */
package com.mobile.oway.myapplication.activity.main;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.firebase.NotiMessageBackgroundService;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse;
import com.mobile.oway.myapplication.model.response.version.Android;
import com.mobile.oway.myapplication.model.response.version.VersionCheckResponse;
import com.mobile.oway.myapplication.onboarding.OnboardingActivity;
import com.wang.avi.AVLoadingIndicatorView;

import app.notification.NotiMessage;
import app.config2.TravelHelper;
import app.currency.ApiCallback;
import app.currency.ApiClient;
import app.res2.Flags;
import com.mobile.oway.myapplication.R;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SplashActivity extends BaseActivity {

    private static String TAG = SplashActivity.class.getCanonicalName();

    TextView titleView, subtitleView;
    AVLoadingIndicatorView loadingIndicator;
    /**
     * Delay in milliseconds before proceedToNextScreen starts the next activity; 2000 gives two
     * seconds.
     */
    static int SPLASH_DELAY_MS = 2000;
    /**
     * Set in onPause and not reset in onResume, so after any pause the update dialog preselects
     * the cancel button instead of OK.
     */
    boolean paused = false;

    /**
     * The indicator is shown while the request runs and hidden in both callbacks. Deprecated
     * entries are matched against the integer version code, while the latest version is matched by
     * exact string equality on the version name. Any difference, including an installed name newer
     * than the server's, therefore shows the optional dialog.
     */
    private void checkAppVersion() {
        loadingIndicator.show();
        ApiClient.getLatestAppVersion(new ApiCallback<VersionCheckResponse>() {

            @Override
            public void success(int status, String message, final VersionCheckResponse versionCheckResponse) {
                loadingIndicator.hide();
                if (versionCheckResponse != null) {
                    Android android = versionCheckResponse.getAndroid();
                    Log.d(TAG, "version response==" + new Gson().toJson(android));
                    String latestVersion = android.getVersionName();
                    List<Integer> deprecatedVersions = android.getDeprecated();
                    String installedVersion = getAppVersionName();
                    Integer installedVersionCode = getAppVersionCode();

                    // Example: deprecated [12, 15] with installed code 15 forces the update.
                    // Otherwise, an installed "3.2.0" against a latest "3.2.0" proceeds, and
                    // against "3.3.0" offers an optional update. No decision is made here when the
                    // installed name could not be read.
                    if(installedVersion != null){
                        if(deprecatedVersions.contains(installedVersionCode)){
                            //older version
                            showUpdateDialog(true);
                        }else{
                            if (latestVersion.equals(installedVersion)) {
                                //latest version
                                proceedToNextScreen();
                            } else {
                                //optional
                                showUpdateDialog(false);
                            }
                        }
                    }

                } else {
                    // A null response is treated like being on the latest version.
                    proceedToNextScreen();
                }
            }

            @Override
            public void fail(String message) {
                // A failed request moves on to the next screen rather than holding the user on the
                // splash.
                loadingIndicator.hide();
                proceedToNextScreen();
            }
        });
    }

    /**
     * Inbox-format pushes are recognised by a non-null "list_title" extra. For those, a push that
     * also carries "wzrk_pn" is reported to the analytics client as a click. Each known key is
     * then copied into a NotiMessage with favourite and seen at 0 and the creation time set to
     * now. The message is added to the same extras bundle, which is forwarded whole to the inbox
     * activity. Any other launch only logs and falls through to initLayout.
     */
    private void handleNotificationIntent() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getString("list_title") != null) {
            Log.d(TAG, "travelco_inbox_key_value_right_format");
            if (extras.getString("wzrk_pn") != null) {
                Log.d(TAG, "notification from clevertap");
                OwayTravelApp.analyticsClient.pushNotificationClickedEvent(extras);
            }
            //map the notification key to notification message object
            NotiMessage notiMessage = new NotiMessage();
            notiMessage.setListTitle(extras.getString("list_title"));
            notiMessage.setListMessage(extras.getString("list_message"));
            notiMessage.setBannerImage(extras.getString("banner_image"));
            notiMessage.setDetailTitle(extras.getString("detail_title"));
            notiMessage.setPrimaryDescription(extras.getString("primary_description"));
            notiMessage.setSecondaryDescription(extras.getString("secondary_description"));
            notiMessage.setPromoCode(extras.getString("promo_code"));
            notiMessage.setTncLink(extras.getString("tnc_link"));
            notiMessage.setProductIcon(extras.getString("product_icon"));
            notiMessage.setFavourite(0);
            notiMessage.setSeen(0);
            notiMessage.setCreatedAt(getCurrentMillis());
            notiMessage.setReadMore(extras.getString("read_more"));

            Intent notiMessageInboxIntent = new Intent(
                    SplashActivity.this,
                    NotiMessageInboxInboxActivity.class);

            extras.putSerializable(NotiMessageBackgroundService.NOTI_MESSAGE_EXTRA, notiMessage);
            notiMessageInboxIntent.putExtras(extras);
            startActivity(notiMessageInboxIntent);
            // finish removes the splash so Back from the inbox does not return here; this path
            // never runs the version check.
            finish();
        } else {
            if (extras != null) {
                Log.d(TAG, "not_travelco_inbox_key_value_format");
                if (extras.getString("wzrk_pn") != null) {
                    Log.d(TAG, "noti from clever tap");
                    Log.e(TAG, "title " + extras.getString("nt"));
                } else {
                    Log.d(TAG, "noti not from clever tap");
                }
            } else {
                Log.d(TAG, "no_noti");
            }
            initLayout();
        }
    }

    /**
     * Returns null when this package's info cannot be read.
     */
    private String getAppVersionName() {
        String version = null;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * Returns -1 when package info cannot be read; otherwise returns the manifest version code,
     * which is checked against the server's deprecated list.
     */
    private Integer getAppVersionCode() {
        Integer version = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            version = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Current epoch milliseconds from Joda-Time, stored as the notification's creation time.
     */
    private Long getCurrentMillis() {
        DateTime dateTime = new DateTime();
        return dateTime.getMillis();
    }

    /**
     * Lists the installed activities that can handle a VIEW intent for the given URL.
     */
    private List<ResolveInfo> queryMarketApps(String url) {
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        return getPackageManager().queryIntentActivities(webIntent, 0);
    }

    private void openAppStore() {
        String marketUrl = "market://details?id=" + getPackageName();
        String huaweiAppGalleryUrl = "appmarket://details?id=" + getPackageName();

        final Intent playStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        final Intent appGalleryIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(huaweiAppGalleryUrl));

        List<ResolveInfo> otherApps = queryMarketApps(marketUrl);
        otherApps.addAll(queryMarketApps(huaweiAppGalleryUrl));

        if (!Flags.TRUE_FLAG) {
            if (otherApps.size() > 0) {
                Log.d(TAG, "otherApps size > 0");
            } else {
                Log.d(TAG, "otherApps size < 0");
            }
        }
        // Both flags start true and a match clears only its own flag, so the https fallback runs
        // only when the loop found no match.
        boolean isPlayStoreNotExist = true;
        boolean isAppGalleryNotExist = true;
        for (ResolveInfo otherApp : otherApps) {

            //playstore app exist check
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.android.vending")) {
                if (!Flags.TRUE_FLAG) {
                    Log.d(TAG, "playstore app exist and open it");
                }
                ComponentName componentName = new ComponentName(
                        otherApp.activityInfo.applicationInfo.packageName,
                        otherApp.activityInfo.name);
                playStoreIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                playStoreIntent.setComponent(componentName);
                startActivity(playStoreIntent);
                isPlayStoreNotExist = false;
                isAppGalleryNotExist = true;
                break;
            }

            //huawei app gallery app exist check
            if (otherApp.activityInfo.applicationInfo.packageName
                    .equals("com.huawei.appmarket")) {
                if (!Flags.TRUE_FLAG) {
                    Log.d(TAG, "huawei app gallery store app exist and open it");
                }
                ComponentName componentName = new ComponentName(
                        otherApp.activityInfo.applicationInfo.packageName,
                        otherApp.activityInfo.name);
                appGalleryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appGalleryIntent.setComponent(componentName);
                startActivity(appGalleryIntent);
                isAppGalleryNotExist = false;
                isPlayStoreNotExist = true;
                break;
            }
        }

        if (isPlayStoreNotExist && isAppGalleryNotExist) {
            if (!Flags.TRUE_FLAG) {
                Log.d(TAG, "both app store apps not exist & selecting playstore and open it in browser");
            }
            String browserLink =
                    "https://play.google.com/store/apps/details?id=" +
                            getPackageName();
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(browserLink));
            startActivity(i);
        }
    }


    /**
     * When isHardUpdate is true, Cancel is hidden and the dialog is not cancelable, so OK is the
     * only way forward. OK opens the store without moving on to the next screen. When it is false,
     * Cancel dismisses and proceeds as if up to date. Texts come from resources, and fonts come
     * from the typefaces cached in BaseActivity.onCreate.
     */
    private void showUpdateDialog(boolean isHardUpdate) {
        final AlertDialog dialog;
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this, R.style.AlertDialog);
        View promoDialogView = getLayoutInflater().inflate(R.layout.dialog_flight_promotion_popup, null);
        builder.setView(promoDialogView);
        final TextView dialogTitleView = (TextView) promoDialogView.findViewById(R.id.titleView);
        final TextView dialogMessageView = (TextView) promoDialogView.findViewById(R.id.messageView);
        final Button okBtn = (Button) promoDialogView.findViewById(R.id.okButton);
        Button cancelBtn = (Button) promoDialogView.findViewById(R.id.cancelButton);

        if(isHardUpdate){
            //hide cancel button
            cancelBtn.setVisibility(View.GONE);
        }else{
            //show cancel button
            cancelBtn.setVisibility(View.VISIBLE);
        }

        dialogTitleView.setTypeface(appBoldTypeface);
        dialogMessageView.setTypeface(appTypeface);
        okBtn.setTypeface(appTypeface);
        cancelBtn.setTypeface(appTypeface);

        dialogTitleView.setText(getResources().getString(R.string.app_update));
        dialogMessageView.setText(getResources().getString(R.string.app_update_msg));
        okBtn.setText(getResources().getString(R.string.checkin_now));
        cancelBtn.setText(getResources().getString(R.string.cancel_now));

        builder.setCancelable(false);
        dialog = builder.create();

        // The pause flag only changes which button is drawn as selected; both click listeners work
        // either way.
        if (!(paused)) {
            okBtn.setSelected(true);
            cancelBtn.setSelected(false);
        } else {
            okBtn.setSelected(false);
            cancelBtn.setSelected(true);
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openAppStore();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                proceedToNextScreen();
            }
        });

        // The dialog is not shown on a finishing activity, whose window is going away.
        if (!isFinishing()) {
            dialog.show();
            dialog.setCancelable(false);
        }
    }

    /**
     * Parses the bundled country-code JSON into the static TravelHelper.countries and then starts
     * the version check; both steps run only when readCountryCodeJson returns non-null.
     */
    private void getCountryCodeFromJson() {
        if (TravelHelper.readCountryCodeJson(SplashActivity.this) != null) {
            TravelHelper.countries = (ArrayList) (new Gson()).fromJson(TravelHelper.readCountryCodeJson(SplashActivity.this), CountryCodeResponse.class).getCountry();
            checkAppVersion();
        }
    }


    /**
     * The indicator starts hidden until checkAppVersion shows it. Because countries is static, the
     * JSON is parsed once per process, and later splash launches go straight to the version check.
     */
    private void initLayout() {
        loadingIndicator = (AVLoadingIndicatorView) findViewById(R.id.loadingIndicator);
        loadingIndicator.setVisibility(View.GONE);

        titleView = (TextView) findViewById(R.id.splashTitleView);
        titleView.setText(getResources().getString(R.string.splash_title));

        subtitleView = (TextView) findViewById(R.id.subTitleView);
        subtitleView.setText(getResources().getString(R.string.splash_subtitle));

        if(TravelHelper.countries == null){
            getCountryCodeFromJson();
        }else{
            checkAppVersion();
        }
    }

    /**
     * The preference "FirstTimeOnboard" defaults to true, so a fresh install goes to onboarding,
     * and flight search appears only once something stores false. finish keeps the splash out of
     * the back stack.
     */
    public void proceedToNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent nextScreenIntent;
                if (PreferenceManager.getDefaultSharedPreferences(SplashActivity.this).getBoolean("FirstTimeOnboard", true)) {
                    nextScreenIntent = new Intent(SplashActivity.this, OnboardingActivity.class);
                } else {
                    nextScreenIntent = new Intent(SplashActivity.this, FlightSearchActivityV4.class);
                }
                startActivity(nextScreenIntent);
                finish();
            }
        }, SPLASH_DELAY_MS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        handleNotificationIntent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reported each time the activity becomes visible, not only on first creation.
        OwayTravelApp.trackScreen("Splash Screen");
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
