package mediacodec;

/** Stand-in for the codec list sorter's scoring function. */
public interface CodecScorer {
    int score(Object codecInfo);
}
