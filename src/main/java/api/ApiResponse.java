/*
 * Immutable pair of an HTTP status code and the response body text, both fixed at construction and
 * only read afterwards.
 */
package api;

/**
 * A raw backend reply as a JsonResponseParser reads it: the HTTP status code and the body text.
 */
public class ApiResponse {

    private final int statusCode;
    private final String body;

    public ApiResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
