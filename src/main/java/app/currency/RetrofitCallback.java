/*
 * Receives a response code, error body text and raw response, or a failure message.
 */
package app.currency;

import okhttp3.ResponseBody;
import retrofit2.Response;

public interface RetrofitCallback<T> {
    void onResponse(int responseCode, String errorStringBody, Response<ResponseBody> response);

    void fail(String errorMessage);
}
