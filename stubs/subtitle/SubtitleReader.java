package subtitle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media engine's subtitle extractor. */
public final class SubtitleReader {
    public final List<SubtitleSample> samples = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public final List<Long> writtenTimesUs = new ArrayList<>();

    public void writeSample(SubtitleSample sample) {
        output.write(sample.data, 0, sample.data.length);
        writtenTimesUs.add(sample.timeUs);
    }
}
