/*
 * Binds the six ObservableField<String> date texts of a DayRangePickerViewModel to six TextViews
 * of the hotel calendar layout. Construction finds views through mapBindings and viewIdIndex,
 * passes them to HotelCalendarBinding, clears their lookup tags and calls invalidateAll. From then
 * on dirtyFlags tracks what is stale: bit 0x40 comes from setDataModel, 0x80 from invalidateAll,
 * and 0x1 to 0x20 from the per-field callbacks. executeBindings takes and clears the mask and
 * refreshes only fields whose own bit, or 0x40 or 0x80, is set, with every mask access
 * synchronized on this.
 */
package app.calendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.squareup.timessquare.HotelCalendarPickerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.timepicker.BR;
import com.mobile.oway.myapplication.R;
import kso.mm.dayrangepicker.DayRangePickerViewModel;

public class HotelCalendarBindingImpl extends HotelCalendarBinding {

	/**
	 * The ids here fill array slots 7 to 19. Slots 0 to 6 are filled from the layout's binding
	 * tags.
	 */
	private static final android.util.SparseIntArray viewIdIndex;

	static {
		viewIdIndex = new android.util.SparseIntArray();
		viewIdIndex.put(R.id.toolbar, 7);
		viewIdIndex.put(R.id.icon, 8);
		viewIdIndex.put(R.id.badge, 9);
		viewIdIndex.put(R.id.action, 10);
		viewIdIndex.put(R.id.detail, 11);
		viewIdIndex.put(R.id.caption, 12);
		viewIdIndex.put(R.id.secondContainer, 13);
		viewIdIndex.put(R.id.headerContainer, 14);
		viewIdIndex.put(R.id.footerDivider, 15);
		viewIdIndex.put(R.id.firstContainer, 16);
		viewIdIndex.put(R.id.thirdContainer, 17);
		viewIdIndex.put(R.id.divider, 18);
		viewIdIndex.put(R.id.calendarPicker, 19);
	}

	/**
	 * Starts with all bits set, but the constructor's invalidateAll overwrites this with 0x80
	 * before any pass runs.
	 */
	private long dirtyFlags = -1L;

	public HotelCalendarBindingImpl(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 20, null, viewIdIndex));
	}

	private HotelCalendarBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// The 6 is the count of observable slots, for local ids 0 to 5. Each cast must match the
		// view type at its slot, and slot 10 must be a TextView to suit actionView.
		super(component, root, 6,
				(HotelCalendarPickerView) bindings[19],
				(TextView) bindings[1],
				(TextView) bindings[3],
				(TextView) bindings[11],
				(RelativeLayout) bindings[14],
				(TextView) bindings[10],
				(View) bindings[18],
				(CoordinatorLayout) bindings[0],
				(TextView) bindings[2],
				(ImageView) bindings[8],
				(RelativeLayout) bindings[16],
				(RelativeLayout) bindings[13],
				(TextView) bindings[4],
				(TextView) bindings[6],
				(RelativeLayout) bindings[17],
				(TextView) bindings[5],
				(TextView) bindings[12],
				(View) bindings[15],
				(TextView) bindings[9],
				(Toolbar) bindings[7]);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.rootLayout.setTag(null);
		this.hintView.setTag(null);
		this.priceView.setTag(null);
		this.dateView.setTag(null);
		this.buttonLabelView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (variableId != BR.viewModel) {
			return false;
		}
		setDataModel((DayRangePickerViewModel) variable);
		return true;
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void setDataModel(DayRangePickerViewModel model) {
		this.dataModel = model;
		synchronized (this) {
			// Bit 0x40 is part of all six masks in executeBindings. A new model, even null,
			// therefore refreshes every text and moves every observer to the new model's fields.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Local ids follow the updateRegistration calls in executeBindings, not the
				// handler names: 0 start month, 1 end day, 2 start day, 3 end day name, 4 start
				// day name, 5 end month. A true return asks ViewDataBinding for a rebind.
				return onFooterChanged((ObservableField<String>) object, fieldId);
			case 1:
				return onSubtitleChanged((ObservableField<String>) object, fieldId);
			case 2:
				return onHintChanged((ObservableField<String>) object, fieldId);
			case 3:
				return onTitleChanged((ObservableField<String>) object, fieldId);
			case 4:
				return onActionChanged((ObservableField<String>) object, fieldId);
			case 5:
				return onFlagChanged((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Only BR._all, which ObservableField.set reports, marks the bit. Bit 0x1 drives hintView
	 * through the start month text.
	 */
	private boolean onFooterChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onHintChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onActionChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x20 belongs to the end month field and drives buttonLabelView.
	 */
	private boolean onFlagChanged(ObservableField<String> observable, int fieldId) {
		if (fieldId == BR._all) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long flags;
		synchronized (this) {
			// Snapshots and clears the mask under the lock, so a change arriving mid-pass sets a
			// new bit and gets its own rebind.
			flags = dirtyFlags;
			dirtyFlags = 0;
		}

		DayRangePickerViewModel model = this.dataModel;

		ObservableField<String> startMonthField = null;
		String startMonthText = null;

		ObservableField<String> endDayField = null;
		String endDayText = null;

		ObservableField<String> startDayField = null;
		String startDayText = null;

		ObservableField<String> endDayNameField = null;
		String endDayNameText = null;

		ObservableField<String> startDayNameField = null;
		String startDayNameText = null;

		ObservableField<String> endMonthField = null;
		String endMonthText = null;

		if ((flags & 0xffL) != 0L) {

			// Runs on bit 0x1 (start month changed), 0x40 (new model) or 0x80 (invalidate all).
			// updateRegistration then observes the current field under id 0 and drops the old one.
			if ((flags & 0xc1L) != 0L) {
				if (model != null) {
					startMonthField = model.getStartMonthText();
				}
				updateRegistration(0, startMonthField);

				if (startMonthField != null) {
					startMonthText = startMonthField.get();
				}
			}

			if ((flags & 0xc2L) != 0L) {
				if (model != null) {
					endDayField = model.getEndDayText();
				}
				updateRegistration(1, endDayField);

				if (endDayField != null) {
					endDayText = endDayField.get();
				}
			}

			if ((flags & 0xc4L) != 0L) {
				if (model != null) {
					startDayField = model.getStartDayText();
				}
				updateRegistration(2, startDayField);

				if (startDayField != null) {
					startDayText = startDayField.get();
				}
			}

			if ((flags & 0xc8L) != 0L) {
				if (model != null) {
					endDayNameField = model.getEndDayNameText();
				}
				updateRegistration(3, endDayNameField);

				if (endDayNameField != null) {
					endDayNameText = endDayNameField.get();
				}
			}

			if ((flags & 0xd0L) != 0L) {
				if (model != null) {
					startDayNameField = model.getStartDayNameText();
				}
				updateRegistration(4, startDayNameField);

				if (startDayNameField != null) {
					startDayNameText = startDayNameField.get();
				}
			}

			if ((flags & 0xe0L) != 0L) {
				if (model != null) {
					endMonthField = model.getEndMonthText();
				}
				updateRegistration(5, endMonthField);

				if (endMonthField != null) {
					endMonthText = endMonthField.get();
				}
			}
		}

		// For example, after setDataModel alone the flags are 0x40, so all six reads and writes
		// run. After only the end day field fires, the flags are 0x2 and only priceView is
		// written. A null model or field writes null text.
		if ((flags & 0xc4L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, startDayText);
		}
		if ((flags & 0xd0L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, startDayNameText);
		}
		if ((flags & 0xc1L) != 0L) {
			TextViewBindingAdapter.setText(this.hintView, startMonthText);
		}
		if ((flags & 0xc2L) != 0L) {
			TextViewBindingAdapter.setText(this.priceView, endDayText);
		}
		if ((flags & 0xc8L) != 0L) {
			TextViewBindingAdapter.setText(this.dateView, endDayNameText);
		}
		if ((flags & 0xe0L) != 0L) {
			TextViewBindingAdapter.setText(this.buttonLabelView, endMonthText);
		}
	}
}
