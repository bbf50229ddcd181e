/*
 * Sets no renderer, so surfaceTexture and surface stay null, unlike the library view's.
 */
package spherical;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import playback.SurfaceListener;

/** Stand-in for media3's spherical GL surface view. */
public class SphereSurfaceView extends GLSurfaceView {
    public final CopyOnWriteArrayList<SurfaceListener> surfaceListeners = new CopyOnWriteArrayList<>();
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public SphereSurfaceView(Context context) {
        super(context);
    }
}
