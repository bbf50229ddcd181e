package input;

import android.content.ClipDescription;
import android.net.Uri;

/** Stand-in for AndroidX's InputContentInfoCompat implementation interface. */
public interface InputContentWrapper {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    void requestPermission();

    Object unwrap();
}
