// Stand-in for Kotlin's set helpers: finishes a set builder.
package setutil;

import setbuilder.IdSetBuilder;

public final class SetFactory {
    /** Marks the builder read-only and returns it as the finished set. */
    public static IdSetBuilder finish(IdSetBuilder builder) {
        builder.built = true;
        return builder;
    }
}
