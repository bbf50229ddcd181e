// Stand-in for the HTML library's TextNode (shortened).
package A6;

public class r_2 extends p_2 {
    private final String text;

    public r_2(String text) {
        this.text = text;
    }

    public String N() {
        return text;
    }

    public static boolean Q(StringBuilder sb) {
        return sb.length() != 0 && sb.charAt(sb.length() - 1) == ' ';
    }
}
