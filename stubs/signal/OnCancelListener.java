// Stand-in for AndroidX's cancellation signal listener: hears that an operation was cancelled.
package signal;

public interface OnCancelListener {
    void onCancel();
}
