// Stand-in for AndroidX's cancellation signal listener.
package signal;

/**
 * Stand-in for AndroidX's cancellation signal listener: hears that an operation was cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
