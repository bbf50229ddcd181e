// Stand-in for the media engine's DataSourceInputStream (shortened): the stream of a loaded resource.
package t0;

import java.io.FilterInputStream;
import java.io.InputStream;

public class j_2 extends FilterInputStream {
    public j_2(InputStream in) {
        super(in);
    }
}
