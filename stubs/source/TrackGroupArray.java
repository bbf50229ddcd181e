package source;

import media.TrackGroupInfo;

/** Stand-in for the media engine's array of track groups. */
public final class TrackGroupArray {
    public final int length;
    private final TrackGroupInfo[] groups;

    public TrackGroupArray(TrackGroupInfo... groups) {
        this.groups = groups;
        this.length = groups.length;
    }
}
