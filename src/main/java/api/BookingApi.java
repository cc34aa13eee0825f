/*
 * Declares the HTTP endpoints as a Retrofit interface: Retrofit generates the implementation,
 * turns each @Body object into a request body and converts each reply into the declared response
 * type. Every path is relative and is resolved against the base URL of whichever Retrofit instance
 * creates the service, so one path can reach different hosts. Several methods share one path and
 * verb and differ only in the body and response types they convert. A returned Call sends nothing
 * until execute() or enqueue() is called on it, and each Call can run only once.
 */
package api;

import com.mobile.oway.myapplication.flightV3.request.ConfirmFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.RoundTripReqest;
import com.mobile.oway.myapplication.flightV3.request.SearchFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.VerifyFlightRequest;
import com.mobile.oway.myapplication.flightV3.request.confirmBooking.ConfirmBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.flightV3.request.orderUpdate.UpdateOrderRequest;
import com.mobile.oway.myapplication.flightV3.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.flightV3.request.prepareBooking.PrepareBookingRequest;
import com.mobile.oway.myapplication.flightV3.request.promocode.AllPromocodeRequest;
import com.mobile.oway.myapplication.flightV3.request.updatePayStatus.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.flightV3.response.confirm.ConfirmFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.confirmBooking.ConfirmBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.ip.IPResponse;
import com.mobile.oway.myapplication.flightV3.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.flightV3.response.orderUpdate.UpdateOrderResponse;
import com.mobile.oway.myapplication.flightV3.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.flightV3.response.prepareBooking.PrepareBookingResponse;
import com.mobile.oway.myapplication.flightV3.response.promocode.AllPromocodeResponse;
import com.mobile.oway.myapplication.flightV3.response.search.FlightSearchResponse;
import com.mobile.oway.myapplication.flightV3.response.search.ReturnSearchFlightResponse;
import com.mobile.oway.myapplication.flightV3.response.updatePayStatus.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.flightV3.response.verify.VerifyResponse;
import com.mobile.oway.myapplication.generalAlert.data.GeneralAlertRevampResponse;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckOutRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceCheckoutConfirmRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceConfirmRequest;
import com.mobile.oway.myapplication.insurance.request.InsuranceOrderConfirmRequest;
import com.mobile.oway.myapplication.insurance.response.InsuranceCheckoutConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceConfirmResponse;
import com.mobile.oway.myapplication.insurance.response.InsuranceOrderConfirmResponse;
import com.mobile.oway.myapplication.model.common.GeneralAlertResponse;
import com.mobile.oway.myapplication.model.input.autocomplete.AutoCompleteDataObj;
import com.mobile.oway.myapplication.model.request.crossSell.CrossSellRequest;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest;
import com.mobile.oway.myapplication.model.response.crossSell.CrossSellResponse;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceOrderInsertResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceSearchResponse;
import com.mobile.oway.myapplication.model.response.insurance.InsuranceUpdateResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.FlightAllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightAllChekcoutSourceResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BookingApi {
    /**
     * makeRequest is also mapped by searchFlightV2 and searchFlightV3 with the same request and
     * response types, so all three send identical requests.
     */
    @POST("makeRequest")
    Call<FlightSearchResponse> searchFlight(@Body SearchFlightRequest flightSearchRequest);

    @POST("prepareBooking")
    Call<PrepareBookingResponse> prepareBooking(@Body PrepareBookingRequest prepareBookingRequest);

    /**
     * Retrofit appends each argument as a query parameter. The two ints are sent as decimal text,
     * and a null String argument is left out of the URL.
     */
    @GET("general-alerts")
    Call<GeneralAlertRevampResponse> getGeneralAlerts(@Query("channelType") int channelType,
                                                      @Query("subChannelType") int subChannelType,
                                                      @Query("productType") String productType,
                                                      @Query("lang") String lang,
                                                      @Query("userCode") String userCode);

    /**
     * Both values go into the query string, and a null origin or productType is omitted rather
     * than sent empty.
     */
    @GET("destination")
    Call<AutoCompleteDataObj> getDestinations(@Query("origin") String origin, @Query("productType") String productType);

    @POST("cross-sell")
    Call<CrossSellResponse> crossSell(@Body CrossSellRequest request);

    @POST("currencyconversion")
    Call<ConverterResponse> convertCurrency(@Body ConverterRequest converterRequest);

    @POST("register")
    Call<GuestRegisterResponse> registerGuest(@Body GuestRegisterRequest request);

    /**
     * store is shared with insertInsuranceOrder. The body type decides what is serialized, and the
     * declared response type decides what the reply is parsed into.
     */
    @POST("store")
    Call<OrderInsertResponse> insertOrder(@Body OrderInsertRequest request);

    /**
     * Five methods map confirm, each with its own body and response types. Picking the wrong one
     * sends a different body shape to the same path, or parses the reply into a type whose fields
     * may not match it.
     */
    @POST("confirm")
    Call<InsuranceOrderConfirmResponse> confirmInsuranceOrder(@Body InsuranceOrderConfirmRequest request);

    /**
     * Four methods map all-checkout using three distinct body types. checkoutFlightAll reads the
     * reply as a different response type from checkoutAll.
     */
    @POST("all-checkout")
    Call<AllCheckOutResponse> checkoutAll(@Body AllCheckOutRequest request);

    @POST("all-checkout")
    Call<FlightAllChekcoutSourceResponse> checkoutFlightAll(@Body FlightAllCheckOutRequest request);

    @POST("confirm")
    Call<InsuranceCheckoutConfirmResponse> confirmInsuranceCheckout(@Body InsuranceCheckoutConfirmRequest request);

    @POST("search")
    Call<InsuranceSearchResponse> searchInsurance(@Body InsuranceSearchRequest request);

    @POST("store")
    Call<InsuranceOrderInsertResponse> insertInsuranceOrder(@Body InsuranceOrderInsertRequest request);

    /**
     * update is also used by updateOrder, which sends order types instead of insurance types.
     */
    @POST("update")
    Call<InsuranceUpdateResponse> updateInsurance(@Body InsuranceUpdateRequest request);

    /**
     * The typed text goes out as the single q parameter. The reply has the same type as
     * getDestinations, so both lookups yield the same model.
     */
    @GET("flight")
    Call<AutoCompleteDataObj> autoCompleteFlight(@Query("q") String query);

    @POST("update")
    Call<UpdateOrderResponse> updateOrder(@Body UpdateOrderRequest request);

    @POST("makeRequest")
    Call<FlightSearchResponse> searchFlightV2(@Body SearchFlightRequest search);

    /**
     * This differs from getGeneralAlerts in path, query and response type, so the two are not
     * interchangeable.
     */
    @GET("generalalert")
    Call<GeneralAlertResponse> getGeneralAlert(@Query("pageType") String pageType);

    @POST("confirm")
    Call<ConfirmFlightResponse> confirmFlight(@Body ConfirmFlightRequest request);

    @POST("confirm")
    Call<ConfirmBookingResponse> confirmBooking(@Body ConfirmBookingRequest request);

    /**
     * checkoutFlight and checkoutInsurance both read the reply as FlightCheckoutResponse, although
     * their bodies differ.
     */
    @POST("all-checkout")
    Call<FlightCheckoutResponse> checkoutFlight(@Body AllCheckOutRequest request);

    @POST("all-checkout")
    Call<FlightCheckoutResponse> checkoutInsurance(@Body InsuranceCheckOutRequest request);

    @POST("confirm")
    Call<InsuranceConfirmResponse> confirmInsurance(@Body InsuranceConfirmRequest request);

    /**
     * The reply is its own search response type, distinct from the FlightSearchResponse returned
     * by the makeRequest methods.
     */
    @POST("requestRoundTrip")
    Call<ReturnSearchFlightResponse> requestRoundTrip(@Body RoundTripReqest request);

    /**
     * makePaymentRaw posts the same body to the same path but skips response conversion.
     */
    @POST("makepayment")
    Call<MakePaymentResponse> makePayment(@Body MakePaymentRequest request);

    @GET("ip.php")
    Call<IPResponse> getIpAddress(@Query("cmd") String cmd);

    /**
     * ResponseBody hands back the unconverted reply. The caller reads it once and must close it to
     * release the connection.
     */
    @POST("makepayment")
    Call<ResponseBody> makePaymentRaw(@Body MakePaymentRequest request);

    @POST("makeRequest")
    Call<FlightSearchResponse> searchFlightV3(@Body SearchFlightRequest search);

    @POST("updatepaystatus")
    Call<UpdatePayStatusResponse> updatePayStatus(@Body UpdatePayStatusRequest request);

    @POST("verifyFlight")
    Call<VerifyResponse> verifyFlight(@Body VerifyFlightRequest request);

    @POST("checkpromocodev1")
    Call<AllPromocodeResponse> checkPromocode(@Body AllPromocodeRequest request);

}
