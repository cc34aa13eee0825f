/*
 * Shows the hotel results for a search whose request and first response were stored in
 * HotelUtilV2's shared fields before this activity opened, and lets the user page, sort, filter
 * and open a hotel's details. onCreate inflates the binding and then calls initView, which copies
 * the stored request and response, fills the header, builds the list and wires every listener;
 * nothing else is set up when either stored value is null. Scrolling to the bottom and the four
 * sort buttons go through loadMoreData into searchHotel, and the filter dialog calls back into
 * applyFilterClick, which also ends in searchHotel. searchHotel writes results into hotelLists,
 * the list the adapter was built on, and callDetailAPi builds a detail request from the same
 * searchRequest before opening HotelDetailActivityV2.
 */
package com.mobile.oway.myapplication.hotelV2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.binding.AppBarPageBinding

import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV4.activity.BaseFlightActivityV4
import com.mobile.oway.myapplication.flightV4.activity.FlightSearchActivityV4
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest
import com.mobile.oway.myapplication.hotel.request.listRequest.Filter
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse
import com.mobile.oway.myapplication.hotel.response.listResponse.Datum
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse
import com.mobile.oway.myapplication.hotelV2.adapter.HotelListAdapterV2
import com.mobile.oway.myapplication.hotelV2.fragment.HotelFilterDialogFragment
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2

import app.currency.ApiCallback

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.format.DateTimeFormatter

import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.TravelHelper

import com.mobile.oway.myapplication.R

import app.api.HotelApiClient

class HotelListingV2 : BaseFlightActivityV4(), HotelFilterDialogFragment.ApplyFilterClickListener {
    /**
     * Page numbers as reported by the last successful response; the scroll listener only requests
     * another page while currentPage is below lastPage.
     */
    var currentPage = 0
    var lastPage: Int = 0
    /**
     * Cleared after each successful result; nothing in this class sets it to true or reads it.
     */
    var isLoading = false
    /**
     * Same list instance the adapter is given in initView, so adding to or clearing it and then
     * notifying the adapter is what redraws the rows.
     */
    lateinit var hotelLists: ArrayList<Datum>
    lateinit var bottomSheetFragment: HotelFilterDialogFragment
    /**
     * After initView this is the same object as HotelUtilV2.searchHotelRequest, so the page, sort,
     * cache key, currency and filter written here are seen through that shared field too.
     */
    private var searchRequest = ListRequest()
    var searchResponse = ListResponse()
    /**
     * Starts as an empty response and is replaced only when getFilter succeeds; the filter dialog
     * is built from whatever value it holds when opened.
     */
    var filterResponse = FilterListResponse()
    private var isNormalBooking = true

    private lateinit var binding: AppBarPageBinding
    private lateinit var hotelListAdapter: HotelListAdapterV2

    /**
     * Index handed to HotelUtilV2.getSortingData; checkSortingData recomputes it before every
     * paged or re-sorted request.
     */
    private var sortPosition: Int = 0

    /**
     * Tests the buttons in a fixed order, so when several are checked the first match wins:
     * optionFour gives 0, optionThree 1, optionTwo 2, and optionOne or no checked button gives 3.
     */
    private fun checkSortingData() {
        sortPosition = when {
            binding.optionFour.isChecked -> 0
            binding.optionThree.isChecked -> 1
            binding.optionTwo.isChecked -> 2
            else -> 3
        }
    }

    /**
     * Loads the filter options for the current search so the filter dialog has data and price
     * bounds to start from.
     */
    private fun getFilter(mListRequest: ListRequest) {
        HotelApiClient.getFilters(mListRequest, object : ApiCallback<FilterListResponse> {
            override fun fail(response: String?) {
                showToast("Filter : Something was wrong!$response")
            }

            override fun success(code: Int, message: String?, response: FilterListResponse) {
                if (code == 200) {
                    Log.d("Filter List Response", Gson().toJson(response))
                    filterResponse = response
                    // mListRequest is the shared search request, so setting its currency here also
                    // changes searchRequest.
                    mListRequest.currency =
                        OwayTravelApp.getInstance().getCurrency(this@HotelListingV2).currencyName
                    // The price bounds are written to static fields of the dialog class, so they
                    // are in place before any dialog instance exists; a later search will not
                    // update them unless getFilter runs again.
                    HotelFilterDialogFragment.rangePriceLV = filterResponse.filterList.prices.min.toDouble()
                    HotelFilterDialogFragment.rangePriceRV = filterResponse.filterList.prices.max.toDouble()
                } else {
                    showToast("Filter : Something was wrong!$message")
                }
            }
        })
    }

    /**
     * Builds the next request from the current state: pagination moves one page forward, while any
     * other call restarts at page 1. For example, with currentPage 2 and lastPage 5 a scroll to
     * the bottom sends page "3".
     */
    private fun loadMoreData(isPagination: Boolean) {
        Log.e("Search Hotel Load More", ">>>" + searchRequest.cacheKey)

        if (isPagination) {
            ++currentPage
        } else {
            currentPage = 1
        }

        checkSortingData()
        searchRequest.page = currentPage.toString()
        // Reuses the cache key of the first hotel in the last shown response; searchResponse is
        // only replaced by responses that have at least one hotel, so this index is filled as long
        // as the first stored response had one.
        searchRequest.cacheKey = searchResponse.data[0].cacheKey
        // checkSortingData runs just before this so the sort sent always matches the button
        // checked at this moment.
        searchRequest.sort = HotelUtilV2.getSortingData(sortPosition)
        searchRequest.currency =
            OwayTravelApp.getInstance().getCurrency(this@HotelListingV2).currencyName
        searchHotel(searchRequest, isPagination)
    }

    /**
     * Posts the request and applies the result to the list. isLoadMore decides only whether the
     * view scrolls back to the top; whether rows are appended or replaced depends on the page
     * number the response returns.
     */
    private fun searchHotel(mListRequest: ListRequest, isLoadMore: Boolean) {
        // Stored before the call so other screens, and the lastPage logic below, see the request
        // being sent even if the call later fails.
        HotelUtilV2.searchHotelRequest = mListRequest

        HotelUtilV2.sourceCountry = mListRequest.criteria.region

        showLoadingDialog(this)

        HotelApiClient.searchHotels(mListRequest, object : ApiCallback<ListResponse> {
            override fun fail(response: String?) {
                hideLoadingDialog(this@HotelListingV2)
                // "004" and "Not Found" mean an empty result and switch to the empty layout; any
                // other failure text is shown as a toast, with a generic message when the text is
                // null or empty.
                if (response.equals("004", ignoreCase = true) || response.equals(
                        "Not Found",
                        ignoreCase = true
                    )
                ) {
                    showNotFoundLayout(response)
                } else {
                    if (!response.isNullOrEmpty()) {
                        showToast(response)
                    } else {
                        showToast("Search Hotels : Something was wrong!")
                    }
                }

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun success(code: Int, message: String?, response: ListResponse?) {
                // A response with no hotels is handled like a not-found result, and the list keeps
                // its previous rows.
                if (response != null && response.data != null && response.data.size > 0) {
                    hideLoadingDialog(this@HotelListingV2)
                    // A null code is treated as success; any code set on an otherwise filled
                    // response goes to showNotFoundLayout with the call's message.
                    if (response.code == null) {
                        // Reverses what showNotFoundLayout does on an empty result, so a later
                        // good search shows the list again.
                        binding.bottomRow.visibility = View.GONE
                        binding.listView.visibility = View.VISIBLE
                        binding.resultContent.visibility = View.VISIBLE

                        searchResponse = response
                        HotelUtilV2.searchHotelResponse = response
                        // lastPage is chosen by the data source of the region, where the source
                        // equal to HotelUtilV2.agodaSource carries it at the top level and others
                        // inside meta, while currentPage below is chosen by whether the region is
                        // "foreign"; both tests must match the response's real shape.
                        lastPage = if (HotelUtilV2.getDBSource(HotelUtilV2.searchHotelRequest.criteria.region)
                                .equals(HotelUtilV2.agodaSource, ignoreCase = true)
                        ) {
                            searchResponse.lastPage
                        } else {
                            searchResponse.meta.lastPage.toInt()
                        }


                        // Keeps the newest cache key on the request so the next page is asked for
                        // against the same result set.
                        mListRequest.cacheKey = searchResponse.data[0].cacheKey
                        currentPage =
                            if (mListRequest.criteria.region == "foreign") {
                                searchResponse.currentPage
                            } else {
                                searchResponse.meta.currentPage.toInt()
                            }

                        // Page 2 or later with rows already present means appending: the loading
                        // footer at the last index is removed first so new rows come after real
                        // hotels. Page 1, or an empty list, clears the old rows so a new sort or
                        // filter replaces them.
                        if (hotelLists.size > 0 && currentPage > 1) {
                            hotelListAdapter.removeLoadingFooter(hotelLists.size - 1)
                        } else {
                            hotelLists.clear()
                            hotelListAdapter.notifyDataSetChanged()
                        }

                        isLoading = false

                        hotelLists.addAll(response.data)
                        hotelListAdapter.notifyDataSetChanged()

                        if (!isLoadMore) {
                            // Scroll the list back to the top for a fresh search
                            binding.scrollContainer.fullScroll(View.FOCUS_UP)
                            binding.scrollContainer.smoothScrollTo(0, 0)
                        }
                    } else {
                        showNotFoundLayout(message)
                    }
                } else {
                    hideLoadingDialog(this@HotelListingV2)
                    showNotFoundLayout(message)
                }
            }
        })

    }

    /**
     * Runs once from onCreate and needs the stored request and response; it also needs the
     * binding, which is why onCreate inflates it first.
     */
    private fun initView() {
        if (HotelUtilV2.searchHotelRequest != null
            && HotelUtilV2.searchHotelResponse != null
        ) {
            searchRequest = HotelUtilV2.searchHotelRequest
            searchResponse = HotelUtilV2.searchHotelResponse
            setTypeface()
            checkSortingData()
            // Passed the shared stored request, which is the same object as searchRequest, so the
            // currency set in getFilter's success lands on searchRequest.
            getFilter(HotelUtilV2.searchHotelRequest)
            // For "foreign" searches the paging numbers are read from the top level of the
            // response and optionTwo is hidden; other regions read them from meta and show
            // optionTwo.
            val isInternational = searchRequest.criteria.region == "foreign"
            if (isInternational) {
                currentPage = searchResponse.currentPage
                lastPage = searchResponse.lastPage
                binding.optionTwo.visibility = View.GONE
            } else {
                currentPage = searchResponse.meta.currentPage.toInt()
                lastPage = searchResponse.meta.lastPage.toInt()
                binding.optionTwo.visibility = View.VISIBLE
            }

            binding.detailText.text = getString(R.string.detail)
            binding.subtitleText.text = searchRequest.criteria.raw
            binding.captionText.text = setDefaultDate(searchRequest.checkin) + " to " +
                    setDefaultDate(searchRequest.checkout)
            // Check-in and check-out must be in yyyy-MM-dd form or LocalDate.parse throws; the
            // night count is the day difference, so a checkout three days after checkin gives 3.
            val pattern = "yyyy-MM-dd"
            val fromDateFormat = DateTimeFormatter.ofPattern(pattern)

            val fromChoose = LocalDate.parse(searchRequest.checkin, fromDateFormat)
            val toChoose = LocalDate.parse(searchRequest.checkout, fromDateFormat)
            val nights = ChronoUnit.DAYS.between(fromChoose, toChoose)
            binding.footerText.text = nights.toString()
            // The night count is also stored on HotelUtilV2 for later screens.
            HotelUtilV2.dayCount = nights
            binding.noteText.text = searchRequest.enquiredRooms.toString()
            binding.summaryText.text = (searchRequest.adults + searchRequest.children).toString()
            // More than one guest in total picks the ic_person_black icon; a single guest gets
            // ic_person.
            if (searchRequest.adults + searchRequest.children > 1) {
                binding.photoImage.setImageResource(R.drawable.ic_person_black)
            } else {
                binding.photoImage.setImageResource(R.drawable.ic_person)
            }

            binding.listView.setHasFixedSize(true)
            val mLayoutManager = LinearLayoutManager(this)
            binding.listView.layoutManager = mLayoutManager
            hotelLists = ArrayList()
            hotelLists.addAll(searchResponse.data)

            hotelListAdapter = HotelListAdapterV2(this, hotelLists)
            binding.listView.adapter = hotelListAdapter

            // The list sits inside a NestedScrollView, so reaching the end is detected from this
            // outer scroll instead of the list's own scrolling.
            binding.scrollContainer.setOnScrollChangeListener(object :
                NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(
                    nestedScrollView: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {

                    // Load the next page once the bottom of the list is reached
                    if (scrollY == nestedScrollView.getChildAt(0).measuredHeight - nestedScrollView.measuredHeight) {
                        if (currentPage < lastPage) {
                            loadMoreData(true)
                        }
                    }
                }
            })

            // All four sort buttons follow the same pattern: log the choice, mark this button,
            // uncheck the other three, show this button's indicator image and reload from page 1.
            binding.optionFour.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventSortRecommendedClick,
                        AnalyticsEvents.hotelListingScreen,
                        AnalyticsEvents.pageParam,
                        this@HotelListingV2
                    )
                    binding.optionFour.setBackgroundResource(R.drawable.bg_sort_selected)
                    // The other buttons are unchecked before loadMoreData because checkSortingData
                    // takes the first checked button in its order, and a stale checked optionFour
                    // would otherwise win. Each uncheck also fires that button's listener, which
                    // hides its indicator image.
                    binding.optionTwo.isChecked = false
                    binding.optionOne.isChecked = false
                    binding.optionThree.isChecked = false
                    binding.likeImage.visibility = View.VISIBLE
                    loadMoreData(false)

                } else {
                    binding.likeImage.visibility = View.GONE
                }
            }
            binding.optionTwo.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventSortDealClick,
                        AnalyticsEvents.hotelListingScreen,
                        AnalyticsEvents.pageParam,
                        this@HotelListingV2
                    )
                    binding.optionTwo.setBackgroundResource(R.drawable.bg_sort_selected)
                    binding.optionFour.isChecked = false
                    binding.optionOne.isChecked = false
                    binding.optionThree.isChecked = false
                    binding.closeImage.visibility = View.VISIBLE
                    loadMoreData(false)
                } else {
                    binding.closeImage.visibility = View.GONE
                }
            }
            binding.optionOne.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventSortCheapest,
                        AnalyticsEvents.hotelListingScreen,
                        AnalyticsEvents.pageParam,
                        this@HotelListingV2
                    )
                    binding.optionOne.setBackgroundResource(R.drawable.bg_sort_selected)
                    binding.optionFour.isChecked = false
                    binding.optionTwo.isChecked = false
                    binding.optionThree.isChecked = false
                    binding.arrowImage.visibility = View.VISIBLE
                    loadMoreData(false)
                } else {
                    binding.arrowImage.visibility = View.GONE
                }
            }
            binding.optionThree.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AnalyticsLogger.trackEvent(
                        AnalyticsEvents.eventSortHighestRatingClick,
                        AnalyticsEvents.hotelListingScreen,
                        AnalyticsEvents.pageParam,
                        this@HotelListingV2
                    )
                    binding.optionThree.setBackgroundResource(R.drawable.bg_sort_selected)
                    binding.optionFour.isChecked = false
                    binding.optionTwo.isChecked = false
                    binding.optionOne.isChecked = false
                    binding.shareImage.visibility = View.VISIBLE
                    loadMoreData(false)
                } else {
                    binding.shareImage.visibility = View.GONE
                }
            }
            // Logs the tap and then places a call through the base activity's callPhoneCallIntent.
            binding.thumbnailImage.setOnClickListener {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventCallCenterClick,
                    AnalyticsEvents.hotelListingScreen,
                    AnalyticsEvents.pageParam,
                    this@HotelListingV2
                )
                callPhoneCallIntent()
            }
            binding.logoImage.setOnClickListener {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventChangeSearchInfoClick,
                    AnalyticsEvents.hotelListingScreen,
                    AnalyticsEvents.pageParam,
                    this@HotelListingV2
                )
                // The logo keeps the current search mode when returning, while the back button
                // passes false and resets it to Normal.
                goToHomePage(true)
            }
            binding.backButton.setOnClickListener { goToHomePage(false) }
            binding.firstPanel.setOnClickListener {
                AnalyticsLogger.trackEvent(
                    AnalyticsEvents.eventFilterClick,
                    AnalyticsEvents.hotelListingScreen,
                    AnalyticsEvents.pageParam,
                    this@HotelListingV2
                )
                // A new dialog is built on each tap from the current filterResponse, with this
                // activity registered to receive applyFilterClick.
                bottomSheetFragment =
                    HotelFilterDialogFragment(
                        filterResponse
                    )
                bottomSheetFragment.setApplyFilterClickListener(this)
                val fm = supportFragmentManager
                bottomSheetFragment.show(
                    fm,
                    "tag"
                )
            }
        }
    }

    /**
     * Returns to the search screen with isHotelChangeSearch set and finishes this activity; only
     * when isClickLogo is false is TravelHelper.searchMode reset to the Normal sale type first.
     */
    private fun goToHomePage(isClickLogo: Boolean) {
        if (!isClickLogo) {
            TravelHelper.searchMode = OwayTravelApp.SaleTransactionType.Normal.saleTransactionName
        }
        val openHomeIntent = Intent(this, FlightSearchActivityV4::class.java)
        openHomeIntent.putExtra("isHotelChangeSearch", true)
        startActivity(openHomeIntent)
        finish()
    }

    /**
     * Runs the default back handling and then also goes to the search screen with the search mode
     * reset.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToHomePage(false)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.logBasicEvent(
            AnalyticsEvents.hotelListingScreen,
            AnalyticsEvents.pageParam,
            this
        )
    }

    /**
     * Sets the app font style and size on each header label and on all four sort buttons, using
     * the radio-button view type for the buttons.
     */
    private fun setTypeface() {
        OwayTravelApp.getInstance().applyTypeface(
            binding.detailText, OwayTravelApp.TypefaceStyle.Bold,
            resources.getDimension(R.dimen.title_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.subtitleText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.subtitle_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.captionText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.titleText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.valueText, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.subtitle_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.emptyText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.caption_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.infoText, OwayTravelApp.TypefaceStyle.Regular,
            resources.getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.TextView
        )

        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.optionOne,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.body_text_size),
                OwayTravelApp.ViewType.RadioButton
            )

        OwayTravelApp.getInstance()
            .applyTypeface(
                binding.optionTwo,
                OwayTravelApp.TypefaceStyle.Medium,
                resources.getDimension(R.dimen.body_text_size),
                OwayTravelApp.ViewType.RadioButton
            )

        OwayTravelApp.getInstance().applyTypeface(
            binding.optionFour, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.RadioButton
        )

        OwayTravelApp.getInstance().applyTypeface(
            binding.optionThree, OwayTravelApp.TypefaceStyle.Medium,
            resources.getDimension(R.dimen.body_text_size), OwayTravelApp.ViewType.RadioButton
        )
    }

    /**
     * "004" or "Not Found", in any case, hides the list and result area and shows bottomRow; any
     * other message, null included, is shown as a toast instead.
     */
    private fun showNotFoundLayout(message: String?) {
        if (message.equals("004", ignoreCase = true) || message.equals(
                "Not Found",
                ignoreCase = true
            )
        ) {
            binding.bottomRow.visibility = View.VISIBLE
            binding.listView.visibility = View.GONE
            binding.resultContent.visibility = View.GONE
        } else {
            showToast(message)
        }
    }

    /**
     * A reset sends an empty Filter, otherwise the filter stored in HotelUtilV2.filteredItem. The
     * page goes back to "1" while the current cache key and sort are kept, and passing false to
     * searchHotel scrolls the list to the top after the reload.
     */
    override fun applyFilterClick(isResetFilter: Boolean) {
        if(isResetFilter) {
            searchRequest.filter = Filter()
        } else {
            searchRequest.filter = HotelUtilV2.filteredItem
        }
       
        searchRequest.page = "1"

        searchHotel(searchRequest, false)
    }

    /**
     * Builds a detail request for one hotel from the active search, stores it in
     * HotelUtilV2.detailRequest, logs the view and fetches the details, opening
     * HotelDetailActivityV2 only when they load.
     */
    fun callDetailAPi(slug: String,
                      hotelId: String,
                      hotelName: String,) {
        val detailRequest = DetailRequest()
        detailRequest.adults = searchRequest.adults
        detailRequest.children = searchRequest.children
        detailRequest.childAge = searchRequest.childAge
        detailRequest.apiKey = searchRequest.apiKey
        detailRequest.checkin = searchRequest.checkin
        detailRequest.checkout = searchRequest.checkout
        detailRequest.currency = searchRequest.currency
        detailRequest.enquiredRooms = searchRequest.enquiredRooms
        detailRequest.nationality = searchRequest.nationality
        // The app language code "mm" is sent as "my"; every other language is sent as "en".
        detailRequest.lang = if (OwayTravelApp.getInstance().languageCode == "mm") "my"
        else "en"
        // Only "foreign" searches add the region and the hotel id; other searches send neither,
        // and slug alone names the hotel.
        if (searchRequest.criteria.region == "foreign") {
            detailRequest.region = "foreign"
            detailRequest.hotelId = hotelId
        }
        // Signed-in users with code "AGT" or "SGT" are sent as type "A"; other users and guests
        // are sent as "C".
        if (OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2).userCode == "AGT"
                || OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2).userCode == "SGT"
            ) {
                detailRequest.userType = "A"
            } else {
                detailRequest.userType = "C"
            }
        } else {
            detailRequest.userType = "C"
        }
        // An "SGT" user sends the main agent's id and any other signed-in user their own id; no
        // user id is set for guests.
        if (OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2) != null) {
            if (OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2).userCode == "SGT") {
                detailRequest.userId =
                    OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2).decryptedMainAgentId
            } else {
                detailRequest.userId =
                    OwayTravelApp.getInstance().getSignedInUser(this@HotelListingV2).decryptedId
            }
        }
        HotelUtilV2.detailRequest = detailRequest

        // The shared analytics map is cleared first so keys from an earlier event are not sent
        // with this one.
        AnalyticsEvents.clickMapList.clear()
        AnalyticsEvents.clickMapList[AnalyticsEvents.actionNameParam] = AnalyticsEvents.eventViewHotelDetail
        AnalyticsEvents.clickMapList["hotel_name"] = hotelName
        AnalyticsLogger.logEventWithParams(
            AnalyticsEvents.hotelListingScreen,
            AnalyticsEvents.pageParam,
            this,
            AnalyticsEvents.clickMapList
        )

        showLoadingDialog(this)
        HotelApiClient.getHotelDetail(slug, detailRequest, object : ApiCallback<DetailResponse> {
            override fun fail(response: String?) {
                hideLoadingDialog()
                showSnackBar(binding.innerCoordinator, response)
            }

            override fun success(code: Int, message: String?, response: DetailResponse?) {
                hideLoadingDialog()
                if (response != null && response.data != null) {
                    if (response.code == null) {
                        // For each room whose first rate lists services, every "Extra Bed" entry
                        // in that list raises maxAdults by one, so a room listing it twice gains
                        // two adults, before the response is stored for the detail screen.
                        for (room in response.data.rooms) {
                            if (room != null && response.data.rooms.size > 0 && room.rates != null
                                && room.rates.size > 0 && room.rates[0].services != null && room.rates[0].services.size > 0
                            ) {
                                val size = room.rates[0].services.size
                                for (i in 0 until size) {
                                    // An extra bed lets the room take one more adult
                                    if (room.rates[0].services[i].equals("Extra Bed", ignoreCase = true)) {
                                        room.availables.maxAdults += 1
                                    }
                                }
                            }
                        }
                        HotelUtilV2.detailResponse = response
                        Log.d("TAG", "detail response==" + Gson().toJson(response))
                        val detailIntent =
                            Intent(this@HotelListingV2, HotelDetailActivityV2::class.java)
                        startActivity(detailIntent)
                    } else {
                        showSnackBar(binding.innerCoordinator, message)
                    }
                } else if (code == 404) {
                    AnalyticsLogger.logSimpleEvent(
                        AnalyticsEvents.errorDialogScreen,
                        AnalyticsEvents.dialogType,
                        this@HotelListingV2
                    )
                    this@HotelListingV2.alertFlightDialog(this@HotelListingV2,
                        getString(R.string.alert_title),
                        getString(R.string.alert_message),
                        getString(R.string.ok),
                        R.drawable.ic_alert, false, null)
                } else {
                    showSnackBar(binding.innerCoordinator, message)
                }
            }
        })
    }

    /**
     * Dismisses the base activity's alertDialog only when it exists and is showing and the
     * activity is not finishing; the detail callbacks use this form, while the search callbacks
     * use the base method that takes the activity.
     */
    fun hideLoadingDialog() {
        if (alertDialog != null && !isFinishing && alertDialog.isShowing) {
            alertDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppBarPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read from the launching intent and true when the extra is missing; the flag is stored
        // but not read anywhere in this class.
        isNormalBooking = intent.getBooleanExtra("isNormalBooking", true)

        initView()

        // Asks the base activity for announcements for the hotel search screen, passing "hotels"
        // and "Search".
        callGeneralAlertAnnouncement("hotels", "Search")
    }
}
