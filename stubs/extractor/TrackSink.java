package extractor;

/** Stand-in for the media engine's track output that receives extracted samples. */
public interface TrackSink {
}
