package store;

/** Config settings kept by the app: the address saved last. */
public final class ConfigSettings {
    /**
     * Null until an address has been saved.
     */
    public String savedUrl;
}
