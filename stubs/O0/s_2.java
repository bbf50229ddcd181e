package O0;

/** Stand-in for the supplier of a media source factory built with no arguments (shortened). */
public final class s_2 implements t4.s_2 {
    private final Class<?> factoryClass;

    public s_2(int kind, Class<?> factoryClass) {
        this.factoryClass = factoryClass;
    }

    @Override
    public Object get() {
        try {
            return factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
