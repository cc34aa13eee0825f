/*
 * Holds typed references to the views of the detail layout, so callers reach each widget without
 * repeated lookups. The inflate methods build the view tree from R.layout.detail and hand its root
 * to bind. bind searches the root's children for each required id in a fixed order and stops at
 * the first one that is absent; otherwise it passes every view to the private constructor. Three
 * included sub-layouts are wrapped in their own binding classes by calling their bind methods on
 * the container that was found. Fields are final, and every view reference points into the single
 * tree given to bind.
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

import com.mobile.oway.myapplication.utils.CustomTextView;

import com.mobile.oway.myapplication.R;
import app.res2.ResourceIds;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public final and set once by the constructor, so callers read them directly. Binding
 * a different view tree means calling bind again and getting a new instance.
 */
public final class DetailBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind stores it as a
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnFormCreate;

  @NonNull
  public final TextView tvFormCreateTitle;

  @NonNull
  public final TextView tvFormInfoHead;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvFormDateHead;

  @NonNull
  public final AppCompatRadioButton rbControl;

  @NonNull
  public final AppCompatRadioButton rbMode;

  @NonNull
  public final AppCompatRadioButton rbGetWithoutMeasurement;

  @NonNull
  public final TextView tvFormMainOptions;

  @NonNull
  public final TextView tvFormMainA;

  @NonNull
  public final CardView btnFormEditProject;

  @NonNull
  public final ImageView ivSlFormIcon;

  @NonNull
  public final TextView tvFormTitleHead;

  @NonNull
  public final RelativeLayout rlFormList;

  @NonNull
  public final RelativeLayout rlFormTimTen;

  @NonNull
  public final TextView tvSLFormTitle;

  /**
   * bind looks this view up under an id from ResourceIds rather than R.id. That id must resolve to
   * a view inside this layout, or bind reports it as missing.
   */
  @NonNull
  public final ImageView ivFormDownIcon;

  @NonNull
  public final ImageView ivFormLocationIcon;

  @NonNull
  public final TextView tvFormPriceHead;

  @NonNull
  public final TextView tvSlxdTitle;

  @NonNull
  public final TextView tvFormPlaceHead;

  @NonNull
  public final ImageView ivFormTimIcon;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivBird;

  @NonNull
  public final ImageView ivGetDataFrom;

  @NonNull
  public final ImageView ivAddFile;

  @NonNull
  public final TextView tvName;

  /**
   * Binding object for the included sub-layout found under the llPhotoPost id. Views inside that
   * sub-layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final PhotoPostBinding llPhotoPost;

  @NonNull
  public final LinearLayout llOptionFormCreate;

  @NonNull
  public final LinearLayout llMoneyPay;

  /**
   * bind fills this from the same RelativeLayout it stores as rootView, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout rlWork;

  @NonNull
  public final TextView tvMucDoThucHien;

  @NonNull
  public final NestedScrollView nestedFinishWork;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvProjects;

  /**
   * Nested binding built from the container found under llFilterLabel; its children are reached
   * through it.
   */
  @NonNull
  public final FilterLabelBinding llFilterLabel;

  @NonNull
  public final EditText edtFilterSearch;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final LinearLayout llFilterOptions;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final RecyclerView rvProjectCategory;

  /**
   * Nested binding built from the container found under llUpdateNote; its children are reached
   * through it.
   */
  @NonNull
  public final UpdateNoteBinding llUpdateNote;

  @NonNull
  public final TextView tvPrjManagerTitle;

  @NonNull
  public final TextView tvPrjManagerDownDate;

  @NonNull
  public final TextView txtSelectCheckbox;

  @NonNull
  public final TextView txtOpenMap;

  /**
   * Sort buttons and ivCancel are typed as CustomTextView; bind checks only that the id exists and
   * that the view casts to that class.
   */
  @NonNull
  public final CustomTextView btnSortByTotal;

  @NonNull
  public final CustomTextView btnSortByName;

  @NonNull
  public final CustomTextView btnSortByState;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final CustomTextView btnSortByPrice;

  @NonNull
  public final CustomTextView btnSortByLoadRank;

  @NonNull
  public final CustomTextView btnSortByPlace;

  @NonNull
  public final CustomTextView btnSortByDuration;

  @NonNull
  public final CustomTextView btnSortByDate;

  @NonNull
  public final TextView tvBdsHotTitle;

  @NonNull
  public final TextView tvBdsHotPrice;

  @NonNull
  public final TextView tvBdsHotAll;

  /**
   * Typed as plain View, so any view class with this id passes bind, and widget-specific methods
   * need a cast.
   */
  @NonNull
  public final View tvUpdatePin3Day;

  @NonNull
  public final View vLine;

  @NonNull
  public final CardView viewHandleFormCreate;

  @NonNull
  public final LinearLayout btnUpdateLabel;

  @NonNull
  public final TextView btnUpdateAll;

  @NonNull
  public final TextView btnSaveUpdatePin;

  /**
   * Declared as CustomTextView despite its prefix, so it cannot be used as an ImageView without
   * failing the cast.
   */
  @NonNull
  public final CustomTextView ivCancel;

  @NonNull
  public final TextView tvAlarmEnd;

  @NonNull
  public final TextView tvAlarmStart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many neighbouring parameters share a type, so a swapped argument in bind's call would still
   * compile; keep both lists in the same order.
   */
  private DetailBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnFormCreate,
      @NonNull TextView tvFormCreateTitle, @NonNull TextView tvFormInfoHead,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvFormDateHead,
      @NonNull AppCompatRadioButton rbControl, @NonNull AppCompatRadioButton rbMode,
      @NonNull AppCompatRadioButton rbGetWithoutMeasurement, @NonNull TextView tvFormMainOptions,
      @NonNull TextView tvFormMainA, @NonNull CardView btnFormEditProject,
      @NonNull ImageView ivSlFormIcon, @NonNull TextView tvFormTitleHead,
      @NonNull RelativeLayout rlFormList, @NonNull RelativeLayout rlFormTimTen,
      @NonNull TextView tvSLFormTitle, @NonNull ImageView ivFormDownIcon,
      @NonNull ImageView ivFormLocationIcon, @NonNull TextView tvFormPriceHead,
      @NonNull TextView tvSlxdTitle, @NonNull TextView tvFormPlaceHead,
      @NonNull ImageView ivFormTimIcon, @NonNull ImageView ivPreview,
      @NonNull ImageView ivLevel, @NonNull ImageView ivBird, @NonNull ImageView ivGetDataFrom,
      @NonNull ImageView ivAddFile, @NonNull TextView tvName,
      @NonNull PhotoPostBinding llPhotoPost,
      @NonNull LinearLayout llOptionFormCreate, @NonNull LinearLayout llMoneyPay,
      @NonNull RelativeLayout rlWork, @NonNull TextView tvMucDoThucHien,
      @NonNull NestedScrollView nestedFinishWork, @NonNull RelativeLayout rlEmpty,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvProjects,
      @NonNull FilterLabelBinding llFilterLabel,
      @NonNull EditText edtFilterSearch, @NonNull TextView tvGuide,
      @NonNull LinearLayout llFilterOptions, @NonNull TextView btnGuide,
      @NonNull RecyclerView rvProjectCategory, @NonNull UpdateNoteBinding llUpdateNote,
      @NonNull TextView tvPrjManagerTitle, @NonNull TextView tvPrjManagerDownDate,
      @NonNull TextView txtSelectCheckbox, @NonNull TextView txtOpenMap,
      @NonNull CustomTextView btnSortByTotal, @NonNull CustomTextView btnSortByName,
      @NonNull CustomTextView btnSortByState, @NonNull TextView txtTitle,
      @NonNull CustomTextView btnSortByPrice, @NonNull CustomTextView btnSortByLoadRank,
      @NonNull CustomTextView btnSortByPlace, @NonNull CustomTextView btnSortByDuration,
      @NonNull CustomTextView btnSortByDate, @NonNull TextView tvBdsHotTitle,
      @NonNull TextView tvBdsHotPrice, @NonNull TextView tvBdsHotAll,
      @NonNull View tvUpdatePin3Day, @NonNull View vLine,
      @NonNull CardView viewHandleFormCreate, @NonNull LinearLayout btnUpdateLabel,
      @NonNull TextView btnUpdateAll, @NonNull TextView btnSaveUpdatePin,
      @NonNull CustomTextView ivCancel, @NonNull TextView tvAlarmEnd,
      @NonNull TextView tvAlarmStart) {
    // Plain assignments only; no view is configured, measured or given listeners here.
    this.rootView = rootView;
    this.btnFormCreate = btnFormCreate;
    this.tvFormCreateTitle = tvFormCreateTitle;
    this.tvFormInfoHead = tvFormInfoHead;
    this.tvOrderStatus = tvOrderStatus;
    this.tvFormDateHead = tvFormDateHead;
    this.rbControl = rbControl;
    this.rbMode = rbMode;
    this.rbGetWithoutMeasurement = rbGetWithoutMeasurement;
    this.tvFormMainOptions = tvFormMainOptions;
    this.tvFormMainA = tvFormMainA;
    this.btnFormEditProject = btnFormEditProject;
    this.ivSlFormIcon = ivSlFormIcon;
    this.tvFormTitleHead = tvFormTitleHead;
    this.rlFormList = rlFormList;
    this.rlFormTimTen = rlFormTimTen;
    this.tvSLFormTitle = tvSLFormTitle;
    this.ivFormDownIcon = ivFormDownIcon;
    this.ivFormLocationIcon = ivFormLocationIcon;
    this.tvFormPriceHead = tvFormPriceHead;
    this.tvSlxdTitle = tvSlxdTitle;
    this.tvFormPlaceHead = tvFormPlaceHead;
    this.ivFormTimIcon = ivFormTimIcon;
    this.ivPreview = ivPreview;
    this.ivLevel = ivLevel;
    this.ivBird = ivBird;
    this.ivGetDataFrom = ivGetDataFrom;
    this.ivAddFile = ivAddFile;
    this.tvName = tvName;
    this.llPhotoPost = llPhotoPost;
    this.llOptionFormCreate = llOptionFormCreate;
    this.llMoneyPay = llMoneyPay;
    this.rlWork = rlWork;
    this.tvMucDoThucHien = tvMucDoThucHien;
    this.nestedFinishWork = nestedFinishWork;
    this.rlEmpty = rlEmpty;
    this.llFilter = llFilter;
    this.rvProjects = rvProjects;
    this.llFilterLabel = llFilterLabel;
    this.edtFilterSearch = edtFilterSearch;
    this.tvGuide = tvGuide;
    this.llFilterOptions = llFilterOptions;
    this.btnGuide = btnGuide;
    this.rvProjectCategory = rvProjectCategory;
    this.llUpdateNote = llUpdateNote;
    this.tvPrjManagerTitle = tvPrjManagerTitle;
    this.tvPrjManagerDownDate = tvPrjManagerDownDate;
    this.txtSelectCheckbox = txtSelectCheckbox;
    this.txtOpenMap = txtOpenMap;
    this.btnSortByTotal = btnSortByTotal;
    this.btnSortByName = btnSortByName;
    this.btnSortByState = btnSortByState;
    this.txtTitle = txtTitle;
    this.btnSortByPrice = btnSortByPrice;
    this.btnSortByLoadRank = btnSortByLoadRank;
    this.btnSortByPlace = btnSortByPlace;
    this.btnSortByDuration = btnSortByDuration;
    this.btnSortByDate = btnSortByDate;
    this.tvBdsHotTitle = tvBdsHotTitle;
    this.tvBdsHotPrice = tvBdsHotPrice;
    this.tvBdsHotAll = tvBdsHotAll;
    this.tvUpdatePin3Day = tvUpdatePin3Day;
    this.vLine = vLine;
    this.viewHandleFormCreate = viewHandleFormCreate;
    this.btnUpdateLabel = btnUpdateLabel;
    this.btnUpdateAll = btnUpdateAll;
    this.btnSaveUpdatePin = btnSaveUpdatePin;
    this.ivCancel = ivCancel;
    this.tvAlarmEnd = tvAlarmEnd;
    this.tvAlarmStart = tvAlarmStart;
  }

  /**
   * Returns the top view passed to bind, which is the same object stored in rlWork.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks one id at a time inside the labelled block. Each step writes the id it is about to
   * search into id before the lookup, so when a lookup returns null the break leaves id naming
   * that view for the code after the block. Lookups search only below rootView, so the root's own
   * id is never matched. Success returns from inside the block, so reaching the code after it
   * always means a view was missing.
   */
  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can still read the last id tried.
    int id;
    missingId: {
      // Example: if the layout lacks btnFormCreate, this first lookup returns null and the break
      // fires with id still equal to R.id.btnFormCreate. No later view is searched.
      id = R.id.btnFormCreate;
      // The generic result is cast to the declared type at assignment. A view with this id but
      // another class therefore throws ClassCastException here instead of taking the missing-id
      // path.
      AppCompatButton btnFormCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnFormCreate == null) {
        break missingId;
      }

      id = R.id.tvFormCreateTitle;
      TextView tvFormCreateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormCreateTitle == null) {
        break missingId;
      }

      id = R.id.tvFormInfoHead;
      TextView tvFormInfoHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFormInfoHead == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvFormDateHead;
      TextView tvFormDateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFormDateHead == null) {
        break missingId;
      }

      id = R.id.rbControl;
      AppCompatRadioButton rbControl = ViewBindings.findChildViewById(rootView, id);
      if (rbControl == null) {
        break missingId;
      }

      id = R.id.rbMode;
      AppCompatRadioButton rbMode = ViewBindings.findChildViewById(rootView, id);
      if (rbMode == null) {
        break missingId;
      }

      id = R.id.rbGetWithoutMeasurement;
      AppCompatRadioButton rbGetWithoutMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (rbGetWithoutMeasurement == null) {
        break missingId;
      }

      id = R.id.tvFormMainOptions;
      TextView tvFormMainOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMainOptions == null) {
        break missingId;
      }

      id = R.id.tvFormMainA;
      TextView tvFormMainA = ViewBindings.findChildViewById(rootView, id);
      if (tvFormMainA == null) {
        break missingId;
      }

      id = R.id.btnFormEditProject;
      CardView btnFormEditProject = ViewBindings.findChildViewById(rootView, id);
      if (btnFormEditProject == null) {
        break missingId;
      }

      id = R.id.ivSlFormIcon;
      ImageView ivSlFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSlFormIcon == null) {
        break missingId;
      }

      id = R.id.tvFormTitleHead;
      TextView tvFormTitleHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFormTitleHead == null) {
        break missingId;
      }

      id = R.id.rlFormList;
      RelativeLayout rlFormList = ViewBindings.findChildViewById(rootView, id);
      if (rlFormList == null) {
        break missingId;
      }

      id = R.id.rlFormTimTen;
      RelativeLayout rlFormTimTen = ViewBindings.findChildViewById(rootView, id);
      if (rlFormTimTen == null) {
        break missingId;
      }

      id = R.id.tvSLFormTitle;
      TextView tvSLFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSLFormTitle == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is read from ResourceIds, so the error message for a
      // missing view names whatever resource that constant refers to.
      id = ResourceIds.ivFormDownIcon;
      ImageView ivFormDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormDownIcon == null) {
        break missingId;
      }

      id = R.id.ivFormLocationIcon;
      ImageView ivFormLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormLocationIcon == null) {
        break missingId;
      }

      id = R.id.tvFormPriceHead;
      TextView tvFormPriceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFormPriceHead == null) {
        break missingId;
      }

      id = R.id.tvSlxdTitle;
      TextView tvSlxdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlxdTitle == null) {
        break missingId;
      }

      id = R.id.tvFormPlaceHead;
      TextView tvFormPlaceHead = ViewBindings.findChildViewById(rootView, id);
      if (tvFormPlaceHead == null) {
        break missingId;
      }

      id = R.id.ivFormTimIcon;
      ImageView ivFormTimIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFormTimIcon == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ivBird;
      ImageView ivBird = ViewBindings.findChildViewById(rootView, id);
      if (ivBird == null) {
        break missingId;
      }

      id = R.id.ivGetDataFrom;
      ImageView ivGetDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivGetDataFrom == null) {
        break missingId;
      }

      id = R.id.ivAddFile;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, because only their container is needed before
      // wrapping.
      id = R.id.llPhotoPost;
      View llPhotoPost = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoPost == null) {
        break missingId;
      }
      // Exceptions from the nested bind propagate unchanged out of this method, and the views
      // after this point are then not searched.
      PhotoPostBinding binding_llPhotoPost = PhotoPostBinding.bind(llPhotoPost);

      id = R.id.llOptionFormCreate;
      LinearLayout llOptionFormCreate = ViewBindings.findChildViewById(rootView, id);
      if (llOptionFormCreate == null) {
        break missingId;
      }

      id = R.id.llMoneyPay;
      LinearLayout llMoneyPay = ViewBindings.findChildViewById(rootView, id);
      if (llMoneyPay == null) {
        break missingId;
      }

      // The root is cast only here, after the earlier lookups succeed. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point rather than at the start.
      // The same reference is passed twice to the constructor, once as the root and once as
      // rlWork.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tvMucDoThucHien;
      TextView tvMucDoThucHien = ViewBindings.findChildViewById(rootView, id);
      if (tvMucDoThucHien == null) {
        break missingId;
      }

      id = R.id.nestedFinishWork;
      NestedScrollView nestedFinishWork = ViewBindings.findChildViewById(rootView, id);
      if (nestedFinishWork == null) {
        break missingId;
      }

      id = R.id.rlEmpty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rvProjects;
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      // Second included layout; found as a plain View and wrapped by FilterLabelBinding.bind just
      // below.
      id = R.id.llFilterLabel;
      View llFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (llFilterLabel == null) {
        break missingId;
      }
      FilterLabelBinding binding_llFilterLabel = FilterLabelBinding.bind(llFilterLabel);

      id = R.id.edtFilterSearch;
      EditText edtFilterSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtFilterSearch == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.llFilterOptions;
      LinearLayout llFilterOptions = ViewBindings.findChildViewById(rootView, id);
      if (llFilterOptions == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.rvProjectCategory;
      RecyclerView rvProjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvProjectCategory == null) {
        break missingId;
      }

      // Third included layout; wrapped by UpdateNoteBinding.bind after the null check.
      id = R.id.llUpdateNote;
      View llUpdateNote = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateNote == null) {
        break missingId;
      }
      UpdateNoteBinding binding_llUpdateNote = UpdateNoteBinding.bind(llUpdateNote);

      id = R.id.tvPrjManagerTitle;
      TextView tvPrjManagerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrjManagerTitle == null) {
        break missingId;
      }

      id = R.id.tvPrjManagerDownDate;
      TextView tvPrjManagerDownDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrjManagerDownDate == null) {
        break missingId;
      }

      id = R.id.txtSelectCheckbox;
      TextView txtSelectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectCheckbox == null) {
        break missingId;
      }

      id = R.id.txtOpenMap;
      TextView txtOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenMap == null) {
        break missingId;
      }

      id = R.id.btnSortByTotal;
      CustomTextView btnSortByTotal = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByTotal == null) {
        break missingId;
      }

      id = R.id.btnSortByName;
      CustomTextView btnSortByName = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByName == null) {
        break missingId;
      }

      id = R.id.btnSortByState;
      CustomTextView btnSortByState = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByState == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.btnSortByPrice;
      CustomTextView btnSortByPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByPrice == null) {
        break missingId;
      }

      id = R.id.btnSortByLoadRank;
      CustomTextView btnSortByLoadRank = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByLoadRank == null) {
        break missingId;
      }

      id = R.id.btnSortByPlace;
      CustomTextView btnSortByPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByPlace == null) {
        break missingId;
      }

      id = R.id.btnSortByDuration;
      CustomTextView btnSortByDuration = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByDuration == null) {
        break missingId;
      }

      id = R.id.btnSortByDate;
      CustomTextView btnSortByDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSortByDate == null) {
        break missingId;
      }

      id = R.id.tvBdsHotTitle;
      TextView tvBdsHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBdsHotTitle == null) {
        break missingId;
      }

      id = R.id.tvBdsHotPrice;
      TextView tvBdsHotPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBdsHotPrice == null) {
        break missingId;
      }

      id = R.id.tvBdsHotAll;
      TextView tvBdsHotAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBdsHotAll == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class carrying this id satisfies the check.
      id = R.id.tvUpdatePin3Day;
      View tvUpdatePin3Day = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePin3Day == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewHandleFormCreate;
      CardView viewHandleFormCreate = ViewBindings.findChildViewById(rootView, id);
      if (viewHandleFormCreate == null) {
        break missingId;
      }

      id = R.id.btnUpdateLabel;
      LinearLayout btnUpdateLabel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLabel == null) {
        break missingId;
      }

      id = R.id.btnUpdateAll;
      TextView btnUpdateAll = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateAll == null) {
        break missingId;
      }

      id = R.id.btnSaveUpdatePin;
      TextView btnSaveUpdatePin = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpdatePin == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      CustomTextView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvAlarmEnd;
      TextView tvAlarmEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmEnd == null) {
        break missingId;
      }

      // Last required view. Once it is found, every constructor argument is non-null and the
      // method returns from inside the block.
      id = R.id.tvAlarmStart;
      TextView tvAlarmStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmStart == null) {
        break missingId;
      }

      // rootView_ appears twice: first as the root, then in the rlWork slot right after
      // llMoneyPay. When adding or removing a view, keep this list aligned with the constructor's
      // parameter order.
      return new DetailBinding(rootView_, btnFormCreate, tvFormCreateTitle, tvFormInfoHead,
          tvOrderStatus, tvFormDateHead, rbControl, rbMode, rbGetWithoutMeasurement,
          tvFormMainOptions, tvFormMainA, btnFormEditProject, ivSlFormIcon, tvFormTitleHead,
          rlFormList, rlFormTimTen, tvSLFormTitle, ivFormDownIcon, ivFormLocationIcon,
          tvFormPriceHead, tvSlxdTitle, tvFormPlaceHead, ivFormTimIcon, ivPreview,
          ivLevel, ivBird, ivGetDataFrom, ivAddFile, tvName, binding_llPhotoPost,
          llOptionFormCreate, llMoneyPay, rootView_, tvMucDoThucHien, nestedFinishWork, rlEmpty,
          llFilter, rvProjects, binding_llFilterLabel, edtFilterSearch, tvGuide, llFilterOptions,
          btnGuide, rvProjectCategory, binding_llUpdateNote, tvPrjManagerTitle,
          tvPrjManagerDownDate, txtSelectCheckbox, txtOpenMap, btnSortByTotal, btnSortByName,
          btnSortByState, txtTitle, btnSortByPrice, btnSortByLoadRank, btnSortByPlace,
          btnSortByDuration, btnSortByDate, tvBdsHotTitle, tvBdsHotPrice, tvBdsHotAll,
          tvUpdatePin3Day, vLine, viewHandleFormCreate, btnUpdateLabel, btnUpdateAll,
          btnSaveUpdatePin, ivCancel, tvAlarmEnd, tvAlarmStart);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full name;
    // for example, a missing tvName gives a message ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; the layout must contain every view this class lists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent to build the root's
   * layout params from. Use inflateWithParent when those params matter.
   */
  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise the addView call below
   * dereferences it.
   */
  @NonNull
  public static DetailBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so inflate returns the layout's own root rather than parent,
    // which is what bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.detail, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation, adding the root as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws even though the root has already
    // been added to parent.
    return bind(root);
  }
}
