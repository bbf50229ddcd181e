package source;

import java.util.concurrent.CopyOnWriteArrayList;

import O0.G_2;
import drm.DrmEventDispatcher;

/** Stand-in for the media engine's composite media source. */
public class CompositeMediaSource {
    public final EventDispatcher eventDispatcher = new EventDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final DrmEventDispatcher drmEventDispatcher = new DrmEventDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public EventDispatcher createEventDispatcher(G_2 mediaPeriodId) {
        return new EventDispatcher(eventDispatcher.listenerAndHandlers, 0, mediaPeriodId);
    }

    public G_2 getMediaPeriodIdForChildMediaPeriodId(Object id, G_2 mediaPeriodId) {
        return mediaPeriodId;
    }

    public int getWindowIndexForChildWindowIndex(int windowIndex, Object id) {
        return windowIndex;
    }

    public long getMediaTimeForChildMediaTime(Object id, long mediaTimeMs, G_2 mediaPeriodId) {
        return mediaTimeMs;
    }
}
