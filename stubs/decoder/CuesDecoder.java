package decoder;

import java.util.ArrayDeque;

import subtitle.SubtitleBuffer;

/** Stand-in for the media engine's cues decoder: the free output buffers ready for reuse. */
public final class CuesDecoder {
    public final ArrayDeque<SubtitleBuffer> freeOutputBuffers = new ArrayDeque<>();
}
