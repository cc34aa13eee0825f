/*
 * Builds Retrofit clients for several hotel backends and wraps each HotelApi call in an
 * asynchronous request that reports to an ApiCallback or RetrofitCallback. Every public wrapper
 * picks an Endpoint, createApi turns it into a base URL from AppConfig in buildRetrofit, and
 * buildHttpClient supplies an OkHttp client with JSON headers, three-minute timeouts, the
 * platform's default trust store and hostname check, and a Stetho network interceptor. Nothing is
 * shared between calls: each request gets freshly built Retrofit and OkHttp instances. The
 * wrappers judge success differently (some by HTTP status, some by the code field in the body,
 * some pass every reply through), so a caller must know which rule its wrapper applies.
 */
package app.api;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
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

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.config2.AppConfig;
import app.currency.ApiCallback;
import app.currency.RetrofitCallback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HotelApiClient {
    /**
     * Selects the base URL in buildRetrofit; the HotelApi method called afterwards must suit the
     * endpoint, because its relative path is resolved against that base.
     */
    public enum Endpoint {
        Hotel, IntHotel, HotelMtmOrderUpdate, Confirm, OrderInsert, Payment, HotelTrending, OrderUpdate, OrderConfirm, AutoComplete
    }

    /**
     * Builds a new Retrofit instance and a new OkHttp client on every call, so no connection pool,
     * cache or interceptor state carries over between requests.
     */
    public static HotelApi createApi(Endpoint url) {
        return buildRetrofit(url).create(HotelApi.class);
    }

    private static Retrofit buildRetrofit(Endpoint endpoint) {
        String baseUrl;
        // Hotel and IntHotel differ only in the version segment (V2 versus V4). The appended "/"
        // matters because Retrofit rejects a base URL that does not end in a slash and resolves
        // relative paths against its last segment.
        switch (endpoint) {
            case Hotel:
                baseUrl = AppConfig.hotelBaseApiUrl + AppConfig.apiVersionV2 + "/";
                break;
            case IntHotel:
                baseUrl = AppConfig.hotelBaseApiUrl + AppConfig.apiVersionV4 + "/";
                break;
            // "order/" is appended to hotelApiUrl, so updateMtmOrder's "update" path becomes
            // order/update under that host.
            case HotelMtmOrderUpdate:
                baseUrl = AppConfig.hotelApiUrl + "order/";
                break;
            case Confirm:
                baseUrl = AppConfig.checkoutApiUrl;
                break;
            // Three endpoints share one base; HotelApi tells them apart by path and verb: POST
            // store, PUT update, PUT confirm.
            case OrderInsert:
            case OrderUpdate:
            case OrderConfirm:
                baseUrl = AppConfig.orderV3HotelApiUrl;
                break;
            case Payment:
                baseUrl = AppConfig.paymentApiUrlAlt;
                break;
            case AutoComplete:
                baseUrl = AppConfig.autocompleteUrlAlt;
                break;
            case HotelTrending:
                baseUrl = AppConfig.trendingApiUrl;
                break;
            // Every Endpoint constant already has its own case; this default keeps baseUrl
            // definitely assigned for the compiler.
            default:
                baseUrl = AppConfig.hotelApiUrl;
        }

        Log.d("TAG", "base URL==" + baseUrl);

        // The Gson converter serialises request objects to JSON bodies and parses replies into the
        // declared response types. Methods returning ResponseBody are left unparsed.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The header interceptor is an application interceptor and runs once per call. Stetho is
        // added as a network interceptor, so it sees each request as sent, headers included.
        // OkHttp's sslSocketFactory overload takes the trust manager behind the factory, and both
        // arguments here come from defaultTrustManager.
        builder.addInterceptor(HotelApiClient::addJsonHeaders)
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .sslSocketFactory(createSslSocketFactory(defaultTrustManager()), defaultTrustManager())
                .hostnameVerifier(HotelApiClient::verifyHostname)
                .addNetworkInterceptor(new StethoInterceptor());
        return builder.build();
    }

    /**
     * Adds JSON Accept and Content-Type headers to every request, including the GET calls that
     * carry no body.
     */
    private static okhttp3.Response addJsonHeaders(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build());
    }

    private static X509TrustManager defaultTrustManager() {
        TrustManagerFactory trustManagerFactory;
        // Starts empty so the variable is assigned even when the try block exits early.
        TrustManager[] trustManagers = new TrustManager[]{};

        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default set of trusted
            // certificate authorities.
            trustManagerFactory.init((KeyStore) null);
            trustManagers = trustManagerFactory.getTrustManagers();
            // OkHttp needs exactly one X509TrustManager here. Any other result raises
            // IllegalStateException, which the multi-catch below does not catch, so it reaches the
            // caller.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }

        return (X509TrustManager) trustManagers[0];
    }

    /**
     * Produces a TLS socket factory whose only trust manager is the one passed in, with
     * SecureRandom seeding the handshakes.
     */
    private static SSLSocketFactory createSslSocketFactory(X509TrustManager trustManager) {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }

        return sslContext.getSocketFactory();
    }

    /**
     * Delegates to the platform's default verifier, so the server certificate must still match the
     * requested hostname.
     */
    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Posts a hotel search to the endpoint that HotelUtils.hotelTypeOf picks from the criteria's
     * region, logging the request and response as JSON. request.getCriteria() must be non-null.
     */
    public static void searchHotels(ListRequest request, final ApiCallback<ListResponse> callback) {
        Log.d("TAG", "Search Request>>>" + new Gson().toJson(request));
        createApi(HotelUtils.hotelTypeOf(request.getCriteria().getRegion())).searchHotels(request).enqueue(new Callback<ListResponse>() {
            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                // When the throwable carries no message, the callback is not invoked at all, so
                // the caller gets neither success nor fail.
                if (t.getMessage() != null) {
                    callback.fail(t.getMessage());
                }

            }

            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // Retrofit fills body() only for 2xx replies (error payloads go to errorBody), so
                // the non-200 branch below handles 2xx codes such as 201.
                if (response.body() != null) {
                    if(response.code() == 200) {
                        Log.d("TAG", "Search response>>>" + new Gson().toJson(response.body()));
                        callback.success(response.code(), response.message(), response.body());
                    }
                    else{
                        // A body code of "004" makes fail receive the string "004" itself instead
                        // of a message. getCode must be non-null for this comparison.
                        if(response.body().getCode().equalsIgnoreCase("004")){
                            callback.fail(response.body().getCode());
                        }
                      else {
                        // An empty body message falls back to the HTTP reason phrase, for example
                        // "Created" on a 201.
                        String message = response.body().getMessage().isEmpty() ? response.message() : response.body().getMessage();
                        callback.fail(message);
                    }
                    }
                }else{
                    // A 404 without a parsed body is reported as success with a null body. Any
                    // other bodiless reply, such as a 500, goes to fail with the raw reason
                    // phrase.
                    if(response.code() == 404){
                        callback.success(response.code(), response.message(), null);
                    }else {
                        callback.fail(response.raw().message());
                    }
                }
            }
        });
    }

    /**
     * Posts to the slug path on the endpoint chosen by region. Every HTTP reply, error or not,
     * goes to success with its status, so callers must check the code and handle a null body.
     */
    public static void getHotelDetail(String hotelId, DetailRequest request, final ApiCallback<DetailResponse> callback) {
        Call<DetailResponse> call = createApi(HotelUtils.hotelTypeOf(request.getRegion())).getHotelDetail(hotelId, request);
        Log.d("TAG", "call==" + call.toString() + "slug==" + hotelId);
        call.enqueue(new Callback<DetailResponse>() {
            @Override
            public void onFailure(Call<DetailResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    callback.fail(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<DetailResponse> call, Response<DetailResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }
        });
    }

    /**
     * Fetches filter options for the same search criteria as searchHotels, routed by region. Every
     * reply reaches success, including a 500 with a null body.
     */
    public static void getFilters(ListRequest request, final ApiCallback<FilterListResponse> callback) {
        Log.d("filter request", "filter request=" + new Gson().toJson(request));
        createApi(HotelUtils.hotelTypeOf(request.getCriteria().getRegion())).getFilters(request).enqueue(new Callback<FilterListResponse>() {
            @Override
            public void onFailure(Call<FilterListResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    callback.fail(t.getMessage());
                }
            }

            @Override
            public void onResponse(Call<FilterListResponse> call, Response<FilterListResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }
        });
    }

    /**
     * Posts the booking to "order" under the V2 hotel base. Success needs both a parsed body and
     * HTTP 200; every fail receives the HTTP reason phrase, never the body's own message.
     */
    public static void createBooking(CreateBooking createBooking, final ApiCallback<CreateBookingResponse> callback) {
        createApi(Endpoint.Hotel).createBooking(createBooking).enqueue(new Callback<CreateBookingResponse>() {
            @Override
            public void onFailure(Call<CreateBookingResponse> call, Throwable t) {
                // A connection failure with no message reports the fixed text "retrofit error", so
                // fail always gets a non-null string on this path.
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }

            @Override
            public void onResponse(Call<CreateBookingResponse> call, Response<CreateBookingResponse> response) {
                if (response.body() != null) {
                    Log.e(" Code ", response.body().getCode() + "");
                    Log.e(" message ", response.body().getMessage());
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            callback.success(response.code(), response.message(), response.body());
                        }
                    } else {
                        callback.fail(response.message());
                    }
                } else {
                    callback.fail(response.message());
                }
            }
        });
    }

    /**
     * Uses the same rules as createBooking, POSTing to "update" under hotelApiUrl plus "order/":
     * HTTP status decides the outcome, and the body code is only logged.
     */
    public static void updateMtmOrder(MtmOrderUpdateRequest mtmOrderUpdateRequest, final ApiCallback<MtmOrderUpdateResponse> apiCallback) {
        createApi(Endpoint.HotelMtmOrderUpdate).updateMtmOrder(mtmOrderUpdateRequest).enqueue(new Callback<MtmOrderUpdateResponse>() {
            @Override
            public void onFailure(Call<MtmOrderUpdateResponse> call, Throwable t) {
                apiCallback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }

            @Override
            public void onResponse(Call<MtmOrderUpdateResponse> call, Response<MtmOrderUpdateResponse> response) {
                if (response.body() != null) {
                    Log.e(" Code ", response.body().getCode() + "");
                    Log.e(" message ", response.body().getMessage());
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            apiCallback.success(response.code(), response.message(), response.body());
                        }
                    } else {
                        apiCallback.fail(response.message());
                    }
                } else {
                    apiCallback.fail(response.message());
                }

            }
        });
    }

    /**
     * Sends a PUT to the order base. Success is decided by the numeric code inside the body, not
     * the HTTP status, and that body code and body message are what success receives. The
     * ApiCallback is used without a type argument.
     */
    public static void updateOrder(OrderUpdateRequest orderUpdateRequest, final ApiCallback apiCallback) {
        createApi(Endpoint.OrderUpdate).updateOrder(orderUpdateRequest).enqueue(new Callback<OrderUpdateResponse>() {
            @Override
            public void onResponse(Call<OrderUpdateResponse> call, Response<OrderUpdateResponse> response) {
                if (response.body() != null) {
                    // getCode must be non-null for the unboxing. For example, HTTP 200 with a body
                    // code of 400 goes to fail with the body's message.
                    if (response.body().getCode().intValue() == 200) {
                        apiCallback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        apiCallback.fail(response.body().getMessage());
                    }
                } else {
                    apiCallback.fail("Something was Wrong");
                }
            }

            @Override
            public void onFailure(Call<OrderUpdateResponse> call, Throwable t) {
                // Connection failures report this fixed text, and the throwable's own message is
                // discarded.
                apiCallback.fail("update ordera api connect fail");
            }
        });
    }

    /**
     * Follows the same rules as updateOrder on the shared order base, except that a connection
     * failure passes the throwable's message, which may be null.
     */
    public static void confirmOrder(OrderConfirmRequest orderConfirmRequest, final ApiCallback apiCallback) {
        createApi(Endpoint.OrderConfirm).confirmOrder(orderConfirmRequest).enqueue(new Callback<OrderConfirmResponse>() {
            @Override
            public void onResponse(Call<OrderConfirmResponse> call, Response<OrderConfirmResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode().intValue() == 200) {
                        apiCallback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        apiCallback.fail(response.body().getMessage());
                    }
                } else {
                    apiCallback.fail("Something was Wrong");
                }

            }

            @Override
            public void onFailure(Call<OrderConfirmResponse> call, Throwable t) {
                apiCallback.fail(t.getMessage());
            }
        });
    }

    /**
     * Inserts the order on the shared order base, logging the request JSON. HTTP 200 with a parsed
     * body means success, and the body code is only logged.
     */
    public static void insertOrder(OrderInsertRequest orderInsertRequest, final ApiCallback<OrderInsertResponse> callback) {
        Log.d("TAG", "orderinsert=" + new Gson().toJson(orderInsertRequest));
        createApi(Endpoint.OrderInsert).insertOrder(orderInsertRequest).enqueue(new Callback<OrderInsertResponse>() {
            @Override
            public void onResponse(Call<OrderInsertResponse> call, Response<OrderInsertResponse> response) {
                if (response.body() != null) {
                    Log.e(" Code ", response.body().getCode() + "");
                    Log.e(" message ", response.body().getMessage());
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            callback.success(response.code(), response.message(), response.body());
                        }
                    } else {
                        callback.fail(response.message());
                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<OrderInsertResponse> call, Throwable t) {
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }
        });
    }

    /**
     * The body code arrives as a string and is parsed with Integer.parseInt. "200" and "00200"
     * both succeed, "402" goes to fail with the body message, and a non-numeric code throws
     * NumberFormatException inside the callback.
     */
    public static void makePayment(MakePaymentRequest body, final ApiCallback callback) {
        createApi(Endpoint.Payment).makePayment(body).enqueue(new Callback<MakePaymentResponse>() {
            @Override
            public void onResponse(Call<MakePaymentResponse> call, Response<MakePaymentResponse> response) {
                if (response.body() != null) {
                    if (Integer.parseInt(response.body().getCode()) == 200) {
                        callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("Something was Wrong");
                }
            }

            @Override
            public void onFailure(Call<MakePaymentResponse> call, Throwable t) {
                // The throwable is discarded; every connection failure yields this same text.
                callback.fail("cannot connect make payment api");
            }
        });
    }

    /**
     * Every HTTP reply, whatever its status, is handed whole to RetrofitCallback.onResponse with
     * its code and reason phrase, and reading the raw ResponseBody is left to the caller. Only
     * connection failures go to fail.
     */
    public static void makePaymentWebView(MakePaymentRequest body, final RetrofitCallback<ResponseBody> callback) {
        createApi(Endpoint.Payment).makePaymentWebView(body).enqueue(new Callback<ResponseBody>() {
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
     * POSTs to updatepaystatus on the payment base, using the same string-code parsing and
     * outcomes as makePayment.
     */
    public static void updatePayStatus(UpdatePayStatusRequest body, final ApiCallback callback) {
        createApi(Endpoint.Payment).updatePayStatus(body).enqueue(new Callback<UpdatePayStatusResponse>() {
            @Override
            public void onResponse(Call<UpdatePayStatusResponse> call, Response<UpdatePayStatusResponse> response) {
                if (response.body() != null) {
                    if (Integer.parseInt(response.body().getCode()) == 200) {
                        callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("Something was Wrong");
                }
            }

            @Override
            public void onFailure(Call<UpdatePayStatusResponse> call, Throwable t) {
                callback.fail("cannot connect update payment status api");
            }
        });
    }

    /**
     * POSTs to "confirm" on the checkout base. Success needs both HTTP 200 and a body code of 200,
     * so HTTP 200 with a body code of 409 goes to fail. success receives the body code, not the
     * HTTP status.
     */
    public static void confirmHotel(ConfirmRequest body, final ApiCallback<ConfirmHotelResponse> callback) {
        Log.e("TAG", "confirm req==" + new Gson().toJson(body));
        createApi(Endpoint.Confirm).confirmHotel(body).enqueue(new Callback<ConfirmHotelResponse>() {
            @Override
            public void onResponse(Call<ConfirmHotelResponse> call, Response<ConfirmHotelResponse> response) {
                if (response.body() != null) {
                    Log.e(" Code ", response.body().getCode() + "");
                    Log.e(" message ", response.body().getMessage());
                    if (response.code() == 200 && response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        // Falls back to the HTTP reason phrase when the body message is empty;
                        // getMessage must be non-null.
                        String message = response.body().getMessage().isEmpty() ? response.message() : response.body().getMessage();
                        callback.fail(message);
                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ConfirmHotelResponse> call, Throwable t) {
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }
        });
    }

    /**
     * GETs suggestions for the keyword. Every reply is passed to success unfiltered, including
     * non-2xx ones with a null body, and a failure with no message is dropped.
     */
    public static void autocomplete(String keyword, final ApiCallback callback) {
        createApi(Endpoint.AutoComplete).searchAutocomplete(keyword).enqueue(new Callback<AutocompleteResponse>() {
            @Override
            public void onResponse(Call<AutocompleteResponse> call, Response<AutocompleteResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }

            @Override
            public void onFailure(Call<AutocompleteResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    callback.fail(t.getMessage());
                }
            }
        });
    }

    /**
     * GETs trending destinations for the given product type, with the same pass-through success
     * and dropped message-less failures as autocomplete.
     */
    public static void getTrendingDestinations(String type, final ApiCallback callback) {
        createApi(Endpoint.HotelTrending).getTrendingDestinations(type).enqueue(new Callback<AutocompleteResponse>() {
            @Override
            public void onResponse(Call<AutocompleteResponse> call, Response<AutocompleteResponse> response) {
                callback.success(response.code(), response.message(), response.body());
            }

            @Override
            public void onFailure(Call<AutocompleteResponse> call, Throwable t) {
                if (t.getMessage() != null) {
                    callback.fail(t.getMessage());
                }

            }
        });
    }

    /**
     * Checks the reservation against the IntHotel (V4) base, logging the request and response
     * JSON. The body code decides the outcome, but success receives the HTTP status: a 200 reply
     * whose body code is 500 goes to fail with the body message.
     */
    public static void checkReservation(CheckReservationRequest checkReservationRequest, final ApiCallback<CheckReservationResponse> callback) {
        Log.d("TAG", "check reservation request=" + new Gson().toJson(checkReservationRequest));
        createApi(Endpoint.IntHotel).checkReservation(checkReservationRequest).enqueue(new Callback<CheckReservationResponse>() {
            @Override
            public void onResponse(Call<CheckReservationResponse> call, Response<CheckReservationResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        if (response.body() != null) {
                            Log.d("TAG", "check reservation response=" + new Gson().toJson(response.body()));
                            callback.success(response.code(), response.message(), response.body());
                        }
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<CheckReservationResponse> call, Throwable t) {
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }
        });
    }

}
