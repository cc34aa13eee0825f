/*
 * Creates a fresh HttpRequestBuilder for each call, so no headers or fields carry over between
 * requests.
 */
package net.jalvovia;

import java.util.Map;

public class HttpRequestFactory
{
    public HttpRequestBuilder newRequest(HttpMethod method, String url, Map<String, String> queryParamsMap)
    {
        return new HttpRequestBuilder(method, url, queryParamsMap);
    }

}
