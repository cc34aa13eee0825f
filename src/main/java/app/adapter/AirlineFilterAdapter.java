/*
 * Shows a checkable list of airline names with logos, keeping each row's check mark in step with
 * the set of selected names held by FlightSearchState for this adapter's tab index. Binding a row
 * loads its logo through Glide, sets the checkbox from that set and routes clicks on both the
 * checkbox and the whole row to one toggle routine. Every bind and every toggle calls the
 * registered listener, so setListener has to be called before rows are bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.util.ArrayList;

import api.FlightSearchState;
import com.mobile.oway.myapplication.R;

public class AirlineFilterAdapter extends RecyclerView.Adapter<AirlineFilterAdapter.AirlineViewHolder> {

  private Context context;
  /**
   * Parallel to logoUrls: index i of each list describes the same row, so logoUrls needs at least
   * as many entries as airlines.
   */
  private ArrayList<String> airlines;
  private ArrayList<String> logoUrls;
  private Activity activity;

  /**
   * Chooses which FlightSearchState instance holds this list's selection, so each tab keeps its
   * own selection.
   */
  private int tabIndex;
  private Typeface typeface;

  public AirlineFilterAdapter(
      Activity activity, ArrayList<String> airlines, ArrayList<String> logoUrls, int tabIndex) {
    this.activity = activity;
    this.airlines = airlines;
    this.logoUrls = logoUrls;
    this.typeface = OwayTravelApp.getInstance().getAlternateTypeface();
    this.tabIndex = tabIndex;
  }

  @Override
  public int getItemCount() {
    return airlines.size();
  }

  @Override
  public void onBindViewHolder(AirlineViewHolder holder, int position) {
    holder.title.setText(airlines.get(position));
    // Uses the context captured in onCreateViewHolder; if the load fails, the default airline logo
    // is shown.
    Glide.with(context)
        .asBitmap()
        .load(logoUrls.get(position))
        .centerCrop()
        .error(R.drawable.default_airline_logo)
        .into(holder.logo);

    // The displayed name is the key stored in the selection set.
    String tag = holder.title.getText().toString();

    // set onclick action.
    holder.checkBox.setOnClickListener(
        view -> {
          onCheckClick(tag, view);
        });

    holder.container.setOnClickListener(
        view -> {
          onRowClick(holder, tag, view);
        });

    // Recycled holders can still show an earlier row's check mark, so it is reset from the
    // selection on every bind.
    syncCheckState(holder.checkBox, holder.title);
  }

  @SuppressLint("InflateParams")
  @Override
  public AirlineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Kept for onBindViewHolder, which needs it for Glide.
    context = parent.getContext();
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_airline_filter, null);
    return new AirlineViewHolder(itemView);
  }

  private void onCheckClick(String tag, View v) {
    CheckBox checkBox = (CheckBox) v;
    toggleAirline(checkBox, tag);
  }

  private void onRowClick(AirlineViewHolder holder, String tag, View v) {
    toggleAirline(holder.checkBox, tag);
  }

  // Adds or removes the airline from the selection of this tab and notifies the listener.
  private void toggleAirline(CheckBox checkBox, String tag) {
    // For example, if "X" is already selected, it is removed and the box is unchecked; otherwise
    // it is added and checked. Setting the box explicitly makes it match the set no matter which
    // view was clicked.
    if (FlightSearchState.getInstance(tabIndex).getTimes().contains(tag)) {
      checkBox.setChecked(false);
      FlightSearchState.getInstance(tabIndex).getTimes().remove(tag);
    } else {
      checkBox.setChecked(true);
      FlightSearchState.getInstance(tabIndex).getTimes().add(tag);
    }

    listener.setAirlineStatus();
  }

  private void syncCheckState(CheckBox checkBox, TextView tag) {
    String title = tag.getText().toString();
    if (FlightSearchState.getInstance(tabIndex).getTimes().contains(title)) {
      checkBox.setChecked(true);
    } else {
      checkBox.setChecked(false);
    }

    listener.setAirlineStatus();
  }

  /**
   * Must be non-null before any row is bound or clicked, because both paths call it.
   */
  AirlineStatusListener listener;

  public void setListener(AirlineStatusListener listener) {
    this.listener = listener;
  }

  /**
   * Receives a call after each bind and each selection change.
   */
  public interface AirlineStatusListener {
    void setAirlineStatus();
  }

  public static class AirlineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    TextView title;
    ImageView logo;
    CheckBox checkBox;
    RelativeLayout container;

    public AirlineViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.airlineRow);
      title = itemView.findViewById(R.id.airlineTitle);
      checkBox = itemView.findViewById(R.id.airlineCheckBox);
      logo = itemView.findViewById(R.id.airlineLogo);
    }

    @Override
    public void onClick(View view) {
    }
  }
}
