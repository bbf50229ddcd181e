/*
 * Sends an asynchronous GET to url with the given headers through HttpClient's client, and hands a
 * RequestResult to the callback through App.post. A 2xx reply gives onSuccess with the body text.
 * Any other reply, a read error or a network failure gives onFailure. enqueue makes the same call
 * as execute.
 */
package http;

import com.fenviro.android.tv.App;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import callback.BaseCallback;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import results.RequestResult;

/** A GET request whose text reply is handed to a BaseCallback on the main thread. */
public class HttpCall {

    public final String url;
    public String baseUrl;
    public final Headers headers = new Headers();

    public HttpCall(String url) {
        this.url = url;
        this.baseUrl = url;
    }

    public void execute(BaseCallback callback) {
        Request.Builder builder = new Request.Builder().url(url);
        // Headers are sent in insertion order, and header() replaces any earlier value of the same
        // name.
        for (Map.Entry<String, String> entry : headers.values.entrySet()) builder.header(entry.getKey(), entry.getValue());
        HttpClient.client().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure with no message is reported by its exception's simple class name
                // instead.
                String text = e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage();
                App.post(() -> callback.onFailure(new RequestResult(HttpCall.this, text, e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    String body = reply.body().string();
                    if (reply.isSuccessful()) {
                        App.post(() -> callback.onSuccess(new RequestResult(HttpCall.this, body, null)));
                    } else {
                        // The body is still read and then dropped; the failure text is e.g. "HTTP
                        // 404", with no exception.
                        App.post(() -> callback.onFailure(new RequestResult(HttpCall.this, "HTTP " + reply.code(), null)));
                    }
                } catch (IOException e) {
                    // A body read failure takes the same path as a network failure.
                    onFailure(call, e);
                }
            }
        });
    }

    public void enqueue(BaseCallback callback) {
        execute(callback);
    }

    public static final class Headers {
        public final Map<String, String> values = new LinkedHashMap<>();
    }
}
