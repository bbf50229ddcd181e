package request;

import http.HttpCall;

/** A request for a web page. */
public class PageRequest extends HttpCall {

    public PageRequest(String url) {
        super(url);
    }
}
