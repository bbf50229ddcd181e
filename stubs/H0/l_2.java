// Stand-in for the media engine's MediaCodec buffer enqueuer (shortened).
package H0;

import android.os.Bundle;

import x0.c_2;

public interface l_2 {
    void start();

    void e(int index, int size, long presentationTimeUs, int flags);

    void c(int index, c_2 info, long presentationTimeUs, int flags);

    void a(Bundle params);

    void flush();

    void shutdown();

    void p();
}
