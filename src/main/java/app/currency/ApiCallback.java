/*
 * Receives either a status, message and typed result, or an error message.
 */
package app.currency;

public interface ApiCallback<T> {
    void success(int STATUS_CODE, String MESSAGE, T result);

    void fail(String errorMessage);
}
