package u4;

import java.util.AbstractList;

/** Stand-in for Guava's immutable collection base (shortened): a list that refuses changes. */
public abstract class H extends AbstractList<Object> {
}
