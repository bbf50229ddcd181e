package drm;

import java.util.concurrent.CopyOnWriteArrayList;

import O0.G_2;
import source.ListenerAndHandler;

/** Stand-in for the media engine's DRM event dispatcher. */
public final class DrmEventDispatcher {
    public final CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers;
    public final int windowIndex;
    public final G_2 mediaPeriodId;

    public DrmEventDispatcher(CopyOnWriteArrayList listenerAndHandlers, int windowIndex, G_2 mediaPeriodId) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void drmSessionAcquired(int state) {
        post(l -> l.onDrmSessionAcquired(windowIndex, mediaPeriodId, state));
    }

    public void drmKeysLoaded() {
        post(l -> l.onDrmKeysLoaded(windowIndex, mediaPeriodId));
    }

    public void drmSessionManagerError(Exception error) {
        post(l -> l.onDrmSessionManagerError(windowIndex, mediaPeriodId, error));
    }

    public void drmKeysRestored() {
        post(l -> l.onDrmKeysRestored(windowIndex, mediaPeriodId));
    }

    public void drmKeysRemoved() {
        post(l -> l.onDrmKeysRemoved(windowIndex, mediaPeriodId));
    }

    public void drmSessionReleased() {
        post(l -> l.onDrmSessionReleased(windowIndex, mediaPeriodId));
    }

    private void post(java.util.function.Consumer<DrmSessionEventListener> event) {
        for (ListenerAndHandler entry : listenerAndHandlers) {
            DrmSessionEventListener listener = (DrmSessionEventListener) entry.listener;
            // Always posts, even on the handler's own thread, where the engine runs the event at
            // once.
            entry.handler.post(() -> event.accept(listener));
        }
    }
}
