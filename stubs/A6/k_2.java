// Stand-in for the HTML library's Element (shortened).
package A6;

import java.util.Arrays;
import java.util.List;

public class k_2 extends p_2 {
    private static final List<String> PRESERVE = Arrays.asList("pre", "textarea", "plaintext", "title");

    public final Tag d;

    public k_2(String tagName, boolean block) {
        this.d = new Tag(tagName, block);
    }

    /**
     * Here a non-Element node starts the climb; the library returns false for it.
     */
    public static boolean V(p_2 node) {
        for (int depth = 0; node != null && depth < 6; depth++, node = node.a) {
            if (node instanceof k_2 && PRESERVE.contains(((k_2) node).d.b)) {
                return true;
            }
        }
        return false;
    }

    public static final class Tag {
        public final String b;
        public final boolean c;

        Tag(String name, boolean block) {
            this.b = name;
            this.c = block;
        }
    }
}
