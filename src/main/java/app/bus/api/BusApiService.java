/*
 * Declares the bus app's HTTP calls for trip search, bus details, booking, payment, order storage
 * and confirmation, currency conversion and tier lookup as a Retrofit interface. Retrofit
 * generates the implementation. Each method sends its argument as the request body through the
 * instance's converter and parses the reply into the declared type. Paths have no leading slash,
 * so they resolve relative to the base URL's path. Nothing is sent until execute or enqueue is
 * called on the returned Call, and a Call runs only once, so a retry needs clone.
 */
package app.bus.api;

import com.mobile.oway.myapplication.bus.request.BusCheckoutRequest;
import com.mobile.oway.myapplication.bus.request.BusConfirmRequest;
import com.mobile.oway.myapplication.bus.request.BusDetailsRequest;
import com.mobile.oway.myapplication.bus.request.BusListRequest;
import com.mobile.oway.myapplication.bus.request.BusMakePaymentRequest;
import com.mobile.oway.myapplication.bus.request.BusReturnTripRequest;
import com.mobile.oway.myapplication.bus.request.BusStartBookingRequest;
import com.mobile.oway.myapplication.bus.request.OrderConfirmRequest;
import com.mobile.oway.myapplication.bus.request.OrderInsertRequest;
import com.mobile.oway.myapplication.bus.request.OrderUpdateRequest;
import com.mobile.oway.myapplication.bus.request.TierRequest;
import com.mobile.oway.myapplication.bus.request.payment.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.bus.response.BusCheckoutResponse;
import com.mobile.oway.myapplication.bus.response.BusConfirmResponse;
import com.mobile.oway.myapplication.bus.response.BusDetailsResponse;
import com.mobile.oway.myapplication.bus.response.BusListResponse;
import com.mobile.oway.myapplication.bus.response.BusStartBookingResponse;
import com.mobile.oway.myapplication.bus.response.OrderConfirmResponse;
import com.mobile.oway.myapplication.bus.response.OrderInsertResponse;
import com.mobile.oway.myapplication.bus.response.OrderUpdateResponse;
import com.mobile.oway.myapplication.bus.response.TierResponse;
import com.mobile.oway.myapplication.bus.response.payment.BusMakePaymentResponse;
import com.mobile.oway.myapplication.bus.response.payment.UpdatePayStatusResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;
import com.mobile.oway.myapplication.paymentV2.request.allCheckouts.AllCheckOutRequest;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.AllCheckOutResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface BusApiService {

    /**
     * One-way and round-trip search take the same request and response types and differ only in
     * the path they post to.
     */
    @POST("oneWay")
    Call<BusListResponse> oneWayList(@Body BusListRequest body);

    @POST("roundTrip")
    Call<BusListResponse> roundTripList(@Body BusListRequest body);

    @POST("busDetail")
    Call<BusDetailsResponse> getBusDetails(@Body BusDetailsRequest body);

    /**
     * Return-trip lookup has its own request type but replies with the same list type as the two
     * searches above.
     */
    @POST("returnTrip")
    Call<BusListResponse> listReturnTrips(@Body BusReturnTripRequest body);

    /**
     * Same path and body as makeBusPayment, but conversion is skipped and the raw body comes back
     * for the caller to read and parse itself.
     */
    @POST("makepayment")
    Call<ResponseBody> makePaymentRaw(@Body BusMakePaymentRequest body);

    @POST("makepayment")
    Call<BusMakePaymentResponse> makeBusPayment(@Body BusMakePaymentRequest body);

    @POST("all-checkout")
    Call<AllCheckOutResponse> checkoutAll(@Body AllCheckOutRequest body);

    @POST("startBooking")
    Call<BusStartBookingResponse> startBooking(@Body BusStartBookingRequest body);

    @POST("updatepaystatus")
    Call<UpdatePayStatusResponse> updatePayStatus(@Body UpdatePayStatusRequest body);

    @POST("store")
    Call<OrderInsertResponse> storeOrder(@Body OrderInsertRequest body);

    /**
     * Three methods share the confirm path. This one uses PUT, and the two below both POST with
     * different body and response types, so which type gets parsed depends only on the method the
     * caller picks.
     */
    @PUT("confirm")
    Call<OrderConfirmResponse> confirmOrder(@Body OrderConfirmRequest body);

    @PUT("update")
    Call<OrderUpdateResponse> updateOrder(@Body OrderUpdateRequest body);

    @POST("confirm")
    Call<BusCheckoutResponse> confirmBusCheckout(@Body BusCheckoutRequest body);

    @POST("confirm")
    Call<BusConfirmResponse> confirmBus(@Body BusConfirmRequest body);

    @POST("currencyconversion")
    Call<ConverterResponse> convertCurrency(@Body ConverterRequest body);

    @POST("owayTier")
    Call<TierResponse> requestTier(@Body TierRequest body);

}
