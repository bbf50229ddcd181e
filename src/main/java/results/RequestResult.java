package results;

/**
 * The outcome of a request: its value, or the error that ended it.
 */
public final class RequestResult {
    public final Object value;
    public final Throwable error;

    public RequestResult(Object request, Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    /**
     * Same as the constructor; a value may come with the error.
     */
    public static RequestResult ofError(Object request, Object value, Throwable error) {
        return new RequestResult(request, value, error);
    }
}
