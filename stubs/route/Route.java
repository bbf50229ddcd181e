// Stand-in for media3's TrackGroup: a group of tracks of one type.
package route;

/**
 * A group of tracks, known by its id.
 */
public final class Route {
    public final String id;

    public Route(String id) {
        this.id = id;
    }
}
