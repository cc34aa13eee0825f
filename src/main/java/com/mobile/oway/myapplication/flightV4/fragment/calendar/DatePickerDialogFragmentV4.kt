/*
 * Shows a bottom-sheet date picker built on the kizitonwose calendar view and hands the chosen
 * departure and return dates to a listener. onViewCreated copies the fragment arguments into
 * fields, builds the first DateSelection from them and sets the header texts, icons and typefaces.
 * configureBinders installs a day binder that paints every cell from the shared selection field. A
 * click on a selectable day replaces selection through ContinuousSelectionHelper, rebinds all
 * cells and refreshes the summary texts through bindSummaryViews. The today button sends the
 * current selection through CalendarClickListener and dismisses the sheet, so
 * setOnCalendarListener must be called before that button is tapped.
 */
package com.mobile.oway.myapplication.flightV4.fragment.calendar

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.config2.AppConfig
import com.mobile.oway.myapplication.R
import app.ui.binding.CalendarBinding
import app.ui.binding.DayCellBinding
import app.ui.binding.TitleBarBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer

/**
 * Bottom-sheet fragment whose behaviour splits on tripType. The value 1 hides the return views,
 * never paints a return date and reports an empty return text. Any other value works with a start
 * and an end date.
 */
class DatePickerDialogFragmentV4 : MenuBottomSheetFragment() {
    /**
     * Raw yyyy-MM-dd strings. For a tripType other than 1, a preset selection is built only when
     * both strings are non-empty.
     */
    private var depareDateString: String = ""
    private var returnDateString: String = ""
    /**
     * Filled from the defaultDateTime argument and copied into today, which the day binder and
     * click handler read, so it must be set before the calendar is set up.
     */
    private lateinit var defaultDateTimeCalendar: LocalDate
    private var isDepart = false
    /**
     * lateinit, so reading it before setOnCalendarListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: CalendarClickListener

    /**
     * Stores the four values, but onViewCreated overwrites all of them from the arguments bundle,
     * so these only last until the view is created.
     */
    fun getDate(departDate: String, returnDate: String, tripType: Int, productType: Int){
        this.depareDateString = departDate
        this.returnDateString = returnDate
        this.tripType = tripType
        this.productType = productType
    }

    var titleRes: Int? = null
        private set

    lateinit var binding: CalendarBinding
    /**
     * Compared with AppConfig.defaultAdultCount and AppConfig.defaultChildCount to choose the hint
     * texts and icons. Any other value keeps the layout's defaults.
     */
    private var productType  = 0
    /**
     * Lower bound for selectable days. Earlier dates are struck through and ignore clicks. It
     * comes from the defaultDateTime argument, not from the device clock.
     */
    lateinit var today: LocalDate
    var tripType = 0
    /**
     * Shared state read by the day binder, bindSummaryViews and the today button. Each valid day
     * click replaces it with a new value from ContinuousSelectionHelper.
     */
    var selection = DateSelection()
    /**
     * Fixed to English, so summary texts show a short English weekday, a two-digit day of month
     * and a short month name, whatever the device locale.
     */
    private val headerDateFormatter = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH)

    /**
     * Parses the ISO day form only. An empty or differently formatted string throws
     * DateTimeParseException.
     */
    fun getLocalDate(dateString: String): LocalDate {
        return LocalDate.parse(dateString, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        binding = CalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)

        // Expects an arguments bundle. The !! calls throw if it is missing, and the cast requires
        // defaultDateTime to hold a LocalDate.
        this.depareDateString = arguments?.getString("departDate").toString()
        this.returnDateString = arguments?.getString("returnDate").toString()
        this.tripType = arguments?.getInt("tripType")!!
        this.productType = arguments?.getInt("productType")!!
        this.isDepart = arguments?.getBoolean("isDepart", false)!!
        this.defaultDateTimeCalendar = arguments?.getSerializable("defaultDateTime") as LocalDate

        this.today = this.defaultDateTimeCalendar

        // Seven days starting from the locale's first day of the week; the same list orders both
        // the legend and the grid.
        val daysOfWeek = daysOfWeek()
        // Pairs the legend's children with daysOfWeek by index, so every child must be a TextView
        // and there can be at most seven of them.
        binding.legendLayout.root.children.map { it as TextView }
            .forEachIndexed { index, textView ->
                textView.text = displayText(daysOfWeek[index])
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
                textView.setTextColorRes(R.color.mutedText)
            }

        // Chooses the header wording and icons. When the two AppConfig constants are equal, the
        // first branch wins.
        if (this.productType == AppConfig.defaultAdultCount) {
            binding.monthTitleText.text = getString(R.string.departHint)
            binding.returnHintText.text = getString(R.string.returnHint)
            binding.nextImage.setImageResource(R.drawable.depart_icon)
            binding.imageReturn.setImageResource(R.drawable.return_icon)
        } else if (this.productType == AppConfig.defaultChildCount) {
            binding.monthTitleText.text = getString(R.string.alternateDepartHint)
            binding.returnHintText.text = getString(R.string.alternateReturnHint)
            binding.nextImage.setImageResource(R.drawable.alternate_icon)
            binding.imageReturn.setImageResource(R.drawable.alternate_icon)
        }

        // tripType 1 hides the divider and every return view and seeds selection from the
        // departure date alone.
        if (this.tripType == 1) {
            binding.exFourHeaderDivider.makeGone()
            binding.imageReturn.makeGone()
            binding.returnHintText.makeGone()
            binding.returnText.makeGone()
            selection = ContinuousSelectionHelper.getDefaultSelection(
                getLocalDate(this.depareDateString),
                selection,
                this.tripType
            )
        } else {
            binding.exFourHeaderDivider.makeVisible()
            binding.imageReturn.makeVisible()
            binding.returnHintText.makeVisible()
            binding.returnText.makeVisible()
            // With both dates present, selection starts as the pair and is then passed through
            // getDefaultSelection together with the return date. If either string is empty, the
            // default DateSelection is kept.
            if ((this.depareDateString.isNotEmpty() && this.returnDateString.isNotEmpty())) {
                selection = DateSelection(
                    getLocalDate(this.depareDateString),
                    getLocalDate(this.returnDateString)
                )
                selection = ContinuousSelectionHelper.getDefaultSelection(
                    getLocalDate(this.returnDateString),
                    selection,
                    this.tripType
                )
            }
        }

        // Installs the day and month-header binders that the calendar view uses to draw cells and
        // month titles.
        configureBinders()

        val currentMonth = YearMonth.now()

        val firstMonth = currentMonth
        // The range runs from the current month to 12 months later, which gives 13 scrollable
        // months. It is based on YearMonth.now() even though today comes from the arguments.
        val lastMonth = currentMonth.plusMonths(12)
        // Uses the same first day as the legend so the header columns line up with the grid.
        val firstDayOfWeek = daysOfWeek.first()
        binding.calendarView.setup(firstMonth, lastMonth, firstDayOfWeek)

        // Opens on the month of the preset start date. With no start date, the view stays at its
        // first month.
        selection.startDate?.let {
            binding.calendarView.scrollToMonth(it.yearMonth)
        }

        // The title gets the bold style; the date texts, hints and button get the medium style,
        // each sized from its own dimension resource.
        OwayTravelApp.getInstance().applyTypeface(
            binding.thirdLabel,
            OwayTravelApp.TypefaceStyle.Bold,
            resources.getDimension(R.dimen.titleTextSize),
            OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getInstance().applyTypeface(
            binding.yearText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.dateTextSize),
            OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getInstance().applyTypeface(
            binding.returnText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.dateTextSize),
            OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.monthTitleText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getInstance().applyTypeface(
            binding.returnHintText,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.todayButton,
            OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.labelTextSize),
            OwayTravelApp.ViewType.AppCompatButton
        )

        // Acts as the confirm action: it reports the selection and closes the sheet. If no start
        // date is chosen, nothing is sent and the sheet stays open.
        binding.todayButton.setOnClickListener {
            val (startDate, endDate) = selection


            if (tripType == 1) {
                if (startDate != null) {
                    listener.calendarClick(startDate.dateRangeText(), "")
                    dismiss()
                }
            } else {
                // For a tripType other than 1, a missing end date is reported by sending the start
                // date as both departure and return text.
                if (startDate != null) {
                    if (endDate != null) {
                        listener.calendarClick(
                            startDate.dateRangeText(),
                            endDate.dateRangeText()
                        )
                        dismiss()
                    } else {
                        listener.calendarClick(
                            startDate.dateRangeText(),
                            startDate.dateRangeText()
                        )

                        dismiss()
                    }

                }
            }
        }

        // Closes the sheet without calling the listener, so the caller's dates stay unchanged.
        binding.previousImage.setOnClickListener {
            dismiss()
        }



        // Runs after selection has its initial value, so the summary shows the preset dates.
        bindSummaryViews()
    }

    /**
     * Calls dismiss when the sheet reaches STATE_HIDDEN and ignores slide offsets.
     */
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    /**
     * yearText shows the start date. returnText shows the end date, or the start date when there
     * is no end. When a date is null, the matching text keeps whatever it showed before.
     */
    internal fun bindSummaryViews() {
        binding.yearText.text
        selection.startDate?.let {
            binding.yearText.text = headerDateFormatter.format(it)
        }

        binding.returnText.text
        selection.endDate?.let {
            binding.returnText.text = headerDateFormatter.format(it)
        } ?: selection.startDate?.let {
            binding.returnText.text = headerDateFormatter.format(it)
        }
    }

    /**
     * Drawables are created once here and shared by every day cell. Each cell only switches which
     * one is visible.
     */
    private fun configureBinders() {
        val context = requireContext()

        // Level 5000 is half of the 0–10000 drawable level range. Level-aware drawables use it to
        // decide how much to draw, so the range band fills part of the start and end cells.
        val rangeStartBg = context.getDrawableCompat(R.drawable.range_start_background).apply {
            level = 5000
        }

        val rangeEndBg = context.getDrawableCompat(R.drawable.range_end_background).apply {
            level = 5000
        }

        val rangeMiddleBg = context.getDrawableCompat(R.drawable.range_middle_background)
        val singleBg =
            context.getDrawableCompat(R.drawable.single_background)
        val oneWaySingleBg =
            context.getDrawableCompat(R.drawable.single_one_way_background)
        val rightShortBg = context.getDrawableCompat(R.drawable.single_end_background)

        val invalidBg =
            context.getDrawableCompat(R.drawable.invalid_background)

        // Holds one day cell. The day field is set in bind before the cell can be clicked, so the
        // click handler always sees the date currently shown.
        class DayViewContainer(view: View) : ViewContainer(view) {
            // Will be set when this container is bound. See the dayBinder.
            lateinit var day: CalendarDay
            val binding = DayCellBinding.bind(view)

            init {
                view.setOnClickListener {


                    // Only days of the displayed month that fall on or after today react to
                    // clicks. Leading and trailing days from neighbouring months, and past days,
                    // are ignored.
                    if (day.position == DayPosition.MonthDate) {
                        if (day.date == today || day.date.isAfter(today)) {
                            selection = ContinuousSelectionHelper.getSelection(
                                day.date,
                                selection,
                                tripType
                            )
                            // Rebinds every visible cell, because a new selection can change the
                            // look of days other than the one clicked.
                            this@DatePickerDialogFragmentV4.binding.calendarView.notifyCalendarChanged()
                            bindSummaryViews()
                        }
                    }

                }
            }
        }

        // Holds the month title and year views of each month header.
        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = TitleBarBinding.bind(view).exFourHeaderText
            val textViewYear = TitleBarBinding.bind(view).exFourHeaderTextYear
        }

        // Cells are recycled, so bind must reset every view it may have changed before painting
        // the state for the new date.
        binding.calendarView.dayBinder =
            object : MonthDayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view)
                override fun bind(container: DayViewContainer, data: CalendarDay) = container.run {
                    day = data
                    val selContainer = binding.exFourDayText
                    val backgroundView = binding.exFourRoundBackgroundView
                    val continuousView = binding.exFourContinuousBackgroundView
                    // Clears the text and hides both backgrounds. In-month and out-of-month cells
                    // therefore start blank and show only the band, if any.
                    selContainer.text = null
                    backgroundView.makeInVisible()
                    continuousView.makeInVisible()

                    fun applyBackground(view: View, drawable: Drawable) {
                        view.makeVisible()
                        view.background = drawable
                    }

                    selContainer.typeface = OwayTravelApp.getInstance().getMediumAltTypeface()

                    // Declared with var so that a local copy of endDate can be cleared without
                    // touching the shared selection.
                    var (startDate, endDate) = selection

                    selContainer.setBackgroundResource(R.drawable.day_background)

                    when (data.position) {
                        DayPosition.MonthDate -> {

                            selContainer.text = data.date.dayOfMonth.toString()
                            // For tripType 1, any end date is ignored, so no range is ever
                            // painted.
                            if (tripType == 1) {
                                endDate = null
                            }

                            // Past days are muted and struck through but keep the plain
                            // day_background.
                            if (data.date.isBefore(today)) {

                                selContainer.setTextColorRes(R.color.mutedText)

                                selContainer.paintFlags = selContainer.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

                            } else {
                                // Sets paintFlags to zero, which clears every paint flag,
                                // strike-through included, so a recycled cell that showed a past
                                // day is drawn normally.
                                selContainer.paintFlags = 0

                                selContainer.setBackgroundResource(R.drawable.selectable_day_background)


                                // Branches are checked in order and the first match wins. A start
                                // date with no end is therefore handled before the general
                                // start-date case.
                                when {
                                    // If only one date is selected.
                                    startDate == data.date && endDate == null -> {

                                        if (tripType == 1) {
                                            selContainer.setTextColorRes(R.color.selectedText)
                                            applyBackground(backgroundView, oneWaySingleBg)
                                            selContainer.setBackgroundResource(R.drawable.day_background)
                                        } else {
                                            selContainer.setTextColorRes(R.color.selectedText)
                                            applyBackground(backgroundView, singleBg)
                                            selContainer.setBackgroundResource(R.drawable.day_background)
                                        }


                                    }
                                    // If the date is the start date.
                                    data.date == startDate -> {
                                        if (tripType == 1) {
                                            selContainer.setTextColorRes(R.color.selectedText)
                                            applyBackground(backgroundView, oneWaySingleBg)
                                            selContainer.setBackgroundResource(R.drawable.day_background)
                                        } else if (data.date == startDate && endDate != null && data.date == endDate) {
                                            selContainer.setTextColorRes(R.color.selectedText)
                                            applyBackground(backgroundView, oneWaySingleBg)
                                            selContainer.setBackgroundResource(R.drawable.day_background)
                                        } else {
                                            selContainer.setTextColorRes(R.color.selectedText)
                                            applyBackground(continuousView, rangeStartBg)
                                            applyBackground(backgroundView, singleBg)
                                            selContainer.setBackgroundResource(R.drawable.day_background)
                                        }

                                    }
                                    // If the date is in between the start and the end date.
                                    startDate != null && endDate != null && (data.date > startDate && data.date < endDate) -> {
                                        selContainer.setTextColorRes(R.color.rangeText)
                                        applyBackground(continuousView, rangeMiddleBg)
                                        selContainer.setBackgroundResource(R.drawable.day_background)
                                    }
                                    // If the date is the end date.
                                    data.date == endDate -> {
                                        selContainer.setTextColorRes(R.color.selectedText)
                                        applyBackground(continuousView, rangeEndBg)
                                        applyBackground(backgroundView, rightShortBg)
                                        selContainer.setBackgroundResource(R.drawable.day_background)
                                    }
                                    // Any other date outside the selection.
                                    else -> {
                                        selContainer.setTextColorRes(R.color.dayText)

                                    }
                                }
                            }

                        }

                        // Leading days from the previous month show no number. They only continue
                        // the band when the helper places them inside the range.
                        DayPosition.InDate -> {
                            if (startDate != null && endDate != null) {
                                if (ContinuousSelectionHelper.isInDateBetweenSelection(
                                        data.date,
                                        startDate,
                                        endDate
                                    )
                                ) {
                                    applyBackground(continuousView, rangeMiddleBg)
                                }
                            }
                        }

                        // Trailing days from the next month follow the same rule as leading days,
                        // so a range that crosses a month edge still looks continuous.
                        DayPosition.OutDate -> {
                            if (startDate != null && endDate != null) {
                                if (ContinuousSelectionHelper.isOutDateBetweenSelection(
                                        data.date,
                                        startDate,
                                        endDate
                                    )
                                ) {
                                    applyBackground(continuousView, rangeMiddleBg)
                                }
                            }

                        }
                    }
                }
            }



        // Sets the bold month name and medium-weight year text for each month header from its
        // YearMonth.
        binding.calendarView.monthHeaderBinder =
            object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    container.textView.apply {
                        typeface = OwayTravelApp.getInstance().getBoldAltTypeface()
                        text = displayMonthText(data.yearMonth)
                    }

                    container.textViewYear.apply {
                        typeface = OwayTravelApp.getInstance().getMediumAltTypeface()
                        text = displayYearText(data.yearMonth)

                    }
                }
            }




    }

    /**
     * Must be called before the today button is tapped, since listener is lateinit.
     */
    fun setOnCalendarListener(listener: CalendarClickListener) {
        this.listener = listener
    }


    // Interface for callback
    interface CalendarClickListener {
        /**
         * Receives texts made by dateRangeText. For tripType 1, returnText is empty; otherwise it
         * can repeat the departure text.
         */
        fun calendarClick(departureText:String,returnText:String)
    }

    companion object {
        /**
         * Tag string available to callers that show this dialog.
         */
        const val TAG = "Example4Fragment"
    }
}
