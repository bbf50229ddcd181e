package loader;

import callback.BaseCallback;
import request.JsonRequest;

/** Loads a JSON file from the API server. */
public class JsonLoader extends JsonRequest {

    public JsonLoader(String url) {
        super(url);
    }

    /**
     * Same as execute; the reply goes to the callback.
     */
    public void load(BaseCallback callback) {
        execute(callback);
    }
}
