package callback;

/**
 * Marks the activity that opens the select dialog (ComponentHolder default kind).
 */
public interface SelectDialogCallback {
}
