package callback;

import results.RequestResult;

/** Hears how an HTTP request ended, on the main thread. */
public abstract class BaseCallback {


    /**
     * The kind argument is not kept; subclasses override only the outcomes they need.
     */
    public BaseCallback(int kind) {
    }

    public void onSuccess(RequestResult result) {
    }

    public void onFailure(RequestResult result) {
    }
}
