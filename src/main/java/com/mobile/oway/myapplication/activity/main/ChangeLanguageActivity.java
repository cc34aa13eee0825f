/*
 * Lets the user pick one of three language codes ("en", "my", "mn"), shown as the English, Zawgyi
 * and Unicode rows with a check mark, and stores the pick as the app locale on confirm. onCreate
 * reads the FROM_MAIN extra. initLayout then marks the row that matches the stored locale,
 * setUpListeners wires the rows and buttons, and refreshTexts applies the locale and typeface to
 * the labels. Tapping a row changes only selectedLanguage and the row visuals; nothing is saved
 * until confirmLanguage runs. With FROM_MAIN true, confirming opens FlightSearchActivityV4 with
 * its drawer open; otherwise it saves and just closes.
 */
package com.mobile.oway.myapplication.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4;

import com.mobile.oway.myapplication.R;

public class ChangeLanguageActivity extends BaseActivity {
    /**
     * Intent extra key. A true boolean under this key makes confirm open the flight search screen
     * instead of only finishing.
     */
    public static String EXTRA_FROM_MAIN = "FROM_MAIN";
    TextView englishLabel,zawgyiLabel,unicodeLabel,confirmButton,titleLabel;
    ImageButton backButton;
    ImageView englishCheck,zawgyiCheck,unicodeCheck;
    RelativeLayout englishOption,zawgyiOption,unicodeOption;
    /**
     * These codes are passed to saveLocale and compared with the stored locale. selectedLanguage
     * holds the pending choice; it starts at "en" until initLayout replaces it with the stored
     * locale.
     */
    String englishCode="en",unicodeCode="my",zawgyiCode="mn",selectedLanguage="en";
    /**
     * Stays false when the intent has no extras or lacks the key, because getBoolean returns false
     * for a missing key.
     */
    boolean fromMain = false;

    /**
     * Leaves without saving, so any row tapped since opening is dropped.
     */
    private void goBack(){
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right);
    }
    /**
     * Both branches save selectedLanguage before finishing. They differ only in what opens next
     * and in the exit animation.
     */
    private void confirmLanguage(){
        if(fromMain){
            openFlightSearchWithDrawer();
        }else{
            OwayTravelApp.getInstance().saveLocale(selectedLanguage);
            finish();
            overridePendingTransition(R.anim.slide_from_right, R.anim.stay);
        }
    }
    /**
     * The locale is saved before startActivity, so it is already stored when the search screen
     * starts.
     */
    private void openFlightSearchWithDrawer(){
        OwayTravelApp.getInstance().saveLocale(selectedLanguage);
        Intent intent = new Intent(this, FlightSearchActivityV4.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER,true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right);
    }
    private void setUpListeners(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmLanguage();
            }
        });
        // Each row handler makes its own check visible and its label selected_text, then hides the
        // other two checks and sets their labels to default_text, so exactly one row looks
        // selected. The analytics event is sent on every tap, even on the row already chosen.
        englishOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.trackEventWithLabel("My Wallet","Change Language","English");
                selectedLanguage = englishCode;
                englishCheck.setVisibility(View.VISIBLE);
                englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
                zawgyiCheck.setVisibility(View.GONE);
                zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
                unicodeCheck.setVisibility(View.GONE);
                unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            }
        });
        zawgyiOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.trackEventWithLabel("My Wallet","Change Language","Zawgyi");
                selectedLanguage = zawgyiCode;
                zawgyiCheck.setVisibility(View.VISIBLE);
                zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
                englishCheck.setVisibility(View.GONE);
                englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
                unicodeCheck.setVisibility(View.GONE);
                unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            }
        });
        unicodeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.trackEventWithLabel("My Wallet","Change Language","UniCode");
                selectedLanguage = unicodeCode;
                unicodeCheck.setVisibility(View.VISIBLE);
                unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
                englishCheck.setVisibility(View.GONE);
                englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
                zawgyiCheck.setVisibility(View.GONE);
                zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExtras() is null when the starting intent carried no extras; fromMain then keeps its
        // false default.
        if(getIntent().getExtras()!=null){
            fromMain = getIntent().getExtras().getBoolean(EXTRA_FROM_MAIN);
        }
        setContentView(R.layout.activity_change_language_v2);
        // initLayout must run before setUpListeners and refreshTexts, because both use the view
        // fields it assigns.
        initLayout();
        setUpListeners();
        refreshTexts();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Labels are fetched and restyled again only when the inherited isLanguageHasChanged check
        // reports a change.
        if(isLanguageHasChanged()){
            refreshTexts();
        }
    }
    @Override
    protected void onStart() {
        super.onStart();

        OwayTravelApp.trackScreen("Change Language");
    }

    /**
     * Applies the stored locale and fonts to this activity before any getString call, so the
     * strings below resolve in that language. It also records the locale in the inherited
     * previousLanguage field.
     */
    private void refreshTexts(){
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appTypeface= OwayTravelApp.getInstance().getPrimaryTypeface();
        appBoldTypeface= OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        titleLabel.setTypeface(appTypeface);
        confirmButton.setTypeface(appTypeface);
        confirmButton.setText(getResources().getString(R.string.done));
        // Only under the "en" locale is the title upper-cased; other locales show the string as
        // stored.
        if(OwayTravelApp.getInstance().getPreferenceLocale().equals("en")){
            titleLabel.setText(getResources().getString(R.string.language_3).toUpperCase());
        }else{
            titleLabel.setText(getResources().getString(R.string.language_3));
        }
        englishLabel.setTypeface(appTypeface);
        englishLabel.setText(getResources().getString(R.string.english));
        zawgyiLabel.setTypeface(appTypeface);
        zawgyiLabel.setText(getResources().getString(R.string.zawgyi));
        unicodeLabel.setTypeface(appTypeface);
        unicodeLabel.setText(getResources().getString(R.string.unicode));
    }

    private void initLayout() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        titleLabel = findViewById(R.id.title_label);
        confirmButton = findViewById(R.id.confirm_button);
        backButton = findViewById(R.id.back_button);
        englishLabel = findViewById(R.id.english_label);
        zawgyiLabel = findViewById(R.id.zawgyi_label);
        zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
        unicodeLabel = findViewById(R.id.unicode_label);
        unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
        englishCheck = findViewById(R.id.english_check);
        zawgyiCheck = findViewById(R.id.zawgyi_check);
        unicodeCheck = findViewById(R.id.unicode_check);
        englishOption = findViewById(R.id.english_option);
        zawgyiOption = findViewById(R.id.zawgyi_option);
        unicodeOption = findViewById(R.id.unicode_option);
        // Any stored locale other than "en" or "my" falls to the last branch and marks Zawgyi. For
        // example, a stored "mn" or an unknown code both end with selectedLanguage = "mn".
        if(OwayTravelApp.getInstance().getPreferenceLocale().equals(englishCode)){
            englishCheck.setVisibility(View.VISIBLE);
            englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
            zawgyiCheck.setVisibility(View.GONE);
            zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            unicodeCheck.setVisibility(View.GONE);
            unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            selectedLanguage = englishCode;
        }else if (OwayTravelApp.getInstance().getPreferenceLocale().equals(unicodeCode)){
            unicodeCheck.setVisibility(View.VISIBLE);
            unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
            zawgyiCheck.setVisibility(View.GONE);
            zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            englishCheck.setVisibility(View.GONE);
            englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            selectedLanguage = unicodeCode;
        }else{
            zawgyiCheck.setVisibility(View.VISIBLE);
            zawgyiLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.selected_text));
            unicodeCheck.setVisibility(View.GONE);
            unicodeLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            englishCheck.setVisibility(View.GONE);
            englishLabel.setTextColor(ContextCompat.getColor(ChangeLanguageActivity.this, R.color.default_text));
            selectedLanguage = zawgyiCode;
        }
    }
}
