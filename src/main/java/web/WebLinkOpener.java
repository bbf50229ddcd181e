package web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link in a web page viewer; extra, when set, is passed along with it.
 */
public final class WebLinkOpener {
    public final Activity activity;
    public String url;
    public String extra;

    public WebLinkOpener(Activity activity) {
        this.activity = activity;
    }

    /**
     * url must be set before this is called; extra goes into the intent under "extra" only when it
     * is non-null.
     */
    public void open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (extra != null) intent.putExtra("extra", extra);
        activity.startActivity(intent);
    }
}
