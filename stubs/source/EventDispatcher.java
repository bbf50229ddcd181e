package source;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import O0.G_2;
import mediadata.MediaLoadData;

/** Stand-in for the media engine's media source event dispatcher. */
public final class EventDispatcher {
    public final CopyOnWriteArrayList<ListenerAndHandler> listenerAndHandlers;
    public final int windowIndex;
    public final G_2 mediaPeriodId;

    public EventDispatcher(CopyOnWriteArrayList listenerAndHandlers, int windowIndex, G_2 mediaPeriodId) {
        this.listenerAndHandlers = listenerAndHandlers;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    public void loadStarted(LoadEventInfo info, MediaLoadData data) {
        post(l -> l.onLoadStarted(windowIndex, mediaPeriodId, info, data));
    }

    public void loadCompleted(LoadEventInfo info, MediaLoadData data) {
        post(l -> l.onLoadCompleted(windowIndex, mediaPeriodId, info, data));
    }

    public void loadCanceled(LoadEventInfo info, MediaLoadData data) {
        post(l -> l.onLoadCanceled(windowIndex, mediaPeriodId, info, data));
    }

    public void loadError(LoadEventInfo info, MediaLoadData data, IOException error, boolean wasCanceled) {
        post(l -> l.onLoadError(windowIndex, mediaPeriodId, info, data, error, wasCanceled));
    }

    public void upstreamDiscarded(MediaLoadData data) {
        post(l -> l.onUpstreamDiscarded(windowIndex, mediaPeriodId, data));
    }

    public void downstreamFormatChanged(MediaLoadData data) {
        post(l -> l.onDownstreamFormatChanged(windowIndex, mediaPeriodId, data));
    }

    /**
     * Always posts, even on the handler's own thread, where the library's dispatcher runs the
     * callback at once instead, so here callbacks arrive only after the current message.
     */
    private void post(java.util.function.Consumer<MediaSourceEventListener> event) {
        for (ListenerAndHandler entry : listenerAndHandlers) {
            MediaSourceEventListener listener = (MediaSourceEventListener) entry.listener;
            entry.handler.post(() -> event.accept(listener));
        }
    }
}
