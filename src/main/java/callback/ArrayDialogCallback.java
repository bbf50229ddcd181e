package callback;

/**
 * Marks the activity that opens the list dialog of fixed entries (ComponentHolder kind 27).
 */
public interface ArrayDialogCallback {
}
