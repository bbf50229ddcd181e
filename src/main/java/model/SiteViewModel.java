package model;

import androidx.lifecycle.MutableLiveData;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.bean.Result;

import java.util.concurrent.Callable;

/**
 * Loads a site's replies off the main thread into result; a failed load gives an empty result.
 */
public class SiteViewModel {
    public final MutableLiveData<Result> result = new MutableLiveData<>();

    /**
     * The task runs through App.execute; its result, or an empty one on any exception, is posted
     * so observers get it on the main thread.
     */
    public void execute(MutableLiveData<Result> data, Callable<Result> task) {
        App.execute(() -> {
            Result value;
            try {
                value = task.call();
            } catch (Exception e) {
                value = Result.empty();
            }
            data.postValue(value);
        });
    }

    /** Fetches a site's API with the query appended and reads the reply as a Result. */
    public static Result fetch(com.fenviro.android.tv.bean.Site site, String query) throws java.io.IOException {
        String api = site.getApi();
        // Only addresses starting with http are fetched; anything else gives an empty result
        // without a request.
        if (api == null || !api.startsWith("http")) return Result.empty();
        // Example: api "list?a=1" with "pg=2" gives "list?a=1&pg=2"; an api without ? is joined
        // with ?.
        String url = query.isEmpty() ? api : api + (api.contains("?") ? "&" : "?") + query;
        try (okhttp3.Response response = http.HttpClient.newCall(url).execute()) {
            Result result = new com.google.gson.Gson().fromJson(response.body().string(), Result.class);
            // Gson gives null for an empty body; that also becomes an empty result.
            return result == null ? Result.empty() : result;
        }
    }
}
