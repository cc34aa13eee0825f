/*
 * Gives typed access to the views of the hotel_traveler layout, plus nested bindings for the
 * sections it includes. inflate() builds the tree without attaching it, optionally adds it to a
 * parent, then passes the root to bind(); bind() can also be called on a tree inflated elsewhere.
 * bind() locates every child by id in one fixed sequence, building each nested binding as soon as
 * its view is found, and calls the private constructor only once every lookup has succeeded. An
 * instance holds only final references and does no work after construction.
 */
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

import com.mobile.oway.myapplication.R;

import com.mobile.oway.myapplication.flightV4.helper.ChatEditText;
import com.mobile.oway.myapplication.utils.CustomTextView;

import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Holds the views of the hotel_traveler layout. Every field is non-null because bind() throws
 * before construction if any required view is absent, so callers need no null checks.
 */
public final class HotelTravelerBinding {
  /**
   * Assigned the bound view after a cast to RelativeLayout in bind(), so it is the exact object
   * bind() received and the same reference as view4.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id booking_code. Most fields follow this pattern, the name being the
   * id in camelCase whether the id itself is snake_case or already camelCase; flightModuleTop is
   * the exception.
   */
  @NonNull
  public final CustomTextView bookingCode;

  @NonNull
  public final CardView bookingDetail;

  /**
   * bookingDate, bookingTime, bookingValue and bookingState are plain TextViews from camelCase
   * ids, while bookingCode is a CustomTextView from the snake_case id booking_code, so the two
   * groups need different R.id spellings.
   */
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

  /**
   * card_view and booking_detail are both the androidx.cardview CardView rather than a framework
   * class; the layout must use that class under both ids or the cast in bind() fails.
   */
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

  /**
   * One of four ChatEditText fields, with chatEditText, chatInput and messageInput. Each comes
   * from its own id, so they are distinct views unless the layout reuses an id, in which case
   * findChildViewById returns the first match for both.
   */
  @NonNull
  public final ChatEditText executeQuery;

  /**
   * executeQuery1 and executeQuery2 are CustomTextView while executeQuery is a ChatEditText, so
   * the numbered fields cannot stand in for the unnumbered one.
   */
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

  /**
   * Requires AppCompatButton under the unlinkPortableTools id; a plain Button there fails the cast
   * in bind(), whereas btnSignIn, typed Button, accepts either class.
   */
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

  /**
   * Typed as the androidx.core NestedScrollView, so the layout must use that class under the
   * xrException id; a framework ScrollView there fails the cast in bind().
   */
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

  /**
   * Only located by bind(); this class never sets an adapter or layout manager on it, so the
   * caller must do that before any items show.
   */
  @NonNull
  public final RecyclerView xrpRv;

  /**
   * Like spinGuest, this Spinner is handed over without an adapter; bind() neither reads nor sets
   * its selection.
   */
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

  /**
   * Stored as View, so the lookup accepts any view class under the divider id and can fail only if
   * the id is absent; view-specific methods need a cast by the caller.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hotelName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView hotelCheckInCheckOutDate;

  /**
   * starCheckInDay and starCheckOutDay are CheckBox views; bind() leaves their checked state as
   * the layout set it and attaches no listener.
   */
  @NonNull
  public final CheckBox starCheckInDay;

  @NonNull
  public final CheckBox starCheckOutDay;

  @NonNull
  public final TextView nightCount;

  @NonNull
  public final TextView guestCount;

  @NonNull
  public final ImageView ivperson;

  @NonNull
  public final ImageView hotelImg;

  @NonNull
  public final TextView tvCheckInTime;

  @NonNull
  public final TextView tvCheckOutTime;

  @NonNull
  public final TextView noOfRooms;

  /**
   * A second RecyclerView besides xrpRv, found under the rvRoomInfo id; like xrpRv it arrives
   * without an adapter.
   */
  @NonNull
  public final RecyclerView rvRoomInfo;

  @NonNull
  public final LinearLayout layHaveAccount;

  @NonNull
  public final ChatEditText chatInput;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ChatEditText messageInput;

  @NonNull
  public final Spinner spinGuest;

  /**
   * Typed android.widget.Button; since AppCompatButton extends Button, either class in the layout
   * passes the cast in bind().
   */
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView labelPhone;

  @NonNull
  public final TextView phoneTitle;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView ivCall;

  /**
   * Holds the nested binding built from the view under the bottomLayout id, not that view; the raw
   * view is a local in bind() and is not kept as a field.
   */
  @NonNull
  public final HotelTravelerBottomLayoutBinding bottomLayout;

  @NonNull
  public final HotelTravelerBottomSheetBinding bottomSheet;

  @NonNull
  public final TextView hotelEditGuestTv;

  @NonNull
  public final TextView editGuestTv;

  /**
   * Built by HotelTravelerStepLayoutBinding.bind during bind(), between the editGuestTv and
   * passengerInfoErrorTv lookups.
   */
  @NonNull
  public final HotelTravelerStepLayoutBinding stepLayout;

  @NonNull
  public final TextView passengerInfoErrorTv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView passportNo;

  /**
   * This class calls HotelTravelerIncludedFlightBinding.bind once and then only stores the result;
   * it never reaches into that binding's views itself.
   */
  @NonNull
  public final HotelTravelerIncludedFlightBinding includedFlight;

  @NonNull
  public final ImageView shareImage;

  /**
   * Last field and last constructor argument; it comes from the final lookup in bind(), just
   * before the constructor runs.
   */
  @NonNull
  public final HotelTravelerIncludedListBinding includedList;

  /**
   * Only bind() calls this constructor, and it passes arguments by position. Many neighbouring
   * parameters share a type (TextView, CustomTextView, ImageView), so swapping two of them still
   * compiles and silently wires the wrong view.
   */
  private HotelTravelerBinding(@NonNull RelativeLayout rootView, @NonNull CustomTextView bookingCode,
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
      @NonNull CustomTextView valueText8, @NonNull View divider,
      @NonNull TextView hotelName,
      @NonNull TextView tvTitle,
      @NonNull TextView hotelCheckInCheckOutDate,
      @NonNull CheckBox starCheckInDay,
      @NonNull CheckBox starCheckOutDay,
      @NonNull TextView nightCount,
      @NonNull TextView guestCount,
      @NonNull ImageView ivperson,
      @NonNull ImageView hotelImg,
      @NonNull TextView tvCheckInTime,
      @NonNull TextView tvCheckOutTime,
      @NonNull TextView noOfRooms,
      @NonNull RecyclerView rvRoomInfo,
      @NonNull LinearLayout layHaveAccount,
      @NonNull ChatEditText chatInput,
      @NonNull EditText searchInput,
      @NonNull ChatEditText messageInput,
      @NonNull Spinner spinGuest,
      @NonNull Button btnSignIn,
      @NonNull TextView labelEmail,
      @NonNull TextView emailTitle,
      @NonNull EditText emailInput,
      @NonNull TextView labelPhone,
      @NonNull TextView phoneTitle,
      @NonNull EditText phoneInput,
      @NonNull LinearLayout llBack,
      @NonNull ImageView ivCall,
      @NonNull HotelTravelerBottomLayoutBinding bottomLayout,
      @NonNull HotelTravelerBottomSheetBinding bottomSheet,
      @NonNull TextView hotelEditGuestTv,
      @NonNull TextView editGuestTv,
      @NonNull HotelTravelerStepLayoutBinding stepLayout,
      @NonNull TextView passengerInfoErrorTv,
      @NonNull TextView userName,
      @NonNull TextView passportNo,
      @NonNull HotelTravelerIncludedFlightBinding includedFlight,
      @NonNull ImageView shareImage,
      @NonNull HotelTravelerIncludedListBinding includedList) {
    // Assignments only, with no checks: the @NonNull annotations are not enforced at runtime, so
    // the non-null guarantee rests entirely on bind() having tested each lookup before calling
    // here.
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
    this.hotelName = hotelName;
    this.tvTitle = tvTitle;
    this.hotelCheckInCheckOutDate = hotelCheckInCheckOutDate;
    this.starCheckInDay = starCheckInDay;
    this.starCheckOutDay = starCheckOutDay;
    this.nightCount = nightCount;
    this.guestCount = guestCount;
    this.ivperson = ivperson;
    this.hotelImg = hotelImg;
    this.tvCheckInTime = tvCheckInTime;
    this.tvCheckOutTime = tvCheckOutTime;
    this.noOfRooms = noOfRooms;
    this.rvRoomInfo = rvRoomInfo;
    this.layHaveAccount = layHaveAccount;
    this.chatInput = chatInput;
    this.searchInput = searchInput;
    this.messageInput = messageInput;
    this.spinGuest = spinGuest;
    this.btnSignIn = btnSignIn;
    this.labelEmail = labelEmail;
    this.emailTitle = emailTitle;
    this.emailInput = emailInput;
    this.labelPhone = labelPhone;
    this.phoneTitle = phoneTitle;
    this.phoneInput = phoneInput;
    this.llBack = llBack;
    this.ivCall = ivCall;
    this.bottomLayout = bottomLayout;
    this.bottomSheet = bottomSheet;
    this.hotelEditGuestTv = hotelEditGuestTv;
    this.editGuestTv = editGuestTv;
    this.stepLayout = stepLayout;
    this.passengerInfoErrorTv = passengerInfoErrorTv;
    this.userName = userName;
    this.passportNo = passportNo;
    this.includedFlight = includedFlight;
    this.shareImage = shareImage;
    this.includedList = includedList;
  }

  /**
   * Returns the view that bind() received, typed as the layout's RelativeLayout root.
   */
  @NonNull
  public RelativeLayout getRoot() {
    // Performs no lookup; it returns the field set once in the constructor, so every call on one
    // instance gives the same object.
    return rootView;
  }

  /**
   * The returned root has no parent, so the caller must attach getRoot() itself before it can be
   * shown.
   */
  @NonNull
  public static HotelTravelerBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's layout_* attributes have no parent to resolve against and
    // are dropped by LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotelTravelerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate() always passes false for attachToRoot, so it returns the inflated root and not the
    // parent, which keeps bind() searching the right tree. The parent is still passed so matching
    // LayoutParams are generated. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.hotel_traveler, parent, false);
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after addView, so if a lookup fails the inflated root stays added to parent even
    // though no binding is returned. With attachToParent false nothing is added, and the caller
    // gets the detached root through getRoot().
    return bind(root);
  }

  /**
   * Can be called on any tree inflated from hotel_traveler, not only one from inflate(). rootView
   * must be a ViewGroup whose descendants carry every id looked up below, and must itself be a
   * RelativeLayout.
   */
  @NonNull
  public static HotelTravelerBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. After a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labeled block on null. Only a complete set of views reaches
    // the return inside it; any miss falls through to the throw after it.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns the first match in child order. If rootView is not a ViewGroup it
      // returns null, so this first lookup fails and the error names booking_code.
      id = R.id.booking_code;
      // The result type comes from the assignment target, so a view of another class under this id
      // fails with ClassCastException on this line rather than with the missing-view error.
      CustomTextView bookingCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = R.id.booking_detail;
      CardView bookingDetail = ViewBindings.findChildViewById(rootView, id);
      if (bookingDetail == null) {
        break missingId;
      }

      id = R.id.bookingDate;
      TextView bookingDate = ViewBindings.findChildViewById(rootView, id);
      if (bookingDate == null) {
        break missingId;
      }

      id = R.id.bookingTime;
      TextView bookingTime = ViewBindings.findChildViewById(rootView, id);
      if (bookingTime == null) {
        break missingId;
      }

      id = R.id.bookingValue;
      TextView bookingValue = ViewBindings.findChildViewById(rootView, id);
      if (bookingValue == null) {
        break missingId;
      }

      id = R.id.bookingState;
      TextView bookingState = ViewBindings.findChildViewById(rootView, id);
      if (bookingState == null) {
        break missingId;
      }

      id = R.id.captionA;
      CustomTextView captionA = ViewBindings.findChildViewById(rootView, id);
      if (captionA == null) {
        break missingId;
      }

      // The field captionB comes from the snake_case id caption_b while captionA uses the
      // camelCase id captionA; renaming either id in the layout means changing its R.id reference
      // here, or the build fails on the missing constant.
      id = R.id.caption_b;
      CustomTextView captionB = ViewBindings.findChildViewById(rootView, id);
      if (captionB == null) {
        break missingId;
      }

      id = R.id.captionInput;
      EditText captionInput = ViewBindings.findChildViewById(rootView, id);
      if (captionInput == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.countryImage;
      ImageView countryImage = ViewBindings.findChildViewById(rootView, id);
      if (countryImage == null) {
        break missingId;
      }

      id = R.id.detailModuleTxtDisplacement;
      TextView detailModuleTxtDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (detailModuleTxtDisplacement == null) {
        break missingId;
      }

      id = R.id.detailNumberTxt;
      CustomTextView detailNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (detailNumberTxt == null) {
        break missingId;
      }

      id = R.id.detail_section;
      LinearLayout detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.execute_query;
      ChatEditText executeQuery = ViewBindings.findChildViewById(rootView, id);
      if (executeQuery == null) {
        break missingId;
      }

      id = R.id.execute_query1;
      CustomTextView executeQuery1 = ViewBindings.findChildViewById(rootView, id);
      if (executeQuery1 == null) {
        break missingId;
      }

      id = R.id.execute_query2;
      CustomTextView executeQuery2 = ViewBindings.findChildViewById(rootView, id);
      if (executeQuery2 == null) {
        break missingId;
      }

      id = R.id.flightLocationText1;
      TextView flightLocationText1 = ViewBindings.findChildViewById(rootView, id);
      if (flightLocationText1 == null) {
        break missingId;
      }

      id = R.id.flightModuleDetailInformation;
      RelativeLayout flightModuleDetailInformation = ViewBindings.findChildViewById(rootView, id);
      if (flightModuleDetailInformation == null) {
        break missingId;
      }

      // The flightModuleTop field is filled from the view with the header_access id. Field name
      // and id do not match here.
      id = R.id.header_access;
      RelativeLayout flightModuleTop = ViewBindings.findChildViewById(rootView, id);
      if (flightModuleTop == null) {
        break missingId;
      }

      id = R.id.flightTextPrice1;
      TextView flightTextPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (flightTextPrice1 == null) {
        break missingId;
      }

      id = R.id.flightVsImg;
      ImageView flightVsImg = ViewBindings.findChildViewById(rootView, id);
      if (flightVsImg == null) {
        break missingId;
      }

      id = R.id.iv_search_location;
      ImageView ivSearchLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchLocation == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelInformation;
      TextView labelInformation = ViewBindings.findChildViewById(rootView, id);
      if (labelInformation == null) {
        break missingId;
      }

      id = R.id.labelPromotionalcode;
      TextView labelPromotionalcode = ViewBindings.findChildViewById(rootView, id);
      if (labelPromotionalcode == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.ok_image;
      ImageView okImage = ViewBindings.findChildViewById(rootView, id);
      if (okImage == null) {
        break missingId;
      }

      id = R.id.purchase_trash;
      ImageView purchaseTrash = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTrash == null) {
        break missingId;
      }

      id = R.id.searchImage;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // settings_button is looked up as an ImageView, not a Button, so the layout must keep an
      // ImageView or a subclass under this id.
      id = R.id.settings_button;
      ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      TextView speedLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.swipeDeleteTight;
      RelativeLayout swipeDeleteTight = ViewBindings.findChildViewById(rootView, id);
      if (swipeDeleteTight == null) {
        break missingId;
      }

      id = R.id.toggle_view;
      LinearLayout toggleView = ViewBindings.findChildViewById(rootView, id);
      if (toggleView == null) {
        break missingId;
      }

      id = R.id.tutorial_dialog;
      // Kept as a plain View because only the nested binding built from it is stored;
      // tutorialDialog1, not this view, is what reaches the constructor.
      View tutorialDialog = ViewBindings.findChildViewById(rootView, id);
      if (tutorialDialog == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the remaining lookups
      // run.
      DetailPanelBinding tutorialDialog1 = DetailPanelBinding.bind(tutorialDialog);

      id = R.id.unlinkPortableTools;
      AppCompatButton unlinkPortableTools = ViewBindings.findChildViewById(rootView, id);
      if (unlinkPortableTools == null) {
        break missingId;
      }

      id = R.id.uploadDateCheck;
      RelativeLayout uploadDateCheck = ViewBindings.findChildViewById(rootView, id);
      if (uploadDateCheck == null) {
        break missingId;
      }

      // view4 is the root layout itself, not a looked-up child
      RelativeLayout view4 = (RelativeLayout) rootView;

      // view5 is a LinearLayout child found by id, unlike view4, which is taken from the root.
      id = R.id.view5;
      LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.chat_edit_text;
      ChatEditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.walletPrice;
      TextView walletPrice = ViewBindings.findChildViewById(rootView, id);
      if (walletPrice == null) {
        break missingId;
      }

      // note_text and note_input are separate ids, a TextView and an EditText, stored as noteText
      // and noteInput.
      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.xrException;
      NestedScrollView xrException = ViewBindings.findChildViewById(rootView, id);
      if (xrException == null) {
        break missingId;
      }

      id = R.id.xrpLabelError;
      TextView xrpLabelError = ViewBindings.findChildViewById(rootView, id);
      if (xrpLabelError == null) {
        break missingId;
      }

      id = R.id.xrpLabelFlow;
      CustomTextView xrpLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (xrpLabelFlow == null) {
        break missingId;
      }

      id = R.id.xrp_map;
      ImageView xrpMap = ViewBindings.findChildViewById(rootView, id);
      if (xrpMap == null) {
        break missingId;
      }

      id = R.id.xrpOrderBook;
      // Resolved as a plain View and passed straight to ItemLayoutBinding.bind, so its class in
      // the layout does not matter to this lookup.
      View xrpOrderBook = ViewBindings.findChildViewById(rootView, id);
      if (xrpOrderBook == null) {
        break missingId;
      }
      // An exception from this nested bind leaves bind() at once, so xrpRLCLabel and every lookup
      // after it never run.
      ItemLayoutBinding xrpOrderBook1 = ItemLayoutBinding.bind(xrpOrderBook);

      id = R.id.xrpRLCLabel;
      TextView xrpRLCLabel = ViewBindings.findChildViewById(rootView, id);
      if (xrpRLCLabel == null) {
        break missingId;
      }

      id = R.id.xrp_rv;
      RecyclerView xrpRv = ViewBindings.findChildViewById(rootView, id);
      if (xrpRv == null) {
        break missingId;
      }

      id = R.id.xrpSpinnerLabel;
      Spinner xrpSpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (xrpSpinnerLabel == null) {
        break missingId;
      }

      id = R.id.xrp_ssl;
      View xrpSsl = ViewBindings.findChildViewById(rootView, id);
      if (xrpSsl == null) {
        break missingId;
      }
      // xrpSsl1, the CardListBinding, is what the constructor receives as xrpSsl; the raw view
      // found under xrp_ssl is dropped after this line.
      CardListBinding xrpSsl1 = CardListBinding.bind(xrpSsl);

      id = R.id.xrpTransactionLabel;
      TextView xrpTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (xrpTransactionLabel == null) {
        break missingId;
      }

      id = R.id.xrpXRPLabel;
      // Target type is View, so any view class under xrpXRPLabel is accepted; only its absence can
      // stop bind() here.
      View xrpXRPLabel = ViewBindings.findChildViewById(rootView, id);
      if (xrpXRPLabel == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.note_input;
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      // value_text1 to value_text8 are eight separate ids checked in order. If value_text5 is the
      // first one absent, the error names value_text5 and value_text6 to value_text8 are never
      // searched, so a second missing view shows up only after the first is restored.
      id = R.id.value_text1;
      CustomTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.value_text2;
      CustomTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.value_text3;
      CustomTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.value_text4;
      CustomTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = R.id.value_text5;
      CustomTextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = R.id.value_text6;
      CustomTextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = R.id.value_text7;
      CustomTextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = R.id.value_text8;
      CustomTextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the NullPointerException below, if the layout's
      // root is not a RelativeLayout.
      id = R.id.hotelName;
      // From hotelName to includedList the ids are camelCase and match the field names exactly,
      // and each block still breaks on null like those above.
      TextView hotelName = ViewBindings.findChildViewById(rootView, id);
      if (hotelName == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      // If more than one descendant carries the tvTitle id, the one under the earliest child of
      // rootView wins, which may be a view inside an included section rather than the one meant
      // here.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.hotelCheckInCheckOutDate;
      TextView hotelCheckInCheckOutDate = ViewBindings.findChildViewById(rootView, id);
      if (hotelCheckInCheckOutDate == null) {
        break missingId;
      }
      id = R.id.starCheckInDay;
      CheckBox starCheckInDay = ViewBindings.findChildViewById(rootView, id);
      if (starCheckInDay == null) {
        break missingId;
      }
      id = R.id.starCheckOutDay;
      CheckBox starCheckOutDay = ViewBindings.findChildViewById(rootView, id);
      if (starCheckOutDay == null) {
        break missingId;
      }
      id = R.id.nightCount;
      TextView nightCount = ViewBindings.findChildViewById(rootView, id);
      if (nightCount == null) {
        break missingId;
      }
      id = R.id.guestCount;
      TextView guestCount = ViewBindings.findChildViewById(rootView, id);
      if (guestCount == null) {
        break missingId;
      }
      id = R.id.ivperson;
      ImageView ivperson = ViewBindings.findChildViewById(rootView, id);
      if (ivperson == null) {
        break missingId;
      }
      id = R.id.hotelImg;
      ImageView hotelImg = ViewBindings.findChildViewById(rootView, id);
      if (hotelImg == null) {
        break missingId;
      }
      id = R.id.tvCheckInTime;
      TextView tvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInTime == null) {
        break missingId;
      }
      id = R.id.tvCheckOutTime;
      TextView tvCheckOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOutTime == null) {
        break missingId;
      }
      id = R.id.noOfRooms;
      TextView noOfRooms = ViewBindings.findChildViewById(rootView, id);
      if (noOfRooms == null) {
        break missingId;
      }
      id = R.id.rvRoomInfo;
      RecyclerView rvRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomInfo == null) {
        break missingId;
      }
      id = R.id.layHaveAccount;
      LinearLayout layHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (layHaveAccount == null) {
        break missingId;
      }
      id = R.id.chatInput;
      ChatEditText chatInput = ViewBindings.findChildViewById(rootView, id);
      if (chatInput == null) {
        break missingId;
      }
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.messageInput;
      ChatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }
      // spinGuest is the second Spinner; like xrpSpinnerLabel, bind() only checks that it exists
      // and has the right class.
      id = R.id.spinGuest;
      Spinner spinGuest = ViewBindings.findChildViewById(rootView, id);
      if (spinGuest == null) {
        break missingId;
      }
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }
      id = R.id.labelEmail;
      TextView labelEmail = ViewBindings.findChildViewById(rootView, id);
      if (labelEmail == null) {
        break missingId;
      }
      id = R.id.emailTitle;
      TextView emailTitle = ViewBindings.findChildViewById(rootView, id);
      if (emailTitle == null) {
        break missingId;
      }
      id = R.id.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      // labelPhone, phoneTitle and phoneInput repeat the shape of labelEmail, emailTitle and
      // emailInput, two TextViews followed by an EditText, each from its own id.
      id = R.id.labelPhone;
      TextView labelPhone = ViewBindings.findChildViewById(rootView, id);
      if (labelPhone == null) {
        break missingId;
      }
      id = R.id.phoneTitle;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }
      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }
      id = R.id.bottomLayout;
      // bottomLayoutView is local and is passed straight to HotelTravelerBottomLayoutBinding.bind
      // on the next line; only the binding it returns is kept.
      View bottomLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutView == null) {
        break missingId;
      }
      // If this nested bind throws, bottomSheet and every later id are never looked up and no
      // missing-view message is built.
      HotelTravelerBottomLayoutBinding bottomLayout = HotelTravelerBottomLayoutBinding.bind(bottomLayoutView);
      id = R.id.bottomSheet;
      View bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }
      // bottomSheet is a separate id from bottomLayout, each wrapped by its own binding class;
      // both must be present for bind() to succeed.
      HotelTravelerBottomSheetBinding bottomSheet = HotelTravelerBottomSheetBinding.bind(bottomSheetView);
      id = R.id.hotelEditGuestTv;
      TextView hotelEditGuestTv = ViewBindings.findChildViewById(rootView, id);
      if (hotelEditGuestTv == null) {
        break missingId;
      }
      id = R.id.editGuestTv;
      TextView editGuestTv = ViewBindings.findChildViewById(rootView, id);
      if (editGuestTv == null) {
        break missingId;
      }
      id = R.id.stepLayout;
      View stepLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (stepLayoutView == null) {
        break missingId;
      }
      HotelTravelerStepLayoutBinding stepLayout = HotelTravelerStepLayoutBinding.bind(stepLayoutView);
      id = R.id.passengerInfoErrorTv;
      TextView passengerInfoErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoErrorTv == null) {
        break missingId;
      }
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }
      id = R.id.passportNo;
      TextView passportNo = ViewBindings.findChildViewById(rootView, id);
      if (passportNo == null) {
        break missingId;
      }
      id = R.id.includedFlight;
      // Nested binds sit mid-sequence, so a failure inside HotelTravelerIncludedFlightBinding.bind
      // hides whether shareImage and includedList are present.
      View includedFlightView = ViewBindings.findChildViewById(rootView, id);
      if (includedFlightView == null) {
        break missingId;
      }
      HotelTravelerIncludedFlightBinding includedFlight = HotelTravelerIncludedFlightBinding.bind(includedFlightView);
      id = R.id.shareImage;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }
      id = R.id.includedList;
      // includedList is the final lookup; if only it is absent, the error names includedList even
      // though every other view was found.
      View includedListView = ViewBindings.findChildViewById(rootView, id);
      if (includedListView == null) {
        break missingId;
      }
      HotelTravelerIncludedListBinding includedList = HotelTravelerIncludedListBinding.bind(includedListView);
      // Locals go in by position in the constructor's parameter order, with the nested bindings
      // passed as tutorialDialog1, xrpOrderBook1 and xrpSsl1 rather than the raw views. The
      // RelativeLayout cast here cannot fail, because the same cast for view4 already succeeded.
      return new HotelTravelerBinding((RelativeLayout) rootView, bookingCode, bookingDetail,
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
          divider,
          hotelName,
          tvTitle,
          hotelCheckInCheckOutDate,
          starCheckInDay,
          starCheckOutDay,
          nightCount,
          guestCount,
          ivperson,
          hotelImg,
          tvCheckInTime,
          tvCheckOutTime,
          noOfRooms,
          rvRoomInfo,
          layHaveAccount,
          chatInput,
          searchInput,
          messageInput,
          spinGuest,
          btnSignIn,
          labelEmail,
          emailTitle,
          emailInput,
          labelPhone,
          phoneTitle,
          phoneInput,
          llBack,
          ivCall,
          bottomLayout,
          bottomSheet,
          hotelEditGuestTv,
          editGuestTv,
          stepLayout,
          passengerInfoErrorTv,
          userName,
          passportNo,
          includedFlight,
          shareImage,
          includedList);
    }
    // This line is reached only through a break. getResourceName gives the full
    // "package:type/entry" form, so a missing booking_code reports as "pkg:id/booking_code".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not a checked exception, so callers of inflate and bind
    // need no throws clause. The first missing view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
