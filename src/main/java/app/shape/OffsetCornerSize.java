/*
 * Adds a fixed delta to the size another CornerSize reports and clamps the result at zero. The
 * constructor flattens chains, so inner is never itself an OffsetCornerSize: new
 * OffsetCornerSize(2, new OffsetCornerSize(3, base)) stores base with delta 5, and equals and
 * hashCode compare this flattened pair.
 */
package app.shape;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetCornerSize implements CornerSize {
    public final CornerSize inner;
    public final float delta;

    public OffsetCornerSize(float delta, CornerSize inner) {
        float sum = delta;
        CornerSize base = inner;
        // Unwraps nested offsets and adds their deltas together.
        while (base instanceof OffsetCornerSize) {
            sum += ((OffsetCornerSize) base).delta;
            base = ((OffsetCornerSize) base).inner;
        }
        this.inner = base;
        this.delta = sum;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        // If inner gives 4 and delta is -6, the result is max(0, -2) = 0, so the size is never
        // negative.
        return Math.max(0.0f, this.inner.getCornerSize(bounds) + this.delta);
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof OffsetCornerSize)) {
            return false;
        }
        if (!this.inner.equals(((OffsetCornerSize) o).inner) || this.delta != ((OffsetCornerSize) o).delta) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.inner, Float.valueOf(this.delta)});
    }
}
