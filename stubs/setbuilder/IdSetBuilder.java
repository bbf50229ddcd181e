// Stand-in for Kotlin's set builder: a set that becomes read-only once built.
package setbuilder;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class IdSetBuilder extends AbstractSet<Integer> {
    public final LinkedHashSet<Integer> backing = new LinkedHashSet<>();
    public boolean built;

    @Override
    public boolean add(Integer value) {
        if (built) {
            throw new UnsupportedOperationException();
        }
        return backing.add(value);
    }

    @Override
    public Iterator<Integer> iterator() {
        Iterator<Integer> it = backing.iterator();
        return new Iterator<Integer>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Integer next() {
                return it.next();
            }

            @Override
            public void remove() {
                if (built) {
                    throw new UnsupportedOperationException();
                }
                it.remove();
            }
        };
    }

    @Override
    public int size() {
        return backing.size();
    }
}
