/*
 * Lets the user set how many children a hotel search has, from 1 to 9, and the age of each one.
 * The ages live in the static list HotelUtils.selectedRoomIndexes, and several parts change it:
 * the intent extras on open, the adapter's per-slot callback, and the plus and minus buttons that
 * append or drop the last slot. Confirm writes the count back to HotelUtils.childAgeCount and
 * returns the count and the list to the caller. The count shown always starts from
 * HotelUtils.childAgeCount, and the list must be non-null before the adapter is built.
 */
package com.mobile.oway.myapplication.hotel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import app.adapter2.AgeSpinnerAdapter;
import com.mobile.oway.myapplication.R;
import app.api.HotelUtils;

public class HotelAddChildAgeActivity extends BaseHotelActivity
{
    AgeSpinnerAdapter ageAdapter;
    RecyclerView ageGrid;
    ImageButton decreaseButton;
    ImageButton increaseButton;
    TextView countText;
    int childCount;
    TextView confirmText;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_add_child_age);
        // register layout views
        increaseButton = findViewById(R.id.increaseChildButton);
        decreaseButton = findViewById(R.id.decreaseChildButton);
        countText = findViewById(R.id.childCountText);
        ageGrid = findViewById(R.id.childAgeRecycler);
        confirmText = findViewById(R.id.confirmChildAgeText);
        backButton = findViewById(R.id.backButton);

        if (getIntent().getExtras() != null)
        {
            // get child count and ages
            childCount = getIntent().getIntExtra(HotelUtils.childAgeKey, 0);
            // When extras are present, the caller's age list replaces the shared static list.
            HotelUtils.selectedRoomIndexes = getIntent().getIntegerArrayListExtra(HotelUtils.childAgeListKey);
            System.out.println("child value " + childCount + HotelUtils.selectedRoomIndexes.size());
        }
        // The count read from the intent is overwritten here. The starting value is always the
        // static HotelUtils.childAgeCount, which the confirm button keeps up to date.
        int count = HotelUtils.childAgeCount;
        childCount = count;
        countText.setText(String.valueOf(count));

        // create adapter for age spinners
        ageAdapter = new AgeSpinnerAdapter(count, HotelUtils.selectedRoomIndexes, getApplicationContext(), (posi, age) -> {

            HotelUtils.selectedRoomIndexes.set(posi ,age);
            List y = Arrays.asList(HotelUtils.selectedRoomIndexes);
            y.forEach(x -> System.out.println(x));
        });

        // create layout manager
        GridLayoutManager manager = new GridLayoutManager(this, 3);

        // add adapter to recycler view
        ageGrid.setLayoutManager(manager);
        ageGrid.setNestedScrollingEnabled(false);
        ageGrid.setHasFixedSize(true);
        ageGrid.setAdapter(ageAdapter);

        // set on click listeners
        increaseButton.setOnClickListener(this::onClick);
        decreaseButton.setOnClickListener(this::onClick);
        confirmText.setOnClickListener(this::onClick);
        // backButton is inherited from BaseHotelActivity. It uses the activity as its listener,
        // while the other three use a method reference, but both routes end in the same onClick.
        backButton.setOnClickListener(this);

    }

    // listener method to handle clicks
    @Override
    public void onClick(final View v) {

        int id = v.getId();
        if (id == R.id.increaseChildButton)
        {
            // Caps the count at 9. The count and the list grow together, with one new age slot per
            // increment.
            if (childCount < 9)
            {
                childCount++;
                addAgeSlot();
                countText.setText(String.valueOf(childCount));
            }
        }
        else if (id == R.id.decreaseChildButton)
        {
            // reduce child count by 1
            if (childCount - 1 > 0)
            {
                // This is reached only when the count is 2 or more, so the count never drops below
                // 1. For example, 2 becomes 1, the last age slot is removed, and the next tap does
                // nothing.
                childCount--;
                removeAgeSlot();
                countText.setText(String.valueOf(childCount));
            }
        }
        else if (id == R.id.confirmChildAgeText)
        {
            // return the child count and ages to the caller and close
            HotelUtils.childAgeCount = childCount;
            // The result carries the count and the age list under the same keys the caller used
            // when it opened this screen.
            Intent i = new Intent();
            i.putExtra(HotelUtils.childAgeKey, childCount);
            i.putExtra(HotelUtils.childAgeListKey, HotelUtils.selectedRoomIndexes);
            setResult(Activity.RESULT_OK, i);
            finish();
        }
        else if (id == R.id.backButton)
        {
            finish();
            // Called right after finish so the close animations replace the default exit
            // transition.
            overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        }
    }

    // add age to spinner recycler
    private void addAgeSlot() {
        // A new child starts at age 1. It is added at the end, so existing ages keep their
        // positions.
        HotelUtils.selectedRoomIndexes.add(1);
        ageAdapter.notifyDataSetChanged();
    }

    private void removeAgeSlot() {
        // The index is an int, so this calls the remove-by-index overload of List<Integer>. It
        // drops the last slot, not an element equal to that number.
        HotelUtils.selectedRoomIndexes.remove(HotelUtils.selectedRoomIndexes.size() - 1);
        ageAdapter.notifyDataSetChanged();
    }
}
