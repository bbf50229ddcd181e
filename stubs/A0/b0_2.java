// Stand-in for AndroidX's content info wrapper on API 31+ (shortened): holds the platform content info.
package A0;

import android.view.ContentInfo;

public final class b0_2 {
    public final ContentInfo a;

    public b0_2(ContentInfo info) {
        this.a = info;
    }
}
