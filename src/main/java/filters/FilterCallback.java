package filters;

/** Marks a listener of a filter row's values. */
public interface FilterCallback {
}
