/*
 * Gson body for an agent's password change, filled through setters only, since the class has no
 * getters; Gson writes each field under the key in its @SerializedName. It matches
 * ChangePasswordRequest field for field, except that it names the account by agentId instead of
 * userId. The int fields are always written, as 0 when never set. String fields left null are left
 * out under Gson's default settings.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentChangePasswordReq {

    @Expose
    @SerializedName("apiKey")
    private String apiKey;

    @Expose
    @SerializedName("channelType")
    private int channelType;

    @Expose
    @SerializedName("subChannelType")
    private int subChannelType;

    @Expose
    @SerializedName("agentId")
    private String agentId;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * An int here, so it is written as a JSON number, such as 60 rather than "60", and it cannot
     * keep a leading plus sign or zero.
     */
    @Expose
    @SerializedName("phoneCode")
    private int phoneCode;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    @Expose
    @SerializedName("requestType")
    private String requestType;

    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;

    @Expose
    @SerializedName("newPassword")
    private String newPassword;

    @Expose
    @SerializedName("confirmPassword")
    private String confirmPassword;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setSubChannelType(int subChannelType) {
        this.subChannelType = subChannelType;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneCode(int phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
