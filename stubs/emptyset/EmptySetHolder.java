// Stand-in for Kotlin's shared empty set.
package emptyset;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class EmptySetHolder extends AbstractSet<Object> {
    public static final EmptySetHolder INSTANCE = new EmptySetHolder();

    private EmptySetHolder() {
    }

    @Override
    public Iterator<Object> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
