/*
 * Lets the user set how many adults and children travel and returns the edited counts as an
 * activity result. The starting counts come from an int array in the launching intent. onCreate
 * reads the extras, binds the views and wires plus and minus listeners that keep each count only
 * in its TextView; the array is read once to fill those views. Plus stops at 9 for both rows, and
 * minus stops at 1 for adults and 0 for children. Confirm parses the shown text into ADT and CHD
 * result extras, while close ends with RESULT_CANCELED and no counts.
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

public class BusAddTravellerActivity extends AppCompatActivity {

    /**
     * Intent key for an int array with adults at index 0 and children at index 1; onCreate indexes
     * both entries without checking the array length.
     */
    public static String TRAVELLER_EXTRA = "TRAVELLER";
    /**
     * Intent key for a boolean that hides the child row and its divider when true, though the
     * child count is still placed in the result.
     */
    public static String CHILD_VIEW_GONE_EXTRA = "CHILD_VIEW_GONE";

    private Typeface typeface;

    private TextView titleText, adultTitle, childTitle;
    private TextView adultSubtitle, childSubtitle;
    private TextView adultCountView, childCountView;
    private TextView confirmButton;
    private ImageButton closeButton, adultPlusButton, childPlusButton;
    private ImageButton adultMinusButton, childMinusButton;
    private RelativeLayout childLayout;
    private View childDivider, lowerDivider;

    /**
     * Seed counts from the intent, used only in onCreate; the field stays null when the intent
     * carries no extras.
     */
    private int[] travellerCounts;
    private boolean childViewGone = false;


    /**
     * Reads the counts back from the two TextViews rather than from travellerCounts, so the caller
     * receives whatever the listeners last displayed. Those texts are only ever written from ints
     * by this class, so they parse back as ints.
     */
    private void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("ADT", Integer.parseInt(adultCountView.getText().toString()));
        intent.putExtra("CHD", Integer.parseInt(childCountView.getText().toString()));
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Leaves without calling setResult, so the caller gets the default canceled result, and plays
     * the same closing animation as the other exits.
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

        setContentView(R.layout.bus_add_traveller);
        //Full-screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        OwayTravelApp.getInstance().applyLocaleAndFonts(this);
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();

        //Read the traveller counts and flags passed by the caller
        if (getIntent().getExtras() != null) {
            travellerCounts = getIntent().getExtras().getIntArray(TRAVELLER_EXTRA);
            childViewGone = getIntent().getExtras().getBoolean(CHILD_VIEW_GONE_EXTRA);
        }

        // Logs the seeded counts at error level only when tracking is disabled; this needs
        // travellerCounts to have been supplied by the intent.
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("pre adultValue ", Integer.toString(travellerCounts[0]));
            Log.e("pre childValue ", Integer.toString(travellerCounts[1]));
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setTypeface(typeface);
        titleText.setText(R.string.travellersTitle);

        adultTitle = (TextView) findViewById(R.id.adultLabel);
        childTitle = (TextView) findViewById(R.id.childLabel);

        adultTitle.setTypeface(typeface);
        childTitle.setTypeface(typeface);

        adultTitle.setText(getString(R.string.adultLabel));
        childTitle.setText(getString(R.string.childLabel));

        adultSubtitle = (TextView) findViewById(R.id.adultDescription);
        childSubtitle = (TextView) findViewById(R.id.childDescription);

        adultSubtitle.setTypeface(typeface);
        childSubtitle.setTypeface(typeface);

        adultSubtitle.setText(getString(R.string.adultDescription));
        childSubtitle.setText(getString(R.string.childDescription));

        closeButton = (ImageButton) findViewById(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels explicitly with an empty intent, so no ADT or CHD extras reach the
                // caller.
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
                overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });

        childDivider = findViewById(R.id.childDivider);
        lowerDivider = findViewById(R.id.infantDivider);

        adultPlusButton = (ImageButton) findViewById(R.id.adultPlusButton);
        adultMinusButton = (ImageButton) findViewById(R.id.adultMinusButton);

        confirmButton = (TextView) findViewById(R.id.confirmButton);
        confirmButton.setTypeface(typeface);

        adultCountView = (TextView) findViewById(R.id.adultCount);

        childLayout = (RelativeLayout) findViewById(R.id.childLayout);

        childPlusButton = (ImageButton) findViewById(R.id.childPlusButton);
        childMinusButton = (ImageButton) findViewById(R.id.childMinusButton);
        childCountView = (TextView) findViewById(R.id.childCount);

        adultPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Increments only while the shown value is from 1 to 8. For example, 3 becomes 4
                // and minus is re-enabled, while 9 would give 10 and the press is ignored. A
                // seeded 0 is also left unchanged, because adultValue >= 1 fails.
                int adultValue = Integer.parseInt(adultCountView.getText().toString());
                int updatedValue = adultValue + 1;

                if ((adultValue >= 1) && (updatedValue <= 9)) {
                    adultMinusButton.setEnabled(true);
                    adultMinusButton.setClickable(true);

                    adultCountView.setText(updatedValue + "");

                }

            }
        });

        adultMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Decrements with a floor of 1. From 3 the count shows 2 and minus stays enabled.
                // From 2 the result is 1, which falls to the else branch: it writes "1" and
                // disables minus, so the adult count cannot reach 0.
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


        // Only visibility changes here; the child views are still bound, wired and seeded below.
        if (childViewGone) {
            childLayout.setVisibility(View.GONE);
            childDivider.setVisibility(View.GONE);
        }


        childPlusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the child count up to 9: 0 becomes 1 and enables minus, and 9 is left
                // unchanged. The second check fires only for a negative shown value, for example
                // -1 gives 0, which is written as "0" with minus disabled.
                int childValue = Integer.parseInt(childCountView.getText().toString());
                int updatedValue = childValue + 1;

                if ((updatedValue > 0) && (updatedValue <= 9)) {
                    childMinusButton.setEnabled(true);
                    childMinusButton.setClickable(true);

                    childCountView.setText(updatedValue + "");
                }

                if (updatedValue < 1) {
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
                // branch, writes "0" and disables minus. From 3 the count shows 2 and minus stays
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

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnResult();
            }
        });


        //Show the counts passed by the caller
        adultCountView.setText(travellerCounts[0] + "");
        childCountView.setText(travellerCounts[1] + "");

        // Sets each minus button to match the rules its listener uses. Adult minus is enabled only
        // at 2 or more, since a seeded 1 gives 1 - 1 = 0. Child minus is enabled only above 0.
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

    }

    @Override
    protected void onStart() {
        // Reports the screen name on every start, so coming back to the activity from the
        // background is tracked again.
        super.onStart();
        OwayTravelApp.getInstance();
        OwayTravelApp.trackScreen("Bus Add Traveller");
    }
}
