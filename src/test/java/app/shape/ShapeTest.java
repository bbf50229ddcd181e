/*
 * Checks the single arc segment and shadow angles that ArcEdgeTreatment writes into a ShapePath,
 * and how OffsetCornerSize folds nested offsets into one, clamps at zero and bases equality on the
 * summed offset and inner size.
 */
package app.shape;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android RectF used as bounds.
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeTest {
    @Test
    public void arcEdgeRunsFromStartToQuarterPoint() {
        ShapePath path = new ShapePath();
        // With 0.5 and 10 the expected points sit 5 = 0.5 × 10 from the origin, giving one segment
        // from (0, 5) to (5, 0) with shadow angles 180 and 270.
        new ArcEdgeTreatment().buildPath(path, 0.5f, 10f);
        assertEquals(1, path.segments.size());
        assertArrayEquals(new float[] {0f, 5f, 5f, 0f}, path.segments.get(0), 1e-4f);
        assertEquals(180f, path.startShadowAngle, 0f);
        assertEquals(270f, path.endShadowAngle, 0f);
    }

    @Test
    public void offsetsFlattenAndClamp() {
        CornerSize four = bounds -> 4f;
        // Wrapping one offset in another flattens: inner becomes the plain size and the offsets
        // add, 2 + 3 + 4 = 9.
        OffsetCornerSize nested = new OffsetCornerSize(2f, new OffsetCornerSize(3f, four));
        assertEquals(four, nested.inner);
        assertEquals(9f, nested.getCornerSize(new RectF()), 0f);
        // An offset of -6 on a size of 4 would give -2, so the result is clamped to 0.
        assertEquals(0f, new OffsetCornerSize(-6f, four).getCornerSize(new RectF()), 0f);
        // Equality and hash follow the summed offset 5 and the inner size, not how the object was
        // built.
        assertEquals(new OffsetCornerSize(5f, four), nested);
        assertEquals(new OffsetCornerSize(5f, four).hashCode(), nested.hashCode());
        assertNotEquals(new OffsetCornerSize(4f, four), nested);
    }
}
