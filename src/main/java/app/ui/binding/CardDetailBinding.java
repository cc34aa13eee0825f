/*
 * Holds typed references to every widget of the card detail screen so that callers reach them
 * through fields instead of repeated id lookups. The static bind method is the only way to build
 * an instance. It searches the given root for each expected id in a fixed order and checks each
 * result for null. It binds four included sub-layouts through their own binding classes and then
 * hands everything to the private constructor. Once bind returns, every public field is final and
 * non-null, and the first id not found stops the search and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;
import android.widget.ImageView;

/**
 * 卡片详情视图绑定实现。
 *
 * 作用：
 * - 为卡片详情布局提供控件字段引用，包括两个嵌套布局的绑定对象。
 */
public final class CardDetailBinding {
  /**
   * Kept private and set to the same object as sideLayout, because bind passes the cast root view
   * for both constructor arguments; it is the RelativeLayout that was handed to bind.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor from a lookup that bind has already
   * null-checked, so none is null on a constructed instance. Adding a widget means adding a field,
   * a constructor parameter and assignment, a lookup in bind, and the argument at the matching
   * position in the constructor call.
   */
  public final Button actionButton;
  public final ImageButton menuButton;
  public final LinearLayout topLayout;
  public final RelativeLayout contentLayout;
  public final TextView nameText;
  public final TextView emailText;
  public final TextView phoneText;
  public final RelativeLayout avatarLayout;
  public final TextView ageText;
  public final TextView genderText;
  public final TextView addressText;
  public final RelativeLayout detailLayout;
  public final CardView profileCard;
  /**
   * Typed as plain View, so the lookup in bind accepts any view class under R.id.divider; the same
   * holds for separatorTop and separatorBottom.
   */
  public final View divider;
  public final RelativeLayout statsLayout;
  public final RelativeLayout badgeLayout;
  public final TextView scoreText;
  public final TextView rankText;
  public final TextView levelText;
  public final RelativeLayout progressLayout;
  /**
   * Binding for an included layout, built from the view found under R.id.row rather than
   * from a single widget.
   */
  public final ImageCardBinding rowBinding;
  /**
   * Not a looked-up child: bind assigns the root view itself, cast to RelativeLayout, so this
   * field and the private rootView refer to the same object.
   */
  public final RelativeLayout sideLayout;
  public final RelativeLayout bottomPanel;
  public final TextView noteText;
  public final RelativeLayout historyLayout;
  public final RecyclerView historyList;
  /**
   * Binding for an included layout, built from the view found under R.id.footer.
   */
  public final PageDetailBinding footerBinding;
  public final TextView hintText;
  public final RelativeLayout sectionLayout;
  public final TextView startText;
  public final TextView endText;
  public final LinearLayout chipsLayout;
  public final RelativeLayout rightLayout;
  /**
   * searchInputLayout and promoCodeInput are Material TextInputLayout containers; the text field
   * inside each is not held separately here and is reached through the layout, for example with
   * getEditText.
   */
  public final TextInputLayout searchInputLayout;
  public final RelativeLayout searchLayout;
  public final RecyclerView resultsList;
  public final TextView resultCountText;
  public final TextView resultNoteText;
  public final TextView sortText;
  public final TextView filterText;
  public final TextView caption;
  public final TextView subCaption;
  public final TextView footerText;
  public final View separatorTop;
  public final View separatorBottom;
  public final Button backButton;
  /**
   * summaryLayout and priceLayout are bindings of included layouts. Each is built by calling that
   * class's own bind on the view found under R.id.summaryLayout or R.id.priceLayout, and its inner
   * widgets are reached through it rather than through fields of this class.
   */
  public final CardDetailSummaryLayoutBinding summaryLayout;
  public final CardDetailPriceLayoutBinding priceLayout;
  public final ImageView priceToggleArrow;
  public final LinearLayout priceToggleRow;
  public final TextView travelTypeText;
  public final TextView travelDatesText;
  public final RecyclerView paymentMethodRecycler;
  public final Button payButton;
  public final LinearLayout travelerDetailsContainer;
  public final RecyclerView benefitsRecycler;
  public final LinearLayout benefitsSection;
  public final TextView titleText;
  public final TextView inventoryTotalBottom;
  public final TextView payableTitle;
  public final TextView dealTotalBottom;
  public final TextView footerTitle;
  public final TextView footerNote;
  public final TextInputLayout promoCodeInput;
  public final TextView noticeLabel;
  public final TextView noticeValue;
  public final LinearLayout promoErrorLayout;
  public final TextView promoErrorText;
  public final LinearLayout priceDetailsLayout;
  /**
   * snackbarAnchor and promoSnackAnchor are held as plain View, so any view type under those ids
   * satisfies the lookup.
   */
  public final View snackbarAnchor;
  public final View promoSnackAnchor;

  /**
   * Private, so that instances come only from bind, which has null-checked every argument before
   * the call; the constructor itself stores each argument as given without checks.
   */
  private CardDetailBinding(RelativeLayout rootView, Button actionButton, ImageButton menuButton, LinearLayout topLayout,
      RelativeLayout contentLayout, TextView nameText, TextView emailText, TextView phoneText,
      RelativeLayout avatarLayout, TextView ageText, TextView genderText, TextView addressText, RelativeLayout detailLayout,
      CardView profileCard, View divider, RelativeLayout statsLayout, RelativeLayout badgeLayout, TextView scoreText,
      TextView rankText, TextView levelText, RelativeLayout progressLayout, ImageCardBinding rowBinding,
      RelativeLayout sideLayout, RelativeLayout bottomPanel, TextView noteText, RelativeLayout historyLayout,
      RecyclerView historyList, PageDetailBinding footerBinding, TextView hintText, RelativeLayout sectionLayout,
      TextView startText, TextView endText, LinearLayout chipsLayout, RelativeLayout rightLayout,
      TextInputLayout searchInputLayout, RelativeLayout searchLayout, RecyclerView resultsList, TextView resultCountText,
      TextView resultNoteText, TextView sortText, TextView filterText, TextView caption, TextView subCaption,
      TextView footerText, View separatorTop, View separatorBottom,
      Button backButton,
      CardDetailSummaryLayoutBinding summaryLayout,
      CardDetailPriceLayoutBinding priceLayout,
      ImageView priceToggleArrow,
      LinearLayout priceToggleRow,
      TextView travelTypeText,
      TextView travelDatesText,
      RecyclerView paymentMethodRecycler,
      Button payButton,
      LinearLayout travelerDetailsContainer,
      RecyclerView benefitsRecycler,
      LinearLayout benefitsSection,
      TextView titleText,
      TextView inventoryTotalBottom,
      TextView payableTitle,
      TextView dealTotalBottom,
      TextView footerTitle,
      TextView footerNote,
      TextInputLayout promoCodeInput,
      TextView noticeLabel,
      TextView noticeValue,
      LinearLayout promoErrorLayout,
      TextView promoErrorText,
      LinearLayout priceDetailsLayout,
      View snackbarAnchor,
      View promoSnackAnchor) {
    // Only copies references; it adds no listeners and reads no view state, so building the
    // binding leaves the views unchanged.
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.menuButton = menuButton;
    this.topLayout = topLayout;
    this.contentLayout = contentLayout;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.avatarLayout = avatarLayout;
    this.ageText = ageText;
    this.genderText = genderText;
    this.addressText = addressText;
    this.detailLayout = detailLayout;
    this.profileCard = profileCard;
    this.divider = divider;
    this.statsLayout = statsLayout;
    this.badgeLayout = badgeLayout;
    this.scoreText = scoreText;
    this.rankText = rankText;
    this.levelText = levelText;
    this.progressLayout = progressLayout;
    this.rowBinding = rowBinding;
    this.sideLayout = sideLayout;
    this.bottomPanel = bottomPanel;
    this.noteText = noteText;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.footerBinding = footerBinding;
    this.hintText = hintText;
    this.sectionLayout = sectionLayout;
    this.startText = startText;
    this.endText = endText;
    this.chipsLayout = chipsLayout;
    this.rightLayout = rightLayout;
    this.searchInputLayout = searchInputLayout;
    this.searchLayout = searchLayout;
    this.resultsList = resultsList;
    this.resultCountText = resultCountText;
    this.resultNoteText = resultNoteText;
    this.sortText = sortText;
    this.filterText = filterText;
    this.caption = caption;
    this.subCaption = subCaption;
    this.footerText = footerText;
    this.separatorTop = separatorTop;
    this.separatorBottom = separatorBottom;
    this.backButton = backButton;
    this.summaryLayout = summaryLayout;
    this.priceLayout = priceLayout;
    this.priceToggleArrow = priceToggleArrow;
    this.priceToggleRow = priceToggleRow;
    this.travelTypeText = travelTypeText;
    this.travelDatesText = travelDatesText;
    this.paymentMethodRecycler = paymentMethodRecycler;
    this.payButton = payButton;
    this.travelerDetailsContainer = travelerDetailsContainer;
    this.benefitsRecycler = benefitsRecycler;
    this.benefitsSection = benefitsSection;
    this.titleText = titleText;
    this.inventoryTotalBottom = inventoryTotalBottom;
    this.payableTitle = payableTitle;
    this.dealTotalBottom = dealTotalBottom;
    this.footerTitle = footerTitle;
    this.footerNote = footerNote;
    this.promoCodeInput = promoCodeInput;
    this.noticeLabel = noticeLabel;
    this.noticeValue = noticeValue;
    this.promoErrorLayout = promoErrorLayout;
    this.promoErrorText = promoErrorText;
    this.priceDetailsLayout = priceDetailsLayout;
    this.snackbarAnchor = snackbarAnchor;
    this.promoSnackAnchor = promoSnackAnchor;
  }

  /**
   * 绑定视图方法。
   *
   * 作用：
   * - 查找布局中的各控件并返回绑定对象；缺少必需控件时抛出 NullPointerException。
   *
   * @param rootView 布局根视图
   * @return 绑定结果对象
   */
  public static CardDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress and is assigned before each search. When a break
    // leaves the block, i therefore still names the id that came back null, and the code after the
    // block uses it to build the error message.
    int i;
    // The labeled block works as a forward jump: every failed check breaks out to the error path
    // below, and only a run in which all lookups succeed reaches the return inside it. Lookups run
    // strictly top to bottom, so when several ids are missing only the first in this order is
    // reported.
    missingId:
    {
      // Example: if R.id.actionButton is found but R.id.menuButton is not, i equals
      // R.id.menuButton when the second break runs. The thrown message then ends with that id's
      // full resource name, in the package:id/menuButton form returned by getResourceName.
      i = R.id.actionButton;
      // If a view with this id exists but is not a Button, the explicit cast throws
      // ClassCastException at this point instead of reaching the NullPointerException path below.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, i);
      if (actionButton == null) {
        break missingId;
      }
      i = R.id.menuButton;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, i);
      if (menuButton == null) {
        break missingId;
      }
      i = R.id.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (topLayout == null) {
        break missingId;
      }
      i = R.id.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (contentLayout == null) {
        break missingId;
      }
      i = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }
      i = R.id.emailText;
      TextView emailText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (emailText == null) {
        break missingId;
      }
      i = R.id.phoneText;
      TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (phoneText == null) {
        break missingId;
      }
      i = R.id.avatarLayout;
      RelativeLayout avatarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (avatarLayout == null) {
        break missingId;
      }
      i = R.id.ageText;
      TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (ageText == null) {
        break missingId;
      }
      i = R.id.genderText;
      TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (genderText == null) {
        break missingId;
      }
      i = R.id.addressText;
      TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (addressText == null) {
        break missingId;
      }
      i = R.id.detailLayout;
      RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (detailLayout == null) {
        break missingId;
      }
      i = R.id.profileCard;
      CardView profileCard = (CardView) ViewBindings.findChildViewById(rootView, i);
      if (profileCard == null) {
        break missingId;
      }
      i = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, i);
      if (divider == null) {
        break missingId;
      }
      i = R.id.statsLayout;
      RelativeLayout statsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (statsLayout == null) {
        break missingId;
      }
      i = R.id.badgeLayout;
      RelativeLayout badgeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (badgeLayout == null) {
        break missingId;
      }
      i = R.id.scoreText;
      TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (scoreText == null) {
        break missingId;
      }
      i = R.id.rankText;
      TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (rankText == null) {
        break missingId;
      }
      i = R.id.levelText;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (levelText == null) {
        break missingId;
      }
      i = R.id.progressLayout;
      RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (progressLayout == null) {
        break missingId;
      }
      i = R.id.row;
      // The included layout's root is fetched as a plain View and only its presence is checked
      // here; its inner widgets are resolved by ImageCardBinding.bind in the next step.
      View row = ViewBindings.findChildViewById(rootView, i);
      if (row == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception the nested bind raises therefore
      // propagates out of this method before bottomPanel and later ids are checked, and it is not
      // turned into the resource-name message below.
      ImageCardBinding rowBinding = ImageCardBinding.bind(row);
      // Casts the root itself rather than looking up a child, so it needs no null check and does
      // not change i. It throws ClassCastException when bind is given a root that is not a
      // RelativeLayout.
      RelativeLayout sideLayout = (RelativeLayout) rootView;
      i = R.id.bottomPanel;
      RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (bottomPanel == null) {
        break missingId;
      }
      i = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (noteText == null) {
        break missingId;
      }
      i = R.id.historyLayout;
      RelativeLayout historyLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (historyLayout == null) {
        break missingId;
      }
      i = R.id.historyList;
      RecyclerView historyList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (historyList == null) {
        break missingId;
      }
      i = R.id.footer;
      // The local is named tab but holds the view under R.id.footer, and the null check runs
      // before it is passed to PageDetailBinding.bind.
      View tab = ViewBindings.findChildViewById(rootView, i);
      if (tab == null) {
        break missingId;
      }
      // Like rowBinding, footerBinding is built at once, before hintText and the later ids are
      // searched.
      PageDetailBinding footerBinding = PageDetailBinding.bind(tab);
      i = R.id.hintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (hintText == null) {
        break missingId;
      }
      i = R.id.sectionLayout;
      RelativeLayout sectionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (sectionLayout == null) {
        break missingId;
      }
      i = R.id.startText;
      TextView startText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (startText == null) {
        break missingId;
      }
      i = R.id.endText;
      TextView endText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (endText == null) {
        break missingId;
      }
      i = R.id.chipsLayout;
      LinearLayout chipsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
      if (chipsLayout == null) {
        break missingId;
      }
      i = R.id.rightLayout;
      RelativeLayout rightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (rightLayout == null) {
        break missingId;
      }
      i = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, i);
      if (searchInputLayout == null) {
        break missingId;
      }
      i = R.id.searchLayout;
      RelativeLayout searchLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
      if (searchLayout == null) {
        break missingId;
      }
      i = R.id.resultsList;
      RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
      if (resultsList == null) {
        break missingId;
      }
      i = R.id.resultCountText;
      TextView resultCountText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (resultCountText == null) {
        break missingId;
      }
      i = R.id.resultNoteText;
      TextView resultNoteText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (resultNoteText == null) {
        break missingId;
      }
      i = R.id.sortText;
      TextView sortText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (sortText == null) {
        break missingId;
      }
      i = R.id.filterText;
      TextView filterText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (filterText == null) {
        break missingId;
      }
      i = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (caption == null) {
        break missingId;
      }
      i = R.id.subCaption;
      TextView subCaption = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (subCaption == null) {
        break missingId;
      }
      i = R.id.footerText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, i);
      if (footerText == null) {
        break missingId;
      }
      i = R.id.separatorTop;
      View separatorTop = ViewBindings.findChildViewById(rootView, i);
      if (separatorTop == null) {
        break missingId;
      }
      i = R.id.separatorBottom;
      View separatorBottom = ViewBindings.findChildViewById(rootView, i);
      if (separatorBottom == null) {
        break missingId;
      }
      i = R.id.backButton;
      // From here on the lookups rely on the generic return type of findChildViewById rather than
      // an explicit cast. The null check is unchanged, and a view of the wrong class still fails
      // with ClassCastException at the assignment.
      Button backButton = ViewBindings.findChildViewById(rootView, i);
      if (backButton == null) {
        break missingId;
      }
      i = R.id.summaryLayout;
      // The null check comes before the nested bind, so a missing R.id.summaryLayout is reported
      // by name through the shared error path.
      View summaryLayoutView = ViewBindings.findChildViewById(rootView, i);
      if (summaryLayoutView == null) {
        break missingId;
      }
      // Built right after its root is found, so the summary layout's own lookups run before
      // priceLayout and the later ids are searched.
      CardDetailSummaryLayoutBinding summaryLayout = CardDetailSummaryLayoutBinding.bind(summaryLayoutView);
      i = R.id.priceLayout;
      View priceLayoutView = ViewBindings.findChildViewById(rootView, i);
      if (priceLayoutView == null) {
        break missingId;
      }
      // Follows the same find, check, then delegate pattern as the summary section. It runs only
      // after the summary binding has returned normally.
      CardDetailPriceLayoutBinding priceLayout = CardDetailPriceLayoutBinding.bind(priceLayoutView);
      i = R.id.priceToggleArrow;
      ImageView priceToggleArrow = ViewBindings.findChildViewById(rootView, i);
      if (priceToggleArrow == null) {
        break missingId;
      }
      i = R.id.priceToggleRow;
      LinearLayout priceToggleRow = ViewBindings.findChildViewById(rootView, i);
      if (priceToggleRow == null) {
        break missingId;
      }
      i = R.id.travelTypeText;
      TextView travelTypeText = ViewBindings.findChildViewById(rootView, i);
      if (travelTypeText == null) {
        break missingId;
      }
      i = R.id.travelDatesText;
      TextView travelDatesText = ViewBindings.findChildViewById(rootView, i);
      if (travelDatesText == null) {
        break missingId;
      }
      i = R.id.paymentMethodRecycler;
      RecyclerView paymentMethodRecycler = ViewBindings.findChildViewById(rootView, i);
      if (paymentMethodRecycler == null) {
        break missingId;
      }
      i = R.id.payButton;
      Button payButton = ViewBindings.findChildViewById(rootView, i);
      if (payButton == null) {
        break missingId;
      }
      i = R.id.travelerDetailsContainer;
      LinearLayout travelerDetailsContainer = ViewBindings.findChildViewById(rootView, i);
      if (travelerDetailsContainer == null) {
        break missingId;
      }
      i = R.id.benefitsRecycler;
      RecyclerView benefitsRecycler = ViewBindings.findChildViewById(rootView, i);
      if (benefitsRecycler == null) {
        break missingId;
      }
      i = R.id.benefitsSection;
      LinearLayout benefitsSection = ViewBindings.findChildViewById(rootView, i);
      if (benefitsSection == null) {
        break missingId;
      }
      i = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, i);
      if (titleText == null) {
        break missingId;
      }
      i = R.id.inventoryTotalBottom;
      TextView inventoryTotalBottom = ViewBindings.findChildViewById(rootView, i);
      if (inventoryTotalBottom == null) {
        break missingId;
      }
      i = R.id.payableTitle;
      TextView payableTitle = ViewBindings.findChildViewById(rootView, i);
      if (payableTitle == null) {
        break missingId;
      }
      i = R.id.dealTotalBottom;
      TextView dealTotalBottom = ViewBindings.findChildViewById(rootView, i);
      if (dealTotalBottom == null) {
        break missingId;
      }
      i = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, i);
      if (footerTitle == null) {
        break missingId;
      }
      i = R.id.footerNote;
      TextView footerNote = ViewBindings.findChildViewById(rootView, i);
      if (footerNote == null) {
        break missingId;
      }
      i = R.id.promoCodeInput;
      TextInputLayout promoCodeInput = ViewBindings.findChildViewById(rootView, i);
      if (promoCodeInput == null) {
        break missingId;
      }
      i = R.id.noticeLabel;
      TextView noticeLabel = ViewBindings.findChildViewById(rootView, i);
      if (noticeLabel == null) {
        break missingId;
      }
      i = R.id.noticeValue;
      TextView noticeValue = ViewBindings.findChildViewById(rootView, i);
      if (noticeValue == null) {
        break missingId;
      }
      i = R.id.promoErrorLayout;
      LinearLayout promoErrorLayout = ViewBindings.findChildViewById(rootView, i);
      if (promoErrorLayout == null) {
        break missingId;
      }
      i = R.id.promoErrorText;
      TextView promoErrorText = ViewBindings.findChildViewById(rootView, i);
      if (promoErrorText == null) {
        break missingId;
      }
      i = R.id.priceDetailsLayout;
      LinearLayout priceDetailsLayout = ViewBindings.findChildViewById(rootView, i);
      if (priceDetailsLayout == null) {
        break missingId;
      }
      i = R.id.snackbarAnchor;
      View snackbarAnchor = ViewBindings.findChildViewById(rootView, i);
      if (snackbarAnchor == null) {
        break missingId;
      }
      // This is the last lookup. Once promoSnackAnchor is found, control falls through to the
      // return, and the error path after the block is not reached on a successful bind.
      i = R.id.promoSnackAnchor;
      View promoSnackAnchor = ViewBindings.findChildViewById(rootView, i);
      if (promoSnackAnchor == null) {
        break missingId;
      }
      // sideLayout appears twice, first for the constructor's rootView parameter and again in the
      // sideLayout slot after rowBinding. Arguments must stay in the constructor's parameter
      // order. Many neighbouring parameters share a type, such as long runs of TextView, so a
      // swapped pair still compiles but binds the wrong widget to a field.
      return new CardDetailBinding(sideLayout, actionButton, menuButton, topLayout, contentLayout, nameText, emailText,
          phoneText, avatarLayout, ageText, genderText, addressText, detailLayout, profileCard, divider,
          statsLayout, badgeLayout, scoreText, rankText, levelText, progressLayout, rowBinding, sideLayout,
          bottomPanel, noteText, historyLayout, historyList, footerBinding, hintText, sectionLayout, startText,
          endText, chipsLayout, rightLayout, searchInputLayout, searchLayout, resultsList, resultCountText,
          resultNoteText, sortText, filterText, caption, subCaption, footerText, separatorTop, separatorBottom,
          backButton,
          summaryLayout,
          priceLayout,
          priceToggleArrow,
          priceToggleRow,
          travelTypeText,
          travelDatesText,
          paymentMethodRecycler,
          payButton,
          travelerDetailsContainer,
          benefitsRecycler,
          benefitsSection,
          titleText,
          inventoryTotalBottom,
          payableTitle,
          dealTotalBottom,
          footerTitle,
          footerNote,
          promoCodeInput,
          noticeLabel,
          noticeValue,
          promoErrorLayout,
          promoErrorText,
          priceDetailsLayout,
          snackbarAnchor,
          promoSnackAnchor);
    }
    // Reached only through a break, with i still holding the id whose lookup failed. rootView is
    // used here only for its Resources, from which getResourceName turns the numeric id into a
    // readable name for the message.
    String resourceName = rootView.getResources().getResourceName(i);
    // A missing required view is signalled with NullPointerException. Callers of bind may also see
    // ClassCastException from the casts above, and whatever the nested bind calls raise.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
