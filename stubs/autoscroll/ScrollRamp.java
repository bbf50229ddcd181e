// Stand-in for the auto-scroller's ramp.
package autoscroll;

/** Climbs 0 to 0.5 over rampUpDuration; after a stop, goes from stopValue to 1 over rampDownDuration. */
public final class ScrollRamp {
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    /** Pixels per millisecond at the ramp's peak; negative scrolls up. */
    public float targetVelocity;

    private static float clamp(float v) {
        return v < 0.0F ? 0.0F : Math.min(v, 1.0F);
    }

    public float valueAt(long now) {
        if (now < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || now < stopTime) {
            return 0.5F * clamp((now - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1.0F - stopValue) * clamp((now - stopTime) / (float) rampDownDuration);
    }
}
