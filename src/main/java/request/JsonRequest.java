package request;

import http.HttpCall;

/** A request for a JSON reply. */
public class JsonRequest extends HttpCall {

    public JsonRequest(String url) {
        super(url);
        // Added to the headers of every JSON request at construction.
        headers.values.put("Accept", "application/json");
    }
}
