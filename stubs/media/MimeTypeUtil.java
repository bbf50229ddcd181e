package media;

/** Stand-in for the media engine's MIME type helpers. */
public final class MimeTypeUtil {
    public static boolean isText(String mimeType) {
        if (mimeType == null) {
            return false;
        }
        switch (mimeType) {
            case "application/x-subrip":
            case "application/ttml+xml":
            case "application/x-quicktime-tx3g":
            case "application/x-mp4-vtt":
            case "application/x-rawcc":
            case "application/vobsub":
            case "application/pgs":
            case "application/dvbsubs":
            case "application/cea-608":
            case "application/cea-708":
                return true;
            default:
                return mimeType.startsWith("text/");
        }
    }
}
