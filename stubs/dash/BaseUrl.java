package dash;

/** Stand-in for a DASH base URL: the URL, its service location, priority (lower first) and weight. */
public final class BaseUrl {
    public final String url;
    public final String serviceLocation;
    public final int priority;
    public final int weight;

    public BaseUrl(String url, String serviceLocation, int priority, int weight) {
        this.url = url;
        this.serviceLocation = serviceLocation;
        this.priority = priority;
        this.weight = weight;
    }
}
