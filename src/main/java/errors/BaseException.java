/*
 * Checked exception carrying a message and, through the second constructor, the throwable it
 * wraps.
 */
package errors;

/**
 * Base of the app's own checked exceptions (app.config.AppException): a message and, optionally,
 * the cause it wraps.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
