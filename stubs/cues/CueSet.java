package cues;

import java.util.List;

/** Stand-in for the media engine's cue group: the cues shown at one presentation time. */
public final class CueSet {
    public final List<Object> cues;

    /**
     * presentationTimeUs is dropped, while media3's CueGroup keeps it.
     */
    public CueSet(List<Object> cues, long presentationTimeUs) {
        this.cues = cues;
    }
}
