package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import N.c_2;
import N.f_2;

/** Stand-in for AndroidX's content info builder before API 31. */
public final class LegacyContentBuilder implements c_2 {
    public ClipData clip;
    public int source;

    /**
     * Drops these values; AndroidX's builder keeps them.
     */
    @Override
    public void i(Bundle extras) {
    }

    @Override
    public void k(Uri linkUri) {
    }

    @Override
    public void o(int flags) {
    }

    @Override
    public f_2 g() {
        return new f_2(this);
    }
}
