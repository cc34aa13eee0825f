/*
 * Screen for choosing insurance destination countries. It loads the country list from a bundled
 * JSON asset, shows it in a RecyclerView with a live name search, and keeps each chosen name as a
 * removable chip. onCreate inflates the binding and then calls initLayout, which reads earlier
 * choices from the "namelist" extra. addCountry adds names to the shared selectedCountries list,
 * and the action button returns that list under "nameList" with RESULT_OK.
 */
package com.mobile.oway.myapplication.insurance;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.CountryAdapter;

import app.ui.binding.InsuranceDestinationBinding;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.oway.myapplication.insurance.response.InsuranceCountryResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.mobile.oway.myapplication.R;

import app.config2.TravelHelper;

public class InsuranceDestinationActivity extends BaseInsuranceActivity {
  InsuranceDestinationBinding binding;
  ArrayList<InsuranceCountryResponse> countries;
  /**
   * Reused across searches and cleared at the start of each one, so the adapter shows only the
   * current matches.
   */
  ArrayList<InsuranceCountryResponse> filteredCountries = new ArrayList<>();
  ArrayList<String> selectedCountries = new ArrayList<>();


  CountryAdapter adapter;

  /**
   * Matches by case-insensitive substring: for example, "ger" matches both "Germany" and
   * "Algeria". The contains check stops the same entry from being listed twice.
   */
  private void filterCountries(String query) {
    filteredCountries.clear();
    for (InsuranceCountryResponse country : countries) {
      if (country.getName().toLowerCase().contains(query.toLowerCase())) {
        if (!filteredCountries.contains(country))
          filteredCountries.add(country);
      }
      adapter.setData(filteredCountries);
    }

  }

  private void initLayout() {

    // This is null when the caller sent no list. The null check before the chips are built and the
    // branch in addCountry both handle that case.
    selectedCountries = (ArrayList<String>) getIntent().getSerializableExtra("namelist");


    binding.contentState.titleText.setTypeface(appTypeface);
    binding.contentState.titleText.setText(getString(R.string.destinationTitle));


    binding.searchInput.setTypeface(appTypeface);

    binding.contentState.backButton.setOnClickListener(v -> {
      onBackPressed();
    });

    binding.actionButton.setTypeface(appTypeface);

    binding.actionButton.setBackground(getDrawable(R.drawable.button_background));
    // countries must be loaded before the adapter is built and before any search runs, because
    // filterCountries iterates over it.
    countries = loadCountries("insurance_countries.json");
    Log.e("TAG", "country json==" + new Gson().toJson(countries));

    adapter = new CountryAdapter(countries, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerList.setLayoutManager(layoutManager);
    binding.recyclerList.setAdapter(adapter);
    binding.searchInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing the search hands the full list back to the adapter instead of filtering.
        if (s.length() > 0) {
          filterCountries(s.toString());
        } else {
          adapter.setData(countries);
        }
      }
    });


    // Builds a chip for each name passed in. Its close icon removes that name from
    // selectedCountries and removes the chip from the group.
    if (selectedCountries != null && !selectedCountries.isEmpty()) {
      if (selectedCountries.size() > 0) {
        ChipGroup chipGroup = binding.chipGroup;
        for (int i = 0; i < selectedCountries.size(); i++) {
          String name = selectedCountries.get(i);
          Chip chip = new Chip(this);

          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());

          chip.setText(name);
          chip.setTypeface(appBoldTypeface);
          chip.setTextSize(10);

          chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipCloseIcon)));

          chip.setCloseIconVisible(true);

          chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipText)));
          chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipBackground)));
          chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

              // The name is looked up by value. addCountry rejects a name that is already in the
              // list.
              int position = selectedCountries.indexOf(name);
              selectedCountries.remove(position);
              chipGroup.removeView(chip);
            }
          });
          chipGroup.addView(chip);
        }
      }
    }


    // Returns whatever selectedCountries holds at this point. It can be null if no list was passed
    // in and nothing was added.
    binding.actionButton.setOnClickListener(v -> {

      Intent intent = new Intent();
      intent.putExtra("nameList", selectedCountries);
      setResult(RESULT_OK, intent);
      finish();
      overridePendingTransition(R.anim.enter_anim, R.anim.exit_anim);
    });
  }


  /**
   * Reads the asset text through TravelHelper, then parses it with Gson. The TypeToken keeps the
   * generic element type, which erasure would otherwise lose.
   */
  public ArrayList<InsuranceCountryResponse> loadCountries(String jsonFileName) {
    String json = TravelHelper.readAssetJson(this, jsonFileName);
    Type listType = new TypeToken<ArrayList<InsuranceCountryResponse>>() {
    }.getType();
    Gson gson = new Gson();
    return gson.fromJson(json, listType);
  }

  /**
   * With an existing list, a name is added only while size is below 10: the tenth name is accepted
   * and the eleventh is refused with a snackbar. Duplicate names are refused too. A null list is
   * replaced by a new one holding just this name.
   */
  public void addCountry(String name) {
    if (selectedCountries != null) {
      if (selectedCountries.size() < 10) {
        if (!selectedCountries.contains(name)) {
          selectedCountries.add(name);
          addChip(name, selectedCountries, binding);
        } else {
          showSnackBar(binding.actionButton, name + " is already added ");
        }
      } else {
        showSnackBar(binding.actionButton, "You can up to 10 countries");
      }
    } else {
      selectedCountries = new ArrayList<>();
      selectedCountries.add(name);
      addChip(name, selectedCountries, binding);
    }
  }

  /**
   * The close handler removes the label from the list it is given. In addCountry that list is
   * selectedCountries, so the returned result stays in step with the visible chips.
   */
  public void addChip(String chipLabel, ArrayList<String> list, InsuranceDestinationBinding binding2) {
    ChipGroup chipGroup = binding2.chipGroup;
    Chip chip = new Chip(this);
    chip.setText(chipLabel);
    chip.setTypeface(appBoldTypeface);
    chip.setTextSize(10);

    chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipCloseIcon)));
    chip.setCloseIconVisible(true);
    chip.setChipIconVisible(false);
    chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipText)));
    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.chipBackground)));
    chip.setOnCloseIconClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {


        int position = list.indexOf(chipLabel);
        list.remove(position);

        chipGroup.removeView(chip);

      }
    });
    chipGroup.addView(chip);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding has to exist before initLayout runs, because every step there reads its views.
    binding = InsuranceDestinationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initLayout();
  }
}
