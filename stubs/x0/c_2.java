// Stand-in for the media engine's CryptoInfo (shortened): i is the platform crypto info.
package x0;

import android.media.MediaCodec;

public final class c_2 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
