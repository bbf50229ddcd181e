package config;

/** Told on the main thread how loading a config ended. */
public abstract class Callback {

    /**
     * Both outcomes do nothing by default, so a subclass overrides only the one it needs.
     */
    public void success() {
    }

    public void error(String msg) {
    }
}
