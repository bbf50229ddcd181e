package app.shape;

import app.treatment.EdgeTreatment;

public final class ArcEdgeTreatment extends EdgeTreatment {
    // Draws a straight line from the start point to the point at 90 degrees.
    @Override
    public final void buildPath(ShapePath shapePath, float factor, float size) {
        shapePath.reset(0.0f, size * factor, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        // With size 10 and factor 0.5, the path runs from (0, 5) to (5, 0).
        shapePath.lineTo((float) (sin * size * factor), (float) (size * Math.sin(Math.toRadians(0.0f)) * factor));
    }
}
