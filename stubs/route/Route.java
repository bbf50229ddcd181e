// Stand-in for media3's TrackGroup: a group of tracks of one type.
package route;

public final class Route {
    /**
     * The id is dropped here; media3's TrackGroup keeps it.
     */
    public Route(String id) {
    }
}
