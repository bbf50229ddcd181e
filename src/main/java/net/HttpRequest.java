package net;

import http.HttpCall;

/** A request to the API server or for a web page. */
public class HttpRequest extends HttpCall {

    /**
     * The url goes to HttpCall unchanged.
     */
    public HttpRequest(String url) {
        super(url);
    }
}
