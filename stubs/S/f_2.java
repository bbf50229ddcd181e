// Stand-in for AndroidX's input content info from API 25 (shortened), over the platform InputContentInfo.
package S;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import input.InputContentWrapper;

public final class f_2 implements InputContentWrapper {
    private final InputContentInfo info;

    public f_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public ClipDescription getDescription() {
        return info.getDescription();
    }

    @Override
    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public void requestPermission() {
        info.requestPermission();
    }

    @Override
    public Object unwrap() {
        return info;
    }
}
