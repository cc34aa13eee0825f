/*
 * Runs the hotel guest-details checkout step. It reads the search, detail, confirm and
 * selected-room data held in HotelUtilV2, shows the stay summary, collects contact email, phone,
 * estimated check-in and special request, and checks that the traveller entered through
 * HotelEditGuestDialogFragment has an identity. initView wires every view and also writes per-rate
 * items, inventory rates and hotel infos back to HotelUtilV2. Each onResume and each dialog Done
 * rebuilds and sends the checkout request. Continue validates again, stores the contact details in
 * the shared booking info and opens HotelPaymentActivityV2, registering a guest first when nobody
 * is signed in.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.EmailValidator
import app.config2.PhoneInputWatcher
import app.config2.TravelHelper
import app.currency.ApiCallback
import com.mobile.oway.myapplication.R
import app.ui.binding.HotelTravelerBinding
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.activity.authentication.LoginActivity
import com.mobile.oway.myapplication.flightV3.fragment.CountryCodeFragment
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.helper.ChatEditText
import com.mobile.oway.myapplication.hotel.request.confirm.Room
import com.mobile.oway.myapplication.hotel.request.createBooking.InventoryRate
import com.mobile.oway.myapplication.hotel.request.createBooking.Item
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.request.orderInsert.AmenityInfo
import com.mobile.oway.myapplication.hotel.request.orderInsert.CancellationPolicy
import com.mobile.oway.myapplication.hotel.request.orderInsert.Deal_
import com.mobile.oway.myapplication.hotel.request.orderInsert.HotelInfo
import com.mobile.oway.myapplication.hotel.request.orderInsert.Inventory_
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderService
import com.mobile.oway.myapplication.hotel.request.orderInsert.Promotion
import com.mobile.oway.myapplication.hotel.request.orderInsert.RoomAnnouncement
import com.mobile.oway.myapplication.hotel.response.Amenity
import com.mobile.oway.myapplication.hotel.response.listResponse.Image
import com.mobile.oway.myapplication.hotel.response.detailResponse.ReservationHours
import com.mobile.oway.myapplication.hotel.response.listResponse.Promotions
import com.mobile.oway.myapplication.hotel.response.listResponse.Surcharge
import com.mobile.oway.myapplication.hotelV2.adapter.HotelSelectRoomAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.PricePopupCheckoutAdapter
import com.mobile.oway.myapplication.hotelV2.fragment.HotelEditGuestDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.model.common.BookingInfo
import com.mobile.oway.myapplication.model.common.ContactInfo
import com.mobile.oway.myapplication.model.common.PassengerInfo
import com.mobile.oway.myapplication.model.input.flag.Country
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.PaymentMethodDetailInfo
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse
import api.ApiClient
import api.PassengerEntry
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Implements DoneClickListener so the edit-guest dialog reports back through onDoneClick. Both
 * edit-guest links register this activity as that listener before showing the dialog, so the price
 * refresh in onDoneClick runs after every confirmed edit.
 */
class HotelTravelerActivity : BaseFlightActivityV4(),
    HotelEditGuestDialogFragment.DoneClickListener {
    /**
     * bookingInfo owns contactInfo and passengerInfoArrayList. initView links the three and
     * publishes bookingInfo as HotelUtilV2.mBookingInfo, so this activity and HotelUtilV2 hold the
     * same object until continueBtnClick stores it again.
     */
    private lateinit var bookingInfo: BookingInfo
    private lateinit var contactInfo: ContactInfo
    private lateinit var passengerInfoArrayList: ArrayList<PassengerInfo>
    lateinit var binding: HotelTravelerBinding
    lateinit var searchRequest: DetailRequest
    private lateinit var hotelEditGuestDialogFragment: HotelEditGuestDialogFragment
    /**
     * Slide animations for the price bottom sheet, loaded in initView. hidePriceLayout
     * dereferences bottomDown with !!, so the sheet must not be closed before initView has run.
     */
    var bottomDown: Animation? = null
    var bottomUp: Animation? = null
    /**
     * estimatedCheckInString and estimatedCheckInPosition follow the spinner's choice through its
     * item listener; continueBtnClick sends the string as the estimated check-in time.
     */
    var estimatedCheckInString: String? = null
    private lateinit var pricePopupAdapter: PricePopupCheckoutAdapter
    var estimatedCheckInPosition = 0
    private lateinit var hotelSelectRoomAdapter: HotelSelectRoomAdapter

    var signedInUser: GetUserResponse? = null
    /**
     * File name used for hotelPrimaryImage or roomPrimaryImage when the matching image list is
     * empty.
     */
    var noImage = "no-image.jpg"
    /**
     * Each holds either a bare file name or a full URL, depending on the source, as chosen by
     * setHotelPrimaryImg and setRoomPrimaryImg. setUpDataForCreateBookingAndOrderInsert copies
     * both into every Item and HotelInfo it builds.
     */
    private var hotelPrimaryImage: String = ""
    private var roomPrimaryImage: String = ""
    private var onPhoneNumberFocusChangeListener: View.OnFocusChangeListener? = null

    /**
     * Text watchers attached to the email and phone inputs at the end of initView. The listeners
     * themselves validate through the static EmailValidator.isValid and
     * PhoneInputWatcher.matchesPattern rather than through these instances.
     */
    var emailValidator: EmailValidator = EmailValidator()
    var contactPhoneNoValidator: PhoneInputWatcher = PhoneInputWatcher()

    private val estimatedCheckInList = ArrayList<String>()


    /**
     * Traveller handed to every HotelEditGuestDialogFragment this screen creates.
     * verifyPassengerInfoList asks this same instance for an identity, so it is kept for the whole
     * life of the activity rather than recreated per dialog.
     */
    var mItemTraveller: PassengerEntry = PassengerEntry()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before initView, because initView reads
        // and writes views on its first lines.
        binding = HotelTravelerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        callGeneralAlertAnnouncement("hotels", "Traveler info")


    }

    private fun initView() {
        // HotelUtilV2.detailRequest must already hold check-in and check-out as yyyy-MM-dd strings
        // plus adult and child counts; the LocalDate.parse calls below throw a
        // DateTimeParseException on any other format.
        val detailRequest: DetailRequest =
            HotelUtilV2.detailRequest
        searchRequest = detailRequest
        contactInfo = ContactInfo()
        bookingInfo = BookingInfo()
        passengerInfoArrayList = ArrayList()

        bookingInfo.contactInfo = (contactInfo)
        bookingInfo.passengerInfoArrayList = (passengerInfoArrayList)
        // Publishing here makes the fresh booking info visible through HotelUtilV2 straight away;
        // callAllCheckoutApi, onResume and onDoneClick all read it from there, not from the field.
        HotelUtilV2.mBookingInfo = bookingInfo
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.slide_up)
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.slide_down)
        // The continue button starts with the disabled colours. Only the focus listeners and
        // onDoneClick switch it, and continueBtnClick validates again regardless of its colour.
        setContinueBgColor(R.color.disabledButton, R.color.grayText)


        // The spinner shows these entries in list order, so positions 0, 1 and 2 map to early,
        // normal and late check-in; the item listener indexes this list by position.
        estimatedCheckInList.add("Early Check-in")
        estimatedCheckInList.add("Normal Check-in")
        estimatedCheckInList.add("Late Check-in")



        setTypeface()
        setStateBg()
        // Must run before setUpDataForCreateBookingAndOrderInsert, which copies hotelPrimaryImage
        // into every HotelInfo, and before the Glide call below, which loads the
        // HotelUtilV2.hotelPrimaryImageUrl chosen here.
        setHotelPrimaryImg()
        // Fills the phone-code input with the default "+code" and seeds the contact's phone code,
        // citizen and extension code; for a signed-in user the code further down then replaces the
        // input text with the stored phone code.
        setDefaultCountryCodeAndNationality()

        setUpDataForCreateBookingAndOrderInsert()
        binding.hotelName.text = HotelUtilV2.detailResponse.data.name
        binding.tvTitle.text = HotelUtilV2.detailResponse.data.name
        binding.hotelCheckInCheckOutDate.text =
            setDefaultDate(searchRequest.checkin) + " to " + setDefaultDate(
                searchRequest.checkout
            )
        binding.starCheckInDay.text = setDefaultDayMonthDate(searchRequest.checkin)
        binding.starCheckOutDay.text = setDefaultDayMonthDate(searchRequest.checkout)

        val formatter =
            DateTimeFormatter.ofPattern("yyyy-MM-dd")

        val date1 =
            LocalDate.parse(searchRequest.checkin, formatter)
        val date2 =
            LocalDate.parse(searchRequest.checkout, formatter)

        // Counts whole days between the two dates: a check-in three days before check-out gives 3
        // nights. The same count is kept in HotelUtilV2.dayCount for later screens.
        val nights = (ChronoUnit.DAYS.between(date1, date2)).toString()

        binding.nightCount.text = nights

        HotelUtilV2.dayCount = ChronoUnit.DAYS.between(date1, date2)

        // Children is converted with toInt() before the sum, so 2 adults and 1 child show 3
        // guests, and the plural icon below is chosen because 3 is above 1.
        val guestCount = (searchRequest.adults + (searchRequest.children).toInt()).toString()
        binding.guestCount.text = guestCount


        if ((searchRequest.adults + (searchRequest.children).toInt()) > 1) binding.ivperson.setImageResource(
            R.drawable.ic_guests
        ) else binding.ivperson.setImageResource(R.drawable.ic_guest)



        Glide.with(this)
            .load(HotelUtilV2.hotelPrimaryImageUrl)
            .error(R.drawable.hotel_placeholder)
            .into(binding.hotelImg)

        val source = HotelUtilV2.getDBSource(
            HotelUtilV2.sourceCountry
        )
        val reservationHours: ReservationHours =
            HotelUtilV2.detailResponse.data.reservationHours

        // The agodaSource branch shows the check-in and check-out times as received and takes the
        // room count from enquiredRooms; every other source formats the times to 12-hour form and
        // sums roomCount over the selected rooms.
        if (source.equals(HotelUtilV2.agodaSource, ignoreCase = true)) {
            binding.tvCheckInTime.text = reservationHours.checkin.from
            binding.tvCheckOutTime.text = reservationHours.checkout.to
            binding.noOfRooms.text = searchRequest.enquiredRooms.toString()
        } else {
            binding.tvCheckInTime.text =
                HotelUtilV2.getTime12HrFormat(reservationHours.checkin.from)
            binding.tvCheckOutTime.text =
                HotelUtilV2.getTime12HrFormat(reservationHours.checkout.to)
            val selectRoomCount = HotelUtilV2.selectedRooms.size
            var totalRoomCount = 0
            // Example: two selected rooms with roomCount 2 and 1 give totalRoomCount 3, which is
            // also stored in HotelUtilV2 for later steps.
            for (i in 0 until selectRoomCount) {
                totalRoomCount += HotelUtilV2.selectedRooms[i].roomCount
            }
            HotelUtilV2.totalRoomCount = totalRoomCount
            binding.noOfRooms.text = totalRoomCount.toString()
        }


        binding.rvRoomInfo.setHasFixedSize(true)
        val linearlayoutManager = LinearLayoutManager(this)
        binding.rvRoomInfo.layoutManager = linearlayoutManager

        val listRoom = HotelUtilV2.selectedRooms
        // The adapter gets the HotelUtilV2.selectedRooms list itself, so the room list shown here
        // and the surcharge lookups on selectedRooms[0] below read the same data.
        hotelSelectRoomAdapter = HotelSelectRoomAdapter(listRoom, this)

        binding.rvRoomInfo.adapter = hotelSelectRoomAdapter

        // A guest sees the sign-in prompt. A signed-in user gets email, phone code and number
        // prefilled, each only when the stored value is non-null, and so skips guest registration
        // on continue.
        signedInUser = OwayTravelApp.getAppInstance().getSignedInUser(this)
        if (signedInUser == null) {
            binding.layHaveAccount.visibility = View.VISIBLE
        } else {
            binding.layHaveAccount.visibility = View.GONE
            if (signedInUser!!.email != null) binding.chatInput.setText(signedInUser!!.email)
            if (signedInUser!!.phoneCode != null) binding.searchInput.setText(signedInUser!!.phoneCode)
            if (signedInUser!!.phoneNumber != null) binding.messageInput.setText(signedInUser!!.phoneNumber)
        }


        // Starts at index 0 while the spinner is set to index 1 below; the item listener replaces
        // both the position and the string whenever the spinner reports a selection.
        estimatedCheckInString = estimatedCheckInList[0]

        val guestAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            estimatedCheckInList
        )
        guestAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinGuest.adapter = guestAdapter
        binding.spinGuest.setSelection(1)
        binding.spinGuest.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                estimatedCheckInPosition = position
                estimatedCheckInString = estimatedCheckInList[position]
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }


        // Signing in finishes this screen and opens login with this class as its return target, so
        // the guest-details step is rebuilt from HotelUtilV2 afterwards.
        binding.btnSignIn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventSignInClick, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam,
                    this@HotelTravelerActivity
                )
                callLoginActivity()
            }
        })






        // The picker dialog is shown with its own tag; the chosen country reaches the contact
        // details through onSelectCountryCode, which rewrites this input.
        binding.searchInput.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val countryCodeFragment =
                    CountryCodeFragment()

                countryCodeFragment.show(
                    supportFragmentManager,
                    countryCodeFragment.tag
                )
            }
        })


        // On back-key release the keyboard is hidden and focus cleared, which fires the email
        // focus listener below and so validates the field. Returning false leaves the key event to
        // normal handling.
        binding.chatInput.setKeyImeChangeListener(object : ChatEditText.KeyImeChange {
            override fun onKeyIme(keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        hideSoftInputKeyboard(binding.chatInput)
                        binding.chatInput.clearFocus()
                    }
                }
                return false
            }
        })

        binding.messageInput.setKeyImeChangeListener(object : ChatEditText.KeyImeChange {
            override fun onKeyIme(keyCode: Int, event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        hideSoftInputKeyboard(binding.messageInput)
                        binding.messageInput.clearFocus()
                    }
                }
                return false
            }
        })

        // Handles Search, Done or an Enter key-down without shift. An invalid email shows the
        // required or invalid message and returns false so the editor action is not consumed; a
        // valid email clears the error styling and consumes the action.
        binding.chatInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                            event.action == KeyEvent.ACTION_DOWN &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    if (event == null || !event.isShiftPressed) {
                        if (!EmailValidator.isValid(binding.chatInput.text.toString().trim())) {
                            binding.labelEmail.visibility = View.VISIBLE
                            binding.emailTitle.setTextAppearance(R.style.errorLabel)
                            if (binding.chatInput.text.toString().length == 0) {
                                binding.labelEmail.text = getString(R.string.emailRequired)
                                binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                            } else {
                                binding.labelEmail.text = getString(R.string.emailInvalid)
                                binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                            }
                            return false
                        }
                        binding.labelEmail.visibility = View.GONE
                        binding.emailTitle.setTextAppearance(R.style.normalLabel)
                        binding.emailInput.setBackgroundResource(R.drawable.input_normal_bg)
                        return true /* consume. */
                    }
                }
                return false /* pass on to other listeners. */
            }
        })


        // Same flow as the email editor action, for the phone number checked with
        // PhoneInputWatcher.matchesPattern, with "required" for empty text and "invalid"
        // otherwise.
        binding.messageInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            event != null &&
                            event.action == KeyEvent.ACTION_DOWN &&
                            event.keyCode == KeyEvent.KEYCODE_ENTER)
                ) {

                    if (event == null || !event.isShiftPressed) {
                        if (!PhoneInputWatcher.matchesPattern(binding.messageInput.text.toString())) {
                            binding.labelPhone.visibility = View.VISIBLE
                            binding.phoneTitle.setTextAppearance(R.style.errorLabel)
                            if (binding.messageInput.text.toString().length == 0) {
                                binding.labelPhone.text = getString(R.string.phoneRequired)
                                binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                            } else {
                                binding.labelPhone.text = getString(R.string.phoneInvalid)
                                binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                            }
                            return false
                        }
                        binding.phoneTitle.setTextAppearance(R.style.normalLabel)
                        binding.labelPhone.visibility = View.GONE
                        binding.phoneInput.setBackgroundResource(R.drawable.input_normal_bg)

                        return true /* consume. */
                    }
                }
                return false
            }
        })

        // This assignment is replaced by the focus listener set further down in initView, so that
        // later listener is the one in effect.
        binding.messageInput.onFocusChangeListener = onPhoneNumberFocusChangeListener

        binding.messageInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Any text removes the hint; emptying the field restores the phone hint and clears
            // focus, which triggers the phone focus listener and shows the "required" message.
            override fun afterTextChanged(editable: Editable) {
                val textSize = editable.toString().length
                if (textSize > 0) {
                    binding.messageInput.setHint("")
                } else {
                    binding.messageInput.setHint(getString(R.string.phoneHint))
                    binding.messageInput.clearFocus()
                }
            }
        })

        binding.chatInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Emptying the email field clears focus, so the email focus listener runs its
                // check and shows "required".
                if (editable.toString().length == 0) {
                    binding.chatInput.clearFocus()
                }
            }
        })




        // On focus loss an invalid email greys the continue button and shows the matching error. A
        // valid email re-enables the button only if the phone and the traveller identity also
        // pass; verifyEmailAndName(false) stores the trimmed email into contactInfo as a side
        // effect.
        binding.chatInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (!EmailValidator.isValid(
                            binding.chatInput.text.toString().trim())
                    ) {
                        setContinueBgColor(
                            R.color.disabledButton, R.color.grayText
                        )
                        binding.labelEmail.visibility = View.VISIBLE

                        binding.emailTitle.setTextAppearance(R.style.errorLabel)
                        if (binding.chatInput.text.toString().length == 0) {
                            binding.labelEmail.text = getString(R.string.emailRequired)
                            binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                        } else {
                            binding.labelEmail.text = getString(R.string.emailInvalid)
                            binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                        }
                    } else {
                        binding.labelEmail.visibility = View.GONE
                        if (verifyEmailAndName(false) && verifyPassengerInfoList()) {
                            setContinueBgColor(
                                R.color.enabledButton, R.color.enabledButtonText
                            )
                        }
                        binding.emailTitle.setTextAppearance(R.style.normalLabel)
                        binding.emailInput.setBackgroundResource(R.drawable.input_normal_bg)
                    }
                }
            }



        // Phone counterpart of the email focus listener: an invalid number greys the button and
        // shows an error, while a valid one enables it only when the email and the traveller
        // identity also pass.
        binding.messageInput.onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    if (!PhoneInputWatcher.matchesPattern(binding.messageInput.text.toString())) {
                        setContinueBgColor(
                            R.color.disabledButton, R.color.grayText
                        )
                        binding.labelPhone.visibility = View.VISIBLE

                        binding.phoneTitle.setTextAppearance(R.style.errorLabel)
                        if (binding.messageInput.text.toString().length == 0) {
                            binding.labelPhone.text = getString(R.string.phoneRequired)
                            binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                        } else {
                            binding.labelPhone.text = getString(R.string.phoneInvalid)
                            binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                        }
                    } else {

                        binding.phoneTitle.setTextAppearance(R.style.normalLabel)
                        if (verifyEmailAndName(false) && verifyPassengerInfoList()) {
                            setContinueBgColor(
                                R.color.enabledButton, R.color.enabledButtonText
                            )
                        }
                        binding.labelPhone.visibility = View.GONE
                        binding.phoneInput.setBackgroundResource(R.drawable.input_normal_bg)
                    }
                }
            }
        // Added after the inline watchers, so on each edit these run after the hint and focus
        // handling above.
        binding.chatInput.addTextChangedListener(emailValidator)
        binding.messageInput.addTextChangedListener(contactPhoneNoValidator)

        // Logs the back-to-search event before the normal back handling.
        binding.llBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventBackToSearch, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this@HotelTravelerActivity)
                onBackPressed()
            }
        })


        binding.ivCall.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventCallCenterClick, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this@HotelTravelerActivity)
                callPhoneCallIntent()
            }
        })


        // Tapping the price bar toggles the bottom sheet: showPriceLayout opens it when the shadow
        // is gone and otherwise closes it.
        binding.bottomLayout.priceLay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showPriceLayout()
            }
        })

        // The close button, the claim button and the opView backdrop all close the sheet the same
        // way.
        binding.bottomSheet.closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hidePriceLayout()
            }
        })

        binding.bottomSheet.claim.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hidePriceLayout()
            }
        })

        binding.bottomSheet.opView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hidePriceLayout()
            }
        })


        // This link shows before a traveller exists; onDoneClick and onResume then hide it and
        // show editGuestTv. Both build a new dialog around the same mItemTraveller, so earlier
        // entries stay in the dialog.
        binding.hotelEditGuestTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                hotelEditGuestDialogFragment = HotelEditGuestDialogFragment(
                    this@HotelTravelerActivity,
                    mItemTraveller
                )
                hotelEditGuestDialogFragment.setDoneClickListener(this@HotelTravelerActivity)

                val fragmentManager = supportFragmentManager
                hotelEditGuestDialogFragment.show(fragmentManager, "tag")
            }
        })

        // Same dialog flow as hotelEditGuestTv, with an analytics event logged first.
        binding.editGuestTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventEditGuestInfo, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this@HotelTravelerActivity)
                hotelEditGuestDialogFragment = HotelEditGuestDialogFragment(
                    this@HotelTravelerActivity,
                    mItemTraveller
                )
                hotelEditGuestDialogFragment.setDoneClickListener(this@HotelTravelerActivity)

                val fragmentManager = supportFragmentManager
                hotelEditGuestDialogFragment.show(fragmentManager, "tag")
            }
        })


        binding.bottomLayout.btnContinue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                AnalyticsLogger.trackEvent(AnalyticsEvents.eventNextStepClick, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this@HotelTravelerActivity)
                // continueBtnClick validates again, so a tap counts even while the button shows
                // the disabled colours.
                continueBtnClick()

            }
        })




        // The surcharge card shows only for the agodaSource source and only when the first
        // selected room's rate has surcharges; every other case leaves the card in its layout
        // state.
        if (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry).equals(
                HotelUtilV2.agodaSource, ignoreCase = true
            ) && HotelUtilV2.selectedRooms[0].getRate().surcharges.size > 0
        ) {
            binding.bottomSheet.surchargeCard.visibility = View.VISIBLE
            var excludedSurchargeDetail = ""
            var mandatorySurchargeDetail = ""
            var surchargeDetail = ""
            // Builds one line per charge type. Example: Excluded surcharges A at 5.0 and B at 2.0
            // give the excluded label followed by "A $5.0, B $2.0". Surcharges whose charge is
            // neither Excluded nor Mandatory, in any letter case, are left out.
            for (surcharge in HotelUtilV2.selectedRooms[0].getRate().surcharges) {
                if (surcharge.charge.equals("Excluded", ignoreCase = true)) {
                    excludedSurchargeDetail =
                        (excludedSurchargeDetail + (if (excludedSurchargeDetail.isEmpty()) (getString(
                            R.string.excludedSurchargeLabel
                        )
                                + surcharge.name + " $" + surcharge.inclusive) else (", " + surcharge.name + " $" + surcharge.inclusive)))
                }
                if (surcharge.charge.equals("Mandatory", ignoreCase = true)) {
                    mandatorySurchargeDetail =
                        (mandatorySurchargeDetail + (if (mandatorySurchargeDetail.isEmpty()) (getString(
                            R.string.mandatorySurchargeLabel
                        )
                                + surcharge.name + " $" + surcharge.inclusive) else (", " + surcharge.name + " $" + surcharge.inclusive)))
                }
            }
            // With both kinds present the excluded line comes first, then a newline and the
            // mandatory line; with neither, the text is empty while the card stays visible.
            surchargeDetail = if (excludedSurchargeDetail.isNotEmpty() && mandatorySurchargeDetail.isNotEmpty()) {
                (excludedSurchargeDetail + "\n" + mandatorySurchargeDetail)
            } else if (excludedSurchargeDetail.isNotEmpty()) {
                excludedSurchargeDetail
            } else if (mandatorySurchargeDetail.isNotEmpty()) {
                mandatorySurchargeDetail
            } else {
                ""
            }
            binding.bottomSheet.surchargeTv.text = surchargeDetail
        }
    }


    /**
     * Builds the checkout request from HotelUtilV2, shows the loading dialog and sends it through
     * ApiClient.checkoutFlight. It runs on every onResume and every onDoneClick, so it must
     * tolerate repeated calls on the same HotelUtilV2 data.
     */
    private fun callAllCheckoutApi() {
        showLoadingDialog(this)
        val request = AllCheckOutRequest()
        request.setVersion("v4")
        request.channelType = (2)
        request.subChannelType = (4)
        request.productId = (1)
        request.userRoleId = (4)
        request.setNewMobilePayment(true)
        request.feature = (AppConfig.revampName)
        request.setDynamicDeepLink(true)

        if (OwayTravelApp.getAppInstance().getSignedInUser(this) != null) {
            // A signed-in user whose userCode is "EMP" replaces the default userRoleId of 4 with
            // 15; the same check later drops the tax from the confirmed rates.
            if (OwayTravelApp.getAppInstance().getSignedInUser(this).userCode == "EMP") {
                request.userRoleId = (15)
            }
        }
        val insuranceInfo = CheckoutInsuranceInfo()
        // Scans every passenger; each one with insurance checked and data present overwrites the
        // rate and flag, so the last such passenger wins. HotelUtilV2.isCheckInsuranceInfo is only
        // set to true here, never cleared.
        for (passengerInfo in HotelUtilV2.mBookingInfo.passengerInfoArrayList) {
            if (passengerInfo.isCheckInsuranceInfo && passengerInfo.checkoutInsuranceInfoData != null) {
                val rate = passengerInfo.checkoutInsuranceInfoData.rate
                insuranceInfo.rate = (rate)
                insuranceInfo.setComplimentaryFlag(passengerInfo.checkoutInsuranceInfoData.isComplimentaryFlag)
                request.insuranceInfo = (insuranceInfo)
                HotelUtilV2.isCheckInsuranceInfo = true
            }
        }
        // The insurance card follows the shared flag, so once any passenger had insurance the card
        // stays visible on later calls.
        if (HotelUtilV2.isCheckInsuranceInfo) {
            binding.bottomSheet.insuranceCard.visibility = View.VISIBLE
            binding.bottomSheet.insuranceTv.text = getString(R.string.insuranceAdded)
        } else {
            binding.bottomSheet.insuranceTv.text = ""
            binding.bottomSheet.insuranceCard.visibility = View.GONE
        }

        request.setPayAtHotelFlag(HotelUtilV2.detailResponse.data.options.payAtHotel)
        request.source = (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry))
        request.setApiKey(AppConfig.cryptoKeyOne)
        // Guest counts and child ages come from the search request, and infant is always 0;
        // fareType below is filled from the request's nationality.
        request.adult = (HotelUtilV2.detailRequest.adults)
        request.child = (HotelUtilV2.detailRequest.children)
        request.setChildAge(HotelUtilV2.detailRequest.childAge)
        request.infant = (0)

        request.fareType = (HotelUtilV2.detailRequest.nationality)
        val paymentMethodDetailInfo = PaymentMethodDetailInfo(
            5,
            19
        )
        request.setPaymentMethodDetailInfo(paymentMethodDetailInfo)

        request.promoInfo = (null)
        if (OwayTravelApp.getAppInstance().getSignedInUser(this) != null) {
            if (OwayTravelApp.getAppInstance().getSignedInUser(this).userCode == "EMP") {
                var newTotal = 0.0
                // Removes the tax in place on HotelUtilV2.confirmResponse. Example: total 120.0
                // with tax 20.0 becomes total 100.0 with tax 0.0. A repeat call subtracts 0.0, so
                // totals do not drop twice.
                newTotal = (HotelUtilV2.confirmResponse.rates.deal.hotel.total
                        - HotelUtilV2.confirmResponse.rates.deal.hotel.taxAmount)
                HotelUtilV2.confirmResponse.rates.deal.hotel.total = (newTotal)
                HotelUtilV2.confirmResponse.rates.deal.hotel.taxAmount = (0.0)
                newTotal = (HotelUtilV2.confirmResponse.rates.inventory.hotel.total
                        - HotelUtilV2.confirmResponse.rates.inventory.hotel.taxAmount)
                HotelUtilV2.confirmResponse.rates.inventory.hotel.total = (newTotal)
                HotelUtilV2.confirmResponse.rates.inventory.hotel.taxAmount = (0.0)
            }
        }
        // The request refers to HotelUtilV2.confirmResponse.rates, including any tax removal made
        // just above.
        request.rates = (HotelUtilV2.confirmResponse.rates)

        // Kept in HotelUtilV2 so later steps can read the request; it is logged as JSON only when
        // tracking is disabled.
        HotelUtilV2.mAllCheckoutRequest = request

        if (OwayTravelApp.isTrackingDisabled()) {
            TravelHelper.logLongMessage(Gson().toJson(HotelUtilV2.mAllCheckoutRequest), "checkout req=")
        }
        ApiClient.checkoutFlight(request, AllCheckoutApiCallback(request, this))
    }

    /**
     * Fills the price bar and the bottom-sheet breakdown from the response's deal rates. The bar
     * shows grandTotal while the sheet's grand-total row shows total, and the converter call is
     * started with grandTotal.
     */
    fun calculatePrices(response: FlightCheckoutResponse) {
        val currencyCode = response.rates.deal.currencyCode
        val price = TravelHelper.formatPrice(
            response.rates.deal.grandTotal, currencyCode
        )

        binding.bottomLayout.tvPrice.text = "$currencyCode $price"
        callConverterUSDApi(response.rates.deal.grandTotal)
        binding.bottomSheet.priceDetailCard.visibility = View.VISIBLE
        binding.bottomSheet.parCard.visibility = View.VISIBLE
        binding.bottomSheet.serCard.visibility = View.VISIBLE
        val subTotal = TravelHelper.formatPrice(
            response.rates.deal.subTotal, currencyCode
        )
        val taxAndFee = TravelHelper.formatPrice(
            response.rates.deal.taxAmount, currencyCode
        )
        // Pay-at-hotel and cash-back rows are always formatted from 0.0 in the deal currency.
        val pay = TravelHelper.formatPrice(
            0.0, currencyCode
        )

        val promo = TravelHelper.formatPrice(
            response.rates.deal.discountAmount, currencyCode
        )

        val grandTotal = TravelHelper.formatPrice(
            response.rates.deal.total, currencyCode
        )

        val cashBack = TravelHelper.formatPrice(
            0.0, currencyCode
        )

        binding.bottomSheet.subTotal.text = "$currencyCode $subTotal"
        // The sign prefixes give the sheet its reading order: sub-total, plus tax and
        // pay-at-hotel, minus promo, grand total, minus cash back.
        binding.bottomSheet.taxFeeCount.text = "+$currencyCode $taxAndFee"
        binding.bottomSheet.parCount.text = "+$currencyCode $pay"
        binding.bottomSheet.promoCount.text = "-$currencyCode $promo"
        binding.bottomSheet.grandTotalCount.text = "$currencyCode $grandTotal"
        binding.bottomSheet.cashBackCount.text = "-$currencyCode $cashBack"
    }

    /**
     * Picks the other currency: an app currency of MMK converts to USD, any other converts to MMK.
     */
    private fun callConverterUSDApi(price: Double) {
        val currencyName = OwayTravelApp.getAppInstance().getCurrency(this)
            .currencyName
        var convertedCurrency = "MMK"

        if (currencyName.equals("MMK", ignoreCase = true)) {
            convertedCurrency = "USD"
        }

        // Only when the app currency matches the inventory currency of the confirmed rates is the
        // rate for an amount of 1.00 requested; ConverterUsdApiCallback gets the target currency
        // and the price passed in.
        if (OwayTravelApp.getAppInstance().getCurrency(this)
                .currencyName.equals(
                    HotelUtilV2.confirmResponse.rates.inventory.currencyCode,
                    ignoreCase = true
                )
        ) {
            val originCurrencyCode = OwayTravelApp.getAppInstance().getCurrency(this).currencyName
            val request = ConverterRequest()
            request.apiKey = (AppConfig.authKeyTertiary)
            request.convertCurrency=(convertedCurrency)
            request.originCurrency=(originCurrencyCode)
            request.amount=(1.00)
            request.channelType=(2)
            if (OwayTravelApp.isTrackingDisabled()) {
                TravelHelper.logLongMessage(Gson().toJson(request), "convert req=")
            }

            ApiClient.convertCurrency(request, ConverterUsdApiCallback(convertedCurrency, this, price))
        } else {
            // Otherwise the label is built directly from the inventory grandTotal of
            // HotelUtilV2.mAllCheckoutResponse, formatted in the target currency, so that response
            // must already be set.
            binding.bottomLayout.convertFromToTv.text =
                (getString(
                    R.string.convertedPriceLabel
                )
                        + " " + convertedCurrency + " " + TravelHelper.formatPrice(
                    HotelUtilV2.mAllCheckoutResponse.rates.inventory.grandTotal, convertedCurrency
                ))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setDefaultCountryCodeAndNationality() {
        val item =
            getDefaultCountryCode("Myanmar")

        if (item != null) {
            val country = item.getName()
            val extensionCode = item.getExtensionCode()
            val code = item.getCallingCode()

            binding.searchInput.setText("+$code")
            bookingInfo.contactInfo.setPhoneCode(code)

            bookingInfo.contactInfo.setCitizen(country)

            bookingInfo.contactInfo.setExtensionCode(extensionCode)
        }
    }




    /**
     * The shadow layout's visibility is the open flag: GONE means closed, so the sheet is shown,
     * slid up and the view event logged; any other state closes it.
     */
    private fun showPriceLayout() {

        if (binding.bottomSheet.shadowLayout.visibility == View.GONE) {
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventViewPriceSummary, AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this)

            binding.bottomSheet.shadowLayout.visibility = View.VISIBLE
            binding.bottomSheet.bottomLayout.visibility = View.VISIBLE
            binding.bottomSheet.bottomLayout.startAnimation(bottomUp)
        } else {
            hidePriceLayout()
        }
    }

    /**
     * The sheet turns invisible at once and plays the slide-down; the shadow is removed only when
     * the animation ends, so showPriceLayout keeps treating the sheet as open until then.
     */
    private fun hidePriceLayout() {
        binding.bottomSheet.bottomLayout.visibility = View.INVISIBLE
        binding.bottomSheet.bottomLayout.startAnimation(bottomDown)
        // The listener is set on the shared bottomDown after startAnimation; each call replaces
        // the previous listener on that same animation object.
        bottomDown!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                binding.bottomSheet.shadowLayout.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }


    /**
     * Chooses the hotel's primary image: the first image flagged primary, else the first image,
     * else noImage. HotelUtilV2.hotelPrimaryImageUrl always gets the full URL, while
     * hotelPrimaryImage gets a file name for sources other than agodaSource and the full URL for
     * agodaSource.
     */
    private fun setHotelPrimaryImg() {
        if (HotelUtilV2.detailResponse.data != null) {
            val hotelImages: List<Image> =
                HotelUtilV2.detailResponse.data.images

            if (hotelImages.isNotEmpty()) {
                for (i in hotelImages) {
                    if (i.primary) {
                        HotelUtilV2.hotelPrimaryImageUrl = i.url
                        if (OwayTravelApp.isTrackingDisabled()) {
                            Log.e("HotelPrimaryImg", hotelPrimaryImage)
                        }
                        hotelPrimaryImage = if (!HotelUtilV2.getDBSource(
                                HotelUtilV2.sourceCountry
                            ).equals(HotelUtilV2.agodaSource, ignoreCase = true)
                        ) {
                            extractImageNameFromUrl(
                                HotelUtilV2.hotelPrimaryImageUrl
                            )
                        } else {
                            HotelUtilV2.hotelPrimaryImageUrl
                        }
                        // Returning here keeps the first primary-flagged image even if later
                        // images are flagged too.
                        return
                    }
                }
                if (OwayTravelApp.isTrackingDisabled()) {
                    Log.e("HotelImagePrimary", "HotelImagePrimaryTrueNotFound")
                }
                hotelPrimaryImage = if (!HotelUtilV2.getDBSource(
                        HotelUtilV2.sourceCountry
                    ).equals(HotelUtilV2.agodaSource, ignoreCase = true)
                ) {
                    extractImageNameFromUrl(hotelImages[0].url)
                } else {
                    hotelImages[0].url
                }
                // With no primary flag the first image stands in for both the stored URL and the
                // order image.
                HotelUtilV2.hotelPrimaryImageUrl = hotelImages[0].url
            } else {
                hotelPrimaryImage = noImage
            }
        }
    }

    /**
     * Applies the same primary-image choice to one room's images, writing roomPrimaryImage; a null
     * or empty list gives noImage.
     */
    private fun setRoomPrimaryImg(hotelImages: List<com.mobile.oway.myapplication.hotel.response.listResponse.Image>?) {
        if (!hotelImages.isNullOrEmpty()) {
            for (i in hotelImages) {
                if (i.primary) {
                    roomPrimaryImage = if (!HotelUtilV2.getDBSource(
                            HotelUtilV2.sourceCountry
                        ).equals(HotelUtilV2.agodaSource, ignoreCase = true)
                    ) {
                        extractImageNameFromUrl(i.url)
                    } else {
                        i.url
                    }
                    if (OwayTravelApp.isTrackingDisabled()) {
                        Log.e("HotelPrimaryImg", hotelPrimaryImage)
                    }
                    return
                }
            }
        } else {
            roomPrimaryImage = noImage
        }
    }

    private fun extractImageNameFromUrl(url: String): String {
        // Keeps the text after the last slash: "a/b/c.jpg" gives "c.jpg". A URL with no slash
        // gives lastIndexOf -1, so the substring starts at 0 and the whole string is returned.
        return url.substring(url.lastIndexOf('/') + 1)
    }


    /**
     * Gives steps one and two their cards, texts, titles and lines in the step colours, marking
     * them as the steps before this one.
     */
    private fun setStateBg() {
        binding.stepLayout.stepOneCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.stepBackground))
        binding.stepLayout.stepTwoCard.setCardBackgroundColor(ContextCompat.getColor(this, R.color.stepBackground))
        binding.stepLayout.stepOneText.setTextColor(ContextCompat.getColor(this, R.color.grayText))
        binding.stepLayout.stepTwoText.setTextColor(ContextCompat.getColor(this, R.color.grayText))
        binding.stepLayout.stepOneTitle.setTextColor(ContextCompat.getColor(this, R.color.grayText))
        binding.stepLayout.stepTwoTitle.setTextColor(ContextCompat.getColor(this, R.color.grayText))
        binding.stepLayout.stepOneLine.setBackgroundColor(ContextCompat.getColor(this, R.color.stepBackground))
        binding.stepLayout.stepTwoLine.setBackgroundColor(ContextCompat.getColor(this, R.color.stepBackground))
    }

    /**
     * Applies the medium typeface and the normal or button text size to the step texts, sign-in
     * button and bottom-bar labels, then fills the bottom-sheet labels from string resources.
     */
    private fun setTypeface() {
        OwayTravelApp.getAppInstance().setFont(
            binding.stepLayout.stepThreeText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.stepLayout.stepFourText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.stepLayout.stepOneText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.stepLayout.stepTwoText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.btnSignIn, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeButton), OwayTravelApp.ViewType.AppCompatButton
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.bottomLayout.convertFromToTv, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.bottomLayout.totalLabel, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeNormal), OwayTravelApp.ViewType.TextView
        )
        OwayTravelApp.getAppInstance().setFont(
            binding.bottomLayout.tvContinue, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.textSizeButton), OwayTravelApp.ViewType.TextView
        )
        binding.bottomSheet.subTotalLabel.text = getString(R.string.subTotalLabel)
        binding.bottomSheet.taxFeeLabel.text = getString(R.string.taxFeeLabel)
        binding.bottomSheet.parLabel.text = resources.getString(R.string.parLabel)
        binding.bottomSheet.promoLabel.text = resources.getString(R.string.promoLabel)
        binding.bottomSheet.grandTotalLabel.text = resources.getString(R.string.grandTotalLabel)
        binding.bottomSheet.cashBackLabel.text = resources.getString(R.string.cashBackLabel)
        binding.bottomSheet.closeButton.text = getString(R.string.closeLabel)
    }


    /**
     * For each room in HotelUtilV2.confirmRequest.roomList and each of its rates, builds one Item,
     * one InventoryRate and one HotelInfo. The three lists therefore always have the same length
     * and order, one entry per rate, and are stored in HotelUtilV2 at the end.
     */
    private fun setUpDataForCreateBookingAndOrderInsert() {


        val items = ArrayList<Item>()
        val inventoryRates = ArrayList<InventoryRate>()
        val hotelInfos = ArrayList<HotelInfo>()

        val rooms: List<Room> = HotelUtilV2.confirmRequest.roomList
        for (j in rooms.indices) {
            // Runs once per room before its rates, so every entry built for that room carries the
            // same roomPrimaryImage.
            setRoomPrimaryImg(rooms[j].images)
            // Amenities and announcements are collected once per room; every HotelInfo for that
            // room's rates receives the same list instances.
            val amenityInfos: MutableList<AmenityInfo> = ArrayList()
            val amenities: List<Amenity>? = rooms[j].amenity
            if (amenities != null && amenities.isNotEmpty()) {
                for (i in amenities.indices) {
                    val amenityInfo = AmenityInfo()
                    amenityInfo.setAmenityName(amenities[i].name)
                    amenityInfo.setAmenityIcon(amenities[i].icon)
                    amenityInfos.add(amenityInfo)
                }
            }

            val roomAnnouncements: MutableList<RoomAnnouncement> = ArrayList()
            if (rooms[j].announcements != null && rooms[j].announcements.isNotEmpty()) {
                for (i in rooms[j].announcements) {
                    val roomAnnouncement = RoomAnnouncement()
                    roomAnnouncement.setAnnouncementDescription(i.description)
                    roomAnnouncement.setAnnouncementName(i.name)
                    roomAnnouncement.setEndDate(i.endDate)
                    roomAnnouncement.setStartDate(i.startDate)
                    roomAnnouncements.add(roomAnnouncement)
                }
            }

            for (i in rooms[j].rates.indices) {
                val item = Item()
                item.setAdults(HotelUtilV2.detailRequest.adults)
                item.setInfants(0)
                item.setChildren(HotelUtilV2.detailRequest.children)
                if (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry).equals(
                        HotelUtilV2.agodaSource, ignoreCase = true
                    )
                ) {
                    // Child ages go into the Item only for agodaSource and only when the request
                    // has at least one child; other sources leave them unset.
                    if (HotelUtilV2.detailRequest.children.toInt() > 0) {
                        item.setChildAge(HotelUtilV2.detailRequest.childAge)
                    }
                }
                item.setNoOfRooms(rooms[j].rates[i].booked.numberOfRooms)
                item.setExtraBed(rooms[j].rates[i].booked.numberOfExtrabed)
                item.setAccommodationId(HotelUtilV2.detailResponse.data.id)
                item.setAmount(rooms[j].rates[i].deal.prices.base)
                item.setExtrabedAmount(rooms[j].rates[i].deal.prices.extrabed)
                item.setDiscount(rooms[j].rates[i].deal.discount)
                item.setDiscount_as(rooms[j].rates[i].deal.display.discount)

                // The first promotion's id is used when any exist; no promotions gives 0.
                item.setAccomPromotionId(if (rooms[j].rates[i].promotions != null && rooms[j].rates[i].promotions.size > 0) rooms[j].rates[i].promotions[0].id else 0)
                item.setRateCategoryId(rooms[j].rates[i].category.id)
                item.setRoomRateId(rooms[j].rates[i].id)
                item.setRoomTypeId(rooms[j].roomTypeId)
                item.setRoomTypeName(rooms[j].type)
                item.setRoomPrimaryImage(roomPrimaryImage)
                // Falls back to 1 when the rate has no cancellation policy or the policy has no
                // id.
                item.setCancellationPolicySettingId(
                    if (rooms[j].rates[i].cancellationPolicy != null && rooms[j].rates[i]
                            .cancellationPolicy.id != null
                    ) rooms[j].rates[i].cancellationPolicy.id else 1
                )
                items.add(item)


                // Inventory prices and taxes for the same rate, in the inventory currency;
                // roomRateId and roomTypeId match the Item built just above.
                val inventoryRate = InventoryRate()
                inventoryRate.setCurrencyCode(rooms[j].rates[i].inventory.currencyCode)
                inventoryRate.setNoOfRooms(rooms[j].rates[i].booked.numberOfRooms)
                inventoryRate.setExtraBed(rooms[j].rates[i].booked.numberOfExtrabed)
                inventoryRate.setAmount(rooms[j].rates[i].inventory.prices.base)
                inventoryRate.setExtrabedAmount(rooms[j].rates[i].inventory.prices.extrabed)
                inventoryRate.setTaxAmount(rooms[j].rates[i].inventory.taxes.base)
                inventoryRate.setExtrabedTaxAmount(rooms[j].rates[i].inventory.taxes.extrabed)
                inventoryRate.setDiscount(rooms[j].rates[i].inventory.discount)
                inventoryRate.setRoomRateId(rooms[j].rates[i].id)
                inventoryRate.setRoomTypeId(rooms[j].roomTypeId)
                inventoryRates.add(inventoryRate)


                val roomInfo = HotelInfo()
                roomInfo.setCheckIn(HotelUtilV2.detailRequest.checkin)
                roomInfo.setCheckInTime(
                    HotelUtilV2.detailResponse.data.reservationHours.checkin.from
                )
                roomInfo.setCheckOut(HotelUtilV2.detailRequest.checkout)
                roomInfo.setCheckOutTime(
                    HotelUtilV2.detailResponse.data.reservationHours.checkout.from
                )
                roomInfo.setAccommodationName(HotelUtilV2.detailResponse.data.name)
                roomInfo.setNoOfGuest(HotelUtilV2.detailRequest.adults)
                roomInfo.setNoOfBookedRoom(rooms[j].rates[i].booked.numberOfRooms)
                roomInfo.setRoomTypeName(rooms[j].type)

                roomInfo.setExtraBed(rooms[j].rates[i].booked.numberOfExtrabed)

                roomInfo.setHotelPrimaryImage(hotelPrimaryImage)
                roomInfo.setRoomPrimaryImage(roomPrimaryImage)

                roomInfo.setHotelAddress(HotelUtilV2.detailResponse.data.location.address)

                roomInfo.setSource(
                    HotelUtilV2.getDBSource(
                        HotelUtilV2.sourceCountry
                    )
                )

                // A null agreement status is sent as "0"; any other value is sent as its string
                // form.
                if (HotelUtilV2.detailResponse.data.owayExclusives.aggrementStatus == null) roomInfo.setAggrementStatus(
                    "0"
                ) else roomInfo.setAggrementStatus(
                    HotelUtilV2.detailResponse.data.owayExclusives.aggrementStatus.toString()
                )
                roomInfo.setStarRating(HotelUtilV2.detailResponse.data.ratings.stars.toString())
                roomInfo.setHotelCityName(HotelUtilV2.detailResponse.data.location.cityName)
                roomInfo.setCategory(rooms[j].rates[i].category.name)
                // Without promotions the rate's deal discount counts as the markup discount; with
                // promotions the markup discount is 0.0 and the discount is carried on each
                // Promotion instead.
                if (rooms[j].rates[i].promotions == null || rooms[j].rates[i].promotions.isEmpty()) {
                    roomInfo.setMarkupDiscount(rooms[j].rates[i].deal.discount)
                } else {
                    roomInfo.setMarkupDiscount(0.0)
                    val promotions: List<Promotions> =
                        rooms[j].rates[i].promotions
                    val promotion: MutableList<Promotion> = ArrayList()
                    for (k in promotions.indices) {
                        val promotionData = Promotion()
                        promotionData.setPromotionTitle(promotions[k].title)
                        // Type-of-promo and promo-nature are filled with the promotion title only
                        // when its first subtitle's key is exactly that name; otherwise they are
                        // empty strings.
                        promotionData.setTypePromo(if (rooms[j].rates[i].promotions[k].subtitles != null && rooms[j].rates[i].promotions[k].subtitles.size > 0 && rooms[j].rates[i].promotions[k].subtitles[0].key == "type_of_promo") rooms[j].rates[i].promotions[k].title else "")
                        promotionData.setTypeNature(if (rooms[j].rates[i].promotions[k].subtitles != null && rooms[j].rates[i].promotions[k].subtitles.size > 0 && rooms[j].rates[i].promotions[k].subtitles[0].key == "promo_nature") rooms[j].rates[i].promotions[k].title else "")
                        promotionData.setDiscountAs(rooms[j].rates[i].deal.display.discount)
                        promotionData.setPromotionType(promotions[k].category.name)
                        // Discount type is 1 for per-night, 2 for per-booking, else 0; per-night
                        // is checked first, so a promotion flagged both gives 1.
                        promotionData.setDiscountType(
                            if (promotions[k].calculation.method
                                    .isPerNight
                            ) 1 else if (promotions[k].calculation.method
                                    .isPerBooking
                            ) 2 else 0
                        )
                        // Calculation type is 1 for percent, 2 for fixed, else 0, with percent
                        // checked first.
                        promotionData.setDiscountCalcType(
                            if (promotions[k].calculation.amount
                                    .isPercent
                            ) 1 else if (promotions[k].calculation.amount
                                    .isFix
                            ) 2 else 0
                        )
                        promotionData.setDiscount(
                            if (rooms[j].rates[i].deal.discount == 0.0) 0.0 else rooms[j].rates[i].deal.discount
                        )
                        promotion.add(promotionData)
                    }
                    roomInfo.setHotelPromotion(promotion)
                }

                // Inventory and deal breakdowns send 0.0 for every percentage and tier field; only
                // amounts, discounts and taxes come from the rate.
                val inventory = Inventory_()
                inventory.setAmount(rooms[j].rates[i].inventory.prices.base)
                inventory.setDiscountAmount(rooms[j].rates[i].inventory.discount)
                inventory.setDiscountPercent(0.0)
                inventory.setTaxAmount(rooms[j].rates[i].inventory.taxes.base)
                inventory.setTaxPercent(0.0)
                inventory.setExtraBedAmount(
                    rooms[j].rates[i].inventory.prices.extrabed
                )
                inventory.setExtraBedTaxAmount(
                    rooms[j].rates[i].inventory.taxes.extrabed
                )
                inventory.setTierAmount(0.0)
                roomInfo.setInventory(inventory)


                val deal = Deal_()
                deal.setAmount(rooms[j].rates[i].deal.prices.base)
                deal.setDiscountAmount(rooms[j].rates[i].deal.discount)
                deal.setDiscountPercent(0.0)
                deal.setTaxAmount(rooms[j].rates[i].deal.taxes.base)
                deal.setTaxPercent(0.0)
                deal.setExtraBedAmount(rooms[j].rates[i].deal.prices.extrabed)
                deal.setExtraBedTaxAmount(rooms[j].rates[i].deal.taxes.extrabed)
                deal.setTierAmount(0.0)
                roomInfo.setDeal(deal)


                // An empty amenity or announcement list is sent as null rather than as an empty
                // list; services are always sent as a list, possibly empty.
                if (amenityInfos.size > 0) {
                    roomInfo.setAmenityInfo(amenityInfos)
                } else {
                    roomInfo.setAmenityInfo(null)
                }

                val orderServiceList: MutableList<OrderService> = ArrayList()

                val servicesList: List<String> = rooms[j].rates[i].services

                for (s in servicesList) {
                    val orderService = OrderService()
                    orderService.setServiceName(s)
                    orderServiceList.add(orderService)
                }

                roomInfo.setOrderService(orderServiceList)


                if (roomAnnouncements.size > 0) {
                    roomInfo.setRoomAnnouncement(roomAnnouncements)
                } else {
                    roomInfo.setRoomAnnouncement(null)
                }

                val cancellationPolicyList: MutableList<CancellationPolicy> = ArrayList()

                val cancellationPolicyData: com.mobile.oway.myapplication.hotel.response.listResponse.CancellationPolicy =
                    rooms[j].rates[i].cancellationPolicy
                val cancellationPolicy = CancellationPolicy()

                // For agodaSource every rate's HotelInfo carries the surcharges of the first
                // selected room's rate, and the policy title has HTML tags removed before sending.
                if (HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry).equals(
                        HotelUtilV2.agodaSource, ignoreCase = true
                    )
                ) {
                    if (HotelUtilV2.selectedRooms[0].getRate().surcharges.size > 0) {
                        val surchargeList: MutableList<Surcharge> =
                            ArrayList()
                        for (surcharge in HotelUtilV2.selectedRooms[0].getRate().surcharges) {
                            val s = Surcharge()
                            s.setSurchargeId(surcharge.id.toString())
                            s.setMethod(surcharge.method)
                            s.setCharge(surcharge.charge)
                            s.setMargin(surcharge.margin)
                            s.setName(surcharge.name)
                            s.setRate(surcharge.inclusive.toString())
                            surchargeList.add(s)
                        }
                        roomInfo.setSurcharges(surchargeList)
                    }
                    Log.e(
                        "TAG",
                        "before cancellationPolicy=" + cancellationPolicyData.title
                    )

                    // strip HTML tags from the policy title
                    val tixtPolicy: String = Regex("\\<.*?\\>").replace(cancellationPolicyData.title, "")


                    cancellationPolicy.policyTitle=(tixtPolicy)
                    Log.e(
                        "TAG",
                        "after cancellationPolicy=" + cancellationPolicy.policyTitle + "---details" + tixtPolicy
                    )
                    // Both branches give the same all-zero policy, so for agodaSource the refund
                    // tiers never reach the request; only the title differs between rates.
                    if (cancellationPolicyData.refund.size > 0) {
                        cancellationPolicy.noFeeDays=(0)
                        cancellationPolicy.chargeFeeDays=(0)
                        cancellationPolicy.chargeFeePercentage=(0)
                        cancellationPolicy.chargeNowDays=(0)
                        cancellationPolicy.chargeNowPercentage=(0)
                        cancellationPolicyList.add(cancellationPolicy)
                        roomInfo.cancellationPolicy=(cancellationPolicyList)
                    } else {
                        cancellationPolicy.noFeeDays=(0)
                        cancellationPolicy.chargeFeeDays=(0)
                        cancellationPolicy.chargeFeePercentage=(0)
                        cancellationPolicy.chargeNowDays=(0)
                        cancellationPolicy.chargeNowPercentage=(0)
                        cancellationPolicyList.add(cancellationPolicy)
                        roomInfo.cancellationPolicy=(cancellationPolicyList)
                    }
                    hotelInfos.add(roomInfo)
                } else {
                    // Other sources send the policy title unchanged. With an empty refund list, or
                    // for policy ids 1 and 33, every day and percentage field is 0.
                    cancellationPolicy.policyTitle=(cancellationPolicyData.title)
                    if (cancellationPolicyData.refund.size > 0) {
                        if ((cancellationPolicyData.id != null && cancellationPolicyData.id
                                .toInt() == 1) || (cancellationPolicyData.id != null && cancellationPolicyData.id
                                .toInt() == 33)
                        ) {
                            cancellationPolicy.noFeeDays = (0)
                            cancellationPolicy.chargeFeeDays = (0)
                            cancellationPolicy.chargeFeePercentage = (0)
                            cancellationPolicy.chargeNowDays = (0)
                            cancellationPolicy.chargeNowPercentage = (0)
                        } else {
                            // Ids other than 1 and 33 read up to three refund tiers in order: tier
                            // 0 gives the no-fee window, tier 1 the partial-fee window and tier 2
                            // the charge-now window. A missing tier sends its fields as 0.
                            cancellationPolicy.noFeeDays = (cancellationPolicyData.refund[0]
                                .daysBeforeCheckin)
                            cancellationPolicy.chargeFeeDays = 0
                            cancellationPolicy.chargeFeePercentage = 0
                            cancellationPolicy.chargeNowDays = 0
                            cancellationPolicy.chargeNowPercentage = 0
                            if (cancellationPolicyData.refund.size > 1) {
                            cancellationPolicy.chargeFeeDays = (cancellationPolicyData.refund[1]
                                .daysBeforeCheckin)


                            // The refund amount ends in one character that is dropped before
                            // parsing. Example: "75%" gives "75", so the fee percentage is 100 -
                            // 75 = 25; a remainder that is not an integer makes toInt() throw.
                            cancellationPolicy.setChargeFeePercentage(
                                100 - cancellationPolicyData.refund[1]
                                    .amount.substring(
                                        0,
                                        cancellationPolicyData.refund[1].amount.length - 1
                                    )
                                    .trim { it <= ' ' }.toInt())
                            }


                            if (cancellationPolicyData.refund.size > 2) {
                            cancellationPolicy.chargeNowDays = (cancellationPolicyData.refund[2]
                                .daysBeforeCheckin)

                            // Same derivation for the third tier: "50%" gives a charge-now
                            // percentage of 50.
                            cancellationPolicy.setChargeNowPercentage(
                                100 - cancellationPolicyData.refund[2]
                                    .amount.substring(
                                        0,
                                        cancellationPolicyData.refund[2].amount.length - 1
                                    )
                                    .trim { it <= ' ' }.toInt())
                            }

                        }

                        cancellationPolicyList.add(cancellationPolicy)
                        roomInfo.cancellationPolicy=(cancellationPolicyList)
                    } else {
                        cancellationPolicy.noFeeDays=(0)
                        cancellationPolicy.chargeFeeDays=(0)
                        cancellationPolicy.chargeFeePercentage=(0)
                        cancellationPolicy.chargeNowDays=(0)
                        cancellationPolicy.chargeNowPercentage=(0)
                        cancellationPolicyList.add(cancellationPolicy)
                        roomInfo.cancellationPolicy=(cancellationPolicyList)
                    }
                    hotelInfos.add(roomInfo)
                }
            }
        }

        val gson = Gson()
        // Stored in HotelUtilV2 for later booking steps; the JSON logs run only when tracking is
        // disabled.
        HotelUtilV2.items = items
        HotelUtilV2.inventoryRates = inventoryRates
        HotelUtilV2.hotelInfos = hotelInfos
        if (OwayTravelApp.isTrackingDisabled()) {
            Log.e("items", gson.toJson(items))
            Log.e("inventoryRates", gson.toJson(inventoryRates))
            Log.e("TAG", "hotelInfos==" + gson.toJson(hotelInfos))
        }
    }

    /**
     * Binds the bottom-sheet price list to HotelUtilV2.mAllCheckoutResponse, so that response must
     * be set before this is called.
     */
    fun setPricePopupData() {
        pricePopupAdapter =
            PricePopupCheckoutAdapter(this, HotelUtilV2.mAllCheckoutResponse)
        binding.bottomSheet.rvPriceDetail.setHasFixedSize(true)
        val linearlayoutManager = LinearLayoutManager(this)
        binding.bottomSheet.rvPriceDetail.layoutManager = linearlayoutManager
        binding.bottomSheet.rvPriceDetail.adapter = pricePopupAdapter
    }



    /**
     * Checks email and phone and returns true only when both pass. With isFromContinueClick false
     * it shows or hides the message labels without applying the error styling and backgrounds; a
     * valid email is always stored into contactInfo.
     */
    private fun verifyEmailAndName(isFromContinueClick: Boolean): Boolean {
        var isEmailGood = true
        var isPhoneNumberGood = true


        if (!EmailValidator.isValid(binding.chatInput.text.toString().trim())) {
            binding.labelEmail.visibility = View.VISIBLE
            if (isFromContinueClick) {
                binding.emailTitle.setTextAppearance(R.style.errorLabel)
                if (binding.chatInput.text.toString().length == 0) {
                    binding.labelEmail.text = getString(R.string.emailRequired)
                    binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                } else {
                    binding.labelEmail.text = getString(R.string.emailInvalid)
                    binding.emailInput.setBackgroundResource(R.drawable.input_error_bg)
                }
            }
            isEmailGood = false
        } else {
            binding.labelEmail.visibility = View.GONE
            binding.emailTitle.setTextAppearance(R.style.normalLabel)
            if (isFromContinueClick) {
                binding.emailInput.setBackgroundResource(R.drawable.input_normal_bg)
            }
            contactInfo.email = (binding.chatInput.text.toString().trim())
        }
        if (!PhoneInputWatcher.matchesPattern(binding.messageInput.text.toString())) {
            binding.labelPhone.visibility = View.VISIBLE
            if (isFromContinueClick) {
                binding.phoneTitle.setTextAppearance(R.style.errorLabel)
                if (binding.messageInput.text.toString().length == 0) {
                    binding.labelPhone.text = getString(R.string.phoneRequired)
                    binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                } else {
                    binding.labelPhone.text = getString(R.string.phoneInvalid)
                    binding.phoneInput.setBackgroundResource(R.drawable.input_error_bg)
                }
            }
            isPhoneNumberGood = false
        } else {
            binding.phoneTitle.setTextAppearance(R.style.normalLabel)
            binding.labelPhone.visibility = View.GONE
            if (isFromContinueClick) {
                binding.phoneInput.setBackgroundResource(R.drawable.input_normal_bg)
            }
        }


        return isEmailGood && isPhoneNumberGood
    }


    /**
     * Takes the source from the detail response, not from getDBSource: agodaSource when it matches
     * in any letter case, otherwise "domestic", and asks mItemTraveller whether its identity fits
     * that source.
     */
    private fun verifyPassengerInfoList(): Boolean {
        val source: String

        if (HotelUtilV2.detailResponse.data.source != null && HotelUtilV2.detailResponse.data.source.equals(
                HotelUtilV2.agodaSource, ignoreCase = true
            )
        ) {
            source = HotelUtilV2.agodaSource
        } else {
            source = "domestic"
        }
        return mItemTraveller.hasIdentity(source)
    }


    private fun continueBtnClick() {
        // On success the contact fields are copied from the inputs into the shared booking info.
        // The phone code is the input's text, "+code" or "+code" plus extension, not the value
        // stored by the country picker.
        if (verifyEmailAndName(true) && verifyPassengerInfoList()) {

            val contactInfo = bookingInfo.contactInfo
            contactInfo.email = (binding.chatInput.text.toString().trim())
            contactInfo.phoneCode = (binding.searchInput.text.toString())
            contactInfo.phoneNumber=(binding.messageInput.text.toString().trim())

            contactInfo.setEstimatedCheckInTime(estimatedCheckInString)
            contactInfo.specialRequest = (binding.noteInput.text.toString())
            bookingInfo.setPassengerInfoArrayList(
                HotelUtilV2.mBookingInfo.passengerInfoArrayList
            )
            HotelUtilV2.mBookingInfo = bookingInfo
            // A guest is registered before payment; a signed-in user goes straight to
            // HotelPaymentActivityV2.
            if (signedInUser == null) callGuardRegisterAPI(bookingInfo) else {
                val intent = Intent(this, HotelPaymentActivityV2::class.java)
                startActivity(intent)
            }
        } else if (verifyEmailAndName(true) && !verifyPassengerInfoList()) {
            binding.passengerInfoErrorTv.visibility = View.VISIBLE
            binding.passengerInfoErrorTv.text = getString(R.string.passengerInfoRequired)
        }
    }


    /**
     * Registers the guest contact, hiding the loading dialog on both outcomes. A failure shows the
     * message as a toast and stays on this screen; success stores the response, sets user
     * properties and opens payment.
     */
    private fun callGuardRegisterAPI(bookingInfo: BookingInfo) {
        showLoadingDialog(this)
        val request =
            GuestRegisterRequest()
        request.setApiKey(AppConfig.authKeySecondary)
        request.setChannelType(2)
        request.setEmail(bookingInfo.contactInfo.email)

        request.setPhoneCode(bookingInfo.contactInfo.phoneCode)

        request.setPhoneNumber(bookingInfo.contactInfo.phoneNumber)


        if ("production".equals("development", ignoreCase = true)) {
            TravelHelper.logLongMessage(Gson().toJson(request), "guardRegister req")
        }

        ApiClient.registerGuestV3(
            request,
            object : ApiCallback<GuestRegisterResponse> {
                override fun fail(message: String?) {
                    hideLoadingDialog(this@HotelTravelerActivity)
                    showToast(message)
                }

                override fun success(
                    code: Int,
                    message: String?,
                    mGuestRegisterResponse: GuestRegisterResponse?
                ) {
                    hideLoadingDialog(this@HotelTravelerActivity)
                    if ("production".equals("development", ignoreCase = true)) {
                        TravelHelper.logLongMessage(Gson().toJson(mGuestRegisterResponse), "guardRegister req")
                    }

                    HotelUtilV2.mGuestRegisterResponse = mGuestRegisterResponse

                    // mGuestRegisterResponse must be non-null here, since guestId is read through
                    // !!.
                    TravelHelper.extraParams["Name"] =
                        bookingInfo.contactInfo.firstName + " " + bookingInfo.contactInfo.lastName
                    TravelHelper.extraParams["Email"] = bookingInfo.contactInfo.email
                    var phoneCode: String = bookingInfo.contactInfo.phoneCode
                    var phoneNumber: String = bookingInfo.contactInfo.phoneNumber
                    // Normalises the phone for the user properties. Example: code "+95" stays as
                    // is and number "0123" becomes "123", giving "+95123"; a code without the plus
                    // gains it.
                    if (!phoneCode.startsWith("+")) phoneCode = ("+$phoneCode")
                    if (phoneNumber.startsWith("0")) phoneNumber =
                        phoneNumber.substring(1)
                    TravelHelper.extraParams["Phone"] = phoneCode + phoneNumber
                    TravelHelper.extraParams["Guest_ID"] = (mGuestRegisterResponse!!.guestId)
                    // Nationality compares the stored phone code with "95" exactly; any other text
                    // gives "Foreigner".
                    TravelHelper.extraParams["Nationality"] =
                        if (bookingInfo.contactInfo.phoneCode == "95") "Myanmar" else "Foreigner"
                    TravelHelper.extraParams["UserType"] = "Guest"
                    TravelHelper.extraParams["App Currency"] =
                        OwayTravelApp.getAppInstance().getCurrency(this@HotelTravelerActivity)
                            .currencyName
                    TravelHelper.extraParams["App Language"] =
                        OwayTravelApp.getAppInstance().appLanguage
                            .uppercase(Locale.getDefault())
                    TravelHelper.extraParams["MSG-email"] = java.lang.Boolean.TRUE
                    TravelHelper.extraParams["MSG-push"] = java.lang.Boolean.TRUE
                    TravelHelper.extraParams["MSG-sms"] = java.lang.Boolean.TRUE
                    OwayTravelApp.setUserProperties(TravelHelper.extraParams)

                    val intent = Intent(this@HotelTravelerActivity, HotelPaymentActivityV2::class.java)
                    startActivity(intent)
                }

            })
    }

    /**
     * This screen is finished before the login screen starts; LoginActivity.navigateToLoginWithReturn receives this
     * screen's class.
     */
    private fun callLoginActivity() {
        finish()
        LoginActivity.navigateToLoginWithReturn(
            this, false,
            HotelTravelerActivity::class.java, true
        )
    }

    private fun hideSoftInputKeyboard(view: View?) {
        // A null view is ignored; otherwise the keyboard is hidden for that view's window.
        if (view != null) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }


    /**
     * The room, adult, child and change-room arguments are unused. The first passenger in
     * HotelUtilV2.mBookingInfo must exist, since index 0 is read directly; its name and NRC or
     * passport number are shown and the button colours updated before the checkout request is
     * rebuilt.
     */
    override fun onDoneClick(rooms: Int, adults: Int, children: Int, isChangeRoom: Boolean) {
        val passengerInfo = HotelUtilV2.mBookingInfo.passengerInfoArrayList[0]
        binding.hotelEditGuestTv.visibility = View.GONE
        binding.editGuestTv.visibility = View.VISIBLE
        binding.userName.setText(passengerInfo.firstName + " " + passengerInfo.lastName)
        val passportNRC: String = if (passengerInfo.isIS_NRC_LAYOUT) {
            passengerInfo.nrcNumber
        } else {
            passengerInfo.passportNRC
        }
        binding.passportNo.setText(passportNRC)
        if (verifyEmailAndName(false) && verifyPassengerInfoList()) {
            setContinueBgColor(R.color.enabledButton, R.color.enabledButtonText)
        } else {
            setContinueBgColor(R.color.disabledButton, R.color.grayText)
        }

        callAllCheckoutApi()
        // This is the no-argument overload, not the private one above that takes a view.
        hideSoftInputKeyboard()
    }

    /**
     * Changes only the look of the continue button: its background and the text colour of its
     * label.
     */
    private fun setContinueBgColor(bg: Int, text: Int) {
        binding.bottomLayout.btnContinue.setBackgroundResource(bg)
        binding.bottomLayout.tvContinue.setTextColor(
            ColorStateList.valueOf(
                getColor(text)
            )
        )
    }

    /**
     * Shows the first stored passenger, when there is one, with the edit link switched, then sends
     * a fresh checkout request on every resume, including the first after onCreate.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.hotelCheckoutGuestDetailsScreen, AnalyticsEvents.pageParam, this)
        if (HotelUtilV2.mBookingInfo != null && HotelUtilV2.mBookingInfo.passengerInfoArrayList != null && HotelUtilV2.mBookingInfo.passengerInfoArrayList.size > 0) {
            val passengerInfo =
                HotelUtilV2.mBookingInfo.passengerInfoArrayList[0]
            binding.hotelEditGuestTv.visibility = View.GONE
            binding.editGuestTv.visibility = View.VISIBLE
            binding.userName.setText(
                passengerInfo.firstName + " " + passengerInfo.lastName
            )
            val passportNRC: String = if (passengerInfo.isIS_NRC_LAYOUT) {
                passengerInfo.nrcNumber
            } else {
                passengerInfo.passportNRC
            }
            binding.passportNo.setText(passportNRC)
        }

        callAllCheckoutApi()
    }

    @SuppressLint("SetTextI18n")
    fun onSelectCountryCode(country: Country) {
        val code = country.callingCode
        val name = country.name
        val extensionCode = country.extensionCode
        if (extensionCode != null) {
            binding.searchInput.setText("+$code$extensionCode")
            bookingInfo.contactInfo.setPhoneCode(code)
            bookingInfo.contactInfo.setExtensionCode(extensionCode)
        } else {
            binding.searchInput.setText("+$code")
            bookingInfo.contactInfo.setPhoneCode(code)
        }
        bookingInfo.contactInfo.setCitizen(name)
        binding.messageInput.requestFocus()
        if (code == "95") binding.messageInput.setHint(resources.getString(R.string.phoneHint))
    }

}
