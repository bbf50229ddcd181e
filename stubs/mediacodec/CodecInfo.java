package mediacodec;

import media.TrackFormat;

/** Stand-in for a decoder's description: its MIME type and the largest video size it decodes. */
public final class CodecInfo {
    public final String mimeType;
    private final int maxWidth;
    private final int maxHeight;

    public CodecInfo(String name, String mimeType, int maxWidth, int maxHeight) {
        this.mimeType = mimeType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public boolean supportsFormat(TrackFormat format, boolean checkPerformance) {
        if (format.width <= 0 || format.height <= 0) {
            return true;
        }
        return format.width <= maxWidth && format.height <= maxHeight;
    }
}
