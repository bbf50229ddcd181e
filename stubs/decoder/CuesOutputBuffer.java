package decoder;

import buffers.OutputBufferOwner;
import subtitle.SubtitleBuffer;

/** Stand-in for the cues decoder's output buffer; release() hands it back to its owner. */
public final class CuesOutputBuffer extends SubtitleBuffer {
    private final OutputBufferOwner owner;

    public CuesOutputBuffer(OutputBufferOwner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.releaseOutputBuffer(this);
    }
}
