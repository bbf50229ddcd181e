package util;

/** Stand-in for the media engine's consumer callback. */
public interface ValueConsumer {
    void accept(Object value);
}
