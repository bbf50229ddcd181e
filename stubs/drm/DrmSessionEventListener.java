package drm;

import O0.G_2;

/** Stand-in for the media engine's DRM session listener; callbacks do nothing unless overridden. */
public interface DrmSessionEventListener {
    default void onDrmSessionAcquired(int windowIndex, G_2 mediaPeriodId, int state) {}

    default void onDrmKeysLoaded(int windowIndex, G_2 mediaPeriodId) {}

    default void onDrmSessionManagerError(int windowIndex, G_2 mediaPeriodId, Exception error) {}

    default void onDrmKeysRestored(int windowIndex, G_2 mediaPeriodId) {}

    default void onDrmKeysRemoved(int windowIndex, G_2 mediaPeriodId) {}

    default void onDrmSessionReleased(int windowIndex, G_2 mediaPeriodId) {}
}
