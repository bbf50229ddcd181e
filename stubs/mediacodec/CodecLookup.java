package mediacodec;

import media.TrackFormat;

/** Stand-in for the codec lookup helpers: the MIME type of a codec that can also play a format. */
public final class CodecLookup {
    public static String alternativeMimeType(TrackFormat format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType) && format.codecs != null) {
            if (format.codecs.startsWith("dvhe") || format.codecs.startsWith("dvh1")) {
                return "video/hevc";
            }
            if (format.codecs.startsWith("dvav") || format.codecs.startsWith("dva1")) {
                return "video/avc";
            }
        }
        return null;
    }
}
