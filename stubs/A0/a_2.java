// Stand-in for AndroidX's API 31 content info helpers (shortened).
package A0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class a_2 {
    public static ContentInfo.Builder l(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void w(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void v(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void u(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }
}
