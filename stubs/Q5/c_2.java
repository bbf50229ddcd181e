// Stand-in for AndroidX's input content info before API 25 (shortened).
package Q5;

import android.content.ClipDescription;
import android.net.Uri;

import input.InputContentWrapper;

public final class c_2 implements InputContentWrapper {
    private final Uri contentUri;
    private final ClipDescription description;
    private final Uri linkUri;

    public c_2(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public Uri getContentUri() {
        return contentUri;
    }

    @Override
    public ClipDescription getDescription() {
        return description;
    }

    @Override
    public Uri getLinkUri() {
        return linkUri;
    }

    @Override
    public void requestPermission() {
    }

    @Override
    public Object unwrap() {
        return null;
    }
}
