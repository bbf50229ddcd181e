// Stand-in for the media engine's ParserException (shortened): b makes one for a malformed manifest.
package n0;

import java.io.IOException;

public class H extends IOException {
    public final boolean contentIsMalformed;

    public H(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    public static H b(String message, Throwable cause) {
        return new H(message, cause, true);
    }
}
