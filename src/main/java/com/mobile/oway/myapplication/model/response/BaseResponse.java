/*
 * Holds code and message as package-private Strings with no accessors.
 */
package com.mobile.oway.myapplication.model.response;

public class BaseResponse {
    String code;
    String message;
}
