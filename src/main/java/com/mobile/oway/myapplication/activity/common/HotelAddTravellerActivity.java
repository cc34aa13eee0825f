/*
 * Lets the user set room, adult and child counts for a hotel search and hands them back to the
 * caller as an activity result. onCreate reads the starting counts, the child age list and two
 * row-hiding flags from the launching intent. It then wires plus/minus buttons that keep each
 * count only as text in its TextView, and seeds the child count from the static
 * HotelUtils.childAgeCount. Each child added opens HotelAddChildAgeActivity under request code 1,
 * and onActivityResult takes back the age list. Done calls returnResult; the back paths put
 * HotelUtils.childAgeCount back to its opening value and return no result.
 */
package com.mobile.oway.myapplication.activity.common;

import android.annotation.SuppressLint;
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
import com.mobile.oway.myapplication.hotel.activity.HotelAddChildAgeActivity;

import java.util.ArrayList;

import app.api.HotelUtils;
import com.mobile.oway.myapplication.R;

public class HotelAddTravellerActivity extends AppCompatActivity{

    private ImageButton backButton,roomAddButton,roomRemoveButton,adultAddButton,adultRemoveButton,childAddButton,childRemoveButton;
    private TextView doneButton, titleText;
    private TextView roomCountText,adultCountText, childCountText, adultLabel, infoLabel, roomLabel, childLabel;
    private Typeface typeface;
    private RelativeLayout adultRow, roomRow, childRow;
    /**
     * Index 0 holds rooms, 1 adults and 2 children, as passed by the caller; only the first two
     * seed the screen, since the child count comes from HotelUtils.childAgeCount.
     */
    private int[] travellerCounts;
    /**
     * Set only from the age screen's result and never read back into the UI.
     */
    int childCount;
    /**
     * One entry per child: add appends a placeholder age, remove drops the last entry, and the age
     * screen's result replaces the whole list.
     */
    ArrayList<Integer> childAges=new ArrayList<>();
    /**
     * Keys of the launching intent's extras read in onCreate.
     */
    public static String travellerExtraKey="TRAVELLER";
    public static String adultGoneExtraKey="ADULT_VIEW_GONE";
    public static String childGoneExtraKey="CHILD_VIEW_GONE";
    private boolean childViewGone=false;
    private boolean adultViewGone=false;
    /**
     * Snapshot of HotelUtils.childAgeCount taken in onCreate, written back whenever the user
     * leaves without pressing Done.
     */
    private int initialChildAgeCount;
    private View childDivider,adultDivider;

    @SuppressLint("SetTextI18n")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_add_traveller_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OwayTravelApp.getInstance().applyLocale(this);
        typeface = OwayTravelApp.getInstance().getRegularFont();
        // Extras carry the starting counts, the current age list and whether to hide the adult or
        // child rows; a missing boolean reads as false.
        if (getIntent().getExtras()!=null) {
            travellerCounts = getIntent().getExtras().getIntArray(travellerExtraKey);
            childAges=getIntent().getExtras().getIntegerArrayList(HotelUtils.childAgeListKey);
            adultViewGone=getIntent().getExtras().getBoolean(adultGoneExtraKey);
            childViewGone=getIntent().getExtras().getBoolean(childGoneExtraKey);
        }
        Log.e("pre roomValue ", Integer.toString(travellerCounts[0]));
        Log.e("pre adultValue ", Integer.toString(travellerCounts[1]));
        Log.e("pre childValue ", Integer.toString(travellerCounts[2]));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        titleText=(TextView)findViewById(R.id.travellerTitle);
        titleText.setTypeface(typeface);
        titleText.setText(R.string.addTravellerTitle);
        roomRow =(RelativeLayout)findViewById(R.id.roomRow);
        roomAddButton=(ImageButton)findViewById(R.id.roomAddButton);
        roomRemoveButton=(ImageButton)findViewById(R.id.roomRemoveButton);
        roomCountText=(TextView)findViewById(R.id.roomCountText);
        adultRow=(RelativeLayout)findViewById(R.id.adultRow);
        adultAddButton=(ImageButton)findViewById(R.id.adultAddButton);
        adultRemoveButton=(ImageButton)findViewById(R.id.adultRemoveButton);
        adultCountText=(TextView)findViewById(R.id.adultCountText);
        childRow=(RelativeLayout)findViewById(R.id.childRow);
        childAddButton=(ImageButton)findViewById(R.id.childAddButton);
        childRemoveButton=(ImageButton)findViewById(R.id.childRemoveButton);
        childCountText=(TextView)findViewById(R.id.childCountText);
        roomLabel=(TextView)findViewById(R.id.roomLabel);
        adultLabel=(TextView)findViewById(R.id.adultLabel);
        childLabel=(TextView)findViewById(R.id.childLabel);
        roomLabel.setTypeface(typeface);
        adultLabel.setTypeface(typeface);
        childLabel.setTypeface(typeface);
        roomLabel.setText(getString(R.string.roomsLabel));
        adultLabel.setText(getString(R.string.adultsLabel));
        childLabel.setText(getString(R.string.childrenLabel));
        infoLabel=(TextView)findViewById(R.id.infoLabel);
        TextView ageLabel=(TextView)findViewById(R.id.ageLabel);
        infoLabel.setTypeface(typeface);
        ageLabel.setTypeface(typeface);
        infoLabel.setText(getString(R.string.adultInfo));
        ageLabel.setText(getString(R.string.childAgeInfo));
        backButton=(ImageButton)findViewById(R.id.backButton);
        doneButton=(TextView)findViewById(R.id.doneButton);
        doneButton.setTypeface(typeface);
        doneButton.setOnClickListener(v -> {
            returnResult();
        });
        adultDivider=findViewById(R.id.adultDivider);
        childDivider=findViewById(R.id.childDivider);
        backButton.setOnClickListener(v -> {
            // Undoes any change made to the shared static count by the child buttons, so a
            // cancelled edit does not reach later screens.
            HotelUtils.childAgeCount =initialChildAgeCount;
            finish();
            overridePendingTransition(R.anim.close_enter,R.anim.close_exit);
        });
        roomAddButton.setOnClickListener(v -> {
            // Each tap parses the count back from the TextView, so the displayed text is the only
            // record of the current value.
            int roomCount=Integer.parseInt(roomCountText.getText().toString());
            int newRoomCount=roomCount+1;
            // Caps rooms at 9: with 9 shown, newRoomCount is 10, so the tap does nothing; the plus
            // button itself is never disabled.
            if(roomCount>=1&&newRoomCount<=9){
                roomRemoveButton.setEnabled(true);
                roomRemoveButton.setClickable(true);
                roomCountText.setText(String.valueOf(newRoomCount));
            }
        });
        roomRemoveButton.setOnClickListener(v -> {
            int roomCount=Integer.parseInt(roomCountText.getText().toString());
            roomCount-=1;
            // Floors at 1: from 2 the count becomes 1, fails the test, so "1" is shown and minus
            // is disabled; a further tap lands here again.
            if (roomCount>1){
                roomRemoveButton.setEnabled(true);
                roomRemoveButton.setClickable(true);
                roomCountText.setText(String.valueOf(roomCount));
            }
            else {
                roomRemoveButton.setEnabled(false);
                roomRemoveButton.setClickable(false);
                roomCountText.setText("1");
            }
        });
        // Hiding only removes the row from view; its count is still set and still returned by
        // returnResult.
        if (adultViewGone){
            adultRow.setVisibility(View.GONE);
            adultDivider.setVisibility(View.GONE);
        }
        adultAddButton.setOnClickListener(v -> {
            int adultCount=Integer.parseInt(adultCountText.getText().toString());
            int newAdultCount=adultCount+1;
            // Same pattern as rooms with a cap of 36 adults: from 36 the tap does nothing.
            if(adultCount>=1&&newAdultCount<=36){
                adultRemoveButton.setEnabled(true);
                adultRemoveButton.setClickable(true);
                adultCountText.setText(newAdultCount+"");
            }
        });
        adultRemoveButton.setOnClickListener(v -> {
            int adultCount=Integer.parseInt(adultCountText.getText().toString());
            adultCount-=1;
            if (adultCount>1){
                adultRemoveButton.setEnabled(true);
                adultRemoveButton.setClickable(true);
                adultCountText.setText(adultCount+"");
            }
            else{
                adultRemoveButton.setEnabled(false);
                adultRemoveButton.setClickable(false);
                adultCountText.setText("1");
            }
        });
        if (childViewGone){
            childRow.setVisibility(View.GONE);
            childDivider.setVisibility(View.GONE);
        }
        childAddButton.setOnClickListener(v -> {
            int childCount=Integer.parseInt(childCountText.getText().toString());
            // Allows up to 9 children; at 9 the else branch disables plus and leaves minus
            // enabled.
            if (childCount<9){
                childAddButton.setEnabled(true);
                childAddButton.setClickable(true);
                childRemoveButton.setEnabled(true);
                childRemoveButton.setClickable(true);
                childCount+=1;
                childCountText.setText(childCount+"");
                // Appends a placeholder age of 1 so the list length matches the new count before
                // the age screen opens.
                childAges.add(1);
                // Mirrors the new count into the shared static, which onActivityResult and
                // returnResult both read.
                HotelUtils.childAgeCount =Integer.parseInt(childCountText.getText().toString());
                // ask for the ages of the children, including the new one
                Intent intent=new Intent(HotelAddTravellerActivity.this, HotelAddChildAgeActivity.class);
                // Sends the new count and the full list; request code 1 is the one
                // onActivityResult handles.
                intent.putExtra(HotelUtils.childAgeKey,childCount);
                intent.putExtra(HotelUtils.childAgeListKey,childAges);
                startActivityForResult(intent,1);
            }
            else{
                childAddButton.setEnabled(false);
                childAddButton.setClickable(false);
                childRemoveButton.setEnabled(true);
                childRemoveButton.setClickable(true);
            }
            Log.d("abc", "abc"+childCount);
        });
        childRemoveButton.setOnClickListener(v -> {
            int childCount=Integer.parseInt(childCountText.getText().toString());
            // At 0 nothing is decremented: the age list is replaced by a new empty list and minus
            // is disabled.
            if (childCount==0){
                childRemoveButton.setEnabled(false);
                childRemoveButton.setClickable(false);
                childAddButton.setEnabled(true);
                childAddButton.setClickable(true);
                childAges=new ArrayList<>();
            }
            else if (childCount>0){
                childRemoveButton.setEnabled(true);
                childRemoveButton.setClickable(true);
                childAddButton.setEnabled(true);
                childAddButton.setClickable(true);
                childCount-=1;
                childCountText.setText(childCount+"");
                HotelUtils.childAgeCount =Integer.parseInt(childCountText.getText().toString());
                // Drops the last age so the list shrinks with the count, e.g. ages [5, 3] at count
                // 2 become [5] at count 1.
                int lastIndex=childAges.size()-1;
                childAges.remove(lastIndex);
            }
        });
        // Initial values are applied after the listeners are set; rooms and adults come from the
        // intent, children from the shared static.
        roomCountText.setText(travellerCounts[0]+"");
        adultCountText.setText(travellerCounts[1]+"");
        // Taken before any tap can change the static, so the back paths can restore it.
        initialChildAgeCount=HotelUtils.childAgeCount;
        childCountText.setText(String.valueOf(HotelUtils.childAgeCount));
        // Each minus button starts enabled only when its count is at least 2: a count of 1 gives 0
        // after the decrement, which fails the test.
        int roomCount=Integer.parseInt(roomCountText.getText().toString());
        roomCount-=1;
        if (roomCount>=1){
            roomRemoveButton.setEnabled(true);
            roomRemoveButton.setClickable(true);
        }
        else{
            roomRemoveButton.setEnabled(false);
            roomRemoveButton.setClickable(false);
        }
        int adultCount=Integer.parseInt(adultCountText.getText().toString());
        adultCount-=1;
        if (adultCount>=1){
            adultRemoveButton.setEnabled(true);
            adultRemoveButton.setClickable(true);
        }
        else{
            adultRemoveButton.setEnabled(false);
            adultRemoveButton.setClickable(false);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; if the age screen is cancelled, childAges keeps the
        // placeholder age that was just appended.
        if (requestCode==1){
            if (resultCode==RESULT_OK){
                childCount=data.getIntExtra(HotelUtils.childAgeKey,0);
                childAges=data.getIntegerArrayListExtra(HotelUtils.childAgeListKey);
                System.out.println("Child Count"+childCount+" "+childAges.size());
                // The text is refreshed from HotelUtils.childAgeCount, not from the childCount
                // returned by the age screen.
                childCountText.setText(String.valueOf(HotelUtils.childAgeCount));
            }
        }
    }
    private void returnResult(){
        // Stores the displayed child count in the shared static so the next opening of this screen
        // starts from it.
        HotelUtils.childAgeCount =Integer.parseInt(childCountText.getText().toString());
        Intent i=new Intent();
        // Result extras use the keys "ROM", "ADT" and "CHD" as ints parsed from the on-screen
        // text, plus the age list under the shared HotelUtils key.
        i.putExtra("ROM", Integer.parseInt(roomCountText.getText().toString()));
        i.putExtra("ADT", Integer.parseInt(adultCountText.getText().toString()));
        i.putExtra("CHD", Integer.parseInt(childCountText.getText().toString()));
        i.putExtra(HotelUtils.childAgeListKey,childAges);
        Log.d("ROOM","Val"+roomCountText.getText().toString());
        Log.d("Adult","Val"+adultCountText.getText().toString());
        Log.d("Child","Val"+childCountText.getText().toString());
        setResult(RESULT_OK,i);
        this.finish();
        overridePendingTransition(R.anim.return_enter,R.anim.return_exit);
    }

    /**
     * Back finishes without setResult, so the caller gets RESULT_CANCELED.
     * HotelUtils.childAgeCount is put back to the value it held when the screen opened.
     */
    @Override
    public void onBackPressed() {
        HotelUtils.childAgeCount =initialChildAgeCount;
        super.onBackPressed();
        this.finish();
        overridePendingTransition(R.anim.return_enter,R.anim.return_exit);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the screen to the app's tracking each time the activity becomes visible.
        OwayTravelApp.getInstance().trackScreen("Hotel Add Traveller");
    }

}
