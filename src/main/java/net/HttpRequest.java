package net;

import http.HttpCall;

/** A request to the API server. */
public class HttpRequest extends HttpCall {

    public HttpRequest(String url) {
        super(url);
    }
}
