package filters;

/** The adapter of one filter row; the listener of kind 19 is made for it. */
public class FilterAdapter {
}
