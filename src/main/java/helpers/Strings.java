package helpers;

/** String building shortcuts. */
public final class Strings {

    /** A builder holding the parts joined in order. */
    public static StringBuilder builder(String... parts) {
        // With no parts the builder is empty; a null part appends "null".
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
