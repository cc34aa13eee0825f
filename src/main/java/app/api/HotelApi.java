/*
 * Declares the Retrofit endpoints for hotel search, detail, filters, booking, order, payment,
 * confirmation, autocomplete and reservation checks. Each method returns a Call that does nothing
 * until HotelApiClient enqueues it. All paths are relative, so the same interface is resolved
 * against whichever base URL HotelApiClient.createApi was built with. The host and prefix a method
 * actually reaches therefore depend on the Endpoint chosen there, not on this interface.
 */
package app.api;

import com.mobile.oway.myapplication.hotel.request.checkReservation.CheckReservationRequest;
import com.mobile.oway.myapplication.hotel.request.confirm.ConfirmRequest;
import com.mobile.oway.myapplication.hotel.request.createBooking.CreateBooking;
import com.mobile.oway.myapplication.hotel.request.detailRequest.DetailRequest;
import com.mobile.oway.myapplication.hotel.request.listRequest.ListRequest;
import com.mobile.oway.myapplication.hotel.request.orderConfirm.OrderConfirmRequest;
import com.mobile.oway.myapplication.hotel.request.orderInsert.OrderInsertRequest;
import com.mobile.oway.myapplication.hotel.request.orderUpdate.OrderUpdateRequest;
import com.mobile.oway.myapplication.hotel.request.payment.MakePaymentRequest;
import com.mobile.oway.myapplication.hotel.request.updatePayStatus.UpdatePayStatusRequest;
import com.mobile.oway.myapplication.hotel.response.autocompletResponse.AutocompleteResponse;
import com.mobile.oway.myapplication.hotel.response.checkReservation.CheckReservationResponse;
import com.mobile.oway.myapplication.hotel.response.confirm.ConfirmHotelResponse;
import com.mobile.oway.myapplication.hotel.response.createBooking.CreateBookingResponse;
import com.mobile.oway.myapplication.hotel.response.detailResponse.DetailResponse;
import com.mobile.oway.myapplication.hotel.response.filterResponse.FilterListResponse;
import com.mobile.oway.myapplication.hotel.response.listResponse.ListResponse;
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateRequest;
import com.mobile.oway.myapplication.hotel.response.mtmOrderUpdate.MtmOrderUpdateResponse;
import com.mobile.oway.myapplication.hotel.response.orderConfirm.OrderConfirmResponse;
import com.mobile.oway.myapplication.hotel.response.orderInsert.OrderInsertResponse;
import com.mobile.oway.myapplication.hotel.response.orderUpdate.OrderUpdateResponse;
import com.mobile.oway.myapplication.hotel.response.payment.MakePaymentResponse;
import com.mobile.oway.myapplication.hotel.response.updatePayStatus.UpdatePayStatusResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HotelApi {
    /**
     * "./" resolves to the base URL itself. With Endpoint.Hotel the search is posted straight to
     * hotelBaseApiUrl plus the V2 segment and "/".
     */
    @POST("./")
    Call<ListResponse> searchHotels(@Body ListRequest listRequest);

    /**
     * Retrofit substitutes slug into the path and URL-encodes it, so a slug containing "/" stays a
     * single path segment.
     */
    @POST("{slug}")
    Call<DetailResponse> getHotelDetail(@Path("slug") String slug, @Body DetailRequest detailRequest);

    @POST("getfilters")
    Call<FilterListResponse> getFilters(@Body ListRequest listRequest);

    @POST("order")
    Call<CreateBookingResponse> createBooking(@Body CreateBooking createBooking);

    @POST("update")
    Call<MtmOrderUpdateResponse> updateMtmOrder(@Body MtmOrderUpdateRequest mtmOrderUpdateRequest);

    /**
     * PUT on "update", while updateMtmOrder POSTs to "update"; HotelApiClient sends the two to
     * different bases (OrderUpdate versus HotelMtmOrderUpdate).
     */
    @PUT("update")
    Call<OrderUpdateResponse> updateOrder(@Body OrderUpdateRequest orderUpdateRequest);

    /**
     * PUT on "confirm"; confirmHotel below POSTs to the same relative path, and HotelApiClient
     * separates them by base URL (OrderConfirm versus Confirm).
     */
    @PUT("confirm")
    Call<OrderConfirmResponse> confirmOrder(@Body OrderConfirmRequest orderConfirmRequest);

    @POST("store")
    Call<OrderInsertResponse> insertOrder(@Body OrderInsertRequest orderInsertRequest);

    @POST("makepayment")
    Call<MakePaymentResponse> makePayment(@Body MakePaymentRequest makePaymentRequest);

    /**
     * Same POST as makePayment, but returning ResponseBody bypasses the Gson converter, so the
     * caller receives the unparsed reply.
     */
    @POST("makepayment")
    Call<ResponseBody> makePaymentWebView(@Body MakePaymentRequest makePaymentRequest);

    @POST("updatepaystatus")
    Call<UpdatePayStatusResponse> updatePayStatus(@Body UpdatePayStatusRequest updatePayStatusRequest);

    @POST("confirm")
    Call<ConfirmHotelResponse> confirmHotel(@Body ConfirmRequest confirmRequest);

    /**
     * The keyword is sent URL-encoded as the q query parameter; Retrofit omits the parameter
     * entirely when the value is null.
     */
    @GET("hotelrevamp")
    Call<AutocompleteResponse> searchAutocomplete(@Query("q") String keyword);

    /**
     * Sent as the productType query parameter on a GET, so the request carries no body.
     */
    @GET("destination")
    Call<AutocompleteResponse> getTrendingDestinations(@Query("productType") String type);

    @POST("checkReservation")
    Call<CheckReservationResponse> checkReservation(@Body CheckReservationRequest checkReservationRequest);
}
