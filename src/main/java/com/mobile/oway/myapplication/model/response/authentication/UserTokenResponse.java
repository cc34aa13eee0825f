/*
 * Gson model reading only access_token from the reply; other keys are ignored, and the field stays
 * null if absent.
 */
package com.mobile.oway.myapplication.model.response.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token end point (password grant).
 */
public class UserTokenResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
