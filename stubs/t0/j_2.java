// Stand-in for the media engine's DataSourceInputStream (shortened).
package t0;

import java.io.FilterInputStream;
import java.io.InputStream;

/** Stand-in for the media engine's DataSourceInputStream (shortened): the stream of a loaded resource. */
public class j_2 extends FilterInputStream {
    public j_2(InputStream in) {
        super(in);
    }
}
