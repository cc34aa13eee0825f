/*
 * Renders checkout payment groups, one row per GroupPaymentMethodInfo, and routes taps to a
 * payment option bottom sheet hosted by the current payment screen. onBindViewHolder reads the
 * signed-in user on every bind. For a group whose first item has sub-category 25 it shows either a
 * login prompt or wallet balances, asks the host activity to reload the user and, for agents,
 * offers a currency spinner. Every row then gets a grid of up to 8 option icons through its own
 * PaymentOptionAdapter. Row taps and callPaymentBottomSheetFragment both build the sheet from the
 * tapped row, lastClickedPosition and the shared selectedItemPosition, then record the new click.
 */
package app.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.activity.authentication.LoginActivity;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentActivity;
import com.mobile.oway.myapplication.flightV3.fragment.PaymentOptionSheetFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV4.activity.FlightPaymentActivityV4;
import com.mobile.oway.myapplication.hotel.activity.HotelPaymentActivity;
import com.mobile.oway.myapplication.hotelV2.activity.HotelPaymentActivityV2;
import com.mobile.oway.myapplication.insurance.InsurancePaymentActivity;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.myaccount.walletTopup.WalletTopUpActivity;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.util.ArrayList;
import java.util.List;

import api.FlightSearchState2;

import app.config2.TravelHelper;

import com.mobile.oway.myapplication.R;

/**
 * Adapter for the checkout list of payment groups, one row per group, with up to 8 option icons
 * each. Payment-group rows also show the wallet login prompt or the wallet balances.
 */
public class PaymentGroupAdapter extends RecyclerView.Adapter<PaymentGroupAdapter.PaymentMethodViewHolder> implements View.OnClickListener, PaymentOptionAdapter.PaymentSelectListener {
    /**
     * Overwritten at the start of every bind. Null means no signed-in user and switches the wallet
     * row to the login prompt.
     */
    GetUserResponse userResponse;
    List<GroupPaymentMethodInfo> paymentMethods;
    /**
     * Used for resources, inflation and service-name lookups. When a sheet opens it is also cast
     * to the host payment activity, so it must be that activity, not an application context.
     */
    Context context;
    /**
     * Static, so every instance of this adapter shares it. It is passed to each bottom sheet as
     * the previously selected option.
     */
    public static int selectedItemPosition;
    int currentPosition;
    /**
     * Cast to the service-specific payment activity during binding. It also launches LoginActivity
     * and is finished when the user goes to log in.
     */
    Activity activity;
    /**
     * Stays -1 until a row is first tapped. After that it holds the last row whose sheet was
     * opened.
     */
    int lastClickedPosition = -1;
    private DeliveryInfo deliveryInfo = new DeliveryInfo();
    /**
     * Handed to each PaymentOptionAdapter at bind time. Rows already bound keep the value they
     * were given until they are bound again.
     */
    private int subCategoryId = -1;
    Typeface typeface;
    /**
     * imagePaths and hasMoreImages are scratch values, rebuilt for each row during binding and
     * then handed to that row's PaymentOptionAdapter.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    boolean hasMoreImages = false;

    /**
     * Read on every bind to choose the toggle label and arrow. setExpanded alone does not redraw
     * the list.
     */
    private boolean expanded = true;   // wallet expanded / collapsed
    /**
     * An index into FlightSearchState2.walletSpinnerItems. It is written by the spinner listener
     * and by setExpandedAndSelection, and applied to the spinner on each bind of an agent row.
     */
    private int spinnerSelection = 0;  // last selected spinner position

    /**
     * The list is kept by reference, not copied. Changes to it appear only after the adapter is
     * notified.
     */
    public PaymentGroupAdapter(List<GroupPaymentMethodInfo> methods, Context context, Activity activity) {
        this.paymentMethods = methods;
        this.context = context;
        this.activity = activity;
        // Serializes the whole list to JSON and logs it at error level each time an adapter is
        // built.
        Log.e("TAG", "data ==" + new Gson().toJson(methods));
    }

    /**
     * Row taps are handled by PaymentMethodViewHolder's own onClick, which is the listener
     * actually registered on the row views.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {
        // Read on each bind, so logging in or out shows up the next time the wallet row is bound.
        userResponse= OwayTravelApp.getInstance().getSignedInUser(activity);
        // Every group needs at least one item, because get(0) on an empty list throws. The
        // sub-category of that first item decides whether the row uses the wallet layout.
        if (paymentMethods.get(position).getItemsList().get(0).getSubCategoryId() == 25) {
            // Wallet rows take their title from the first item's name. Other rows use the group
            // description instead.
            holder.titleText.setText(paymentMethods.get(position).getItemsList().get(0).getName());

            // Made visible first. The branches below then keep it, or hide it for a signed-in
            // user.
            holder.loginPrompt.setVisibility(View.VISIBLE);

            if (userResponse == null) {
                // Stays null if the service name is none of the three known names. goToLogin then
                // receives null as the class to return to.
                Class activityClass = null;

                // The names are compared case-insensitively and are distinct, so at most one of
                // the three checks assigns activityClass.
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                    activityClass = FlightPaymentActivity.class;
                }
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                    activityClass = HotelPaymentActivity.class;
                }
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                    activityClass = InsurancePaymentActivity.class;
                }

                holder.loginPrompt.setVisibility(View.VISIBLE);
                holder.userInfoLayout.setVisibility(View.GONE);

                // Html.fromHtml with a flags argument exists only from API 24. Older devices use
                // the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.loginPrompt.setText(Html.fromHtml(context.getResources().getString(R.string.wallet_login_to_pay), Html.FROM_HTML_MODE_LEGACY));
                    // The lambda can capture only effectively final locals, so the reassigned
                    // activityClass is copied first.
                    Class finalActivityClass = activityClass;
                    // Only the API 24+ path attaches a click listener. On older versions the
                    // prompt text is set without a tap handler.
                    holder.loginPrompt.setOnClickListener(v -> {
                        goToLogin(finalActivityClass, v);
                    });
                } else
                    holder.loginPrompt.setText(Html.fromHtml(context.getResources().getString(R.string.wallet_login_to_pay)));
            } else {
                // Each cast below assumes the hosting activity matches the service name. A
                // mismatch throws ClassCastException during binding.
                if (userResponse.getUserCode().equalsIgnoreCase("CUS")) {
                    // For CUS accounts the host activity is asked to reload the user with the
                    // stored id, decrypted id and access token.
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                        ((FlightPaymentActivity) activity).callGetUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());

                    }
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                        ((HotelPaymentActivity) activity).callGetUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());
                    }
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                        ((InsurancePaymentActivity) activity).callGetUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());
                    }

                    // Hidden here because a recycled holder may last have shown an agent row with
                    // both balances and the divider.
                    holder.usdBalanceText.setVisibility(View.GONE);
                    holder.divider.setVisibility(View.GONE);
                    // Customer accounts show one balance. getBalance is formatted as MMK and the
                    // USD line is hidden.
                    holder.mmkBalanceText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(userResponse.getBalance(), "MMK"));
                    holder.spinnerLayout.setVisibility(View.GONE);
                } else if (userResponse.getUserCode().equalsIgnoreCase("AGT") ||
                        userResponse.getUserCode().equalsIgnoreCase("SGT")) {

                    // AGT and SGT share one path: the agent lookup on the host, both balances, and
                    // the currency spinner.
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                        ((FlightPaymentActivity) activity).callGetAgentUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());
                    }
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                        ((HotelPaymentActivity) activity).callGetAgentUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());
                    }
                    if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                        ((InsurancePaymentActivity) activity).callGetAgentUser(userResponse.getUserId(), userResponse.getDecryptedId(), userResponse.getAccessToken());
                    }

                    holder.spinnerLayout.setVisibility(View.VISIBLE);
                    // The spinner items are rebuilt on every bind of an agent row, before the
                    // adapter reads them.
                    FlightSearchState2.initWalletSpinnerItems();

                    // A new ArrayAdapter is built on every bind, and setAdapter replaces any
                    // adapter the recycled spinner already had.
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(activity,
                            android.R.layout.simple_spinner_dropdown_item,
                            FlightSearchState2.walletSpinnerItems);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    holder.currencySpinner.setAdapter(adapter);
                    // Restores the position kept in spinnerSelection, so a rebound row does not
                    // fall back to the first currency.
                    holder.currencySpinner.setSelection(spinnerSelection);

                    holder.usdBalanceText.setVisibility(View.VISIBLE);
                    holder.divider.setVisibility(View.VISIBLE);
                    // For agents, getBalance is shown as USD and getMmkBalance as MMK. This
                    // differs from the customer branch above.
                    holder.usdBalanceText.setText("USD " + TravelHelper.formatPriceForCurrencyCode(userResponse.getBalance(), "USD"));
                    holder.mmkBalanceText.setText("MMK " + TravelHelper.formatPriceForCurrencyCode(userResponse.getMmkBalance(), "MMK"));

                    // Replaced on every bind. Each selection stores pos and then asks the host
                    // activity for the service to check the wallet balance.
                    holder.currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                            // Kept in the adapter rather than the view, so it survives holder
                            // recycling and can be read back through getSpinnerSelection.
                            spinnerSelection = pos; // remember selection
                            if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                                ((FlightPaymentActivity) activity).checkWalletBalance();
                            }
                            if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                                ((HotelPaymentActivity) activity).checkWalletBalance();
                            }
                            if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                                ((InsurancePaymentActivity) activity).checkWalletBalance();
                            }
                            // Repeats the toggle labelling from the end of the bind, so the label
                            // matches expanded after a currency change.
                            if (!expanded) {
                                holder.expandToggleText.setText(context.getResources().getString(R.string.wallet_show_more));
                                holder.expandToggleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
                            } else {
                                holder.expandToggleText.setText(context.getResources().getString(R.string.wallet_show_less));
                                holder.expandToggleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_up, 0, 0, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
                }

                // Also runs for user codes other than CUS, AGT and SGT. Those rows show the
                // logged-in layout without setting any balance text.
                holder.userInfoLayout.setVisibility(View.VISIBLE);
                holder.loginPrompt.setVisibility(View.GONE);
                holder.statusText.setText(context.getResources().getString(R.string.wallet_status_logged_in));

                // A boxed Integer because getSelectedSubCategory may return null. The null check
                // below runs before unboxing for the comparison.
                Integer cartSubCategory = -1;
                // Flights read currentSubCategoryId, while hotels and insurance read
                // getSelectedSubCategory. Any other service name leaves the -1 default, which
                // hides the toggle below.
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                    cartSubCategory = ((FlightPaymentActivity) activity).currentSubCategoryId();
                }
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                    cartSubCategory = ((HotelPaymentActivity) activity).getSelectedSubCategory();
                }
                if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                    cartSubCategory = ((InsurancePaymentActivity) activity).getSelectedSubCategory();
                }

                // The show more / show less toggle appears only while the selected cart
                // sub-category is 25.
                if (cartSubCategory != null && cartSubCategory == 25) {
                    // Example: a cart sub-category of 25 shows the toggle, while null or -1 hides
                    // it.
                    holder.expandToggleText.setVisibility(View.VISIBLE);
                } else {
                    holder.expandToggleText.setVisibility(View.GONE);
                }

                // Expand/collapse logic
                if (!expanded) {
                    // Collapsed shows the show-more label with a down arrow, expanded shows
                    // show-less with an up arrow. The field starts true, so a fresh adapter shows
                    // show-less.
                    holder.expandToggleText.setText(context.getResources().getString(R.string.wallet_show_more));
                    holder.expandToggleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down, 0, 0, 0);
                } else {
                    holder.expandToggleText.setText(context.getResources().getString(R.string.wallet_show_less));
                    holder.expandToggleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_up, 0, 0, 0);
                }
            }
        } else {
            // Non-wallet rows hide every wallet view, so a holder recycled from a wallet row shows
            // none of its leftovers.
            holder.titleText.setText(paymentMethods.get(position).getDescription());
            holder.loginPrompt.setVisibility(View.GONE);
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.spinnerLayout.setVisibility(View.GONE);
            holder.expandToggleText.setVisibility(View.GONE);
        }

        // Only OTC groups show the subtitle, and tapping it opens the pay-at-shops dialog.
        if (paymentMethods.get(position).getType().equalsIgnoreCase("OTC")) {
            // The pay-at-shops listener set at the end of the bind is attached on every row, but
            // only OTC rows can be tapped, because the others hide this subtitle.
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else holder.subtitleText.setVisibility(View.GONE);
        // The list is replaced rather than cleared, because the previous list was already handed
        // to the previous row's PaymentOptionAdapter.
        imagePaths = new ArrayList<>();
        // at most 8 icons are shown; the flag tells whether more exist
        for (int i = 0; i < paymentMethods.get(position).getItemsList().size(); i++) {

            // Example: with 10 items, icons 0–7 are collected, then i = 8 sets the flag and stops.
            // With exactly 8 items the flag ends false.
            if (i < 8) {
                // Paths are taken in list order, so the first eight items supply the icons.
                imagePaths.add(paymentMethods.get(position).getItemsList().get(i).getImagePath());
                hasMoreImages = false;
            } else {
                hasMoreImages = true;
                break;
            }
        }
        // Each bind creates a new option adapter with the full item list, the trimmed icon paths
        // and the current subCategoryId.
        PaymentOptionAdapter paymentMethodAdapter = new PaymentOptionAdapter(paymentMethods.get(position).getItemsList(), context, position,
                subCategoryId, imagePaths,hasMoreImages);
        // Four icons per row, so the maximum of 8 icons fills two rows.
        holder.imageRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        holder.imageRecycler.setAdapter(paymentMethodAdapter);
        // Links the icon grid back to this adapter, whose callPaymentBottomSheetFragment opens the
        // sheet for the row.
        paymentMethodAdapter.setListener(this);
        // Holds the position of the most recently bound row.
        currentPosition = position;
        // The dialog is always built with the adapter's activity, whichever row's subtitle was
        // tapped.
        holder.subtitleText.setOnClickListener(this::onPayAtShopsClicked);

    }


    /**
     * Finishing the payment screen means login returns to it as a new launch. The class to return
     * to travels as a Serializable extra.
     */
    private void goToLogin(Class activityClass, View v) {
        // Login gets a boolean flag and the class to return to. With an unknown service name that
        // class is null and is still put as the extra.
        Intent i = new Intent(activity, LoginActivity.class);
        i.putExtra(LoginActivity.paymentWalletLoginExtra, true);
        i.putExtra("goBackClassName", activityClass);
        activity.startActivity(i);
        activity.finish();
    }

    private void onPayAtShopsClicked(View v) {
        showPayAtShopsDialog(activity);

    }

    /**
     * Static, so every adapter instance and every sheet built afterwards see the new position.
     */
    public static void setSelectedItemPosition(int position) {
        PaymentGroupAdapter.selectedItemPosition = position;
    }

    private void showPayAtShopsDialog(Activity activity) {
        // The builder uses the adapter's context, but inflation uses the activity argument's
        // inflater.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.dialog_theme);
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null parent is used because the dialog supplies its own container through setView.
        View dialogView = inflater.inflate(R.layout.dialog_pay_at_shops, null);

        builder.setView(dialogView);

        TextView txtPayAt = dialogView.findViewById(R.id.txt_pay_at);
        TextView txtContact = dialogView.findViewById(R.id.txt_contact);
        TextView tvGoToInquiry = dialogView.findViewById(R.id.tv_go_to_inquiry);
        ImageView btnClose = dialogView.findViewById(R.id.btn_close);
        ImageView payAtLocationImage=dialogView.findViewById(R.id.img_pay_at_location);
        txtPayAt.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        tvGoToInquiry.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        txtContact.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());

        // Glide loads the remote icon asynchronously, tied to the activity's lifecycle, and scales
        // it with fitCenter.
        Glide.with(activity)
                .load("https://static.travel-app.example/icon/pay-at-shops.png")
                .fitCenter()
                .into(payAtLocationImage);

        AlertDialog dialog = builder.create();

        btnClose.setOnClickListener(v -> {
            dismissDialog(dialog, v);
        });

        // Back presses and outside taps do not close the dialog. Only the close button does.
        dialog.setCancelable(false);

        dialog.show();
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    @Override
    public int getItemCount() {
        // The row count follows the group list, and each group then contributes up to 8 icons.
        return paymentMethods.size();
    }

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied.
        View v = LayoutInflater.from(context).inflate(R.layout.item_payment_method, null);
        // Must be set before the holder is built, because the holder's constructor applies this
        // typeface to its text views.
        typeface = OwayTravelApp.getInstance().getSecondaryBoldTypeface();
        return new PaymentMethodViewHolder(v);
    }

    /**
     * Opens the option sheet for group pos. The sheet's row index comes from pos.
     */
    @Override
    public void callPaymentBottomSheetFragment(int pos) {
        // Same branching as the holder's onClick, except the row index comes from the argument
        // rather than from the layout position.
        PaymentOptionSheetFragment paymentOptionSheetFragment;
        if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
            paymentOptionSheetFragment = new PaymentOptionSheetFragment();
            // The sheet shown is the one newInstance returns. The instance created on the line
            // before only serves to call it.
            paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(pos).getItemsList(), pos, lastClickedPosition, paymentMethods.get(pos).getType(), selectedItemPosition);
            // Here the context must be HotelPaymentActivityV2, while binding casts activity to
            // HotelPaymentActivity. Both casts must hold for the hotel flow.
            paymentOptionSheetFragment.setPaymentCardSelection((HotelPaymentActivityV2) context);
            paymentOptionSheetFragment.show(((HotelPaymentActivityV2) context).getSupportFragmentManager(), "tag");
        } else if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
            paymentOptionSheetFragment = new PaymentOptionSheetFragment();
            paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(pos).getItemsList(), pos, lastClickedPosition, paymentMethods.get(pos).getType(), selectedItemPosition);
            paymentOptionSheetFragment.setPaymentCardSelection((FlightPaymentActivityV4) context);
            paymentOptionSheetFragment.show(((FlightPaymentActivityV4) context).getSupportFragmentManager(), "tag");
        } else if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
            paymentOptionSheetFragment = new PaymentOptionSheetFragment();
            paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(pos).getItemsList(), pos, lastClickedPosition, paymentMethods.get(pos).getType(), selectedItemPosition);
            paymentOptionSheetFragment.setPaymentCardSelection((InsurancePaymentActivity) context);
            paymentOptionSheetFragment.show(((InsurancePaymentActivity) context).getSupportFragmentManager(), "tag");
        } else {
            paymentOptionSheetFragment = new PaymentOptionSheetFragment();
            paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(pos).getItemsList(), pos, lastClickedPosition, paymentMethods.get(pos).getType(), selectedItemPosition);
            // Any service name other than hotels, flights or insurance requires the context to be
            // a WalletTopUpActivity.
            paymentOptionSheetFragment.setPaymentCardSelection((WalletTopUpActivity) context);
            paymentOptionSheetFragment.show(((WalletTopUpActivity) context).getSupportFragmentManager(), "tag");
        }
        // Recorded after the sheet receives the old value, so the sheet sees the previous click
        // and the current one.
        lastClickedPosition = pos;
    }

    /**
     * Inner and non-static, so onClick can read the adapter's paymentMethods, context and
     * lastClickedPosition directly.
     */
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView titleText, subtitleText, loginPrompt, mmkBalanceText, statusText, usdBalanceText, expandToggleText, extraText;
        CardView cardView;
        RecyclerView imageRecycler;
        RelativeLayout rootLayout;
        View divider;
        Spinner currencySpinner;
        LinearLayout userInfoLayout, spinnerLayout;

        /**
         * Reads the adapter's typeface field, which onCreateViewHolder sets just before calling
         * this constructor.
         */
        public PaymentMethodViewHolder(View view) {
            super(view);

            titleText = view.findViewById(R.id.payment_title);
            subtitleText = view.findViewById(R.id.payment_subtitle);
            cardView = view.findViewById(R.id.payment_card);
            imageRecycler = view.findViewById(R.id.payment_image_recycler);
            loginPrompt = view.findViewById(R.id.wallet_login_prompt);
            rootLayout = view.findViewById(R.id.payment_root_layout);
            mmkBalanceText = view.findViewById(R.id.wallet_mmk_balance);
            divider = view.findViewById(R.id.wallet_divider);
            usdBalanceText = view.findViewById(R.id.wallet_usd_balance);
            currencySpinner = view.findViewById(R.id.wallet_spinner);
            statusText = view.findViewById(R.id.wallet_status);
            userInfoLayout = view.findViewById(R.id.wallet_user_info_layout);
            expandToggleText = view.findViewById(R.id.wallet_expand_toggle);
            extraText = view.findViewById(R.id.payment_extra_text);
            spinnerLayout = view.findViewById(R.id.wallet_spinner_layout);

            titleText.setTypeface(typeface);
            subtitleText.setTypeface(typeface);
            loginPrompt.setTypeface(typeface);
            mmkBalanceText.setTypeface(typeface);
            statusText.setTypeface(typeface);
            extraText.setTypeface(typeface);
            expandToggleText.setTypeface(typeface);
            usdBalanceText.setTypeface(typeface);

            // The row, card, icon grid and title all route to onClick below, so a tap anywhere
            // opens the same sheet.
            view.setOnClickListener(this);
            rootLayout.setOnClickListener(this);
            cardView.setOnClickListener(this);
            imageRecycler.setOnClickListener(this);
            titleText.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Layout position can differ from adapter position while an update is pending.
            // Indexing paymentMethods with it assumes no pending changes.
            int currentPos = getLayoutPosition();
            // Logged before the sheet opens, so it pairs the newly tapped row with the previous
            // click.
            Log.e("TAG", "current pos==" + currentPos + "   old position==" + lastClickedPosition);
            PaymentOptionSheetFragment paymentOptionSheetFragment;
            // Each service name fixes the host class: hotels use HotelPaymentActivityV2, flights
            // FlightPaymentActivityV4, insurance InsurancePaymentActivity, and anything else
            // WalletTopUpActivity.
            if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("hotels")) {
                paymentOptionSheetFragment = new PaymentOptionSheetFragment();
                paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(currentPos).getItemsList(), currentPos, lastClickedPosition, paymentMethods.get(currentPos).getType(), selectedItemPosition);
                paymentOptionSheetFragment.setPaymentCardSelection((HotelPaymentActivityV2) context);
                paymentOptionSheetFragment.show(((HotelPaymentActivityV2) context).getSupportFragmentManager(), "tag");
            } else if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("flights")) {
                paymentOptionSheetFragment = new PaymentOptionSheetFragment();
                paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(currentPos).getItemsList(), currentPos, lastClickedPosition, paymentMethods.get(currentPos).getType(), selectedItemPosition);
                paymentOptionSheetFragment.setPaymentCardSelection((FlightPaymentActivityV4) context);
                paymentOptionSheetFragment.show(((FlightPaymentActivityV4) context).getSupportFragmentManager(), "tag");
            } else if (TravelHelper.getActivityServiceName(context).equalsIgnoreCase("insurance")) {
                paymentOptionSheetFragment = new PaymentOptionSheetFragment();
                paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(currentPos).getItemsList(), currentPos, lastClickedPosition, paymentMethods.get(currentPos).getType(), selectedItemPosition);
                paymentOptionSheetFragment.setPaymentCardSelection((InsurancePaymentActivity) context);
                paymentOptionSheetFragment.show(((InsurancePaymentActivity) context).getSupportFragmentManager(), "tag");
            } else {
                paymentOptionSheetFragment = new PaymentOptionSheetFragment();
                paymentOptionSheetFragment = paymentOptionSheetFragment.newInstance(paymentMethods.get(currentPos).getItemsList(), currentPos, lastClickedPosition, paymentMethods.get(currentPos).getType(), selectedItemPosition);
                paymentOptionSheetFragment.setPaymentCardSelection((WalletTopUpActivity) context);
                paymentOptionSheetFragment.show(((WalletTopUpActivity) context).getSupportFragmentManager(), "tag");
            }
            // Updated after the sheet is built, so newInstance gets the previous click. The second
            // log therefore prints the same value twice.
            lastClickedPosition = currentPos;
            Log.e("TAG", "current pos==" + currentPos + "   old position==" + lastClickedPosition);
        }

    }

    /**
     * Only rows bound after this call pass the new value to their PaymentOptionAdapter.
     */
    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    /**
     * Sets both values and redraws every row, so labels and spinner selections are re-applied from
     * these fields.
     */
    public void setExpandedAndSelection(boolean expanded, int spinnerSelection) {
        this.expanded = expanded;
        this.spinnerSelection = spinnerSelection;
        // Rebinding every row also re-reads the signed-in user, which again triggers the host's
        // user lookup for wallet rows.
        notifyDataSetChanged();
    }

    /**
     * Unlike setExpandedAndSelection, this does not notify the adapter. The new state appears only
     * on the next bind.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns the last index chosen in the spinner or set through setExpandedAndSelection, and 0
     * until either happens.
     */
    public int getSpinnerSelection() {
        return spinnerSelection;
    }
}
