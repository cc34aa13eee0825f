/*
 * Declares the booking service's HTTP endpoints as a Retrofit interface, which Retrofit implements
 * at runtime. Each method POSTs its request object, converted to the body by the Retrofit
 * instance's converter, to a path relative to that instance's base URL. It returns a Call that
 * does nothing until execute or enqueue is called on it. A Call runs only once, so a retry needs
 * clone().
 */
package app.booking2;

import com.mobile.oway.myapplication.destinationV2.request.CategoryRequest;
import com.mobile.oway.myapplication.destinationV2.request.TierRequest;
import com.mobile.oway.myapplication.destinationV2.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.destinationV2.request.confirmBooking.DestinationConfirmBookingRequest;
import com.mobile.oway.myapplication.destinationV2.request.createBooking.CreateBookingRequest;
import com.mobile.oway.myapplication.destinationV2.request.dailyRate.DailyRateRequest;
import com.mobile.oway.myapplication.destinationV2.request.detail.DetailRequest;
import com.mobile.oway.myapplication.destinationV2.request.list.ListRequest;
import com.mobile.oway.myapplication.destinationV2.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.destinationV2.request.orderUpdate.DestinationUpdateOrderRequest;
import com.mobile.oway.myapplication.destinationV2.request.payment.DestinationMakePaymentRequest;
import com.mobile.oway.myapplication.destinationV2.request.promocode.DestinationAllPromocodeRequest;
import com.mobile.oway.myapplication.destinationV2.request.updatePayStatus.DestinationUpdatePayStatusRequest;
import com.mobile.oway.myapplication.destinationV2.response.categories.CategoryResponse;
import com.mobile.oway.myapplication.destinationV2.response.confirm.ConfirmResponse;
import com.mobile.oway.myapplication.destinationV2.response.confirmBooking.DestinationConfirmBookingResponse;
import com.mobile.oway.myapplication.destinationV2.response.createBooking.CreateBookingResponse;
import com.mobile.oway.myapplication.destinationV2.response.dailyRate.DailyRateResponse;
import com.mobile.oway.myapplication.destinationV2.response.detail.DetailResponse;
import com.mobile.oway.myapplication.destinationV2.response.list.ListResponse;
import com.mobile.oway.myapplication.destinationV2.response.orderInsert.DestinationOrderInsertResponse;
import com.mobile.oway.myapplication.destinationV2.response.orderUpdate.DestinationUpdateOrderResponse;
import com.mobile.oway.myapplication.destinationV2.response.payment.DestinationMakePaymentResponse;
import com.mobile.oway.myapplication.destinationV2.response.promocode.DestinationAllPromocodeResponse;
import com.mobile.oway.myapplication.destinationV2.response.tier.TierResponse;
import com.mobile.oway.myapplication.destinationV2.response.updatePayStatus.DestinationUpdatePayStatusResponse;
import com.mobile.oway.myapplication.model.request.currencyConverter.ConverterRequest;
import com.mobile.oway.myapplication.model.response.currencyConverter.ConverterResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BookingApi {

    /**
     * The paths carry no leading slash, so Retrofit appends them to the base URL's path instead of
     * replacing it; adding a slash would change every URL.
     */
    @POST("currencyconversion")
    Call<ConverterResponse> convertCurrency(@Body ConverterRequest request);

    @POST("makepayment")
    Call<DestinationMakePaymentResponse> makePayment(@Body DestinationMakePaymentRequest request);

    @POST("update")
    Call<DestinationUpdateOrderResponse> updateOrder(@Body DestinationUpdateOrderRequest request);

    @POST("categories")
    Call<CategoryResponse> getCategories(@Body CategoryRequest request);

    @POST("dailyrate")
    Call<DailyRateResponse> getDailyRates(@Body DailyRateRequest request);

    @POST("checkpromocodev1")
    Call<DestinationAllPromocodeResponse> checkPromocode(@Body DestinationAllPromocodeRequest request);

    @POST("create")
    Call<CreateBookingResponse> createBooking(@Body CreateBookingRequest request);

    /**
     * confirmBooking and confirmOrder both POST to confirm and differ only in the request and
     * response types used to encode the body and parse the reply.
     */
    @POST("confirm")
    Call<DestinationConfirmBookingResponse> confirmBooking(@Body DestinationConfirmBookingRequest request);

    @POST("owayTier")
    Call<TierResponse> getTiers(@Body TierRequest request);

    @POST("detail")
    Call<DetailResponse> getDetail(@Body DetailRequest request);

    @POST("store")
    Call<DestinationOrderInsertResponse> storeOrder(@Body OrderInsertRequest request);

    @POST("confirm")
    Call<ConfirmResponse> confirmOrder(@Body ConfirmRequest request);

    @POST("updatepaystatus")
    Call<DestinationUpdatePayStatusResponse> updatePayStatus(@Body DestinationUpdatePayStatusRequest request);

    /**
     * Hits the same makepayment endpoint as makePayment but hands back the unconverted
     * ResponseBody, which the caller must read and close itself so the connection is released.
     */
    @POST("makepayment")
    Call<ResponseBody> makePaymentRaw(@Body DestinationMakePaymentRequest request);

    /**
     * Like every method here, getList sends its input in the body even though it only fetches
     * data, because the endpoint is declared as POST rather than GET.
     */
    @POST("list")
    Call<ListResponse> getList(@Body ListRequest request);

}
