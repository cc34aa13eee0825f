/*
 * Wraps a Retrofit ApiService so that each request method sends one HTTP call and reports the
 * outcome through an ApiCallback: success gets a code, a message and the parsed body, and fail
 * gets a text. Every request goes through service. service has buildRetrofit map an ApiEndpoint to
 * an AppConfig base URL and build a new Retrofit and OkHttpClient for that one call, with JSON
 * headers, three-minute timeouts and a TLS socket factory paired with the platform trust manager.
 * Calls are enqueued, so each method returns at once and the callback fires later from Retrofit's
 * Callback. The methods disagree on what counts as success: some test the HTTP status, some the
 * code field inside the body, some both, and several turn an HTTP 401 with no body into the text
 * "Session expired". The static fields are rewritten on every request and hold only the most
 * recently built objects.
 */
package app.currency;

import android.util.Log;

import com.google.gson.Gson;
import com.mobile.oway.myapplication.model.request.authentication.AgentChangePasswordReq;
import com.mobile.oway.myapplication.model.request.authentication.AgentForgetPasswordRequest;
import com.mobile.oway.myapplication.model.request.authentication.AgentLoginRequest;
import com.mobile.oway.myapplication.model.request.authentication.ChangePasswordRequest;
import com.mobile.oway.myapplication.model.request.authentication.EditAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.EditUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.ForgetPasswordRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetAgentUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.GetUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.IncompleteUserRequest;
import com.mobile.oway.myapplication.model.request.authentication.ReverifyRequest;
import com.mobile.oway.myapplication.model.request.authentication.SubscribeEmailRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserLoginRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserRegistrationRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserTokenRequest;
import com.mobile.oway.myapplication.model.request.authentication.UserVerificationRequest;
import com.mobile.oway.myapplication.model.request.guestUserRegisterAPI.GuestRegisterRequest;
import com.mobile.oway.myapplication.model.request.hotdeals.HotDealsRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.AddUpdateSubAgentRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.PurchaseHistoryRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.SubAgentInfoRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.WalletHisotryRequest;
import com.mobile.oway.myapplication.model.request.myaccount.request.WalletTopupRequest;
import com.mobile.oway.myapplication.model.request.myaccount.response.PurchaseHistoryResponse;
import com.mobile.oway.myapplication.model.request.myaccount.response.SubAgentInfoResponse;
import com.mobile.oway.myapplication.model.request.myaccount.response.WalletHistoryResponse;
import com.mobile.oway.myapplication.model.response.authentication.AgentChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.AgentForgetPasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.AgentLoginResponse;
import com.mobile.oway.myapplication.model.response.authentication.ChangePasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.EditAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.EditUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.ForgetPasswordResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetAgentUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.GetUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.IncompleteUserResponse;
import com.mobile.oway.myapplication.model.response.authentication.ResendVerificationCodeResponse;
import com.mobile.oway.myapplication.model.response.authentication.SubscribeEmailResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserLoginResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserRegistrationResponse;
import com.mobile.oway.myapplication.model.response.authentication.UserTokenResponse;
import com.mobile.oway.myapplication.model.response.guestUserRegisterAPI.GuestRegisterResponse;
import com.mobile.oway.myapplication.model.response.hotdeals.HotDealsResponse;
import com.mobile.oway.myapplication.model.response.popularline.PopularLineResponse;
import com.mobile.oway.myapplication.model.response.version.VersionCheckResponse;
import com.mobile.oway.myapplication.paymentV2.response.allCheckouts.FlightCheckoutResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.config2.ApiService;
import app.config2.AppConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every member is static and no instance state exists, so callers reach it as
 * ApiClient.service(...) or ApiClient.loginUser(...) without creating an object.
 */
public class ApiClient {

    /**
     * Holds the Retrofit that buildRetrofit built last. Each service call reassigns it, and
     * buildRetrofit only returns it straight away, so it never serves as a cache.
     */
    private static Retrofit retrofit;
    /**
     * Holds the OkHttpClient that buildHttpClient built last. Each request replaces it in the same
     * way as retrofit.
     */
    private static OkHttpClient httpClient;
    /**
     * buildHttpClient replaces this builder at its start and applies the interceptor, timeouts and
     * socket factory to the fresh builder before build(), so no setting carries over from one
     * request to the next.
     */
    private static OkHttpClient.Builder clientBuilder;
    /**
     * Each constant has its own case in buildRetrofit that picks an AppConfig base URL. A constant
     * added without a case there falls back to DESTINATION_BASE_URL without any error.
     */
    public enum ApiEndpoint {
        UserInfo,
        Destination,
        Flight,
        GuestRegister,
        Setting,
        LatestAppVersion,
        UserInfoV2,
        AgentInfoV2,
        SubscribeEmail,
        HotDeals,
        Landing,
        LandingRevamp,
        JsonFile,
        KeyClockUserEmailToken, KeyClockUserPhoneToken, KeyClockUserAgentToken, KeyClockUserAgentPHoneToken,MyAccount,WalletTopUP
    }

    /**
     * Creates an ApiService proxy bound to the endpoint's base URL. buildRetrofit runs on every
     * call, so each request gets its own Retrofit, OkHttpClient and proxy. Two calls made through
     * this method never share a client or its connection pool.
     */
    public static ApiService service(ApiEndpoint endpoit) {
        return  buildRetrofit(endpoit).create(ApiService.class);
    }

    public static void getLatestAppVersion(ApiCallback callback){
        // enqueue returns at once. Retrofit later calls exactly one of onResponse or onFailure,
        // which on Android runs on the main thread.
        ApiClient.service(ApiEndpoint.LatestAppVersion).getVersion().enqueue(new Callback<VersionCheckResponse>() {
            @Override
            public void onResponse(Call<VersionCheckResponse> call, Response<VersionCheckResponse> response) {
                // Retrofit leaves body() null for any status outside 200 to 299 and for 204 or 205
                // replies. Those cases end in the same fixed fail text as a network error, and
                // success carries the HTTP status and reason phrase rather than any code from the
                // body.
                if(response.body() != null){
                    callback.success(response.code(),response.message(),response.body());
                } else {
                  callback.fail("ip call api resp is null");
                }
            }

            @Override
            public void onFailure(Call<VersionCheckResponse> call, Throwable t) {
                // Connection, TLS, timeout and JSON parsing errors all arrive here. The Throwable
                // is not passed on, so the caller sees the same text as for a missing body.
                callback.fail("ip call api resp is null");
            }
        });
    }

    /**
     * Posts the request to getBanners on the Landing base URL. It reports through a raw
     * ApiCallback exactly as getLatestAppVersion does, with the HTTP status and reason phrase for
     * a non-null body and the fixed text otherwise.
     */
    public static void getHotDeals(HotDealsRequest req, ApiCallback callback){
        ApiClient.service(ApiEndpoint.Landing).getBanners(req).enqueue(new Callback<HotDealsResponse>() {
            @Override
            public void onResponse(Call<HotDealsResponse> call, Response<HotDealsResponse> response) {
                if(response.body() != null){
                    callback.success(response.code(),response.message(),response.body());
                } else {
                    callback.fail("ip call api resp is null");
                }
            }

            @Override
            public void onFailure(Call<HotDealsResponse> call, Throwable t) {
                callback.fail("ip call api resp is null");
            }
        });
    }

    /**
     * Resolves the base URL, then wraps a freshly built OkHttpClient and a default Gson converter
     * in a new Retrofit. Gson turns request objects into JSON bodies and parses replies into the
     * response model classes.
     */
    private static Retrofit buildRetrofit(ApiEndpoint endpoint) {

        /* Pick the base URL for the endpoint */
        String baseURL = AppConfig.DESTINATION_BASE_URL;

        // Every ApiEndpoint constant is listed, so the initial DESTINATION_BASE_URL only matters
        // for a constant added later without a case. A null endpoint makes this switch throw
        // NullPointerException before any request is built.
        switch (endpoint){
            case Setting:
                baseURL = AppConfig.SETTING_BASE_URL;
               break;
            case LatestAppVersion:
                baseURL = AppConfig.APP_VERSION_BASE_URL;
                break;
            case Destination:
                baseURL = AppConfig.DESTINATION_BASE_URL;
                break;
            case GuestRegister:
                baseURL = AppConfig.GUEST_REGISTER_BASE_URL;
                break;
            case UserInfo:
                baseURL = AppConfig.USER_INFO_BASE_URL;
                break;
            case UserInfoV2:
                baseURL = AppConfig.USER_INFO_V2_BASE_URL;
                break;
            case AgentInfoV2:
                baseURL = AppConfig.AGENT_INFO_V2_BASE_URL;
                break;
            case SubscribeEmail:
                baseURL = AppConfig.SUBSCRIBE_EMAIL_BASE_URL;
                break;
            case HotDeals:
                baseURL = AppConfig.HOT_DEALS_BASE_URL;
                break;
            case Landing:
                baseURL = AppConfig.LANDING_BASE_URL;
                break;
            case LandingRevamp:
                baseURL = AppConfig.LANDING_REVAMP_BASE_URL;
                break;
            case JsonFile:
                baseURL = AppConfig.JSON_FILE_BASE_URL;
                break;
            case KeyClockUserEmailToken:
                baseURL = AppConfig.USER_EMAIL_TOKEN_BASE_URL;
                break;
            case KeyClockUserPhoneToken:
                baseURL = AppConfig.USER_PHONE_TOKEN_BASE_URL;
                break;
            case KeyClockUserAgentToken:
                baseURL = AppConfig.AGENT_TOKEN_BASE_URL;
                break;
            case KeyClockUserAgentPHoneToken:
                baseURL = AppConfig.AGENT_PHONE_TOKEN_BASE_URL;
                break;
            case Flight:
                baseURL = AppConfig.FLIGHT_BASE_URL;
                break;
            case MyAccount:
                baseURL = AppConfig.MY_ACCOUNT_BASE_URL;
                break;
            case WalletTopUP:
                baseURL = AppConfig.WALLET_TOP_UP_BASE_URL;
                break;
        }

        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL's path ends in
        // "/", so each AppConfig base URL must keep its trailing slash.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .client(buildHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit;
    }

    // custom OkHttp Client
    private static OkHttpClient buildHttpClient() {
        // A new builder means a new connection pool and dispatcher for each client, so requests
        // made through separate service calls never reuse a connection.
        clientBuilder = new OkHttpClient.Builder();
        // OkHttp runs this application interceptor once per call, before its own network handling.
        // The interceptor rebuilds the outgoing request with the two JSON headers.
        clientBuilder.addInterceptor(new  Interceptor() {
            @Override
            public okhttp3.Response intercept(Interceptor.Chain chain)
                    throws IOException {
                // addHeader appends instead of replacing, so a header of the same name already on
                // the request stays and this one is added beside it.
                okhttp3.Request request = chain.request()
                        .newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Content-Type", "application/json")
                        .build();

                // proceed passes the rebuilt request down the chain. The response comes back
                // unchanged, so status, body and errors reach Retrofit exactly as the server sent
                // them.
                return chain.proceed(request);
            }
        });

        // Set Timeouts
        clientBuilder.connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES);

        // The two-argument form hands OkHttp the X509TrustManager itself, which OkHttp needs to
        // clean certificate chains and cannot take from a bare socket factory.
        clientBuilder.sslSocketFactory(createSocketFactory(), defaultTrustManager());

        // The three timeouts each apply to their own phase and no overall call timeout is set. A
        // request can therefore run past three minutes in total: for example, a 2-minute connect
        // followed by a 2-minute read still succeeds.
        httpClient = clientBuilder.build();
        return httpClient;
    }

    /**
     * Routes one of four landing lists by comparing endPoint, ignoring case, with four AppConfig
     * constants. Only the popular destinations and recommended deals branches also look at the
     * request's product type. All four results go through the same handling as getHotDeals.
     */
    public static void getPopularLines(HotDealsRequest req, String endPoint, ApiCallback callback){

        Call<PopularLineResponse> call = null;
        // The branches are tested in order, so if two AppConfig constants held the same text, the
        // first matching branch would win.
        if(endPoint.equalsIgnoreCase(AppConfig.POPULAR_ROUTES_ENDPOINT)){
            call = ApiClient.service(ApiEndpoint.Landing).getPopularRoutes(req);

        } else if(endPoint.equalsIgnoreCase(AppConfig.POPULAR_LINES_ENDPOINT)) {
            call = ApiClient.service(ApiEndpoint.Landing).getPopularLines(req);

        } else if(endPoint.equalsIgnoreCase(AppConfig.POPULAR_DESTINATIONS_ENDPOINT)) {
            // Flight and hotel destinations come from the LandingRevamp base URL, and every other
            // product type comes from Landing. For example, productType "Hotels" still matches
            // here because equalsIgnoreCase ignores letter case.
            if(req.getProductType().equalsIgnoreCase("flights") || req.getProductType().equalsIgnoreCase("hotels")){
                call = ApiClient.service(ApiEndpoint.LandingRevamp).getPopularDestinations(req);
            } else {
                call = ApiClient.service(ApiEndpoint.Landing).getPopularDestinations(req);
            }

        } else if(endPoint.equalsIgnoreCase(AppConfig.RECOMMENDED_DEALS_ENDPOINT)) {
            // Unlike the destinations branch, only "hotels" goes to LandingRevamp here.
            // Recommended deals for "flights" still come from Landing.
            if(req.getProductType().equalsIgnoreCase("hotels")){
                call = ApiClient.service(ApiEndpoint.LandingRevamp).getRecommendedDeals(req);
            } else {
                call = ApiClient.service(ApiEndpoint.Landing).getRecommendedDeals(req);
            }

        }

        // Every branch yields a Call of PopularLineResponse, so one callback serves all of them.
        // Success again carries the HTTP status and reason phrase.
        call.enqueue(new Callback<PopularLineResponse>() {
            @Override
            public void onResponse(Call<PopularLineResponse> call, Response<PopularLineResponse> response) {
                if(response.body() != null){
                    callback.success(response.code(),response.message(), response.body());
                } else {
                    callback.fail("ip call api resp is null");
                }
            }

            @Override
            public void onFailure(Call<PopularLineResponse> call, Throwable t) {
                callback.fail("ip call api resp is null");
            }
        });
    }

    // the platform's default trust manager, the one createSocketFactory's context verifies with; OkHttp 4
    // needs it handed over with the socket factory
    private static X509TrustManager defaultTrustManager() {
        try {
            // A null KeyStore makes the factory load the platform's default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The cast relies on the first entry of the default factory being an X509TrustManager.
            // Any lookup failure is rethrown unchecked as IllegalStateException, which escapes
            // from service() to the request method's caller before anything is enqueued.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // uses the platform's default trust managers, so server certificates are verified
    private static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered during the handshake.
            sslContext.init(null, null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            // NoSuchAlgorithmException and KeyManagementException from getInstance and init are
            // both caught, and the method returns null instead of throwing.
            return null;
        }
    }

    /**
     * Picks one of the four KeyClock token endpoints from userType and sends the token request's
     * fields as separate arguments to requestToken. Success needs exactly HTTP 200 and passes that
     * status with an empty message. Any other status fails with the reason phrase.
     */
    public static void getUserToken(UserTokenRequest req, int userType, ApiCallback<UserTokenResponse> callback){
        ApiEndpoint endpoint = null;
        // 1 selects KeyClockUserEmailToken, 2 KeyClockUserPhoneToken, 3 KeyClockUserAgentToken and
        // 4 KeyClockUserAgentPHoneToken. Any other value leaves endpoint null, and the switch in
        // buildRetrofit then throws NullPointerException synchronously.
        switch (userType) {
            case 1: {
                // email user
                endpoint = ApiEndpoint.KeyClockUserEmailToken;
                break;
            }
            case 2: {
                endpoint = ApiEndpoint.KeyClockUserPhoneToken;
                break;
            }
            case 3: {
                endpoint = ApiEndpoint.KeyClockUserAgentToken;

                break;
            }case 4: {
                endpoint = ApiEndpoint.KeyClockUserAgentPHoneToken;

                break;
            }
        }

        Gson gson = new Gson();
        String str = gson.toJson(req);
        // The six values are positional: client id, client secret, password, grant type, scope,
        // user name. Their order must match requestToken's parameter list in ApiService.
        Call<UserTokenResponse> call =
                ApiClient.service(endpoint).requestToken(req.getClientId(),req.getClientSecret(),req.getPassword(),req.getGrantType(),req.getScope(),req.getUserName());

        call.enqueue(new Callback<UserTokenResponse>() {
            @Override
            public void onResponse(Call<UserTokenResponse> call, Response<UserTokenResponse> response) {
                // Only 200 counts. Another 2xx such as 201 also goes to fail, even though Retrofit
                // has parsed its body.
                if(response.code() == 200){

                    callback.success(response.code(),"",response.body());
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserTokenResponse> call, Throwable t) {
                // Throwable.getMessage() can be null for some exceptions, and that null is passed
                // to fail as it is.
                callback.fail(t.getMessage());
            }
        });
    }

    // api calls

    public static void addOrUpdateSubAgent(AddUpdateSubAgentRequest request, boolean isadd, String authorization, String agenttype, ApiCallback<SubAgentInfoResponse> callback){
        Call<SubAgentInfoResponse> call;
        // isadd selects addSubAgent or editSubAgent on AgentInfoV2. Both take the same request,
        // authorization and agenttype values and share the callback below.
        if(isadd){
            //add sub agent
            call = ApiClient.service(ApiEndpoint.AgentInfoV2).addSubAgent(request,authorization,agenttype);
        } else {
            //edit sub agent
            call = ApiClient.service(ApiEndpoint.AgentInfoV2).editSubAgent(request,authorization,agenttype);
        }

        call.enqueue(new Callback<SubAgentInfoResponse>() {
            @Override
            public void onResponse(Call<SubAgentInfoResponse> call, Response<SubAgentInfoResponse> response) {
                // Success needs a parsed body whose code is 200. The body's code and message go to
                // the callback, not the HTTP status, so an HTTP 200 carrying another code fails
                // with the server's message.
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){

                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    // Retrofit gives a null body for non-2xx statuses, so an HTTP 401 lands here
                    // and is reported as "Session expired". Other error statuses report the reason
                    // phrase.
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<SubAgentInfoResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends the change through changeAgentPasswordNoHeaders, with no authorization or agent type
     * arguments. Success needs only HTTP 200 and a non-null body code. The code is never compared
     * with 200, so a rejection from the server arrives through success and the callback has to
     * inspect it.
     */
    public static void changeAgentPassword(AgentChangePasswordReq request, ApiCallback<AgentChangePasswordResponse> callback){
        Call<AgentChangePasswordResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).changeAgentPasswordNoHeaders(request);
        call.enqueue(new Callback<AgentChangePasswordResponse>() {
            @Override
            public void onResponse(Call<AgentChangePasswordResponse> call, Response<AgentChangePasswordResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AgentChangePasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Applies the same status handling as changeAgentPassword, but sends the authorization and
     * agenttype values through the service's changeAgentPassword.
     */
    public static void changeAgentPasswordWithAuth(AgentChangePasswordReq request,String authorization, String agenttype, ApiCallback<AgentChangePasswordResponse> callback){
        Call<AgentChangePasswordResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).changeAgentPassword(request, authorization, agenttype);
        call.enqueue(new Callback<AgentChangePasswordResponse>() {
            @Override
            public void onResponse(Call<AgentChangePasswordResponse> call, Response<AgentChangePasswordResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AgentChangePasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends editAgentUser with only the request, without authorization or agent type arguments.
     * The result is judged on the body code, as in addOrUpdateSubAgent, but a null body always
     * reports the reason phrase, including for 401.
     */
    public static void editAgentUser(EditAgentUserRequest request, ApiCallback<EditAgentUserResponse> callback){
        Call<EditAgentUserResponse> call =
                ApiClient.service(ApiEndpoint.AgentInfoV2).editAgentUser(request);

        call.enqueue(new Callback<EditAgentUserResponse>() {
            @Override
            public void onResponse(Call<EditAgentUserResponse> call, Response<EditAgentUserResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){

                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<EditAgentUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends agentForgotPassword to AgentInfoV2. As in changeAgentPassword, any non-null body code
     * reaches success once HTTP 200 arrives.
     */
    public static void forgetAgentPassword(AgentForgetPasswordRequest request, ApiCallback<AgentForgetPasswordResponse> callback){
        Call<AgentForgetPasswordResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).agentForgotPassword(request);
        call.enqueue(new Callback<AgentForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<AgentForgetPasswordResponse> call, Response<AgentForgetPasswordResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AgentForgetPasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Agent login needs both HTTP 200 and a body code of 200. HTTP 200 with another code fails
     * with the body's message, and a non-200 status fails with the reason phrase.
     */
    public static void loginAgent(AgentLoginRequest request, String authorization, String agenttype, ApiCallback<AgentLoginResponse> callback){
        Call<AgentLoginResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).agentLogin(request,authorization,agenttype);
        call.enqueue(new Callback<AgentLoginResponse>() {
            @Override
            public void onResponse(Call<AgentLoginResponse> call, Response<AgentLoginResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        if(response.body().getCode().intValue() == 200){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<AgentLoginResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends changePasswordNoHeaders to UserInfoV2. HTTP 200 with a non-null body code goes to
     * success whatever that code is.
     */
    public static void changePassword(ChangePasswordRequest changePasswordRequest, ApiCallback<ChangePasswordResponse> callback){
        Call<ChangePasswordResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).changePasswordNoHeaders(changePasswordRequest);
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Differs from changePassword only in passing the authorization and agenttype values to the
     * service's changePassword. Status handling is identical.
     */
    public static void changePasswordWithAuth(ChangePasswordRequest changePasswordRequest, String authorization, String agenttype, ApiCallback<ChangePasswordResponse> callback){
        Call<ChangePasswordResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).changePassword(changePasswordRequest, authorization, agenttype);
        call.enqueue(new Callback<ChangePasswordResponse>() {
            @Override
            public void onResponse(Call<ChangePasswordResponse> call, Response<ChangePasswordResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts through the service's changeSubAgentStatus on AgentInfoV2. It applies the same
     * body-code check and null-body 401 mapping as addOrUpdateSubAgent.
     */
    public static void getSubAgentInfo(SubAgentInfoRequest request, String authorization, String agenttype, ApiCallback<SubAgentInfoResponse> callback){
        Call<SubAgentInfoResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).changeSubAgentStatus(request,authorization,agenttype);

        call.enqueue(new Callback<SubAgentInfoResponse>() {
            @Override
            public void onResponse(Call<SubAgentInfoResponse> call, Response<SubAgentInfoResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){

                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<SubAgentInfoResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * userType both picks the base URL and is forwarded to the service, so one value routes the
     * request and travels with it.
     */
    public static void editUser(EditUserRequest request,String token, String userType, ApiCallback<EditUserResponse> callback){
        Call<EditUserResponse> call;
        // "user" and "phuser", in any letter case, go to UserInfoV2. Every other value goes to
        // AgentInfoV2.
        if(userType.equalsIgnoreCase("user") || userType.equalsIgnoreCase("phuser")){
            call = ApiClient.service(ApiEndpoint.UserInfoV2).editUser(request,token,userType);
        } else {
            call = ApiClient.service(ApiEndpoint.AgentInfoV2).editUser(request,token,userType);
        }

        call.enqueue(new Callback<EditUserResponse>() {
            @Override
            public void onResponse(Call<EditUserResponse> call, Response<EditUserResponse> response) {
                // Needs HTTP 200 and a body code of 200. A 401 fails the outer status test, so it
                // reaches the "Session expired" branch whatever the body holds.
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        if(response.body().getCode().intValue() == 200){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<EditUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * usertype 2 sends forgotPassword to UserInfoV2, and any other number, 1 included, sends it to
     * AgentInfoV2. Success is decided by the body code alone, because a non-null body already
     * implies a 2xx status.
     */
    public static void forgetPassword(ForgetPasswordRequest request, int usertype, ApiCallback<ForgetPasswordResponse> callback){
        Call<ForgetPasswordResponse> call = null;
        if (usertype == 2) {
            call = ApiClient.service(ApiEndpoint.UserInfoV2).forgotPassword(request);
        } else {
            call = ApiClient.service(ApiEndpoint.AgentInfoV2).forgotPassword(request);
        }
        call.enqueue(new Callback<ForgetPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponse> call, Response<ForgetPasswordResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Requests the agent record from AgentInfoV2. It needs HTTP 200 plus a body code of 200, maps
     * 401 to "Session expired" and otherwise reports the reason phrase.
     */
    public static void getAgentUser(GetAgentUserRequest request, String authorization, String agentType, ApiCallback<GetAgentUserResponse> callback){
        Call<GetAgentUserResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).getAgentUser(request,authorization,agentType);

        call.enqueue(new Callback<GetAgentUserResponse>() {
            @Override
            public void onResponse(Call<GetAgentUserResponse> call, Response<GetAgentUserResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        if(response.body().getCode().intValue() == 200){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAgentUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends the same getAgentUser request to AgentInfoV2 with the same handling as getAgentUser,
     * so the two methods report identical results for identical input.
     */
    public static void getAgentUserInfo(GetAgentUserRequest request, String authorization, String agenttype, ApiCallback<GetAgentUserResponse> callback){
        Call<GetAgentUserResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).getAgentUser(request,authorization,agenttype);

        call.enqueue(new Callback<GetAgentUserResponse>() {
            @Override
            public void onResponse(Call<GetAgentUserResponse> call, Response<GetAgentUserResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        if(response.body().getCode().intValue() == 200){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetAgentUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Fetches getSubAgent from AgentInfoV2, with the same body-code check and null-body 401
     * mapping as addOrUpdateSubAgent.
     */
    public static void getSubAgentList(SubAgentInfoRequest request, String authorization, String agenttype, ApiCallback<SubAgentInfoResponse> callback){
        Call<SubAgentInfoResponse> call = ApiClient.service(ApiEndpoint.AgentInfoV2).getSubAgent(request,authorization,agenttype);

        call.enqueue(new Callback<SubAgentInfoResponse>() {
            @Override
            public void onResponse(Call<SubAgentInfoResponse> call, Response<SubAgentInfoResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){

                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }

                }
            }

            @Override
            public void onFailure(Call<SubAgentInfoResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends getUser to UserInfoV2 with authorization and agent type values.
     */
    public static void getUserDetails(GetUserRequest request, String authorization, String agenttype, ApiCallback<GetUserResponse> callback){
        Call<GetUserResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).getUser(request,authorization,agenttype);

        Gson gson = new Gson();
        String str = gson.toJson(request);
        call.enqueue(new Callback<GetUserResponse>() {
            @Override
            public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response) {
                // With a body present, exactly HTTP 200 and a non-null body code pass the body's
                // code and message to success. Another 2xx status fails with the body's message,
                // and a missing body maps 401 to "Session expired".
                if(response.body() != null){
                    if(response.code() == 200){
                        if(response.body().getCode() != null){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        }
                    } else {
                        callback.fail(response.body().getMessage());
                    }

                } else {
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Makes the same getUser call on UserInfoV2 with the same response handling as getUserDetails.
     */
    public static void getUserInfo(GetUserRequest request, String authorization, String agenttype, ApiCallback<GetUserResponse> callback){
        Call<GetUserResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).getUser(request,authorization,agenttype);

        Gson gson = new Gson();
        String str = gson.toJson(request);
        call.enqueue(new Callback<GetUserResponse>() {
            @Override
            public void onResponse(Call<GetUserResponse> call, Response<GetUserResponse> response) {
                if(response.body() != null){
                    if(response.code() == 200){
                        if(response.body().getCode() != null){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        }
                    } else {
                        callback.fail(response.body().getMessage());
                    }

                } else {
                    if(response.code() == 401){
                        callback.fail("Session expired");
                    } else {
                        callback.fail(response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Registers a guest on the GuestRegister base URL and needs a body whose code is 200. Unlike
     * most methods here, its failure paths supply their own text when the body or the exception
     * message is missing.
     */
    public static void registerGuestUser(GuestRegisterRequest req, ApiCallback callback){
        Call<GuestRegisterResponse> call = ApiClient.service(ApiEndpoint.GuestRegister).registerGuest(req);
        call.enqueue(new Callback<GuestRegisterResponse>() {
            @Override
            public void onResponse(Call<GuestRegisterResponse> call, Response<GuestRegisterResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode().intValue() == 200){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    callback.fail("guest user resgister api resp is null");
                }
            }

            @Override
            public void onFailure(Call<GuestRegisterResponse> call, Throwable t) {
                // The fixed text stands in when getMessage() returns null. Calling toString() on
                // the String yields the same message.
                callback.fail(t.getMessage() != null ? t.getMessage().toString() : "cannot connect guest user resgister api");
            }
        });
    }

    /**
     * Sends completeUserInfo to the UserInfo base URL, the only method here that uses that
     * endpoint. HTTP 200 with a non-null body code goes to success whatever the code is.
     */
    public static void submitIncompleteUser(IncompleteUserRequest request, ApiCallback<IncompleteUserResponse> callback){
        Call<IncompleteUserResponse> call = ApiClient.service(ApiEndpoint.UserInfo).completeUserInfo(request);

        call.enqueue(new Callback<IncompleteUserResponse>() {
            @Override
            public void onResponse(Call<IncompleteUserResponse> call, Response<IncompleteUserResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<IncompleteUserResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * User login on UserInfoV2 with authorization and agent type values. Three body codes count as
     * success and reach the caller together with the body. Any other code fails with the server's
     * message, and a non-200 status fails with the reason phrase.
     */
    public static void loginUser(UserLoginRequest request, String authorization, String agenttype, ApiCallback<UserLoginResponse> callback){
        Call<UserLoginResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).userLogin(request,authorization,agenttype);
        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        int bodyCode = response.body().getCode().intValue();
                        // LoginActivity sends 144 (not verified) and 157 (incomplete profile) on to their screens
                        if(bodyCode == 200 || bodyCode == 144 || bodyCode == 157){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Fetches purchase history from the MyAccount base URL. Success passes the HTTP status and an
     * empty message, and the body's own code and message are not checked.
     */
    public static void getPurchaseHistory(PurchaseHistoryRequest request, String authorization, String agentype, ApiCallback<PurchaseHistoryResponse> callback){
        Call<PurchaseHistoryResponse> call = ApiClient.service(ApiEndpoint.MyAccount).getPurchaseHistory(request,authorization,agentype);

        call.enqueue(new Callback<PurchaseHistoryResponse>() {
            @Override
            public void onResponse(Call<PurchaseHistoryResponse> call, Response<PurchaseHistoryResponse> response) {
                if(response.body() != null){
                    if(response.code() == 200){
                        // Only exactly 200 counts. Another 2xx with a body falls to the branch
                        // below and fails with the body's message.
                        callback.success(response.code(),"",response.body());
                    } else {
                        if(response.code() == 401){
                            callback.fail("Session expired");
                        } else {
                            callback.fail(response.body().getMessage());
                        }

                    }
                } else {
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<PurchaseHistoryResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Registers a user on UserInfoV2, a call that takes no authorization or agent type arguments.
     * Success needs both HTTP 200 and a body code of 200.
     */
    public static void registerUser(UserRegistrationRequest request, ApiCallback<UserRegistrationResponse> callback){
        Call<UserRegistrationResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).registerUser(request);
        call.enqueue(new Callback<UserRegistrationResponse>() {
            @Override
            public void onResponse(Call<UserRegistrationResponse> call, Response<UserRegistrationResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        if(response.body().getCode().intValue() == 200){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserRegistrationResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends resendOtp to UserInfoV2. HTTP 200 with a non-null body code goes to success without
     * the code being compared.
     */
    public static void resendVerificationCode(ReverifyRequest request, ApiCallback<ResendVerificationCodeResponse> callback){
        Call<ResendVerificationCodeResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).resendOtp(request);

        call.enqueue(new Callback<ResendVerificationCodeResponse>() {
            @Override
            public void onResponse(Call<ResendVerificationCodeResponse> call, Response<ResendVerificationCodeResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<ResendVerificationCodeResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Subscribes an email on the SubscribeEmail base URL and judges success on the body code being
     * 200. It reports through a raw ApiCallback, so the body is not typed for the caller.
     */
    public static void subscribeEmail(SubscribeEmailRequest request, ApiCallback callback){
        Call<SubscribeEmailResponse> call = ApiClient.service(ApiEndpoint.SubscribeEmail).subscribeEmail(request);
        Gson gson = new Gson();
        String str = gson.toJson(request);
        // Logs the full request JSON at debug level under the tag "TAG" before the call is queued.
        Log.d("TAG", "request==" + str);
        call.enqueue(new Callback<SubscribeEmailResponse>() {
            @Override
            public void onResponse(Call<SubscribeEmailResponse> call, Response<SubscribeEmailResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode() == 200){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    } else {
                        callback.fail(response.body().getMessage());
                    }
                } else {
                    // A null body here covers every non-2xx status, 401 included, and reports only
                    // the reason phrase.
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<SubscribeEmailResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * usertype 2 sends verifyOtp to UserInfoV2, and any other value sends it to AgentInfoV2. Both
     * parse into UserLoginResponse, and HTTP 200 with a non-null body code goes to success without
     * the code being checked.
     */
    public static void verifyUser(UserVerificationRequest request, int usertype, ApiCallback<UserLoginResponse> callback){
        Call<UserLoginResponse> call = null;
        if (usertype == 2) {
            call = ApiClient.service(ApiEndpoint.UserInfoV2).verifyOtp(request);
        } else {
            call = ApiClient.service(ApiEndpoint.AgentInfoV2).verifyOtp(request);
        }

        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Sends activateAccount to UserInfoV2, with the same response type and status handling as the
     * user branch of verifyUser.
     */
    public static void verifyUserAccount(UserVerificationRequest request, ApiCallback<UserLoginResponse> callback){
        Call<UserLoginResponse> call = ApiClient.service(ApiEndpoint.UserInfoV2).activateAccount(request);
        call.enqueue(new Callback<UserLoginResponse>() {
            @Override
            public void onResponse(Call<UserLoginResponse> call, Response<UserLoginResponse> response) {
                if(response.code() == 200){
                    if(response.body().getCode() != null){
                        callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                    }
                } else{
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<UserLoginResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Posts a wallet top-up to the WalletTopUP base URL and parses the reply as
     * FlightCheckoutResponse. Success needs a body code of 200 and passes the HTTP status, not the
     * body code, together with the body's message.
     */
    public static void  walletTopUp(WalletTopupRequest req, String authorization, String agentype,ApiCallback<FlightCheckoutResponse> callback){
        Gson gson = new Gson();
        String str = gson.toJson(req);
        // The request JSON is written to the error log under the tag "TAG". On success the
        // response JSON is logged the same way.
        Log.e("TAG", "wallet topup req==" + str);
        Call<FlightCheckoutResponse> call = ApiClient.service(ApiEndpoint.WalletTopUP).topUpWallet(req,authorization,agentype);
        call.enqueue(new Callback<FlightCheckoutResponse>() {
            @Override
            public void onResponse(Call<FlightCheckoutResponse> call, Response<FlightCheckoutResponse> response) {
                if(response.body() != null){
                    if(response.body().getCode() == 200){
                        Gson gson = new Gson();
                        String str = gson.toJson( response.body());
                        Log.e("TAG", "wallet topup response=" +str);
                        callback.success(response.code(),response.body().getMessage(),response.body());
                    } else {
                        if(response.code() == 401){
                            callback.fail("Session expired");
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else {
                    // A missing body, which Retrofit produces for any non-2xx status, fails with
                    // the reason phrase.
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<FlightCheckoutResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

    /**
     * Reads wallet history from MyAccount. With a body present, exactly HTTP 200 and a non-null
     * body code pass the body's code and message to success. Other 2xx statuses fail with the
     * body's message.
     */
    public static void    getWalletHistory(WalletHisotryRequest req, String authorization, String agentype, ApiCallback<WalletHistoryResponse> callback){
        Call<WalletHistoryResponse> call = ApiClient.service(ApiEndpoint.MyAccount).getWalletHistory(req,authorization,agentype);
        call.enqueue(new Callback<WalletHistoryResponse>() {
            @Override
            public void onResponse(Call<WalletHistoryResponse> call, Response<WalletHistoryResponse> response) {
                if(response.body() != null){
                    if(response.code() == 200){
                        if(response.body().getCode() != null){
                            callback.success(response.body().getCode(),response.body().getMessage(),response.body());
                        }
                    } else {
                        if(response.code() == 401){
                            callback.fail("Session expired");
                        } else {
                            callback.fail(response.body().getMessage());
                        }
                    }
                } else {
                    // A null body, which covers every non-2xx status, fails with the reason phrase
                    // only.
                    callback.fail(response.message());
                }
            }

            @Override
            public void onFailure(Call<WalletHistoryResponse> call, Throwable t) {
                callback.fail(t.getMessage());
            }
        });
    }

}
