package androidx.activity;

/** Stand-in for AndroidX activity's fully-drawn report executor: the report (b) run on the next frame. */
public class j_2 {
    public Runnable b;
}
