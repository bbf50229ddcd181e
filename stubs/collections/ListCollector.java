package collections;

import java.util.ArrayList;

/** Stand-in for the immutable list builder of the media engine: collects items, then freezes them. */
public final class ListCollector {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListCollector add(Object item) {
        items.add(item);
        return this;
    }

    public ArrayFrozenList build() {
        return FrozenList.asList(items.size(), items.toArray());
    }
}
