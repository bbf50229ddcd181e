package app.feedview;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ParamAbbreviator {
    public static final ParamAbbreviator instance;
    public HashMap pageKeys;
    public HashMap pageValues;
    public HashMap eventKeys;
    public HashMap eventValues;
    public HashMap sessionKeys;
    public HashMap sessionValues;

    static {
        ParamAbbreviator abbreviator = new ParamAbbreviator();
        abbreviator.pageKeys = new HashMap();
        abbreviator.pageValues = new HashMap();
        abbreviator.eventKeys = new HashMap();
        abbreviator.eventValues = new HashMap();
        abbreviator.sessionKeys = new HashMap();
        abbreviator.sessionValues = new HashMap();
        instance = abbreviator;
    }

    public static void assignAbbreviation(String value, HashMap prefixCounters, HashMap store) {
        char prefix = Character.toLowerCase(value.charAt(0));
        Integer current = (Integer) prefixCounters.get(Character.valueOf(prefix));
        int suffix = current != null ? current.intValue() + 1 : 0;
        String compact = Character.toString(prefix) + suffix;
        prefixCounters.put(Character.valueOf(prefix), Integer.valueOf(suffix));
        store.put(value, compact);
    }

    public final String getAbbreviation(int collection, String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        HashMap targetKeys;
        HashMap targetValues;
        String result;

        if (collection == 0) {
            targetKeys = this.pageKeys;
            result = (String) targetKeys.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            targetValues = this.pageValues;
        } else if (collection == 2) {
            targetKeys = this.sessionKeys;
            result = (String) targetKeys.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            targetValues = this.sessionValues;
        } else {
            targetKeys = this.eventKeys;
            result = (String) targetKeys.get(value);
            if (!TextUtils.isEmpty(result)) {
                return result;
            }

            targetValues = this.eventValues;
        }

        assignAbbreviation(value, targetValues, targetKeys);
        return (String) targetKeys.get(value);
    }

    public final JSONObject toJsonObject(int collection) {
        HashMap source;

        if (collection == 0) {
            source = this.pageKeys;
        } else if (collection == 2) {
            source = this.sessionKeys;
        } else {
            source = this.eventKeys;
        }

        JSONObject result = new JSONObject();
        if (source == null) {
            return result;
        }

        ArrayList entries = new ArrayList(source.entrySet());
        try {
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
