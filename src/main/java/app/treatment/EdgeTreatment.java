package app.treatment;

import app.shape.ShapePath;

/**
 * Draws one edge of a shape into a ShapePath; the plain treatment is a straight edge.
 */
public class EdgeTreatment {
    /**
     * Ends the edge at (size, 0) in the path's current frame, a straight line of length size.
     */
    public void buildPath(ShapePath shapePath, float factor, float size) {
        shapePath.lineTo(size, 0.0f);
    }
}
