package selection;

import media.TrackFormat;
import media.TrackGroupInfo;

/** Stand-in for the track selector's per-track record. */
public final class TrackRecord {
    public final int rendererIndex;
    public final int trackIndex;
    public final TrackFormat format;
    public final boolean supported;

    public TrackRecord(int rendererIndex, TrackGroupInfo group, int trackIndex, SelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.trackIndex = trackIndex;
        this.format = group.getFormat(trackIndex);
        this.supported = (support & 7) == 4 || (parameters.exceedRendererCapabilitiesIfNecessary && (support & 7) == 3);
    }
}
