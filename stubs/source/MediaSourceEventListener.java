package source;

import java.io.IOException;

import O0.G_2;
import mediadata.MediaLoadData;

/** Stand-in for the media engine's media source listener; callbacks do nothing unless overridden. */
public interface MediaSourceEventListener {
    default void onLoadStarted(int windowIndex, G_2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCompleted(int windowIndex, G_2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadCanceled(int windowIndex, G_2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {}

    default void onLoadError(int windowIndex, G_2 mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {}

    default void onUpstreamDiscarded(int windowIndex, G_2 mediaPeriodId, MediaLoadData mediaLoadData) {}

    default void onDownstreamFormatChanged(int windowIndex, G_2 mediaPeriodId, MediaLoadData mediaLoadData) {}
}
