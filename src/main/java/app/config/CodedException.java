package app.config;

/**
 * Exception that carries a numeric code.
 */
public class CodedException extends AppException
{

    private final int code;

    /**
     * The code is fixed at construction; only the message goes up to the superclass.
     */
    public CodedException(int code, String message)
    {
        super(message);
        this.code = code;
    }
}
