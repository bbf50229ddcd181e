package emoji;

import app.holder.ComponentHolder;

/** Stand-in for emoji2's metadata repo loader callback: told the built emoji repo, or why loading failed. */
public abstract class MetadataCallback {

    public abstract void onLoaded(ComponentHolder repo);

    public abstract void onFailed(Throwable error);
}
