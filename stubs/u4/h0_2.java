package u4;

/** Stand-in for Guava's array-backed immutable list (shortened); e is the empty one. */
public class h0_2 extends J_2 {
    public static final h0_2 e = new h0_2(new Object[0]);

    private final Object[] items;

    public h0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
