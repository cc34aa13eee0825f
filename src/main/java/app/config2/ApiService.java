/*
 * Declares the Retrofit endpoints the app calls, each as a method returning an unsent Call;
 * nothing goes over the network until the caller runs execute() or enqueue() on it. Paths are
 * relative, so each resolves against the base URL of the Retrofit instance that creates this
 * interface. Most requests carry a JSON @Body, and the signed-in ones take the access-token and
 * type header values as arguments, so the caller must hold those values before building the call.
 * requestToken is the only form-encoded request and getVersion is the only GET.
 */
package app.config2;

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

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Several paths are bound by more than one method (login, changePassword, getUser, register), each
 * pairing the same endpoint with its own request or response type, so which method is called
 * decides which model the converter fills.
 */
public interface ApiService {

    @Headers("Content-Type: application/json")
    @POST("login")
    Call<AgentLoginResponse> agentLogin(@Body AgentLoginRequest model,
                                        @Header("access-token") String header,
                                        @Header("type") String headerType);

    /**
     * Same path and body type as changeAgentPasswordNoHeaders below; this one adds the
     * access-token and type headers, while the other sends only the explicit Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("changePassword")
    Call<AgentChangePasswordResponse> changeAgentPassword(@Body AgentChangePasswordReq model,
                                                          @Header("access-token") String header,
                                                          @Header("type") String headerType);

    @Headers("Content-Type: application/json")
    @POST("changePassword")
    Call<AgentChangePasswordResponse> changeAgentPasswordNoHeaders(@Body AgentChangePasswordReq model);

    @POST("completeuserinfo")
    Call<IncompleteUserResponse> completeUserInfo(@Body IncompleteUserRequest model);

    @POST("edituser")
    Call<EditAgentUserResponse> editAgentUser(@Body EditAgentUserRequest model);

    /**
     * Posts to forgetpassword, a different path string from the forgotPassword path used at the
     * end, and with different request and response types.
     */
    @POST("forgetpassword")
    Call<AgentForgetPasswordResponse> agentForgotPassword(@Body AgentForgetPasswordRequest model);

    /**
     * Shares the getUser path with getUser below, but the reply is mapped onto
     * GetAgentUserResponse instead of GetUserResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("getUser")
    Call<GetAgentUserResponse> getAgentUser(@Body GetAgentUserRequest model,
                                            @Header("access-token") String header,
                                            @Header("type") String headerType);

    /**
     * Shares the login path with agentLogin; the JSON reply is mapped onto UserLoginResponse
     * rather than AgentLoginResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("login")
    Call<UserLoginResponse> userLogin(@Body UserLoginRequest model,
                                      @Header("access-token") String okey,
                                      @Header("type") String okttype);

    @POST("store")
    Call<SubscribeEmailResponse> subscribeEmail(@Body SubscribeEmailRequest model);

    /**
     * Shares the register path with registerGuest, which sends a GuestRegisterRequest without the
     * explicit JSON Content-Type.
     */
    @Headers("Content-Type: application/json")
    @POST("register")
    Call<UserRegistrationResponse> registerUser(@Body UserRegistrationRequest model);

    @Headers("Content-Type: application/json")
    @POST("getUser")
    Call<GetUserResponse> getUser(@Body GetUserRequest model,
                                  @Header("access-token") String okey,
                                  @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("edit")
    Call<EditUserResponse> editUser(@Body EditUserRequest model,
                                    @Header("access-token") String okey,
                                    @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("changePassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest model,
                                                @Header("access-token") String okey,
                                                @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("changePassword")
    Call<ChangePasswordResponse> changePasswordNoHeaders(@Body ChangePasswordRequest model);

    /**
     * activateAccount and verifyOtp take the same UserVerificationRequest and both parse
     * UserLoginResponse; only the path differs.
     */
    @POST("activate")
    Call<UserLoginResponse> activateAccount(@Body UserVerificationRequest model);

    @FormUrlEncoded
    @POST("token")
    Call<UserTokenResponse> requestToken(@Field("client_id") String clientId,
                                         @Field("client_secret") String clientSecret,
                                         @Field("password") String password,
                                         @Field("grant_type") String grantType,
                                         @Field("scope") String scope,
                                         @Field("username") String username);

    /**
     * Unlike verifyOtp, the reply here is read as ResendVerificationCodeResponse rather than
     * UserLoginResponse.
     */
    @POST("resendOTP")
    Call<ResendVerificationCodeResponse> resendOtp(@Body ReverifyRequest model);

    @POST("verifyOTP")
    Call<UserLoginResponse> verifyOtp(@Body UserVerificationRequest model);

    /**
     * HotDealsRequest is also the body for the four endpoints below that parse
     * PopularLineResponse.
     */
    @POST("banners")
    Call<HotDealsResponse> getBanners(@Body HotDealsRequest hotDealsRequest);


    /**
     * Takes no arguments and fetches version.json relative to the same base URL as every other
     * endpoint.
     */
    @GET("version.json")
    Call<VersionCheckResponse> getVersion();

    @POST("register")
    Call<GuestRegisterResponse> registerGuest(@Body GuestRegisterRequest model);

    /**
     * elbeTo, popularLine, popularDestination and recommended all parse into
     * PopularLineResponse.
     */
    @POST("elbeTo")
    Call<PopularLineResponse> getPopularRoutes(@Body HotDealsRequest hotDealsRequest);

    @POST("popularLine")
    Call<PopularLineResponse> getPopularLines(@Body HotDealsRequest hotDealsRequest);

    @POST("popularDestination")
    Call<PopularLineResponse> getPopularDestinations(@Body HotDealsRequest hotDealsRequest);

    @POST("recommended")
    Call<PopularLineResponse> getRecommendedDeals(@Body HotDealsRequest hotDealsRequest);

    /**
     * These signed-in account calls follow agentLogin's header pattern: okey fills access-token
     * and okttype fills type.
     */
    @Headers("Content-Type: application/json")
    @POST("purchasehistory")
    Call<PurchaseHistoryResponse> getPurchaseHistory(@Body PurchaseHistoryRequest model,
                                                     @Header("access-token") String okey,
                                                     @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("wallet-histories")
    Call<WalletHistoryResponse> getWalletHistory(@Body WalletHisotryRequest model,
                                                 @Header("access-token") String okey,
                                                 @Header("type") String okttype);

    /**
     * The top-up reply is parsed with FlightCheckoutResponse from the payment package, so a change
     * to that class also changes how this reply is read.
     */
    @Headers("Content-Type: application/json")
    @POST("all-topup")
    Call<FlightCheckoutResponse> topUpWallet(@Body WalletTopupRequest model,
                                             @Header("access-token") String okey,
                                             @Header("type") String okttype);

    /**
     * getSubAgent and changeSubAgentStatus send the same SubAgentInfoRequest, so only the path
     * tells the server which action to take; all four sub-agent calls parse SubAgentInfoResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("getSubAgent")
    Call<SubAgentInfoResponse> getSubAgent(@Body SubAgentInfoRequest model,
                                           @Header("access-token") String okey,
                                           @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("changeSubAgentStatus")
    Call<SubAgentInfoResponse> changeSubAgentStatus(@Body SubAgentInfoRequest model,
                                                            @Header("access-token") String okey,
                                                            @Header("type") String okttype);

    /**
     * editSubAgent and addSubAgent share AddUpdateSubAgentRequest and differ only in path.
     */
    @Headers("Content-Type: application/json")
    @POST("editSubAgent")
    Call<SubAgentInfoResponse> editSubAgent(@Body AddUpdateSubAgentRequest model,
                                             @Header("access-token") String okey,
                                             @Header("type") String okttype);

    @Headers("Content-Type: application/json")
    @POST("addSubAgent")
    Call<SubAgentInfoResponse> addSubAgent(@Body AddUpdateSubAgentRequest model,
                                             @Header("access-token") String okey,
                                             @Header("type") String okttype);

    /**
     * Sends neither the access-token nor the type header, unlike changePassword.
     */
    @POST("forgotPassword")
    Call<ForgetPasswordResponse> forgotPassword(@Body ForgetPasswordRequest model);

}
