/*
 * Provides static wrappers around the app's remote flight, booking, payment, insurance, alert and
 * lookup HTTP services. Each public method picks an Endpoint and calls createService, which builds
 * a new Retrofit instance over a new OkHttpClient for that endpoint's AppConfig base URL. The
 * method then calls one BookingApi method and enqueues the call, so nothing blocks the caller and
 * the result arrives later through the callback. The enqueued callback sorts the outcome into
 * ApiCallback.success or fail, usually by the code field in the parsed body rather than by the
 * HTTP status; one method instead hands the raw Response to a RetrofitCallback. The three static
 * fields are overwritten on every createService call and keep only the most recently built
 * instances.
 */
package api;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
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
import com.mobile.oway.myapplication.flightV4.helper.FlightUtilV4;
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
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceOrderInsertRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceSearchRequest;
import com.mobile.oway.myapplication.model.request.insurance.InsuranceUpdateRequest;
import com.mobile.oway.myapplication.model.response.MyErrorMessage;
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

/**
 * Methods follow one of three result contracts. In the first, only a body code of 200 is success.
 * In the second, any non-null body is success with its parsed code, so the caller must check the
 * code itself. In the third, the body must be non-null and the HTTP status exactly 200, and
 * otherwise a decoded error body supplies the failure message. Check which contract a method uses
 * before relying on what reaches fail.
 */
public class ApiClient {

    /**
     * Set inside createRetrofit on every service creation. Each request replaces the previous
     * instance, so this holds whichever Retrofit was built last, possibly for a different endpoint
     * than the call now running.
     */
    private static Retrofit retrofit;
    /**
     * Set by createHttpClient on every service creation. A new builder is used each time, so each
     * client gets its own default connection pool rather than sharing one through this field.
     */
    private static OkHttpClient httpClient;
    /**
     * Recreated at the start of each createHttpClient call, so interceptors and timeouts never
     * pile up across calls.
     */
    private static OkHttpClient.Builder clientBuilder;

    /**
     * Sends the pay-status update to the payment base URL, the same host that makePayment uses.
     * The body code is a string parsed with Integer.parseInt, so it must be numeric. A code of
     * "200" calls success(200, message, body), and "500" sends the body's message to fail.
     */
    public static void updatePayStatus(UpdatePayStatusRequest request, ApiCallback<UpdatePayStatusResponse> callback) {
        Call<UpdatePayStatusResponse> call = createService(Endpoint.MakePayment).updatePayStatus(request);
        call.enqueue(new Callback<UpdatePayStatusResponse>() {
            @Override
            public void onResponse(Call<UpdatePayStatusResponse> call, Response<UpdatePayStatusResponse> response) {

                // Retrofit gives a null body for a non-2xx status, and also for 204 or 205. All of
                // these reach the fixed failure message, so the server's error text is lost here.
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

            // Retrofit routes both network errors and errors thrown while converting the body to
            // onFailure. Here both report one fixed message, and the throwable's detail is
            // dropped.
            @Override
            public void onFailure(Call<UpdatePayStatusResponse> call, Throwable t) {
                callback.fail("cannot connect update payment status api");
            }
        });
    }

    /**
     * Logs the request JSON at error level, then posts it to the versioned flight base URL. Unlike
     * updatePayStatus, any non-null body goes to success whatever its code. A body with code "404"
     * arrives as success(404, message, body), so the caller must check the code. The code must
     * still be numeric for parseInt.
     */
    public static void verifyFlight(VerifyFlightRequest request, ApiCallback<VerifyResponse> callback) {
        Log.e("verify req", new Gson().toJson(request));
        Call<VerifyResponse> call = createService(Endpoint.FlightBASE).verifyFlight(request);
        call.enqueue(new Callback<VerifyResponse>() {
            @Override
            public void onResponse(Call<VerifyResponse> call, Response<VerifyResponse> response) {

                // Logging runs before the callback, so both log lines are written before success.
                if (response.body() != null) {
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());

                } else {
                    // On a non-2xx status, message() is the HTTP reason phrase, such as "Not
                    // Found" for 404. Under HTTP/2 OkHttp has no reason phrase, so fail may
                    // receive an empty string.
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<VerifyResponse> call, Throwable t) {
                // Throwables such as some timeouts can have a null message. The fixed fallback
                // makes sure fail gets text.
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }
        });
    }

    /**
     * Checks promocodes against the promocode base URL through checkPromocode. The body code here
     * is compared as a number directly, without parseInt. Exactly 200 is success, and any other
     * value passes the body's message to fail.
     */
    public static void fetchPromocodes(AllPromocodeRequest request, ApiCallback<AllPromocodeResponse> callback) {
        Call<AllPromocodeResponse> call = createService(Endpoint.Promocode).checkPromocode(request);
        call.enqueue(new Callback<AllPromocodeResponse>() {
            @Override
            public void onResponse(Call<AllPromocodeResponse> call, Response<AllPromocodeResponse> response) {

                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    // Reached for a non-2xx status as well, since Retrofit then leaves body()
                    // null.
                    callback.fail("all promocode list mSearchFlightResponse obj is null");
                }
            }

            @Override
            public void onFailure(Call<AllPromocodeResponse> call, Throwable t) {
                callback.fail("cannot connect promocode api");
            }
        });
    }

    /**
     * Selects which AppConfig base URL createRetrofit uses, and every constant has its own case
     * there. Different constants can reach the same BookingApi method on different hosts. For
     * example, GuestRegister and GuestRegisterV3 both use registerGuest, and InsuranceStore and
     * InsuranceStoreV4 both use insertInsuranceOrder and updateInsurance. To add a host, add a
     * constant here and a case below.
     */
    public enum Endpoint {
        Flight,
        GuestRegister, GuestRegisterV3,
        Promocode,
        Setting,
        MakePayment,
        FlightIP,
        FlightBASE,
        FlightConfirm,
        FlightCheckout, FlightCheckoutV3,
        FlightOrderV3, FlightOrderV4,
        FlightAutoComplete, FlightTrending,
        InsuranceInpath, InsuranceStore, InsuranceStoreV4,
        GeneralAlert;
    }

    /**
     * Builds a new BookingApi proxy on every call and caches nothing. Each request therefore
     * constructs its own Retrofit and OkHttpClient. The returned proxy accepts any BookingApi
     * method, so the caller must pair the endpoint with a method that exists on that host.
     */
    public static BookingApi createService(Endpoint endpoint) {
        return createRetrofit(endpoint).create(BookingApi.class);
    }


    /**
     * Maps the endpoint to its base URL and builds Retrofit with the JSON-header client and Gson
     * conversion. Retrofit throws IllegalArgumentException when a base URL does not end in "/", so
     * each AppConfig URL must end with one.
     */
    private static Retrofit createRetrofit(Endpoint endpoint) {
        // Start value before the switch. Since every constant has a case, it is only ever used as
        // the answer for Flight, which maps to the same URL. A null endpoint throws
        // NullPointerException at the switch.
        String baseUrl = AppConfig.flightApiUrl;
        switch (endpoint) {
            case Flight:
                baseUrl = AppConfig.flightApiUrl;
                break;
            case GuestRegister:
                baseUrl = AppConfig.guestApiUrl;
                break;
            case GuestRegisterV3:
                baseUrl = AppConfig.guestV3ApiUrl;
                break;
            case Promocode:
                baseUrl = AppConfig.promoCodeApiUrl;
                break;
            case Setting:
                baseUrl = AppConfig.settingApiUrl;
                break;
            case MakePayment:
                baseUrl = AppConfig.paymentApiUrl;
                break;

            case FlightIP:
                baseUrl = AppConfig.ipDocUrl;
                break;
            case FlightBASE:
                baseUrl = AppConfig.flightApiVersionUrl;
                break;
            case FlightConfirm:
                baseUrl = AppConfig.checkoutApiUrl;
                break;
            // The FlightCheckout constant maps to the field named checkoutV4ApiUrlAlt.
            // checkoutFlight, checkoutFlightSource and checkoutInsurance all use this host.
            case FlightCheckout:
                baseUrl = AppConfig.checkoutV4ApiUrlAlt;
                break;
            case FlightCheckoutV3:
                baseUrl = AppConfig.checkoutV3ApiUrl;
                break;
            case FlightOrderV3:
                baseUrl = AppConfig.orderV3FlightApiUrl;
                break;
            case FlightOrderV4:
                baseUrl = AppConfig.orderV4FlightApiUrl;
                break;
            case FlightAutoComplete:
                baseUrl = AppConfig.autocompleteUrl;
                break;
            case FlightTrending:
                baseUrl = AppConfig.trendingApiUrl;
                break;
            case InsuranceInpath:
                baseUrl = AppConfig.insuranceV1ApiUrl;
                break;
            case InsuranceStore:
                baseUrl = AppConfig.orderInsuranceApiUrl;
                break;

            case InsuranceStoreV4:
                baseUrl = AppConfig.orderV4InsuranceApiUrl;
                break;
            // GeneralAlert maps to the general base URL. fetchCrossSell uses it too, not only the
            // alert calls.
            case GeneralAlert:
                baseUrl = AppConfig.baseApiUrl;
                break;
        }
        // Stores the new instance in the static field and returns that same instance in one
        // expression. GsonConverterFactory.create() uses a default Gson, so JSON fields map to
        // model fields by their declared or annotated names.
        return retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Sends the keyword to autoCompleteFlight on the autocomplete base URL. On success the code
     * reported is a fixed 200 and the message is empty. Neither value comes from the body or the
     * HTTP status.
     */
    public static void fetchAutoComplete(String keyword, ApiCallback<AutoCompleteDataObj> callback) {
        Call<AutoCompleteDataObj> call = createService(Endpoint.FlightAutoComplete).autoCompleteFlight(keyword);
        call.enqueue(new Callback<AutoCompleteDataObj>() {
            @Override
            public void onResponse(Call<AutoCompleteDataObj> call, Response<AutoCompleteDataObj> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        // Serializes the whole response back to JSON just for logging, which costs
                        // an extra Gson pass on every keystroke-driven search.
                        Log.e("TAG", "autocomplete response" + new Gson().toJson(response.body()));
                        callback.success(200, "", response.body());

                    } else {
                        callback.fail("Fail to search");
                    }

                } else {
                    // For a non-2xx status, the error body is decoded as MyErrorMessage. Gson's
                    // fromJson returns null when the stream is empty, which is the case that sends
                    // the generic "server error" text.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteDataObj> call, Throwable t) {
                // A connection or conversion error reports a fixed message, and the throwable's
                // detail is not passed on.
                callback.fail("flight autocomplete api connect fail");
            }
        });
    }

    /**
     * Queries the IP lookup base URL with the literal format argument "json". Success carries the
     * HTTP status and reason phrase, not a body code, for example success(200, "OK", body) under
     * HTTP/1.1.
     */
    public static void fetchIpInfo(ApiCallback<IPResponse> callback) {
        Call<IPResponse> call = createService(Endpoint.FlightIP).getIpAddress("json");
        call.enqueue(new Callback<IPResponse>() {
            @Override
            public void onResponse(Call<IPResponse> call, Response<IPResponse> response) {

                if (response.body() != null) {
                    callback.success(response.code(), response.message(), response.body());
                } else {
                    // This branch and onFailure report the same text, so a caller cannot tell a
                    // missing body from a network error by the message.
                    callback.fail("ip call api resp is null");
                }

            }

            @Override
            public void onFailure(Call<IPResponse> call, Throwable t) {
                callback.fail("ip call api resp is null");
            }
        });
    }

    /**
     * Handled like fetchAutoComplete, but against the trending base URL, with query and value
     * passed in that order to getDestinations. Only the connection-failure message differs.
     */
    public static void fetchTrendingFlights(String query, String value, ApiCallback<AutoCompleteDataObj> callback) {
        Call<AutoCompleteDataObj> call = createService(Endpoint.FlightTrending).getDestinations(query, value);
        call.enqueue(new Callback<AutoCompleteDataObj>() {
            @Override
            public void onResponse(Call<AutoCompleteDataObj> call, Response<AutoCompleteDataObj> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        Log.e("TAG", "autocomplete response" + new Gson().toJson(response.body()));
                        callback.success(200, "", response.body());

                    } else {
                        callback.fail("Fail to search");
                    }

                } else {
                    // An empty error body makes Gson return null, which leads to the generic
                    // message. Otherwise the server's message field is passed to fail.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<AutoCompleteDataObj> call, Throwable t) {
                callback.fail("flight trending api connect fail");
            }
        });
    }


    /**
     * Splits the request into five separate arguments for getGeneralAlerts instead of sending it
     * as a body. The order is channel type, sub channel type, product type, language and user
     * code, and it must match the parameter order declared on BookingApi.
     */
    public static void fetchGeneralAlertRevamp(HotDealsRequest request, ApiCallback<GeneralAlertRevampResponse> callback) {

        final Call<GeneralAlertRevampResponse> call = createService(Endpoint.GeneralAlert).getGeneralAlerts(
                request.getChannelType(),
                request.getSubChannelType(),
                request.getProductType(),
                request.getLanguage(),
                request.getUserCode()
        );
        call.enqueue(new Callback<GeneralAlertRevampResponse>() {
            @Override
            public void onResponse(Call<GeneralAlertRevampResponse> call, Response<GeneralAlertRevampResponse> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        // Only exactly 200 counts. A 201 with a body passes the reason phrase to
                        // fail, and in that case the success body is discarded.
                        if (response.code() == 200) {
                            callback.success(response.code(), "", response.body());
                        } else {
                            callback.fail(response.message());
                        }
                    } else {
                        callback.fail(response.message());
                    }
                } else {
                    // The error body is read only when body() is null. Gson gives null for an
                    // empty stream, which leads to the fixed "Server Error" text.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("Server Error");
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralAlertRevampResponse> call, Throwable t) {
                // The throwable's message goes to fail as it is. If the throwable has no message,
                // fail receives null, so callers that display it must allow for that.
                callback.fail(t.getMessage());
            }
        });

    }


    /**
     * Sends the page type taken from FlightUtilV4.generalAlertPageType at the moment this method
     * runs. Whatever value that static field holds then decides which page's alerts are fetched.
     * Result handling matches fetchGeneralAlertRevamp.
     */
    public static void fetchGeneralAlert(ApiCallback<GeneralAlertResponse> callback) {

        final Call<GeneralAlertResponse> call = createService(Endpoint.GeneralAlert).getGeneralAlert(FlightUtilV4.generalAlertPageType);
        call.enqueue(new Callback<GeneralAlertResponse>() {
            @Override
            public void onResponse(Call<GeneralAlertResponse> call, Response<GeneralAlertResponse> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        // Same rule as the revamp call: a body with a 2xx status other than 200
                        // goes to fail with the reason phrase.
                        if (response.code() == 200) {
                            callback.success(response.code(), "", response.body());
                        } else {
                            callback.fail(response.message());
                        }
                    } else {
                        callback.fail(response.message());
                    }
                } else {
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("Server Error");
                    }
                }
            }

            @Override
            public void onFailure(Call<GeneralAlertResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts the cross-sell request to the GeneralAlert base URL, the host shared with the alert
     * calls. Its result handling is the same: exactly HTTP 200 with a body is success, and a null
     * body triggers error-body decoding.
     */
    public static void fetchCrossSell(CrossSellRequest request, ApiCallback<CrossSellResponse> callback) {

        final Call<CrossSellResponse> call = createService(Endpoint.GeneralAlert).crossSell(request);
        call.enqueue(new Callback<CrossSellResponse>() {
            @Override
            public void onResponse(Call<CrossSellResponse> call, Response<CrossSellResponse> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (response.code() == 200) {
                            callback.success(response.code(), "", response.body());
                        } else {
                            callback.fail(response.message());
                        }
                    } else {
                        callback.fail(response.message());
                    }
                } else {
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("Server Error");
                    }
                }
            }

            @Override
            public void onFailure(Call<CrossSellResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });

    }


    /**
     * Builds one client per service creation, with the JSON header interceptor, three-minute
     * connect, read and write timeouts, and a Stetho network interceptor. A stalled request can
     * therefore take up to three minutes for each phase before onFailure runs.
     */
    private static OkHttpClient createHttpClient() {
        clientBuilder = new OkHttpClient.Builder();

        // Added as an application interceptor, so it runs once per call, before redirects and
        // retries, and before any network interceptor.
        clientBuilder.addInterceptor(chain -> addJsonHeaders(chain));
        clientBuilder.connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);
        // Network interceptors run after application interceptors, so Stetho sees the request with
        // the JSON headers already added, along with the bytes actually sent and received.
        clientBuilder.addNetworkInterceptor(new StethoInterceptor());
        return httpClient = clientBuilder.build();
    }

    /**
     * Copies the request with JSON Accept and Content-Type headers and passes the copy down the
     * chain. OkHttp requests are immutable, so the original request object is unchanged.
     */
    private static okhttp3.Response addJsonHeaders(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // addHeader appends rather than replaces. A request that already carries either header is
        // sent with both values.
        Request request = originalRequest.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build();
        return chain.proceed(request);
    }

    /**
     * Calls searchFlightV2 on the versioned flight base URL. Any non-null body goes to success
     * with its parsed code, so a body with code "400" arrives as success(400, message, body), and
     * the caller must check the code. The code must be numeric for parseInt.
     */
    public static void searchOneWayFlight(SearchFlightRequest request, ApiCallback<FlightSearchResponse> callback) {

        final Call<FlightSearchResponse> call = createService(Endpoint.FlightBASE).searchFlightV2(request);
        call.enqueue(new Callback<FlightSearchResponse>() {
            @Override
            public void onResponse(Call<FlightSearchResponse> call, Response<FlightSearchResponse> response) {
                if (response.body() != null) {
                    // success runs before the three log lines. Anything the callback changes is
                    // already done when logging happens.
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());
                    Log.e("onewayResponse json ", new Gson().toJson(response.body()));

                } else {
                    // For a non-2xx status, fail gets the reason phrase. The null check means fail
                    // is skipped only if message() returns null.
                    if (response.message() != null) callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<FlightSearchResponse> call, Throwable t) {
                // If the throwable has no message, neither success nor fail is called for this
                // request.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }


    /**
     * Same flow as searchOneWayFlight, but calls searchFlightV3. Both return FlightSearchResponse,
     * so a caller that shares one handler cannot tell from the response which search produced it.
     */
    public static void searchRoundTripFlight(SearchFlightRequest request, ApiCallback<FlightSearchResponse> callback) {

        final Call<FlightSearchResponse> call = createService(Endpoint.FlightBASE).searchFlightV3(request);
        call.enqueue(new Callback<FlightSearchResponse>() {
            @Override
            public void onResponse(Call<FlightSearchResponse> call, Response<FlightSearchResponse> response) {

                if (response.body() != null) {
                    // Any body code reaches success, so a non-200 code must be handled by the
                    // caller.
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());
                    Log.e("rountripResponse", new Gson().toJson(response.body()));
                } else {
                    if (response.message() != null) callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<FlightSearchResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Only body code 200 is success. A null body goes to fail.
     */
    public static void checkoutAll(AllCheckOutRequest request, ApiCallback<AllCheckOutResponse> callback) {
        // Goes to the FlightCheckoutV3 base URL. The request is logged as JSON after the call is
        // created but before it is enqueued.
        final Call<AllCheckOutResponse> call = createService(Endpoint.FlightCheckoutV3).checkoutAll(request);
        Log.d("TAG", "checkout req==" + new Gson().toJson(request));
        call.enqueue(new Callback<AllCheckOutResponse>() {
            @Override
            public void onResponse(Call<AllCheckOutResponse> call, Response<AllCheckOutResponse> response) {
                if (response.body() != null) {
                    // Exactly 200 is success. For example, code 422 sends the body's message to
                    // fail, and the body itself is not passed on.
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    callback.fail("checkout response body is null");
                }
            }

            @Override
            public void onFailure(Call<AllCheckOutResponse> call, Throwable t) {
                // If the throwable has no message, no callback runs.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts to the order V4 base URL, the same host as insertOrder and updateOrder. Only body code
     * 200 is success, and a network failure reports a fixed message instead of the throwable's.
     */
    public static void confirmBooking(ConfirmBookingRequest request, ApiCallback<ConfirmBookingResponse> callback) {
        createService(Endpoint.FlightOrderV4).confirmBooking(request).enqueue(new Callback<ConfirmBookingResponse>() {
            @Override
            public void onResponse(Call<ConfirmBookingResponse> call, Response<ConfirmBookingResponse> response) {
                if (response.body() != null) {

                    // Any other code, such as 409, passes the body's message to fail and drops the
                    // body.
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }

                } else {
                    callback.fail("confirm booking response body is null");
                }
            }

            @Override
            public void onFailure(Call<ConfirmBookingResponse> call, Throwable t) {
                callback.fail("confirm booking api connect fail");
            }
        });
    }

    /**
     * The null check comes first because getCode() is a boxed value here. Comparing a null with
     * 200 would throw NullPointerException on unboxing. A null body or a null code goes to
     * fail.
     */
    public static void convertCurrency(ConverterRequest request, ApiCallback<ConverterResponse> callback) {

        // Uses the Setting base URL. This is the only method that sends a request through the
        // Setting endpoint.
        createService(Endpoint.Setting).convertCurrency(request).enqueue(new Callback<ConverterResponse>() {
            @Override
            public void onResponse(Call<ConverterResponse> call, Response<ConverterResponse> response) {

                if (response.body() != null && response.body().getCode() != null) {
                    // Worked case: code 200 calls success(200, message, body), and code 401 passes
                    // the body's message to fail.
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }

                } else {
                    callback.fail("converter response is invalid");
                }
            }

            @Override
            public void onFailure(Call<ConverterResponse> call, Throwable t) {
                // Connection and conversion errors both get this fixed text.
                callback.fail("connecting converter api fail");
            }
        });
    }

    /**
     * Same contract as checkoutAll but on the FlightCheckout base URL. A null body goes to
     * fail.
     */
    public static void checkoutFlight(AllCheckOutRequest request, ApiCallback<FlightCheckoutResponse> callback) {
        // Result handling is the same as checkoutAll, but the response is deserialized as
        // FlightCheckoutResponse.
        final Call<FlightCheckoutResponse> call = createService(Endpoint.FlightCheckout).checkoutFlight(request);
        Log.d("TAG", "checkout req==" + new Gson().toJson(request));
        call.enqueue(new Callback<FlightCheckoutResponse>() {
            @Override
            public void onResponse(Call<FlightCheckoutResponse> call, Response<FlightCheckoutResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    callback.fail("flight checkout response body is null");
                }
            }

            @Override
            public void onFailure(Call<FlightCheckoutResponse> call, Throwable t) {
                // If the throwable has no message, no callback runs.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Takes the FlightAllCheckOutRequest variant and calls checkoutFlightAll on the FlightCheckout
     * base URL, returning the source response type. A body code of 200 is success. Any other code
     * passes the body's message to fail, and a null body reports a fixed message without reading
     * the error body.
     */
    public static void checkoutFlightSource(FlightAllCheckOutRequest request, ApiCallback<FlightAllChekcoutSourceResponse> callback) {
        final Call<FlightAllChekcoutSourceResponse> call = createService(Endpoint.FlightCheckout).checkoutFlightAll(request);
        Log.d("TAG", "checkout req==" + new Gson().toJson(request));
        call.enqueue(new Callback<FlightAllChekcoutSourceResponse>() {
            @Override
            public void onResponse(Call<FlightAllChekcoutSourceResponse> call, Response<FlightAllChekcoutSourceResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    callback.fail("flight checkout source response body is null");
                }
            }

            @Override
            public void onFailure(Call<FlightAllChekcoutSourceResponse> call, Throwable t) {
                // If the throwable has no message, no callback runs.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }


    /**
     * Any non-null body goes to success whatever its code, which must be numeric for parseInt. A
     * null body goes to fail.
     */
    public static void confirmFlight(ConfirmFlightRequest request, ApiCallback<ConfirmFlightResponse> callback) {
        Log.e("confirm req", new Gson().toJson(request));
        // FlightConfirm maps to AppConfig.checkoutApiUrl, which is also the host used by
        // confirmInsuranceCheckout.
        Call<ConfirmFlightResponse> call = createService(Endpoint.FlightConfirm).confirmFlight(request);
        call.enqueue(new Callback<ConfirmFlightResponse>() {
            @Override
            public void onResponse(Call<ConfirmFlightResponse> call, Response<ConfirmFlightResponse> response) {
                if (response.body() != null) {
                    // Both log lines run before success.
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());

                } else {
                    callback.fail("confirm flight response body is null");
                }

            }

            @Override
            public void onFailure(Call<ConfirmFlightResponse> call, Throwable t) {
                // Falls back to fixed text when the throwable has no message, so fail always gets
                // a non-null string here.
                callback.fail(t.getMessage() != null ? t.getMessage() : "retrofit error");
            }
        });
    }

    /**
     * Posts to the order V4 base URL. Exactly body code 200 is success, and any other code sends
     * the body's message to fail.
     */
    public static void insertOrder(OrderInsertRequest request, ApiCallback<OrderInsertResponse> callback) {

        createService(Endpoint.FlightOrderV4).insertOrder(request).enqueue(new Callback<OrderInsertResponse>() {
            @Override
            public void onResponse(Call<OrderInsertResponse> call, Response<OrderInsertResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("insert order response body is null");
                }
            }

            @Override
            public void onFailure(Call<OrderInsertResponse> call, Throwable t) {
                // Network and conversion errors both get this fixed text.
                callback.fail("cannot connect order insert api");
            }
        });
    }

    /**
     * A body with any code other than 200 passes its message to fail, as do a null body and a network
     * failure.
     */
    public static void registerGuest(GuestRegisterRequest request, ApiCallback<GuestRegisterResponse> callback) {
        // Uses the GuestRegister base URL. registerGuestV3 calls the same BookingApi method on a
        // different host.
        createService(Endpoint.GuestRegister).registerGuest(request).enqueue(new Callback<GuestRegisterResponse>() {
            @Override
            public void onResponse(Call<GuestRegisterResponse> call, Response<GuestRegisterResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("guest user resgister api resp is null");
                }
            }

            @Override
            public void onFailure(Call<GuestRegisterResponse> call, Throwable t) {
                // The fallback text means fail always receives a non-null string.
                callback.fail(t.getMessage() != null ? t.getMessage() : "cannot connect guest user resgister api");
            }
        });
    }


    /**
     * Identical to registerGuest except for the GuestRegisterV3 base URL. Both call registerGuest
     * on BookingApi, so the request path and body shape are the same on both hosts.
     */
    public static void registerGuestV3(GuestRegisterRequest request, ApiCallback<GuestRegisterResponse> callback) {
        createService(Endpoint.GuestRegisterV3).registerGuest(request).enqueue(new Callback<GuestRegisterResponse>() {
            @Override
            public void onResponse(Call<GuestRegisterResponse> call, Response<GuestRegisterResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // Exactly body code 200 is success, and any other code sends the body's
                        // message to fail.
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("guest user resgister api resp is null");
                }
            }

            @Override
            public void onFailure(Call<GuestRegisterResponse> call, Throwable t) {
                callback.fail(t.getMessage() != null ? t.getMessage() : "cannot connect guest user resgister api");
            }
        });
    }

    /**
     * Shares the FlightCheckoutResponse type and the FlightCheckout base URL with checkoutFlight.
     * Unlike checkoutFlight, a null body has its error body parsed for a
     * message.
     */
    public static void checkoutInsurance(InsuranceCheckOutRequest request, ApiCallback<FlightCheckoutResponse> callback) {
        // The request is logged after the call is created and before it is enqueued.
        final Call<FlightCheckoutResponse> call = createService(Endpoint.FlightCheckout).checkoutInsurance(request);
        Log.d("TAG", "checkout req==" + new Gson().toJson(request));
        call.enqueue(new Callback<FlightCheckoutResponse>() {
            @Override
            public void onResponse(Call<FlightCheckoutResponse> call, Response<FlightCheckoutResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // Gson returns null for an empty error body, which leads to "server error".
                    // Otherwise the server's message field goes to fail.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<FlightCheckoutResponse> call, Throwable t) {
                // If the throwable has no message, no callback runs.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts to the FlightConfirm base URL, the same host as confirmFlight. Unlike confirmFlight,
     * it requires body code 200 and decodes the error body on a non-2xx status.
     */
    public static void confirmInsuranceCheckout(InsuranceCheckoutConfirmRequest request, ApiCallback<InsuranceCheckoutConfirmResponse> callback) {
        final Call<InsuranceCheckoutConfirmResponse> call = createService(Endpoint.FlightConfirm).confirmInsuranceCheckout(request);
        Log.d("TAG", "insurance chekcout confirm req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceCheckoutConfirmResponse>() {
            @Override
            public void onResponse(Call<InsuranceCheckoutConfirmResponse> call, Response<InsuranceCheckoutConfirmResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // An empty error body makes Gson return null, which leads to the generic text.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceCheckoutConfirmResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts to the insurance V1 base URL, which it shares with searchInsurance. A body code of 200
     * is success, and a non-2xx status has its error body decoded for a message.
     */
    public static void confirmInsurance(InsuranceConfirmRequest request, ApiCallback<InsuranceConfirmResponse> callback) {
        final Call<InsuranceConfirmResponse> call = createService(Endpoint.InsuranceInpath).confirmInsurance(request);
        Log.d("TAG", "insurance confirm req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceConfirmResponse>() {
            @Override
            public void onResponse(Call<InsuranceConfirmResponse> call, Response<InsuranceConfirmResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // The server's message field goes to fail, or "server error" when the error
                    // body is empty.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceConfirmResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Searches on the insurance V1 base URL. Unlike the other insurance calls, a null body reports
     * the HTTP reason phrase instead of decoding the error body.
     */
    public static void searchInsurance(InsuranceSearchRequest request, ApiCallback<InsuranceSearchResponse> callback) {
        final Call<InsuranceSearchResponse> call = createService(Endpoint.InsuranceInpath).searchInsurance(request);
        Log.d("TAG", "insurance search req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceSearchResponse>() {
            @Override
            public void onResponse(Call<InsuranceSearchResponse> call, Response<InsuranceSearchResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // Under HTTP/2 the reason phrase is empty, so fail may get an empty string
                    // rather than the fallback text.
                    if (response.message() != null) callback.fail(response.message());
                    else callback.fail("connect to fail");
                }
            }

            @Override
            public void onFailure(Call<InsuranceSearchResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts to the InsuranceStore base URL. insertInsuranceOrderV4 sends the same request type
     * through the same BookingApi method to the V4 host.
     */
    public static void insertInsuranceOrder(InsuranceOrderInsertRequest request, ApiCallback<InsuranceOrderInsertResponse> callback) {
        final Call<InsuranceOrderInsertResponse> call = createService(Endpoint.InsuranceStore).insertInsuranceOrder(request);
        Log.d("TAG", "insurance inpath req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceOrderInsertResponse>() {
            @Override
            public void onResponse(Call<InsuranceOrderInsertResponse> call, Response<InsuranceOrderInsertResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // An empty error body makes Gson return null, which leads to "server error".
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceOrderInsertResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Same as insertInsuranceOrder except for the InsuranceStoreV4 base URL. Keep the two in step
     * when changing either.
     */
    public static void insertInsuranceOrderV4(InsuranceOrderInsertRequest request, ApiCallback<InsuranceOrderInsertResponse> callback) {
        final Call<InsuranceOrderInsertResponse> call = createService(Endpoint.InsuranceStoreV4).insertInsuranceOrder(request);
        Log.d("TAG", "insurance inpath req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceOrderInsertResponse>() {
            @Override
            public void onResponse(Call<InsuranceOrderInsertResponse> call, Response<InsuranceOrderInsertResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // The server's message field goes to fail, or the generic text when the error
                    // body is empty.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceOrderInsertResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Confirms the insurance order on the InsuranceStore base URL. There is no V4 variant here, so
     * this call goes to the older store host even when the order was inserted through
     * insertInsuranceOrderV4.
     */
    public static void confirmInsuranceOrder(InsuranceOrderConfirmRequest request, ApiCallback<InsuranceOrderConfirmResponse> callback) {
        final Call<InsuranceOrderConfirmResponse> call = createService(Endpoint.InsuranceStore).confirmInsuranceOrder(request);
        Log.d("TAG", "insurance order confirm req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceOrderConfirmResponse>() {
            @Override
            public void onResponse(Call<InsuranceOrderConfirmResponse> call, Response<InsuranceOrderConfirmResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // An empty error body makes Gson return null, which leads to "server error".
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceOrderConfirmResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Updates insurance on the InsuranceStore base URL. updateInsuranceV4 sends the same request
     * to the V4 host through the same BookingApi method.
     */
    public static void updateInsurance(InsuranceUpdateRequest request, ApiCallback<InsuranceUpdateResponse> callback) {
        final Call<InsuranceUpdateResponse> call = createService(Endpoint.InsuranceStore).updateInsurance(request);
        Log.d("TAG", "insurance inpath req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceUpdateResponse>() {
            @Override
            public void onResponse(Call<InsuranceUpdateResponse> call, Response<InsuranceUpdateResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // The server's message field goes to fail, or the generic text when the error
                    // body is empty.
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceUpdateResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }


    /**
     * Same as updateInsurance except for the InsuranceStoreV4 base URL.
     */
    public static void updateInsuranceV4(InsuranceUpdateRequest request, ApiCallback<InsuranceUpdateResponse> callback) {
        final Call<InsuranceUpdateResponse> call = createService(Endpoint.InsuranceStoreV4).updateInsurance(request);
        Log.d("TAG", "insurance inpath req==" + new Gson().toJson(request));
        call.enqueue(new Callback<InsuranceUpdateResponse>() {
            @Override
            public void onResponse(Call<InsuranceUpdateResponse> call, Response<InsuranceUpdateResponse> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        String msg = response.body().getMessage();
                        callback.fail(msg);
                    }
                } else {
                    // An empty error body makes Gson return null, which leads to "server error".
                    MyErrorMessage m = new Gson().fromJson(response.errorBody().charStream(), MyErrorMessage.class);
                    if (m != null) {
                        callback.fail(m.getMessage());
                    } else {
                        callback.fail("server error");
                    }
                }
            }

            @Override
            public void onFailure(Call<InsuranceUpdateResponse> call, Throwable t) {
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }


    /**
     * Posts the payment to the payment base URL. The body code is a string, parsed once to test it
     * and once to pass it on, so it must be numeric. A code of "200" calls success(200, message,
     * body), and "402" passes the body's message to fail.
     */
    public static void makePayment(MakePaymentRequest request, ApiCallback<MakePaymentResponse> callback) {
        Call<MakePaymentResponse> call = createService(Endpoint.MakePayment).makePayment(request);
        Log.d("TAG", "make payment req==" + new Gson().toJson(request));
        call.enqueue(new Callback<MakePaymentResponse>() {
            @Override
            public void onResponse(Call<MakePaymentResponse> call, Response<MakePaymentResponse> response) {
                if (response.body() != null) {
                    if (Integer.parseInt(response.body().getCode()) == 200) {
                        callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("make payment response body is null");
                }
            }

            @Override
            public void onFailure(Call<MakePaymentResponse> call, Throwable t) {
                // Network and conversion errors both get this fixed text.
                callback.fail("cannot connect make payment api");
            }
        });
    }

    // Hands the raw, unparsed response to the payment webview
    public static void makePaymentWebView(MakePaymentRequest request, RetrofitCallback<ResponseBody> callback) {
        // Calls makePaymentRaw on the payment base URL. The call is typed ResponseBody, so Gson
        // conversion does not run and the receiver gets the raw bytes.
        Call<ResponseBody> call = createService(Endpoint.MakePayment).makePaymentRaw(request);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every HTTP response reaches onResponse, errors included. The receiver must check
                // the status itself and read body() for a 2xx status or errorBody() otherwise.
                callback.onResponse(response.code(), response.message(), response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.fail("cannot connect make payment api for webview");
            }
        });
    }


    /**
     * Calls the plain searchFlight method on the versioned flight base URL. Handling matches
     * searchOneWayFlight: any non-null body goes to success with its parsed code, and the caller
     * must check it.
     */
    public static void makeFlightRequest(SearchFlightRequest request, ApiCallback<FlightSearchResponse> callback) {
        final Call<FlightSearchResponse> call = createService(Endpoint.FlightBASE).searchFlight(request);
        call.enqueue(new Callback<FlightSearchResponse>() {
            @Override
            public void onResponse(Call<FlightSearchResponse> call, Response<FlightSearchResponse> response) {
                if (response.body() != null) {
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());
                    Log.e("make_request json ", new Gson().toJson(response.body()));
                } else {
                    if (response.message() != null) callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<FlightSearchResponse> call, Throwable t) {
                // If the throwable has no message, no callback runs.
                if (t.getMessage() != null) callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts to the versioned flight base URL. Any non-null body is success with its parsed code,
     * so "500" arrives as success(500, message, body). A null body or a network failure reports
     * fixed text.
     */
    public static void prepareBooking(PrepareBookingRequest request, ApiCallback<PrepareBookingResponse> callback) {
        Call<PrepareBookingResponse> call = createService(Endpoint.FlightBASE).prepareBooking(request);
        call.enqueue(new Callback<PrepareBookingResponse>() {
            @Override
            public void onResponse(Call<PrepareBookingResponse> call, Response<PrepareBookingResponse> response) {
                if (response.body() != null) {
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                } else {
                    callback.fail("prepare booking body is null");
                }
            }

            @Override
            public void onFailure(Call<PrepareBookingResponse> call, Throwable t) {
                callback.fail("cannot connect prepare booking api");
            }
        });
    }

    /**
     * Takes a RoundTripReqest and returns ReturnSearchFlightResponse. searchRoundTripFlight, by
     * contrast, takes a SearchFlightRequest and returns FlightSearchResponse. Any non-null body is
     * success with its parsed code.
     */
    public static void searchReturnFlight(RoundTripReqest request, ApiCallback<ReturnSearchFlightResponse> callback) {
        Call<ReturnSearchFlightResponse> call = createService(Endpoint.FlightBASE).requestRoundTrip(request);
        call.enqueue(new Callback<ReturnSearchFlightResponse>() {
            @Override
            public void onResponse(Call<ReturnSearchFlightResponse> call, Response<ReturnSearchFlightResponse> response) {


                if (response.body() != null) {
                    callback.success(Integer.parseInt(response.body().getCode()), response.body().getMessage(), response.body());
                    Log.e(" Code ", "" + response.body().getCode());
                    Log.e(" message ", response.body().getMessage());

                } else {
                    // For a non-2xx status, fail receives the HTTP reason phrase.
                    callback.fail(response.message());
                }

            }

            @Override
            public void onFailure(Call<ReturnSearchFlightResponse> call, Throwable t) {
                // Falls back to fixed text when the throwable has no message, so fail always
                // receives a string.
                callback.fail(t.getMessage() != null ? t.getMessage() : "server error");

            }
        });
    }

    /**
     * Posts to the order V4 base URL, the same host as insertOrder and confirmBooking. Exactly
     * body code 200 is success, and any other code passes the body's message to fail.
     */
    public static void updateOrder(UpdateOrderRequest request, ApiCallback<UpdateOrderResponse> callback) {
        createService(Endpoint.FlightOrderV4).updateOrder(request).enqueue(new Callback<UpdateOrderResponse>() {
            @Override
            public void onResponse(Call<UpdateOrderResponse> call, Response<UpdateOrderResponse> response) {

                if (response.body() != null) {

                    if (response.body().getCode() == 200) {
                        callback.success(response.body().getCode(), response.body().getMessage(), response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }

                } else {

                    callback.fail("update order response body is null");

                }

            }

            @Override
            public void onFailure(Call<UpdateOrderResponse> call, Throwable t) {

                // Network and conversion errors both get this fixed text.
                callback.fail("update ordera api connect fail");
            }
        });
    }

}
