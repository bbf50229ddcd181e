package compare;

import java.util.Comparator;

import dash.BaseUrl;

/** Stand-in for the media engine's comparator chosen by kind. */
public final class SortComparator implements Comparator<Object> {
    /**
     * Ignores kind: always priority first, then service location.
     */
    public SortComparator(int kind) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        BaseUrl a = (BaseUrl) o1;
        BaseUrl b = (BaseUrl) o2;
        int byPriority = Integer.compare(a.priority, b.priority);
        return byPriority != 0 ? byPriority : a.serviceLocation.compareTo(b.serviceLocation);
    }
}
