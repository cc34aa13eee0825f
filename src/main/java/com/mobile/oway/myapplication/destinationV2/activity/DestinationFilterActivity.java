/*
 * Filter screen for destination browsing: it reads a maximum adult rate from the launching intent
 * and lets the user pick a price ceiling on a slider, tick six numbered options and choose
 * categories loaded from the server. Choices are written into the shared CategoryCache singleton
 * as they change, so the caller reads options and categories from there, while only the price
 * travels back in the result intent. onCreate must set maxRate, the currency and the typefaces
 * before initLayout, which binds views, restores the saved state and starts the category request.
 * The static selectedRate carries the last slider value across instances of the screen.
 */
package com.mobile.oway.myapplication.destinationV2.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.destinationV2.request.CategoryRequest;
import com.mobile.oway.myapplication.destinationV2.response.categories.CategoryResponse;

import app.booking2.CategoryCache;
import app.booking2.DestinationApi;
import app.booking2.NumberRangeSelector;

import app.config2.AppConfig;

import com.mobile.oway.myapplication.R;

import app.currency.ApiCallback;
import app.currency.Currency;

import adapter.CategoryAdapter;

/**
 * Serves as listener for its own slider and for the done, cancel and clear-all buttons; onClick
 * dispatches on the view id.
 */
public class DestinationFilterActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Static, so it outlives this activity and is restored the next time the screen opens; -1
     * makes initLayout start the slider at maxRate instead.
     */
    public static int selectedRate = -1; //Default value means none selection

    /**
     * Intent extra key under which the caller passes the maximum rate as an int; onCreate widens
     * it to double.
     */
    public static String maxAdultRateKey = "MAX_ADULT_RATE";

    TextView cancelButton, doneButton, rateValueText, currencyLabelLeft, currencyLabelRight, titleLabel, durationLabel, priceLabel, browseByLabel, clearAllButton;
    ImageView priceArrow, durationArrow, browseByArrow;
    SeekBar rateSeekBar;
    CheckBox firstOptionCheckBox, secondOptionCheckBox, thirdOptionCheckBox, fourthOptionCheckBox, fifthOptionCheckBox, sixthOptionCheckBox;
    LinearLayout durationContainer, priceContainer, browseByContainer;
    RecyclerView categoryList;

    /**
     * Stays null until loadCategories succeeds, so any code that touches it must check for null
     * first, as clearSelections does.
     */
    CategoryAdapter categoryAdapter = null;

    Currency userCurrency;

    /**
     * Upper bound of the slider, used as whole units. initLayout, onProgressChanged and
     * resetRateToMax all read it, so onCreate must set it before initLayout runs.
     */
    Double maxRate;

    private Typeface regularTypeface, boldTypeface;

    /**
     * Requires userCurrency, maxRate and both typefaces to be set already. It binds views, sets
     * the slider from selectedRate, registers listeners, then syncs the checkboxes with the cached
     * filter and requests categories.
     */
    private void initLayout() {

        browseByLabel = findViewById(R.id.browseByLabel);
        browseByLabel.setTypeface(regularTypeface);

        browseByLabel.setText(R.string.browseBy);
        durationLabel = findViewById(R.id.durationLabel);
        durationLabel.setTypeface(regularTypeface);

        durationLabel.setText(R.string.duration);
        priceLabel = findViewById(R.id.priceLabel);
        priceLabel.setTypeface(regularTypeface);

        priceLabel.setText(R.string.price);

        priceContainer = findViewById(R.id.priceContainer);
        durationContainer = findViewById(R.id.durationContainer);
        browseByContainer = findViewById(R.id.browseByContainer);


        titleLabel = findViewById(R.id.textViewTitle);
        titleLabel.setTypeface(boldTypeface);

        titleLabel.setText(R.string.filterTitle);
        cancelButton = findViewById(R.id.cancelButton);
        doneButton = findViewById(R.id.okButton);

        rateValueText = findViewById(R.id.tvRateValue);
        currencyLabelLeft = findViewById(R.id.currencyLabelLeft);
        currencyLabelRight = findViewById(R.id.currencyLabelRight);

        cancelButton.setTypeface(boldTypeface);
        doneButton.setTypeface(boldTypeface);
        rateValueText.setTypeface(boldTypeface);
        currencyLabelLeft.setTypeface(boldTypeface);
        currencyLabelRight.setTypeface(boldTypeface);

        currencyLabelLeft.setText(userCurrency.getCurrencyName() + " ");
        currencyLabelRight.setText(userCurrency.getCurrencyName() + " ");

        priceArrow = findViewById(R.id.priceArrow);
        durationArrow = findViewById(R.id.durationArrow);
        browseByArrow = findViewById(R.id.browseByArrow);

        rateSeekBar = findViewById(R.id.sbRateSlider);

        firstOptionCheckBox = findViewById(R.id.checkboxOne);
        secondOptionCheckBox = findViewById(R.id.checkboxTwo);
        thirdOptionCheckBox = findViewById(R.id.checkboxThree);
        fourthOptionCheckBox = findViewById(R.id.checkboxFour);
        fifthOptionCheckBox = findViewById(R.id.checkboxFive);
        sixthOptionCheckBox = findViewById(R.id.checkboxSix);
        categoryList = findViewById(R.id.categoryList);

        clearAllButton = (TextView) findViewById(R.id.lblClearAll);
        clearAllButton.setTypeface(regularTypeface);
        clearAllButton.setText(getString(R.string.clearAll));

        // Progress runs from 0 to maxRate truncated to int; for example, a max of 250 lets the
        // user pick 0 to 250.
        rateSeekBar.setMax(maxRate.intValue());
        // The listener is attached only after this block, so these setProgress calls never reach
        // onProgressChanged; that is why the cached amount is written directly here as well.
        if (selectedRate == -1) {
            //set maximum rate
            rateSeekBar.setProgress(maxRate.intValue());
            rateValueText.setText(Integer.toString(maxRate.intValue()));
            CategoryCache.getInstance().setAmount(maxRate.doubleValue());
        } else {
            rateSeekBar.setProgress(selectedRate);
            rateValueText.setText(Integer.toString(selectedRate));
            CategoryCache.getInstance().setAmount((double)selectedRate);
        }
        rateSeekBar.setOnSeekBarChangeListener(this);

        doneButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);

        // Must run before any checkbox click or finishWithResult, since both dereference the
        // cached filter without a null check and this call creates a filter when none exists.
        restoreFilterState();

        // Results arrive through a callback; the category list stays empty until the response is
        // handled.
        loadCategories();

        firstOptionCheckBox.setTypeface(boldTypeface);
        secondOptionCheckBox.setTypeface(boldTypeface);
        thirdOptionCheckBox.setTypeface(boldTypeface);
        fourthOptionCheckBox.setTypeface(boldTypeface);
        fifthOptionCheckBox.setTypeface(boldTypeface);
        sixthOptionCheckBox.setTypeface(boldTypeface);

        // The arrow images toggle the same sections as the public expandableButton methods.
        priceArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePriceSection();
            }
        });

        durationArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDurationSection();
            }
        });

        browseByArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBrowseBySection();
            }
        });
    }

    /**
     * Public with a View parameter so it can serve as a click handler; each of these three
     * forwards to its section toggle.
     */
    public void expandableButtonBrowseBy(View view) {
        toggleBrowseBySection();
    }

    public void expandableButtonDuration(View view) {
        toggleDurationSection();
    }

    public void expandableButtonPrice(View view) {
        togglePriceSection();
    }

    /**
     * Back press takes the same exit path as Cancel, so the filter is finalized and the current
     * price is still put in the result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithResult(RESULT_CANCELED);
    }

    /**
     * Copies the clicked checkbox's new checked state into the matching flag of the cached filter;
     * ids other than the six options are ignored.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();
        int  i = view.getId();
        if(i == R.id.checkboxOne){  // Check which checkbox was clicked

            if (checked) { // Whether checkbox now checked
                CategoryCache.getInstance().getFilter().setOne(true);

            } else {
                CategoryCache.getInstance().getFilter().setOne(false);
            }
        }else if(i == R.id.checkboxTwo){

            if (checked) {
                CategoryCache.getInstance().getFilter().setTwo(true);
            } else {
                CategoryCache.getInstance().getFilter().setTwo(false);
            }
        }else if(i == R.id.checkboxThree){

            if (checked) {
                CategoryCache.getInstance().getFilter().setThree(true);
            } else {
                CategoryCache.getInstance().getFilter().setThree(false);
            }
        }else if(i == R.id.checkboxFour){

            if (checked) {
                CategoryCache.getInstance().getFilter().setFour(true);
            } else {

                CategoryCache.getInstance().getFilter().setFour(false);
            }
        }else if(i == R.id.checkboxFive){

            if (checked) {
                CategoryCache.getInstance().getFilter().setFive(true);
            } else {

                CategoryCache.getInstance().getFilter().setFive(false);
            }
        }else if(i == R.id.checkboxSix){

            if (checked) {
                CategoryCache.getInstance().getFilter().setSix(true);
            } else {

                CategoryCache.getInstance().getFilter().setSix(false);
            }
        }
    }

    /**
     * Empties the cached category lists in place, so every holder of those same list objects sees
     * them cleared; the list view is redrawn only if the adapter exists.
     */
    private void clearSelections() {
        CategoryCache.getInstance().getCategories().clear();
        CategoryCache.getInstance().getCategoryTitles().clear();
        // The adapter only exists once the categories have loaded
        if (categoryAdapter != null) {
            categoryAdapter.refresh();
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.okButton) {
            OwayTravelApp.getInstance().trackEvent("Destination Filter", "Done");
            finishWithResult(RESULT_OK);
        } else if (view.getId() == R.id.cancelButton) {
            OwayTravelApp.getInstance().trackEvent("Destination Filter", "Cancel");
            finishWithResult(RESULT_CANCELED);
        } else if (view.getId() == R.id.lblClearAll) {
            OwayTravelApp.getInstance().trackEvent("Destination Filter", "Clear All");
            // Order: checkboxes and filter first, then category choices, then the slider back to
            // maxRate; Clear All leaves the screen open.
            resetFilters();
            clearSelections();
            resetRateToMax();
        }
    }

    /**
     * setChecked changes a box without a click, so onCheckboxClicked does not run; the cache is
     * reset instead by swapping in a fresh selector with all six flags false.
     */
    private void resetFilters(){

        firstOptionCheckBox.setChecked(false);
        secondOptionCheckBox.setChecked(false);
        thirdOptionCheckBox.setChecked(false);
        fourthOptionCheckBox.setChecked(false);
        fifthOptionCheckBox.setChecked(false);
        sixthOptionCheckBox.setChecked(false);

        NumberRangeSelector numberRangeSelector = new NumberRangeSelector();
        numberRangeSelector.setOne(false);
        numberRangeSelector.setTwo(false);
        numberRangeSelector.setThree(false);
        numberRangeSelector.setFour(false);
        numberRangeSelector.setFive(false);
        numberRangeSelector.setSix(false);
        CategoryCache.getInstance().setFilter(numberRangeSelector);
    }

    private void resetRateToMax(){
        // Storing the max rather than -1 means the next opening restores the slider at the max
        // through the else branch of initLayout. When the value changes, setProgress passes
        // through onProgressChanged, which updates the cached amount.
        selectedRate = maxRate.intValue();
        rateSeekBar.setProgress(selectedRate);
        // Shows the max in decimal form, for example 300.0 for a max of 300; Double.parseDouble in
        // finishWithResult accepts this as well as the integer text set by onProgressChanged.
        rateValueText.setText(Double.toString(maxRate));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locale and fonts are applied before setContentView so that the inflated layout picks
        // them up.
        OwayTravelApp.getInstance().applyLocaleAndFonts(this);

        userCurrency = OwayTravelApp.getInstance().getCurrency(this);

        regularTypeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        boldTypeface = OwayTravelApp.getInstance().getPrimaryTypeface();

        setContentView(R.layout.destination_filter);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 when the key is missing, which gives a slider whose only
            // value is 0.
            maxRate = (double) getIntent().getExtras().getInt(maxAdultRateKey);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initLayout();
    }

    /**
     * toggle section for price visibility
     */
    private void togglePriceSection(){
        // Any visibility other than VISIBLE, including INVISIBLE, counts as hidden and gets
        // expanded; the arrow drawable is switched to match the new state.
        if (priceContainer.getVisibility() == View.VISIBLE) {
            //hide price section
            priceContainer.setVisibility(View.GONE);
            priceArrow.setBackgroundResource(R.drawable.collapsed_arrow);
        } else {
            //show price section
            priceContainer.setVisibility(View.VISIBLE);
            priceArrow.setBackgroundResource(R.drawable.expanded_arrow);
        }
    }

    /***
     * toggle section for duration visibility
     */
    private void toggleDurationSection(){
        // Same pattern as the price toggle, for the duration section.
        if (durationContainer.getVisibility() == View.VISIBLE) {
            //hide duration section
            durationContainer.setVisibility(View.GONE);
            durationArrow.setBackgroundResource(R.drawable.collapsed_arrow);
        } else {
            //show duration section
            durationContainer.setVisibility(View.VISIBLE);
            durationArrow.setBackgroundResource(R.drawable.expanded_arrow);
        }
    }

    /**
     * toggle section for browse by visibility
     */
    private void toggleBrowseBySection(){
        // Same pattern as the price toggle, for the browse-by section.
        if (browseByContainer.getVisibility() == View.VISIBLE) {
            //hide browse by section
            browseByContainer.setVisibility(View.GONE);
            browseByArrow.setBackgroundResource(R.drawable.collapsed_arrow);
        } else {
            //show browse by section
            browseByContainer.setVisibility(View.VISIBLE);
            browseByArrow.setBackgroundResource(R.drawable.expanded_arrow);
        }
    }

    /**
     * Once registered, this runs for user drags and programmatic setProgress alike. Dragging to
     * 120, for example, stores 120 in the static selectedRate, shows "120", and sets the cached
     * amount to 120.0 by parsing that text back.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        selectedRate = progress;
        rateValueText.setText(Integer.toString(progress));
        seekBar.setMax(maxRate.intValue());
        CategoryCache.getInstance().setAmount(Double.parseDouble(rateValueText.getText().toString()));
    }

    /**
     * Drag start and end need no handling; only the changed value matters.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Reports a screen view each time the activity starts, including when the user returns to it
     * from another screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        OwayTravelApp.getInstance().trackScreen("Destination Filter");
    }

    /**
     * Shared exit for Done, Cancel and back. It finalizes the cached filter's selection and
     * returns the displayed price under the listener's price key whatever the result code, then
     * closes with the close animation.
     */
    private void finishWithResult(int resultState) {
        CategoryCache.getInstance().getFilter().updateSelectedNumbers();

        Intent resultIntent = new Intent();
        // Parsing the label rather than reading selectedRate means the value returned is exactly
        // what the user sees, whether it reads 120 or 300.0.
        resultIntent.putExtra(DestinationActivityListener.filterPriceKey, Double.parseDouble(rateValueText.getText().toString()));

        setResult(resultState, resultIntent);
        finish();
        // Called after finish so the close animations replace the default exit transition.
        overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
    }

    /**
     * Builds the category request with the configured key and fixed end-user details, then fills
     * the RecyclerView from the response.
     */
    private void loadCategories(){
        CategoryRequest categoryRequest = new CategoryRequest();
        categoryRequest.setCategory(true);
        categoryRequest.setApiKey(AppConfig.authKeyQuinary);
        categoryRequest.setEndUserIp("203.0.113.12");
        categoryRequest.setEndUserBrowser("android");
        categoryRequest.setEndUserOrign("Yangon");

        DestinationApi.getCategories(categoryRequest, new ApiCallback<CategoryResponse>() {
            @Override
            public void success(int status, String message, final CategoryResponse response) {
                // Creating the adapter here is what makes categoryAdapter non-null for
                // clearSelections.
                categoryAdapter = new CategoryAdapter(DestinationFilterActivity.this, response.getCategories());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(DestinationFilterActivity.this);
                categoryList.setLayoutManager(linearLayoutManager);
                categoryList.setAdapter(categoryAdapter);
            }

            @Override
            public void fail(String message) {
                // On failure only a toast is shown; the list stays empty and categoryAdapter stays
                // null.
                Toast.makeText(DestinationFilterActivity.this, "Message " + message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Mirrors the cached filter onto the six checkboxes, so choices made on an earlier visit
     * reappear. If no filter is cached yet, it installs one with all flags false, the same state
     * resetFilters produces.
     */
    private void restoreFilterState(){
        if(CategoryCache.getInstance().getFilter() != null){
            if(CategoryCache.getInstance().getFilter().isOne() == true){
                firstOptionCheckBox.setChecked(true);
            }else{
                firstOptionCheckBox.setChecked(false);
            }
            if(CategoryCache.getInstance().getFilter().isTwo() == true){
                secondOptionCheckBox.setChecked(true);
            }else{
                secondOptionCheckBox.setChecked(false);
            }
            if(CategoryCache.getInstance().getFilter().isThree() == true){
                thirdOptionCheckBox.setChecked(true);
            }else{
                thirdOptionCheckBox.setChecked(false);
            }
            if(CategoryCache.getInstance().getFilter().isFour() == true){
                fourthOptionCheckBox.setChecked(true);
            }else{
                fourthOptionCheckBox.setChecked(false);
            }
            if(CategoryCache.getInstance().getFilter().isFive() == true){
                fifthOptionCheckBox.setChecked(true);
            }else{
                fifthOptionCheckBox.setChecked(false);
            }
            if(CategoryCache.getInstance().getFilter().isSix() == true){
                sixthOptionCheckBox.setChecked(true);
            }else{
                sixthOptionCheckBox.setChecked(false);
            }
        }else{
            NumberRangeSelector numberRangeSelector = new NumberRangeSelector();
            numberRangeSelector.setOne(false);
            numberRangeSelector.setTwo(false);
            numberRangeSelector.setThree(false);
            numberRangeSelector.setFour(false);
            numberRangeSelector.setFive(false);
            numberRangeSelector.setSix(false);
            CategoryCache.getInstance().setFilter(numberRangeSelector);
        }
    }

}
