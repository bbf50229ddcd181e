package subtitle;

import collections.FrozenList;

/** Stand-in for the media engine's cues with timing: cues shown from startTimeUs for durationUs. */
public final class TimedCues {
    public final FrozenList cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(FrozenList cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
