package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import res.LayoutIds;
import app.res2.ResourceIds;

import com.mobile.oway.myapplication.flightV4.helper.ChatEditText;
import com.mobile.oway.myapplication.utils.CustomTextView;

import views.ViewFinder;

/**
 * Holds the views of the flight_screen layout. Every field is non-null because bind() throws
 * before construction if any required view is absent, so callers need no null checks.
 */
public final class FlightScreenBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomTextView bookingCode;

  @NonNull
  public final CardView bookingDetail;

  @NonNull
  public final TextView bookingDate;

  @NonNull
  public final TextView bookingTime;

  @NonNull
  public final TextView bookingValue;

  @NonNull
  public final TextView bookingState;

  @NonNull
  public final CustomTextView captionA;

  @NonNull
  public final CustomTextView captionB;

  @NonNull
  public final EditText captionInput;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView countryImage;

  @NonNull
  public final TextView detailModuleTxtDisplacement;

  @NonNull
  public final CustomTextView detailNumberTxt;

  @NonNull
  public final LinearLayout detailSection;

  @NonNull
  public final ChatEditText executeQuery;

  @NonNull
  public final CustomTextView executeQuery1;

  @NonNull
  public final CustomTextView executeQuery2;

  @NonNull
  public final TextView flightLocationText1;

  @NonNull
  public final RelativeLayout flightModuleDetailInformation;

  @NonNull
  public final RelativeLayout flightModuleTop;

  @NonNull
  public final TextView flightTextPrice1;

  @NonNull
  public final ImageView flightVsImg;

  @NonNull
  public final ImageView ivSearchLocation;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelInformation;

  @NonNull
  public final TextView labelPromotionalcode;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView okImage;

  @NonNull
  public final ImageView purchaseTrash;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final RelativeLayout swipeDeleteTight;

  @NonNull
  public final LinearLayout toggleView;

  /**
   * This is a nested binding for an included layout. bind() finds the include's root as a plain
   * View and wraps it before passing it in.
   */
  @NonNull
  public final DetailPanelBinding tutorialDialog;

  @NonNull
  public final AppCompatButton unlinkPortableTools;

  @NonNull
  public final RelativeLayout uploadDateCheck;

  /**
   * This is the same object as the root view. bind() casts the root to fill it instead of looking
   * up a child, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout view4;

  @NonNull
  public final LinearLayout view5;

  @NonNull
  public final ChatEditText chatEditText;

  @NonNull
  public final TextView walletPrice;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final NestedScrollView xrException;

  @NonNull
  public final TextView xrpLabelError;

  @NonNull
  public final CustomTextView xrpLabelFlow;

  @NonNull
  public final ImageView xrpMap;

  /**
   * This is a nested binding built from the view found under the xrpOrderBook id.
   */
  @NonNull
  public final ItemLayoutBinding xrpOrderBook;

  @NonNull
  public final TextView xrpRLCLabel;

  @NonNull
  public final RecyclerView xrpRv;

  @NonNull
  public final Spinner xrpSpinnerLabel;

  /**
   * This is a nested binding built from the view found under the xrp_ssl id.
   */
  @NonNull
  public final CardListBinding xrpSsl;

  @NonNull
  public final TextView xrpTransactionLabel;

  /**
   * It is typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View xrpXRPLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final CustomTextView valueText1;

  @NonNull
  public final CustomTextView valueText2;

  @NonNull
  public final CustomTextView valueText3;

  @NonNull
  public final CustomTextView valueText4;

  @NonNull
  public final CustomTextView valueText5;

  @NonNull
  public final CustomTextView valueText6;

  @NonNull
  public final CustomTextView valueText7;

  @NonNull
  public final CustomTextView valueText8;

  @NonNull
  public final View divider;

  /**
   * Only bind() calls this constructor, and it passes arguments by position. Many neighbouring
   * parameters share a type (TextView, CustomTextView, ImageView), so swapping two of them still
   * compiles and silently wires the wrong view.
   */
  private FlightScreenBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView bookingCode,
      @NonNull CardView bookingDetail, @NonNull TextView bookingDate, @NonNull TextView bookingTime,
      @NonNull TextView bookingValue, @NonNull TextView bookingState,
      @NonNull CustomTextView captionA, @NonNull CustomTextView captionB,
      @NonNull EditText captionInput, @NonNull CardView cardView, @NonNull ImageView countryImage,
      @NonNull TextView detailModuleTxtDisplacement, @NonNull CustomTextView detailNumberTxt,
      @NonNull LinearLayout detailSection, @NonNull ChatEditText executeQuery,
      @NonNull CustomTextView executeQuery1, @NonNull CustomTextView executeQuery2,
      @NonNull TextView flightLocationText1,
      @NonNull RelativeLayout flightModuleDetailInformation,
      @NonNull RelativeLayout flightModuleTop, @NonNull TextView flightTextPrice1,
      @NonNull ImageView flightVsImg, @NonNull ImageView ivSearchLocation,
      @NonNull TextView labelAmount,
      @NonNull TextView labelInformation, @NonNull TextView labelPromotionalcode,
      @NonNull ImageView nextImage, @NonNull ImageView okImage,
      @NonNull ImageView purchaseTrash, @NonNull ImageView searchImage,
      @NonNull ImageView settingsButton, @NonNull TextView speedLabel,
      @NonNull RelativeLayout swipeDeleteTight, @NonNull LinearLayout toggleView,
      @NonNull DetailPanelBinding tutorialDialog,
      @NonNull AppCompatButton unlinkPortableTools,
      @NonNull RelativeLayout uploadDateCheck, @NonNull RelativeLayout view4,
      @NonNull LinearLayout view5, @NonNull ChatEditText chatEditText,
      @NonNull TextView walletPrice, @NonNull TextView noteText,
      @NonNull NestedScrollView xrException, @NonNull TextView xrpLabelError,
      @NonNull CustomTextView xrpLabelFlow, @NonNull ImageView xrpMap,
      @NonNull ItemLayoutBinding xrpOrderBook, @NonNull TextView xrpRLCLabel,
      @NonNull RecyclerView xrpRv, @NonNull Spinner xrpSpinnerLabel,
      @NonNull CardListBinding xrpSsl, @NonNull TextView xrpTransactionLabel,
      @NonNull View xrpXRPLabel, @NonNull TextView statusText, @NonNull TextView summaryText,
      @NonNull EditText noteInput, @NonNull CustomTextView valueText1,
      @NonNull CustomTextView valueText2, @NonNull CustomTextView valueText3,
      @NonNull CustomTextView valueText4, @NonNull CustomTextView valueText5,
      @NonNull CustomTextView valueText6, @NonNull CustomTextView valueText7,
      @NonNull CustomTextView valueText8, @NonNull View divider) {
    this.rootView = rootView;
    this.bookingCode = bookingCode;
    this.bookingDetail = bookingDetail;
    this.bookingDate = bookingDate;
    this.bookingTime = bookingTime;
    this.bookingValue = bookingValue;
    this.bookingState = bookingState;
    this.captionA = captionA;
    this.captionB = captionB;
    this.captionInput = captionInput;
    this.cardView = cardView;
    this.countryImage = countryImage;
    this.detailModuleTxtDisplacement = detailModuleTxtDisplacement;
    this.detailNumberTxt = detailNumberTxt;
    this.detailSection = detailSection;
    this.executeQuery = executeQuery;
    this.executeQuery1 = executeQuery1;
    this.executeQuery2 = executeQuery2;
    this.flightLocationText1 = flightLocationText1;
    this.flightModuleDetailInformation = flightModuleDetailInformation;
    this.flightModuleTop = flightModuleTop;
    this.flightTextPrice1 = flightTextPrice1;
    this.flightVsImg = flightVsImg;
    this.ivSearchLocation = ivSearchLocation;
    this.labelAmount = labelAmount;
    this.labelInformation = labelInformation;
    this.labelPromotionalcode = labelPromotionalcode;
    this.nextImage = nextImage;
    this.okImage = okImage;
    this.purchaseTrash = purchaseTrash;
    this.searchImage = searchImage;
    this.settingsButton = settingsButton;
    this.speedLabel = speedLabel;
    this.swipeDeleteTight = swipeDeleteTight;
    this.toggleView = toggleView;
    this.tutorialDialog = tutorialDialog;
    this.unlinkPortableTools = unlinkPortableTools;
    this.uploadDateCheck = uploadDateCheck;
    this.view4 = view4;
    this.view5 = view5;
    this.chatEditText = chatEditText;
    this.walletPrice = walletPrice;
    this.noteText = noteText;
    this.xrException = xrException;
    this.xrpLabelError = xrpLabelError;
    this.xrpLabelFlow = xrpLabelFlow;
    this.xrpMap = xrpMap;
    this.xrpOrderBook = xrpOrderBook;
    this.xrpRLCLabel = xrpRLCLabel;
    this.xrpRv = xrpRv;
    this.xrpSpinnerLabel = xrpSpinnerLabel;
    this.xrpSsl = xrpSsl;
    this.xrpTransactionLabel = xrpTransactionLabel;
    this.xrpXRPLabel = xrpXRPLabel;
    this.statusText = statusText;
    this.summaryText = summaryText;
    this.noteInput = noteInput;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.divider = divider;
  }

  /**
   * Returns the view that bind() received, typed as the layout's RelativeLayout root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes have no parent to resolve against and
    // are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate() always passes false for attachToRoot, so it returns the inflated root and not the
    // parent, which keeps bind() searching the right tree. The parent is still passed so matching
    // LayoutParams are generated. Attaching is then done by hand below.
    View root = inflater.inflate(LayoutIds.flight_screen, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. Only a complete set of views reaches
    // the return inside it; any miss falls through to the throw after it.
    missingId: {
      id = ResourceIds.booking_code;
      CustomTextView bookingCode = ViewFinder.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = ResourceIds.booking_detail;
      CardView bookingDetail = ViewFinder.findChildViewById(rootView, id);
      if (bookingDetail == null) {
        break missingId;
      }

      id = ResourceIds.bookingDate;
      TextView bookingDate = ViewFinder.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = ResourceIds.bookingTime;
      TextView bookingTime = ViewFinder.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = ResourceIds.bookingValue;
      TextView bookingValue = ViewFinder.findChildViewById(rootView, id);
      if (bookingValue == null) {
        break missingId;
      }

      id = ResourceIds.bookingState;
      TextView bookingState = ViewFinder.findChildViewById(rootView, id);
      if (bookingState == null) {
        break missingId;
      }

      id = ResourceIds.captionA;
      CustomTextView captionA = ViewFinder.findChildViewById(rootView, id);
      if (captionA == null) {
        break missingId;
      }

      id = ResourceIds.caption_b;
      CustomTextView captionB = ViewFinder.findChildViewById(rootView, id);
      if (captionB == null) {
        break missingId;
      }

      id = ResourceIds.captionInput;
      EditText captionInput = ViewFinder.findChildViewById(rootView, id);
      if (captionInput == null) {
        break missingId;
      }

      id = ResourceIds.card_view;
      CardView cardView = ViewFinder.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.countryImage;
      ImageView countryImage = ViewFinder.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = ResourceIds.detailModuleTxtDisplacement;
      TextView detailModuleTxtDisplacement = ViewFinder.findChildViewById(rootView, id);
      if (detailModuleTxtDisplacement == null) {
        break missingId;
      }

      id = ResourceIds.detailNumberTxt;
      CustomTextView detailNumberTxt = ViewFinder.findChildViewById(rootView, id);
      if (detailNumberTxt == null) {
        break missingId;
      }

      id = ResourceIds.detail_section;
      LinearLayout detailSection = ViewFinder.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = ResourceIds.execute_query;
      ChatEditText executeQuery = ViewFinder.findChildViewById(rootView, id);
      if (executeQuery == null) {
        break missingId;
      }

      id = ResourceIds.execute_query1;
      CustomTextView executeQuery1 = ViewFinder.findChildViewById(rootView, id);
      if (executeQuery1 == null) {
        break missingId;
      }

      id = ResourceIds.execute_query2;
      CustomTextView executeQuery2 = ViewFinder.findChildViewById(rootView, id);
      if (executeQuery2 == null) {
        break missingId;
      }

      id = ResourceIds.flightLocationText1;
      TextView flightLocationText1 = ViewFinder.findChildViewById(rootView, id);
      if (flightLocationText1 == null) {
        break missingId;
      }

      id = ResourceIds.flightModuleDetailInformation;
      RelativeLayout flightModuleDetailInformation = ViewFinder.findChildViewById(rootView, id);
      if (flightModuleDetailInformation == null) {
        break missingId;
      }

      // The flightModuleTop field is filled from the view with the header_access id. Field name
      // and id do not match here.
      id = ResourceIds.header_access;
      RelativeLayout flightModuleTop = ViewFinder.findChildViewById(rootView, id);
      if (flightModuleTop == null) {
        break missingId;
      }

      id = ResourceIds.flightTextPrice1;
      TextView flightTextPrice1 = ViewFinder.findChildViewById(rootView, id);
      if (flightTextPrice1 == null) {
        break missingId;
      }

      id = ResourceIds.flightVsImg;
      ImageView flightVsImg = ViewFinder.findChildViewById(rootView, id);
      if (flightVsImg == null) {
        break missingId;
      }

      id = ResourceIds.iv_search_location;
      ImageView ivSearchLocation = ViewFinder.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = ResourceIds.labelAmount;
      TextView labelAmount = ViewFinder.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = ResourceIds.labelInformation;
      TextView labelInformation = ViewFinder.findChildViewById(rootView, id);
      if (labelInformation == null) {
        break missingId;
      }

      id = ResourceIds.labelPromotionalcode;
      TextView labelPromotionalcode = ViewFinder.findChildViewById(rootView, id);
      if (labelPromotionalcode == null) {
        break missingId;
      }

      id = ResourceIds.next_image;
      ImageView nextImage = ViewFinder.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = ResourceIds.ok_image;
      ImageView okImage = ViewFinder.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      id = ResourceIds.purchase_trash;
      ImageView purchaseTrash = ViewFinder.findChildViewById(rootView, id);
      if (purchaseTrash == null) {
        break missingId;
      }

      id = ResourceIds.searchImage;
      ImageView searchImage = ViewFinder.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = ResourceIds.settings_button;
      ImageView settingsButton = ViewFinder.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = ResourceIds.speedLabel;
      TextView speedLabel = ViewFinder.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = ResourceIds.swipeDeleteTight;
      RelativeLayout swipeDeleteTight = ViewFinder.findChildViewById(rootView, id);
      if (swipeDeleteTight == null) {
        break missingId;
      }

      id = ResourceIds.toggle_view;
      LinearLayout toggleView = ViewFinder.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = ResourceIds.tutorial_dialog;
      View tutorialDialog = ViewFinder.findChildViewById(rootView, id);
      if (tutorialDialog == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      DetailPanelBinding tutorialDialog1 = DetailPanelBinding.bind(tutorialDialog);

      id = ResourceIds.unlinkPortableTools;
      AppCompatButton unlinkPortableTools = ViewFinder.findChildViewById(rootView, id);
      if (unlinkPortableTools == null) {
        break missingId;
      }

      id = ResourceIds.uploadDateCheck;
      RelativeLayout uploadDateCheck = ViewFinder.findChildViewById(rootView, id);
      if (uploadDateCheck == null) {
        break missingId;
      }

      // view4 is the root layout itself, not a looked-up child
      RelativeLayout view4 = (RelativeLayout) rootView;

      id = ResourceIds.view5;
      LinearLayout view5 = ViewFinder.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = ResourceIds.chat_edit_text;
      ChatEditText chatEditText = ViewFinder.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = ResourceIds.walletPrice;
      TextView walletPrice = ViewFinder.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      id = ResourceIds.note_text;
      TextView noteText = ViewFinder.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.xrException;
      NestedScrollView xrException = ViewFinder.findChildViewById(rootView, id);
      if (xrException == null) {
        break missingId;
      }

      id = ResourceIds.xrpLabelError;
      TextView xrpLabelError = ViewFinder.findChildViewById(rootView, id);
      if (xrpLabelError == null) {
        break missingId;
      }

      id = ResourceIds.xrpLabelFlow;
      CustomTextView xrpLabelFlow = ViewFinder.findChildViewById(rootView, id);
      if (xrpLabelFlow == null) {
        break missingId;
      }

      id = ResourceIds.xrp_map;
      ImageView xrpMap = ViewFinder.findChildViewById(rootView, id);
      if (xrpMap == null) {
        break missingId;
      }

      id = ResourceIds.xrpOrderBook;
      View xrpOrderBook = ViewFinder.findChildViewById(rootView, id);
      if (xrpOrderBook == null) {
        break missingId;
      }
      ItemLayoutBinding xrpOrderBook1 = ItemLayoutBinding.bind(xrpOrderBook);

      id = ResourceIds.xrpRLCLabel;
      TextView xrpRLCLabel = ViewFinder.findChildViewById(rootView, id);
      if (xrpRLCLabel == null) {
        break missingId;
      }

      id = ResourceIds.xrp_rv;
      RecyclerView xrpRv = ViewFinder.findChildViewById(rootView, id);
      if (xrpRv == null) {
        break missingId;
      }

      id = ResourceIds.xrpSpinnerLabel;
      Spinner xrpSpinnerLabel = ViewFinder.findChildViewById(rootView, id);
      if (xrpSpinnerLabel == null) {
        break missingId;
      }

      id = ResourceIds.xrp_ssl;
      View xrpSsl = ViewFinder.findChildViewById(rootView, id);
      if (xrpSsl == null) {
        break missingId;
      }
      CardListBinding xrpSsl1 = CardListBinding.bind(xrpSsl);

      id = ResourceIds.xrpTransactionLabel;
      TextView xrpTransactionLabel = ViewFinder.findChildViewById(rootView, id);
      if (xrpTransactionLabel == null) {
        break missingId;
      }

      id = ResourceIds.xrpXRPLabel;
      View xrpXRPLabel = ViewFinder.findChildViewById(rootView, id);
      if (xrpXRPLabel == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewFinder.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.summary_text;
      TextView summaryText = ViewFinder.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.note_input;
      EditText noteInput = ViewFinder.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds.value_text1;
      CustomTextView valueText1 = ViewFinder.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = ResourceIds.value_text2;
      CustomTextView valueText2 = ViewFinder.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = ResourceIds.value_text3;
      CustomTextView valueText3 = ViewFinder.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = ResourceIds.value_text4;
      CustomTextView valueText4 = ViewFinder.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = ResourceIds.value_text5;
      CustomTextView valueText5 = ViewFinder.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = ResourceIds.value_text6;
      CustomTextView valueText6 = ViewFinder.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = ResourceIds.value_text7;
      CustomTextView valueText7 = ViewFinder.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = ResourceIds.value_text8;
      CustomTextView valueText8 = ViewFinder.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, if the layout's
      // root is not a RelativeLayout.
      return new FlightScreenBinding((RelativeLayout) rootView, bookingCode, bookingDetail,
          bookingDate, bookingTime, bookingValue, bookingState, captionA, captionB, captionInput,
          cardView, countryImage, detailModuleTxtDisplacement, detailNumberTxt, detailSection,
          executeQuery, executeQuery1, executeQuery2, flightLocationText1,
          flightModuleDetailInformation, flightModuleTop, flightTextPrice1, flightVsImg,
          ivSearchLocation, labelAmount, labelInformation, labelPromotionalcode,
          nextImage, okImage, purchaseTrash, searchImage, settingsButton, speedLabel,
          swipeDeleteTight, toggleView, tutorialDialog1, unlinkPortableTools, uploadDateCheck,
          view4, view5, chatEditText, walletPrice, noteText, xrException, xrpLabelError,
          xrpLabelFlow, xrpMap, xrpOrderBook1, xrpRLCLabel, xrpRv, xrpSpinnerLabel, xrpSsl1,
          xrpTransactionLabel, xrpXRPLabel, statusText, summaryText, noteInput, valueText1,
          valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8,
          divider);
    }
    // This line is reached only through a break. getResourceName gives the full
    // "package:type/entry" form, so a missing booking_code reports as "pkg:id/booking_code".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of inflate and bind
    // need no throws clause. The first missing view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
