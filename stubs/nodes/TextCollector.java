package nodes;

/** Stand-in for the HTML library's text accumulator. */
public final class TextCollector {
    public static void appendText(DocNode node, StringBuilder accum) {
        boolean lastWasWhite = accum.length() != 0 && accum.charAt(accum.length() - 1) == ' ';
        for (int i = 0; i < node.text.length(); i++) {
            char c = node.text.charAt(i);
            // Always collapses here; jsoup keeps whitespace inside preformatted elements.
            if (Character.isWhitespace(c)) {
                if (!lastWasWhite && accum.length() > 0) {
                    accum.append(' ');
                }
                lastWasWhite = true;
            } else {
                accum.append(c);
                lastWasWhite = false;
            }
        }
    }
}
