package androidx.activity;

/**
 * Stand-in for AndroidX activity's fully-drawn report executor: the report waiting to run on the
 * next frame (b).
 */
public class j_2 {
    public Runnable b;
}
