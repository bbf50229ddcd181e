// Stand-in for media3's TrackSelectionOverride: the tracks chosen in one group.
package route;

import common.Endpoint;

public final class RouteStep {
    public final Route route;

    /**
     * The chosen indices are dropped here; media3 keeps them.
     */
    public RouteStep(Route route, Endpoint indices) {
        this.route = route;
    }
}
