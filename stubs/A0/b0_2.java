// Stand-in for AndroidX's content info wrapper on API 31 and later (shortened).
package A0;

import android.view.ContentInfo;

/** Stand-in for AndroidX's content info wrapper on API 31 and later (shortened): holds the platform content info. */
public final class b0_2 {
    public final ContentInfo a;

    public b0_2(ContentInfo info) {
        this.a = info;
    }
}
