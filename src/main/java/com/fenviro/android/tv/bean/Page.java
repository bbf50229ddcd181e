package com.fenviro.android.tv.bean;

/** A folder page opened inside a type: its style and the position to return to. */
public class Page {

    private final String vodId;
    private final Style style;
    private final int position;

    /**
     * Holds the folder id, its style and the list position to restore on leaving; none can change
     * later.
     */
    public Page(String vodId, Style style, int position) {
        this.vodId = vodId;
        this.style = style;
        this.position = position;
    }

    public String getVodId() {
        return vodId;
    }

    public Style getStyle() {
        return style;
    }

    public int getPosition() {
        return position;
    }
}
