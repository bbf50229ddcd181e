package video;

/** Stand-in for the video frame release helper: the display's vsync period and release offset. */
public final class FrameReleaseHelper {
    /**
     * Left at the unset value; the library's helper updates these from the display.
     */
    public long vsyncDurationNs = -9223372036854775807L;
    public long vsyncOffsetNs = -9223372036854775807L;
}
