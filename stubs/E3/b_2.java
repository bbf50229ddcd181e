// Stand-in for the page-script extractor's downloader (shortened).
package E3;

import okhttp3.OkHttpClient;

/** Stand-in for the page-script extractor's downloader (shortened). */
public final class b_2 {
    public final C3.b_2 config;
    public final OkHttpClient client;

    public b_2(C3.b_2 config, OkHttpClient client) {
        this.config = config;
        this.client = client;
    }
}
