/*
 * Wraps the bus booking, order, payment, tier and currency HTTP calls as static methods, each of
 * which builds a Retrofit service and enqueues one asynchronous request. Each call runs
 * createService, then buildRetrofit (base URL chosen by BusEndpoint), then buildHttpClient (JSON
 * headers, three-minute timeouts, Stetho). It then adapts Retrofit's Callback to the caller's
 * ApiCallback. Most methods send a 2xx response to success with the HTTP status and send
 * everything else to fail. convertCurrency and fetchTier take the code from the body instead, and
 * makePaymentRaw hands back the raw response. The static fields only keep the most recently built
 * objects.
 */
package app.bus.api;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.mobile.oway.myapplication.OwayTravelApp;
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

public class BusApiClient {

    /**
     * Selects only the host: buildRetrofit maps each constant to an AppConfig URL, and the path
     * comes from the BusApiService method that is called afterwards.
     */
    public enum BusEndpoint {
        Bus,
        PromoCode,
        Tier,
        BusCheckout,
        Setting,
        AllCheckout,
        BUSInsertOrderV2,
        BusMakePayment,
        DestinationMakePayment
    }

    /**
     * Overwritten on every createService call and never read back here, so these hold only the
     * objects from the latest call, not a shared cached client.
     */
    private static Retrofit retrofit = null;
    private static OkHttpClient.Builder clientBuilder;
    private static OkHttpClient httpClient;
    /**
     * Tag for every logDebug call in this class.
     */
    private static String LOG_TAG = "Bus Retrofit Helper";


    /**
     * Uses the Bus host. On a 2xx status, success receives the HTTP status code, the reason phrase
     * (which OkHttp leaves empty for HTTP/2) and the parsed body. On any other status, fail
     * receives only the reason phrase.
     */
    public static void confirm(BusConfirmRequest request, final ApiCallback<BusConfirmResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.Bus);
        busApiService.confirmBus(request).enqueue(new Callback<BusConfirmResponse>() {
            @Override
            public void onResponse(Call<BusConfirmResponse> call, Response<BusConfirmResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Bus Confirm Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusConfirmResponse> call, Throwable t) {

                // The Throwable is dropped, so callers cannot tell a timeout, a lost connection or
                // a Gson parse error apart; Retrofit routes all of them here with the same fixed
                // text.
                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Goes to the BusCheckout host (checkoutApiUrlAlt2), not the Bus host, while using the same
     * success and fail mapping as confirm.
     */
    public static void checkout(BusCheckoutRequest request, final ApiCallback<BusCheckoutResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BusCheckout);
        busApiService.confirmBusCheckout(request).enqueue(new Callback<BusCheckoutResponse>() {
            @Override
            public void onResponse(Call<BusCheckoutResponse> call, Response<BusCheckoutResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Bus Confirm Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusCheckoutResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Bus host; the parsed body is logged and then handed to success along with the HTTP status.
     */
    public static void details(BusDetailsRequest request, final ApiCallback<BusDetailsResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.Bus);
        busApiService.getBusDetails(request).enqueue(new Callback<BusDetailsResponse>() {
            @Override
            public void onResponse(Call<BusDetailsResponse> call, Response<BusDetailsResponse> response) {
                if (response.isSuccessful()) {
                    BusDetailsResponse busDetailsResponse = response.body();
                    logDebug(LOG_TAG, ">>>Bus Details Response" + busDetailsResponse.toString());
                    callback.success(response.code(), response.message(), busDetailsResponse);
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusDetailsResponse> call, Throwable t) {
                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Both branches use the Bus host and the same response mapping; only the BusApiService method
     * differs.
     */
    public static void list(BusListRequest request, final ApiCallback<BusListResponse> callback) {
        BusApiService busApiService;
        // A trip type of exactly 1 goes to oneWayList. Any other value, for example 2 or 0, falls
        // to roundTripList.
        if (request.getTripType() == 1) {
            busApiService = createService(BusEndpoint.Bus);
            busApiService.oneWayList(request).enqueue(new Callback<BusListResponse>() {
                @Override
                public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
                    if (response.isSuccessful()) {
                        BusListResponse oneWayListResponse = response.body();
                        logDebug(LOG_TAG, ">>>One Way List Response" + oneWayListResponse.toString());
                        callback.success(response.code(), response.message(), oneWayListResponse);
                    } else {
                        callback.fail(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BusListResponse> call, Throwable t) {
                    callback.fail("retrofit error");
                }
            });
        } else {
            busApiService = createService(BusEndpoint.Bus);
            busApiService.roundTripList(request).enqueue(new Callback<BusListResponse>() {
                @Override
                public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
                    if (response.isSuccessful()) {
                        BusListResponse roundTripListResponse = response.body();
                        logDebug(LOG_TAG, ">>>One Way List Response" + roundTripListResponse.toString());
                        callback.success(response.code(), response.message(), roundTripListResponse);
                    } else {
                        callback.fail(response.message());
                    }
                }

                @Override
                public void onFailure(Call<BusListResponse> call, Throwable t) {
                    callback.fail("retrofit error");
                }
            });
        }
    }

    /**
     * Takes a separate request type but yields the same BusListResponse as list, so callers can
     * handle both results the same way.
     */
    public static void returnTripList(BusReturnTripRequest request, final ApiCallback<BusListResponse> callback) {

        BusApiService busApiService = createService(BusEndpoint.Bus);
        busApiService.listReturnTrips(request).enqueue(new Callback<BusListResponse>() {
            @Override
            public void onResponse(Call<BusListResponse> call, Response<BusListResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Bus Confirm Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusListResponse> call, Throwable t) {
                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Goes to the AllCheckout host (checkoutV3ApiUrl).
     */
    public static void allCheckouts(AllCheckOutRequest request, final ApiCallback<AllCheckOutResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.AllCheckout);
        busApiService.checkoutAll(request).enqueue(new Callback<AllCheckOutResponse>() {
            @Override
            public void onResponse(Call<AllCheckOutResponse> call, Response<AllCheckOutResponse> response) {
                // Logs at error level regardless of the tracking flag, and before the status
                // check. Retrofit only fills body() for 2xx responses, so in practice this logs
                // successful bodies.
                if (response.body() != null) {
                    Log.e("retroRES>>>", response.body().toString());
                }
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Bus Confirm Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AllCheckOutResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Uses the Setting host. Unlike most methods here, success receives the code and message read
     * from the parsed body, not the HTTP status line.
     */
    public static void convertCurrency(ConverterRequest request, final ApiCallback<ConverterResponse> callback) {
        createService(BusEndpoint.Setting).convertCurrency(request).enqueue(new Callback<ConverterResponse>() {
            @Override
            public void onResponse(Call<ConverterResponse> call, Response<ConverterResponse> response) {
                if (response.isSuccessful()) {
                    final ConverterResponse converterResponse = response.body();
                    logDebug(LOG_TAG, ">>>Converter Response" + converterResponse.toString());
                    callback.success(converterResponse.getCode(), converterResponse.getMessage(), converterResponse);
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ConverterResponse> call, Throwable t) {
                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Returns the unconverted ResponseBody and passes every HTTP response, 4xx and 5xx included,
     * to onResponse. The caller must check the code itself and owns the body stream.
     */
    public static void makePaymentRaw(BusMakePaymentRequest request, final RetrofitCallback<ResponseBody> callback) {
        BusApiService busApiService = createService(BusEndpoint.BusMakePayment);
        busApiService.makePaymentRaw(request).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                callback.onResponse(response.code(), response.message(), response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached only when no HTTP response arrived at all; the message differs from the
                // other methods' fixed text.
                callback.fail("cannot connect make payment api for webview");
            }
        });
    }

    /**
     * Shares the BusMakePayment host (paymentApiUrl) with makePaymentRaw and updatePayStatus, but
     * here the body is parsed and non-2xx goes to fail.
     */
    public static void makePayment(BusMakePaymentRequest request, final ApiCallback<BusMakePaymentResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BusMakePayment);
        busApiService.makeBusPayment(request).enqueue(new Callback<BusMakePaymentResponse>() {
            @Override
            public void onResponse(Call<BusMakePaymentResponse> call, Response<BusMakePaymentResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Check PromoCode Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusMakePaymentResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * confirmOrder, insertOrder and updateOrder all target the BUSInsertOrderV2 host
     * (orderV2BusApiUrl) and differ only in the service method and the request and response types.
     */
    public static void confirmOrder(OrderConfirmRequest request, final ApiCallback<OrderConfirmResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BUSInsertOrderV2);
        busApiService.confirmOrder(request).enqueue(new Callback<OrderConfirmResponse>() {
            @Override
            public void onResponse(Call<OrderConfirmResponse> call, Response<OrderConfirmResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Check PromoCode Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderConfirmResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Calls storeOrder on the order host; same status mapping as confirmOrder.
     */
    public static void insertOrder(OrderInsertRequest request, final ApiCallback<OrderInsertResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BUSInsertOrderV2);
        busApiService.storeOrder(request).enqueue(new Callback<OrderInsertResponse>() {
            @Override
            public void onResponse(Call<OrderInsertResponse> call, Response<OrderInsertResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Check PromoCode Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderInsertResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Calls updateOrder on the same order host as insertOrder.
     */
    public static void updateOrder(OrderUpdateRequest request, final ApiCallback<OrderUpdateResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BUSInsertOrderV2);
        busApiService.updateOrder(request).enqueue(new Callback<OrderUpdateResponse>() {
            @Override
            public void onResponse(Call<OrderUpdateResponse> call, Response<OrderUpdateResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Check PromoCode Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderUpdateResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Sends the tier request to the Tier constant, which buildRetrofit maps to flightApiUrl.
     */
    public static void fetchTier(TierRequest tierRequest, final ApiCallback<TierResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.Tier);
        busApiService.requestTier(tierRequest).enqueue(new Callback<TierResponse>() {
            @Override
            public void onResponse(Call<TierResponse> call, Response<TierResponse> response) {
                if (response.isSuccessful()) {
                    TierResponse tierResponse = response.body();
                    logDebug(LOG_TAG, ">>Tier Response" + tierResponse.toString());
                    // The body carries its code as a string. Integer.parseInt throws
                    // NumberFormatException for a null or non-numeric value such as "OK"; fail is
                    // called then, so success is reached only when the code is numeric.
                    int code;
                    try {
                        code = Integer.parseInt(tierResponse.getCode());
                    } catch (NumberFormatException e) {
                        callback.fail(tierResponse.getMessage());
                        return;
                    }
                    // The code passed on is the parsed body code, for example body "200" gives
                    // 200, independent of the HTTP status that made the response successful.
                    callback.success(code, tierResponse.getMessage(), tierResponse);
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<TierResponse> call, Throwable t) {
                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Bus host; same status mapping as confirm.
     */
    public static void startBooking(BusStartBookingRequest request, final ApiCallback<BusStartBookingResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.Bus);
        busApiService.startBooking(request).enqueue(new Callback<BusStartBookingResponse>() {
            @Override
            public void onResponse(Call<BusStartBookingResponse> call, Response<BusStartBookingResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>Start Booking Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<BusStartBookingResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Uses the BusMakePayment constant, so it shares paymentApiUrl with makePayment.
     */
    public static void updatePayStatus(UpdatePayStatusRequest request, final ApiCallback<UpdatePayStatusResponse> callback) {
        BusApiService busApiService = createService(BusEndpoint.BusMakePayment);
        busApiService.updatePayStatus(request).enqueue(new Callback<UpdatePayStatusResponse>() {
            @Override
            public void onResponse(Call<UpdatePayStatusResponse> call, Response<UpdatePayStatusResponse> response) {
                if (response.isSuccessful()) {
                    logDebug(LOG_TAG, ">>>UpdatePayStatus Response" + response.toString());
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UpdatePayStatusResponse> call, Throwable t) {

                callback.fail("retrofit error");
            }
        });
    }

    /**
     * Builds a new Retrofit, OkHttpClient and service proxy on each call. Because each
     * OkHttpClient comes from a fresh Builder, calls do not share a connection pool or dispatcher.
     */
    public static BusApiService createService(BusEndpoint endpoint) {
        return buildRetrofit(endpoint).create(BusApiService.class);
    }

    private static Retrofit buildRetrofit(BusEndpoint endpoint) {
        // Only a starting value; each of the nine BusEndpoint constants has its own case below.
        String baseUrl = AppConfig.busApiUrl;
        // Switching on a null endpoint throws NullPointerException, so callers must pass a
        // constant.
        switch (endpoint) {
            case Bus:
                baseUrl = AppConfig.busApiUrl;
                break;
            case DestinationMakePayment:
                baseUrl = AppConfig.paymentApiUrlAlt;
                break;
            case PromoCode:
                baseUrl = AppConfig.promoCodeApiUrlAlt;
                break;
            case Tier:
                baseUrl = AppConfig.flightApiUrl;
                break;
            case BusCheckout:
                baseUrl = AppConfig.checkoutApiUrlAlt2;
                break;
            case Setting:
                baseUrl = AppConfig.settingApiUrl;
                break;
            case AllCheckout:
                baseUrl = AppConfig.checkoutV3ApiUrl;
                break;
            case BUSInsertOrderV2:
                baseUrl = AppConfig.orderV2BusApiUrl;
                break;
            case BusMakePayment:
                baseUrl = AppConfig.paymentApiUrl;
                break;
        }
        // Retrofit rejects a base URL that does not end in "/" with IllegalArgumentException, so
        // each AppConfig URL must end with a slash. Gson parses response bodies into the declared
        // response classes.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * Called once per buildRetrofit, so every service gets its own client with identical settings.
     */
    private static OkHttpClient buildHttpClient() {
        clientBuilder = new OkHttpClient.Builder();
        // Application interceptor that adds JSON Accept and Content-Type headers to every request.
        // addHeader appends, so a header already on the request is kept alongside the new one.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build();

                return chain.proceed(request);
            }
        });
        // Connect, read and write each allow three minutes, so a stalled server can delay
        // onFailure by up to that long per phase.
        clientBuilder.connectTimeout(3, TimeUnit.MINUTES);
        clientBuilder.readTimeout(3, TimeUnit.MINUTES);
        clientBuilder.writeTimeout(3, TimeUnit.MINUTES);

        // As a network interceptor it runs after the header interceptor, so Stetho sees the
        // request with the added headers.
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());

        httpClient = clientBuilder.build();
        return httpClient;
    }

    /**
     * Writes to the debug log only when OwayTravelApp.isTrackingDisabled returns true; otherwise
     * the message is dropped, although callers still build the string.
     */
    public static void logDebug(String tag, String message) {
        if (OwayTravelApp.isTrackingDisabled())
            Log.d(tag, message);
    }
}
