/*
 * Holds a finished HTTP response as plain values: the status code, the whole body read into a
 * string, and the headers.
 */
package net.jalvovia;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Response;

public class HttpResponse
{

    private String body;

    private int statusCode;

    private Headers headers;

    HttpResponse(int statusCode, String body, Headers headers)
    {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
    }

    /**
     * Reads the entire body into memory as a string, which consumes it. A response without a body
     * gives a null body.
     */
    static HttpResponse fromResponse(Response response) throws IOException
    {
        return new HttpResponse(response.code(), response.body() == null ? null : response.body().string(), response.headers());
    }

    public String getBody()
    {
        return body;
    }


    public int getStatusCode()
    {
        return statusCode;
    }


    /**
     * The lookup ignores case and returns the last value of a repeated header. A missing name
     * gives null.
     */
    public String getHeader(String headerName)
    {
        return headers.get(headerName);
    }

}
