// Stand-in for the HTML library's NodeVisitor (shortened): q on entering a node, f on leaving it.
package C6;

import A6.p_2;

public interface o_2 {
    void q(p_2 node, int depth);

    void f(p_2 node, int depth);
}
