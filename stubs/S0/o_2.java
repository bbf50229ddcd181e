// Stand-in for the media engine's ParsingLoadable.Parser (shortened): m parses a loaded stream.
package S0;

import android.net.Uri;

import java.io.IOException;

public interface o_2 {
    Object m(Uri uri, t0.j_2 inputStream) throws IOException;
}
