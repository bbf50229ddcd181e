// Stand-in for the media engine's MimeTypes (shortened): k tells an image MIME type.
package n0;

public final class G_2 {
    public static boolean k(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
