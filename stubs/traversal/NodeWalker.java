package traversal;

import nodes.DocNode;

/** Stand-in for the HTML library's node visitor: called entering (head) and leaving (tail) a node. */
public interface NodeWalker {
    void head(DocNode node, int depth);

    void tail(DocNode node, int depth);
}
