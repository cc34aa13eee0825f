/*
 * Bottom sheet form that collects one hotel guest's name and gender, either national ID parts or a
 * passport number and nationality, and an optional travel insurance choice with a beneficiary.
 * onViewCreated wires the views, restores a saved passenger from the shared booking in HotelUtilV2
 * and, after a short delay, starts an insurance search. Each search result refreshes the benefit
 * list and the price totals kept in fields. The Done button runs verifyPassengerInfoInputs; only
 * when that passes does doneClick turn the form into a PassengerInfo, update the shared booking
 * and insurance list, report to the DoneClickListener and dismiss. State shared with other screens
 * lives in HotelUtilV2: the last search response, the insurance flag, adultArrayList and
 * mBookingInfo.
 */
package com.mobile.oway.myapplication.hotelV2.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.config2.AlphabeticTextWatcher
import app.config2.AnalyticsEvents
import app.config2.AnalyticsLogger
import app.config2.AppConfig
import app.config2.FontSpinnerAdapter
import app.config2.IdNumberTextWatcher
import app.config2.NameInputWatcher
import app.config2.PhoneInputWatcher
import app.config2.TravelHelper
import app.currency.ApiCallback
import insurance.AdultInsuranceItem
import app.insurance.items.BenefitAdapter
import app.insurance.items.CoverageInfoItem
import com.mobile.oway.myapplication.R
import app.ui.binding.InsuranceEligibilityBinding
import app.ui.binding.HotelGuestFormBinding

import api.ApiClient
import api.PassengerEntry

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mobile.oway.myapplication.OwayTravelApp
import com.mobile.oway.myapplication.flightV3.fragment.MenuBottomSheetFragment
import com.mobile.oway.myapplication.flightV3.fragment.NationalityPickerDialogFragment
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4
import com.mobile.oway.myapplication.hotelV2.activity.HotelTravelerActivity
import com.mobile.oway.myapplication.hotelV2.helper.HotelUtilV2
import com.mobile.oway.myapplication.insurance.response.InsuranceCoverageBenefitObj
import com.mobile.oway.myapplication.model.common.BookingInfo
import com.mobile.oway.myapplication.model.common.PassengerInfo
import com.mobile.oway.myapplication.model.input.flag.Country
import com.mobile.oway.myapplication.model.input.flag.CountryCodeResponse
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.CheckoutInsuranceInfo

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Implements NationalityListener so the nationality picker it opens can hand back the chosen name
 * and ISO code through onSelectNationality. The fragment manager uses the no-argument constructor
 * when it rebuilds the sheet.
 */
class HotelEditGuestDialogFragment() : MenuBottomSheetFragment(), NationalityPickerDialogFragment.NationalityListener {

    /**
     * Callers pass the guest or payment screen that shows the sheet and their traveller entry. The
     * entry is kept in the arguments and mContext is that screen, so a sheet that the fragment
     * manager rebuilds (after a rotation) has both again.
     */
    constructor(mContext: Context, mItemTraveller: PassengerEntry) : this() {
        arguments = Bundle().apply { putSerializable("mItemTraveller", mItemTraveller) }
    }

    /**
     * Reads the hosting activity on each access, so it throws if it is used while the fragment is
     * not attached, for example from a late callback.
     */
    val mContext: Context get() = requireActivity()
    /**
     * Reads the traveller entry back from the arguments on each access; onViewCreated and
     * doneClick both assign its passenger field.
     */
    val mItemTraveller get() = requireArguments().getSerializable("mItemTraveller") as PassengerEntry


    /**
     * The deal and inventory totals here and below are rebuilt by setInsuranceData from each
     * search result and copied into the checkout data by doneClick. The currency codes hold the
     * value of the last plan summed.
     */
    var currencyCode: String? = null
    var totalAmt = 0.0
    private var totalTax = 0.0



    /**
     * onViewCreated fills this with the entries 3 days through 30 days, 28 in all. Position p of
     * the days spinner maps to p + 2 days in the search.
     */
    var insuranceDayList:ArrayList<String> = ArrayList()
    /**
     * Holds the township codes for the selected division, rebuilt and sorted by
     * setTownshipCodeItem; the township spinner indexes into this list.
     */
    var countryCodeList:ArrayList<String> = ArrayList()
    var coverageInfoArrayList:ArrayList<CoverageInfoItem> = ArrayList()
    /**
     * Holds the last chosen index of the days spinner; doneClick stores it on the traveller's
     * AdultInsuranceItem.
     */
    var spinnerPosition = 0

    private lateinit var benefitAdapter: BenefitAdapter
    lateinit var insuranceSearchResponse: InsuranceSearchResponse
    /**
     * Holds the ISO code from the nationality picker. doneClick uses it only when the traveller's
     * stored passenger has no code of its own.
     */
    var isoCode: String? = null
    /**
     * Both document locations are passed to termsConditionDialogFragment together with isJoyUrl.
     */
    private val goURl = "https://cdn.insurer.example/files/GO-Travel.pdf"
    private val joyURl = "https://cdn.insurer.example/files/JOY-Travel.pdf"


    /**
     * Callers set this through setDoneClickListener. doneClick falls back to the host activity
     * when it was never set.
     */
    lateinit var listener: DoneClickListener

    var currencyCodeInventory: String? = null
    private var totalAmtInventory = 0.0
    private var totalTaxInventory =0.0



    /**
     * Valid only between onCreateView and the destruction of the view; every method here that
     * touches views depends on it.
     */
    internal lateinit var binding: HotelGuestFormBinding

    /**
     * Holds the DB source of the hotel search, set at the start of onViewCreated. Together with
     * citizenType it decides between the national ID fields and the passport fields, both for
     * layout and for validation.
     */
    var type: String = ""
    /**
     * Each insurance search sets this from the source: true for the international request and
     * false for the domestic one.
     */
    private var isJoyUrl: Boolean = false
    private var isPassportIC: Boolean = false

    /**
     * Holds the passenger restored from the shared booking in onViewCreated; it is null for a
     * first entry. When it is present, onViewCreated and the search callback switch into restore
     * mode.
     */
    var mPassengerInfo: PassengerInfo? = null

    /**
     * Builds an inpath hotel insurance search covering the given number of days after check-in and
     * handles the result. isSelectInsurance is the selected flag passed to the benefit list.
     * isEditPassengerInfo asks the callback to restore the Yes or No choice from mPassengerInfo
     * instead of refreshing the list. A progress dialog stays up until fail or success runs.
     */
    private fun callInsuranceInpathApi(duration: Int, isSelectInsurance: Boolean, isEditPassengerInfo: Boolean) {

        val sdf1: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        showProgressDilaog(activity)
        val insuranceSearchRequest = InsuranceSearchRequest()
        insuranceSearchRequest.model = "inpath"
        insuranceSearchRequest.productType = "hotel"
        insuranceSearchRequest.durationOption = "roundtrip"
        insuranceSearchRequest.apiKey = AppConfig.cryptoKeyTwo
        // Every citizenType other than the exact string foreigner, null included, is sent as
        // local.
        val isCitizen = OwayTravelApp.instance.citizenType
        if(isCitizen!= "foreigner"){
            insuranceSearchRequest.nationality = "local"
        }
        else {
            insuranceSearchRequest.nationality = "foreigner"
        }
        // The return date is check-in plus duration days, so a duration of 2 gives a return date
        // two days after check-in. If the check-in string is not in yyyy-MM-dd form, the exception
        // is only printed. The request then goes out with departDate set but returnDate not set
        // here.
        try {
            insuranceSearchRequest.departDate = HotelUtilV2.detailRequest.checkin
            val checkInDate = sdf1.parse(HotelUtilV2.detailRequest.checkin)
            val cDate = DateTime(checkInDate)
            val endDateString = formatter.print(cDate.plusDays(duration))
            insuranceSearchRequest.returnDate = endDateString
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        insuranceSearchRequest.tripType = 1
        insuranceSearchRequest.insTripType = "individual"
        // The source decides the travel type and the destination pair, and it sets isJoyUrl for
        // the terms link.
        val source = HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
        if (source == "OWAYDB") {
            insuranceSearchRequest.travelType = "domestic"
        }else {
            insuranceSearchRequest.travelType = "international"
        }
        if (source.equals("OWAYDB", ignoreCase = true)){
            insuranceSearchRequest.destinationFrom = "Within Myanmar"
            insuranceSearchRequest.destinationTo = "Within Myanmar"
            isJoyUrl = false
        }else{
            insuranceSearchRequest.destinationFrom = "Myanmar"
            insuranceSearchRequest.destinationTo = HotelUtilV2.fromCountry
            isJoyUrl = true
        }


        // The currency is the one currently chosen in the app, and it is sent with the request.
        insuranceSearchRequest.currencyCode = OwayTravelApp.instance.getCurrency(activity).currencyName


        ApiClient.searchInsurance(insuranceSearchRequest, object : ApiCallback<InsuranceSearchResponse> {
            // On failure only the progress dialog is hidden. The benefit list, the totals and the
            // price text keep whatever the previous search left.
            override fun fail(message: String) {
                hideProgressDialog(activity)
            }

            override fun success(statusCode: Int, message: String, response: InsuranceSearchResponse) {
                Log.e("TAG", "insurance response==" + Gson().toJson(response))
                Log.e("TAG", "insurance data==" + Gson().toJson(response.data[0]))
                hideProgressDialog(activity)
                // The response is stored here and in HotelUtilV2 before the isAdded check, so the
                // shared copy used by the radio listeners and doneClick is updated even when the
                // sheet has already gone. View updates stop at the check.
                insuranceSearchResponse = response
                HotelUtilV2.insuranceSearchResponse = response
                if (!isAdded || view == null) return
                // Restore mode: checking a radio button that changes state runs its listener.
                // Checking Yes therefore also refills the benefit list from the shared response,
                // and checking No hides the beneficiary and benefit parts.
                if (mPassengerInfo != null && isEditPassengerInfo) {
                    val checkInsurance: Boolean = mPassengerInfo!!.isCheckInsuranceInfo
                    if (checkInsurance) {
                        binding.insuranceLayout.insuranceYesRadioButton.isChecked = true
                        setInsuranceData(insuranceSearchResponse)
                    } else {
                        binding.insuranceLayout.insuranceNoRadioButton.isChecked = true
                    }
                } else {
                    // Normal mode: refreshes the benefit list with the caller's selected flag,
                    // then recomputes the totals and the package, price and duration texts.
                    setBeneFitAdapterData(insuranceSearchResponse, isSelectInsurance)
                    setInsuranceData(insuranceSearchResponse)
                }


            }

        })
    }



    /**
     * Turns the validated form into a new PassengerInfo and publishes it to the shared insurance
     * list, HotelUtilV2.mBookingInfo, the traveller entry and the listener, then hides the
     * keyboard and dismisses. Insurance data comes from the HotelUtilV2 flag and last response and
     * from the totals left by setInsuranceData, so it reflects the most recent successful search.
     */
    private fun doneClick() {
        var hasInsurance = "no"
        hasInsurance = if(HotelUtilV2.isCheckInsuranceInfo){
            "yes"
        }else{
            "no"
        }
        // clickMapList is one shared map. It is cleared before each event so that parameters from
        // other events are not sent along.
        AnalyticsEvents.clickMapList.clear()
        AnalyticsEvents.clickMapList.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventDoneClick)
        AnalyticsEvents.clickMapList.put(AnalyticsEvents.hasInsuranceParam, hasInsurance)
        AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, context, AnalyticsEvents.clickMapList)

        val mPassengerInfo1 = PassengerInfo()
        var checkoutInsuranceInfo = CheckoutInsuranceInfo()
        val rate = CheckoutInsuranceInfo.Rate()


        val insuranceInfo = CheckoutInsuranceInfo.InsuranceInfo()
        mPassengerInfo1.passengerType = 1
        mPassengerInfo1.firstName = binding.firstNameEditText.text.toString().trim()
        mPassengerInfo1.lastName = binding.lastNameEditText.text.toString().trim()
        mPassengerInfo1.gender = if (binding.maleRadioButton.isChecked) "male" else "female"


        // Insurance chosen: the beneficiary fields are copied. An existing checkout insurance
        // block on the stored passenger is kept unless a search response is available to rebuild
        // it.
        if (HotelUtilV2.isCheckInsuranceInfo){
            mPassengerInfo1.isCheckInsuranceInfo = true
            checkoutInsuranceInfo.isComplimentaryFlag = false
            mPassengerInfo1.beneficiaryFirstName = binding.insuranceLayout.beneficiaryFirstNameEditText.text.toString().trim()
            mPassengerInfo1.beneficiaryLastName = binding.insuranceLayout.beneficiaryLastNameEditText.text.toString().trim()
            mPassengerInfo1.beneficiaryPhoneCode = binding.insuranceLayout.phoneCodeText.text.toString()
            mPassengerInfo1.beneficiaryPhoneNo = binding.insuranceLayout.beneficiaryPhoneEditText.text.toString()
            if (mItemTraveller.passenger != null && mItemTraveller.passenger!!.checkoutInsuranceInfoData!= null) {
                mPassengerInfo1.checkoutInsuranceInfoData = mItemTraveller.passenger!!.checkoutInsuranceInfoData
            }
            val insuranceSearchResponse: InsuranceSearchResponse? = HotelUtilV2.insuranceSearchResponse
            if (insuranceSearchResponse != null) {

                // Only the first package of the first result group is used, which is the same one
                // setInsuranceData priced.
                val dataObj = insuranceSearchResponse.data[0][0]


                insuranceInfo.insTripType = dataObj.insTripType
                insuranceInfo.travelType = dataObj.travelType
                insuranceInfo.returnDate = dataObj.returnDate
                insuranceInfo.departDate = dataObj.departDate
                insuranceInfo.source = dataObj.source
                insuranceInfo.type = dataObj.type
                insuranceInfo.destinationFrom = dataObj.destinationFrom
                insuranceInfo.destinationTo = dataObj.destinationTo
                insuranceInfo.packageName = dataObj.packageName
                insuranceInfo.duration = dataObj.duration
                insuranceInfo.model = dataObj.model
                insuranceInfo.travelType = dataObj.travelType
                // These are the coverage plans last stored by setBeneFitAdapterData, with the
                // complimentary_basic plans already removed.
                insuranceInfo.coverageBenefitArrayList = coverageBenefitArrayListObj

                checkoutInsuranceInfo.insuranceInfo = insuranceInfo
                val adultIns = AdultInsuranceItem()
                val deal = CheckoutInsuranceInfo.Deal()
                val inventory = CheckoutInsuranceInfo.Inventory()
                deal.prices = totalAmt
                deal.taxes = totalTax
                deal.currency = currencyCode
                inventory.prices = totalAmtInventory
                inventory.taxes = totalTaxInventory
                inventory.currency = currencyCodeInventory
                adultIns.type = mItemTraveller.type
                adultIns.deal = deal
                adultIns.inventory = inventory
                adultIns.spinnerPosition = spinnerPosition
                // Drops every earlier entry for this traveller type before adding the new one, so
                // the list keeps one entry per type. Walking the indices backwards keeps each
                // removal from shifting the indices still to be visited.
                for (i in HotelUtilV2.adultArrayList.indices.reversed()) {
                    if (HotelUtilV2.adultArrayList[i].type == mItemTraveller.type) {
                        HotelUtilV2.adultArrayList.remove(HotelUtilV2.adultArrayList[i])
                        Log.e("TAG", "adult list remove " + Gson().toJson(HotelUtilV2.adultArrayList))
                    }
                }
                HotelUtilV2.adultArrayList.add(adultIns)
                Log.e("TAG", "adult list after " + Gson().toJson(HotelUtilV2.adultArrayList))

                //rate Adult
                val adultArrayList = ArrayList<CheckoutInsuranceInfo.Rate.Adult>()
                // Builds the rate from every entry in the shared list, so it covers all traveller
                // types recorded so far and not only this guest. With two types stored, the rate
                // holds two adult entries.
                for (i in HotelUtilV2.adultArrayList.indices) {
                    val adultObj = CheckoutInsuranceInfo.Rate.Adult()
                    adultObj.deal = HotelUtilV2.adultArrayList[i].deal
                    adultObj.inventory = HotelUtilV2.adultArrayList[i].inventory
                    adultArrayList.add(adultObj)
                }
                rate.adult = adultArrayList
                checkoutInsuranceInfo.rate = rate

                mPassengerInfo1.checkoutInsuranceInfoData = checkoutInsuranceInfo
            }
        }
        // Insurance declined: this type's entry leaves the shared list, and the passenger carries
        // no checkout insurance data.
        if (!HotelUtilV2.isCheckInsuranceInfo) {
            mPassengerInfo1.isCheckInsuranceInfo = false
            if (HotelUtilV2.adultArrayList!=null && HotelUtilV2.adultArrayList.size > 0) {
                HotelUtilV2.adultArrayList.removeAll { it.type == mItemTraveller.type }
            }
            mPassengerInfo1.checkoutInsuranceInfoData = null
        }

        val passengerInfoArrayList = ArrayList<PassengerInfo>()
        // A nationality code already on the stored passenger takes precedence over one picked in
        // this sheet.
        if (mItemTraveller.passenger != null && mItemTraveller.passenger!!.isoCode != null){
            mPassengerInfo1.isoCode =  mItemTraveller.passenger!!.isoCode
        } else {
            mPassengerInfo1.isoCode =  isoCode
        }

        // National ID path: the full number is the division text, township text, type text and
        // typed digits joined with no separator. The spinner positions are stored so that the form
        // can be filled again on restore.
        if (type == "OWAYDB" && OwayTravelApp.instance.citizenType == "citizen") {
            mPassengerInfo1.nrcFirstText = nrcNumberSpinnerText
            mPassengerInfo1.nrcNoText = binding.nrcNumberEditText.text.toString()
            mPassengerInfo1.nrcCityText = nrcCountryCodeSpinnerText
            mPassengerInfo1.nrcNumber =
                nrcNumberSpinnerText + nrcCountryCodeSpinnerText + nrcTypeCodeSpinnerText + binding.nrcNumberEditText.text
            mPassengerInfo1.nrcNumPosition = nrcNumPosition
            mPassengerInfo1.nrcTownShipPosition = binding.townshipSpinner.selectedItemPosition
            mPassengerInfo1.nrcTypeCodePosition = nrcTypeCodePosition
            mPassengerInfo1.nrcTypeCodeText = nrcTypeCodeSpinnerText
            mPassengerInfo1.setIS_NRC_LAYOUT(true)
        } else {
            // Passport path: the passport number and nationality text are stored instead of the ID
            // parts.
            mPassengerInfo1.passportNRC = binding.passportEditText.text.toString()
            mPassengerInfo1.citizen = binding.nationalityText.text.toString()
            mPassengerInfo1.setIS_NRC_LAYOUT(false)
        }


        passengerInfoArrayList.add(mPassengerInfo1)
        // The booking's passenger list is replaced by a one-element list holding this guest.
        // onViewCreated later reads that element back as the passenger to restore.
        if (HotelUtilV2.mBookingInfo == null) {
            HotelUtilV2.mBookingInfo = BookingInfo()
        }
            HotelUtilV2.mBookingInfo!!.passengerInfoArrayList = passengerInfoArrayList

        mItemTraveller.passenger = mPassengerInfo1
        // Callers set their screen as the listener; a sheet rebuilt after a rotation reports to the
        // screen it is shown in.
        if (!::listener.isInitialized) listener = requireActivity() as DoneClickListener
        // The listener receives the NRC position fields as they stand and the insurance flag
        // decided above.
        listener!!.onDoneClick(nrcNumPosition, nrcTownShipPosition,nrcTypeCodePosition,mPassengerInfo1.isCheckInsuranceInfo)

        val view = binding.root
        // The keyboard is hidden before dismiss, while the view still has its window token.
        hideSoftInputKeyboard(view.rootView, mContext)
        dismiss()
    }

    /**
     * Hold the NRC parts chosen in the three spinners. The texts feed validation and the joined
     * number, and the positions are stored for restore. nrcTownShipPosition is a pending restore
     * index that setTownshipCodeItem uses once and then resets.
     */
    var nrcNumberSpinnerText = ""
    var nrcCountryCodeSpinnerText: String? = null
    var nrcTypeCodeSpinnerText: String? = null
    var nrcNumPosition = 0
    var nrcTypeCodePosition = 0
    var nrcTownShipPosition = 0

    /**
     * onViewCreated attaches this watcher to the ID number field.
     */
    private val nrcNumValidator: IdNumberTextWatcher = IdNumberTextWatcher()

    /**
     * Parses the bundled country code JSON into TravelHelper.countries. When the reader returns
     * null, the list is left as it was.
     */
    private fun getCountryCodeFromJson() {
        if (TravelHelper.readCountryCodeJson(activity) != null) {
            val countryCodeResponse: CountryCodeResponse =
                Gson().fromJson(
                    TravelHelper.readCountryCodeJson(activity),
                    CountryCodeResponse::class.java
                )

            TravelHelper.countries = countryCodeResponse.country as ArrayList<Country?>
        }
    }



    /**
     * Holds the coverage plans of the latest result shown in the benefit list; doneClick copies
     * them into the insurance info.
     */
    private var coverageBenefitArrayListObj: ArrayList<InsuranceCoverageBenefitObj> = ArrayList()


    /**
     * Fills the benefit list from the first package of a result. complimentary_basic plans are
     * first removed from the response's own list. Each coverage of each remaining plan then
     * becomes one row with the text coverage - benefit, so two plans with three and two coverages
     * give five rows. isSelected is passed to the adapter along with the rows.
     */
    private fun setBeneFitAdapterData(insResp: InsuranceSearchResponse, isSelected:Boolean) {
        val coverageBenefitArrayList = insResp.data[0][0].coverageBenefitArrayList
        val itemList = ArrayList<CoverageInfoItem>()
        val iterator = coverageBenefitArrayList.iterator()
        while (iterator.hasNext()) {
            val obj = iterator.next()
            if (obj.planName.equals("complimentary_basic", ignoreCase = true)){
                iterator.remove()
            }
        }

        for (i in coverageBenefitArrayList.indices) {

            for (j in coverageBenefitArrayList[i].coverageInfoArrayList.indices) {
                val coverageInfoItem  = CoverageInfoItem()
                coverageInfoItem.setText(coverageBenefitArrayList[i].coverageInfoArrayList[j].coverage + " - " + coverageBenefitArrayList[i].coverageInfoArrayList[j].benefit)
                itemList.add(coverageInfoItem)
            }

        }
        benefitAdapter.setItems(itemList, isSelected)
        // The stored plan list is replaced only when it does not already contain every new plan.
        if (!coverageBenefitArrayListObj.containsAll(coverageBenefitArrayList)){
            coverageBenefitArrayListObj = coverageBenefitArrayList
        }
    }




    /**
     * Checks every field, marks each one as valid or in error, and returns true only when all of
     * them pass. All checks run before the results are combined, so the guest sees every error at
     * once. National ID holders get the NRC wording for name errors, with a separate wording for
     * the traveller at index 3; everyone else gets the passport wording.
     */
    @SuppressLint("SetTextI18n")
    private fun verifyPassengerInfoInputs(): Boolean {

        var validateNrcNum = true
        var validateCitizen = true
        var validFirstName: Boolean = false
        var validLastName: Boolean = false
        var validateBenefiCOrPPhoneNo: Boolean = false
        var isInsuranceValidateFirstName = false
        var isInsuranceValidateLastName = false

        if (!AlphabeticTextWatcher.isAlphabetic(binding.firstNameEditText.text)) {
                binding.firstNameLabel.setTextAppearance(R.style.labelErrorAppearance)
            binding.firstNameErrorText.visibility = View.VISIBLE
            binding.firstNameHintText.visibility = View.GONE
            if (type == "OWAYDB" && OwayTravelApp.instance.citizenType.equals("citizen", ignoreCase = true)) {
                if (mItemTraveller.index != 3) binding.firstNameErrorText.text = getString(R.string.firstNameRequiredNrc)
                else binding.firstNameErrorText.text = getString(R.string.firstNameRequiredMinor)
            } else binding.firstNameErrorText.text = getString(R.string.firstNameRequiredPassport)
            binding.firstNameLayout.setBackgroundResource(R.drawable.input_error_background)
            validFirstName = false
        } else {
            binding.firstNameLabel.setTextAppearance(R.style.labelNormalAppearance)
            binding.firstNameErrorText.visibility = View.GONE
            binding.firstNameHintText.visibility = View.VISIBLE
            binding.firstNameLayout.setBackgroundResource(R.drawable.input_normal_background)
            validFirstName = true
        }

        if (!AlphabeticTextWatcher.isAlphabetic(binding.lastNameEditText.text)) {
            binding.lastNameErrorText.visibility = View.VISIBLE
            binding.lastNameLabel.setTextAppearance(R.style.labelErrorAppearance)
            binding.lastNameHintText.visibility = View.GONE
            if (type == "OWAYDB" && OwayTravelApp.instance.citizenType.equals("citizen", ignoreCase = true)) {
                if (mItemTraveller.index != 3) binding.lastNameErrorText.text = getString(R.string.lastNameRequiredNrc)
                else binding.lastNameErrorText.text = getString(R.string.lastNameRequiredMinor)
            } else binding.lastNameErrorText.text = getString(R.string.lastNameRequiredPassport)
            binding.lastNameLayout.setBackgroundResource(R.drawable.input_error_background)
            validLastName = false
        } else {
            binding.lastNameLabel.setTextAppearance(R.style.labelNormalAppearance)
            binding.lastNameErrorText.visibility = View.GONE
            binding.lastNameHintText.visibility = View.VISIBLE
            binding.lastNameLayout.setBackgroundResource(R.drawable.input_normal_background)
            validLastName = true
        }

        // Beneficiary fields are checked only when insurance is Yes; otherwise their error state
        // is cleared and they count as valid. A non-empty name that fails the alphabetic check
        // also fails, but it keeps the error text it already had.
        if (binding.insuranceLayout.insuranceYesRadioButton.isChecked) {
            if (!AlphabeticTextWatcher.isAlphabetic(binding.insuranceLayout.beneficiaryFirstNameEditText.text)) {
                binding.insuranceLayout.beneficiaryFirstNameErrorText.visibility = View.VISIBLE
                binding.insuranceLayout.beneficiaryFirstNameLabel.setTextAppearance(R.style.labelErrorAppearance)
                if ((binding.insuranceLayout.beneficiaryFirstNameEditText.text.toString().isEmpty())) {
                    binding.insuranceLayout.beneficiaryFirstNameErrorText.text = getString(R.string.beneficiaryFirstNameRequired)
                    binding.insuranceLayout.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.input_error_background)
                    isInsuranceValidateFirstName = false
                }else isInsuranceValidateFirstName = false
            } else {
                binding.insuranceLayout.beneficiaryFirstNameLabel.setTextAppearance(R.style.labelNormalAppearance)
                binding.insuranceLayout.beneficiaryFirstNameErrorText.visibility = View.GONE
                binding.insuranceLayout.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.input_normal_background)
                isInsuranceValidateFirstName = true
            }
        }else{
            binding.insuranceLayout.beneficiaryFirstNameErrorText.visibility = View.GONE
            binding.insuranceLayout.beneficiaryFirstNameLabel.setTextAppearance(R.style.labelNormalAppearance)
            binding.insuranceLayout.beneficiaryFirstNameLayout.setBackgroundResource(R.drawable.input_normal_background)
            isInsuranceValidateFirstName = true
        }

        if (binding.insuranceLayout.insuranceYesRadioButton.isChecked) {
            if (!AlphabeticTextWatcher.isAlphabetic(binding.insuranceLayout.beneficiaryLastNameEditText.text)) {
                binding.insuranceLayout.beneficiaryLastNameLabel.setTextAppearance(R.style.labelErrorAppearance)
                binding.insuranceLayout.beneficiaryLastNameErrorText.visibility = View.VISIBLE
                if ((binding.insuranceLayout.beneficiaryLastNameEditText.text.toString().isEmpty())) {
                    binding.insuranceLayout.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.input_error_background)
                    binding.insuranceLayout.beneficiaryLastNameErrorText.text = getString(R.string.beneficiaryLastNameRequired)
                    isInsuranceValidateLastName = false
                }
                else {
                    isInsuranceValidateLastName = false
                }
            } else {
                binding.insuranceLayout.beneficiaryLastNameLabel.setTextAppearance(R.style.labelNormalAppearance)
                binding.insuranceLayout.beneficiaryLastNameErrorText.visibility = View.GONE
                binding.insuranceLayout.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.input_normal_background)
                isInsuranceValidateLastName = true
            }
        }else{
            binding.insuranceLayout.beneficiaryLastNameLabel.setTextAppearance(R.style.labelNormalAppearance)
            binding.insuranceLayout.beneficiaryLastNameErrorText.visibility = View.GONE
            binding.insuranceLayout.beneficiaryLastNameLayout.setBackgroundResource(R.drawable.input_normal_background)
            isInsuranceValidateLastName = true
        }

        // An empty phone number gets the required text and a non-matching one gets the invalid
        // text; both fail.
        if (binding.insuranceLayout.insuranceYesRadioButton.isChecked) {
            if (!PhoneInputWatcher.matchesPattern(binding.insuranceLayout.beneficiaryPhoneEditText.text.toString())) {
                binding.insuranceLayout.beneficiaryPhoneErrorText.visibility = View.VISIBLE
                binding.insuranceLayout.beneficiaryPhoneLabel.setTextAppearance(R.style.labelErrorAppearance)
                if (binding.insuranceLayout.beneficiaryPhoneEditText.text.toString()
                        .isNullOrEmpty()
                ) {
                    binding.insuranceLayout.beneficiaryPhoneLayout.setBackgroundResource(R.drawable.input_error_background)
                    binding.insuranceLayout.beneficiaryPhoneErrorText.text = getString(R.string.beneficiaryPhoneRequired)
                } else {
                    binding.insuranceLayout.beneficiaryPhoneErrorText.text = "Invalid PhoneNo"
                    binding.insuranceLayout.beneficiaryPhoneLayout.setBackgroundResource(R.drawable.input_error_background)
                }

                validateBenefiCOrPPhoneNo = false
            } else {
                binding.insuranceLayout.beneficiaryPhoneLabel.setTextAppearance(R.style.labelNormalAppearance)
                binding.insuranceLayout.beneficiaryPhoneErrorText.visibility = View.GONE
                binding.insuranceLayout.beneficiaryPhoneLayout.setBackgroundResource(R.drawable.input_normal_background)

                validateBenefiCOrPPhoneNo = true
            }
        }else{
            binding.insuranceLayout.beneficiaryPhoneLabel.setTextAppearance(R.style.labelNormalAppearance)
            binding.insuranceLayout.beneficiaryPhoneErrorText.visibility = View.GONE
            binding.insuranceLayout.beneficiaryPhoneLayout.setBackgroundResource(R.drawable.input_normal_background)

            validateBenefiCOrPPhoneNo = true
        }



        // The national ID path needs the division and township texts and some digits. The digits
        // must then be at least six long and digits only, so 12345 fails with the invalid text and
        // 123456 passes.
        if (type.equals("OWAYDB", ignoreCase = true) && OwayTravelApp.instance.citizenType == "citizen") {

            if ((nrcNumberSpinnerText.isNotEmpty()) && ((nrcCountryCodeSpinnerText!!.isNotEmpty())) && (binding.nrcNumberEditText.text.toString().isNotEmpty())) {
                if ((binding.nrcNumberEditText.text.length >= 6) && (IdNumberTextWatcher.isDigitsOnly(binding.nrcNumberEditText.text.toString()))) {
                    binding.nrcErrorText.visibility = View.GONE
                    validateNrcNum = true
                    binding.nrcNumberLayout.setBackgroundResource(R.drawable.input_normal_background)

                } else {
                    binding.nrcErrorText.visibility = View.VISIBLE
                    binding.nrcErrorText.text = getString(R.string.invalidNrcNumber)
                    binding.nrcNumberLayout.setBackgroundResource(R.drawable.input_error_background)
                    validateNrcNum = false
                }
            } else {
                // When only the spinner texts are missing, the field fails without a new error
                // text.
                if (binding.nrcNumberEditText.text.toString()
                        .isEmpty()
                ) {
                    binding.nrcErrorText.visibility = View.VISIBLE
                    binding.nrcErrorText.text = getString(R.string.nrcNumberRequired)
                    binding.nrcNumberLayout.setBackgroundResource(R.drawable.input_error_background)
                }
                validateNrcNum = false
            }
        }

        else {
//            international
            if (!NameInputWatcher.matchesPattern(binding.passportEditText.text.toString())) {
                // Passport path: a number that does not match NameInputWatcher's pattern fails,
                // with the required text when it is empty and the invalid text otherwise.
                if (binding.passportEditText.text.toString().isEmpty()) {
                    binding.passportLabel.setTextAppearance(R.style.labelErrorAppearance)
                    binding.passportErrorText.text = getString(R.string.passportNumberRequired)
                    binding.passportErrorText.visibility = View.VISIBLE
                    binding.passportInputLayout.setBackgroundResource(R.drawable.input_error_background)
                } else {
                    binding.passportLabel.setTextAppearance(R.style.labelErrorAppearance)
                    binding.passportErrorText.text = "Please fill valid passport number"
                    binding.passportErrorText.visibility = View.VISIBLE
                    binding.passportInputLayout.setBackgroundResource(R.drawable.input_error_background)
                }

                validateNrcNum = false
            } else {
                binding.passportLabel.setTextAppearance(R.style.labelNormalAppearance)
                binding.passportErrorText.visibility = View.GONE
                binding.passportInputLayout.setBackgroundResource(R.drawable.input_normal_background)
                validateNrcNum = true
            }
//            citizen
            if (binding.nationalityLayout.visibility == View.VISIBLE) {
                // Nationality counts only while its layout is shown. The default required text is
                // set only when no error text is present yet, so an existing message is kept.
                if (binding.nationalityText
                        .text
                        .toString()
                        .isEmpty()
                ) {
                    binding.nationalityLabel.setTextAppearance(R.style.labelErrorAppearance)
                    binding.nationalityErrorText.visibility = View.VISIBLE
                    binding.nationalityLayout.setBackgroundResource(R.drawable.input_error_background)
                    if (binding.nationalityErrorText.text.toString().isEmpty()) binding.nationalityErrorText.text = getString(R.string.nationalityRequired)
                    validateCitizen = false
                } else {
                    binding.nationalityLabel.setTextAppearance(R.style.labelNormalAppearance)
                    binding.nationalityErrorText.visibility = View.GONE
                    binding.nationalityLayout.setBackgroundResource(R.drawable.input_normal_background)

                    validateCitizen = true
                }
            } else {
                binding.nationalityLabel.setTextAppearance(R.style.labelNormalAppearance)
                validateCitizen = true
            }
        }

        // Combines booleans that are all computed above, and both beneficiary name results must
        // hold.
        return  (validFirstName and validLastName and validateNrcNum and validateCitizen and (isInsuranceValidateLastName and isInsuranceValidateFirstName) and validateBenefiCOrPPhoneNo)


    }

    /**
     * Full-screen bottom sheet: the window is stretched to match its parent, and once the sheet is
     * shown FlightUtilV4.setupFullHeight sizes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireActivity(),
            R.style.bottomSheetDialogTheme
        )
        val lp: WindowManager.LayoutParams = dialog.getWindow()!!.getAttributes()
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.getWindow()!!.setAttributes(lp)
        dialog.getWindow()!!.setBackgroundDrawableResource(R.color.dialogBackground)
        dialog.setOnShowListener { di: DialogInterface? ->
            FlightUtilV4.setupFullHeight(
                dialog,
                activity
            )
        }
        return dialog
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here and is used by every later method that touches views.
        binding = HotelGuestFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Reports the NRC spinner positions, and whether insurance was taken, when Done succeeds.
     */
    interface DoneClickListener {
        fun onDoneClick(nrcNumPosition: Int, townShipPosition: Int,typeCodePosition: Int,checkInsurance: Boolean)
    }

    fun setDoneClickListener(listener: DoneClickListener) {
        this.listener = listener
    }

    /**
     * The nationality picker calls this. The chosen ISO code is kept for doneClick, and the error
     * text is hidden right away.
     */
    override fun onSelectNationality(nationality: String?, isoCode: String?) {
        binding.nationalityText.setText(nationality)
        this.isoCode = isoCode
        binding.nationalityErrorText.visibility = View.GONE
    }

    /**
     * Sets up the form in this order: fonts, DB source, restore of the first booked passenger,
     * spinner and radio wiring, a delayed insurance search, and link and Done handlers. It ends
     * with a delayed restore of the saved field values or, for a new guest, the No choice and the
     * default phone code.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeface()

        val source = HotelUtilV2.getDBSource(HotelUtilV2.sourceCountry)
        type = source!!

        AnalyticsLogger.logBasicEvent(AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, mContext)

        // When the shared booking already holds a passenger, the first one becomes the traveller's
        // passenger and the source for restore.
        if (HotelUtilV2.mBookingInfo != null) {
            val mBookingInfo = HotelUtilV2.mBookingInfo!!
            if (mBookingInfo.passengerInfoArrayList != null && HotelUtilV2.mBookingInfo!!.passengerInfoArrayList.size > 0) {
                mItemTraveller.passenger = HotelUtilV2.mBookingInfo!!.passengerInfoArrayList[0]
                mPassengerInfo = mItemTraveller.passenger
            }
        }

        // Builds the days list from 3 to 30; the days spinner listener turns a position into a day
        // count.
        for (i in 3..30)
            insuranceDayList.add("$i days")

        binding.nrcNumberEditText.addTextChangedListener(nrcNumValidator)

        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.insuranceLayout.benefitRecyclerView.layoutManager = linearLayoutManager

        benefitAdapter = BenefitAdapter(coverageInfoArrayList, activity)
        binding.insuranceLayout.benefitRecyclerView.adapter = benefitAdapter


        binding.closeButton.setOnClickListener {
            val eventName = AnalyticsEvents.eventClosePopUp
            AnalyticsLogger.trackEvent(
                eventName,
                AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen,
                AnalyticsEvents.popUpParam,
                mContext
            )
            dismiss()
        }






        // The national ID fields show only for the domestic DB source with a citizen. Every other
        // case uses the passport fields and hint.
        if (type.equals("OWAYDB", ignoreCase = true) &&
            OwayTravelApp.instance.citizenType.equals("citizen", ignoreCase = true)
        ) {
            binding.passportLayout.visibility = View.GONE
            binding.nrcLayout.visibility = View.VISIBLE
            binding.firstNameHintText.text = getString(R.string.nameAsInNrc)
            binding.lastNameHintText.text = getString(R.string.nameAsInNrc)
        }else {
            binding.passportLayout.visibility = View.VISIBLE
            binding.nrcLayout.visibility = View.GONE
            binding.firstNameHintText.text = getString(R.string.nameAsInPassport)
            binding.lastNameHintText.text = getString(R.string.nameAsInPassport)
        }

        // Tapping either option row checks its radio button. The checked listeners below uncheck
        // the other button and restyle both, so at most one gender stays checked.
        binding.maleOptionLayout.setOnClickListener {
            binding.maleRadioButton.isChecked = true
        }

        binding.femaleOptionLayout.setOnClickListener {
            binding.femaleRadioButton.isChecked = true
        }

        binding.maleRadioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.maleOptionLayout.setBackgroundResource(R.drawable.gender_selected_background)
                    binding.maleRadioButton.setTextColor(mContext.getColor(R.color.genderSelectedText))
                    binding.femaleRadioButton.isChecked = false

                }else{
                    binding.maleOptionLayout.background = null
                    binding.maleRadioButton.setTextColor(mContext.getColor(R.color.genderUnselectedText))
                }
            }

        })

        binding.femaleRadioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.femaleOptionLayout.setBackgroundResource(R.drawable.gender_selected_background)
                    binding.femaleRadioButton.setTextColor(mContext.getColor(R.color.genderSelectedText))
                    binding.maleRadioButton.isChecked = false

                }else{
                    binding.femaleOptionLayout.background = null
                    binding.femaleRadioButton.setTextColor(mContext.getColor(R.color.genderUnselectedText))
                }
            }

        })




        binding.nrcNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {

                    nrcNumberSpinnerText.toString()
                    nrcCountryCodeSpinnerText.toString()
                    nrcCountryCodeSpinnerText.toString()
                    s.toString()

                    // Typing into the ID field clears its error background; the error text stays
                    // until the next validation.
                    binding.nrcNumberLayout.setBackgroundResource(R.drawable.input_normal_background)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Any non-empty passport input clears that field's error state at once.
        binding.passportEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    binding.passportLabel.setTextAppearance(R.style.labelNormalAppearance)
                    binding.passportInputLayout.setBackgroundResource(R.drawable.input_normal_background)
                    binding.passportErrorText.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // The row and the text both open the nationality picker, which reports back through
        // onSelectNationality.
        binding.nationalityLayout.setOnClickListener {
            val nationalityPickerDialogFragment = NationalityPickerDialogFragment()
            nationalityPickerDialogFragment.setListener(this)
            nationalityPickerDialogFragment.show(requireActivity().supportFragmentManager, nationalityPickerDialogFragment.tag)
            isPassportIC = binding.nationalityText.text.toString().isEmpty()
        }

        binding.nationalityText.setOnClickListener {
            val nationalityPickerDialogFragment = NationalityPickerDialogFragment()
            nationalityPickerDialogFragment.setListener(this)
            nationalityPickerDialogFragment.show(requireActivity().supportFragmentManager, nationalityPickerDialogFragment.tag)
            isPassportIC = binding.nationalityText.text.toString().isEmpty()
        }


        // Division spinner: each selection stores its text and position and rebuilds the township
        // list for it.
        FlightUtilV4.setDivisionsData()
        val divisionSelectionAdapter = FontSpinnerAdapter(context, FlightUtilV4.divisionCodes, appTypeface)
        binding.divisionSpinner.adapter = divisionSelectionAdapter
        binding.divisionSpinner.setSelection(0)
        binding.divisionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                nrcNumPosition = position
                nrcNumberSpinnerText = FlightUtilV4.divisionCodes[position]

                println("spinner text==" + nrcNumberSpinnerText)

                setTownshipCodeItem()
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The type spinner only records its text and position.
        FlightUtilV4.setNrcTypesCodesData()
        val typeSelectionAdapter = FontSpinnerAdapter(context, FlightUtilV4.nrcTypeCodes, appTypeface)
        binding.nrcTypeSpinner.adapter = typeSelectionAdapter
        binding.nrcTypeSpinner.setSelection(0)
        binding.nrcTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                nrcTypeCodeSpinnerText = FlightUtilV4.nrcTypeCodes[position]
                nrcTypeCodePosition = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The township list is built once here, while nrcNumberSpinnerText is still empty, and
        // again on each division selection.
        FlightUtilV4.setTownShipCodesData()
        setTownshipCodeItem()

        // Validation checks the chosen township text, and the joined ID number uses it.
        binding.townshipSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                nrcCountryCodeSpinnerText = countryCodeList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }





        // The option rows check their radio button and set the shared insurance flag. The Yes row
        // also scrolls to the bottom after layout so that the beneficiary part is in view.
        binding.insuranceLayout.insuranceNoLayout.setOnClickListener { v ->
            binding.insuranceLayout.insuranceNoRadioButton.isChecked = true
            HotelUtilV2.isCheckInsuranceInfo = false
        }
        binding.insuranceLayout.insuranceYesLayout.setOnClickListener { v ->
            binding.insuranceLayout.insuranceYesRadioButton.isChecked = true
            HotelUtilV2.isCheckInsuranceInfo = true
            // bring the insurance details into view
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }



        // Yes: shows the beneficiary and benefit parts, unchecks No, and refills the benefit list
        // as selected from the last shared response, if there is one.
        binding.insuranceLayout.insuranceYesRadioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.insuranceLayout.insuranceYesLayout.setBackgroundResource(R.drawable.insurance_option_selected)
                    binding.insuranceLayout.beneficiaryLayout.visibility = View.VISIBLE
                    binding.insuranceLayout.insuranceNoRadioButton.isChecked = false
                    setEnableBenefitData()
                    val insuranceSearchResponse: InsuranceSearchResponse? = HotelUtilV2.insuranceSearchResponse
                    if (insuranceSearchResponse != null) {
                        setBeneFitAdapterData(insuranceSearchResponse, true)
                    }
                    HotelUtilV2.isCheckInsuranceInfo = true

                }else{
                    binding.insuranceLayout.insuranceYesLayout.setBackgroundResource(R.drawable.insurance_option_unselected)
                }
            }

        })

        // No: hides the beneficiary and benefit parts, dims the card and duration text, unchecks
        // Yes, and refills the list as not selected.
        binding.insuranceLayout.insuranceNoRadioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    binding.insuranceLayout.insuranceNoLayout.setBackgroundResource(R.drawable.insurance_option_selected)
                    binding.insuranceLayout.beneficiaryLayout.visibility = View.GONE
                    binding.insuranceLayout.insuranceCardLayout.setBackgroundResource(R.drawable.insurance_card_disabled)
                    binding.insuranceLayout.insuranceDurationText.setTextColor(ContextCompat.getColor(mContext, R.color.insuranceDisabledText))
                    binding.insuranceLayout.insuranceYesRadioButton.isChecked = false
                    setDisableBenefitData()
                    val insuranceSearchResponse: InsuranceSearchResponse? = HotelUtilV2.insuranceSearchResponse
                    if (insuranceSearchResponse!=null) {
                        setBeneFitAdapterData(insuranceSearchResponse, false)
                    }
                    HotelUtilV2.isCheckInsuranceInfo = false
                }else{
                    binding.insuranceLayout.insuranceNoLayout.setBackgroundResource(R.drawable.insurance_option_unselected)
                }
            }

        })

        // The first search, two days after check-in, runs 500 ms after setup on the main thread.
        // It is neither selected nor in restore mode.
        Handler(Looper.getMainLooper()).postDelayed(
            Runnable {
                callInsuranceInpathApi(2, false, false)
            },
            500)










        // The eligibility link opens a plain info sheet.
        binding.insuranceLayout.eligibilityLinkText.setOnClickListener {
            eligibilityDialogFragment()
        }
        // The cancellation link logs its click and shows the terms sheet with the host's fragment
        // manager. This casts the host to HotelTravelerActivity.
        binding.insuranceLayout.cancellationLinkText.setOnClickListener {
            AnalyticsEvents.clickMapList.clear()
            AnalyticsEvents.clickMapList.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick)
            AnalyticsEvents.clickMapList.put(AnalyticsEvents.linkNameParam, "insurance - cancellation")
            AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, mContext, AnalyticsEvents.clickMapList)
            val insuranceTermsBottomSheet = MenuBottomSheetFragment.InsuranceTermsBottomSheet()
            insuranceTermsBottomSheet.show((mContext as HotelTravelerActivity).supportFragmentManager, "tag")
        }
        // The terms link passes the flag from the last search and both document locations to
        // termsConditionDialogFragment.
        binding.insuranceLayout.termsLinkText.setOnClickListener { v ->

            termsConditionDialogFragment(
                isJoyUrl,
                joyURl,
                goURl
            )
        }
        // doneClick runs only after every field passes. Otherwise the errors stay shown and the
        // sheet stays open.
        binding.doneButton.setOnClickListener { v ->
            if (verifyPassengerInfoInputs()) {
                doneClick()
            }
        }
        // Days spinner: position p gives p + 2 days, both for the duration text and for the new
        // search. Position 0, the 3 days entry, gives 2, and position 27, the 30 days entry, gives
        // 29. Every selection starts a search marked as selected, including one set in code.
        val spinnerAdapter = FontSpinnerAdapter(context, insuranceDayList, appTypeface)
        binding.insuranceLayout.insuranceDaysSpinner.adapter = spinnerAdapter

        binding.insuranceLayout.insuranceDaysSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                spinnerPosition = position

                val days = position+2
                binding.insuranceLayout.insuranceDurationText.text = getString(R.string.insuranceDurationDays, days.toString())

                callInsuranceInpathApi(days, true, false)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }


        // The restore is delayed 500 ms so that it runs after the setup above. The township index
        // is set before the division, so the list rebuilt by the division callback can pick it up.
        if (mPassengerInfo!= null) {
            val passengerInfoS = Gson().toJson(mPassengerInfo)
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    binding.firstNameEditText.setText(mPassengerInfo!!.firstName)
                    binding.lastNameEditText.setText(mPassengerInfo!!.lastName)
                    nrcTownShipPosition = mPassengerInfo!!.nrcTownShipPosition
                    binding.divisionSpinner.setSelection(mPassengerInfo!!.nrcNumPosition)
                    binding.townshipSpinner.setSelection(mPassengerInfo!!.nrcTownShipPosition)
                    binding.nrcTypeSpinner.setSelection(mPassengerInfo!!.nrcTypeCodePosition)

                    if (mPassengerInfo!!.gender.equals("male", ignoreCase = true)) binding.maleRadioButton.isChecked =
                        true
                    else binding.femaleRadioButton.isChecked = true

                    binding.passportEditText.setText(mPassengerInfo!!.passportNRC ?: "")
                    binding.nationalityText.setText(mPassengerInfo!!.citizen ?: "")
                    binding.nrcNumberEditText.setText(mPassengerInfo!!.nrcNoText ?: "")

                    // A stored duration d restores as a search of d - 1 days and spinner position
                    // d - 3. For example, d = 5 gives a 4-day search and position 2, whose
                    // listener also asks for 2 + 2 = 4 days.
                    if (mPassengerInfo!!.isCheckInsuranceInfo) {
                        callInsuranceInpathApi(mPassengerInfo!!.checkoutInsuranceInfoData.insuranceInfo.duration-1, true,true)
                        binding.insuranceLayout.beneficiaryFirstNameEditText.setText(mPassengerInfo!!.beneficiaryFirstName)
                        binding.insuranceLayout.beneficiaryLastNameEditText.setText(mPassengerInfo!!.beneficiaryLastName)
                        binding.insuranceLayout.phoneCodeText.setText(mPassengerInfo!!.beneficiaryPhoneCode ?: "")
                        binding.insuranceLayout.beneficiaryPhoneEditText.setText(mPassengerInfo!!.beneficiaryPhoneNo ?: "")
                        binding.insuranceLayout.beneficiaryLayout.visibility = View.VISIBLE
                        val pos = mPassengerInfo!!.checkoutInsuranceInfoData.insuranceInfo.duration-3
                        binding.insuranceLayout.insuranceDaysSpinner.setSelection(pos)
                        Log.e("TAG", "insurance spinner pos:"+pos+"and duration"+ mPassengerInfo!!.checkoutInsuranceInfoData.insuranceInfo.duration)
                    }else {
                        // Insurance was declined: No is checked and the phone code gets its
                        // default.
                        binding.insuranceLayout.insuranceNoRadioButton.isChecked = true
                        binding.insuranceLayout.phoneCodeText.setText("+95")
                    }


                },
                500)

        } else {
            // New guest: checking No also hides the insurance parts, and the phone code default is
            // set.
            binding.insuranceLayout.insuranceNoRadioButton.isChecked = true
            setDefaultCountryCodeAndNationality()
        }
    }

    /**
     * Sets the beneficiary phone code default only when the country list has an entry named
     * Myanmar.
     */
    @SuppressLint("SetTextI18n")
    private fun setDefaultCountryCodeAndNationality(){
        if (getDefaultCountryCode("Myanmar") != null) {
            binding.insuranceLayout.phoneCodeText.setText("+95")
        }
    }
    /**
     * Hides or shows the benefit part of the insurance card; the Yes and No listeners call this
     * pair.
     */
    private fun setDisableBenefitData(){
        binding.insuranceLayout.benefitLayout.visibility = View.GONE
    }

    private fun setEnableBenefitData(){
        binding.insuranceLayout.benefitLayout.visibility = View.VISIBLE
    }

    /**
     * Resets the four totals, then sums the base deal and inventory price and tax over the plans
     * of the first package, after removing complimentary_basic plans from the response's list. Two
     * plans with deal bases 10 and 5 give a totalAmt of 15, and the currency fields end up with
     * the last plan's codes. The price text shows the deal currency and total; a null response
     * changes nothing.
     */
    private fun setInsuranceData(insurance: InsuranceSearchResponse?) {
        if (insurance!=null) {
            totalAmt = 0.0
            totalTax = 0.0
            totalAmtInventory = 0.0
            totalTaxInventory = 0.0

            val s = insurance.data[0][0].packageName
            binding.insuranceLayout.insurancePackageText.text = "$s insurance"
            val coverageBenefitArrayList = insurance.data[0][0].coverageBenefitArrayList

            val iterator = coverageBenefitArrayList.iterator()
            while (iterator.hasNext()) {
                val obj = iterator.next()
                if (obj.planName.equals("complimentary_basic", ignoreCase = true)){
                    iterator.remove()
                }
            }
            for (i in coverageBenefitArrayList) {
                totalAmt += i.rate.deal.price.base
                totalTax += i.rate.deal.tax.base
                currencyCode = i.rate.deal.currencyCode

                totalAmtInventory += i.rate.inventory.price.base
                totalTaxInventory += i.rate.inventory.tax.base
                currencyCodeInventory = i.rate.inventory.currencyCode
            }
            binding.insuranceLayout.insurancePriceText.text =
                currencyCode + " " + TravelHelper.formatPriceForCurrencyCode(
                    totalAmt,
                    currencyCode
                )
            binding.insuranceLayout.insuranceDurationText.text = getString(R.string.insuranceDurationDays, insurance.data[0][0].duration.toString())
        }

    }

    /**
     * Logs the link click, then shows a plain bottom sheet with the eligibility layout, whose icon
     * closes it.
     */
    override fun eligibilityDialogFragment() {
        AnalyticsEvents.clickMapList.clear()
        AnalyticsEvents.clickMapList.put(AnalyticsEvents.actionNameParam, AnalyticsEvents.eventLinkClick)
        AnalyticsEvents.clickMapList.put(AnalyticsEvents.linkNameParam, "insurance - eligibility")
        AnalyticsLogger.logEventWithParams(AnalyticsEvents.hotelCheckoutGuestInfoPopUpScreen, AnalyticsEvents.popUpParam, context, AnalyticsEvents.clickMapList)
        val bottomSheetDialogFragment = BottomSheetDialog(requireActivity())

        val bottomSheetTitleBinding = InsuranceEligibilityBinding.inflate(layoutInflater)
        val view: View = bottomSheetTitleBinding.root
        bottomSheetDialogFragment.setContentView(view)

        val imageViewIcon = bottomSheetTitleBinding.imageViewIcon
        imageViewIcon.setOnClickListener { bottomSheetDialogFragment.dismiss() }

        bottomSheetDialogFragment.show()
    }

    /**
     * Hides the keyboard for the window that the given view belongs to.
     */
    fun hideSoftInputKeyboard(view: View, activity: Context) {
        val imm: InputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }




    /**
     * Loads the country list from JSON only when it is still null. It then returns the first entry
     * whose name equals countryName exactly, or null when none matches or the list is empty.
     */
    fun getDefaultCountryCode(countryName: String): Country? {
        TravelHelper.countries ?: getCountryCodeFromJson()
        if ((TravelHelper.countries != null) && (TravelHelper.countries!!.size > 0)) {
            for (i in TravelHelper.countries!!) {
                if (i.name == countryName) {
                    return i
                }
            }
        }
        return null
    }

    /**
     * Rebuilds the township list for the current division text. Codes come from the key that
     * equals that text ignoring case, provided the map also holds the text as an exact key, and
     * are then sorted. A new adapter is set and the pending nrcTownShipPosition is selected and
     * then reset to 0, so a restored index is used once and later division changes start at the
     * first township.
     */
    private fun setTownshipCodeItem() {
        countryCodeList.clear()
        val keySet: Set<String> = FlightUtilV4.townshipCodes.keys
        for (key in keySet) {
            if (FlightUtilV4.townshipCodes.containsKey(
                    nrcNumberSpinnerText
                ) && nrcNumberSpinnerText.equals(key, ignoreCase = true)
            ) {
                for (i in FlightUtilV4.townshipCodes[key]!!.indices) {
                    countryCodeList.add(FlightUtilV4.townshipCodes[key]!![i])
                }
            }
        }
        countryCodeList.sort()
        val typeSelectionAdapter = FontSpinnerAdapter(context, countryCodeList, appTypeface)
        binding.townshipSpinner.adapter = typeSelectionAdapter
        binding.townshipSpinner.setSelection(nrcTownShipPosition)
        nrcTownShipPosition = 0

    }

    /**
     * Applies the app fonts and text sizes to the insurance card texts and sets the sheet title.
     */
    private fun setTypeface() {
        val app = OwayTravelApp.instance

        app.applyTypeface(binding.insuranceLayout.insuranceHeaderText,  OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.insuranceDescriptionText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.beneficiaryTitleText, OwayTravelApp.TypefaceStyle.Bold, resources.getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.insurancePackageText, OwayTravelApp.TypefaceStyle.Bold, resources.getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.insuranceDurationText, OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.insuranceYesText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeMedium), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.insuranceNoText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeRegular), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.benefitTitleText, OwayTravelApp.TypefaceStyle.Medium, resources.getDimension(R.dimen.textSizeSmall), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.eligibilityLinkText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeRegular), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.termsLinkText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeRegular), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.cancellationLinkText, OwayTravelApp.TypefaceStyle.Regular, resources.getDimension(R.dimen.textSizeRegular), OwayTravelApp.ViewType.TextView)
        app.applyTypeface(binding.insuranceLayout.termsTitleText, OwayTravelApp.TypefaceStyle.Bold, resources.getDimension(R.dimen.textSizeRegular), OwayTravelApp.ViewType.TextView)

        binding.titleText.setText(getString(R.string.guestInfoTitle))
    }



}
