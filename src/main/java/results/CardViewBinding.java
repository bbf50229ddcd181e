package results;

/**
 * The outcome of a request: its value, or the error that ended it.
 */
public final class CardViewBinding {
    public final Object value;
    public final Throwable error;

    public CardViewBinding(Object request, Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static CardViewBinding ofError(Object request, Object value, Throwable error) {
        return new CardViewBinding(request, value, error);
    }
}
