package app.config;

import errors.BaseException;

/**
 * Base app exception with a message and an optional cause.
 */
public class AppException extends BaseException {

    public AppException(String message) {
        super(message);
    }

    /**
     * Keeps the cause so the original failure stays in the chain.
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
