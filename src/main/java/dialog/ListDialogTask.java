package dialog;

/** A step of a list dialog run later, on the dialog it belongs to. */
public final class ListDialogTask {
    /**
     * The dialog this step runs on, set once.
     */
    public final ListDialog owner;

    public ListDialogTask(ListDialog owner) {
        this.owner = owner;
    }
}
