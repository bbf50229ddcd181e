/*
 * Sorts Map.Entry objects either by the string form of their keys or, for kind 6, by the first
 * character of the string value and then by the number that follows it.
 */
package app.feedview;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries: kind 6 by value, letter then number ("p2" before "p10"); others by key. */
public final class EntryComparator implements Comparator<Object> {
    private final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map.Entry a = (Map.Entry) o1;
        Map.Entry b = (Map.Entry) o2;
        if (kind != 6) {
            return String.valueOf(a.getKey()).compareTo(String.valueOf(b.getKey()));
        }
        String x = (String) a.getValue();
        String y = (String) b.getValue();
        int byLetter = Character.compare(x.charAt(0), y.charAt(0));
        if (byLetter != 0) {
            return byLetter;
        }
        // The value must be one character followed by digits. For "p10" against "p2", 10 is
        // compared with 2, so "p2" sorts first; an empty or non-numeric tail throws
        // NumberFormatException.
        return Integer.compare(Integer.parseInt(x.substring(1)), Integer.parseInt(y.substring(1)));
    }
}
