package N;

/** Stand-in for AndroidX's content info (ContentInfoCompat, shortened). */
public final class f_2 {
    public final Object a;

    public f_2(Object compat) {
        this.a = compat;
    }
}
