package N;

import android.net.Uri;
import android.os.Bundle;

/** Stand-in for AndroidX's content info builder (ContentInfoCompat.BuilderCompat, shortened). */
public interface c_2 {
    void i(Bundle extras);

    void k(Uri linkUri);

    void o(int flags);

    f_2 g();
}
