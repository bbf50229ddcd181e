package app.feedview;

/** A page rule's layout: the id name or class of the views to track. */
public final class LayoutRule {
    public String layout;
    /**
     * When set, "[n]" indices are removed from both paths before comparing, so any cell position
     * matches.
     */
    public boolean ignoreCellIndex;
}
