// Stand-in for the page-script extractor's downloader (shortened).
package E3;

import okhttp3.OkHttpClient;

public final class b_2 {
    public b_2(C3.b_2 config, OkHttpClient client) {
    }
}
