/*
 * Builds and runs one HTTP request with OkHttp. Callers set the method, URL and query parameters
 * at construction, then add headers and multipart form or file fields. execute assembles the
 * request and sends it synchronously. All builders share one static client with a 10-second call
 * timeout. Form fields collect in a multipart body created on first use; with none, the request
 * has no body.
 */
package net.jalvovia;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequestBuilder
{

    /**
     * Shared by every request so connections and threads are pooled. callTimeout caps the whole
     * call, from connecting to reading the response body, at 10000 ms.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient().newBuilder().callTimeout(10000, TimeUnit.MILLISECONDS).build();

    private final String url;

    private final Map<String, String> queryParams;

    private final Map<String, String> headers;

    private final HttpMethod method;

    private MultipartBody.Builder multipartBuilder = null;

    public HttpRequestBuilder(HttpMethod method, String url, Map<String, String> queryParams)
    {
        this.method = method;
        this.url = url;
        this.queryParams = queryParams;
        this.headers = new HashMap<String, String>();
    }


    /**
     * Turns the collected state into a Request with no-cache control. url must parse as an HTTP or
     * HTTPS URL, because HttpUrl.parse returns null otherwise, and queryParams must be non-null.
     * Each entry is encoded and appended in map order.
     */
    private Request buildRequest()
    {
        //STEP 1: create a new request
        Request.Builder requestBuilder = new Request.Builder();

        //STEP 1.1: Set cache control
        requestBuilder = requestBuilder.cacheControl(new CacheControl.Builder().noCache().build());

        //STEP 2: add query params
        HttpUrl.Builder httpUrlBuilder = HttpUrl.parse(url).newBuilder();

        for (Map.Entry<String, String> param : queryParams.entrySet())
        {
            httpUrlBuilder = httpUrlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }

        requestBuilder = requestBuilder.url(httpUrlBuilder.build());

        //STEP 3: add headers
        for (Map.Entry<String, String> header : headers.entrySet())
        {
            requestBuilder = requestBuilder.header(header.getKey(), header.getValue());
        }

        //STEP4: add request body if need
        RequestBody requestBody = multipartBuilder == null ? null : multipartBuilder.build();

        // OkHttp rejects POST and PUT with a null body and GET with any body. POST and PUT
        // therefore need at least one form or file field and GET must have none; DELETE accepts
        // either.
        return requestBuilder.method(method.name(), requestBody).build();
    }


    /**
     * Creates a form-data multipart builder on first use, so every later field goes into the same
     * body.
     */
    private MultipartBody.Builder ensureMultipartBuilder()
    {
        if (multipartBuilder == null)
        {
            multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }

        return multipartBuilder;
    }

    /**
     * Blocks the calling thread until the response arrives, so it must not run on the Android main
     * thread. Network failures and timeouts surface as IOException.
     */
    public HttpResponse execute() throws IOException
    {
        Request request = buildRequest();
        return HttpResponse.fromResponse(CLIENT.newCall(request).execute());
    }


    /**
     * A second header with the same name replaces the first in the map, so each name is sent once.
     */
    public HttpRequestBuilder addHeader(String name, String value)
    {
        headers.put(name, value);
        return this;
    }

    public HttpRequestBuilder addHeaderEntry(Map.Entry<String, String> entry)
    {
        return addHeader(entry.getKey(), entry.getValue());
    }

    public String getMethodName()
    {
        return method.name();
    }


    public HttpRequestBuilder addFormField(String name, String value)
    {
        multipartBuilder = ensureMultipartBuilder().addFormDataPart(name, value);
        return this;
    }

    /**
     * The file's contents are read when the request body is written during execute, not here.
     */
    public HttpRequestBuilder addFileField(String name, String fileName, String mediaType, File file)
    {
        RequestBody fileBody = RequestBody.create(MediaType.parse(mediaType), file);
        multipartBuilder = ensureMultipartBuilder().addFormDataPart(name, fileName, fileBody);
        return this;
    }
}
