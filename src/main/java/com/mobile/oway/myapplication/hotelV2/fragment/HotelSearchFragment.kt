/*
 * Runs the hotel search form: destination, stay dates, rooms and guests, and a citizen/foreigner
 * switch. Form state lives in this fragment's fields, and requests, responses and child ages are
 * shared with the listing and detail screens through static holders in HotelUtilV2. A typed
 * search, a saved "complete" search, and a popular-destination tap all build a ListRequest and
 * pass it to callHotelSearAPI. On success, that method opens HotelListingV2. A recommended hotel
 * goes through callDetailAPI instead, which fetches the hotel detail and opens
 * HotelDetailActivityV2. onViewCreated sets default dates and guest labels first. Each onResume
 * then runs initView, which attaches listeners and may overwrite those defaults from HotelUtilV2.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.binding.FormViewBinding
import app.api.GuestType
import app.api.HotelApiClient
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.TravelHelper
import app.currency.ApiCallback
import app.search.BaseSearchFragment
import com.google.common.base.Joiner
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.R
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4
import com.mobile.oway.myapplication.flightV4.fragment.FlightBaseFragmentV4
import com.mobile.oway.myapplication.flightV4.fragment.calendar.DatePickerDialogFragmentV4
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.fragments.popularDenstination.PopularDestinationFragment
import com.mobile.oway.myapplication.fragments.recommended.RecommendedFragment
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.request.listRequest.Criteria
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse
import com.mobile.oway.myapplication.hotelV2.activity.HotelDetailActivityV2
import com.mobile.oway.myapplication.hotelV2.activity.HotelListingV2
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.hotelV2.model.ChildAgeObject
import com.mobile.oway.myapplication.hotelV2.model.HotelCompleteSearchData
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse.DataObj.PopularDataObj.PopularInfo
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse.DataObj.Recommended.Info
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class HotelSearchFragment : FlightBaseFragmentV4(), DatePickerDialogFragmentV4.CalendarClickListener,  HotelAutoCompleteDialogFragment.ContinueButtonClickListener,
        HotelRoomGuestDialogFragment.RoomGuestClickListener {


    /**
     * Destination country of the current selection. It comes from the autocomplete pick, a
     * recommended entry, a change-search restore, or the text after the comma in a successful
     * search. A value equal to "myanmar" (any case) gives region "local"; anything else, null
     * included, gives "foreign".
     */
    var country: String? = null
    /**
     * Assigned in onCreateView. The binding getter below throws if it is read before that
     * assignment.
     */
    private var bindingView: FormViewBinding? = null
    private val binding get() = bindingView!!
    /**
     * Form defaults are 1 room, 2 adults and 0 children. noOfGuest is always recomputed as adult +
     * child before it is displayed.
     */
    private var adult = 2
    private var child = 0
    private var room = 1
    private var noOfGuest = 2
    /**
     * Dates are kept as yyyy-MM-dd strings, and they are sent unchanged as the request's checkin
     * and checkout.
     */
    var checkInDate: String? = null
    var checkOutDate: String? = null
    /**
     * Scope and slug become the Criteria scope and term. They come from the autocomplete pick, a
     * recommended entry or a restored request.
     */
    var hotelScope: String? = null
    private var hotelSlug: String? = null
    /**
     * Holds a GuestType type value and is copied into the request's nationality.
     */
    var nationality: String? = null
    var selectChildAgeList = ArrayList<Int>()
    /**
     * Ordered room, adult, child. It is built from the defaults at construction, so it starts as
     * [1, 2, 0]. It is handed to the room/guest dialog as the current selection.
     */
    private var traveller = intArrayOf(room, adult, child)
    /**
     * Recent destinations loaded in initView. A new pick is appended only when no entry with the
     * same name is already present.
     */
    var recentData: ArrayList<Data> = ArrayList()
    /**
     * Last destination chosen in the autocomplete dialog. A successful fresh search stores it in
     * the recent list and in the saved complete search.
     */
    var selectData: Data? = null
    /**
     * Display texts in "E, dd MMM" form that checkDateTime produces for the default stay.
     * setDefaultDate() writes them into the date fields.
     */
    private var confirmCheckIn: String? = null
    private var confirmCheckOut: String? = null
    /**
     * Set by checkDateTime, which onViewCreated calls before any date field can be tapped. It is
     * passed to the date picker as "defaultDateTime".
     */
    private lateinit var defaultDateTimeCalendar: LocalDate

    /**
     * Builds a one-night default stay relative to now. At 10:00 on day D, check-in is D+1 and
     * check-out is D+2; at 18:00 they are D+2 and D+3. Both API strings and display strings are
     * stored.
     */
    private fun checkDateTime() {
        val now = Calendar.getInstance()
        val timeOfDay = now[Calendar.HOUR_OF_DAY]
        val datePlusOne: DateTime
        val datePlusTwo: DateTime
        // From 5 PM on, the default stay starts one day later
        if (timeOfDay >= 17) {
            datePlusOne = DateTime().plusDays(2)
            datePlusTwo = DateTime().plusDays(3)
        } else {
            datePlusOne = DateTime().plusDays(1)
            datePlusTwo = DateTime().plusDays(2)
        }
        // The yyyy-MM-dd form is what the search request and the date picker bundle carry.
        val date: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        checkInDate = date.print(datePlusOne)
        checkOutDate = date.print(datePlusTwo)
        val formatDepart = SimpleDateFormat("E, dd MMM", Locale.ENGLISH)
        val checkInText = formatDepart.format(datePlusOne.toDate())
        confirmCheckIn = checkInText
        val checkOutText = formatDepart.format(datePlusTwo.toDate())
        confirmCheckOut = checkOutText
        // LocalDate.parse reads ISO yyyy-MM-dd, which matches the pattern just used for
        // checkInDate.
        defaultDateTimeCalendar = LocalDate.parse(checkInDate)
    }

    /**
     * Reloads the popular and recommended lists, for example after the citizen switch changes.
     * Both child fragments must be present with these ids, or the non-null casts fail. The loading
     * dialog is hidden as soon as both load calls return.
     */
    private fun callCMSAPI() {
        showLoadingDialog(activity)
        (childFragmentManager.findFragmentById(R.id.popularDestinationFragment) as PopularDestinationFragment).loadPopularDestinations()
        (childFragmentManager.findFragmentById(R.id.recommendedFragment) as RecommendedFragment).loadRecommended()
        hideLoadingDialog(activity)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        (activity as FlightSearchActivityV4).showHomeMenu()
        setTypeface()
        // Every call starts from citizen fare type. The change-search and recommended branches
        // below may then switch it to foreigner.
        nationality = GuestType.MYANMAR_CITIZEN.type
        HotelUtilV2.selectedFareType = GuestType.MYANMAR_CITIZEN.type
        OwayTravelApp.getInstance().setCitizenType("citizen")

        // A cross-sell request from the flight flow runs a listing search once. The flag is
        // cleared so that a later onResume does not repeat it, and isHotelCrossSell records that
        // the search came from cross-sell.
        if (FlightUtilV4.isHotelCrossSealListing) {
            FlightUtilV4.hotelPopularInfo?.let {
                callListingAPI(it, true)
            }
            FlightUtilV4.isHotelCrossSealListing = false
            FlightUtilV4.isHotelCrossSell = true
        }

        // Same one-shot handling as above, but it opens the hotel detail of the stored recommended
        // entry.
        if (FlightUtilV4.isHotelCrossSealDetail) {
            FlightUtilV4.hotelRecommendedInfo?.let {
                callDetailAPI(it, true)
            }
            FlightUtilV4.isHotelCrossSealDetail = false
            FlightUtilV4.isHotelCrossSell = true
        }

        // isChangeSearch is the companion flag set from outside before this screen resumes. When
        // it is set, the form is rebuilt from the last request stored in HotelUtilV2.
        if (isChangeSearch) {
            val searchHotelRequest = HotelUtilV2.searchHotelRequest
            if (searchHotelRequest != null) {
                // The restored counts keep the room, adult, child order that the room/guest dialog
                // expects.
                traveller = intArrayOf(
                    searchHotelRequest.enquiredRooms.toInt(),
                    HotelUtilV2.searchHotelRequest.adults.toInt(),
                    HotelUtilV2.searchHotelRequest.children.toInt()
                )
                room = traveller[0]
                adult = traveller[1]
                child = traveller[2]
                checkInDate = HotelUtilV2.searchHotelRequest.checkin
                checkOutDate = HotelUtilV2.searchHotelRequest.checkout
                hotelSlug = HotelUtilV2.searchHotelRequest.criteria.term
                hotelScope = HotelUtilV2.searchHotelRequest.criteria.scope
                country = HotelUtilV2.fromCountry

                // Any nationality other than the citizen type, compared ignoring case, is treated
                // as foreigner.
                nationality = if (HotelUtilV2.searchHotelRequest.nationality.equals(GuestType.MYANMAR_CITIZEN.type, true)) GuestType.MYANMAR_CITIZEN.type else GuestType.FOREINGER.type
                // On a repeat onResume the switch still has the listener from the previous
                // initView call. A change of checked state here therefore runs that listener,
                // which reloads the lists.
                binding.enableSwitch.isChecked = HotelUtilV2.searchHotelRequest.nationality.equals(GuestType.MYANMAR_CITIZEN.type, true)

                OwayTravelApp.getInstance().setCitizenType(if (binding.enableSwitch.isChecked) "citizen" else "foreigner")

                HotelUtilV2.selectedFareType = nationality

                binding.departLayout.setText(setDateDepartReturn(HotelUtilV2.searchHotelRequest.checkin))
                binding.returnLayout.setText(setDateDepartReturn(HotelUtilV2.searchHotelRequest.checkout))

                var guestCount: Int

                // Shows the raw destination text exactly as it was sent, for example "name,
                // country".
                binding.inputSecondary.setText(HotelUtilV2.searchHotelRequest.criteria.raw)
                val cm = HotelUtilV2.searchHotelRequest.enquiredRooms
                // Guests are adults plus children. With 2 adults and 1 child the label reads the
                // plural string with "3" and a green icon; a total of 1 uses the singular string
                // and a red icon.
                guestCount = (HotelUtilV2.searchHotelRequest.adults.toInt() + HotelUtilV2.searchHotelRequest.children.toInt())
                if (guestCount > 1) {
                    val formatEn = NumberFormat.getInstance(Locale.ENGLISH)
                    formatEn.format((guestCount))
                    binding.statusLabel.text = getString(R.string.passengers, guestCount.toString())
                    binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_green, 0, 0, 0)
                } else {
                    binding.statusLabel.text = getString(R.string.passenger, guestCount.toString())
                    binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_red, 0, 0, 0)
                }
                // The hint label is filled from the room count through the nights/night strings,
                // using the plural form when the count is above 1.
                if (cm.toInt() > 1) binding.hintLabel.text = getString(R.string.nights, cm.toString()) else binding.hintLabel.text = getString(R.string.night, cm.toString())
            }
        }

        // isDetail is set by callDetailAPI, so the form shows the last recommended hotel when the
        // user comes back.
        if (HotelUtilV2.isDetail) {
            setRecommendedData(HotelUtilV2.recommendedObj)
        }
        // The stored recent list may be null. In that case recentData keeps whatever it already
        // held.
        val list = OwayTravelApp.getInstance().getRecentHotelData(context)
        HotelUtilV2.recentData = list
        list?.let { recentData = it }

        // Both date fields open the same picker. isDepart tells it which end of the stay is being
        // edited.
        binding.returnLayout.setOnClickListener { showDatePickerBottomSheetFragment(false) }
        binding.departLayout.setOnClickListener { showDatePickerBottomSheetFragment(true) }
        // The chosen destination comes back through onContinueButtonClick.
        binding.inputSecondary.setOnClickListener {
            val hotelAutoCompleteDialogFragment = HotelAutoCompleteDialogFragment()
            hotelAutoCompleteDialogFragment.setContinueButtonClickListener(this)
            val fm = requireActivity().supportFragmentManager
            hotelAutoCompleteDialogFragment.show(fm, hotelAutoCompleteDialogFragment.tag)
        }


        // Each toggle updates the app-wide citizen type and the shared fare type, then reloads the
        // popular and recommended lists for that type and logs the swipe.
        binding.enableSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                OwayTravelApp.getInstance().setCitizenType("citizen")
                HotelUtilV2.selectedFareType = GuestType.MYANMAR_CITIZEN.type
                nationality = GuestType.MYANMAR_CITIZEN.type
                callCMSAPI()
            } else {
                OwayTravelApp.getInstance().setCitizenType("foreigner")
                nationality = GuestType.FOREINGER.type
                HotelUtilV2.selectedFareType = nationality
                callCMSAPI()
            }
            AnalyticsLogger.trackEvent(AnalyticsEvents.eventSwipeNrcCard, AnalyticsEvents.hotelHomeScreen, AnalyticsEvents.pageParam, context)

        }


        // The result comes back through roomGuestClick.
        binding.rowLayoutSecondary.setOnClickListener { showRoomGuestBottomSheetFragment() }
        binding.actionButton.setOnClickListener {
            // An empty destination only shows the error styling and does not search. Otherwise the
            // error styling is reset and a fresh search starts from the form fields.
            if (binding.inputSecondary.text.toString().isEmpty()) {
                binding.labelQuaternary.visibility = View.VISIBLE
                binding.labelTertiary.setTextAppearance(R.style.TextAppearanceError)
                binding.inputSecondaryContainer.setBackgroundResource(R.drawable.bg_input_error)

            } else {
                binding.labelQuaternary.visibility = View.GONE
                binding.labelTertiary.setTextAppearance(R.style.TextAppearanceNormal)
                binding.inputSecondaryContainer.setBackgroundResource(R.drawable.bg_input_normal)
                searchClick(false)
            }
        }

        // Needs checkInDate to be set already, either by checkDateTime or by the change-search
        // restore above, because the saved search is compared against it.
        setupContinueSearchData()
        if (TravelHelper.showHints) {
            callFlightGeneralAlert("hotels", "Home", "announcement")
        }
    }

    private fun setTypeface() {
        val app = OwayTravelApp.getInstance()
        // Applies the app font and sizes to the labels, inputs and button. Regular is used for
        // text and Medium for the action button.
        app.setFont(binding.labelTertiary, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.inputSecondary, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_value), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.departLabel, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.returnLabel, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_label), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.statusLabel, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_value), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.hintLabel, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.text_size_value), OwayTravelApp.ViewType.TextView)
        OwayTravelApp.getInstance().setFont(binding.actionButton, OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.text_size_button), OwayTravelApp.ViewType.AppCompatButton)
    }

    /**
     * isCompleteSearch picks the request source. true reuses the saved complete search; false
     * builds a new request from the form fields. Both paths then log analytics and go to
     * callHotelSearAPI as a normal booking.
     */
    private fun searchClick(isCompleteSearch: Boolean) {
        // Clearing isDetail stops the next initView from restoring the recommended hotel over this
        // search.
        HotelUtilV2.isDetail = false
        var searchHotelRequest = ListRequest()
        showLoadingDialog(activity)


        // The saved request is reused as it stands, except that currency and user fields are
        // refreshed to the current app settings and signed-in user.
        if (isCompleteSearch) {

            val searchData: HotelCompleteSearchData = OwayTravelApp.getInstance().getHotelCompleteSearchData(context)
            searchHotelRequest = searchData.searchHotelRequest
            searchHotelRequest.currency = OwayTravelApp.getInstance().getCurrency(activity).currencyName

            // userType is "A" for user codes "AGT" and "SGT", and "C" for every other code or when
            // nobody is signed in.
            if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
                searchHotelRequest.userType = if ((OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "AGT") || (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT")) "A" else "C"
            } else {
                searchHotelRequest.userType = "C"

            }

            // Users with code "SGT" send their decryptedMainAgentId; other signed-in users send
            // their own decryptedId. Signed-out users leave userId at the ListRequest default.
            if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
                searchHotelRequest.userId = if (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT") OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedMainAgentId else
                    OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedId
            }


        } else {

            /** Set Request Data **/

            val childAgeArray = ArrayList<Int>()
            // Child ages come from the shared ChildAgeObject list that the room/guest dialog
            // maintains, in list order.
            for (age in HotelUtilV2.childAgeObjectArrayList) {
                childAgeArray.add(age.ageNum)
            }

            Log.d("TAG", "country=$country")

            // Criteria takes term, raw text, scope and region. A country of "Myanmar" in any case
            // gives "local"; a null or different country gives "foreign".
            searchHotelRequest.criteria = Criteria(hotelSlug, binding.inputSecondary.text.toString(), hotelScope, if (country.equals("myanmar", true)) "local" else "foreign")
            searchHotelRequest.checkin = checkInDate
            searchHotelRequest.checkout = checkOutDate
            searchHotelRequest.nationality = nationality
            searchHotelRequest.enquiredRooms = room
            searchHotelRequest.adults = adult
            searchHotelRequest.children = child
            searchHotelRequest.childAge = childAgeArray
            searchHotelRequest.currency = OwayTravelApp.getInstance().getCurrency(activity).currencyName
            // A new search always asks for page "1" with the sort option at index 0.
            searchHotelRequest.limit = HotelUtilV2.LIMIT
            searchHotelRequest.apiKey = AppConfig.cryptoKeyTwo
            searchHotelRequest.sort = HotelUtilV2.getSortingData(0)
            searchHotelRequest.page = "1"


            if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
                searchHotelRequest.userType = if ((OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "AGT") || (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT")) "A" else "C"
            } else {
                searchHotelRequest.userType = "C"

            }

            if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
                searchHotelRequest.userId = if (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT") OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedMainAgentId else
                    OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedId
            }

        }



        // eventParamMap is a shared static map, so it is cleared first to keep keys from an
        // earlier event out of this one.
        AnalyticsEvents.eventParamMap.clear()
        AnalyticsEvents.eventParamMap[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventHotelSearchClick

        // A "local" region is reported as "domestic"; any other region is reported as
        // "international".
        if (searchHotelRequest.criteria.region.equals("local", true)) AnalyticsEvents.eventParamMap["hotel_type"] = "domestic" else AnalyticsEvents.eventParamMap["hotel_type"] = "international"
        AnalyticsEvents.eventParamMap["place_to_stay"] = searchHotelRequest.criteria.raw.toString()
        AnalyticsEvents.eventParamMap["no_of_room"] = searchHotelRequest.enquiredRooms.toString()
        AnalyticsEvents.eventParamMap["no_of_adult"] = searchHotelRequest.adults.toString()
        AnalyticsEvents.eventParamMap["no_of_child"] = searchHotelRequest.children.toString()
        // Ages are joined with commas, so ages 5 and 8 are logged as "5,8".
        AnalyticsEvents.eventParamMap["child_ages"] = Joiner.on(",").join(searchHotelRequest.childAge)
        AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelHomeScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap)

        callHotelSearAPI(searchHotelRequest, isCompleteSearch, true)
    }


    /**
     * Stores the request in HotelUtilV2 before the call, so change-search and the listing screen
     * can read it. isCompleteSearch controls whether the recent list and saved search are updated,
     * and isNormalBooking is forwarded to the listing screen.
     */
    private fun callHotelSearAPI(searchHotelRequest: ListRequest, isCompleteSearch: Boolean, isNormalBooking: Boolean) {
        Log.e("TAG", "search req=" + Gson().toJson(searchHotelRequest))
        HotelUtilV2.searchHotelRequest = searchHotelRequest
        HotelUtilV2.sourceCountry = searchHotelRequest.criteria.region
        HotelUtilV2.isDetail = false

        // Filled in and saved only after a successful fresh search that has an autocomplete
        // selection.
        val complete = HotelCompleteSearchData()

        HotelApiClient.searchHotels(searchHotelRequest, object : ApiCallback<ListResponse> {
            // On failure, the loading dialog is closed and the error message is shown under the
            // destination field.
            override fun fail(errorMsg: String?) {
                hideLoadingDialog(activity)
                showSnackBar(binding.inputSecondary, errorMsg)
                Log.e("TAG", "search res= $errorMsg")

            }

            override fun success(code: Int, msg: String?, searchHotelResponse: ListResponse?) {
                hideLoadingDialog(activity)
                // Success needs a non-null response with data and HTTP code 200. A 404 gets the
                // not-found dialog, and any other outcome shows the server message.
                if (searchHotelResponse != null && searchHotelResponse.data != null && code == 200) {
                    HotelUtilV2.searchHotelResponse = searchHotelResponse
                    // A complete search replays the saved data, so it leaves the recent list and
                    // the saved record unchanged.
                    if (!isCompleteSearch) {

                        var isUnique = false
                        // Popular-destination searches normally reach this point without an
                        // autocomplete pick. When selectData is null, nothing is saved.
                        selectData?.let {
                            // A pick is added to the recent list only if no stored entry has the
                            // same name.
                            isUnique = recentValidator(it)
                            if (isUnique) {
                                recentData.add(selectData!!)
                            }
                            HotelUtilV2.fromCountry = it.country
                            HotelUtilV2.recentData = recentData

                            complete.autoCompleteData = selectData


                            complete.childAgeObjectArrayList = HotelUtilV2.childAgeObjectArrayList
                            OwayTravelApp.getInstance().saveRecentHotel(HotelUtilV2.recentData, context)
                            complete.searchHotelRequest = searchHotelRequest
                            // This saved record is what a later "complete" search and
                            // setupContinueSearchData read back.
                            OwayTravelApp.getInstance().saveHotelComplete(context, complete)
                        }
                    }
                    val raw = searchHotelRequest.criteria.raw
                    // Takes the part after the first comma as the country. Example: "Yangon,
                    // Myanmar" splits into "Yangon" and " Myanmar", so country and fromCountry
                    // both become "Myanmar". Raw text without a comma
                    // leaves both unchanged. With several commas only the second part is used.
                    val countryName = raw.split(",")
                    if (countryName.size > 1) {
                        country = countryName[1].trim()
                        country?.let {
                            HotelUtilV2.fromCountry = it.trim()
                        }
                    }
                    Log.d("TAG", "country=$country")

                    Log.e("TAG", "search res=" + Gson().toJson(searchHotelResponse))
                    // The listing screen reads the response from HotelUtilV2.searchHotelResponse,
                    // which is set above.
                    val intent = Intent(activity, HotelListingV2::class.java)
                    intent.putExtra("isNormalBooking", isNormalBooking)
                    startActivity(intent)

                } else if (code == 404) {
                    hideLoadingDialog(activity)
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.hotelNotFoundEvent, AnalyticsEvents.dialogType, context)
                    alertFlightDialog(activity, getString(R.string.err_not_found), getString(R.string.err_sorry_msg), getString(R.string.btn_change_search), R.drawable.lo_exclamation_icon)

                } else {
                    showSnackBar(binding.inputSecondary, msg)
                }
            }
        })
    }

    /**
     * Picks the search term for an autocomplete pick. A hotel outside Myanmar uses its id and a
     * Myanmar hotel uses hotelSlug. A kind matching the township string uses townshipSlug, and
     * anything else uses citySlug. A null pick falls through to the last branch and returns null.
     */
    private fun getSlug(title: Data?): String? {
        return if (title?.kind.equals("hotel", true)) {
            if (!title?.country.equals("myanmar", true)) title?.id else title?.hotelSlug
        } else if (title?.kind.equals(resources.getString(R.string.str_township), true)) title?.townshipSlug
        else title?.citySlug

    }

    /**
     * Same term rule as getSlug, applied to a popular-destination entry.
     */
    private fun getTerm(title: PopularInfo): String {
        return if (title.scope.equals("hotel", true)) {
            if (!title.country.equals("myanmar", true)) title.id else title.hotelSlug
        } else if (title.scope.equals(resources.getString(R.string.str_township), true)) title.townshipSlug
        else title.citySlug

    }

    /**
     * Same term rule for a recommended entry, except that a hotel outside Myanmar uses hotelId
     * converted to text.
     */
    private fun getTermDetail(title: Info): String {
        return if (title.scope.equals("hotel", true)) {
            if (!title.country.equals("myanmar", true)) title.hotelId.toString() else title.hotelSlug
        } else if (title.scope.equals(resources.getString(R.string.str_township), true)) title.townshipSlug
        else title.citySlug

    }

    /**
     * Turns a yyyy-MM-dd string into "E, dd MMM" text. A null date returns null, and text that
     * cannot be parsed returns an empty string.
     */
    private fun setDateDepartReturn(date: String?): String? {
        val param = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return try {
            var serverDateParam: Date? = null
            date?.let {
                serverDateParam = param.parse(it)
            }
            val formatDepart = SimpleDateFormat("E, dd MMM", Locale.ENGLISH)
            serverDateParam?.let { return formatDepart.format(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }


    /**
     * Returns false as soon as any recent entry has exactly the same name, compared
     * case-sensitively. An empty recent list always returns true.
     */
    private fun recentValidator(avidatorHotel: Data): Boolean {
        for (hotelData in recentData) {
            if (hotelData.name == avidatorHotel.name) {
                return false
            }
        }
        return true
    }


    /**
     * Keeps the saved complete search only while its check-in is on or after the form's current
     * check-in. For example, a default check-in of D+1 against a saved check-in of D clears the
     * record. A parse failure leaves the record untouched.
     */
    private fun setupContinueSearchData() {
        val searchData = OwayTravelApp.getInstance().getHotelCompleteSearchData(activity)
        if ((searchData != null) && (searchData.searchHotelRequest != null)) {
            /** Check Expire Data **/
            /** checkIn Date **/
            try {
                /** Data Need More Than Check in date **/
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val strDate = sdf.parse(checkInDate)
                val completeCheckIn = sdf.parse(searchData.searchHotelRequest.checkin)
                // An equal check-in date counts as still valid, the same as a later one.
                if (completeCheckIn.after(strDate)) {
                    OwayTravelApp.getInstance().saveHotelComplete(context, searchData)
                    Log.e("TAG", "complete data true")
                } else if (completeCheckIn == strDate) {
                    OwayTravelApp.getInstance().saveHotelComplete(context, searchData)
                    Log.e("TAG", "complete data true")
                } else {
                    OwayTravelApp.getInstance().clearHotelComplete(context)
                    Log.e("TAG", "complete data false")
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fills the form from a saved complete search and then runs it straight away through
     * searchClick(true).
     */
    private fun setUpData(completeData: HotelCompleteSearchData) {
        val searchHotelRequest = completeData.searchHotelRequest

        binding.inputSecondary.setText(searchHotelRequest.criteria.raw)
        binding.departLayout.setText(setDateDepartReturn(searchHotelRequest.checkin))
        binding.returnLayout.setText(setDateDepartReturn(searchHotelRequest.checkout))
        // Replaces the shared child-age list, so the room/guest dialog shows the saved ages.
        HotelUtilV2.childAgeObjectArrayList = completeData.childAgeObjectArrayList
        completeData.autoCompleteData

        var guestCount: Int

        val cm = searchHotelRequest.enquiredRooms
        guestCount = (searchHotelRequest.adults.toInt() + searchHotelRequest.children.toInt())
        if (guestCount > 1) {
            val formatEn = NumberFormat.getInstance(Locale.ENGLISH)
            formatEn.format((guestCount))
            binding.statusLabel.text = getString(R.string.passengers, guestCount.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_green, 0, 0, 0)
        } else {
            binding.statusLabel.text = getString(R.string.passenger, guestCount.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_red, 0, 0, 0)
        }
        if (cm.toInt() > 1) binding.hintLabel.text = getString(R.string.nights, cm.toString()) else binding.hintLabel.text = getString(R.string.night, cm.toString())
        // The switch state follows the saved nationality, compared ignoring case.
        binding.enableSwitch.isChecked = searchHotelRequest.nationality.equals(GuestType.MYANMAR_CITIZEN.type, true)
        searchClick(true)
    }


    /***
     * Date Setting Section
     */
    private fun setDefaultDate() {
        // Writes the display texts that checkDateTime prepared into the date fields.
        binding.departLayout.setText(confirmCheckIn)
        binding.returnLayout.setText(confirmCheckOut)
    }

    /**
     * Shows a yyyy-MM-dd date in "E, dd MMM" form. A null date clears the field, while text that
     * cannot be parsed leaves the field as it was.
     */
    fun setDefaultDate(editText: EditText, date: String?) {
        val param = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            var serverDateParam: Date? = null
            date?.let {
                serverDateParam = param.parse(it)
            }
            val formatDepart = SimpleDateFormat("E, dd MMM", Locale.ENGLISH)
            editText.setText(if (serverDateParam != null) formatDepart.format(serverDateParam!!) else null)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    private fun setMonthDefaultDate(date: String?): String? {
        val param = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
        var serverDateParam: Date? = null
        try {
            serverDateParam = date?.let { param.parse(it) }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        val formatDepart = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return if (serverDateParam != null) formatDepart.format(serverDateParam) else null
    }

    /**
     * The picker gets the current stay, which end is being edited, the default date and the hotel
     * product type. Its choice returns through calendarClick.
     */
    private fun showDatePickerBottomSheetFragment(isDepart: Boolean) {
        val datePickerDialogFragment = DatePickerDialogFragmentV4()
        val bundle = Bundle()
        bundle.putString("departDate", checkInDate)
        bundle.putString("returnDate", checkOutDate)
        bundle.putInt("tripType", 2)
        bundle.putBoolean("isDepart", isDepart)
        // LocalDate is Serializable, so it can travel in the bundle as it is.
        bundle.putSerializable("defaultDateTime", defaultDateTimeCalendar)
        bundle.putInt("productType", AppConfig.productTypeHotel)
        datePickerDialogFragment.arguments = bundle
        val fm = requireActivity().supportFragmentManager
        datePickerDialogFragment.setOnCalendarListener(this)
        datePickerDialogFragment.show(fm, datePickerDialogFragment.tag)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is stored here, and every later view access depends on it.
        bindingView = FormViewBinding.inflate(layoutInflater, container, false)

        return binding.root
    }


    /**
     * Runs before onResume, so the defaults set here may be replaced by the restores in initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a change-search, child ages left over from an earlier search are dropped so that
        // the dialog starts empty.
        if (!isChangeSearch) {
            HotelUtilV2.childAgeObjectArrayList.clear()
        }
        checkDateTime()
        setDefaultDate()
        setDefaultRoomGuest()
    }

    /**
     * Room and Guest Section
     */

    private fun setDefaultRoomGuest() {
        // With the defaults, this shows the singular night string with "1" and the plural
        // passengers string with "2" and a green icon.
        if (room > 1) binding.hintLabel.text = getString(R.string.nights, room.toString()) else binding.hintLabel.text = getString(R.string.night, room.toString())
        noOfGuest = adult + child

        if (noOfGuest > 1) {
            val formatEn = NumberFormat.getInstance(Locale.ENGLISH)
            formatEn.format(noOfGuest)
            binding.statusLabel.text = getString(R.string.passengers, noOfGuest.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_green, 0, 0, 0)
        } else {
            binding.statusLabel.text = getString(R.string.passenger, noOfGuest.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_red, 0, 0, 0)
        }
    }

    private fun showRoomGuestBottomSheetFragment() {
        // The dialog receives the current traveller array and reports its result through
        // roomGuestClick.
        val roomGuestDialogFragment = HotelRoomGuestDialogFragment(traveller)
        roomGuestDialogFragment.setRoomGuestClickListener(this)
        val fm = requireActivity().supportFragmentManager
        roomGuestDialogFragment.show(fm, roomGuestDialogFragment.tag)
    }

    /**
     * Detail From Recommendation
     *
     */
    private fun setRecommendedData(data: Info) {
        traveller = intArrayOf(data.enquiredRooms.toInt(), data.adult.toInt(), data.child.toInt())

        room = traveller[0]
        adult = traveller[1]
        child = traveller[2]
        checkInDate = data.requestDateFrom
        checkOutDate = data.requestDateTo
        hotelSlug = getTermDetail(data)
        hotelScope = data.scope
        country = data.country
        nationality = if (data.nationality.equals(GuestType.MYANMAR_CITIZEN.type, true)) GuestType.MYANMAR_CITIZEN.type else GuestType.FOREINGER.type
        binding.enableSwitch.isChecked = data.nationality.equals(GuestType.MYANMAR_CITIZEN.type, true)

        HotelUtilV2.selectedFareType = nationality

        binding.departLayout.setText(setDateDepartReturn(data.getRequestDateFrom()))
        binding.returnLayout.setText(setDateDepartReturn(data.getRequestDateTo()))

        var guestCount: Int

        // Display text is "name, country" with a space. A later search splits it at the comma and
        // trims the country.
        binding.inputSecondary.setText("${data.name}, ${data.country}")
        val cm = data.enquiredRooms
        guestCount = (data.adult.toInt() + data.child.toInt())
        if (guestCount > 1) {
            val formatEn = NumberFormat.getInstance(Locale.ENGLISH)
            formatEn.format((guestCount))
            binding.statusLabel.text = getString(R.string.passengers, guestCount.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_green, 0, 0, 0)
        } else {
            binding.statusLabel.text = getString(R.string.passenger, guestCount.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_red, 0, 0, 0)
        }
        if (cm.toInt() > 1) binding.hintLabel.text = getString(R.string.nights, cm.toString()) else binding.hintLabel.text = getString(R.string.night, cm.toString())
    }

    //popular destination
    fun callListingAPI(popularInfo: PopularInfo, isCross: Boolean) {
        HotelUtilV2.childAgeObjectArrayList.clear()
        HotelUtilV2.isDetail = false
        val popularChildAgeObjects = ArrayList<ChildAgeObject>()
        popularChildAgeObjects.clear()
        if (popularInfo.childAge != null) {
            for (i in popularInfo.childAge.indices) {
                // Each age becomes a ChildAgeObject with its index, a "Child n" label, a formatted
                // header and the age. Ages [4, 7] give "Child 1" aged 4 and "Child 2" aged 7.
                popularChildAgeObjects.add(ChildAgeObject(i, "Child ${(i + 1)}", getString(R.string.text_age_header, popularInfo.childAge[i]), popularInfo.childAge[i]))
            }
        }

        val request = ListRequest()
        showLoadingDialog(activity)


        val requestDateTo = popularInfo.requestDateTo
        val requestDateFrom = popularInfo.requestDateFrom
        val term = getTerm(popularInfo)
        // Unlike the form text, this raw value has no space after the comma. The country split
        // after a successful search trims it either way.
        val raw = "${popularInfo.name},${popularInfo.country}"
        val scope = popularInfo.scope
        val region = if (popularInfo.country.equals("myanmar", true)) "local" else "foreign"
        request.criteria = Criteria(term, raw, scope, region)
        request.checkin = requestDateFrom
        request.checkout = requestDateTo
        request.nationality = popularInfo.nationality
        // Missing counts fall back to the form defaults of 1 room, 2 adults and 0 children.
        request.enquiredRooms = popularInfo.enquiredRooms ?: 1
        request.adults = popularInfo.adult ?: 2
        request.children = popularInfo.child ?: 0
        request.childAge = popularInfo.childAge
        request.currency = popularInfo.currency
        request.limit = HotelUtilV2.LIMIT
        request.apiKey = AppConfig.cryptoKeyTwo
        request.sort = HotelUtilV2.getSortingData(0)
        request.page = "1"

        // Publishes the entry's child ages so that the listing and dialogs see the same values.
        HotelUtilV2.childAgeObjectArrayList = popularChildAgeObjects

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            request.userType = if ((OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "AGT") || (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT")) "A" else "C"
        } else {
            request.userType = "C"

        }

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            request.userId = if (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT") OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedMainAgentId else
                OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedId
        }
        AnalyticsEvents.eventParamMap.clear()
        if (request.criteria.region.equals("local", true)) AnalyticsEvents.eventParamMap["hotel_type"] = "domestic" else AnalyticsEvents.eventParamMap["hotel_type"] = "international"
        AnalyticsEvents.eventParamMap["place_to_stay"] = request.criteria.raw.toString()

        AnalyticsEvents.eventParamMap["no_of_room"] = request.enquiredRooms.toString()
        AnalyticsEvents.eventParamMap["no_of_adult"] = request.adults.toString()
        AnalyticsEvents.eventParamMap["no_of_child"] = request.children.toString()
        AnalyticsEvents.eventParamMap["child_ages"] = Joiner.on(",").join(request.childAge)
        // Cross-sell clicks are logged under the flight checkout thank-you screen with their own
        // action name; other clicks are logged under the hotel home screen.
        if (isCross) {
            AnalyticsEvents.eventParamMap[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventHotelListingCrossSellSearchClick
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap)
        } else {
            AnalyticsEvents.eventParamMap[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventPopularDestinationSearchClick
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelHomeScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap)
        }

        // Scrolls the form back to the top before the search starts.
        binding.scrollContainer.fullScroll(View.FOCUS_UP)

        callHotelSearAPI(request, false, false)
    }

    //Recommended Destination
    fun callDetailAPI(recommendedObj: Info, isCross: Boolean) {
        HotelUtilV2.childAgeObjectArrayList.clear()
        val popularChildAge = ArrayList<ChildAgeObject>()
        popularChildAge.clear()
        val ages = recommendedObj.childAge

        ages?.let {
            for (i in it.indices) {
                popularChildAge.add(ChildAgeObject(i, "Child ${(i + 1)}", getString(R.string.text_age_header, it[i]), it[i]))
            }
        }


        val endDate = recommendedObj.requestDateTo
        val startDate = recommendedObj.requestDateFrom
        val request = DetailRequest()
        // Missing counts fall back to 2 adults, 0 children and 1 room, the same defaults as the
        // listing path.
        request.adults = recommendedObj.adult ?: 2
        request.children = recommendedObj.child ?: 0
        request.childAge = ages
        request.apiKey = AppConfig.cryptoKeyTwo
        request.checkin = startDate
        request.checkout = endDate
        request.currency = recommendedObj.currency
        request.enquiredRooms = recommendedObj.enquiredRooms ?: 1
        request.nationality = recommendedObj.nationality
        request.lang = recommendedObj.language
        HotelUtilV2.fromCountry = recommendedObj.country
        HotelUtilV2.childAgeObjectArrayList = popularChildAge
        // Clearing the stored list request and setting isDetail makes the next initView restore
        // from recommendedObj instead of the change-search data.
        HotelUtilV2.searchHotelRequest = null
        HotelUtilV2.isDetail = true

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            request.userType = if ((OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "AGT") || (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT")) "A" else "C"
        } else {
            request.userType = "C"

        }

        if (OwayTravelApp.getInstance().getSignedInUser(context) != null) {
            request.userId = if (OwayTravelApp.getInstance().getSignedInUser(context)?.userCode == "SGT") OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedMainAgentId else
                OwayTravelApp.getInstance().getSignedInUser(context)?.decryptedId
        }


        // Only foreign hotels send region and hotelId; local requests leave both at their
        // defaults.
        var sourceCountry = if (recommendedObj.country.equals("myanmar", true)) "local" else "foreign"
        if (sourceCountry == "foreign") {
            request.region = "foreign"
            request.hotelId = recommendedObj.hotelId.toString()
        }

        HotelUtilV2.sourceCountry = sourceCountry
        HotelUtilV2.detailRequest = request


        showLoadingDialog(activity)
        // The hotel slug is passed separately from the request body to getHotelDetail.
        val slug = recommendedObj.hotelSlug

        TravelHelper.logLongMessage(Gson().toJson(request), "detail request")

        setRecommendedData(recommendedObj)
        binding.scrollContainer.fullScroll(View.FOCUS_UP)


        HotelUtilV2.recommendedObj = recommendedObj

        AnalyticsEvents.eventParamMap.clear()
        if (sourceCountry.equals("local", true)) AnalyticsEvents.eventParamMap["hotel_type"] = "domestic" else AnalyticsEvents.eventParamMap["hotel_type"] = "international"
        AnalyticsEvents.eventParamMap["hotel_name"] = recommendedObj.title
        AnalyticsEvents.eventParamMap["no_of_room"] = request.enquiredRooms.toString()
        AnalyticsEvents.eventParamMap["no_of_adult"] = request.adults.toString()
        AnalyticsEvents.eventParamMap["no_of_child"] = request.children.toString()
        AnalyticsEvents.eventParamMap["child_ages"] = Joiner.on(",").join(request.childAge)
        if (isCross) {
            AnalyticsEvents.eventParamMap[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventHotelDetailsCrossSellSearchClick
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.flightCheckoutThankYouScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap)


        } else {
            AnalyticsEvents.eventParamMap[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventRecommendedSearchClick
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelHomeScreen, AnalyticsEvents.pageParam, context, AnalyticsEvents.eventParamMap)
        }


        HotelApiClient.getHotelDetail(slug, request, object : ApiCallback<DetailResponse> {
            override fun fail(errorMsg: String?) {
                hideLoadingDialog(activity)
                showSnackBar(binding.contentLayout, errorMsg)
            }

            override fun success(code: Int, msg: String?, detailResponse: DetailResponse?) {
                hideLoadingDialog(activity)
                if (detailResponse != null && detailResponse.data != null) {
                    // A null code inside the response body is treated as success. Any other code
                    // shows the server message and does not navigate.
                    if (detailResponse.code == null) {
                        for (item in detailResponse.data.rooms) {
                            // Rooms without rates, or whose first rate lists no services, are
                            // skipped, and only the first rate of each room is checked. For
                            // example, maxAdults 2 with one matching service becomes 3.
                            if (item != null && detailResponse.data.rooms.size > 0 && item.rates != null && item.rates.size > 0 && item.rates[0].services != null && item.rates[0].services.size > 0) {
                                // Each "Extra Bed" service allows one more adult in the room
                                for (i in 0 until item.rates[0].services.size) {
                                    if (item.rates[0].services[i].equals("Extra Bed", true)) {
                                        item.availables.maxAdults = item.availables.maxAdults + 1
                                    }
                                }
                            }
                        }
                        // The detail screen reads the adjusted response from
                        // HotelUtilV2.detailResponse.
                        HotelUtilV2.detailResponse = detailResponse
                        Log.d("TAG", "detail response==" + Gson().toJson(detailResponse))
                        val intent = Intent(activity, HotelDetailActivityV2::class.java)
                        intent.putExtra("isNormalBooking", false)
                        startActivity(intent)
                    } else {
                        showSnackBar(binding.contentLayout, msg)
                    }

                } else if (code == 404) {
                    AnalyticsLogger.logSimpleEvent(AnalyticsEvents.errorDialogScreen, AnalyticsEvents.dialogType, activity)
                    alertFlightDialog(activity, getString(R.string.err_not_found), getString(R.string.err_try_other_msg), getString(R.string.btn_go_back), R.drawable.lo_not_found_icon)
                } else {
                    showSnackBar(binding.contentLayout, msg)
                }
            }


        })
    }


    /***
     * Click Listener Area
     */

    override fun calendarClick(startDate: String, endDate: String) {
        var endDate1 = endDate
        checkInDate = startDate
        endDate1.also { checkOutDate = it }
        if (startDate.equals(endDate1, true)) {
            val myFormat = "yyyy-MM-dd"
            val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.time = sdf.parse(startDate)
            calendar.add(Calendar.DATE, 1)
            endDate1 = sdf.format(calendar.time)
            val inputString1 = "Date increase by one.."
            val inputString2 = endDate1
            println("$inputString1$inputString2")
            checkOutDate = endDate1
        }
        // Both fields are redrawn from the final values, so the adjusted check-out is shown.
        setDefaultDate(binding.departLayout, checkInDate)
        setDefaultDate(binding.returnLayout, checkOutDate)
    }


    @SuppressLint("SetTextI18n")
    override fun roomGuestClick(selectValue: IntArray) {
        // selectValue is ordered room, adult, child, the same order as traveller. It is the form's own
        // traveller array, or the copy that a dialog rebuilt after a rotation holds.
        traveller = selectValue
        room = selectValue[0]
        adult = selectValue[1]
        child = selectValue[2]
        // For example, 2 adults and 1 child give 3 guests, which shows the plural string and a
        // green icon.
        noOfGuest = adult + child
        if (noOfGuest > 1) {
            val formatEn = NumberFormat.getInstance(Locale.ENGLISH)
            formatEn.format(noOfGuest)
            binding.statusLabel.text = getString(R.string.passengers, noOfGuest.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_green, 0, 0, 0)
        } else {
            binding.statusLabel.text = getString(R.string.passenger, noOfGuest.toString())
            binding.statusLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_status_red, 0, 0, 0)
        }
        if (room > 1) binding.hintLabel.text = getString(R.string.nights, room.toString()) else binding.hintLabel.text = getString(R.string.night, room.toString())
    }

    /**
     * A null pick keeps the previous destination fields but still clears the empty-destination
     * error. isSearch true loads the saved complete search and runs it at once.
     */
    override fun onContinueButtonClick(complete: Data?, isSearch: Boolean) {
        complete?.let {
            selectData = it
            binding.inputSecondary.setText("${it.name}, ${it.country}")
            // The autocomplete kind is used as the search scope, and getSlug turns the pick into
            // the search term.
            hotelScope = it.kind
            hotelSlug = getSlug(it)

            country = it.country
        }
        binding.inputSecondaryContainer.setBackgroundResource(R.drawable.bg_input_normal)
        binding.labelQuaternary.visibility = View.GONE
        binding.labelTertiary.setTextAppearance(R.style.TextAppearanceNormal)

        if (isSearch) {
            setUpData(OwayTravelApp.getInstance().getHotelCompleteSearchData(context))
        }

    }


    /**
     * initView runs on every resume, so listeners are attached again and shared state is applied
     * again each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(AnalyticsEvents.hotelHomeScreen, AnalyticsEvents.pageParam, context)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs the base fragment's onClose after the standard teardown.
        onClose()
    }

    companion object {
        /**
         * Shared by every instance of this fragment. Callers set it before this screen resumes to
         * ask for the last search to be restored.
         */
        private var isChangeSearch: Boolean = false
        fun setChangeSearchData(changeSearchData: Boolean) {
            isChangeSearch = changeSearchData
        }
    }

    /**
     * The getter always returns null, and the setter ignores its value.
     */
    var rotatable: BaseSearchFragment?
        get() = null
        set(value) {}

}
