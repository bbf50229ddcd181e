package functions;

/** Stand-in for Kotlin's no-argument function type, as the code calls it. */
public interface Action {
    void invoke();
}
