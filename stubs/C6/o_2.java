// Stand-in for the HTML library's NodeVisitor (shortened).
package C6;

import A6.p_2;

/** Stand-in for the HTML library's NodeVisitor (shortened): q on entering a node, f on leaving it. */
public interface o_2 {
    void q(p_2 node, int depth);

    void f(p_2 node, int depth);
}
