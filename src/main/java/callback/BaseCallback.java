package callback;

import results.CardViewBinding;

/** Hears how an HTTP request ended, on the main thread. */
public abstract class BaseCallback {


    public BaseCallback(int kind) {
    }

    public void onSuccess(CardViewBinding result) {
    }

    public void onFailure(CardViewBinding result) {
    }
}
