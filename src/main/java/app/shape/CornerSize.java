package app.shape;

import android.graphics.RectF;

/**
 * The size of a corner, worked out from the bounds of its shape.
 */
public interface CornerSize {
    /**
     * Asked again for each bounds, so the size can follow the shape as it changes.
     */
    float getCornerSize(RectF bounds);
}
