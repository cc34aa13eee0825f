/*
 * Wraps the flight_payment layout's view tree in one object whose final fields point at the root
 * and at more than a hundred required descendants, nine of them nested binding objects for
 * included sections. Both inflate overloads end in the three-argument one, which inflates
 * R.layout.flight_payment, optionally attaches it, and hands the root to bind. bind can also be
 * called on its own with a view inflated elsewhere, provided that view is a RelativeLayout whose
 * subtree holds every id it asks for. bind looks up each child in a fixed sequence and calls the
 * private constructor only once all lookups succeed, so a half-filled instance never exists.
 * Nothing changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mobile.oway.myapplication.R;
import android.widget.Button;
import android.widget.CheckBox;

/**
 * Instances come only from bind, because the constructor is private. Each field is a direct
 * reference into one view tree, so holding an instance keeps that whole tree reachable; release it
 * along with the root. The fields are public and final, so callers read them directly, and none of
 * them can be pointed at another view after bind returns.
 */
public final class FlightPaymentBinding {
	@NonNull
	public final AppCompatButton button;
	@NonNull
	public final CardView cardView;
	/**
	 * The three radio buttons are held side by side with no RadioGroup field and no listeners set
	 * here. Which one is checked, and whether checking one clears the others, is left to the
	 * layout and to calling code.
	 */
	@NonNull
	public final AppCompatRadioButton radioButtonFirst;
	@NonNull
	public final AppCompatRadioButton radioButtonSecond;
	@NonNull
	public final AppCompatRadioButton radioButtonThird;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final TextView subtitleText;
	@NonNull
	public final TextView captionText;
	/**
	 * A binding object, not a view. It is built by ContentSectionBinding.bind from the view with
	 * id contentSection, so that section's own children are reached through this object's fields
	 * rather than from here.
	 */
	@NonNull
	public final ContentSectionBinding contentSection;
	@NonNull
	public final FooterSectionBinding footerSection;
	@NonNull
	public final TextView textLabel1;
	@NonNull
	public final TextView textLabel2;
	@NonNull
	public final TextView textLabel3;
	@NonNull
	public final TextView textLabel4;
	/**
	 * A separate child looked up by the headerLayout id. It is unrelated to headerSection, which
	 * is a nested binding built from the headerContainer id.
	 */
	@NonNull
	public final RelativeLayout headerLayout;
	@NonNull
	public final ImageView imageIcon1;
	@NonNull
	public final ImageView imageIcon2;
	@NonNull
	public final TextView textLabel5;
	@NonNull
	public final TextView textLabel6;
	@NonNull
	public final ImageView imageIcon3;
	@NonNull
	public final ImageView imageIcon4;
	@NonNull
	public final ImageView imageIcon5;
	@NonNull
	public final ImageView imageIcon6;
	@NonNull
	public final ImageView imageIcon7;
	@NonNull
	public final RelativeLayout contentLayout;
	@NonNull
	public final LinearLayout sectionLayout1;
	@NonNull
	public final LinearLayout sectionLayout2;
	@NonNull
	public final ImageView imageBanner;
	/**
	 * This is the root view itself, not a child found by id. bind passes the same RelativeLayout
	 * here and as root.
	 */
	@NonNull
	public final RelativeLayout detailLayout;
	@NonNull
	public final NestedScrollView scrollContainer;
	@NonNull
	public final TextView textLabel7;
	@NonNull
	public final TextView textLabel8;
	@NonNull
	public final RelativeLayout bottomLayout;
	@NonNull
	public final LinearLayout actionLayout;
	/**
	 * One of two RecyclerViews, the other being gridView. This class never sets an adapter or
	 * layout manager on either, so both arrive empty and unconfigured.
	 */
	@NonNull
	public final RecyclerView listView;
	@NonNull
	public final TextView textLabel9;
	@NonNull
	public final LinearLayout infoLayout;
	/**
	 * The EditText with id emailInput202. It is distinct from etPromoCode further down, and text
	 * typed in one never appears in the other through this class.
	 */
	@NonNull
	public final EditText inputField;
	@NonNull
	public final TextView textLabel10;
	@NonNull
	public final LinearLayout optionLayout;
	@NonNull
	public final TextView textLabel11;
	@NonNull
	public final TextView textLabel12;
	@NonNull
	public final TextView textLabel13;
	@NonNull
	public final ImageView imageAvatar;
	@NonNull
	public final LinearLayout rowLayout;
	@NonNull
	public final TextView textLabel14;
	@NonNull
	public final RelativeLayout footerLayout;
	@NonNull
	public final HeaderSectionBinding headerSection;
	@NonNull
	public final TextView textLabel15;
	@NonNull
	public final TextView textLabel16;
	@NonNull
	public final TextView textLabel17;
	@NonNull
	public final TextView textLabel18;
	@NonNull
	public final TextView textLabel19;
	@NonNull
	public final TextView textLabel20;
	@NonNull
	public final TextView textLabel21;
	@NonNull
	public final TextView textLabel22;
	@NonNull
	public final TextView textLabel23;
	@NonNull
	public final TextView textLabel24;
	@NonNull
	public final TextView textLabel25;
	@NonNull
	public final TextView textLabel26;
	@NonNull
	public final TextView textLabel27;
	@NonNull
	public final TextView textLabel28;
	@NonNull
	public final TextView textLabel29;
	@NonNull
	public final RecyclerView gridView;
	@NonNull
	public final TextView textLabel30;
	@NonNull
	public final TextView textLabel31;
	@NonNull
	public final TextView textLabel32;
	@NonNull
	public final TextView textLabel33;
	@NonNull
	public final View dividerView;
	@NonNull
	public final LinearLayout buttonRow1;
	@NonNull
	public final LinearLayout buttonRow2;
	@NonNull
	public final CardView secondaryCard;
	@NonNull
	public final LinearLayout extrasLayout;
	@NonNull
	public final TextView textLabel34;
	@NonNull
	public final TextView textLabel35;
	@NonNull
	public final TextView textLabel36;
	@NonNull
	public final TextView textLabel37;
	@NonNull
	public final TextView textLabel38;
	@NonNull
	public final TextView promoErrorText;
	/**
	 * priceBreakdown, bottomBar, layoutBottomBar, layoutContactInfo, layoutBookingDetails and
	 * layoutPriceBottom are nested bindings, each produced by its own class's bind from the view
	 * with the matching id.
	 */
	@NonNull
	public final FlightPaymentPriceBreakdownBinding priceBreakdown;
	/**
	 * bottomBar and layoutBottomBar have different types and come from different ids, bottomBar
	 * and layoutBottomBar. Code that updates the bottom bar must choose the one whose type exposes
	 * the views it needs.
	 */
	@NonNull
	public final FlightPaymentBottomBarBinding bottomBar;
	@NonNull
	public final TextView durationText;
	@NonNull
	public final LinearLayout agentBalanceLayout;
	/**
	 * This also holds the root. bind passes its cast root in this slot instead of looking up any
	 * R.id.rootLayout, so rootLayout, detailLayout and getRoot() all return one object, and a
	 * change made through any of them shows in the others.
	 */
	@NonNull
	public final RelativeLayout rootLayout;
	@NonNull
	public final EditText etPromoCode;
	@NonNull
	public final Button btnProceed;
	@NonNull
	public final FlightPaymentLayoutBottomBarBinding layoutBottomBar;
	@NonNull
	public final TextView txtPageTitle;
	@NonNull
	public final TextView txtTravelerTitle;
	@NonNull
	public final TextView txtTotalLabel;
	@NonNull
	public final TextView txtTotalPrice;
	@NonNull
	public final TextView txtPaymentMethodTitle;
	@NonNull
	public final TextView txtPaymentMethodNote;
	@NonNull
	public final TextView txtPromoTitle;
	@NonNull
	public final TextView txtPromoNote;
	@NonNull
	public final Button btnApplyPromo;
	@NonNull
	public final Button btnViewOffers;
	@NonNull
	public final FlightPaymentLayoutContactInfoBinding layoutContactInfo;
	@NonNull
	public final FlightPaymentLayoutBookingDetailsBinding layoutBookingDetails;
	/**
	 * Typed as a plain View and, unlike the other layout-named fields, not wrapped in a nested
	 * binding. bind only checks that the view exists and never checks its children.
	 */
	@NonNull
	public final View layoutHoldNotice;
	/**
	 * layoutSelectedPayment and layoutChoosePayment are both required and both bound. Nothing here
	 * sets their visibility, so showing one and hiding the other is up to the caller.
	 */
	@NonNull
	public final LinearLayout layoutSelectedPayment;
	@NonNull
	public final LinearLayout layoutChoosePayment;
	@NonNull
	public final TextView choosePaymentTitle;
	@NonNull
	public final TextView choosePaymentHint;
	@NonNull
	public final TextView tvPaymentName;
	@NonNull
	public final TextView tvPaymentDescription;
	@NonNull
	public final ImageView imgPayment;
	@NonNull
	public final FlightPaymentLayoutPriceBottomBinding layoutPriceBottom;
	/**
	 * The last view bind looks up. If it alone is missing, every earlier lookup and all nine
	 * nested binds have already run before the exception.
	 */
	@NonNull
	public final CheckBox mmkCheck;
	/**
	 * Kept private and exposed through getRoot, so callers attach or return the root without
	 * touching the constructor.
	 */
	@NonNull
	private final RelativeLayout root;

	/**
	 * Many parameters share a type, such as the 38 TextViews. Swapping two arguments here or in
	 * the call at the end of bind still compiles and silently binds the wrong view. The order must
	 * match that call exactly.
	 */
	private FlightPaymentBinding(@NonNull RelativeLayout root, @NonNull AppCompatButton button, @NonNull CardView cardView, @NonNull AppCompatRadioButton radioButtonFirst, @NonNull AppCompatRadioButton radioButtonSecond, @NonNull AppCompatRadioButton radioButtonThird, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView captionText, @NonNull ContentSectionBinding contentSection, @NonNull FooterSectionBinding footerSection, @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4, @NonNull RelativeLayout headerLayout, @NonNull ImageView imageIcon1, @NonNull ImageView imageIcon2, @NonNull TextView textLabel5, @NonNull TextView textLabel6, @NonNull ImageView imageIcon3, @NonNull ImageView imageIcon4, @NonNull ImageView imageIcon5, @NonNull ImageView imageIcon6, @NonNull ImageView imageIcon7, @NonNull RelativeLayout contentLayout, @NonNull LinearLayout sectionLayout1, @NonNull LinearLayout sectionLayout2, @NonNull ImageView imageBanner, @NonNull RelativeLayout detailLayout, @NonNull NestedScrollView scrollContainer, @NonNull TextView textLabel7, @NonNull TextView textLabel8, @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout actionLayout, @NonNull RecyclerView listView, @NonNull TextView textLabel9, @NonNull LinearLayout infoLayout, @NonNull EditText inputField, @NonNull TextView textLabel10, @NonNull LinearLayout optionLayout, @NonNull TextView textLabel11, @NonNull TextView textLabel12, @NonNull TextView textLabel13, @NonNull ImageView imageAvatar, @NonNull LinearLayout rowLayout, @NonNull TextView textLabel14, @NonNull RelativeLayout footerLayout, @NonNull HeaderSectionBinding headerSection, @NonNull TextView textLabel15, @NonNull TextView textLabel16, @NonNull TextView textLabel17, @NonNull TextView textLabel18, @NonNull TextView textLabel19, @NonNull TextView textLabel20, @NonNull TextView textLabel21, @NonNull TextView textLabel22, @NonNull TextView textLabel23, @NonNull TextView textLabel24, @NonNull TextView textLabel25, @NonNull TextView textLabel26, @NonNull TextView textLabel27, @NonNull TextView textLabel28, @NonNull TextView textLabel29, @NonNull RecyclerView gridView, @NonNull TextView textLabel30, @NonNull TextView textLabel31, @NonNull TextView textLabel32, @NonNull TextView textLabel33, @NonNull View dividerView, @NonNull LinearLayout buttonRow1, @NonNull LinearLayout buttonRow2, @NonNull CardView secondaryCard, @NonNull LinearLayout extrasLayout, @NonNull TextView textLabel34, @NonNull TextView textLabel35, @NonNull TextView textLabel36, @NonNull TextView textLabel37, @NonNull TextView textLabel38, @NonNull TextView promoErrorText, @NonNull FlightPaymentPriceBreakdownBinding priceBreakdown, @NonNull FlightPaymentBottomBarBinding bottomBar, @NonNull TextView durationText, @NonNull LinearLayout agentBalanceLayout, @NonNull RelativeLayout rootLayout, @NonNull EditText etPromoCode, @NonNull Button btnProceed, @NonNull FlightPaymentLayoutBottomBarBinding layoutBottomBar, @NonNull TextView txtPageTitle, @NonNull TextView txtTravelerTitle, @NonNull TextView txtTotalLabel, @NonNull TextView txtTotalPrice, @NonNull TextView txtPaymentMethodTitle, @NonNull TextView txtPaymentMethodNote, @NonNull TextView txtPromoTitle, @NonNull TextView txtPromoNote, @NonNull Button btnApplyPromo, @NonNull Button btnViewOffers, @NonNull FlightPaymentLayoutContactInfoBinding layoutContactInfo, @NonNull FlightPaymentLayoutBookingDetailsBinding layoutBookingDetails, @NonNull View layoutHoldNotice, @NonNull LinearLayout layoutSelectedPayment, @NonNull LinearLayout layoutChoosePayment, @NonNull TextView choosePaymentTitle, @NonNull TextView choosePaymentHint, @NonNull TextView tvPaymentName, @NonNull TextView tvPaymentDescription, @NonNull ImageView imgPayment, @NonNull FlightPaymentLayoutPriceBottomBinding layoutPriceBottom, @NonNull CheckBox mmkCheck) {
		// Assignments run in parameter order with no checks. The @NonNull annotations only inform
		// lint and the compiler, so a null passed here would be stored as is. bind reaches this
		// call only after every lookup has returned a non-null view.
		this.root = root;
		this.button = button;
		this.cardView = cardView;
		this.radioButtonFirst = radioButtonFirst;
		this.radioButtonSecond = radioButtonSecond;
		this.radioButtonThird = radioButtonThird;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.contentSection = contentSection;
		this.footerSection = footerSection;
		this.textLabel1 = textLabel1;
		this.textLabel2 = textLabel2;
		this.textLabel3 = textLabel3;
		this.textLabel4 = textLabel4;
		this.headerLayout = headerLayout;
		this.imageIcon1 = imageIcon1;
		this.imageIcon2 = imageIcon2;
		this.textLabel5 = textLabel5;
		this.textLabel6 = textLabel6;
		this.imageIcon3 = imageIcon3;
		this.imageIcon4 = imageIcon4;
		this.imageIcon5 = imageIcon5;
		this.imageIcon6 = imageIcon6;
		this.imageIcon7 = imageIcon7;
		this.contentLayout = contentLayout;
		this.sectionLayout1 = sectionLayout1;
		this.sectionLayout2 = sectionLayout2;
		this.imageBanner = imageBanner;
		this.detailLayout = detailLayout;
		this.scrollContainer = scrollContainer;
		this.textLabel7 = textLabel7;
		this.textLabel8 = textLabel8;
		this.bottomLayout = bottomLayout;
		this.actionLayout = actionLayout;
		this.listView = listView;
		this.textLabel9 = textLabel9;
		this.infoLayout = infoLayout;
		this.inputField = inputField;
		this.textLabel10 = textLabel10;
		this.optionLayout = optionLayout;
		this.textLabel11 = textLabel11;
		this.textLabel12 = textLabel12;
		this.textLabel13 = textLabel13;
		this.imageAvatar = imageAvatar;
		this.rowLayout = rowLayout;
		this.textLabel14 = textLabel14;
		this.footerLayout = footerLayout;
		this.headerSection = headerSection;
		this.textLabel15 = textLabel15;
		this.textLabel16 = textLabel16;
		this.textLabel17 = textLabel17;
		this.textLabel18 = textLabel18;
		this.textLabel19 = textLabel19;
		this.textLabel20 = textLabel20;
		this.textLabel21 = textLabel21;
		this.textLabel22 = textLabel22;
		this.textLabel23 = textLabel23;
		this.textLabel24 = textLabel24;
		this.textLabel25 = textLabel25;
		this.textLabel26 = textLabel26;
		this.textLabel27 = textLabel27;
		this.textLabel28 = textLabel28;
		this.textLabel29 = textLabel29;
		this.gridView = gridView;
		this.textLabel30 = textLabel30;
		this.textLabel31 = textLabel31;
		this.textLabel32 = textLabel32;
		this.textLabel33 = textLabel33;
		this.dividerView = dividerView;
		this.buttonRow1 = buttonRow1;
		this.buttonRow2 = buttonRow2;
		this.secondaryCard = secondaryCard;
		this.extrasLayout = extrasLayout;
		this.textLabel34 = textLabel34;
		this.textLabel35 = textLabel35;
		this.textLabel36 = textLabel36;
		this.textLabel37 = textLabel37;
		this.textLabel38 = textLabel38;
		this.promoErrorText = promoErrorText;
		this.priceBreakdown = priceBreakdown;
		this.bottomBar = bottomBar;
		this.durationText = durationText;
		this.agentBalanceLayout = agentBalanceLayout;
		this.rootLayout = rootLayout;
		this.etPromoCode = etPromoCode;
		this.btnProceed = btnProceed;
		this.layoutBottomBar = layoutBottomBar;
		this.txtPageTitle = txtPageTitle;
		this.txtTravelerTitle = txtTravelerTitle;
		this.txtTotalLabel = txtTotalLabel;
		this.txtTotalPrice = txtTotalPrice;
		this.txtPaymentMethodTitle = txtPaymentMethodTitle;
		this.txtPaymentMethodNote = txtPaymentMethodNote;
		this.txtPromoTitle = txtPromoTitle;
		this.txtPromoNote = txtPromoNote;
		this.btnApplyPromo = btnApplyPromo;
		this.btnViewOffers = btnViewOffers;
		this.layoutContactInfo = layoutContactInfo;
		this.layoutBookingDetails = layoutBookingDetails;
		this.layoutHoldNotice = layoutHoldNotice;
		this.layoutSelectedPayment = layoutSelectedPayment;
		this.layoutChoosePayment = layoutChoosePayment;
		this.choosePaymentTitle = choosePaymentTitle;
		this.choosePaymentHint = choosePaymentHint;
		this.tvPaymentName = tvPaymentName;
		this.tvPaymentDescription = tvPaymentDescription;
		this.imgPayment = imgPayment;
		this.layoutPriceBottom = layoutPriceBottom;
		this.mmkCheck = mmkCheck;
	}

	/**
	 * Returns the same object as detailLayout.
	 */
	@NonNull
	public RelativeLayout getRoot() {
		// Set once in the constructor, so every call returns the same RelativeLayout that bind
		// received. That object is also reachable through rootLayout.
		return root;
	}

	/**
	 * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's
	 * layout_* attributes are dropped until a parent assigns its own.
	 */
	@NonNull
	public static FlightPaymentBinding inflate(@NonNull LayoutInflater inflater) {
		// Delegates so that only the three-argument overload calls LayoutInflater.inflate. The
		// returned root has no parent, and the caller must add it to a container or hand it to
		// something that does.
		return inflate(inflater, null, false);
	}

	/**
	 * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
	 * root.
	 */
	@NonNull
	public static FlightPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent while never attaching here still lets the parent turn the root's layout_*
		// attributes into matching LayoutParams. Those params survive the manual addView below.
		View root = inflater.inflate(R.layout.flight_payment, parent, false);
		// When attachToParent is false, the root comes back with no parent, and the caller decides
		// where it goes. For example, inflate(inflater, container, false) gives a root whose
		// LayoutParams come from container, while container's child count stays the same.
		if (attachToParent) {
			// The root is added before bind runs, so if bind throws, the root stays in parent.
			parent.addView(root);
		}
		// Binding goes through the same path as a view inflated elsewhere, so both inflate
		// overloads share the same required-view checks.
		return bind(root);
	}

	/**
	 * Turns an existing view tree into a binding. rootView must be the top element of a
	 * flight_payment-shaped layout and a RelativeLayout, and every id below must occur somewhere
	 * under it. Each lookup is its own search of the subtree, and the constructor runs only after
	 * all of them succeed. Failure shows up as a NullPointerException naming the first absent id,
	 * a ClassCastException for a wrong view type or root type, or whatever a nested bind throws.
	 */
	@NonNull
	public static FlightPaymentBinding bind(@NonNull View rootView) {
		// id always holds the last id tried. When the labeled block is left by break, it names the
		// view that was not found.
		int id;
		// The first missing child view aborts binding; its id names it in the exception below.
		missingId: {
			// findChildViewById searches only the descendants of rootView, never rootView itself.
			// Lookups run in this order, so when several views are missing, only the first one in
			// this sequence is reported. If two descendants share an id, findViewById traversal
			// returns the first match.
			id = R.id.view29;
			// The result type is inferred from the variable. A view with this id but of an
			// unrelated class fails with ClassCastException, which this block does not catch,
			// instead of reaching the missing-id message.
			AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
			// break skips the constructor call and jumps to the throw after the block. No partial
			// binding is ever returned.
			if (button == null) { break missingId; }
			// Example of the ordering: if both cardView1 and mmkCheck are absent, the exception
			// names cardView1 alone. Only after cardView1 is added does a rerun get far enough to
			// report mmkCheck.
			id = R.id.cardView1;
			CardView cardView = ViewBindings.findChildViewById(rootView, id);
			if (cardView == null) { break missingId; }
			// Field names and ids do not line up by position. radioButtonFirst is otherRadio5,
			// radioButtonSecond is maleRadio6 and radioButtonThird is femaleRadio8, so code that
			// reads these by order gets the other option first.
			id = R.id.otherRadio5;
			AppCompatRadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonFirst == null) { break missingId; }
			id = R.id.maleRadio6;
			AppCompatRadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonSecond == null) { break missingId; }
			id = R.id.femaleRadio8;
			AppCompatRadioButton radioButtonThird = ViewBindings.findChildViewById(rootView, id);
			if (radioButtonThird == null) { break missingId; }
			// titleText, subtitleText and captionText come from headerTitle19, headerSubtitle20
			// and headerCaption33. The similarly named ids headerTitle, headerSubtitle2 and
			// headerCaption are different views, bound later as textLabel15 to textLabel17.
			id = R.id.headerTitle19;
			TextView titleText = ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) { break missingId; }
			id = R.id.headerSubtitle20;
			TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
			if (subtitleText == null) { break missingId; }
			id = R.id.headerCaption33;
			TextView captionText = ViewBindings.findChildViewById(rootView, id);
			if (captionText == null) { break missingId; }
			id = R.id.contentSection;
			// The included section is fetched as a plain View. Checking its type and its own
			// children is left to the nested bind.
			View contentSectionView = ViewBindings.findChildViewById(rootView, id);
			if (contentSectionView == null) { break missingId; }
			// Any exception from the nested bind propagates unchanged. The label only handles
			// nulls returned by lookups in this method.
			ContentSectionBinding contentSection = ContentSectionBinding.bind(contentSectionView);
			// contentSection's bind has already run at this point. A view missing inside that
			// section is therefore reported by ContentSectionBinding's own exception before this
			// id, or any later one, is checked.
			id = R.id.footerSection;
			View footerSectionView = ViewBindings.findChildViewById(rootView, id);
			if (footerSectionView == null) { break missingId; }
			FooterSectionBinding footerSection = FooterSectionBinding.bind(footerSectionView);
			// textLabel1 to textLabel4 come from textLabel48, textLabel50, appLabel51 and
			// homeLabel53. The numbers in the field names follow their order in this class and do
			// not match the numbers in the ids.
			id = R.id.textLabel48;
			TextView textLabel1 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel1 == null) { break missingId; }
			id = R.id.textLabel50;
			TextView textLabel2 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel2 == null) { break missingId; }
			id = R.id.appLabel51;
			TextView textLabel3 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel3 == null) { break missingId; }
			id = R.id.homeLabel53;
			TextView textLabel4 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel4 == null) { break missingId; }
			// headerLayout, contentLayout and bottomLayout are separate children. None of them is
			// the root.
			id = R.id.headerLayout;
			RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
			if (headerLayout == null) { break missingId; }
			// imageIcon1 to imageIcon7 map, in order, to caseImage69, imageIcon70, avatar101,
			// menuBtn106, notifBtn113, settingsBtn114 and closeBtn115.
			id = R.id.caseImage69;
			ImageView imageIcon1 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon1 == null) { break missingId; }
			id = R.id.imageIcon70;
			ImageView imageIcon2 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon2 == null) { break missingId; }
			id = R.id.titleText75;
			TextView textLabel5 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel5 == null) { break missingId; }
			id = R.id.subTitleText78;
			TextView textLabel6 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel6 == null) { break missingId; }
			// avatar101 ends up in imageIcon3, while the field named imageAvatar is the separate
			// profileImage view looked up further down. These are two different ImageViews.
			id = R.id.avatar101;
			ImageView imageIcon3 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon3 == null) { break missingId; }
			id = R.id.menuBtn106;
			ImageView imageIcon4 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon4 == null) { break missingId; }
			id = R.id.notifBtn113;
			ImageView imageIcon5 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon5 == null) { break missingId; }
			id = R.id.settingsBtn114;
			ImageView imageIcon6 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon6 == null) { break missingId; }
			id = R.id.closeBtn115;
			ImageView imageIcon7 = ViewBindings.findChildViewById(rootView, id);
			if (imageIcon7 == null) { break missingId; }
			id = R.id.contentLayout;
			RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) { break missingId; }
			// sectionLayout1 is the sectionHolder view and sectionLayout2 is sectionContainer.
			// Both are required LinearLayouts.
			id = R.id.sectionHolder;
			LinearLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
			if (sectionLayout1 == null) { break missingId; }
			id = R.id.sectionContainer;
			LinearLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
			if (sectionLayout2 == null) { break missingId; }
			id = R.id.authImageView;
			ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
			if (imageBanner == null) { break missingId; }
			// The root is cast, not looked up. A layout whose top element is not a RelativeLayout
			// fails here with ClassCastException, and id at that point still names the previous
			// lookup, so it does not describe this failure.
			RelativeLayout root = (RelativeLayout) rootView;
			// This lookup starts after the cast, so a missing scroll view is reported only once
			// every earlier child has been found.
			id = R.id.scrollView;
			NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
			// Example: in a layout without scrollView, binding breaks here with id set to
			// R.id.scrollView. The thrown message is "Missing required view with ID: " followed by
			// the app's resource package and ":id/scrollView".
			if (scrollContainer == null) { break missingId; }
			id = R.id.middleTitle172;
			TextView textLabel7 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel7 == null) { break missingId; }
			id = R.id.middleCaption174;
			TextView textLabel8 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel8 == null) { break missingId; }
			id = R.id.bottomLayout;
			RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
			if (bottomLayout == null) { break missingId; }
			id = R.id.actionButtonsRow;
			LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
			if (actionLayout == null) { break missingId; }
			// listView is listRecyclerView179 and gridView is categoryRecycler190. Their names say
			// nothing about the layout manager they will end up using, because none is set here.
			id = R.id.listRecyclerView179;
			RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
			if (listView == null) { break missingId; }
			id = R.id.listFooter180;
			TextView textLabel9 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel9 == null) { break missingId; }
			id = R.id.dataContainer;
			LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
			if (infoLayout == null) { break missingId; }
			// inputField is emailInput202, and textLabel10, looked up next, is emailError203.
			// These are distinct from etPromoCode and promoErrorText, which are looked up near the
			// end.
			id = R.id.emailInput202;
			EditText inputField = ViewBindings.findChildViewById(rootView, id);
			if (inputField == null) { break missingId; }
			id = R.id.emailError203;
			TextView textLabel10 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel10 == null) { break missingId; }
			id = R.id.optionsInner;
			LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
			if (optionLayout == null) { break missingId; }
			// textLabel11 to textLabel13 come from maleLabel235, femaleLabel239 and otherLabel243.
			// That order differs from the radio buttons, which run other, male, female, so
			// textLabel11 is not the label for radioButtonFirst.
			id = R.id.maleLabel235;
			TextView textLabel11 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel11 == null) { break missingId; }
			id = R.id.femaleLabel239;
			TextView textLabel12 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel12 == null) { break missingId; }
			id = R.id.otherLabel243;
			TextView textLabel13 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel13 == null) { break missingId; }
			id = R.id.profileImage;
			ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
			if (imageAvatar == null) { break missingId; }
			id = R.id.actionRow;
			LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
			if (rowLayout == null) { break missingId; }
			id = R.id.footerNote102;
			TextView textLabel14 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel14 == null) { break missingId; }
			id = R.id.footerContainer;
			// footerLayout is the footerContainer RelativeLayout. It is not footerSection, which
			// is the nested binding built earlier from the footerSection id.
			RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
			if (footerLayout == null) { break missingId; }
			id = R.id.headerContainer;
			// Like the other two sections, this one is fetched untyped and bound separately. Its
			// id differs from the field name.
			View headerSectionView = ViewBindings.findChildViewById(rootView, id);
			if (headerSectionView == null) { break missingId; }
			// The third nested bind. It runs before the headerTitle lookup, so an exception from
			// inside the header section hides any missing view from here onward.
			HeaderSectionBinding headerSection = HeaderSectionBinding.bind(headerSectionView);
			id = R.id.headerTitle;
			TextView textLabel15 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel15 == null) { break missingId; }
			id = R.id.headerSubtitle2;
			TextView textLabel16 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel16 == null) { break missingId; }
			id = R.id.headerCaption;
			TextView textLabel17 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel17 == null) { break missingId; }
			id = R.id.featuredLabel17;
			TextView textLabel18 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel18 == null) { break missingId; }
			id = R.id.featuredTitle19;
			TextView textLabel19 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel19 == null) { break missingId; }
			id = R.id.featuredPrice23;
			TextView textLabel20 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel20 == null) { break missingId; }
			id = R.id.featuredRating26;
			TextView textLabel21 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel21 == null) { break missingId; }
			// textLabel22 comes from productLabel27 and textLabel25 from categoryLabel27. These
			// are different ids that happen to share a numeric suffix.
			id = R.id.productLabel27;
			TextView textLabel22 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel22 == null) { break missingId; }
			id = R.id.cartBadgeText147;
			TextView textLabel23 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel23 == null) { break missingId; }
			id = R.id.productTitle152;
			TextView textLabel24 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel24 == null) { break missingId; }
			id = R.id.categoryLabel27;
			TextView textLabel25 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel25 == null) { break missingId; }
			id = R.id.categoryMaleLabel162;
			TextView textLabel26 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel26 == null) { break missingId; }
			id = R.id.categoryFemaleLabel169;
			TextView textLabel27 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel27 == null) { break missingId; }
			id = R.id.categoryOtherLabel176;
			TextView textLabel28 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel28 == null) { break missingId; }
			id = R.id.categoryAllLabel183;
			TextView textLabel29 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel29 == null) { break missingId; }
			id = R.id.categoryRecycler190;
			RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
			if (gridView == null) { break missingId; }
			id = R.id.viewAllLabel209;
			TextView textLabel30 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel30 == null) { break missingId; }
			id = R.id.topSaleTitle212;
			TextView textLabel31 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel31 == null) { break missingId; }
			id = R.id.copyrightText239;
			TextView textLabel32 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel32 == null) { break missingId; }
			id = R.id.copyrightLabel248;
			TextView textLabel33 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel33 == null) { break missingId; }
			id = R.id.divider152;
			// Any View subclass is accepted here, so the divider's element type in the layout can
			// change without touching this line.
			View dividerView = ViewBindings.findChildViewById(rootView, id);
			if (dividerView == null) { break missingId; }
			id = R.id.buttonsRow1;
			LinearLayout buttonRow1 = ViewBindings.findChildViewById(rootView, id);
			if (buttonRow1 == null) { break missingId; }
			id = R.id.buttonsRow2;
			LinearLayout buttonRow2 = ViewBindings.findChildViewById(rootView, id);
			if (buttonRow2 == null) { break missingId; }
			// secondaryCard is the othersCard view and cardView is cardView1. Both are required
			// CardViews in the same tree.
			id = R.id.othersCard;
			CardView secondaryCard = ViewBindings.findChildViewById(rootView, id);
			if (secondaryCard == null) { break missingId; }
			id = R.id.extraButtonsRow;
			LinearLayout extrasLayout = ViewBindings.findChildViewById(rootView, id);
			if (extrasLayout == null) { break missingId; }
			// textLabel34 to textLabel38 come from newLabel31, popularLabel276, saleLabel279,
			// wishlistLabel282 and reportsLabel294.
			id = R.id.newLabel31;
			TextView textLabel34 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel34 == null) { break missingId; }
			id = R.id.popularLabel276;
			TextView textLabel35 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel35 == null) { break missingId; }
			id = R.id.saleLabel279;
			TextView textLabel36 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel36 == null) { break missingId; }
			id = R.id.wishlistLabel282;
			TextView textLabel37 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel37 == null) { break missingId; }
			id = R.id.reportsLabel294;
			TextView textLabel38 = ViewBindings.findChildViewById(rootView, id);
			if (textLabel38 == null) { break missingId; }
			// root appears twice: once as the root and again in the detailLayout position.
			// Argument order must mirror the constructor parameter by parameter.
			id = R.id.promoErrorText;
			// From promoErrorText through mmkCheck, each field name matches its id exactly, so a
			// missing-view message in this stretch names the field directly.
			TextView promoErrorText = ViewBindings.findChildViewById(rootView, id);
			if (promoErrorText == null) { break missingId; }
			id = R.id.priceBreakdown;
			View priceBreakdownView = ViewBindings.findChildViewById(rootView, id);
			if (priceBreakdownView == null) { break missingId; }
			// Builds the fourth nested binding. Its own required-view checks run now, before
			// durationText or any later id is looked up.
			FlightPaymentPriceBreakdownBinding priceBreakdown = FlightPaymentPriceBreakdownBinding.bind(priceBreakdownView);
			id = R.id.bottomBar;
			View bottomBarView = ViewBindings.findChildViewById(rootView, id);
			if (bottomBarView == null) { break missingId; }
			FlightPaymentBottomBarBinding bottomBar = FlightPaymentBottomBarBinding.bind(bottomBarView);
			id = R.id.durationText;
			TextView durationText = ViewBindings.findChildViewById(rootView, id);
			if (durationText == null) { break missingId; }
			id = R.id.agentBalanceLayout;
			LinearLayout agentBalanceLayout = ViewBindings.findChildViewById(rootView, id);
			if (agentBalanceLayout == null) { break missingId; }
			id = R.id.etPromoCode;
			EditText etPromoCode = ViewBindings.findChildViewById(rootView, id);
			if (etPromoCode == null) { break missingId; }
			id = R.id.btnProceed;
			// Typed as android.widget.Button, which AppCompatButton extends, so either element
			// type passes here. The earlier view29 lookup is stricter and needs an AppCompatButton
			// or a subclass of it.
			Button btnProceed = ViewBindings.findChildViewById(rootView, id);
			if (btnProceed == null) { break missingId; }
			id = R.id.layoutBottomBar;
			View layoutBottomBarView = ViewBindings.findChildViewById(rootView, id);
			if (layoutBottomBarView == null) { break missingId; }
			// layoutBottomBar gets its own bind from a separate id, independent of the bottomBar
			// binding made a few lines above. Each checks only its own subtree.
			FlightPaymentLayoutBottomBarBinding layoutBottomBar = FlightPaymentLayoutBottomBarBinding.bind(layoutBottomBarView);
			id = R.id.txtPageTitle;
			TextView txtPageTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtPageTitle == null) { break missingId; }
			id = R.id.txtTravelerTitle;
			TextView txtTravelerTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtTravelerTitle == null) { break missingId; }
			id = R.id.txtTotalLabel;
			TextView txtTotalLabel = ViewBindings.findChildViewById(rootView, id);
			if (txtTotalLabel == null) { break missingId; }
			id = R.id.txtTotalPrice;
			TextView txtTotalPrice = ViewBindings.findChildViewById(rootView, id);
			if (txtTotalPrice == null) { break missingId; }
			id = R.id.txtPaymentMethodTitle;
			TextView txtPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtPaymentMethodTitle == null) { break missingId; }
			id = R.id.txtPaymentMethodNote;
			TextView txtPaymentMethodNote = ViewBindings.findChildViewById(rootView, id);
			if (txtPaymentMethodNote == null) { break missingId; }
			id = R.id.txtPromoTitle;
			TextView txtPromoTitle = ViewBindings.findChildViewById(rootView, id);
			if (txtPromoTitle == null) { break missingId; }
			id = R.id.txtPromoNote;
			TextView txtPromoNote = ViewBindings.findChildViewById(rootView, id);
			if (txtPromoNote == null) { break missingId; }
			id = R.id.btnApplyPromo;
			// btnApplyPromo and btnViewOffers are plain Button lookups like btnProceed, and no
			// click listeners are set on them here.
			Button btnApplyPromo = ViewBindings.findChildViewById(rootView, id);
			if (btnApplyPromo == null) { break missingId; }
			id = R.id.btnViewOffers;
			Button btnViewOffers = ViewBindings.findChildViewById(rootView, id);
			if (btnViewOffers == null) { break missingId; }
			id = R.id.layoutContactInfo;
			View layoutContactInfoView = ViewBindings.findChildViewById(rootView, id);
			if (layoutContactInfoView == null) { break missingId; }
			FlightPaymentLayoutContactInfoBinding layoutContactInfo = FlightPaymentLayoutContactInfoBinding.bind(layoutContactInfoView);
			id = R.id.layoutBookingDetails;
			View layoutBookingDetailsView = ViewBindings.findChildViewById(rootView, id);
			if (layoutBookingDetailsView == null) { break missingId; }
			// The eighth nested bind. As with the others, any exception it throws propagates out
			// of bind unchanged.
			FlightPaymentLayoutBookingDetailsBinding layoutBookingDetails = FlightPaymentLayoutBookingDetailsBinding.bind(layoutBookingDetailsView);
			id = R.id.layoutHoldNotice;
			View layoutHoldNotice = ViewBindings.findChildViewById(rootView, id);
			if (layoutHoldNotice == null) { break missingId; }
			id = R.id.layoutSelectedPayment;
			LinearLayout layoutSelectedPayment = ViewBindings.findChildViewById(rootView, id);
			if (layoutSelectedPayment == null) { break missingId; }
			id = R.id.layoutChoosePayment;
			LinearLayout layoutChoosePayment = ViewBindings.findChildViewById(rootView, id);
			if (layoutChoosePayment == null) { break missingId; }
			id = R.id.choosePaymentTitle;
			TextView choosePaymentTitle = ViewBindings.findChildViewById(rootView, id);
			if (choosePaymentTitle == null) { break missingId; }
			id = R.id.choosePaymentHint;
			TextView choosePaymentHint = ViewBindings.findChildViewById(rootView, id);
			if (choosePaymentHint == null) { break missingId; }
			id = R.id.tvPaymentName;
			TextView tvPaymentName = ViewBindings.findChildViewById(rootView, id);
			if (tvPaymentName == null) { break missingId; }
			id = R.id.tvPaymentDescription;
			TextView tvPaymentDescription = ViewBindings.findChildViewById(rootView, id);
			if (tvPaymentDescription == null) { break missingId; }
			id = R.id.imgPayment;
			ImageView imgPayment = ViewBindings.findChildViewById(rootView, id);
			if (imgPayment == null) { break missingId; }
			id = R.id.layoutPriceBottom;
			View layoutPriceBottomView = ViewBindings.findChildViewById(rootView, id);
			if (layoutPriceBottomView == null) { break missingId; }
			// The ninth and last nested bind, made just before the final mmkCheck lookup.
			FlightPaymentLayoutPriceBottomBinding layoutPriceBottom = FlightPaymentLayoutPriceBottomBinding.bind(layoutPriceBottomView);
			id = R.id.mmkCheck;
			CheckBox mmkCheck = ViewBindings.findChildViewById(rootView, id);
			// Getting past this check means every required id resolved and every nested bind
			// returned.
			if (mmkCheck == null) { break missingId; }
			// root is passed three times: as root, in the detailLayout slot right after
			// imageBanner, and in the rootLayout slot right after agentBalanceLayout. Every other
			// argument is the local of the same name. Adding a view therefore means adding its
			// lookup above, an argument here, a constructor parameter and a field, all in the same
			// position.
			return new FlightPaymentBinding(root, button, cardView, radioButtonFirst, radioButtonSecond, radioButtonThird, titleText, subtitleText, captionText, contentSection, footerSection, textLabel1, textLabel2, textLabel3, textLabel4, headerLayout, imageIcon1, imageIcon2, textLabel5, textLabel6, imageIcon3, imageIcon4, imageIcon5, imageIcon6, imageIcon7, contentLayout, sectionLayout1, sectionLayout2, imageBanner, root, scrollContainer, textLabel7, textLabel8, bottomLayout, actionLayout, listView, textLabel9, infoLayout, inputField, textLabel10, optionLayout, textLabel11, textLabel12, textLabel13, imageAvatar, rowLayout, textLabel14, footerLayout, headerSection, textLabel15, textLabel16, textLabel17, textLabel18, textLabel19, textLabel20, textLabel21, textLabel22, textLabel23, textLabel24, textLabel25, textLabel26, textLabel27, textLabel28, textLabel29, gridView, textLabel30, textLabel31, textLabel32, textLabel33, dividerView, buttonRow1, buttonRow2, secondaryCard, extrasLayout, textLabel34, textLabel35, textLabel36, textLabel37, textLabel38, promoErrorText, priceBreakdown, bottomBar, durationText, agentBalanceLayout, root, etPromoCode, btnProceed, layoutBottomBar, txtPageTitle, txtTravelerTitle, txtTotalLabel, txtTotalPrice, txtPaymentMethodTitle, txtPaymentMethodNote, txtPromoTitle, txtPromoNote, btnApplyPromo, btnViewOffers, layoutContactInfo, layoutBookingDetails, layoutHoldNotice, layoutSelectedPayment, layoutChoosePayment, choosePaymentTitle, choosePaymentHint, tvPaymentName, tvPaymentDescription, imgPayment, layoutPriceBottom, mmkCheck);
		}
		// getResources().getResourceName returns the "package:type/entry" form of the id. It is
		// called only on the failure path, and it throws Resources.NotFoundException if the id is
		// not a known resource.
		String missingId = rootView.getResources().getResourceName(id);
		// The failure surfaces as NullPointerException, not IllegalStateException. Callers
		// catching a narrower type will not see it.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
