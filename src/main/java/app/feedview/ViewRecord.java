package app.feedview;

/** One sighting of a view during a search pass: its path, visibility and times. */
public final class ViewRecord {
    public String path;
    /**
     * Whether the view was visible at the time of this sighting.
     */
    public boolean visible;
    public long createdAt;
    public long startTime;
    public long updateTime;
}
