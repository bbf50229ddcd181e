package subtitle;

import buffers.OutputBuffer;

/** Stand-in for the decoder's subtitle output buffer: holds decoded cues until cleared. */
public abstract class SubtitleBuffer extends OutputBuffer {
    public Object subtitle;

    @Override
    public void clear() {
        super.clear();
        subtitle = null;
    }
}
