/*
 * Holds the six fields of a token request: client id and secret, user name, password, grant type
 * and scope. Each field has a getter and a setter, so a sender can copy them out one at a time.
 * The camelCase keys in @SerializedName apply only when Gson writes the object itself as JSON.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The password-grant form of the token end point; app.currency.ApiClient sends it as form fields.
 */
public class UserTokenRequest {

    @Expose
    @SerializedName("clientId")
    private String clientId;

    @Expose
    @SerializedName("clientSecret")
    private String clientSecret;

    @Expose
    @SerializedName("userName")
    private String userName;

    @Expose
    @SerializedName("password")
    private String password;

    /**
     * grantType and scope are free strings, and nothing in this class limits them to particular
     * values.
     */
    @Expose
    @SerializedName("grantType")
    private String grantType;

    @Expose
    @SerializedName("scope")
    private String scope;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGrantType() {
        return grantType;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
