package transform;

/** Stand-in for the collection library's function interface. */
public interface Transform {
    Object apply(Object input);
}
