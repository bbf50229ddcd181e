// Stand-in for the media engine's RTSP headers (shortened).
package K0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.media.player.DelegatingHolder;
import u4.K_2;

public final class n_2 {
    private static final String[] STANDARD = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"
    };

    public final Map<String, List<String>> a;

    public n_2(DelegatingHolder builder) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        ((K_2) builder.delegate).a.forEach((k, v) -> copy.put(k, Collections.unmodifiableList(new ArrayList<>(v))));
        this.a = Collections.unmodifiableMap(copy);
    }

    public static String b(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }
}
