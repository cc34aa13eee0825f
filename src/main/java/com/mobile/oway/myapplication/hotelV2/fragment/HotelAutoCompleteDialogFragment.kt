/*
 * Three views share one area: the suggestion block (continue, recent, trending), the grouped
 * result list and the empty text, with a progress bar beside them. showSuggestions and the two
 * callbacks of searchPlaces switch between them. Text edits drive the search through a main-thread
 * Handler that holds at most one pending search, cancelled on every edit and in onDestroyView.
 * Every pick goes through one listener and then dismisses the sheet, so the host must set the
 * listener before the sheet is used, or a pick is dropped.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.HotelApiClient
import app.currency.ApiCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.R
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.AutocompleteResponse
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.Data
import com.mobile.oway.myapplication.hotelV2.adapter.HotelAutoCompleteAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.HotelRecentAdapter
import com.mobile.oway.myapplication.hotelV2.adapter.HotelTrendingAdapter
import com.mobile.oway.myapplication.hotelV2.model.HotelCompleteSearchData

/**
 * Place search of the hotel form, shown full height. While the field is empty it offers the last
 * complete search (continue it), the recent places and the trending destinations; from three
 * typed characters on it lists the places the autocomplete service finds, grouped by country. A
 * pick goes back through ContinueButtonClickListener: the place with isSearch false, or the saved
 * search's place with isSearch true when the last search is continued.
 */
class HotelAutoCompleteDialogFragment : BottomSheetDialogFragment(), HotelTrendingAdapter.TrendingClickListener {

    /**
     * complete is the chosen place. isSearch is true only from the continue row; every list pick
     * passes false.
     */
    interface ContinueButtonClickListener {
        fun onContinueButtonClick(complete: Data?, isSearch: Boolean)
    }

    /**
     * Set from outside. A pick made while it is null only dismisses the sheet.
     */
    private var continueButtonClickListener: ContinueButtonClickListener? = null
    private lateinit var inputText: EditText
    private lateinit var progressBar: ProgressBar
    private lateinit var emptyText: TextView
    private lateinit var resultList: ExpandableListView
    private lateinit var suggestionLayout: View
    private lateinit var autoCompleteAdapter: HotelAutoCompleteAdapter
    private lateinit var trendingAdapter: HotelTrendingAdapter
    /**
     * Replaced by the stored list when one exists. The row click handler indexes this field
     * directly, so it must stay the same list the recent adapter was given.
     */
    private var recentData: ArrayList<Data> = ArrayList()
    /**
     * Read once in setupContinueSearch and read again when the continue row is clicked; nothing
     * reassigns it in between.
     */
    private var completeData: HotelCompleteSearchData? = null
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last posted search so the next edit or the view teardown can cancel it. Only one
     * search is ever queued.
     */
    private var pendingSearch: Runnable? = null

    fun setContinueButtonClickListener(listener: ContinueButtonClickListener) {
        continueButtonClickListener = listener
    }

    /**
     * Makes the sheet fill the screen and open expanded. Both are set in the show listener, once
     * the sheet container can be found. If that container is missing, the sheet keeps its default
     * height and state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (sheet != null) {
                sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.hotel_autocomplete_dialog, container, false)
        // The !! turns a view id missing from the layout into an immediate crash here rather than
        // a later failure.
        inputText = root.findViewById<EditText>(R.id.hotelAutoCompleteInput)!!
        progressBar = root.findViewById<ProgressBar>(R.id.hotelAutoCompleteProgress)!!
        emptyText = root.findViewById<TextView>(R.id.hotelAutoCompleteEmpty)!!
        resultList = root.findViewById<ExpandableListView>(R.id.hotelAutoCompleteResults)!!
        suggestionLayout = root.findViewById<View>(R.id.hotelAutoCompleteSuggestions)!!
        root.findViewById<View>(R.id.hotelAutoCompleteBack)!!.setOnClickListener { dismiss() }

        // Starts with no groups. searchPlaces replaces the adapter's data on each reply.
        autoCompleteAdapter = HotelAutoCompleteAdapter(context, LinkedHashMap(), ArrayList())
        resultList.setAdapter(autoCompleteAdapter)
        // Every group stays open, so a tap on a country header does nothing.
        resultList.setOnGroupClickListener { _, _, _, _ -> true }
        // The child is read from the adapter's current data, so it matches the row shown.
        // Returning true consumes the click.
        resultList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            selectPlace(autoCompleteAdapter.getChild(groupPosition, childPosition), false)
            true
        }

        // Each section is built before the text watcher exists and hides its own title when it has
        // nothing to show.
        setupContinueSearch(root)
        setupRecent(root)
        setupTrending(root)

        inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Cancelling first means a search posted for earlier text never runs once the text
                // changes, including when the text drops under three characters.
                pendingSearch?.let { searchHandler.removeCallbacks(it) }
                val keyword = s.toString().trim()
                // The length is counted after trimming: "ab  " with spaces stays on the
                // suggestions, while "abc" schedules a search.
                if (keyword.length > 2) {
                    // Typing quickly sends one request for the text as it stands 300 ms later.
                    val search = Runnable { searchPlaces(keyword) }
                    pendingSearch = search
                    searchHandler.postDelayed(search, 300)
                } else {
                    // Short or cleared text goes straight back to the suggestions, hiding any
                    // earlier results or empty text.
                    showSuggestions()
                }
            }
        })
        inputText.requestFocus()
        return root
    }

    override fun onDestroyView() {
        // Removing the pending search stops it from firing and sending a request after the views
        // are gone.
        pendingSearch?.let { searchHandler.removeCallbacks(it) }
        super.onDestroyView()
    }

    /** The last complete search, offered to be continued as it was. */
    private fun setupContinueSearch(root: View) {
        // Read from the application instance's store every time the view is created.
        completeData = OwayTravelApp.getInstance().getHotelCompleteSearchData(context)
        val request = completeData?.searchHotelRequest
        val continueLayout = root.findViewById<View>(R.id.hotelAutoCompleteContinue)!!
        // The row needs both parts: it shows text from the request and reports the saved place.
        if (request?.criteria == null || completeData?.autoCompleteData == null) {
            continueLayout.visibility = View.GONE
            return
        }
        continueLayout.visibility = View.VISIBLE
        // Missing adults or children count as 0, so 2 adults with no children value gives "2
        // guest(s)". A missing enquiredRooms shows 1.
        val guests = (request.adults ?: 0) + (request.children ?: 0)
        root.findViewById<TextView>(R.id.hotelAutoCompleteContinueText)!!.text =
            "${request.criteria.raw}\n${request.checkin} - ${request.checkout} · ${request.enquiredRooms ?: 1} room(s), $guests guest(s)"
        continueLayout.setOnClickListener {
            continueButtonClickListener?.onContinueButtonClick(completeData?.autoCompleteData, true)
            dismiss()
        }
    }

    /** Places of earlier searches, newest last as the search form stores them. */
    private fun setupRecent(root: View) {
        // The empty list is kept when the store returns null, so the recent title and list stay
        // hidden.
        OwayTravelApp.getInstance().getRecentHotelData(context)?.let { recentData = it }
        val recentList = root.findViewById<RecyclerView>(R.id.hotelAutoCompleteRecentList)!!
        val visibility = if (recentData.isEmpty()) View.GONE else View.VISIBLE
        root.findViewById<View>(R.id.hotelAutoCompleteRecentTitle)!!.visibility = visibility
        recentList.visibility = visibility
        recentList.layoutManager = LinearLayoutManager(context)
        recentList.adapter = HotelRecentAdapter(requireContext(), recentData)
        // The recent rows have no click handling of their own; each row is made clickable as it
        // is attached.
        recentList.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // The position is looked up at click time, not when the row is attached, so a
                // recycled row maps to its current item. The bounds check skips a stale or
                // out-of-range position.
                view.setOnClickListener {
                    val position = recentList.getChildAdapterPosition(view)
                    if (position != RecyclerView.NO_POSITION && position < recentData.size) {
                        selectPlace(recentData[position], false)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // Clearing the listener on detach leaves no handler on views waiting in the
                // recycler's pool.
                view.setOnClickListener(null)
            }
        })
    }

    private fun setupTrending(root: View) {
        val trendingTitle = root.findViewById<View>(R.id.hotelAutoCompleteTrendingTitle)!!
        val trendingList = root.findViewById<RecyclerView>(R.id.hotelAutoCompleteTrendingList)!!
        // Stays hidden until the request returns a non-empty list.
        trendingTitle.visibility = View.GONE
        trendingList.layoutManager = LinearLayoutManager(context)
        trendingAdapter = HotelTrendingAdapter(requireContext(), ArrayList())
        trendingAdapter.setTrendingClickListener(this)
        trendingList.adapter = trendingAdapter
        HotelApiClient.getTrendingDestinations(TRENDING_PRODUCT_TYPE, object : ApiCallback<AutocompleteResponse> {
            override fun success(code: Int, message: String?, response: AutocompleteResponse?) {
                val data = response?.data
                // A null view means the fragment's view was destroyed before the reply came, so
                // the adapter and title are left alone.
                if (view == null || data == null) return
                trendingAdapter.setDataChange(data)
                trendingTitle.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun fail(message: String?) {
                // The trending section simply stays hidden.
            }
        })
    }

    private fun searchPlaces(keyword: String) {
        progressBar.visibility = View.VISIBLE
        HotelApiClient.autocomplete(keyword, object : ApiCallback<AutocompleteResponse> {
            override fun success(code: Int, message: String?, response: AutocompleteResponse?) {
                // A reply for an older keyword is dropped, so a slow answer for "abc" cannot
                // overwrite the results for "abcd". The progress bar is then left for the current
                // request's reply to hide.
                if (view == null || inputText.text.toString().trim() != keyword) return
                progressBar.visibility = View.GONE
                // Any code other than 200 counts as no places, which shows the empty text.
                val places = if (code == 200) response?.data else null
                // Countries keep the order in which the service first names them.
                val groups = LinkedHashMap<String, ArrayList<Data>?>()
                places?.forEach { place ->
                    val country = place.country ?: ""
                    // getOrPut creates a group the first time a country appears, and places with
                    // no country share one group. For countries A, B, A the result is A holding
                    // places 1 and 3, then B holding place 2.
                    groups.getOrPut(country) { ArrayList() }!!.add(place)
                }
                // The group order given to the adapter is the key list, which matches the map's
                // insertion order.
                autoCompleteAdapter.setData(ArrayList(groups.keys), groups)
                suggestionLayout.visibility = View.GONE
                resultList.visibility = if (groups.isEmpty()) View.GONE else View.VISIBLE
                emptyText.visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun fail(message: String?) {
                // A failed request replaces both the results and the suggestions with the empty
                // text.
                if (view == null) return
                progressBar.visibility = View.GONE
                suggestionLayout.visibility = View.GONE
                resultList.visibility = View.GONE
                emptyText.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Returns to the suggestion block and hides everything that belongs to a search.
     */
    private fun showSuggestions() {
        progressBar.visibility = View.GONE
        emptyText.visibility = View.GONE
        resultList.visibility = View.GONE
        suggestionLayout.visibility = View.VISIBLE
    }

    override fun onTrendingClickListener(data: Data) {
        selectPlace(data, false)
    }

    /**
     * The single exit for every pick: it reports to the listener, if one is set, and then closes
     * the sheet.
     */
    private fun selectPlace(place: Data, isSearch: Boolean) {
        continueButtonClickListener?.onContinueButtonClick(place, isSearch)
        dismiss()
    }

    /**
     * TRENDING_PRODUCT_TYPE is sent as the productType of the trending request.
     */
    companion object {
        /** productType of the trending-destination request. */
        private const val TRENDING_PRODUCT_TYPE = "hotels"
    }
}
