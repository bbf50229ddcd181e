package nodes;

/** Stand-in for an HTML document node: a text node. */
public final class DocNode {
    public final String text;

    private DocNode(String text) {
        this.text = text;
    }
}
