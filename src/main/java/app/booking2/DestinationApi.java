/*
 * Sends each booking, payment, pricing and lookup request asynchronously and reports the outcome
 * to an ApiCallback. Each public method picks an ApiEndpoint, and createService turns it into a
 * base URL in buildRetrofit. It then builds a new OkHttp client and Retrofit instance and asks
 * Retrofit for a BookingApi proxy, whose method supplies the path. The call is enqueued and its
 * handler chooses between success and fail: some methods judge by HTTP status, others by the code
 * field inside the body, and several paths call neither. The three static fields are rebuilt and
 * overwritten on every request.
 */
package app.booking2;

import com.facebook.stetho.okhttp3.StethoInterceptor;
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

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.RetrofitCallback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DestinationApi {

    /**
     * Replaced by each buildRetrofit call, so it only ever holds the most recently built instance;
     * the methods here use the returned value rather than reading this field.
     */
    private static Retrofit retrofit;
    private static OkHttpClient httpClient;
    private static OkHttpClient.Builder clientBuilder;

    /**
     * Selects a server, not an operation: buildRetrofit maps each constant to a base URL, and
     * several operations share one constant, as makePayment, makePaymentWebView and
     * updatePayStatus all use DestinationMakePayment.
     */
    public enum ApiEndpoint {
        Destination, Flight, Setting, DestinationMakePayment, DestinationPromocode, DestinationV2,
        DestinationConfirm, DestinationInsertOrderV2, DestinationConfirmOrderV2, DestinationOrderUpdateV2, CreateBooking;
    }

    /**
     * Treats HTTP status 200 through 208 as success, then reports only if a body was parsed. For
     * example, a 201 with a body calls success with 201 and the HTTP reason phrase, while a 2xx
     * with no body calls neither callback. Any other status calls fail with the reason phrase.
     */
    public static void createBooking(CreateBookingRequest request, final ApiCallback callback){
        Call<CreateBookingResponse> call = createService(ApiEndpoint.CreateBooking).createBooking(request);
        call.enqueue(new Callback<CreateBookingResponse>() {
            @Override
            public void onResponse(Call<CreateBookingResponse> call, Response<CreateBookingResponse> response) {
                if (response.code() >= 200 && response.code() <= 208){
                    if (response.body() != null){
                        callback.success(response.code(), response.message(), response.body());
                    }
                } else
                    callback.fail(response.message());
            }

            @Override
            public void onFailure(Call<CreateBookingResponse> call, Throwable t) {
                // A transport failure whose Throwable has no message is dropped, so the caller
                // receives no callback at all.
                if (t.getMessage() != null)
                    callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Routed to the Setting server, with success read from the body's code field rather than the
     * HTTP status. Code 200 calls success with the body message, any other code calls fail with
     * it, and a body whose code is null calls neither callback.
     */
    public static void convertCurrency(ConverterRequest request, final ApiCallback callback){
        Call<ConverterResponse> call = createService(ApiEndpoint.Setting).convertCurrency(request);
        call.enqueue(new Callback<ConverterResponse>() {
            @Override
            public void onResponse(Call<ConverterResponse> call, Response<ConverterResponse> response) {
                if(response.body() == null){
                    callback.fail("converter response body is null");
                } else if(response.body().getCode()!= null){
                    if(response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    }else{
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ConverterResponse> call, Throwable t) {
                // The Throwable is discarded and a fixed text is sent instead, so the caller
                // cannot tell a timeout from any other network error.
                callback.fail("connecting converter api fail");
            }
        });
    }

    /**
     * Here the body code is a String and is parsed twice with Integer.parseInt. A code of "200"
     * becomes 200 and calls success; any other number calls fail with the body message. A null or
     * non-numeric code makes parseInt throw NumberFormatException inside onResponse before either
     * callback runs.
     */
    public static void makePayment(DestinationMakePaymentRequest request, final ApiCallback callback) {
        Call<DestinationMakePaymentResponse> call = createService(ApiEndpoint.DestinationMakePayment).makePayment(request);
        call.enqueue(new Callback<DestinationMakePaymentResponse>() {
            @Override
            public void onResponse(Call<DestinationMakePaymentResponse> call, Response<DestinationMakePaymentResponse> response) {
                if (response.body() != null) {
                    if (Integer.parseInt(response.body().getCode()) == 200) {
                        callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    } else
                        callback.fail(response.body().getMessage());
                } else {
                    callback.fail("make payment response body is null");
                }
            }

            @Override
            public void onFailure(Call<DestinationMakePaymentResponse> call, Throwable t) {
                callback.fail("cannot connect make payment api");
            }
        });
    }

    /**
     * Uses Retrofit's isSuccessful, so any 2xx status calls success with the parsed body even when
     * that body is null. Other statuses call fail with the reason phrase, and a Throwable without
     * a message produces no callback.
     */
    public static void confirmDestination(ConfirmRequest request, final ApiCallback callback){
        Call<ConfirmResponse> call = createService(ApiEndpoint.DestinationConfirm).confirmOrder(request);

        call.enqueue(new Callback<ConfirmResponse>() {
            @Override
            public void onResponse(Call<ConfirmResponse> call, Response<ConfirmResponse> response) {

                if (response.isSuccessful()) {
                    callback.success(response.code(), response.message(), response.body());
                }else
                    callback.fail(response.message());

            }

            @Override
            public void onFailure(Call<ConfirmResponse> call, Throwable t) {
                if (t.getMessage() != null)
                    callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Judges by the body code: a non-null body with code 200 calls success, and any other code
     * calls fail with the body message. A missing body, which Retrofit gives for non-2xx replies,
     * calls fail with a fixed text.
     */
    public static void confirmBooking(DestinationConfirmBookingRequest request, final ApiCallback callback){
        Call<DestinationConfirmBookingResponse> call = createService(ApiEndpoint.DestinationConfirmOrderV2).confirmBooking(request);
        call.enqueue(new Callback<DestinationConfirmBookingResponse>() {
            @Override
            public void onResponse(Call<DestinationConfirmBookingResponse> call, Response<DestinationConfirmBookingResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else callback.fail("confirm booking response body is null");
            }

            @Override
            public void onFailure(Call<DestinationConfirmBookingResponse> call, Throwable t) {
                callback.fail("confirm booking api connect fail");
            }
        });
    }

    /**
     * Applies the same body-code rule as confirmBooking against the DestinationInsertOrderV2
     * server, sending the request through the BookingApi storeOrder method.
     */
    public static void insertOrder(OrderInsertRequest request, final ApiCallback callback){
        Call<DestinationOrderInsertResponse> call = createService(ApiEndpoint.DestinationInsertOrderV2).storeOrder(request);
        call.enqueue(new Callback<DestinationOrderInsertResponse>() {
            @Override
            public void onResponse(Call<DestinationOrderInsertResponse> call, Response<DestinationOrderInsertResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else callback.fail("insert order response body is null");
            }

            @Override
            public void onFailure(Call<DestinationOrderInsertResponse> call, Throwable t) {
                callback.fail("cannot connect destination order insert v2 api");
            }
        });
    }

    /**
     * Uses the same server as makePayment but asks for the raw ResponseBody and applies no checks.
     * Every HTTP reply, whatever its status, is passed whole to the RetrofitCallback, which is
     * left to inspect the status and consume the body.
     */
    public static void makePaymentWebView(DestinationMakePaymentRequest request, final RetrofitCallback<ResponseBody> callback) {
        Call<ResponseBody> call = createService(ApiEndpoint.DestinationMakePayment).makePaymentRaw(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(response.code(), response.message(), response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.fail("cannot connect make payment api for webview");
            }
        });
    }

    /**
     * Passes the body's code to success unchecked, so a non-200 code still arrives as success.
     * When the body is null, for instance on a non-2xx reply, neither callback runs.
     */
    public static void getCategories(CategoryRequest request, final ApiCallback callback) {
        Call<CategoryResponse> call = createService(ApiEndpoint.Destination).getCategories(request);
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                if(response.body() != null)
                callback.success(response.body().getCode(), response.body().getMessage(), response.body());
            }
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                callback.fail("cannot connect categories api");
            }
        });
    }

    /**
     * Sent to the Flight server. Any parsed body is reported as success with its own code,
     * whatever that code is; only a missing body fails, carrying the HTTP reason phrase.
     */
    public static void getTier(TierRequest request, final ApiCallback callback) {
        Call<TierResponse> call = createService(ApiEndpoint.Flight).getTiers(request);
        call.enqueue(new Callback<TierResponse>() {
            @Override
            public void onResponse(Call<TierResponse> call, Response<TierResponse> response) {
                if (response.body() != null)
                    callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                else
                    callback.fail(response.message());
            }

            @Override
            public void onFailure(Call<TierResponse> call, Throwable t) {
                if (t.getMessage() != null)
                    callback.fail(t.getMessage());

            }
        });
    }

    /**
     * Uses the body-code rule on the DestinationOrderUpdateV2 server: code 200 succeeds, other
     * codes fail with the body message, and a null body fails with a fixed text.
     */
    public static void updateOrder(DestinationUpdateOrderRequest request, final ApiCallback callback){
        Call<DestinationUpdateOrderResponse> call = createService(ApiEndpoint.DestinationOrderUpdateV2).updateOrder(request);
        call.enqueue(new Callback<DestinationUpdateOrderResponse>() {
            @Override
            public void onResponse(Call<DestinationUpdateOrderResponse> call, Response<DestinationUpdateOrderResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else callback.fail("update order response body is null");
            }

            @Override
            public void onFailure(Call<DestinationUpdateOrderResponse> call, Throwable t) {
                callback.fail("update ordera api connect fail");
            }
        });
    }

    /**
     * Shares the DestinationMakePayment server with makePayment and, like it, parses a String code
     * with Integer.parseInt, so the same NumberFormatException case applies to a null or
     * non-numeric code.
     */
    public static void updatePayStatus(DestinationUpdatePayStatusRequest request, final ApiCallback callback) {
        Call<DestinationUpdatePayStatusResponse> call = createService(ApiEndpoint.DestinationMakePayment).updatePayStatus(request);
        call.enqueue(new Callback<DestinationUpdatePayStatusResponse>() {
            @Override
            public void onResponse(Call<DestinationUpdatePayStatusResponse> call, Response<DestinationUpdatePayStatusResponse> response) {
                if (response.body() != null) {
                    if (Integer.parseInt(response.body().getCode()) == 200) {
                        callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    } else
                        callback.fail(response.body().getMessage());
                } else callback.fail("Something was Wrong");
            }

            @Override
            public void onFailure(Call<DestinationUpdatePayStatusResponse> call, Throwable t) {
                callback.fail("cannot connect update payment status api");
            }
        });
    }

    /**
     * Every call builds a new Retrofit and a new OkHttpClient, so no client, connection pool or
     * Retrofit instance is reused between requests. Each BookingApi proxy is bound to the base URL
     * chosen for its endpoint.
     */
    public static BookingApi createService(ApiEndpoint apiEndpoint) {
        return buildRetrofit(apiEndpoint).create(BookingApi.class);
    }

    private static Retrofit buildRetrofit(ApiEndpoint apiEndpoint) {
        // The switch names every constant, so this starting value only matters for a constant that
        // has no case. A null apiEndpoint throws NullPointerException at the switch.
        String baseUrl = AppConfig.destinationApiUrl;
        switch (apiEndpoint) {
            case Destination:
                baseUrl = AppConfig.destinationApiUrl;
                break;
            case Flight: baseUrl = AppConfig.flightApiUrl;
                break;
            case DestinationPromocode: baseUrl = AppConfig.promoCodeApiUrlAlt2;
                break;
            case Setting: baseUrl = AppConfig.settingApiUrl;
                break;
            case DestinationMakePayment: baseUrl = AppConfig.paymentApiUrlAlt;
                break;
            case DestinationV2: baseUrl = AppConfig.destinationV2ApiUrl;
                break;
            case DestinationConfirm: baseUrl = AppConfig.checkoutApiUrlAlt;
                break;
            case DestinationInsertOrderV2: baseUrl = AppConfig.orderV2DestinationApiUrl;
                break;
            case DestinationConfirmOrderV2: baseUrl = AppConfig.orderV2DestinationApiUrlAlt;
                break;
            case DestinationOrderUpdateV2: baseUrl = AppConfig.orderV2DestinationApiUrlAlt2;
                break;
            case CreateBooking: baseUrl = AppConfig.destinationV2BookingApiUrl;
                break;
        }

        // Retrofit rejects, with IllegalArgumentException, a base URL whose path does not end in a
        // slash, so each configured URL must keep its trailing slash. Gson converts the request
        // and response bodies to and from the request and response classes.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Treats any 2xx status as success and passes the parsed body as it is. A non-2xx reply calls
     * neither callback, and a Throwable without a message is also dropped.
     */
    public static void getDailyRates(DailyRateRequest request, final ApiCallback callback) {
        Call<DailyRateResponse> call = createService(ApiEndpoint.DestinationV2).getDailyRates(request);
        call.enqueue(new Callback<DailyRateResponse>() {
            @Override
            public void onResponse(Call<DailyRateResponse> call, Response<DailyRateResponse> response) {

                if (response.isSuccessful()) {
                    callback.success(response.code(), response.message(), response.body());
                }
            }

            @Override
            public void onFailure(Call<DailyRateResponse> call, Throwable t) {

                if (t.getMessage() != null)
                    callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Reports every HTTP reply as success with its status and reason phrase, so a 404 or 500
     * reaches success with a null body. Only transport failures that carry a message reach fail.
     */
    public static void getDetail(DetailRequest request, final ApiCallback callback) {
        Call<DetailResponse> call = createService(ApiEndpoint.DestinationV2).getDetail(request);
        call.enqueue(new Callback<DetailResponse>() {
            @Override
            public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }

            @Override
            public void onFailure(Call<DetailResponse> call, Throwable t) {

                if (t.getMessage() != null)
                    callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Same handling as getDetail: any status, errors included, goes to success, and the caller
     * must check the code and a possibly null body.
     */
    public static void getList(ListRequest request, final ApiCallback callback) {
        Call<ListResponse> call = createService(ApiEndpoint.DestinationV2).getList(request);
        call.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                if (t.getMessage() != null)
                    callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Applies the body-code rule on the DestinationPromocode server through the BookingApi
     * checkPromocode method; a null body fails with a fixed text.
     */
    public static void getPromocodes(DestinationAllPromocodeRequest request, final ApiCallback callback){
        Call<DestinationAllPromocodeResponse> call = createService(ApiEndpoint.DestinationPromocode).checkPromocode(request);
        call.enqueue(new Callback<DestinationAllPromocodeResponse>() {
            @Override
            public void onResponse(Call<DestinationAllPromocodeResponse> call, Response<DestinationAllPromocodeResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else callback.fail("all promocode resp is null");
            }

            @Override
            public void onFailure(Call<DestinationAllPromocodeResponse> call, Throwable t) {
                callback.fail("cannot connect promocode api");
            }
        });
    }

    /**
     * Creates a fresh builder and client on each request and stores both in the static fields. The
     * application interceptor rewrites every outgoing request to carry JSON Accept and
     * Content-Type headers. Because addHeader appends, a header already set by the BookingApi
     * method stays alongside the added one.
     */
    private static OkHttpClient buildClient() {
        clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder()
                                .addHeader("Accept", "application/json")
                                .addHeader("Content-Type", "application/json");
                        request = builder.build();
                        return chain.proceed(request);
                    }
                })
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);

        // Because it is added as a network interceptor, Stetho sees each request after the header
        // interceptor above has run and as it goes over the wire.
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        httpClient = clientBuilder.build();
        return httpClient;
    }
}
