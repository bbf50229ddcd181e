/*
 * Gives strings short, stable codes in three separate namespaces selected by an int: 0 for pages,
 * 2 for sessions and any other value for events. A code is the lowercased first character plus a
 * counter kept per character within that namespace, so codes never repeat inside a namespace.
 * toJsonObject exports a namespace as a code-to-string map so codes can be read back. The single
 * shared instance is built with empty maps in the static block.
 */
package app.feedview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ParamAbbreviator {
    public static final ParamAbbreviator instance;
    public HashMap pageAbbreviations;
    public HashMap pageCounters;
    public HashMap eventAbbreviations;
    public HashMap eventCounters;
    public HashMap sessionAbbreviations;
    public HashMap sessionCounters;

    static {
        ParamAbbreviator abbreviator = new ParamAbbreviator();
        abbreviator.pageAbbreviations = new HashMap();
        abbreviator.pageCounters = new HashMap();
        abbreviator.eventAbbreviations = new HashMap();
        abbreviator.eventCounters = new HashMap();
        abbreviator.sessionAbbreviations = new HashMap();
        abbreviator.sessionCounters = new HashMap();
        instance = abbreviator;
    }

    /**
     * value must be non-empty because charAt(0) is read. The first string with a given initial
     * gets suffix 0 and each later one the next number; since case is folded, "Home", "help" and
     * "Hub" become "h0", "h1" and "h2".
     */
    public static void assignAbbreviation(String value, HashMap prefixCounters, HashMap abbreviations) {
        char prefix = Character.toLowerCase(value.charAt(0));
        Integer current = (Integer) prefixCounters.get(prefix);
        int suffix = current != null ? current + 1 : 0;
        String compact = Character.toString(prefix) + suffix;
        prefixCounters.put(prefix, suffix);
        abbreviations.put(value, compact);
    }

    /**
     * Returns the stored code if one exists and otherwise assigns the next one, so repeated calls
     * with the same string give the same code. Null or empty input returns null and assigns
     * nothing.
     */
    public final String getAbbreviation(int collection, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        HashMap abbreviations;
        HashMap counters;
        String result;

        if (collection == 0) {
            abbreviations = this.pageAbbreviations;
            result = (String) abbreviations.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            counters = this.pageCounters;
        } else if (collection == 2) {
            abbreviations = this.sessionAbbreviations;
            result = (String) abbreviations.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            counters = this.sessionCounters;
        } else {
            abbreviations = this.eventAbbreviations;
            result = (String) abbreviations.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            counters = this.eventCounters;
        }

        assignAbbreviation(value, counters, abbreviations);
        return (String) abbreviations.get(value);
    }

    /**
     * Reverses the chosen map so each code points to its string, as in {"h0":"Home"}; codes are
     * unique within a namespace, so no entry overwrites another.
     */
    public final JSONObject toJsonObject(int collection) {
        HashMap source;

        if (collection == 0) {
            source = this.pageAbbreviations;
        } else if (collection == 2) {
            source = this.sessionAbbreviations;
        } else {
            source = this.eventAbbreviations;
        }

        JSONObject result = new JSONObject();
        if (source == null) {
            return result;
        }

        ArrayList entries = new ArrayList(source.entrySet());
        try {
            // A failing sort is ignored, and the entries are then written in the map's own order.
            Collections.sort(entries, new EntryComparator(6));
        } catch (Exception ignored) {
        }

        for (java.util.Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            String mapped = (String) entry.getValue();
            try {
                result.put(mapped, key);
            } catch (Exception ignored) {
            }
        }

        return result;
    }

}
