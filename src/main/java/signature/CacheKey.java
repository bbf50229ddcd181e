package signature;

/**
 * A cache key for an image load, equal for equal texts.
 */
public final class CacheKey {
    public final String key;

    /**
     * key must be non-null: equals, hashCode and toString all use it.
     */
    public CacheKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Two keys are equal exactly when their texts are, in step with hashCode below.
        return other instanceof CacheKey && ((CacheKey) other).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
