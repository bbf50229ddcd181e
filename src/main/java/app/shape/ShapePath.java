package app.shape;

import java.util.ArrayList;
import java.util.List;

/**
 * A path of straight segments with the shadow angles it starts and ends at.
 */
public class ShapePath {
    public float endX;
    public float endY;
    public float startShadowAngle;
    public float endShadowAngle;
    /** Each segment as {fromX, fromY, toX, toY}. */
    public final List<float[]> segments = new ArrayList<>();

    public void reset(float startX, float startY, float startShadowAngle, float sweepAngle) {
        this.endX = startX;
        this.endY = startY;
        this.startShadowAngle = startShadowAngle;
        // Stays below 360 for non-negative angles, e.g. start 270 plus sweep 180 gives 90; a
        // negative sum keeps its sign under %.
        this.endShadowAngle = (startShadowAngle + sweepAngle) % 360.0f;
        // The path starts over at (startX, startY) with no segments.
        segments.clear();
    }

    public void lineTo(float x, float y) {
        // Each segment starts at the previous end, so the segments stay joined.
        segments.add(new float[] {endX, endY, x, y});
        endX = x;
        endY = y;
    }
}
