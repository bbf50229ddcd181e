// Stand-in for Kotlin's set helpers.
package setutil;

import setbuilder.IdSetBuilder;

/**
 * Stand-in for Kotlin's set helpers: finishes a set builder.
 */
public final class SetFactory {
    private SetFactory() {
    }

    /** Marks the builder read-only and returns it as the finished set. */
    public static IdSetBuilder finish(IdSetBuilder builder) {
        builder.built = true;
        return builder;
    }
}
