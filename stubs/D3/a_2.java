// Stand-in for the page script's signature decipher (shortened).
package D3;

import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import app.scramble.CharScrambler;

public final class a_2 {
    public static final String[] e = {
        "\\bfunction\\s+([\\w$]+)\\(\\w\\)\\{\\w=\\w\\.split\\(\"\"\\)",
        "\\b([\\w$]+)=function\\((\\w)\\)\\{\\2=\\2\\.split\\(\"\"\\)",
        "\\b([\\w$]+)\\s*=\\s*function\\(\\s*(\\w)\\s*\\)\\s*\\{\\s*\\2\\s*=\\s*\\2\\.split\\(\\s*\"\"\\s*\\)",
        "\\.sig\\|\\|([\\w$]+)\\(",
        "\\.set\\(\"signature\",([\\w$]+)\\(",
        "\"signature\",\\s*([\\w$]+)\\(",
        "\\bsignature\\s*=\\s*([\\w$]+)\\(",
        "&&\\(\\w=([\\w$]+)\\(decodeURIComponent\\(\\w\\)\\)",
        "\\b\\w=([\\w$]+)\\(decodeURIComponent\\(\\w\\.s\\)\\)",
        "\\.set\\([^,]+,encodeURIComponent\\(([\\w$]+)\\(",
        "\\(\\w,([\\w$]+)\\(\\w\\.s\\)\\)"
    };

    public E3.b_2 a;
    public List<Pattern> b;
    public Map<Pattern, CharScrambler> c;
    public Map<String, String> d;
}
