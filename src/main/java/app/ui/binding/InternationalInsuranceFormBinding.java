/*
 * Maps the international_insurance_form layout onto typed, final view references, so callers need
 * no lookups of their own. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, and hands the root to bind. bind can also be called on a view inflated
 * elsewhere. bind runs a fixed sequence of ID lookups under that root and either builds the
 * binding from all the results or throws, naming the first ID it could not find. Nothing is cached
 * or shared: every bind call repeats the lookups and returns a new object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.textfield.TextInputLayout;

import com.mobile.oway.myapplication.R;
import androidx.viewbinding.ViewBindings;

/**
 * 表单卡片容器视图绑定实现。
 *
 * 作用：
 * - 为表单卡片布局提供控件字段引用。
 * - 聚合输入、按钮、标签容器、卡片容器等关键组件引用。
 */
public final class InternationalInsuranceFormBinding {
  /**
   * Holds the same object as containerLayout. bind passes the cast root for both parameters, so
   * getRoot() and containerLayout always refer to one view.
   */
  private final RelativeLayout rootView;

  /**
   * Every view field is final and set once in the constructor. bind builds an instance only after
   * every lookup has returned a non-null view, so none of these fields is null.
   */
  public final CardView cardView;
  /**
   * The two TextInputLayout fields and the two EditText fields come from four separate lookups,
   * and bind never checks that an EditText sits inside a particular TextInputLayout.
   */
  public final TextInputLayout inputLayout;
  public final EditText inputField;
  /**
   * This field is never looked up by ID, so the layout may give its outer element any ID or none.
   * Only its class matters, through the cast in bind.
   */
  public final RelativeLayout containerLayout;
  public final RelativeLayout headerLayout;
  public final TextView titleText;
  /**
   * listLayout, actionsLayout, bottomLayout and extraLayout are LinearLayouts that bind only
   * finds; it adds or removes no children.
   */
  public final LinearLayout listLayout;
  public final TextView subtitleText;
  public final RelativeLayout footerLayout;
  public final ImageView iconImage;
  public final LinearLayout actionsLayout;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final TextView tertiaryText;
  public final EditText secondaryInput;
  public final TextInputLayout secondaryInputLayout;
  public final Button submitButton;
  /**
   * Typed as the co.lujun.androidtagview TagContainerLayout, so the view carrying
   * R.id.tagContainer must be that class or a subclass, or the cast in bind throws
   * ClassCastException.
   */
  public final TagContainerLayout tagContainer;
  public final TextView tagHint;
  public final TextView statusText;
  public final TextView countText;
  public final TextView dateText;
  public final TextView timeText;
  public final LinearLayout bottomLayout;
  public final TextView footnoteText;
  public final LinearLayout extraLayout;

  /**
   * Private, so instances come only from bind or inflate. Many parameters share a type, so
   * swapping two arguments in the call still compiles and silently mis-wires fields. Keep the
   * argument order matched to the parameter list.
   */
  private InternationalInsuranceFormBinding(
      RelativeLayout rootView,
      CardView cardView,
      TextInputLayout inputLayout,
      EditText inputField,
      RelativeLayout containerLayout,
      RelativeLayout headerLayout,
      TextView titleText,
      LinearLayout listLayout,
      TextView subtitleText,
      RelativeLayout footerLayout,
      ImageView iconImage,
      LinearLayout actionsLayout,
      TextView primaryText,
      TextView secondaryText,
      TextView tertiaryText,
      EditText secondaryInput,
      TextInputLayout secondaryInputLayout,
      Button submitButton,
      TagContainerLayout tagContainer,
      TextView tagHint,
      TextView statusText,
      TextView countText,
      TextView dateText,
      TextView timeText,
      LinearLayout bottomLayout,
      TextView footnoteText,
      LinearLayout extraLayout) {
    // These assignments do no checks of their own. The null checks in bind are the only reason
    // these fields are non-null.
    this.rootView = rootView;
    this.cardView = cardView;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.containerLayout = containerLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.listLayout = listLayout;
    this.subtitleText = subtitleText;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.actionsLayout = actionsLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.secondaryInput = secondaryInput;
    this.secondaryInputLayout = secondaryInputLayout;
    this.submitButton = submitButton;
    this.tagContainer = tagContainer;
    this.tagHint = tagHint;
    this.statusText = statusText;
    this.countText = countText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.bottomLayout = bottomLayout;
    this.footnoteText = footnoteText;
    this.extraLayout = extraLayout;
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
  public static InternationalInsuranceFormBinding bind(View rootView) {
    // Holds the ID of the lookup being tried. Each step assigns it before searching, so after a
    // break the error message names the view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below. A binding is
    // returned only when the end of the block is reached. When several views are missing, only the
    // first one in this order is reported.
    missingId:
    {
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when none carries the ID, which sends control to the break.
      id = R.id.cardView;
      // The cast is checked only at runtime. A view of another class under this ID throws
      // ClassCastException instead of taking the break path, so the error message does not name
      // it.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // An AppCompatEditText or TextInputEditText under this ID also passes the cast, since both
      // extend EditText.
      id = R.id.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // The container is the root itself rather than a child lookup, so it gets no null check. The
      // cast throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.headerLayout;
      RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every step keeps the same shape: assign id, look up and cast, break on null. Adding a view
      // means a new step here plus a field, a constructor parameter, an assignment and an argument
      // in the same position.
      id = R.id.listLayout;
      LinearLayout listLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      RelativeLayout footerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      TextView primaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      TextView secondaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.tertiaryText;
      TextView tertiaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      // secondaryInput is looked up before secondaryInputLayout, the reverse of the inputLayout
      // and inputField order above. The order only decides which ID is reported when both are
      // missing.
      id = R.id.secondaryInput;
      EditText secondaryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.secondaryInputLayout;
      TextInputLayout secondaryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryInputLayout == null) {
        break missingId;
      }

      // Typed as Button, so a MaterialButton or AppCompatButton under this ID passes the cast,
      // since both extend Button. An ImageButton does not.
      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      TagContainerLayout tagContainer = (TagContainerLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      // tagHint is found by its own ID under rootView, not reached through tagContainer.
      id = R.id.tagHint;
      TextView tagHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tagHint == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.footnoteText;
      TextView footnoteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all twenty-five looked-up locals are non-null and
      // containerLayout holds the cast root.
      id = R.id.extraLayout;
      LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      // containerLayout is passed twice: once as the root and once as the containerLayout field.
      return new InternationalInsuranceFormBinding(containerLayout, cardView, inputLayout, inputField, containerLayout, headerLayout, titleText,
          listLayout, subtitleText, footerLayout, iconImage, actionsLayout, primaryText, secondaryText, tertiaryText,
          secondaryInput, secondaryInputLayout, submitButton, tagContainer, tagHint, statusText, countText, dateText, timeText,
          bottomLayout, footnoteText, extraLayout);
    }

    // Reached only through a break, with id holding the failed lookup's ID. getResourceName throws
    // Resources.NotFoundException if that ID has no resource entry, and that exception replaces
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns a full name or throws, so concat never receives null here. The
    // thrown type is NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * 充气方法。
   *
   * 作用：
   * - 加载布局资源并按需挂到父容器，再转换为绑定对象。
   *
   * @param inflater LayoutInflater 对象
   * @param parent 父容器
   * @param attachToParent 是否挂载到父容器（由调用方控制）
   * @return 绑定结果对象
   */
  public static InternationalInsuranceFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout parameters from parent
    // without adding the view. parent may be null only when attachToParent is false; otherwise
    // addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.international_insurance_form, parent, false);
    // The view is added before bind runs. If bind throws, root is already a child of parent.
    if (attachToParent) {
      // root has no parent yet because it was inflated with attachToRoot false, so addView does
      // not fail on an existing parent.
      parent.addView(root);
    }
    // bind receives the layout's outer element, so its RelativeLayout cast of the root checks that
    // element's class.
    return bind(root);
  }

  /**
   * 获取根视图方法。
   *
   * 作用：
   * - 返回绑定对象对应的布局根节点。
   *
   * @return 对应结果对象
   */
  public RelativeLayout getRoot() {
    // Same instance as containerLayout.
    return rootView;
  }
}
