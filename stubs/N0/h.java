// Stand-in for the media engine's DASH manifest parser (shortened).
package N0;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import n0.H;

public final class h {
    private static final long UNSET = -9223372036854775807L;
    /**
     * There are no year or month parts here, unlike the engine's duration parsing: "P1Y" misses
     * the pattern, so the fallback parseDouble throws NumberFormatException.
     */
    private static final Pattern DURATION =
            Pattern.compile("^(-)?P(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:([\\d.]+)S)?)?$");

    private final String baseUrl;

    public h(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public c_2 e(XmlPullParser xpp) throws XmlPullParserException, H {
        try {
            int event = xpp.next();
            while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_DOCUMENT) {
                event = xpp.next();
            }
            if (event != XmlPullParser.START_TAG || !"MPD".equals(xpp.getName())) {
                throw H.b("inputStream does not contain a valid media presentation description", null);
            }
            boolean dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
            long durationMs = duration(xpp.getAttributeValue(null, "mediaPresentationDuration"));
            long minBufferMs = duration(xpp.getAttributeValue(null, "minBufferTime"));
            String base = baseUrl;
            List<c_2.Period> periods = new ArrayList<>();
            while (next(xpp, "MPD")) {
                if ("BaseURL".equals(xpp.getName())) {
                    // Sibling BaseURL elements chain here, each resolved against the one before,
                    // whereas the engine keeps them as alternative bases.
                    base = resolve(base, xpp.nextText());
                } else if ("Period".equals(xpp.getName())) {
                    periods.add(period(xpp, base));
                }
            }
            return new c_2(dynamic, durationMs, minBufferMs, periods);
        } catch (IOException e) {
            throw H.b(null, e);
        }
    }

    private c_2.Period period(XmlPullParser xpp, String base) throws XmlPullParserException, IOException {
        String id = xpp.getAttributeValue(null, "id");
        long startMs = duration(xpp.getAttributeValue(null, "start"));
        List<c_2.Representation> representations = new ArrayList<>();
        while (next(xpp, "Period")) {
            if ("BaseURL".equals(xpp.getName())) {
                base = resolve(base, xpp.nextText());
            } else if ("AdaptationSet".equals(xpp.getName())) {
                String setMime = xpp.getAttributeValue(null, "mimeType");
                String setBase = base;
                while (next(xpp, "AdaptationSet")) {
                    if ("BaseURL".equals(xpp.getName())) {
                        setBase = resolve(setBase, xpp.nextText());
                    } else if ("Representation".equals(xpp.getName())) {
                        String repId = xpp.getAttributeValue(null, "id");
                        String mime = xpp.getAttributeValue(null, "mimeType");
                        String bandwidth = xpp.getAttributeValue(null, "bandwidth");
                        String repBase = setBase;
                        while (next(xpp, "Representation")) {
                            if ("BaseURL".equals(xpp.getName())) {
                                repBase = resolve(repBase, xpp.nextText());
                            }
                        }
                        representations.add(new c_2.Representation(repId, mime != null ? mime : setMime,
                                bandwidth == null ? -1 : Integer.parseInt(bandwidth), repBase));
                    }
                }
            }
        }
        // An unset start is always 0 here; for later periods the engine derives it from the period
        // before.
        return new c_2.Period(id, startMs == UNSET ? 0 : startMs, representations);
    }

    private static boolean next(XmlPullParser xpp, String parent) throws XmlPullParserException, IOException {
        while (true) {
            int event = xpp.next();
            if (event == XmlPullParser.END_DOCUMENT
                    || (event == XmlPullParser.END_TAG && parent.equals(xpp.getName()))) {
                return false;
            }
            if (event == XmlPullParser.START_TAG) {
                return true;
            }
        }
    }

    private static String resolve(String base, String url) {
        url = url.trim();
        return base == null || base.isEmpty() ? url : URI.create(base).resolve(url).toString();
    }

    private static long duration(String value) {
        if (value == null) {
            return UNSET;
        }
        Matcher m = DURATION.matcher(value);
        if (!m.matches()) {
            return (long) (Double.parseDouble(value) * 1000);
        }
        double seconds = (m.group(2) != null ? Double.parseDouble(m.group(2)) * 86400 : 0)
                + (m.group(3) != null ? Double.parseDouble(m.group(3)) * 3600 : 0)
                + (m.group(4) != null ? Double.parseDouble(m.group(4)) * 60 : 0)
                + (m.group(5) != null ? Double.parseDouble(m.group(5)) : 0);
        long ms = (long) (seconds * 1000);
        return m.group(1) != null ? -ms : ms;
    }
}
