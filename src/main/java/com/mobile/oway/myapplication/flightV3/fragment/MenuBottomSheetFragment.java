/*
 * Shows a list menu in a bottom sheet and reports the tapped row to the most recently registered
 * MenuClickListener. newInstance packs the list, menu type, selected index and a title flag into
 * arguments. onCreateView unpacks them, builds a ClassSelectAdapter and takes its callbacks, and
 * classMenuItemView forwards (position, menuType) and then dismisses the sheet. The adapter and
 * listener are static, so all instances share them and each new one replaces them. The file also
 * provides an eligibility sheet, a WebView sheet for terms documents whose page loads drive a
 * loading dialog, and a nested full-screen sheet.
 */
package com.mobile.oway.myapplication.flightV3.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClassSelectAdapter;
import app.config2.AnalyticsEvents;
import app.config2.AnalyticsLogger;
import app.ui.binding.ExpandedFormBinding;
import app.ui.binding.InsuranceEligibilityBinding;
import app.ui.binding.WebLayoutBinding;
import com.mobile.oway.myapplication.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mobile.oway.myapplication.OwayTravelApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MenuBottomSheetFragment extends BottomSheetDialogFragment implements ClassSelectAdapter.ClassMenuListener {

    /**
     * Written by every onCreateView and exposed by getAdapter, so it holds the adapter of the menu
     * view created most recently.
     */
    public static ClassSelectAdapter bottomSheetDialogAdapter;
    /**
     * Static even though an instance method sets it, so a listener set for one menu stays in place
     * for later instances until it is replaced.
     */
    public static MenuClickListener menuClickListener;
    public Typeface appBoldTypeface, appMediumTypeface, appTypeface;
    AlertDialog progressDialog;
    LinearLayout titleLayout;
    TextView textTitle;
    ImageView imageClose;
    RecyclerView recyclerView;
    /**
     * Starts as an empty list, so an instance created without arguments still builds an empty
     * adapter.
     */
    List<String> menuItemList = new ArrayList<>();
    int selectedMenuType;
    int selectedIndex;
    boolean isFlight = false;
    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String DIALOG_ITEM_TYPE = "menu_type";
    private static final String ITEM_LIST = "item_list";
    private static final String SELECTED_INDEX = "selected_index";
    private static final String IS_FLIGHT = "flight";

    /**
     * Dismisses the fragment once the sheet reaches the hidden state; slide offsets are ignored.
     */
    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetBehaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float v) {

        }

        @Override
        public void onStateChanged(View view, int state) {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }
    };

    /**
     * Builds one dialog on first use with the first activity passed in, then shows it only if that
     * activity is not finishing and the dialog is not already showing.
     */
    public void showProgressDilaog(Activity context) {
        if (progressDialog == null) {
            progressDialog = createProgressDialog(context);
        }
        if (!context.isFinishing()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }

    }

    /**
     * Unlike the show method, this accepts a null activity, which DocumentWebViewClient passes
     * from getActivity once the fragment is detached.
     */
    public void hideProgressDialog(Activity context) {
        if (progressDialog != null) {
            if (context != null && !context.isFinishing()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            }
        }
    }

    public void setMenuClickListener(MenuClickListener menuClickListener1) {
        this.menuClickListener = menuClickListener1;
    }

    /**
     * Forwards the tap in the interface's (position, menuType) order and closes the sheet. A
     * listener must be set before any row is tapped.
     */
    @Override
    public void classMenuItemView(RecyclerView.ViewHolder holder, int position, int menuType) {

        menuClickListener.onItemSelected(position, menuType);
        this.dismiss();
    }

    /**
     * The loading dialog is not cancelable, so back presses do not close it; only
     * hideProgressDialog does.
     */
    private AlertDialog createProgressDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MY_DIALOG);
        View v = context.getLayoutInflater().inflate(R.layout.loadingdesign_1, null);
        builder.setView(v);
        ProgressBar progressBar = v.findViewById(R.id.progressBar);
        TextView text_loaing = v.findViewById(R.id.textLoading);
        text_loaing.setTypeface(OwayTravelApp.getInstance().getPrimaryTypeface());
        GifImageView imageView = (GifImageView) v.findViewById(R.id.gifImage);
        imageView.setImageResource(R.drawable.loading_gif);
        imageView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        builder.setCancelable(false);
        return builder.create();
    }

    /**
     * The sheet fills the width and wraps its content height. The transparent window background
     * means only the inflated layout is drawn.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetTheme);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments the defaults stay: an empty list, type and index 0, and no title. With
        // arguments but no list (newInstance skips a null list), the list read back is null.
        if (getArguments() != null) {
            menuItemList = ((List<String>) getArguments().getSerializable(ITEM_LIST));
            selectedMenuType = getArguments().getInt(DIALOG_ITEM_TYPE);
            selectedIndex = getArguments().getInt(SELECTED_INDEX);
            isFlight = getArguments().getBoolean(IS_FLIGHT);
        }
        View view = inflater.inflate(R.layout.menu_view_layout, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        titleLayout = view.findViewById(R.id.titleLayout);
        textTitle = view.findViewById(R.id.textTitle);
        imageClose = view.findViewById(R.id.imageClose);
        appBoldTypeface = OwayTravelApp.getInstance().getBoldAltTypeface();
        appTypeface = OwayTravelApp.getInstance().getRegularAltTypeface();
        appMediumTypeface = OwayTravelApp.getInstance().getMediumAltTypeface();
        imageClose.setOnClickListener(view1 -> {
            dismiss();
        });
        textTitle.setTypeface(OwayTravelApp.getInstance().getSecondaryBoldTypeface());
        // The title row appears only when the menu was opened with fromFlight set.
        if (isFlight) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // Every view creation builds a new adapter and replaces the static one.
        bottomSheetDialogAdapter = new ClassSelectAdapter(menuItemList, selectedMenuType, getActivity(), selectedIndex);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(bottomSheetDialogAdapter);
        bottomSheetDialogAdapter.setListener(this);
        return view;
    }

    /**
     * The list is stored as Serializable, so it must be a serializable List type such as
     * ArrayList; otherwise the cast throws.
     */
    public static MenuBottomSheetFragment newInstance(List<String> itemList, int menuType, int selectorPosition, boolean fromFlight) {
        Bundle args = new Bundle();
        MenuBottomSheetFragment fragment = new MenuBottomSheetFragment();
        if (itemList != null) {
            args.putSerializable(ITEM_LIST, (Serializable) itemList);
        }
        args.putInt(DIALOG_ITEM_TYPE, menuType);
        args.putInt(SELECTED_INDEX, selectorPosition);
        args.putBoolean(IS_FLIGHT, fromFlight);
        fragment.setArguments(args);
        return fragment;
    }

    public static ClassSelectAdapter getAdapter() {
        return bottomSheetDialogAdapter;
    }

    public interface MenuClickListener {
        void onItemSelected(int position, int menuType);
    }


    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Opens a plain sheet from the insurance eligibility layout; tapping its icon closes it. An
     * attached activity is required.
     */
    public void eligibilityDialogFragment() {
        BottomSheetDialog eligibilityBottomSheet = new BottomSheetDialog(getActivity());
        InsuranceEligibilityBinding binding = InsuranceEligibilityBinding.inflate(getLayoutInflater());
        eligibilityBottomSheet.setContentView(binding.getRoot());
        binding.imageViewIcon.setOnClickListener(v -> eligibilityBottomSheet.dismiss());
        eligibilityBottomSheet.show();
    }


    /**
     * Logs a link click, then builds a sheet with a WebView that loads the chosen document through
     * a viewer URL prefix: baseUrl when isInsurance is set, otherwise bottomSheetUrl1. The static
     * event map is cleared first, so parameters from an earlier event are not sent with this one.
     */
    public void termsConditionDialogFragment(boolean isInsurance, String baseUrl, String bottomSheetUrl1) {
        AnalyticsEvents.eventParamMap.clear();
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick);
        AnalyticsEvents.eventParamMap.put(AnalyticsEvents.linkNameParam, "insurance - terms&conditions");
        AnalyticsLogger.logEvent(AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, getContext(), AnalyticsEvents.eventParamMap);
        BottomSheetDialog termsConditionBottomSheet = new BottomSheetDialog(getActivity());
        WebLayoutBinding binding = WebLayoutBinding.inflate(getLayoutInflater());
        termsConditionBottomSheet.setContentView(binding.getRoot());
        // JavaScript and DOM storage are on for the viewer page, file access is off, and the page
        // is zoomed out to fit the view width.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowFileAccess(false);
        binding.webView.clearHistory();
        OwayTravelApp.getInstance().applyTypeface(binding.title, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.helvetica_regular_13_sp), OwayTravelApp.ViewType.TextView);
        // HTTP resources inside an HTTPS page are blocked.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        binding.webView.setWebChromeClient(new WebChromeClient());
        binding.webView.setWebViewClient(new DocumentWebViewClient());
        if (isInsurance) {
            binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + baseUrl);
        } else {
            binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + bottomSheetUrl1);
        }

        binding.image.setOnClickListener(v -> termsConditionBottomSheet.dismiss());
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one, such as the main thread. The sheet is shown 500 ms after setup.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
                    termsConditionBottomSheet.show();
                },
                500);


    }

    /**
     * Drives the loading dialog from page events. It is shown when a page starts, but only if the
     * fragment still has an activity, and hidden when the page finishes.
     */
    public class DocumentWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideProgressDialog(getActivity());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Activity activity = getActivity();
            if (activity != null) {
                showProgressDilaog(activity);
            }
        }

        /**
         * Link navigation is loaded into this same WebView, and returning true skips the default
         * handling.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Parses the HTML into styled text, passing the legacy mode argument on API 24 and later.
     */
    @SuppressWarnings("deprecation")
    public Spanned stripHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    /**
     * A full-screen sheet for the expanded form; tapping its badge icon dismisses it.
     */
    public static class InsuranceTermsBottomSheet extends BottomSheetDialogFragment {

        ExpandedFormBinding binding;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Both dimensions match the parent, unlike the menu sheet, which wraps its content
            // height.
            Dialog dialog = new BottomSheetDialog(getActivity(), R.style.FullScreenBottomSheetTheme);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            binding = ExpandedFormBinding.inflate(getLayoutInflater());
            View view = binding.getRoot();
            OwayTravelApp.getInstance().applyTypeface(binding.captionText, OwayTravelApp.TypefaceStyle.Bold, getResources().getDimension(R.dimen.helvetica_regular_13_sp), OwayTravelApp.ViewType.TextView);
            binding.badgeIcon.setOnClickListener(v -> dismiss());
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Waits for the first layout so the dialog's sheet view exists, and removes itself so
            // it runs once. It then forces the expanded state and sets the peek height to 0. The
            // view found by R.id.bottomSheet must be a FrameLayout for the cast.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.bottomSheet);
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setPeekHeight(0);
                }
            });
        }

        /**
         * Dismisses this sheet when its behavior reports the hidden state.
         */
        private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float v) {

            }

            @Override
            public void onStateChanged(View view, int state) {
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss();
                }
            }
        };
    }

}
