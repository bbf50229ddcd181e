package callback;

/**
 * Marks the activity that opens the recycler dialog (ComponentHolder kind 26).
 */
public interface RecyclerDialogCallback {
}
