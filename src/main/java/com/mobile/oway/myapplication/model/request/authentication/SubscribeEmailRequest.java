/*
 * Body with a single "email" key and only a setter; under Gson's defaults the key is left out when
 * no email is set.
 */
package com.mobile.oway.myapplication.model.request.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The newsletter sign-up (no screen sends it).
 */
public class SubscribeEmailRequest {

    @Expose
    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
