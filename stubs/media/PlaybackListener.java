package media;

import cues.CueSet;

/** Stand-in for the player listener; every callback does nothing unless overridden. */
public interface PlaybackListener {
    default void onMediaMetadataChanged(MediaInfo metadata) {}

    default void onVideoSizeChanged(VideoDimensions size) {}

    default void onCues(CueSet cues) {}
}
