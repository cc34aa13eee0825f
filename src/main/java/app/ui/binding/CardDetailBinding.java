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

import app.res2.ResourceIds;
import views.ViewFinder;

/**
 * 卡片详情视图绑定实现。
 *
 * 作用：
 * - 为卡片详情布局提供控件字段引用，包括两个嵌套布局的绑定对象。
 */
public final class CardDetailBinding {
  /**
   * Holds the same object as sideLayout. bind passes the cast root for both parameters, so this
   * root and sideLayout always refer to one view.
   */
  private final RelativeLayout rootView;

  /**
   * Every field is final and set once in the constructor. bind builds an instance only after every
   * lookup, including the two nested bindings, has completed without a missing view.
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
   * divider, separatorTop and separatorBottom are typed as plain View. Any view type under those
   * IDs is accepted; only a missing view fails.
   */
  public final View divider;
  public final RelativeLayout statsLayout;
  public final RelativeLayout badgeLayout;
  public final TextView scoreText;
  public final TextView rankText;
  public final TextView levelText;
  public final RelativeLayout progressLayout;
  /**
   * Binding for an included layout, built from the view found under ResourceIds.row rather than
   * from a single widget.
   */
  public final ImageCardBinding rowBinding;
  public final RelativeLayout sideLayout;
  public final RelativeLayout bottomPanel;
  public final TextView noteText;
  public final RelativeLayout historyLayout;
  public final RecyclerView historyList;
  /**
   * Binding for an included layout, built from the view found under ResourceIds.footer.
   */
  public final PageDetailBinding footerBinding;
  public final TextView hintText;
  public final RelativeLayout sectionLayout;
  public final TextView startText;
  public final TextView endText;
  public final LinearLayout chipsLayout;
  public final RelativeLayout rightLayout;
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

  /**
   * Private, so instances come only from bind. The list holds long runs of same-typed parameters
   * such as TextView and RelativeLayout, so swapping two arguments compiles and silently mis-wires
   * fields. Keep the argument order matched to the parameter list.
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
      TextView footerText, View separatorTop, View separatorBottom) {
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
    // Holds the ID of the lookup being tried. Each step assigns it before searching, so after a
    // break the error names the view that was missing.
    int i;
    // Every failed lookup breaks out of this labeled block to the throw below. Only the first
    // missing view in this order is reported, even when several are absent.
    missingId:
    {
      i = ResourceIds.actionButton;
      Button actionButton = (Button) ViewFinder.findChildViewById(rootView, i);
      if (actionButton == null) {
        break missingId;
      }
      i = ResourceIds.menuButton;
      ImageButton menuButton = (ImageButton) ViewFinder.findChildViewById(rootView, i);
      if (menuButton == null) {
        break missingId;
      }
      i = ResourceIds.topLayout;
      LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, i);
      if (topLayout == null) {
        break missingId;
      }
      i = ResourceIds.contentLayout;
      RelativeLayout contentLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (contentLayout == null) {
        break missingId;
      }
      i = ResourceIds.nameText;
      TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (nameText == null) {
        break missingId;
      }
      i = ResourceIds.emailText;
      TextView emailText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (emailText == null) {
        break missingId;
      }
      i = ResourceIds.phoneText;
      TextView phoneText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (phoneText == null) {
        break missingId;
      }
      i = ResourceIds.avatarLayout;
      RelativeLayout avatarLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (avatarLayout == null) {
        break missingId;
      }
      i = ResourceIds.ageText;
      TextView ageText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (ageText == null) {
        break missingId;
      }
      i = ResourceIds.genderText;
      TextView genderText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (genderText == null) {
        break missingId;
      }
      i = ResourceIds.addressText;
      TextView addressText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (addressText == null) {
        break missingId;
      }
      i = ResourceIds.detailLayout;
      RelativeLayout detailLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (detailLayout == null) {
        break missingId;
      }
      i = ResourceIds.profileCard;
      CardView profileCard = (CardView) ViewFinder.findChildViewById(rootView, i);
      if (profileCard == null) {
        break missingId;
      }
      i = ResourceIds.divider;
      // No cast is applied: any View satisfies this lookup, and only its absence fails.
      View divider = ViewFinder.findChildViewById(rootView, i);
      if (divider == null) {
        break missingId;
      }
      i = ResourceIds.statsLayout;
      RelativeLayout statsLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (statsLayout == null) {
        break missingId;
      }
      i = ResourceIds.badgeLayout;
      RelativeLayout badgeLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (badgeLayout == null) {
        break missingId;
      }
      i = ResourceIds.scoreText;
      TextView scoreText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (scoreText == null) {
        break missingId;
      }
      i = ResourceIds.rankText;
      TextView rankText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (rankText == null) {
        break missingId;
      }
      i = ResourceIds.levelText;
      TextView levelText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (levelText == null) {
        break missingId;
      }
      i = ResourceIds.progressLayout;
      RelativeLayout progressLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (progressLayout == null) {
        break missingId;
      }
      // The row view must exist before its nested binding is built. A missing row is reported
      // through the missingId path like any other view.
      i = ResourceIds.row;
      View row = ViewFinder.findChildViewById(rootView, i);
      if (row == null) {
        break missingId;
      }
      // ImageCardBinding.bind is given the row view found above. Nothing here catches exceptions,
      // so any failure inside it propagates unchanged and does not reach the throw below.
      ImageCardBinding rowBinding = ImageCardBinding.bind(row);
      // The root is cast rather than looked up, so it gets no null check. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout sideLayout = (RelativeLayout) rootView;
      i = ResourceIds.bottomPanel;
      RelativeLayout bottomPanel = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (bottomPanel == null) {
        break missingId;
      }
      i = ResourceIds.noteText;
      TextView noteText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (noteText == null) {
        break missingId;
      }
      i = ResourceIds.historyLayout;
      RelativeLayout historyLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (historyLayout == null) {
        break missingId;
      }
      i = ResourceIds.historyList;
      RecyclerView historyList = (RecyclerView) ViewFinder.findChildViewById(rootView, i);
      if (historyList == null) {
        break missingId;
      }
      // The footer view follows the same pattern as row: it must be found before its nested
      // binding is built.
      i = ResourceIds.footer;
      View tab = ViewFinder.findChildViewById(rootView, i);
      if (tab == null) {
        break missingId;
      }
      // Any exception from PageDetailBinding.bind passes through uncaught and skips the missingId
      // message.
      PageDetailBinding footerBinding = PageDetailBinding.bind(tab);
      i = ResourceIds.hintText;
      TextView hintText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (hintText == null) {
        break missingId;
      }
      i = ResourceIds.sectionLayout;
      RelativeLayout sectionLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (sectionLayout == null) {
        break missingId;
      }
      i = ResourceIds.startText;
      TextView startText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (startText == null) {
        break missingId;
      }
      i = ResourceIds.endText;
      TextView endText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (endText == null) {
        break missingId;
      }
      i = ResourceIds.chipsLayout;
      LinearLayout chipsLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, i);
      if (chipsLayout == null) {
        break missingId;
      }
      i = ResourceIds.rightLayout;
      RelativeLayout rightLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (rightLayout == null) {
        break missingId;
      }
      i = ResourceIds.searchInputLayout;
      TextInputLayout searchInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, i);
      if (searchInputLayout == null) {
        break missingId;
      }
      i = ResourceIds.searchLayout;
      RelativeLayout searchLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, i);
      if (searchLayout == null) {
        break missingId;
      }
      i = ResourceIds.resultsList;
      RecyclerView resultsList = (RecyclerView) ViewFinder.findChildViewById(rootView, i);
      if (resultsList == null) {
        break missingId;
      }
      i = ResourceIds.resultCountText;
      TextView resultCountText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (resultCountText == null) {
        break missingId;
      }
      i = ResourceIds.resultNoteText;
      TextView resultNoteText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (resultNoteText == null) {
        break missingId;
      }
      i = ResourceIds.sortText;
      TextView sortText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (sortText == null) {
        break missingId;
      }
      i = ResourceIds.filterText;
      TextView filterText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (filterText == null) {
        break missingId;
      }
      i = ResourceIds.caption;
      TextView caption = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (caption == null) {
        break missingId;
      }
      i = ResourceIds.subCaption;
      TextView subCaption = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (subCaption == null) {
        break missingId;
      }
      i = ResourceIds.footerText;
      TextView footerText = (TextView) ViewFinder.findChildViewById(rootView, i);
      if (footerText == null) {
        break missingId;
      }
      i = ResourceIds.separatorTop;
      View separatorTop = ViewFinder.findChildViewById(rootView, i);
      if (separatorTop == null) {
        break missingId;
      }
      i = ResourceIds.separatorBottom;
      View separatorBottom = ViewFinder.findChildViewById(rootView, i);
      if (separatorBottom == null) {
        break missingId;
      }
      // sideLayout is passed twice: once as the root and once as the sideLayout field.
      return new CardDetailBinding(sideLayout, actionButton, menuButton, topLayout, contentLayout, nameText, emailText,
          phoneText, avatarLayout, ageText, genderText, addressText, detailLayout, profileCard, divider,
          statsLayout, badgeLayout, scoreText, rankText, levelText, progressLayout, rowBinding, sideLayout,
          bottomPanel, noteText, historyLayout, historyList, footerBinding, hintText, sectionLayout, startText,
          endText, chipsLayout, rightLayout, searchInputLayout, searchLayout, resultsList, resultCountText,
          resultNoteText, sortText, filterText, caption, subCaption, footerText, separatorTop, separatorBottom);
    }
    // Reached only through a break, with i holding the failed lookup's ID. getResourceName throws
    // Resources.NotFoundException if that ID has no resource entry, and that exception replaces
    // the message below.
    String resourceName = rootView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
