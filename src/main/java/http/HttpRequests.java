package http;

/** The shared client under the name the analytics code uses. */
public final class HttpRequests extends HttpClient {
}
