/*
 * Lets the user set adult, child and infant counts and returns the edited counts as an activity
 * result. The starting counts come from an int array in the launching intent. onCreate reads the
 * extras, binds each row's label, description, count and buttons, and wires plus and minus
 * listeners that keep every count only in its TextView. Either the child row or the infant row can
 * be hidden by a boolean extra. Confirm parses the three shown texts into ADT, CHD and INF extras
 * with RESULT_OK, close ends with RESULT_CANCELED, and the plus listeners here set no upper limit.
 */
package com.mobile.oway.myapplication.activity.common;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mobile.oway.myapplication.OwayTravelApp;

import com.mobile.oway.myapplication.R;

public class DestinationAddTravellerActivity extends AppCompatActivity {

    /**
     * Intent key for an int array with adults at index 0, children at 1 and infants at 2; onCreate
     * reads all three indexes without a length check.
     */
    public static String TRAVELLER_EXTRA = "TRAVELLER";
    /**
     * Intent key for a boolean that hides the infant row and its divider when true; the infant
     * count is still returned.
     */
    public static String INFANT_VIEW_GONE_EXTRA = "INFANT_VIEW_GONE";
    /**
     * Intent key for a boolean that hides the child row and its divider in the same way.
     */
    public static String CHILD_VIEW_GONE_EXTRA = "CHILD_VIEW_GONE";

    private Typeface typeface;

    private TextView titleText, adultTitle, childTitle, infantTitle;
    private TextView adultSubtitle, childSubtitle, infantSubtitle;
    private TextView adultCountView, childCountView, infantCountView;
    private TextView confirmButton;
    private ImageButton closeButton, adultPlusButton, childPlusButton, infantPlusButton;
    private ImageButton adultMinusButton, childMinusButton, infantMinusButton;
    private RelativeLayout infantLayout, childLayout;
    private View childDivider, infantDivider;

    /**
     * Seed counts, used only to fill the three count views in onCreate; the field stays null if
     * the intent carries no extras.
     */
    private int[] travellerCounts;
    private boolean infantViewGone = false;
    private boolean childViewGone = false;


    /**
     * Builds the result from the displayed texts, not from travellerCounts, so hidden rows still
     * send their seeded values. For example, a hidden infant row seeded with 0 returns INF 0.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ADT", Integer.parseInt(adultCountView.getText().toString()));
        intent.putExtra("CHD", Integer.parseInt(childCountView.getText().toString()));
        intent.putExtra("INF", Integer.parseInt(infantCountView.getText().toString()));
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Leaves without calling setResult, so the caller gets the default canceled result, with the
     * shared closing animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.destination_add_traveller);
        //Full-screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        //Read the traveller counts and flags passed by the caller
        if (getIntent().getExtras() != null) {
            travellerCounts = getIntent().getExtras().getIntArray(TRAVELLER_EXTRA);
            childViewGone = getIntent().getExtras().getBoolean(CHILD_VIEW_GONE_EXTRA);
            infantViewGone = getIntent().getExtras().getBoolean(INFANT_VIEW_GONE_EXTRA);
        }


        // Logs the three seeded counts at error level only when tracking is disabled;
        // travellerCounts must hold at least three entries here.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("pre adultValue ", Integer.toString(travellerCounts[0]));
            Log.e("pre childValue ", Integer.toString(travellerCounts[1]));
            Log.e("pre infantValue ", Integer.toString(travellerCounts[2]));
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setTypeface(typeface);
        titleText.setText(R.string.travellersTitle);

        adultTitle = (TextView) findViewById(R.id.adultLabel);
        childTitle = (TextView) findViewById(R.id.childLabel);
        infantTitle = (TextView) findViewById(R.id.infantLabel);
        adultTitle.setTypeface(typeface);
        childTitle.setTypeface(typeface);
        infantTitle.setTypeface(typeface);

        adultTitle.setText(getString(R.string.adultLabel));
        childTitle.setText(getString(R.string.childLabel));
        infantTitle.setText(getString(R.string.infantLabel));

        adultSubtitle = (TextView) findViewById(R.id.adultDescription);
        childSubtitle = (TextView) findViewById(R.id.childDescription);
        infantSubtitle = (TextView) findViewById(R.id.infantDescription);
        adultSubtitle.setTypeface(typeface);
        childSubtitle.setTypeface(typeface);
        infantSubtitle.setTypeface(typeface);

        adultSubtitle.setText(getString(R.string.adultDescription));
        childSubtitle.setText(getString(R.string.childDescription));
        infantSubtitle.setText(getString(R.string.infantDescription));

        closeButton = (ImageButton) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels with an empty intent, so none of the ADT, CHD or INF extras reach the
                // caller.
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);

                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });


        childDivider = findViewById(R.id.childDivider);
        infantDivider = findViewById(R.id.infantDivider);

        adultPlusButton = (ImageButton) findViewById(R.id.adultPlusButton);
        adultMinusButton = (ImageButton) findViewById(R.id.adultMinusButton);

        confirmButton = (TextView) findViewById(R.id.confirmButton);
        confirmButton.setTypeface(typeface);

        adultCountView = (TextView) findViewById(R.id.adultCount);
        childLayout = (RelativeLayout) findViewById(R.id.childLayout);

        childPlusButton = (ImageButton) findViewById(R.id.childPlusButton);
        childMinusButton = (ImageButton) findViewById(R.id.childMinusButton);
        childCountView = (TextView) findViewById(R.id.childCount);

        infantLayout = (RelativeLayout) findViewById(R.id.infantLayout);
        infantPlusButton = (ImageButton) findViewById(R.id.infantPlusButton);
        infantMinusButton = (ImageButton) findViewById(R.id.infantMinusButton);
        infantCountView = (TextView) findViewById(R.id.infantCount);

        adultPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writes the incremented value first, then re-reads it to choose the minus state.
                // From 1 the count becomes 2, and since 2 - 1 >= 1, minus is enabled. Only a
                // starting value of 0 or below reaches the else branch, which forces the text to
                // "1" and disables minus. No upper bound is checked.
                int adultValue = Integer.parseInt(adultCountView.getText().toString());
                int updatedValue = adultValue + 1;
                adultCountView.setText(updatedValue + "");

                updatedValue = Integer.parseInt(adultCountView.getText().toString());

                if ((updatedValue - 1) >= 1) {
                    adultMinusButton.setEnabled(true);
                    adultMinusButton.setClickable(true);

                    adultCountView.setText(updatedValue + "");

                } else {
                    adultMinusButton.setEnabled(false);
                    adultMinusButton.setClickable(false);

                    adultCountView.setText("1");
                }

            }
        });

        adultMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decrements with a floor of 1. From 3 the count shows 2 with minus enabled. From
                // 2 the result is 1, which goes to the else branch: it writes "1" and disables
                // minus.
                int adultValue = Integer.parseInt(adultCountView.getText().toString());
                int updatedValue = adultValue - 1;

                if (updatedValue > 1) {
                    adultMinusButton.setEnabled(true);
                    adultMinusButton.setClickable(true);

                    adultCountView.setText(updatedValue + "");

                } else {
                    adultMinusButton.setEnabled(false);
                    adultMinusButton.setClickable(false);
                    adultCountView.setText("1");
                }

            }
        });

        // Only visibility changes; the child views are still wired and seeded, and their count is
        // still returned.
        if (childViewGone) {
            childLayout.setVisibility(View.GONE);
            childDivider.setVisibility(View.GONE);
        }

        childPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Increments, then re-reads the text. From 0 the count becomes 1 and minus is
                // enabled. The else branch runs only from a negative start such as -1, which
                // yields 0 and writes "0" with minus disabled.
                int childValue = Integer.parseInt(childCountView.getText().toString());
                int updatedValue = childValue + 1;
                childCountView.setText(updatedValue + "");

                updatedValue = Integer.parseInt(childCountView.getText().toString());

                if ((updatedValue) > 0) {

                    childMinusButton.setEnabled(true);
                    childMinusButton.setClickable(true);

                    childCountView.setText(updatedValue + "");
                } else {
                    childMinusButton.setEnabled(false);
                    childMinusButton.setClickable(false);

                    childCountView.setText("0");
                }

            }
        });

        childMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decrements with a floor of 0. From 1 the result is 0, which takes the else
                // branch, writes "0" and disables minus. From 4 the count shows 3 with minus still
                // enabled.
                int childValue = Integer.parseInt(childCountView.getText().toString());

                int updatedValue = childValue - 1;

                if (updatedValue > 0) {
                    childMinusButton.setEnabled(true);
                    childMinusButton.setClickable(true);

                    childCountView.setText(updatedValue + "");

                } else {
                    childMinusButton.setEnabled(false);
                    childMinusButton.setClickable(false);
                    childCountView.setText("0");
                }


            }
        });

        // Checked after the child listeners are set; as with the child row, this changes
        // visibility only.
        if (infantViewGone) {
            infantLayout.setVisibility(View.GONE);
            infantDivider.setVisibility(View.GONE);
        }

        infantPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Works like the child plus button: from 0 the count becomes 1 and minus is
                // enabled, and only a negative start such as -1 resets the text to "0" with minus
                // disabled.
                int infantValue = Integer.parseInt(infantCountView.getText().toString());
                int updatedValue = infantValue + 1;

                infantCountView.setText(updatedValue + "");
                updatedValue = Integer.parseInt(infantCountView.getText().toString());
                if (updatedValue > 0) {
                    infantMinusButton.setEnabled(true);
                    infantMinusButton.setClickable(true);
                    infantCountView.setText(updatedValue + "");

                } else {
                    infantMinusButton.setEnabled(false);
                    infantMinusButton.setClickable(false);

                    infantCountView.setText("0");
                }
            }
        });


        infantMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decrements with a floor of 0. From 1 the count goes to "0" and minus is
                // disabled; from 2 it shows 1 and minus stays enabled.
                int infantValue = Integer.parseInt(infantCountView.getText().toString());
                int updatedValue = infantValue - 1;

                if (updatedValue > 0) {
                    infantMinusButton.setEnabled(true);
                    infantMinusButton.setClickable(true);

                    infantCountView.setText(updatedValue + "");

                } else {
                    infantMinusButton.setEnabled(false);
                    infantMinusButton.setClickable(false);

                    infantCountView.setText("0");
                }

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnResult();
            }
        });


        //Show the counts passed by the caller
        adultCountView.setText(travellerCounts[0] + "");
        childCountView.setText(travellerCounts[1] + "");
        infantCountView.setText(travellerCounts[2] + "");

        // Starts each minus button in the state its own listener would leave. Adult minus needs at
        // least 2, so a seeded 1 gives 1 - 1 = 0 and disables it. Child and infant minus need a
        // count above 0.
        if (Integer.parseInt(adultCountView.getText().toString()) - 1 >= 1) {
            adultMinusButton.setEnabled(true);
            adultMinusButton.setClickable(true);
        } else {
            adultMinusButton.setEnabled(false);
            adultMinusButton.setClickable(false);
        }

        if (Integer.parseInt(childCountView.getText().toString()) > 0) {
            childMinusButton.setEnabled(true);
            childMinusButton.setClickable(true);
        } else {
            childMinusButton.setEnabled(false);
            childMinusButton.setClickable(false);
        }

        if (Integer.parseInt(infantCountView.getText().toString()) > 0) {
            infantMinusButton.setEnabled(true);
            infantMinusButton.setClickable(true);
        } else {
            infantMinusButton.setEnabled(false);
            infantMinusButton.setClickable(false);
        }
    }

    @Override
    protected void onStart() {
        // Reports the screen name on every start, including each return to the activity from the
        // background.
        super.onStart();
        OwayTravelApp.getInstance();
        OwayTravelApp.trackScreen("Destination Add Traveller");
    }
}
