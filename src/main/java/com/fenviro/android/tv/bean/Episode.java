package com.fenviro.android.tv.bean;

/** An episode of a video; the one playing is activated. */
public class Episode {

    /**
     * Marks the playing episode; false by default for new entries.
     */
    private boolean activated;

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }
}
