package apiserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a type-1 site's API on the app's API server: from a data file's "class" and "list",
 * the videos of type t, with wd in their name, or with the ids asked, one page (pg) of PAGE at a time.
 */
final class SiteApi {

    static final int PAGE = 6;

    private static final Pattern ITEM = Pattern.compile("\\{[^{}]*\"vod_id\"[^{}]*\\}");

    static byte[] answer(byte[] data, String query) {
        String json = new String(data, StandardCharsets.UTF_8);
        Map<String, String> asked = new HashMap<>();
        for (String part : query.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) asked.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        String type = asked.get("t");
        String word = asked.get("wd");
        List<String> ids = asked.containsKey("ids") ? Arrays.asList(asked.get("ids").split(",")) : null;
        List<String> found = new ArrayList<>();
        for (Matcher m = ITEM.matcher(json); m.find(); ) {
            String item = m.group();
            if ((type == null || type.equals(field(item, "type_id"))) && (word == null || field(item, "vod_name").contains(word))
                    && (ids == null || ids.contains(field(item, "vod_id")))) found.add(item);
        }
        int page = Math.max(1, Integer.parseInt(asked.getOrDefault("pg", "1")));
        int count = Math.max(1, (found.size() + PAGE - 1) / PAGE);
        List<String> shown = found.subList(Math.min(found.size(), (page - 1) * PAGE), Math.min(found.size(), page * PAGE));
        Matcher types = Pattern.compile("\"class\"\\s*:\\s*\\[[^\\]]*\\]").matcher(json);
        return ("{" + (types.find() ? types.group() + ", " : "") + "\"list\": [" + String.join(", ", shown) + "], \"page\": " + page
                + ", \"pagecount\": " + count + "}").getBytes(StandardCharsets.UTF_8);
    }

    private static String field(String item, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(item);
        return m.find() ? m.group(1) : "";
    }
}
