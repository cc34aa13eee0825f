/*
 * Lets the user choose between "citizen" and "foreigner", then on Done stores the choice as the
 * app citizen type and opens the flight search screen with its drawer open. onCreate seeds
 * selectedNationality from the stored type, using "citizen" when none is stored, and initLayout
 * finds the views and wires both buttons and both option rows. Tapping a row changes only
 * selectedNationality, the check marks and the label colors; goBack leaves without storing.
 * refreshTexts reapplies locale, typeface, strings and check state when onResume sees a language
 * change.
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

public class ChangeNationalityActivity extends BaseActivity {
    TextView titleLabel,confirmButton,citizenLabel,foreignerLabel;
    ImageButton backButton;
    ImageView citizenCheck,foreignerCheck;
    RelativeLayout foreignerOption,citizenOption;
    /**
     * Pending choice: a row tap sets "citizen" or "foreigner"; until then it holds the value
     * seeded in onCreate.
     */
    String selectedNationality;
    private void goBack(){
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right);
    }
    /**
     * Stores the choice before starting FlightSearchActivityV4, then finishes so that pressing
     * back from search does not return here.
     */
    private void saveNationalityAndOpenSearch(){
        OwayTravelApp.getInstance().setCitizenType(selectedNationality);
        Intent intent = new Intent(this, FlightSearchActivityV4.class);
        intent.putExtra(OwayTravelActivity.OPEN_DRAWER,true);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_to_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nationality_v2);
        // A null stored type becomes "citizen", so Done stores "citizen" if the user taps no row.
        selectedNationality =  OwayTravelApp.getInstance().getCitizenType()==null?"citizen":OwayTravelApp.getInstance().getCitizenType();
        initLayout();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Texts are refreshed only when the inherited check reports a language change since
        // previousLanguage was recorded.
        if(isLanguageHasChanged()){
            refreshTexts();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.trackScreen("Change Nationality");
    }

    /**
     * Applies the locale and fonts first so the getString calls below resolve in the current
     * language, and records that locale in previousLanguage.
     */
    private void refreshTexts(){
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        appTypeface= OwayTravelApp.getInstance().getPrimaryTypeface();
        appBoldTypeface= OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        previousLanguage = OwayTravelApp.getInstance().getPreferenceLocale();
        titleLabel.setTypeface(appTypeface);
        titleLabel.setText(getResources().getString(R.string.nationality));
        confirmButton.setTypeface(appTypeface);
        confirmButton.setText(getResources().getString(R.string.done));
        citizenLabel.setTypeface(appTypeface);
        foreignerLabel.setTypeface(appTypeface);
        citizenLabel.setText(getResources().getString(R.string.citizen));
        foreignerLabel.setText(getResources().getString(R.string.foreigner));
        // The check state here follows the stored citizen type; any stored value other than
        // "citizen" marks the foreigner row.
        if(OwayTravelApp.getInstance().getCitizenType().equals("citizen")){
            citizenCheck.setVisibility(View.VISIBLE);
            citizenLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.selected_text));
            foreignerCheck.setVisibility(View.GONE);
            foreignerLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.default_text));
        }else{
            foreignerCheck.setVisibility(View.VISIBLE);
            foreignerLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.selected_text));
            citizenCheck.setVisibility(View.GONE);
            citizenLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.default_text));
        }
    }

    private void initLayout() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        titleLabel = findViewById(R.id.title_label);
        confirmButton = findViewById(R.id.confirm_button);
        backButton = findViewById(R.id.back_button);
        citizenLabel = findViewById(R.id.citizen_label);
        foreignerLabel = findViewById(R.id.foreigner_label);
        // Only the foreigner label is given default_text here; the citizen label keeps the color
        // it has in the layout.
        foreignerLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.default_text));
        citizenCheck = findViewById(R.id.citizen_check);
        foreignerCheck = findViewById(R.id.foreigner_check);
        foreignerOption = findViewById(R.id.foreigner_option);
        citizenOption = findViewById(R.id.citizen_option);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNationalityAndOpenSearch();
            }
        });
        // Like the citizen row below, this handler sets its own check and selected color and
        // resets the other row. The analytics event is sent on every tap.
        foreignerOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.trackEventWithLabel("My Wallet","Change Nationality","Foreigner");
                selectedNationality = "foreigner";
                foreignerCheck.setVisibility(View.VISIBLE);
                foreignerLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.selected_text));
                citizenCheck.setVisibility(View.GONE);
                citizenLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.default_text));
            }
        });
        citizenOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwayTravelApp.trackEventWithLabel("My Wallet","Change Nationality","Citizen");
                selectedNationality = "citizen";
                citizenCheck.setVisibility(View.VISIBLE);
                citizenLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.selected_text));
                foreignerCheck.setVisibility(View.GONE);
                foreignerLabel.setTextColor(ContextCompat.getColor(ChangeNationalityActivity.this, R.color.default_text));
            }
        });
    }
}
