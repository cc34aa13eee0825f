/*
 * Shows each grouped payment method as a card with its description and a four-column grid of its
 * local-bank item logos, which a nested PaymentOptionAdapter draws. A tap on a card, or a
 * selection reported back from a nested grid through callPaymentBottomSheetFragment, is routed one
 * of three ways. If the first item's sub-category id is 20, a PayAtShopBottomSheetFragment opens.
 * If the group type matches the debit card type, the foreign/local bank dialog is shown. Otherwise
 * a PaymentOptionSheetFragment opens. The host context is cast to HotelPaymentActivityV2 or
 * FlightPaymentActivityV4, so the adapter must be created from one of those activities.
 */
package com.mobile.oway.myapplication.flightV4.fragment.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DialogButtonsBinding;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.fragment.PaymentOptionSheetFragment;
import com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4;
import com.mobile.oway.myapplication.flightV4.fragment.PayAtShopBottomSheetFragment;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.adapter.PaymentOptionAdapter;

import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.config2.AppConfig;
import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

/**
 * Registers itself as the PaymentSelectListener of every nested grid, so selections inside a grid
 * come back through callPaymentBottomSheetFragment.
 */
public class ChoosePaymentTypeAdapterV4 extends RecyclerView.Adapter<ChoosePaymentTypeAdapterV4.MyViewHolder> implements View.OnClickListener, PaymentOptionAdapter.PaymentSelectListener {
    List<GroupPaymentMethodInfo> data;
    /**
     * Static and public, so every instance shares one value, and it is forwarded unchanged to each
     * PaymentOptionSheetFragment it opens.
     */
    public static int citySelection;
    /**
     * Overwritten by every onBindViewHolder call, so it holds the row bound most recently, not the
     * row that was tapped.
     */
    int position;
    /**
     * Stays -1 until the first selection, and is passed to PaymentOptionSheetFragment as the
     * previous position.
     */
    int prevPosition = -1;
    /**
     * Forwarded to every nested PaymentOptionAdapter created after setSubCategoryId; rows bound
     * earlier keep the old value until they are rebound.
     */
    private int subCategoryId = -1;
    Context mContext;
    Activity mActivity;
    GetUserResponse signedInUser;
    Typeface appBoldTypeFace;

    /**
     * Keeps a reference to the caller's list rather than copying it, and logs the whole list as
     * JSON.
     */
    public ChoosePaymentTypeAdapterV4(List<GroupPaymentMethodInfo> data, Context context, Activity activity) {
        this.data = data;
        this.mContext = context;
        this.mActivity = activity;
        Log.e("TAG", "data ==" + new Gson().toJson(data));
    }

    /**
     * Uses the same routing as a card tap, but the position comes from the nested grid. get(0)
     * requires the group's item list to be non-empty. The host is told apart by a substring of the
     * context's class name, so in the sub-category-20 branch any other host opens nothing.
     */
    @Override
    public void callPaymentBottomSheetFragment(int position) {
        String activityName = mContext.getClass().getName();
        if (data.get(position).getItemsList().get(0).getSubCategoryId() == 20) {
            if (activityName.contains("HotelPaymentActivityV2")) {

                PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                payAtShopBottomSheetFragment.setPaymentCardSelection(((HotelPaymentActivityV2) mContext));
                payAtShopBottomSheetFragment.show(((HotelPaymentActivityV2) mContext).getSupportFragmentManager(), "tag");
            } else if (activityName.contains("FlightPaymentActivityV4")) {
                PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                payAtShopBottomSheetFragment.setPaymentCardSelection(((FlightPaymentActivityV4) mContext));
                payAtShopBottomSheetFragment.show(((FlightPaymentActivityV4) mContext).getSupportFragmentManager(), "tag");
            }

        } else {
            if (data.get(position).getType().equalsIgnoreCase(AppConfig.cardDebitCardType)) {
                showForeignBankDialog(position);
            } else
                callPaymentButtonSheetFragment(data.get(position).getItemsList(), position);
        }
        // Records the most recently bound row (this.position), not the position argument, as the
        // previous selection.
        prevPosition = this.position;
    }

    /**
     * Picks the hotel or flight path by the service name. Any value other than "hotels" takes the
     * flight path, which casts the context to FlightPaymentActivityV4. Each path logs its own
     * analytics screen before showing the sheet.
     */
    private void callPaymentButtonSheetFragment(List<GroupPaymentMethodInfo.Items> itemsList, int position) {
        if (TravelHelper.getActivityServiceName(mContext).equalsIgnoreCase("hotels")) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventPaymentTypeClick, AnalyticsEvents.hotelCheckoutPaymentScreen, AnalyticsEvents.pageParam, mContext);
            // The sheet receives only the given items, so when this is called from the bank dialog
            // it shows just the foreign or just the local subset.
            PaymentOptionSheetFragment paymentOptionSheetFragment = new PaymentOptionSheetFragment().newInstance(itemsList, position, prevPosition, data.get(position).getType(), citySelection);
            paymentOptionSheetFragment.setPaymentCardSelection(((HotelPaymentActivityV2) mContext));
            paymentOptionSheetFragment.show(((HotelPaymentActivityV2) mContext).getSupportFragmentManager(), "tag");
        } else {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventPaymentTypeClick, AnalyticsEvents.flightCheckoutPaymentScreen, AnalyticsEvents.pageParam, mContext);
            PaymentOptionSheetFragment paymentOptionSheetFragment = new PaymentOptionSheetFragment().newInstance(itemsList, position, prevPosition, data.get(position).getType(), citySelection);
            paymentOptionSheetFragment.setPaymentCardSelection(((FlightPaymentActivityV4) mContext));
            paymentOptionSheetFragment.show(((FlightPaymentActivityV4) mContext).getSupportFragmentManager(), "tag");
        }
    }

    /**
     * These three fields are scratch state, reset and refilled in each onBindViewHolder call and
     * not kept per row.
     */
    ArrayList<String> paymentImageList = new ArrayList<>();
    ArrayList<GroupPaymentMethodInfo.Items> itemList = new ArrayList<>();
    boolean isImageCountGreater = false;

    // Lets the user choose between foreign and local bank options when foreign ones exist.
    private void showForeignBankDialog(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                mContext, R.style.dialogTheme);
        DialogButtonsBinding binding = DialogButtonsBinding.inflate(mActivity.getLayoutInflater());
        builder.setView(binding.getRoot());
        binding.messageText.setText(data.get(position).getDescription());
        AlertDialog ad = builder.create();
        // Items with a null bank type, or one matching neither label, end up in neither list, so
        // they are unreachable through the dialog buttons.
        List<GroupPaymentMethodInfo.Items> foreignBankItems = data.get(position).getItemsList().stream().filter(item -> item.getBankType() != null && item.getBankType().equalsIgnoreCase(AppConfig.foreignLabel)).collect(Collectors.toList());
        List<GroupPaymentMethodInfo.Items> localBankItems = data.get(position).getItemsList().stream().filter(item -> item.getBankType() != null && item.getBankType().equalsIgnoreCase(AppConfig.localLabel)).collect(Collectors.toList());
        // Positive button opens the foreign-bank items and negative opens the local-bank items;
        // each dismisses the dialog after opening the sheet.
        binding.positiveButton.setOnClickListener(view -> {
            callPaymentButtonSheetFragment(foreignBankItems, position);
            ad.dismiss();
        });
        binding.negativeButton.setOnClickListener(view -> {
            callPaymentButtonSheetFragment(localBankItems, position);
            ad.dismiss();
        });
        // Made non-cancelable so the user has to pick one of the two buttons. With no foreign
        // items the dialog is skipped and the sheet gets the full unfiltered item list.
        if (!foreignBankItems.isEmpty()) {
            ad.setCancelable(false);
            ad.show();
        } else {
            callPaymentButtonSheetFragment(data.get(position).getItemsList(), position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View v) {

    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        signedInUser = OwayTravelApp.getInstance().getSignedInUser(mActivity);
        Log.e("TAG", "data ==" + new Gson().toJson(data.get(position)));

        holder.paymentTitle.setVisibility(View.VISIBLE);
        holder.paymentTitle.setText(data.get(position).getDescription());

        holder.paymentImageRV.setVisibility(View.VISIBLE);
        // Only the "OTC" group type, compared case-insensitively, shows the pay-at-shop text.
        if (data.get(position).getType().equalsIgnoreCase("OTC"))
            holder.payAtShopText.setVisibility(View.VISIBLE);
        else
            holder.payAtShopText.setVisibility(View.GONE);

        // Collects image paths of local-bank items until 8 are gathered. The cap is checked at the
        // top of each iteration, so the flag is set only if another item follows the eighth. With
        // 8 local plus 1 foreign item, the ninth pass finds size 8 and sets the flag to true. With
        // exactly 8 items, all local, the loop ends and the flag stays false.
        paymentImageList = new ArrayList<>();
        isImageCountGreater = false;
        for (int i = 0; i < data.get(position).getItemsList().size(); i++) {
            if (paymentImageList.size() >= 8) {
                isImageCountGreater = true;
                break;
            }
            if (data.get(position).getItemsList().get(i).getBankType() != null && !data.get(position).getItemsList().get(i).getBankType().isEmpty()
                    && data.get(position).getItemsList().get(i).getBankType().equalsIgnoreCase(AppConfig.localLabel)) {
                paymentImageList.add(data.get(position).getItemsList().get(i).getImagePath());
                isImageCountGreater = false;
            }
        }
        // The list object is cleared and refilled for every row, so each row's grid gets its own
        // copy. It gets only local-bank items, with no cap of 8.
        itemList.clear();
        for (GroupPaymentMethodInfo.Items item : data.get(position).getItemsList())
            if (item.getBankType() != null && !item.getBankType().isEmpty() && item.getBankType().equalsIgnoreCase(AppConfig.localLabel))
                itemList.add(item);

        // Each row gets a new nested adapter and a four-column grid on every bind. Setting the
        // listener links grid selections back to this adapter.
        PaymentOptionAdapter paymentOptionAdapter = new PaymentOptionAdapter(new ArrayList<>(itemList), mContext, position, subCategoryId, paymentImageList, isImageCountGreater);
        holder.paymentImageRV.setLayoutManager(new GridLayoutManager(mContext, 4));
        holder.paymentImageRV.setAdapter(paymentOptionAdapter);
        paymentOptionAdapter.setListener(this);
        this.position = position;
        // The lambda captures the bound position. Analytics is chosen by class name, but the sheet
        // is chosen by service name, so the two checks can disagree. The sheet gets the row's full
        // item list.
        holder.payAtShopText.setOnClickListener(v -> {
            if (mContext != null && mContext.getClass().getName().contains("FlightPaymentActivityV4")) {
                AnalyticsEvents.eventParamMap.clear();
                AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, AnalyticsEvents.payAtShopLabel);
                AnalyticsLogger.logDebugEvent(AnalyticsEvents.flightCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, mContext, AnalyticsEvents.eventParamMap);
            } else if (mContext != null && mContext.getClass().getName().contains("HotelPaymentActivityV2")) {
                AnalyticsEvents.eventParamMap.clear();
                AnalyticsEvents.eventParamMap.put(AnalyticsEvents.paymentTypeParam, AnalyticsEvents.payAtShopLabel);
                AnalyticsLogger.logDebugEvent(AnalyticsEvents.hotelCheckoutSelectPaymentScreen, AnalyticsEvents.popUpParam, mContext, AnalyticsEvents.eventParamMap);
            }
            if (mContext != null) {
                if (TravelHelper.getActivityServiceName(mContext).equalsIgnoreCase("hotels")) {
                    PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                    payAtShopBottomSheetFragment.setPaymentCardSelection(((HotelPaymentActivityV2) mContext));
                    payAtShopBottomSheetFragment.show(((HotelPaymentActivityV2) mContext).getSupportFragmentManager(), "tag");
                } else {
                    PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                    payAtShopBottomSheetFragment.setPaymentCardSelection(((FlightPaymentActivityV4) mContext));
                    payAtShopBottomSheetFragment.show(((FlightPaymentActivityV4) mContext).getSupportFragmentManager(), "tag");
                }
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view. The bold typeface is fetched here on each holder
        // creation.
        View newView2 = LayoutInflater.from(mContext).inflate(R.layout.item_choose_payment_type, null);
        appBoldTypeFace = OwayTravelApp.getInstance().getBoldTypeface();
        return new MyViewHolder(newView2);
    }

    /**
     * Looks up the row's views once, when the holder is created, and attaches the card tap
     * handler.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView paymentTitle, payAtShopText;
        CardView paymentCardView;
        RecyclerView paymentImageRV;
        RelativeLayout mainLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            paymentTitle = itemView.findViewById(R.id.paymentTitleText);
            payAtShopText = itemView.findViewById(R.id.payAtShopText);
            paymentCardView = itemView.findViewById(R.id.paymentCardView);
            paymentImageRV = itemView.findViewById(R.id.paymentImageRv);
            mainLayout = itemView.findViewById(R.id.mainLayout);

            // Reads getLayoutPosition at tap time, so the position reflects the row's current
            // place. Unlike the nested-grid path, it records the tapped position as prevPosition.
            paymentCardView.setOnClickListener(v -> {
                int position = getLayoutPosition();
                String activityName = mContext.getClass().getName();
                if (data.get(position).getItemsList().get(0).getSubCategoryId() == 20) {
                    if (activityName.contains("HotelPaymentActivityV2")) {
                        PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                        payAtShopBottomSheetFragment.setPaymentCardSelection(((HotelPaymentActivityV2) mContext));
                        payAtShopBottomSheetFragment.show(((HotelPaymentActivityV2) mContext).getSupportFragmentManager(), "tag");
                    } else if (activityName.contains("FlightPaymentActivityV4")) {
                        PayAtShopBottomSheetFragment payAtShopBottomSheetFragment = new PayAtShopBottomSheetFragment(mContext, data.get(position).getItemsList());
                        payAtShopBottomSheetFragment.setPaymentCardSelection(((FlightPaymentActivityV4) mContext));
                        payAtShopBottomSheetFragment.show(((FlightPaymentActivityV4) mContext).getSupportFragmentManager(), "tag");
                    }
                } else {

                    if (data.get(position).getType().equalsIgnoreCase(AppConfig.cardDebitCardType)) {
                        showForeignBankDialog(position);
                    } else
                        callPaymentButtonSheetFragment(data.get(position).getItemsList(), position);
                }
                prevPosition = position;
            });
        }
    }
}
