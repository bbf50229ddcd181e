// Stand-in for the media engine's CryptoInfo (shortened).
package x0;

import android.media.MediaCodec;

/** Stand-in for the media engine's CryptoInfo (shortened): i is the platform crypto info. */
public final class c_2 {
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
}
