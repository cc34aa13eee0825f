/*
 * Shows the payment methods of one group as RecyclerView rows inside a bottom sheet and reports
 * the chosen method to a listener. selectedIndex starts from the position last stored by
 * FlightPaymentActivity and marks the single highlighted row. Tapping a row or its radio button
 * moves that highlight, hands the item to the sheet fragment and rebinds every row. Items with sub
 * category 19 render a phone-and-city form instead; its submit button validates the number through
 * the shared PhoneInputWatcher, fills a DeliveryInfo, pushes the choice into static payment-name
 * fields and listener callbacks, then dismisses the sheet. setPaymentListener must be called
 * before that submit runs, because every callback goes through the listener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.mobile.oway.myapplication.OwayTravelApp;
import com.mobile.oway.myapplication.flightV3.activity.FlightPaymentActivity;
import com.mobile.oway.myapplication.flightV3.fragment.PaymentOptionSheetFragment;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.DeliveryInfo;
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.GroupPaymentMethodInfo;

import java.util.List;

import api.FlightSearchState2;

import app.config2.FontSpinnerAdapter;
import app.config2.PhoneInputWatcher;

import com.mobile.oway.myapplication.R;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {

    List<GroupPaymentMethodInfo.Items> payments;
    /**
     * Adapter position of the highlighted row; -1 matches no position, so no row is highlighted.
     */
    int selectedIndex = -1;
    Context context;
    Typeface typeface;
    /**
     * Shared by the whole adapter, not per row: written by the spinner callback and read when any
     * phone form submits, and null until the spinner reports a selection.
     */
    String selectedCity;
    private PaymentMethodListener listener = null;
    /**
     * Restored into the spinner on each bind and passed to PaymentGroupAdapter on submit.
     */
    int selectedCityIndex = 0;
    /**
     * One instance is reused and overwritten on every successful submit, so the listener receives
     * the same object each time.
     */
    private DeliveryInfo deliveryInfo = new DeliveryInfo();
    /**
     * A single watcher for the whole adapter; validatePhoneNumber asks it, not the field, whether
     * the number is valid.
     */
    PhoneInputWatcher phoneWatcher = new PhoneInputWatcher();
    PaymentOptionSheetFragment fragment;

    public PaymentMethodAdapter(List<GroupPaymentMethodInfo.Items> payments, Context context, int listH, int arrowH, PaymentOptionSheetFragment frag) {
        this.payments = payments;
        this.context = context;
        this.fragment = frag;
        // Copied at construction from a static field, so reopening the sheet highlights the row
        // chosen last time.
        this.selectedIndex = FlightPaymentActivity.lastSelectedPosition;
    }

    @Override
    @SuppressLint("InflateParams")
    public PaymentMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, which Glide and the resource
        // lookups in binding then use.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so layout params declared on the root of the row layout are
        // not resolved against the RecyclerView.
        View itemView = inflater.inflate(R.layout.payment_method_item_layout, null);
        typeface = OwayTravelApp.getInstance().getMediumTypeface();
        return new PaymentMethodViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PaymentMethodViewHolder holder, int position) {

        Gson gson = new Gson();
        // Serialises the whole item to JSON and logs it on every bind.
        android.util.Log.d("Sub Category", gson.toJson(payments.get(position)));

        final GroupPaymentMethodInfo.Items item = payments.get(position);
        // The selection is written back into each item's paymay flag on every bind, and the radio
        // button below reads that flag rather than comparing positions itself.
        if (selectedIndex == position) {
            item.setPaymayCheck(true);
            holder.containerLayout.setBackgroundResource(R.drawable.selected_payment_background);
        } else {
            item.setPaymayCheck(false);
            holder.containerLayout.setBackgroundResource(R.drawable.unselected_payment_background);
        }

        // Sub category 19 asks for a delivery phone number and city instead of the regular row
        if (item.getSubCategoryId() == 19) {
            holder.phoneSection.setVisibility(View.VISIBLE);
            holder.mainLayout.setVisibility(View.GONE);
            // The country code field is reset on every bind, discarding anything typed into it.
            holder.codeInput.setText("+95");

            holder.phoneSectionLabel.setVisibility(View.VISIBLE);

            // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.termsText.setText(Html.fromHtml(context.getResources().getString(R.string.paymentTermsHtml), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.termsText.setText(Html.fromHtml(context.getResources().getString(R.string.paymentTermsHtml)));
            }
            holder.phoneInput.setHint(context.getResources().getString(R.string.phoneNumberHint));

            // City names come from the static FlightSearchState2.cityNames, which must be filled
            // before this row binds; the spinner is then put back on the shared selectedCityIndex.
            FontSpinnerAdapter citySpinnerA = new FontSpinnerAdapter(context, FlightSearchState2.cityNames, OwayTravelApp.getInstance().getRegularAltTypeface());
            holder.citySpinner.setAdapter(citySpinnerA);
            holder.citySpinner.setSelection(selectedCityIndex);
            holder.phoneInput.addTextChangedListener(phoneWatcher);

            holder.citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Keeps both the name, for DeliveryInfo, and the index, for the spinner and
                    // PaymentGroupAdapter.
                    selectedCity = FlightSearchState2.cityNames.get(pos);
                    selectedCityIndex = pos;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            holder.phoneSectionLabel.setVisibility(View.GONE);
            holder.phoneSection.setVisibility(View.GONE);
            holder.mainLayout.setVisibility(View.VISIBLE);

            String name = item.getName();
            holder.nameText.setText(name);
            holder.descriptionText.setText(item.getDescription());

            // Mirrors the flag set at the top of this method, so only the row at selectedIndex
            // shows as checked.
            if (item.isPaymayCheck()) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }

            holder.iconImage.setVisibility(View.VISIBLE);

            // Category 5 uses bundled drawables, with sub category 20 getting its own icon; every
            // other category loads its icon from the item's image path.
            if (item.getCategoryId() == 5) {
                if (item.getSubCategoryId() == 20) {
                    ((RequestBuilder) Glide.with(context)
                            .load(R.drawable.sub_category_twenty_icon)
                            .placeholder(R.drawable.sub_category_twenty_icon))
                            .into(holder.iconImage);
                } else {
                    ((RequestBuilder) Glide.with(context)
                            .load(R.drawable.category_five_default_icon)
                            .placeholder(R.drawable.category_five_default_icon))
                            .into(holder.iconImage);
                }
            } else {
                Glide.with(context)
                        .load(item.getImagePath())
                        .into(holder.iconImage);
            }
        }

        // Row and radio button run identical selection steps, so either tap highlights the row.
        holder.containerLayout.setOnClickListener(view -> selectPaymentOnRowClick(position, item, view));
        holder.radioButton.setOnClickListener(view -> selectPaymentOnRadioClick(position, item, view));
        holder.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the watcher reports a valid number. After that, the order
                // is fixed: the listener gets the delivery info before applySelectedPayment fires
                // the category callbacks, and the sheet closes last.
                if (validatePhoneNumber(holder)) {
                    PaymentGroupAdapter.setSelectedItemPosition(selectedCityIndex);
                    deliveryInfo.setPhoneNumber(holder.phoneInput.getText().toString());
                    deliveryInfo.setCity(selectedCity);
                    // Stored without the leading plus that the code field shows, and the address
                    // is sent as an empty string.
                    deliveryInfo.setPhoneCode("95");
                    deliveryInfo.setAddress("");
                    listener.setDeliveryInfo(deliveryInfo);
                    applySelectedPayment(item);
                    fragment.dismiss();
                }
            }
        });
    }

    /**
     * Does not apply the payment. It records the highlight, hands the item to the sheet fragment
     * and rebinds all rows, which clears the old row's background and radio state.
     */
    private void selectPaymentOnRowClick(int position, GroupPaymentMethodInfo.Items item, View view) {
        selectedIndex = position;
        fragment.setSelectedItem(item);
        fragment.revealSheet();
        notifyDataSetChanged();
    }

    /**
     * Same steps as a row click, kept separate for the radio button's listener.
     */
    private void selectPaymentOnRadioClick(int position, GroupPaymentMethodInfo.Items item, View view) {
        selectedIndex = position;
        fragment.setSelectedItem(item);
        fragment.revealSheet();
        notifyDataSetChanged();
    }

    /**
     * Writes the method name into three static fields used by other screens. It then reports, in
     * this order, the category, sub category, card detail request, group name and the item itself
     * to the listener.
     */
    private void applySelectedPayment(GroupPaymentMethodInfo.Items items) {
        FlightSearchState2.paymentName = items.getName();
        FlightUtilV4.PAYMENT_NAME = items.getName();
        HotelUtilV2.PAYMENT_NAME = items.getName();
        listener.getCategoryId(items.getCategoryId());
        listener.getSubCategoryId(items.getSubCategoryId());
        listener.callCardDetailAPI(items.getCategoryId(), items.getSubCategoryId());
        listener.getGroupOfPaymentName(items.getGroupOfPayment());
        listener.setPaymentEditData(items);
    }

    /**
     * Returns false without showing any error when the watcher or the phone field is null.
     * Otherwise an invalid number shows the required message if the field is empty and the invalid
     * message if it is not.
     */
    private boolean validatePhoneNumber(PaymentMethodViewHolder holder) {
        boolean isValid = false;
        if (phoneWatcher != null && holder.phoneInput != null) {
            if (!phoneWatcher.isValid()) {
                holder.errorText.setVisibility(View.VISIBLE);
                if (holder.phoneInput.getText().toString().isEmpty()) {
                    holder.errorText.setText(context.getString(R.string.phoneNumberRequiredError));
                } else {
                    holder.errorText.setText(context.getString(R.string.phoneNumberInvalidError));
                }
            } else {
                holder.errorText.setVisibility(View.GONE);
                isValid = true;
            }
        }
        return isValid;
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public void setPaymentListener(PaymentMethodListener listener) {
        this.listener = listener;
    }

    public interface PaymentMethodListener {
        void getCategoryId(int categoryId);

        void getSubCategoryId(int subCategoryId);

        void getGroupOfPaymentName(String groupOfPayment);

        void setPaymentEditData(GroupPaymentMethodInfo.Items item);

        void callCardDetailAPI(int categoryId, int subCategoryId);

        void setDeliveryInfo(DeliveryInfo deliveryInfo);
    }

    /**
     * Holds the views of both row forms; binding toggles mainLayout and phoneSection so that only
     * one form is visible at a time.
     */
    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView descriptionText;
        RadioButton radioButton;
        RelativeLayout containerLayout;
        LinearLayout extraLayout;
        ImageView iconImage;
        RelativeLayout mainLayout;
        TextView phoneSectionLabel;
        LinearLayout phoneSection;
        TextView hintText;
        private Spinner citySpinner;
        private Button submitButton;
        private TextView errorText;
        private EditText codeInput;
        private EditText phoneInput;
        private TextView termsText;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            containerLayout = itemView.findViewById(R.id.paymentItemLayout);
            radioButton = itemView.findViewById(R.id.paymentRadioButton);
            containerLayout = itemView.findViewById(R.id.paymentContainerLayout);
            nameText = itemView.findViewById(R.id.paymentNameText);
            iconImage = itemView.findViewById(R.id.paymentIconImage);
            extraLayout = itemView.findViewById(R.id.paymentExtraLayout);
            descriptionText = itemView.findViewById(R.id.paymentDescriptionText);
            mainLayout = itemView.findViewById(R.id.paymentMainLayout);
            phoneSectionLabel = itemView.findViewById(R.id.phoneSectionLabel);
            phoneSection = itemView.findViewById(R.id.phoneSectionLayout);
            hintText = itemView.findViewById(R.id.phoneHintText);
            citySpinner = itemView.findViewById(R.id.citySpinner);
            submitButton = itemView.findViewById(R.id.submitButton);
            errorText = itemView.findViewById(R.id.phoneErrorText);
            codeInput = itemView.findViewById(R.id.phoneCodeInput);
            phoneInput = itemView.findViewById(R.id.phoneNumberInput);
            termsText = itemView.findViewById(R.id.termsText);

            // Typefaces are set once per holder, so rebinding a recycled holder does not set them
            // again.
            nameText.setTypeface(OwayTravelApp.getInstance().getBoldAltTypeface());
            descriptionText.setTypeface(OwayTravelApp.getInstance().getMediumAltTypeface());
        }
    }

}
