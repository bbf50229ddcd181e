package tasks;

/** Stand-in for Kotlin's Pair, as the code reads it. */
public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
