// Stand-in for the HTML library's Node (shortened): a is the parent; C() gives the next sibling.
package A6;

import java.util.ArrayList;
import java.util.List;

public abstract class p_2 {
    public p_2 a;
    final List<p_2> children = new ArrayList<>();

    public p_2 append(p_2 child) {
        child.a = this;
        children.add(child);
        return this;
    }

    public p_2 C() {
        if (a == null) {
            return null;
        }
        int index = a.children.indexOf(this);
        return index + 1 < a.children.size() ? a.children.get(index + 1) : null;
    }
}
