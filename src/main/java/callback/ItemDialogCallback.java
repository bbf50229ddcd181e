package callback;

/**
 * Marks the activity that opens the option dialog (ComponentHolder kind 28).
 */
public interface ItemDialogCallback {
}
