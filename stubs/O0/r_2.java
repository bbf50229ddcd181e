package O0;

import t0.g_2;

/** Stand-in for the media source factory supplier (shortened). */
public final class r_2 implements t4.s_2 {
    private final Object source;
    private final g_2 dataSourceFactory;
    private final int kind;

    public r_2(Object source, g_2 dataSourceFactory, int kind) {
        this.source = source;
        this.dataSourceFactory = dataSourceFactory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 3) {
            return new ProgressiveFactory(dataSourceFactory, source);
        }
        try {
            return ((Class<?>) source).getConstructor(g_2.class).newInstance(dataSourceFactory);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class ProgressiveFactory implements F_2 {
        public final g_2 dataSourceFactory;
        public final Object loader;

        public ProgressiveFactory(g_2 dataSourceFactory, Object loader) {
            this.dataSourceFactory = dataSourceFactory;
            this.loader = loader;
        }
    }
}
